/*
 * Shows one paged meeting list per meeting type inside a ViewPager, with a horizontally scrolling
 * strip of tab labels kept in step with the pager. showTabs receives the type names and builds one
 * tab item, one inflated list page and one footer per type in the same index order, so the current
 * meeting type indexes navItems, pageViews and footerViews alike. bindCurrentPage re-points
 * listView, footerView and the loading widgets at the current type's page, so it must run after
 * the type changes and before renderList or the loading methods use those fields. More rows are
 * requested by tapping the footer or by scrolling to the list's end.
 */
package com.belsario.meeting.business.meeting.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.core.util.DebugLog;
import com.belsario.core.view.BackClickListener;
import com.belsario.core.view.NavItemClickListener;
import com.belsario.core.view.NavItemView;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.meeting.R;
import com.belsario.meeting.business.meeting.controller.MeetingListFunc;
import com.belsario.meeting.business.meeting.view.adapter.MeetingListAdapter;
import com.belsario.meeting.business.meeting.view.adapter.MeetingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议列表页面
 * 操作：点击进会议详细界面，左右翻页即可滑动不同类型的会议，列表分页刷新
 */
public class MeetingListPage extends MeetingListFunc implements
										ViewPager.OnPageChangeListener, 
										View.OnClickListener, 
										AbsListView.OnScrollListener, 
										AdapterView.OnItemClickListener, 
										NavItemClickListener,
										BackClickListener{
	/**会议标题栏信息*/
	private RelativeLayout topLayout = null;
	/**返回按钮*/
	private Button backButton = null;
	/**标题*/
	private TextView titleView = null;
	/**分页效果*/
	private ViewPager viewPager = null;
	/**可以左右滑动的分类标签view*/
	private HorizontalScrollView navScroll = null;
	/**分类标签容器*/
	private LinearLayout navContainer;
	/**左右翻页切换View*/
	private List pageViews = null;
	/**列表*/
	private ListView listView = null;
	/**手势检测*/
	private GestureDetector gestureDetector = null;
	/**分页下标*/
	private ArrayList navItems;
	/**尾部控件*/
	private List footerViews = null;
	/**当前列表的尾部控件*/
	private PageInnerLoadingView footerView = null;
	/**是否为过滤切换事件*/
	private boolean ignorePageSelect = false;
	/**分页内部loading布局*/
	private LinearLayout loadingLayout = null;
	/**动作*/
	private ImageView loadingImage = null;
	/**动作**/
	private AnimationDrawable loadingAnimation = null;
	/**显示文字*/
	private TextView loadingText = null;
	
	
	/**
	 * 改变分页下标样式
	 * @param position
	 *          指针
	 */
	private void refreshAdapter(int position) {
		// Only selects the given tab; callers clear the others first with resetAdapters, or
		// several tabs would look selected. Position must be below navItems.size().
		ArrayList arrayList = navItems;
		((NavItemView) arrayList.get(position)).select();
	}
	/**
	 * 锁定下标
	 * @param position
	 * 			当前下标
	 */
	private void scrollNavTo(int position) {
		// Scrolls the tab strip so the chosen tab's left edge sits at the left of the scroll view.
		// For tab widths 120, 80 and 100 and position 2, x = 120 + 80 = 200. Before layout every
		// width is 0, so x stays 0.
		int x = 0;
		// 累加当前下标之前各标签的宽度
		for (int i = 0; i < position; i++) {
			x += navContainer.getChildAt(i).getWidth();
		}
		navScroll.smoothScrollTo(x, 0);
	}
	/**
	 * 初始化控件
	 */
	private void initViews() {
		this.topLayout = ((RelativeLayout) findViewById(R.id.rl_meetinglist_top));
		this.backButton = ((Button) findViewById(R.id.bt_metting_list_back));
		this.backButton.setOnClickListener(this);
		this.titleView = ((TextView) findViewById(R.id.tv_meetingfunc));
		this.titleView
				.setText(getResources().getString(R.string.str_tv_meeting_manager));

		// 手势
		this.gestureDetector = new GestureDetector(this, this);
		// 列表
		this.pageViews = new ArrayList();
		// 分页下标
		this.navItems = new ArrayList();
		// 尾部控件
		this.footerViews = new ArrayList();
		this.footerViews.clear();

		// 分页效果
		this.navScroll = ((HorizontalScrollView) findViewById(R.id.hsv_common_horizontal_slide_nav));   
		this.viewPager = ((ViewPager) findViewById(R.id.vp_meetingTypeList));
		// Pager swipes and setCurrentItem calls arrive at onPageSelected.
		this.viewPager.setOnPageChangeListener(this);

		// 默认选中第一个会议类型
		setMeetingType(0);
		
		// The type is set to 0 before the titles load, so when showTabs runs, the first tab is the
		// one selected and the one whose data is requested.
		loadTypeTitles();
	}
	/**
	 * 生成尾部控件
	 * @return 尾部控件
	 */
	private PageInnerLoadingView createFooterView() {
		PageInnerLoadingView localPageInnerLoadingView = new PageInnerLoadingView(
				this);
		localPageInnerLoadingView.setPadding(0, 17, 0, 17);
		// 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1).
		localPageInnerLoadingView.setGravity(17);
		localPageInnerLoadingView.setLoading(
				getString(R.string.str_tip_click_load_more), false, false);
		// Footer taps reach onClick, which matches them against the current page's footer.
		localPageInnerLoadingView.setOnClickListener(this);
		return localPageInnerLoadingView;
	}
	
	/**
	 * 重置分页样式
	 */
	private void resetAdapters() {
		int size = this.navItems.size();
		if (size != 0)
			for (int i = 0; i < size; i++) {
				((NavItemView) navItems.get(i)).deselect();
		}
	}
	/**
	 * 设置当前页面
	 */
	private void bindCurrentPage() {
		// getMeetingType() must be a valid index into both pageViews and footerViews, which
		// showTabs fills in the same order.
		LinearLayout localListLinearLayout = (LinearLayout) this.pageViews
				.get(getMeetingType());
		this.listView = ((ListView) localListLinearLayout
				.findViewById(R.id.lv_meetinglist));
		this.footerView = ((PageInnerLoadingView) this.footerViews
				.get(getMeetingType()));

		this.loadingLayout = ((LinearLayout) localListLinearLayout
				.findViewById(R.id.ll_meetinglist_page_inner_loading));
		this.loadingLayout.setOnClickListener(this);
		this.loadingImage = ((ImageView) this.loadingLayout
				.findViewById(R.id.iv_page_inner_loading));

		// A measure spec of 0 is UNSPECIFIED, so this yields the image's natural height even
		// before layout; the text gets the same height so both line up.
		this.loadingImage.measure(0, 0);
		int height = this.loadingImage.getMeasuredHeight();
		// 文字
		this.loadingText = ((TextView) this.loadingLayout
				.findViewById(R.id.tv_page_inner_loading_text));

		this.loadingText.setHeight(height);
		// 动画
		this.loadingAnimation = ((AnimationDrawable) this.loadingImage
				.getBackground());
	}
	/**
	 * 尾部更新
	 */
	private void loadMoreIfNeeded() {
		// Does nothing when there is no footer or hasMore() reports no further data; otherwise it
		// shows the loading text in the footer before requesting more.
		if ((this.footerView == null) || (!(hasMore())))
			return;
		this.footerView.setLoading(
				getString(R.string.str_tv_loading_text), false, true);
		loadMore();
	}

	
	/**
	 * 分页下标点击事件
	 */
	@Override
	public void NavItemOnClick(View view) {
		if ((viewPager != null) && (pageViews != null)
				&& (pageViews.get(getMeetingType()) != null)) {
			// The tab's position in the container is used as the meeting type index.
			int index = navContainer.indexOfChild(view);
			resetAdapters();
			setMeetingType(index);
			refreshAdapter(index);

			// If the page actually changes, the pager then fires onPageSelected, which repeats the
			// select and bind steps, scrolls the strip and calls showMeetingType. Tapping the
			// current tab only rebinds.
			viewPager.setCurrentItem(index);
			bindCurrentPage();
		}
	}

	/**
	 * 加载列表
	 */
	@Override
	public void renderList(MeetingListAdapter meetingListAdapter,
			boolean firstLoad) {
		if (this.listView != null) {
			// The first load attaches the adapter and listeners; later loads only refresh the data
			// already bound.
			if (firstLoad) {
				this.listView.setDividerHeight(0);
				// A cache color hint of 0 is transparent, so the list background stays visible
				// while scrolling.
				this.listView.setCacheColorHint(0);
				this.listView.setAdapter(getAdapter());
				this.listView.setOnItemClickListener(this);
				this.listView.setOnScrollListener(this);
			} else {
				getAdapter().notifyDataSetChanged();
			}
			// The footer is touched only while the list still has one. Once it is removed for
			// having no more data, later renders skip it, since nothing in this class adds it
			// back.
			if ((footerView != null) && (listView.getFooterViewsCount() != 0)) {
				if (!(hasMore())) {
					footerView.stopLoading();
					listView.removeFooterView(footerView);
				} else {
					footerView.setLoading(
							getString(R.string.str_tip_click_load_more),
							false, false);
				}
			}
		}
	}

	/**
	 * 设置会议列表标签栏
	 */
	@Override
	public void showTabs(List typeName) {
		navContainer = (LinearLayout) findViewById(R.id.ll_common_horizontal_slide_nav_container);
		// 循环，有几种会议类别分别添加 分页下标 和 分页内容
		DebugLog.log("meetingTypeCallback", "meetingTypeCount = " + getTabCount());
		// The count comes from getTabCount(), not typeName.size(), so typeName needs at least that
		// many entries.
		for (int i = 0; i < getTabCount(); i++) {
			// 设置分页下标
			NavItemView navItem = new NavItemView(this);
			navItem.setListener(this);
			navItem.setTitle((CharSequence) typeName.get(i));
			navContainer.addView(navItem.getItemView());
			navItems.add(navItem);
			if (i == 0) {
				// Only the first tab is selected as the tabs are built; no reset is needed because
				// no other tab exists yet.
				refreshAdapter(i);
			}

			// 分页效果
			LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(
					this).inflate(R.layout.adapter_meetingview, null);
			ListView localListView = (ListView) linearLayout
					.findViewById(R.id.lv_meetinglist);
			PageInnerLoadingView footerView = createFooterView();
			footerViews.add(footerView);
			// The footer is added here, before renderList later sets the adapter, which older
			// ListView versions require.
			localListView.addFooterView(footerView);
			pageViews.add(linearLayout);
		}
		// Requests data for the current type, which is 0 when reached through initViews.
		showMeetingType(getMeetingType());

		// The pager adapter is created only after every page exists, so it sees all of them.
		MeetingPagerAdapter pagerAdapter = new MeetingPagerAdapter(this.pageViews);
		this.viewPager.setAdapter(pagerAdapter);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	/**
	 *  暂无数据；
	 *  不显示动作，显示文字：暂无会议数据
	 */
	@Override
	public void showNoMeetings() {
		// Has no null checks, so it relies on showLoading having bound the current page first. It
		// hides the spinner image and shows only the no-data text.
		this.listView.setVisibility(View.GONE);
		this.loadingLayout.setVisibility(View.VISIBLE);
		this.loadingImage.setVisibility(View.GONE);
		this.loadingText.setText(getResources().getString(
				com.belsario.R.string.str_tv_no_meeting_data_text));
	}

	/**
	 *  显示内部layout的loading事件-------需要图片和文字都显示
	 */
	@Override
	public void showLoading() {
		if (pageViews != null) {
			// Rebinding first makes the spinner appear on the page for the current type, not on
			// one bound earlier.
			bindCurrentPage();
			if (listView != null) {
				// Visibility is swapped only if the loading layout is not already on screen.
				if (!loadingLayout.isShown()) {
					// 将list隐藏
					this.listView.setVisibility(View.GONE);
					// 将loading显示出来
					this.loadingLayout.setVisibility(View.VISIBLE);
				}
				// 显示动作
				loadingImage.setVisibility(View.VISIBLE);
				// 显示文字
				this.loadingText.setText(getResources().getString(
						R.string.str_tv_loading_text));
				// 开始动画
				if (this.loadingAnimation.isRunning()) {
					this.loadingAnimation.stop();
				}
				this.loadingAnimation.start();
			}
		}
	}

	/**
	 * 点击装载更多，或是装载新页面时
	 */
	@Override
	public void hideLoading() {
		if ((listView != null) && (loadingLayout != null)) {
			// 更多和首页时
			this.listView.setVisibility(View.VISIBLE);
			this.loadingLayout.setVisibility(View.GONE);
			this.loadingAnimation.stop();
		}
	}

	/**
	 * 网络数据访问出错
	 * 根据实际需要，进行展示
	 */
	@Override
	public void showListError() {
		DebugLog.log("myError", "meetingReflashErr_callback()");
		// A visible full-page loading layout means the first page failed, so the error replaces
		// it. Otherwise a load-more request failed and the error text goes into the footer.
		if (this.loadingLayout.isShown()) {
			this.loadingImage.setVisibility(View.GONE);
			this.loadingText.setText(getResources().getString(
					R.string.str_tv_get_data_err_text));
		} else if ((listView != null) && (listView.getFooterViewsCount() != 0)
				&& (footerView != null)) {
			footerView.setLoading(
					getString(R.string.str_tv_get_data_err_text), false,
					false);
		}
	}

	/**
	 *  详情层点击返回执行事件
	 */
	@Override
	public void onBackClick(View view) {
		goBack();
	}

	/**
	 * 只要有点击事件，则将切换tab事件重置
	 * 点击返回按钮，退出界面，返回主界面
	 * 点击尾部加载更多，进行翻页，如果是原有翻页，则点击无效 
	 */
	@Override
	public void onClick(View view) {
		// Any click clears the page-select filter flag.
		ignorePageSelect = false;
		// The back case does not return, so the checks below still run for the same view.
		if (view.getId() == R.id.bt_metting_list_back) {
			goBack();
		}
		// A hidden spinner means the layout is showing error or no-data text; tapping it then
		// retries with loadNextPage. While loading, taps are ignored.
		if ((R.id.ll_meetinglist_page_inner_loading == view.getId())
				&& (!loadingImage.isShown())) {
			loadNextPage();
		} else if ((footerView != null) && (view.getId() == footerView.getId())) {
			loadMoreIfNeeded();
		}
	}

	/**
	 * 方法说明：初始化函数，初始化基础界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, which looks up views in it.
		setContentView(R.layout.page_meeting_list);
		initViews();
	}

	/**
	 * 方法说明：退出处理，将列表全部回收
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing these fields makes the null guards in hideLoading, renderList and the other
		// callbacks skip any work that arrives after destruction.
		viewPager = null;
		navScroll = null;
		pageViews = null;
		listView = null;
		gestureDetector = null;
		loadingLayout = null;
		loadingImage = null;
		loadingAnimation = null;
		loadingText = null;
		footerViews = null;
		footerView = null;
	}

	/**
	 * 方法说明：仅在第一个标签页时处理滑动手势
	 */
	@Override
	public boolean onFling(MotionEvent event1,
			MotionEvent event2, float velocityX, float velocityY) {
		// The fling is passed to the parent's handling only while the first type is current; on
		// other tabs it is reported as not handled.
		if (getMeetingType() == 0) {
			return super.onFling(event1, event2, velocityX,
					velocityY);
		}
		return false;
	}

	/**
	 * 方法说明：列表点击事件，进入详情
	 */
	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		DebugLog.log("onItemClick", "pos = " + position);
		openDetail(position);
	}

	/**
	 * 方法说明：返回键，隐藏加载并返回
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideLoading();
			// After hiding the loading layout and going back, the key still falls through to
			// super, so the default back handling also runs.
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	/**
	 * 方法说明：页面切换事件处理。
	 * 如果是过滤事件，则不做下列操作，防止添加闪动
	 */
	@Override
	public void onPageSelected(int position) {
		DebugLog.log("", " onPageSelected ");
		// The flag suppresses exactly one selection event and is then cleared.
		if (ignorePageSelect) {
			ignorePageSelect = false;
			return;
		}

		resetAdapters();
		// Positions outside the built tabs are ignored after all tabs are deselected.
		if (position < getTabCount()) {
			//改变样式
			refreshAdapter(position);
			setMeetingType(position);
			//移动位置判定随意
			scrollNavTo(position);
			//改变当前页面，各个标识符与数据绑定
			bindCurrentPage();
			DebugLog.log("onPageSelected", "curPageIndex = " + getMeetingType());
			showMeetingType(getMeetingType());
		}
	}

	/**
	 * 方法说明：滚动事件，功能未添加
	 */
	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/**
	 * 方法说明：滑动事件处理
	 * SCROLL_STATE_IDLE 表示列表滑动已经停止 
	 * 当前可见尾页条目为最后一条 
	 * 如果满足上述条件，则加载更多数据
	 */
	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		// getCount() includes the footer. With 20 rows plus a footer, the count is 21, so loading
		// starts when position 20 is the last visible and scrolling has stopped. This calls
		// loadMore directly, without loadMoreIfNeeded's hasMore check and footer text update.
		if ((scrollState == SCROLL_STATE_IDLE)
				&& (listView.getLastVisiblePosition() == -1 + listView.getCount())
				&& (listView.getLastVisiblePosition() == -1 + listView.getCount()))
			loadMore();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
