/*
 * Sends the "getXZMXCX" SOAP call to the salary XML service for the stored user account and a send
 * time. The reply is parsed into one SalaryInfo and passed to a SalaryDetailCallback. The
 * constructor builds the parameters and starts the call. parseResult later turns the reply into
 * either onDetailLoaded or onDetailError. Unlike the other-income request, this one keeps the
 * context, because parsing the salary reply needs it.
 */
package com.belsario.salary.service.request;

import android.content.Context;

import com.belsario.core.model.AppConfig;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.salary.entity.SalaryInfo;
import com.belsario.salary.parser.SalaryInfoParser;
import com.belsario.salary.service.SalaryDetailCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class SalaryDetailRequest extends SoapRequest {

    private static boolean idle = true;
    private static SalaryDetailRequest instance = null;

    private SalaryDetailCallback detailListener = null;
    private Context context = null;
    private String sendTime = "";

    /**
     * The parameters go in the same order as the other-income request: username, sendtime, then
     * strKey. The call starts as the last step, so the listener and context fields must already be
     * set when the reply arrives.
     */
    public SalaryDetailRequest(Context ctx, SalaryDetailCallback listener,
            String sendTime) {
        detailListener = listener;
        context = ctx;
        this.sendTime = sendTime;
        List<NameValue> paramList = new ArrayList<NameValue>();
        UserInfo userInfo = UserInfo.init(context);
        String username = userInfo.getAccount();
        DebugLog.log("", "username = " + username);
        DebugLog.log("", "sendtime = " + sendTime);
        paramList.add(new NameValue("username", username));
        paramList.add(new NameValue("sendtime", sendTime));
        // strKey comes from the process-wide AppConfig instance, so every request sends whatever
        // message it holds at construction time.
        AppConfig appConfig = com.belsario.core.model.AppConfig.getInstance();
        paramList.add(new NameValue("strKey", appConfig.getMessage()));

        String endpoint = AppUtils.getServerUrl(context)
                + "/zfmobile_port/webservice/sjzx/SalaryXMLService";
        startAsync("http://imp.service.xzmxInfromation.sjzx.com/", "getXZMXCX",
                endpoint, paramList);
    }

    @Override
    public void parseResult(String response, boolean errored) {
        DebugLog.log("SalaryConn", "response = " + response);
        // The static flag is shared by all instances and is reset on every reply, whatever its
        // outcome.
        idle = true;
        // A null or errored reply skips parsing, and its message is built from the reply and the
        // errored flag.
        if (!errored && response != null) {
            try {
                // The parser receives the stored context together with the reply text.
                SalaryInfo salary = SalaryInfoParser.parseSalaryInfo(context,
                        response);
                detailListener.onDetailLoaded(salary);
            } catch (DocumentException e) {
                ErrorHelper.logDocumentException(e, this);
                // Both a malformed-XML failure and any other parsing failure reach onDetailError.
                // The errored flag is forced to true so the message is built as an error, even
                // though the transport succeeded.
                detailListener.onDetailError(ErrorHelper.getErrorMessage(response, true));
            } catch (Exception e) {
                ErrorHelper.logException(e, this);
                detailListener.onDetailError(ErrorHelper.getErrorMessage(response, true));
            }
        } else {
            String msg = ErrorHelper.getErrorMessage(response, errored);
            detailListener.onDetailError(msg);
        }
    }

}
