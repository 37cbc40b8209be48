/*
 * Holds one meeting's title, room, content, time and attendees as strings, each starting empty
 * rather than null. It reuses the inherited account accessors to carry the meeting number, so code
 * that reads or writes an account on this object works with the meeting ID.
 */
package com.belsario.meeting.business.meeting.model;

import com.belsario.core.model.UserCredentials;

import java.io.Serializable;

/**
 * 会议详细信息的数据实体
 * 
 */
public class MeetingDetail extends UserCredentials implements Serializable {
	private String meetingId = ""; // 会议编号
	private String title = ""; // 标题
	private String room = ""; // 会议室
	private String content = ""; // 会议具体内容
	private String time = ""; // 时间
	private boolean flag = false;
	private String attendees = ""; // 出席人

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAttendees() {
		return attendees;
	}

	public void setAttendees(String attendees) {
		this.attendees = attendees;
	}

	/**
	 * Overridden so the account value is stored in meetingId instead of the inherited field;
	 * getAccount reads the same field, so the two stay paired.
	 */
	@Override
	public void setAccount(String account) {
		meetingId = account;
	}

	@Override
	public String getAccount() {
		return meetingId;
	}

}
