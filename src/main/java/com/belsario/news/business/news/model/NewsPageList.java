/*
 * Holds one page, or several merged pages, of news items for a type, along with paging counters
 * and a flag for whether the data came from cache. merge appends another page's items, then takes
 * over that page's current page and page count.
 */
package com.belsario.news.business.news.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻分页列表模型实体类
 */
public class NewsPageList {
	
	private int pageCount;
	private int itemCount;
	private int currentPage;
	private String typeId;
	private List newsList;
	private boolean fromCache;
	
	private void removeDuplicates() { // 计算去重后的列表，结果不写回 newsList
		if (newsList != null) { 
			List newList = new ArrayList();
			newList.clear();
			// For each item, the inner loop scans the items already kept; reaching the end without
			// a match means the item is new, so it is appended and first occurrences keep their
			// order, e.g. A, B, A2 where A2 matches A keeps A, B.
			for (int i = 0; i < newsList.size(); i++) {
				int j = 0;
				while (j < newList.size()) {
					if (((NewsItem) newsList.get(i)).isSameNews((NewsItem)newList.get(j))) {
						break;
					}
					j++;
				}
				if (j >= newList.size()) {
					newList.add(newsList.get(i));
				}
			}
		}
	}
	
	public int getCurrentPage() {
		return currentPage;
	}
	/**
	 * This list must already be set, and npl's list must hold at least npl.getItemCount() entries;
	 * only that many entries are copied.
	 */
	public NewsPageList merge(NewsPageList npl) {
		List list = npl.getNewsList();
		for (int i = 0; i < npl.getItemCount(); i++) {
			this.newsList.add((NewsItem)list.get(i));
		}
		removeDuplicates();
		this.currentPage = npl.getCurrentPage();
		this.pageCount = npl.getPageCount();
		// itemCount is recounted from the list size rather than added up, so it matches the list
		// after appending.
		this.itemCount = this.newsList.size();
		return this;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public void setNewsList(List newsList) {
		this.newsList = newsList;
		removeDuplicates();
	}
	public void setFromCache(boolean fromCache) {
		this.fromCache = fromCache;
	}
	public int getItemCount() {
		return itemCount;
	}
	public void setItemCount(int itemCount) {
		System.out.println("size ="+itemCount);
		this.itemCount = itemCount;
	}
	public int getPageCount() {
		return pageCount;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	public List getNewsList() {
		return newsList;
	}
	public String getTypeId() {
		return typeId;
	}
	public boolean isFromCache() {
		return fromCache;
	}
}
