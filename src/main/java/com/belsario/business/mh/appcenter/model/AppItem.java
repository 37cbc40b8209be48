/*
 * Holds one app-center entry: an integer key shared with AppItemRegistry, a title from XML, and
 * the icon and string name copied from the registry, which are 0 and null for unregistered keys.
 */
package com.belsario.business.mh.appcenter.model;

public class AppItem {
	private int key;
	private String title;
	private int icon;
	private String strName;//唯一标识
	
	public String getStrName() {
		return strName;
	}

	public void setKey(int key) {
		this.key = key;
	}
	
	public void setStrName(String strName) {
		this.strName = strName;
	}
	
	public int getKey() {
		return key;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

}
