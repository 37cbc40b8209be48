package com.belsario.onecard.callback;

import java.util.List;

/**
 * 获取消费信息回调接口
 * 
 */
public interface InfoListener {
	
	/**
	 * 显示消费信息
	 * @param recordList
	 */
	public void showRecords(List recordList);

	/**
	 * 显示错误信息
	 */
	public void showError(String msg);

}
