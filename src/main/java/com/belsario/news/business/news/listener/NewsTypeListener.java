/*
 * Callback pair reporting either a loaded list of news types or an error message.
 */
package com.belsario.news.business.news.listener;

import java.util.List;

/**
 * 新闻类型监听器
 */
public interface NewsTypeListener {

	public void onTypesLoaded(List types);
	
	public void onTypeError(String message);
	
}
