/*
 * Requests the signed-in account's card consumption records from a SOAP service and reports them
 * to an InfoListener. It follows the same pattern as the balance request: one shared instance and
 * a busy flag that lets getInstance start requestInfo only when idle. startAsync sends the
 * getIcCardConsumeInfo operation with the username and key parameters. parseResult frees the
 * instance, then shows either the parsed record list or an error message.
 */
package com.belsario.onecard.callback.conn;

import android.content.Context;

import com.belsario.core.model.AppConfig;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.onecard.callback.InfoListener;
import com.belsario.onecard.parser.ConsumeInfoParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 消费信息请求
 * 
 */
public class InfoConn extends SoapRequest {

	private static InfoConn instance = null;
	private InfoListener listener = null;
	private Context context = null;
	
	private String extraKeyOne = "2222";
	private String extraKeyTwo = "3333";
	
	private boolean idle = true;

	public static InfoConn getInstance(Context context, InfoListener listener, String extraOne, String extraTwo) {
		if (null == instance) {
			instance = new InfoConn();
		}
		// When busy, the new listener and extra values are dropped, and the listener of the
		// request in flight still receives the result.
		if (instance.idle) {
			instance.context = context;
			instance.listener = listener;
			instance.extraKeyOne = extraOne;
			instance.extraKeyTwo = extraTwo;
			instance.idle = false;
			instance.requestInfo();
		}
		return instance;
	}

	private void requestInfo() {
		List<NameValue> params = new ArrayList<NameValue>();
		params.clear();
		String account = UserInfo.init(context).getAccount();
		NameValue nv = new NameValue("username", account);
		params.add(nv);
		nv = new NameValue("strKey", AppConfig.getInstance().getMessage());
		params.add(nv);

		DebugLog.log("", "username = " + account);

		String endpoint = AppUtils.getServerUrl(context) + "/zfmobile_port/webservice/sjzx/YktXMLService";

		DebugLog.log("", "endpoint = " + endpoint);

		startAsync("http://imp.service.ykt.sjzx.com/", "getIcCardConsumeInfo", endpoint, params);
	}

	@Override
	public void parseResult(String result, boolean continueInvoke) {
		DebugLog.log("OneCardInfoConn", "response = "+result);
		// The flag is reset before the listener runs, so the instance becomes reusable even if
		// parsing throws.
		idle = true;
		if (continueInvoke || (null == result)) {
			listener.showError(ErrorHelper.getErrorMessage(result, continueInvoke));
		} else {
			try {
				listener.showRecords(ConsumeInfoParser.parseConsumeInfos(result));
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				// Both kinds of parse failure report the same message, built from a null result
				// rather than from the raw response.
				listener.showError(ErrorHelper.getErrorMessage(null, false));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
				listener.showError(ErrorHelper.getErrorMessage(null, false));
			}
		}
	}
}
