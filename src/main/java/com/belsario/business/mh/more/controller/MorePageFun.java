/*
 * Drives the "more" screen: login-dependent widgets, cache clearing, logout, navigation to
 * sub-pages and an update check. Concrete subclasses supply the abstract show/hide methods, which
 * refreshViews, onResult and logout call to change visibility. checkNewVersion sends device
 * details through VersionRequest with this object as the callback. onResult then stores
 * forceUpdate and updateUrl, which refreshVersionState and openUpdateUrl read later, so those two
 * only make sense after a result has arrived. A timeout error may trigger one repeat of the check,
 * governed by retryOnTimeout.
 */
package com.belsario.business.mh.more.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.belsario.AppBaseActivity;
import com.belsario.ResourceIds;
import com.belsario.business.loading.callback.LoadingCallback;
import com.belsario.business.loading.callback.version.VersionRequest;
import com.belsario.business.loading.model.VersionInfo;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.more.view.AboutPage;
import com.belsario.business.mh.more.view.FeedBackPage;
import com.belsario.business.mh.more.view.SettingPage;
import com.belsario.business.mh.more.view.UserInfoPage;
import com.belsario.contact.data.cache.ContactCache;
import com.belsario.contact.database.ContactDatabase;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.usercache.UserDatabase;

public abstract class MorePageFun extends AppBaseActivity implements
		LoadingCallback {
	/**
	 * When true, one matching timeout error re-runs checkNewVersion. It is cleared before the
	 * retry, so a second timeout only shows a toast.
	 */
	private boolean retryOnTimeout;

	public MorePageFun() {
		addActivity(this);
	}

	/**
	 * Returns the cached user's name when logged in; otherwise it returns the account-manager
	 * label text from resources.
	 */
	public String getAccountName() {
		return isLoggedIn() ? UserInfo.getInstance().getName() : getResources()
				.getString(ResourceIds.str_tv_accountmanager);
	}

	public boolean isLoggedIn() {
		return UserInfo.init(MorePageFun.this).isLoggedIn();
	}

	public boolean hasNewVersion() {
		return AppConfig.getInstance().isNewVersion();
	}

	/**
	 * Clears contacts in three places, in this order: the in-memory list, the contact database,
	 * then the app's general cache.
	 */
	public void clearCache() {
		// 清除联系人缓存
		ContactCache.getInstance().getContacts().clear();
		ContactDatabase.getInstance(MorePageFun.this).clearContacts();
		// 清除其它缓存
		AppUtils.clearAppCache(MorePageFun.this);
	}

	public void checkNewVersion() {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		String imsi = tm.getSubscriberId();
		String version = android.os.Build.VERSION.RELEASE;
		String models = android.os.Build.MODEL;
		String phoneNumber = tm.getLine1Number();
		// Any telephony or build value may come back null. Each null becomes an empty string, so
		// the request always gets non-null text.
		if (imei == null) {
			imei = "";
		}
		if (imsi == null) {
			imsi = "";
		}
		if (version == null) {
			version = "";
		}
		if (models == null) {
			models = "";
		}
		if (phoneNumber == null) {
			phoneNumber = "";
		}
		String userString = "";
		// This object is passed as the callback, so the reply arrives in onResult or
		// onVersionError.
		new VersionRequest(
				imei,
				imsi,
				version,
				models,
				phoneNumber,
				userString,
				AppUtils.getAppKey(MorePageFun.this),
				this,
				AppUtils.getServerUrl(MorePageFun.this)
						+ "/zfmobile_versionMB/webservice/version/VersionVerifyXmlService");
	}

	public abstract void showForceUpdateMessage(String message);

	public abstract void showOptionalUpdateMessage(String message);

	public abstract void hideNewVersionIcon();

	/**
	 * Runs after the update dialog is dismissed. A forced update exits the app; otherwise the
	 * stored new-version flag is cleared and the icon is shown.
	 */
	public void refreshVersionState() {
		if (forceUpdate) {
			// 强制更新
			exitApp();
		} else {
			AppConfig.getInstance().setNewVersion(false);
			showNewVersionIcon();
		}
	}

	public void showNoUpdateToast() {
		dataManager.showToast(MorePageFun.this,
				(getResources().getString(ResourceIds.msg_notupdatetoast)));
	}

	public abstract void onNoUpdateAvailable();

	/**
	 * Starts a viewer for the URL and then kills this process at once, so the app ends while the
	 * viewer stays open.
	 */
	public void openUrlAndExit(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Set together by onResult for update types 1 and 2, and left unchanged for any other type.
	 */
	private boolean forceUpdate;
	private String updateUrl;

	@Override
	public void onResult(VersionInfo versionInfo) {
		// An empty server address leaves the saved address alone; any other value replaces it.
		if (!versionInfo.getServerAddress().equals("")) {
			AppUtils.saveServerAddress(versionInfo.getServerAddress(),
					MorePageFun.this);
		}
		// Type 1 is a forced update, 2 is optional, and any other value means no update. In the
		// prompt each "$$" becomes a line break, e.g. "New$$Fixes" shows as the two lines "New"
		// and "Fixes".
		if (versionInfo.getUpdateType() == 1) {
			// 强制更新
			forceUpdate = true;
			updateUrl = versionInfo.getUrl();
			showForceUpdateMessage(versionInfo.getPrompt().replace("$$", "\n"));
		} else if (versionInfo.getUpdateType() == 2) {
			// 可选更新
			forceUpdate = false;
			updateUrl = versionInfo.getUrl();
			showOptionalUpdateMessage(versionInfo.getPrompt().replace("$$",
					"\n"));
		} else {
			// 无需更新
			onNoUpdateAvailable();
			AppConfig.getInstance().setNewVersion(false);
			hideNewVersionIcon();
		}
	}

	public void openUpdateUrl() {
		openUrlAndExit(updateUrl);
	}

	@Override
	public void onVersionError(String msg) {
		// Compares against one fixed message text. Only that exact message, with the flag set,
		// leads to a retry; every other error is toasted as received.
		if (msg.equals("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6!")
				&& retryOnTimeout) {
			retryOnTimeout = false;
			checkNewVersion();
		} else {
			dataManager.showToast(MorePageFun.this, msg);
		}
	}

	public abstract void showAccountName();

	public abstract void showClickLogin();

	public abstract void hideClickLogin();

	public abstract void showNewVersionIcon();

	public abstract void showUserIcon();

	public abstract void hideUserIcon();

	public abstract void showLogoutButton();

	public abstract void hideLogoutButton();

	/**
	 * Login state picks the account-related widgets. The stored new-version flag separately picks
	 * the version icon.
	 */
	public void refreshViews(){
		if (isLoggedIn()) {
			showAccountName();
			hideClickLogin();
			showUserIcon();
			showLogoutButton();
		} else {
			showClickLogin();
			hideUserIcon();
			hideLogoutButton();
		}

		if (hasNewVersion()) {
			// 有新版本
			showNewVersionIcon();
		} else {
			// 无新版本
			hideNewVersionIcon();
		}
	}
	public abstract void gotoLogin();
	
	public void onAccountClick() {
		// 账号管理区域点击事件
		if (!isLoggedIn()) {
			gotoLogin();
		} else {
			Intent intent = new Intent(MorePageFun.this, UserInfoPage.class);
			startActivity(intent);
		}
	}

	public void gotoFeedback() {
		Intent intent = new Intent(MorePageFun.this, FeedBackPage.class);
		startActivity(intent);
	}
	public void gotoAbout(){
		Intent intent = new Intent(MorePageFun.this, AboutPage.class);
		startActivity(intent);
	}

	public void gotoSetting() {
		Intent intent = new Intent(MorePageFun.this, SettingPage.class);
		startActivity(intent);
	}
	
	/**
	 * Clears the stored users and reloads them, wipes both UserInfo copies, and resets the saved
	 * unread mail count to 0. Only then is the activity registered as "logic" asked to recount, so
	 * its badge reads the reset value. Last, the widgets switch to the logged-out set.
	 */
	public void logout(){
		UserDatabase.getInstance(MorePageFun.this).clearUsers();
		UserDatabase.getInstance(MorePageFun.this).loadUsers();
		UserInfo.init(MorePageFun.this).clear();
		UserInfo.getInstance().clear();
		SharedPreferences sp = getSharedPreferences("emailUnreadCount",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("emailUnreadCount", 0);
		editor.commit();

		// The cast requires the "logic" entry to be a LogicActivity; any other type there throws
		// ClassCastException.
		LogicActivity logicActivity = (LogicActivity) AppConfig.getInstance().userSettings
				.getActivity("logic");
		logicActivity.updateUnreadCount();
		showClickLogin();
		showAccountName();
		hideUserIcon();
		hideLogoutButton();
	}

}
