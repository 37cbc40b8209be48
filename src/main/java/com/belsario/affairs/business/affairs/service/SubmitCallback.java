/*
 * Signals whether a submission succeeded, with an error message on failure.
 */
package com.belsario.affairs.business.affairs.service;

public interface SubmitCallback {
    public void onSubmitSucceeded();

    public void onSubmitFailed(String errorMessage);
}
