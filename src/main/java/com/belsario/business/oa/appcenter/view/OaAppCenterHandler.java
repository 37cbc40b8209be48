/*
 * On the thread that creates it, a message whose what is 1 makes the page's adapter redraw; all
 * other messages are ignored.
 */
package com.belsario.business.oa.appcenter.view;

import android.os.Handler;
import android.os.Message;

class OaAppCenterHandler extends Handler {
	final OaAppCenterPage page;

	OaAppCenterHandler(OaAppCenterPage page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			page.adapter.notifyDataSetChanged();
		}
	}
}
