/*
 * Backs a settings-style page activity. It reads the login state and an AppConfig flag to show or
 * hide view elements that subclasses implement, and it runs a version check whose outcome comes
 * back through onResult or onVersionError. checkVersion gathers device details and builds a
 * VersionRequest with this object as its callback. onResult then stores the download URL and
 * whether the update is forced, and handleUpdateCheck and downloadUpdate read those fields later.
 * Other actions open the account, about or settings pages, or show a not-available toast.
 */
package com.belsario.business.jw.more.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.belsario.AppBaseActivity;
import com.belsario.ResourceIds;
import com.belsario.business.jw.more.view.JwAboutPage;
import com.belsario.business.loading.callback.LoadingCallback;
import com.belsario.business.loading.callback.version.VersionRequest;
import com.belsario.business.loading.model.VersionInfo;
import com.belsario.business.mh.more.view.SettingPage;
import com.belsario.business.mh.more.view.UserInfoPage;
import com.belsario.contact.data.cache.ContactCache;
import com.belsario.contact.database.ContactDatabase;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;

/**
 * 我的界面功能类
 */
public abstract class JwMorePageFun extends AppBaseActivity implements
		LoadingCallback {

	/**
	 * When true, a timeout reported to onVersionError triggers one more checkVersion. It is
	 * cleared before that retry, so a second timeout only shows a toast.
	 */
	private boolean timeoutRetry;
	/**
	 * Becomes true only when onResult receives update type 1, and false on type 2. It decides
	 * whether handleUpdateCheck downloads or clears the new-version flag.
	 */
	private boolean updateAvailable;
	/**
	 * Install URL from the last type 1 or type 2 version result; it stays null until one arrives.
	 */
	private String downloadUrl;

	public JwMorePageFun() {
		super();
		// Registers this activity with the base class as soon as it is constructed.
		addActivity(this);
	}

	/**
	 * 功能暂未开放
	 */
	private void showNotAvailable() {
		Toast.makeText(JwMorePageFun.this, "此功能暂未开放", Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 用户手册
	 */
	public void onHelpClick() {
		showNotAvailable();
	}

	/**
	 * 获取账户名称
	 */
	public String getAccountName() {
		// When logged in with an empty name, the result stays the empty string; when logged out,
		// the account-manager resource text is used instead.
		String account = "";
		if (isLoggedIn()) {
			if (!UserInfo.getInstance().getName().equals("")) {
				account = UserInfo.getInstance().getName();
			}
		} else {
			account = this.getResources().getString(
					ResourceIds.str_tv_accountmanager);
		}
		return account;
	}

	/**
	 * 是否已经登录
	 */
	public boolean isLoggedIn() {
		// Reads the login state through UserInfo.init with this activity as context, while
		// getAccountName reads the name through getInstance.
		UserInfo userInfo = UserInfo.init(JwMorePageFun.this);
		return userInfo.isLoggedIn();
	}

	/**
	 * 是否需要重新登录
	 */
	public boolean needsRelogin() {
		AppConfig appConfig = AppConfig.getInstance();
		// The AppConfig new-version flag drives both this answer and the update badge in
		// refreshUpdateState.
		return appConfig.isNewVersion();
	}

	/**
	 * 清除缓存
	 */
	public void clearCache() {
		// Empties the in-memory contact list first, then the stored contacts, then the app cache
		// through AppUtils.
		ContactCache.getInstance().getContacts().clear();
		ContactDatabase.getInstance(this).clearContacts();
		AppUtils.clearAppCache(this);
	}

	/**
	 * 下载更新
	 */
	public void downloadUpdate() {
		openInstaller(downloadUrl);
	}

	/**
	 * 处理检查版本结果
	 */
	public void handleUpdateCheck() {
		// A forced result goes straight to the installer; otherwise the flag is cleared before the
		// badge callback runs.
		if (updateAvailable) {
			downloadUpdate();
		} else {
			AppConfig appConfig = AppConfig.getInstance();
			appConfig.setNewVersion(false);
			showUpdateBadge();
		}
	}

	/**
	 * 检查版本的结果处理
	 */
	@Override
	public void onResult(VersionInfo versionInfo) {
		// 判断升级类型， 1.强制下载
		if (!versionInfo.getServerAddress().equals("")) {
			// A non-empty server address from the response is saved through AppUtils before the
			// update type is examined.
			AppUtils
					.saveServerAddress(versionInfo.getServerAddress(), this);
		}
		// Type 1 is forced, type 2 is optional and any other value means no update. For example,
		// the prompt "v2$$fixes" is shown as two lines, "v2" and "fixes".
		if (versionInfo.getUpdateType() == 1) {
			updateAvailable = true;
			// 强制安装地址
			downloadUrl = versionInfo.getUrl();
			// 信息提示 --- 首先提示版本信息
			showForceUpdate(versionInfo.getPrompt().replace("$$", "\n"));
		}
		// 判断升级类型， 2. 马上更新／以后再说
		else if (versionInfo.getUpdateType() == 2) {
			updateAvailable = false;
			downloadUrl = versionInfo.getUrl();
			showOptionalUpdate(versionInfo.getPrompt().replace("$$", "\n"));
		} else {
			// With no update, the flag is cleared and the badge hidden, so a later
			// refreshUpdateState also hides it.
			onNoUpdate();
			AppConfig appConfig = AppConfig.getInstance();
			appConfig.setNewVersion(false);
			hideUpdateBadge();
		}
	}

	/*********************** 子类具体实现 **************************/
	public abstract void showForceUpdate(String message);

	public abstract void showOptionalUpdate(String message);

	/*********************** 子类具体实现 **************************/

	/**
	 * 打开安装
	 */
	public void openInstaller(String url) {
		// 调用android隐视Intent实现打开浏览器
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		this.startActivity(intent);
		// The process is ended right after the view intent is started, so the app stops once the
		// URL is handed off.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * 检查版本超时后重连
	 */
	@Override
	public void onVersionError(String message) {
		// Only this exact timeout message can trigger the retry. Any other message, or a timeout
		// while the flag is off, is shown as a toast.
		if (message.equals("网络连接超时!")) {
			if (timeoutRetry) {
				timeoutRetry = false;
				checkVersion();
				return;
			}
		}
		dataManager.showToast(JwMorePageFun.this, message);
	}

	/**
	 * 显示账户名称
	 */
	public abstract void showAccountName();

	/**
	 * 显示登录提示
	 */
	public abstract void showLoginPrompt();

	/**
	 * 隐藏登录提示
	 */
	public abstract void hideLoginPrompt();

	/**
	 * 显示更新提示
	 */
	public abstract void showUpdateBadge();

	/**
	 * 隐藏更新提示
	 */
	public abstract void hideUpdateBadge();

	/**
	 * 显示用户头像
	 */
	public abstract void showUserIcon();

	/**
	 * 隐藏用户头像
	 */
	public abstract void hideUserIcon();

	/**
	 * 显示注销按钮
	 */
	public abstract void showLogoutButton();

	/**
	 * 隐藏注销按钮
	 */
	public abstract void hideLogoutButton();

	/**
	 * 跳转到登录界面
	 */
	public abstract void navigateToLogin();

	/**
	 * 已是最新版本
	 */
	public abstract void onNoUpdate();

	/**
	 * 更新登录状态
	 */
	public void refreshLoginState() {
		// The two branches toggle the login prompt, user icon and logout button in opposite
		// directions; the account name is refreshed only when logged in.
		if (isLoggedIn()) {
			showAccountName();
			hideLoginPrompt();
			showUserIcon();
			showLogoutButton();
		} else {
			showLoginPrompt();
			hideUserIcon();
			hideLogoutButton();
		}
	}

	/**
	 * 更新状态
	 */
	public void refreshUpdateState() {
		if (needsRelogin()) {
			showUpdateBadge();
		} else {
			hideUpdateBadge();
		}
	}

	/**
	 * 检查版本
	 */
	public void checkVersion() {
		String imei = "";
		String imsi = "";
		// 获取手机的配置
		String version = Build.VERSION.RELEASE;
		String model = Build.MODEL;
		String phone = "";

		// Each TelephonyManager value may be null, so all of them are turned into empty strings
		// below before the request is built.
		imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.getDeviceId();
		imsi = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.getSubscriberId();
		phone = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.getLine1Number();
		imei = imei == null ? "" : imei;
		imsi = imsi == null ? "" : imsi;
		version = version == null ? "" : version;
		model = model == null ? "" : model;
		phone = phone == null ? "" : phone;
		// 软件当前版本
		String softVersion = AppUtils.getAppKey(this);
		// The request is built with this activity as its LoadingCallback, so results return to
		// onResult or onVersionError. The server base URL is joined with the fixed version service
		// path.
		new VersionRequest(imei, imsi, version,
				model, phone, "", softVersion, this,
				AppUtils.getServerUrl(this)
						+ "/zfmobile_versionMB/webservice/version/VersionVerifyXmlService");
	}

	/**
	 * 已是最新版本
	 */
	public void showUpToDate() {
		dataManager.showToast(JwMorePageFun.this, this.getResources()
				.getString(ResourceIds.msg_notupdatetoast));
	}

	/**
	 * 账户管理
	 */
	public void onAccountClick() {
		// Logged-out users go to the subclass login navigation instead of the user info page.
		if (!isLoggedIn()) {
			navigateToLogin();
		} else {
			startActivity(new Intent(this, UserInfoPage.class));
		}
	}

	/**
	 * 意见反馈
	 */
	public void onFeedbackClick() {
		showNotAvailable();
	}

	/**
	 * 关于
	 */
	public void onAboutClick() {
		startActivity(new Intent(this, JwAboutPage.class));
	}

	/**
	 * 设置
	 */
	public void onSettingClick() {
		startActivity(new Intent(this, SettingPage.class));
	}
}
