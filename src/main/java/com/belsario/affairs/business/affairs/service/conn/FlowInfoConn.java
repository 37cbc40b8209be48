/*
 * Sends the getFlowInfo SOAP request for one affair's steps and reports the outcome to a
 * FlowInfoCallback. The constructor builds the parameters and starts the request. parseResult then
 * sends the response to onFlowLoaded or onFlowError.
 */
package com.belsario.affairs.business.affairs.service.conn;

import com.belsario.affairs.business.affairs.parser.StepParser;
import com.belsario.affairs.business.affairs.parser.ResponseParser;
import com.belsario.affairs.business.affairs.service.FlowInfoCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.ResponseStatus;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class FlowInfoConn extends SoapRequest {
    private FlowInfoCallback listener;

    public FlowInfoConn(String id, FlowInfoCallback listener, String serverUrl) {
        this.listener = listener;

        List parameters = new ArrayList();
        // Parameters go in the order account, affair ID, sign, with the account and sign read from
        // UserInfo when the object is built.
        parameters.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));
        parameters.add(new NameValue("id", id));
        parameters.add(new NameValue("sign", UserInfo.getInstance().getSign()));

        String namespace = "http://service.oa.com/";
        String methodName = "getFlowInfo";

        startAsync(namespace, methodName, serverUrl, parameters);
    }

    @Override
    public void parseResult(String response, boolean isError) {
        DebugLog.log("GetAffairInfoConn", "response = " + response);

        if (!isError && response != null) {
            try {
                // A response containing "<flowinfo>" is parsed as steps. Any other text is read as
                // a status reply, and its message goes to onFlowError.
                if (response.contains("<flowinfo>")) {
                    List flows = StepParser.parseSteps(response);
                    listener.onFlowLoaded(flows);
                } else {
                    ResponseStatus status = ResponseParser.parseResponse(response);
                    listener.onFlowError(status.getMessage());
                }
            } catch (DocumentException e) {
                ErrorHelper.logException(e, this);
                listener.onFlowError(ErrorHelper.getErrorMessage(response, isError));

            } catch (Exception e) {
                ErrorHelper.logException(e, this);
            }
        } else {
            // Reached when isError is set or the response is null; ErrorHelper builds the message
            // from both values.
            String errorMessage = ErrorHelper.getErrorMessage(response, isError);
            listener.onFlowError(errorMessage);
        }
    }
}
