/*
 * Receives period lists, whether parsed from the server or the built-in defaults.
 */
package com.belsario.classroom.request;

import java.util.List;

public interface PeriodTimeCallback {
	public void onPeriodTimes(List periodTimes);
}
