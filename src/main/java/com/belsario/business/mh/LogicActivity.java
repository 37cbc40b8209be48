/*
 * Runs the portal home screen: a news list with a swipeable recommendation banner as its header,
 * and bottom tabs that lead to the app center, the personal portal and the community module. The
 * HomePageFun base class does the loading and calls back into the view methods here, such as
 * updateAdapter, setRecommendImage and showLoadingView. This class turns touches, clicks and
 * scrolling into calls such as refreshNews, loadMoreNews and openDetail. The banner index and the
 * per-index image cache are shared between fling handling, drawing and banner clicks.
 */
package com.belsario.business.mh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.appcenter.view.AppCenterPage;
import com.belsario.business.mh.homepage.controller.HomePageFun;
import com.belsario.business.mh.homepage.view.adapter.NewsListAdapter;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.business.mh.more.view.MorePage;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.UserInfo;
import com.belsario.core.model.UserTypes;
import com.belsario.core.util.BannerRenderer;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.webmodule.view.WebModuleOaActivity;

/**
 * 门户主框架：首页（新闻列表与推荐图片）和底部标签（首页、应用中心、我的门户、社区）
 */
public class LogicActivity extends HomePageFun implements View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	private ListView newsList;
	private ImageView bannerView;
	private View footer;
	private TextView footerText;
	private View footerLoading;
	private PageInnerLoadingView loadingView;
	private TextView appCenterTab;
	/** 推荐图片 */
	private SparseArray<Bitmap> recommendImages = new SparseArray<Bitmap>();
	/** 当前显示的推荐序号 */
	private int bannerIndex = 0;
	/** 推荐图片左右滑动切换 */
	private GestureDetector bannerFling;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.tab_bar_item_view);
		// Removed again in onDestroy, so the "logic" entry refers to this activity only while it
		// exists.
		AppConfig.getInstance().userSettings.put("logic", this);
		LayoutInflater inflater = LayoutInflater.from(this);
		inflater.inflate(LayoutRes.page_home, (ViewGroup) findViewById(ViewIds.fl_logicview));
		newsList = (ListView) findViewById(ViewIds.lv_news);
		// Inflated with the list as parent but not attached, then added as a header before
		// updateAdapter sets any adapter.
		bannerView = (ImageView) inflater.inflate(LayoutRes.item_homelistheader, newsList, false);
		// Kept detached until the first adapter arrives; onScroll checks for it before asking for
		// more news.
		footer = inflater.inflate(LayoutRes.item_home_list_more, newsList, false);
		footerText = (TextView) footer.findViewById(ViewIds.tv_home_list_more_text);
		footerLoading = footer.findViewById(ViewIds.iv_home_list_more_loading);
		newsList.addHeaderView(bannerView);
		bannerFling = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				int count = getRecommendCount();
				// Needs two or more recommendations and a mainly horizontal fling; otherwise the
				// touch is left to the banner's click handling.
				if (count < 2 || Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				// A left fling steps forward, and adding count - 1 steps back modulo count. With 3
				// items, index 0 flung right gives (0 + 2) % 3 = 2, and index 2 flung left gives
				// (2 + 1) % 3 = 0.
				bannerIndex = (bannerIndex + (velocityX < 0 ? 1 : count - 1)) % count;
				showBanner();
				return true;
			}
		});
		bannerView.setOnTouchListener(this);
		newsList.setOnItemClickListener(this);
		newsList.setOnScrollListener(this);
		loadingView = (PageInnerLoadingView) findViewById(ViewIds.ll_page_inner_loading);
		loadingView.setOnClickListener(this);
		appCenterTab = (TextView) findViewById(ViewIds.tv_tab_item_app_center);
		appCenterTab.setOnClickListener(this);
		findViewById(ViewIds.tv_tab_item_my_portal).setOnClickListener(this);
		findViewById(ViewIds.tv_tab_item_comment).setOnClickListener(this);
		ensureNewsLoaded();
	}

	/** 回到前台时刷新未读数（会话校验保存的） */
	@Override
	protected void onResume() {
		super.onResume();
		updateUnreadCount();
	}

	@Override
	protected void onDestroy() {
		AppConfig.getInstance().userSettings.remove("logic");
		super.onDestroy();
	}

	/** 应用中心标签上显示未读邮件数 */
	public void updateUnreadCount() {
		int count = getSharedPreferences("emailUnreadCount", Context.MODE_PRIVATE).getInt("emailUnreadCount", 0);
		// The number shows only for a positive count and a logged-in user, so 3 gives "应用中心(3)"; a
		// missing count reads as 0.
		appCenterTab.setText(count > 0 && UserInfo.init(this).isLoggedIn() ? "应用中心(" + count + ")" : "应用中心");
	}

	public void openAppCenter() {
		startActivityAnimLeft(AppCenterPage.class, null, false);
	}

	@Override
	public void onClick(View v) {
		if (v == loadingView) {
			refreshNews();
		} else if (v == bannerView) {
			// The banner opens its currently shown recommendation as type 1; list rows use type 2.
			openDetail(bannerIndex, 1);
		} else if (v.getId() == ViewIds.tv_tab_item_app_center) {
			openAppCenter();
		} else if (v.getId() == ViewIds.tv_tab_item_my_portal) {
			startActivityAnimLeft(MorePage.class, null, false);
		} else if (v.getId() == ViewIds.tv_tab_item_comment) {
			// Logged-out users get the login page with the same extras, so the community target
			// travels with them.
			Intent intent = new Intent(this, UserInfo.init(this).isLoggedIn() ? WebModuleOaActivity.class : MhLoginPage.class);
			intent.putExtra("StrName", UserTypes.COMMUNITY_MODULE);
			intent.putExtra("title", getString(ResourceIds.str_tv_comment));
			intent.putExtra("type", "CommunityPage");
			startActivity(intent);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A fling the detector recognises is consumed here; other touches fall through to the
		// banner's click listener.
		return bannerFling.onTouchEvent(event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view != footer && view != bannerView) {
			// Positions include the header rows, so with one banner header, position 1 is news
			// item 0.
			openDetail(position - newsList.getHeaderViewsCount(), 2);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Runs on every scroll callback while the last row is visible, so loadMoreNews can be
		// called repeatedly. Before the first adapter the footer is absent and nothing loads.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && newsList.getFooterViewsCount() > 0) {
			loadMoreNews();
		}
	}

	@Override
	public void setRecommendImage(Bitmap image, int index) {
		recommendImages.put(index, image);
		// Images arrive keyed by index in any order; only the image currently shown triggers a
		// redraw.
		if (index == bannerIndex) {
			showBanner();
		}
	}

	/** 绘制当前的推荐图片，点击打开其详细 */
	private void showBanner() {
		Bitmap image = recommendImages.get(bannerIndex);
		// Without an image for the current index nothing is drawn and no click listener is set, so
		// an empty banner opens nothing.
		if (image != null) {
			bannerView.setImageBitmap(BannerRenderer.createBanner(this, getRecommendTitle(bannerIndex), image,
					getScreenWidth(), bannerIndex, getRecommendCount()));
			bannerView.setOnClickListener(this);
		}
	}

	@Override
	public void updateAdapter(NewsListAdapter adapter, boolean lastPage) {
		// Only the first call attaches the footer and then the adapter; later calls just update
		// the footer.
		if (newsList.getAdapter() == null) {
			newsList.addFooterView(footer);
			newsList.setAdapter(adapter);
		}
		footerLoading.setVisibility(lastPage ? View.GONE : View.VISIBLE);
		footerText.setText(getString(lastPage ? ResourceIds.str_tip_last_page : ResourceIds.msg_loadWord));
	}

	@Override
	public void setLoadingState(boolean failed) {
		footerLoading.setVisibility(failed ? View.GONE : View.VISIBLE);
	}

	/** 新闻加载失败：点击重新加载 */
	@Override
	public void showLoadFailed() {
		loadingView.setVisibility(View.VISIBLE);
		// The view stays visible, and tapping it runs refreshNews through onClick.
		loadingView.setLoading(getString(ResourceIds.str_tv_get_data_err_clickrefresh_text), false, true);
	}

	@Override
	public void showNoNews() {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.setLoading(getString(ResourceIds.str_tv_no_news_data_text), false, false);
	}

	@Override
	public void hideLoadingView() {
		loadingView.stopLoading();
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void showLoadingView() {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.setLoading(getString(ResourceIds.msg_loadWord), true, false);
	}

	@Override
	public void refreshContent() {
		hideLoadingView();
		showBanner();
	}

	/** 推荐加载失败：只显示新闻 */
	@Override
	public void reloadNews() {
		// Only the banner header is hidden; the news list stays usable.
		bannerView.setVisibility(View.GONE);
	}

	@Override
	public void showRecommendEmpty() {
		bannerView.setVisibility(View.GONE);
	}
}
