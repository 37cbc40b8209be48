/*
 * Delivers one CourseInfo on success, or only an error message when loading the course fails.
 */
package com.belsario.coursetask.business.coursetask.service;

import com.belsario.coursetask.business.coursetask.model.CourseInfo;

public interface CourseInfoCallback {

	/**
	 * 处理课程详细信息
	 * 
	 */
	void onResult(CourseInfo courseInfo);

	/**
	 * 处理获取课程信息错误
	 * 
	 */
	void onCourseInfoError(String errorMessage);

}
