/*
 * Callback pair for loading a page of a news list, handing over either the loaded page or an error
 * message.
 */
package com.belsario.news.business.news.listener;

import com.belsario.news.business.news.model.NewsPageList;

/**
 * 新闻分页列表监听器
 */
public interface NewsPageListener {

	public void onPageLoaded(NewsPageList currentPageList);
	
	public void onPageError(String message);
	
	
}
