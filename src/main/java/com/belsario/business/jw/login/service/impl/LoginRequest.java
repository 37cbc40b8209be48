/*
 * Sends the jw Login SOAP call as soon as it is constructed and reports the outcome to a
 * LoginCallback. The role parameter is read from the UserInfo singleton, so the user type must be
 * set there before a request is built.
 */
package com.belsario.business.jw.login.service.impl;

import com.belsario.business.jw.login.service.LoginCallback;
import com.belsario.business.jw.login.xml.LoginXmlParser;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class LoginRequest extends SoapRequest
{
	private LoginCallback callback;
	
	public LoginRequest(final String uid, final String psw, final LoginCallback callback, String alone,String url) {
		
		// The callback is stored first so that it is in place before the asynchronous call starts.
		this.callback = callback;

		List<NameValue> properties = new ArrayList<NameValue>();
		properties.add(new NameValue("userName", uid));
		properties.add(new NameValue("passWord", psw));
		properties.add(new NameValue("role",UserInfo.getInstance().getUserType())); //登录人类型
		properties.add(new NameValue("alone", alone));
		// strKey signs uid, psw and alone joined by '&'; for uid u, psw p and alone Y the signed
		// text is "u&p&Y".
		properties.add(new NameValue("strKey", UserInfo.getInstance().buildSignature(uid+"&"+psw+"&"+alone)));

		startAsync("http://service.jw.com/", "Login", url, properties);

	}
		
	@Override
	public void parseResult(final String result, final boolean isError) {
		// An error flag, a null reply, an empty table or an anyType{} body each count as failure
		// and go to onJwLoginError without parsing.
		if (isError || result == null || result.contains("<table></table>") || result.contains("anyType{}")) {
			callback.onJwLoginError(ErrorHelper.getErrorMessage(result,isError));
			return;
		}
		if (result != null) {
			try {
				callback.onLoginSuccess(LoginXmlParser.parseLoginResult(result));
			} 
			catch (final DocumentException e) {
				ErrorHelper.logException(e, this);
				callback.onJwLoginError(ErrorHelper.getErrorMessage(result, isError));
			} 
			catch (final Exception e) {
				ErrorHelper.logException(e, this);
			}
		}
	}
}
