/*
 * Fetches the full detail of one task through an asynchronous SOAP call and reports the parsed
 * TaskInfo or an error text to an AffairInfoCallback. The constructor builds the request from the
 * current user's account and sign plus the given id and table name, then starts it; parseResult
 * later receives the raw response and decides which callback to fire.
 */
package com.belsario.affairs.business.affairs.service.conn;

import com.belsario.affairs.business.affairs.model.TaskInfo;
import com.belsario.affairs.business.affairs.parser.ResponseParser;
import com.belsario.affairs.business.affairs.parser.TaskParser;
import com.belsario.affairs.business.affairs.service.AffairInfoCallback;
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
 * 读取OA总门户待办事件的所有详细内容
 */

public class TableInfoConn extends SoapRequest {
    private AffairInfoCallback listener;

    public TableInfoConn(String id, String tableName,
                         AffairInfoCallback listener, String serverUrl) {
        // Set before the request starts because parseResult reports only through it.
        this.listener = listener;

        List parameters = new ArrayList();
        parameters.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));
        parameters.add(new NameValue("id", id));
        parameters.add(new NameValue("tablename", tableName));
        parameters.add(new NameValue("sign", UserInfo.getInstance().getSign()));

        String namespace = "http://service.oa.com/";
        String methodName = "getTableInfo";

        startAsync(namespace, methodName, serverUrl, parameters);
    }

    @Override
    public void parseResult(String response, boolean isError) {
        DebugLog.log("GetAffairInfoConn", "response = " + response);

        if (!isError && response != null) {
            try {
                // Any reply containing a <code> tag is read as a status reply and its message
                // reported as an error; other replies are parsed as task XML.
                if (!response.contains("<code>")) {
                    TaskInfo affairInfo = TaskParser.parseTask(response);
                    listener.onDetailLoaded(affairInfo);
                } else {
                    ResponseStatus status = ResponseParser.parseResponse(response);
                    listener.onDetailError(status.getMessage());
                }
            } catch (DocumentException e) {
                listener.onDetailError("数据解析出错");
                ErrorHelper.logException(e, this);

            } catch (Exception e) {
                // Also catches exceptions thrown by onDetailLoaded itself, so a listener may see
                // onDetailError after a successful load.
                listener.onDetailError("数据解析出错");
                ErrorHelper.logException(e, this);
            }
        } else {
            // Reached on a transport error or a null response.
            String errorMessage = ErrorHelper.getErrorMessage(response, isError);
            listener.onDetailError(errorMessage);
        }
    }
}
