/*
 * Receives a typed arrangement list along with its type code, or an error message.
 */
package com.belsario.examarrange.business.examarrange.service;

import java.util.List;

public interface TypedArrangeCallback {
	void onTypedLoaded(int type, List arrangement);
	void onTypedError(String errMsg);
}
