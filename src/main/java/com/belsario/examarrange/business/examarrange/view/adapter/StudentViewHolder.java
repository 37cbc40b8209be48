/*
 * Caches a student row's four text views, kept as the row's tag.
 */
package com.belsario.examarrange.business.examarrange.view.adapter;

import android.widget.TextView;

class StudentViewHolder {
	TextView subjectName = null;
	TextView examTime = null;
	TextView examPlace = null;
	TextView seatNumber = null;
}
