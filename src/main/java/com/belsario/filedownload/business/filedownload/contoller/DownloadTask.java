/*
 * Downloads one attachment on a background thread into an Attachment folder under the cache and
 * reports back to the owning FileDownLoadFun. downloadFile yields the saved path, an empty string
 * for a zero-length download, or null on failure, and onPostExecute turns these into openFile,
 * showEmptyFileError or showDownloadFailed. Byte counts go through publishProgress to
 * onProgressUpdate and on to the activity. The activity's finished flag is shared: the copy loop
 * stops once it is true, and this class sets it on network loss or an error.
 */
package com.belsario.filedownload.business.filedownload.contoller;

import android.net.Proxy;
import android.os.AsyncTask;

import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.filedownload.business.filedownload.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

class DownloadTask extends AsyncTask<DownloadInfo, Integer, String> {
    
    final FileDownLoadFun activity;
    
    DownloadTask(FileDownLoadFun activity) {
        this.activity = activity;
    }
    
    private String downloadFile(DownloadInfo info) {
        String filepath = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        String savePath = null;
        if (AppUtils.isSdCardAvailable()) {
            savePath = AppUtils.getCacheRoot(activity) + "Attachment/";
        } else {
            savePath = activity.getCacheDir() + "/" + "Attachment/";
        }
        String fileName = info.getFileName();
        // The name is the adjunct id, "_-", then the file name, so attachments with the same name
        // get separate files.
        File file = new File(savePath + info.getAdjunctId() + "_-" + fileName);
        // Rejects names that resolve outside savePath, such as ones containing "../"; the caller
        // then gets null and shows the failure message.
        if (!isInsideFolder(savePath, file)) {
            return filepath;
        }
        // An existing file is reused as a cached download with no request.
        if (file.exists()) {
            System.out.println("exits");
            filepath = savePath + info.getAdjunctId() + "_-" + fileName;
        } else {
            // 请求URL
            String aUrl = info.getDownloadUrl();
            System.setProperty("http.keepAlive", "false");
            HttpURLConnection conn = null;
            int fileSize =0;
            int temp =0;
            try {
                URL url = new URL(aUrl);
                if (activity.isNetworkConnected(activity.getApplicationContext())) {
                    conn = (HttpURLConnection) url.openConnection();
                } else {
                    if (android.net.Proxy.getDefaultHost() != null) {
                        java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, 
                        new InetSocketAddress(
                                android.net.Proxy.getDefaultHost(), 
                                android.net.Proxy.getDefaultPort()));
                        conn = (HttpURLConnection) url.openConnection(proxy);
                    } else {
                        conn = (HttpURLConnection) url.openConnection();
                    }
                }
                // Any status other than 200 returns null without creating the file.
                if (conn.getResponseCode() == 200) {
                    conn.setConnectTimeout(30 * 1000);
                    inputStream = conn.getInputStream();
                } else {
                    return filepath;
                }
                
                fileSize = conn.getContentLength();
                activity.setFileSize(fileSize);
                long length = 0;
                activity.sendProgressMessage((int) length, fileSize);
                DebugLog.log("fileSize=", "" + fileSize);
                
                File file2 = new File(savePath);
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                file.createNewFile();// create a new file.

                fos = new FileOutputStream(file);
                int read = 0;// 每次读到byte数组中的长度
                byte[] bytes = new byte[1024 * 8];// 8k
                int sign = 0;
                // Network is checked before each read; losing it sets finished so the checks below
                // treat a short file as failed.
                do {
                    if (!activity.isNetworkAvailable(activity.getApplicationContext())) {
                        activity.setFinished(true);
                        break;
                    }
                    read = inputStream.read(bytes);
                    if (read == -1) {
                        break;
                    }
                    // sign is the running byte total; temp copies it so the finally block, outside
                    // this scope, can compare it with fileSize.
                    sign = read + sign;
                    temp = sign;
                    fos.write(bytes, 0, read);
                    publishProgress(sign);
                } while (!activity.isFinished());
                fos.flush();

                // Example: fileSize 100 with finished set after 60 bytes gives null; a reported
                // size of 0 with no bytes gives "". A length of -1 never equals temp, so any early
                // stop then counts as failure.
                if (activity.isFinished() && fileSize != temp) {
                    filepath = null;
                } else if (fileSize == 0 && temp == 0) {
                    filepath = "";
                } else {
                    filepath = savePath + info.getAdjunctId() + "_-" + fileName;
                }
            } catch (Exception e) {
                DebugLog.log("file download fault", "fail Message=" + e.getMessage());

                // Setting finished lets the finally block delete a partial file whose byte count
                // differs from fileSize; filepath stays null.
                activity.setFinished(true);
            } finally {

                try {
                    if (fos != null) {
                        fos.close();
                        DebugLog.log("close", "success");
                    }
                    // The same two conditions decide deletion, so failed and empty downloads leave
                    // nothing on disk to be reused as cached.
                    if (activity.isFinished() && fileSize != temp) {
                        file.delete();
                        DebugLog.log("delete1", "file delete !");
                    } else if (fileSize == 0 && temp == 0) {
                        file.delete();
                        DebugLog.log("delete2", "file delete !");
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                } catch (Exception e3) {
                    DebugLog.log("Exception", "fail Message=" + e3.getMessage());
                }
            }
        }
        return filepath;
    }
    
    private static boolean isInsideFolder(String folder, File file) {
        try {
            // Appending the separator keeps a sibling such as "Attachment2" from matching the
            // "Attachment" prefix.
            String base = new File(folder).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(DownloadInfo... aUrl) {
        // Only the first DownloadInfo is downloaded.
        return downloadFile(aUrl[0]);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Pairs the byte count with the size stored by setFileSize.
        activity.sendProgressMessage(progress[0], activity.getFileSize());
    }

    @Override
    protected void onPostExecute(String str) {
        super.onPostExecute(str);
        if (str == null) {
            activity.showDownloadFailed();
        } else if (!"".equals(str)) {
            activity.openFile(str);
        } else {
            activity.showEmptyFileError();
        }
    }
}
