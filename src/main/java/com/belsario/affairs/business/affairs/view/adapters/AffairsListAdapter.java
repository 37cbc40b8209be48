/*
 * Feeds TaskInfo records to an Android list. Callers clear and fill the adapter's list. getView
 * inflates a row only once, stores its text views in an AffairsItemHolder set as the row's tag,
 * and on every call writes four of the record's fields into the title, type, writer and draft time
 * views. A recycled row reuses its tagged holder instead of searching the layout again.
 */
package com.belsario.affairs.business.affairs.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.affairs.R;
import com.belsario.affairs.business.affairs.model.TaskInfo;

import java.util.ArrayList;
import java.util.List;

public class AffairsListAdapter extends BaseAdapter
{
	private Context context = null;
	private List items = null;
	
	public AffairsListAdapter(Context context)
	{
		super();		
		this.context = context;
		items = new ArrayList();
	}
	
	public void clear()
	{
		if(items != null)
		{
			items.clear();
		}
	}
	
	/**
	 * Null items are dropped, so getCount counts only the non-null entries that were passed in.
	 */
	public void add(TaskInfo item)
	{
		if(item != null && items != null)
		{
			items.add(item);
		}
	}
	
	/**
	 * Each element is cast to TaskInfo, so a list holding another type throws ClassCastException.
	 * Null elements inside it are skipped by add.
	 */
	public void addAll(List itemInfos)
	{
		if(itemInfos != null)
		{
			int size = itemInfos.size();
			for(int i=0;i<size;i++)
			{
				TaskInfo info = (TaskInfo)itemInfos.get(i);
				add(info);
			}
		}
	}
	@Override
	public int getCount()
	{
		return items != null ? items.size(): 0;
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		AffairsItemHolder holder = null;
		if(convertView == null)
		{
			holder = new AffairsItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_affairs_list, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.tv_affairs_item_title);
			holder.typeView = (TextView)convertView.findViewById(R.id.tv_affairs_item_type_detail);
			holder.writerView = (TextView)convertView.findViewById(R.id.tv_affairs_item_wirter);
			holder.draftTimeView = (TextView)convertView.findViewById(R.id.tv_affairs_item_draft_time_detail);
			convertView.setTag(holder);
			// The background is set only when a row is first inflated; recycled rows keep it.
			convertView.setBackgroundResource(R.drawable.affairs_list_item_selector);
		}
		else
		{
			holder = (AffairsItemHolder)convertView.getTag();
		}
		// position must be below getCount. The cast relies on add having stored only TaskInfo
		// objects.
		TaskInfo item = (TaskInfo)items.get(position);
		holder.titleView.setText(item.getTitle());
		holder.typeView.setText(item.getLx());
		holder.writerView.setText(item.getQcr());
		holder.draftTimeView.setText(item.getTime());
		return convertView;
	}

}
