/*
 * Serializable holder of two strings, account and password. Each starts as an empty string and
 * changes only through its setter.
 */
package com.belsario.core.model;

import java.io.Serializable;

/**
 * 数据项的基类：编号（account）与创建时间（password）
 */
public class UserCredentials implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account = "";
	private String password = "";

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
