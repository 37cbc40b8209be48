/*
 * Caches the nine text views of one teacher row, so getView can refill a recycled row without
 * lookups.
 */
package com.belsario.examarrange.business.examarrange.view.adapter;

import android.widget.TextView;

class TeacherViewHolder{
	TextView subjectName = null;
	TextView examTime = null;
	TextView examPlace = null;
	TextView className = null;
	TextView selectTeacher = null;
	TextView invigilatorInfo = null;
	TextView college = null;
	TextView roomName = null;
	TextView paperPickupPlace = null;
}
