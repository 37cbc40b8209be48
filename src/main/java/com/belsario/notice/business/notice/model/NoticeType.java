/*
 * Pairs a numeric type id with a display name; the no-argument constructor gives id 1 with the
 * name "平台".
 */
package com.belsario.notice.business.notice.model;

public class NoticeType {
	private int id;
	private String name;

	public NoticeType() {
		this(1, "平台");
	}

	public NoticeType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
