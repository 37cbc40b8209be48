/*
 * Shows scenery thumbnails grouped by type. loadTypes fetches the types, and showTypes builds one
 * top tab and one grid page per type at matching indexes. Selecting a page, by swiping or by
 * tapping a tab, points the shared gridView and listLoading fields at that page's views and asks
 * the base class to load its thumbnails. bindAdapter and the showSights methods therefore act on
 * the page selected last, and they need onPageSelected to have run first. Each loading view shows
 * either an animation or a tap-to-retry message.
 */
package com.belsario.schoolscenery.business.schoolscenery.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.NavItemClickListener;
import com.belsario.core.view.NavItemView;
import com.belsario.schoolscenery.R;
import com.belsario.schoolscenery.business.schoolscenery.controller.SchoolSceneryFun;
import com.belsario.schoolscenery.business.schoolscenery.view.adapter.SceneryImageAdapter;
import com.belsario.schoolscenery.business.schoolscenery.view.adapter.ScenePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园风景列表界面：顶部为风景类别，每个类别一页缩略图
 */
public class SchoolSceneryListPage extends SchoolSceneryFun implements ViewPager.OnPageChangeListener,
		View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, NavItemClickListener {

	private ViewPager viewPager = null;	// 类别滚屏
	private LinearLayout navContainer = null;	// 顶部类别布局
	private List<NavItemView> navItems = new ArrayList<NavItemView>();	// 顶部类别列表
	private List<View> pageViews = new ArrayList<View>();	// 各类别的缩略图页面
	/**
	 * Covers the ViewPager while types load or after they fail; a click on it retries.
	 */
	private View typeLoading = null;	// 类别加载界面
	/**
	 * Pointed at the selected page's grid in onPageSelected; null until the first selection.
	 */
	private GridView gridView = null;	// 当前类别的缩略图
	private View listLoading = null;	// 当前类别的加载界面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_schoolscenerylist);
		((CommonTopBackBar) findViewById(R.id.ctb_school_scenery_list_top_bar)).setBackClickListener(this);
		navContainer = (LinearLayout) findViewById(R.id.ll_common_horizontal_slide_nav_container);
		viewPager = (ViewPager) findViewById(R.id.vp_sceneryTypeList);
		viewPager.setOnPageChangeListener(this);
		typeLoading = findViewById(R.id.ll_scenerytype_page_inner_loading);
		typeLoading.setOnClickListener(this);
		loadTypes();
	}

	/**
	 * 显示加载界面，busy 为真时显示动画，否则只显示提示文字（点击重试）
	 */
	private void showHint(View loading, View content, int text, boolean busy) {
		content.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		ImageView image = (ImageView) loading.findViewById(R.id.iv_page_inner_loading);
		image.setVisibility(busy ? View.VISIBLE : View.GONE);
		// The loading image's background must be an AnimationDrawable, because both helpers cast
		// it to one.
		if (busy) {
			((AnimationDrawable) image.getBackground()).start();
		}
		((TextView) loading.findViewById(R.id.tv_page_inner_loading_text)).setText(text);
	}

	/**
	 * 隐藏加载界面，显示内容
	 */
	private void showContent(View loading, View content) {
		loading.setVisibility(View.GONE);
		// Also stops the animation that showHint started.
		content.setVisibility(View.VISIBLE);
		((AnimationDrawable) loading.findViewById(R.id.iv_page_inner_loading).getBackground()).stop();
	}

	/**
	 * 类别加载完成：每个类别一个标签和一页缩略图，并选中第一个
	 */
	@Override
	protected void showTypes() {
		for (int i = 0; i < getTypeCount(); i++) {
			NavItemView navItem = new NavItemView(this);
			navItem.setListener(this);
			navItem.setTitle(getTypeName(i));
			// Tabs are added in the same order as pages, so a tab's child index equals its page
			// index, which NavItemOnClick relies on.
			navContainer.addView(navItem.getItemView());
			navItems.add(navItem);
			View page = LayoutInflater.from(this).inflate(R.layout.item_scenerylayout, null);
			// Each page's loading view reports its clicks here, and they are treated as a
			// thumbnail retry.
			page.findViewById(R.id.ll_scenerylist_page_inner_loading).setOnClickListener(this);
			GridView grid = (GridView) page.findViewById(R.id.gv_scenery);
			grid.setOnItemClickListener(this);
			grid.setOnScrollListener(this);
			pageViews.add(page);
		}
		viewPager.setAdapter(new ScenePagerAdapter(pageViews));
		if (getTypeCount() > 0) {
			// Called by hand because the ViewPager does not report its initial page, so the first
			// type would otherwise never load.
			onPageSelected(0);
		}
	}

	@Override
	protected void bindAdapter(SceneryImageAdapter adapter) {
		gridView.setAdapter(adapter);
	}

	@Override
	public void showTypesLoading() {
		showHint(typeLoading, viewPager, R.string.str_tv_loading_text, true);
	}

	@Override
	public void showTypesError() {
		showHint(typeLoading, viewPager, R.string.str_tv_get_data_err_text, false);
	}

	@Override
	public void hideTypesLoading() {
		showContent(typeLoading, viewPager);
	}

	@Override
	public void showSightsLoading() {
		showHint(listLoading, gridView, R.string.str_tv_loading_text, true);
	}

	@Override
	public void showSightsError() {
		showHint(listLoading, gridView, R.string.str_tv_get_data_err_text, false);
	}

	@Override
	public void showSightsEmpty() {
		showHint(listLoading, gridView, R.string.str_tv_no_schoolscenery_data_text, false);
	}

	@Override
	public void showSights() {
		showContent(listLoading, gridView);
	}

	/**
	 * 点击顶部类别
	 */
	@Override
	public void NavItemOnClick(View v) {
		// Turns the tab's position among the container's children into a page switch, which fires
		// onPageSelected when the page actually changes.
		viewPager.setCurrentItem(navContainer.indexOfChild(v));
	}

	/**
	 * 切换到指定类别：标签选中，加载其缩略图
	 */
	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < navItems.size(); i++) {
			if (i == position) {
				navItems.get(i).select();
			} else {
				navItems.get(i).deselect();
			}
		}
		View page = pageViews.get(position);
		gridView = (GridView) page.findViewById(R.id.gv_scenery);
		listLoading = page.findViewById(R.id.ll_scenerylist_page_inner_loading);
		setPos(position);
		loadSights();
	}

	/**
	 * 点击加载失败的提示：重新加载
	 */
	@Override
	public void onClick(View v) {
		// Only the types loading view retries the types; any other clicked view retries the
		// current type's thumbnails.
		if (v == typeLoading) {
			retryTypes();
		} else {
			retrySights();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		openSightDetail(position);
	}

	/**
	 * 滑动停止且最后一张可见时加载下一页
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads more only when scrolling stops with the last cell visible: with 20 cells, a last
		// visible position of 19 triggers it and 18 does not.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			loadMoreSights();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the base class's downloader after the activity is torn down.
		releaseDownloader();
	}
}
