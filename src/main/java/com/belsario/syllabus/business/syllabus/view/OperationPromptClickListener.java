/*
 * Clicking a prompt view hides it; the activity passed in is only stored.
 */
package com.belsario.syllabus.business.syllabus.view;

import android.app.Activity;
import android.view.View;

public class OperationPromptClickListener implements View.OnClickListener {
	final Activity page;

	public OperationPromptClickListener(Activity syllabusDetailPage) {
		page = syllabusDetailPage;
	}

	@Override
	public void onClick(View view) {
		// GONE, unlike INVISIBLE, also frees the prompt's layout space.
		view.setVisibility(View.GONE);
	}
}
