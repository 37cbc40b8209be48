/*
 * An activity that lists news by topic: a strip of topic tabs above a ViewPager with one ListView
 * page per topic, and each list has its own "load more" footer. onCreate binds the views and calls
 * loadTypes, and the base class later calls showTypes. showTypes appends one tab, one page and one
 * footer per topic in the same order, so a single index finds all three. initListLoading uses the
 * base class's selected index to point listView, loadMoreView and the list loading fields at that
 * page, so these fields describe only the page bound last. Tab clicks and pager swipes both change
 * the topic. More rows load when the footer is clicked or the list comes to rest on its last row.
 */
package com.belsario.news.business.news.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.core.view.NavItemView;
import com.belsario.core.view.NavItemClickListener;
import com.belsario.core.view.BackClickListener;
import com.belsario.news.R;
import com.belsario.news.business.news.controller.NewsTypeFun;
import com.belsario.news.business.news.view.adapter.NewsAdapter;
import com.belsario.notice.business.notice.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表界面
 */
public class NewslistPage extends NewsTypeFun implements ViewPager.OnPageChangeListener, View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, NavItemClickListener, BackClickListener {

	private ViewPager viewPager = null;	// 新闻主题滚屏
	private HorizontalScrollView navScroll = null;	// 顶部主题滚屏
	private LinearLayout navContainer = null;  // 顶部主题滚屏布局
	/**
	 * Parallel to pageViews and loadMoreViews: entry i of each belongs to topic i.
	 */
	private ArrayList<NavItemView> navItems = null;	// 顶部主题列表
	private List pageViews = null;  // 新闻列表界面
	private ListView listView = null;  // 列表控件
	private GestureDetector gestureDetector = null;  // 手势监听
	private List loadMoreViews = null; // 其余滚屏页面的“加载更多”
	private PageInnerLoadingView loadMoreView = null;  // 分页加载布局
	/**
	 * Set by NavItemOnClick when the pager is about to change page, so the onPageSelected call
	 * that follows is skipped once and the selection work is not done twice.
	 */
	private boolean pageSelectSuppressed = false;// 当前滚频切换抑制 主要用于点击效果中

	private LinearLayout topLoadingLayout = null;  // 主题列表拉取 Loading界面
	private ImageView topLoadingImage = null;  // 主题列表拉取 Loading界面 ImageView
	private AnimationDrawable topLoadingAnimation = null;  // 主题列表拉取 Loading界面 动画
	private TextView topLoadingText = null;  // 主题列表拉取 Loading界面 Text

