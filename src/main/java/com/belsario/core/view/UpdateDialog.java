/*
 * Shows update text in a dialog whose text area scrolls and whose OK button carries the update
 * label. Button clicks only notify the UpdateDialogListener and never close the dialog, so the
 * caller closes it, for example through dismissIfShowing. Key presses are logged and then offered
 * to an optional key listener before default handling. A listener must be set before either button
 * is clicked.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.core.R;
import com.belsario.core.util.DebugLog;

/**
 * 升级提示框
 * 
 *
 */
public class UpdateDialog  extends Dialog implements OnClickListener{

    private Button okButton; //确定按钮
    private Button cancelButton; //取消按钮
    private TextView contentView = null;
    private UpdateDialogListener listener ;
    private UpdateKeyListener keyListener; // 返回键监听
    private Context context;
    public UpdateDialog(Context context, int flag) {
        // flag is passed to Dialog as the theme resource.
        super(context, flag);  
        this.context = context;
        // The no-title feature must be requested before setContentView, which is why this order is
        // used.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.update_dialog);
        initViews();
    }
    
    private void initViews(){
        contentView = (TextView)findViewById(R.id.tv_exit_dialog_content);
        contentView.setGravity(Gravity.FILL_HORIZONTAL);
        // Combined with the text view's own height limit, this lets long update text scroll inside
        // the dialog.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton = (Button)findViewById(R.id.bt_exit_dialog_ok);
        okButton.setText(context.getResources().getString(R.string.str_btn_update));
        cancelButton = (Button)findViewById(R.id.bt_exit_dialog_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
    
    /**
     * Checking isShowing lets callers close the dialog whatever its state, with no separate check
     * of their own.
     */
    public void dismissIfShowing(){
        if(isShowing()){
            dismiss();
        }
    }
    
    
    public void setListener(UpdateDialogListener listener){
        this.listener= listener;
    }
    
    public void setKeyListener(UpdateKeyListener keyListener){
        this.keyListener = keyListener;
    }
    
    public void showMessage(String msg){
        // The text is set before show, so the first frame already has the message.
        contentView.setText(msg);
        this.show();
    }
    
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.bt_exit_dialog_ok){//点击确定按钮触发操作
            // Unlike MyAlertDialog, the dialog stays open here; the listener decides whether to
            // dismiss it.
            listener.onOkClick();
        }else if(v.getId() == R.id.bt_exit_dialog_cancel){//点击取消按钮触发操作
            listener.onCancelClick();
        }
    }
    
   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Every key event reaching the dialog is logged, including ones the key listener then
       // consumes.
       DebugLog.log("debug", "updateDialog~~~~~~~~~~~~~");
       if(keyListener != null && keyListener.onKey(keyCode, event)){
           return true;
       }
       return super.onKeyDown(keyCode, event);
    }

   
}
