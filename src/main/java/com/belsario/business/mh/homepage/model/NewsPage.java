/*
 * Holds a page of news items with position counters; append folds a later page in and adopts its
 * start and total, which hasMore, isFirstPage and isLastPage then compare.
 */
package com.belsario.business.mh.homepage.model;

import java.util.List;

public class NewsPage {
	private int start;
	private int size;
	private int total;
	private List news;
	
	public NewsPage append(NewsPage newsPage2){
		List news2 = newsPage2.getNews();
		int i = 0;
		// Copies newsPage2.getSize() items, so that size must not exceed its list length, and this
		// list must be non-null and accept additions.
		for(i=0; i< newsPage2.getSize(); i++){
			news.add((NewsInfo) news2.get(i));
		}
		start = newsPage2.getStart();
		total = newsPage2.getTotal();
		// Size becomes the merged count, e.g. 10 held plus 5 appended gives 15.
		size = news.size();
		return this;
	}
	
	public void setStart(int start) {
		this.start = start;
	}
	public void setNews(List news) {
		this.news = news;
	}
	//判断是否有下一页
	public boolean hasMore(){
		if (start < total)
			return true;
		return false;
	}
	public void setSize(int size) {
		System.out.println("size ="+size);
		this.size = size;
	}
	//是否是第一页
	public boolean isFirstPage(){
		if (start == 1)
			return true;
		return false;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	//是否是最后一页
	public boolean isLastPage(){
		if (start == total)
			return true;
		return false;
	}
	public int getStart() {
		return start;
	}
	public int getSize() {
		return size;
	}
	public int getTotal() {
		return total;
	}
	public List getNews() {
		return news;
	}
	
}
