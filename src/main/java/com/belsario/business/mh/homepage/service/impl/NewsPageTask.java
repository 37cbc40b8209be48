package com.belsario.business.mh.homepage.service.impl;

import com.belsario.business.mh.homepage.model.NewsPage;
import com.belsario.business.mh.homepage.parser.HomePageNewsParser;
import com.belsario.business.mh.homepage.service.NewsPageCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 首页新闻列表下载
 */
public class NewsPageTask extends SoapRequest {
	private NewsPageCallback callback = null;

	public NewsPageTask(int start, int size, NewsPageCallback callback,String urlStr) {
		this.callback = callback;
		List<NameValue> parameters = new ArrayList<NameValue>();
		parameters.add(new NameValue("start", String.valueOf(start)));
		parameters.add(new NameValue("size", String.valueOf(size)));
		startAsync("http://service.news.portal.example/", "getIndexNewsListNew", urlStr,
				parameters);
	}

	@Override
	public void parseResult(String xml, boolean fromCache) {
		if (!fromCache && xml != null) {
			try {
				NewsPage newspage = HomePageNewsParser.parse(xml);
				callback.onNewsPage(newspage);
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				callback.onNewsPageError(ErrorHelper.getErrorMessage(xml, fromCache));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		} else {
			callback.onNewsPageError(ErrorHelper.getErrorMessage(xml, fromCache));
		}

	}
}
