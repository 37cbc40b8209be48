/*
 * Plain record of one teacher's name, code and department, linked to its query page and shown as
 * one row by the teacher list adapter.
 */
package com.belsario.teachersyllabus.business.syllabus.view;

class TeacherInfo {

	final TeacherSyllabusQueryPage owner;
	
	public String name;
	
	public String code;
	
	public String department;
	
	TeacherInfo(TeacherSyllabusQueryPage owner) {
		
		this.owner = owner;
		
		this.name = "";
		this.code = "";
		this.department = "";
	}
}
