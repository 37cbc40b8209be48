/*
 * Base Android activity for a mail list screen: it holds one page of mails in memory per mail type
 * (1, 2 or 3), fills a list adapter from it, and leaves drawing to subclasses through abstract
 * hooks. Loading starts in loadList, which first shows the inbox, drafts or send XML cached on
 * disk and then asks the server for page 1. MailListRequest answers through onMailListLoaded or
 * onMailListError. Deleting and marking read start in executeConfirmedFunc and executeFunc, and
 * their callbacks patch the adapter, the in-memory page and, for the inbox, the cached XML. The
 * canLoad flag keeps requests one at a time: each request clears it and each callback sets it
 * again.
 */
package com.belsario.email.business.email.controller;

import android.content.Intent;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.email.R;
import com.belsario.email.business.email.model.Email;
import com.belsario.email.business.email.model.EmailPage;
import com.belsario.email.business.email.parser.EmailXmlParser;
import com.belsario.email.business.email.callback.DeleteCallback;
import com.belsario.email.business.email.callback.MailListCallback;
import com.belsario.email.business.email.callback.UpdateCallback;
import com.belsario.email.business.email.callback.request.DeleteMailRequest;
import com.belsario.email.business.email.callback.request.MailListRequest;
import com.belsario.email.business.email.callback.request.UpdateMailRequest;
import com.belsario.email.business.email.view.EmailDetailPage;
import com.belsario.email.business.email.view.EmailEditPage;
import com.belsario.email.business.email.view.adapter.EmailListAdapter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;

/**
 * Implements the delete, list and update callbacks, so every request built here passes this
 * activity as its listener.
 */
