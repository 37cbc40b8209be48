/*
 * Holds a page of schedule entries together with the server's total count. merge appends a later
 * page's items and takes its total. removeItem drops one entry and lowers the total. getPageCount
 * and hasMore derive paging from the total at fifteen entries per page. fromCache tells whether
 * the list came from the stored first page.
 */
package com.belsario.schedule.business.schedule.model;

import com.belsario.core.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ScheduleList implements Serializable {
	private int page;
	private int total;
	private List items;
	private String label;
	private int pageCount;
	private boolean fromCache;
	
	
	
	public ScheduleList merge(ScheduleList another) {
		// Appends into this object's items in place, so items must already be set; the total is
		// replaced rather than summed.
		List list1 = another.getItems();
		for(int i = 0; i < list1.size(); i++) {
			items.add((ScheduleItem) list1.get(i));
		}
		this.total = another.getTotal();
		return this;
	}
	
	public void setPage(int page) {
		this.page = page;
	}
	
	public void setTotal(String total) {
		// The total arrives as text and is converted by StringUtils.toInt.
		this.total = StringUtils.toInt(total);
	}

	public void setItems(List itemList) {
		this.items = itemList;
	}

	public void setFromCache(boolean fromCache) {
		this.fromCache = fromCache;
	}

	public boolean hasMore() {
		// Example: on page 2 with 31 entries, getPageCount is 3, and 2 < 3 means more pages
		// remain.
		return page < getPageCount();
	}

	public int getPage() {
		return page;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getTotal() {
		return total;
	}
	
	public void removeItem(String account) {
		int index = 0;
		for(; index < items.size(); index++) {
			if(((ScheduleItem) items.get(index)).getAccount().equals(account)) {
				break;
			}
		}
		// without a match the first item is removed
		if(index >= items.size()) {
			index = 0;
		}
		items.remove(index);
		total--;
	}

	public int getPageCount() {
		// 15 items per page
		pageCount = total / 15;
		if(total % 15 > 0) {
			pageCount = total / 15 + 1;
		}
		return pageCount;
	}

	public List getItems() {
		return items;
	}

	public String getLabel() {
		return label;
	}

	public boolean isFromCache() {
		return fromCache;
	}
}
