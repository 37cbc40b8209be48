/*
 * Handles a pick in the type popup: stores the index, shows its type name and closes the popup.
 */
package com.belsario.classroom.view;

import com.belsario.core.view.FuncPopupListener;

class ClassroomThirdOptionPickListener implements FuncPopupListener {

	final ClassroomActivity activity;

	ClassroomThirdOptionPickListener(ClassroomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int itemIndex) {
		activity.selectedType = itemIndex;
        activity.typeText.setText((CharSequence)activity.typeNames.get(itemIndex));
        activity.typePicker.dismiss();
	}

	/**
	 * Nothing happens on dismissal, so closing without a pick keeps the previous selectedType.
	 */
	@Override
	public void onDismiss() {
		
	}

}
