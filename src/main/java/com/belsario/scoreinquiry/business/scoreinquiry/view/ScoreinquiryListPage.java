/*
 * Builds a grouped list of course score entries and offers a search box that filters courses by
 * the typed text, with auto-complete suggestions. The overridden callbacks build the list inside
 * listLayout: addHeaderItem and addTermHeaderItem add a header and start a new group, and
 * setItemDivider and setItemLast append rows to the newest group. groupContainer is the state
 * these calls share, so a header must come before its rows. A search shows the loading panel,
 * removes all groups and passes the text to filterCourses. Once its icon is hidden, the loading
 * panel retries through reloadTerms.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.scoreinquiry.R;
import com.belsario.scoreinquiry.business.scoreinquiry.controller.ScoreinquiryListFun;

/**
 * 
 * @description 课程成绩列表界面
 *
 */
public class ScoreinquiryListPage extends ScoreinquiryListFun implements TextWatcher, OnClickListener {
	private ImageButton backButton = null;
	/**
	 * Holds header and group views in turns, and each header is followed by its group.
	 */
	LinearLayout listLayout=null;
	private LinearLayout contentLayout=null;
	
	private ImageButton searchButton = null;
	AutoCompleteTextView searchInput=null;
	private ImageButton clearSearchButton=null;
	
	private LinearLayout loadingLayout=null;
	private ImageView loadingIcon=null;
	private AnimationDrawable loadingAnimation=null;
	private TextView loadingText=null;
	
	/**
	 * The group that new rows are added to. It stays null until the first header is added, so
	 * setItemDivider does nothing before then and setItemLast needs a header first.
	 */
	private LinearLayout groupContainer=null;
	private Handler handler=null;
	private int selectedPosition=-1;

	private void initViews(){
		//返回按钮与标题
		backButton = (ImageButton) findViewById(R.id.btn_common_back);
		backButton.setOnClickListener(this);
		TextView titleText = (TextView) findViewById(R.id.tv_common_back_title);
		titleText.setText(this.getString(R.string.str_tv_scoreinquiry_title));
		
		listLayout=(LinearLayout)findViewById(R.id.ll_scoreinquiry_list);
  
		searchButton=(ImageButton)findViewById(R.id.ib_search_contact);
		searchButton.setId(R.id.ib_search_contact);
		searchButton.setOnClickListener(this);
		
		searchInput=(AutoCompleteTextView)findViewById(R.id.zctv_addcontact_search);
		searchInput.setHint(getResources().getString(R.string.str_tv_scoreinquiry_search_hint));
		searchInput.addTextChangedListener(this);

		clearSearchButton=(ImageButton)findViewById(R.id.ib_search_delete);
		clearSearchButton.setOnClickListener(this);
		
		contentLayout=(LinearLayout)findViewById(R.id.ll_scoreinquiry);
		
		loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setId(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingIcon = (ImageView) loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// Measured with an unspecified spec so that the text height can match the icon before
		// layout.
		loadingIcon.measure(0, 0);
	    int height = loadingIcon.getMeasuredHeight();
		loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(height);
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();

		// Starts the first data load once every view is bound.
		reloadTerms();
	}
	
	/**
	 * Shows the loading panel, clears the old groups, then filters. An empty box passes "" to
	 * filterCourses.
	 */
	private void searchCourses(){
		String inputCourse=searchInput.getText().toString();
		if(inputCourse==null){
			inputCourse="";
		}
		
		showListLoading();
		clearResults();
		this.filterCourses(inputCourse);

	}
	
	/**
	 * Does nothing when no view has focus or the inherited input method manager is missing.
	 */
	private void hideKeyboard(){
		View v = this.getCurrentFocus();
		IBinder binderToken = null;
		if(v!=null){
			binderToken = v.getWindowToken();
		}
		if(inputMethodManager != null && binderToken != null){
			inputMethodManager.hideSoftInputFromWindow(binderToken, 2);
		}
	}
	
	//添加课程项，并设置其分割线
	@Override
	public void setItemDivider(int pos,boolean isVisable) {
		if(groupContainer!=null){
			// Each row shows the course name, a label and a credit-hour label taken from the base
			// by position.
			LinearLayout itemLayout=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.item_scoreinquiry_list, null);
			((TextView)itemLayout.findViewById(R.id.tv_courseName)).setText(getCourseName(pos));
			((TextView)itemLayout.findViewById(R.id.tv_scoreinquiry)).setText(getNameLabel(pos));
			((TextView)itemLayout.findViewById(R.id.tv_creditHour)).setText(getCreditHourLabel(pos));
			
			// INVISIBLE hides the divider but keeps its space, so every row has the same height.
			if(isVisable==false){
				itemLayout.findViewById(R.id.iv_line_icon).setVisibility(View.INVISIBLE);
			}
			
			// An empty id is replaced by the position plus "*" (position 3 gives "3*"). This is
			// stored back through setCourseId, so the row tag and the stored id stay the same.
			String tag = getCourseId(pos);
			if("".equals(tag))
			{
				itemLayout.setTag(pos+"*");
				this.setCourseId(pos, pos+"*");
			} else {
				itemLayout.setTag(tag);
			}
			// The listener gets the row itself, so it can read the tag set above.
			itemLayout.setOnClickListener(new ListItemClickListener(this,itemLayout));
			groupContainer.addView(itemLayout);
		}
	}

