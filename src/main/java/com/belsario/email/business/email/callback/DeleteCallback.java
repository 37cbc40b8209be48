/*
 * Reports the outcome of a delete: success, or failure with a message; the success handler may
 * throw dom4j's DocumentException.
 */
package com.belsario.email.business.email.callback;

import org.dom4j.DocumentException;

public interface DeleteCallback {
	void onDeleteSuccess() throws DocumentException;
	void onDeleteError(String msg);
}
