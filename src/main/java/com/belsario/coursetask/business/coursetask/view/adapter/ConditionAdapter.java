/*
 * Supplies string rows to a condition list and highlights the row whose index equals
 * selectedPosition. Strings are added with addItem in display order. getView inflates a row only
 * when none is recycled, keeps its views in a ConditionViewHolder tagged on the row, and reads
 * them back for recycled rows. Callers set selectedPosition directly; it starts at -1, so at first
 * no row is highlighted.
 */
package com.belsario.coursetask.business.coursetask.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.coursetask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件的adapter
 */
public class ConditionAdapter extends BaseAdapter {
	private Context context = null;
	private List items = null;
	public ConditionViewHolder holder = null;
	public int selectedPosition = -1;// 选中的位置

	public ConditionAdapter(Context context) {
		items = new ArrayList();
		this.context = context;
	}

	/**
	 * 添加数据
	 * 
	 * @param str
	 */
	public void addItem(String str) {
		items.add(str);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the string; the labels are read from items only in getView.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
	    View view = null;
		if (convertView == null) {
			holder = new ConditionViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.adapter_conditionlist, null);
			holder.textView = (TextView) view.findViewById(R.id.tv_conditionItem);
			holder.layout = (RelativeLayout) view
					.findViewById(R.id.rl_conditionItem);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ConditionViewHolder) view.getTag();
		}
		// Each entry is cast to CharSequence, so every entry must be a String as added by addItem.
		holder.textView.setText((CharSequence) items.get(position));
		// The background is set in both branches because a recycled row keeps whatever background
		// it had before.
		if (selectedPosition == position) {
			holder.layout.setBackgroundResource(R.drawable.xialakuan_tab_bg_02);
		} else {
			holder.layout.setBackgroundResource(R.drawable.dropmenu_bg);
		}
		return view;
	}
    
}
