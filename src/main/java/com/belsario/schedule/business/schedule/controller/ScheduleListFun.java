/*
 * Runs a schedule list screen: it loads pages of schedules for the signed-in account or a sharing
 * account, caches them per account and formats them into a ScheduleListAdapter. It also handles
 * deletion and opens the detail or add screen. Requests go through ScheduleListConnection,
 * ShareUserConnection and DeleteScheduleConnection with this activity as callback, and the replies
 * arrive in onScheduleListLoaded, onUsersLoaded, onDeleteSuccess and the error callbacks.
 * isLoadList acts as a request lock, emailType names the account whose cached ScheduleList is
 * current, and a subclass supplies all display through the abstract methods.
 */
package com.belsario.schedule.business.schedule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.schedule.R;
import com.belsario.schedule.business.schedule.listener.DeleteScheduleCallback;
import com.belsario.schedule.business.schedule.listener.ScheduleListCallback;
import com.belsario.schedule.business.schedule.listener.ShareUserCallback;
import com.belsario.schedule.business.schedule.connection.DeleteScheduleConnection;
import com.belsario.schedule.business.schedule.connection.ScheduleListConnection;
import com.belsario.schedule.business.schedule.connection.ShareUserConnection;
import com.belsario.schedule.business.schedule.model.ScheduleItem;
import com.belsario.schedule.business.schedule.model.ScheduleList;
import com.belsario.schedule.business.schedule.model.ShareUser;
import com.belsario.schedule.business.schedule.view.ScheduleAddPage;
import com.belsario.schedule.business.schedule.view.ScheduleDetailPage;
import com.belsario.schedule.business.schedule.view.adapter.ScheduleListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日程列表相关基本业务功能
 * 
 * 所有业务一律用非static方法进行封装
 * 
 */