	/**
	 * Point at the loading panel inside the current topic's page, and initListLoading sets them
	 * again on every topic switch.
	 */
	private LinearLayout listLoadingLayout = null;  // 新闻列表拉取 Loading界面
	private ImageView listLoadingImage = null;  // 新闻列表拉取 Loading界面 ImageView
	private AnimationDrawable listLoadingAnimation = null;  // 新闻列表拉取 Loading界面 动画
	private TextView listLoadingText = null;  // 新闻列表拉取 Loading界面 Text


	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		return super.dispatchTouchEvent(e);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_newslist);
		initViews();
	}
	
	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		// 返回
		((CommonTopBackBar) findViewById(R.id.ctb_news_list_top_bar)).setBackClickListener(this);
		// 手势消息监听器
		gestureDetector = new GestureDetector(this, this);

		// All three lists start empty, and showTypes fills them with one entry per topic.
		pageViews = new ArrayList<View>();
		navItems = new ArrayList<NavItemView>();
		loadMoreViews = new ArrayList<Object>();
		loadMoreViews.clear();		
		
		// 顶部主题滚屏控件
		navScroll = (HorizontalScrollView) findViewById(R.id.hsv_common_horizontal_slide_nav);
		// 页面滚屏
		viewPager = (ViewPager) findViewById(R.id.vp_newsTypeList);

		viewPager.setOnPageChangeListener(this);  // 页面滚屏监听
		// Runs before loadTypes because showTypeLoading returns early while topLoadingLayout is
		// still null, so the topic spinner would never appear.
		initTopLoading();  // 初始化主题页面Loading界面配置
		loadTypes();  // 加载新闻主题列表
	}

	/**
	 * 创建加载更多显示视图
	 */
	private PageInnerLoadingView createLoadMoreView() {
		PageInnerLoadingView view = new PageInnerLoadingView(this);
		// setPadding takes raw pixels, so this spacing does not scale with screen density.
		view.setPadding(0, 17, 0, 17);
		view.setGravity(Gravity.CENTER);
		view.setLoading(getString(R.string.str_tip_click_load_more), false, false);
		view.setOnClickListener(this);
		return view;

	}

	/**
	 * 初始化主题页面Loading界面配置
	 */
	private void initTopLoading() {
		// 获取Loading界面显示控件 控件根布局
		topLoadingLayout = (LinearLayout) findViewById(R.id.ll_newstype_page_inner_loading);
		topLoadingLayout.setOnClickListener(this);
		// ImageView
		topLoadingImage = (ImageView) topLoadingLayout.findViewById(R.id.iv_page_inner_loading);
		// UNSPECIFIED measure, as in the list panel, so the text can take the image's natural
		// height before layout.
		topLoadingImage.measure(0, 0);
		int loadingImageSize = topLoadingImage.getMeasuredHeight();
		// TextView
		topLoadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		topLoadingText.setHeight(loadingImageSize);
		// 获得ImageView包含的动画
		topLoadingAnimation = (AnimationDrawable) topLoadingImage.getBackground();
	}

	/**
	 * 清除所有选中的Tab
	 */
	private void clearTabSelection() {
		// 循环所有新闻主题滚屏部分，将所有主题的选项修改为未选中
		int count = navItems.size();
		// Nothing to clear before showTypes has added any tabs.
		if ( count == 0) return;

		for (int i = 0; i < count; i++) {
			navItems.get(i).deselect();
		}
	}
	
	/**
	 * 初始化当前主题列表加载界面配置
	 */
	@SuppressWarnings("unchecked")
	private void initListLoading() {
		// 获取新闻列表子布局
		LinearLayout subList = (LinearLayout) pageViews.get(getSelectedIndex());
		// Looks up the page and footer at getSelectedIndex, so showTypes must already have filled
		// pageViews and loadMoreViews past that index.
		listView = (ListView) subList.findViewById(R.id.lv_newslist);
		loadMoreView = (PageInnerLoadingView) loadMoreViews.get(getSelectedIndex());
		listLoadingLayout = (LinearLayout) subList.findViewById(R.id.ll_newslist_page_inner_loading);
		listLoadingLayout.setOnClickListener(this);
		// ImageView
		listLoadingImage = (ImageView) listLoadingLayout.findViewById(R.id.iv_page_inner_loading);
		// Same measuring step as initTopLoading, this time for the panel inside the current page.
		listLoadingImage.measure(0, 0);
		int loadingImageSize = listLoadingImage.getMeasuredHeight();
		// TextView
		listLoadingText = (TextView) listLoadingLayout.findViewById(R.id.tv_page_inner_loading_text);
		listLoadingText.setHeight(loadingImageSize);
		// 获得ImageView包含的动画
		listLoadingAnimation = (AnimationDrawable) listLoadingImage.getBackground();
	}

	/**
	 * 加载更多新闻数据
	 */
	private void tryLoadMore() {
		// 如果Loading View 为空 或者 正在加载中，不作处理
		if (loadMoreView == null || isLoading()) {
			// Returns when no footer is bound or a load is already running, so a footer click and
			// a scroll to the bottom cannot start two loads at once.
			return;
		}
		// 当前页面是否还有更多数据，
		if (isHasMore()) {
			// 加载更多
			loadMoreView.setLoading(getString(R.string.str_tv_loading_text), false, true);
			// If the base class reports the current page as empty, that page is tried again;
			// otherwise nextPage runs before loadMore, in that order.
			if (isPageEmpty()) {
				retryLoadMore();  // 重试加载更多
			} else {
				nextPage();  // 变更为新页面
				loadMore();  // 单独加载 “更多”
			}
		}
	}
	
	/**
	 * 激活指定主题
	 * @param index	主题索引
	 */
	private void activateTab(int index) {
		// No bounds check, so the index must be below navItems.size().
		navItems.get(index).select();
	}
	
	/**
	 * 切换到指定主题
	 * @param position	主题索引
	 */
	private void scrollNavTo(int position) {
		// 计算主题位置
		int destination = 0;
		// Adds up the widths of the tabs before the target to get its left edge. For tabs 120, 90
		// and 100 px wide, position 2 gives 210. Widths read zero until layout has run, and
		// navContainer is only set by showTypes.
		for (int i = 0; i < position; i++) {
			View v = navContainer.getChildAt(i);
			destination = destination + v.getWidth();
		}
		// 切换到指定主题位置
		navScroll.smoothScrollTo(destination, 0);
	}


	/**
	 * Handles a tab click. The tab's index is its child position in navContainer, which matches
	 * the topic order because showTypes adds tabs in order. The method updates the selection, the
	 * tab highlight and the pager, then binds the list fields and calls restore.
	 */
	@Override
	public void NavItemOnClick( View v ){
		// 如果 完成加载，新闻主题列表不为空，切换界面控件不为空
		if (viewPager != null && pageViews != null && pageViews.get(getSelectedIndex()) != null) {
			// 获取被点击Tab的编号
			int index = navContainer.indexOfChild(v);
			// 首先 清除所有选中的Tab
			clearTabSelection();
			// 设置为当前主题
			setSelectedIndex(index);
			// 激活指定索引主题
			activateTab(index);
			// 切换到指定主体滚屏
			pageSelectSuppressed = index != viewPager.getCurrentItem();
			// The flag was set only when the page really changes, because only then does the pager
			// report onPageSelected. For example, clicking tab 3 while on page 0 sets it to true,
			// and onPageSelected(3) then clears it and returns.
			viewPager.setCurrentItem(index);
			// 新闻列表界面配置情况
			initListLoading();
			// 恢复初始状态
			restore();
		}
	}
	
	/**
	 * 显示新闻列表
	 * @param adapter	信息列表适配器
	 * @param isNewList	是否为新的列表（否则为加载更多的信息）
	 */
	@Override
	public void showNewsList(NewsAdapter adapter, boolean isNewList) {
		// 如果 ListView 或者 新闻列表适配器为空，则不作处理
		if (listView == null || adapter == null) {
			// Called by the base class after a fetch, and ignored if no page has been bound yet.
			return;
		}
		if (isNewList) {
			// A new list gets the adapter and both listeners; a load-more result only refreshes
			// the existing adapter.
			listView.setDividerHeight(0);
			listView.setCacheColorHint(0);
			listView.setAdapter(adapter);
			// 列表项监听
			listView.setOnItemClickListener(this);
			// 滚动状态监听
			listView.setOnScrollListener(this);
		} else {
			adapter.notifyDataSetChanged();
		}
		// 每页无数据或数据不足为一页
		// 及 loadMoreView已经被加入到listViews中了
		if (loadMoreView != null && listView.getFooterViewsCount() != 0 ) {
			// 设置界面内容为“没有更多数据”
			if (!isHasMore()) {
				// With no more data, the footer shows the last-page text and is removed. Its
				// footer count then reads zero, so later calls for this list skip this block.
				loadMoreView.setLoading(getString(R.string.str_tip_last_page), false, false);
				// 当前listContainter不再需要显示loadMoreTV
				listView.removeFooterView(loadMoreView);
			} else {
				// More data remains, so the footer goes back to its click prompt after a load or
				// an error.
				loadMoreView.setLoading(getString(R.string.str_tip_click_load_more), false, false);
			}
		}
	}

	/**
	 * Builds the topic UI from the base class's type list: a tab, a page and a footer for each
	 * index, with tab 0 selected in advance. The pager adapter is set only after every page
	 * exists.
	 */
	@Override
	public void showTypes() {

		// Set here, so scrollNavTo and NavItemOnClick must not run before showTypes.
		navContainer = (LinearLayout) findViewById(R.id.ll_common_horizontal_slide_nav_container);
		// 循环读取新闻主题数据
		for (int i = 0; i < getTypeCount(); i++) {

			NavItemView navItem = new NavItemView(this);
			navItem.setListener(this);
			navItem.setTitle( getTypeTitle(i) );
			navContainer.addView(navItem.getItemView());
			navItems.add(navItem);
			if (i == 0) {
				activateTab(i);
			}
			// 新闻主题界面数据
			LinearLayout subList = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.adapter_newsview, null);

			ListView listView = (ListView) subList.findViewById(R.id.lv_newslist);

			/*
			 * 增加loadMoreView到各个listView
			 */
			PageInnerLoadingView loadMoreView = createLoadMoreView();
			loadMoreViews.add(loadMoreView);
			// The footer is added before this list gets any adapter, which older ListView versions
			// require.
			listView.addFooterView(loadMoreView);

			pageViews.add(subList);
		}
		// 新闻列表界面适配器
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
	}
	
	/**
	 * 显示主题加载错误
	 */
	@Override
	public void showTypeError() {
		// Only changes the panel while it is on screen. Hiding the image is what turns a panel tap
		// into retryTypes in onClick.
		if (topLoadingLayout == null || !topLoadingLayout.isShown()) {
			return;
		}
		topLoadingImage.setVisibility(View.GONE);
		topLoadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
	}
	
	/**
	 * 显示主题加载提示
	 */
	@Override
	public void showTypeLoading() {
		if (topLoadingLayout == null) {
			return;
		}
		// Visibility is swapped only on the first call, so a retry keeps the panel in place.
		if (!topLoadingLayout.isShown()) {
			viewPager.setVisibility(View.GONE);
			topLoadingLayout.setVisibility(View.VISIBLE);
		}
		topLoadingImage.setVisibility(View.VISIBLE);
		topLoadingText.setText(getResources().getString(R.string.str_tv_loading_text));
		// Stopping a running animation before start makes it play from its first frame.
		if (topLoadingAnimation.isRunning()) {
			topLoadingAnimation.stop();
		}
		topLoadingAnimation.start();
	}
	
	/**
	 * 隐藏主题加载界面
	 */
	@Override
	public void hideTypeLoading() {
		// Returns once onDestroy has cleared the fields.
		if (viewPager == null || topLoadingLayout == null) {
			return;
		}
		viewPager.setVisibility(View.VISIBLE);
		topLoadingLayout.setVisibility(View.GONE);
		topLoadingAnimation.stop();
	}

	@Override
	public void showError() {
		// The error goes to the full list panel when it is showing (a first-page failure);
		// otherwise it goes to the footer, if the footer is still attached (a load-more failure).
		if (listLoadingLayout != null && listLoadingLayout.isShown()) {
			listLoadingImage.setVisibility(View.GONE);
			listLoadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		} else {
			if (listView != null && listView.getFooterViewsCount() != 0
					&& loadMoreView != null) {
				loadMoreView.setLoading(getString(R.string.str_tv_get_data_err_text), false, false);
			}
		}
	}

	@Override
	public void showEmpty() {
		// Has no null checks, so initListLoading must already have bound the list fields for the
		// current page.
		listView.setVisibility(View.GONE);
		listLoadingLayout.setVisibility(View.VISIBLE);
		listLoadingImage.setVisibility(View.GONE);
		listLoadingText.setText(getResources().getString(R.string.str_tv_no_news_data_text));
	}

	@Override
	public void showPageLoading() {
		// 如果新闻主题列表为空，不作处理
		if (pageViews == null) {
			return;
		}
		// 加载当前新闻主题的滚屏状态
		initListLoading();
		// 如果当前新闻列表界面控件为空则不作处理
		if (listView == null) {
			// initListLoading has just pointed listView at the selected page; this guard returns
			// when that lookup found no list.
			return;
		}
		// 如果主题界面未显示Loading界面，则设置为显示
		if (!listLoadingLayout.isShown()) {
			// The list stays hidden until hidePageLoading shows it again.
			listView.setVisibility(View.GONE);
			listLoadingLayout.setVisibility(View.VISIBLE);
		}
		listLoadingImage.setVisibility(View.VISIBLE);
		listLoadingText.setText(getResources().getString(R.string.str_tv_loading_text));
		if (listLoadingAnimation.isRunning()) {
			listLoadingAnimation.stop();
		}
		listLoadingAnimation.start();
	}

	@Override
	public void hidePageLoading() {
		
		// Returns when no page has been bound or after onDestroy.
		if (listView == null || listLoadingLayout == null) {
			return;
		}
		listView.setVisibility(View.VISIBLE);
		listLoadingLayout.setVisibility(View.GONE);
		listLoadingAnimation.stop();
	}
	
	/**
	 * 界面事件监听
	 */
	@Override
	public void onClick(View v) {
		// 如果 点击事件来自于整个Loading页面(即Loading页面点击),只是提示加载中，Image未处于显示状态，则恢复初始状态重新加载新闻主题信息
		if (R.id.ll_newstype_page_inner_loading == v.getId() && !topLoadingImage.isShown())
		{
			// The topic panel retries only once showTypeError has hidden its image; taps while the
			// spinner shows are ignored.
			retryTypes();
		} else if (R.id.ll_newslist_page_inner_loading == v.getId() && !listLoadingImage.isShown()) 
		{
			// The same rule for the current page's panel, which showError arms by hiding its
			// image.
			retryPage();

		} else if ( loadMoreView != null && v.getId() == loadMoreView.getId()) {
			// Footers have no listener but this one, and only the footer of the current page is
			// compared here.
			tryLoadMore();
		}
	}

	/**
	 * 返回回调
	 */
	@Override
	public void onBackClick(View v) {
		// The top bar's back control and the back key both end in goBack.
		goBack();
	}

	/**
	 * 主题界面切换
	 * @param position 主题所在界面的index
	 */
	@Override
	public void onPageSelected(int position) {

		/*
		 * 此处的position起始值为0，可能会小于tabCount
		 */
		if (pageSelectSuppressed) {
			// Consumes the flag set by NavItemOnClick, which has already done this work for the
			// tab click.
			pageSelectSuppressed = false;
			return;
		}
		// 清除所有Tab选中
		clearTabSelection();
		// Guards against a position past the topic count before any list lookup by index.
		if (position < getTypeCount()) {
			// 激活指定Tab
			activateTab(position);
			// 当前主题索引
			setSelectedIndex(position);
			// 移动到指定主题位置
			scrollNavTo(position);
			// 主题打开信息
			initListLoading();
			// 恢复至打开状态
			restore();
		}
	}
	
	/**
	 * 滑动消息处理
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// 仅在第一个主题时处理滑动
		if (getSelectedIndex() == 0) {
			// Only the first topic passes flings on to the base class; on every other topic the
			// gesture is reported as not handled.
			return super.onFling(e1, e2, velocityX, velocityY);
		} else {
			return false;
		}
	}
	
	/**
	 * 新闻列表选项监听
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position goes to openNews unchanged.
		openNews(position);
	}
	
	/**
	 * 按键监听
	 * @param keyCode	按键
	 * @param event	按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key event still goes to super after goBack runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideLoading();
      		goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 页面销毁
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the view fields, so hideTypeLoading, hidePageLoading and showError return early
		// or skip their work afterwards.
		viewPager = null;
		navScroll = null;
		pageViews = null;
		listView = null;
		gestureDetector = null;
		topLoadingLayout = null;
		topLoadingImage = null;
		topLoadingAnimation = null;
		topLoadingText = null;
		listLoadingLayout = null;
		listLoadingImage = null;
		listLoadingAnimation = null;
		listLoadingText = null;

		loadMoreViews = null;
		loadMoreView = null;
	}

	/**
	 * 窗口改变监听
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Starts the topic animation only once the window has focus, and restarts it from its
			// first frame if it is already running.
			if (topLoadingLayout.isShown()) {
				if (topLoadingAnimation.isRunning()) {
					topLoadingAnimation.stop();
					topLoadingAnimation.start();
				} else {
					topLoadingAnimation.start();
				}
			}
		}
	}

	/**
	 * These listener callbacks are required by their interfaces and are left empty.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 已经停止滑动，且最后一个item可见，需要加载下一页
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			// getCount includes the footer, so this fires when the footer row is visible and
			// scrolling has stopped. With 20 rows plus the footer, count is 21 and the last
			// visible position must be 20.
			tryLoadMore();
		}
	}

}
