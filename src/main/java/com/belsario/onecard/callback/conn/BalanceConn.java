/*
 * Requests the signed-in account's card balance from a SOAP service and reports it to a
 * BalanceListener. One shared instance serves all callers. getInstance starts requestBalance only
 * while the instance is idle, and startAsync sends the getyktye call with the username and key
 * parameters. parseResult clears the busy flag, then passes either an error message or the parsed
 * CardInfo to the listener.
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
import com.belsario.onecard.callback.BalanceListener;
import com.belsario.onecard.parser.CardInfoParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 获取一卡通余额请求
 * 
 */
public class BalanceConn extends SoapRequest {

	private static BalanceConn instance = null;
	private BalanceListener listener = null;
	private Context context = null;
	private boolean idle = true;

	public static BalanceConn getInstance(Context context, BalanceListener listener) {
		if (null == instance) {
			instance = new BalanceConn();
		}
		// While a request is outstanding, the call just returns the shared instance, keeping the
		// first caller's context and listener and sending nothing new.
		if (instance.idle) {
			instance.context = context;
			instance.listener = listener;
			instance.idle = false;
			instance.requestBalance();
		}
		return instance;
	}

	private void requestBalance() {
		List<NameValue> params = new ArrayList<NameValue>();
		params.clear();
		String account = UserInfo.init(context).getAccount();
		NameValue nv = new NameValue("username", account);
		params.add(nv);
		nv = new NameValue("strKey", AppConfig.getInstance().getMessage());
		params.add(nv);
		String endpoint = AppUtils.getServerUrl(context) + "/zfmobile_port/webservice/sjzx/YktXMLService";
		DebugLog.log("", "endpoint = " + endpoint);
		startAsync("http://imp.service.ykt.sjzx.com/", "getyktye", endpoint, params);
	}
	
	@Override
	public void parseResult(String result, boolean continueInvoke) {
		DebugLog.log("OneCardBalanceConn", "response = "+result);
		// The flag is cleared before any callback runs, so a listener may start the next request
		// from inside it.
		idle = true;
		if (continueInvoke || (null == result)) {
			listener.showBalanceError(ErrorHelper.getErrorMessage(result, continueInvoke));
		} else {
			try {
				listener.onResult(CardInfoParser.parseCardInfo(result));
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				listener.showBalanceError(ErrorHelper.getErrorMessage(result, continueInvoke));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}
	}
}
