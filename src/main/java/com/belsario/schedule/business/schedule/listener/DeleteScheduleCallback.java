/*
 * Reports how deleting a schedule ended: success carries no data, failure carries a message.
 */
package com.belsario.schedule.business.schedule.listener;

public interface DeleteScheduleCallback {
	void onDeleteSuccess();
	void onDeleteError(String msg);
}
