/*
 * Shows one recommendation in the layout shared with news details: a title, source and time header
 * above a WebView that holds the HTML body. An in-page loading layout also works as a retry
 * button. RecommendDetailFun reads the intent in readIntentExtras and calls back into
 * showLoadingView, showDetail, showError and hideLoadingView.
 */
package com.belsario.business.mh.homepage.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.homepage.controller.RecommendDetailFun;
import com.belsario.core.view.CommonTopBackBar;

/**
 * 推荐信息详细页面（与首页新闻详细共用布局）
 */
public class RecommendDetailPage extends RecommendDetailFun implements View.OnClickListener {

	private TextView titleView;
	private TextView fromView;
	private TextView timeView;
	private WebView contentView;
	private View loadingLayout;
	private View loadingIcon;
	private TextView loadingText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.page_home_news);
		((CommonTopBackBar) findViewById(ViewIds.ctb_home_news_list_top_bar)).setBackClickListener(this);
		titleView = (TextView) findViewById(ViewIds.tv_home_news_newsTitle);
		fromView = (TextView) findViewById(ViewIds.tv_home_news_newsFrom);
		timeView = (TextView) findViewById(ViewIds.tv_home_news_newsTime);
		contentView = (WebView) findViewById(ViewIds.wv_home_news_content);
		loadingLayout = findViewById(ViewIds.ll_home_news_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingIcon = loadingLayout.findViewById(ViewIds.iv_page_inner_loading);
		loadingText = (TextView) loadingLayout.findViewById(ViewIds.tv_page_inner_loading_text);
		// Called last, after every view field is bound, because the loading and display callbacks
		// use those fields.
		readIntentExtras();
	}

	@Override
	public void showHeader(String title, String from, String time) {
		titleView.setText(title);
		// Resource labels are placed in front of the raw source and time values.
		fromView.setText(getString(ResourceIds.str_news_datasource) + from);
		timeView.setText(getString(ResourceIds.str_news_time) + time);
	}

	/** 显示推荐内容 */
	@Override
	public void showDetail() {
		showHeader(getRecommendTitle(), getFrom(), getRecommendTime());
		// The body is loaded as UTF-8 HTML with an empty base URL and an empty history URL.
		contentView.loadDataWithBaseURL("", getContent(), "text/html", "UTF-8", "");
	}

	@Override
	public void showLoadingView() {
		contentView.setVisibility(View.INVISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingIcon.setVisibility(View.VISIBLE);
		loadingText.setText(getString(ResourceIds.str_tv_loading_text));
	}

	@Override
	public void hideLoadingView() {
		contentView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void showError() {
		// The hidden icon is what marks the error state, and onClick depends on it.
		loadingIcon.setVisibility(View.GONE);
		loadingText.setText(getString(ResourceIds.str_tv_get_data_err_text));
	}

	@Override
	public void onClick(View v) {
		// Taps retry only after an error, when the spinner icon is hidden; taps during loading are
		// ignored.
		if (!loadingIcon.isShown()) {
			reload();
		}
	}
}
