/*
 * Plain record for a campus's code, name and initials, each starting as an empty string rather
 * than null.
 */
package com.belsario.classroom.model;

public class Campus { // 校区
	public String code = "";
	public String name = "";
	public String initials = "";
}
