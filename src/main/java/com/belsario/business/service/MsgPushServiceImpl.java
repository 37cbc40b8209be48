package com.belsario.business.service;

import android.util.Log;

import com.belsario.util.XMsgPushService;

public class MsgPushServiceImpl extends XMsgPushService {

	@Override
	protected void onMessageReceived(String message) {
		Log.e("== app ==", "== client. msg received : " + message + " ==");
	}

}
