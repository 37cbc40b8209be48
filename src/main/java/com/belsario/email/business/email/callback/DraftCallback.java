/*
 * Hands back a loaded draft as an Email, or an error message.
 */
package com.belsario.email.business.email.callback;

import com.belsario.email.business.email.model.Email;

public interface DraftCallback {
	void onDraftLoaded(Email email);
	void onDraftError(String msg);
}
