/*
 * Asks the OA SOAP service to update one or more emails, given by id, for the current user, and
 * reports the outcome to an UpdateCallback. The constructor joins the ids, sends them with the
 * account and sign and starts the asynchronous call; parseResult reads the reply's status and
 * calls onUpdateSuccess or onUpdateError.
 */
package com.belsario.email.business.email.callback.request;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.ResponseStatus;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.StringUtils;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.email.business.email.callback.UpdateCallback;
import com.belsario.core.util.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class UpdateMailRequest extends SoapRequest {
	private UpdateCallback callback;

	public UpdateMailRequest(String[] ids,UpdateCallback callback,String url) {
		this.callback = callback;
		
		List params = new ArrayList();
		params.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));// 用户名
		// The ids are joined into one eid value and then trimmed, so leading or trailing
		// whitespace from the join is dropped.
		params.add(new NameValue("eid", StringUtils.join(ids).trim()));// Email的ID
		params.add(new NameValue("sign", UserInfo.getInstance().getSign()));// 校验码

		startAsync("http://service.oa.com/", "updateMailByID", url, params);
		
	}

	@Override
	public void parseResult(String response, boolean isTimeout) {
		
		if(!isTimeout && response != null){
			try {
				ResponseStatus status = ResponseParser.parse(response);
				if(status.isSuccess()){
					callback.onUpdateSuccess();
				}else{
					callback.onUpdateError(status.getMessage());
				}
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				callback.onUpdateError(ErrorHelper.getErrorMessage(response, isTimeout));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}else{
			// Timeouts and null replies skip parsing; getErrorMessage builds the text from the
			// response and the timeout flag.
			String msg = ErrorHelper.getErrorMessage(response, isTimeout);
			callback.onUpdateError(msg);
		}
	}
	
}
