/*
 * Receives a parsed result list, or an error code and message.
 */
package com.belsario.classroom.request;

import java.util.List;

public interface DetailCallback {
	public void onDetailList(List result);
	public void onError(int code, String e);
}
