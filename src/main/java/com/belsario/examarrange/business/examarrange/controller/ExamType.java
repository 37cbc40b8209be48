/*
 * Pairs an integer exam type code with a name, adding both to the inherited UserCredentials state;
 * the no-argument constructor leaves the name null.
 */
package com.belsario.examarrange.business.examarrange.controller;

import com.belsario.core.model.UserCredentials;

public class ExamType extends UserCredentials {

	private String typeName;

	private int typeCode;

	public ExamType() {
		super();
	}

	public ExamType(int typeCode, String typeName) {
		super();
		// Uses the overridable setter, so a subclass override of setTypeCode also runs during
		// construction.
		setTypeCode(typeCode);
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeCode(int typeCode) {
		this.typeCode = typeCode;
	}
}
