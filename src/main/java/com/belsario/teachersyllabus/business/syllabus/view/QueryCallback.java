/*
 * Reports a query's outcome: a result list on success, or a message string on failure.
 */
package com.belsario.teachersyllabus.business.syllabus.view;

import java.util.List;

public abstract interface QueryCallback {
	public abstract void onSuccess(List teacher);

	public abstract void onFailure(String tip);
}
