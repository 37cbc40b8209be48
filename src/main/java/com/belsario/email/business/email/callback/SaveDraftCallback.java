/*
 * Signals whether saving a draft succeeded; only the failure carries a message.
 */
package com.belsario.email.business.email.callback;

public interface SaveDraftCallback {
	void onSaveDraftSuccess();
	void onSaveDraftError(String msg);
}
