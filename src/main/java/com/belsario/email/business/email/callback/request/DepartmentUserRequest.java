/*
 * Loads the departments and users under one parent department from the OA SOAP service and
 * delivers them to a DepartmentCallback. The constructor sends the account, the parent department
 * number and name, a head count and the sign, then starts the asynchronous call. parseResult
 * parses the reply with DepartmentUserParser, the same parser the keyword search and top-level
 * department requests use.
 */
package com.belsario.email.business.email.callback.request;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.email.business.email.callback.DepartmentCallback;
import com.belsario.email.business.email.parser.DepartmentUserParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class DepartmentUserRequest extends SoapRequest {
	private DepartmentCallback callback;

	public DepartmentUserRequest(String depNum, String depname, String sum,DepartmentCallback callback,
			String url) {
		this.callback = callback;

		List params = new ArrayList();
		params.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));// 用户名
		params.add(new NameValue("depnum", depNum));// 父部门编号
		params.add(new NameValue("depname", depname));// 父部门名称
		// sum is sent exactly as given, as a string; this class neither checks nor computes it.
		params.add(new NameValue("sum", sum));// 人数
		params.add(new NameValue("sign",UserInfo.getInstance().getSign()));//校验码

		startAsync("http://service.oa.com/", "getDepAndUserByDepNum", url, params);
	
	}

	@Override
	public void parseResult(String response, boolean isTimeout) {
		
		if(!isTimeout && response != null){
			try {
				List list =DepartmentUserParser.parse(response);
				callback.onDepartmentLoaded(list);
			} catch (DocumentException e) {
				// Malformed XML is logged and then reported to the caller through
				// onDepartmentError.
				ErrorHelper.logDocumentException(e, this);
				callback.onDepartmentError(ErrorHelper.getErrorMessage(response, isTimeout));
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
			}
		}else{
			String msg = ErrorHelper.getErrorMessage(response, isTimeout);
			callback.onDepartmentError(msg);
		}
	}
	
}