	@Override
	public void addHeaderItem(String headerName){
		// Before a new header is added, the divider of the last row in the previous group is
		// hidden. The last child of listLayout is a group, because each header method ends by
		// adding one.
		int childCount = listLayout.getChildCount();
		if(childCount>0){
			LinearLayout llLayout = (LinearLayout) listLayout.getChildAt(childCount - 1);
			int llCount = llLayout.getChildCount();
			if(llCount > 0){
				View currentLayout = llLayout.getChildAt(llCount -1);
				View iv=currentLayout.findViewById(R.id.iv_line_icon);
				iv.setVisibility(View.INVISIBLE);
			}
		}
		
		// The header is a centered label with margins 10, 10, 10, 5; its text has a top margin of
		// 5.
		LinearLayout headerLayout=new LinearLayout(this);
		headerLayout.setBackgroundResource(R.drawable.tab_res_02);
		headerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
				,LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(10, 10, 10, 5);
		
		LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
				,LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.setMargins(0, 5, 0, 0);
		
		TextView tv=new TextView(this);
		tv.setLayoutParams(params1);
		tv.setTextColor(this.getResources().getColor(R.color.color_white));
		tv.setTextSize(16);
		tv.setText(headerName);
		
		headerLayout.setLayoutParams(params);
		headerLayout.addView(tv);
		
		listLayout.addView(headerLayout);
		
		// Replacing groupContainer sends all later rows into this new group.
		groupContainer=new LinearLayout(this);
		groupContainer.setBackgroundResource(R.drawable.more_tab);
		
		params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
				,LinearLayout.LayoutParams.WRAP_CONTENT);
		// The group fills the width with side margins of 10 and a bottom margin of 10.
		params.setMargins(10, 0, 10, 10);
		
		groupContainer.setOrientation(LinearLayout.VERTICAL);
		
