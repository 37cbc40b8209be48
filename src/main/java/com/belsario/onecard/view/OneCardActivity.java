/*
 * Screen that shows the card balance and a list of consumption records for a chosen date range.
 * initViews wires a list header holding the balance, date fields, query button and loading view,
 * fills in a default week-long range and calls requestCardInfo. The date fields open one shared
 * picker, and selectingBegin records which field is being edited. The query button checks the
 * range before calling queryRecords, and results come back through the overridden display methods.
 */
package com.belsario.onecard.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.core.util.CommonHelper;
import com.belsario.core.util.DebugLog;
import com.belsario.core.view.DatePickerPopup;
import android.app.DatePickerDialog.OnDateSetListener;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.onecard.R;
import com.belsario.onecard.adapter.OneCardAdapter;
import com.belsario.onecard.controller.OneCardFun;
import com.belsario.util.CommonUtils;

import java.util.Calendar;

public class OneCardActivity extends OneCardFun implements View.OnClickListener {

	private Button backButton = null;
	private PageInnerLoadingView loadingView = null;
	private ListView listView = null;
	private OneCardAdapter adapter = null;
	private Button queryButton = null;
	TextView beginDateView = null;
	TextView endDateView = null;
	private TextView balanceView = null;
	private DatePickerPopup datePickerDialog = null;
	
	/**
	 * These hold the range in Calendar form, with zero-based months as read from Calendar.MONTH.
	 * They are package-private, like selectingBegin and the date views, so classes in the same
	 * package can read and update them.
	 */
	int beginYear = 0, endYear = 0, beginMonth = 0, 
		endMonth = 0, beginDay = 0, endDay = 0;
	boolean selectingBegin = false;
	
	OnDateSetListener dateListener = new DateChangeListener(this);
	
	
	/**
	 * The pattern asks for year-month-day plus the weekday. This is the same text that the query
	 * button later reads back for its range check.
	 */
	String formatDate(int year, int month, int day) {
		// Calculate the end time on that day.
		return CommonUtils.formatTime(CommonUtils.toMillis(year, month, day, 23, 59, 59), "yyyy-MM-dd E");
	}
	
	/**
	 * Create the date picker dialog on first use and set its date.
	 * @param year
	 * @param month
	 * @param day
	 */
	private void showDatePicker(int year, int month, int day) {
		// The picker is built once and reused for both fields; later calls only move it to the
		// given date.
		if (null == datePickerDialog) {
			datePickerDialog = new DatePickerPopup(this, dateListener, year, month, day);
			datePickerDialog.setIcon(R.drawable.time_icon);
			datePickerDialog.setMode(0);
			datePickerDialog.setDate(year, month, day);
		}
		datePickerDialog.setDate(year, month, day);
	}
	
	private void openDatePicker(int year, int month, int day) {
		showDatePicker(year, month, day);
		datePickerDialog.show();
	}

	private void initDates() {
		Calendar c = Calendar.getInstance();
		endYear = c.get(Calendar.YEAR);
		endMonth = c.get(Calendar.MONTH);
		endDay = c.get(Calendar.DAY_OF_MONTH);
		
		// Begin is seven days before today, and Calendar carries the month and year, so day 3 of a
		// month gives a begin date in the previous month.
		c.setTime(CommonUtils.minusDays(c.getTime(), 7));
		
		beginYear = c.get(Calendar.YEAR);
		beginMonth = c.get(Calendar.MONTH);
		beginDay = c.get(Calendar.DAY_OF_MONTH);
		
		beginDateView.setText(formatDate(beginYear, beginMonth, beginDay));
		endDateView.setText(formatDate(endYear, endMonth, endDay));
	}

