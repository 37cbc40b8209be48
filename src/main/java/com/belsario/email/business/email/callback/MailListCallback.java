/*
 * Delivers one EmailPage from a mail list load, or an error message.
 */
package com.belsario.email.business.email.callback;

import com.belsario.email.business.email.model.EmailPage;

public interface MailListCallback {
	void onMailListLoaded(EmailPage page);
	void onMailListError(String msg);
}
