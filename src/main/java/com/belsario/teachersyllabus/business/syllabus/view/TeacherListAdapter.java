/*
 * Backs a list view with the teacher list held on the owning query page, so the adapter keeps no
 * list of its own and reads and edits page.teachers directly. Rows are inflated once and then
 * recycled through a view holder stored as the view's tag.
 */
package com.belsario.teachersyllabus.business.syllabus.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.teachersyllabus.R;

class TeacherListAdapter extends BaseAdapter {

	final TeacherSyllabusQueryPage page;
	
	private Context context = null;
	
	public TeacherListAdapter(TeacherSyllabusQueryPage page, Context context) {
		
		this.page = page;
		this.context = context;
	}
	
	public void clearItems() {
		
		// Only clear guards against a null list; addItem, getCount and getView assume the page has
		// already created it.
		if( page.teachers != null ) page.teachers.clear();
	}
	
	public void addItem(TeacherInfo teacher) {
		page.teachers.add(teacher);
	}

	@Override
	public int getCount() {
	    return page.teachers.size();
	}

	@Override
	public Object getItem(int position) {
	    // Returns the index, not the teacher; callers look the entry up in page.teachers
	    // themselves.
	    return position;
	}

	@Override
	public long getItemId(int position) {
	    return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TeacherViewHolder holder;
		
		if( convertView == null ) {
	
			holder = new TeacherViewHolder(page);
			
			convertView = LayoutInflater.from(context).inflate(R.layout.teacher_list_adapter, null);
	
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name) ;
			holder.departmentView = (TextView) convertView.findViewById(R.id.tv_department) ;
	
			convertView.setTag(holder);
		}
	
		else {
	
			holder = (TeacherViewHolder) convertView.getTag();
		}
	
		TeacherInfo item = (TeacherInfo) page.teachers.get(position);
	
		// Name and code share one line, separated by three spaces.
		holder.nameView.setText( item.name + "   " + item.code );
		
		holder.departmentView.setText(item.department);
		

		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
}
