/*
 * Supplies rows of title and time strings to a list view, in the order they were added; addItem
 * and clear change only the backing list, so the view refreshes only after notifyDataSetChanged is
 * called.
 */
package com.belsario.news.business.news.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表适配器：每行显示标题和时间，行的顺序即加入的顺序
 */
public class NewsAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Each entry is a two-element array: index 0 holds the title and index 1 the time.
	 */
	private List<String[]> items = new ArrayList<String[]>();  // {标题, 时间}

	public NewsAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 添加一条新闻
	 * @param title 标题
	 * @param time 时间
	 */
	public void addItem(String title, String time) {
		items.add(new String[] { title, time });
	}

	/**
	 * 清空列表
	 */
	public void clear() {
		items.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row index, so ids do not stay with an item after clear.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and only a missing one is inflated; both text fields are set on
		// every call, so a recycled row never shows stale text.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_news_list, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_title)).setText(items.get(position)[0]);
		((TextView) convertView.findViewById(R.id.tv_date)).setText(items.get(position)[1]);
		return convertView;
	}

}
