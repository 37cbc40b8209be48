/*
 * Reports a loaded list of flow steps, or an error message.
 */
package com.belsario.affairs.business.affairs.service;

import java.util.List;

public interface FlowInfoCallback {
    public void onFlowLoaded(List steps);

    public void onFlowError(String errorMessage);
}
