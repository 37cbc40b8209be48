/*
 * Holds one page of meetings of one type plus paging state, and merges later pages into itself
 * through appendList while hasMore is true. The page count is not stored but recomputed from sum
 * at sixteen meetings per page.
 */
package com.belsario.meeting.business.meeting.model;

import com.belsario.core.util.DebugLog;
import com.belsario.core.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 会议列表的数据实体
 * 
 */
public class MeetingList implements Serializable {
	private int page; // 页码
	private int sum; // 总会议数目
	private int pageCount; // 总页数
	private List conferences; // 同一类型的会议
	private int type; // 会议的类型（我的会议：1，所有会议：2）
	private boolean cached; // 是否已缓存

	/**
	 * 
	 * @category 追加一页会议列表
	 * @param meetingList
	 *            新返回页码对应页的会议列表数据
	 * @return 返回添加后的总会议列表
	 */
	public MeetingList appendList(MeetingList meetingList) {
		// conferences must already be set, since items are added to it, and each item is cast to
		// MeetingDetail. The page number is left unchanged, and sum is replaced by the new page's
		// total rather than added to.
		List addMeeting = meetingList.getConferences();

		DebugLog.log("myError", "addMeetingArray() meetingList.size = " + addMeeting.size());
		for (int i = 0; i < addMeeting.size(); i++) {
			conferences.add((MeetingDetail) addMeeting.get(i));
		}
		sum = meetingList.getSum();
		return this;
	}

	/**
	 * 页码
	 * 
	 * @param page
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * 总会议列表总数
	 * 
	 * @param sum
	 */
	public void setSum(String sum) {
		this.sum = StringUtils.toInt(sum);
	}

	/**
	 * 会议list
	 * 
	 * @param conferences
	 */
	public void setConferences(List conferences) {
		this.conferences = conferences;
	}

	/**
	 * 是否已缓存
	 * 
	 * @param cached
	 */
	public void setCached(boolean cached) {
		this.cached = cached;
	}

	/**
	 * 是否还有下一页
	 * 
	 * @return
	 */
	public boolean hasMore() {
		// True only while the current page is below the computed total, e.g. page 2 of 3.
		return page < getPageCount();
	}

	/**
	 * 会议的类型
	 * 
	 * @param type
	 */
	public void setType(String type) {
		this.type = StringUtils.toInt(type);
	}

	/**
	 * 是否第一页
	 * 
	 * @return
	 */
	public boolean isFirstPage() {
		return page == 1;
	}

	public int getPage() {
		return page;
	}

	public int getSum() {
		return sum;
	}

	public int getPageCount() {
		// Divides by sixteen and rounds up: sum 33 gives 33/16 = 2 with remainder 1, so 3 pages.
		pageCount = sum / 16;
		if (sum % 16 > 0) {
			pageCount = (sum / 16) + 1;
		}
		return pageCount;
	}

	public List getConferences() {
		return conferences;
	}

	public int getType() {
		return type;
	}

	public boolean isCached() {
		return cached;
	}
}
