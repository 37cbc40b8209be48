/*
 * Serializable value holding a shared user's account and name; equals and hashCode both compare
 * exactly these two fields, and either field may be null.
 */
package com.belsario.schedule.business.schedule.model;

import java.io.Serializable;

public class ShareUser implements Serializable {
	private String account = null;
	private String name = null;
	
	public ShareUser() {
		// Starts with empty strings, not the nulls the field initializers would leave.
		this("", "");
	}
	
	public ShareUser(String account, String name) {
		this.account = account;
		this.name = name;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means an instance of a subclass never equals a ShareUser, even
		// with the same fields.
		if (getClass() != obj.getClass())
			return false;
		ShareUser other = (ShareUser) obj;
		if (account == null) {
			if (other.account != null)
				return false;
		} else if (!account.equals(other.account))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	@Override
	public int hashCode() {	
		final int prime = 31;
		int result = 1;
		// Worked example: account null and name "a" give 31*1+0 = 31, then 31*31+97 = 1058; since
		// setters change these fields, an instance changed while in a HashSet can no longer be
		// found by lookup.
		result = prime * result + ((account == null) ? 0 : account.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}
}
