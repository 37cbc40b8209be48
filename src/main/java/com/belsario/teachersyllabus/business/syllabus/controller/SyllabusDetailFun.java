/*
 * Abstract activity base for a teacher's course details: it reads the lesson list and the selected
 * index from the launching intent and steps through the list one lesson at a time. Loading and
 * each move both end in showCourse, which calls the four abstract display hooks in a fixed order
 * for the subclass to fill in. loadCourses must come first, because every getter reads the list at
 * the current position, and closePage leaves the screen.
 */
package com.belsario.teachersyllabus.business.syllabus.controller;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.belsario.AppBaseActivity;
import com.belsario.teachersyllabus.business.syllabus.model.SyllabusLesson;

import java.util.ArrayList;

/**
 * 教师课程详情的业务：列表页交来的课程（extra "lessons"）与选中的行（"position"），上一门/下一门
 */
public abstract class SyllabusDetailFun extends AppBaseActivity {
	private ArrayList lessons = new ArrayList();
	private int position = 0;

	public abstract void showCourseCount();

	public abstract void showCourseInfo();

	public abstract void showCourseTimes();

	public abstract void updateNavButtons();

	public void loadCourses() {
		// A missing extra leaves lessons null, and later size or get calls throw.
		lessons = (ArrayList) getIntent().getSerializableExtra("lessons");
		// A missing position means the first lesson; the value is not checked against the list
		// size.
		position = getIntent().getIntExtra("position", 0);
		showCourse();
	}

	private void showCourse() {
		showCourseCount();
		showCourseInfo();
		showCourseTimes();
		updateNavButtons();
	}

	public CharSequence getCourseCount() {
		// Counted from one: position 0 in a list of 4 gives "1/4".
		return (position + 1) + "/" + lessons.size();
	}

	public SyllabusLesson getSyllabusLesson() {
		return (SyllabusLesson) lessons.get(position);
	}

	/** 字段用法见 SyllabusListFun.showSyllabus */
	public String getCourseName() {
		// The course name comes from the lesson's teacherName, and the other field getters here
		// also return differently named lesson fields, such as the code from className.
		return getSyllabusLesson().getTeacherName();
	}

	public String getCourseCode() {
		return getSyllabusLesson().getClassName();
	}

	public String getTeacherName() {
		return getSyllabusLesson().getLocation();
	}

	public String getCharacter() {
		return getSyllabusLesson().getCampus();
	}

	public String getCredit() {
		return getSyllabusLesson().getCourseName();
	}

	/** text 的 [start, end) 用颜色 colorRes 显示 */
	public CharSequence styleText(String text, int start, int end, int colorRes) {
		SpannableString styled = new SpannableString(text);
		// start and end must lie within text or setSpan throws; SPAN_EXCLUSIVE_EXCLUSIVE keeps the
		// colour off text inserted at either edge.
		styled.setSpan(new ForegroundColorSpan(getResources().getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return styled;
	}

	public boolean isFirstPage() {
		return position == 0;
	}

	public boolean isLastPage() {
		// Also true for an empty list, since size 0 gives -1.
		return position >= lessons.size() - 1;
	}

	public void showPrevious() {
		// Moves only when not at the first lesson, so no redraw happens there.
		if (!isFirstPage()) {
			position--;
			showCourse();
		}
	}

	public void showNext() {
		if (!isLastPage()) {
			position++;
			showCourse();
		}
	}

	public void closePage() {
		// Leaves through the inherited goBack, the same call the web module's back button makes.
		goBack();
	}
}
