/*
 * Loads notice lists over SOAP and reports them through a NoticeListListener, backed by the
 * per-account cache files platformNoticeList and educNoticeList. For type 1, the constructor may
 * replay the cached first page through parseResult with fromCache raised, then requests the page.
 * For type 2, it parses the cache itself, delivers it, and sends the cached item count with the
 * request. parseResult parses according to type, sets the type and cache flags, notifies the
 * listener and rewrites the cache.
 */
package com.belsario.notice.business.notice.callback.connection;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.notice.business.notice.callback.NoticeListListener;
import com.belsario.notice.business.notice.model.NoticeList;
import com.belsario.notice.business.notice.parser.NoticeListParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 通知公告列表连接
 * 
 */
public class NoticeListConn extends SoapRequest {
	private NoticeListListener listener;
	private int type;
	/**
	 * True only while the constructor replays the type 1 cache, so parseResult can mark that list
	 * as cached.
	 */
	private boolean fromCache;
	private Context context;

	public NoticeListConn(Context context, int start, int pageSize,
			NoticeListListener listener, int type, String method, boolean isCache) {
		this.context = context;
		this.listener = listener;
		this.type = type;
		switch (type) {
		case 1: // 综合服务
			// The cache is read only when isCache is set and only for the first page (a start of 1
			// or less).
			if (isCache && start <= 1) {
				String cacheFilePath = AppUtils.getCacheRoot(context)
						+ UserInfo.init(context).getAccount()
						+ "/"
						+ "notice/";
				if (AppUtils.fileExists(cacheFilePath, "platformNoticeList")) {
					String temp = AppUtils.readFile(cacheFilePath, "platformNoticeList");
					if (temp != null && !temp.equals("")) {
						fromCache = true;
						parseResult(temp, false);
						fromCache = false;
					}
				}
			}
			List properties = new ArrayList();
			properties.add(new NameValue("yhm", UserInfo.getInstance()
					.getAccount()));
			properties.add(new NameValue("start", start + ""));
			properties.add(new NameValue("size", pageSize + ""));
			properties.add(new NameValue("sign", UserInfo.getInstance()
					.getSign()));
			startAsync("http://service.oa.com/", "getNoticeList", method,
					properties);
			break;
		case 2: // 教务服务
			// Type 2 ignores isCache, start and pageSize, and always reads the cache when it
			// exists.
			int itemCount = 0;
			String accountStr;
			String cacheFilePath = AppUtils.getCacheRoot(context)
					+ UserInfo.init(context).getAccount()
					+ "/"
					+ "notice/";
			if (AppUtils.fileExists(cacheFilePath, "educNoticeList")) {
				String temp = AppUtils.readFile(cacheFilePath, "educNoticeList");
				if (temp != null && !temp.equals("")) {
					try {
						NoticeList listlist = NoticeListParser.parseRowList(temp);
						// The loop leaves itemCount equal to the cached list's size, e.g. 12
						// cached rows send count 12. If parsing throws, the count stays 0.
						for (int i = 0; i < listlist.getSize(); i++) {
							itemCount++;
						}
						listlist.setType(this.type);
						listlist.setFromCache(true);
						listener.onListLoaded(listlist);
					} catch (DocumentException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			List hps = new ArrayList();
			accountStr = UserInfo.init(context).getAccount();
			hps.add(new NameValue("userName", accountStr));
			hps.add(new NameValue("role", UserInfo.init(context).getUserType()));
			hps.add(new NameValue("count", String.valueOf(itemCount)));
			hps.add(new NameValue("strKey", UserInfo.init(context)
					.buildSignature(accountStr)));
			startAsync("http://service.jw.com/", "GetPostList",
					method, hps);
			break;
		}
	}

	/**
	 * Pop error message from request.
	 * 
	 * @param message
	 *            the error message
	 */
	protected void notifyError(String message) {
		listener.onListError(message);
	}

	/**
	 * Parse result of request.
	 * 
	 * @param result
	 *            the result of request
	 * @param isFail
	 */
	@Override
	public void parseResult(String result, boolean isFail) {
		// A failed call or a null body goes straight to onListError with the helper's message.
		if (isFail || result == null) {
			notifyError(ErrorHelper.getErrorMessage(result, isFail));
		} else {
			try {
				String cacheFilePath;
				boolean isExisted;
				NoticeList notices = null;
				switch (type) {
				case 1: // 综合服务
					notices = NoticeListParser.parseNoticeList(result);
					notices.setType(this.type);
					if (fromCache) {
						notices.setFromCache(true);
					} else {
						notices.setFromCache(false);
					}
					listener.onListLoaded(notices);
					// The type 1 response is cached only when the list reports page 2 and holds at
					// least one notice.
					if (notices.getPage() == 2 && notices.getSize() > 0) {
						cacheFilePath = AppUtils.getCacheRoot(context)
								+ UserInfo.init(context).getAccount()
								+ "/"
								+ "notice/";
						if (AppUtils.fileExists(cacheFilePath, "platformNoticeList")) {
							if (AppUtils.readFile(cacheFilePath, "platformNoticeList") != null) {
								AppUtils.deleteFile(cacheFilePath, "platformNoticeList");
							}
						}
						AppUtils.writeFile(cacheFilePath, "platformNoticeList", result);
					}
					break;
				case 2: // 教务服务
					notices = NoticeListParser.parseRowList(result);
					notices.setType(this.type);
					cacheFilePath = AppUtils.getCacheRoot(context)
							+ UserInfo.getInstance().getAccount()
							+ "/"
							+ "notice/";
					isExisted = AppUtils.fileExists(cacheFilePath,
							"educNoticeList");
					// Once a type 2 cache file exists, an empty response is not delivered, so the
					// listener keeps what the cache gave it. Without a cache file, even an empty
					// list is delivered.
					if (isExisted) {
						if (notices.getSize() > 0) {
							listener.onListLoaded(notices);
						}
					} else {
						listener.onListLoaded(notices);
					}
					// Only a non-empty first page replaces the type 2 cache. The old file is
					// deleted first unless it reads back as an empty string.
					if (notices.getPage() <= 1 && notices.getSize() > 0) {
						if (isExisted
								&& !"".equals(AppUtils.readFile(cacheFilePath,
										"educNoticeList"))) {
							AppUtils.deleteFile(cacheFilePath, "educNoticeList");
						}
						AppUtils.writeFile(cacheFilePath, "educNoticeList",
								result);
					}
					break;
				}
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				DebugLog.log("devlog", "NoticeListConn DocumentException" + e.getMessage());
				// e.getMessage() may be null, and it is passed to onListError as is.
				notifyError(e.getMessage());
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
				DebugLog.log("devlog", "NoticeListConn Exception" + e.getMessage());
				notifyError(e.getMessage());
			}
		}
	}
}
