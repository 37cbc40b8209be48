/*
 * Backs a list of schedule entries for an Android list view, keeping each entry's id, title, date
 * detail, send date and selection flag in five parallel lists indexed by position. Callers fill it
 * with addItem, remove entries by id or clear it, and toggle or query selection by position. The
 * list view then calls getCount and getView, which reuse row views through a holder and draw a
 * trimmed title, both dates and a selection icon. The icon is shown only when the adapter is
 * checkable.
 */
package com.belsario.schedule.business.schedule.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.schedule.R;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListAdapter extends BaseAdapter
{
	private Context context = null;
	private String tag = "";
	/**
	 * ids, titles, dateDetails, sendDates and selected must always have equal sizes, because every
	 * method reads them by the same index.
	 */
	private List ids = null;
	private List titles = null;
	private List dateDetails = null;
	private List sendDates = null;
	private boolean checkable = false;
	/**
	 * Reassigned on every getView call, so it only ever refers to the row bound last.
	 */
	public ViewHolder holder = null;
	private List selected = null;

	public ScheduleListAdapter(Context context, String tag)
	{
		this.context = context;
		this.tag = tag;
		ids = new ArrayList();
		titles = new ArrayList();
		dateDetails = new ArrayList();
		sendDates = new ArrayList();
		selected = new ArrayList();
	}

	public Boolean getIsSelected(int pos)
	{
		Log.e("== xh ==", "== ScheduleListAdapter getIsSelected() pos = " + pos + " ==");
		Log.e("== xh ==", "== ScheduleListAdapter getIsSelected() mIsSelected.size = " + selected.size() + " ==");
		
		// The pos must be below selected.size(), or get throws IndexOutOfBoundsException.
		return (Boolean) selected.get(pos);
	}

	public void setIsSelected(int pos, boolean paramBoolean)
	{
		selected.set(pos, Boolean.valueOf(paramBoolean));
	}

	// Removes the entry with the given id; falls back to the first entry when the id is not found
	public void removeItem(String id)
	{
		int pos = 0;

		for (int i = 0; i < ids.size(); i++)
		{
			if (((String) ids.get(i)).equals(id))
			{
				pos = i;
				break;
			}
		}
		// On an empty adapter pos stays 0, so this remove throws IndexOutOfBoundsException.
		ids.remove(pos);
		titles.remove(pos);
		dateDetails.remove(pos);
		sendDates.remove(pos);
		selected.remove(pos);
	}

	public void addItem(String id, String title, String dateDetail, String sendDate, boolean isSlected)
	{
		ids.add(id);
		titles.add(title);
		dateDetails.add(dateDetail);
		sendDates.add(sendDate);
		// The flag is autoboxed to Boolean, which the casts in getIsSelected and the two checks
		// depend on.
		selected.add(isSlected);
	}

	public void setCheckable(boolean checkable)
	{
		this.checkable = checkable;
	}

	public boolean isAnySelected()
	{
		// Returns false for an empty adapter.
		boolean isAnySelected = false;
		for (int i = 0; i < selected.size(); i++)
		{
			if (((Boolean) selected.get(i)))
			{
				isAnySelected = true;
				break;
			}
		}
		return isAnySelected;
	}

	public String getId(int pos)
	{
		return (String) ids.get(pos);
	}

	public boolean isAllSelected()
	{
		// Returns true for an empty adapter, because the loop never runs.
		boolean isAllSelected = true;
		for (int i = 0; i < selected.size(); i++)
		{
			if (!(Boolean) selected.get(i))
			{
				isAllSelected = false;
				break;
			}
		}
		return isAllSelected;
	}

	public void clear()
	{
		ids.clear();
		titles.clear();
		dateDetails.clear();
		sendDates.clear();
		selected.clear();
	}

	public int getCount()
	{
		return ids.size();
	}

	public Object getItem(int paramInt)
	{
		// Returns the boxed position rather than any stored data.
		return Integer.valueOf(paramInt);
	}

	public long getItemId(int paramInt)
	{
			return paramInt;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		 String shortTitle;
		if(convertView == null){
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_schedulelist, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_meeting_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_meeting_date_detail);
			holder.sendDateView = (TextView) convertView.findViewById(R.id.tv_meeting_sendDate);
			holder.selectView = (ImageView) convertView.findViewById(R.id.iv_isSelect);
			convertView.setTag(holder);
			convertView.setBackgroundResource(R.drawable.schedule_list_item_selector);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		String title = (String) titles.get(position);
		// A 20-character title becomes its first 14 characters plus "...", which is 17 characters.
		// A title of exactly 14 characters is shown unchanged.
		if (title.length() > 14)
		{
			shortTitle = title.substring(0, 14) + "...";
		}else{
			shortTitle = title;
		}
		
		
			holder.titleView.setText(shortTitle);
			holder.dateView.setText((CharSequence) dateDetails.get(position));
			holder.sendDateView.setText((CharSequence) sendDates.get(position));
			
		// Checkable mode changes only the icon's visibility. The icon drawable below is still set
		// for every row.
		if (!checkable)
		{
			holder.selectView.setVisibility(View.GONE);
		}else{
			holder.selectView.setVisibility(View.VISIBLE);
		}
		
		if (this.getIsSelected(position))
		{
			holder.selectView.setBackgroundResource(R.drawable.mail_ico_02);
		}
		else
		{
			holder.selectView.setBackgroundResource(R.drawable.mail_ico_01);
			
		}
		return convertView;
	}
}
