/*
 * Base activity for a notice list screen divided by notice type. loadNoticeTypes picks a type
 * definition XML from the user role and app type, has the subclass add a tab and page per type,
 * advances the page index and then signals that types are loaded. restoreCachedNotices shows a
 * type's list from responseCache or requests it through NoticeListConn, with 16 notices per page.
 * onListLoaded and onListError handle replies: a reply for the current type extends the live list
 * and adapter, while a reply for another type only updates that type's cache entry. openNotice
 * passes the ids and a bundle of the loaded notices to the detail page.
 */
package com.belsario.notice.business.notice.controller;

import android.content.Intent;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.notice.business.notice.callback.NoticeListListener;
import com.belsario.notice.business.notice.callback.connection.NoticeListConn;
import com.belsario.notice.business.notice.model.Notice;
import com.belsario.notice.business.notice.model.NoticeList;
import com.belsario.notice.business.notice.model.NoticeType;
import com.belsario.notice.business.notice.parser.NoticeTypeParser;
import com.belsario.notice.business.notice.view.NoticeDetailPage;
import com.belsario.notice.business.notice.view.adapter.NoticeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

//通知列表
public abstract class NoticeListFun  extends AppBaseActivity implements NoticeListListener {
	
	/**
	 * Filled from NoticeTypeParser; its key iteration order decides the tab order.
	 */
	private HashMap noticeTypes      = null;
	
	/**
	 * Keyed by boxed type id; each NoticeList stores the next page to request and the accumulated
	 * items for that type.
	 */
	private HashMap responseCache    = null;
	private NoticeAdapter adapter    = null;

	private int currentType;
	private int totalCount;
	
	/**
	 * Null until the current type's first reply or cache restore.
	 */
	private List notices             = null;
	private boolean hasMore          = false;
	
	/**
	 * Next page number to request; loadNoticeTypes advances it from the initial 0 to 1.
	 */
	private int pageIndex            = 0;
	
	/**
	 * Set after a failed or empty reply; reloadIfNeeded and retryLoadIfPending consume it.
	 */
	private boolean needsReload      = false;
	private boolean needsRedraw      = false;
	
	/**
	 * Blocks loadMore from starting a second request until a reply or error clears it.
	 */
	private boolean loading          = false;
	
	public abstract void addTypePage();
	
	public abstract void addTypeTab(int type, String typeName);
	
	public abstract void onTypesLoaded();
	
	public abstract void onMultipleTypesLoaded();
	
	public abstract void onSingleTypeLoaded();
	
	public abstract void resetList();
	
	public abstract void clearList();
	
	public abstract void showNoticeList();
	
	public abstract void hideListLoading();
	
	public abstract void showLoadFailed();
	
	public abstract void showEmpty();

	@Override
	protected void onDestroy() {
		super.onDestroy();

		noticeTypes = null;
		
		responseCache = null;
		adapter = null;

		notices = null;
	}
	
	public NoticeListFun(){
		addActivity(this);
		responseCache = new HashMap();
	}
	
	/**
	 * Students get the student file. Otherwise app type "jw" gets the jw teacher file, "mh" (any
	 * case) gets notice_type.xml, and any other type gets the oa teacher file.
	 */
	public void loadNoticeTypes(){
		if(dataManager.isStudent()){
			noticeTypes = NoticeTypeParser.loadNoticeTypes(this, "stu_notice_type.xml");
		}else{
	        if("jw".equals(AppUtils.getAppType(this))) {
	        	noticeTypes = NoticeTypeParser.loadNoticeTypes(this, "jw_teacher_notice_type.xml");
	        }
	        else if("oa".equals(AppUtils.getAppType(this))) {
	        	noticeTypes = NoticeTypeParser.loadNoticeTypes(this, "oa_teacher_notice_type.xml");
	        }
	        else if("mh".equalsIgnoreCase(AppUtils.getAppType(this))){
	        	noticeTypes = NoticeTypeParser.loadNoticeTypes(this, "notice_type.xml");
	        }else if("jw".equals(AppUtils.getAppType(this))){
	        	noticeTypes = NoticeTypeParser.loadNoticeTypes(this, "jw_teacher_notice_type.xml");
	        }else{
	        	noticeTypes = NoticeTypeParser.loadNoticeTypes(this, "oa_teacher_notice_type.xml");
	        }
		}
        
        if (noticeTypes != null && !noticeTypes.isEmpty()){
        	Iterator keySetIterator = noticeTypes.keySet().iterator();
			// With several types, only non-null entries get a tab and page. With one type the page
			// is added even if its entry is null.
			if (noticeTypes.size() > 1){
				//多个类型
				while(keySetIterator.hasNext()){
					Object key = keySetIterator.next();
					NoticeType noticeType = (NoticeType) noticeTypes.get(key);
					if (noticeType != null){
						addTypeTab(noticeType.getId(), noticeType.getName());
						addTypePage();
					}
				}
				
				onMultipleTypesLoaded();
			} else {
				//一个类型
				Object key = keySetIterator.next();
				NoticeType noticeType = (NoticeType) noticeTypes.get(key);
				if (noticeType != null){
					addTypeTab(noticeType.getId(), noticeType.getName());
				}
				addTypePage();
				
				onSingleTypeLoaded();
			}
			nextPage();
			
			onTypesLoaded();
        }
	}
	
