/*
 * Loads one schedule by id, preferring a cached response on disk over a getScheduleInfo request.
 * The constructor looks for a file named by the schedule id under the account's shcedule/ cache
 * folder. A non-empty file goes straight to parseResult; otherwise fetchSchedule starts the
 * request. parseResult builds a ScheduleItem with ScheduleItemParser, passes it to the callback
 * and then rewrites the cache file with the response, so a cache hit writes the same text back.
 */
package com.belsario.schedule.business.schedule.connection;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.schedule.business.schedule.listener.ScheduleInfoCallback;
import com.belsario.schedule.business.schedule.model.ScheduleItem;
import com.belsario.schedule.business.schedule.parser.ScheduleItemParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class ScheduleInfoConnection extends SoapRequest {
	private ScheduleInfoCallback listener = null;
	private String scheduleId = null;
	private Context context = null;
	
	public ScheduleInfoConnection(Context context, String scheduleId, ScheduleInfoCallback listener, String url) {
		// listener, context and scheduleId must be set before the cache check, because parseResult
		// and fetchSchedule read them and may run from inside this constructor.
		this.listener = listener;
		this.context = context;
		this.scheduleId = scheduleId;		
		String filePath = AppUtils.getCacheRoot(context) + UserInfo.getInstance().getAccount() + "/" + "shcedule/";
		
		// a cached response is used instead of a request
		if(AppUtils.fileExists(filePath, scheduleId)) {
			String cacheResponse = AppUtils.readFile(filePath, scheduleId);
			// A file that exists but reads back null or empty counts as a miss.
			if(cacheResponse == null || "".equals(cacheResponse)) {
				fetchSchedule(url);
			} else {
				parseResult(cacheResponse, false);
			}
		} else {
			fetchSchedule(url);
		}
	}
	
	private void fetchSchedule(String url) {
		List keyValues = new ArrayList();
		keyValues.add(new NameValue("yhm", UserInfo.init(context).getAccount()));
		keyValues.add(new NameValue("id", scheduleId));
		keyValues.add(new NameValue("sign", UserInfo.init(context).getSign()));
		startAsync("http://ws.schedule.example/", "getScheduleInfo", url, keyValues);
	}

	@Override
	public void parseResult(String response, boolean isError) {
		DebugLog.log("dev", "ScheduleInfoConn response=" + response);
		if(!isError && response != null) {
			String filePath = AppUtils.getCacheRoot(context) + UserInfo.getInstance().getAccount() + "/" + "shcedule/";
			try {
				ScheduleItem item = ScheduleItemParser.parseScheduleItem(response);
				listener.onResult(item);
				// The callback is notified before the cache is touched; a readable old file is
				// deleted first and the new response written under the same id.
				if(AppUtils.fileExists(filePath, scheduleId)) {
					String cacheResponse = AppUtils.readFile(filePath, scheduleId);
					if(cacheResponse != null) {
						AppUtils.deleteFile(filePath, scheduleId);
					}					
				}
				AppUtils.writeFile(filePath, scheduleId, response);
			} catch(DocumentException e) {
				ErrorHelper.logException(e, this);
				DebugLog.log("dev", "ScheduleInfoConn DocumentException=" + e.getMessage());
				// Removing the file means the next connection for this id finds no cache and sends
				// a request instead of reusing XML that failed to parse.
				if(AppUtils.fileExists(filePath, scheduleId)) {
					AppUtils.deleteFile(filePath, scheduleId);
				}
				listener.onScheduleInfoError(ErrorHelper.getErrorMessage(response, true));
			} catch(Exception e) {
				ErrorHelper.logException(e, this);
				DebugLog.log("dev", "ScheduleInfoConn Exception=" + e.getMessage());
			}
		} else {
			listener.onScheduleInfoError(ErrorHelper.getErrorMessage(response, isError));
		}
	}
}
