/*
 * Listener contract that receives either a parsed ServiceResponse or an error message.
 */
package com.belsario.core.callback;

import com.belsario.core.model.ServiceResponse;

public interface ResponseListener {
	void onResponse(ServiceResponse response);

	void onError(String message);
}
