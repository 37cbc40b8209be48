/*
 * All work happens in the constructor. It gets a UserInfo from UserInfo.init, then creates a
 * GetNewMailCountRequest with the caller's callback, that user's account and sign, and the mail
 * service address.
 */
package com.belsario.core.util;

import android.content.Context;

import com.belsario.core.callback.ResponseCallback;
import com.belsario.core.callback.mail.GetNewMailCountRequest;
import com.belsario.core.model.UserInfo;

/**
 * 会话检查：取未读邮件数，结果交给 ResponseCallback
 */
public class SessionHelper {

	public SessionHelper(Context context, ResponseCallback callback) {
		UserInfo user = UserInfo.init(context);
		new GetNewMailCountRequest(callback, user.getAccount(), user.getSign(),
				AppUtils.getServerUrl(context) + "/zfmobile_port/webservice/oa/EmailInformationXMLService");
	}
}
