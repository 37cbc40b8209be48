/*
 * On success, onDirections receives the whole DictionaryStore, whose getDirections holds the
 * directions; on failure, only a message arrives.
 */
package com.belsario.coursetask.business.coursetask.service;

import com.belsario.coursetask.business.coursetask.model.DictionaryStore;

public interface DirectionListCallback {

	/**
	 * 处理专业方向列表
	 * 
	 */
	void onDirections(DictionaryStore dictionaryStore);

	/**
	 * 处理获取专业方向列表错误
	 * 
	 */
	void onDirectionsError(String errorMessage);

}
