package com.belsario.business.mh.homepage.service.impl;

import com.belsario.business.mh.homepage.parser.RecommendInfoParser;
import com.belsario.business.mh.homepage.service.RecommendInfoCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class RecommendInfoTask extends SoapRequest {
	
	// 回调接口
	private RecommendInfoCallback callback;

	/**
	 * id 推荐信息id
	 */
	public RecommendInfoTask(String id,RecommendInfoCallback callback,String urlStr) {
		this.callback = callback;
		
		List<NameValue> parameters = new ArrayList<NameValue>();
		parameters.add(new NameValue("id", id));
		startAsync("http://service.recommend.portal.example/", "getRecommendInfo", urlStr,
				parameters);
	
	}


	@Override
	public void parseResult(String xml, boolean fromCache) {
		if (!fromCache && xml != null) {
			try {
				callback.onRecommendInfo(RecommendInfoParser.parse(xml));
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				callback.onRecommendInfoError(ErrorHelper.getErrorMessage(xml, fromCache));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		} else {
			callback.onRecommendInfoError(ErrorHelper.getErrorMessage(xml, fromCache));
		}
	}
}
