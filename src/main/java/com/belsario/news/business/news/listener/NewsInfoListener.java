/*
 * Callback pair for a news-detail load, handing over either the parsed item or an error message.
 */
package com.belsario.news.business.news.listener;

import com.belsario.news.business.news.model.NewsItem;

/**
 * 新闻信息监听器
 */
public interface NewsInfoListener {

	public void onResult(NewsItem newsItem);
	
	public void onInfoError(String message);
	
}
