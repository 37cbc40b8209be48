/*
 * Shows one row per course entry, with the course name, the teacher name and the first and last
 * class section parsed from the entry's comma-separated period. The course list is replaced as a
 * whole by setCourses, and notifyDataSetChanged must be called afterwards for the list to redraw.
 */
package com.belsario.teachersyllabus.business.syllabus.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.syllabus.model.SyllabusCourseEntry;

import java.util.ArrayList;
import java.util.List;

public class SyllabusCourseAdapter extends BaseAdapter {
	
	private List<SyllabusCourseEntry> items = null;
	
	private List<SyllabusCourseEntry> courses = null;

	private Context context = null;

	public SyllabusCourseAdapter(Context context) {

		this.context = context;

		items = new ArrayList<SyllabusCourseEntry>();
		courses = new ArrayList<SyllabusCourseEntry>();
	}

	public void setCourses(List<SyllabusCourseEntry> courses) {

		// Keeps the caller's list reference rather than a copy, so later edits to that list show
		// up on the next redraw; a null list makes getCount return 0.
		this.courses = courses;
	}
	
	@Override
	public int getCount() {

		return courses != null ? courses.size() : 0;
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

		SyllabusCourseViewHolder holder;

		if (convertView == null) {
		
			holder = new SyllabusCourseViewHolder();
		
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_syllabuslist_item, null);
		
			holder.courseName = (TextView) convertView.findViewById(R.id.tv_syllabus_name);
			holder.teacherName = (TextView) convertView.findViewById(R.id.tv_teacher);
			holder.startSection = (TextView) convertView.findViewById(R.id.tv_start_section);
			holder.endSection = (TextView) convertView.findViewById(R.id.tv_end_section);
		
			convertView.setTag(holder);
		
			// Even rows get the tinted background, but only when first inflated; a recycled row
			// keeps the background it was created with.
			if (position % 2 == 0) {
		
				convertView.setBackgroundResource(R.color.color_syllabus_list_item_bg);
			}
		}
	
		else {
	
			holder = (SyllabusCourseViewHolder) convertView.getTag();
		}
	
		// 设置课程名称.
		final String courseName = courses.get(position).courseName;
		
		holder.courseName.setText(courseName);
	
		// 设置老师名称.
		final String teacherName = courses.get(position).teacherName;
		
		holder.teacherName.setText(teacherName);
	
		// 解析课程节数.
		String startSection = "1";
		String endSection = "2";
	
		// The period must not be null, or the split below throws.
		final String period = courses.get(position).period;
		
		String[] sectionList = period.split(",");
		
		// For "1,2,3" the start is "1" and the end "3"; a single value "5" gives 5 for both; a
		// period made only of commas splits to an empty array, leaving the defaults 1 and 2.
		if( sectionList != null && sectionList.length > 0) {
			
			startSection = sectionList[0];
			endSection = sectionList[sectionList.length - 1];
		}
		
		// 设置课程节数.
		holder.startSection.setText(startSection);
		holder.endSection.setText(endSection);
		
		return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
	}
}
