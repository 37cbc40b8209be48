/*
 * Click handler for a guide overlay that dismisses it by setting the clicked view to GONE, so the
 * view also stops taking layout space.
 */
package com.belsario.teachersyllabus.business.syllabus.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 引导页点击事件
 *
 */
class OperationPromptClickListener implements OnClickListener {
	final SyllabusDetailPage page;
	OperationPromptClickListener(SyllabusDetailPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
	}

}
