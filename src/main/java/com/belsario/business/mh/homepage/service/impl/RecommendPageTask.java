package com.belsario.business.mh.homepage.service.impl;

import com.belsario.business.mh.homepage.parser.RecommendListParser;
import com.belsario.business.mh.homepage.service.RecommendListCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class RecommendPageTask extends SoapRequest {
	private RecommendListCallback callback = null;

	public RecommendPageTask(int start, int size,
			RecommendListCallback callback,String urlStr) {
		this.callback = callback;
		List<NameValue> parameters = new ArrayList<NameValue>();
		parameters.add(new NameValue("start", String.valueOf(start)));
		parameters.add(new NameValue("size", String.valueOf(size)));
		startAsync("http://service.recommend.portal.example/", "getMhRecommendPage", urlStr,
				parameters);
	}

	@Override
	public void parseResult(String xml, boolean fromCache) {
		if (!fromCache && xml != null) {
			try {
				//将返回数据中的节点名 MhRecommend 统一为 MHRECOMMEND
				xml = xml.replaceAll("MhRecommend", "MHRECOMMEND");

				callback.onRecommendList(RecommendListParser.parse(xml));
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				callback.onRecommendListError(ErrorHelper.getErrorMessage(xml, fromCache));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		} else {
			callback.onRecommendListError(ErrorHelper.getErrorMessage(xml, fromCache));
		}

	}
}
