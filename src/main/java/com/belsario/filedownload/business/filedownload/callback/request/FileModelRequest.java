/*
 * Requests a file's download details from a SOAP service and reports them through a
 * DownloadCallback. The constructor sends the request at once, with the file id as its only "id"
 * property, and the reply arrives in parseResult.
 */
package com.belsario.filedownload.business.filedownload.callback.request;

import com.belsario.core.model.NameValue;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.filedownload.business.filedownload.model.DownloadInfo;
import com.belsario.filedownload.business.filedownload.parser.DownloadParser;
import com.belsario.filedownload.business.filedownload.callback.DownloadCallback;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class FileModelRequest extends SoapRequest {
    private DownloadCallback callback = null;
    
    public FileModelRequest(DownloadCallback callback, String fileId,
            String requestUrl) {
        this.callback = callback;
        List<NameValue> properties = new ArrayList<NameValue>();
        properties.add(new NameValue("id", fileId));
        startAsync("http://service.oa.com/", "getFileModel", requestUrl,
                properties);
    }

    @Override
    public void parseResult(String result, boolean isError) {
        // Error replies and null bodies go straight to onFailure; a parse error, or an exception
        // thrown by onResult itself, is logged and also reported as onFailure.
        if (!isError && result != null) {
            try {
                DownloadInfo downloadInfo = DownloadParser.parse(result);
                callback.onResult(downloadInfo);
            } catch (DocumentException e) {
                ErrorHelper.logDocumentException(e, this);
                callback.onFailure();
            } catch (Exception e) {
                ErrorHelper.logException(e, this);
                callback.onFailure();
            }
        } else {
            callback.onFailure();
        }
    }
}
