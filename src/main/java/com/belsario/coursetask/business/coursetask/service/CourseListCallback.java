/*
 * Delivers the courses as a raw List whose element type is unchecked, or an error message.
 */
package com.belsario.coursetask.business.coursetask.service;

import java.util.List;

public interface CourseListCallback {

	/**
	 * 处理课程列表
	 * 
	 */
	void onCourseList(List courseList);

	/**
	 * 处理获取课程列表错误
	 * 
	 */
	void onCourseListError(String errorMessage);

}
