package com.belsario.filedownload.business.filedownload.c;

import com.belsario.filedownload.business.filedownload.a.DownloadInfo;

public interface DownloadCallback {

    void onResult(DownloadInfo info);
    
    void onFailure();
}
