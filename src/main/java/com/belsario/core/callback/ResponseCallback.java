package com.belsario.core.callback;

import com.belsario.core.model2.ServiceResponse;

public  interface ResponseCallback {
	void onResult(ServiceResponse result);
	void onError(String code);
}
