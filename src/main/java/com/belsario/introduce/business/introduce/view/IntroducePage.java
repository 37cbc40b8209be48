/*
 * Shows one introduce item: its title above a WebView that renders the HTML body, with an inline
 * loading panel that takes the WebView's place while data loads. onCreate inflates the layout, and
 * initViews wires the views, reads "introduceId" and "introduceTitle" from the intent extras and
 * starts loadInfo for that id. The overridden hooks then switch between the loading panel, an
 * error message and the rendered content. All of them use views that only exist after initViews,
 * and onDestroy clears those views again.
 */
package com.belsario.introduce.business.introduce.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.view.BackClickListener;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.introduce.R;
import com.belsario.introduce.business.introduce.controller.IntroduceFun;

/**
 * 校园纵横详细内容页面
 */
public class IntroducePage extends IntroduceFun implements OnClickListener,
		BackClickListener {

	/**
	 * gestureDetector
	 */
	private GestureDetector gestureDetector = null;
	/**
	 * webView
	 */
	private WebView webView = null;
	/**
	 * loading布置
	 */
	private LinearLayout loadingLayout = null;
	/**
	 * loading的图片
	 */
	private ImageView loadingImage = null;
	/**
	 * loading的文字
	 */
	private TextView loadingText = null;
	/**
	 * loading的帧动画
	 */
	private AnimationDrawable loadingAnimation = null;
	/**
	 * 详细内容的题目
	 */
	private TextView titleView = null;

	/**
	 * 触发手势事件
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 初始化内容页面显示参数
	 */
	@Override
	protected void showDetail() {
		// The title is set again here from the loaded data, replacing the text taken from the
		// intent extra in initViews.
		titleView.setText(getIntroduceTitle());// 内容的题目
		// webview set
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// Both calls return the WebView's settings, so the encoding set on the line above and the
		// options set below apply to the same WebView.
		WebSettings webSettings = webView.getSettings();
		String textString = getContent();
		// Content that has both "<td" and "</td>" is treated as a table and gets NORMAL layout,
		// which leaves its borders intact. Anything else, including null content, gets
		// SINGLE_COLUMN, which fits text to the screen width. For example,
		// "<table><tr><td>a</td></tr></table>" takes NORMAL, while "<p>a</p>" takes SINGLE_COLUMN.
		if (textString != null && textString.contains("<td")
				&& textString.contains("</td>")) {
			//这个是为了适应table边框
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		} else {
			webSettings
					.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// With LOAD_CACHE_ELSE_NETWORK, cached resources are used even when they have expired, and
		// the network is used only when nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// 解决乱码
		webView.loadDataWithBaseURL("", textString, "text/html", "UTF-8", "");
	}

	/**
	 * 显示加载
	 */
	@Override
	public void showLoadingView() {
		// The null check turns this into a no-op once onDestroy has cleared the fields. The
		// WebView is set to GONE so that the panel takes its place.
		if (null != loadingLayout) {
			webView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			loadingImage.requestFocus();
			String strLoading = getResources().getString(
					R.string.str_tv_loading_text);
			loadingText.setText(strLoading);
			// This runs during loading, but the animation can also be restarted from
			// onWindowFocusChanged if it was started before the window had focus.
			loadingAnimation.start();
		}
	}

	/**
	 * 隐藏加载
	 */
	@Override
	public void hideLoadingView() {
		// Reverses showLoadingView: the panel is hidden, the WebView is shown again and the frame
		// animation is stopped.
		if (null != loadingLayout) {
			loadingLayout.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			loadingAnimation.stop();
		}
	}

	@Override
	public void showEmpty() {
		// The panel is changed only while it is on screen. Hiding the image marks the error state,
		// and onClick checks for that state before it retries.
		if (loadingLayout.isShown()) {
			loadingImage.setVisibility(View.GONE);
			String strError = getResources().getString(
					R.string.str_tv_get_data_err_text);
			loadingText.setText(strError);
		}
	}

	/**
	 * 按返回键
	 */
	@Override
	public void onBackClick(View v) {
		goBack();
	}

	/**
	 * 按重试键
	 */
	@Override
	public void onClick(View v) {
		// A tap on the panel reloads only when the image is hidden, which is the error state set
		// by showEmpty. Taps made while the loading animation is showing are ignored.
		if (v.getId() == R.id.ll_page_inner_loading) {
			if (!loadingImage.isShown()) {
				reload();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_introduce);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing these fields makes showLoadingView and hideLoadingView return without acting,
		// because both check loadingLayout for null.
		gestureDetector = null;
		titleView = null;
		webView = null;
		loadingLayout = null;
		loadingImage = null;
		loadingAnimation = null;
		loadingText = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After hiding loading and calling goBack, the key is still passed to super, so the
		// default back handling runs as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideLoading();
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			if (loadingLayout.isShown()) {
				// Restarting on focus makes the frames animate once the window is visible.
				// Stopping first resets a running animation, because start has no effect on an
				// AnimationDrawable that is already running.
				if (loadingAnimation.isRunning()) {
					loadingAnimation.stop();
					loadingAnimation.start();
				} else {
					loadingAnimation.start();
				}

			}
		}
	}

	/**
	 * 初始化界面控件
	 */
	protected void initViews() {
		// topbar
		CommonTopBackBar topBackBar = (CommonTopBackBar) findViewById(R.id.ctb_introduce_detail_top_bar);
		topBackBar.setBackClickListener(this);

		titleView = (TextView) findViewById(R.id.tv_introduce_content_title);
		webView = (WebView) findViewById(R.id.wv_introduce_content);

		// ---页面加载显示内容---
		loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView) loadingLayout
				.findViewById(R.id.iv_page_inner_loading);
		// measure loading image's height
		loadingImage.measure(0, 0);
		int loadingImageHeight = loadingImage.getMeasuredHeight();

		loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(loadingImageHeight);

		// The image's background in the layout must be an AnimationDrawable, or this cast throws.
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

		// This requires the starting intent to carry extras that include "introduceId".
		// getExtras() returns null when there are none.
		setIntroduceId(getIntent().getExtras().getString("introduceId"));
		titleView.setText(getIntent().getExtras().getString("introduceTitle"));
		// The id is stored before loadInfo is called, so later calls to getIntroduceId in the
		// superclass see the same value.
		loadInfo(getIntroduceId());
	}

}
