package com.belsario.affairs.business.affairs.service.conn;

import com.belsario.affairs.business.affairs.model.TaskPage;
import com.belsario.affairs.business.affairs.parser.TaskPageParser;
import com.belsario.affairs.business.affairs.service.TodoListCallback;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 读取OA总门户上所有待办事件
 */

public class TodoListConn extends SoapRequest {
    private TodoListCallback listener;

    // 设置开始位置和长度指定读取指定范围内的数据
    public TodoListConn(int start, int size, TodoListCallback listener, String serverUrl) {
        this.listener = listener;

        List parameters = new ArrayList();
        parameters.add(new NameValue("yhm", UserInfo.getInstance().getAccount()));
        // The numbers are sent as decimal strings: start 0 and size 20 become "0" and "20".
        parameters.add(new NameValue("start", start + ""));
        parameters.add(new NameValue("size", size + ""));
        parameters.add(new NameValue("sign", UserInfo.getInstance().getSign()));

        String namespace = "http://service.oa.com/";
        String methodName = "getTodoTaskList";

        startAsync(namespace, methodName, serverUrl, parameters);
    }

    @Override
    public void parseResult(String response, boolean isError) {
        DebugLog.log("GetAffairsList", "response = " + response);

        if (!isError && response != null) {
            try {
                // Any reply is passed to the page parser; there is no separate status branch as in
                // the other requests.
                TaskPage taskPage = TaskPageParser.parseTaskPage(response);
                listener.onTodoListLoaded(taskPage);
            } catch (DocumentException e) {
                ErrorHelper.logException(e, this);
                listener.onTodoListError("数据异常!");

            } catch (Exception e) {
                ErrorHelper.logException(e, this);
                listener.onTodoListError("数据异常!");
            }
        } else {
            // Reached when isError is set or the response is null; only this branch uses
            // ErrorHelper's message instead of the fixed one.
            String errorMessage = ErrorHelper.getErrorMessage(response, isError);
            listener.onTodoListError(errorMessage);
        }
    }
}
