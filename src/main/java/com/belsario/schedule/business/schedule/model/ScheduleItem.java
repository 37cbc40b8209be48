/*
 * Describes one schedule entry: status, date, start and end times and free text, with its
 * identifier kept in the account field inherited from UserCredentials. The no-argument constructor
 * fills every value with an empty string. The six-argument constructor stores status, date, times
 * and content exactly as given, so nulls pass through.
 */
package com.belsario.schedule.business.schedule.model;

import com.belsario.core.model.UserCredentials;

public class ScheduleItem extends UserCredentials {
	private String status = null;
	private String date = null;
	private String startTime = null;
	private String endTime = null;
	private String content = null;
	
	
	public ScheduleItem() {
		this("", "", "", "", "", "");
	}
	
	public ScheduleItem(String id, String status, String date, String startTime,
			String endTime, String content) {
		// The id is stored as the account, which ScheduleList.removeItem compares against to find
		// an entry.
		this.setAccount(id);
		this.status = status;
		this.date = date;
		this.startTime = startTime;
		this.endTime = endTime;
		this.content = content;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	
}
