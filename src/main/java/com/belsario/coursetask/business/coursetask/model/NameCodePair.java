/*
 * Holds one name and code pair as a plain mutable bean; both fields start null and the setters
 * accept any value without checks.
 */
package com.belsario.coursetask.business.coursetask.model;

/**
 * 选项键值对
 *
 */

public class NameCodePair {

	private String name;
	private String code;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
