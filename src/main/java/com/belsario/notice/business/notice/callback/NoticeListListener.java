/*
 * Callback contract for loading notice lists: onListLoaded receives each parsed list, which may
 * come from cache, and onListError receives failure text.
 */
package com.belsario.notice.business.notice.callback;

import com.belsario.notice.business.notice.model.NoticeList;

public abstract interface NoticeListListener {
	/**
	 * 返回通知公告列表
	 * 
	 * @param notices
	 *            通知公告列表
	 */
	public abstract void onListLoaded(NoticeList notices);

	public abstract void onListError(String message);
}
