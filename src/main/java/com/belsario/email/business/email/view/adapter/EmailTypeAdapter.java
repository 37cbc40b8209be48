/*
 * Feeds a list of email type names, kept as CharSequence items, to a list view. Each row shows one
 * name, coloured differently when it is the selected index. The divider line under the last row is
 * hidden. Rows are recycled through an EmailTypeHolder stored as the view tag.
 */
package com.belsario.email.business.email.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.core.util.DebugLog;
import com.belsario.email.R;

import java.util.ArrayList;
import java.util.List;

public class EmailTypeAdapter extends BaseAdapter 
{
	private Context context = null;
	private List items = null;
	public EmailTypeHolder holder = null;
	/**
	 * Public so callers can set the highlighted row. The value -1 matches no position, so no row
	 * is highlighted.
	 */
	public int selectedIndex = -1;
	
	public EmailTypeAdapter(Context context)
	{
		this.items = new ArrayList();
		this.context = context;
	}
	
	@Override
	public int getCount() 
	{
		return this.items.size();
	}

	@Override
	public Object getItem(int item)
	{
		return item;
	}

	@Override
	public long getItemId(int id) 
	{
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		if(convertView == null)
		{
			this.holder = new EmailTypeHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.email_adapter_emailtype, null);
			this.holder.nameView = (TextView)convertView.findViewById(R.id.tv_meetingType);
			this.holder.layout = (RelativeLayout)convertView.findViewById(R.id.rl_meetingType);
			this.holder.lineView = (ImageView)convertView.findViewById(R.id.iv_meetingType_line);
			convertView.setTag(this.holder);
		}
		else
		{
			this.holder = (EmailTypeHolder)convertView.getTag();
		}
		
		this.holder.nameView.setText((CharSequence)items.get(position));
		
		if(this.selectedIndex == position)
		{
			this.holder.nameView.setTextColor(this.context.getResources().getColor(R.color.color_bule));
		}
		else
		{
			this.holder.nameView.setTextColor(this.context.getResources().getColor(R.color.color_black));
		}
		
		DebugLog.log("", "count = "+this.getCount()+" position = "+position);
		// Hides the divider only on the last row. For example, with 3 items, position 2 gives 3 ==
		// 2+1, so its line is invisible while rows 0 and 1 show theirs.
		if(this.getCount() == position + 1)
		{
			
			this.holder.lineView.setVisibility(View.INVISIBLE);
		}
		else 
		{
			this.holder.lineView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
