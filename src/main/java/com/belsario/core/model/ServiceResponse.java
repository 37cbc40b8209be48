/*
 * Holds the numeric result code and the message of a service reply.
 */
package com.belsario.core.model;

import com.belsario.core.util.StringUtils;

public class ServiceResponse {

	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	/**
	 * A null code, or one starting with "00", leaves the current value unchanged, which is 0 on a
	 * new object.
	 */
	public void setCode(String code) {
		if (code != null) {
			if (!code.startsWith("00")) {
				this.code = StringUtils.toInt(code);
			}
		}
	}

	public void setMessage(String message) {
		this.message = StringUtils.nullToEmpty(message);
	}

}
