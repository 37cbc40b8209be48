/*
 * Loads a user's timetable from the GetSyllabusList SOAP call and turns each returned row into a
 * SyllabusItem held in a LessonIndex. It then builds one list adapter per day page. loadData sends
 * the request through the static request helper, and its callback passes readRows' result to
 * showSyllabus, which rebuilds the index, hides the loading view and calls the subclass's
 * selectToday. syllabusType chooses which index view a page uses. shownItems is replaced on each
 * adapter build and is what showCourseDetail sends to the detail page. request and readRows are
 * static, so the teacher timetable reuses them.
 */
package com.belsario.syllabus.business.syllabus.controller;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.StringUtils;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.syllabus.business.syllabus.model.LessonIndex;
import com.belsario.syllabus.business.syllabus.model.SyllabusItem;
import com.belsario.syllabus.business.syllabus.view.SyllabusDetailPage;
import com.belsario.syllabus.business.syllabus.view.adapter.SyllabusCourseAdapter;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 课表列表的业务：向教务接口取课表（GetSyllabusList），按星期建索引（LessonIndex）；
 * 周次模式显示本周该星期的课，学期模式显示该星期的全部课程
 */
public abstract class SyllabusListFun extends AppBaseActivity {
	/** 学号（教务 sid） */
	protected String orgId;
	protected String schoolCode;
	protected String extraParam;
	/** 1 周次模式，2 学期模式 */
	private int syllabusType = 1;
	/** 当前页：0 周日 … 6 周六 */
	private int currentPage = 0;
	/**
	 * Null until the first successful load. Each later success replaces it with a fresh index,
	 * while a failed load leaves the previous one in place.
	 */
	private LessonIndex lessonIndex = null;
	/** 当前页列表上的课程，与行号一一对应，交给详情页翻页 */
	private ArrayList shownItems = new ArrayList();

	public abstract void selectToday();

	public abstract void showLoadError();

	public abstract void showCurrentTitle();

	public abstract void showSemesterTitle();

	/** 取课表：userName 学号或职工号，role 用户类型（XS/JS），strKey = md5(userName) */
	public static void request(SoapRequest request, Context context, String userName, String role) {
		// count is always "0", and strKey is the signature UserInfo builds from the same userName
		// that is sent.
		List params = new ArrayList();
		params.add(new NameValue("userName", userName));
		params.add(new NameValue("role", role));
		params.add(new NameValue("count", "0"));
		params.add(new NameValue("strKey", UserInfo.init(context).buildSignature(userName)));
		// Runs asynchronously: the answer arrives in the caller's parseResult. The URL is the
		// configured server address plus the fixed service path.
		request.startAsync("http://service.jw.com/", "GetSyllabusList", AppUtils.getServerUrl(context)
				+ "/zfmobile_port/webservice/jw/EducationalPortXMLService", params);
	}

	/** 课表结果中的 row 元素；出错或无法解析时为 null */
	public static List readRows(String result, boolean hasError) {
		// An error flag or an invalid result string both give null, which showSyllabus turns into
		// the load error view.
		if (hasError || !StringUtils.isValid(result)) {
			return null;
		}
		try {
			// A well-formed document with no row children yields an empty list, not null, so the
			// page then shows an empty timetable rather than the error.
			return SAXReader.createDefault().read(new StringReader(result)).getRootElement().elements("row");
		} catch (Exception e) {
			// Parse failures are logged under the call name and reported as null, the same as a
			// failed call.
			DebugLog.log("GetSyllabusList", e.toString());
			return null;
		}
	}

	public void loadData() {
		// orgId is sent as userName and the signed-in user's type as role; the callback feeds the
		// parsed rows to showSyllabus.
		request(new SoapRequest() {
			@Override
			public void parseResult(String result, boolean hasError) {
				showSyllabus(readRows(result, hasError));
			}
		}, this, orgId, UserInfo.getInstance().getUserType());
	}

	/** 每个 row 是一门课的一个上课时间；同一选课课号（xkkh）的合并为一门课 */
	private void showSyllabus(List rows) {
		if (rows == null) {
			// Returns before touching lessonIndex, so pages keep whatever index the previous load
			// built.
			showLoadError();
			return;
		}
		lessonIndex = new LessonIndex();
		for (Object o : rows) {
			Element row = (Element) o;
			SyllabusItem item = new SyllabusItem();
			item.setBuilding(row.elementText("xkkh"));
			// 列表（SyllabusCourseAdapter）把 teacherName 显示为课程名称、classroom 显示为教师
			item.setTeacherName(row.elementText("kcmc"));
			item.setClassroom(row.elementText("jsxm"));
			item.setCourseId(row.elementText("kcdm"));
			item.setCourseType(row.elementText("kcxz"));
			item.setCourseName(row.elementText("xf"));
			item.setWeekType(row.elementText("dsz"));
			item.setWeeks(row.elementText("dqz"));
			item.addPeriod(row.elementText("xqj"));
			item.addSectionRange(row.elementText("zc"));
			item.addSectionLabel(row.elementText("jc"));
			item.addRemark(row.elementText("cdmc"));
			lessonIndex.addCourse(item);
		}
		// The index is complete before selectToday runs, so any page it shows is built from the
		// new data.
		hideLoading();
		selectToday();
	}

	public BaseAdapter getCourseAdapter(int page) {
		SyllabusCourseAdapter adapter = new SyllabusCourseAdapter(this);
		// Replaced on every call, so shownItems always matches the adapter built most recently and
		// not necessarily the page on screen.
		shownItems = new ArrayList();
		if (lessonIndex != null) {
			// Type 2 shows the day's whole-semester map; any other value shows the week-filtered
			// map. Rows follow the map's value order, the same order that showCourseDetail's
			// position indexes. With no index yet the adapter stays empty.
			shownItems.addAll((syllabusType == 2 ? lessonIndex.getPeriodMapByIndex(page) : lessonIndex.getFilteredByIndex(page)).values());
		}
		for (Object item : shownItems) {
			adapter.addItem((SyllabusItem) item);
		}
		return adapter;
	}

	public void showCourseDetail(int position) {
		Intent intent = new Intent(this, SyllabusDetailPage.class);
		// The whole list and the tapped row go along so the detail page can page through the other
		// courses of that day.
		intent.putExtra("items", shownItems);
		intent.putExtra("position", position);
		startActivity(intent);
	}

	/** 例如 “第3周”；不知道当前周时为空 */
	public String getCurrentWeekTitle() {
		String week = lessonIndex == null ? null : lessonIndex.getWeekCount();
		// For example, a week value of "12" gives 第12周; a null index or an invalid week gives an
		// empty title.
		return StringUtils.isValid(week) ? "第" + week + "周" : "";
	}

	public void setToday(int day) {
		currentPage = day;
	}

	public int getSyllabusType() {
		return syllabusType;
	}

	public void setSyllabusType(int type) {
		syllabusType = type;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int page) {
		currentPage = page;
	}

	public void showWeekSyllabus() {
		// The type is set before the title hook runs, so the subclass sees the new mode.
		syllabusType = 1;
		showCurrentTitle();
	}

	public void showSemesterSyllabus() {
		syllabusType = 2;
		showSemesterTitle();
	}

	public void reload() {
		// Only a successful showSyllabus hides this loading view; a failure goes to showLoadError
		// instead.
		showLoading();
		loadData();
	}

	/** 0：滑动交给基类（右滑返回）；页面不记录翻页状态 */
	public int getFlingMode() {
		return 0;
	}
}
