/*
 * Lists the suggestion strings added through addItem, one text row each, with a divider image
 * under every row except the last. getView inflates a row only once and tags it with a
 * SuggestionHolder. On every call it sets the text and the divider's visibility.
 */
package com.belsario.affairs.business.affairs.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.affairs.R;
import com.belsario.core.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends BaseAdapter  
{
	private Context context = null;
	private List items = null;
	
	/**
	 * Each getView call overwrites this, so it refers to the holder of the row bound most
	 * recently.
	 */
	public SuggestionHolder holder = null;
	
	public SuggestionAdapter(Context context)
	{
		items = new ArrayList();
		this.context = context;
	}	
	
	public void addItem(String item )
	{
		items.add(item);
	}
	
	
	@Override
	public int getCount() 
	{
		return items.size();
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
	public View getView(int i, View convertView, ViewGroup parent) 
	{
		if(convertView == null)
		{
			holder = new SuggestionHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_affairs_suggestion, null);
			holder.textView = (TextView)convertView.findViewById(R.id.tv_suggestion);
			holder.lineView = (ImageView)convertView.findViewById(R.id.iv_line);
			convertView.setTag(holder);
		}
		else
		{
			holder = (SuggestionHolder)convertView.getTag();
		}
		
		DebugLog.log("getView", "getView i = " + i);
		holder.textView.setText((String)items.get(i));
		
		// With three items, row 2 hides its divider, and INVISIBLE keeps the divider's space. The
		// else branch is needed because a recycled view may still carry a hidden line from an
		// earlier last row.
		if( i == (getCount()-1))
		{
			holder.lineView.setVisibility(View.INVISIBLE);
		}
		else
		{
			holder.lineView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

}
