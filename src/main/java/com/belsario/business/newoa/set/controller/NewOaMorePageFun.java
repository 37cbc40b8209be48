/*
 * Abstract activity controller behind the "more" screen: it covers account display, clearing
 * caches, opening the about and setting pages, and checking for a new app version. checkVersion
 * sends a VersionRequest with this object as the LoadingCallback. The answer returns through
 * onResult or onVersionError. onResult stores downloadUrl and updateAvailable, which
 * openDownloadUrl and onUpdateResult read later when the user answers the update prompt. The
 * new-version flag in the AppConfig singleton is shared state: refreshVersionState reads it to
 * toggle the badge, and the result handlers clear it. Every visible change goes through the
 * abstract show/hide hooks that a concrete page implements.
 */
package com.belsario.business.newoa.set.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.belsario.AppBaseActivity;
import com.belsario.ResourceIds;
import com.belsario.business.loading.callback.LoadingCallback;
import com.belsario.business.loading.callback.version.VersionRequest;
import com.belsario.business.loading.model.VersionInfo;
import com.belsario.business.mh.more.view.SettingPage;
import com.belsario.business.mh.more.view.UserInfoPage;
import com.belsario.business.oa.about.view.OaAboutPage;
import com.belsario.contact.data.cache.ContactCache;
import com.belsario.contact.database.ContactDatabase;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;