		groupContainer.setLayoutParams(params);
		listLayout.addView(groupContainer);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.page_scoreinquiry_list);

		this.initViews();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// The back key first calls reload, then falls through to the default key handling.
			reload();
		}
		return super.onKeyDown(keyCode, event);
	}
		
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Clearing the box, whether by typing or by the clear button, hides the keyboard and runs
		// the search again with "". Any other text only shows the clear button.
		if(searchInput!=null){
			String inputCourse=searchInput.getText().toString();
			//搜索框内容为空时重新搜索并隐藏清除按钮
			if(inputCourse==null||"".equals(inputCourse)){
				hideKeyboard();
				this.searchCourses();
				clearSearchButton.setVisibility(View.GONE);
			}else{
				clearSearchButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Removes the rows of the current group and then every header and group. groupContainer keeps
	 * pointing at the detached group until the next header replaces it.
	 */
	public void clearResults(){
		if(groupContainer!=null){
			groupContainer.removeAllViews();;
		}
		if(listLayout!=null){
			listLayout.removeAllViews();
		}
	}


	@Override
	public void showListLoading() {
		// Hides the content and shows the panel with its icon and loading text; the spinner is
		// started in onWindowFocusChanged.
		if(loadingLayout!=null){
			contentLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(this.getResources().getString(R.string.str_tv_loading_text));
		}
	}

	@Override
	public void hideListLoading() {
		contentLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		loadingAnimation.stop();
	}

	@Override
	public void showTermList() {
		// A Handler built without arguments uses the current thread's Looper, so
		// ListRefreshRunnable runs on that thread after the current message ends.
		handler=new Handler();
		handler.post(new ListRefreshRunnable(this));
	}

	@Override
	public void showCourseList() {
		String[] coursesArray=new String[]{};
		// Given an empty array, toArray returns a new String array sized to the collection, which
		// feeds the suggestion dropdown.
		coursesArray=(String[])getCourseNames().toArray(coursesArray);
		
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(ScoreinquiryListPage.this
				,android.R.layout.simple_dropdown_item_1line, coursesArray);
		searchInput.setAdapter(adapter);
		searchInput.setOnItemClickListener(new SuggestionItemClickListener(this));
	}

	@Override
	public void refreshView() {
		// Only while the panel is visible, the icon is hidden and the error text shown; with the
		// icon hidden, a tap on the panel retries.
		if(loadingLayout.isShown()){
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(this.getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.btn_common_back){
			reload();
		}else if(v.getId()==R.id.ib_search_contact){
			hideKeyboard();
			searchCourses();
		}else if(v.getId()==R.id.ll_page_inner_loading){
			if(!loadingIcon.isShown()){
				reloadTerms();
			}
		}else if(v.getId()==R.id.ib_search_delete){
			// Setting empty text calls afterTextChanged, which searches again and hides this
			// button.
			searchInput.setText("");
		}
		
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			if(loadingLayout.isShown()){
				if(loadingAnimation.isRunning()){
					loadingAnimation.stop();
					loadingAnimation.start();
				}else{
					loadingAnimation.start();
				}
			}
		}
	}

	@Override
	public void addTermHeaderItem(String name) {
		LinearLayout headerLayout=new LinearLayout(this);
		headerLayout.setBackgroundResource(R.drawable.tab_res_02);
		headerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
				,LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(10, 10, 10, 5);
		
		TextView tv=new TextView(this);
		
		LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
				,LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.setMargins(0, 5, 0, 0);
		
		tv.setLayoutParams(params1);
		
		tv.setTextColor(this.getResources().getColor(R.color.color_white));
		tv.setTextSize(16);
		tv.setText(name);
		
		headerLayout.setLayoutParams(params);
		headerLayout.addView(tv);
		
		listLayout.addView(headerLayout);
		
		groupContainer=new LinearLayout(this);
		groupContainer.setBackgroundResource(R.drawable.more_tab);
		
		params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
				,LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(10, 0, 10, 10);
		
		groupContainer.setOrientation(LinearLayout.VERTICAL);
		
		groupContainer.setLayoutParams(params);
		listLayout.addView(groupContainer);
	}

	@Override
	public void setItemLast(int pos,boolean isLast) {
		// Adds a term score row to the current group; when isLast is true its divider is hidden,
		// closing the group.
		View itemLayout=LayoutInflater.from(this).inflate(R.layout.item_gradescoreinquiry_list, null);
		((TextView)itemLayout.findViewById(R.id.tv_gradeScoreName)).setText(getTermCourseName(pos));
		((TextView)itemLayout.findViewById(R.id.tv_gradeScoreInquiryXN)).setText(getTermText(pos));
		((TextView)itemLayout.findViewById(R.id.tv_gradeScore)).setText(getTermNameText(pos));
		
		if(isLast){
			itemLayout.findViewById(R.id.iv_line_icon).setVisibility(View.INVISIBLE);
		}
		
		groupContainer.addView(itemLayout);
	}
}
