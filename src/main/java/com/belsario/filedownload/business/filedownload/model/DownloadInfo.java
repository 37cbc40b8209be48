/*
 * Holds what a download needs: the saved file name, the attachment id used to build the local file
 * name, and the source URL.
 */
package com.belsario.filedownload.business.filedownload.model;

public class DownloadInfo {
    
    /**
     * All three fields stay null until set; DownloadParser leaves them null when no DOWNLOAD
     * element exists.
     */
    private String fileName = null;
    
    private String adjunctId = null;

    private String downloadUrl = null;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAdjunctId() {
        return adjunctId;
    }

    public void setAdjunctId(String adjunctId) {
        this.adjunctId = adjunctId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    
}
