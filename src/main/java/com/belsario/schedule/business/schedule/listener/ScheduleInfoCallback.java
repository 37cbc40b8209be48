/*
 * Delivers one schedule entry as a ScheduleItem, or a message when it could not be loaded.
 */
package com.belsario.schedule.business.schedule.listener;

import com.belsario.schedule.business.schedule.model.ScheduleItem;

public interface ScheduleInfoCallback {
	void onResult(ScheduleItem msg);
	void onScheduleInfoError(String msg);
}
