package com.belsario.business.oa.login.callback.connection;

import android.util.Log;

import com.common.crypto.md5.Md5Encoder;
import com.belsario.business.oa.login.callback.LoginCallback;
import com.belsario.business.oa.login.parser.LoginXmlParser;
import com.belsario.core.model.NameValue;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class LoginConnection extends SoapRequest {

	private LoginCallback listener = null;

	public LoginConnection(String userid, String password,
			LoginCallback listener, String url) {
		this.listener = listener;

		List<NameValue> params = new ArrayList<NameValue>();
		params.add(new NameValue("yhm", userid));
		Md5Encoder md5 = new Md5Encoder();
		String m_pass = md5.encode(password);
		// Only the MD5 digest of the password is sent, under "sign"; the plain password is never
		// added to params.
		params.add(new NameValue("sign", m_pass));

		this.startAsync("http://service.oa.com/", "checkLogin", url, params);
	}

	@Override
	public void parseResult(String response, boolean err) {
		Log.e("== app ==", "OaLoginConn() response = " + response);
		if (err || response == null) {
			listener.onLoginError(ErrorHelper.getErrorMessage(response, err));
			return;
		}
		try {
			if (response != null) {
				// A body containing "></" is treated as XML and parsed. Any other non-error body
				// is passed unchanged to onLoginSuccess as the message.
				if (response.contains("></")) {
					String msg = LoginXmlParser.parseLoginMessage(response);
					// The parser returns "" for any code other than "201", so an empty message
					// counts as a failed login.
					if (!msg.equals("")) {
						listener.onLoginSuccess(msg);
					} else {
						listener.onLoginError("登录失败");
					}
				} else {
					listener.onLoginSuccess(response);
				}
			}
		} catch (DocumentException e) {
			ErrorHelper.logException(e, this);
			listener.onLoginError("登录失败");
		} catch (Exception e) {
			ErrorHelper.logException(e, this);
			listener.onLoginError("登录失败");
		}
	}
}
