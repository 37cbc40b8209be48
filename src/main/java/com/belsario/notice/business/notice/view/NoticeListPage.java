/*
 * Lists notices by type, with one radio tab in a horizontal scroll bar and one ViewPager page
 * holding a ListView for each type. The inherited NoticeListFun drives setup by calling
 * addTypePage and addTypeTab for each type, then onTypesLoaded and either onMultipleTypesLoaded or
 * onSingleTypeLoaded. It then fills lists through resetList, showNoticeList, hideListLoading,
 * showLoadFailed and showEmpty. tabButtons and pageViews are parallel lists indexed by tab
 * position, and getTotalCount/setTotalCount hold the index of the current tab. A tap on a tab, a
 * page swipe or a fling each set the type and index, restyle the tabs, then call
 * restoreCachedNotices. One footer view, shared between the lists, shows load-more progress, and
 * isScrolling keeps flings from changing pages while a list is moving.
 */
package com.belsario.notice.business.notice.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.notice.R;
import com.belsario.notice.business.notice.controller.NoticeListFun;
import com.belsario.notice.business.notice.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoticeListPage extends NoticeListFun implements OnClickListener, OnPageChangeListener, OnTouchListener, OnScrollListener, android.widget.AdapterView.OnItemClickListener{
	
	private ImageButton backButton = null;
	private TextView titleText = null;
	private HorizontalScrollView typeScrollView = null;
	private RelativeLayout typeBar = null;
	private ViewPager pager = null;
	private RadioGroup classGroup;
	/**
	 * Holds the RadioButton tabs in the order addTypeTab created them, matching the pages in
	 * pageViews.
	 */
	private List tabButtons = null;
	private List pageViews = null;
	private GestureDetector gestureDetector;
	/**
	 * Set while a list is scrolling; onFling ignores gestures until a tab, page selection, idle
	 * scroll, failure or reset clears it.
	 */
	private boolean isScrolling;
	private ListView currentListView = null;
	
	/**
	 * One footer instance shared by every list; it is added to and removed from whichever list is
	 * current.
	 */
	private View footerView = null;
	private AnimationDrawable footerAnimation = null;
	
	private LinearLayout loadingLayout = null;
	private ImageView loadingIcon = null;
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;

	private ImageView leftIndicator = null;
	private ImageView rightIndicator = null;
	
	private ImageView loadingBar = null;
	private TextView moreText = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_notice_list);
		initViews();
		setListeners();
		
		// 获取通知
		restoreCachedNotices();
	}


	private void initViews() {
		// The page is the gesture listener, so its onFling below receives flings from
		// dispatchTouchEvent.
		gestureDetector = new GestureDetector(this, this);
		backButton = (ImageButton) this.findViewById(R.id.btn_common_back);
		titleText = (TextView) this.findViewById(R.id.tv_common_back_title);
		titleText.setText((this.getResources().getString(R.string.str_tv_notice_list_title)));
		typeScrollView = (HorizontalScrollView) this.findViewById(R.id.hsv_noticeTypeList);
		typeBar = (RelativeLayout) this.findViewById(R.id.fl_notice_type_bar);
		pageViews = new ArrayList();
		classGroup = (RadioGroup) this.findViewById(R.id.rg_notice_type);
		classGroup.setPadding(10, 0, 10, 0);
		tabButtons = new ArrayList();
		pager = (ViewPager)this.findViewById(R.id.vp_notice_page_list);
		leftIndicator = (ImageView) this.findViewById(R.id.iv_notice_type_left_indicate);
		rightIndicator = (ImageView) this.findViewById(R.id.iv_notice_type_right_indicate);
		footerView = getLayoutInflater().inflate(R.layout.notice_item_more, null);
		loadingBar = (ImageView) footerView.findViewById(R.id.LoadingBar);
		footerAnimation = (AnimationDrawable) loadingBar.getBackground();
		moreText = (TextView) footerView.findViewById(R.id.tv_more);
		initLoadingView();
		// Loads the notice types last, after every view the type callbacks touch has been found.
		loadNoticeTypes();
	}

	private void initLoadingView() {
		loadingLayout = (LinearLayout) this.findViewById(R.id.ll_page_inner_loading);
		loadingIcon = (ImageView) loadingLayout.findViewById(R.id.iv_page_inner_loading);
		loadingIcon.measure(0, 0);
		int height = loadingIcon.getMeasuredHeight();
		loadingText = (TextView) this.findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(height);
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
	}

	private void setListeners(){
		backButton.setOnClickListener(this);
		footerView.setOnClickListener(this);
		loadingLayout.setOnClickListener(this);
	}
	
	/**
	 * Every touch goes to the gesture detector first; when it reports the event consumed (for
	 * example a handled fling), the views never receive it.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return gestureDetector.onTouchEvent(ev)?true:super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.btn_common_back)
		{
			onLoadFailed();
		}
		else if(v.getId()==R.id.ll_page_inner_loading)
		{
			// A visible icon means loading is in progress, so taps are ignored; showLoadFailed and
			// showEmpty hide the icon, and only then does a tap call reloadIfNeeded.
			if(loadingIcon.isShown())
			{
				;
			}else
			{
				reloadIfNeeded();
			}
		}
		else if(v.getId()==R.id.rl_notice_item_more)//底部加载更多
		{
			loadingBar.setVisibility(View.VISIBLE);
			moreText.setText(this.getResources().getString(R.string.msg_loadWord));
			loadMore();
		}
		else if(v instanceof RadioButton){
			isScrolling = false;
			
			if(tabButtons != null && classGroup != null && leftIndicator != null && rightIndicator != null &&
					pager != null && pageViews != null && pageViews.get(getTotalCount()) != null){
				// The first tab hides the left arrow and the last hides the right; other tabs show
				// both.
				if(tabButtons.indexOf(v) == 0){
					classGroup.setPadding(0, 2, 20, 2);
					leftIndicator.setVisibility(View.INVISIBLE);
					rightIndicator.setVisibility(View.VISIBLE);
				}
				else if(tabButtons.indexOf(v) == classGroup.getChildCount() - 1){
					classGroup.setPadding(0, 2, 0, 2);
					leftIndicator.setVisibility(View.VISIBLE);
					rightIndicator.setVisibility(View.INVISIBLE);
				}
				else{
					leftIndicator.setVisibility(View.VISIBLE);
					rightIndicator.setVisibility(View.VISIBLE);
				}
			}
			setCurrentType((Integer)v.getTag());
			resetTabStyles();
			setTotalCount(tabButtons.indexOf(v));
			selectTab((RadioButton)v);
			// A page whose list has no adapter has not been shown yet, so the page index is reset
			// before notices are restored.
			if(((ListView) ((LinearLayout)pageViews.get(getTotalCount())).findViewById(R.id.lv_newslist)).getAdapter()==null){
				resetPageIndex();
			}
			restoreCachedNotices();
		}
		
	}
	
	/**
	 * Only removes the footer when currentListView has one attached, and stops its animation
	 * first.
	 */
	private void removeFooter()
	{
		if(currentListView.getFooterViewsCount() != 0){
			footerAnimation.stop();
			currentListView.removeFooterView(footerView);
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		backButton = null;
		titleText = null;
		typeScrollView = null;
		typeBar = null;
		pager = null;
		classGroup = null;
		tabButtons = null;
		pageViews = null;
		currentListView = null;
		footerView = null;
		footerAnimation = null;
		loadingLayout = null;
		loadingIcon = null;
		loadingAnimation = null;
		loadingText = null;
		leftIndicator = null;
		rightIndicator = null;
	}

	/**
	 * Gives every tab the unselected colour, no background and 20 px side padding; selectTab then
	 * marks one tab.
	 */
	private void resetTabStyles(){
		if(classGroup.getChildCount() != 0){
			for(int index = 0; index < classGroup.getChildCount(); index ++){
				RadioButton tab = (RadioButton) classGroup.getChildAt(index);	
				tab.setTextColor(this.getResources().getColor(R.color.color_Radiobuttontext));
				tab.setBackgroundDrawable(null);
				tab.setPadding(20, 2, 20, 2);
			}
		}
	}
	
	private void selectTab(RadioButton rb){
		rb.setTextColor(this.getResources().getColor(R.color.color_notice_list_rb_text));
		rb.setBackgroundResource(R.drawable.default_nav_select);
		rb.setPadding(20, 2, 20, 2);
	}
	
	/**
	 * Scrolls the tab bar so the chosen tab starts at the left edge, using the summed widths of
	 * the tabs before it: widths 120 and 150 put position 2 at x = 270.
	 */
	private void scrollTabTo(int position){
		int w = 0;
		for(int index = 0; index < position; index ++){
			w += ((RadioButton)tabButtons.get(index)).getWidth();
		}
		typeScrollView.smoothScrollTo(w, 0);
	}
	
	private void checkTab(int position){
		for(int i = 0; i < tabButtons.size(); i++){
			if(i == position){
				((RadioButton)tabButtons.get(i)).setChecked(true);
			}else{
				((RadioButton)tabButtons.get(i)).setChecked(false);
			}
		}
	}
	
	// implements OnPageChangeListener
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int pageIndex, float positionOffset,
			int positionOffsetPixels) {
	}

	/**
	 * Does the same work as a tab tap for the page the pager settled on, and also scrolls the tab
	 * bar and checks the radio. It only goes further when the index has a tab.
	 */
	@Override
	public void onPageSelected(int pageIndex) {
		isScrolling = false;
		
		if(pageIndex == 0){
			classGroup.setPadding(0, 2, 20, 2);
			leftIndicator.setVisibility(View.INVISIBLE);
			rightIndicator.setVisibility(View.VISIBLE);
		}
		else if(pageIndex == classGroup.getChildCount() - 1){
			classGroup.setPadding(0, 2, 0, 2);
			leftIndicator.setVisibility(View.VISIBLE);
			rightIndicator.setVisibility(View.INVISIBLE);
		}
		else{
			leftIndicator.setVisibility(View.VISIBLE);
			rightIndicator.setVisibility(View.VISIBLE);
		}
		resetTabStyles();
		if(pageIndex < tabButtons.size()){
			RadioButton rb = (RadioButton) classGroup.getChildAt(pageIndex);
			selectTab(rb);		
			setCurrentType((Integer)rb.getTag());
			setTotalCount(pageIndex);
			scrollTabTo(pageIndex);
			checkTab(pageIndex);
			
			if(((ListView) ((LinearLayout)pageViews.get(pageIndex)).findViewById(R.id.lv_newslist)).getAdapter()==null){
				resetPageIndex();
			}
			
			restoreCachedNotices();
		}
	}

	// implements GestureDetector.OnGestureListener
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Leftward flings always ask for the next page and count as handled. Rightward flings act
		// only when the index is below the pager's current child count: at index 0 nothing moves,
		// and the fling is consumed only if it ran more than 150 px, so 100 to 300 (200 px) is
		// consumed. A higher index goes back one page.
		if(isScrolling)
			return false;
		
		boolean consume = false;
		final int index = getTotalCount();
		if(e2.getX() < e1.getX()){
			pager.setCurrentItem(index + 1);
			consume = true;
		}
		else{
			if(index >= 0 && index < pager.getChildCount()){
				if(index == 0){
					if(e2.getX() - e1.getX() > 150){
						consume = true;
					}
				}
				else{
					pager.setCurrentItem(index - 1);
					consume = true;
				}
			}
		}
		return consume;
	}

	// implements OnScrollListener
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The check counts the footer as the last item: with 20 rows and a footer, getCount is 21,
		// and last visible position 20 triggers load-more.
		if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
			isScrolling = false;
			if(view.getLastVisiblePosition() == view.getCount() - 1 && !isNeedsReload()){
				loadingBar.setVisibility(View.VISIBLE);
				moreText.setText(this.getResources().getString(R.string.msg_loadWord));
				// The footer animation restarts only while more notices remain, and loadMore runs
				// only if isNeedsRedraw also holds.
				if(isHasMore()){
					if (footerAnimation.isRunning()) {
						footerAnimation.stop();
					}
					footerAnimation.start();
					if(isNeedsRedraw()){
						loadMore();
					}
				}
			}

		}
		else{
			isScrolling = true;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Attaches the shared footer once per list while more notices exist, so it is present
		// before the list reaches its end.
		if(isHasMore() && ((ListView)view).getFooterViewsCount() == 0){
			((ListView)view).addFooterView(footerView);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		
		// Adds the footer on touch-down under the same condition as onScroll, returning true only
		// when it was added.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			if(isHasMore() && currentListView.getFooterViewsCount() == 0){
				currentListView.addFooterView(footerView);
				handled = true;
			}
		}
		return handled;
	}
	
	/**
	 * Passes the raw list position to openNotice.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		openNotice(position);
	}

	/**
	 * Pages must be added in the same order as addTypeTab adds tabs, since both lists are read by
	 * tab index.
	 */
	@Override
	public void addTypePage() {
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.notice_adapter_view, null);
		pageViews.add(layout);	
	}

	/**
	 * The Sony LT26i model gets its own tab layout with 50 px side padding, and other models get
	 * 20 px. The tag stores the position argument, which tab taps and page selection later pass to
	 * setCurrentType.
	 */
	@Override
	public void addTypeTab(int position, String tabText) {
		// This view is inflated but never used.
		RadioButton defaultButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.notice_item_class,
				null);
		RadioButton rb = null;
		if("LT26i".equals(android.os.Build.MODEL)){
			rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.notice_item_class_sony,
					null);
			rb.setPadding(50, 2, 50, 2);
		}else{
			rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.notice_item_class,
					null);
			rb.setPadding(20, 2, 20, 2);
		}
		rb.setText(tabText);
		rb.setTag(position);
		rb.setTextColor(this.getResources().getColor(R.color.color_Radiobuttontext));
		rb.setBackgroundDrawable(null);
		rb.setOnClickListener(this);
		classGroup.addView(rb);
		tabButtons.add(rb);
	}

	/**
	 * Selects the first tab as the starting type at index 0; at least one tab must exist, because
	 * getChildAt(0) is cast and used directly.
	 */
	@Override
	public void onTypesLoaded() {
		RadioButton rb = (RadioButton) classGroup.getChildAt(0);
		rb.setChecked(true);
		selectTab(rb);
		setCurrentType((Integer)rb.getTag());
		setTotalCount(0);
		leftIndicator.setVisibility(View.INVISIBLE);	
	}
	
	/**
	 * With several types the bar is shown and swipes are reported to onPageSelected.
	 */
	@Override
	public void onMultipleTypesLoaded() {
		typeBar.setVisibility(View.VISIBLE);
		ViewPagerAdapter adapter = new ViewPagerAdapter(pageViews);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
	}

	/**
	 * With one type the bar is hidden and no page listener is set, so onPageSelected never runs.
	 */
	@Override
	public void onSingleTypeLoaded() {
		typeBar.setVisibility(View.GONE);
		ViewPagerAdapter adapter = new ViewPagerAdapter(pageViews);
		pager.setAdapter(adapter);
	}

	/**
	 * Binds the list of the current tab's page, moves the pager there without animation and
	 * installs the adapter and listeners. If a footer is attached, its animation stops, and the
	 * footer is removed only when the current type equals 2.
	 */
	@Override
	public void showNoticeList() {
		if(pager!=null && pageViews!=null && pageViews.get(getTotalCount())!=null){
			currentListView = (ListView) ((LinearLayout)pageViews.get(getTotalCount())).findViewById(R.id.lv_newslist);
			pager.setCurrentItem(getTotalCount(), false);
			currentListView.setDividerHeight(0);
			currentListView.setCacheColorHint(0);
			currentListView.setOnScrollListener(this);
			currentListView.setAdapter(getNoticeAdapter());
			currentListView.setOnItemClickListener(this);
			if(currentListView.getFooterViewsCount() != 0){
				footerAnimation.stop();
				if(getCurrentType() == 2){
					currentListView.removeFooterView(footerView);
				}
			}
			
		}
	}

	/**
	 * A failure during a full-screen load hides the icon so that a tap retries; otherwise the
	 * error goes into the footer and its progress bar is hidden.
	 */
	@Override
	public void showLoadFailed() {
		isScrolling = false;
		if(loadingLayout != null && loadingLayout.isShown()){
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(this.getResources().getString(R.string.str_tv_get_data_err_text));
		}else{
			if(currentListView != null)
			{
				loadingBar.setVisibility(View.INVISIBLE);
				moreText.setText(this.getResources().getString(R.string.str_tv_get_data_err_text));
			}
		}
	}

	/**
	 * Hides the pager and the icon, so the loading area shows only the no-notices text, and a tap
	 * then calls reloadIfNeeded.
	 */
	@Override
	public void showEmpty() {
		pager.setVisibility(View.GONE);
		loadingIcon.setVisibility(View.GONE);
		loadingText.setText(this.getResources().getString(R.string.str_tv_no_notice_data_text));
	}

	/**
	 * Switches to the full-screen loader only when it is not already showing, so repeated resets
	 * do not restart it.
	 */
	@Override
	public void resetList() {
		isScrolling = false;		
		if(loadingLayout != null && !loadingLayout.isShown()){
			pager.setVisibility(View.GONE);		
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(this.getResources().getString(R.string.str_tv_loading_text));
			loadingAnimation.start();
		}
	}


	/**
	 * Relies on currentListView having been set by showNoticeList.
	 */
	@Override
	public void clearList() {
		removeFooter();
	}


	/**
	 * When the window regains focus while the loader is showing, the animation is restarted; if it
	 * is running, it is stopped first so that start takes effect again.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && loadingLayout.isShown()) {
			if (loadingAnimation.isRunning()) {
				loadingAnimation.stop();
				loadingAnimation.start();
			} else {
				loadingAnimation.start();
			}
		}
	}

	@Override
	public void hideListLoading() {
		if(pager!=null&&loadingLayout!=null)
		{
			pager.setVisibility(View.VISIBLE);	
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}

}
