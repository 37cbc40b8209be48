/*
 * Holds one exam's arrangement as plain string fields: course, time, teacher, room, class,
 * college, location, and the chief and deputy teachers. A list of invigilator slots grows through
 * addInvigilator.
 */
package com.belsario.examarrange.business.examarrange.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试安排
 * 
 */

public class ExamArrangement {
	private String courseName;
	private String examTime;
	private String teacherName;
	private String roomName;
	/**
	 * Raw list created with the object, so it is never null; addInvigilator adds InvigilatorSlot
	 * entries.
	 */
	private List invigilators = new ArrayList();
	/**
	 * Settable, but no getter here returns it.
	 */
	private String studentCount; // 考试人数
	private String chiefTeacher; // 主考老师
	private String deputyTeacher;

	private String className;
	private String college;
	private String location;

	public String getCourseName() {
		return courseName;
	}

	public void addInvigilator(InvigilatorSlot slot) {
		invigilators.add(slot);
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getExamTime() {
		return examTime;
	}

	public void setExamTime(String examTime) {
		this.examTime = examTime;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	/**
	 * Returns the internal list itself, so changes a caller makes to it show up in this object.
	 */
	public List getInvigilators() {
		return invigilators;
	}

	public void setStudentCount(String studentCount) {
		this.studentCount = studentCount;
	}

	public String getChiefTeacher() {
		return chiefTeacher;
	}

	public void setChiefTeacher(String chiefTeacher) {
		this.chiefTeacher = chiefTeacher;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getDeputyTeacher() {
		return deputyTeacher;
	}

	public void setDeputyTeacher(String deputyTeacher) {
		this.deputyTeacher = deputyTeacher;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getCollege() {
		return college;
	}

	public void setCollege(String college) {
		this.college = college;
	}

}
