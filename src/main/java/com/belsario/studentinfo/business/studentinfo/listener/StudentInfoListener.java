/*
 * Callback delivering one grouped student info set, or an error message on failure.
 */
package com.belsario.studentinfo.business.studentinfo.listener;

import com.belsario.studentinfo.business.studentinfo.model.StudentInfoSet;

public interface StudentInfoListener {

	public void onResult(StudentInfoSet obj);

	public void onInfoError(String error);
}
