/*
 * Requests the details of one course through the CourseTaskInfo SOAP operation, sending the course
 * id together with a signature of it. The reply is parsed into a CourseInfo and given to onResult,
 * or an error message goes to onCourseInfoError.
 */
package com.belsario.coursetask.business.coursetask.service.impl;

import com.belsario.coursetask.business.coursetask.parser.CourseInfoParser;
import com.belsario.coursetask.business.coursetask.service.CourseInfoCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 获取课程详细信息操作
 * 
 */
public class CourseInfoRequest extends SoapRequest {

	private CourseInfoCallback callback;

	public CourseInfoRequest(CourseInfoCallback callback, String courseId,
			String baseUrl) {
		this.callback = callback;

		List params = new ArrayList();
		// 要查询的课程id
		params.add(new NameValue("courseId", courseId));
		params.add(new NameValue("count", "0"));
		// The strKey is derived from the same courseId value that is sent as a parameter above.
		String strKey = UserInfo.getInstance().buildSignature(courseId);
		params.add(new NameValue("strKey", strKey));

		this.startAsync("http://service.jw.com/", "CourseTaskInfo", baseUrl,
				params);
	}

	@Override
	public void parseResult(String result, boolean canceled) {
		if (canceled || result == null || result.equals("执行错误")) {// 联网失败或解析失败
			callback.onCourseInfoError(ErrorHelper.getErrorMessage(result, canceled));
		} else {
			try {
				// onResult runs only after parsing completes; a malformed document goes to
				// onCourseInfoError instead.
				callback.onResult(CourseInfoParser.parse(result));
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				callback.onCourseInfoError(ErrorHelper.getErrorMessage(result, canceled));
			} catch (Exception e) {
				e.printStackTrace();
				ErrorHelper.logException(e, this);
			}
		}
	}

}
