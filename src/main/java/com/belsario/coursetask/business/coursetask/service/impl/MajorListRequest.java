/*
 * Loads the majors available for a teacher id through GetMajorList, sending the id together with a
 * signature of it. The majors are stored in the DictionaryStore, and the store is handed to
 * onMajors, or an error message goes to onMajorsError.
 */
package com.belsario.coursetask.business.coursetask.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

import com.belsario.coursetask.business.coursetask.model.DictionaryStore;
import com.belsario.coursetask.business.coursetask.parser.DictionaryParser;
import com.belsario.coursetask.business.coursetask.service.MajorListCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

/**
 * 获取专业列表操作
 * 
 */
public class MajorListRequest extends SoapRequest {

	private MajorListCallback callback;

	public MajorListRequest(String teacherId, MajorListCallback callback,
			String baseUrl) {
		this.callback = callback;

		List params = new ArrayList();
		// The teacherId is sent under the name schoolCode and is also the only input to the
		// signature.
		params.add(new NameValue("schoolCode", teacherId));
		params.add(new NameValue("count", "0"));

		String strKey = UserInfo.getInstance().buildSignature(teacherId);
		params.add(new NameValue("strKey", strKey));

		this.startAsync("http://service.jw.com/", "GetMajorList", baseUrl,
				params);
	}

	@Override
	public void parseResult(String result, boolean canceled) {

		if (canceled || result == null || result.equals("执行错误")) {// 联网失败或解析失败
			callback.onMajorsError(ErrorHelper.getErrorMessage(result, canceled));
		} else {
			try {
				// 执行命令前清空已有内容
				DictionaryStore.getInstance().clearMajors();
				callback.onMajors(DictionaryParser.parseMajors(result));
			} catch (DocumentException e) {
				e.printStackTrace();
				callback.onMajorsError(ErrorHelper.getErrorMessage(result, canceled));
				ErrorHelper.logDocumentException(e, this);
			} catch (Exception e) {
				e.printStackTrace();
				ErrorHelper.logException(e, this);
			}
		}
	}

}
