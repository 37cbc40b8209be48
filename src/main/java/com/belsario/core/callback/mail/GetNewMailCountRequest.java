/*
 * Sends an asynchronous SOAP call for the new-mail count, passing the user name and sign as the
 * yhm and sign parameters, and hands the reply to a ResponseCallback. SoapRequest calls
 * parseResult with the raw reply text and a timeout flag. parseResult turns that into an onResult
 * or onError call.
 */
package com.belsario.core.callback.mail;

import com.belsario.core.model.NameValue;
import com.belsario.core.callback.ResponseCallback;
import com.belsario.core.parser.ResponseParser;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class GetNewMailCountRequest extends SoapRequest {
	
	private ResponseCallback result;

	public GetNewMailCountRequest(ResponseCallback result,String username,String pwd,String url){
		this.result=result;
		List<NameValue> row=new ArrayList<NameValue>();
		row.add(new NameValue("yhm", username));
		row.add(new NameValue("sign", pwd));
		startAsync("http://service.oa.com/","getNewMailCount",url, row);

	}
	
	@Override
	public void parseResult(String response, boolean timeout){
		// A timeout or a missing reply skips parsing, and ErrorHelper builds the message from the
		// same two values.
		if (timeout||response==null) {
			result.onError(ErrorHelper.getErrorMessage(response,timeout));
			return;
		}  
		try {
			result.onResult(ResponseParser.parse(response));
		} catch (DocumentException e) {
			ErrorHelper.logDocumentException(e, this);	
			result.onError(ErrorHelper.getErrorMessage(response,timeout));
		}catch (Exception e) {
			ErrorHelper.logException(e, this);	
			result.onError(ErrorHelper.getErrorMessage(response,timeout));
		}
	}
}
