/*
 * Requests a student's status-change records from the SOAP service and returns them through a
 * ChangeRecordListener. The constructor stores the listener, builds the sid, count and strKey
 * parameters and starts the asynchronous StudentChangedSearch call at once, so creating the object
 * is the whole request. parseResult, overriding SoapRequest, turns the response text into a
 * StatusChangeRecord via ChangeRecordParser or reports an error to the listener.
 */
package com.belsario.studentinfo.business.studentinfo.request;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.studentinfo.business.studentinfo.listener.ChangeRecordListener;
import com.belsario.studentinfo.business.studentinfo.model.StatusChangeRecord;
import com.belsario.studentinfo.business.studentinfo.parser.ChangeRecordParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 功能详细描述：获取学籍异动信息的webservice封装类.
 */
public class StudentChangedConn extends SoapRequest {

    private ChangeRecordListener listener;
    /**
     * 功能描述：构造方法.
     * @param context
     * 上下文
     * @param listener
     * 回调接口
     * @param urlPath
     * 访问的webservice地址
     */
    public StudentChangedConn(Context context, ChangeRecordListener listener, String urlPath) {
        // Must be set before startAsync so that parseResult has a listener to call.
        this.listener = listener;

        List<NameValue> params = new ArrayList<NameValue>();
        // The org id is read once and used both as the sid and as the input to the strKey
        // signature.
        String sid = UserInfo.init(context).getOrgId();
        params.add(new NameValue("sid", sid));
        params.add(new NameValue("count", "0"));
        params.add(new NameValue("strKey", UserInfo.init(context).buildSignature(sid)));
        DebugLog.log("GetStudentChangedConn", "sid = " + sid);
        startAsync("http://service.jw.com/", "StudentChangedSearch",
            urlPath, params);
    }

    @Override
    public void parseResult(String result, boolean has_error) {
        DebugLog.log("GetStudentChangedConn", "response = " + result);
        // Transport errors, a null body and the service's literal error text all count as failure.
        // The null check comes before equals, so a null body cannot throw.
        if (has_error || result == null || result.equals("执行错误")) {
            listener.onChangeError(ErrorHelper.getErrorMessage(result, has_error));
        } else {
            try {
                StatusChangeRecord change = ChangeRecordParser.parse(result);
                listener.onResult(change);
            } catch (DocumentException e) {
                ErrorHelper.logDocumentException(e, this);
                listener.onChangeError(ErrorHelper.getErrorMessage(result, has_error));
            } catch (Exception e) {
                ErrorHelper.logException(e, this);
            }
        }
    }
}
