/*
 * Loads one notice's details over SOAP and reports them through a NoticeDetailListener, answering
 * first from a per-account cache file when one exists. The constructor derives the cache file name
 * from the notice id, runs any cached text through parseResult, then starts the asynchronous
 * request. parseResult overrides the SoapRequest hook and uses the same type value as request to
 * pick the parser. A successful parse replaces the cache file with the raw text.
 */
package com.belsario.notice.business.notice.callback.connection;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.notice.business.notice.callback.NoticeDetailListener;
import com.belsario.notice.business.notice.model.Notice;
import com.belsario.notice.business.notice.parser.NoticeParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class NoticeDetailConn extends SoapRequest {
	private NoticeDetailListener listener;
	private Context context;
	private int type;
	private String cacheName;

	public NoticeDetailConn(Context context, String noticeId,
			NoticeDetailListener listener, int type, String method) {
		this.listener = listener;
		this.type = type;
		this.context = context;
		// Spaces and colons become hyphens so the id can serve as a file name, e.g. "a b:c"
		// becomes "a-b-c".
		cacheName = noticeId.replaceAll(" ", "-").replaceAll(":", "-");

		String cacheFilePath = AppUtils.getCacheRoot(context)
				+ UserInfo.init(context).getAccount() + "/" + "notice" + "/";
		// A cached copy is parsed before the network call, so the listener may get onResult twice:
		// once from the cache and once from the fresh response.
		if (AppUtils.fileExists(cacheFilePath, cacheName)) {
			String result = AppUtils.readFile(cacheFilePath, cacheName);
			if (result != null && !"".equals(result)) {
				parseResult(result, false);
			}
		}
		request(type, noticeId, method);
	}

	/**
	 * request web service
	 * 
	 * @param type
	 *            service type
	 * @param id
	 *            notice id
	 * @param methodName
	 */
	private void request(int type, String id, String methodName) {
		List properties;
		// Type 1 sends the account, the notice id and the stored sign. Type 2 sends the notice id,
		// a zero count and a signature built from the id. Any other type sends nothing.
		switch (type) {
		case 1: // 综合服务
			properties = new ArrayList();
			properties.add(new NameValue("yhm", UserInfo.getInstance()
					.getAccount()));
			properties.add(new NameValue("id", id + ""));
			properties.add(new NameValue("sign", UserInfo.getInstance()
					.getSign()));
			startAsync("http://service.oa.com/", "getNoticeInfo", methodName,
					properties);
			break;
		case 2: // 教务服务
			properties = new ArrayList();
			properties.add(new NameValue("noticeId", id + ""));
			properties.add(new NameValue("count", "0"));
			properties.add(new NameValue("strKey", UserInfo.init(context)
					.buildSignature(id)));
			startAsync("http://service.jw.com/", "PostInfoSearch", methodName,
					properties);
			break;
		}
	}

	/**
	 * Parse result of request
	 * 
	 * @param result
	 *            the result of request
	 * @param isFail
	 */
	@Override
	public void parseResult(String result, boolean isFail) {
		DebugLog.log("Result", "response=" + result);
		if (isFail || result == null) {
			listener.onDetailError(ErrorHelper.getErrorMessage(result, isFail));
		} else {
			try {
				Notice notice = null;
				// Type 3 and unknown types leave notice null, and onResult is still called with
				// null.
				switch (type) {
				case 1:
					// 综合服务
					notice = NoticeParser.parseNotice(result);
					break;
				case 2:
					// 教务服务
					notice = NoticeParser.parseRow(result);
					break;
				case 3:
					break;
				}
				// The listener is called inside the try, so an exception it throws comes back to
				// it through onDetailError.
				listener.onResult(notice);
				// 缓存处理
				String cacheFilePath = AppUtils.getCacheRoot(context) + UserInfo.init(context).getAccount()
						+ "/" + "notice" + "/";
				// Any existing file is deleted before writing, so a reply replayed from the cache
				// is written back unchanged.
				if (AppUtils.fileExists(cacheFilePath, cacheName)
						&& AppUtils.readFile(cacheFilePath, cacheName) != null) {
					AppUtils.deleteFile(cacheFilePath, cacheName);
				}
				AppUtils.writeFile(cacheFilePath, cacheName, result);
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				listener.onDetailError(ErrorHelper.getErrorMessage(result, isFail));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
				// Non-XML failures pass null rather than the response text to ErrorHelper.
				listener.onDetailError(ErrorHelper.getErrorMessage(null, isFail));
			}
		}
	}
}
