/*
 * Holds one page of notices with total count, type, page number and a cache marker; merge appends
 * another list's items so pages can be accumulated into one list.
 */
package com.belsario.notice.business.notice.model;

import com.belsario.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeList {
	private int total;
	private List items;
	private int type;
	private int size;
	private int page;
	private boolean fromCache;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void merge(NoticeList anList) {
		if (anList != null) {
			List tempList = anList.getItems();
			if (items == null) {
				items = new ArrayList();
			}

			for (int i = 0; i < tempList.size(); i++) {
				// Each item is cast to Notice, so a non-Notice element throws ClassCastException.
				items.add((Notice) tempList.get(i));
			}

			this.size = anList.getSize();
		}
	}

	public void setItems(List items) {
		// Copies the argument so later changes to the caller's list don't affect this one.
		this.items = new ArrayList(items);
	}

	public void setTotal(String total) {
		this.total = StringUtils.toInt(total);
	}

	public int getSize() {
		// Counts the items held, not the size field written by merge and addSize.
		return items != null ? items.size() : 0;
	}

	public void addSize(int size) {
		this.size += size;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List getItems() {
		return items;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public boolean isFromCache() {
		return fromCache;
	}

	public void setFromCache(boolean fromCache) {
		this.fromCache = fromCache;
	}
}
