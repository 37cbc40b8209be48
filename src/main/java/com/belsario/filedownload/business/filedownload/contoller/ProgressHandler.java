/*
 * Relays download progress to the owning FileDownLoadFun by reading progress and totalSize from
 * each message's data bundle and calling onProgress on this handler's thread.
 */
package com.belsario.filedownload.business.filedownload.contoller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final FileDownLoadFun activity;

    ProgressHandler(FileDownLoadFun activity){
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        if(bundle!=null){
            // Bundle.getInt returns 0 for a missing key, so a bundle lacking these keys reports 0
            // of 0.
            int progress = bundle.getInt("progress");
            int totalSize = bundle.getInt("totalSize");
            activity.onProgress(progress,totalSize);
        }
    }
}
