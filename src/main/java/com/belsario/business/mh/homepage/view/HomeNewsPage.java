/*
 * Concrete news-detail screen built on HomeNewsFun. onCreate calls initViews, which inflates the
 * layout, binds the views and wires the loading panel and the back bar to this listener. It calls
 * readIntentExtras last, so the inherited load starts only once every view exists. showHeader
 * first fills title, source and time from the Intent extras; showDetail later overwrites them from
 * the fetched NewsInfo and renders the HTML body in a WebView. The loading panel doubles as a
 * retry button: after showError hides the spinner, a tap calls reload.
 */
package com.belsario.business.mh.homepage.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.homepage.controller.HomeNewsFun;
import com.belsario.core.view.CommonTopBackBar;

import java.util.ArrayList;
import java.util.List;

/**
 * classes : HomeNewsPage
 * 
 * 首页新闻详情页面
 * 
 * @see HomeNewsFun
 * 
 */
public class HomeNewsPage extends HomeNewsFun implements View.OnClickListener{

	/**
	 * newsLine
	 */
	private ImageView newsLine = null;
	
	/**
	 * newsIcon
	 */
	private ImageView newsIcon = null;
	
	/**
	 * 内容标题
	 */
	private TextView tvNewsTitle = null;

	/**
	 * 来源
	 */
	private TextView tvNewsFrom = null;

	/** 
	 * 发表时间
	 */
	private TextView tvNewsTime = null;

	/** 
	 * gestureDetector 
	 */
	private GestureDetector gestureDetector = null;

	/**
	 * 用于显示html文件的ViewGroup
	 */
	private WebView webContentView = null;

	/**
	 * layout_contentLoading:in screen
	 */
	private LinearLayout loadingLayout = null;

	/**
	 * asc_circle_loading
	 */
	private ImageView loadingIcon = null;

	/**
	 * animationDrawable:loading with rotation
	 */
	private AnimationDrawable loadingAnimation = null;

	/**
	 * around the asc_circle_loading
	 */
	private TextView loadingHintText = null;
	
	/**
	 * @see HomeNewsFun
	 * @param 新闻的标题,来源，时间
	 *            
	 */
	@Override
	public void showHeader(String newsTitle, String newsFrom, String newsTime) {
		
		tvNewsTitle.setText(newsTitle);
		
		String newsFrom2 = newsFrom;
		
		// A null or empty source is replaced by the "unknown" string, then prefixed with the
		// source label resource; the time below is handled the same way.
		if (newsFrom2 == null || "".equals(newsFrom)) {
			newsFrom2 = getString(ResourceIds.str_tv_notice_unknown);
		}
		
		tvNewsFrom.setText(getString(ResourceIds.str_news_datasource)
				+ newsFrom2);
		
		if (newsTime == null || "".equals(newsTime)) {
			newsTime = getString(ResourceIds.str_tv_notice_unknown);
		}
		
		tvNewsTime.setText(getString(ResourceIds.str_news_time)
				+ newsTime);
	}



	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 显示新闻内容
	 * @see HomeNewsFun
	 */
	@Override
	public void showDetail() {
		
		// The divider line is made visible only once details have arrived.
		if (this.newsLine != null) {
			this.newsLine.setVisibility(View.VISIBLE);
		}
		

		
		/**
		 * 更新标题
		 */
		tvNewsTitle.setText(getNewsTitle());
		
		/**
		 * 收集图标及其地址
		 */
		String logoUrl = getImageUrl();
		if (!"".equals(logoUrl)) {
			List newsImageIcon = new ArrayList();;
			newsImageIcon.add(newsIcon);

			List newsImageIconURL = new ArrayList();;
			newsImageIconURL.add(getImageUrl());
		} 
		
		/**
		 * 更新资讯来源
		 */
		tvNewsFrom.setText(getResources().getString(ResourceIds.str_news_datasource)+
				getShortSource());

		/**
		 * 更新发表时间
		 */
		tvNewsTime.setText(getResources().getString(ResourceIds.str_news_time) + getNewsTime());

		tvNewsFrom.setText(getResources().getString(ResourceIds.str_news_datasource)
						+ getShortSource());

		tvNewsTime.setText(getResources().getString(ResourceIds.str_news_time) + getNewsTime());
		
		webContentView.getSettings().setDefaultTextEncodingName("utf-8");

		WebSettings settings = webContentView.getSettings();
		
		/**
		 * 适应屏幕
		 */
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		/**
		 * 页面优先级
		 */
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		/**
		 * 缓存的使用模式
		 */
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		
		// The content is loaded as an HTML string in UTF-8, matching the default encoding set
		// above, with an empty base URL and history URL.
		webContentView.loadDataWithBaseURL("", getContent(), "text/html",
				"UTF-8", "");
	}

