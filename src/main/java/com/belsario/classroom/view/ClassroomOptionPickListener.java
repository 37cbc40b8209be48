/*
 * Handles a pick in the activity's time popup by showing the matching period name and closing that
 * popup.
 */
package com.belsario.classroom.view;

import com.belsario.core.view.FuncPopupListener;

class ClassroomOptionPickListener implements FuncPopupListener {

	final ClassroomActivity activity;

	ClassroomOptionPickListener(ClassroomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int itemIndex) {
		// Only the label changes here, with no index stored; itemIndex must lie within
		// periodNames.
		activity.timeText.setText((CharSequence)activity.periodNames.get(itemIndex));
        activity.timePicker.dismiss();
		
	}

	@Override
	public void onDismiss() {
		
	}

}
