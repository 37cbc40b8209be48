/*
 * Signals whether sending succeeded; only the failure carries a message.
 */
package com.belsario.email.business.email.callback;

public interface SendCallback {
	void onSendSuccess();
	void onSendError(String msg);
}
