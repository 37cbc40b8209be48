package com.belsario.business.mh.appcenter.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.LayoutRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.appcenter.model.AppItem;

import java.util.ArrayList;

/**
 * 网格适配器
 */
public class AppCenterGridAdapter extends BaseAdapter{


	private Context context;
	private ArrayList items;

	public AppCenterGridAdapter(Context context, ArrayList items) {
		super();
		this.context = context;
		this.items = items;
	}

	/**
	 * 根据位置获取appItem
	 */
	public AppItem getAppItem(int position) {
		return (AppItem) items.get(position);
	}


	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}


	@Override
	public Object getItem(int position) {
		return getAppItem(position);
	}


	@Override
	public long getItemId(int position) {
		return ((AppItem)this.items.get(position)).getKey();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

        AppItemViewHolder holder;

        if (convertView == null) {
            holder = new AppItemViewHolder();

            view = LayoutInflater.from(context).inflate(LayoutRes.adapter_appcenter_grid, null);
            holder.appNameView = (TextView)view.findViewById(ViewIds.tv_appname);
            holder.unreadCountView = (TextView)view.findViewById(ViewIds.tv_unread_count);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (AppItemViewHolder) view.getTag();
        }
        AppItem item = getAppItem(position);

        int icon = item.getIcon();
        holder.appNameView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        String title = item.getTitle();
        holder.appNameView.setText(title);
        holder.unreadCountView.setVisibility(View.GONE);
        if(item.getKey() == 302){
        	   SharedPreferences prefs_count = context.getSharedPreferences("emailUnreadCount", Activity.MODE_PRIVATE);
        	   int  unreadCount = prefs_count.getInt("emailUnreadCount", 0);
        	   if(unreadCount == 0){
        		   holder.unreadCountView.setVisibility(View.GONE);
        	   }
        	   else{
        		   holder.unreadCountView.setVisibility(View.VISIBLE);
        		   holder.unreadCountView.setText(unreadCount + "");
        	   }
        }

        return view;
	}
}
