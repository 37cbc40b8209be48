/*
 * Sends the doSubmitBefore SOAP request for one affair before it is submitted and reports the
 * outcome to a SubmitBeforeCallback. The constructor sends the account, affair ID and sign and
 * starts the request. parseResult then passes parsed next nodes to onNextStepsLoaded, or passes a
 * message to onSubmitBeforeError.
 */
package com.belsario.affairs.business.affairs.service.conn;

import com.belsario.affairs.business.affairs.parser.NextNodeParser;
import com.belsario.affairs.business.affairs.parser.ResponseParser;
import com.belsario.affairs.business.affairs.service.SubmitBeforeCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.ResponseStatus;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 提交流程前请求
 */

public class SubmitBeforeConn extends SoapRequest {
    private SubmitBeforeCallback listener;

    public SubmitBeforeConn(String id, SubmitBeforeCallback listener, String serverUrl) {
        this.listener = listener;

        List parameters = new ArrayList();
        parameters.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));
        parameters.add(new NameValue("id", id));
        parameters.add(new NameValue("sign", UserInfo.getInstance().getSign()));

        DebugLog.log("BeforeSubmitAffairConn", "yhm = " + UserInfo.getInstance().getAccount());
        DebugLog.log("BeforeSubmitAffairConn", "id = " + id);

        String namespace = "http://service.oa.com/";
        String methodName = "doSubmitBefore";
        startAsync(namespace, methodName, serverUrl, parameters);
    }

    @Override
    public void parseResult(String response, boolean isError) {
        DebugLog.log("SubmitAffairConn response", response);

        if (!isError && response != null) {
            try {
                // The check needs this exact tag sequence with nothing between the tags. A reply
                // shaped any other way falls to the status branch and is reported as an error.
                if (response.contains("<info><lx><nextid>")) {
                    List nextSteps = NextNodeParser.parseNextNodes(response);
                    listener.onNextStepsLoaded(nextSteps);
                } else {
                    // The status reply's message is passed on as the error text.
                    ResponseStatus status = ResponseParser.parseResponse(response);
                    listener.onSubmitBeforeError(status.getMessage());
                }
            } catch (DocumentException e) {
                ErrorHelper.logException(e, this);
                listener.onSubmitBeforeError(ErrorHelper.getErrorMessage(response, isError));
            } catch (Exception e) {
                ErrorHelper.logException(e, this);
            }
        } else {
            // Reached when isError is set or the response is null, so the listener always hears
            // about a transport failure.
            String errorMessage = ErrorHelper.getErrorMessage(response, isError);
            listener.onSubmitBeforeError(errorMessage);
        }
    }
}
