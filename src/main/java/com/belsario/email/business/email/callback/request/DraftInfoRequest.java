/*
 * Fetches one saved draft by id from the OA SOAP service and returns it as an Email through a
 * DraftCallback. The constructor sends the account, the draft id under the yjid key and the sign,
 * then starts the asynchronous call; parseResult parses the reply with MailInfoParser, the same
 * parser used for full mail details.
 */
package com.belsario.email.business.email.callback.request;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.email.business.email.callback.DraftCallback;
import com.belsario.email.business.email.model.Email;
import com.belsario.email.business.email.parser.MailInfoParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class DraftInfoRequest extends SoapRequest {
	private DraftCallback callback;

	public DraftInfoRequest(String draftId, DraftCallback callback,String url) {
		this.callback = callback;

		List params = new ArrayList();
		params.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));// 用户名
		params.add(new NameValue("yjid", draftId));// 草稿邮件ID
		params.add(new NameValue("sign", UserInfo.getInstance().getSign()));// 校验码

		startAsync("http://service.oa.com/", "getDraftInfoById", url, params);
		
	}

	@Override
	public void parseResult(String response, boolean isTimeout) {
		
		// Both a timeout and a null response skip parsing and go straight to onDraftError.
		if(!isTimeout && response != null){
			try {
				Email e = MailInfoParser.parse(response);
				callback.onDraftLoaded(e);
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				callback.onDraftError(ErrorHelper.getErrorMessage(response, isTimeout));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}else{
			String msg = ErrorHelper.getErrorMessage(response, isTimeout);
			callback.onDraftError(msg);
		}
	}
	
}
