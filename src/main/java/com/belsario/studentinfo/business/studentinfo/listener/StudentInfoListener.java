package com.belsario.studentinfo.business.studentinfo.listener;

import com.belsario.studentinfo.business.studentinfo.model.StudentInfoSet;

public interface StudentInfoListener {

	public void onStudentInfo(StudentInfoSet obj);

	public void onStudentInfoError(String error);
}
