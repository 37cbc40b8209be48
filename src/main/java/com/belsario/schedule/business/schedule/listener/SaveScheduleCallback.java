/*
 * Reports how saving a schedule ended: nothing on success, a message on failure.
 */
package com.belsario.schedule.business.schedule.listener;

public interface SaveScheduleCallback {
	void onSaveSuccess();
	void onSaveError(String msg);
}
