/*
 * Receives a parsed ScheduleList, possibly twice per request (cached, then live), or a message.
 */
package com.belsario.schedule.business.schedule.listener;

import com.belsario.schedule.business.schedule.model.ScheduleList;

public interface ScheduleListCallback {
	void onScheduleListLoaded(ScheduleList muc);
	void onScheduleListError(String msg);
}
