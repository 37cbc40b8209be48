/*
 * On success, onColleges receives the whole DictionaryStore, whose getColleges holds the colleges;
 * on failure, onCollegesError receives only an error message.
 */
package com.belsario.coursetask.business.coursetask.service;

import com.belsario.coursetask.business.coursetask.model.DictionaryStore;

public interface CollegeListCallback {

	/**
	 * 处理教学部门列表
	 * 
	 */
	void onColleges(DictionaryStore dictionaryStore);

	/**
	 * 处理获取教学部门列表错误
	 * 
	 */
	void onCollegesError(String errorMessage);

}
