/*
 * Shows an about screen that appends the installed app's version name to whatever text the version
 * label already holds. onCreate calls initViews, which registers the activity, inflates the
 * layout, wires the top bar's back button to this page and fills the label through getVersionName.
 */
package com.belsario.business.jw.more.view;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.LayoutRes;
import com.belsario.ViewIds;
import com.belsario.core.util.DebugLog;
import com.belsario.core.view.CommonTopBackBar;

public class JwAboutPage extends AppBaseActivity {

	// 定义控件
	private TextView tv_version = null;

	/**
	 * 初始化界面视图及按钮绑定事件
	 */
	private void initViews() {

		addActivity(this);
		setContentView(LayoutRes.jw_page_about);
		CommonTopBackBar cmbtb = (CommonTopBackBar) findViewById(ViewIds.ctb_jw_about_top_bar);
		cmbtb.setBackClickListener(this);
		
		tv_version = (TextView) findViewById(ViewIds.tv_about_version);
		// The layout text acts as a prefix, so a label reading "Version " with versionName "1.2"
		// becomes "Version 1.2".
		tv_version.setText(tv_version.getText()
				+ getVersionName());
	}

	/**
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	public String getVersionName() {
		// Stays empty if the package lookup fails, so the label then shows only its prefix.
		String version = "";
		PackageManager manager = this.getPackageManager();
		try {
			// Flags 0 request no extra package details; only versionName is read.
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			DebugLog.log("", e.getMessage());
		}
		return version;

	}

	/**
	 * Activity启动时调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	/**
	 * Activity退出时调用
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		// The back key still reaches the superclass after goBack, so its default handling runs as
		// well.
		return super.onKeyDown(keyCode, event);
	}
}
