/*
 * Eagerly created singleton of app-wide runtime state, mostly public mutable fields that callers
 * read and write directly. Some getters return fixed values instead of stored ones: item height
 * 200, text size 14 and line spacing 1.0. UserSettings is a string-keyed map of stored objects.
 */
package com.belsario.core.model;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用运行时的共享状态（单例）
 */
public class AppConfig {

	private static AppConfig instance = new AppConfig();

	/** 后台服务的启动意图 */
	public Intent launchIntent;
	public Notification notification;
	public NotificationManager notificationManager;
	public int fontLevel;
	/** 屏幕高度 */
	public int notifyId;
	/** 是否为 WIFI 连接 */
	public boolean showHints;
	public boolean cancelled;
	/** 邮件：选中的项 */
	public List<String> items = new ArrayList<String>();
	/** 邮件：已读的项 */
	public List<String> history = new ArrayList<String>();
	/** 按名称登记的页面，如 "logic" */
	public UserSettings userSettings = new UserSettings();

	/** 屏幕宽度 */
	private int pageIndex;
	/** 有新版本（用户推迟了可选更新） */
	private boolean newVersion;
	private boolean syncing;
	private boolean debugMode;

	public static AppConfig getInstance() {
		return instance;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	/** 推荐图片的高度 */
	public int getItemHeight() {
		return 200;
	}

	public float getTextSize() {
		return 14f;
	}

	public double getLineSpacing() {
		return 1.0;
	}

	/** 服务的附加密钥，未配置时为空 */
	public String getMessage() {
		return "";
	}

	public boolean isNewVersion() {
		return newVersion;
	}

	public void setNewVersion(boolean newVersion) {
		this.newVersion = newVersion;
	}

	public boolean isSyncing() {
		return syncing;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public static class UserSettings extends HashMap<String, Object> {

		private static final long serialVersionUID = 1L;

		/**
		 * HashMap.get gives null for a missing key, and the cast lets null through. A stored value
		 * of another type throws ClassCastException here.
		 */
		public Activity getActivity(String key) {
			return (Activity) get(key);
		}
	}
}
