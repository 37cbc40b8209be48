/*
 * Sends a login request for a user name and password to a SOAP web service's getTicket operation,
 * then turns the reply into a call on a LoginCallback. The constructor builds the parameters,
 * encodes the password and starts the request asynchronously. parseResult takes the reply text and
 * an error flag and reports either success with a UserInfo or failure with a message.
 */
package com.belsario.business.mh.login.callback.request;

import com.encrypt.util.codec.PasswordEncoder;
import com.belsario.business.mh.login.callback.LoginCallback;
import com.belsario.business.mh.login.parser.LoginResultParser;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.ResponseStatus;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.ResponseParser;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class LoginRequest  extends SoapRequest {
	    private LoginCallback callback;
	    
	    public LoginRequest(String userName,String password, LoginCallback callback, String url) {
	        this.callback = callback;
	        
	        String namespace = "http://service.mh.com/";
	        String function = "getTicket";
	        String endPoint = url;
	        
	        List param = new ArrayList();
	        param.add(new NameValue("userName", userName));
	        
	        PasswordEncoder enc=new PasswordEncoder();
	        // Only the encoded password is put into the request parameters, never the raw value.
	        String encodeStr = enc.encode(password);
	        
	        param.add(new NameValue("passWord", encodeStr));
	        // The request starts as soon as the object is constructed, so callers do not start it
	        // separately.
	        this.startAsync(namespace, function, endPoint, param);
	    }

	    public void parseResult(String responseText, boolean hasError) {
	        // A transport error and a missing body are handled alike, with the message built by
	        // ErrorHelper.
	        if (hasError || responseText == null) {
	            callback.onLoginFailed(ErrorHelper.getErrorMessage(responseText, hasError));
	        } else {
	                try {
	                	//1登陆失败，2登陆成功
	                    if(responseText != null){
	                        // Any reply containing a ResultInfo element is treated as a status
	                        // reply, and its message is reported as a login failure.
	                        if(responseText.contains("<ResultInfo>")){
	                        	ResponseStatus status = ResponseParser.parse(responseText);
	                            callback.onLoginFailed(status.getMessage());
	                        }else{
	                        	Object result = LoginResultParser.parseLoginResult(responseText);
	                        	// Any parse result that is not a UserInfo counts as a failure.
	                        	if(result instanceof UserInfo)
	                        		callback.onLoginSuccess(result);
	                        	else
	                        		callback.onLoginFailed(ErrorHelper.getErrorMessage(responseText, true));
	                        }
	                    }
	                } catch (DocumentException e) {
	                    ErrorHelper.logDocumentException(e, this);
	                    callback.onLoginFailed(ErrorHelper.getErrorMessage(responseText, true));
	                }catch (Exception e) {
	                	ErrorHelper.logException(e, this);
	                	callback.onLoginFailed(ErrorHelper.getErrorMessage(responseText, true));
	                }
            
        }
    }
}
