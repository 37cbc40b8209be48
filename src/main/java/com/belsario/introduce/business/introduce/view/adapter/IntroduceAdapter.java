/*
 * Backs a list of title rows with an in-memory list: addTitles appends a page of entries, clear
 * empties it, and getView shows each entry's title in a reused or newly inflated row. Neither
 * method notifies observers, so the list redraws only after notifyDataSetChanged is called.
 */
package com.belsario.introduce.business.introduce.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.introduce.R;
import com.belsario.introduce.business.introduce.model.IntroduceTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园概况标题列表适配器：每行显示一个标题，行的顺序即加入的顺序
 */
public class IntroduceAdapter extends BaseAdapter {

	private Context context;
	private List<IntroduceTitle> titles = new ArrayList<IntroduceTitle>();

	public IntroduceAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 添加一页标题
	 * @param list IntroduceTitle 的列表
	 */
	public void addTitles(List list) {
		titles.addAll(list);
	}

	/**
	 * 清空列表
	 */
	public void clear() {
		titles.clear();
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when the list offers one and inflates a new row only when none
		// exists.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_introduce_list, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_introduce_title)).setText(titles.get(position).getTitle());
		return convertView;
	}

}
