/*
 * Holds one introduction's title and content; the parser puts its id and creation time into the
 * inherited account and password fields. The setters pass values through StringUtils.nullToEmpty,
 * and fields that are never set stay null.
 */
package com.belsario.introduce.business.introduce.model;

import com.belsario.core.model.UserCredentials;
import com.belsario.core.util.StringUtils;

public class IntroduceInfo extends UserCredentials {

	private String title;

	private String content;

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

}
