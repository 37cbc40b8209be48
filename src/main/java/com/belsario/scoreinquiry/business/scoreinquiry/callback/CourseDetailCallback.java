/*
 * Lets a caller receive either a loaded course score detail or an error message when loading
 * fails.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.callback;

import com.belsario.scoreinquiry.business.scoreinquiry.model.CourseScore;

public interface CourseDetailCallback {
    /**
     * 说明：成绩的详情设置
     * @param detail
     */
    void onCourseDetailLoaded(CourseScore detail);
    void onCourseDetailFailed(String error);
}
