/*
 * Drives the startup sequence of the loading screen. It checks the version, prompts for an
 * optional or forced update, then either logs in automatically or opens a login page chosen by app
 * type. checkVersion sends the device details, and onResult and onVersionError then choose between
 * the abstract update prompts and continueStartup, which a subclass supplies. Replies to the jw,
 * mh and oa login requests return through the onLogin callbacks, which save or clear cached users
 * and then call openLoginPage. openPage launches the next screen, starts background services and
 * calls goBack.
 */
package com.belsario.business.loading.controller;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.belsario.AppBaseActivity;
import com.belsario.business.jw.login.service.LoginCallback;
import com.belsario.business.jw.login.service.impl.LoginRequest;
import com.belsario.business.loading.callback.LoadingCallback;
import com.belsario.business.loading.callback.version.VersionRequest;
import com.belsario.business.loading.model.VersionInfo;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.jw.login.view.JwLoginPage;
import com.belsario.business.newoa.login.view.NewOaLoginPage;
import com.belsario.business.oa.login.callback.connection.LoginConnection;
import com.belsario.business.service.MsgPushServiceImpl;
import com.belsario.business.service.NewEmailService;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.StringUtils;
import com.belsario.usercache.UserDatabase;

import java.util.HashMap;
import java.util.Map;

public abstract class LoadingFun extends AppBaseActivity implements LoginCallback, LoadingCallback, com.belsario.business.mh.login.callback.LoginCallback, com.belsario.business.oa.login.callback.LoginCallback {
    /**
     * Set by onResult when the server demands an update, so that handleBack exits instead of
     * continuing.
     */
    private boolean forceUpdate;
    /**
     * Holds the download URL from the last update reply, despite its name; an empty value means
     * there is nothing to download.
     */
    private String updateMessage = "";
    /**
     * Account passed to the mh login page after a failed automatic login; only openLoginPage reads
     * it.
     */
    public String username = "";
    /**
     * The update file name is appended directly to this directory, so it must end with a slash.
     */
    public String downloadPath = "/mnt/sdcard/download/";
    /**
     * Counts version-check failures so that only the first failure triggers a retry.
     */
    private int retryCount = 0;
    public boolean needVersionCheck;/* 是否需要检测版本更新 */

    public LoadingFun() {
        addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        updateMessage = "";
        username = "";
    }

    /** 设置加载状态 */
    public void setLoading(boolean isLoading) {
        // Stored as the app config's new-version flag: handleBack sets it true when an optional
        // update is declined, and the no-update paths clear it.
        AppConfig.getInstance().setNewVersion(isLoading);
    }

    public abstract void showOptionalUpdate(String message);

    public abstract void showForceUpdate(String message);

    /**
     * Called once the version check is settled, whether there was no update, an update was
     * declined, or checking failed twice.
     */
    public abstract void continueStartup();

    /** 检测当前版本 */
    public void checkVersion() {
        String imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        String imsi = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        String sysinfo = android.os.Build.VERSION.RELEASE;
        String ua = android.os.Build.MODEL;
        // 获取本机号码
        String phonum = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        // Device id, subscriber id and line number may come back null, so each passes through
        // nullToEmpty. The account is sent empty and v carries the app key. The reply arrives at
        // onResult or onVersionError on this object.
        new VersionRequest(StringUtils.nullToEmpty(imei), StringUtils.nullToEmpty(imsi), StringUtils.nullToEmpty(sysinfo),
                StringUtils.nullToEmpty(ua), StringUtils.nullToEmpty(phonum), "", AppUtils.getAppKey(this),
                this, AppUtils.getVersionBaseUrl(this)+
                "/zfmobile_versionMB/webservice/version/VersionVerifyXmlService");
    }

