/*
 * Groups four TextView references for one course entry; fields are package-private and hold no
 * logic.
 */
package com.belsario.teachersyllabus.business.syllabus.view.adapters;

import android.widget.TextView;

class SyllabusCourseViewHolder {

	TextView courseName;
	
	TextView teacherName;
	
	TextView startSection;
	
	TextView endSection;
}
