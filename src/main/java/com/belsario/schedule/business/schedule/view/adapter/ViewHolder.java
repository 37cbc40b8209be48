/*
 * Bundles the date, send-date, title and selection widgets of one schedule list row with the
 * ScheduleListAdapter passed in at construction.
 */
package com.belsario.schedule.business.schedule.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder
{
	final ScheduleListAdapter adapter;
	public TextView dateView;
	public TextView sendDateView;
	public ImageView selectView;
	public TextView titleView;

	public ViewHolder(ScheduleListAdapter adapter)
	{
		this.adapter = adapter;
	}

}
