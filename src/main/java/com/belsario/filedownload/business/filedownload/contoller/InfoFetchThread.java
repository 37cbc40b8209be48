/*
 * Runs the file-info request on a separate thread, sending it only while the activity's requested
 * flag is still false.
 */
package com.belsario.filedownload.business.filedownload.contoller;

import com.belsario.core.util.AppUtils;
import com.belsario.filedownload.business.filedownload.callback.request.FileModelRequest;

class InfoFetchThread extends Thread {
    
    final FileDownLoadFun activity;
    private String fileId;
    
    public InfoFetchThread(FileDownLoadFun activity,String fileId) {
        this.activity = activity;
        this.fileId = fileId;
    }

    @Override
    public void run() {
        if (!activity.requested) {
            activity.requested = true;
            // The constructor sends the request; its answer goes to the activity's onResult or
            // onFailure.
            new FileModelRequest(activity, this.fileId, AppUtils
                    .getServerUrl(activity)
                    + "/zfmobile_port/webservice/oa/EmailInformationXMLService");
        }
    }
    
}
