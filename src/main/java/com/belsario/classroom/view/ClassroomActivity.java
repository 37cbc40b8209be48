/*
 * Query form for free classrooms: loads class periods, campuses and room types in parallel, then
 * lets the user pick a date and one entry of each before opening the detail screen. loadData
 * clears the name lists, resets three loaded flags and starts three requests. Each success or
 * error callback sets its flag and calls checkDataReady, which reveals the form only after all
 * three have answered and every list has entries. Selections live in package-visible fields that
 * openDetail reads to build the intent.
 */
package com.belsario.classroom.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belsario.classroom.R;
import com.belsario.classroom.controller.ClassroomFun;
import com.belsario.classroom.model.Campus;
import com.belsario.classroom.model.RoomType;
import com.belsario.classroom.model.TermSlot;
import com.belsario.classroom.request.ClassPeriodTimeRequest;
import com.belsario.classroom.request.ClassroomTypeRequest;
import com.belsario.classroom.request.PositionRequest;
import com.belsario.core.view.DatePickerPopup;
import android.app.DatePickerDialog.OnDateSetListener;
import com.belsario.core.view.FuncPopup;
import com.belsario.core.view.FuncPopupListener;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClassroomActivity extends ClassroomFun implements View.OnClickListener{
	private Button backButton = null;
	private Button queryButton = null;
	private PageInnerLoadingView loadingView = null;
	
	private View dateView = null;
	private View timeView = null;
	private View positionView = null;
	private View typeView = null;
	
	private View queryInputView = null;
	
	// data
	TextView dateText = null;
	TextView timeText = null;
	TextView positionText = null;
	TextView typeText = null;
	
	private DatePickerPopup datePickerDialog = null;
		
	int year = 0;
	int month = 0;
	int day = 0;
	
	FuncPopup timePicker = null;
	FuncPopup positionPicker = null;
	FuncPopup typePicker = null;
	/**
	 * Display strings for the pickers, created once in initViews and cleared on every loadData so
	 * a retry does not append duplicates.
	 */
	List periodNames = null;
	List positionNames = null;
	
	/**
	 * Campus objects whose order matches positionNames; they stay null when the request returned
	 * nothing, which checkDataReady then treats as no data.
	 */
	private List positions = null;
	/**
	 * -1 means nothing chosen yet; openDetail then leaves posID out of the intent.
	 */
	int selectedPosition = -1;
	List typeNames = null;
	private List types = null;
	int selectedType = -1;
	
	// async mission
	private boolean periodsLoaded = false;
	private boolean positionsLoaded = false;
	private boolean typesLoaded = false;
	
	OnDateSetListener dateListener = new ClassroomDateListener(this);
	
	private FuncPopupListener periodCallback = new ClassroomOptionPickListener(this);

	private FuncPopupListener positionCallback =  new ClassroomSecondOptionPickListener(this);

	private FuncPopupListener typeCallback = new ClassroomThirdOptionPickListener(this);
	
	/**
	 * month is Calendar's zero-based month, as stored by loadCurrentDate; the time is pinned to
	 * 23:59:59 of that day before formatting.
	 */
	String formatDate(int year, int month, int day){
		long longTime = CommonUtils.toMillis(year, month, day, 23, 59, 59);
		return CommonUtils.formatTime(longTime, "yyyy-MM-dd E");
	}
	
	/**
	 * Guarded on loadingView because onDestroy nulls it, so a request answering after the screen
	 * is gone changes nothing.
	 */
	private void showLoading(String message, boolean busy){
		if(loadingView != null){
			queryInputView.setVisibility(View.GONE);
			queryButton.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			loadingView.setLoading(message, false, busy);
		}
	}

	/**
	 * The popup and its range are built only on the first call, so the minimum stays at the first
	 * date passed in; later calls only move the selection.
	 */
	private void showDatePicker(int year, int month, int day){
		if(datePickerDialog == null){
			datePickerDialog = new DatePickerPopup(this, dateListener, year, month, day);
			datePickerDialog.setIcon(R.drawable.time_icon);
			datePickerDialog.setMode(0);
			
			// selectable range: from the given day up to a fixed upper bound
			long minDateTime = datePickerDialog.getMillis(year, month, day);
			long maxDateTime = 4133951999067L;
			datePickerDialog.setRange(minDateTime, maxDateTime);
		}
		datePickerDialog.setDate(year, month, day);
	}

	private void showDatePickerAndShow(int year, int month, int day){
		showDatePicker(year, month, day);
		datePickerDialog.show();
	}
	
	private void loadCurrentDate(){
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DATE);
	}
	
	private void setupFilters(){
		TextView anchor = new TextView(this);
		timePicker = new FuncPopup(anchor, this, periodCallback);
		timePicker.setItems(periodNames);
		timePicker.setTitle(getString(R.string.str_tv_classroom_time_selection));
		// Invokes each listener with index 0, as if the first entry had been picked, so every
		// filter starts with a value. setupFilters runs on each successful load and replaces the
		// previous popups.
		periodCallback.onItemSelected(0);
		
		TextView anchor2 = new TextView(this);
		positionPicker = new FuncPopup(anchor2, this, positionCallback);
		positionPicker.setItems(positionNames);
		positionPicker.setTitle(getString(R.string.str_tv_classroom_positon_selection));
		positionCallback.onItemSelected(0);
		
		TextView anchor3 = new TextView(this);
		typePicker = new FuncPopup(anchor3, this, typeCallback);
		typePicker.setItems(typeNames);
		typePicker.setTitle(getString(R.string.str_tv_classroom_type_selection));
		typeCallback.onItemSelected(0);
	}
	
	/**
	 * Builds the detail intent from the chosen date, the period text and the optional campus and
	 * type codes.
	 */
	private void openDetail(){
		Intent intent = new Intent();
		Calendar calendar = Calendar.getInstance();
		// Only the date fields are set; the rest of the current time stays, and just DAY_OF_WEEK
		// is read back.
		calendar.set(year, month, day);
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		// Monday = 1 ... Sunday = 7
		weekDay = (weekDay == Calendar.SUNDAY) ? 7 : weekDay-1;
		intent.putExtra ("sd", timeText.getText());
		if(selectedPosition >= 0){
			Campus item = (Campus)positions.get(selectedPosition);
			intent.putExtra("posID", item.code);
		}
		
		if(selectedType >= 0){
			RoomType item = (RoomType)types.get(selectedType);
			intent.putExtra("typeID", item.code);
		}
		
		intent.putExtra("year", CommonUtils.intToString(year));
		// Converts back to a one-based month: March is stored as 2 and sent as "3".
		intent.putExtra("month", CommonUtils.intToString(month+1));
		intent.putExtra("day", CommonUtils.intToString(day));
		intent.putExtra("xqj", CommonUtils.intToString(weekDay));
		intent.setClass(this, DetailActivity.class);
		startActivity(intent);
	}
	
	private void hideLoadingView(){
		if(loadingView != null){
			queryInputView.setVisibility(View.VISIBLE);
			queryButton.setVisibility(View.VISIBLE);
			loadingView.stopLoading();
			loadingView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Called after each callback, so the order in which the three requests finish does not matter.
	 * If any list is empty, for example because the type request failed, the no-data message is
	 * shown with busy false. Tapping the loading view then retries.
	 */
	private void checkDataReady(){
		if(periodsLoaded == true && positionsLoaded == true && typesLoaded == true){
			if(periodNames.isEmpty() || positionNames.isEmpty() || typeNames.isEmpty()){
				showLoading(getString(R.string.str_tv_common_no_data_text), false);
			}else{
				hideLoadingView();
				setupFilters();
			}
		}
	}

    @Override
    public void onPositionError(int code, String e) {
    	positionsLoaded = true;
    	checkDataReady();
    }
    
	@Override
	public void onPeriodTimes(List periodTimes) {
    	periodsLoaded = true;
    	if(periodTimes != null && periodTimes.size() > 0){
			for(int i=0; i<periodTimes.size(); i++){
				TermSlot item = (TermSlot)periodTimes.get(i);
				periodNames.add(item.period);
			}
    	}
    	checkDataReady();
	}

	@Override
	public void onTypeError(int code, String e) {
    	typesLoaded = true;
    	checkDataReady();
	}

	@Override
	public void onPositions(List positions) {
    	positionsLoaded = true;
    	if(positions != null && positions.size() > 0){
			// The list is kept only when it has entries, so index i here matches index i in
			// positionNames.
			this.positions = positions;
			for(int i=0; i<positions.size(); i++){
				Campus item = (Campus)positions.get(i);
				positionNames.add(item.name);
			}
    	}
    	checkDataReady();
	}

	@Override
	public void onTypes(List types) {
    	typesLoaded = true;
    	if(types != null && types.size() > 0){
			this.types = types;
			for(int i=0; i<types.size(); i++){
				RoomType item = (RoomType)types.get(i);
				typeNames.add(item.name);
			}
    	}
    	checkDataReady();
	}
    
	/**
	 * Must run before loadData, because loadData clears the name lists created at the end of this
	 * method.
	 */
	public void initViews() {
		backButton = (Button)findViewById(R.id.b_back);
		backButton.setOnClickListener(this);
		
		queryButton = (Button)findViewById(R.id.btn_classroom_query);
		queryButton.setOnClickListener(this);
		
		loadingView = (PageInnerLoadingView)findViewById(R.id.classroom_info_loading);
		loadingView.setOnClickListener(this);
		
		dateView = findViewById(R.id.classroom_query_date);
		dateView.setOnClickListener(this);
		
		timeView = findViewById(R.id.classroom_query_time);
		timeView.setOnClickListener(this);
		
		positionView = findViewById(R.id.classroom_position);
		positionView.setOnClickListener(this);
		
		typeView = findViewById(R.id.classroom_type);
		typeView.setOnClickListener(this);
		
		queryInputView = findViewById(R.id.classroom_info_query_input);
		
		dateText = (TextView)findViewById(R.id.classroom_query_tv_date);
		timeText = (TextView)findViewById(R.id.classroom_query_tv_time);
		positionText = (TextView)findViewById(R.id.classroom_query_tv_position);
		typeText = (TextView)findViewById(R.id.classroom_query_tv_type);
		
		loadCurrentDate();
		dateText.setText(formatDate(year, month, day));
		
		periodNames = new ArrayList();
		positionNames = new ArrayList();
		typeNames = new ArrayList();
	}

	
	/**
	 * Shows the busy loading view, resets state, then starts all three requests with this activity
	 * as both context and callback.
	 */
	public void loadData() {
		showLoading("", true);
		
		periodNames.clear();
		positionNames.clear();
		typeNames.clear();
		
		// async mission
		periodsLoaded = false;
		positionsLoaded = false;
		typesLoaded = false;
		
		ClassPeriodTimeRequest.getInstance(this, this);
		PositionRequest.getInstance(this, this);
		// The type request sends only if it has no request of its own already pending, so a quick
		// retry reuses the one in flight.
		ClassroomTypeRequest.getInstance(this, this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.b_back){
			goBack();
		}else if(v.getId() == R.id.btn_classroom_query){
			openDetail();
		}else if(v.getId() == R.id.classroom_query_date){
			showDatePickerAndShow(year, month, day);
		}else if(v.getId() == R.id.classroom_query_time){
			// Each popup is shown with a new unattached TextView as its anchor.
			TextView anchor = new TextView(this);
			timePicker.show(anchor);
		}else if(v.getId() == R.id.classroom_position){
			TextView anchor = new TextView(this);
			positionPicker.show(anchor);
		}else if(v.getId() == R.id.classroom_type){
			TextView anchor = new TextView(this);
			typePicker.show(anchor);
		}else if(v.getId() == loadingView.getId()){
			// Retries only when isLoading is false, for example after the no-data message was
			// shown with busy false.
			if(loadingView.isLoading() == false){
				loadData();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classroom_query_page);
		
		initViews();
		loadData();
	}

	@Override
	protected void onDestroy() {
		// Nulling loadingView makes showLoading and hideLoadingView skip work for callbacks that
		// arrive after this point.
		super.onDestroy();
		backButton = null;
		queryButton = null;
		loadingView.stopLoading();
		loadingView = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// goBack runs, and the key is still passed on to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}
}
