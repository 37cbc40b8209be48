/*
 * Holds one exam entry as plain values: course, time, teacher, seat number, and an lx string with
 * its setter and getter. getHasLx reads the hasLx flag.
 */
package com.belsario.examarrange.business.examarrange.model;

public class ExamInfo {
	private String courseName;
	private String examTime;
	private String teacherName;
	private String seatNo;
	private String lx;
    private boolean hasLx;
	public String getCourseName() {
		return courseName;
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

	public String getSeatNo() {
		return seatNo;
	}

	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}

	public  void setLx(String lx){
		this.lx = lx;
	}
	
	public boolean getHasLx(){
		return this.hasLx;
	}
	
	public String  getLx(){
		return this.lx;
	}
}
