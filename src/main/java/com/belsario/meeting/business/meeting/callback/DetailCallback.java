/*
 * Receives the outcome of a meeting detail request: a parsed detail, or an error message.
 */
package com.belsario.meeting.business.meeting.callback;

import com.belsario.meeting.business.meeting.model.MeetingDetail;

/**
 * 获得会议详细信息的回调接口
 * 
 */
public interface DetailCallback {
	/**
	 * Called with the parsed detail. It may be called twice for one request: once from the cached
	 * copy and once from the server reply.
	 */
	public void onResult(MeetingDetail obj);
	public void onDetailError(String errorMsg);
}
