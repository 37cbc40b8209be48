package com.belsario.business.jw.login.service;

import com.belsario.core.model.UserInfo;

/**
 * LoginRequest calls at most one of these per response.
 */
public interface LoginCallback
{
	/**
	 * 登录成功回调
	 * @param userinfo 解析得到的用户信息
	 */  
	void onLoginSuccess(UserInfo userinfo);
	/**
	 * 登录失败回调
	 * @param message 错误信息
	 */  
	void onJwLoginError(String message);

}
