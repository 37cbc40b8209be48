/*
 * Receives either the loaded exam list or an error message.
 */
package com.belsario.examarrange.business.examarrange.service;

import java.util.List;

public interface ExamListCallback {
	
	void onExamsLoaded(List exams);
	void onExamsError(String errMsg);
	
}
