/*
 * Weekly timetable screen. A ViewPager holds one page per child of the weekday radio group, each
 * page listing that day's courses. A mode group switches between week and semester views. onCreate
 * binds the views, sets syllabus type 1 and calls the inherited loadData. The overridden callbacks
 * (showLoading, hideLoading, showLoadError, selectToday, showCurrentTitle, showSemesterTitle)
 * drive the loading overlay, title and lists. Pager swipes, weekday button clicks and selectToday
 * all end in onPageSelected, which records the current page, restyles the day buttons and fills
 * that page's list. Page i and weekday button i share an index.
 */
package com.belsario.syllabus.business.syllabus.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.core.model.UserInfo;
import com.belsario.core.util.DebugLog;
import com.belsario.syllabus.R;
import com.belsario.syllabus.business.syllabus.controller.SyllabusListFun;
import com.belsario.syllabus.business.syllabus.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @ClassName: SyllabusListPage
 * @Description: 课程列表页面
 */

public class SyllabusListPage extends SyllabusListFun implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

	/*** 顶部栏的相关控件 ***/
	private Button backButton = null;
	/**
	 * May be null after onDestroy, which is why setTitle checks it.
	 */
	private TextView titleText = null;
	/*** 翻页相关控件 ***/
	private RelativeLayout contentLayout = null;
	/**
	 * Its children define the page order. selectToday maps Sunday to index 0, so the children must
	 * run Sunday to Saturday for today's page to match.
	 */
	private RadioGroup weekGroup = null;//星期标题组
	private ViewPager pager = null;
	/**
	 * checkWeekButton checks only the entry at the given index and unchecks every other entry in
	 * this list.
	 */
	private List weekButtons = null;
	/**
	 * One inflated RelativeLayout per weekday child, shared with the pager adapter and indexed by
	 * showCourses.
	 */
	private List pageViews = null;
	private RadioButton sundayButton = null;
	private RadioButton mondayButton = null;
	private RadioButton tuesdayButton = null;
	private RadioButton wednesdayButton = null;
	private RadioButton thursdayButton = null;
	private RadioButton fridayButton = null;
	private RadioButton saturdayButton = null;
	private LinearLayout loadingLayout = null;
	private ImageView loadingImage = null;
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;
	private GestureDetector gestureDetector = null;
	private RelativeLayout backTopLayout = null;
	/*** 周次、学期模式的相关控件 ***/
	private RadioGroup modeGroup = null;// 周次、学期模式分组
	private RadioButton weekButton = null;// 周次单选按钮
	private RadioButton semesterButton = null;// 学期单选按钮
	
	
	
	

    /**
     * @Title: setButtonPadding
     * @Description: 设置按钮的内边距
     * @param button	要改变内边距的RadioButton
     * @return: void
     */

	private void setButtonPadding(RadioButton button){
		// Converts dp to pixels with rounding. At density 2.0, 1dp gives (int)(2+0.5)=2 px and 2dp
		// gives (int)(4+0.5)=4 px; at 1.5, they give 2 and 3 px.
		DisplayMetrics metrics=getResources().getDisplayMetrics();//获取屏幕属性
		float density=metrics.density;//获取屏幕像素密度
		int sdePadding=(int)(1*density+0.5f);//左右内边距 1dp
		int topAndButtomPadding=(int)(2*density+0.5f);//上下内边距 2dp
		button.setPadding(sdePadding, topAndButtomPadding, sdePadding, topAndButtomPadding);
	}
	
	
    /**
     * @Title: clearCheckedStyles
     * @Description: 清除所有周次标题的选中状态
     * @return: void
     */
	
	private void clearCheckedStyles(){
		// Resets every weekday button before one is highlighted. Padding is reapplied after each
		// background change because a background drawable can replace the view's padding.
		if (weekGroup.getChildCount() == 0){
			return;
		} else {
			for(int i=0; i<weekGroup.getChildCount(); i++){
				RadioButton button = (RadioButton)weekGroup.getChildAt(i);
				button.setTextColor(getResources().getColor(R.color.color_Radiobuttontext));
				button.setBackgroundResource(0);
				
				setButtonPadding(button);
				
			}
		}
	}
	
    /**
     * @Title: highlightButton
     * @Description: 突出显示点击按钮
     * @return: void
     */

	private void highlightButton(RadioButton button){
		button.setTextColor(getResources().getColor(R.color.color_Radiobuttontext));
		// The selected-day marker is the ico_sel background; text color matches the unselected
		// state, so only the background marks the selection.
		button.setBackgroundResource(R.drawable.ico_sel);
		
		setButtonPadding(button);
	}
	
    /**
     * @Title: setTitle
     * @Description: 设置标题
     * @return: void
     */

	private void setTitle(String title){
		// Guards against calls arriving after onDestroy has cleared titleText.
		if(titleText != null){
			titleText.setText(title);
		}
	}
	
    /**
     * @Title: showCourses
     * @Description: 显示课程列表
     * @param currentPage 
     * @return: void
     */

	private void showCourses(int currentPage){
		
		// currentPage must be a valid index into pageViews, which has one entry per weekday
		// button.
		ListView listView = (ListView)((RelativeLayout)pageViews.get(currentPage)).findViewById(R.id.lv_curriculum_list);
		
		BaseAdapter adapter = getCourseAdapter(currentPage);
		View view = ((RelativeLayout)pageViews.get(currentPage)).findViewById(R.id.ll_no_course_bg);
		
		
		// An empty adapter shows the no-course placeholder and detaches any list adapter left from
		// earlier data.
		if (adapter.getCount() == 0){// 当前没有课程
			if(!view.isShown()){
				view.setVisibility(View.VISIBLE);
			}
			listView.setAdapter(null);
		} else {// 当前有课程
			if(view.isShown()){
				view.setVisibility(View.GONE);
			}
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			
			// A zero divider height and a zero (transparent) cache color hint keep the list from
			// drawing dividers or an opaque scrolling background.
			listView.setDividerHeight(0);
			
			listView.setCacheColorHint(0);
		}
		
	}
	
	/**
	 * Keeps the radio checked state in step with the page index.
	 */
	private void checkWeekButton(int index){
        int count = weekButtons.size();
        for (int j = 0; j < count; j++){
        	if(j == index){
        		((RadioButton)weekButtons.get(j)).setChecked(true);
        	}else{
        		((RadioButton)weekButtons.get(j)).setChecked(false);
        	}
        }
		
	}
	
    /**
     * @Title: loadSettings
     * @Description: 加载相关的数据
     * @return: void
     */
	private void loadSettings() {
		// These inherited fields are set in initViews, which onCreate runs before loadData.
		orgId = UserInfo.init(this).getOrgId();
		schoolCode = UserInfo.init(this).getSchoolCode();
		extraParam = "";
	}
	
    /**
     * @Title: initViews
     * @Description: 初始化页面UI
     * @return: void
     */

	private void initViews() {
		loadSettings();
		
		gestureDetector = new GestureDetector(this,this);
		backTopLayout = (RelativeLayout)findViewById(R.id.rl_syllabus_list_backtop);
		
		/*** 获取顶部栏的相关控件 ***/
		contentLayout = (RelativeLayout)findViewById(R.id.ll_syllabus_content);
		titleText = (TextView)findViewById(R.id.tv_syllabus_list_title);
		backButton = (Button)findViewById(R.id.bt_syllabus_list_back);
		
		weekGroup = (RadioGroup)findViewById(R.id.rg_weekGroup);
		pager = (ViewPager)findViewById(R.id.vp_SyllabusPageList);
		weekButtons = new ArrayList();
		sundayButton = (RadioButton)findViewById(R.id.rb_Sunday);
		mondayButton = (RadioButton)findViewById(R.id.rb_Monday);
		tuesdayButton = (RadioButton)findViewById(R.id.rb_Tuesday);
		wednesdayButton = (RadioButton)findViewById(R.id.rb_Wednesday);
		thursdayButton = (RadioButton)findViewById(R.id.rb_Thursday);
		fridayButton =  (RadioButton)findViewById(R.id.rb_Friday);
		saturdayButton = (RadioButton)findViewById(R.id.rb_Saturday);
		
		modeGroup = (RadioGroup)findViewById(R.id.rg_weekAndSemester);
		weekButton = (RadioButton)findViewById(R.id.rb_week);
		semesterButton = (RadioButton)findViewById(R.id.rb_semester);
		modeGroup.setOnCheckedChangeListener(this);
		
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		pageViews = new ArrayList();
		// 设置ViewPager页卡集合
		for(int i=0; i<weekGroup.getChildCount(); i++){
			RelativeLayout rlCurriculumView = (RelativeLayout) layoutInflater.inflate(R.layout.adapter_syllabus_view,null);
			pageViews.add(rlCurriculumView);
		}
		ViewPagerAdapter viewpageadapter = new ViewPagerAdapter(pageViews);
		pager.setAdapter(viewpageadapter);
		
		
		loadingLayout = (LinearLayout)findViewById(R.id.ll_page_inner_loading);
		loadingImage = (ImageView)loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// Measuring with a zero (unspecified) spec gives the image's natural height before layout,
		// so the loading text can be made the same height.
		loadingImage.measure(0, 0);
		int height = loadingImage.getMeasuredHeight();
		loadingText = (TextView)findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(height);
		// The image's background must be an AnimationDrawable, or this cast fails.
		loadingAnimation = (AnimationDrawable)loadingImage.getBackground();
		
	}
	
    /**
     * @Title: bindListeners
     * @Description: 绑定点击事件
     * @return: void
     */

	private void bindListeners() {
		// Weekday buttons use click listeners to move the pager, while the mode group uses a
		// checked-change listener set in initViews.
		backTopLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		pager.setOnPageChangeListener(this);
		loadingLayout.setOnClickListener(this);
		sundayButton.setOnClickListener(this);
		mondayButton.setOnClickListener(this);
		tuesdayButton.setOnClickListener(this);
		wednesdayButton.setOnClickListener(this);
		thursdayButton.setOnClickListener(this);
		fridayButton.setOnClickListener(this);
		saturdayButton.setOnClickListener(this);
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

    /**
     * @Title: selectToday
     * @Description: 显示今天的课程表
     * @return: void
     */
	@Override
	public void selectToday() {
		Calendar calendar = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives a page index of
		// 0 to 6; a Wednesday gives 4-1=3.
		int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		setToday( week);
		// Type 2 shows the semester button's label as the title. Otherwise the current week title
		// is used, or the week button's label when that title is empty.
		if(2 == getSyllabusType()){
			//周次，学期标题
			setTitle(semesterButton.getText().toString());
		}else{
			//周次课程表时间
			String title = "";
			if("".equals(getCurrentWeekTitle())){
				title = weekButton.getText().toString();
			}else{
				title = getCurrentWeekTitle();
			}
			
			setTitle(title);
		}
		// The pager starts at item 0 and does not report reselecting the item it already shows, so
		// Sunday's page must be selected directly.
		if (week == 0) {
			onPageSelected(week);
		} else {
			pager.setCurrentItem(week, true);
		}
		
	}

    /**
     * @Title: showLoadError
     * @Description: 显示加载错误信息
     * @return: void
     */

	@Override
	public void showLoadError() {
		// On error the spinner is hidden and the text changes. A hidden spinner is also the state
		// that lets a tap on the loading layout trigger reload.
		if (loadingLayout != null && loadingLayout.isShown()) {
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}

	@Override
	public void showCurrentTitle() {
		DebugLog.log("", "current = "+getCurrentWeekTitle());
		// A null or empty week title falls back to the week button's label.
		if(getCurrentWeekTitle() == null || "".equals(getCurrentWeekTitle())){
			setTitle(weekButton.getText().toString());
		}else{
			setTitle(getCurrentWeekTitle());
		}
		// Redraws the visible page so its list reflects the data for the current mode.
		showCourses(getCurrentPage());
	}

	@Override
	public void showSemesterTitle() {
		setTitle(semesterButton.getText().toString());
		showCourses(getCurrentPage());
	}

	@Override
	public void showLoading() {
		if (loadingLayout != null) {
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
			loadingAnimation.start();
		}
	}

	@Override
	public void hideLoading() {
		// The content becomes visible only here; until then the loading overlay stays in front.
		if(contentLayout != null && loadingLayout != null){
			contentLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the mode group registers this listener; the week button shows the week view and the
		// semester button the semester view.
		if(group.getId() == modeGroup.getId()){
			if(checkedId == weekButton.getId()){
				showWeekSyllabus();
			}else if(checkedId == semesterButton.getId()){
				showSemesterSyllabus();
			}
		}
		
	}

	@Override
	public void onClick(View v) {
		// Any clicked RadioButton is taken as a weekday. Its position in weekGroup becomes the
		// pager index, and the move then reaches onPageSelected.
		if(v instanceof RadioButton){
			int index = weekGroup.indexOfChild(v);
			pager.setCurrentItem(index, true);
		}else if(v.getId() == R.id.bt_syllabus_list_back){
			goBack();
		}else if(v.getId() == R.id.ll_page_inner_loading){
			// Retries only in the error state shown by showLoadError; taps during loading, while
			// the spinner is visible, are ignored.
			if(!loadingImage.isShown()){
				reload();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_syllabus_list);
		initViews();
		bindListeners();
		// Type 1 is set before loading; selectToday gives type 2 the semester title instead.
		setSyllabusType(1);
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		backButton = null;
		titleText = null;
		contentLayout = null;
		weekGroup = null;
		pager = null;
		weekButtons = null;
		pageViews = null;
		sundayButton = null;
		mondayButton = null;
		tuesdayButton = null;
		wednesdayButton = null;
		thursdayButton = null;
		fridayButton = null;
		saturdayButton = null;
		loadingLayout = null;
		loadingImage = null;
		loadingAnimation = null;
		loadingText = null;
		gestureDetector = null;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		// Flings go to the superclass handler only when the fling mode is 0; otherwise they are
		// reported as not handled.
		if(getFlingMode() == 0){
			return super.onFling(arg0, arg1, arg2, arg3);
		}else{
			return false;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is within the current page's list, so the superclass works out the course
		// from the current page.
		showCourseDetail(position);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}


	@Override
	public void onPageSelected(int arg0) {
		// The current page is stored first so that later calls to getCurrentPage, such as in
		// showCurrentTitle, refer to this page.
		setCurrentPage(arg0);
        /*
         * 清除所有按钮的样式设置
         */
        clearCheckedStyles();
        
        // Skips restyling and list filling for an index without a matching weekday button.
        if (arg0 < weekGroup.getChildCount()){
        	RadioButton button = (RadioButton)weekGroup.getChildAt(arg0);
        	
        	highlightButton(button);
        	
        	checkWeekButton(arg0);
        	showCourses(arg0);
        }
	
		
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The animation is started again once the window has focus while loading is still visible,
		// so it runs even if the earlier start in showLoading had no effect. A running animation
		// is stopped and restarted from its first frame.
		if(hasFocus && loadingLayout.isShown() && loadingImage.isShown()){
			if(loadingAnimation.isRunning()){
				loadingAnimation.stop();
				loadingAnimation.start();
			}else{
				loadingAnimation.start();
			}
		}
	}
}