public abstract class ScheduleListFun extends AppBaseActivity implements
		DeleteScheduleCallback, ScheduleListCallback, ShareUserCallback {
	public ScheduleListFun() {
		addActivity(this);
		// Both collections exist from construction; onDestroy sets them back to null.
		scheduleCache = new HashMap();
		shareList = new ArrayList<ShareUser>();
	}

	private int currentTab = 0; // 当前选项

	private ScheduleListAdapter adapter = null; // 日程列表适配器

	/**
	 * After onUsersLoaded, position 0 is the signed-in user and every position matches the tab
	 * title at the same index passed to showGroupTabs.
	 */
	private List shareList = null; // 共享日程的用户列表，传递给界面显示

	/**
	 * Keyed by account (emailType); each value is the merged ScheduleList for that account, and
	 * its page field counts the pages loaded so far.
	 */
	private Map scheduleCache = null; // 日程列表缓存

	private String emailType = "";// 默认值

	private boolean isLoadingShare = true; // 是否正在加载共享列表

	private int mode = 0; // 模式

	private int longPressPosition = 0; // 长按条目的位置

	/**
	 * Filled by deleteSelected and read back in onDeleteSuccess to remove the same ids from the
	 * adapter, the cache and the cached files.
	 */
	private String[] selectedIds = null; // 待删除的日程ID列表
	/**
	 * 1 deletes every row, 0 deletes the long-pressed row, and any other value deletes the rows
	 * checked in the adapter.
	 */
	private int selectMode = 0; // 删除功能的选中模式

	/**
	 * Cleared when a list or delete request starts and set again by each success or error
	 * callback, so refresh, loadMore and deleteSelected do nothing while one is in flight.
	 */
	private boolean isLoadList = false; // 列表请求锁，为true时可发起新请求
	/**
	 * Set by refresh; the next accepted reply removes the current account's cached list before
	 * storing the new one.
	 */
	private boolean isRefreshPending = false; // 是否准备刷新列表

	private int listCount = 0; // 列表数目

	private String requestUrl;

	/**
	 * Set by onScheduleListError and cleared once a reply's rows are added; while it is set, a
	 * first-page reply is merged into a cached list instead of replacing it.
	 */
	private boolean hasError; // 是否发生错误
	
	/**
	 * 判断日程列表是否为空
	 * 
	 * @return
	 */
	public boolean isListEmpty() {
		return getListCount() == 0;
	}

	/**
	 * 加载共享日程列表
	 */

	public void loadShareList() {
		isLoadingShare = true;
		showListLoading();
		new ShareUserConnection(this,
				this, AppUtils.getServerUrl(this)
						+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
	}
	

	/**
	 * 删除成功的回调
	 */
	@Override
	public void onDeleteSuccess() {
		hideListLoading();
		isLoadList = true;

		// Per-account cache folder under the app cache root; each deleted id's file is removed
		// from it, and the list file too once nothing remains.
		String path = AppUtils.getCacheRoot(this)
				+ UserInfo.getInstance().getAccount() + "/"
				+ "shcedule" + "/";

		for (int i = 0; i < selectedIds.length; i++) {
			DebugLog.log("myError", "delScheduleSucces  pos = " + selectedIds[i]);
			String id = selectedIds[i];
			adapter.removeItem(id);
			((ScheduleList) scheduleCache.get(getEmailType())).removeItem(id);
			if (id != null && !"".equals(id)) {
				AppUtils.deleteFile(path, id);
			}
		}

		// The list counts as empty only when the adapter has no rows and the cached list also
		// reports a total of 0.
		if (adapter.getCount() == 0
				&& (((ScheduleList) scheduleCache.get(getEmailType())).getTotal() == 0)) {
			showEmptyList();
			AppUtils.deleteFile(path, getEmailType()
					+ "shceduleList");
			
		}

		refreshTitle();

	}
	
	
    /**
     * Parses "yyyy-MM-dd" and maps Calendar.DAY_OF_WEEK, where Sunday is 1, onto the table index,
     * so Sunday gives 0 and Monday gives 1; a string that fails to parse yields "".
     */
    private String getWeekdayName(String dateString) {
        String weekday = "";
        SimpleDateFormat sdf = null;
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateString);
            String[] weekDays = { "周末", "周一", "周二", "周三", "周四", "周五", "周六" };
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0) {
                w = 0;
            }
            weekday = weekDays[w];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weekday;
    }

	

	/**
	 * 请求失败的回调
	 */
	@Override
	public void onDeleteError(String msg) {
		isLoadList = true;
		dataManager.showToast(this, msg);
		// Releases the lock so the deletion can be retried, then shows the failure state.
		setLoading(true);
		showLoadFailed();
	}

	/**
	 * 获取当前查看的日程列表账号
	 * 
	 * @return
	 */

	public String getEmailType() {
		return emailType;
	}

	public void setEmailType(String type) {
		emailType = type;
	}

	/**
	 * 切换日程列表
	 * 
	 * @param pos
	 */

	public void selectShareUser(int pos) {

		// The lock is set to true just before it is checked, so the branch runs on every call; a
		// reply still in flight for another account is later dropped by the label check in
		// onScheduleListLoaded.
		showListLoading();
		isLoadList = true; // 释放锁
		if (isLoadList == true) { // 检查锁
			// 更新当前账号
			String account = ((ShareUser) shareList.get(pos)).getAccount();
			setEmailType(account);

			// 检查当前日程列表是否已加载过
			if (scheduleCache.containsKey(account)
					&& scheduleCache.get(account) != null
					&& ((ScheduleList) scheduleCache
							.get(account)).getTotal() != 0) { // 已经读取过

				// A cached list with a nonzero total is rebuilt into a fresh adapter and shown
				// without a request; otherwise the first page of 15 is requested below.
				adapter = null;
				adapter = new ScheduleListAdapter(this, account);

				ScheduleList scheduleList = (ScheduleList) scheduleCache
						.get(account);
				for (int i = 0; i < scheduleList.getItems().size(); i++) {
					String scheduleStartTime = "";
					String scheduleDate = "";
					if (((ScheduleItem) scheduleList.getItems().get(i))
							.getDate() == null
							|| "".equals(((ScheduleItem) scheduleList.getItems().get(i))
									.getDate())) {

					} else {
						String scheduleTime = ((ScheduleItem) scheduleList
								.getItems().get(i)).getDate();
						// Each item's date holds a date and a time separated by one space, and
						// both parts must be present. The hour picks the prefix: "14:30" has hour
						// 14, which is 12 or more, so it becomes "下午 14:30", while "09:05" becomes
						// "上午 09:05". The date gets its weekday name in brackets.
						String[] s = scheduleTime.split(" ");
						scheduleDate = s[0];
						scheduleStartTime = s[1];
						if (scheduleDate == null || "".equals(scheduleDate)) {
							scheduleDate = "";
						} else {
							scheduleDate = s[0] + "("
									+ getWeekdayName(scheduleDate) + ")";
						}

						String headTime = "上午 ";
						String headTimeStr = scheduleStartTime.split(":")[0];
						if (headTimeStr != null && !"".equals(headTimeStr)) {
							if (Integer.parseInt(headTimeStr) >= 12) {
								headTime = "下午 ";
							} else {
								headTime = "上午 ";
							}
						}
						scheduleStartTime = headTime + scheduleStartTime;
					}

					if (adapter == null)
						return;
					adapter.addItem(
							((ScheduleItem) scheduleList.getItems().get(i))
									.getAccount(),
							((ScheduleItem) scheduleList.getItems().get(i))
									.getStatus(), scheduleDate,
							scheduleStartTime, false);
				}
				refreshList();
				hideListLoading();
				setListAdapter(adapter); // 有缓存的日程列表，直接显示
				return;
			}
			isLoadList = false;
			adapter = null;
			// The adapter is dropped so that the reply's handler builds a new one.
			new ScheduleListConnection(this,
					((ShareUser) shareList.get(pos)).getAccount(), 1, 15,
					this, requestUrl, true);
		}
	}

	public abstract void setListAdapter(ScheduleListAdapter adapter);

	/**
	 * 加载日程列表成功
	 */
	@Override
	public void onScheduleListLoaded(ScheduleList scheduleList) {
		// A reply labelled with an account other than emailType belongs to a list the user has
		// switched away from; it is dropped without touching the lock or the loading state.
		if (scheduleList != null && scheduleList.getLabel() != null
				&& !scheduleList.getLabel().equals(getEmailType())) {
			return; // 回复属于已切走的列表
		}

		refreshList();
		hideListLoading();
		isLoadList = true;

		if (scheduleList == null) {
			showLoadFailed();
			return;
		}

		if (scheduleList.getTotal() == 0 || scheduleList.getPageCount() == 0) {
			showEmptyList();
			return;
		}

		// Share accounts are fetched after a network reply while at most the user's own entry is
		// known; replies marked as from cache don't trigger this.
		if (shareList.size() <= 1 && !scheduleList.isFromCache()) {
			loadShareList();
		}
		setLoading(true);

		refreshList();

		if (isRefreshPending) { // 清空本地缓存

			// Removing the account's cached list sends the reply below down the fresh-list path,
			// so it is stored as a new first page.
			isRefreshPending = false;
			if (scheduleCache.containsKey(getEmailType())) {
				scheduleCache.remove(getEmailType());
			}
		}

		if (scheduleList != null) {
			// With a nonempty cached list, a cached first page plus a page-0 reply and no earlier
			// error means the reply replaces the cache and the adapter rows are cleared; anything
			// else is merged as a further page. The stored page counter is then raised by one.
			if ((scheduleCache.containsKey(getEmailType()))
					&& (scheduleCache.get(getEmailType()) != null)
					&& (((ScheduleList) scheduleCache.get(getEmailType()))
							.getTotal() != 0)) {
				ScheduleList temp = (ScheduleList) scheduleCache
						.remove(getEmailType());

				if ((temp.isFromCache()) && scheduleList.getPage() == 0
						&& !hasError) { // 缓存的数据
					adapter.clear();

					temp = scheduleList;
				} else { // 分页数据
					temp = temp.merge(scheduleList);
				}

				temp.setPage(temp.getPage() + 1);
				scheduleCache.put(scheduleList.getLabel(), temp);
				setEmailType(scheduleList.getLabel());
			} else {
				// With no usable cache entry, the reply starts at page 1, and a new adapter is
				// created for the signed-in account.
				scheduleList.setPage(1);
				setEmailType(scheduleList.getLabel());
				scheduleCache.put(getEmailType(), scheduleList);
				UserInfo userInfo = UserInfo.init(this);
				adapter = new ScheduleListAdapter(this,
						(userInfo.getAccount()));
			}

			for (int i = 0; i < scheduleList.getItems().size(); i++) {
				String scheduleStartTime = "";
				String scheduleDate = "";
				if (((ScheduleItem) scheduleList.getItems().get(i)).getDate() == null
						|| "".equals(((ScheduleItem) scheduleList.getItems().get(i))
								.getDate())) {
					
				} else {
					String scheduleTime = ((ScheduleItem) scheduleList
							.getItems().get(i)).getDate();
					String[] s = scheduleTime.split(" ");
					scheduleDate = s[0];
					scheduleStartTime = s[1];
					if (scheduleDate == null || "".equals(scheduleDate)) {
						scheduleDate = "";
					} else {
						scheduleDate = s[0] + "("
								+ getWeekdayName(scheduleDate) + ")";
					}

					String headTime = "上午 ";
					String headTimeStr = scheduleStartTime.split(":")[0];
					if (headTimeStr != null && !"".equals(headTimeStr)) {
						if (Integer.parseInt(headTimeStr) >= 12) {
							headTime = "下午 ";
						} else {
							headTime = "上午 ";
						}
					}
					scheduleStartTime = headTime + scheduleStartTime;
				}
				
				
				
				// Without an adapter the method returns here, before hasError is cleared and
				// before anything is shown.
				if (adapter == null)
					return;
				adapter.addItem(((ScheduleItem) scheduleList.getItems().get(i))
						.getAccount(), ((ScheduleItem) scheduleList.getItems().get(
						i)).getStatus(), scheduleDate, scheduleStartTime, false);
			}
			hasError = false;
			// 加载第一页日程列表完成
			if ((((ScheduleList) scheduleCache.get(getEmailType())).getPage() == 1)) {
				// Page 1 means a fresh list, so the adapter is attached; later pages only notify
				// the existing adapter and show the no-more-data hint.
				setListAdapter(adapter);
			} else {
				showNoMoreData();
				adapter.notifyDataSetChanged();
			}
		}
	}

	public abstract void showNoMoreData();

	public abstract void refreshList();

	public void setListCount(int count) {
		listCount = count;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * 设置列表控件的标题
	 * 
	 * @param tabs
	 */
	public abstract void showGroupTabs(List tabs);

	/**
	 * 设置列表刷新状态
	 * 
	 * @param isloading
	 */
	public abstract void setLoading(boolean isloading);

	/**
	 * 设置刷新图标
	 * 
	 * @param isAnySelected
	 *            是否有选中
	 * @param isAllSelected
	 *            是否全选
	 */
	public abstract void setRefreshState(boolean isAnySelected,
			boolean isAllSelected);

	public abstract void showListLoading();

	public abstract void showLoadFailed();

	public abstract void hideListLoading();

	public abstract void showEmptyList();

	public abstract void refreshTitle();

	public abstract void showShareUserError();

	@Override
	public void onScheduleListError(String msg) {
		// Releases the lock and marks the error, so the next first-page reply merges into cached
		// data rather than replacing it.
		isLoadList = true;
		hasError = true;
		setLoading(true);
		dataManager.showToast(this, msg);
		showLoadFailed();
	}

	@Override
	public void onUsersLoaded(List list) {
		try {
			hideListLoading();
			// A null list is treated as no sharing accounts, which leaves only the user's own tab.
			if (list == null) { // 没有共享
				list = new ArrayList<ShareUser>();
				list.clear();
			}

			if (shareList == null) {
				shareList = new ArrayList<ShareUser>();
			}

			shareList.clear();
			// The signed-in user always comes first, at position 0, matching the first tab "我的日程".
			ShareUser myself = new ShareUser(UserInfo.getInstance().getAccount(), "我的日程");
			shareList.add(myself);
			isLoadingShare = false;

			List tabs = new ArrayList<CharSequence>();
			tabs.add("我的日程");

			for (int i = 0; i < list.size(); i++) {

				DebugLog.log("getSharePersonListResponse", "personName = "
						+ ((ShareUser) list.get(i)).getName());

				DebugLog.log("getSharePersonListResponse", "personAccount = "
						+ ((ShareUser) list.get(i)).getName());

				DebugLog.log("getSharePersonListResponse", "userAccount = "
						+ UserInfo.getInstance().getAccount());

				// An entry carrying the user's own account is titled with a shared-title resource
				// string instead of its name.
				if (UserInfo.getInstance().getAccount()
						.equals(((ShareUser) list.get(i)).getAccount())) {
					ShareUser shareUser = new ShareUser(
							((ShareUser) list.get(i)).getAccount(),
							getResources()
									.getString(
											R.string.str_tv_schedule_list_share_title));
					shareList.add(shareUser);
					tabs.add(getResources()
							.getString(
									R.string.str_tv_schedule_list_share_title));
				} else {
					ShareUser shareUser = new ShareUser(
							((ShareUser) list.get(i)).getAccount(),
							((ShareUser) list.get(i)).getName());
					shareList.add(shareUser);
					tabs.add(((ShareUser) list.get(i)).getName());
				}
			}

			showGroupTabs(tabs);

		} catch (Exception e) {
			// Any exception is printed and ignored, which can leave shareList partly filled and
			// showGroupTabs uncalled.
			e.printStackTrace();
		}
	}

	public void setAllSelected(boolean isAllSelected) {
		if (adapter != null) {
			adapter.setCheckable(isAllSelected);
			refreshAdapter();
		}
	}

	public void setCurrentTab(int index) {
		currentTab = index;
	}

	public int getCurrentTab() {
		return currentTab;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * 获取共享列表失败
	 */
	@Override
	public void onShareUserError(String msg) {
		isLoadingShare = false;
		dataManager.showToast(this, msg);
		showShareUserError();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The URL is built once here for selectShareUser and loadMore; refresh and deleteSelected
		// build their own on each call.
		requestUrl = AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/oa/EmailInformationXMLService";
		// 确保用户信息持有上下文
		if (UserInfo.getInstance().getContext() == null) {
			UserInfo.getInstance().setContext(getApplicationContext());
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter = null;
		shareList = null;
		scheduleCache = null;
		emailType = null;
		selectedIds = null;
		requestUrl = null;
	}

	/**
	 * 设置所有条目是否为选中
	 * 
	 * @param isSelected
	 *            是否选中
	 */
	public void selectAll(boolean isSelected) {
		if (adapter != null) {
			// The loop bound is the item count of the current account's cached list, not the
			// adapter's row count.
			for (int i = 0; i < ((ScheduleList) scheduleCache.get(getEmailType())).getItems().size(); i++) {
				adapter.setIsSelected(i, isSelected);
			}
			refreshAdapter();
		}
	}

	/**
	 * 打开日程详情界面
	 * 
	 * @param position
	 *            点击的位置
	 */
	public void openDetail(int position) {
		// Passes every id of the current cached list, the clicked position and the list itself;
		// the detail page reads them under the same keys and uses the position to index both
		// arrays.
		if (scheduleCache.get(getEmailType()) != null) {
			ScheduleList scheduleList = (ScheduleList) scheduleCache.get(getEmailType());
			int size = scheduleList.getItems().size();
			DebugLog.log("myError", "emailtype = " + getEmailType() + "size = " + size);
			String[] ids = new String[size];
			for (int i = 0; i < size; i++) {
				ids[i] = ((ScheduleItem) scheduleList.getItems().get(i)).getAccount();
				DebugLog.log("myError", "idList[" + i + "] = " + ids[i]);
			}
			Intent intent = new Intent(this, ScheduleDetailPage.class);
			intent.putExtra("s_id", ids);
			intent.putExtra("s_index", position);
			intent.putExtra("ScheduleArray", scheduleList);
			startActivity(intent);
		}
	}

	/**
	 * 切换条目的选中状态
	 * 
	 * @param position
	 */
	public void changeSelectState(int position) {
		if (adapter != null) {
			DebugLog.log("changeSelectState", "pos = " + position);
			boolean isSelected = adapter.getIsSelected(position);
			adapter.setIsSelected(position, !isSelected);
			refreshAdapter();
		}
	}

	/**
	 * 获取共享组对应的账号
	 * 
	 * @param pos
	 * @return
	 */
	public String getGroupAccount(int pos) {
		return ((ShareUser) shareList.get(pos)).getAccount();
	}

	/**
	 * 刷新日程
	 */

	public void refresh() {
		// Runs only when no request is in flight: it marks the refresh as pending so the reply
		// replaces the cache, drops the adapter and requests page 1 of 15 for the current account.
		if (isLoadList == true) {
			isRefreshPending = true;
			isLoadList = false;
			adapter = null;
			showListLoading();
			new ScheduleListConnection(this, getEmailType(), 1, 15,
					this, AppUtils.getServerUrl(this)
							+ "/zfmobile_port/webservice/oa/EmailInformationXMLService",
					false);
		}
	}

	public void setSelectMode(int mode) {
		selectMode = mode;
	}

	/**
	 * 共享组的总数目
	 * 
	 * @return
	 */
	public int getGroupCount() {
		// Returns 0 once onDestroy has cleared the list.
		return shareList != null ? shareList.size() : 0;
	}

	/**
	 * 打开新建日程界面
	 */
	public void openAddPage() {
		Intent intent = new Intent(this, ScheduleAddPage.class);
		// Request code 0; the add page finishes with RESULT_OK after a successful save.
		startActivityForResult(intent, 0);
	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		// Requests page getPage() plus 1 only when no request runs and the cached list reports
		// more; with nothing cached or nothing more, it only shows the no-more-data hint.
		if (isLoadList == true) {
			ScheduleList scheduleList = (ScheduleList) scheduleCache
					.get(getEmailType());
			if (scheduleList != null && scheduleList.hasMore()) {
				isLoadList = false; // 加锁
				showListLoading();

				new ScheduleListConnection(this, getEmailType(),
						scheduleList.getPage() + 1, 15, this, requestUrl,
						false);
			} else {
				showNoMoreData();
			}
		}
	}
	
	/**
	 * 删除模式选中删除
	 */

	public void deleteSelected() {

		if (adapter != null) {
			DebugLog.log("deleteSchedule", "isLoadList = " + isLoadList);
			if (isLoadList == true) {
        		// Collects adapter positions first, then maps each one to its schedule id through
        		// adapter.getId.
        		List selectedids = new ArrayList();
        		if(getSelectMode() == 1) {//全部删除
        			for (int i = 0; i < adapter.getCount(); i++) {
        				selectedids.add(i);
        			}
        		}else if (getSelectMode() == 0) {//长按删除
        			DebugLog.log("myError","长按选中项 pos = " + getLongPressPosition());
        			selectedids.add(getLongPressPosition());
        		}else {
        			for (int i = 0; i < adapter.getCount(); i++) {
        				if (adapter.getIsSelected(i)) {
        					selectedids.add(i);
        					Log.e("myError", "i");
        				}
        			}
        		}
				
				selectedIds = new String[selectedids.size()];
				for (int i = 0; i < selectedids.size(); i++) {
					DebugLog.log("myError",
							"deleteEMail id =" + adapter.getId((Integer) selectedids.get(i)));
					selectedIds[i] = adapter.getId((Integer) selectedids.get(i));

				}
				// The lock stays held until onDeleteSuccess or onDeleteError runs.
				isLoadList = false; // 加锁
				showListLoading();
				new DeleteScheduleConnection(
						this,
						selectedIds,
						this,
						(AppUtils.getServerUrl(this))
								+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
			}
		}
	}
	
	public int getSelectMode() {
		return selectMode;
	}
	public int getLongPressPosition() {
		return longPressPosition;
	}

	public int getListCount() {
		return listCount;
	}

	/**
	 * 刷新日程列表界面
	 */

	public void refreshAdapter() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			// After each redraw, passes the adapter's selection state to the subclass's refresh
			// icon.
			setRefreshState(adapter.isAnySelected(), adapter.isAllSelected());
		}
	}
	
}
