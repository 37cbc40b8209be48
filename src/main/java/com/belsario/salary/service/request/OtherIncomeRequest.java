/*
 * Sends the "getqtsr" SOAP call to the salary XML service for the stored user account and a given
 * send time. The reply is parsed into a list of other amounts and passed to a SalaryListCallback.
 * The constructor issues the call itself. parseResult later receives the raw reply and reports
 * either the parsed list or an error message to the same listener.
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
import com.belsario.salary.parser.OtherAmountParser;
import com.belsario.salary.service.SalaryListCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class OtherIncomeRequest extends SoapRequest {
    private static boolean idle = true;
    private static OtherIncomeRequest instance = null;

    private SalaryListCallback listener = null;
    private Context context = null;
    private String sendTime = "";
    private String placeholder = "";

    /**
     * Builds the request parameters in a fixed order: username, sendtime, then strKey from the
     * shared AppConfig. The call is started at the end of the constructor, so creating an instance
     * is enough to send it, and the listener must be ready before that.
     */
    public OtherIncomeRequest(Context ctx, SalaryListCallback listener,
            String sendTime) {
        this.listener = listener;
        context = ctx;
        List<NameValue> paramList = new ArrayList<NameValue>();
        UserInfo userInfo = UserInfo.init(ctx);
        String username = userInfo.getAccount();
        paramList.add(new NameValue("username", username));
        paramList.add(new NameValue("sendtime", sendTime));
        AppConfig appConfig = AppConfig.getInstance();
        paramList.add(new NameValue("strKey", appConfig.getMessage()));
        // The endpoint is the configured server base URL plus a fixed service path, the same path
        // SalaryDetailRequest uses with a different method name.
        String endpoint = AppUtils.getServerUrl(ctx)
                + "/zfmobile_port/webservice/sjzx/SalaryXMLService";
        DebugLog.log("request", "endpoint = " + endpoint);
        startAsync("http://imp.service.xzmxInfromation.sjzx.com/", "getqtsr",
                endpoint, paramList);
    }

    @Override
    public void parseResult(String response, boolean errored) {
        DebugLog.log("SalaryConn", "response = " + response);
        // The flag is static and shared by every instance. It is reset before the reply is
        // checked, so it clears on success and on failure alike.
        idle = true;
        // Only a reply that is neither errored nor null is parsed. Otherwise ErrorHelper turns the
        // reply and flag into a message for onLoadError.
        if (!errored && response != null) {
            try {
                List amounts = OtherAmountParser.parseOtherAmounts(response);
                listener.onListLoaded(amounts);
            } catch (DocumentException e) {
                ErrorHelper.logDocumentException(e, this);
                listener.onLoadError(ErrorHelper.getErrorMessage(response, errored));
            } catch (Exception e) {
                ErrorHelper.logException(e, this);
            }
        } else {
            String msg = ErrorHelper.getErrorMessage(response, errored);
            listener.onLoadError(msg);
        }
    }
}
