/*
 * Groups two TextView references for one lesson entry, in package-private fields.
 */
package com.belsario.teachersyllabus.business.syllabus.view.adapters;

import android.widget.TextView;

class SyllabusLessonViewHolder {

	TextView curriculumName;

	TextView teacherName;
}
