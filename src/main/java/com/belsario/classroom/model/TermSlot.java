/*
 * Plain record of a term's period, code, year and term, all starting as empty strings.
 */
package com.belsario.classroom.model;

public class TermSlot { // 学期
	public String period = "";
	public String code = "";
	public String year = "";
	public String term = "";
}
