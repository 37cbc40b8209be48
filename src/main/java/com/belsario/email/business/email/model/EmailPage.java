/*
 * Collects the mails of one folder as pages arrive. mergePage appends a later page's mails and
 * takes over its total and type, while hasMore and isFull compare the mails held so far against
 * total. The caller sets page, startIndex and fromCache, and merging leaves them unchanged.
 */
package com.belsario.email.business.email.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个邮件夹已加载的邮件（按页合并）
 */
public class EmailPage implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Email 列表 */
	public List mails = new ArrayList();
	/** 邮件夹的邮件总数 */
	public int total;
	/** 邮件夹类型：1 收件箱，2 草稿箱，3 发件箱 */
	public int type;
	/** 已加载的页数 */
	private int page;
	/** 请求的页号 */
	private int startIndex;
	private boolean fromCache;

	public List getMails() {
		return mails;
	}

	public int getTotal() {
		return total;
	}

	/** 本页的邮件数 */
	public int getPageSize() {
		// Counts every mail held, including those from merged pages.
		return mails.size();
	}

	public int getType() {
		return type;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public boolean isFromCache() {
		return fromCache;
	}

	public void setFromCache(boolean fromCache) {
		this.fromCache = fromCache;
	}

	public boolean isFull() {
		return mails.size() >= total;
	}

	public boolean hasMore() {
		return mails.size() < total;
	}

	/** 追加下一页的邮件 */
	public void mergePage(EmailPage next) {
		mails.addAll(next.mails);
		total = next.total;
		type = next.type;
	}

	public void removeMail(String id) {
		// Runs backwards so a removal does not shift entries still to be checked. Each removed
		// mail also lowers total by one: with 30 total and 20 held, removing one leaves 29 and 19.
		for (int i = mails.size() - 1; i >= 0; i--) {
			if (((Email) mails.get(i)).id.equals(id)) {
				mails.remove(i);
				total--;
			}
		}
	}

	public void markRead(String id, int flag) {
		for (int i = 0; i < mails.size(); i++) {
			if (((Email) mails.get(i)).id.equals(id)) {
				((Email) mails.get(i)).readFlag = flag;
			}
		}
	}
}
