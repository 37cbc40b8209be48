/*
 * Title-less dialog that shows a caller-given message with OK and cancel buttons, both routed to
 * onClick. With no listener set, either button only closes the dialog. Once a listener is set, the
 * buttons call its onConfirm or onCancel instead, and onClick does not dismiss the dialog.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 确认提示框（如删除确认），内容由调用者给出
 * 
 *
 */
public class ConfirmDialog extends Dialog implements OnClickListener {

    private Button okButton; //确定按钮
    private Button cancelButton; //取消按钮
    private TextView contentView; //内容
    private SaveDialogListener listener;

    public ConfirmDialog(Context context, int theme, String message) {
        super(context, theme);
        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.exit_dialog);
        okButton = (Button) findViewById(R.id.bt_exit_dialog_ok);
        cancelButton = (Button) findViewById(R.id.bt_exit_dialog_cancel);
        contentView = (TextView) findViewById(R.id.tv_exit_dialog_content);
        contentView.setText(message);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * 设置监听事件
     * @param listener
     */
    public void setListener(SaveDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // This check comes before the button ids, so an unset listener never causes a call on
        // null. The dialog is dismissed instead.
        if (listener == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.bt_exit_dialog_ok) {//点击确定按钮触发操作
            listener.onConfirm();
        } else if (v.getId() == R.id.bt_exit_dialog_cancel) {//点击取消按钮触发操作
            listener.onCancel();
        }
    }
}
