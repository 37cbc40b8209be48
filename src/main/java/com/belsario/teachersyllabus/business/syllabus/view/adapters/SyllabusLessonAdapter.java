/*
 * Lists lessons added one at a time and shows two text fields of each lesson per row. Lessons
 * build up in a list owned by the adapter that only addLesson changes, and each addLesson needs a
 * notifyDataSetChanged afterwards before it appears. Rows recycle through a holder kept in the
 * view tag.
 */
package com.belsario.teachersyllabus.business.syllabus.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.syllabus.model.SyllabusLesson;

import java.util.ArrayList;
import java.util.List;

public class SyllabusLessonAdapter extends BaseAdapter {
	
	private List<SyllabusLesson> lessons = null;
	
	private Context context = null;
	
	public SyllabusLessonAdapter(Context context) {
		
		this.context = context;
		lessons = new ArrayList<SyllabusLesson>();
		
	}
	
	public void addLesson(SyllabusLesson lesson ) {
		
		// Null lessons are dropped without notice, so the count reflects only real entries.
		if( lessons != null && lesson != null) {
			
			lessons.add(lesson);
		}
	}

	@Override
	public int getCount() {
		return lessons != null ? lessons.size() : 0;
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
		
		SyllabusLessonViewHolder holder;
		
		if( convertView == null ) {
			
			holder = new SyllabusLessonViewHolder();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_syllabus_list, null);
			
			holder.curriculumName = (TextView) convertView.findViewById(R.id.tv_syllabus_curriculum_name_item);
			holder.teacherName = (TextView) convertView.findViewById(R.id.tv_syllabus_teacher_name_item);
			
			convertView.setTag(holder);
			
			// Striping is decided at inflation time only: an even position tints the background,
			// and a recycled view keeps whatever it was first given.
			if( position % 2 == 0 ) {
				
				convertView.setBackgroundResource(R.color.color_syllabus_list_item_bg);
			}
			
		}
		
		else {
			
			holder = (SyllabusLessonViewHolder) convertView.getTag();
			
		}
		
		// A row shows the lesson's teacher name in the first view and its location in the second.
		String name = lessons.get(position).getTeacherName();
		
		holder.curriculumName.setText(name);
		
		name = lessons.get(position).getLocation();
		
		holder.teacherName.setText(name);
		
		return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
