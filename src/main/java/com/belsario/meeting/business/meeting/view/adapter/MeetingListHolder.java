/*
 * Caches one meeting row's three text views, plus the adapter that created it, so recycled rows
 * skip repeated view lookups.
 */
package com.belsario.meeting.business.meeting.view.adapter;

import android.widget.TextView;

// 会议列表项控件缓存
public final class MeetingListHolder
{
	final MeetingListAdapter adapter;
	TextView titleView;
	TextView detailView;
	TextView sendDateView;

	public MeetingListHolder(MeetingListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
