package com.belsario.syllabus.business.syllabus.view.adapter;

import android.widget.TextView;

/**
 * <p>listview item 对应的Viewholder</p>
 */
class SimpleViewHolder {
    TextView curriculumName; // 课程名称
    TextView teacherName; // 上课老师
}
