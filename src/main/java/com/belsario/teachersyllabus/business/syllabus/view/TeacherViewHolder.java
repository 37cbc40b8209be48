/*
 * Caches a teacher row's name and department text views so recycled rows skip repeated lookups by
 * id.
 */
package com.belsario.teachersyllabus.business.syllabus.view;

import android.widget.TextView;

class TeacherViewHolder {

	final TeacherSyllabusQueryPage page;
	
	TextView nameView;
	
	TextView departmentView;
	
	TeacherViewHolder(TeacherSyllabusQueryPage page) {
		
		this.page = page;
	}
}
