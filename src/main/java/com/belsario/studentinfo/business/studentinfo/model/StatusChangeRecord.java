/*
 * Holds one student status change as plain strings: who changed, the document, type, reason, time
 * and description of the change, the academic year and semester it falls in, and a before/after
 * pair of placement fields. The from and to groups mirror each other field for field (college,
 * department, major, class, class teacher, status, grade), so comparing a pair shows what the
 * change moved. Every setter stores its argument unchecked; fields never set stay null.
 */
package com.belsario.studentinfo.business.studentinfo.model;

public class StatusChangeRecord {

	private String studentId;
	private String name;
	private String gender;

	// 处理文号
	private String processingDocNo;
	// 异动类别
	private String changeType;
	// 异动原因
	private String changeReason;
	// 异动时间
	private String changeTime;
	// 异动说明
	private String changeDescription;

	/**
	 * Academic year and semester are separate strings; nothing here ties them to changeTime.
	 */
	private String academicYear;
	private String semester;

	/**
	 * Placement before the change; each field has a matching to counterpart below.
	 */
	private String fromCollege;
	private String fromDepartment;
	private String fromMajor;
	private String fromClass;
	private String fromClassTeacher;
	private String fromStatus;
	private String fromGrade;

	/**
	 * Placement after the change, in the same order as the from fields; for example, a class
	 * transfer would show as different fromClass and toClass values.
	 */
	private String toCollege;
	private String toDepartment;
	private String toMajor;
	private String toClass;
	private String toClassTeacher;
	private String toStatus;
	private String toGrade;

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setProcessingDocNo(String processingDocNo) {
		this.processingDocNo = processingDocNo;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	public void setChangeTime(String changeTime) {
		this.changeTime = changeTime;
	}

	public void setChangeDescription(String changeDescription) {
		this.changeDescription = changeDescription;
	}

	public void setAcademicYear(String academicYear) {
		this.academicYear = academicYear;
	}

	public void setSemester(String semester) {
		this.semester = semester;
	}

	public void setFromCollege(String fromCollege) {
		this.fromCollege = fromCollege;
	}

	public void setFromDepartment(String fromDepartment) {
		this.fromDepartment = fromDepartment;
	}

	public void setFromMajor(String fromMajor) {
		this.fromMajor = fromMajor;
	}

	public void setFromClass(String fromClass) {
		this.fromClass = fromClass;
	}

	public void setFromClassTeacher(String fromClassTeacher) {
		this.fromClassTeacher = fromClassTeacher;
	}

	public void setFromStatus(String fromStatus) {
		this.fromStatus = fromStatus;
	}

	public void setFromGrade(String fromGrade) {
		this.fromGrade = fromGrade;
	}

	public void setToCollege(String toCollege) {
		this.toCollege = toCollege;
	}

	public void setToDepartment(String toDepartment) {
		this.toDepartment = toDepartment;
	}

	public void setToMajor(String toMajor) {
		this.toMajor = toMajor;
	}

	public void setToClass(String toClass) {
		this.toClass = toClass;
	}

	public void setToClassTeacher(String toClassTeacher) {
		this.toClassTeacher = toClassTeacher;
	}

	public void setToStatus(String toStatus) {
		this.toStatus = toStatus;
	}

	public void setToGrade(String toGrade) {
		this.toGrade = toGrade;
	}

}
