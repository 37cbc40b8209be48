/*
 * Base activity for paged loading of a book-card list: loadPage either clears the list and queues
 * a PageLoadTask for the page, with this activity as both context and callback, or passes cached
 * items straight to onPageLoaded with hasMore false.
 */
package com.belsario.book.controller;

import com.belsario.AppBaseActivity;
import com.belsario.book.loader.PageLoadCallback;
import com.belsario.book.loader.PageLoadTask;

import java.util.List;

/**
 * @ClassName: BookCardFun
 * @Description: 图书借阅卡功能
 */
public abstract class BookCardFun extends AppBaseActivity implements PageLoadCallback {
	/**
	 * 加载第一页之前调用，由子类实现
	 */
	protected abstract void clearItems();

	private List currentItems(){
		return null;
	}
	
	/**
	 * loadPage
	 * 
	 * @Description: 加载一页信息
	 * @param page
	 *            要加载的页码
	 * @param useCache
	 *            使用缓存
	 */
	public void loadPage(int page, boolean useCache) {
		if (!useCache) {
			// Only a request for page 1 or lower clears the list first; later pages append to it.
			if (page <= 1) {
				this.clearItems();
			}
			PageLoadTask.enqueue(this, this, page, "");
		} else {
			List contents = this.currentItems();
			try {
				this.onPageLoaded(page, contents, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