    @Override
    public void exitApp() {
        // finish alone would leave the process running, so the app also kills its own pid to end
        // outright.
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onResult(VersionInfo resInfo) {
        // A non-empty server address in the reply is persisted; getServerAddress must return a
        // string here, since equals is called on it.
        if (!resInfo.getServerAddress().equals("")) {
            AppUtils.saveServerAddress(resInfo.getServerAddress(), this);
        }
        // Update type 1 means forced, 2 means optional, and any other value continues startup. For
        // example, the prompt "New$$version " is shown as "New", a line break, then "version".
        if (resInfo.getUpdateType() == 1) {
            forceUpdate = true;
            // The URL is kept so that the subclass's confirm handler can download it through
            // getUpdateMessage.
            updateMessage = new String(resInfo.getUrl());
            showForceUpdate(resInfo.getPrompt().replace("$$", "\n").trim());
        } else if (resInfo.getUpdateType() == 2) {
            forceUpdate = false;
            updateMessage = new String(resInfo.getUrl());
            showOptionalUpdate(resInfo.getPrompt().replace("$$", "\n").trim());
        } else {
            continueStartup();
            setLoading(false);
        }
    }

    /** 获取新版本地址 */
    public String getUpdateMessage() {
        return updateMessage;
    }

    @Override
    public void onVersionError(String info) {
        // On the first failure retryCount becomes 1, so the check runs once more. On the second
        // failure retryCount is 2, needVersionCheck stays false, and startup continues without
        // version data.
        retryCount++;
        if (retryCount <= 1) {
            needVersionCheck = true;
        }
        if (needVersionCheck) {
            needVersionCheck = false;
            checkVersion();
        } else {
            continueStartup();
            setLoading(false);
        }
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    /** 打开系统设置页面 */
    public void openSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    /**
     * During a forced update, backing out exits the app; otherwise startup continues with the
     * loading flag set to true.
     */
    public void handleBack() {
        if (forceUpdate) {
            exitApp();
        } else {
            setLoading(true);
            continueStartup();
        }
    }

    /**
     * 进行用户登录
     */
    public void checkLoginAndRoute(){
        // Routing depends on app type: oa chooses a login by sub-app type, jw logs into jw, and
        // every other type logs into mh. A user who is not logged in goes straight to the login
        // page.
        UserDatabase.getInstance(this).loadUsers();/* 加入读取本地数据库信息 */
        if (AppUtils.getAppType(this).equals("oa")) {/* OA模块判断 单应用还是多应用 */
            // When logged in with a sub-app type other than oa or mh, no login starts and no page
            // opens.
            if (UserInfo.init(this).isLoggedIn()) {
                // 如果是独立运行oa
                if (AppUtils.getSubAppType(this).equals("oa"))
                    loginOa();
                else if (AppUtils.getSubAppType(this).equals("mh"))
                    loginMh();
            } else {
                openLoginPage();
            }
        } else if (AppUtils.getAppType(this).equals("jw")) {//教务
            if (UserInfo.init(this).isLoggedIn()) {
                loginJw();
            } else {
                openLoginPage();
            }
        } else { /* 门户模块独立运行判断的逻辑 */
            if (UserInfo.init(this).isLoggedIn()) {
                DebugLog.log("", "");
                loginMh();
            } else {
                openLoginPage();
            }
        }
    }
    /**
     * 进行教务登录
     */
    public void loginJw() {
        // The jw request sends a signature built from the stored password rather than the password
        // itself, along with the fixed flag N; replies come back to this object's callbacks.
        new LoginRequest(UserInfo.init(this).getAccount().trim(), UserInfo.init(this)
                .buildSignature(UserInfo.init(this).getPassword()), this, "N", AppUtils.getServerUrl(this)+
                "/zfmobile_port/webservice/jw/EducationalPortXMLService");
    }
    
    /**
     * 门户登录
     */
    public void loginMh() {
        // The mh request uses the user id and the stored password as is, unlike loginJw, which
        // uses the account and a signature.
        new com.belsario.business.mh.login.callback.request.LoginRequest(UserInfo.init(this).getUserId().trim(), UserInfo.init(this)
                .getPassword(), this, AppUtils.getServerUrl(this)+
                "/zfmobile_port/webservice/mh/MobileManageXMLService");
    }
    /**
     * 进行oa登录
     */
    public void loginOa() {
        // The oa request uses the account and the stored password with the oa service URL.
        new LoginConnection(UserInfo.init(this).getAccount().trim(), UserInfo.init(this)
                .getPassword(), this, AppUtils.getServerUrl(this)+
                "/zfmobile_port/webservice/oa/EmailInformationXMLService");

    }

    /**
     * 联网成功后跳转
     */
    @Override
    public void onLoginSuccess(String s) {
        // A string success result only opens the login page; no user data is saved.
        openLoginPage();
    }
    /**
     * 登录成功的回调，保存用户信息
     */
    @Override
    public void onLoginSuccess(UserInfo user) {
        // Only one cached user is kept: the table is cleared before the current user is saved,
        // with the user id used for both name fields.
        String userName = UserInfo.init(this).getUserId();
        String password = UserInfo.init(this).getPassword();
        String userRole =UserInfo.init(this).getUserType();
        DebugLog.log("Loading", " jwLoginSucces role = " + userRole);
        DebugLog.log("Loading", " jwLoginSucces appType = " + AppUtils.getAppType(this));
        UserDatabase.getInstance(this).clearUsers();
        UserDatabase.getInstance(this).saveUser(userName, userName, "", password, "", user.getClassId(), user.getSchoolId(), user
                .getEmail(), user.getToken(), user.getOrgName(), user.getPhone(), user.getPhoto(), userRole, AppUtils.getAppType(this));
        // The saved key is the app key immediately followed by the account, with no separator.
        AppUtils.saveKey(AppUtils.getAppKey(this) +
                UserInfo.init(this).getAccount());
        // Even after a successful login the flow goes through openLoginPage, which picks the next
        // screen by app type.
        openLoginPage();
    }
    @Override
    public void onLoginSuccess(Object o) {
        // An untyped success starts a jw login using the same signature scheme as loginJw.
        new LoginRequest(UserInfo.init(this).getAccount().trim(), UserInfo.init(this)
                .buildSignature(UserInfo.init(this).getPassword()), this, "N",AppUtils.getServerUrl(this)+
                "/zfmobile_port/webservice/jw/EducationalPortXMLService");
    }
    /**
     * 联网后返回信息
     */
    @Override
    public void onLoginFailed(String s) {
        // Remembers the account for the login page and clears the cached users before routing.
        username = UserInfo.init(this).getAccount();
        UserDatabase.getInstance(this).clearUsers();
        openLoginPage();
    }
    
    public void openLoginPage() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appType", AppUtils.getAppType(this));
        params.put("fromPage","LoadingActivity");

		// Only the mh path uses params, so username reaches only LogicActivity; the oa and jw
		// pages open with no extras.
		if(AppUtils.getAppType(this).equals("oa")){
			openPage(NewOaLoginPage.class, null, true);
		}else if(AppUtils.getAppType(this).equals("jw")){
			openPage(JwLoginPage.class, null, true);
		}else{
		    params.put("account", username);
		    openPage(LogicActivity.class, params, true);
		}
    }
    /**
     * 登录失败 回调
     */
    @Override
    public void onLoginError(String s) {
        username = UserInfo.init(this).getAccount();
        UserDatabase.getInstance(this).clearUsers();
        openLoginPage();
    }
    /**
     * 联网失败 回调
     */
    @Override
    public void onJwLoginError(String info) {
        username = UserInfo.init(this).getAccount();
        UserDatabase.getInstance(this).clearUsers();
        openLoginPage();
    }
    
    /**
     * 打开登录后的一个页面，参数1：下一个界面的class，参数2：参数的内容
     */
    public void openPage(Class c,Map map, boolean b) {
        // The hints flag records network connectivity at the moment of navigation.
        AppConfig.getInstance().showHints = isNetworkConnected(this);
        startActivityAnimLeft(c,map, true);
        String type = AppUtils.getAppType(this);

        // The email service starts only for mh, and its intent is kept in AppConfig. The push
        // service starts for every type, with the push server URI passed as an extra.
        if (type != null && "mh".equals(type)) {
        // 启动后台邮件服务
            AppConfig.getInstance().launchIntent = new Intent(this, NewEmailService.class);
            startService(AppConfig.getInstance().launchIntent);
        }
        // 启动推送消息服务
        startService(new Intent(this, MsgPushServiceImpl.class).putExtra("Websocket_Server_Uri", AppUtils.getPushServerUri(this)));
        // goBack runs only after the next screen and the services have been started.
        goBack();
    }
}
