/*
 * Fetches one page of the meeting list over SOAP. For type 1 and type 2 lists it caches the first
 * page per account. When isBack is set and page 1 is asked for, the constructor parses the cached
 * first page and delivers it, marked as cached, before it starts the network request. Server
 * replies pass through parseResult, which marks them as not cached, delivers them, and refreshes
 * the cache file when the reply is page 1 with a positive sum.
 */
package com.belsario.meeting.business.meeting.conn;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.meeting.business.meeting.callback.ListCallback;
import com.belsario.meeting.business.meeting.model.MeetingList;
import com.belsario.meeting.business.meeting.parser.ListParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 获得会议列表网络连接
 *
 */
public class ListConn extends SoapRequest {

	private ListCallback callback;
	private Context context;
	/**
	 * Chooses the cache file: 1 uses "myMeeting/" and 2 uses "allMeeting/". Any other value is
	 * neither read from nor written to the cache.
	 */
	private int type;
	/**
	 * True only while the constructor parses cached text. parseResult uses it to tag the list and
	 * to hold back error callbacks.
	 */
	private boolean cached;

	/**
	 * 获得会议列表网络连接
	 * @param context	上下文
	 * @param type		会议类型
	 * @param page		页码
	 * @param size		每页总个数
	 * @param callback  回调接口
	 * @param url		访问地址
	 * @param isBack  	是否读取缓存
	 */
	public ListConn(Context context, int type, int page, int size,
			ListCallback callback, String url,boolean isBack) {
		this.callback = callback;
		this.context = context;
		this.type = type;
		// The cache holds only the first page, so other pages always wait for the network.
		if (isBack && page == 1) {
			String path = AppUtils.getCacheRoot(context)
					+ UserInfo.init(context).getAccount() + "/" + "meeting/";
			String result = null;
			switch (type) {
			case 1: // 我的会议
				if (AppUtils.fileExists(path,
						"myMeeting/")) {
					result = AppUtils.readFile(path,
							"myMeeting/");

				}
				break;
			case 2: // 所有会议
				if (AppUtils.fileExists(path,
						"allMeeting/")) {
					result = AppUtils.readFile(path,
							"allMeeting/");

				}
				break;
			default:
				break;
			}
			if (result != null && !"".equals(result)) {
				// The flag is set around the synchronous parse and then cleared, so only the
				// cached delivery is tagged. The asynchronous reply that comes later sees false.
				this.cached = true;
				parseResult(result, false);
				this.cached = false;
			}
		}
		request(type, page, size, url);
	}

	/**
	 * 访问网络
	 * @param type 	会议类型
	 * @param page 	页码
	 * @param size 	每页总个数
	 * @param url  	访问地址
	 */
	private void request(int type, int page, int size, String url) {
		// Request parameters: account, list type, page number as "start", page size, and the
		// user's sign.
		List nvs = new ArrayList();
		nvs.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));
		nvs.add(new NameValue("type", String.valueOf(type)));
		nvs.add(new NameValue("start", String.valueOf(page)));
		nvs.add(new NameValue("size", String.valueOf(size)));
		nvs.add(new NameValue("sign", UserInfo.getInstance().getSign()));
		startAsync("http://service.oa.example/", "getNewConferenceList", url, nvs);
	}

	@Override
	public void parseResult(String result, boolean isNetworkError) {
		DebugLog.log("MeetingListConn", "response = " + result);
		if (!isNetworkError && result != null) {
			try {
				MeetingList list = ListParser.parseList(result);
				if (cached) {
					list.setCached(true);
				} else {
					list.setCached(false);
				}
				callback.onList(list);

				// The cache is refreshed only from a first page that holds entries. An empty or
				// later page leaves the stored copy as it was.
				if (list.getPage() == 1 && list.getSum() > 0) {
					String path = AppUtils.getCacheRoot(context)
							+ UserInfo.init(context).getAccount() + "/" + "meeting/";
					switch (type) {
					case 1: // 我的会议
						if (AppUtils.fileExists(path,
								"myMeeting/")) {
							if (AppUtils.readFile(path,
									"myMeeting/") != null) {
								AppUtils.deleteFile(path,
										"myMeeting/");
							}
						}
						AppUtils.writeFile(path, "myMeeting/",
								result);
						break;
					case 2: // 所有会议
						if (AppUtils.fileExists(path,
								"allMeeting/")) {
							if (AppUtils.readFile(path,
									"allMeeting/") != null) {
								AppUtils.deleteFile(path,
										"allMeeting/");
							}
						}
						AppUtils.writeFile(path, "allMeeting/",
								result);
						break;
					default:
						break;
					}
				}
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				// Unreadable cached text fails silently, so the later network reply can still
				// succeed. A malformed server reply is reported to the callback.
				if (!cached) callback.onListError(ErrorHelper.getErrorMessage(result, isNetworkError));
			} catch (Exception e) {
				// Any other exception, including one raised by the callback or by file writes, is
				// only logged.
				ErrorHelper.logException(e, this);
			}
		} else {
			callback.onListError(ErrorHelper
					.getErrorMessage(result, isNetworkError));
		}
	}

}
