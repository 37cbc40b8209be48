/*
 * Hands back one Email with its loaded details, or an error message.
 */
package com.belsario.email.business.email.callback;

import com.belsario.email.business.email.model.Email;

public interface MailInfoCallback {
	void onMailInfoLoaded(Email e);
	void onMailInfoError(String msg);
}
