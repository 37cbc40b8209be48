/*
 * Callback pair that delivers one parsed status-change record, or an error message instead.
 */
package com.belsario.studentinfo.business.studentinfo.listener;

import com.belsario.studentinfo.business.studentinfo.model.StatusChangeRecord;

public interface ChangeRecordListener {

	public void onResult(StatusChangeRecord obj);

	public void onChangeError(String error);
}