	/**
	 * With a cache entry, the list is rebuilt from the cached items and page, and hasMore compares
	 * the count with the total (for example 32 of 50 means true). Without one, the list is reset
	 * and a request is sent with isClear true.
	 */
	public void restoreCachedNotices(){
		hideListLoading();
		
		if (responseCache != null){
			// The int type is boxed to Integer, matching the keys that onListLoaded puts.
			if (responseCache.containsKey(getCurrentType()) && responseCache.get(getCurrentType()) != null){
				NoticeList cachedList = (NoticeList) responseCache.get(getCurrentType());
				notices = new ArrayList();
				setPageIndex(cachedList.getPage());
				appendNotices(cachedList.getItems());
				
				if ((notices.size() < cachedList.getTotal())){
					setHasMore(true);
				} else {
					setHasMore(false);
				}
				
				adapter = new NoticeAdapter(this, notices);
				
				hideListLoading();
				showNoticeList();
				needsRedraw = true;
			} else {
				resetList();
				notices = null;
				adapter = null;
				
				requestNotices(true);
			}
		} else {
			responseCache = new HashMap();
			resetList();
			
			requestNotices(true);
		}
	}
	
	public void loadMore(){
		if (!loading){
			loading = true;
			requestNotices(false);
		}
	}
	
	public void reloadIfNeeded(){
		if (needsReload){
			needsReload = false;
			restoreCachedNotices();
		}
	}
	
	public void retryLoadIfPending(){
		if (!loading && needsReload){
			needsReload = false;
			loading = true;
			requestNotices(false);
		}
	}
	/**
	 * Keys "0", "1", ... line up with the positions NoticeDetailFun looks up; each notice is cast
	 * to Serializable.
	 */
	private Bundle buildNoticeBundle(){
		Bundle bundle = new Bundle();
		if (notices != null){
			int count = notices.size();
			for (int i = 0; i < count; i++){
				bundle.putSerializable(String.valueOf(i), ((Serializable) notices.get(i)));
			}
		}
		return bundle;
	}
	
	/**
	 * Type 2 uses the educational service, type 3 sends a null URL, and every other type uses the
	 * email information service.
	 */
	public void requestNotices(boolean isClear){
		String wsdlUrl = null;
		int type = getCurrentType();
		if(type == 1){
    		wsdlUrl = AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService";
		}
		else if(type == 2){
    		wsdlUrl = AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/jw/EducationalPortXMLService";
		}
		else if(type != 3){
    		wsdlUrl = AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService";	
		}
		new NoticeListConn(this, getPageIndex(), 16, this, getCurrentType(), wsdlUrl, isClear);
	}
	
	/**
	 * The id array and the bundle are built from the same list, so i indexes both.
	 */
	public void openNotice(int i){
		Intent intent = new Intent(this, NoticeDetailPage.class);
		intent.putExtra("n_index", i);
		intent.putExtra("n_id", getNoticeIds());	
		intent.putExtra("n_type", getCurrentType());
		intent.putExtra("noticeBundles", buildNoticeBundle());
		startActivity(intent);
	}
	
	/**
	 * Nothing is added while this.notices is null, so callers must create the list first.
	 */
	public void appendNotices(List notices){
		if (notices != null && this.notices != null){
			int count = notices.size();
			for (int i = 0; i < count; i++){
				this.notices.add((Notice) notices.get(i));
			}
		}
	}
	
