package com.belsario.business.mh.homepage.service.impl;

import android.content.Context;
import android.util.Log;

import com.belsario.business.mh.homepage.parser.NewsInfoParser;
import com.belsario.business.mh.homepage.service.NewsInfoCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 新闻信息网络访问类新闻内容访问
 */
public class NewsInfoTask extends SoapRequest {

	// 回调接口
	private NewsInfoCallback callback;
	private String newsId;
	private Context context; // 上下文,初始化文件存储

	/**
	 * id 新闻id
	 */
	public NewsInfoTask(Context context, String id, NewsInfoCallback callback,String urlStr) {
		this.callback = callback;
		this.context = context;
		this.newsId = id;
		String dir = AppUtils.getCacheRoot(context)
				+ UserInfo.getInstance().getAccount() + "/" + "news/";
		// 从缓存中读取新闻内容
		if (AppUtils.fileExists(dir, id)) {
			String content = AppUtils.readFile(dir,id);
			if (content == null || "".equals(content))
			{
				requestNewsInfo(id,urlStr);
			} else{
				parseResult(content, false);
			}
		} else { // 缓存中没有
			requestNewsInfo(id,urlStr);
		}
	}

	private void requestNewsInfo(String id,String urlStr) {
		List<NameValue> parameters = new ArrayList<NameValue>();
		parameters.add(new NameValue("id", id));
		startAsync("http://service.news.portal.example/", "getNewsInfo", urlStr, parameters);
	}

	@Override
	public void parseResult(String xml, boolean fromCache) {
		Log.e("NewsInfoConn", "response =" + xml);
		if (!fromCache && xml != null) {
			String dir = AppUtils.getCacheRoot(context)
					+ UserInfo.getInstance().getAccount() + "/"
					+ "news/";
			try {
				callback.onResult(NewsInfoParser.parse(xml));
				// 将内容存入缓存
				if (AppUtils.fileExists(dir, newsId)) {
					String oldContent =  AppUtils.readFile(dir,this.newsId);
					if (oldContent != null) { // 如果以存在,则删除
						AppUtils.deleteFile(dir, newsId);
					}
				}
				AppUtils.writeFile(dir, newsId, xml); // 将新闻内容存入缓存
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				// 内容无法解析,删除缓存以便下次重新请求
				if (AppUtils.fileExists(dir, newsId)) {
					AppUtils.deleteFile(dir, newsId);
				}
				callback.onNewsInfoError(ErrorHelper.getErrorMessage(xml, fromCache));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		} else {
			callback.onNewsInfoError(ErrorHelper.getErrorMessage(xml, fromCache));
		}
	}
}