	/**
	 * 显示消费信息集合
	 * @param adapter
	 */
	@Override
	public void onResult(OneCardAdapter adapter) {
		// Replaces the adapter set in initViews with the one passed in; the header stays because
		// it belongs to the ListView.
		if (listView != null) {
			listView.setDividerHeight(0);
			listView.setCacheColorHint(0);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Show the loading view after the request sent out.
	 * 
	 * @param hint Prompt string show on the screen.
	 * @param cancelable
	 */
	@Override
	public void showLoading(String hint, boolean cancelable) {
		if (null != loadingView) {
			loadingView.setVisibility(View.VISIBLE);
			loadingView.setLoading(hint, true, cancelable);
		}
	}

	@Override
	public void showBalanceText(String text) {
		// There is no null check here, so this depends on initViews having found balanceView
		// first.
		balanceView.setText(text);
	}
	
	/**
	 * 隐藏加载视图
	 */
	@Override
	public void hideLoadingView() {
		if (loadingView != null) {
			loadingView.stopLoading();
			loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void showError() {
		// Errors and empty results reuse the loading view as a message panel, passed as not
		// cancelable.
		showLoading(getResources().getString(R.string.str_tv_get_data_err_text), false);
	}

	@Override
	public void showEmpty() {
		showLoading(getResources().getString(R.string.str_tv_no_data_text), false);
	}

	public void initViews() {
		backButton = (Button) findViewById(R.id.b_back);
		listView = (ListView) findViewById(R.id.lv_onecard_info);
		
		// The header is inflated without a parent and added before setAdapter. Every header widget
		// below is looked up in the header rather than in the page.
		View headerView = LayoutInflater.from(this).inflate(R.layout.onecard_list_header, null);
		listView.addHeaderView(headerView);
		adapter = new OneCardAdapter(this);
		listView.setAdapter(adapter);
		
		balanceView = (TextView) headerView.findViewById(R.id.tv_my_portal_my_one_card_balance);
		loadingView = (PageInnerLoadingView) headerView.findViewById(R.id.onecard_info_loading);
		loadingView.setVisibility(View.GONE);
		queryButton = (Button) headerView.findViewById(R.id.btn_onecard_query);
		
		beginDateView = (TextView) headerView.findViewById(R.id.btn_onecard_query_begin_date);
		endDateView = (TextView) headerView.findViewById(R.id.btn_onecard_query_end_date);
		
		queryButton.setOnClickListener(this);
		beginDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		loadingView.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// set the dates and remember them
		initDates();
		
		requestCardInfo();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b_back) {
			goBack();
		} else if (v.getId() == R.id.btn_onecard_query) {
			// Two checks must both pass: the begin text against the end text moved back 30 days,
			// and the end text against the begin text. Otherwise a toast is shown and no query is
			// sent.
			boolean valid = isDateValid(beginDateView.getText().toString(), addDays(endDateView.getText().toString(), -30))
					&& isDateValid(endDateView.getText().toString(), beginDateView.getText().toString());
			if (!valid) {
				CommonHelper h = new CommonHelper(this);
				h.showToast(this, "请选择有效的日期！");
				return;
			}
			DebugLog.log("", "btn_onecard_query");
			String beginTime = beginDateView.getText().toString();
			String endTime = endDateView.getText().toString();
			showLoading("", true);
			queryRecords(beginTime, endTime);
		} else if (v.getId() == R.id.btn_onecard_query_begin_date) {
			selectingBegin = true;
			openDatePicker(beginYear, beginMonth, beginDay);
		} else if (v.getId() == R.id.btn_onecard_query_end_date) {
			selectingBegin = false;
			openDatePicker(endYear, endMonth, endDay);
		} else if (v.getId() == R.id.onecard_info_loading) {
			// Taps on the loading view while it is loading are swallowed; otherwise the tap does
			// nothing.
			if (loadingView.isLoading()) {
				return;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onecard_page);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		backButton = null;
		loadingView.stopLoading();
		loadingView = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// goBack runs, and the event is still passed to super, which handles the back key as
			// well.
			this.goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

}
