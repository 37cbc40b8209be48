/*
 * A confirmation dialog with no title bar that reuses the exit dialog layout, relabelled with save
 * texts, and forwards its two buttons to a SaveDialogListener. The constructor requests no title
 * before setContentView, then initViews looks up the views and wires the buttons. setListener must
 * be called before a button is tapped, since onClick calls the listener without a null check.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 保存提示框
 * 
 *
 */
public class SaveDialog  extends Dialog implements OnClickListener{

    private Button okButton; //确定按钮
    private Button cancelButton; //取消按钮
    private TextView titleView; //标题
    private TextView contentView; //内容
    private SaveDialogListener listener ;
    Context context;
    public SaveDialog(Context context, int flag) {
        // flag is passed to Dialog as its theme resource id.
        super(context, flag);  
        this.context = context;
        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.exit_dialog);
        initViews();
    }
    
    private void initViews(){
        okButton = (Button)findViewById(R.id.bt_exit_dialog_ok);
        cancelButton = (Button)findViewById(R.id.bt_exit_dialog_cancel);
        titleView = (TextView)findViewById(R.id.tv_exit_dialog_title);
        contentView = (TextView)findViewById(R.id.tv_exit_dialog_content);
        Resources res = context.getResources();
        // The title and the OK button both show the same save string.
        titleView.setText(res.getString(R.string.str_btn_save));
        okButton.setText(res.getString(R.string.str_btn_save));
        contentView.setText(res.getString(R.string.msg_email_save));
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
    
    /**
     * 设置监听事件
     * @param listener
     */
    public void setListener(SaveDialogListener listener){
        this.listener= listener;
    }
    
    @Override
    public void onClick(View v) {
        // Buttons are told apart by id; a click from any other view is ignored.
        if(v.getId()==R.id.bt_exit_dialog_ok){//点击确定按钮触发操作
            listener.onConfirm();
        }else if(v.getId() == R.id.bt_exit_dialog_cancel){//点击取消按钮触发操作
            listener.onCancel();
        }
    }

}
