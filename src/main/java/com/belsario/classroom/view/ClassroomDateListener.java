/*
 * Copies the date picked in a dialog into the activity's year, month and day fields and shows it,
 * formatted, in dateText.
 */
package com.belsario.classroom.view;

import android.widget.DatePicker;

import android.app.DatePickerDialog.OnDateSetListener;

class ClassroomDateListener implements OnDateSetListener
{
    final ClassroomActivity activity;

    ClassroomDateListener(ClassroomActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
    	activity.year = year;
    	// month is stored as the picker delivers it, counting from 0.
    	activity.month = month;
    	activity.day = day;
    	activity.dateText.setText(activity.formatDate(activity.year, activity.month, activity.day));
    }
}
