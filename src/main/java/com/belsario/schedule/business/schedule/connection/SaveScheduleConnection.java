/*
 * Sends an addSchedule request with a status, date, start time, end time and content, and reports
 * the result through a SaveScheduleCallback. The constructor stores the callback, collects the
 * parameters with the account and sign from UserInfo, and starts the call through the inherited
 * startAsync. parseResult logs the raw response, reads code and message with ResultParser, and
 * calls onSaveSuccess or onSaveError.
 */
package com.belsario.schedule.business.schedule.connection;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.ResponseStatus;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.schedule.business.schedule.listener.SaveScheduleCallback;
import com.belsario.schedule.business.schedule.parser.ResultParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class SaveScheduleConnection extends SoapRequest {
	private SaveScheduleCallback listener = null;
	
	
	
	public SaveScheduleConnection(Context context, String status, String date, String starttime, String endtime, String content, SaveScheduleCallback listener, String url) {
		this.listener = listener;
		List keyValues = new ArrayList();
		keyValues.add(new NameValue("yhm", UserInfo.init(context).getAccount()));
		// The caller's strings are sent as given in this order, with the status under the key zt.
		keyValues.add(new NameValue("zt", status));
		keyValues.add(new NameValue("date", date));
		keyValues.add(new NameValue("starttime", starttime));
		keyValues.add(new NameValue("endtime", endtime));
		keyValues.add(new NameValue("content", content));
		keyValues.add(new NameValue("sign", UserInfo.init(context).getSign()));
		startAsync("http://ws.schedule.example/", "addSchedule", url, keyValues);
	}

	@Override
	public void parseResult(String response, boolean isError) {
		DebugLog.log("dev", "SaveScheduleConnn response=" + response);
		// A null response or a set error flag skips parsing and goes straight to onSaveError.
		if(!isError && response != null) {
			try {
				ResponseStatus rs = ResultParser.parseResult(response);
				if(rs.isSuccess()) {
					listener.onSaveSuccess();
				} else {
					listener.onSaveError(rs.getMessage());
				}
			} catch(DocumentException e) {
				ErrorHelper.logException(e, this);
				// isError is false in this branch, so the message is built from the unparsable
				// response and a false flag.
				listener.onSaveError(ErrorHelper.getErrorMessage(response, isError));
				DebugLog.log("dev", "SaveScheduleConnn DocumentException=" + e.getMessage());
			} catch(Exception e) {
				ErrorHelper.logException(e, this);
				DebugLog.log("dev", "SaveScheduleConnn Exception=" + e.getMessage());
			}
		} else {
			listener.onSaveError(ErrorHelper.getErrorMessage(response, isError));
		}
	}
}
