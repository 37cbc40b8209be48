/*
 * Delivers a loaded exam list, or an error message on failure.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.callback;

import java.util.List;

/**
 * 说明：成绩查询
 */
public interface ExamListCallback {
    void onExamListLoaded(List exams);
    void onExamListFailed(String error);
}
