/*
 * Sends a SOAP call named versionCompare with seven device and account parameters, and hands the
 * reply to a LoadingCallback. The constructor stores the callback before calling startAsync
 * because parseResult reads it. parseResult sorts each reply into one of two results: an error
 * flag or a null reply becomes onVersionError, and a reply containing VERSION is parsed. Any other
 * reply becomes an empty VersionInfo, and a parse failure is again reported as onVersionError.
 */
package com.belsario.business.loading.callback.version;

import com.belsario.business.loading.callback.LoadingCallback;
import com.belsario.business.loading.model.VersionInfo;
import com.belsario.business.loading.parser.VersionParser;
import com.belsario.core.model.NameValue;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class VersionRequest extends SoapRequest {
    private LoadingCallback callback = null;

    public VersionRequest(String imei, String imsi, String sysinfo,
            String ua, String phonum, String account, String v,
            LoadingCallback callback, String url) {
        this.callback = callback;

        List<NameValue> params = new ArrayList<NameValue>();
        params.add(new NameValue("imei", imei));
        params.add(new NameValue("imsi", imsi));
        params.add(new NameValue("sysinfo", sysinfo));
        params.add(new NameValue("ua", ua));
        params.add(new NameValue("phonum", phonum));
        params.add(new NameValue("account", account));
        params.add(new NameValue("v", v));
        String NAMESPACE = "http://service.version.webservice.general.belsario.com/";
        String METHOD_NAME = "versionCompare";
        startAsync(NAMESPACE, METHOD_NAME, url, params);
    }

    @Override
    public void parseResult(String resultString, boolean isError) {
        // A null reply is handled like a failed call, and ErrorHelper builds the message from the
        // text and flag it is given.
        if (isError || resultString == null) {
            callback.onVersionError(ErrorHelper.getErrorMessage(resultString,
                    isError));
        } else {
            try {
                // A reply without the VERSION marker still counts as success and yields a default
                // VersionInfo rather than an error.
                if (resultString.contains("VERSION")) {
                    callback.onResult(VersionParser.parse(resultString));
                } else {
                    callback.onResult(new VersionInfo());
                }
            } catch (DocumentException e) {
                e.printStackTrace();
                // Parse failures are reported with the error flag forced to true, whatever the
                // call itself returned.
                callback.onVersionError(ErrorHelper.getErrorMessage(resultString,
                        true));
            }
        }
    }
}
