/*
 * Carries one news entry's title, content, logo path, data source and introduction, on top of the
 * fields inherited from UserCredentials. Each setter passes its value through
 * StringUtils.nullToEmpty before storing it, and the getters return the stored field.
 */
package com.belsario.business.mh.homepage.model;

import com.belsario.core.model.UserCredentials;
import com.belsario.core.util.StringUtils;

public class NewsInfo extends UserCredentials {
	private String title;
	private String content;
	private String logoPath;
	private String dataSource;
	private String introduce;
	
	
	
	
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = StringUtils.nullToEmpty(introduce);
	}
	/**
	 * Unlike the other getters, this one guards against a field that was never set: it returns an
	 * empty string instead of null.
	 */
	public String getDataSource() {
		return (dataSource == null)?"":dataSource;
	}
	public void setDataSource(String dataSource) {
		
		this.dataSource = StringUtils.nullToEmpty(dataSource);
	}
	
	public String getTitle() {
		return title;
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
	
	
}
