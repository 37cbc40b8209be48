/*
 * Shows the exam schedules as a row of radio-button tabs above a ViewPager, with one page holding
 * a list and a loading panel per type. Setup runs in a fixed order: views are found, initTypes
 * builds the tabs and pages through buildTypeTabs, initPageViews binds the first page's widgets,
 * and the first type is loaded. Tapping a tab moves the pager. Swiping or tapping triggers
 * onPageSelected, which restyles the tabs, rebinds the page widgets and loads that type. The
 * loading, error and empty hooks toggle the bound page between its list and its loading panel.
 */
package com.belsario.examarrange.business.examarrange.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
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
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsario.examarrange.R;
import com.belsario.examarrange.business.examarrange.controller.ExamarrangeFun;
import com.belsario.examarrange.business.examarrange.view.adapter.ExamPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExamarrangeTypeListPage extends ExamarrangeFun implements
		OnPageChangeListener, OnClickListener, OnScrollListener,
		OnItemClickListener {
	private Button backButton;
	private TextView titleView = null;
	private GestureDetector gestureDetector = null;
	private ViewPager viewPager = null;
	private RadioGroup typeRadioGroup = null;
	private HorizontalScrollView typeScrollView = null;
	/**
	 * Parallel lists filled together by buildTypeTabs: entry i of each belongs to tab i, and
	 * pageLayouts is indexed by getCurrentIndex().
	 */
	private List typeButtons = null;
	private List pageLayouts = null;

	/**
	 * Together with the loading fields below, this points at widgets inside the currently selected
	 * page and is re-bound by initPageViews whenever the page changes.
	 */
	private ListView examListView = null;

	private LinearLayout loadingLayout = null;
	private ImageView loadingImage = null;
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_examarrangelist);
		initViews();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.b_examarrage_list_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_examarrage_list_title);
		if (isStudent()) {
			titleView
					.setText(getResources().getString(
							R.string.str_tv_examarrange_student_title));
		} else {
			titleView
					.setText(getResources().getString(
							R.string.str_tv_examarrange_teacher_title));
		}
		gestureDetector = new GestureDetector(this, this);

		// These lists and the radio group must exist before initTypes runs, because buildTypeTabs
		// returns early when any of them is null.
		pageLayouts = new ArrayList();
		typeButtons = new ArrayList();

		typeScrollView = (HorizontalScrollView) findViewById(R.id.hsv_examarrage_list_examsignupTypeList);
		typeRadioGroup = (RadioGroup) findViewById(R.id.rg_examarrage_list_examsignupType);
		viewPager = (ViewPager) findViewById(R.id.vp_examarrage_list);
		viewPager.setOnPageChangeListener(this);
		initTypes();
		// Binds page 0 while currentIndex still holds its default 0, so the load below writes into
		// the first page.
		initPageViews();
		setCurrentIndex(0);
		loadCurrentType();
	}

	private void styleTypeButton(RadioButton button) {
		button.setTextColor(getResources().getColor(R.color.color_Radiobuttontext));
		button.setBackgroundResource(R.drawable.ico_sel);
		// Devices reporting this model get wider horizontal padding, the same rule buildTypeTabs
		// applies when creating the buttons.
		if ("LT26i".equals(Build.MODEL)) {
			button.setPadding(50, 2, 50, 2);
		} else {
			button.setPadding(20, 2, 20, 2);
		}
	}

	private void clearTypeButtonStyles() {
		// Resets every tab to the plain text colour with no background, so that only the styled
		// one appears selected.
		if (typeRadioGroup.getChildCount() == 0) {
			return;
		}
		for (int i = 0; i < typeRadioGroup.getChildCount(); i++) {
			((RadioButton) typeRadioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.color_Radiobuttontext));
			((RadioButton) typeRadioGroup.getChildAt(i))
					.setBackgroundDrawable(null);
		}
	}

	/**
	 * Scrolls the tab strip so the selected tab sits at its left edge; for example, with tab
	 * widths 120 and 150, index 2 scrolls to x = 270.
	 */
	private void scrollToTab(int index) {
		// sum the widths of the tabs before the selected one
		int cumWidth = 0;
		for (int i = 0; i < index; i++) {
			cumWidth += ((RadioButton) typeButtons
					.get(i)).getWidth();
		}
		typeScrollView.smoothScrollTo(cumWidth, 0);
	}

	@Override
	public void onPageScrollStateChanged(int index) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		typeRadioGroup.setPadding(0, 2, 20, 2);
		clearTypeButtonStyles();
		// Guards against a page index beyond the tab count, since the radio group child at that
		// index would not exist.
		if (index < getTypeCount()) {
			RadioButton typeButton = (RadioButton) typeRadioGroup
					.getChildAt(index);
			styleTypeButton(typeButton);
			setCurrentIndex(index);
			scrollToTab(index);
			checkTypeButton(index);
			// The page's widgets are re-bound before loading, so that showAdapter and the loading
			// hooks act on the newly selected page.
			initPageViews();
			loadCurrentType();
		}
	}

	private void checkTypeButton(int index) {
		for (int i = 0; i < typeButtons.size(); i++) {
			if (i == index) {
				((RadioButton) typeButtons.get(i)).setChecked(true);
			} else {
				((RadioButton) typeButtons.get(i)).setChecked(false);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		viewPager = null;
		typeScrollView = null;
		typeButtons = null;
		typeButtons = null;
		pageLayouts = null;
		gestureDetector = null;
		loadingLayout = null;
		loadingImage = null;
		loadingAnimation = null;
		loadingText = null;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Delegates to the base class only when index 0 or 1 is selected; for any other index it
		// returns false without handling the fling.
		if (getCurrentIndex() == 0) {
			return super.onFling(e1, e2, velocityX, velocityY);
		} else if (getCurrentIndex() == 1) {
			return super.onFling(e1, e2, velocityX, velocityY);
		} else if (getCurrentIndex() == 1) {
			return super.onFling(e1, e2, velocityX, velocityY);
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key dismisses any dialog and finishes the activity, and the event is still
			// passed on to the base class.
			dismissDialog();
			finishActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void showAdapter(BaseAdapter adapter) {
		// Zero divider height and a transparent cache colour hint are set before the adapter is
		// attached to the current page's list.
		examListView.setDividerHeight(0);
		examListView.setCacheColorHint(0);
		examListView.setOnItemClickListener(this);
		examListView.setOnScrollListener(this);
		examListView.setAdapter(adapter);
	}

	@Override
	public void showError(String msg) {
		// The message is shown only while the loading panel is visible; hiding the image marks the
		// error state, in which tapping the panel reloads.
		if (loadingLayout != null && loadingLayout.isShown()) {
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(
					R.string.str_tv_get_data_err_text));
		}
	}

	@Override
	public void showLoadingView() {
		// The page widgets are re-bound first because this can run before the selected page's
		// views are current.
		if (pageLayouts != null) {
			initPageViews();
			if (examListView != null) {
				if (!loadingLayout.isShown()) {
					examListView.setVisibility(View.GONE);
					loadingLayout.setVisibility(View.VISIBLE);
				}
				loadingImage.setVisibility(View.VISIBLE);
				loadingText.setText(getResources().getString(
						R.string.str_tv_loading_text));
				// The animation is stopped before start so that it restarts from its first frame
				// when it is already running.
				if (loadingAnimation.isRunning()) {
					loadingAnimation.stop();
				}
				loadingAnimation.start();
			}
		}
	}

	@Override
	public void hideLoading() {
		// This guard lets hideLoading run safely from the callbacks before any page has been
		// bound.
		if (examListView != null && loadingLayout != null) {
			examListView.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void buildTypeTabs() {
		// All three must be set up, so this only works when called from initViews after they are
		// created.
		if (typeRadioGroup == null || typeButtons == null
				|| this.pageLayouts == null) {
			return;
		}
		for (int i = 0; i < getTypeCount(); i++) {
			RadioButton typeButton = null;
			if ("LT26i".equals(Build.MODEL)) {
				// Device-specific button layout and padding, matching styleTypeButton.
				typeButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_examarrange_type_sony, null);
				typeButton.setPadding(50, 2, 50, 2);
			} else {
				typeButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_examarrange_type, null);
				typeButton.setPadding(20, 2, 20, 2);
			}
			typeButton.setText(getTypeLabel(i));
			typeButton.setTextSize(16);
			typeButton.setTextColor(getResources().getColor(R.color.color_Radiobuttontext));
			typeButton.setOnClickListener(this);
			typeRadioGroup.addView(typeButton);
			typeButtons.add(typeButton);
			// The first tab starts checked and styled, matching the initial currentIndex of 0.
			if (i == 0) {
				typeButton.setChecked(true);
				styleTypeButton(typeButton);
			}
			try {
				// One page is inflated per type, so page i lines up with button i.
				LinearLayout pageView = (LinearLayout) LayoutInflater
						.from(this).inflate(R.layout.adapter_examarrangeview,
								null);
				this.pageLayouts.add(pageView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		((RadioButton) typeRadioGroup.getChildAt(0)).setTextColor(getResources().getColor(R.color.color_Radiobuttontext));
		// The pager gets its adapter only after all pages exist, so it reports the full type
		// count.
		ExamPageAdapter exam = new ExamPageAdapter(this.pageLayouts);
		this.viewPager.setAdapter(exam);
	}

	@Override
	public void showEmpty() {
		examListView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingImage.setVisibility(View.GONE);
		loadingText.setText(getResources().getString(
				R.string.str_tv_no_exam_data_text));
	}

	@Override
	public void onClick(View v) {
		// A tap on the loading panel reloads only when the spinner image is hidden, that is after
		// showError or showEmpty has run; it does nothing while loading is in progress.
		if (R.id.ll_examarrage_list_inner_loading == v.getId()) {
			if (!loadingImage.isShown()) {
				reload();
			}
		} else if (v.getId() == R.id.b_examarrage_list_back) {
			finishActivity();
		} else if (v instanceof RadioButton && typeButtons != null
				&& typeRadioGroup != null && viewPager != null
				&& pageLayouts != null
				&& pageLayouts.get(getCurrentIndex()) != null) {
			// The tab position comes from the button list, not from the view id, because all tab
			// buttons share one listener.
			int index = typeButtons.indexOf(v);
			if (index == 0) {
				typeRadioGroup.setPadding(0, 2, 20, 2);
			} else {
				typeRadioGroup.getChildCount();
			}
			clearTypeButtonStyles();
			setCurrentIndex(index);
			RadioButton typeButton = (RadioButton) v;
			styleTypeButton(typeButton);
			// Moving the pager fires onPageSelected when the page actually changes, and that
			// method performs the data load.
			viewPager.setCurrentItem(index);
		}
	}

	private void initPageViews() {
		// Picks the page for the current index; for this to work, currentIndex must already hold
		// the new selection and buildTypeTabs must have filled pageLayouts.
		LinearLayout pageView = (LinearLayout) this.pageLayouts
				.get(getCurrentIndex());
		examListView = (ListView) pageView
				.findViewById(R.id.lv_examarrange_list);
		loadingLayout = (LinearLayout) pageView
				.findViewById(R.id.ll_examarrage_list_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView) loadingLayout
				.findViewById(R.id.iv_examarrange_page_inner_loading);
		// Measuring with 0,0 (an unspecified spec) yields the image's natural height, which the
		// text is then given so the two line up.
		loadingImage.measure(0, 0);
		int height = loadingImage.getMeasuredHeight();
		loadingText = (TextView) loadingLayout
				.findViewById(R.id.tv_examarrange_page_inner_loading_text);
		loadingText.setHeight(height);
		// The image's background must be an AnimationDrawable, or this cast throws.
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Once the window gains focus, a visible loading animation is started, or restarted if
			// it was already running.
			if (loadingLayout.isShown()) {
				if (loadingAnimation.isRunning()) {
					loadingAnimation.stop();
					loadingAnimation.start();
				} else {
					loadingAnimation.start();
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

	}

}
