/*
 * Sends one asynchronous SOAP query for teacher invigilation arrangements and passes the outcome
 * to a TypedArrangeCallback. The constructor builds the parameters from the user's org id and the
 * requested type, then starts the call. parseResult turns the reply into a list with
 * ExamArrangementParser and reports it with the same type, or reports an error message.
 */
package com.belsario.examarrange.business.examarrange.service.request;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.examarrange.business.examarrange.parser.ExamArrangementParser;
import com.belsario.examarrange.business.examarrange.service.TypedArrangeCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 教师监考安排查询
 */
public class TeacherSuperviseTask extends SoapRequest {
	
	private TypedArrangeCallback callback;
	private int type;
	private Context context = null;

	/**
	 * callback and type are assigned before startAsync because parseResult reads them.
	 */
	public TeacherSuperviseTask(Context context, int type, TypedArrangeCallback callback, String webServiceUrl) {
		this.type = type;
		this.callback = callback;
		this.context = context;
		
		// List属性
		List paramList = new ArrayList();
		
		String methodName = "TeacherSuperviseArrangementSearch";
		String soapActionName = "http://service.jw.com/";
		
		String orgId = UserInfo.init(context).getOrgId();
		paramList.add(new NameValue("sid", orgId));
		paramList.add(new NameValue("type", new StringBuilder(String.valueOf(type)).toString()));
		paramList.add(new NameValue("count", new StringBuilder(String.valueOf(0)).toString()));
		// The signed text is orgId and type joined by an ampersand: org id A1 with type 2 signs
		// A1&2. count is always sent as 0.
		paramList.add(new NameValue("strKey", UserInfo.init(context).buildSignature(
				new StringBuilder(String.valueOf(orgId)).append("&").append(type).toString() )));
		
		startAsync(soapActionName, methodName, webServiceUrl, paramList);
	}

	@Override
	public void parseResult(String resultXml, boolean failed) {
		// A failure flag, a null reply, the literal error reply, or anyType{} in any letter case
		// all go to onTypedError without parsing.
		if(failed || resultXml==null || resultXml.equals("执行错误") || "anyType{}".equalsIgnoreCase(resultXml)) {
			callback.onTypedError(ErrorHelper.getErrorMessage(resultXml,failed)); 
		}
		else {
			List arrangement = null;
			try {
				arrangement = ExamArrangementParser.parseExamArrangements(resultXml);
				callback.onTypedLoaded(type, arrangement);
			}catch(DocumentException ex) {
				ErrorHelper.logException(ex, this);
				callback.onTypedError(ErrorHelper.getErrorMessage(null, failed));
			}catch (Exception e) {
				ErrorHelper.logException(e, this);
				// A parsing NullPointerException leaves arrangement null and is reported. An
				// exception thrown by onTypedLoaded after parsing is only logged.
				if (arrangement == null)
					callback.onTypedError(ErrorHelper.getErrorMessage(null, failed));
			}
		}
	}

}
