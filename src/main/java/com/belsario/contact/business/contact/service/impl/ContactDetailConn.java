/*
 * SOAP request for one contact's details. The constructor builds the parameters and starts the
 * call at once, and parseResult turns the reply into a ContactInfo through AddressXmlParser. Every
 * outcome reaches the listener through exactly one onResult or onFailure call.
 */
package com.belsario.contact.business.contact.service.impl;

import android.content.Context;

import com.belsario.contact.business.contact.parser.AddressXmlParser;
import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.business.contact.service.ContactDetailListener;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 类描述：通讯录详情连接
 */
public class ContactDetailConn extends SoapRequest {

	private ContactDetailListener listener;

	public ContactDetailConn(Context context, ContactDetailListener listener,
			String yhm, String url) {
		this.listener = listener;

		List<NameValue> params = new ArrayList<NameValue>();

		// The "yhm" parameter carries the signed-in account, while the constructor's yhm argument
		// is sent as "yhid".
		params.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));
		params.add(new NameValue("yhid", yhm));
		params.add(new NameValue("sign", UserInfo.getInstance().getSign()));

		String serviceNameSpace = "http://service.oa.com/";
		String methodName = "getAddressInfo";

		// The request starts during construction, so creating the object is enough to trigger a
		// callback later.
		startAsync(serviceNameSpace, methodName, url, params);
	}

	@Override
	public void parseResult(String response, boolean hasError) {
		// Parse failures and any other exception both go to onFailure, with a message built from
		// the raw response and the error flag forced to true.
		if (!hasError && response != null) {
			try {
				ContactInfo info = AddressXmlParser.parse(response);
				listener.onResult(info);
			} catch (DocumentException de) {
				ErrorHelper.logDocumentException(de, this);
				listener.onFailure(ErrorHelper.getErrorMessage(response, true));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
				listener.onFailure(ErrorHelper.getErrorMessage(response, true));
			}
		} else {
			// Covers a transport error and also a null response without an error.
			listener.onFailure(ErrorHelper.getErrorMessage(response, hasError));
		}
	}

}
