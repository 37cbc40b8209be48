/*
 * Signals whether an update succeeded; only the failure carries a message.
 */
package com.belsario.email.business.email.callback;

public interface UpdateCallback {
	void onUpdateSuccess();
	void onUpdateError(String msg);
}
