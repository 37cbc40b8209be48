/*
 * Pair of a name and a value, both fixed by the constructor and never changed afterwards.
 */
package com.belsario.core.model;

/**
 * 请求参数：名称与值
 */
public class NameValue {

	private String name;
	private String value;

	public NameValue(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
