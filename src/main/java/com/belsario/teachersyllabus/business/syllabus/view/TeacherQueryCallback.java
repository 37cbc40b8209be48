/*
 * Routes query outcomes into the teacher query page: failures and null or empty lists show a
 * no-data message, while other results replace the page's adapter contents.
 */
package com.belsario.teachersyllabus.business.syllabus.view;

import com.belsario.teachersyllabus.R;

import java.util.List;

class TeacherQueryCallback implements QueryCallback {
	final TeacherSyllabusQueryPage page;

	TeacherQueryCallback(TeacherSyllabusQueryPage page) {
		this.page = page;
	}

	@Override
	public void onFailure(String msg) {
		// The incoming message is not displayed; failure shows the same no-data text as an empty
		// result.
		this.page
				.showLoading(this.page.getString(R.string.str_no_data), false);
	}

	@Override
	public void onSuccess(List result) {
		if ((result == null) || (result.isEmpty())) {
			this.page.showLoading(this.page
					.getString(R.string.str_no_data), false);
			return;
		}
		this.page.showResults();
		// Clearing first makes each result replace earlier ones rather than append to them.
		this.page.resultAdapter.clearItems();
		for (int i = 0; i < result.size(); i++) {
			// Every element must be a TeacherInfo, or this cast throws ClassCastException.
			this.page.resultAdapter.addItem((TeacherInfo) result
					.get(i));
		}
		this.page.resultAdapter
				.notifyDataSetChanged();
	}
}
