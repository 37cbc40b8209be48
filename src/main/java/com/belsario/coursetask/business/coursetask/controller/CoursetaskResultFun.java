/*
 * Base logic for the course search result list. loadResults reads the filters from the intent,
 * turns placeholder and "全部" values into empty strings and starts a CourseSearchRequest.
 * onCourseList fills a CourseTaskResultAdapter with each course's name and credit and hands it to
 * showResults. showDetail opens CoursetaskDetailPage with every course id and name, and
 * onActivityResult selects the row whose position the detail page sends back.
 */
package com.belsario.coursetask.business.coursetask.controller;

import android.content.Intent;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.AppConfig;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.coursetask.business.coursetask.model.CourseInfo;
import com.belsario.coursetask.business.coursetask.service.CourseListCallback;
import com.belsario.coursetask.business.coursetask.service.impl.CourseSearchRequest;
import com.belsario.coursetask.business.coursetask.view.CoursetaskDetailPage;
import com.belsario.coursetask.business.coursetask.view.adapter.CourseTaskResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课表搜索结果列表
 * 
 */
public abstract class CoursetaskResultFun extends AppBaseActivity implements
		CourseListCallback {

	private String instituteName = "";

	private String majorName = "";

	private String majorDirection = "";

	private String majorValue = "";

	private String grade = "";

	private String semester = "";

	/**
	 * Course list from the last non-empty reply; getItemName, getItemCode and showDetail read it
	 * by index.
	 */
	private List results = null;

	private CourseTaskResultAdapter adapter = null;

	public CoursetaskResultFun() {
		super();
		addActivity(this);
	}

	// 位置 0 不对应课程，详情页的下标为 position - 1
	protected void showDetail(int position) {
		// Nothing opens when results are null or the position is 0 or below.
		if (results != null && position != 0 && position - 1 >= 0) {
			List codes = new ArrayList();
			List names = new ArrayList();
			// Ids and names go into parallel lists at the same index, which the detail page's
			// readIntentExtras relies on when pairing them.
			for (int i = 0; i < results.size(); i++) {
				if (results.get(i) instanceof CourseInfo) {
					codes.add(getItemCode(i));
					names.add(getItemName(i));
				}
			}
			String[] idList = new String[codes.size()];
			String[] nameList = new String[names.size()];
			for (int i = 0; i < codes.size(); i++) {
				idList[i] = (String) codes.get(i);
				nameList[i] = (String) names.get(i);
			}
			Intent intent = new Intent(this, CoursetaskDetailPage.class);
			intent.putExtra("idList", idList);
			intent.putExtra("nameList", nameList);
			intent.putExtra("idPos", position - 1);
			startActivityForResult(intent, 0);
		}
	}

	public abstract void showResults(CourseTaskResultAdapter adapter);

	@Override
	public void onCourseList(List courseList) {
		try {
			// A null or empty reply shows the empty state instead of a list.
			if (courseList != null && courseList.size() != 0) {
				DebugLog.log("getCoursetaskListResponse", "size = " + courseList.size());

				dismissProgress();

				results = courseList;

				// Every item is cast to CourseInfo. An exception here is caught below and only
				// printed, so showResults is not reached.
				adapter = new CourseTaskResultAdapter(this, results.size());

				for (int i = 0; i < results.size(); i++) {

					adapter.addItem(((CourseInfo) results.get(i)).getCourseName(),
							((CourseInfo) results.get(i)).getCredit());

				}

				showResults(adapter);
			}
			else {
				showEmpty();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getItemName(int index) {
		return (results != null ? ((CourseInfo) results.get(index)).getCourseName() : "");
	}

	@Override
	public void onCourseListError(String error) {
		showError();
	}

	public String getItemCode(int index) {
		return (results != null ? ((CourseInfo) results.get(index)).getId() : "");
	}

	public void selectItem(int index) {
		// Negative indexes are ignored, and so are calls made before the first reply.
		if (adapter != null && index >= 0) {

			adapter.setSelectedPosition(index);
			adapter.notifyDataSetChanged();
		}
	}

	public abstract void showProgress();

	public abstract void dismissProgress();

	public abstract void showError();

	public abstract void showEmpty();

	public void readIntentExtras() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {

			this.instituteName = extras.getString("instituteName");
			// Each of the six extras becomes an empty string when it is missing or equals the
			// placeholder "请选择".
			if (instituteName == null || instituteName.equals("请选择")) {
				instituteName = "";
			}
			this.majorDirection = extras.getString("zyfxmc");
			if (majorDirection == null || majorDirection.equals("请选择")) {
				majorDirection = "";
			}
			this.majorName = extras.getString("majorName");
			if (majorName == null || majorName.equals("请选择")) {
				majorName = "";
			}
			this.majorValue = extras.getString("majorValue");
			if (majorValue == null || majorValue.equals("请选择")) {
				majorValue = "";
			}
			this.grade = extras.getString("grade");
			if (grade == null || grade.equals("请选择")) {
				grade = "";
			}
			this.semester = extras.getString("semester");
			if (semester == null || semester.equals("请选择")) {
				semester = "";
			}
		}
	}

	protected void loadResults() {
		readIntentExtras();

		// The request sends the major code (majorValue), not its display name, and an empty string
		// is passed ahead of it.
		String majorName = this.majorValue;
		String grade = this.grade;
		String semester = this.semester;

		// Any value containing "全部" is sent as an empty string, while the fields themselves keep
		// the text read from the intent.
		if(majorName.indexOf("全部")!=-1){
			majorName = "";
		}
		if(grade.indexOf("全部")!=-1){
			grade = "";
		}
		if(semester.indexOf("全部")!=-1){
			semester ="";
		}
		String majorDirections=this.majorDirection;
		if(majorDirections.indexOf("全部")!=-1){
			majorDirections ="";
		}

		// 显示加载动画
		showProgress();

		new CourseSearchRequest(this,
				"",
				majorName, majorDirections,
				grade, semester,
				AppUtils.getServerUrl(CoursetaskResultFun.this)
						+ "/zfmobile_port/webservice/jw/EducationalPortXMLService");
	}

	public void closeResults() {
		AppConfig.getInstance().setDebugMode(false);
		goBack();
	}

	public String getInstituteName() {

		return instituteName;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		DebugLog.log("onActivityResult()","onActivityResultonActivityResultonActivityResult resultCode =" + resultCode);

		// Only RESULT_OK, set by the detail page's returnResult, carries a position; other codes
		// are ignored.
		switch (resultCode) {
		case RESULT_OK:
			Bundle extras = intent.getExtras();
			String pos = extras.getString("coursetaskDetailPos");
			DebugLog.log("onActivityResult()", "coursetaskDetailPos = " + pos);

			// A missing or empty position leaves the selection as it is.
			if (pos == null || "".equals(pos)) {
				break;
			}

			// The detail page's position is used directly as the adapter row.
			adapter.setSelectedPosition(Integer.parseInt(pos));
			adapter.notifyDataSetChanged();

			break;
		default:
			break;
		}
	}

	public String getMajorName() {
		return majorName;
	}

	public String getMajorDirection() {
		return majorDirection;
	}

	public String getGrade() {
		return grade;
	}

	public String getSemester() {
		return semester;
	}

	public void clearData() {

		// After this, getInstituteName, getMajorName, getGrade and getSemester return null rather
		// than empty strings.
		instituteName = null;
		majorName = null;
		majorValue = null;
		grade = null;
		semester = null;

		if (results != null) {
			results.clear();
			results = null;
		}
	}

}
