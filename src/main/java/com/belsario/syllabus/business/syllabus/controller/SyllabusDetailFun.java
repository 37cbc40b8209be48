/*
 * Abstract activity base that takes a course list and a selected index from the launching intent
 * and keeps the index as a cursor into that list. After loading and after each successful move, it
 * calls the four abstract update hooks in a fixed order, so the subclass redraws the count, info,
 * times and navigation buttons. loadData must run before the getters, because every getter indexes
 * the intent's list at the current position.
 */
package com.belsario.syllabus.business.syllabus.controller;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.belsario.AppBaseActivity;
import com.belsario.syllabus.business.syllabus.model.SyllabusItem;

import java.util.ArrayList;

/**
 * 课程详情的业务：列表页交来的课程（extra "items"）与选中的行（"position"），上一门/下一门
 */
public abstract class SyllabusDetailFun extends AppBaseActivity {
	private ArrayList items = new ArrayList();
	private int position = 0;

	public abstract void updateCountText();

	public abstract void updateCourseInfo();

	public abstract void updateCourseTimes();

	public abstract void updateNavButtons();

	public void loadData() {
		// If the extra is missing, this becomes null and later size or get calls throw.
		items = (ArrayList) getIntent().getSerializableExtra("items");
		// Defaults to the first course; the value is used without a range check.
		position = getIntent().getIntExtra("position", 0);
		showCourse();
	}

	private void showCourse() {
		updateCountText();
		updateCourseInfo();
		updateCourseTimes();
		updateNavButtons();
	}

	public CharSequence getCountText() {
		// Shown one-based: position 2 in a list of 5 gives "3/5".
		return (position + 1) + "/" + items.size();
	}

	public SyllabusItem getSyllabusItem() {
		return (SyllabusItem) items.get(position);
	}

	/** 字段用法见 SyllabusListFun.showSyllabus */
	public String getCourseName() {
		// The course name is taken from the item's teacherName field, and the getters below
		// likewise return other item fields than their names suggest.
		return getSyllabusItem().getTeacherName();
	}

	public String getCourseCode() {
		return getSyllabusItem().getCourseId();
	}

	public String getTeacherName() {
		return getSyllabusItem().getClassroom();
	}

	public String getCourseCharacter() {
		return getSyllabusItem().getCourseType();
	}

	public String getCourseCredit() {
		return getSyllabusItem().getCourseName();
	}

	/** text 的 [start, end) 用颜色 colorResId 显示 */
	public CharSequence getColoredText(String text, int start, int end, int colorResId) {
		SpannableString styled = new SpannableString(text);
		// SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncoloured; setSpan throws
		// if start or end falls outside text.
		styled.setSpan(new ForegroundColorSpan(getResources().getColor(colorResId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return styled;
	}

	public boolean isFirst() {
		return position == 0;
	}

	public boolean isLast() {
		// An empty list counts as last too, since 0 - 1 gives -1, so showNext never advances it.
		return position >= items.size() - 1;
	}

	public void showPrevious() {
		// At either end the call does nothing, including no redraw.
		if (!isFirst()) {
			position--;
			showCourse();
		}
	}

	public void showNext() {
		if (!isLast()) {
			position++;
			showCourse();
		}
	}
}
