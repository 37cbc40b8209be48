package com.belsario.syllabus.business.syllabus.view;

import android.view.View;

class OperationPromptClickListener implements View.OnClickListener {
	final SyllabusDetailPage page;

	OperationPromptClickListener(SyllabusDetailPage syllabusDetailPage) {
		page = syllabusDetailPage;
	}

	@Override
	public void onClick(View view) {
		view.setVisibility(View.GONE);
	}
}
