/*
 * Reports a login outcome, with user info on success or an error message on failure.
 */
package com.belsario.business.mh.login.callback;

public interface LoginCallback {
    void onLoginSuccess(Object userInfo);

    void onLoginFailed(String error);
}
