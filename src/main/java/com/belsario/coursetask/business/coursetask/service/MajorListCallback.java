/*
 * On success, onMajors receives the whole DictionaryStore, whose getMajors holds the majors; on
 * failure, onMajorsError receives only a message.
 */
package com.belsario.coursetask.business.coursetask.service;

import com.belsario.coursetask.business.coursetask.model.DictionaryStore;

public interface MajorListCallback {

	/**
	 * 处理专业列表
	 * 
	 */
	void onMajors(DictionaryStore dictionaryStore);

	/**
	 * 处理获取专业列表错误
	 * 
	 */
	void onMajorsError(String errorMessage);

}
