/*
 * Fetches the list of major directions through GetMajorFieldList. Instead of taking a base URL, it
 * builds its endpoint from the server URL stored for the given Context. On success the directions
 * are loaded into the DictionaryStore, which is passed to onDirections; failures go to
 * onDirectionsError.
 */
package com.belsario.coursetask.business.coursetask.service.impl;

import android.content.Context;

import com.belsario.coursetask.business.coursetask.parser.DictionaryParser;
import com.belsario.coursetask.business.coursetask.service.DirectionListCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 获取专业方向列表操作
 * 
 */
public class DirectionListRequest extends SoapRequest {

	private DirectionListCallback callback;

	public DirectionListRequest(Context context,
			DirectionListCallback callback, String majorId, String term) {
		this.callback = callback;

		List params = new ArrayList();
		// The majorId argument is sent under the name grade and term under SpecialtyCode, and the
		// signature joins them as majorId&term in that order.
		params.add(new NameValue("grade", majorId));
		params.add(new NameValue("SpecialtyCode", term));
		params.add(new NameValue("count", "0"));

		String strKey = UserInfo.getInstance().buildSignature(
				majorId + "&" + term);
		params.add(new NameValue("strKey", strKey));
		// The fixed service path is appended to the server URL that AppUtils reads from the
		// Context each time a request is built.
		String baseUrl = AppUtils.getServerUrl(context)
				+ "/zfmobile_port/webservice/jw/EducationalPortXMLService";

		this.startAsync("http://service.jw.com/", "GetMajorFieldList", baseUrl,
				params);
	}

	@Override
	public void parseResult(String result, boolean canceled) {
		if (canceled || result == null || result.equals("执行错误")) {// 联网失败或解析失败
			callback.onDirectionsError(ErrorHelper.getErrorMessage(result, canceled));
		} else {
			try {
				callback.onDirections(DictionaryParser.parseDirections(result));
			} catch (DocumentException e) {
				// Here the error callback runs before the exception is logged, the reverse of the
				// order used by most of the other requests.
				e.printStackTrace();
				callback.onDirectionsError(ErrorHelper.getErrorMessage(result, canceled));
				ErrorHelper.logDocumentException(e, this);
			} catch (Exception e) {
				// Other exceptions are printed and logged only; the callback hears nothing.
				e.printStackTrace();
				ErrorHelper.logException(e, this);
			}
		}
	}

}
