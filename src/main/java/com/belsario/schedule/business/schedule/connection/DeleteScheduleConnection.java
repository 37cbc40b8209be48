/*
 * Sends a deleteSchedule request for one or more schedule ids and reports the outcome through a
 * DeleteScheduleCallback. The constructor stores the callback, builds the yhm, id and sign
 * parameters from UserInfo and the given ids, and starts the call through the inherited
 * startAsync. parseResult then reads the response with ResultParser and calls onDeleteSuccess or
 * onDeleteError.
 */
package com.belsario.schedule.business.schedule.connection;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.ResponseStatus;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.StringUtils;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.schedule.business.schedule.listener.DeleteScheduleCallback;
import com.belsario.schedule.business.schedule.parser.ResultParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class DeleteScheduleConnection extends SoapRequest {
	/**
	 * Assigned before the request is started, so parseResult has a callback to report to.
	 */
	private DeleteScheduleCallback listener = null;
	
	public DeleteScheduleConnection(Context context, String[] ids, DeleteScheduleCallback listener, String url) {
		this.listener = listener;
		List keyValues = new ArrayList();
		keyValues.add(new NameValue("yhm", UserInfo.init(context).getAccount()));
		// All ids travel in a single id parameter, joined by StringUtils.join.
		keyValues.add(new NameValue("id", StringUtils.join(ids)));
		keyValues.add(new NameValue("sign", UserInfo.init(context).getSign()));
		startAsync("http://ws.schedule.example/", "deleteSchedule", url, keyValues);
	}

	@Override
	public void parseResult(String response, boolean isError) {
		if(!isError && response != null) {
			try {
				ResponseStatus rs = ResultParser.parseResult(response);
				if(rs.isSuccess()) {
					listener.onDeleteSuccess();
				} else {
					listener.onDeleteError(rs.getMessage());
				}
			} catch(DocumentException e) {
				ErrorHelper.logException(e, this);
				// isError is false in this branch, so the message is built from a response that
				// did not parse as XML.
				listener.onDeleteError(ErrorHelper.getErrorMessage(response, isError));
			} catch(Exception e) {
				ErrorHelper.logException(e, this);
			}
		} else {
			listener.onDeleteError(ErrorHelper.getErrorMessage(response, isError));
		}
	}
}