public abstract class NewOaMorePageFun extends AppBaseActivity implements
		LoadingCallback {

	/**
	 * Set only by onResult for update types 1 and 2, so it stays null until such a result arrives.
	 */
	private String downloadUrl;
	/**
	 * True only after a forced update (type 1); onUpdateResult uses it to choose between exiting
	 * the app and keeping it running.
	 */
	private boolean updateAvailable;
	/**
	 * When true, one timeout error triggers another checkVersion. It is cleared before that retry,
	 * so a second timeout shows the error toast instead of retrying again.
	 */
	private boolean timeoutRetry;

	public NewOaMorePageFun() {
		this.addActivity(this);
	}

	private void showComingSoonToast() {
		Toast.makeText(this, "此功能暂未开放", Toast.LENGTH_SHORT).show();
	}

	public void onHelpClicked() {
		showComingSoonToast();
	}

	/**
	 * A logged-in user gets the stored name back unchanged, and an empty name yields an empty
	 * string. A logged-out user gets the account-manager label resource instead.
	 */
	public String getAccountName() {
		if (isLoggedIn()) {
			if (UserInfo.getInstance().getName().equals("")) {
				return "";
			} else {
				return UserInfo.getInstance().getName();
			}
		}
		return getResources().getString(ResourceIds.str_tv_accountmanager);
	}

	/**
	 * 返回
	 * @return 是否登录
	 */
	public boolean isLoggedIn() {
		// Calls UserInfo.init(this) on each check, so the login state is read afresh every time.
		UserInfo userInfo = UserInfo.init(this);
		return userInfo.isLoggedIn();
	}

	/**
	 * Clears the in-memory contact list, then the contact database, then the general app cache.
	 */
	public void clearCache() {
		// 清空通讯录缓存
		ContactCache.getInstance().getContacts().clear();
		ContactDatabase.getInstance(this).clearContacts();
		// 清空应用缓存
		AppUtils.clearAppCache(this);
	}

	public boolean hasNewVersion() {
		AppConfig checkInfo = AppConfig.getInstance();
		return checkInfo.isNewVersion();
	}

	public void openDownloadUrl() {
		openUrlAndExit(downloadUrl);
	}

	/**
	 * Called when the update prompt is dismissed. A forced update exits the app. An optional
	 * update clears the stored new-version flag but still shows the badge.
	 */
	public void onUpdateResult() {
		if (updateAvailable) {
			exitApp();
		} else {
			AppConfig checkInfo = AppConfig.getInstance();
			checkInfo.setNewVersion(false);
			showNewVersionBadge();
		}
	}

	@Override
	public void onResult(VersionInfo info) {
		// An empty server address leaves the saved one unchanged; a non-empty one is saved before
		// the update type is handled.
		if (!info.getServerAddress().equals("")) {
			AppUtils.saveServerAddress(info.getServerAddress(), this);
		}
		// 1：必须更新，2：可选更新，其他：无需更新
		if (info.getUpdateType() == 1) {
			updateAvailable = true;
            downloadUrl = info.getUrl();
			// The prompt uses "$$" as a line separator, so "Fix A$$Fix B" is shown as two lines.
			onUpdateRequired(info.getPrompt().replace("$$", "\n"));
		} else if (info.getUpdateType() == 2) {
			updateAvailable = false;
            downloadUrl = info.getUrl();
			onOptionalUpdate(info.getPrompt().replace("$$", "\n"));
		} else {
			// Any type other than 1 or 2 means no update: a toast is shown, the flag is cleared
			// and the badge is hidden.
			onNoUpdate();
			AppConfig checkInfo = AppConfig.getInstance();
			checkInfo.setNewVersion(false);
			hideNewVersionBadge();
		}
	}

	public abstract void onUpdateRequired(String prompt);
	public abstract void onOptionalUpdate(String prompt);

    /**
     * Hands the URL to whatever app handles ACTION_VIEW, then kills this process right away, so
     * the app stops as soon as the download link is opened.
     */
    public void openUrlAndExit(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onVersionError(String errorMsg) {
		// 对于网络超时,重试一次请求
		if (errorMsg.equals("网络连接超时!") && timeoutRetry) {
			timeoutRetry = false;
			checkVersion();
		}else {
			dataManager.showToast(this, errorMsg);
		}
	}

	/**
	 * The account name is written only on the logged-in path; the logged-out path just shows the
	 * login hint and hides the icon and logout button.
	 */
	public void refreshLoginState() {
		if (isLoggedIn()) {
			setAccountName();
			hideLoginPrompt();
            showUserIcon();
            showLogoutButton();
		} else {
			showLoginPrompt();
            hideUserIcon();
            hideLogoutButton();
		}
	}

	public void refreshVersionState() {
		if (hasNewVersion()) {
			showNewVersionBadge();
		} else {
			hideNewVersionBadge();
		}
	}

	/**
	 * Collects the device and SIM identifiers, OS release, model and phone number, replacing each
	 * null with an empty string. The service path is appended to the configured server URL. The
	 * reply comes back through onResult or onVersionError.
	 */
	public void checkVersion() {
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		String imei = telManager.getDeviceId();
		String imsi = telManager.getSubscriberId();
		String release = Build.VERSION.RELEASE;
		String model = Build.MODEL;
		String phoneNumber = telManager.getLine1Number();
		imei = imei == null ? "" : imei;
		imsi = imsi == null ? "" : imsi;
		release = release == null ? "" : release;
		model = model == null ? "" : model;
		phoneNumber = phoneNumber == null ? "" : phoneNumber;

		new VersionRequest(imei, imsi, release, model, phoneNumber, "", AppUtils.getAppKey(this), this, AppUtils.getServerUrl(this) //
				+ "/zfmobile_versionMB/webservice/version/VersionVerifyXmlService");
	}

	public void showNoUpdateToast() {
		dataManager.showToast(this, getResources().getString(
				ResourceIds.msg_notupdatetoast));
	}
	
	/**
	 * A logged-out user is sent through logout(), which opens the login page; a logged-in user
	 * goes to the user info page.
	 */
	public void onAccountClicked() {
		// 检测是否已经登录,已经登录显示用户信息
		if (!isLoggedIn()) {
			// 未登录显示登录界面
			logout();
		} else {
			// 已经登录则显示用户信息
			Intent intent = new Intent(this, UserInfoPage.class);
			startActivity(intent);
		}
	}

	public void onFeedbackClicked() {
		showComingSoonToast();
	}

	public void openAboutPage() {
		Intent intent = new Intent(this, OaAboutPage.class);
		this.startActivity(intent);
	}

	public void openSettingPage() {
		Intent intent = new Intent(this, SettingPage.class);
		this.startActivity(intent);
	}

	/**
	 * <p>方法名："showLoginPrompt"-显示登录提示</p>
	 * <p>Function:This method is used for显示登录提示</p>
	 * <p>Execution Flow:显示登录提示</p>
	 * <p>Implementation Points:This method is used for显示登录提示</p>
	 */
	public abstract void showLoginPrompt();

	/**
	 * <p>方法名："showNewVersionBadge"-显示新版本提示的小图标</p>
	 * <p>Function:This method is used for显示新版本提示的小图标</p>
	 * <p>Execution Flow:显示新版本提示的小图标</p>
	 * <p>Implementation Points:This method is used for显示新版本提示的小图标</p>
	 */
	public abstract void showNewVersionBadge();
	
	/**
	 * View hooks supplied by the concrete page. refreshLoginState, refreshVersionState, onResult
	 * and onUpdateResult call them to change what is shown.
	 */
	public abstract void hideLoginPrompt();
	public abstract void hideNewVersionBadge();
	public abstract void showUserIcon();
	public abstract void hideUserIcon();
	public abstract void showLogoutButton();
	public abstract void hideLogoutButton();
	public abstract void setAccountName();
	public abstract void onNoUpdate();
	public abstract void logout();
}
