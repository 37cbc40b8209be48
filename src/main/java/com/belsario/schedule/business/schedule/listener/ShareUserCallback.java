/*
 * Receives the raw List produced by UserListParser, or a message when loading fails.
 */
package com.belsario.schedule.business.schedule.listener;

import java.util.List;

public interface ShareUserCallback {
	void onUsersLoaded(List users);
	void onShareUserError(String msg);
}
