/*
 * Holds one recommendation entry's logo path, type, link id, link URL, title, content and data
 * source, extending UserCredentials. The setters for link id, title, link URL, type and logo path
 * pass the value through StringUtils.nullToEmpty first. Type and link URL are only written in this
 * class, which has no getter for either.
 */
package com.belsario.business.mh.homepage.model;

import com.belsario.core.model.UserCredentials;
import com.belsario.core.util.StringUtils;

public class RecommendInfo extends UserCredentials {
	private String logoPath;
	private String type;
	private String linkId;
	private String linkUrl;
	private String title;
	private String content;
	private String dataSource;

	public String getTitle() {
		return title;
	}

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = StringUtils.nullToEmpty(linkId);
	}

	public String getLogoPath() {
		return logoPath;
	}

	public void setTitle(String title) {
		this.title = StringUtils.nullToEmpty(title);
	}

	public String getContent() {
		return content;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = StringUtils.nullToEmpty(linkUrl);
	}

	public String getDataSource() {
		return dataSource;
	}

	public void setType(String type) {
		this.type = StringUtils.nullToEmpty(type);
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = StringUtils.nullToEmpty(logoPath);

	}

	/**
	 * Unlike most setters here, a null argument is stored as null, so getContent can return null.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * The value is stored unchanged, so getDataSource returns whatever was given, null included.
	 */
	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

}
