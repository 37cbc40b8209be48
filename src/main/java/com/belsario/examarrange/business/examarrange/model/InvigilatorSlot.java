/*
 * Pairs an invigilator with a seat as two strings; the no-argument constructor sets both to empty
 * strings rather than null.
 */
package com.belsario.examarrange.business.examarrange.model;

/**
 * 监考槽位/监考信息
 */

public class InvigilatorSlot {

	private String invigilator;
	private String seat;

	public InvigilatorSlot() {
		this("", "");
	}

	public InvigilatorSlot(String invigilator, String seat) {
		this.invigilator = invigilator;
		this.seat = seat;
	}

	public String getInvigilator() {
		return invigilator;
	}
}
