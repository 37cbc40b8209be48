/*
 * Thin preference layer for the settings screen: each setter forwards one choice to AppUtils with
 * this activity as context, and the instance registers itself through addActivity when built.
 */
package com.belsario.business.mh.more.controller;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;

/**
 * 设置页面Function层
 */

public abstract class SettingPageFun extends AppBaseActivity {
	public SettingPageFun() {
		addActivity(this);
	}

	public void saveRemindType(int idx) {
		AppUtils.saveRemindType(SettingPageFun.this, idx);
	}

	public void setNewsPush(boolean enable) {
		AppUtils.setNewsPushEnabled(SettingPageFun.this, enable);
	}

	public void setEmailPush(boolean enable) {
		AppUtils.setEmailPushEnabled(SettingPageFun.this, enable);
	}

	public void setExitAfterReceive(boolean enable) {
		AppUtils.setExitAfterReceive(SettingPageFun.this, enable);
	}

	/**
	 * Clears the email data only when the flag is false; passing true does nothing.
	 */
	public void clearEmailData(boolean enable) {
		if (!enable) {
			AppUtils.clearEmailData(SettingPageFun.this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
