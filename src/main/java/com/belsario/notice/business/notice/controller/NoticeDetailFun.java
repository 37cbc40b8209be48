/*
 * Base activity for a notice detail screen that pages through notices handed over by the launching
 * intent. loadIntentData reads the index, the id array, the type and a bundle of prefetched Notice
 * objects keyed by position. It binds the prefetched copy at once, then fetchNotice requests the
 * full record through NoticeDetailConn, whose reply comes back in onResult or onDetailError. The
 * abstract hooks draw everything on screen, while this class keeps the current fields and index.
 * showPrevious and showNext move the index and repeat the bind-then-fetch sequence; openAttachment
 * opens a cached file or starts or confirms a download.
 */
package com.belsario.notice.business.notice.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.filedownload.business.filedownload.view.FileDownLoadPage;
import com.belsario.notice.R;
import com.belsario.notice.business.notice.callback.NoticeDetailListener;
import com.belsario.notice.business.notice.callback.connection.NoticeDetailConn;
import com.belsario.notice.business.notice.model.Notice;

import java.io.File;

//通知详细
public abstract class NoticeDetailFun extends AppBaseActivity implements NoticeDetailListener  {
	
    /**
     * Position in noticeIds of the notice on screen; getNoticeId, the bundle lookup and the page
     * label all read it.
     */
    private int index                = 0;
    private String noticeId          = null;    
    private String sender            = null;
	private String source            = null;
	private String receiveTime       = null;
	private String content           = null;
	/**
	 * Ids in list order from the intent; while null, fetchNotice does nothing.
	 */
	private String[] noticeIds       = null;
	private int noticeType           = 0;
	/**
	 * Notice objects keyed by position as a decimal string ("0", "1", ...), matching the keys
	 * NoticeListFun.buildNoticeBundle writes.
	 */
	private Bundle noticeBundle      = null;
	
	/**
	 * Holds the attachment ids from getAttIds; they are joined with attachmentNames to form cache
	 * file names and passed as the download id.
	 */
	private String[] noticeTitles    = null;
	private String[] attachmentNames = null;
	private String[] attachmentSizes = null;
	
	/**
	 * Hooks for the concrete page; after every index change this class calls updatePageIndicator
	 * and then updatePageLabel.
	 */
	public abstract void updatePageIndicator();
	
	public abstract void updatePageLabel();
		
	public abstract void updateNoticeViews();
	
	public abstract void clearAttachments();
	
	public abstract void showAttachment(int index, String attachmentTitle, String createdTime, int resId, String size);
	
	public abstract void showNoticeInfo();
	
	public abstract void onBindComplete();
	
	public abstract void updateAttachmentViews();
	
	public abstract void onNoticeNotFound();
	
	public abstract void confirmAttachmentDownload(int index);
	
	public abstract void onPageLeave();
	
	public abstract void showProgress();
	
	public abstract void hideProgress();

    @Override
    protected void onDestroy() {
        super.onDestroy();

        noticeId        = null;
        sender          = null;    
    	source          = null;
    	receiveTime     = null;
    	content         = null;
    	noticeIds       = null;
    	noticeTitles    = null;
    	attachmentNames = null;
    	attachmentSizes = null;
    }
	
	/**
	 * Each instance is registered through addActivity as soon as it is constructed, before any
	 * lifecycle callback runs.
	 */
	public NoticeDetailFun(){
		super();
		addActivity(this);
	}
	
	/**
	 * If the id array is missing or the index falls outside it (for example index 3 with 3 ids),
	 * onLoadFailed leaves the page. Otherwise the prefetched copy is shown first, and a fetch
	 * follows only for a non-empty id.
	 */
	public void loadIntentData(){
		Intent intent = this.getIntent();
		
		if (intent != null){
			setIndex(intent.getIntExtra("n_index", 0));
			noticeIds  = intent.getStringArrayExtra("n_id");
			noticeType = intent.getIntExtra("n_type", 0);
			noticeBundle = intent.getBundleExtra("noticeBundles");
			
			if (noticeIds == null || getIndex() < 0 || getIndex() >= noticeIds.length){
				onLoadFailed();
			} else {
				setNoticeId(noticeIds[getIndex()]);
				updatePageIndicator();
				updatePageLabel();
				// noticeBundle is dereferenced without a check, so the intent must carry it
				// whenever n_id is valid.
				bindNotice(((Notice) noticeBundle.get(String.valueOf(getIndex()))));
				if (noticeId != null && !noticeId.equals("")){
					fetchNotice(getIndex());
				}
			}
		}
	}
	
	public void reloadNotice(){
		fetchNotice(getIndex());
	}
	
