/*
 * Loads one news article's details through a SOAP call and reports the parsed NewsItem to a
 * NewsInfoListener. When caching is on, the constructor first parses any stored copy from a
 * per-account cache directory, so the listener can get a cached result before the network reply.
 * It then starts the request. Every non-error reply goes through parseResult, which rewrites the
 * cache file named by the news id and then parses the XML.
 */
package com.belsario.news.business.news.task;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.news.business.news.listener.NewsInfoListener;
import com.belsario.news.business.news.model.NewsItem;
import com.belsario.news.business.news.parser.NewsInfoParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 新闻详情加载异步任务类
 */
public class NewsInfoTask extends SoapRequest {
    private boolean useCache = false;
	private NewsInfoListener listener;
	private Context context;
	private String newsId;

    /**
     * 异步加载新闻详细信息类
     * @param context 上下文
     * @param newsId 新闻ID
     * @param listener 加载监听器
     * @param url 请求的Url参数
     * @param useCache 是否使用缓存
     */
	public NewsInfoTask(Context context, String newsId,
			NewsInfoListener listener, String url, boolean useCache) {
		// Fields are assigned first because the cached parse below calls parseResult, which reads
		// listener, useCache, context and newsId.
		this.listener = listener;
		this.context = context;
		this.useCache = useCache;
		this.newsId  = newsId;
		
		// The cache path is the cache root plus the account plus "/news/", with the news id as the
		// file name; saveToCache builds the same path.
		String cacheDir = AppUtils.getCacheRoot(context) +
			UserInfo.getInstance().getAccount() + "/" + "news/";
		
		if (useCache) {
			if (AppUtils.fileExists(cacheDir, newsId)) {
				String cache = AppUtils.readFile(cacheDir, newsId);
				
				// An empty or null cache read is skipped. A cache hit goes through parseResult
				// like a network reply, so it is also written back to the cache.
				if (cache != null && !"".equals(cache)) {
					parseResult(cache, false);
				}
			}
		}
		
		fetchNewsInfo(newsId, url);
	}
	
	private void saveToCache(String cache) {
		if (!useCache) {
			return;
		}
		
		String cacheDir = AppUtils.getCacheRoot(context) +
			UserInfo.getInstance().getAccount() + "/" + "news/";
		
		// An existing readable file is deleted before the new reply is written.
		if (AppUtils.fileExists(cacheDir, newsId)) {
			if (AppUtils.readFile(cacheDir, newsId) != null) {
				AppUtils.deleteFile(cacheDir, newsId);
			}
		}
		
		AppUtils.writeFile(cacheDir, newsId, cache);
	}
		/**
		 * 执行执行新闻详情加载方法
		 * @param newsId 新闻Id
		 * @param url 请求的相对路径
		 */
	private void fetchNewsInfo(String newsId, String url) {
		List mapList = new ArrayList();
		mapList.add(new NameValue("id", newsId));
		// Sends getNewsInfo with a single id parameter; the reply arrives later in parseResult.
		startAsync("http://service.news.example/", "getNewsInfo",url, mapList);
	}

	@Override
	public void parseResult(String rst, boolean error) {
		if (error) {
			listener.onInfoError(ErrorHelper.getErrorMessage(rst, error));
		} else if (rst != null) {
			
			saveToCache(rst);
			
			try {
				// If parsing throws, the exception is swallowed and the listener gets neither
				// callback.
				NewsItem ni = NewsInfoParser.parse(rst);
				listener.onResult(ni);
			} catch (DocumentException e) {
				// 解析失败时忽略
			} catch (Exception e) {
				// 解析失败时忽略
			}
		} else {
			// A null result without the error flag is also reported as an error.
			listener.onInfoError(ErrorHelper.getErrorMessage(rst, error));
		}
	}

}
