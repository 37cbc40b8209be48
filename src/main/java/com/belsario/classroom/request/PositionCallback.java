/*
 * Receives parsed positions, or an error code and message on failure.
 */
package com.belsario.classroom.request;

import java.util.List;

public interface PositionCallback {
	public void onPositions(List positions);
	public void onPositionError(int code, String e);
}