	/**
	 * 显示加载提示
	 * @see HomeNewsFun
	 */
	@Override
	public void showLoadingView() {
		// Hides the web view and shows both the panel and the spinner; a visible spinner is what
		// makes onClick ignore taps on the panel.
		if (loadingLayout != null) {
			webContentView.setVisibility(View.INVISIBLE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingHintText.setText(getResources().getString(
					ResourceIds.str_tv_loading_text));
		}
	}

	/**
	 * 隐藏加载提示
	 * @see HomeNewsFun
	 */
	@Override
	public void hideLoadingView() {
		if (webContentView != null) {
			if (loadingLayout != null) {
				webContentView.setVisibility(View.VISIBLE);
				loadingLayout.setVisibility(View.GONE);
				// Stops the animation that onWindowFocusChanged starts.
				loadingAnimation.stop();
			} 
		} 
	}

	/**
	 * 显示加载错误
	 * @see HomeNewsFun
	 */
	@Override
	public void showError() {
		// Acts only while the panel is visible, that is when loading failed before content
		// appeared; hiding the spinner makes a tap on the panel trigger a reload.
		if (loadingLayout.isShown()) {
			loadingIcon.setVisibility(View.GONE);

			loadingHintText.setText(getResources().getString(
					ResourceIds.str_tv_get_data_err_text));
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == ViewIds.ll_home_news_page_inner_loading) {
			// Taps are ignored while the spinner is visible, so a retry can't start during a load.
			if (loadingIcon.isShown() == false) {
				reload();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops every view reference after the base class has handled destruction.
		gestureDetector = null;
		newsLine = null;
		newsIcon = null;
		tvNewsTitle = null;

		tvNewsFrom = null;

		tvNewsTime = null;

		webContentView = null;

		loadingLayout = null;

		loadingIcon = null;

		loadingAnimation = null;

		loadingHintText = null;

		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The base class's hideLoading and goBack run first, and the key is still passed to
			// super.
			hideLoading();
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 *getting focus 
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// The spinner animation is started when the window gains focus while the panel is
			// shown; if it is already running it is stopped and started again from the beginning.
			if (loadingLayout.isShown()) {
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
	 * init views
	 * @see LayoutRes
	 */
	protected void initViews() {
		setContentView(LayoutRes.page_home_news);

		// This activity serves as both the context and the gesture listener.
		gestureDetector = new GestureDetector(this, this);



		this.webContentView = (WebView) findViewById(ViewIds.wv_home_news_content);

		this.newsLine = (ImageView) findViewById(ViewIds.iv_home_news_line);

		/**
		 * newsTitle
		 */
		this.tvNewsTitle = (TextView) findViewById(ViewIds.tv_home_news_newsTitle);

		/**
		 * newsFrom
		 */
		this.tvNewsFrom = (TextView) findViewById(ViewIds.tv_home_news_newsFrom);

		/**
		 * newsTime
		 */
		this.tvNewsTime = (TextView) findViewById(ViewIds.tv_home_news_newsTime);

		this.loadingLayout = (LinearLayout) findViewById(ViewIds.ll_home_news_page_inner_loading);
		// The whole loading panel is clickable; onClick uses it for tap-to-retry.
		loadingLayout.setOnClickListener(this);

		loadingIcon = (ImageView) loadingLayout
				.findViewById(ViewIds.iv_page_inner_loading);

		// Measuring with 0, which equals an unspecified measure spec, gives the icon's natural
		// size; its height is then applied to the hint text so the two line up.
		loadingIcon.measure(0, 0);
		int width = loadingIcon.getMeasuredHeight();

		this.loadingHintText = (TextView) findViewById(ViewIds.tv_page_inner_loading_text);
		loadingHintText.setHeight(width);

		// The cast requires the loading icon's background in the layout to be an animation
		// drawable.
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();

		CommonTopBackBar homeNewsListTopBar = (CommonTopBackBar) findViewById(ViewIds.ctb_home_news_list_top_bar);
		/**
		 * homeNewsPageTopBar
		 * this:add click-listener
		 */
		homeNewsListTopBar.setBackClickListener(this);

		/**
		 * 开始加载过程
		 */
		readIntentExtras();
	}
}
