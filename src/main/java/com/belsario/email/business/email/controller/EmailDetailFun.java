/*
 * Shows one email out of a list handed over in the intent, with subclasses doing all screen
 * updates through the abstract hooks. loadMail reads the intent extras on first use, shows the
 * list entry at mailPos, then asks the server for full details; onMailInfoLoaded fills the sender,
 * date and attachment fields and rewrites the per-account inbox cache file. Paging, deleting and
 * opening attachments all work from the shared mailPos, mailIdList and mailList, which must stay
 * aligned index for index. Reply, reply-all, forward and compose each start EmailEditPage with
 * send type 1, 2, 3 or 0.
 */
package com.belsario.email.business.email.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.StringUtils;
import com.belsario.email.business.email.model.Email;
import com.belsario.email.business.email.model.EmailPage;
import com.belsario.email.business.email.callback.DeleteCallback;
import com.belsario.email.business.email.callback.MailInfoCallback;
import com.belsario.email.business.email.callback.request.DeleteMailRequest;
import com.belsario.email.business.email.callback.request.MailInfoRequest;
import com.belsario.email.business.email.view.EmailEditPage;
import com.belsario.filedownload.business.filedownload.view.FileDownLoadPage;

import java.io.File;
import java.util.List;
import java.util.Vector;

/**
 * 邮箱查看邮件基类
 *Class Name: EmailDetailFun
 */
public abstract class EmailDetailFun extends AppBaseActivity implements DeleteCallback, MailInfoCallback{
	
	/**
	 * Set from mailList in loadCurrentMail, then replaced by the server result in
	 * onMailInfoLoaded.
	 */
	private Email mail; // 当前邮件
	private String sender;// 发件人
	private String sendDate;   // 日期
	private String[] attachmentNames;   //名称
	private String[] attachmentIds;   //ID
	private String[] attachmentSizes; //大小

	/**
	 * Compared against "1" in onDeleteSuccess and "3" in getFolderName.
	 */
	private String mailType;   //标记
	private List mailList;   //邮件对象集合
	/**
	 * Stays null until initFromIntent runs, and loadMail uses that null to detect the first load.
	 */
	private Vector mailIdList;  //ID集合
	/**
	 * Index into both mailIdList and mailList, so both lists must keep the same order.
	 */
	private int mailPos;  //序号
	
	/**
	 * Only read and written through isInProgress and setInProgress.
	 */
	private boolean inProgress = false;  //是否请求

	/**
	 * Lists stay null here so that the first loadMail call reads them from the intent.
	 */
	public EmailDetailFun() {
		mailIdList = null;
		mailList = null;
		addActivity(this);
		inProgress = false;
	}
	/**
	 * @description: 加载邮件数据
	 */
	public void loadMail(int i){	
		// On the first call the argument is replaced by the intent's "pos". The shown list entry
		// comes from mailPos, while the server request further down uses i. Loading and content
		// flags are reset before the request, so the hooks see an empty view until
		// onMailInfoLoaded or onMailInfoError arrives.
		if (mailIdList == null)
		{
			initFromIntent();
			i = mailPos;
			refreshNavigation();
		}
		
		// 加载需要展示的邮件
		loadCurrentMail(); 
		
		// 展示数据
		resetDisplay(); 
		
		// 恢复加载状态
		setLoadingState(false);
		
		// 清空内容显示
		clearMailViews();
		
		//内容控件隐藏
		setContentVisible(false);
		
		//请求数据
		new MailInfoRequest(this, (String) mailIdList.elementAt(i), this, 
				 AppUtils.getServerUrl(this) +"/zfmobile_port/webservice/oa/EmailInformationXMLService");
	}

	/**
	 * 显示邮件
	 */
	private void loadCurrentMail()
	{
		// Shows the summary already in the list before the server answers. attachmentIds and
		// attachmentSizes are only refreshed in onMailInfoLoaded.
		mail = (Email) mailList.get(mailPos);		
		
		// 刷新邮件内容
		refreshMailInfo(); 
		
		//设置发件人、发送日期
		sender = StringUtils.nullToEmpty(mail.getSender());
		sendDate = StringUtils.nullToEmpty(mail.getSendTime());
		attachmentNames = mail.getAttachmentNames();
		
		// 由子类具体实现
		showMailInfo();
		
	}
	
