/*
 * Title-less error dialog with a message and two buttons, which initViews relabels as settings and
 * exit. Button clicks go to an ErrorDialogListener, and every key press is offered first to an
 * ErrorDialogKeyListener. showMessage sets the text and then shows the dialog. Clicks never
 * dismiss the dialog by themselves.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 错误提示框（如无网络）：“设置”打开系统设置，“退出”退出程序
 * 
 *
 */
public class ErrorDialog extends Dialog implements OnClickListener {

    private Button settingsButton; //设置按钮
    private Button exitButton; //退出按钮
    private TextView contentView = null;
    private ErrorDialogListener listener;
    private ErrorDialogKeyListener keyListener; // 返回键监听
    private Context context;

    public ErrorDialog(Context context, int theme) {
        super(context, theme);
        // Kept so initViews can read the settings label from resources.
        this.context = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // initViews looks up three ids in this layout. A missing one leaves a null field, and the
        // setText call that follows would fail.
        this.setContentView(R.layout.update_dialog);
        initViews();
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.tv_exit_dialog_content);
        settingsButton = (Button) findViewById(R.id.bt_exit_dialog_ok);
        settingsButton.setText(context.getResources().getString(R.string.str_btn_setting));
        exitButton = (Button) findViewById(R.id.bt_exit_dialog_cancel);
        exitButton.setText("退出");
        settingsButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    public void setListener(ErrorDialogListener listener) {
        this.listener = listener;
    }

    public void setKeyListener(ErrorDialogKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * 显示错误信息
     * @param msg 提示内容
     */
    public void showMessage(String msg) {
        contentView.setText(msg);
        this.show();
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing at all, not even closing the dialog.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.bt_exit_dialog_ok) {//点击设置按钮
            listener.onSettingsClick();
        } else if (v.getId() == R.id.bt_exit_dialog_cancel) {//点击退出按钮
            listener.onExitClick();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Called for every key, not only back. Returning true skips Dialog's own key handling, so
        // the key is consumed here.
        if (keyListener != null && keyListener.onKeyBack(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
