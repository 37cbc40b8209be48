/*
 * Holds one page, or several merged pages, of introduction titles for a type key. It also carries
 * the page position reported by the server and a mark for data read from the disk cache.
 */
package com.belsario.introduce.business.introduce.model;

import java.util.List;

public class IntroduceList {
	
	private int page;

	private int count;

	private int pageCount;

	private List items;
	
	private String key;
	
	private boolean fromCache;
	
	public int getPage() {
		return page;
	}

	/**
	 * Appends every item of list to this list's items, then takes list's page and pageCount. After
	 * merging page 2 into page 1, the result reports page 2. This list's items must be non-null.
	 */
	public IntroduceList mergeFrom(IntroduceList list){
		
		List items = list.getItems();
		
		for (int i = 0; i < list.getCount(); i++) {
			this.items.add((IntroduceTitle) items.get(i));
		}
		
		this.page = list.getPage();
		this.pageCount = list.getPageCount();
		this.count = this.items.size();
		
		return this;
	}
	
	public void setPage(int page) {
		this.page = page;
	}
	
	public void setKey(String key) {
		this.key = key;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public void setFromCache(boolean fromCache) {
		this.fromCache = fromCache;
	}

	/**
	 * Derived from items, not from the count field set by setCount or mergeFrom.
	 */
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public List getItems() {
		return items;
	}

	public String getKey() {
		return key;
	}

	public boolean isFromCache() {
		return fromCache;
	}
}
