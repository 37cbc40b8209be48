/*
 * Shows a confirmation dialog with a message from a string resource and OK and Cancel buttons.
 * Either button closes the dialog and then reports the click to the registered listener. Key
 * presses go first to an optional key listener, and the caller can attach any object to the dialog
 * for later retrieval. The listener must be set before a button is clicked, because it is called
 * without a null check.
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
 * 提示框
 * 
 *
 */
public class MyAlertDialog extends Dialog implements OnClickListener{
    private Context context = null;
    private Button okButton;
    private Button cancelButton;
    private TextView messageView = null;
    private MyAlertDialogListener listener;
    private AlertKeyListener keyListener; // 返回键监听
    private Object data;

    public MyAlertDialog(Context context){
        this(context,R.style.MyDialog);
    }
    
    /**
     * initViews runs here, so setMessage can be called as soon as the dialog is constructed.
     */
    public MyAlertDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
    }
   
    private void initViews(){
        // Android requires window features to be requested before setContentView adds the content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.exit_dialog);
        messageView= (TextView)findViewById(R.id.tv_exit_dialog_content);
        okButton = (Button)findViewById(R.id.bt_exit_dialog_ok);
        cancelButton = (Button)findViewById(R.id.bt_exit_dialog_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
    
   
    
    /**
     * The dialog never reads this value; it only holds what setData stored, or null.
     */
    public Object getData(){
        return this.data;
    }
    
    
    public void setMessage(int resID){
        messageView.setText(resID);
    }
    
    public void setListener(MyAlertDialogListener listener){
        this.listener = listener;
    }
    
    public void setKeyListener(AlertKeyListener keyListener){
        this.keyListener = keyListener;
    }
    
    
    
    public void setData(Object data){
        this.data = data;
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.bt_exit_dialog_ok){//点击确定按钮触发操作
            // The dialog is cancelled before the listener runs, so it is already closed during the
            // callback; cancel also fires any cancel listener set through Dialog.
            this.cancel();
            listener.onMyAlertDialogOkClick(v);
        }else if(v.getId() == R.id.bt_exit_dialog_cancel){//点击取消按钮触发操作
            this.cancel();
            listener.onMyAlertDialogCancelClick(v);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true return from the key listener consumes the key; otherwise default Dialog handling
        // applies, such as the back key cancelling.
        if (keyListener != null && keyListener.onKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
