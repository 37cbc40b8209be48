/*
 * Requests one page of news for a type from the SOAP service and reports it to a NewsPageListener.
 * When the cache is requested, the constructor first parses any saved response for that type and
 * delivers it marked as from cache. It then starts the network request. Every result for page 1 is
 * written to a cache file named by the type id under a per-account news folder, so the next cached
 * load shows it.
 */
package com.belsario.news.business.news.task;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.news.business.news.listener.NewsPageListener;
import com.belsario.news.business.news.model.NewsPageList;
import com.belsario.news.business.news.parser.NewsPageParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 新闻列表异步任务
 */
public class NewsPageTask extends SoapRequest {
	private NewsPageListener listener;
	private String typeId;
	private Context context;
	private boolean useCache = false;
	
	private void requestPage(String typeId, int pageNo, int pageSize, String url) {
		List mapList = new ArrayList();
		mapList.add(new NameValue("tid", typeId));
		// The page number and page size are sent as decimal strings.
		mapList.add(new NameValue("start", pageNo+""));
		mapList.add(new NameValue("size", pageSize+""));
		startAsync("http://service.news.example/", "getTypeIdNewsPageListNew",url,
				mapList);
	}
	
	/**
	 * 异步新闻列表加载Task
	 * @param context 上下文
	 * @param typeId 新闻类型Id
	 * @param pageNo 页号
	 * @param pageSize 页大小
	 * @param listener 加载的监听器
	 * @param url 请求的相对url
	 * @param useCache 是否使用缓存
	 */
	public NewsPageTask(Context context, String typeId, int pageNo,
			int pageSize, NewsPageListener listener, String url, boolean useCache) {
		this.context = context;
		this.listener = listener;
		this.typeId = typeId;
		
		String cacheDir = AppUtils.getCacheRoot(context) +
			UserInfo.getInstance().getAccount() + "/" + "news/";
		
		if (useCache) {
			if (AppUtils.fileExists(cacheDir, typeId)) {
				String cache = AppUtils.readFile(cacheDir, typeId);
				
				// useCache is raised only around this call, so parseResult marks the list as
				// cached and skips the error callback on a parse failure. It is lowered before the
				// real request so the network result is marked fresh.
				if (cache != null && !"".equals(cache)) {
					this.useCache = true;
					parseResult(cache, false);
					this.useCache = false;
				}
			}
		}
		
		// The network request always follows, even after a cached delivery, so the listener can
		// receive two results for the same page.
		requestPage(typeId, pageNo, pageSize, url);
	}
	
	@Override
	public void parseResult(String rst, boolean error) {
		if (error || rst == null) {
			listener.onPageError(ErrorHelper.getErrorMessage(rst, error));
		} else {
			try {
				
				NewsPageList list = NewsPageParser.parse(rst);
				
				 if (useCache) {
					 list.setFromCache(true);
				 } else {
					 list.setFromCache(false);
				 }
				 
				listener.onPageLoaded(list);
				
				// Only first pages are cached, and a cached first page passing through here is
				// written back as well.
				if (list.getCurrentPage() == 1) {
					String cacheDir = AppUtils.getCacheRoot(context) +
						UserInfo.getInstance().getAccount() + "/" + "news/";
					
					if (AppUtils.fileExists(cacheDir, typeId)) {
						if (AppUtils.readFile(cacheDir, typeId) != null) {
							AppUtils.deleteFile(cacheDir, typeId);
						}
					}
					
					AppUtils.writeFile(cacheDir, typeId, rst);
				}
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				// Parse failures of cached text are only logged, so a corrupt cache file raises no
				// error before the network answer arrives.
				if (!useCache) listener.onPageError(ErrorHelper.getErrorMessage(rst, error));
			} catch (Exception e) {
				// Any other exception, including one thrown by the listener, is logged and not
				// reported.
				ErrorHelper.logException(e, this);
			}
		}
	}

}
