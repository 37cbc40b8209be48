/*
 * Lets the user pick five search conditions, each from a ConditionDialog: college, major, major
 * direction, grade and semester. The page then submits the search. The CoursetaskSearchFun
 * superclass loads each list and calls back onResult for colleges, then showMajors,
 * showDirections, showGrades and showSemesters. Each callback preselects the superclass's selected
 * index and rebuilds that list's dialog. The lists cascade: colleges trigger majors and grades,
 * and directions load once both majors and grades exist, or after a college, major or grade
 * changes. Before a dialog opens, onClick stores the tapped row's id with setYearIndex, and
 * onConditionSelected reads it back with getYearIndex to route the chosen position.
 */
package com.belsario.coursetask.business.coursetask.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.BackClickListener;
import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.controller.CoursetaskSearchFun;
import com.belsario.coursetask.business.coursetask.view.adapter.ConditionAdapter;

/**
 * 课程作业查询搜索页面
 */
public class CoursetaskSearchPage extends CoursetaskSearchFun implements View.OnClickListener, BackClickListener, ConditionSelectListener {

	// 查询条件显示信息
	private TextView termValue                = null;
	private TextView collegeValue             = null;
	private TextView specialtyValue           = null;
	private TextView zyfxValue                = null;
	private TextView semesterValue            = null;
	// 搜索按钮
	private Button searchButton               = null;
	// 数据加载动画图片
	private LinearLayout loadingLayout        = null;
	private ImageView loadingIcon             = null;
    private AnimationDrawable loadingAnimation = null;
    // 动画提示文本
	private TextView loadingText              = null;
	// 查询条件视图
	private LinearLayout conditionLayout      = null;
	// 学院对话框
	private ConditionDialog collegeDialog     = null;
	// 专业对话框
	private ConditionDialog specialtyDialog   = null;
	// 专业方向对话框
	private ConditionDialog zyfxDialog        = null;
	// 年级对话框
	private ConditionDialog semesterDialog    = null;
	// 学期对话框
	private ConditionDialog termDialog        = null;
    
	/**
	 * termLayout and termValue form the grade row, whose choices live in semesterDialog.
	 * semesterLayout and semesterValue form the semester row, whose choices live in termDialog.
	 */
	private LinearLayout termLayout           = null;
	private LinearLayout collegeLayout        = null;
	private LinearLayout specialtyLayout      = null;
	private LinearLayout zyfxLayout           = null;
	private LinearLayout semesterLayout       = null;
	// 查询提示文字
	private TextView alertText                = null;
	
