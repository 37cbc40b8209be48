/*
 * Abstract activity base that fetches one news item's details from a web service and hands them to
 * display hooks a subclass fills in. readIntentExtras reads the id, title, source and time from
 * the launching Intent, shows the header at once, then calls requestNews. requestNews shows the
 * loading view and starts a NewsInfoTask with this object as its callback, so the outcome arrives
 * in onResult or onNewsInfoError. Those callbacks then drive showDetail or showError. The
 * protected getters read the stored newsDetail, so they are only usable after a non-null onResult.
 */
package com.belsario.business.mh.homepage.controller;

import android.content.Intent;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.homepage.model.NewsInfo;
import com.belsario.business.mh.homepage.service.NewsInfoCallback;
import com.belsario.business.mh.homepage.service.impl.NewsInfoTask;
import com.belsario.core.util.AppUtils;

import java.util.List;

/**
 * 
 * 接口:com.belsario.business.mh.homepage.service.NewsInfoCallback
 * 方法:onResult,onNewsInfoError
 * 
 * 父类:com.belsario.AppBaseActivity
 * 
 * 抽象方法(需要在子类中实现):
 * public abstract void showHeader(String newsTitle, String newsFrom,
 * String newsTime);
 * public abstract void showDetail();
 * public abstract void showError();
 * public abstract void hideLoadingView();
 * public abstract void showLoadingView(); 
 */
public abstract class HomeNewsFun extends AppBaseActivity implements
		NewsInfoCallback {
	
	/**
	 * 新闻详细信息
	 */
	protected NewsInfo newsDetail = null;

	/**
	 * 新闻列表
	 */
	protected List newsList = null;

	/**   
	 * 新闻的分页信息
	 */
	private int pageIndex = 1;

	/**
	 * 当前新闻Id
	 */
	private String newsId = "";

	/**
	 * 默认构造方法
	 */
	public HomeNewsFun(){
		super();
		// Registers this instance with the base class as soon as it is constructed.
		addActivity(this);
	}

	/**
	 * 新闻详细信息加载完成后显示内容
	 */
	public abstract void showDetail();

	/**
	 * 获取新闻详细内容
	 * @param info 新闻详细信息
	 */
	@Override
	public void onResult(NewsInfo info) {
		// A null result counts as a failure; the loading view is left up, which
		// HomeNewsPage.showError relies on, since it only changes the panel while it is shown.
		if (info == null) {

			showError();
		} else {
			hideLoadingView();
			// Stored before showDetail because showDetail reads the data back through the getters
			// below.
			this.newsDetail = info;
			showDetail();
		}

	}

	public abstract void showError();

	public abstract void hideLoadingView();

	public abstract void showLoadingView();

	public abstract void showHeader(String newsTitle, String newsFrom,
			String newsTime);

	/**
	 * 请求新闻服务
	 * @param newsId:新闻Id
	 */
	protected void requestNews(String newsId) {
		showLoadingView();
		// No reference to the task is kept; the result comes back only through the callback
		// methods of this object. The URL is the configured server address plus a fixed service
		// path.
		new NewsInfoTask(this, newsId, this, AppUtils.getServerUrl(this)
				+ "/zfmobile_port/webservice/backmh/NewsInformationXMLService");
	}

	/**
	 * 首页新闻服务请求错误
	 * @param desc   错误信息
	 */
	@Override
	public void onNewsInfoError(String desc) {
		hideLoading();
		dataManager.showToast(this, desc);
		showError();
	}

	/**
	 * setter方法
	 * @param newsId 新闻id
	 */
	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	/**
	 * 读取Intent中的新闻信息并开始加载
	 */
	public void readIntentExtras() {

		Intent intent = getIntent();
		if (intent == null) {
			return ;
		}
		
		// Without an Intent or extras both checks return quietly, so no header is shown and no
		// request is made.
		if (intent.getExtras() == null) {
			return ;
		}
		

		/**
		 * newId
		 */
		setNewsId(intent.getExtras().getString("newsId"));

		/**
		 * newsTitle , newsFrom , newsTime
		 */
		showHeader(intent.getExtras().getString("newsTitle"), intent
				.getExtras().getString("newsFrom"), intent.getExtras().getString(
				"newsTime"));

		/**
		 * 启动解析
		 */
		requestNews(getNewsId());

	}

	/**
	 * 点击重新加载
	 */
	public void reload() {
		requestNews(getNewsId());
	}

	/**
	 * getter方法
	 * 获取当前新闻的标题
	 */
	protected String getNewsTitle() {
		return this.newsDetail.getTitle();
	}

	/**
	 * getter方法
	 * 获取当前新闻的logo的url
	 */
	protected String getImageUrl() {
	
		// Null and empty logo paths both come back as "", so callers only need to compare against
		// "".
		if (newsDetail.getLogoPath() == null
				|| "".equals(newsDetail.getLogoPath())) {
			return "";
		} else {
			return newsDetail.getLogoPath();
		}

	}

	/**
	 * getter方法
	 * 获取当前新闻的内容
	 */
	protected String getContent() {
		return this.newsDetail.getContent();
	}

	/**
	 * getter方法
	 * 获取当前新闻的发表时间
	 */
	protected String getNewsTime() {
		// The publish time is read from the password field, the same field HomePageFun passes as
		// the "newsTime" extra.
		return this.newsDetail.getPassword();
	}

	/**
	 * getter方法
	 * 获取当前新闻的来源信息
	 */
	protected String getShortSource() {

		String str = this.newsDetail.getDataSource();
		// Sources longer than 10 characters are cut to their first 10 plus "...", so a
		// 14-character source shows as 13 characters; 10 or fewer are returned unchanged.
		if (this.newsDetail.getDataSource().length() > 10) {
			str = this.newsDetail.getDataSource().substring(0, 10) + "...";
		}
		return str;
	}


	public String getNewsId() {
		return this.newsId;
	}

}
