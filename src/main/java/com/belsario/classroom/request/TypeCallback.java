/*
 * Receives a list of types, or an error code and message instead.
 */
package com.belsario.classroom.request;

import java.util.List;

public interface TypeCallback {
	public void onTypes(List types);
	public void onTypeError(int code, String e);
}
