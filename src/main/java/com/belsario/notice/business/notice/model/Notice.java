/*
 * Holds one notice (title, department, time, content, new and top flags) plus attachment lists,
 * keyed by the account field inherited from UserCredentials. Setters normalise raw string input:
 * titles get ASCII parentheses, times keep only the part before the first space, flags are parsed
 * to ints, and delimited attachment strings are split into arrays.
 */
package com.belsario.notice.business.notice.model;

import com.belsario.core.model.UserCredentials;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.StringUtils;

import java.io.Serializable;

public class Notice extends UserCredentials implements Serializable {
	private String title = null;
	private String department = null;
	private String time = null;
	private String content = null;
	private int newFlag = 0;// 标记为1表示最新消息，否则不是最新消息
	private int topFlag = 0;// 置顶标志

	private String[] attNames;
	private String[] attIds;
	private String[] attSizes;

	public Notice() {
		// Empty strings and zero flags, so neither isNew nor isTop is true.
		this("", "", "", "", "", 0, 0);
	}

	public Notice(String id, String title, String department, String time,
			String content, int newFlag, int topFlag) {
		setAccount(id);
		this.title = title;
		this.department = department;
		this.time = time;
		this.content = content;
		this.newFlag = newFlag;
		this.topFlag = topFlag;
	}

	public String getTitle() {
		// Only the title getter maps null to ""; the other getters return stored values as they
		// are.
		return title != null ? title : "";
	}

	public void setTitle(String title) {
		// 将全角的括号换成英文半角括号
		title = title.replace("（", "(");
		title = title.replace("）", ")");
		this.title = title;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		// Keeps the text before the first space, e.g. "a b" becomes "a"; a string without spaces
		// is kept whole.
		this.time = time.split(" ")[0];
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setNew(String newFlag) {
		this.newFlag = StringUtils.toInt(newFlag);
	}

	public boolean isNew() {
		// Only exactly 1 counts as new, whereas isTop accepts any positive value.
		return this.newFlag == 1;
	}

	public void setTop(String topFlag) {
		this.topFlag = StringUtils.toInt(topFlag);
	}

	public boolean isTop() {
		return this.topFlag > 0;
	}

	public void setAttNames(String temp) {
		attNames = StringUtils.split(temp, "\\|");
		DebugLog.log("setAttNames", "length = " + temp);
	}
	
	public String[] getAttNames() {
		return attNames;
	}

	public void setAttIds(String temp) {
		if (temp != null) {
			// A null argument leaves the previous ids unchanged.
			attIds = StringUtils.nullToEmpty(temp).split(",");
		}
	}
	
	public String[] getAttIds() {
		return attIds;
	}
	
	public String[] getAttSizes() {
		return attSizes;
	}

	public void setAttSizes(String attSizes) {
		// Surrounding whitespace is trimmed before splitting on commas, so "1,2 " gives ["1","2"].
		this.attSizes = attSizes.trim().split(",");
	}
}
