/*
 * Receives the outcome of a meeting list request: a parsed page, or an error message.
 */
package com.belsario.meeting.business.meeting.callback;

import com.belsario.meeting.business.meeting.model.MeetingList;

/**
 * 获得会议列表信息接口
 * 
 */
public interface ListCallback {

	/**
	 * Called with a parsed page. Check its cached flag to tell a stored copy from a fresh server
	 * reply.
	 */
	public void onList(MeetingList obj);
	public void onListError(String errorMsg);
	
}
