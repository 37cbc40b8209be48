package com.belsario.book.loader;

import java.util.List;

/**
 * 
 * @ClassName: PageLoadCallback
 * @Description: 页面加载用回调函数
 */
public interface PageLoadCallback {
	/**
	 * onPageLoaded
	 * 
	 * @Description: 每操作完成一页调用一次回调函数
	 * @param page
	 *            当前的页码
	 * @param contents
	 *            当前的内容
	 * @param hasMore
	 *            是否有多余的页
	 */
	public void onPageLoaded(int page, List contents, boolean hasMore);

	/** 一页加载失败时调用 */
	public void showError(int page, int errorCode, String errorMessage);

}
