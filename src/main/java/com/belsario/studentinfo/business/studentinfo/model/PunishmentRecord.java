/*
 * Holds one punishment entry as plain strings: the student's identity and placement fields, then
 * the punishment's result, date, issuing unit and document number. Values are filled one setter at
 * a time and none is checked or converted, so a field never set stays null.
 */
package com.belsario.studentinfo.business.studentinfo.model;

public class PunishmentRecord {
	
	/**
	 * Student fields use the same layout as in RewardRecord.
	 */
	private String academicYear;
	private String studentId;
	private String name;
	private String gender;
	private String college;
	private String department;
	private String major;
	private String className;

	/**
	 * Punishment details; dates and numbers stay in whatever text form the caller passes.
	 */
	private String punishmentResult;
	private String punishmentDate;
	private String punishingUnit;
	private String documentNo;
	
	public void setAcademicYear(String academicYear) {
		this.academicYear = academicYear;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setCollege(String college) {
		this.college = college;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setPunishmentResult(String punishmentResult) {
		this.punishmentResult = punishmentResult;
	}

	public void setPunishmentDate(String punishmentDate) {
		this.punishmentDate = punishmentDate;
	}

	public void setPunishingUnit(String punishingUnit) {
		this.punishingUnit = punishingUnit;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

}
