/*
 * Searches course tasks for a major, grade, term and direction through the CourseTaskSearch SOAP
 * operation. It sends the four values plus a signature built from them, and passes the parsed list
 * to onCourseList or an error message to onCourseListError.
 */
package com.belsario.coursetask.business.coursetask.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

import com.belsario.coursetask.business.coursetask.parser.CourseListParser;
import com.belsario.coursetask.business.coursetask.service.CourseListCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

/**
 * 获取课程列表操作
 * 
 */
public class CourseSearchRequest extends SoapRequest {

	private CourseListCallback callback;

	public CourseSearchRequest(CourseListCallback callback, String courseName,
			String specialtyCode, String direction, String grade, String term,
			String baseUrl) {

		this.callback = callback;
		List params = new ArrayList();
		// 专业代码
		params.add(new NameValue("specialtyCode", specialtyCode));
		// 年级
		params.add(new NameValue("grade", grade));
		// 学期
		params.add(new NameValue("inTerm", term));
		// 专业方向代码
		params.add(new NameValue("zyfx", direction));
		params.add(new NameValue("count", "0"));

		// The signed string joins the four values with '&' in the same order they were added as
		// parameters. For example, 0101, 2020 and 1 with an empty direction give 0101&2020&1&, and
		// a null value is joined as the text null.
		String strKey = UserInfo.getInstance().buildSignature(
				specialtyCode + "&" + grade + "&" + term + "&" + direction);
		params.add(new NameValue("strKey", strKey));

		this.startAsync("http://service.jw.com/", "CourseTaskSearch", baseUrl,
				params);
	}

	@Override
	public void parseResult(String result, boolean canceled) {
		if (canceled || result == null || result.equals("执行错误")) {// 联网失败或解析失败
			callback.onCourseListError(ErrorHelper.getErrorMessage(result, canceled));
		} else {
			try {
				// A reply with no row elements gives an empty list, not an error.
				callback.onCourseList(CourseListParser.parse(result));
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				callback.onCourseListError(ErrorHelper.getErrorMessage(result, canceled));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}
	}

}
