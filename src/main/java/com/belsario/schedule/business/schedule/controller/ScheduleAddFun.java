/*
 * Checks and submits a new schedule entry from an activity whose subclasses supply the field
 * values and display picked times. saveSchedule reads the theme, date, start and end through the
 * abstract getters and checks each in turn, then checkStartBeforeEnd. Only when every check passes
 * does submitSchedule set isSaving and start a SaveScheduleConnection. Time picks arrive in
 * onTimeSet, which relies on pickerId having been set through setPickerId to tell a start pick
 * from an end pick. onSaveSuccess and onSaveError end the flow by finishing or closing the page.
 */
package com.belsario.schedule.business.schedule.controller;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.schedule.R;
import com.belsario.schedule.business.schedule.listener.SaveScheduleCallback;
import com.belsario.schedule.business.schedule.connection.SaveScheduleConnection;
import com.belsario.schedule.business.schedule.model.ScheduleItem;

/**
 * 新建日程相关基本业务功能
 * 
 * 所有业务一律用非static方法进行封装
 * 
 */
public abstract class ScheduleAddFun extends AppBaseActivity implements
		SaveScheduleCallback {

	public ScheduleAddFun() {
		addActivity(this);
	}

	private boolean isSaving = false; // 是否正在保存日程

	/**
	 * saveSchedule rejects a theme longer than this, so 50 characters pass and 51 do not.
	 */
	private int maxThemeLength = 50; // 主题最大字数

	private int pickerId = 0; // 当前时间 View ID

	/**
	 * 0 hours and 0 minutes doubles as "no start recorded", so a start picked at 00:00 is treated
	 * by checkTimeValid as if none had been picked.
	 */
	private int startHour = 0; // 已记录的时间，小时

	private int startMinute = 0; // 已记录的时间，分钟

	/**
	 * 提交日程数据给服务器
	 */
	private void submitSchedule() {

		showLoading();
		String title = getScheduleTheme();
		String processDate = getDate();
		String startTime = getStartTime();
		String endTime = getEndTime();
		String place = getLocation();

		// Set before the connection starts so that further saveSchedule calls show the in-progress
		// toast instead of submitting the same schedule again.
		isSaving = true;
		// The service address is the configured server URL from AppUtils.getServerUrl with a fixed
		// path appended.
		new SaveScheduleConnection(
				this,
				title,
				processDate,
				startTime,
				endTime,
				place,
				this,
				(AppUtils.getServerUrl(this))
						+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");

	}

	/**
	 * 
	 * @param year
	 *            年
	 * @param monthOfYear
	 *            月
	 * @param dayOfMonth
	 *            日
	 * @return 年-月份-日期
	 */
	public String formatDate(int year, int monthOfYear, int dayOfMonth) {
		String y, m, d;
		y = Integer.toString(year);
		m = Integer.toString(monthOfYear);
		d = Integer.toString(dayOfMonth);
		// Single digits are zero-padded and the month is used as given, with no offset, so month 3
		// and day 7 give "03" and "07".
		if (m.length() == 1) {
			m = "0" + m;
		}
		if (d.length() == 1) {
			d = "0" + d;
		}
		return y + "-" + m + "-" + d;
	}

	public void setPickerId(int selectedId) {
		this.pickerId = selectedId;
	}

	public void setStartTime(int hourOfDay, int minute) {
		startHour = hourOfDay;
		startMinute = minute;
	}

	public boolean checkTimeValid(int hourOfDay, int minute, boolean isStart) {
		// With a recorded start of 09:30 and isStart false, 09:15 and 08:45 are rejected, while
		// 09:30 and 10:00 pass. The isStart branch instead rejects times later than the recorded
		// one, with the same message.
		if (startHour == 0 && startMinute == 0) { // 尚未记录时间，视为有效
			return true;
		}
		if (isStart) {
			if (startHour == hourOfDay) { // 时相同
				if (startMinute > minute) {
					dataManager.showToast(this, getResources().getString(
							R.string.msg_schedule_starttime_early_endtime));
					return false;
				}
			} else if (hourOfDay > startHour) { // 时大于
				dataManager.showToast(this, getResources().getString(
						R.string.msg_schedule_starttime_early_endtime));
				return false;
			}
		} else {
			if (startHour == hourOfDay) {
				if (startMinute > minute) {
					dataManager.showToast(this, getResources().getString(
							R.string.msg_schedule_starttime_early_endtime));
					return false;
				}
			} else if (hourOfDay < startHour) { // 时小于
				dataManager.showToast(this, getResources().getString(
						R.string.msg_schedule_starttime_early_endtime));
				return false;
			}
		}

		return true;
	}

	public boolean checkStartBeforeEnd(String startTime, String endTime) {
		// Expects "HH:mm" text. A value without a colon makes the split index fail, and
		// non-numeric parts make Integer.valueOf throw.
		int startHour = Integer.valueOf(startTime.split(":")[0]);
		int startMinute = Integer.valueOf(startTime.split(":")[1]);
		int endHour = Integer.valueOf(endTime.split(":")[0]);
		int endMinute = Integer.valueOf(endTime.split(":")[1]);
		if (startHour < endHour) { // 时小于
		} else if (startHour == endHour) { // 时相同
			// The minutes must be strictly smaller, so equal times such as 09:30 to 09:30 are
			// rejected.
			if (startMinute < endMinute) {
			} else {
				dataManager.showToast(this, getResources().getString(
						R.string.msg_schedule_starttime_early_endtime));
				return false;
			}
		} else { // 时大于
			dataManager.showToast(this, getResources().getString(
					R.string.msg_schedule_starttime_early_endtime));
			return false;
		}
		return true;
	}

	public void onTimeSet(int hourOfDay, int minute) {
		// pickerId must match one of the two time views before the picker returns. Any other id
		// drops the picked time.
		if (getPickerId() == R.id.tv_schedule_add_start_time) {
			setStartTime(hourOfDay, minute);
			showStartTime(formatTime(hourOfDay, minute));
		} else if (getPickerId() == R.id.tv_schedule_add_end_time) {
			// Only the end pick is checked against the recorded start, and it is not shown if it
			// falls before that start.
			if (checkTimeValid(hourOfDay, minute, false)) {
				showEndTime(formatTime(hourOfDay, minute));
			}
		}
	}

	private String formatTime(int hourOfDay, int minute) {
		String h, m;
		h = Integer.toString(hourOfDay);
		m = Integer.toString(minute);
		if (h.length() == 1) {
			h = "0" + h;
		}
		if (m.length() == 1) {
			m = "0" + m;
		}
		return h + ":" + m;
	}

	public abstract void showStartTime(String time);

	public abstract void showEndTime(String time);

	/**
	 * 请求错误的回调
	 */
	@Override
	public void onSaveError(String msg) {
		this.hideLoading();
		dataManager.showToast(this, msg);
		// After an error the message is shown and the page is closed through goBack.
		closePage();
	}

	/**
	 * 获取日程主题
	 */
	public abstract String getScheduleTheme();

	/**
	 * 获取日程日期
	 * 
	 * @return
	 */
	public abstract String getDate();

	/**
	 * 获取日程开始时间
	 * 
	 * @return
	 */
	public abstract String getStartTime();

	/**
	 * 获取日程结束时间
	 * 
	 * @return
	 */
	public abstract String getEndTime();

	/**
	 * 获取日程时间地点
	 * 
	 * @return
	 */
	public abstract String getLocation();

	/**
	 * 保存日程
	 */
	public void saveSchedule() {
		// While a save is pending, another tap only shows the loading view and a toast.
		if (isSaving) { // 正在保存
			showLoading();
			dataManager.showToast(this, getResources().getString(
					R.string.msg_schedule_issaveing));
		} else {
			String theme = getScheduleTheme();
			// The checks run in a fixed order: theme, theme length, date, start, end. The first
			// failure shows its own toast and returns.
			if (theme == null || "".equals(theme)) {
				dataManager.showToast(
						this,
						getResources().getString(
								R.string.msg_write_schedule_theme));
				return;
			}
			if (theme.length() > maxThemeLength) {
				dataManager.showToast(this, getResources().getString(
						R.string.msg_schedule_theme_too_long));
				return;
			}

			String date = getDate();
			if (date == null || "".equals(date)) {
				dataManager.showToast(this,
						getResources().getString(R.string.msg_write_schedule_date));
				return;
			}
			String startTime = getStartTime();
			if (startTime == null || "".equals(startTime)) {
				dataManager.showToast(
						this,
						getResources().getString(
								R.string.msg_write_schedule_start_time));
				return;
			}
			String endTime = getEndTime();
			if (endTime == null || "".equals(endTime)) {
				dataManager.showToast(
						this,
						getResources().getString(
								R.string.msg_write_schedule_end_time));
				return;
			}
			// checkStartBeforeEnd shows its own toast when it fails, so no message is needed here.
			if (checkStartBeforeEnd(startTime, endTime)) {
				submitSchedule();
			}
		}
	}

	/**
	 * 保存成功的回调
	 */
	@Override
	public void onSaveSuccess() {
		buildSchedule();

		dataManager.showToast(this, getResources()
				.getString(R.string.msg_schedule_save_succes));
		hideLoading();
		// RESULT_OK tells the activity that launched this page that a schedule was saved.
		setResult(RESULT_OK);
		finish();
	}

	public int getPickerId() {
		return pickerId;
	}

	/**
	 * 创建日程对象
	 */
	public void buildSchedule() {
		ScheduleItem item = new ScheduleItem();
		String status = getScheduleTheme();
		String date = getDate();
		String startTime = getStartTime();
		String endTime = getEndTime();
		
		// The account field gets the current time in milliseconds as text, read at build time.
		item.setAccount(Long.toString(System.currentTimeMillis()));
		item.setStatus(status);
		item.setDate(date);
		item.setStartTime(startTime);
		item.setEndTime(endTime);
	}

	/**
	 * 关闭页面
	 */
	public void closePage() {
		goBack();
	}

}
