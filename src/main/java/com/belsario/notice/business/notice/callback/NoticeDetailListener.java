/*
 * Callback contract for loading one notice's details: onResult receives the parsed notice and
 * onDetailError receives failure text.
 */
package com.belsario.notice.business.notice.callback;

import com.belsario.notice.business.notice.model.Notice;

public abstract interface NoticeDetailListener {
	/**
	 * 获取通知公告详情结果
	 * 
	 * @param notice
	 *            通知公告信息
	 */
	public abstract void onResult(Notice notice);

	public abstract void onDetailError(String message);
}
