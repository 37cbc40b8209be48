/*
 * Top bar that places a back button at the left edge and a centred title inside a RelativeLayout.
 * The three-argument constructor inflates both children from layouts, applies title text, size,
 * colour and button background from styled attributes, then adds them. The setters change these
 * later. Back clicks are forwarded to a BackClickListener once one is registered.
 */
package com.belsario.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.core.R;

/**
 * 带有返回按钮和标题的可复用的顶部通用topbar
 * 
 */
public class CommonTopBackBar extends RelativeLayout implements View.OnClickListener {

	private TextView titleView;
	private ImageButton backButton;
	private BackClickListener backClickListener;

	public CommonTopBackBar(Context context) {
		// Both shorter constructors pass the same style resource as the default style for
		// attribute lookup.
		this(context, null, R.style.topbar_bg);
	}

	public CommonTopBackBar(Context context, AttributeSet attrs) {
		this(context, attrs, R.style.topbar_bg);
	}

	public CommonTopBackBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		titleView = (TextView) LayoutInflater.from(context).inflate(R.layout.common_back_title, null);
		backButton = (ImageButton) LayoutInflater.from(context).inflate(R.layout.common_back_button, null);
		// 自定义样式的类型
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBackBar,
				defStyle, 0);
		// Attributes are read by index in the CommonTopBackBar styleable: 0 is the title text, 1
		// the size, 2 the colour and 3 the button background.
		titleView.setText(typedArray.getText(0));
		int textSize = typedArray.getDimensionPixelSize(1, -1);
		// A missing size yields -1, so the title keeps its inflated size unless a positive pixel
		// size is given.
		if (textSize > 0) {
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		int textColor = typedArray.getColor(2, -1);
		// hasValue is checked instead of comparing with the -1 default, because -1 is itself a
		// valid colour (opaque white).
		if (typedArray.hasValue(2)) {
			titleView.setTextColor(textColor);
		}
		Drawable backBg = typedArray.getDrawable(3);
		if (backBg != null) {
			backButton.setBackgroundDrawable(backBg);
		}

		/** 把view添加到容器中，并施加规则 */
		addView(backButton);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(titleView, param);
		// Because it is set after styling, this replaces any background the style applied.
		this.setBackgroundResource(R.drawable.common_top_bar_bg);
		// Recycled only after the last read; the array must not be used after this.
		typedArray.recycle();
	}

	@Override
	public void onClick(View v) {
		// Reached only after setBackClickListener, the one place that registers this view as the
		// button's click handler.
		backClickListener.onBackClick(v);
	}

	/**
	 * 设置标题
	 * 
	 * @param id 标题的字符串资源
	 */
	public void setTitle(int id) {
		titleView.setText(id);
	}

	/**
	 * 设置标题
	 * 
	 * @param text 标题文本
	 */
	public void setTitle(CharSequence text) {
		titleView.setText(text);
	}

	/**
	 * 设置左方返回键的背景
	 * 
	 * @param resid 背景资源
	 */
	public void setBackButtonBackground(int resid) {
		backButton.setBackgroundResource(resid);
	}

	/**
	 * 设置返回按钮的点击事件处理
	 * 
	 * @param listener 返回按钮的监听器
	 */
	public void setBackClickListener(BackClickListener listener) {
		this.backClickListener = listener;
		// The bar itself stays the click handler and forwards each click, so a later listener
		// replacement needs no re-registration.
		backButton.setOnClickListener(this);
	}

}
