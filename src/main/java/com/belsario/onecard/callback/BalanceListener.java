package com.belsario.onecard.callback;

import com.belsario.onecard.model.CardInfo;

/**
 * 获取余额回调接口
 * 
 */
public interface BalanceListener {

	/**
	 * 回调方法，得到账户余额
	 * @param info
	 */
	public void onResult(CardInfo info);
	
	/**
	 * 回调方法，显示错误提示
	 * @param msg
	 */
	public void showBalanceError(String msg);

}
