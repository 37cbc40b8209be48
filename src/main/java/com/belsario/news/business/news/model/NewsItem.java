/*
 * Holds one news article's text fields on top of the inherited credentials. Every setter stores
 * null as an empty string through StringUtils.nullToEmpty, so a field that has been set is never
 * null.
 */
package com.belsario.news.business.news.model;

import com.belsario.core.model.UserCredentials;
import com.belsario.core.util.StringUtils;

/**
 * 新闻信息模型类
 */
public class NewsItem extends UserCredentials {
	
	private String title;
	private String content;
	private String logoPath;
	private String dataSource;
	private String introduce;
	
	public String getTitle() {
		return title;
	}
	/**
	 * Two items count as the same news when title, introduce and content are all equal; logoPath,
	 * dataSource and the inherited credential fields are not compared.
	 */
	public boolean isSameNews(NewsItem ni) {
		return ni.title.equals(title)&&ni.introduce.equals(introduce)&&ni.content.equals(content);
	}
	public void setTitle(String title) {
		this.title = StringUtils.nullToEmpty(title);
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = StringUtils.nullToEmpty(content);
	}
	public String getLogoPath() {
		return logoPath;
	}
	public void setLogoPath(String logoPath) {
		this.logoPath = StringUtils.nullToEmpty(logoPath);
	}
	public String getDataSource() {
		// Returns an empty string even when setDataSource was never called.
		return dataSource == null ? "" : dataSource;
	}
	public void setDataSource(String dataSource) {
		this.dataSource = StringUtils.nullToEmpty(dataSource);
	}
	public void setIntroduce(String introduce) {
		this.introduce = StringUtils.nullToEmpty(introduce);
	}
	
	
}
