/*
 * Fetches one meeting's detail over SOAP and keeps the raw reply as a per-account cache file named
 * after the meeting id. The constructor first parses any non-empty cached copy and hands it to the
 * callback. It then starts the asynchronous request. Each reply that parses is delivered through
 * the same parseResult path and then written back to the cache, so a later open can show data
 * before the network answers.
 */
package com.belsario.meeting.business.meeting.conn;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.meeting.business.meeting.callback.DetailCallback;
import com.belsario.meeting.business.meeting.model.MeetingDetail;
import com.belsario.meeting.business.meeting.parser.DetailParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 获得会议详细内容网络连接
 * 
 */
public class DetailConn extends SoapRequest {

    private DetailCallback callback;
    private Context context;
    /**
     * The meeting id, used as the cache file name.
     */
    private String fileName;

    /**
     * 获得会议详细内容网络连接
     * 
     * @param context	上下文
     * @param id		会议编号
     * @param callback	回调接口
     * @param url		访问地址
     */
    public DetailConn(Context context, String id, DetailCallback callback,
	    String url) {
	this.callback = callback;
	this.context = context;
	// The cache directory is built per account as cache root + account + "/meeting/", so users on
	// the same device do not share cached details.
	String path = AppUtils.getCacheRoot(context) + UserInfo.init(context).getAccount() + "/" + "meeting/";
	this.fileName = id;
	// The cached copy is parsed synchronously, before the request starts, so its result reaches
	// the callback before any server reply.
	if (AppUtils.fileExists(path, fileName)) {
	    String result = AppUtils.readFile(path, fileName);
	    if (result != null && !"".equals(result)) {
		parseResult(result, false);
	    }
	}
	request(id, url);
    }

    /**
     * 访问网络
     * @param id  会议编号
     * @param url 访问地址
     */
    private void request(String id, String url) {
	List nvs = new ArrayList();
	nvs.add(new NameValue("yhm", UserInfo.init(context).getAccount()));
	nvs.add(new NameValue("id", id));
	nvs.add(new NameValue("sign", UserInfo.init(context).getSign()));
	startAsync("http://service.oa.example/", "getConferenceInfo", url, nvs);
    }

    @Override
    public void parseResult(String result, boolean isNetworkError) {
	// A network error or a null reply goes to onDetailError. Only a non-null reply without a
	// network error is parsed.
	if (!isNetworkError && result != null) {
		try {
			MeetingDetail obj = DetailParser.parseDetail(result);
			// The callback runs before the cache write, so a failure while writing is only logged
			// and does not undo the delivered result.
			callback.onResult(obj);
			String path = AppUtils.getCacheRoot(context) + UserInfo.init(context).getAccount() + "/"
			+ "meeting/";
			// The old file is deleted and then rewritten with the text just parsed. This also
			// happens when the text came from the cache itself.
			if (AppUtils.fileExists(path, fileName)) {
				if (AppUtils.readFile(path, fileName) != null) {
				    AppUtils.deleteFile(path, fileName);
				}
			}
			AppUtils.writeFile(path, fileName, result);
		} catch (DocumentException e) {
			ErrorHelper.logDocumentException(e, this);
		} catch (Exception e) {
			ErrorHelper.logException(e, this);
		}
	} else {
	    callback.onDetailError(ErrorHelper.getErrorMessage(result, isNetworkError));
	}
    }

}
