/*
 * Holds one course's descriptive attributes as a mutable bean, the object that
 * CourseInfoCallback.onResult hands to its receiver. Every field is a String with no validation,
 * starts as null, and changes only through its matching setter.
 */
package com.belsario.coursetask.business.coursetask.model;

public class CourseInfo {
	private String id;
	private String college;
	private String courseName;
	/**
	 * Credit, periods and weekly hours are kept as text, so callers must parse them for any
	 * numeric use, and no range is enforced here.
	 */
	private String credit;
	private String courseCode;
	private String periods;
	private String examType;
	private String weeklyHours;
	private String assessmentMethod;
	private String courseType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCollege() {
		return college;
	}

	public void setCollege(String college) {
		this.college = college;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getPeriods() {
		return periods;
	}

	public void setPeriods(String periods) {
		this.periods = periods;
	}

	public String getExamType() {
		return examType;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}

	public String getWeeklyHours() {
		return weeklyHours;
	}

	public void setWeeklyHours(String weeklyHours) {
		this.weeklyHours = weeklyHours;
	}

	public String getAssessmentMethod() {
		return assessmentMethod;
	}

	public void setAssessmentMethod(String assessmentMethod) {
		this.assessmentMethod = assessmentMethod;
	}

	public String getCourseType() {
		return courseType;
	}

	/**
	 * Like every setter here, this stores the value exactly as given, including null or an empty
	 * string.
	 */
	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

}