	@Override
	public void onListLoaded(NoticeList noticeList) {
		loading = false;
		
		if (noticeList == null){
			needsReload = true;
			showLoadFailed();
		} else {
			if ((noticeList.getSize() == 0) && (noticeList.getTotal() == 0)){
				needsReload = true;
				showEmpty();
			} else {
				hideListLoading();
				
				if (noticeList.getItems() != null){
					List notices = noticeList.getItems();
					
					if (getCurrentType() == noticeList.getType()){
						if (this.notices == null){
							this.notices = new ArrayList(notices);
						} else {
							NoticeList cachedList = (NoticeList) responseCache.remove(getCurrentType());
							
							// A stale cached entry plus a page-0 reply with no pending reload
							// clears the list and adapter and resets pageIndex to 1 before
							// appending.
							if (cachedList != null && cachedList.isFromCache()){
								if ((noticeList.getPage() == 0) && (!needsReload)){
									this.resetPageIndex();
									
									this.notices.clear();
									adapter.clear();
									
									clearList();
									needsRedraw = true;
								}
							}
							
							appendNotices(notices);
						}
						
						// For example, 16 loaded with a total of 40 sets hasMore, and pageIndex
						// then advances.
						if (getNotices().size() < noticeList.getTotal()){
							setHasMore(true);
						} else {
							setHasMore(false);
						}

						if (adapter == null){
							adapter = new NoticeAdapter(this);
						}
							
						adapter.addAll(notices);
							
						// Page index 1 means the first page just arrived and the list is shown;
						// later pages only notify the adapter.
						if (getPageIndex() == 1){
							showNoticeList();
						} else {
							adapter.notifyDataSetChanged();	
						}
						
						if (hasMore){
							nextPage();
						}
						
						// The reply is re-stored holding the next page index and the whole
						// accumulated list, which restoreCachedNotices reads back.
						noticeList.setPage(getPageIndex());
						noticeList.setItems(getNotices());
						
						responseCache.put(noticeList.getType(), noticeList);
					} else {
						// A reply for another type either replaces a stale or absent entry, with
						// the page set to 2, or is merged into the existing one. After a merge,
						// only type 1 advances its page when the reply holds fewer items than the
						// total.
						NoticeList cachedList = null;
						
						if (responseCache.containsKey(noticeList.getType())){
							cachedList = (NoticeList) responseCache.remove(noticeList.getType());
							if (cachedList != null && cachedList.isFromCache()){
								cachedList = noticeList;
								
								cachedList.setPage(2);
							} else {
								cachedList.merge(noticeList);
								
								if (cachedList.getType() == 1 && noticeList.getItems().size() < noticeList.getTotal()){
									cachedList.setPage(cachedList.getPage() + 1);
								}
							}
						} else {
							cachedList = noticeList;
							
							cachedList.setPage(2);
						}
						
						responseCache.put(noticeList.getType(), cachedList);
					}
					
					needsReload = false;
				}
			}
		}
	}

	@Override
	public void onListError(String message) {
		needsReload = true;
		
		loading = false;
		
		needsRedraw = true;
		
		showLoadFailed();
	}
	
	/**
	 * Resets to 1, not to the initial 0.
	 */
	public void resetPageIndex(){
		pageIndex = 1;
	}
	
	public void nextPage(){
		pageIndex++;
	}
	
	public void onLoadFailed() {
		goBack();
	}
	
	public NoticeAdapter getNoticeAdapter() {
		return adapter;
	}
	public int getCurrentType() {
		return currentType;
	}

	public void setCurrentType(int currentType) {
		this.currentType = currentType;
	}

	public boolean isNeedsRedraw() {
		return needsRedraw;
	}

	public boolean isNeedsReload() {
		return needsReload;
	}

	/**
	 * Each notice's account is used as its id; null notices leave null slots, and no list gives an
	 * empty array.
	 */
	public String[] getNoticeIds(){
		String[] ids = null;
		if (notices != null){
			int count = notices.size();
			ids = new String[count];
			for (int i = 0; i < count; i++){
				Notice notice = (Notice) notices.get(i);
				if (notice != null){
					ids[i] = notice.getAccount();
				}
			}
		} else {
			ids = new String[0];
		}
		
		return ids;
	}
	public List getNotices() {
		return notices;
	}
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	public boolean isHasMore() {
		return hasMore;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	public int getPageIndex() {
		return pageIndex;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public int getTotalCount() {
		return totalCount;
	}
}
