/*
 * Requests the list of users the current account can share with, signed with the account and its
 * stored sign, and passes the parsed list to a ShareUserCallback. The request starts in the
 * constructor. parseResult receives the reply and sends parse failures, null responses and request
 * errors to onShareUserError.
 */
package com.belsario.schedule.business.schedule.connection;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.schedule.business.schedule.listener.ShareUserCallback;
import com.belsario.schedule.business.schedule.parser.UserListParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class ShareUserConnection extends SoapRequest {
	private ShareUserCallback listener = null;
	
	public ShareUserConnection(Context context, ShareUserCallback listener, String url) {
		this.listener = listener;
		List keyValues = new ArrayList();
		keyValues.add(new NameValue("yhm", UserInfo.init(context).getAccount()));
		keyValues.add(new NameValue("sign", UserInfo.init(context).getSign()));
		// listener is assigned before this call because parseResult relies on it once the reply
		// arrives.
		startAsync("http://ws.schedule.example/", "getSharePerson", url, keyValues);
	}

	protected void notifyError(String errorMsg) {
		listener.onShareUserError(errorMsg);
	}

	@Override
	public void parseResult(String response, boolean isError) {
		if(!isError && response != null) {
			try {
				List users = UserListParser.parseUserList(response);
				listener.onUsersLoaded(users);
			} catch(DocumentException e) {
				ErrorHelper.logException(e, this);
				notifyError(e.getMessage());
			} catch(Exception e) {
				// This also catches exceptions thrown by onUsersLoaded itself and reports them
				// through onShareUserError.
				ErrorHelper.logException(e, this);
				notifyError(e.getMessage());
			}
		} else {
			notifyError(ErrorHelper.getErrorMessage(response, isError));
		}
	}
}
