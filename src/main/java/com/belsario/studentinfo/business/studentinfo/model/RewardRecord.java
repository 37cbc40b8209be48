/*
 * Holds one reward entry as plain strings: the student's identity and placement fields, then the
 * reward name, amount, date, granting unit and document number. Each setter stores its argument as
 * given, with no check, so unset fields stay null.
 */
package com.belsario.studentinfo.business.studentinfo.model;

public class RewardRecord {
	
	private String academicYear;
	private String studentId;
	private String name;
	private String gender;
	private String college;
	private String department;
	private String major;
	private String className;
	
	private String rewardName;
	/**
	 * Amount is kept as text, so no numeric parsing or rounding happens here; any arithmetic must
	 * parse it first.
	 */
	private String amount;
	private String rewardDate;
	private String rewardUnit;
	private String documentNo;
	
	public void setAcademicYear(String academicYear) {
		this.academicYear = academicYear;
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

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public void setRewardName(String rewardName) {
		this.rewardName = rewardName;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setRewardDate(String rewardDate) {
		this.rewardDate = rewardDate;
	}

	public void setRewardUnit(String rewardUnit) {
		this.rewardUnit = rewardUnit;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

}
