/*
 * Base activity for a screen that downloads one attachment and opens it. startDownload reads the
 * url, id and name extras; with a url it builds the DownloadInfo itself, otherwise an
 * InfoFetchThread asks the server and the answer returns through onResult or onFailure. onResult
 * starts a DownloadTask, which reports progress through sendProgressMessage and ends in openFile,
 * showEmptyFileError or showDownloadFailed. The finished flag is shared with that task and stops
 * its copy loop once set.
 */
package com.belsario.filedownload.business.filedownload.contoller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.filedownload.R;
import com.belsario.filedownload.business.filedownload.model.DownloadInfo;
import com.belsario.filedownload.business.filedownload.callback.DownloadCallback;

import java.io.File;

public abstract class FileDownLoadFun extends AppBaseActivity implements DownloadCallback{
    
    /**下载完成标志**/
    private boolean finished = false;
    /**文件总大小**/  
    private int fileSize; 
    
    private String fileId;
    
    private String fileName;

    private String url;
    
    /**
     * Set by InfoFetchThread before it sends a request, so a later thread for the same start skips
     * sending; startDownload resets it.
     */
    boolean requested;
    
    private Handler handler = new ProgressHandler(this);

    /**
     * 发送信息
     */
    final void sendProgressMessage(int position,int fileSize) {
        // Packs the byte position and total as "progress" and "totalSize" for the handler.
        Bundle bundle = new Bundle();
        bundle.putInt("progress", position);
        bundle.putInt("totalSize", fileSize);
        Message msg = handler.obtainMessage();
        msg.what = R.id.pb_tv_file_download_progress;
        msg.setData(bundle);
        handler.sendMessage(msg);
        DebugLog.log("","sendDownLoadProgressMessage");
    }


    /**
     * 提示文件下载失败
     */
    void showDownloadFailed() {
        dataManager.showToast(FileDownLoadFun.this, "文件下载失败!");
    }

    /**
     * 显示文件没内容的错误
     */
    void showEmptyFileError() {
        dataManager.showToast(FileDownLoadFun.this, "文件大小为0!");
    }

    /**
     * 设置文件的大小
     * 
     * @param temp
     */
    public void setFileSize(int temp) {
        // Called from the download thread with the Content-Length, which is -1 when the server
        // sends none.
        fileSize = temp;
    }
    
    /**
     * 更新进度
     */
    public abstract void onProgress(int progress,int totalSize);

    @Override
    public void onResult(DownloadInfo info) {
        hideLoading();
        // Each call starts a new task; its copy loop runs until the stream ends or finished is
        // set.
        DownloadTask task = new DownloadTask(FileDownLoadFun.this);
        task.execute(info);
    }

    /**
     * 设置下载标志
     * @param mark
     */
    public void setFinished(boolean mark){
        finished = mark;
    }
    
    /**
     * 打开文件
     */
    public void openFile(String fileName) {
        File file = new File(fileName);
        Intent intent = AppUtils.getOpenFileIntent(this, file);
        // Either way the activity closes and finished is set, which stops any running copy loop.
        try {
            startActivity(intent);
            finishDownload();
        } catch (Exception e) {
            // 任意文件类型
            intent.setDataAndType(Uri.fromFile(file), "*/*");
            DebugLog.log("打开文件", "打开任意类型文件！");
            // Retries with a wildcard type when no app handles the file's own type.
            try {
                startActivity(intent);
            } catch (Exception ex) {
                DebugLog.log("打开文件", "没有可打开此文件的应用！");
            }
            finishDownload();
        }
    }
    
    /**
     * 显示文件名
     */
    public abstract void showFileName();
    /**
     * 初始化视图
     */
    public abstract void initView();
    
    /**
     * 开始下载
     */
    public void startDownload() {
        Intent intent = getIntent();
        if (intent != null) {
            this.url = intent.getStringExtra("url");
            this.fileId = intent.getStringExtra("id");
            this.fileName = intent.getStringExtra("name");
            initView();
            showFileName();
            showLoading();
            // Allows one new info request for this start.
            this.requested = false;
            // An empty url means the download details must first be fetched by file id.
            if (url == null || "".equals(url)) {
                if (isNetworkAvailable(this)) {
                    new InfoFetchThread(FileDownLoadFun.this,fileId).start();
                } else {
                    hideLoading();
                    showDownloadFailed();
                }
            } else {
                DownloadInfo info = new DownloadInfo();
                info.setAdjunctId(fileId);
                info.setDownloadUrl(url);
                info.setFileName(fileName);
                try {
                    // This path skips the server lookup; exceptions from starting the task are
                    // printed and ignored.
                    onResult(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onFailure() {
        hideLoading();
        showDownloadFailed();
    }
    
    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public boolean isFinished() {
        return finished;
    }

    public void finishDownload() {
        // Setting finished before finish() makes a running DownloadTask stop and delete a file
        // whose byte count differs from the reported size.
        this.setFinished(true);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        this.fileId = null;
        this.fileName = null;
        super.onDestroy();
    }
}
