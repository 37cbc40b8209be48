/*
 * Makes the same new-mail-count SOAP request as the callback variant, but reports to a
 * ResponseListener and passes both construction and each raw reply through DebugLog. The
 * constructor stores the listener, builds the yhm and sign parameters and starts the asynchronous
 * call. parseResult sends timeouts, null replies and parse or listener failures to onError, and
 * sends parsed responses to onResponse.
 */
package com.belsario.core.callback.mail;

import com.belsario.core.model.NameValue;
import com.belsario.core.callback.ResponseListener;
import com.belsario.core.parser.ResponseParser;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 新邮件数量请求操作
 */
public class LoggingGetNewMailCountRequest extends SoapRequest {

	private ResponseListener callback;

	public LoggingGetNewMailCountRequest(ResponseListener result, String username, String pwd, String url) {
		DebugLog.log("GetNewMailServiceConn", "GetNewMailServiceConn");
		this.callback = result;
		List<NameValue> row = new ArrayList<NameValue>();
		row.add(new NameValue("yhm", username));
		row.add(new NameValue("sign", pwd));
		startAsync("http://service.oa.com/", "getNewMailCount", url, row);
	}

	@Override
	public void parseResult(String response, boolean timeout) {
		DebugLog.log("GetNewMailServiceConn", response);
		if (timeout || response == null) {
			callback.onError(ErrorHelper.getErrorMessage(response, timeout));
			return;
		}
		try {
			// An exception thrown inside onResponse is caught by the generic handler below, which
			// also reports it through onError.
			callback.onResponse(ResponseParser.parse(response));
		} catch (DocumentException e) {
			ErrorHelper.logDocumentException(e, this);
			callback.onError(ErrorHelper.getErrorMessage(response, timeout));
		} catch (Exception e) {
			ErrorHelper.logException(e, this);
			callback.onError(ErrorHelper.getErrorMessage(response, timeout));
		}
	}
}
