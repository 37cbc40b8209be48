/*
 * Caches the name text view of one invited-person row, together with the adapter that created it.
 */
package com.belsario.meeting.business.meeting.view.adapter;

import android.widget.TextView;

/**
 * 
 * 描述：会议邀请人员页面显示
 */
public final class MeetingPersonnelHolder {
	final MeetingPersonnelAdapter adapter;
	TextView nameView;

	public MeetingPersonnelHolder(MeetingPersonnelAdapter adapter) {
		this.adapter = adapter;
	}
}
