/*
 * Requests a student's punishment records from the SOAP service and returns them through a
 * PunishmentListener. The constructor keeps the listener, builds the sid, count and strKey
 * parameters and starts the asynchronous StudentPunishmentSearch call at once. parseResult
 * converts the response into a PunishmentRecord with PunishmentRecordParser for onResult, or calls
 * onPunishmentError when the call or the XML fails.
 */
package com.belsario.studentinfo.business.studentinfo.request;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.studentinfo.business.studentinfo.listener.PunishmentListener;
import com.belsario.studentinfo.business.studentinfo.model.PunishmentRecord;
import com.belsario.studentinfo.business.studentinfo.parser.PunishmentRecordParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 功能详细描述：获取学籍处分信息的webservice封装类.
 */
public class StudentPunishmentConn extends SoapRequest {

    // 回调接口
    private PunishmentListener listener;

    /**
     * 功能描述：构造方法.
     * @param context
     * 上下文
     * @param listener
     * 回调接口
     * @param urlPath
     * 访问的webservice地址
     */
    public StudentPunishmentConn(Context context, PunishmentListener listener, String urlPath) {
        // Assigned before startAsync so that parseResult can reach the listener.
        this.listener = listener;

        List<NameValue> params = new ArrayList<NameValue>();
        // The org id is read once and feeds both the sid parameter and the signature built for
        // strKey.
        String sid = UserInfo.init(context).getOrgId();
        params.add(new NameValue("sid", sid));
        // The count parameter is fixed at "0" here, as in the other record requests.
        params.add(new NameValue("count", "0"));
        params.add(new NameValue("strKey", UserInfo.init(context).buildSignature(sid)));
        DebugLog.log("GetStudentPunishmentConn", "sid = " + sid);
        startAsync("http://service.jw.com/", "StudentPunishmentSearch",
            urlPath, params);
    }

    @Override
    public void parseResult(String result, boolean has_error) {
        DebugLog.log("GetStudentPunishmentConn", "response = " + result);
        // Failure covers the error flag, a null body and the service's literal error text. Because
        // null is tested first, equals never runs on null.
        if (has_error || result == null || result.equals("执行错误")) {
            listener.onPunishmentError(ErrorHelper.getErrorMessage(result, has_error));
        } else {
            try {
                PunishmentRecord set = null;
                // A successful parse goes straight to onResult(PunishmentRecord); the listener
                // receives nothing else on this path.
                set = PunishmentRecordParser.parse(result);
                listener.onResult(set);
            } catch (DocumentException e) {
                // A DocumentException means the body was not valid XML; it is logged and then
                // reported as a punishment error.
                ErrorHelper.logDocumentException(e, this);
                listener.onPunishmentError(ErrorHelper.getErrorMessage(result, has_error));
            } catch (Exception e) {
                ErrorHelper.logException(e, this);
            }
        }
    }
}
