/*
 * Caches one row's three text views so getView can rebind them without looking them up again.
 */
package com.belsario.classroom.adapter;

import android.widget.TextView;

class ViewHolder {
	TextView nameText;
	TextView timeText;
	TextView countText;
}
