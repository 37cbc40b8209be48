/*
 * Despite its parameter name, onGrades receives the whole DictionaryStore, whose getGrades holds
 * the name strings; errors arrive as a message.
 */
package com.belsario.coursetask.business.coursetask.service;

import com.belsario.coursetask.business.coursetask.model.DictionaryStore;

public interface GradeListCallback {
	
	/**
	 * 处理年级列表
	 * 
	 */
	void onGrades(DictionaryStore gradeList);
	
	/**
	 * 处理获取年级列表错误
	 * 
	 */
	void onGradesError(String errorMessage);

}
