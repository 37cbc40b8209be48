/*
 * Downloads an update file in the background and then asks the system to open it. onPreExecute
 * shows a progress dialog, and doInBackground calls download with the URL. onProgressUpdate writes
 * the percentage into the dialog message. onPostExecute dismisses the dialog and opens the file if
 * download returned a name. The file is saved under the activity's download path, named after the
 * last path segment of the URL.
 */
package com.belsario.business.loading.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class UpdateDownloadTask extends AsyncTask {
    /**
     * The activity supplies the download directory, serves as the dialog context, and starts the
     * viewer.
     */
    final LoadingActivity activity;
    ProgressDialog progressDialog;

    UpdateDownloadTask(LoadingActivity activity) {
        this.activity = activity;
    }

    private String getMimeType(File f) {
            String type = "";
            String fileName = f.getName();
            String end = fileName
                            .substring(fileName.lastIndexOf(".") + 1,
                                            fileName.length()).toLowerCase();

            if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
                            || end.equals("xmf") || end.equals("ogg")
                            || end.equals("wav")) {
                    type = "audio";
            } else if (end.equals("3gp") || end.equals("mp4")) {
                    type = "video";
            } else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
                            || end.equals("jpeg") || end.equals("bmp")) {
                    type = "image";
            } else if (end.equals("apk")) {
                    type = "application/vnd.android.package-archive";
            } else {
                    type = "*";
            }
            // Only apk skips the wildcard suffix, because its type is already complete.
            if (end.equals("apk")) {

            } else {
                    type += "/*";
            }
            return type;
    }
    protected String download(String ...param) {
    	String url = param[0];
        HttpURLConnection conn = null;
        InputStream is = null;
        RandomAccessFile file = null;
        String filename = null;
        try {
            URL path = new URL(url);
            conn = (HttpURLConnection)path.openConnection();
            // The 5000 ms timeout covers connecting only; no read timeout is set.
            conn.setConnectTimeout(5000);
            conn.setRequestProperty("Accept-Language", "zh-CN");
            conn.setRequestProperty("Charset", "UTF-8"); 
            conn.setRequestProperty("Connetion", "Keep-Alive");
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-Agent", "NetFox");
            is = conn.getInputStream();
            int length = conn.getContentLength();
            //获取文件名
            int  lastPos  = path.toString().lastIndexOf("/");
            // The file name is everything after the last slash, so ".../files/update.apk" gives
            // "update.apk".
            filename = path.toString().substring(lastPos+1);
           
            //删除下载目录中已存在的同名文件
            File f = new File(activity.getDownloadPath()+filename);
            // An existing file is deleted first, because RandomAccessFile in rw mode does not
            // truncate, and a longer old file would leave stale bytes at the end.
            if(f.exists()){
            	f.delete();
            }
            file = new RandomAccessFile(activity.getDownloadPath() + filename, "rw");
            byte[] buffer = new byte[1024 * 20];
            int offset = 0;
            int length2 = 0;
            while ((offset = is.read(buffer)) != -1) {
                file.write(buffer, 0, offset);
                length2 += offset;
                // The float cast avoids integer division; for example, 40960 of 204800 bytes gives
                // 0.2 times 100, which is 20 percent.
                int current = (int)((((float)length2 / length) * 100));
                publishProgress(new Integer[]{current});
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns null, so onPostExecute opens nothing.
            filename = null;
        } finally {
            try {
                if(file != null) file.close();
                if(is != null) is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filename;
    }
    protected void openFile(String result) { //打开文件
        super.onPostExecute(result);
        File f = new File(activity.getDownloadPath()+result);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = getMimeType(f);
        intent.setDataAndType(Uri.fromFile(f), type);
        activity.startActivity(intent);
    };
    protected void updateProgress(Integer ...v) {
                    super.onProgressUpdate(v);
                    // Replaces the waiting text with the percentage, for example 下载中20%.
                    progressDialog.setMessage("下载中"+v[0]+"%");
    }
    @Override
    protected Object doInBackground(Object... v) {
        // execute passes a String array, so the varargs cast to String[] holds.
        return download((String[])v);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        // The dialog is cancelable and may already be closed, so it is dismissed only while
        // showing; cancelling it does not stop the download.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (result != null) {
            openFile((String)result);
        }
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在更新，请稍候...");
        progressDialog.setIndeterminate(true);
        // Cancelling only closes the dialog, while the task keeps running to completion.
        progressDialog.setCancelable(true);
        progressDialog.show();               
    }
    
    @Override
    protected void onProgressUpdate(Object ...v) {
         updateProgress((Integer[])v);
    }
    
}
