/*
 * Keeps the college, major, direction and grade lists in one lazily created shared instance, which
 * the list callbacks receive. Each list has its own add and clear method, the getters return the
 * live lists rather than copies, and release empties and drops everything.
 */
package com.belsario.coursetask.business.coursetask.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据字典对象
 */

public class DictionaryStore {
	private static DictionaryStore instance = null;

	private List colleges;
	private List majors;
	private List directions;
	private List grades;

	public DictionaryStore() {
		colleges = new ArrayList();
		majors = new ArrayList();
		directions = new ArrayList();
		grades = new ArrayList();
	}

	public static DictionaryStore getInstance() {
		if (instance == null) {
			instance = new DictionaryStore();
		}
		return instance;
	}

	/**
	 * Grades are stored as bare name strings, while the other three lists hold name/code pair
	 * objects.
	 */
	public void addGrade(String name) {
		grades.add(name);
	}

	/**
	 * The parameter order here is code then name, the reverse of addMajor and addDirection.
	 */
	public void addCollege(String code, String name) {
		NameCodePair pair = new NameCodePair();
		pair.setName(name);
		pair.setCode(code);
		colleges.add(pair);
	}

	public void clearMajors() {
		if (majors != null) {
			majors.clear();
		}
	}

	public void addMajor(String name, String code) {
		NameCodePair pair = new NameCodePair();
		pair.setName(name);
		pair.setCode(code);
		majors.add(pair);
	}

	public void clearColleges() {
		if (colleges != null) {
			colleges.clear();
		}
	}

	public void addDirection(String name, String code) {
		NameCodePair pair = new NameCodePair();
		pair.setName(name);
		pair.setCode(code);
		directions.add(pair);
	}

	public void clearDirections() {
		if (directions != null) {
			directions.clear();
		}
	}

	public void clearGrades() {
		if (grades != null) {
			grades.clear();
		}
	}

	public List getGrades() {
		return grades;
	}

	public List getColleges() {
		return colleges;
	}

	public List getMajors() {
		return majors;
	}

	public List getDirections() {
		return directions;
	}

	/**
	 * After this call, an existing reference has null lists: getters return null, add methods
	 * throw NullPointerException, and clear methods do nothing. The next getInstance call builds a
	 * fresh store.
	 */
	public void release() {
		colleges.clear();
		majors.clear();
		grades.clear();
		directions.clear();
		colleges = null;
		majors = null;
		grades = null;
		directions = null;
		instance = null;
	}

}
