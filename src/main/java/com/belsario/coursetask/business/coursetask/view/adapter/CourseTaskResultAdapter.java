/*
 * Shows query results as a list. addItem appends a title and a credit string to two parallel
 * lists, and getCount reports their size. getView inflates a row or reuses one through its holder.
 * It then picks a top, bottom or middle background, using the selected variant when the position
 * equals selectedPosition, and fills both text views. The first and last row are found from the
 * constructor's count, not the list size, so the caller must keep the two equal.
 */
package com.belsario.coursetask.business.coursetask.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.coursetask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询返回记录的adapter
 */
public class CourseTaskResultAdapter extends BaseAdapter {
	private Context context = null;
	private List titles = null;
	private List credits = null;
	public CourseTaskResultViewHolder holder = null;
	/**
	 * Used only to find the last row for its background and divider. With 5 items but a count of
	 * 3, row 2 gets the bottom style.
	 */
	public int count = 0;
	/**
	 * A value of -1 matches no position, so no row is highlighted until setSelectedPosition is
	 * called.
	 */
	public int selectedPosition = -1;// 选中的位置

	public CourseTaskResultAdapter(Context context,int count) {
		this.titles = new ArrayList();
		this.credits = new ArrayList();
		this.context = context;
		this.count = count;
	}
	
	/**
	 * 设置选中项的位置
	 * 
	 * @param position
	 *            选中项的位置
	 */
	public void setSelectedPosition(int position) {
		// Rows read this only when getView runs again, for example after notifyDataSetChanged.
		this.selectedPosition = position;
	}

	/**
	 * 添加
	 * 
	 * @param title 
	 * @param credit 
	 */
	public void addItem(String title, String credit) {
		// Both lists grow together, so one index gives a row's title and its credit.
		titles.add(title);
		credits.add(credit);
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index, not the title.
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
			holder = new CourseTaskResultViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_coursetask_result, null);
			holder.nameView = (TextView) view
					.findViewById(R.id.tv_coursetaskName);
			holder.creditView = (TextView) view
					.findViewById(R.id.tv_creditHour);
			holder.lineView = (ImageView) view.findViewById(R.id.iv_coursetask_result_item_line);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (CourseTaskResultViewHolder) view.getTag();
		}
		// A single row with a count of 1 gets the top style, since this test runs first.
		if(position == 0){
			if(selectedPosition == position){
				view.setBackgroundResource(R.drawable.tab_fillet_sel);
			}else{
				view.setBackgroundResource(R.drawable.tab_fillet);
			}
		}else if(position == count - 1){
			if(selectedPosition == position){
				view.setBackgroundResource(R.drawable.tab_next_round_sel);
			}else{
				view.setBackgroundResource(R.drawable.tab_next_round);
			}
		}else{
			if(selectedPosition == position){
				view.setBackgroundResource(R.drawable.tab_middle_sel);
			}else{
				view.setBackgroundResource(R.drawable.tab_middle);
			}
		}
		// The last row hides its divider line.
		if(position == count - 1){
			holder.lineView.setVisibility(View.INVISIBLE);
		} else{
			holder.lineView.setVisibility(View.VISIBLE);
		}
		holder.nameView.setText((CharSequence) titles.get(position));
		holder.creditView.setText((CharSequence) credits.get(position));
		return view;
	}
	
	 @Override
	 public void notifyDataSetChanged() {
	        super.notifyDataSetChanged();
	    }

}
