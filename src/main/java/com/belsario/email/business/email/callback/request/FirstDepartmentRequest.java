/*
 * Loads the top-level departments for the current user from the OA SOAP service and hands them to
 * a FirstDepartmentCallback. Only the account and sign are sent, since no parent department is
 * named; the reply goes through DepartmentUserParser and ends in onFirstDepartmentLoaded or
 * onFirstDepartmentError.
 */
package com.belsario.email.business.email.callback.request;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.email.business.email.callback.FirstDepartmentCallback;
import com.belsario.email.business.email.parser.DepartmentUserParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class FirstDepartmentRequest extends SoapRequest {
	private FirstDepartmentCallback callback;

	public FirstDepartmentRequest(FirstDepartmentCallback callback,String url) {
		this.callback = callback;

		List params = new ArrayList();
		params.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));// 用户名
		params.add(new NameValue("sign",UserInfo.getInstance().getSign()));//校验码

		startAsync("http://service.oa.com/", "getFirstDepInfo", url, params);
		

	}

	@Override
	public void parseResult(String response, boolean isTimeout) {
		
		if(!isTimeout && response != null){
			
			try {
				// Whatever list the parser returns, empty or not, is passed to
				// onFirstDepartmentLoaded.
				List lists =DepartmentUserParser.parse(response);
				callback.onFirstDepartmentLoaded(lists);
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				callback.onFirstDepartmentError(ErrorHelper.getErrorMessage(response, isTimeout));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}else{
			String msg = ErrorHelper.getErrorMessage(response, isTimeout);
			callback.onFirstDepartmentError(msg);
		}
	}
	
}
