package com.belsario.business.newoa.appcenter.view;

import android.os.Handler;
import android.os.Message;

class PageHandler extends Handler {
	final NewOaAppCenterPage page;

	PageHandler(NewOaAppCenterPage page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1)
			page.adapter.notifyDataSetChanged();
	}

}
