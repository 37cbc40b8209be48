/*
 * Base activity for a single news detail screen. readIntent takes the id, title, source and time
 * from the launching intent's extras and shows the header fields at once through showNews. It then
 * calls loadNews, which shows a loading view and starts a NewsInfoTask against the server's news
 * service. The result comes back through onResult or onInfoError. On success the item is stored in
 * currentNews and showDetail is called, after which subclasses read it through the protected
 * getters.
 */
package com.belsario.news.business.news.controller;

import android.content.Intent;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.news.business.news.listener.NewsInfoListener;
import com.belsario.news.business.news.task.NewsInfoTask;
import com.belsario.news.business.news.model.NewsItem;

import java.util.List;

/**
 * 新闻功能中介类
 */
public abstract class NewsFun extends AppBaseActivity implements NewsInfoListener {

	/**
	 * Set only by onResult with a non-null item; the getters below dereference it, so they are
	 * meant for use after showDetail has been triggered.
	 */
	protected NewsItem currentNews = null;
	
	protected List newsList = null;
	private int pageNo = 1;
	private String newsId = "";

	/**
	 * 新闻功能构造函数
	 */
	public NewsFun() {
		this.addActivity(this);
	}


	@Override
	public void onResult(NewsItem newsItem) {
		// A null item goes to showError without calling hideLoadingView, so the subclass's
		// showError decides what becomes of the loading view.
		if (newsItem == null) {
			showError();
		} else {
			hideLoadingView();
			currentNews = newsItem;
			showDetail();
		}
	}
	
	/**
	 * 显示详细说明详情
	 * @param title 说明标题
	 * @param source 说明来源
	 * @param time 时间
	 */
	public abstract void showNews(String title, String source, String time);
	
	/**
	 * 加载指定的Id新闻
	 * @param newsId 新闻Id
	 */
	protected void loadNews(String newsId) {
		showLoadingView();
		// The task object is not stored; its outcome arrives through onResult or onInfoError on
		// this instance.
		new NewsInfoTask(this, newsId, this,
				AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/backmh/NewsInformationXMLService", false);
	}

	@Override
	public void onInfoError(String text) {
		// Uses the inherited hideLoading rather than the abstract hideLoadingView called in
		// onResult.
		hideLoading();
		dataManager.showToast(this, text);
		showError();
	}

	/**
	 * 设置新闻Id
	 * @param newsId 新闻Id
	 */
	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}
	
	public abstract void showDetail();
	
	
	public abstract void showLoadingView();
	
	public abstract void hideLoadingView();
	
	public abstract void showError();
	
	public void readIntent() {
		Intent it = getIntent();
		if (it != null && it.getExtras() != null) { //不为空才能取参数
			setNewsId(it.getExtras().getString("newsId"));
			showNews(it.getExtras().getString("newsTitle"), 
					it.getExtras().getString("newsFrom"), it.getExtras().getString("newsTime"));
			// The id is stored before loading so that reload can repeat the same request later.
			loadNews(getNewsId());
		}
	}

	/**
	 * 重新加载当前新闻信息
	 */
	public void reload() {
		loadNews(getNewsId());
	}
	
	/**
	 * 获得新闻标题
	 * @return
	 */
	protected String getNewsTitle() {
		return currentNews.getTitle();
	}
	
	/**
	 * 获得Logo路径
	 * @return
	 */
	protected String getLogoPath() {
		// Null and empty logo paths both come back as an empty string, so callers need no null
		// check.
		return currentNews.getLogoPath() != null && !"".equals(currentNews.getLogoPath()) ? 
				currentNews.getLogoPath() : "";
	}
	
	/**
	 * 获得新闻内容
	 * @return
	 */
	protected String getNewsContent() {
		return currentNews.getContent();
	}
	
	/**
	 * 获得新闻时间
	 * @return
	 */
	protected String getNewsTime() {
		// The item's password field holds the creation time, which the parsers fill from the
		// TIMECREATE element.
		return currentNews.getPassword();
	}
	
	/**
	 * 获得短源
	 * @return
	 */
	protected String getShortSource() {
		String shortSource = currentNews.getDataSource();
		
		// Sources longer than ten characters keep their first ten and gain an ellipsis; for
		// example, a 14-character source becomes 10 characters plus "...".
		if (currentNews.getDataSource().length() > 10) {
			shortSource = currentNews.getDataSource().substring(0, 10) + "...";
		}
		
		return shortSource;
	}
	
	/**
	 * 获得新闻Id
	 * @return
	 */
	public String getNewsId() {
		return newsId;
	}

}