	/**
	 * A null notice leaves the previous values and views as they were. Attachment names are
	 * replaced only when non-null, but ids and sizes are always replaced.
	 */
	private void bindNotice(Notice notice){
		if (notice != null){
			// The notice title is what the page shows as sender.
			setSender(notice.getTitle());

			setSource(notice.getDepartment());

			setReceiveTime(notice.getTime());
			setContent(notice.getContent());
			setNoticeTitles(notice.getAttIds());
			String[] na = notice.getAttNames();
			if(na!=null){
				setAttachmentNames(na);
			}
			setAttachmentSizes(notice.getAttSizes());
			updateNoticeViews();
			updateAttachmentViews();
		}
	}
	
	/**
	 * The noticeIndex argument is not read; the id comes from getNoticeId at the current index.
	 * Type 2 selects the educational service and every other type selects the email information
	 * service. This object is passed as listener, so the reply arrives in onResult or
	 * onDetailError.
	 */
	public void fetchNotice(int noticeIndex){
    	if (noticeIds != null){
    		showProgress();
    		String wsdlUrl = null;
    		if(noticeType == 1){
        		wsdlUrl = AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService";
    		}
    		else if(noticeType == 2){
        		wsdlUrl = AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/jw/EducationalPortXMLService";
    		}
    		else if(noticeType == 2){
        		wsdlUrl = AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService";
    		}
    		else{
        		wsdlUrl = AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService";
    		}
    		new NoticeDetailConn(this, getNoticeId(), this,noticeType,wsdlUrl);	
    	}
	}
	
	@Override
	public void onResult(Notice notice) {
		// A reply whose account differs from the current id, such as a late answer for a notice
		// already paged away from, is ignored, and the progress indicator is left as it is.
		if (notice == null){
			onNoticeNotFound();
		} else {
			if (notice.getAccount().equals(getNoticeId())){
				hideProgress();
				bindNotice(notice);
				showNoticeInfo();
				showAttachmentList();
				onBindComplete();
			}
		}
	}
	
	@Override
	public void onDetailError(String message) {
		// Any detail error is shown through the same not-found hook as a null result.
		hideLoading();
		onNoticeNotFound();
	}

	public void onLoadFailed() {
		goBack();
	}
	
	/**
	 * onPageLeave runs before the index changes, so the subclass still sees the old notice. The
	 * indicator and label are refreshed even when already at the first notice.
	 */
	public void showPrevious(){
		if (index > 0){
			onPageLeave();
			index--;
			
			bindNotice(((Notice) noticeBundle.get(String.valueOf(getIndex()))));
			fetchNotice(getIndex());
		}
		updatePageIndicator();
		updatePageLabel();
	}
	
	public void showNext(){
		// With 5 ids the index stops at 4.
		if (index < noticeIds.length - 1){
			onPageLeave();
			index++;

			bindNotice(((Notice) noticeBundle.get(String.valueOf(getIndex()))));
			fetchNotice(getIndex());
		}
		updatePageIndicator();
		updatePageLabel();
	}
	
	public boolean isFirstNotice(){
		return index <= 0;
	}
	
	public boolean isLastNotice(){
		return index >= noticeIds.length - 1;
	}
	
	/**********************************************
     * 得到标签的page信息
     *********************************************/
    public String getPageLabel(){
    	// One-based label, for example index 2 of 5 ids gives "3/5".
    	return (getIndex() + 1) + "/" + noticeIds.length;
    }
    /************************************************
     * 得到发件人文字
     ************************************************/
    public String getSenderText(){
        // An empty or null sender is replaced by the "unknown" string, and that string is stored
        // back into the field.
        if (sender != null && !sender.equals("")){
            return sender;
        } else {
            sender = getResources().getString(R.string.str_tv_notice_unknown);
            return sender;
        }
    }
	/************************************************
     * 得到来源文字
     ************************************************/
    public String getSourceText(){
    	// The labelled text is written back into source.
    	if (source == null || source.equals("")){
    		source = getString(R.string.str_tv_notice_source) + getResources().getString(R.string.str_tv_notice_unknown);
    	} else {
    		source = getString(R.string.str_tv_notice_source) + source;
    	}
    	return source;
    }
    /*************************************************
     * 得到时间
     ************************************************/
    public String getReceiveTimeText(){
    	if (receiveTime == null || receiveTime.equals("")){
    		receiveTime = getString(R.string.str_tv_email_receive_time) + getResources().getString(R.string.str_tv_notice_unknown);
    	} else {
    		receiveTime = getString(R.string.str_tv_email_receive_time) + receiveTime;
    	}
    	return receiveTime;
    }
    /************************************************
     * 得到通知内容文字
     ************************************************/
    public String getContentText(){
    	if (content != null && !content.equals("")){
    		return content;
    	} else {
    		content = getResources().getString(R.string.str_tv_notice_uncontent);
    		return content;
    	}
    }
    public String[] getAttachmentNames(){
    	return attachmentNames;
    }
    public void setAttachmentNames(String[] attachmentNames){
    	this.attachmentNames = attachmentNames;
    }

