/*
 * A loading panel that inflates its own layout of a logo image, an animated image and a text line,
 * then lets callers switch the animation, text and logo. The animated image's tag holds "true" or
 * "false" as the loading flag: startLoading and stopLoading set it as they start and stop the
 * background AnimationDrawable, and isLoading reads it back. setLoading does all of this in one
 * call, showing or hiding each part.
 */
package com.belsario.core.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 页面内部加载数据的过场动画效果视图
 *
 */
public class PageInnerLoadingView extends LinearLayout {
    /** 用于更换背景图片 */
    private ImageView bgImageView;
    /** 用于显示动画效果 */
    private ImageView loadingImageView;
    /** 加载提示文字 */
    private TextView loadingTextView;
    /** 加载动画 */
    private AnimationDrawable loadingAnimation;
    /** 上下文环境 */
    private Context context;

    public PageInnerLoadingView(Context context) {
        this(context, null);
    }

    public PageInnerLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // 构建页面内部显示布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view makes the layout's children children of this LinearLayout, so
        // the findViewById calls below can find them.
        inflater.inflate(R.layout.page_inner_loading, this);

        // 加载控件
        bgImageView = (ImageView) findViewById(R.id.iv_page_inner_loading_bg);
        // 加载动画图片
        loadingImageView = (ImageView) findViewById(R.id.iv_page_inner_loading);
        // The tag starts as "false" so isLoading has a value to read before any start.
        loadingImageView.setTag("false");
        // Zero specs are unspecified, so the image reports its natural height, which the text line
        // then copies to match the image.
        loadingImageView.measure(0, 0);
        // 加载提示文字
        loadingTextView = (TextView) findViewById(R.id.tv_page_inner_loading_text);
        loadingTextView.setHeight(loadingImageView.getMeasuredHeight());
        // 获取加载数据动画效果
        loadingAnimation = (AnimationDrawable) loadingImageView.getBackground();
    }

    /**
     * 开始加载效果动画效果
     */
    public void startLoading() {
        // start alone has no effect on a running AnimationDrawable, so stopping first makes every
        // call restart the animation from its first frame.
        if (loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        loadingAnimation.start();
        // 标记正在加载数据
        loadingImageView.setTag("true");
    }

    /**
     * 设置页面内部加载数据的显示效果
     *
     * @param text       显示的文本
     * @param isLogImage 是否显示Logo
     * @param isLoading  是否显示加载效果
     */
    public void setLoading(String text, boolean isLogImage, boolean isLoading) {
        // 设置加载效果
        if (isLoading) {
            loadingImageView.setVisibility(View.VISIBLE);
            startLoading();
        } else {
            stopLoading();
            loadingImageView.setVisibility(View.GONE);
        }
        // 设置文字提示
        loadingTextView.setText(text);
        // 设置logo图片
        if (isLogImage) {
            bgImageView.setVisibility(View.VISIBLE);
        } else {
            bgImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 停止加载效果动画效果
     */
    public void stopLoading() {
        loadingAnimation.stop();
        loadingImageView.setTag("false");
    }

    /**
     * 是否正在加载
     *
     * @return 正在加载返回true, 否则返回false
     */
    public boolean isLoading() {
        String tag = (String) loadingImageView.getTag();
        loadingAnimation.isRunning();
        // The result comes only from the tag set by startLoading and stopLoading.
        return tag.equals("true");
    }

    /**
     * 设置显示文本
     *
     * @param text 提示文本
     */
    public void setLoadingText(CharSequence text) {
        loadingTextView.setText(text);
    }

    /**
     * 设置背景图片
     *
     * @param resid 图片资源
     */
    public void setLogImage(int resid) {
        // Changes the logo image only; its visibility is set by setLoading.
        bgImageView.setImageResource(resid);
    }
}
