/*
 * Stores the date picked in a date dialog into the activity's begin or end fields and shows it
 * formatted in the matching text view. The activity's selectingBegin flag chooses which side.
 */
package com.belsario.onecard.view;

import android.widget.DatePicker;

import android.app.DatePickerDialog.OnDateSetListener;

class DateChangeListener implements OnDateSetListener {

	final OneCardActivity activity;
	
	DateChangeListener(OneCardActivity act) {
		activity = act;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// When the flag is false, the end date is always written.
		if (activity.selectingBegin) {
			activity.beginYear = year;
			// The month is stored as Android's picker gives it, with January as 0.
			activity.beginMonth = monthOfYear;
			activity.beginDay = dayOfMonth;
			
			String dateStr = activity.formatDate(activity.beginYear, activity.beginMonth, activity.beginDay);
			activity.beginDateView.setText(dateStr);
		} else {
			activity.endYear = year;
			activity.endMonth = monthOfYear;
			activity.endDay = dayOfMonth;
			
			String dateStr = activity.formatDate(activity.endYear, activity.endMonth, activity.endDay);
			activity.endDateView.setText(dateStr);
		}
	}

}