    /**
     * True only when both parts are non-empty and the file exists with a nonzero length. A
     * zero-length file is deleted and reported as not cached, so it is downloaded again.
     */
    public static boolean isCachedFile(String dirPath, String fileName){
    	boolean noticeCached = false;

    	if (dirPath != null && !"".equals(dirPath) && 
    		fileName != null && !"".equals(fileName)){
    		File file = new File(dirPath, fileName);
    		if (file.exists()){
    			if (file.length() == 0){
    				file.delete();
    			} else {
    				noticeCached = true;
    			}
    		}
    	}
    	return noticeCached;
    }

    private void openFile(String dirPath, String fileName){
    	File file = new File(dirPath, fileName);
    	Intent intent = null;
    	try {
    		intent = AppUtils.getOpenFileIntent(this, file);
			startActivity(intent);
		} catch (Exception e) {
			intent = new Intent(AppUtils.getOpenFileIntent(this, file));
			intent.setDataAndType(Uri.fromFile(file), "*/*");
			try {
				startActivity(intent);
			} catch (Exception ex) {
				DebugLog.log("打开文件", "没有可打开此文件的应用！");
			}
		}
    }

    /**
     * The file name is id + "_-" + name, for example "a1" and "x.pdf" give "a1_-x.pdf". The
     * Attachment folder under the cache root is checked first, then the one under the app cache
     * dir. An uncached large file needs confirmation, while a small one downloads directly. A
     * negative index does nothing.
     */
    public void openAttachment(int index) {
    	if (index >= 0){
        	String id = getNoticeTitles()[index];
    		String fileName = id + "_-" + getAttachmentNames()[index];
    		String sdDirPath = AppUtils.getCacheRoot(this) + "Attachment/";
        	String inDirPath = getCacheDir() + "/" + "Attachment/";

        	if (isCachedFile(sdDirPath, fileName)){
        		openFile(sdDirPath, fileName);
        	} else if (isCachedFile(inDirPath, fileName)){
        		openFile(inDirPath, fileName);
        	} else if (isLargeAttachment(index)){
        		confirmAttachmentDownload(index);
        	} else {
        		startDownload(index);
        	}
    	}
    }
    public String[] getNoticeTitles(){
    	return noticeTitles;
    }
    public void setNoticeTitles(String noticeTitles[]){
    	this.noticeTitles = noticeTitles;
    }
    
    /**
     * FileDownLoadPage receives the attachment id and name as the "id" and "name" extras.
     */
    public void startDownload(int index){

    	Intent intent = new Intent(this, FileDownLoadPage.class);
    	intent.putExtra("id", getNoticeTitles()[index]);
    	intent.putExtra("name", getAttachmentNames()[index]);
    	startActivity(intent);
    }
    
	/**
	 * Every "M" is stripped and the rest is parsed, so "1.5M" gives 1.5 (large) and "0.8M" gives
	 * 0.8 (small). A missing or blank size counts as small. A value such as "500K" does not parse
	 * and throws NumberFormatException.
	 */
	public boolean isLargeAttachment(int index){
		boolean largeAttachment = false;
		if (attachmentSizes != null && index < attachmentSizes.length){
			String size = attachmentSizes[index];
		    if (size != null && !"".equals(size.trim())){
		    	if (Double.valueOf(size.replaceAll("M", "")) >= 1){
		    		largeAttachment = true;
				}
			} 
		}
		return largeAttachment;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public void setContent(String content) {
		this.content = content;
	}
	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
	/**
	 * The id is recomputed from noticeIds at the current index on every call, so noticeIds must be
	 * non-null.
	 */
	public String getNoticeId() {
		noticeId = noticeIds[getIndex()];
		return noticeId;
	}
	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	public void setAttachmentSizes(String[] attachmentSizes) {
		this.attachmentSizes = attachmentSizes;
	}
	

	/**
	 * 更新附件列表
	 */
	private void showAttachmentList(){
		// Rows are built only when both ids and names are non-empty. The count comes from the id
		// array, so the names array must be at least as long. Sizes are wrapped in brackets, for
		// example "2M" becomes "(2M)".
		clearAttachments();
		if ((noticeTitles != null && noticeTitles.length > 0) && (attachmentNames != null && attachmentNames.length > 0) ){
			int count = noticeTitles.length;
			for (int i = 0; i < count; i++){
				String noticeTitle = getNoticeTitles()[i].trim();
				String fileName = getAttachmentNames()[i].trim();

				int iconResId = AppUtils.getFileIconRes(this, fileName);
				String size = "";
				if (attachmentSizes != null && i < attachmentSizes.length){
					String fileSize = attachmentSizes[i].trim();
					if (fileSize == null || "".equals(fileSize)){
						size = "";
					} else {
						size = "(" + fileSize + ")";
					}
				}
				showAttachment(i, noticeTitle, fileName, iconResId, size);
			}
		} 
	}
}
