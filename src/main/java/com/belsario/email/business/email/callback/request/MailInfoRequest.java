/*
 * Loads the full details of one email, reading a cached copy from local storage first and asking
 * the OA SOAP service only when no usable copy exists. The cache lives under the app cache root,
 * in an email folder per account, with one file named after the mail id. The constructor either
 * parses the cached XML and calls onMailInfoLoaded directly, or calls sendRequest; parseResult
 * then parses a fresh reply, reports it and rewrites that cache file with the raw response.
 */
package com.belsario.email.business.email.callback.request;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.ResponseStatus;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.ResponseParser;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.email.business.email.callback.MailInfoCallback;
import com.belsario.email.business.email.model.Email;
import com.belsario.email.business.email.parser.MailInfoParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class MailInfoRequest extends SoapRequest {

	private MailInfoCallback callback;
	/**
	 * Kept as a field because sendRequest and parseResult both need it after the constructor has
	 * returned.
	 */
	private String mailId = "";
	
	private Context context;
	
	public MailInfoRequest(Context context, String mailId,
			MailInfoCallback callback,String url) {
		super();
		
		this.context = context;
		this.callback = callback;
		this.mailId = mailId;
		
		// 优先读取缓存的邮件详情，没有缓存时再请求服务器
		String cacheDir = AppUtils.getCacheRoot(context)
				+ UserInfo.getInstance().getAccount() + "/"
				+ "email/";
		if (AppUtils.fileExists(cacheDir, mailId)) {
			String result = AppUtils.readFile(cacheDir, mailId);
			// An empty cache file counts as missing and falls through to a server request.
			if (result != null && !"".equals(result)) {
				try {
						callback.onMailInfoLoaded(MailInfoParser.parse(result));
					
				} catch (DocumentException e) {
					e.printStackTrace();
					// A cached file that cannot be parsed is set aside and the mail is fetched
					// again from the server.
					sendRequest(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				sendRequest(url);
			}
		}else{
			sendRequest(url);
		}
		
	}
	private void sendRequest(String url){

		List params = new ArrayList();
		params.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));// 用户名
		params.add(new NameValue("eid", mailId));// Email的ID
		params.add(new NameValue("sign",UserInfo.getInstance().getSign()));//校验码

		startAsync("http://service.oa.com/", "getMailInfoById", url, params);
	}

	@Override
	public void parseResult(String response, boolean isTimeout) {
		
		if(!isTimeout && response != null){
			try {
				
				// A reply containing a ResultInfo element is treated as a status message rather
				// than mail data, so the server's message is passed on as an error.
				if(response.contains("<ResultInfo>")){
					ResponseStatus status = ResponseParser.parse(response);
					callback.onMailInfoError(status.getMessage());
				}else{
					Email e = MailInfoParser.parse(response);
					callback.onMailInfoLoaded(e);
					
					// 缓存邮件详情
					String cacheDir = AppUtils.getCacheRoot(context)
							+ UserInfo.getInstance().getAccount() + "/"
							+ "email/";
					// 清除之前的缓存
					if (AppUtils.fileExists(cacheDir, mailId)) {
						// The old file is deleted only when it has content; writeFile below then
						// stores the new reply under the same mail id.
						if (!AppUtils.readFile(cacheDir, mailId).equals("")) {
							AppUtils.deleteFile(cacheDir,mailId);
						}
					}
					// 缓存最新的Email数据
					AppUtils.writeFile(cacheDir, mailId, response);
					
				}
				
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				callback.onMailInfoError(ErrorHelper.getErrorMessage(response, isTimeout));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}else{
			String msg = ErrorHelper.getErrorMessage(response, isTimeout);
			callback.onMailInfoError(msg);
		}
	}
	
}
