/*
 * Delivers a loaded, untyped list named as root departments, or an error message.
 */
package com.belsario.email.business.email.callback;

import java.util.List;

public interface FirstDepartmentCallback {
	void onFirstDepartmentLoaded(List rootlists);
	void onFirstDepartmentError(String msg);
}
