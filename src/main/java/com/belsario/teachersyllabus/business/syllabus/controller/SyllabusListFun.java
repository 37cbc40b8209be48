/*
 * Fills the teacher timetable. loadData reuses the student controller's static request and
 * readRows, sending userId as userName and userRole as role. showSyllabus turns each row into a
 * SyllabusLesson held in a new SyllabusIndex, then hides loading and calls the subclass's
 * selectToday. mode chooses between the day map and the week map when createCourseAdapter builds a
 * page. shownLessons is replaced on every build and is the list openDetail passes along with the
 * tapped position.
 */
package com.belsario.teachersyllabus.business.syllabus.controller;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.BaseAdapter;

import com.belsario.AppBaseActivity;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.teachersyllabus.business.syllabus.model.SyllabusIndex;
import com.belsario.teachersyllabus.business.syllabus.model.SyllabusLesson;
import com.belsario.teachersyllabus.business.syllabus.view.SyllabusDetailPage;
import com.belsario.teachersyllabus.business.syllabus.view.adapters.SyllabusLessonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 教师课表的业务：与学生课表相同的接口（GetSyllabusList，userName 为职工号），按星期建索引（SyllabusIndex）
 */
public abstract class SyllabusListFun extends AppBaseActivity {
	/** 职工号、角色（JS）、姓名：查询页传来 */
	protected String userId;
	protected String userRole;
	protected String userName;
	/** 1 周次模式，2 学期模式 */
	private int mode = 1;
	/** 当前页：0 周日 … 6 周六 */
	private int currentPage = 0;
	/**
	 * Null until a load succeeds; a failed load returns early and keeps the previous index.
	 */
	private SyllabusIndex syllabusIndex = null;
	/** 当前页列表上的课程，与行号一一对应，交给详情页翻页 */
	private ArrayList shownLessons = new ArrayList();

	public abstract void selectToday();

	public abstract void showLoadError();

	public abstract void showWeekData();

	public abstract void showSemesterData();

	public void loadData() {
		com.belsario.syllabus.business.syllabus.controller.SyllabusListFun.request(new SoapRequest() {
			@Override
			public void parseResult(String result, boolean hasError) {
				// Same parsing as the student timetable. The rows are null on an error flag, an
				// invalid result or a parse failure, and an empty list when the document has no
				// row elements.
				showSyllabus(com.belsario.syllabus.business.syllabus.controller.SyllabusListFun.readRows(result, hasError));
			}
		}, this, userId, userRole);
	}

	/** 每个 row 是一门课的一个上课时间；同一选课课号（xkkh）的合并为一门课 */
	private void showSyllabus(List rows) {
		if (rows == null) {
			showLoadError();
			return;
		}
		syllabusIndex = new SyllabusIndex();
		for (Object o : rows) {
			Element row = (Element) o;
			SyllabusLesson lesson = new SyllabusLesson();
			lesson.setLessonId(row.elementText("xkkh"));
			// 列表（SyllabusLessonAdapter）把 teacherName 显示为课程名称、location 显示为教师；courseCode 是当前周
			lesson.setTeacherName(row.elementText("kcmc"));
			lesson.setLocation(row.elementText("jsxm"));
			lesson.setClassName(row.elementText("kcdm"));
			lesson.setCampus(row.elementText("kcxz"));
			lesson.setCourseName(row.elementText("xf"));
			lesson.setWeekType(row.elementText("dsz"));
			lesson.setCourseCode(row.elementText("dqz"));
			lesson.addWeekRange(row.elementText("xqj"));
			lesson.addPeriodText(row.elementText("zc"));
			lesson.addFormattedSchedule(row.elementText("jc"));
			lesson.addDayText(row.elementText("cdmc"));
			syllabusIndex.addLesson(lesson);
		}
		// Index first, then selectToday, so the page it selects is built from the new lessons.
		hideLoading();
		selectToday();
	}

	public BaseAdapter createCourseAdapter(int page) {
		SyllabusLessonAdapter adapter = new SyllabusLessonAdapter(this);
		// Fresh each call, so shownLessons always belongs to the page adapter built most recently.
		shownLessons = new ArrayList();
		if (syllabusIndex != null) {
			// Mode 2 takes getDayLessons and every other mode takes getWeekLessons. List rows
			// follow the map's value order, which is the order openDetail's position indexes.
			shownLessons.addAll((mode == 2 ? syllabusIndex.getDayLessons(page) : syllabusIndex.getWeekLessons(page)).values());
		}
		for (Object lesson : shownLessons) {
			adapter.addLesson((SyllabusLesson) lesson);
		}
		return adapter;
	}

	public void openDetail(int position) {
		Intent intent = new Intent(this, SyllabusDetailPage.class);
		intent.putExtra("lessons", shownLessons);
		intent.putExtra("position", position);
		startActivity(intent);
	}

	/** 例如 “第3周”；不知道当前周时为空 */
	public String getWeekTitle() {
		String week = syllabusIndex == null ? null : syllabusIndex.getCurrentWeek();
		// Checks null and length directly: "5" gives 第5周, while null or "" gives an empty title.
		return week == null || week.length() == 0 ? "" : "第" + week + "周";
	}

	public void selectDay(int day) {
		currentPage = day;
	}

	public int getMode() {
		return mode;
	}

	public void setDefaultMode(int mode) {
		this.mode = mode;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int page) {
		currentPage = page;
	}

	public void showWeekView() {
		// Mode is set before the subclass hook, so the hook reads the new value.
		mode = 1;
		showWeekData();
	}

	public void showSemesterView() {
		mode = 2;
		showSemesterData();
	}

	public void retryLoad() {
		// Loading stays visible until a successful parse hides it; a failed one calls
		// showLoadError.
		showLoading();
		loadData();
	}

	/** 页面不记录翻页状态：总是空闲，滑动交给基类（右滑返回） */
	public int getScrollState() {
		return ViewPager.SCROLL_STATE_IDLE;
	}

	public void closePage() {
		goBack();
	}
}
