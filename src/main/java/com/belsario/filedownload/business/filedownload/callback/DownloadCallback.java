/*
 * Receives the outcome of a file-info lookup: parsed download details or failure.
 */
package com.belsario.filedownload.business.filedownload.callback;

import com.belsario.filedownload.business.filedownload.model.DownloadInfo;

public interface DownloadCallback {

    void onResult(DownloadInfo info);
    
    void onFailure();
}
