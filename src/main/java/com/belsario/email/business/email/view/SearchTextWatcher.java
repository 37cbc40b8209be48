/*
 * Listens to the search box and does something only when its text becomes empty: it then calls
 * page.filterEmails with an empty string, and it ignores every other edit.
 */
package com.belsario.email.business.email.view;

import android.text.Editable;
import android.text.TextWatcher;

/** 搜索框清空时恢复部门树 */
class SearchTextWatcher implements TextWatcher {

	final EmailReceiverListPage page;

	SearchTextWatcher(EmailReceiverListPage page) {
		this.page = page;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs only when the field reaches zero length, for example after the last character
		// is deleted or the field is cleared.
		if (s.length() == 0) {
			page.filterEmails("");
		}
	}
}
