/*
 * Holds one list row's name and value text, read by SalaryAdapter.
 */
package com.belsario.salary.entity;

public class SalaryItem {
	
	private String name = "";
	private String value = "";
	private int level = 0;
	private int index = 0;
	public String getName() {
		return name;
	}
	public String getValue() {
		return value;
	}
	
}