	/**
	 * 加载控制视图(UI),除数据以外
	 * 
	 * @see CoursetaskSearchPage#onCreate(Bundle)
	 */
	private void initViews() {
		// 加载标题
		loadTitle();
		
		// 课程作业查询标题栏
		CommonTopBackBar commonTopBar = (CommonTopBackBar)findViewById(R.id.ctb_coursetask_top_bar);
		commonTopBar.setBackClickListener(this);
		
		if (pageTitle != null) {
			commonTopBar.setTitle(pageTitle);
		}
		
		// 课程课程作业查询条件视图
		conditionLayout = (LinearLayout)findViewById(R.id.ll_coursetask_search_condition);
		
		// 年级
		termLayout = (LinearLayout)findViewById(R.id.ll_coursetask_search_term);
		((TextView)termLayout.findViewById(R.id.tv_coursetask_search_condition_name)).setText(R.string.str_tv_term_text);
		// Every row reuses the same child ids for its name and value views, so they are looked up
		// inside the row rather than the whole window.
		termValue = (TextView)termLayout.findViewById(R.id.tv_coursetask_search_condition_value);
		// All five rows share onClick, which tells them apart by layout id.
		termLayout.setOnClickListener(this);
		// 学院
		collegeLayout = (LinearLayout)findViewById(R.id.ll_coursetask_search_college);
		((TextView)collegeLayout.findViewById(R.id.tv_coursetask_search_condition_name)).setText(R.string.str_tv_college_text);
		collegeValue = (TextView)collegeLayout.findViewById(R.id.tv_coursetask_search_condition_value);
		collegeLayout.setOnClickListener(this);
		// 专业
		specialtyLayout = (LinearLayout)findViewById(R.id.ll_coursetask_search_specialty);
		((TextView)specialtyLayout.findViewById(R.id.tv_coursetask_search_condition_name)).setText(R.string.str_tv_specialty_text);
		specialtyValue = (TextView)specialtyLayout.findViewById(R.id.tv_coursetask_search_condition_value);
		specialtyLayout.setOnClickListener(this);
		// 专业方向
		zyfxLayout = (LinearLayout)findViewById(R.id.ll_coursetask_search_zyfx);
		((TextView)zyfxLayout.findViewById(R.id.tv_coursetask_search_condition_name)).setText(R.string.str_tv_zyfx_text);
		zyfxValue = (TextView)zyfxLayout.findViewById(R.id.tv_coursetask_search_condition_value);
		zyfxLayout.setOnClickListener(this);
		// 学期
		semesterLayout = (LinearLayout)findViewById(R.id.ll_coursetask_search_semester);
		((TextView)semesterLayout.findViewById(R.id.tv_coursetask_search_condition_name)).setText(R.string.str_tv_semester_text);
		semesterValue = (TextView)semesterLayout.findViewById(R.id.tv_coursetask_search_condition_value);
		semesterLayout.setOnClickListener(this);
		
		// 搜索按钮
		searchButton = (Button)findViewById(R.id.bt_coursetask_search);
		searchButton.setOnClickListener(this);
		// 提示文字
		alertText = (TextView)findViewById(R.id.tv_course_search_alert_text);
		
		// 动画
		loadingLayout = (LinearLayout)findViewById(R.id.ll_page_inner_loading);
		// Any tap on the loading layout reloads the college list, which restarts the whole
		// cascade.
		loadingLayout.setOnClickListener(this);
        // 加载动画
        loadingIcon = (ImageView)loadingLayout.findViewById(R.id.iv_page_inner_loading);
        loadingIcon.measure(0, 0);
        int height = loadingIcon.getMeasuredHeight();
        
        // 加载提示文本
        loadingText = (TextView)findViewById(R.id.tv_page_inner_loading_text);
        loadingText.setHeight(height);
        loadingAnimation = (AnimationDrawable)loadingIcon.getBackground();
        
        // Every condition reads as the "all" text until its list arrives and a selection replaces
        // it.
        String allString = getString(R.string.str_tv_all_text);
        setCollegeText(allString);
        setSpecialtyText(allString);
        setZyfxText(allString);
        setTermText(allString);
        setSemesterText(allString);
        
		// Only colleges and semesters are requested here. Majors and grades follow from onResult,
		// and directions follow from showMajors or showGrades.
		loadInstitutes();
		loadSemesters();
	}
	
	/**
     * 设置学院文本
     * 
     * @see CoursetaskSearchPage#onConditionSelected(int)
     * @param text 需设置的文本
     */
    private void setCollegeText(String text) {
    	collegeValue.setText(text);
    }
	
	/**
     * 设置年级文本
     * 
     * @param text 需设置的文本
     */
    private void setTermText(String text) {
    	termValue.setText(text);
    }
    /**
     * 设置学期文本
     * 
     * @param text 需设置的文本
     */
    private void setSemesterText(String text) {
    	semesterValue.setText(text);
    }
    /**
     * 设置专业方向文本
     * 
     * @see CoursetaskSearchPage#onConditionSelected(int)
     * @param text 需设置的文本
     */
    private void setZyfxText(String text) {
    	zyfxValue.setText(text);
    }
    
    /**
     * 设置专业文本
     * 
     * @see CoursetaskSearchPage#onConditionSelected(int)
     * @param text 需设置的文本
     */
    private void setSpecialtyText(String text) {
    	specialtyValue.setText(text);
    }
    
	/**
	 * 加载标题
	 */
	void loadTitle() {
		Intent intent = getIntent();
		// pageTitle stays null when the intent carries no "title" extra, and initViews then keeps
		// the bar's own title.
		pageTitle = intent.getStringExtra("title");
	}
	
