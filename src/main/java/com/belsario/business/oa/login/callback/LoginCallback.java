package com.belsario.business.oa.login.callback;

public interface LoginCallback {
	public void onLoginSuccess(String message);

	public void onLoginError(String err);
}