	/**
	 * 从缓存内容中移除指定邮件
	 * @param s
	 * @param id
	 * @return
	 */
	private String removeMailBlock(String s, String id) {
		String ret = s;
		// Cuts from the last "<mail>" before the id tag through the first "</mail>" after it, then
		// joins the trimmed halves. Example:
		// "<mail><yjid>7</yjid></mail><mail><yjid>8</yjid></mail>" with id 7 becomes
		// "<mail><yjid>8</yjid></mail>". Text without the id is returned unchanged.
		int idx1 = s.indexOf("<yjid>" + id + "</yjid>");
		if (idx1 != -1) {
			String s1 = s.substring(0, idx1);
			s1 = s1.substring(0, s1.lastIndexOf("<mail>"));

			String s2 = s.substring(idx1);
			s2 = s2.substring(s2.indexOf("</mail>") + "</mail>".length());

			ret = s1.trim() + s2.trim();
		}
		return ret;
	}
	
	private String markMailAsRead(String s, String id) {
		int len = "<sfyd>".length();
		// When the id is found, the result keeps the text up to a fixed length past the id tag,
		// adds "<sfyd>1</sfyd>", and resumes one character after the first "</sfyd>" that follows
		// the id. Text without the id is returned unchanged.
		int idx1 = s.trim().indexOf("<yjid>" + id + "</yjid>");
		if (idx1 != -1) {
			String s1 = s.substring(0, idx1 + ("<yjid>" + id + "</yjid>" + "<sffj>1</sffj>").length() + 5);
			String s2 = s.substring(idx1);
			s2 = s2.substring(s2.indexOf("</sfyd>") + len + 1);
			s = s1 + "<sfyd>1</sfyd>" + s2;
		}
		return s;
	}
	
	private void openFile(String cDir, String fileName) {
		File file = new File(cDir, fileName);

		try {
			// If no app handles the typed intent, it retries with a wildcard MIME type; a second
			// failure is only logged.
			startActivity(AppUtils.getOpenFileIntent(this, file));
		} catch (Exception ex) {
			Intent intent = new Intent(AppUtils.getOpenFileIntent(this, file));
			intent.setDataAndType(Uri.fromFile(file), "*/*");
			try {
				startActivity(intent);
			} catch (Exception e) {
				DebugLog.log("打开文件", "没有可打开此文件的应用！");
			}
		}
	}
	
	private void cacheMailToInbox(String s) {
		String storageDir = AppUtils.getCacheRoot(this) + UserInfo.getInstance().getAccount() + "/" + "email" + "/";
		String fileName = "inbox";
		// A non-empty existing file is deleted before writing. The path is the same one
		// readInboxCache reads.
		if (AppUtils.fileExists(storageDir, fileName) && !AppUtils.readFile(storageDir, fileName).equals(""))
			AppUtils.deleteFile(storageDir, fileName);
		AppUtils.writeFile(storageDir, fileName, s);
	}
	
	private void cacheMailToFolder(String s) {
		String storageDir = AppUtils.getCacheRoot(this) + UserInfo.getInstance().getAccount() + "/"
				+ "email" + "/";
		// Writes to the same "inbox" file as cacheMailToInbox.
		String fileName = "inbox";
		if (AppUtils.fileExists(storageDir, fileName)
				&& !AppUtils.readFile(storageDir, fileName).equals(""))
			AppUtils.deleteFile(storageDir, fileName);
		AppUtils.writeFile(storageDir, fileName, s);
	}
	
	public abstract void refreshNavigation();
	public abstract void refreshMailInfo();
	public abstract void clearMailViews();
	