public abstract class EmailListFun extends AppBaseActivity implements
		DeleteCallback, MailListCallback, UpdateCallback {
	/**
	 * 邮件列表视图
	 */
	private EmailListAdapter adapter = null;
	/** 当前邮件列表 **/
	private Map mailLists = null;
	/** 当前处于的邮件列表 **/
	private int currentList = 0;
	
	/**
	 * Mail ids sent in the last delete request; onDeleteSuccess removes exactly these from the
	 * adapter, the page and the inbox XML.
	 */
	private String[] deleteIds = null;
	/**
	 * Adapter positions (Integer) chosen in executeFunc; onUpdateSuccess uses each as an index
	 * into both the adapter and the stored page's mail list.
	 */
	private List readIds = null;
	
	/** 是否能够加载下一页、刷新、或操纵当前页面的邮件 **/
	private boolean canLoad = true;
	/** 是否正在刷新 **/
	private boolean refreshing = false;
	/** 是否需要进行加载等待操作 **/
	private boolean pendingLoad;
	
	/**
	 * Position acted on when only one row is chosen; set through setCurrentPosition.
	 */
	private int singleSelectedPosition = 0;
	
	/** 0为单选 ，1为全选 **/
	private int selectionMode = 0;
	
	/**
	 * True while the shown list came from the disk cache in loadList; cleared whenever a plain
	 * server load starts.
	 */
	public boolean newCache = false;
	
	public boolean cacheCheck = false;
	
	/**
	 * The map starts empty; pages are stored under the Integer mail type from getMailType.
	 */
	public EmailListFun() {
		mailLists = new HashMap();
		addActivity(this);
	}

	public int getSingleSelectedPosition(){
		return singleSelectedPosition;
	}
	
	public int getSelectionMode(){
		return selectionMode ;
	}
	
	@Override
	public void onDeleteSuccess() throws DocumentException {
		resetAfterDelete();
		canLoad = true;
		setRefreshState(true);
		// Only the inbox (type 1) has its cached XML patched; for other types node stays empty and
		// every disk step below is skipped.
		String node = "";
		if(getMailType() == 1 ){
			node = readNode();
		}
		// Removes each deleted id from the adapter and the stored page; for the inbox it also cuts
		// the matching mail element out of the XML text.
		for (int i = 0; i < deleteIds.length; i++) {
			adapter.removeItem(deleteIds[i]);
			((EmailPage) mailLists.get(getMailType())).removeMail(deleteIds[i]);
			if(!(node.equals(""))){
				node = removeEmailNode(node,deleteIds[i]);
			}
		}
		// The patched inbox XML is written back, parsed again and passed to onMailListLoaded with
		// replacing set, so the page is rebuilt from it rather than merged.
		if(!(node.equals("")) && node != null){
			deleteEmailNode(node);
			EmailPage tmp =  EmailXmlParser.parse(node);
			DebugLog.log("myError","size = "+tmp.getMails().size());
			tmp.setFromCache(true);
			replacing = true;
			onMailListLoaded(tmp);
		}
		finishRefresh();
	}

	/**
	 * 标记已读成功
	 */
	@Override
	public void onUpdateSuccess() {
		canLoad = true;
		setRefreshState(true);
		// Reads the inbox cache whatever the current type is; an empty string means no file, and
		// then only memory is updated.
		String node = readNode();
		for (int i = 0; i < readIds.size(); i++) {
			// The same position indexes the adapter and the stored page list, so both must hold
			// the mails in the same order.
			adapter.setReadFlag((Integer) readIds.get(i), 1);
			((Email) ((EmailPage) mailLists.get(getMailType())).getMails().get((Integer) readIds.get(i))).setReadFlag(1);
			if(!(node.equals(""))){
				node = markReadNode(node, adapter.getId((Integer) readIds.get(i)));
			}
		}
		if(!(node.equals("")) && node != null){
			writeReadNode(node);
		}
		onReadMarked();
	}

	/**
	 * 邮件列表首次获取成功或获取下一页成功
	 */
	@Override
	public void onMailListLoaded(EmailPage response) {
		try {
			canLoad = true;
			// A null page shows the cached adapter and sets pendingLoad, so resumePendingLoad asks
			// for the next page later.
			if(response == null){
				pendingLoad = true;
				showCachedList(adapter);
			} else if (response.getTotal() == 0 || response.getPageSize() == 0) {
				mailLists.remove(getMailType());
				pendingLoad = false;
				showErrorState();
				return;
			} else {
				// After reFlash the old page and adapter rows are dropped, so this response starts
				// a new list.
				if(refreshing){
					refreshing = false;
					if(mailLists != null && mailLists.containsKey(getMailType())){
						mailLists.remove(getMailType());
					}
					if (adapter != null) {
						adapter.clear();
					}
				}
				
				// A reply for a type other than the one shown is ignored, e.g. a late inbox reply
				// after switching to drafts.
				if (response.getType() != this.getMailType()) {
					return;
				}
				
				EmailPage page = null;
				// With a stored non-empty page the response is appended; if that page is full or
				// replacing is set, a new page holds only the response and the adapter rows are
				// cleared.
				if(mailLists.containsKey(getMailType()) && mailLists.get(getMailType()) != null && ((EmailPage) mailLists.get(getMailType())).getTotal() != 0){
					page = (EmailPage)(mailLists.remove(getMailType()));
					if(!page.isFull() && !replacing){
						page.mergePage(response);
					}else{
						replacing = false;
						page = new EmailPage();
						page.mergePage(response);
						adapter.clear();
					}
					// The page counter grows by one on each merge; loadNextPage then asks for
					// getPage()+1.
					page.setPage(page.getPage()+1);
					mailLists.put(getMailType(), page);
				}else{
					// First load: the response itself is stored as page 1 with a fresh adapter;
					// the local page copy only drives the page-1 check below.
					response.setPage(1);
					mailLists.put(getMailType(), response);
					page = new EmailPage();
					page.mergePage(response);
					page.setPage(1);
					adapter = new EmailListAdapter(this, getMailType()); 
				}
				
				List msgStruct = response.getMails();
				int size = msgStruct.size();
				for (int i = 0; i < size; i++) {
					Email email = (Email) msgStruct.get(i);
					String dateString = email.getSendTime();
					// A send time with two space-separated parts shows the time part when the date
					// part equals today's yyyy-MM-dd, otherwise the date part; any other form is
					// shown whole.
					String[] strArr = dateString.split(" ");
					String date = dateString;
					if (strArr.length == 2) {
						String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
						if(dateStr.equals(strArr[0])){
							date = strArr[1];
						}else{
							date = strArr[0];
						}
					}
					
					if (adapter != null) {
						adapter.addItem(email.getId(), email.getSender(),
								date, email.getContent(),
								email.getReadFlag(), email.getAttachFlag(),
								false);
					}else{
						return;
					}
				}
				refreshNavigation();
				setRefreshState(true);
				setMailType(response.getType());
				// Page 1 hands the adapter to showList; later pages only notify the adapter and
				// call showNoMoreData.
				if (page.getPage() == 1) {
					showList(adapter);
				} else {
					showNoMoreData();
					adapter.notifyDataSetChanged();
				}
				pendingLoad = false;
			}
		} catch (Exception e) {
			// Any failure is only printed; canLoad was already set again at the top.
			e.printStackTrace();
		}
		
	}

	public abstract void showList(EmailListAdapter adapter);

	/**
	 * 删除邮件成功
	 * 
	 * @param ids
	 *            已经删除的邮件
	 */
	public void removeEmailItems(List ids) {
		// ids are mail id Strings; a page must be stored for the current type, since each id is
		// also removed from it.
		for (int i = 0; i < ids.size(); i++) {
			adapter.removeItem((String) ids.get(i));
			((EmailPage) mailLists.get(getMailType())).removeMail((String) ids
					.get(i));
		}
		refreshAdapterView();
	}

	public abstract void setRefreshState(boolean hasCompleted);
	public abstract void updateSelectionView(boolean hasSelected, boolean allSelected);

	public abstract void showCachedList(EmailListAdapter adapter);

	@Override
	public void onDeleteError(String msg) {
		canLoad = true;
		dataManager.showToast(this,msg);
		setRefreshState(true);
		showCachedList(adapter);
	}

	public void markItemsRead(List readids) {
		for (int i = 0; i < readids.size(); i++) {
			adapter.markRead((String) readids.get(i));
			// The adapter row is marked even when no page is stored; the page is updated only if
			// present.
			if (mailLists.get(getMailType()) != null) {
				((EmailPage) mailLists.get(getMailType())).markRead(
						(String) readids.get(i), 1);
			}
		}
		refreshAdapterView();
	}

	/**
	 * 全选或取消全选
	 * 
	 * @param isSelect
	 */
	public void selectAll(boolean isSelect) {
		if ((adapter != null) && (mailLists.get(getMailType()) != null)) {
			// Loops over the stored page size, not the adapter count, so both are expected to
			// match.
			for (int index = 0; index < ((EmailPage) mailLists
					.get(getMailType())).getMails().size(); index++) {
				adapter.setSelected(index, isSelect);
			}
			refreshAdapterView();
		}
	}
	
	/**
	 * 采用增量的策略处理在获取更新的时候有cache新的邮件  
	 * @param msgType
	 */
	public void loadList(int msgType){
		String oldResponse = null ;
		// Cache files sit under cache root, account and "email/", named inbox, drafts and send for
		// types 1, 2 and 3.
		String path = AppUtils.getCacheRoot(this)
				+ UserInfo.getInstance().getAccount() + "/" + "email/";
		if (msgType == 1) {
			// The disk cache is read only when this type has no page in memory; otherwise
			// loadEmailList shows the stored page or requests it.
			if (AppUtils.fileExists(path, "inbox") && !mailLists.containsKey(msgType)) {
				oldResponse = AppUtils.readFile(path, "inbox");
			} else {
				newCache = false;
				loadEmailList(1);
			}
		} else if (msgType == 2) {
			if (AppUtils.fileExists(path, "drafts") && !mailLists.containsKey(msgType)) {
				oldResponse = AppUtils.readFile(path, "drafts");
			} else {
				newCache = false;
				loadEmailList(2);
			}
		} else if (msgType == 3) {
			if (AppUtils.fileExists(path, "send") && !mailLists.containsKey(msgType)) {
				oldResponse = AppUtils.readFile(path, "send");
			} else {
				DebugLog.log("getOldEmailList", "oldResponse"+AppUtils.readFile(path, "send"));
				newCache = false;
				loadEmailList(3);
			}
		}
		
		// Cached XML is shown at once as a cache page, then page 1 with 10 mails is requested to
		// bring it up to date.
		if(oldResponse != null && !(oldResponse.equals(""))){
			DebugLog.log("getOldEmailList", "oldResponse = "+oldResponse);
			try {
				newCache = true;
				EmailPage tempEmailPage = EmailXmlParser.parse(oldResponse);
				tempEmailPage.setFromCache(true);
				onMailListLoaded(tempEmailPage);
			} catch (DocumentException e) {
				e.printStackTrace();
				ErrorHelper.logException(e, this);
			} catch (Exception e) {
				e.printStackTrace();
				ErrorHelper.logException(e, this);
			}
			new MailListRequest(this, msgType, 1, 10, this, AppUtils
					.getServerUrl(this)
					+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
		}else{
			// With no cache text reFlash runs; it does nothing while canLoad is false, e.g. right
			// after loadEmailList started its own request.
			reFlash();
		}
		
		setRefreshState(false);
	}
	
	@Override
	public void onMailListError(String msg) {
		canLoad = true;
		// pendingLoad lets resumePendingLoad try the next page once the screen asks again.
		pendingLoad = true;
		setRefreshState(true);
		dataManager.showToast(this,msg);
		showCachedList(adapter);
		
	}
	
	public void setCheckMode(boolean value){
		if (adapter != null) {
			adapter.setEditable(value);
			refreshAdapterView();
		}
	}
	
	public void loadEmailList(int msgType) {
		// Shows the empty state first; a stored non-empty page rebuilds a new adapter with the
		// same date shortening as onMailListLoaded, otherwise page 1 is requested with canLoad
		// cleared.
		showEmptyState();
		if(mailLists.containsKey(msgType) && mailLists.get(msgType) != null && ((EmailPage) mailLists.get(msgType)).getTotal()!=0){
			DebugLog.log("myError","size = "+((EmailPage) mailLists.get(msgType)).getTotal());
			adapter = new EmailListAdapter(EmailListFun.this, msgType);
			int size = ((EmailPage) mailLists.get(msgType)).getMails().size();
			for (int i = 0; i < size; i++) {
				String dateString = ((Email) ((EmailPage) mailLists.get(msgType)).getMails().get(i)).getSendTime();
				String[] strArr = dateString.split(" ");
				String date ;
				if (strArr.length == 2) {
					String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
					if(dateStr.equals(strArr[0])){
						date = strArr[1];
					}else{
						date = strArr[0];
					}
				}else{
					date = dateString;
				}
				
				adapter.addItem(((Email) ((EmailPage) mailLists.get(msgType)).getMails().get(i)).getId(), 
						((Email) ((EmailPage) mailLists.get(msgType)).getMails().get(i)).getSender(), 
						date, 
						((Email) ((EmailPage) mailLists.get(msgType)).getMails().get(i)).getContent(),
						((Email) ((EmailPage) mailLists.get(msgType)).getMails().get(i)).getReadFlag(),
						((Email) ((EmailPage) mailLists.get(msgType)).getMails().get(i)).getAttachFlag(),
						false);
			}
			refreshNavigation();
			showList(adapter);
		}else {
			canLoad = false;
			setRefreshState(false);
			new MailListRequest(EmailListFun.this, msgType, 1, 10,
					EmailListFun.this, AppUtils.getServerUrl(this)
							+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
		}
	}

	@Override
	public void onUpdateError(String msg) {
		canLoad = true;
		dataManager.showToast(this,msg);
		setRefreshState(true);
		showCachedList(adapter);
	}

	/**
	 * 打开邮件详细页面
	 * 
	 * @param position
	 */
	public void openDetail(int position) {
		// A missing page or mail list, or a position past its end, is ignored without opening
		// anything.
		if (mailLists.get(getMailType()) == null
				|| ((EmailPage) mailLists.get(getMailType())).getMails() == null) {
			return;
		}
		int size = ((EmailPage) mailLists.get(getMailType())).getMails()
				.size();
		if (position >= size) {
			return;
		}
		// Type 2 opens the draft in the editor and waits for a result; other types open the detail
		// page with every id of the page and the tapped position.
		if(this.currentList != 2){
			String[] idList = new String[size];
			for (int i = 0; i < size; i++) {
				idList[i] = ((Email) ((EmailPage) mailLists
						.get(getMailType())).getMails().get(i)).getId();
			}
			Intent intent = new Intent(this, EmailDetailPage.class);
			intent.putExtra("idList", idList);
			intent.putExtra("pos", position);
			intent.putExtra("mailtype", currentList + "");
			// The whole page goes along as a Serializable extra.
			intent.putExtra("maillist",
					(Serializable) mailLists.get(currentList));
			startActivity(intent);
		}else{
			//如果是2则打开的是草稿编辑页面
			Intent intent = new Intent(this,EmailEditPage.class);
			Email email = ((Email) ((EmailPage) mailLists
					.get(getMailType())).getMails().get(position));
			intent.putExtra("id", ((Email) ((EmailPage) mailLists
					.get(currentList)).getMails().get(position)).getId());
			intent.putExtra("email_type", currentList + "");
			intent.putExtra("mail", email);
			startActivityForResult(intent, 0);
		}
	}
	
	public void toggleSelected(int position) {
		if (adapter != null) {
			adapter.setSelected(position, !adapter.isSelected(position));
			refreshAdapterView();
		}
	}
	
	public void setMailType(int type){
		currentList = type;
	}

	public abstract void resetAfterDelete();
	
	public void setCurrentPosition(int position){
		singleSelectedPosition =  position;
	}
	
	public abstract void startRefresh();
	
	/**
	 * 0 ： 单选
	 * 1 ： 全选
	 * @param i
	 */
	public void setFuncType(int i){
		// executeConfirmedFunc reads 1 as every row, 0 as the single position and other values as
		// the checked rows; executeFunc reads 2 as the single position and any other value as the
		// checked rows.
		selectionMode = i ;
	}

	public abstract void finishRefresh();

	public abstract void onReadMarked();

	public abstract void showNoMoreData();

	public abstract void showErrorState();

	public abstract void refreshNavigation();

	public abstract void showEmptyState();

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.log("onActivityResult()",
				"onActivityResultonActivityResultonActivityResult resultCode ="
						+ resultCode);
		// Only RESULT_OK with a non-empty email_type extra switches to that type and calls
		// refreshList; other result codes are ignored.
		switch (resultCode) {
		case RESULT_OK:
			String email_type = data.getExtras().getString("email_type");
			DebugLog.log("onActivityResult()", "email_type = " + email_type);
			if (email_type == null || "".equals(email_type)) {
				return;
			}
			setMailType(Integer.parseInt(email_type));
			refreshList();
			break;
		default:
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores the application context in UserInfo only when none is set yet.
		if (UserInfo.getInstance().getContext() == null) {
			UserInfo.getInstance().setContext(this.getApplicationContext());
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the adapter, pages and pending id lists before the base teardown.
		adapter = null;
		mailLists = null;
		deleteIds = null;
		readIds = null;
		super.onDestroy();
	}

	public abstract void refreshList();

	/** 若有等待中的加载，则加载下一页 */
	public void resumePendingLoad() {
		if (pendingLoad) {
			pendingLoad = false;
			loadNextPage();
		}
	}

	/**  读取当前的node数值   */
	public String readNode() {
		String path = AppUtils.getCacheRoot(this)
				+ UserInfo.getInstance().getAccount() + "/" + "email/";
		String node = "";
		// Always reads the inbox file whatever the mail type; returns an empty string when it is
		// missing.
		if (AppUtils.fileExists(path, "inbox")) {
			node = AppUtils.readFile(path, "inbox");
		}
		return node;
	}
	
	public void reFlash(){
		DebugLog.log("getReflash()", "EmailListFun() isLoadList = "+canLoad);
		// Ignored while a request runs; otherwise sets refreshing, so onMailListLoaded clears the
		// old list, and asks for page 1.
		if(canLoad){
			refreshing = true;
			canLoad = false;
			int type = getMailType();
			//强制在读取邮件的列表时不拖入下面的三个文件邮件列表的cache
			if(mailLists != null && (mailLists.containsKey(type) || !mailLists.containsKey(type))){
				newCache = false;
			}
			setRefreshState(false);
			new MailListRequest(this, type, 1, 10, this,
					AppUtils.getServerUrl(this)
							+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
		}
	}

	/**
	 * 加载下一页
	 */
	public void loadNextPage() {
		if (canLoad) {
			EmailPage page = (EmailPage) mailLists.get(getMailType());
			// No stored page, or no more pages, only calls showNoMoreData without a request.
			if (page == null || !page.hasMore()) {
				showNoMoreData();
				return;
			}
			canLoad = false;
			// Asks for the next page of 10 mails, e.g. page 3 once page 2 has been merged.
			new MailListRequest(this, getMailType(), page.getPage() + 1, 10,
					this, AppUtils.getServerUrl(this)
							+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
			setRefreshState(false);
		}
	}
	
	public boolean isLastPage(){
		// A missing map or page counts as the last page.
		if(mailLists == null || mailLists.get(getMailType()) == null){
			return true;
		}
		return !((EmailPage)mailLists.get(getMailType())).hasMore();
	}

	public void executeConfirmedFunc(){
		if (adapter != null && canLoad) {
			List list = new ArrayList();
			if (getSelectionMode() == 1) {
				for (int i = 0; i < adapter.getCount(); i++) {
					list.add(i);
				}
			}else if(getSelectionMode() == 0){
				list.add(getSingleSelectedPosition());
			} else {
				for (int i = 0; i < adapter.getCount(); i++) {
					if (adapter.isSelected(i)) {
						list.add(i);
					}
				}
			}
			// Positions become mail ids before the request; onDeleteSuccess removes rows by these
			// ids.
			deleteIds = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				deleteIds[i] = adapter.getId((Integer) list.get(i));
			}
			canLoad = false;
			startRefresh();
			new DeleteMailRequest(deleteIds, currentList + "",
					EmailListFun.this, AppUtils.getServerUrl(this)
							+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
			setRefreshState(false);	
			
			DebugLog.log("deleteEMail","size = "+ list.size()+"count = "+ adapter.getCount());
			// When every row was chosen, canLoad is set again at once and the next page is
			// requested while the delete is still pending.
			if(list.size() == adapter.getCount()){
				canLoad = true;
				loadNextPage();
			}
			return;
		}
	}
	
	public void executeFunc(){
		if (adapter != null && canLoad) {
			// 标记已读
			readIds = new ArrayList();
			if(getSelectionMode() == 2){
				readIds.add(getSingleSelectedPosition());
			}else{
				for (int i = 0; i < adapter.getCount(); i++) {
					if (adapter.isSelected(i)) {
						readIds.add(i);
					}
				}
			}
			// Positions are sent to the server as mail ids, while readIds keeps the positions for
			// the success callback.
			String[] updateIds = new String[readIds.size()];
			for (int i = 0; i < readIds.size(); i++) {
				updateIds[i] = adapter.getId((Integer) readIds.get(i));
			}
			canLoad = false;

			new UpdateMailRequest(updateIds, this, AppUtils.getServerUrl(this)
					+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
			setRefreshState(false);
		}
	}
	
	public void composeNewEmail() {
		Intent intent = new Intent(this,EmailEditPage.class);
		// A blank Email with send type 0 and the current type go to the editor; its result comes
		// back through onActivityResult.
		Email email = new Email();
		email.setSendType(0);
		intent.putExtra("email", email);
		intent.putExtra("email_type", currentList + "");
		DebugLog.log("changeToEditEmail", "email_type = " + currentList);
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	/**
	 * Cuts from the last <mail> before the matching <yjid>id</yjid> through the next </mail> and
	 * joins the trimmed halves, e.g. two mail elements with the first one's id leave only the
	 * second; an id not found leaves the text unchanged.
	 */
	private String removeEmailNode(String type, String id_tmp) {
		// type 需要的是在文件中取出来的。
		int index = type.indexOf((new StringBuilder("<yjid>").append(id_tmp)
				.append("</yjid>")).toString());
		if (index != -1) {
			String tmp = type.substring(0, index);
			tmp = tmp.substring(0, tmp.lastIndexOf((new StringBuilder("<mail>")).toString()));
			String tmpend = type.substring(index);
			tmpend = tmpend.substring(tmpend.indexOf((new StringBuilder(
					"</mail>")).toString())
					+ (new StringBuilder("</mail>")).toString().length());
			type = (new StringBuilder(tmp.trim())).append(tmpend.trim())
					.toString();
		}
		return type;
	}

	/**
	 * Keeps the text up to a fixed length past the matched yjid element (its length plus that of
	 * "</yjid><sffj>1</sffj>" plus 5), inserts <sfyd>1</sfyd>, and resumes after the first </sfyd>
	 * that follows the match.
	 */
	private String markReadNode(String type, String id_tmp) {
		String newmaark = (new StringBuilder("</yjid><sffj>1</sffj>"))
				.toString();
		String sfyd = (new StringBuilder("<sfyd>")).toString();
		String sfyd_1 = (new StringBuilder("</sfyd>")).toString();
		String mark = (new StringBuilder("<sfyd>1</sfyd>")).toString();
		String issrc = (new StringBuilder("<yjid>")).append(id_tmp)
				.append("</yjid>").toString();
		int index = type.trim().indexOf(issrc);
		if (index != -1) {
			String tmp = type.substring(0, (new StringBuilder("<yjid>")).append(id_tmp)
					.append(newmaark).toString().length() + index + 5);
			String tmpend = type.substring(index);
			tmpend = tmpend.substring(tmpend.indexOf(sfyd_1) + 1 + sfyd.length());
			type = (new StringBuilder(tmp)).append(mark).append(tmpend)
					.toString();
		}
		return type;
	}
	
	private void deleteEmailNode(String type) {
		String path = AppUtils.getCacheRoot(this)
				+ UserInfo.getInstance().getAccount() + "/" + "email/";
		// The old inbox file is deleted first only when it exists and is non-empty; the given XML
		// is then written as the new inbox cache.
		if (AppUtils.fileExists(path, "inbox") && !(AppUtils.readFile(path, "inbox").equals(""))) {
				AppUtils.deleteFile(path, "inbox");
		}
		AppUtils.writeFile(path, "inbox", type);
	}

	private void writeReadNode(String type) {
		String path = AppUtils.getCacheRoot(this)
				+ UserInfo.getInstance().getAccount() + "/" + "email/";
		// Same replacement of the inbox cache file as deleteEmailNode, used for the read-flag
		// update.
		if (AppUtils.fileExists(path, "inbox") && !(AppUtils.readFile(path, "inbox").equals(""))) {
				AppUtils.deleteFile(path, "inbox");
		}
		AppUtils.writeFile(path, "inbox", type);
	}

	public void refreshAdapterView() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			// Tells the subclass whether any row and whether every row is selected, so it can
			// update its selection controls.
			updateSelectionView(adapter.hasSelected(), adapter.isAllSelected());
		}
	}
	
	public int getMailType(){
		return currentList;
	}
	
	/**
	 * Set by onDeleteSuccess so the next onMailListLoaded builds a new page instead of merging;
	 * cleared there once used.
	 */
	private boolean replacing = false;
}
