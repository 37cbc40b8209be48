/*
 * SOAP request for the contact list. It sends the signed-in account, the last update time and the
 * sign, then feeds the reply through ContactListParser. The result goes to the listener as
 * onLoaded with the parsed list, or as onFailure with a message that ErrorHelper derives from the
 * response.
 */
package com.belsario.contact.business.contact.service.impl;

import android.content.Context;

import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.business.contact.parser.ContactListParser;
import com.belsario.contact.business.contact.service.ContactListListener;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 类描述：通讯录列表连接
 */
public class ContactListConn extends SoapRequest {

	private ContactListListener listener; // 联系人列表监听

	public ContactListConn(Context context, ContactListListener listener,
			String url) {
		this.listener = listener;
		List<NameValue> params = new ArrayList<NameValue>();
		params.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));
		// 获得用户的updateTime
		params.add(new NameValue("updatetime", ContactInfo.getInstance()
				.getUpdateTime()));
		// 获得用户的sign
		params.add(new NameValue("sign", UserInfo.getInstance().getSign()));
		// 命名空间
		String serviceNameSpace = "http://service.oa.com/";
		// 方法名
		String methodName = "getAddressList";
		// 访问获得资源
		startAsync(serviceNameSpace, methodName, url, params);
	}

	@Override
	public void parseResult(String response, boolean hasError) {
		// Logs the full raw response before any checking, including when it is null.
		DebugLog.log("GetContactListConn", "response = " + response);
		if (!hasError && response != null) {
			try {
				// A parse that throws goes to a catch below, so onLoaded is only called with a
				// fully parsed list.
				listener.onLoaded(ContactListParser.parse(response));
			} catch (DocumentException de) {
				ErrorHelper.logDocumentException(de, this);
				de.printStackTrace();
				listener.onFailure(ErrorHelper.getErrorMessage(response, true));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
				e.printStackTrace();
				listener.onFailure(ErrorHelper.getErrorMessage(response, true));
			}
		} else {
			// Reached on a transport error or a null response. The message passes on the original
			// error flag, unlike the parse-failure branches, which pass true.
			listener.onFailure(ErrorHelper.getErrorMessage(response, hasError));
		}
	}
}
