/*
 * Handles a pick in the position popup: stores the index, shows the matching name and closes the
 * popup.
 */
package com.belsario.classroom.view;

import com.belsario.core.view.FuncPopupListener;

class ClassroomSecondOptionPickListener implements FuncPopupListener {

	final ClassroomActivity activity;

	ClassroomSecondOptionPickListener(ClassroomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int itemIndex) {
		// The index is kept alongside the displayed label.
		activity.selectedPosition = itemIndex;
        activity.positionText.setText((CharSequence)activity.positionNames.get(itemIndex));
        activity.positionPicker.dismiss();
		
	}

	@Override
	public void onDismiss() {
		
	}

}
