/*
 * Backs a list view with classroom records: callers clear and add ClassroomInfo entries, then
 * notify the view, and getView binds each record to a row layout, reusing recycled rows through a
 * ViewHolder kept in the row's tag. Records with neither a name nor a room code are dropped when
 * added, so every row has a label to show.
 */
package com.belsario.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.classroom.R;
import com.belsario.classroom.model.ClassroomInfo;
import com.belsario.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassroomDetailAdapter extends BaseAdapter {
	private List items = null;
	private Context context = null;
	
	public ClassroomDetailAdapter(Context c){
		this.context = c;
		this.items = new ArrayList();
		this.items.clear();
	}
	
	public void clearItems(){
		if(this.items != null){
			this.items.clear();
		}
	}
	
	public void addItem(ClassroomInfo item){
		// Keeps an item only if name or roomCode is non-empty; for example name "" with roomCode
		// "A101" is kept, and getView later labels that row "A101".
		if (!CommonUtils.isEmpty(item.name) || !CommonUtils.isEmpty(item.roomCode)) {
			this.items.add(item);
		}
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh row is inflated and has its three text views looked up; a recycled row
		// reuses the holder stored by setTag, which is why the tag must be set on every new row.
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.classroom_detail_listadapter, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_classroom_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_classrrom_time);
			holder.countText = (TextView)convertView.findViewById(R.id.iv_classroom_count);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		// The list view passes positions from 0 to getCount()-1, so this index follows the order
		// in which addItem stored the records.
		ClassroomInfo item = (ClassroomInfo)items.get(position);
		if(!CommonUtils.isEmpty(item.name)) {
			holder.nameText.setText(item.name);
		}else {
			holder.nameText.setText(item.roomCode);
		}
		// The status line is hidden when the status is empty, and made visible again in the else
		// branch, so a recycled row never keeps the visibility or text of the record it showed
		// before.
		if(CommonUtils.isEmpty(item.usageStatus)){
			holder.timeText.setVisibility(View.GONE);
		}else{
			holder.timeText.setVisibility(View.VISIBLE);
			holder.timeText.setText(item.usageStatus);
		}
		// An empty seats value is shown as a count of 0 rather than a blank.
		if(CommonUtils.isEmpty(item.seats)){
			holder.countText.setText(" 座位数 0");
		}else{
			holder.countText.setText(" 座位数 "+item.seats);
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
