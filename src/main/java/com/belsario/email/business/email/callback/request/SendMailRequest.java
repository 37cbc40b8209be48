/*
 * Sends a composed email through the OA SOAP service and reports the outcome to a SendCallback. It
 * builds the same recipient, title and content parameters as the draft-saving request, with yjid
 * carrying an existing mail id and an extra type value for the kind of send; the constructor
 * starts the asynchronous call at once. parseResult reads only the reply's status and calls
 * onSendSuccess or onSendError.
 */
package com.belsario.email.business.email.callback.request;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.ResponseStatus;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.StringUtils;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.email.business.email.callback.SendCallback;
import com.belsario.core.util.ResponseParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentException;

public class SendMailRequest extends SoapRequest {
	private SendCallback callback;

	public SendMailRequest(String draftId, Vector sjrxms, Vector sjrdms,
			Vector csrxms, Vector csrdms, String title, String content,String type, SendCallback callback,String url) {
		this.callback = callback;
		List params = new ArrayList();
		params.add(new NameValue("yjid", draftId));// 邮件ID
		params.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));// 用户名
		// The sender name comes from the logged-in user in UserInfo, not from the arguments.
		params.add(new NameValue("fsrxm", UserInfo.getInstance().getName()));// 邮件发送者
		params.add(new NameValue("sjrxm", StringUtils.join(sjrxms)));// 收件人姓名
		params.add(new NameValue("sjrdm", StringUtils.join(sjrdms)));// 收件人代码
		params.add(new NameValue("csrxm", StringUtils.join(csrxms)));// 抄送人姓名
		params.add(new NameValue("csrdm", StringUtils.join(csrdms)));// 抄送人代码
		params.add(new NameValue("title", title));// 邮件标题
		params.add(new NameValue("content", content));// 邮件内容
		// type is passed through unchanged; this class does not check its value.
		params.add(new NameValue("type", type));// 发送邮件类型
		params.add(new NameValue("sign",UserInfo.getInstance().getSign()));//校验码

		startAsync("http://service.oa.com/", "sendMail", url, params);
	
	}

	@Override
	public void parseResult(String response, boolean isTimeout) {
		
		if(!isTimeout && response != null){
			try {
				ResponseStatus status = ResponseParser.parse(response);
				if(status.isSuccess()){
					callback.onSendSuccess();
				}else{
					callback.onSendError(status.getMessage());
				}
			} catch (DocumentException e) {
				// Malformed XML is reported through onSendError with a message built from the raw
				// response.
				ErrorHelper.logDocumentException(e, this);
				callback.onSendError(ErrorHelper.getErrorMessage(response, isTimeout));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}else{
			String msg = ErrorHelper.getErrorMessage(response, isTimeout);
			callback.onSendError(msg);
		}
	}
	
}
