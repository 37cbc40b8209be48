/*
 * An activity base that registers itself through addActivity when constructed and offers
 * getVersionName, which reads this package's version name from the PackageManager.
 */
package com.belsario.business.oa.about.controller;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.DebugLog;

/**
 * <p>Description:关于业务功能类</p>
 */
public class OaAboutFun extends AppBaseActivity {

	/**
	 * 创建关于业务功能类的对象
	 */
	public OaAboutFun() {
		this.addActivity(this);
	}
	/**
	 * <p>方法名："getVersionName"-获取当前软件版本名称</p>
	 * @return 版本名称，获取失败时为空字符串
	 */
	public String getVersionName(){
		// Returned unchanged if the lookup below throws NameNotFoundException.
		String versionName = "";
		PackageManager packageManager = getPackageManager();
		try {
			// Flags of 0 request only basic package info, which includes versionName.
			PackageInfo packageInfo = packageManager.getPackageInfo(
					getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			DebugLog.log("", e.getMessage());
		}
		return versionName;
	}
}
