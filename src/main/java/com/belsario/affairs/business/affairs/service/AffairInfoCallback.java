/*
 * Reports a loaded TaskInfo detail, or an error message when loading fails.
 */
package com.belsario.affairs.business.affairs.service;

import com.belsario.affairs.business.affairs.model.TaskInfo;

public interface AffairInfoCallback {
    public void onDetailLoaded(TaskInfo taskInfo);

    public void onDetailError(String errorMessage);
}
