/*
 * Holds the update type, prompt, download url and server address for a version check. Each setter
 * takes a string: updateType is parsed to an int with StringUtils.toInt, and the text fields pass
 * through StringUtils.nullToEmpty.
 */
package com.belsario.business.loading.model;

import com.belsario.core.util.StringUtils;

public class VersionInfo {
	/**
	 * Stays 0 until setUpdateType is called.
	 */
	private int updateType;
	private String prompt = "";
	private String url = "";

	/**
	 * Starts empty like prompt and url, so a getter called before its setter returns an empty
	 * string.
	 */
	private String serverAddress = "";

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = StringUtils.nullToEmpty(prompt);
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setUpdateType(String updateType) {
		this.updateType = StringUtils.toInt(updateType);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = StringUtils.nullToEmpty(url);
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = StringUtils.nullToEmpty(serverAddress);
	}

}
