/*
 * Supplies list rows that show a SalaryItem's name and value, inflating the row layout only when
 * no recycled view is offered and caching its two text views in a SalaryHolder stored as the
 * view's tag. The row count follows the size of items, and each position maps straight to one
 * element of it.
 */
package com.belsario.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.salary.R;
import com.belsario.salary.entity.SalaryItem;

import java.util.List;

public class SalaryAdapter extends BaseAdapter {
	
	private Context context;
	private List items;
	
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
	    final SalaryHolder viewHolder ;  
	    // A null convertView means no row can be reused, so the layout is inflated with
	    // attachToRoot false, leaving the list to attach it.
	    if (convertView == null) {
	        viewHolder = new SalaryHolder();
	        convertView = LayoutInflater.from(context).inflate(R.layout.salary_listadapter, parent ,false); 
	        viewHolder.label = (TextView)convertView.findViewById(R.id.tv_lab);
	        viewHolder.value = (TextView)convertView.findViewById(R.id.tv_val);
	        convertView.setTag(viewHolder);
	    }else{
	        viewHolder = (SalaryHolder)convertView.getTag();
	    } 
	    viewHolder.label.setText(((SalaryItem)(items.get(position))).getName());
	    viewHolder.value.setText(((SalaryItem)(items.get(position))).getValue());
		return convertView;  
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