	/**
	 * 学院列表加载完成，显示选中学院并创建学院选择对话框
	 * 
	 * @param adapter 学院适配器
	 */
	@Override
	public void onResult(ConditionAdapter adapter) {
		// A dialog that is still showing is dismissed before it is replaced, so it does not stay
		// on screen bound to the old adapter.
		if (collegeDialog != null && collegeDialog.isShowing()) {
			collegeDialog.dismiss();
			collegeDialog = null;
		}
		// 加载到学院
		if(getInstituteCount() > 0){
		// 显示选中的学院
			int collegeIndex = getSelectedInstituteIndex();
			// The preselected college's name and index are applied before its majors are
			// requested, because loadMajors needs that college's code.
			String collegeName = getInstituteName(collegeIndex);
			// 学院文本置为选中学院名称
			setCollegeText(collegeName);
			setInstituteIndex(collegeIndex);
			// 加载学院对应的专业列表
	    resetMajors();
	    loadMajors(getInstituteCode(collegeIndex));
	    // 加载年级
	    loadGrades();
		}
		// 学院选择对话框
	    collegeDialog = new ConditionDialog(this, getString(R.string.str_tv_select_college_title_text));
	    collegeDialog.setCallback(this);
	    collegeDialog.setConditionAdapter(adapter);
	    collegeDialog.setCanceledOnTouchOutside(true);
	}


	/**
	 * 加载专业列表
	 * 
	 * @param adapter 专业适配器
	 */
	@Override
	public void showMajors(ConditionAdapter adapter) {
		if (specialtyDialog != null && specialtyDialog.isShowing()) {
			specialtyDialog.dismiss();
			specialtyDialog = null;
		}
		int majorCount = getMajorCount();
		// Directions need both lists. If grades arrive first while the major count is 0,
		// showGrades skips the direction load; when the majors arrive later, the grade count is
		// above 0, so this branch loads them.
		int gradeCount = getGradeCount();
		// 加载到专业
		if (majorCount > 0 ) {
			int majorIndex = getSelectedMajorIndex();
			setSpecialtyText(getMajorName(majorIndex));
			setMajorIndex(majorIndex);
			// 加载专业方向
			if(gradeCount > 0){
				resetDirections();
				loadDirections();
			}
		}
		// 专业选择对话框
		specialtyDialog = new ConditionDialog(this,
				getString(R.string.str_tv_select_specialty_title_text));
		specialtyDialog.setCallback(this);
		specialtyDialog.setConditionAdapter(adapter);
		specialtyDialog.setCanceledOnTouchOutside(true);
	}
	
	/**
	 * 加载专业方向列表
	 * 
	 * @param adapter 专业方向适配器
	 */
	@Override
	public void showDirections(ConditionAdapter adapter) {
		// The old direction dialog is dismissed before a new one is built from the fresh adapter.
		if (zyfxDialog != null && zyfxDialog.isShowing()) {
			zyfxDialog.dismiss();
			zyfxDialog = null;
		}
		// 加载到专业方向
		if(getDirectionCount() > 0){
			// 显示选中的专业方向
				int directionIndex = getSelectedDirectionIndex();
				// The superclass's selected direction index decides which name replaces the all
				// text.
				String directionName = getDirectionName(directionIndex);
				// 专业方向文本置为选中专业方向名称
				setZyfxText(directionName);
				setDirectionIndex(directionIndex);
		}
		// 专业方向选择对话框
		zyfxDialog = new ConditionDialog(this,
				getString(R.string.str_tv_select_zyfx_title_text));
		zyfxDialog.setCallback(this);
		zyfxDialog.setConditionAdapter(adapter);
		zyfxDialog.setCanceledOnTouchOutside(true);
	}
	
	/**
	 * 加载年级列表
	 * 
	 * @param adapter 年级适配器
	 */
	@Override
	public void showGrades(ConditionAdapter adapter) {
		if (semesterDialog != null && semesterDialog.isShowing()) {
			semesterDialog.dismiss();
			semesterDialog = null;
		}
		int gradeCount = getGradeCount();
		// This mirrors showMajors: whichever of grades or majors arrives second, when the other
		// count is above 0, triggers the direction load.
		int majorCount = getMajorCount();
		// 加载到年级
		if (gradeCount > 0 ) {
			int gradeIndex = getSelectedGradeIndex();
			setTermText(getGradeName(gradeIndex));
			setGradeIndex(gradeIndex);
			// 加载专业方向
			if(majorCount > 0){
				resetDirections();
				loadDirections();
			}
		}
		// 年级选择对话框
		semesterDialog = new ConditionDialog(this,
				getString(R.string.str_tv_select_semester_title_text));
		semesterDialog.setCallback(this);
		semesterDialog.setConditionAdapter(adapter);
		semesterDialog.setCanceledOnTouchOutside(true);
	}
	
