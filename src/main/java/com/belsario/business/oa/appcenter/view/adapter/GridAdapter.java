package com.belsario.business.oa.appcenter.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.LayoutRes;
import com.belsario.ViewIds;

import java.util.Vector;

public class GridAdapter extends BaseAdapter{
	
	private Context context = null;
	private Vector titles = null;
	private Vector icons = null;  
	private int type ;
   
	public GridAdapter(){}
	public GridAdapter(Context ctx,int type){
		this.context = ctx;
		this.titles = new Vector();
		this.icons = new Vector();
		this.type = type ;
	}

	public void addItem(String title, Integer icon){
		titles.add(title);
		icons.add(icon);
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder itemHolder = null;
		if (view == null) {
			if (this.type == 0) {
				itemHolder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(LayoutRes.adapter_appcenter_grid,
						null);
				itemHolder.appName = (TextView) view.findViewById(ViewIds.tv_appname);
				itemHolder.unreadCount = (TextView) view.findViewById(ViewIds.tv_unread_count);
				view.setTag(itemHolder);
			}
		} else {
			itemHolder = (ViewHolder) view.getTag();
		}
		itemHolder.appName.setCompoundDrawablesWithIntrinsicBounds(0,(Integer) icons.elementAt(position), 0, 0);
		itemHolder.appName.setText((String) titles.elementAt(position));
		itemHolder.unreadCount.setVisibility(View.GONE);
		if ("邮件系统".equals(titles.elementAt(position))) {			
			int unreadCount = context.getSharedPreferences("emailUnreadCount", Context.MODE_PRIVATE).getInt("emailUnreadCount", 0);
			if (unreadCount == 0) {
				itemHolder.unreadCount.setVisibility(View.GONE);
			} else {
				itemHolder.unreadCount.setVisibility(View.VISIBLE);
				itemHolder.unreadCount.setText(unreadCount+"");
			}
		}
			
		return view;
	}

}
