/*
 * Runnable that makes the list page redraw its list layout and then reload the course list.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

class ListRefreshRunnable implements Runnable {

	final ScoreinquiryListPage page;

	ListRefreshRunnable(ScoreinquiryListPage listPage) {
		this.page = listPage;
	}

	@Override
	public void run() {
		// 重绘列表后加载课程列表
		page.listLayout.invalidate();
		page.loadCourseList();
	}
}
