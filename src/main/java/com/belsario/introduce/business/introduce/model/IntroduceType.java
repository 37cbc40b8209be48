/*
 * One introduction type tab: its title, plus the type id held in the inherited account field. The
 * setter passes the title through StringUtils.nullToEmpty.
 */
package com.belsario.introduce.business.introduce.model;

import com.belsario.core.model.UserCredentials;
import com.belsario.core.util.StringUtils;

public class IntroduceType extends UserCredentials {
	
	private String title;
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = StringUtils.nullToEmpty(title);
	}
}
