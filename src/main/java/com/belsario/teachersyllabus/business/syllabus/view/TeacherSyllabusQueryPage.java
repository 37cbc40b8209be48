package com.belsario.teachersyllabus.business.syllabus.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.teachersyllabus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user type a name, search for teachers through TeacherListRequest and open a chosen
 * teacher's syllabus. A search hides the result list behind the loading view, and
 * TeacherQueryCallback receives the outcome. showLoading and showResults switch between the
 * loading view and the list. Tapping a result row starts SyllabusListPage with that row's teacher
 * code, the role "JS" and the teacher name, taken from the teachers list by row position.
 */
public class TeacherSyllabusQueryPage extends AppBaseActivity implements
		OnClickListener, OnItemClickListener {
	private Button backButton = null;
	private TextView titleText = null;
	private EditText nameInput = null;
	private Button queryButton = null;
	private ListView resultList = null;
	TeacherListAdapter resultAdapter = null;
	private PageInnerLoadingView loadingView = null;
	List teachers = null;

	/**
	 * Hides the list and shows the loading view with msg. The method is final and package-visible,
	 * so other classes in this package can call it.
	 */
	final void showLoading(String msg, boolean isLoading) {
		if ((this.loadingView != null) && (this.resultList != null)) {
			this.resultList.setVisibility(View.INVISIBLE);
			this.loadingView.setVisibility(View.VISIBLE);
			this.loadingView.setLoading(msg, false, isLoading);
		}
	}

	private void initViews() {
		this.teachers = new ArrayList();
		this.teachers.clear();

		this.titleText = (TextView) findViewById(R.id.tv_teacher_syllabus_query_title);

		this.backButton = (Button) findViewById(R.id.bt_teacher_syllabus_query_back);
		this.backButton.setOnClickListener(this);

		this.nameInput = (EditText) findViewById(R.id.et_teacher_name_input);

		this.queryButton = (Button) findViewById(R.id.bt_teacher_syllabus_query);
		this.queryButton.setOnClickListener(this);

		this.resultList = (ListView) findViewById(R.id.lv_teacher_syllabus_query_result_list);
		this.resultList.setOnItemClickListener(this);
		this.resultAdapter = new TeacherListAdapter(this, this);
		this.resultList.setAdapter(this.resultAdapter);

		this.loadingView = ((PageInnerLoadingView) findViewById(R.id.teacher_syllabus_loading));
		this.loadingView.setOnClickListener(this);
	}

	private void searchTeachers() {
		// A search starts only when none is running, so repeated taps send one request at a time.
		if (!this.loadingView.isLoading()) {
			showLoading("", true);
			TeacherQueryCallback callback = new TeacherQueryCallback(this);
			// The request starts itself in its constructor, so no reference to it is kept.
			new TeacherListRequest(this, this, callback, this.nameInput
					.getText().toString());
		}
	}

	final void showResults() {
		if ((this.loadingView != null) && (this.resultList != null)) {
			this.resultList.setVisibility(View.VISIBLE);
			// Reverses showLoading: the list becomes visible and the loading view is stopped and
			// removed.
			this.loadingView.stopLoading();
			this.loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.bt_teacher_syllabus_query_back) {
			goBack();
		} else if (view.getId() == R.id.bt_teacher_syllabus_query) {
			searchTeachers();
			// The soft keyboard is hidden after the search starts.
			this.inputMethodManager.hideSoftInputFromWindow(
					this.nameInput.getWindowToken(), 0);
		} else if (view.getId() == R.id.teacher_syllabus_loading) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_teacher_syllabus_query);

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		this.backButton = null;
		this.titleText = null;
		this.nameInput = null;
		this.queryButton = null;
		this.resultList = null;
		this.resultAdapter = null;
		this.loadingView = null;
		this.teachers = null;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// position indexes teachers, so that list must hold the teachers in the same order as the
		// adapter rows.
		TeacherInfo selectedTeacher = (TeacherInfo) this.teachers
				.get(position);
		Intent syllabusIntent = new Intent(this, SyllabusListPage.class);
		/* 传递联系人id、name及role days */
		syllabusIntent.putExtra("strUserID", selectedTeacher.code);
		// These extra keys match the ones SyllabusListPage.readIntentExtras reads.
		syllabusIntent.putExtra("strUserRole", "JS");
		syllabusIntent.putExtra("strUserName", selectedTeacher.name);
		startActivity(syllabusIntent);
	}
}
