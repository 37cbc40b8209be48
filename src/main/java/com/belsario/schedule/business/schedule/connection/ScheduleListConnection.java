/*
 * Fetches one page of a user's schedule list over SOAP and hands it to a ScheduleListCallback,
 * optionally showing a cached first page first. When cache is set and page is 1, the constructor
 * reads a per-account cache file and runs it through parseResult with fromCache raised, then
 * starts the asynchronous request. parseResult later handles the live reply, marks where the
 * result came from and rewrites the cache for page 1. Failed requests, null replies and parse
 * failures all go to onScheduleListError.
 */
package com.belsario.schedule.business.schedule.connection;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.schedule.business.schedule.listener.ScheduleListCallback;
import com.belsario.schedule.business.schedule.model.ScheduleList;
import com.belsario.schedule.business.schedule.parser.ScheduleListParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class ScheduleListConnection extends SoapRequest {
	private ScheduleListCallback listener = null;
	private int page = 1;
	private String userId = "";
	private boolean fromCache = false;
	private Context context = null;
	
	public ScheduleListConnection(Context context, 
						String userId, 
						int page,
						int size,
						ScheduleListCallback listener,
						String url,
						boolean cache) {
		this.listener = listener;
		this.context = context;
		this.userId = userId;
		this.page = page;
		// the first page is shown from cache before the request completes
		if(cache && page == 1) {
			// The path is the cache root, then the current account, then a fixed folder; the file
			// name is the requested user id plus a fixed suffix. It must match the path
			// parseResult writes to.
			String filePath = AppUtils.getCacheRoot(context) + UserInfo.getInstance().getAccount() + "/" + "shcedule/";
			String fileName = this.userId + "shceduleList";
			if(AppUtils.fileExists(filePath, fileName)) {
				String cacheResponse = AppUtils.readFile(filePath, fileName);
				if(cacheResponse != null && !"".equals(cacheResponse)) {
					// fromCache is raised only around this synchronous call, so parseResult tags
					// the result as cached and skips rewriting the file; it is cleared again
					// before the live request starts.
					fromCache = true;
					parseResult(cacheResponse, false);
					fromCache = false;
				}
			}
		}
        // Runs after any cached delivery, so the listener may receive the list twice: first from
        // the cache, then live.
        requestList(userId, page, size, url);
	}
	
	private void requestList(String userId, int page, int size, String url) {
		List keyValues = new ArrayList();
		keyValues.add(new NameValue("yhm", UserInfo.init(context).getAccount()));
		keyValues.add(new NameValue("yhid", userId));
		keyValues.add(new NameValue("start", page + ""));
		keyValues.add(new NameValue("size", size + ""));
		keyValues.add(new NameValue("sign", UserInfo.init(context).getSign()));
		// The namespace and method name select the remote operation; the reply arrives later in
		// parseResult.
		startAsync("http://ws.schedule.example/", "getScheduleList", url, keyValues);
	}

	protected void notifyError(String errorMsg) {
		listener.onScheduleListError(errorMsg);
	}

	@Override	
	public void parseResult(String response, boolean isError) {
		DebugLog.log("ScheduleListConn", "response = " + response);
		if(!isError && response != null) {
			try {
				ScheduleList ml = ScheduleListParser.parseScheduleList(response);
				if(fromCache) {
					ml.setFromCache(true);
				} else {
					ml.setFromCache(false);
				}
				listener.onScheduleListLoaded(ml);
				// Only a live first page is stored; later pages and cached replays leave the file
				// untouched.
				if(!fromCache && page == 1) {
					String filePath = AppUtils.getCacheRoot(context) + UserInfo.getInstance().getAccount() + "/" + "shcedule/";
					String fileName = this.userId + "shceduleList";
					// If an old file can be read, it is deleted before the new response is
					// written.
					if(AppUtils.fileExists(filePath, fileName)) {
						String cacheResponse = AppUtils.readFile(filePath, fileName);
						if(cacheResponse != null) {
							AppUtils.deleteFile(filePath, fileName);
						}
					}
					AppUtils.writeFile(filePath, fileName, response);
				}
			} catch(DocumentException e) {
				e.printStackTrace();
				notifyError(e.getMessage());
			} catch(Exception e) {
				e.printStackTrace();
				notifyError(e.getMessage());
			}
		} else {
			// ErrorHelper turns a failed request or a null response into the message.
			notifyError(ErrorHelper.getErrorMessage(response, isError));
		}
	}
}
