/*
 * Progress dialog with a fixed style, layout and loading text. If the spinner's background is an
 * AnimationDrawable, that animation runs while the dialog is shown.
 */
package com.belsario.core.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 加载中提示框（转圈动画 + 文字）
 * 
 *
 */
public class LoadingDialog extends Dialog {

    private ImageView spinnerView; //动画图片
    private TextView messageView; //提示文字
    private AnimationDrawable animation; //加载动画

    public LoadingDialog(Context context) {
        super(context, R.style.ProgressHUD);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.progress_hud);
        spinnerView = (ImageView) findViewById(R.id.spinnerImageView);
        messageView = (TextView) findViewById(R.id.message);
        messageView.setText("正在加载...");
        Drawable bg = spinnerView.getBackground();
        // Any other background leaves animation null, which show and dismiss both check before
        // use.
        if (bg instanceof AnimationDrawable) {
            animation = (AnimationDrawable) bg;
        }
    }

    @Override
    public void show() {
        // The animation starts after the window is shown and stops before it is dismissed, so it
        // runs only while visible.
        super.show();
        if (animation != null) {
            animation.start();
        }
    }

    @Override
    public void dismiss() {
        if (animation != null) {
            animation.stop();
        }
        super.dismiss();
    }
}
