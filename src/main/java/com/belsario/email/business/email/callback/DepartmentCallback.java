/*
 * Delivers a loaded, untyped department list, or an error message instead.
 */
package com.belsario.email.business.email.callback;

import java.util.List;

public interface DepartmentCallback {
	void onDepartmentError(String msg);
	void onDepartmentLoaded(List lists);
}
