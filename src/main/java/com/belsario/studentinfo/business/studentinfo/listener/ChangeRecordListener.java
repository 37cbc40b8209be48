package com.belsario.studentinfo.business.studentinfo.listener;

import com.belsario.studentinfo.business.studentinfo.model.StatusChangeRecord;

public interface ChangeRecordListener {

	public void onChangeRecord(StatusChangeRecord obj);

	public void onChangeRecordError(String error);
}
