/*
 * Starts an asynchronous SOAP call to GetInstituteList as soon as the object is constructed, and
 * reports back through the callback. parseResult treats cancellation, a null result or the literal
 * error text as failure. Otherwise it loads the colleges into the DictionaryStore and hands that
 * store to onColleges.
 */
package com.belsario.coursetask.business.coursetask.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

import com.belsario.coursetask.business.coursetask.model.DictionaryStore;
import com.belsario.coursetask.business.coursetask.parser.DictionaryParser;
import com.belsario.coursetask.business.coursetask.service.CollegeListCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

/**
 * 获取教学部门列表操作
 * 
 */
public class CollegeListRequest extends SoapRequest {

	private CollegeListCallback callback;

	/**
	 * The callback has to be assigned before startAsync, because parseResult reads it when the
	 * reply arrives.
	 */
	public CollegeListRequest(CollegeListCallback callback, String baseUrl) {
		this.callback = callback;

		List params = new ArrayList();
		params.add(new NameValue("count", "0"));

		this.startAsync("http://service.jw.com/", "GetInstituteList", baseUrl,
				params);
	}

	@Override
	public void parseResult(String result, boolean canceled) {
		// The error message is built by ErrorHelper from the raw result and the cancel flag.
		if (canceled || result == null || result.equals("执行错误")) {// 联网失败或解析失败
			callback.onCollegesError(ErrorHelper.getErrorMessage(result, canceled));
		} else {
			try {
				DictionaryStore dictionaryStore = DictionaryParser
						.parseColleges(result);
				callback.onColleges(dictionaryStore);
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				callback.onCollegesError(ErrorHelper.getErrorMessage(result, canceled));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}
	}

}
