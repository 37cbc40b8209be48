/*
 * Models a news type with a title; setTitle stores null as an empty string, while credentials come
 * from UserCredentials.
 */
package com.belsario.news.business.news.model;

import com.belsario.core.model.UserCredentials;
import com.belsario.core.util.StringUtils;

public class NewsType extends UserCredentials {
	
	/*
	 * 新闻标题
	 */
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = StringUtils.nullToEmpty(title);
		
	}
	
	
}
