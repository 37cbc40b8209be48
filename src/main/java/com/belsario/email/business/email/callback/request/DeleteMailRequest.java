/*
 * Asks the OA SOAP service to delete one or more emails for the current user and reports the
 * outcome to a DeleteCallback. Each constructor builds the name/value parameter list from the
 * logged-in account, the email id or ids, the mail type and the user's sign, then starts the
 * asynchronous call at once. When the call finishes, parseResult reads the reply's status and
 * routes it to onDeleteSuccess or onDeleteError.
 */
package com.belsario.email.business.email.callback.request;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.ResponseStatus;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.StringUtils;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.email.business.email.callback.DeleteCallback;
import com.belsario.core.util.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class DeleteMailRequest extends SoapRequest {
	private DeleteCallback callback;

	public DeleteMailRequest(String id, String type, DeleteCallback callback,
			String url) {
		// Set first, ahead of startAsync, so the callback is already in place for parseResult.
		this.callback = callback;

		List params = new ArrayList();
		params.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));// 用户名
		params.add(new NameValue("eid", id));// Email的ID
		params.add(new NameValue("type", type));// Email的类型（1:收件
												// 2：草稿3：发件）
		params.add(new NameValue("sign",UserInfo.getInstance().getSign()));//校验码

		startAsync("http://service.oa.com/", "deleteMailByID", url, params);
		
	}

	public DeleteMailRequest(String[] ids, String type, DeleteCallback callback,
			String url) {
		this.callback = callback;

		List params = new ArrayList();
		params.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));// 用户名
		// Several ids are merged into the single eid parameter by StringUtils.join, so one call
		// deletes them all.
		params.add(new NameValue("eid", StringUtils.join(ids)));// Email的ID
		params.add(new NameValue("type", type));// Email的类型（1:收件
												// 2：草稿3：发件）
		params.add(new NameValue("sign",UserInfo.getInstance().getSign()));//校验码

		startAsync("http://service.oa.com/", "deleteMailByID", url, params);
		
	
	}

	@Override
	public void parseResult(String response, boolean isTimeout) {
		
		if(!isTimeout && response != null){
			ResponseStatus status = null;
			try {
				status = ResponseParser.parse(response);
				if(status.isSuccess()){
					callback.onDeleteSuccess();
				}else{
					callback.onDeleteError(status.getMessage());
				}
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				// status is still null when ResponseParser.parse itself threw, and the caller then
				// gets a generic message built from the raw response.
				if (status == null) {
					callback.onDeleteError(ErrorHelper.getErrorMessage(response, isTimeout));
				}
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}else{
			// Timeouts and null responses both end here; getErrorMessage takes the timeout flag to
			// build the message.
			String msg = ErrorHelper.getErrorMessage(response, isTimeout);
			callback.onDeleteError(msg);
		}
	}
	
}
