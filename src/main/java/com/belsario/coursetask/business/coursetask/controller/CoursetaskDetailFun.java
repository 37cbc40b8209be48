/*
 * Base logic for a course detail screen that pages through a list of course ids handed over by the
 * result list. readIntentExtras fills ids, names and position from the intent. loadDetail requests
 * the CourseInfo for the id at the current position, and onResult stores it and calls refreshView
 * so subclasses can read the getters. goPrevious and goNext move the position and reload,
 * returnResult sends the position back to the caller, and accept closes this page together with a
 * result page beneath it.
 */
package com.belsario.coursetask.business.coursetask.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.AppConfig;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.StackFilter;
import com.belsario.coursetask.business.coursetask.model.CourseInfo;
import com.belsario.coursetask.business.coursetask.service.CourseInfoCallback;
import com.belsario.coursetask.business.coursetask.service.impl.CourseInfoRequest;
import com.belsario.coursetask.business.coursetask.view.CoursetaskResultPage;
import com.belsario.coursetask.business.coursetask.view.CoursetaskSearchPage;

import java.util.Stack;
import java.util.Vector;

/**
 * 课程任务详情页的基础逻辑
 */
public abstract class CoursetaskDetailFun extends AppBaseActivity implements
		StackFilter, CourseInfoCallback {

	private int lastIndex = -1;

	/**
	 * Course ids from the intent's idList. It stays null until readIntentExtras runs, and
	 * loadDetail uses that null to detect the first load.
	 */
	private Vector ids = null;

	private Vector names = null;

	private String placeholder = "";

	private CourseInfo detail = null;

	/**
	 * Index into ids of the course shown; -1 until it is read from the intent's idPos extra.
	 */
	private int position = -1;

	public CoursetaskDetailFun() {
		super();

		// 添加到Activity栈
		addActivity(this);
	}

	public String getCourseType() {
		return (detail != null ? detail.getWeeklyHours() : "");
	}

	public String getScore() {
		return (detail != null ? detail.getAssessmentMethod() : "");
	}

	public String getRemark() {
		return (detail != null ? detail.getCourseType() : "");
	}

	/**
	 * 清空数据
	 */
	public void clearData() {

		// Expects readIntentExtras to have filled ids and names first.
		ids.clear();
		names.clear();

		detail = null;
	}


	/**
	 * On the first call the argument is replaced by the intent's idPos, so loadDetail(0) with
	 * idPos 3 loads the fourth id. Later calls use the argument as given.
	 */
	protected void loadDetail(int position) {
		if (ids == null) {
			readIntentExtras();
			refreshNavigation();
			position = this.position;
		}

		showProgress();


		DebugLog.log("getCoursetaskDetail", "id = " + (String) ids.get(position));

		// The reply arrives through onResult, which dismisses the progress, or through
		// onCourseInfoError, which calls showLoadError.
		new CourseInfoRequest(this,
				(String) ids.get(position),
				AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/jw/EducationalPortXMLService");
	}


	@Override
	public void onResult(CourseInfo detail) {
		dismissProgress();
		this.detail = detail;
		
		refreshView();
	}

	// 关闭栈顶页面；若其下是搜索结果页，也一并关闭
	@Override
	public boolean accept(Stack stack) {
		// On an empty stack nothing is closed and false is returned. Otherwise the top page is
		// finished and popped. If the page below is a CoursetaskResultPage it is finished too and
		// true is returned, so a stack of search, result, detail ends as search alone.
		if (stack.size() - 1 >= 0) {

		}
		else {
			return false;
		}

		((Activity) stack.get(stack.size() - 1)).finish();
		stack.remove(stack.size() - 1);

		if (stack.size() - 1 >= 0) {
			if (stack.get(stack.size() - 1) instanceof CoursetaskResultPage) {
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}

		((Activity) stack.get(stack.size() - 1)).finish();
		stack.remove(stack.size() - 1);

		return true;
	}


	public String getName(int position) {
		return (String) names.get(position);
	}

	@Override
	public void onCourseInfoError(String error) {
		showLoadError();
	}

	public abstract void showProgress();

	public abstract void dismissProgress();

	public abstract void refreshView();

	public abstract void showLoadError();

	public abstract void refreshNavigation();

	public void readIntentExtras() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {

			// Bundle.getInt gives 0 when idPos is missing.
			position = extras.getInt("idPos");

			String[] idList = extras.getStringArray("idList");
			String[] nameList = extras.getStringArray("nameList");

			ids = new Vector();
			names = new Vector();
			// nameList is read at every index of idList, so the two arrays must have the same
			// length.
			for (int n = 0; n < idList.length; n++) {
				ids.add(idList[n]);
				names.add(nameList[n]);
			}

		}
	}

	public void returnResult() {
		Intent intent = new Intent();
		// The position goes out as text such as "2"; the result list parses it back with
		// Integer.parseInt to select that row.
		intent.putExtra("coursetaskDetailPos", ("" + position) != null ? ("" + position)
				: "");
		setResult(RESULT_OK, intent);
		goBack();
	}

	
	public void goPrevious() {
		DebugLog.log("upwardCoursetaskDetail", "coursetaskDetailPos = " + position);

		// At the first entry the position stays put, but refreshNavigation still runs so the
		// navigation reflects the bounds.
		if (position > 0) {
			position--;
			loadDetail(position);
		}

		refreshNavigation();
	}

	public void goNext() {
		DebugLog.log("nextCoursetaskDetail", "coursetaskDetailPos = "+ position);

		if (position < ids.size() - 1) {
			position++;
			loadDetail(position);
		}

		refreshNavigation();
	}

	public String getPageIndicator() {
		// One-based for display: position 2 with 5 ids gives "3/5".
		return "" + (position + 1) + "/" + (ids.size());
	}

	public boolean isFirst() {
		return (position <= 0 ? true : false);
	}

	public boolean isLast() {
		return (position >= ids.size() - 1 ? true : false);
	}

	public void backToSearch() {
		AppConfig.getInstance().setDebugMode(false);
		
		// The search page is only started when the session check fails; the debug flag is cleared
		// either way.
		if (!isSessionValid(this)) {
			startActivityAnimRight(CoursetaskSearchPage.class, null, true);
		}
	}

	public int getPosition() {
		return position;
	}

	public String getTeacherName() {
		return (detail != null ? detail.getCourseCode() : "");
	}

	public String getCourseTime() {
		return (detail != null ? detail.getExamType() : "");
	}

	public String getClassroom() {
		return (detail != null ? detail.getPeriods() : "");
	}

	public String getCredit() {
		return (detail != null ? detail.getCredit() : "");
	}

	public String getInstituteName() {
		return (detail != null ? detail.getCollege() : "");
	}

	public String getCourseId() {
		return (detail != null ? detail.getId() : "");
	}

}
