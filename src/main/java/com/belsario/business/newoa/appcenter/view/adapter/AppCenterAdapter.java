package com.belsario.business.newoa.appcenter.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.ColorIds;
import com.belsario.LayoutRes;
import com.belsario.ViewIds;

import java.util.Vector;

public class AppCenterAdapter extends BaseAdapter {
  private Context context = null;
  private Vector items = null;
  private Vector itemIcons = null;
  private int mode;
  public AppCenterAdapter(){

  }

  /**
   * 构造方法
   * @param context 上下文
   * @param mode 0为网格布局
   */
  public AppCenterAdapter(Context context,int mode) {
    this.context = context;
    this.items = new Vector();
    this.itemIcons = new Vector();
    this.mode = mode;
  }

  public void addItem(String title,Integer id){
    this.items.add(title);
    this.itemIcons.add(id);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int location) {
    return location;
  }

  @Override
  public long getItemId(int id) {
    return id;
  }

  @Override
  public View getView(int index, View view, ViewGroup arg2) {
    ViewHolder holder = null;

    if (view == null) {
      if (mode == 0) {
        holder = new ViewHolder();
        view = LayoutInflater.from(context).inflate(LayoutRes.adapter_new_oa_appcenter_grid, null);
        holder.title = (TextView) view.findViewById(ViewIds.tv_appname);
        holder.unreadCount = (TextView) view.findViewById(ViewIds.tv_unread_count);
        view.setTag(holder);
      } else {
        holder = null;
      }

    } else {
      holder = (ViewHolder) view.getTag();
    }

    holder.title.setCompoundDrawablesWithIntrinsicBounds(0,(Integer)itemIcons.get(index),0,0);
    holder.title.setText((String)items.get(index));
    holder.title.setTextColor(context.getResources().getColor(ColorIds.color_white));
    holder.unreadCount.setVisibility(View.GONE);
    if("邮件系统".equals(items.get(index))){
    	int count = context.getSharedPreferences("emailUnreadCount", 0).getInt("emailUnreadCount", 0);
        if(count==0){
        	holder.unreadCount.setVisibility(View.GONE);
        }else{
        	holder.unreadCount.setVisibility(View.VISIBLE);
        	holder.unreadCount.setText(""+count);
        }
    }
    return view;
  }

}
