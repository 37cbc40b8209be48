/*
 * Requests the grade list through GetGradeList, sending only a count parameter and no signature.
 * It fills the grades in the DictionaryStore and passes the store to onGrades, or passes an error
 * message to onGradesError.
 */
package com.belsario.coursetask.business.coursetask.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

import com.belsario.coursetask.business.coursetask.parser.DictionaryParser;
import com.belsario.coursetask.business.coursetask.service.GradeListCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

public class GradeListRequest extends SoapRequest{
	
	private GradeListCallback callback;

	public GradeListRequest(GradeListCallback callback, String baseUrl) {
		this.callback = callback;
		List params = new ArrayList();
		params.add(new NameValue("count", "0"));
		this.startAsync("http://service.jw.com/", "GetGradeList", baseUrl, params);
	}

	@Override
	public void parseResult(String result, boolean canceled) {
		// Cancellation, a null reply and the literal error text all go to the same error callback.
		if (canceled || result == null || result.equals("执行错误")) {// 联网失败或解析失败
			callback.onGradesError(ErrorHelper.getErrorMessage(result, canceled));
		} else {
			try {
				callback.onGrades(DictionaryParser.parseGrades(result));
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				callback.onGradesError(ErrorHelper.getErrorMessage(result, canceled));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}
	}

}