	public abstract void hideProgress();
	public abstract void showMailInfo();
	public abstract void confirmAttachmentDownload(int i);
	public abstract void showEmptyState();
	public abstract void showErrorState();
	public abstract void resetDisplay();
	public abstract void showProgress();
	public abstract void setContentVisible(boolean isVisible);
	public abstract void setLoadingState(boolean isLoading);
	
	/**
	 * 是否成功获取缓存文件
	 * @param s   路径
	 * @param s1   文件	
	 * @return
	 */
	public boolean hasCachedFile(String s, String s1) {
		boolean flag;
		// Null or empty arguments give false. A zero-length file is deleted and counts as missing,
		// so it is fetched again.
		if (s == null || "".equals(s) || s1 == null || "".equals(s1))
			flag = false;
		else {
			File file = new File(s, s1);
			flag = file.exists();
			if (flag) {
				if (file.length() == 0L){
					file.delete();
					flag = false;
				}
			}
		}
		return flag;
	}
	/**
	 * 页面回收后初始化界面
	 */
	public void initFromIntent() {
		// Expects "maillist" (an EmailPage), "idList", "pos" and "mailtype". Ids are copied in
		// order, so index i in mailIdList and mailList refers to the same mail. Without extras the
		// fields keep their old values.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			EmailPage emailPage = (EmailPage) bundle.getSerializable("maillist");
			mailList = emailPage.getMails();
			mailIdList = new Vector();
			String as[] = bundle.getStringArray("idList");
			for (int i = 0; i < as.length; i++){
				mailIdList.add(as[i]);
				}

			mailPos = bundle.getInt("pos");

			mailType = StringUtils.nullToEmpty(bundle.getString("mailtype"));
		}
	}
	public Vector getMailIdList(){
		return mailIdList;
	}
	/**
	 * 重新加载当前邮件
	 */
	public void reloadMail() {
		loadMail(mailPos);
	}
	/**
	 * 回复邮件
	 */
	public void replyMail() {
		Intent it = new Intent(this, EmailEditPage.class);
		// Changes the send type on the shown mail object itself before passing it on.
		mail.setSendType(1);
		it.putExtra("email", mail);
		startActivity(it);
	}
	
	/**
	 * 回复所有
	 */
	public void replyAllMail() {
		Intent it = new Intent(this, EmailEditPage.class);
		mail.setSendType(2);
		it.putExtra("email", mail);
		startActivity(it);
	}
	
	/**
	 * 转发邮件
	 */
	public void forwardMail() {
		Intent it = new Intent(this, EmailEditPage.class);
		mail.setSendType(3);
		it.putExtra("email", mail);
		startActivity(it);
	}

	
	/**
	 * 关闭当前邮件详情页
	 */
	public void closePage() {
		finish();
 	}
	
	/**
	 * 新建邮件
	 */
	public void composeNewMail() {
		Intent it = new Intent(this, EmailEditPage.class);
		Email newMail = new Email();
		newMail.setSendType(0);
		it.putExtra("email", newMail);
		startActivity(it);
	}
	
	/**
	 * 打开附件
	 * @param attachmentIndex   ID
	 */
	public void openAttachment(int attachmentIndex) {
		// Negative indexes are ignored. Cached files are named "<id>_-<name>", e.g. id "a9" and
		// name "x.pdf" give "a9_-x.pdf". The shared cache root is checked first, then the app's
		// own cache dir. When no copy exists, large attachments go to the subclass for
		// confirmation and the rest open the download page directly.
		if (attachmentIndex >= 0) {
			String fileId = mail.getAttachmentIds()[attachmentIndex];
			String urlFileName = fileId + "_-"
					+ mail.getAttachmentNames()[attachmentIndex];

			String storageDir = AppUtils.getCacheRoot(this)
					+ "Attachment" + "/";

			String storageDir1 = getCacheDir() + "/" + "Attachment" + "/";

			if (hasCachedFile(storageDir, urlFileName)) {
				openFile(storageDir, urlFileName);
			} else if (hasCachedFile(storageDir1, urlFileName)) {
				openFile(storageDir1, urlFileName);
			} else if (isLargeAttachment(attachmentIndex)) {
				confirmAttachmentDownload(attachmentIndex);
			} else {
				openDownloadPage(attachmentIndex);
			}
		}
	}
	/**
	 * 当前数据是否有效
	 */
	public boolean isValidValue(String s) {
		return StringUtils.isValid(s);
	}
	
	@Override
	public void onMailInfoError(String s) {
		dataManager.showToast(this, s);
		showEmptyState();
	}
	
	@Override
	public void onDeleteError(String s) {
		hideLoading();
		dataManager.showToast(this, s);
		showErrorState();
	}

	public void setInProgress(boolean flag) {
		inProgress = flag;
	}
	
	/**
	 * 是否为大附件
	 * @param position
	 */
	public boolean isLargeAttachment(int position){
		boolean flag;
		// A missing array or an out-of-range position counts as small. Sizes are read as megabytes
		// once "M" is stripped: "1.5M" gives true and "0.8M" gives false.
		if (attachmentSizes != null && position < attachmentSizes.length) {
			flag = false;
			String attachmentSize = attachmentSizes[position];
			if (attachmentSize != null && !"".equals(attachmentSize.trim())){
				if( Double.valueOf( attachmentSize.replaceAll("M","") )>= 1){
					flag = true;
				}
			}
		} else {
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 打开下载页面
	 */
	public void openDownloadPage(int position){
    Intent it = new Intent(this,FileDownLoadPage.class);
	// The download page gets the attachment id and name at the same index.
	it.putExtra("id", mail.getAttachmentIds()[position]);
	it.putExtra("name", mail.getAttachmentNames()[position]);
	startActivity(it);
	}
	/**
	 * 获取数据成功
	 */
	@Override
	public void onMailInfoLoaded(Email loadedMail){
		// The inbox cache is read before anything else so it can be rewritten with the read flag.
		// A null result shows the empty state, but the code goes on into the try block, which
		// catches and logs any exception.
		showProgress();
		String s = "";
		s = readInboxCache();
		
		if (loadedMail == null){
			showEmptyState();
		}else{
			hideProgress();
		}
		
		try
		{
			// 更新界面显示
			setContentVisible(true);
			// Records the id at mailPos, not loadedMail's own id; the log line below prints both.
			AppConfig.getInstance().history.add( (String)mailIdList.get(mailPos) ); //添加到配置实体中
			mail = loadedMail;
			
			// 获取发件人
			sender = StringUtils.nullToEmpty(mail.getSender());
			// 获取邮件时间
			sendDate = StringUtils.nullToEmpty(mail.getSendTime());
			// 获取附件信息
			attachmentNames = mail.getAttachmentNames();	
			attachmentIds = mail.getAttachmentIds();
			attachmentSizes = mail.getAttachmentSizes();
			
			// 缓存邮件
			String mailDetail = markMailAsRead(s, (String) mailIdList.get(mailPos));
			cacheMailToFolder(mailDetail);
			
		} catch (Exception ex)
		{
			ErrorHelper.logException(ex, this);
			ex.printStackTrace();
		}
		
		DebugLog.log("mailInfoResponse", "id1 = " + (String) mailIdList.get(mailPos) + "id2 = " + mail.getId());
		
		// 根据邮件状态控制前进/后退按钮是否可用
		refreshNavigation(); 
		
		// 由子类具体实现
		showMailInfo();
		
	}
	
	/**
	 * 获取缓存的收件箱
	 * @return
	 */
	public String readInboxCache() {
		String inboxData = "";
		String storageDir = AppUtils.getCacheRoot(this) + UserInfo.getInstance().getAccount()
				+ "/" + "email" + "/";
		String fileName = "inbox";
		// Returns an empty string when no cache file exists.
		if (AppUtils.fileExists(storageDir, fileName))
			inboxData = AppUtils.readFile(storageDir, fileName);

		return inboxData;
	}
	
	/**
	 * 后退
	 */
	public void showPrevMail() {
		// Does nothing at the first mail, but still refreshes the navigation buttons.
		if (mailPos > 0) {
			--mailPos;
			loadMail(mailPos);
		}

		refreshNavigation(); // 根据邮件状态控制前进/后退按钮是否可用
	}
	
	public boolean isFirstMail() {
		return mailPos <= 0;
	}
	
	/**
	 * 前进
	 */
	public void showNextMail() {
		// Does nothing at the last mail, but still refreshes the navigation buttons.
		if (mailPos < mailIdList.size() - 1) {
			++mailPos;
			loadMail(mailPos);
		}

		refreshNavigation(); // 根据邮件状态控制前进/后退按钮是否可用
	}
	
	public boolean isLastMail() {
		return mailPos >= mailIdList.size() - 1;
	}
	
	public boolean isInProgress() {
		return inProgress;
	}

	/**
	 * 请求删除当前邮件
	 */
	public void requestMailDetail() {
	   showLoading();
	   new DeleteMailRequest((String) mailIdList.elementAt(mailPos), mailType, this, 
				AppUtils.getServerUrl(this) +"/zfmobile_port/webservice/oa/EmailInformationXMLService");
	}
	
	/**
	 * 删除邮件请求返回
	 */
	@Override
	public void onDeleteSuccess() {
		hideLoading();
		// Records the deleted id in AppConfig. The inbox cache is only edited when mailType parses
		// to 1.
		AppConfig.getInstance().items.add((String) mailIdList.get(mailPos));	//记录已删除邮件
		String inbox = "";
		if (mailType != null && !"".equals(mailType) && Integer.parseInt(mailType) == 1)
			inbox = readInboxCache();

		// 从收件箱缓存中删除该邮件
		if (!"".equals(inbox)) {
			String mailDetail1 = removeMailBlock(inbox, (String) mailIdList
					.get(mailPos));
			cacheMailToInbox(mailDetail1);
		}

		// Keeps the deleted index, because the last-mail branch lowers mailPos before the lists
		// are trimmed.
		int i = mailPos;

		// Deleting the only mail closes the page instead of loading another.
		if (mailIdList.size() == 1) {
			DebugLog.log("delMailSucces", "mailIdList.isEmpty()");
			closePage();
		} else {
			// The first and middle branches load index mailPos + 1, the mail after the deleted
			// one; the last branch steps back one. Both lists then lose index i.
			if (isFirstMail()) {

				DebugLog.log("delMailSucces", "isFirstMail mailPos = "
						+ mailPos);
				loadMail(mailPos + 1);
			} else if (isLastMail()) {

				DebugLog.log("delMailSucces", "isLastMail mailPos = " + mailPos);
				--mailPos;
				loadMail(mailPos);
			} else {

				DebugLog.log("delMailSucces", "mailPos = " + mailPos);
				loadMail(mailPos + 1);
			}

			mailIdList.removeElementAt(i);
			mailList.remove(i);

			refreshMailInfo();
			DebugLog.log("delMailSucces", "delMailSucces mailIdList.size = "
					+ mailIdList.size());
		}
	}
	
	public String getMailId() {
		return mail.getContent();
	}
	
	public String getMailType() {
		return mailType;
	}
	
	public String getSender() {
		return sender;
	}

	public String getFolderName() {
		// A mailType of "3" shows the logged-in user's name; any other type shows the mail's
		// sender name.
		String num = String.valueOf(3);
		String name = "";
		if(num.equals(mailType)){
			name = UserInfo.init(this).getName();
		}else{
			name = mail.getSenderName();
		}
		return name;
	}
	
	public String getSendDate() {
		return sendDate;
	}

	public String getCc() {
		return mail.getCc();
	}
	public String getBcc() {
		return mail.getSubject();
	}
	
	public String[] getAttachmentNames() {
		return attachmentNames;
	}
	public String[] getAttachmentSizes() {
		return attachmentSizes;
	}
	
	public String getPositionText() {
		// The position is 1-based, e.g. mailPos 2 of 5 ids gives "3/5".
		return String.valueOf(mailPos + 1) + "/" + mailIdList.size();
	}	
	
}
