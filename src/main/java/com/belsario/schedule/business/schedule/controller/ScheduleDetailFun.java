/*
 * Shows one schedule at a time from a list handed over by the list screen, and pages through that
 * list. loadFromIntent reads the id array, the starting index and the serialized ScheduleList, and
 * shows theme and date from the list entry at once. It then requests full details with
 * ScheduleInfoConnection, and the reply arrives in onResult or onScheduleInfoError. currentIndex,
 * idList and currentId are shared by the paging methods, and a subclass renders the fields through
 * the abstract update and loading methods.
 */
package com.belsario.schedule.business.schedule.controller;

import android.content.Intent;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.schedule.R;
import com.belsario.schedule.business.schedule.listener.ScheduleInfoCallback;
import com.belsario.schedule.business.schedule.connection.ScheduleInfoConnection;
import com.belsario.schedule.business.schedule.model.ScheduleItem;
import com.belsario.schedule.business.schedule.model.ScheduleList;

/**
 * 日程详情相关基本业务功能
 * 
 * 所有业务一律用非static方法进行封装
 * 
 */
public abstract class ScheduleDetailFun extends AppBaseActivity implements
		ScheduleInfoCallback {
	public ScheduleDetailFun() {
		addActivity(this);
	}

	/**
	 * Indexes both idList and the passed ScheduleList's items at the same position, so the two
	 * must share their order.
	 */
	private int currentIndex = 0; // 当前页

	private String[] idList = null; // 所有日程ID

	/**
	 * Id of the schedule requested last; onResult drops replies whose account differs from it.
	 */
	private String currentId = null; // 当前正在显示的日程ID

	private String theme = null; // 日程主题

	private String date = null; // 日程日期

	private String startTime = null; // 日程时间

	private String content = null; // 日程内容

	private ScheduleList scheduleGroup = null;

	/**
	 * 判断是不是已经是第一页了
	 * 
	 * @return
	 */
	public boolean isFirstPage() {
		if (currentIndex <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是不是已经是最后一页了
	 * 
	 * @return
	 */
	public boolean isLastPage() {
		// Requires idList to be set; with 5 ids, index 4 or above counts as the last page.
		if (currentIndex >= idList.length - 1) {
			return true;
		}
		return false;
	}

	public void setCurrentIndex(int pos) {
		currentIndex = pos;
	}

	@Override
	public void onResult(ScheduleItem scheduleItem) {
		if (scheduleItem == null) {
			showEmptyState();
		} else {
			hideDetailLoading();
			// A reply for an earlier page that arrives after the user moved on carries a different
			// account and is ignored. The reply's start time goes into the date field and its end
			// time into the time field before the views refresh.
			if (scheduleItem.getAccount().equals(currentId)) {
				setThemeText(scheduleItem.getStatus());
				setDate(scheduleItem.getStartTime());
				setStartTime(scheduleItem.getEndTime());
				setContent(scheduleItem.getContent());
				updateTheme();
				updateDate();
				updateStartTime();
				updateNavigation();
			}
		}
	}

	public void setIdList(String[] ids) {
		idList = ids;
	}

	@Override
	public void onScheduleInfoError(String msg) {
		dataManager.showToast(this, msg);
		showEmptyState();
	}

	public String setCurrentId(String ID) {
		currentId = ID;
		return currentId;
	}

	public void setThemeText(String theme2) {
		theme = theme2;
	}

	public void setDate(String date2) {
		date = date2;
	}

	public void setStartTime(String startTime2) {
		startTime = startTime2;
	}

	public void setContent(String content2) {
		content = content2;
	}

	public abstract void updateTheme();

	/**
	 * 刷新日程日期
	 */
	public abstract void updateDate();

	/**
	 * 刷新日程时间
	 */
	public abstract void updateStartTime();
	
	/**
	 * 刷新日程内容
	 */
	public abstract void updateContent();

	/**
	 * 刷新上一个下一个按钮的状态
	 */
	public abstract void updateNavigation();

	/**
	 * 弹出Loading
	 */
	public abstract void showDetailLoading();

	/**
	 * 隐藏Loading
	 */
	public abstract void hideDetailLoading();

	/**
	 * 显示空白（请求失败）
	 */
	public abstract void showEmptyState();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the held data after the base class has finished its teardown.
		idList = null;
		currentId = null;
		theme = null;
		date = null;
		startTime = null;
		content = null;
	}

	/**
	 * 加载从上个界面传递过来的Intent
	 */
	public void loadFromIntent() {
		// The extras read here use the keys that openDetail on the list screen puts: "s_index",
		// "s_id" and "ScheduleArray".
		Intent intent = getIntent();
		if (intent != null) {
			// 初始化部分数据
			setCurrentIndex(intent.getIntExtra("s_index", 0));
			setIdList(intent.getStringArrayExtra("s_id"));
			scheduleGroup = (ScheduleList) intent
					.getSerializableExtra("ScheduleArray");
			// A missing id array, or an index outside 0 to length minus 1, closes the page before
			// anything is requested.
			if (idList == null) { // 没有收到日程ID
				closePage();
			} else if (getCurrentIndex() < 0 || getCurrentIndex() >= idList.length) { // 当前索引值无效
				closePage();
			} else {
				// 请求数据
				setCurrentId(idList[getCurrentIndex()]);
				updateNavigation();
				updateContent();
				// Fills theme and date from the passed list right away and empties the time, so
				// the page shows something before the detail request answers.
				bindCurrentSchedule();

				if (currentId == null || currentId.equals("")) { // 日程ID无效
					closePage();
				} else {
					loadSchedule(getCurrentIndex());
					DebugLog.log("zhc", "getScheduleInfo~~~~~~~~~~~");
				}
			}
		}
	}

	private void bindCurrentSchedule() {
		// Requires scheduleGroup to be non-null and to hold an item at currentIndex.
		ScheduleItem currentSchedule = (ScheduleItem) scheduleGroup.getItems()
				.get(getCurrentIndex());
		setThemeText(currentSchedule.getStatus());
		setDate(currentSchedule.getDate());
		setStartTime("");
		updateTheme();
		updateDate();
	}

	private void loadSchedule(int pageIndex) {
		if (idList == null) {
			return;
		}

		String id = idList[pageIndex];
		if (id != null) {
			bindCurrentSchedule();
			showDetailLoading();
			// setCurrentId returns the id it stores, so the requested id is the same one that
			// onResult compares against.
			new ScheduleInfoConnection(this, setCurrentId(id),
					this, AppUtils.getServerUrl(this)
							+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
		}
	}

	/**
	 * 重新加载当前内容
	 */
	public void reloadCurrent() {
		loadSchedule(currentIndex);
	}

	/**
	 * 显示下一个日程
	 */
	public void showNext() {
		if (currentIndex < idList.length - 1) {
			// Pre-increment moves the index before loading, so the next schedule is requested; on
			// the last page nothing loads, but navigation and content still refresh.
			loadSchedule(++currentIndex);
		}
		updateNavigation();
		updateContent();
	}

	/**
	 * 显示上一个日程
	 */
	public void showPrevious() {
		if (currentIndex > 0) {
			loadSchedule(--currentIndex);
		}
		updateNavigation();
		updateContent();
	}

	/**
	 * 关闭页面
	 */
	public void closePage() {
		goBack();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public String getThemeText() {
		return theme;
	}

	public String getDate() {
		return date;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getContent() {

		// Empty or null content is replaced by a placeholder resource string and kept in the
		// field, so later calls return the placeholder directly.
		if ((this.content == null) || (this.content.equals(""))) {
			this.content = getResources().getString(
					R.string.str_tv_notice_uncontent);
		}
		return this.content;
	}

	/**
	 * 页面标题
	 * 
	 * @return
	 */
	public String getPageLabel() {
		// One-based position over the total: index 2 of 5 ids gives "3/5".
		return (Integer.valueOf(getCurrentIndex() + 1) + "/" + idList.length);
	}

}
