/*
 * Sends the doSubmitFlowNew SOAP request that submits an affair to its next node with a user and
 * comment, and reports the outcome to a SubmitCallback. The constructor sends ten parameters and
 * starts the request. parseResult reads a status from the reply and calls onSubmitSucceeded or
 * onSubmitFailed.
 */
package com.belsario.affairs.business.affairs.service.conn;

import com.belsario.affairs.business.affairs.parser.StatusParser;
import com.belsario.affairs.business.affairs.service.SubmitCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.ResponseStatus;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class SubmitFlowConn extends SoapRequest {
    private SubmitCallback listener;

    public SubmitFlowConn(String id, String nextId, String nextUser, String comment,
                          String tableId, String ftzd, String ftfs, String zid,
                          SubmitCallback listener, String serverUrl) {
        this.listener = listener;

        List parameters = new ArrayList();
        parameters.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));
        parameters.add(new NameValue("id", id));
        parameters.add(new NameValue("nextid", nextId));
        parameters.add(new NameValue("nextuser", nextUser));
        parameters.add(new NameValue("comment", comment));
        // The tableId argument is sent under the key "tablename".
        parameters.add(new NameValue("tablename", tableId));
        parameters.add(new NameValue("ftzd", ftzd));
        parameters.add(new NameValue("ftfs", ftfs));
        parameters.add(new NameValue("zid", zid));
        // The sign is added last, after the nine other parameters.
        parameters.add(new NameValue("sign", UserInfo.getInstance().getSign()));

        DebugLog.log("SubmitAffairConn", "id = " + id);
        DebugLog.log("SubmitAffairConn", "nextid = " + nextId);
        DebugLog.log("SubmitAffairConn", "nextuser = " + nextUser);
        DebugLog.log("SubmitAffairConn", "comment = " + comment);

        String namespace = "http://service.oa.com/";
        String methodName = "doSubmitFlowNew";

        startAsync(namespace, methodName, serverUrl, parameters);
    }

    @Override
    public void parseResult(String response, boolean isError) {
        DebugLog.log("SubmitAffairConn response", response);

        if (!isError && response != null) {
            ResponseStatus status = null;
            try {
                // Every reply is read as a status; the outcome depends only on isSuccess.
                status = StatusParser.parseStatus(response);
                if (status.isSuccess()) {
                    listener.onSubmitSucceeded();
                } else {
                    listener.onSubmitFailed(status.getMessage());
                }
            } catch (DocumentException e) {
                ErrorHelper.logException(e, this);
                listener.onSubmitFailed(ErrorHelper.getErrorMessage(response, isError));
            } catch (Exception e) {
                ErrorHelper.logException(e, this);
                // status is null only when parseStatus itself threw, so a failure is reported only
                // then. An exception thrown from inside onSubmitSucceeded or onSubmitFailed is
                // logged without a second callback.
                if (status == null) {
                    listener.onSubmitFailed(ErrorHelper.getErrorMessage(response, isError));
                }
            }
        } else {
            // Reached when isError is set or the response is null.
            String errorMessage = ErrorHelper.getErrorMessage(response, isError);
            listener.onSubmitFailed(errorMessage);
        }
    }
}
