/*
 * Shows a user's syllabus as a ViewPager with one page per child of the day RadioGroup, plus a
 * week/semester mode switch and an in-page loading panel. onCreate reads the intent extras, builds
 * the views and pages, sets mode 1 (week) and calls loadData. The SyllabusListFun base then calls
 * back into showLoading, hideLoading, showLoadError, selectToday and the show…Data methods. The
 * pager index, the day button index and the stored current page (setCurrentPage/getCurrentPage)
 * all name the same day. So moving the pager or tapping a day button keeps the highlight and the
 * course list in step.
 */
package com.belsario.teachersyllabus.business.syllabus.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.core.util.DebugLog;
import com.belsario.teachersyllabus.R;
import com.belsario.teachersyllabus.business.syllabus.controller.SyllabusListFun;
import com.belsario.syllabus.business.syllabus.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 显示课表列表. Displays the syllabus with one page per day of the week; on
 * entry today's page is selected.
 */
public class SyllabusListPage extends SyllabusListFun implements
		OnPageChangeListener, OnClickListener, OnItemClickListener,
		OnCheckedChangeListener {
	/** 返回Button. */
	private Button backButton = null;
	/** 课程列表标题显示. */
	private TextView titleText = null;
	/** 主内容部分. */
	private RelativeLayout contentLayout = null;
	/** 周几按钮. */
	private RadioGroup weekGroup = null;
	/** 课程信息容器. */
	private ViewPager pager = null;
	/** radio按钮容器. */
	private List dayButtons = null;
	/** 课程视图. */
	private List pageViews = null;
	/** 星期日. */
	private RadioButton sundayButton = null;
	/** 星期一 . */
	private RadioButton mondayButton = null;
	/** 星期二 . */
	private RadioButton tuesdayButton = null;
	/** 星期三. */
	private RadioButton wednesdayButton = null;
	/** 星期四. */
	private RadioButton thursdayButton = null;
	/** 星期五. */
	private RadioButton fridayButton = null;
	/** 星期六. */
	private RadioButton saturdayButton = null;
	/** 加载显示布局. */
	private LinearLayout loadingLayout = null;
	/** 加载动画. */
	private ImageView loadingImage = null;
	/** 动画图片容器. */
	private AnimationDrawable loadingAnimation = null;
	/** 加载信息. */
	private TextView loadingText = null;
	/** 滑动操作. */
	private GestureDetector gestureDetector = null;
	/** 返回、顶部. */
	private RelativeLayout backTopLayout = null;
	/** 周学期切换. */
	private RadioGroup modeGroup = null;
	/** 周按钮. */
	private RadioButton weekButton = null;
	/** 学期按钮. */
	private RadioButton semesterButton = null;

	/**
	 * sets all day buttons to their deselected state.
	 */
	private void resetDayButtons() {
		// Puts every day button in the group into its unselected look: text color set, background
		// removed and padding set again. highlightButton then marks one of them.
		if (this.weekGroup.getChildCount() != 0) {
			for (int i = 0; i < this.weekGroup.getChildCount(); i++) {
				RadioButton radioButton = (RadioButton) this.weekGroup
						.getChildAt(i);
				radioButton.setTextColor(getResources().getColor(
						R.color.color_Radiobuttontext));
				radioButton.setBackgroundResource(0);
				// Padding is set again after each background change so selected and unselected
				// buttons keep the same inset.
				setButtonPadding(radioButton);
			}
		}
	}

	/**
	 * displays a button as selected by modifying its appearance.
	 * 
	 * @param button
	 *            the control to be hightlighted
	 */
	private void highlightButton(RadioButton button) {
		button.setTextColor(this.getResources().getColor(
				R.color.color_Radiobuttontext));
		// The ico_sel background marks the selected day; padding is applied after it so this
		// button keeps the same inset as the unselected ones.
		button.setBackgroundResource(R.drawable.ico_sel);
		setButtonPadding(button);
	}

	/**
	 * Sets the appropriate padding for a RadioButton based on screen density.
	 * 
	 * @param button
	 *            the radio button to pad
	 */
	private void setButtonPadding(RadioButton button) {
		// Converts dp to pixels with rounding. At density 2.0, left/right = (int)(1*2+0.5) = 2 px
		// and top/bottom = (int)(2*2+0.5) = 4 px; at density 1.5 they become 2 and 3 px.
		float density = getResources().getDisplayMetrics().density;
		int paddingLeftRight = (int) (1.0f * density + 0.5f);
		int paddingTopBottom = (int) (2.0f * density + 0.5f);
		button.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight,
				paddingTopBottom);
	}

	/**
	 * Sets the page title.
	 */
	private void updateTitle(String weektext) {
		if (this.titleText != null) {
			// The title text is the userName read from the intent extras.
			this.titleText.setText(userName);
		}
	}

	/**
	 * Loads the schedule slot views with a list of courses.
	 * 
	 * @param currentPosition
	 *            Current view position.
	 */
	private void showCourseList(int currentPosition) {
		// Each page is an inflated adapter_syllabus_view RelativeLayout, so currentPosition must
		// be a valid index into pageViews.
		ListView curriList = (ListView) ((RelativeLayout) this.pageViews
				.get(currentPosition))
				.findViewById(R.id.lv_curriculum_list);
		// The adapter's row count decides below whether the list or the no-course background is
		// shown.
		BaseAdapter adapter = createCourseAdapter(currentPosition);
		View bgView = ((RelativeLayout) this.pageViews.get(currentPosition))
				.findViewById(R.id.ll_no_course_bg);
		// Display the list of courses with the appropriate adapter.
		if (adapter.getCount() == 0) {
			// With no courses, the no-course background is shown and the list's adapter is
			// removed, so rows from an earlier fill do not stay visible.
			if (!bgView.isShown()) {
				bgView.setVisibility(View.VISIBLE);
			}
			curriList.setAdapter(null);
		} else {
			if (bgView.isShown()) {
				bgView.setVisibility(View.GONE);
			}
			curriList.setAdapter(adapter);
			// Row taps reach onItemClick, which opens the detail for that row position.
			curriList.setOnItemClickListener(this);
			curriList.setDividerHeight(0);
			curriList.setCacheColorHint(Color.TRANSPARENT);
		}
	}

	/**
	 * Updates the selected state of radio buttons when the user navigates
	 * between days of the week.
	 */
	private void checkDayButton(int position) {
		// use the pager position to select the correct radio button
		for (int i = 0; i < dayButtons.size(); i++) {
			// Only the button at position is checked; every other button in dayButtons is
			// unchecked.
			if (i == position) {
				((RadioButton) dayButtons.get(i)).setChecked(true);
			} else {
				((RadioButton) dayButtons.get(i)).setChecked(false);
			}
		}
	}

	/**
	 * finds course data from an intent.
	 */
	private void readIntentExtras() {
		// TeacherSyllabusQueryPage puts strUserID, strUserRole and strUserName on this Intent.
		// Each missing value becomes an empty string, so later code never reads null for these
		// fields.
		Intent queryIntent = getIntent();
		userId = queryIntent.getStringExtra("strUserID");
		if (userId == null)
			userId = "";
		userRole = queryIntent.getStringExtra("strUserRole");
		if (userRole == null)
			userRole = "";
		/* 获取选中用户名称 */
		userName = queryIntent.getStringExtra("strUserName");
		if (userName == null)
			userName = "";
	}

	/**
	 * 初始化并获取页面显示组件.
	 */
	private void initViews() {
		// 读取上一页传过来的参数
		readIntentExtras();
		// Extras are read before any view is built, so userName is ready for title updates. The
		// detector uses this page as its listener, so flings arrive at onFling.
		this.gestureDetector = new GestureDetector(this, this);
		this.backTopLayout = (RelativeLayout) findViewById(R.id.rl_syllabus_list_backtop);
		this.contentLayout = (RelativeLayout) findViewById(R.id.ll_syllabus_content);
		this.titleText = (TextView) findViewById(R.id.tv_syllabus_list_title);
		this.backButton = (Button) findViewById(R.id.bt_syllabus_list_back);
		this.weekGroup = (RadioGroup) findViewById(R.id.rg_weekGroup);
		this.pager = (ViewPager) findViewById(R.id.vp_SyllabusPageList);
		this.dayButtons = new ArrayList();

		this.sundayButton = (RadioButton) findViewById(R.id.rb_Sunday);
		this.mondayButton = (RadioButton) findViewById(R.id.rb_Monday);
		this.tuesdayButton = (RadioButton) findViewById(R.id.rb_Tuesday);
		this.wednesdayButton = (RadioButton) findViewById(R.id.rb_Wednesday);
		this.thursdayButton = (RadioButton) findViewById(R.id.rb_Thursday);
		this.fridayButton = (RadioButton) findViewById(R.id.rb_Friday);
		this.saturdayButton = (RadioButton) findViewById(R.id.rb_Saturday);

		this.modeGroup = (RadioGroup) findViewById(R.id.rg_weekAndSemester);
		this.weekButton = (RadioButton) findViewById(R.id.rb_week);
		this.semesterButton = (RadioButton) findViewById(R.id.rb_semester);
		this.modeGroup.setOnCheckedChangeListener(this);

		this.pageViews = new ArrayList();
		RelativeLayout je = null;
		// One page view is inflated per child of the day RadioGroup, so pager index i and radio
		// child i refer to the same day.
		for (int i = 0; i < weekGroup.getChildCount(); i++) {
			je = (RelativeLayout) LayoutInflater.from(this).inflate(
					R.layout.adapter_syllabus_view, null);
			pageViews.add(je);
		}
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(
				this.pageViews);
		this.pager.setAdapter(pagerAdapter);

		// init loading components
		this.loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
		this.loadingImage = (ImageView) this.loadingLayout
				.findViewById(R.id.iv_page_inner_loading);
		// measure(0, 0) passes UNSPECIFIED specs, which gives the image's natural height before
		// layout. The loading text is then given that same height so the two line up.
		this.loadingImage.measure(0, 0);
		int loadingImageHeight = this.loadingImage.getMeasuredHeight();
		this.loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		this.loadingText.setHeight(loadingImageHeight);
		// The animation is the image's background drawable. showLoading, hideLoading and
		// onWindowFocusChanged start and stop it.
		this.loadingAnimation = (AnimationDrawable) this.loadingImage
				.getBackground();
	}

	/**
	 * 绑定控件监听事件.
	 */
	private void bindListeners() {
		// The back button, the loading panel (used for retry) and each day button all route to
		// onClick; page changes route to onPageSelected.
		this.backTopLayout.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		this.pager.setOnPageChangeListener(this);
		this.loadingLayout.setOnClickListener(this);

		this.sundayButton.setOnClickListener(this);
		this.mondayButton.setOnClickListener(this);
		this.tuesdayButton.setOnClickListener(this);
		this.wednesdayButton.setOnClickListener(this);
		this.thursdayButton.setOnClickListener(this);
		this.fridayButton.setOnClickListener(this);
		this.saturdayButton.setOnClickListener(this);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 查询今天课程.
	 */
	@Override
	public void selectToday() {
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives page 0 for
		// Sunday through page 6 for Saturday. For example, Wednesday (4) selects page 3.
		int todayPosition = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		selectDay(todayPosition);
		// Mode 2 passes the semester button's label. Any other mode passes the week title, or the
		// week button's label when that title is empty.
		if (2 == getMode()) {
			this.updateTitle(this.semesterButton.getText().toString());
		} else {
			if (this.getWeekTitle().equals("")) {
				this.updateTitle(this.weekButton.getText().toString());
			} else {
				this.updateTitle(this.getWeekTitle());
			}
		}

		// The pager starts on item 0, so setCurrentItem(0) would report no page change.
		// onPageSelected is therefore called directly to highlight the first day and fill its
		// list.
		if (todayPosition == 0) {
			this.onPageSelected(todayPosition);
		} else {
			this.pager.setCurrentItem(todayPosition, true);
		}
	}

	@Override
	public void showLoadError() {
		// Acts only while the loading panel is visible. The spinner is hidden and the error text
		// is shown; the hidden spinner is what lets a tap on the panel call retryLoad in onClick.
		if (this.loadingLayout != null) {
			if (this.loadingLayout.isShown()) {
				this.loadingImage.setVisibility(View.GONE);
				this.loadingText.setText(getResources().getString(
						R.string.str_tv_get_data_err_text));
			}
		}
	}

	/**
	 * 显示周课表信息
	 */
	@Override
	public void showWeekData() {
		// Redraws the page last stored by setCurrentPage in onPageSelected.
		DebugLog.log("", "current = " + getWeekTitle());
		this.updateTitle(this.weekButton.getText().toString());
		this.showCourseList(getCurrentPage());
	}

	/**
	 * 显示课表信息 学期课程信息显示
	 */
	@Override
	public void showSemesterData() {
		this.updateTitle(this.semesterButton.getText().toString());
		this.showCourseList(getCurrentPage());
	}

	/**
	 * Shows the loading UI.
	 */
	@Override
	public void showLoading() {
		// The spinner is made visible again because showLoadError may have hidden it.
		if (this.loadingLayout != null) {
			// Show the animated loading icon.
			this.loadingImage.setVisibility(View.VISIBLE);
			this.loadingText.setText(getResources().getString(
					R.string.str_tv_loading_text));
			this.loadingAnimation.start();
		}
	}

	/**
	 * Hides the loading UI.
	 */
	@Override
	public void hideLoading() {
		if ((this.contentLayout != null) && (this.loadingLayout != null)) {
			// The content is revealed and the panel removed; the animation stops because it is no
			// longer on screen.
			this.contentLayout.setVisibility(View.VISIBLE);
			this.loadingLayout.setVisibility(View.GONE);
			this.loadingAnimation.stop();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the week/semester group is handled: the week button calls showWeekView and the
		// semester button calls showSemesterView.
		if (group.getId() == this.modeGroup.getId()) {
			if (checkedId == this.weekButton.getId()) {
				showWeekView();
			} else if (checkedId == this.semesterButton.getId()) {
				showSemesterView();
			}
		}
	}

	@Override
	public void onClick(View view) {
		// A day button's index in weekGroup is its pager page. The page change then fires
		// onPageSelected, which handles the highlight and the list update.
		if (view instanceof RadioButton) {
			pager.setCurrentItem(weekGroup.indexOfChild(view), true);
		} else if (view.getId() == R.id.bt_syllabus_list_back) {
			closePage();
		} else if (view.getId() == R.id.ll_page_inner_loading) {
			// A hidden spinner means showLoadError has run, so a tap retries the load; taps during
			// loading are ignored.
			if (!this.loadingImage.isShown()) {
				retryLoad();
			}
		}
	}

	/**
	 * This event is sent when the page is first starting up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, and the views must exist before
		// bindListeners. The mode is set before loadData starts.
		super.onCreate(savedInstanceState);
		// Initialize the new instance
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_syllabus_list);
		// Setup the views on the page
		initViews();
		bindListeners();
		// set default mode which is week
		setDefaultMode(1);
		// Populate the list of courses
		this.loadData();
	}

	/**
	 * This event is sent when the page is closing down.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		this.backButton = null;
		this.titleText = null;
		this.contentLayout = null;
		this.weekGroup = null;
		this.pager = null;
		this.dayButtons = null;
		this.pageViews = null;
		this.sundayButton = null;
		this.mondayButton = null;
		this.tuesdayButton = null;
		this.wednesdayButton = null;
		this.thursdayButton = null;
		this.fridayButton = null;
		this.saturdayButton = null;
		this.loadingLayout = null;
		this.loadingImage = null;
		this.loadingAnimation = null;
		this.loadingText = null;
		this.gestureDetector = null;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings go to the base handler only while the pager is idle. While the pager is dragging
		// or settling, false is returned and the fling is not handled here.
		if (getScrollState() == ViewPager.SCROLL_STATE_IDLE) {
			return super.onFling(e1, e2, velocityX, velocityY);
		} else {
			return false;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position is the row index in the current day's list.
		openDetail(position);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the page through closePage before the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			closePage();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// not used
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		// not used
	}

	@Override
	public void onPageSelected(int position) {
		// The position is stored first so that showWeekData and showSemesterData later redraw this
		// day.
		setCurrentPage(position);
		resetDayButtons();
		// Skips positions beyond the day buttons; pages and buttons are built in equal numbers in
		// initViews.
		if (position < weekGroup.getChildCount()) {
			highlightButton((RadioButton) weekGroup.getChildAt(position));
			checkDayButton(position);
			showCourseList(position);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// When the window gains focus while the spinner is showing, the animation is restarted,
		// and stopped first if it is running. An AnimationDrawable started before the window has
		// focus may not animate.
		if ((hasFocus && this.loadingLayout.isShown())) {
			if (this.loadingImage.isShown()) {
				if ((this.loadingAnimation.isRunning())) {
					this.loadingAnimation.stop();
					this.loadingAnimation.start();
				} else {
					this.loadingAnimation.start();
				}
			}
		}
	}
}
