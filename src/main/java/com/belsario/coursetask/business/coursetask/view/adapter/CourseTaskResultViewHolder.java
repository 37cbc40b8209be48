/*
 * Package-private holder for a result row's name, credit and line views, each starting as null.
 */
package com.belsario.coursetask.business.coursetask.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 查询结果的holder
 */
class CourseTaskResultViewHolder {
	TextView nameView = null;
	TextView creditView = null;
	ImageView lineView = null;
}
