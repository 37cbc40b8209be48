package com.belsario.business.service;

import android.content.Context;

import com.belsario.core.model.UserInfo;
import com.belsario.core.callback.mail.LoggingGetNewMailCountRequest;
import com.belsario.core.util.AppUtils;

/**
 * An email poll thread. 邮件刷新。
 * 
 */
class EmailPollThread extends Thread {
	final NewEmailService service;
	private final long initialDelay = 1000 * 10;
	
	private final long pollInterval = 1000 * 60 * 6;
	private boolean stopped = false;

	public EmailPollThread(NewEmailService s) {
		service = s;
		stopped = false;
	}

	public void shutdown() {
		this.stopped = true;
		interrupt();
	}

	@Override
	public void run() {
		while (!stopped) {
			if (!service.syncing) {
				Context ctx = service.getApplicationContext();
				UserInfo.init(ctx).clear();
				if (UserInfo.init(ctx).isLoggedIn() && AppUtils.isEmailPushEnabled(ctx)) {
					service.syncing = true;
					new LoggingGetNewMailCountRequest(service, UserInfo.init(ctx).getAccount(),
							UserInfo.init(ctx).getSign(),
							AppUtils.getServerUrl(ctx) + "/zfmobile_port/webservice/oa/EmailInformationXMLService");
				}
			}
			try {
				this.sleep(pollInterval); // 控制刷新频率
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
