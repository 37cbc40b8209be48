/*
 * Fetches all news types from the SOAP service, with no parameters, as soon as it is constructed.
 * It reports the parsed list or an error message to a NewsTypeListener.
 */
package com.belsario.news.business.news.task;

import com.belsario.core.webservice.SoapRequest;
import com.belsario.core.util.ErrorHelper;
import com.belsario.news.business.news.listener.NewsTypeListener;
import com.belsario.news.business.news.parser.NewsTypeParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 新闻类型列表异步加载Task
 */
public class NewsTypeTask extends SoapRequest {
	private NewsTypeListener listener;
	
	private void requestTypes(String url) {
		startAsync("http://service.news.example/", "getAllNewsTypeList",url,
				new ArrayList());
	}
	
	/**
	 * 新闻类型列表加载方法
	 * @param listener 新闻类型列表监听器
	 * @param url 加载列表的相对url
	 */
	public NewsTypeTask(NewsTypeListener listener, String url) {
		this.listener = listener;
		requestTypes(url);
	}
	
	@Override
	public void parseResult(String rst, boolean error) {
		// A transport error or a null reply goes straight to onTypeError, with a message built
		// from both.
		if (error || rst == null) {
			listener.onTypeError(ErrorHelper.getErrorMessage(rst, error));
		} else {
			try {
				List list = NewsTypeParser.parse(rst);
				listener.onTypesLoaded(list);
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				listener.onTypeError(ErrorHelper.getErrorMessage(rst, error));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}
	}

}
