/*
 * Holds a service reply's code and message. isSuccess calls equals on the constant, so a null code
 * reads as failure, and a fresh status also starts as failure.
 */
package com.belsario.core.model;

/**
 * 服务返回状态：code 与 message，"201" 为成功
 */
public class ResponseStatus {

	public static final String SUCCESS = "201";

	private String code = "";
	private String message = "";

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return SUCCESS.equals(code);
	}
}
