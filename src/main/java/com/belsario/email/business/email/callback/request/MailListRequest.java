/*
 * Fetches one page of the inbox, drafts or sent list from the OA SOAP service and, for a first
 * page, keeps the raw reply as a local cache file per list. The constructor sends the account,
 * list type, start record, page size and sign and starts the asynchronous call. parseResult parses
 * the reply into an EmailPage, stamps it with the start index this request asked for and hands it
 * to a MailListCallback, then rewrites the inbox, drafts or send cache file chosen by the page's
 * type.
 */
package com.belsario.email.business.email.callback.request;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.email.business.email.callback.MailListCallback;
import com.belsario.email.business.email.model.EmailPage;
import com.belsario.email.business.email.parser.EmailXmlParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class MailListRequest extends SoapRequest {
	private MailListCallback callback;
	/**
	 * Remembered so parseResult can stamp the page with the requested offset and decide whether
	 * the reply is cached.
	 */
	private int startIndex;
	private Context context;
	public MailListRequest(Context context,int type,int startIndex, int size,
			MailListCallback callback, String url) {
		
		
		this.context = context;
		
		this.callback = callback;
		this.startIndex = startIndex;
		List params = new ArrayList();
		params.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));// 用户名
		// The int arguments are turned into strings by appending an empty string before being
		// sent.
		params.add(new NameValue("type", type+""));// 返回数据的Email类型（1：收件箱
													// 2：草稿箱3：发件箱）
		params.add(new NameValue("start", startIndex+""));// 起始记录数
		params.add(new NameValue("size", size+""));//  每页记录数
		params.add(new NameValue("sign",UserInfo.getInstance().getSign()));//校验码

		startAsync("http://service.oa.com/", "getMailListByType", url, params);
		
		DebugLog.log("111yhm", UserInfo.getInstance().getAccount());
		DebugLog.log("type", type+"");
		DebugLog.log("start", startIndex+"");
		DebugLog.log("size", size+"");
		DebugLog.log("NAMESPACE_OA", "http://service.oa.com/");
		DebugLog.log("FUN_EMAIL_GETMAILLISTBYTYPE", "getMailListByType");
	}

	@Override
	public void parseResult(String response, boolean isTimeout) {
		
		DebugLog.log("EmailListConn", "response = " + response);
		if(!isTimeout && response != null) {
			// Records that the caller already has the page, so a failure later while caching does
			// not also send an error.
			boolean loaded = false;
			try {
				EmailPage emailpage = EmailXmlParser.parse(response);
				emailpage.setStartIndex(startIndex);

				DebugLog.log("*****EmailListConn******", "isCacheData = " + emailpage.isFromCache());
				callback.onMailListLoaded(emailpage);
				loaded = true;
				
				// 如果请求是刷新
				if (emailpage.getStartIndex() <= 1) {
					// 缓存目录
					String cacheDir = AppUtils.getCacheRoot(context)
							+ UserInfo.getInstance().getAccount() + "/"
							+ "email/";

					// 按邮件类型缓存数据
					if (EmailXmlParser.parse(response).getType() == 1) {
						// Caching runs only when the start index is 1 or less, so a call with
						// start 1 and type 1 replaces the inbox file, while a call with start 21
						// leaves every cache file alone.
						if (AppUtils.fileExists(cacheDir, "inbox")) {
							if (!AppUtils.readFile(cacheDir, "inbox").equals("")) {
								AppUtils.deleteFile(cacheDir,"inbox");
							}
						}
						
						AppUtils.writeFile(cacheDir, "inbox", response);
						
					} else if(EmailXmlParser.parse(response).getType() == 2){
						// Type 2 replies are cached under drafts with the same delete-then-write
						// steps.
						if (AppUtils.fileExists(cacheDir, "drafts")) {
							if (!AppUtils.readFile(cacheDir, "drafts").equals("")) {
								AppUtils.deleteFile(cacheDir,"drafts");
							}
						}
						AppUtils.writeFile(cacheDir, "drafts", response);
						
					} else if (EmailXmlParser.parse(response).getType() == 3){
						// Type 3 replies are cached under send; a page of any other type is
						// delivered but not cached.
						if (AppUtils.fileExists(cacheDir, "send")) {
							if (!AppUtils.readFile(cacheDir, "send").equals("")) {
								AppUtils.deleteFile(cacheDir,"send");
							}
						}
						AppUtils.writeFile(cacheDir, "send", response);
					}	
					
				}
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e,this);
				if (!loaded) {
					callback.onMailListError(ErrorHelper.getErrorMessage(response, isTimeout));
				}
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
				if (!loaded) {
					callback.onMailListError(ErrorHelper.getErrorMessage(response, isTimeout));
				}
			}
		} else {
			// Timeout or null response: no page was delivered, so the error always goes to the
			// caller here.
			String msg = ErrorHelper.getErrorMessage(response, isTimeout);
			callback.onMailListError(msg);
		}
		
	}

}
