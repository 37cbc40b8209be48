/*
 * Shows a horizontal bar of category items above a ViewPager that holds one list page per
 * category. Categories load first; list items then load in pages, with a footer row for loading
 * more. initViews selects index 0 and calls loadTypes, and showTypes then builds one nav item and
 * one page per category, installs the pager adapter and loads the first list. A nav click
 * (NavItemOnClick) and a swipe (onPageSelected) both lead to the same steps: update the nav marks,
 * set the selected index, rebind the list fields to that page through initCurrentListView, then
 * call selectTab. suppressPageSelect keeps the pager callback from repeating work that a click has
 * already done. Each loading panel shows an error by hiding its image, and a tap on the panel
 * retries only in that state.
 */
package com.belsario.introduce.business.introduce.view;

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
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.core.util.DebugLog;
import com.belsario.core.view.BackClickListener;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.NavItemClickListener;
import com.belsario.core.view.NavItemView;
import com.belsario.introduce.R;
import com.belsario.introduce.business.introduce.controller.IntroduceTypeListFun;
import com.belsario.notice.business.notice.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击校园纵横后的页面，包括分类及列表
 */
public class IntroduceTypeListPage extends IntroduceTypeListFun implements
		OnPageChangeListener, OnClickListener, OnScrollListener,
		OnItemClickListener, NavItemClickListener, BackClickListener {

	private GestureDetector gestureDetector = null;
	private ViewPager viewPager = null;
	private HorizontalScrollView navScrollView = null;
	// 当前viewPager与viewPager滑动列表
	private List pageViews = null;// 与滑动切换相对应的每各列表的布局，初始化一大小为_typeCount
	private ListView listView = null;
	/**
	 * A single "more" row, inflated once in initViews and attached to the current list by
	 * addFooterView.
	 */
	private View footerView = null;

	// 记录组件，避免双次执行menuOnClick
	private boolean suppressPageSelect = false;
	// ListView更多的帧动画
	private AnimationDrawable footerLoadingAnimation = null;

	// 分类加载
	private LinearLayout typeLoadingLayout = null;
	private ImageView typeLoadingImage = null;
	private AnimationDrawable typeLoadingAnimation = null;
	private TextView typeLoadingText = null;
	// 列表加载
	private LinearLayout listLoadingLayout = null;
	private ImageView listLoadingImage = null;
	private AnimationDrawable listLoadingAnimation = null;
	private TextView listLoadingText = null;

	/**
	 * loading more 相关元素 listView loading more 动画
	 */
	private ImageView footerLoadingImage = null;
	private TextView footerText = null;

	// click nav item
	private ArrayList navItems;
	/**
	 * navContainer is only assigned in showTypes, so scrollNavToIndex and NavItemOnClick rely on
	 * the categories having been shown first.
	 */
	private LinearLayout navContainer;

	/**
	 * 初始化界面元素
	 */
	private void initViews() {
		// topbar
		CommonTopBackBar topBackBar = (CommonTopBackBar) findViewById(R.id.ctb_introduce_list_top_bar);
		topBackBar.setBackClickListener(this);

		// introduce content view
		pageViews = new ArrayList();
		navItems = new ArrayList();
		navScrollView = (HorizontalScrollView) findViewById(R.id.hsv_common_horizontal_slide_nav);
		// viewPager
		viewPager = (ViewPager) findViewById(R.id.vp_newsTypeList);
		viewPager.setOnPageChangeListener(this);

		footerView = getLayoutInflater().inflate(R.layout.item_introduce_list_more,
				null);
		footerLoadingImage = (ImageView) footerView
				.findViewById(R.id.iv_introduce_list_more_LoadingBar);
		footerLoadingAnimation = (AnimationDrawable) footerLoadingImage
				.getBackground();
		footerText = (TextView) footerView
				.findViewById(R.id.tv_introduce_list_more_text);
		footerView.setOnClickListener(this);
		// 初始化分类加载视图
		initTypeLoadingView();

		// Index 0 is selected before loadTypes, so the first category is the default page.
		setSelectedIndex(0);
		loadTypes();
	}

	/**
	 * 初始化分类加载视图
	 */
	private void initTypeLoadingView() {
		typeLoadingLayout = (LinearLayout) findViewById(R.id.ll_type_page_inner_loading);
		typeLoadingLayout.setOnClickListener(this);
		typeLoadingImage = (ImageView) typeLoadingLayout
				.findViewById(R.id.iv_page_inner_loading);
		// measure loading image's height
		typeLoadingImage.measure(0, 0);
		int typeLoadingImageHeight = typeLoadingImage.getMeasuredHeight();

		typeLoadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		typeLoadingText.setHeight(typeLoadingImageHeight);

		typeLoadingAnimation = (AnimationDrawable) typeLoadingImage
				.getBackground();
	}

	/**
	 * deselect nav item 去掉选择标记
	 */
	private void deselectNavItems() {
		int navItemCount = navItems.size();
		// With no categories built yet, there is nothing to deselect.
		if (navItemCount == 0) {
			return;
		}

		for (int i = 0; i < navItemCount; i++) {
			NavItemView navItem = (NavItemView) navItems.get(i);
			navItem.deselect();
		}
	}

	/**
	 * add listView progress at the listView's bottom 添加点击更多
	 */
	private void addFooterView() {
		if (listView != null && footerView != null) {
			listView.addFooterView(footerView);
		}
	}

	/**
	 * remove listView loading at the listView's bottom
	 */
	private void removeFooterView() {
		// Removal happens only when the list reports at least one footer.
		if (listView != null && footerView != null
				&& listView.getFooterViewsCount() != 0) {
			listView.removeFooterView(footerView);
		}
	}

	/**
	 * init listView and listView loading view 把视图与列表联系起来
	 */
	private void initCurrentListView() {
		// This needs showTypes to have filled pageViews so that the selected index is in range.
		// Each call repoints listView and the list loading fields at the selected page, so later
		// list callbacks act on that page only.
		LinearLayout currentPageView = (LinearLayout) pageViews
				.get(getSelectedIndex());
		listView = (ListView) currentPageView.findViewById(R.id.lv_introduce_list);

		// current type news list loading
		listLoadingLayout = (LinearLayout) currentPageView
				.findViewById(R.id.ll_list_page_inner_loading);
		listLoadingLayout.setOnClickListener(this);
		listLoadingImage = (ImageView) listLoadingLayout
				.findViewById(R.id.iv_page_inner_loading);
		// measure loading image's height
		listLoadingImage.measure(0, 0);
		int listLoadingImageHeight = listLoadingImage.getMeasuredHeight();

		listLoadingText = (TextView) listLoadingLayout
				.findViewById(R.id.tv_page_inner_loading_text);
		listLoadingText.setHeight(listLoadingImageHeight);

		listLoadingAnimation = (AnimationDrawable) listLoadingImage
				.getBackground();
	}

	/**
	 * select nav item 选择标记
	 * 
	 * @param position
	 */
	private void selectNavItem(int position) {
		// position must be a valid index into navItems, which has one entry per category.
		NavItemView navItem = (NavItemView) navItems.get(position);
		navItem.select();
	}

	/**
	 * scroll nav to the position given
	 * 
	 * @param position
	 */
	private void scrollNavToIndex(int position) {
		int offset = 0;
		// The offset is the sum of the widths of the items before position. For example, with
		// widths 120, 80 and 100 and position 2, the offset is 120 + 80 = 200, which scrolls the
		// third item to the left edge.
		for (int i = 0; i < position; i++) {
			offset += navContainer.getChildAt(i).getWidth();
		}
		navScrollView.smoothScrollTo(offset, 0);
	}

	/**
	 * nav item click handler 点击分类bar，在列表页显示相应的内容
	 */
	@Override
	public void NavItemOnClick(View view) {
		if (viewPager == null || pageViews == null
				|| pageViews.get(getSelectedIndex()) == null) {
			return;
		}

		// get the index of the view which been clicked
		int index = navContainer.indexOfChild(view);

		deselectNavItems();
		setSelectedIndex(index);
		selectNavItem(index);
		// 组件被选过
		suppressPageSelect = index != viewPager.getCurrentItem();
		viewPager.setCurrentItem(index);
		initCurrentListView();
		// selectTab runs after listView has been rebound to the newly selected page.
		selectTab();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 初始化分类及列表
	 */
	@Override
	public void showTypes() {
		// 一级分类页面数量
		if (pageViews != null) {
			navContainer = (LinearLayout) findViewById(R.id.ll_common_horizontal_slide_nav_container);
			// Builds one nav item and one page per category. Only index 0 is marked selected,
			// which matches the index set in initViews.
			for (int index = 0; index < getTypeCount(); index++) {
				NavItemView navItem = new NavItemView(this);
				navItem.setListener(this);
				navItem.setTitle(getTypeTitle(index));
				navContainer.addView(navItem.getItemView());
				navItems.add(navItem);
				if (index == 0) {
					selectNavItem(index);
				}
				LinearLayout pageView = (LinearLayout) LayoutInflater.from(
						this).inflate(R.layout.adapter_introduceview, null);
				pageViews.add(pageView);
			}
			// 向ViewPager添加内容区域View
			ViewPagerAdapter vpAdapter = new ViewPagerAdapter(pageViews);
			// The adapter is created only after every page has been added to pageViews.
			viewPager.setAdapter(vpAdapter);
			// 加载第一个列表的数据
			loadPage(true);
		}
	}

	@Override
	public void showTypesLoading() {
		// This puts the error text into the category panel and hides its image, which enables the
		// retry tap in onClick. It acts only while the panel is on screen.
		if (typeLoadingLayout != null) {
			if (typeLoadingLayout.isShown()) {
				typeLoadingImage.setVisibility(View.GONE);
				String strError = getResources().getString(
						R.string.str_tv_get_data_err_text);
				typeLoadingText.setText(strError);
			}
		}
	}

	/**
	 * 分类loading
	 */
	@Override
	public void showListLoading() {
		if (typeLoadingLayout != null) {
			// The category panel replaces the pager. The image is shown again and the text reset,
			// which clears any earlier error state.
			if (!typeLoadingLayout.isShown()) {
				viewPager.setVisibility(View.GONE);
				typeLoadingLayout.setVisibility(View.VISIBLE);
			}
			typeLoadingImage.setVisibility(View.VISIBLE);
			String strLoading = getResources().getString(
					R.string.str_tv_loading_text);
			typeLoadingText.setText(strLoading);

			// The running animation is stopped before start, because start on an AnimationDrawable
			// that is already running does nothing. Stopping first restarts it from the first
			// frame.
			if (typeLoadingAnimation.isRunning()) {
				typeLoadingAnimation.stop();
			}
			typeLoadingAnimation.start();
		}
	}

	/**
	 * 隐藏分类loading
	 */
	@Override
	public void hideTypesLoading() {
		if (viewPager != null && typeLoadingLayout != null) {
			viewPager.setVisibility(View.VISIBLE);
			typeLoadingLayout.setVisibility(View.GONE);
			typeLoadingAnimation.stop();
		}
	}

	@Override
	public void showList() {
		// The footer is added only when more data exists and none is attached yet, so it is never
		// added twice to the same list.
		if (hasMore() && listView.getFooterViewsCount() == 0) {
			addFooterView();// 设置显示"点击更多"
		}
		listView.setDividerHeight(0);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		// The first page installs the adapter; later pages go through refreshAdapter instead of
		// replacing it.
		if (isFirstPage()) {
			listView.setAdapter(getAdapter());
		} else {
			refreshAdapter();
		}
		// Once there is no more data, the footer is removed so the list ends without a "more" row.
		if (!hasMore() && listView.getFooterViewsCount() != 0) {
			removeFooterView();// 隐藏"点击更多"
		}

	}

	@Override
	public void showListEmpty() {
		// There are two error cases. During a first load, the list panel shows the error and its
		// image is hidden, so a tap on the panel calls retryList. During a load-more, the footer
		// stops animating and shows the error text, and a tap on the footer calls retryLoadMore.
		if (listLoadingLayout != null && listLoadingLayout.isShown()) {
			listLoadingImage.setVisibility(View.GONE);
			String strError = getResources().getString(
					R.string.str_tv_get_data_err_text);
			listLoadingText.setText(strError);
		} else if (listView != null && listView.getFooterViewsCount() != 0) {
			footerLoadingAnimation.stop();
			footerLoadingImage.setVisibility(View.INVISIBLE);
			footerText.setText(getString(R.string.str_tv_get_data_err_text));
		}
	}

	@Override
	public void showListError() {
		// The list is replaced by the panel with a no-data message. The hidden image makes a tap
		// on the panel retry the list.
		listView.setVisibility(View.GONE);
		listLoadingLayout.setVisibility(View.VISIBLE);
		listLoadingImage.setVisibility(View.GONE);
		String str = getResources().getString(
				R.string.str_tv_no_introduce_data_text);
		listLoadingText.setText(str);
	}

	@Override
	public void showLoadingMore() {
		if (pageViews != null) {
			// The list is rebound to the selected page first, so the loading panel that is shown
			// belongs to the current category.
			initCurrentListView();
			if (listView != null) {
				if (!listLoadingLayout.isShown()) {
					listView.setVisibility(View.GONE);
					listLoadingLayout.setVisibility(View.VISIBLE);
				}
				listLoadingImage.setVisibility(View.VISIBLE);
				String strLoading = getResources().getString(
						R.string.str_tv_loading_text);
				listLoadingText.setText(strLoading);

				if (listLoadingAnimation.isRunning()) {
					listLoadingAnimation.stop();
				}
				listLoadingAnimation.start();
			}
		}
	}

	/**
	 * 按返回键
	 */
	@Override
	public void onBackClick(View v) {
		goBack();
	}

	/**
	 * 界面上所有按钮的监听事件
	 */
	@Override
	public void onClick(View v) {
		// Clicks are dispatched by view id. Category and list retries run only in their error
		// states, when the panel image is hidden. A "more" click shows the footer image and
		// loading text before retrying the load.
		if (R.id.ll_type_page_inner_loading == v.getId()) {
			// 分类旁重试
			if (!typeLoadingImage.isShown()) {
				retryTypes();
			}
		} else if (R.id.ll_list_page_inner_loading == v.getId()) {
			// 列表旁重试
			if (!listLoadingImage.isShown()) {
				retryList();
			}
		} else if (v.getId() == R.id.rl_introduce_list_more) {
			// 更多
			footerLoadingImage.setVisibility(View.VISIBLE);
			footerText.setText(getString(R.string.msg_loadWord));
			retryLoadMore();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_introducelist);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing these fields makes hideTypesLoading and hideLoadingMore act as no-ops, because
		// both check them for null.
		viewPager = null;
		navScrollView = null;
		pageViews = null;
		listView = null;
		gestureDetector = null;
		// loading
		// 分类加载
		typeLoadingLayout = null;
		typeLoadingImage = null;
		typeLoadingAnimation = null;
		typeLoadingText = null;
		// 列表加载
		listLoadingLayout = null;
		listLoadingImage = null;
		listLoadingAnimation = null;
		listLoadingText = null;
	}

	/**
	 * 移过页面的时候
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A fling is handed to the superclass only on the first category; on any other category it
		// is reported as not handled.
		if (getSelectedIndex() == 0) {
			return super.onFling(e1, e2, velocityX, velocityY);
		} else {
			return false;
		}
	}

	/**
	 * 列表的点击事件
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// 详细内容页面
		openIntroduce(position);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After hiding loading and calling goBack, the key is still passed to super, so the
		// default back handling runs as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideLoading();
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 切换分类
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 切换分类
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * 切换分类
	 */
	@Override
	public void onPageSelected(int index) {
		// The flag set by NavItemOnClick is used up by exactly one callback.
		if (suppressPageSelect) {
			suppressPageSelect = false;
			return;
		}

		deselectNavItems();
		// An index past the category count leaves all nav items deselected and changes nothing
		// else.
		if (index >= getTypeCount()) {
			return;
		}
		selectNavItem(index);
		setSelectedIndex(index);
		// Scrolls the nav bar so that the selected item starts at its left edge, keeping it
		// visible after a swipe.
		scrollNavToIndex(index);
		initCurrentListView();
		selectTab();

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// When scrolling stops with the last adapter row visible, another page is requested. The
		// footer counts as a row, so 20 items plus the footer gives a count of 21 and a last
		// visible position of 20. The request is made only if more data exists, the last load did
		// not fail and no load is running, which stops an idle event from starting a second load.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// current page load mor
			if (view.getLastVisiblePosition() == view.getCount() - 1) // 到达列表低部
			{
				// if has more data && not loading && not load failed
				if (hasMore() && !isLoadFailed() && !isLoading()) {
					// 显示刷新动画
					footerLoadingAnimation.start();
					// 一个是加载更多
					loadMore();
					DebugLog.log("dev", "onScrollStateChanged");
				}
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// The category animation is restarted on focus, as in the detail page, because frames
			// started before the window had focus may not animate.
			if (typeLoadingLayout.isShown()) {
				if (typeLoadingAnimation.isRunning()) {
					typeLoadingAnimation.stop();
					typeLoadingAnimation.start();
				} else {
					typeLoadingAnimation.start();
				}

			}
		}
	}

	@Override
	public void hideLoadingMore() {
		// This hides the list panel of the current page; the footer row is left as it is.
		if (listView != null && listLoadingLayout != null) {
			listView.setVisibility(View.VISIBLE);
			listLoadingLayout.setVisibility(View.GONE);
			listLoadingAnimation.stop();
		}
	}

}