	/**
	 * 加载学期列表
	 * 
	 * @param adapter 学期适配器
	 */
	@Override
	public void showSemesters(ConditionAdapter adapter) {
		if (termDialog != null && termDialog.isShowing()) {
			termDialog.dismiss();
			termDialog = null;
		}
		// 加载到学期
		if (getSemesterCount() > 0 ) {
			int semesterIndex = getSelectedSemesterIndex();
			setSemesterText(getSemesterName(semesterIndex));
			setSemesterIndex(semesterIndex);
		}
		// 学期选择对话框
		termDialog = new ConditionDialog(this, getString(R.string.str_tv_select_term_title_text));
		termDialog.setCallback(this);
		termDialog.setConditionAdapter(adapter);
		termDialog.setCanceledOnTouchOutside(true);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}
	/**
	 * 数据加载中动画
	 */
	@Override
	public void showProgress() {
		if(loadingLayout != null){
			// The condition rows and search button are hidden while the loading layout is shown.
			conditionLayout.setVisibility(View.GONE);
			searchButton.setVisibility(View.GONE);
			
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
		}
	}
	/**
	 * 显示课程作业查询条件选择信息
	 */
	@Override
	public void dismissProgress() {
		// When the loading layout is not on screen, nothing changes, not even the animation.
		if(loadingLayout.isShown()){
			conditionLayout.setVisibility(View.VISIBLE);
			searchButton.setVisibility(View.VISIBLE);
			
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}
	
	/**
	 * 显示专业方向加载失败
	 */
	@Override
	public void showDirectionsError() {
		// Each of the four error callbacks only swaps the icon for error text while loading is
		// visible; a tap then reloads colleges through onClick.
		if(loadingLayout.isShown()){
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}
	
	/**
	 * 显示专业加载失败
	 */
	@Override
	public void showMajorsError() {
		if(loadingLayout.isShown()){
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}
	
	/**
	 * 显示年级加载失败
	 */
	@Override
	public void showGradesError() {
		if(loadingLayout.isShown()){
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}
	
	/**
	 * 显示学院加载失败
	 */
	@Override
	public void showInstitutesError() {
		if(loadingLayout.isShown()){
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}
	
	
	/**
	 * 选项选定触发事件
	 * 
	 * @param position 所选条件位置
	 */
	@Override
	public void onConditionSelected(int position) {
		// 当前选择的为学院
		if (getYearIndex() == R.id.ll_coursetask_search_college) {
			// 更新学院索引已经学院显示文本
			setInstituteIndex(position);
			// Changing college invalidates everything below it. Directions and majors are cleared,
			// their rows reset to all and their indexes to -1, and the new college's majors are
			// requested.
			String collegeName = getInstituteName(position);
			setCollegeText(collegeName);
			// 改变学院选择重置专业方向
			resetDirections();
			setZyfxText(getString(R.string.str_tv_all_text));
			setDirectionIndex(-1);
			// 改变学院选择重置专业
			resetMajors();
			setSpecialtyText(getString(R.string.str_tv_all_text));
			// 加载改变后学院的专业
			loadMajors(getInstituteCode(position));
			setMajorIndex(-1);
			// Each branch closes the dialog that raised the pick, matched by the row id stored
			// when it opened.
			collegeDialog.dismiss();
		}else if(getYearIndex() == R.id.ll_coursetask_search_specialty){
			// A new major clears the directions and reloads them for that major.
			setSpecialtyText(getMajorName(position));
			setMajorIndex(position);
			// 改变专业选择重置专业方向
			resetDirections();
			// 改变专业选择加载对应的专业方向
			loadDirections();
			specialtyDialog.dismiss();
		}else if(getYearIndex() == R.id.ll_coursetask_search_zyfx){
			setZyfxText(getDirectionName(position));
			setDirectionIndex(position);
			zyfxDialog.dismiss();
		}else if (getYearIndex() == R.id.ll_coursetask_search_term) {
			// The grade row is updated, and directions are reloaded because they depend on the
			// grade too.
			termValue.setText(getGradeName(position));
			setGradeIndex(position);
			// 改变年级选择，需要重置专业方向
			resetDirections();
			loadDirections();
			semesterDialog.dismiss();
		}else if(getYearIndex() == R.id.ll_coursetask_search_semester){
			// Picking a semester only records it; no other list depends on it.
			semesterValue.setText(getSemesterName(position));
			setSemesterIndex(position);
			termDialog.dismiss();
		}
	}
	
	
	@Override
	public void onBackClick(View v) {
		// Both the title bar's back and the back key go through retry.
		retry();
	}
	/*
	 * 点击事件响应
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// 动画上点击,重新加载学院
		if(v.getId() == R.id.ll_page_inner_loading){
			// Reloading colleges here re-runs onResult, which reloads majors and grades in turn.
			loadInstitutes();
		}else if (v.getId() == R.id.bt_coursetask_search) {
			submitSearch();
		}
		// 年级
		else if(v.getId() == R.id.ll_coursetask_search_term){
			// 年级对话框存在，则显示
			if (getGradeCount() > 0 && semesterDialog != null
					&& !semesterDialog.isShowing()) {
				// This is reached with grades loaded and the dialog not yet showing. setYearIndex
				// must come before show, so that onConditionSelected routes the pick to grades.
				setYearIndex(R.id.ll_coursetask_search_term);
				semesterDialog.show();
			}
			// 年级对话框不存在，则需要重新加载
			else{
				// In every other case, including no grades, no dialog yet or a dialog already
				// showing, the grade list is requested again.
				loadGrades();
			}
		}
		// 学院
		else if (v.getId() == R.id.ll_coursetask_search_college) {
			// The college dialog opens whenever it exists and is not showing; onResult builds it
			// even for an empty list.
			if (collegeDialog != null && !collegeDialog.isShowing()) {
				setYearIndex(R.id.ll_coursetask_search_college);
				collegeDialog.show();
			}
		}
		// 专业
		else if (v.getId() == R.id.ll_coursetask_search_specialty) {
			// 专业对话框存在，则显示
			if (getMajorCount() > 0 && specialtyDialog != null
					&& !specialtyDialog.isShowing()) {
				setYearIndex(R.id.ll_coursetask_search_specialty);
				specialtyDialog.show();
			}
			// 专业对话框不存在，则需要重新加载
			else{
				// The majors are requested again for the college at the current institute index.
				loadMajors(getInstituteCode(getInstituteIndex()));
			}
		}
		// 专业方向
		else if (v.getId() == R.id.ll_coursetask_search_zyfx) {
			// 需要重新加载
				loadDirections();
			// 专业方向对话框存在，则显示
			if (getGradeCount() > 0 && zyfxDialog != null
					&& !zyfxDialog.isShowing()) {
				// Directions are reloaded on every tap, before this check. The dialog then opens
				// when grades are loaded and the existing zyfxDialog is not showing, whatever the
				// direction count.
				setYearIndex(R.id.ll_coursetask_search_zyfx);
				zyfxDialog.show();
			}
		}
		// 学期
		else if(v.getId() == R.id.ll_coursetask_search_semester){
			// The semester dialog opens only after showSemesters has built it.
			if(termDialog != null && !termDialog.isShowing()){
				setYearIndex(R.id.ll_coursetask_search_semester);
				termDialog.show();
			}
		}
	}

	/**
	 * 创建Activity
	 * 
	 * @see CoursetaskSearchPage#initViews()
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_coursetask_search);
		initViews();
	}

	
	/**
	 * 释放资源
	 */
	@Override
	protected void onDestroy() {
		// View and dialog references are dropped after super so that later callbacks do not touch
		// this page's widgets.
		super.onDestroy();
		termValue = null;
		collegeValue = null;
		specialtyValue = null;

		semesterValue = null;
		
		searchButton = null;
		loadingLayout = null;
		loadingIcon = null;
		loadingAnimation = null;
		loadingText = null;
		conditionLayout = null;
		collegeDialog = null;
		specialtyDialog = null;
		termDialog = null;
		semesterDialog = null;
	}
	/*
	 * 用户按回退键
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// retry runs before super, whose default handling of the back key then finishes the
		// activity.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			retry();
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 加载中时，页面被其他Activity覆盖或者home键，让动画停留在原位置
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			// The isFinishing check keeps the animation from starting again on a page that is
			// closing.
			if(loadingLayout.isShown() && !isFinishing()){
				if(loadingAnimation.isRunning()){
					loadingAnimation.stop();
					loadingAnimation.start();
				}else{
					loadingAnimation.start();
				}
			}
		}
	}
	
}
