/*
 * Supplies the About screen's logic: it reads the installed app's version name and opens the
 * website in an outside viewer. Each instance registers itself through addActivity when built.
 */
package com.belsario.business.mh.more.controller;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.belsario.AppBaseActivity;
import com.belsario.ResourceIds;
import com.belsario.core.util.DebugLog;

/**
 * 关于页面Function层
 */

public class AboutPageFun extends AppBaseActivity {
	public AboutPageFun() {
		addActivity(this);
	}
	/**
	 * Looks up this app's own package info. If the package can't be found, the error is logged and
	 * an empty string is returned instead of an exception.
	 */
	public String  getVersionName() {
		String version = "";
		PackageManager pm = getPackageManager();
	    PackageInfo pi;
		try {
			pi = pm.getPackageInfo(getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			DebugLog.log("", e.getMessage());
		}
		return version;
	}
	public void openWebsite(){
		Uri uri = Uri.parse("http://" + getResources().getString(ResourceIds.str_tv_belsario_web_address_text));
		Intent intent = new Intent(Intent.ACTION_VIEW,uri); 
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}  

}
