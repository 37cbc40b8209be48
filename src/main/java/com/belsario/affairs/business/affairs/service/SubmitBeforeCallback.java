/*
 * Reports the loaded next steps, or an error message on failure.
 */
package com.belsario.affairs.business.affairs.service;

import java.util.List;

public interface SubmitBeforeCallback {
    public void onNextStepsLoaded(List nextSteps);
    public void onSubmitBeforeError(String errorMsg);
}
