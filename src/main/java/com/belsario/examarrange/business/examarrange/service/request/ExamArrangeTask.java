/*
 * Sends a SOAP request for exam arrangements as soon as it is constructed and reports the outcome
 * through an ExamListCallback. The constructor builds the sid, count and strKey parameters from
 * UserInfo, chooses the service method from the type, and hands these to startAsync. parseResult
 * sends failed, null or error-text results to onExamsError, and otherwise passes the list parsed
 * by ExamInfoParser to onExamsLoaded.
 */
package com.belsario.examarrange.business.examarrange.service.request;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.examarrange.business.examarrange.parser.ExamInfoParser;
import com.belsario.examarrange.business.examarrange.service.ExamListCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 各种考试安排查询方法
 * 
 */

public class ExamArrangeTask extends SoapRequest {

	private ExamListCallback callback;
	private Context context = null;

	/**
	 * Type 1 selects ExamArrange, 2 MakeUpExamArrange and 3 GraduationMakeUpExamArrange; any other
	 * value keeps the default ExamArrange.
	 */
	public ExamArrangeTask(Context context, int type, ExamListCallback callback, String webServiceUrl) {
		// Assigned before startAsync, so the callback is already set when results are handled.
		this.callback = callback;
		this.context = context;
		// List属性
		List paramList = new ArrayList();
		String soapActionName;
		final int startRow = 0;
		String methodName = "ExamArrange";
		
		String orgId = UserInfo.init(context).getOrgId();
		paramList.add(new NameValue("sid", orgId));
		// Sends the start row as the text "0".
		paramList.add(new NameValue("count", new StringBuilder(String.valueOf(startRow)).toString()));
		// The signature is built from the same orgId that is sent as sid.
		paramList.add(new NameValue("strKey", UserInfo.init(context).buildSignature(orgId)));
		
		// 1: 考试安排, 2: 补考安排, 3: 毕业补考安排
		switch(type){
		case 1:
			methodName = "ExamArrange";
			break;
		case 2:
			methodName = "MakeUpExamArrange";
			break;
		case 3:
			methodName = "GraduationMakeUpExamArrange";
			break;
		}
		soapActionName ="http://service.jw.com/";
		startAsync(soapActionName, methodName, webServiceUrl, paramList);
	}

	@Override
	public void parseResult(String resultXml, boolean failed) {
		// The null check comes before equals, so a null result takes the error path instead of
		// throwing.
		if(failed || resultXml==null || resultXml.equals("执行错误")) {
			callback.onExamsError(ErrorHelper.getErrorMessage(resultXml, failed)); 
		}
		else {
			try {
				List exams = ExamInfoParser.parseExamInfos(resultXml);
				callback.onExamsLoaded(exams);
				
			}catch(DocumentException ex) {
				ErrorHelper.logException(ex, this);
				callback.onExamsError(ErrorHelper.getErrorMessage(null, failed)); 
			}catch (Exception e) {
				ErrorHelper.logException(e, this);
				callback.onExamsError(ErrorHelper.getErrorMessage(null, failed)); 
			}
		}
	}
}
