/*
 * An activity that shows one news item: a header with title, source and time sits above a WebView
 * that renders the item's HTML, and an inner loading panel can cover it. onCreate inflates the
 * layout and binds the views, then calls readIntent from the base class, which then drives the
 * screen through showNews or showDetail, showLoadingView, showError and hideLoadingView. Once
 * showError has hidden the spinner image, the loading panel acts as a retry button. onDestroy
 * clears the view fields, and only showLoadingView and hideLoadingView check for null before use.
 */
package com.belsario.news.business.news.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.news.R;
import com.belsario.news.business.news.controller.NewsFun;

import java.util.ArrayList;

/**
 * 新闻详情页面
 */
public class NewsPage extends NewsFun implements View.OnClickListener {

	private GestureDetector gestureDetector = null;  // 手势检测器
	private WebView webView = null;  // 新闻内容
	private LinearLayout loadingLayout = null;  // Loading界面
	private ImageView lineImage = null;// 顶部装饰
	private ImageView sourceIcon = null;  // 来源图标
	private TextView titleView = null;  // 标题
	private TextView sourceView = null;  // 来源
	private Button backButton = null;
    private TextView timeView = null;  // 时间
	private ImageView loadingImage = null;  // Loading界面 ImageView
	/**
	 * Comes from the loading image's background, so the layout must give that image an
	 * AnimationDrawable background or the cast in initViews fails.
	 */
	private AnimationDrawable loadingAnimation = null;  // Loading界面 动画
	private TextView loadingText = null;  // Loading界面 Text
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		return super.dispatchTouchEvent(e);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_news);
		initViews();
	}
	
	/**
	 * 初始化界面控件
	 */
	protected void initViews() {
		// 手势检测器
		gestureDetector = new GestureDetector(this, this);
		// 获取WebView控件
		webView = (WebView) findViewById(R.id.webView1);
		// 获取顶部装饰ImageView
		lineImage = (ImageView) findViewById(R.id.iv_line);
        // 获取标题TextView
        titleView = (TextView) findViewById(R.id.tv_newsTitle);
        // 获取来源TextView
        sourceView = (TextView) findViewById(R.id.tv_newsFrom);
		// 获取时间TextView
		timeView = (TextView) findViewById(R.id.tv_newsTime);
		// 显示界面控制对象
		loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
		// Every tap on the panel reaches onClick, but a reload starts only once showError has
		// hidden the spinner image.
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView) loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// measure(0, 0) passes UNSPECIFIED specs, so the image reports its natural size before any
		// layout pass; the text is then given the same height so the two line up.
		loadingImage.measure(0, 0);
		int loadingImageHeight = loadingImage.getMeasuredHeight();
		loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(loadingImageHeight);
		// 获得由动画布局
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

		// The back button goes to goBack through onClick, the same as the hardware back key in
		// onKeyDown.
		backButton = (Button) findViewById(R.id.b_back);
		backButton.setOnClickListener(this);

		// 读取Intent
		readIntent();
	}

    /**
     * 显示新闻简要信息（标题，来源，时间）
     * @param title     标题
     * @param from      来源
     * @param time      时间
     */
    @Override
    public void showNews(String title, String from, String time) {
        titleView.setText(title);
        // Source and time get a label string from resources in front of them; the title is shown
        // as given.
        sourceView.setText(getResources().getString(R.string.str_news_datasource) + from);
		timeView.setText(getResources().getString(R.string.str_news_time) + time);
    }

    @Override
    public void showDetail() {
		// Null-checked here, unlike the other views that showDetail uses.
		if( lineImage != null ) {
			lineImage.setVisibility(View.VISIBLE);
		}

		titleView.setText(getNewsTitle());

		// 加载Logo
		if (!"".equals(getLogoPath())) {
			ArrayList<ImageView> picView = new ArrayList<ImageView>();
			picView.add(sourceIcon);
			ArrayList<String> picPath = new ArrayList<String>();
			picPath.add(getLogoPath());
		}

		// The header values come from getters on the base class, which must already hold the
		// loaded item.
		sourceView.setText(getResources().getString(R.string.str_news_datasource) + getShortSource());
		timeView.setText(getResources().getString(R.string.str_news_time) + getNewsTime());

		sourceView.setText(getResources().getString(R.string.str_news_datasource) + getShortSource());
		timeView.setText(getResources().getString(R.string.str_news_time) + getNewsTime());

          // 获取WebView并显示链接网页
  			// 设置基础编码
  			webView.getSettings().setDefaultTextEncodingName("utf-8");

  			// LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, before it goes to
  			// the network.
  			WebSettings webSettings = webView.getSettings();
  			// 网页智能适应性
  			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
  			// 设置渲染的优先级
        	webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);      
			// 优先使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

  			// 加载网页数据
  			webView.loadDataWithBaseURL("", getNewsContent(), "text/html",
  			 "UTF-8", "");
    }

	
	// 显示加载界面
	@Override
	public void showLoadingView() {
		if (loadingLayout == null) {
			return;
		}
		// The web view and the loading panel take turns in the same area, so one is hidden
		// whenever the other is shown.
		webView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingImage.setVisibility(View.VISIBLE);
		loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
	}

	// 显示错误界面
	@Override
	public void showError() {
		// Does nothing unless the panel is on screen. Hiding the image here is what lets a panel
		// tap trigger reload.
		if (loadingLayout.isShown()) {
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}

	/**
	 * 显示网页界面
	 */
	@Override
	public void hideLoadingView() {
		// Returns early after onDestroy has cleared the fields, so a late callback does nothing.
		if (webView == null || loadingLayout == null) {
			return;
		}
		webView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}
	
	/**
	 * 界面监听处理
	 */
	@Override
	public void onClick(View v) {
		// A panel tap counts as a retry only while the image is hidden; a tap during loading falls
		// through and does nothing.
		if (v.getId() == R.id.ll_page_inner_loading && !loadingImage.isShown()) {
			reload();
		} else if (v.getId() == R.id.b_back) {
			goBack();
		}
	}
	
	/**
	 * 按键监听
	 * @param keyCode	按键
	 * @param event	按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key event still goes to super after goBack runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideLoading();
      		goBack();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 销毁
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		gestureDetector = null;
		lineImage = null;
		sourceIcon = null;
		titleView = null;
		sourceView = null;
		timeView = null;
		webView = null;
		loadingLayout = null;
		loadingImage = null;
		loadingAnimation = null;
		loadingText = null;
	}
	
	/**
	 * 窗口响应
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The animation is started here, once the window has focus and the panel is showing. A
		// running animation is stopped and started again so it plays from its first frame.
		if (hasFocus) {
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
	
}
