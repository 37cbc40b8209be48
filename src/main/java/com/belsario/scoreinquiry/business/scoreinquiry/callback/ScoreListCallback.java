/*
 * Delivers a loaded score list, or an error message on failure.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.callback;

import java.util.List;

public interface ScoreListCallback {
    void onScoreListLoaded(List calendar);
    void onScoreListFailed(String error);
}
