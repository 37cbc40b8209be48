/*
 * Callback contract that receives either a parsed ServiceResponse or an error string.
 */
package com.belsario.core.callback;

import com.belsario.core.model.ServiceResponse;

public  interface ResponseCallback {
	void onResult(ServiceResponse result);
	void onError(String code);
}
