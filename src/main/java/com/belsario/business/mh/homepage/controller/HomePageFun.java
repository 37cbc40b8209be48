/*
 * Abstract home-screen activity that pages through a news list and loads a strip of
 * recommendations. requestNewsPage fetches the first page. onNewsPage either creates the adapter
 * and image loader or appends the page to newsData, binds the items and starts image loading.
 * refreshViews then requests recommendations, but only after the first page. loadMoreNews asks for
 * the following page, and openDetail turns a tapped row into Intent extras for a detail page.
 * Three flags coordinate the calls: newsLoading guards against overlapping first-page requests,
 * newsLoaded marks a failed load waiting for a retry, and moreNews lets only one load-more run
 * until a result arrives.
 */
package com.belsario.business.mh.homepage.controller;

import android.graphics.Bitmap;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.homepage.model.NewsInfo;
import com.belsario.business.mh.homepage.model.NewsPage;
import com.belsario.business.mh.homepage.model.RecommendInfo;
import com.belsario.business.mh.homepage.service.NewsPageCallback;
import com.belsario.business.mh.homepage.service.RecommendListCallback;
import com.belsario.business.mh.homepage.service.impl.NewsPageTask;
import com.belsario.business.mh.homepage.service.impl.RecommendPageTask;
import com.belsario.business.mh.homepage.view.HomeNewsPage;
import com.belsario.business.mh.homepage.view.RecommendDetailPage;
import com.belsario.business.mh.homepage.view.adapter.NewsListAdapter;
import com.belsario.business.mh.homepage.view.task.HomePageLoadTask;
import com.belsario.business.mh.homepage.view.task.ImageLoadTask;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 接口:com.belsario.business.mh.homepage.service.NewsPageCallback
 * 方法:onNewsPage,onNewsPageError
 * 
 * 接口:com.belsario.business.mh.homepage.service.RecommendListCallback
 * 方法:onRecommendList,onRecommendListError
 * 
 * 
 * 父类:com.belsario.AppBaseActivity
 * 方法:startActivityAnimLeft
 * 
 * 抽象方法(需要在子类中实现):
 * public abstract void hideLoadingView();
 * public abstract void setLoadingState (boolean state);
 * public abstract void updateAdapter(NewsListAdapter adapter,boolean addFooterView);
 * public abstract void setRecommendImage(Bitmap b,int position);
 * public abstract void reloadNews();
 * public abstract void refreshContent();
 * public abstract void showNoNews();
 * public abstract void showLoadingView();
 * public abstract void showRecommendEmpty();
 * public abstract void showLoadFailed();
 */
public abstract class HomePageFun extends AppBaseActivity implements
		NewsPageCallback,RecommendListCallback {

	/**
	 * 首页新闻的adapter
	 */
	private NewsListAdapter adapter = null;

	/**
	 * 图片加载器
	 */
	private ImageLoader imageLoader = null;

	/**
	 * 推荐信息的列表
	 */
	private List recommendList = null;

	/**
	 * 新闻分页信息
	 */
	public NewsPage newsData = null;

	/**
	 * 是否还有更多的
	 */
	private boolean moreNews = true;

	/**
	 * 新闻加载失败、等待重新加载的标志
	 */
	private boolean newsLoaded = false;

	/**
	 * 是否在进行网络访问的标志
	 */
	private boolean newsLoading = false;

	/**
	 * 新闻分页的页数
	 */
	private int newsPageIndex = 1;

	/**
	 * 推荐信息是否已经加载的标志
	 */
	private boolean recommendLoaded = false;

	/**
	 * 是否显示加载信息
	 */
	private boolean loadingShown = true;

	/**
	 * 构造方法
	 */
	public HomePageFun(){
		super();
		addActivity(this);
	}

	/**
	 * 新闻数据绑定
	 */
	private void bindNews(NewsPage page) {
		// Each item adds its title, its password field as the time, and its introduction to the
		// adapter. An item with a logo path longer than one character queues that URL; otherwise
		// null is queued at the same index, so the loader's indices stay aligned with the items.
		for (int i = 0; i < page.getSize(); i++) {
			NewsInfo info = (NewsInfo) page.getNews().get(i);

			adapter.addItem(info.getTitle(), info.getPassword(), info
					.getIntroduce());
			if (info.getLogoPath() != null
					&& info.getLogoPath().length() > 1) {
				imageLoader.addUrl(info
						.getLogoPath(), i);
			} else {
				imageLoader.addUrl(null, i);
			}
		}
	}

	/**
	 * 继续加载新闻
	 */
	private void resumePendingNews() {
		// Runs only when a failure left a pending retry; the flag is cleared first, so repeated
		// calls start at most one load.
		if (newsLoaded) {
			newsLoaded = false;
			loadNewsIfIdle();
		}
	}

	/**
	 * 刷新
	 */
	private void refreshViews() {
		hideLoadingView();
		// On the first page this also triggers requestRecommend, which only sends a request while
		// no recommendation list exists. The adapter is pushed to the view only for the first or
		// last page, with addFooterView true when no page follows; for example, a first page with
		// more pages gives updateAdapter(adapter, false).
		boolean onefirst = newsData.isFirstPage();
		boolean morePage = newsData.hasMore();
		boolean lastpage = newsData.isLastPage();

		if (onefirst) {
			requestRecommend();
		}
		if (onefirst || lastpage) {
			updateAdapter(adapter,!(morePage));
		}
	}

	/**
	 * 返回指定位置的推荐资讯标题
	 * @param index 索引
	 */
	public String getRecommendTitle(int index) {

		RecommendInfo info = (RecommendInfo) recommendList.get(index);
		return info.getTitle();
	}

	/**
	 * 打开详细窗口
	 */
	public void openDetail(int position, int type) {

		Map map = new HashMap();
		Class pageClass = null;

		/**
		 * 首页新闻
		 */
		if (type == 2) {
			// Type 2 is a home-news row and type 1 a recommendation; an out-of-range position or
			// any other type leaves pageClass null, so nothing opens.
			if (newsData.getNews().size() > position) {
				NewsInfo info = (NewsInfo) newsData.getNews()
						.get(position);

				// These keys are the ones HomeNewsFun.readIntentExtras reads; the id comes from
				// the account field and the time from the password field.
				map.put("newsId", info.getAccount());
				map.put("newsTitle", info.getTitle());
				map.put("newsFrom", info.getDataSource());
				map.put("newsTime", info.getPassword());
				
				pageClass = com.belsario.business.mh.homepage.view.HomeNewsPage.class;
			}
			/**
			 * 校内资讯
			 */
		} else if (type == 1) {
			if (position < recommendList.size()) {
				
				RecommendInfo info = (RecommendInfo) recommendList.get(position);
				
				map.put("recommendId", info.getLinkId());
				map.put("recommendTitle", info.getTitle());
				// Source and time are sent empty, because the recommendation list items don't
				// supply them here.
				map.put("recommendFrom", "");
				map.put("recommendTime", "");
				
				pageClass = com.belsario.business.mh.homepage.view.RecommendDetailPage.class;
			}
		}
		
		if (null != pageClass) {
			startActivityAnimLeft(pageClass, map,false);
		}
	}

	/**
	 * 保存图片给相应的images
	 * @param image
	 * @param index
	 */
	public abstract void setRecommendImage(Bitmap image, int index);

	/**
	 * 新闻分页数据的回调
	 * @param page
	 */
	@Override
	public void onNewsPage(NewsPage page) {

		/**
		 * 初始化标志
		 */
		newsLoading = false;

		/**
		 * 处理错误
		 */
		if (page == null) {
			
			// A null page marks a pending retry, which refreshNews later consumes through
			// resumePendingNews or resumePendingLoadMore.
			newsLoaded = true; 
			showLoadFailed();

		} else if 
		/**
		 * 没有新闻或者没有更多新闻
		 */
		(page.getSize() == 0 || page.getTotal() == 0) {
			// An empty page or a zero total leaves moreNews unchanged, so if loadMoreNews cleared
			// it, no further load-more requests are made.
			showNoNews();
			/**
			 * 处理有新闻的情况
			 */
		} else {
			refreshContent();
			// Re-arms loadMoreNews, which cleared this flag before sending its request.
			moreNews = true;

			/**
			 * 此时newsData为非首页新闻
			 */
			if (newsData != null && adapter != null) {
				
				/**
				 * 追加新闻
				 */
				this.newsData = newsData.append(page);
			} else {
				// Reached for the first page, or after onDestroy has cleared the fields; later
				// pages are appended to the existing newsData and reuse the same adapter and
				// loader.
				this.newsData = page;
				adapter = new NewsListAdapter(this);

				/**
				 * 初始化图片加载器
				 */
				imageLoader = new ImageLoader(this);
			}

			/**
			 * 更新数据
			 */
			bindNews(page);
			// A new ImageLoadTask is started for every page that is bound.
			new ImageLoadTask(imageLoader, adapter).execute();

			refreshViews();
			// A successful page clears any pending retry before the list is told its data changed.
			newsLoaded = false;
			adapter.notifyDataSetChanged();
		}
	}

	public abstract void updateAdapter(NewsListAdapter adapterIn,boolean addFooterView);

	/**
	 * 分页资讯栏加载
	 * @param list
	 */
	@Override
	public void onRecommendList(List list) {

		// An empty list counts as empty only for a logged-in user; otherwise it is stored and its
		// image task runs with nothing queued.
		if (list.size() == 0 && UserInfo.init(this).isLoggedIn()) {
			showRecommendEmpty();
			return;
		}

		this.recommendList = list;
		this.recommendLoaded = true;
		ImageLoader imgLoader = new ImageLoader(this);
		for (int i = 0; i < list.size(); i++) {
			RecommendInfo info = (RecommendInfo) list.get(i);
			// Logos are queued by list position, so image index i belongs to recommendation i.
			imgLoader.addUrl(info.getLogoPath(), i);
		}
		new HomePageLoadTask(imgLoader, this).execute();
		
		refreshContent();
	}





	public abstract void setLoadingState (boolean state);

	/**
	 * 分页资讯错误处理回调
	 * 分页资讯错误处理回调
	 * @param desc 错误描述
	 */
	@Override
	public void onRecommendListError(String desc) {
		// For logged-in users the reloadNews hook is called after the error toast.
		recommendLoaded = false;
		dataManager.showToast(this, desc);
		if (UserInfo.init(this).isLoggedIn()) {
			reloadNews();
		}
	}

	/**
	 * 首页新闻错误处理的回调
	 * @param desc 错误描述
	 */
	@Override
	public void onNewsPageError(String desc) {

		// Clears the in-flight flag, marks a pending retry and re-arms moreNews, so both a
		// first-page retry and a later load-more stay possible.
		newsLoading = false;

		newsLoaded = true;
		dataManager.showToast(this, desc);
		moreNews = true;
		setLoadingState(true);
		showLoadFailed();
	}

	public abstract void showLoadFailed();

	public abstract void showNoNews();

	public abstract void hideLoadingView();

	public abstract void showLoadingView();

	public abstract void refreshContent();

	public abstract void reloadNews();

	public abstract void showRecommendEmpty();

	/**
	 * 没有进行中的请求时加载首页新闻
	 */
	public void loadNewsIfIdle() {
		// newsLoading is set before the request and cleared only by onNewsPage or onNewsPageError,
		// so calls made while a first-page request is in flight are ignored.
		if (!newsLoading) {
			newsLoading = true;
			requestNewsPage();
		}
	}





	/**
	 * 显示加载并重新加载新闻
	 */
	public void refreshNews() {

		showLoadingView();
		// The flag is set so that the resume helper below goes ahead: with existing data it loads
		// the next page, otherwise it reloads the first page.
		newsLoaded = true;
		if (newsData != null) {
			resumePendingLoadMore();
		} else {
			resumePendingNews();
		}
	}

	/**
	 * 确保新闻已开始加载
	 */
	public void ensureNewsLoaded() {
	
		if (!newsLoading) {
			// The loading view is shown here only while no recommendations have arrived.
			if (recommendList == null) {
				showLoadingView();
			}

			loadNewsIfIdle();
			
		} 
	}

	/**
	 * 网络请求获取首页新闻的相关信息
	 */
	public void requestNewsPage() {
		
		showLoadingView();
		// Always asks with 1 and the same page size of 17 that loadMoreNews uses.
		new NewsPageTask(1, 17, this, AppUtils
				.getServerUrl(this)
				+ "/zfmobile_port/webservice/backmh/NewsInformationXMLService");

	}





	/**
	 * 加载失败后继续加载更多新闻
	 */
	public void resumePendingLoadMore() {
		if (newsLoaded) {
			newsLoaded = false;
			loadMoreNews();
		}
	}

	/**
	 * 请求分页资讯
	 */
	public void requestRecommend() {

		// Does nothing once a list exists; after an error recommendList is unchanged, so a later
		// first page can ask again.
		if (recommendList == null) {
			new RecommendPageTask(1, 5, this, AppUtils
					.getServerUrl(this)
					+ "/zfmobile_port/webservice/backmh/HomeRecommendXMLService");
		} 
	}





	/**
	 * 加载首页更多新闻
	 */
	public void loadMoreNews() {

		// moreNews is a one-shot latch: it is cleared here and set again only by a non-empty
		// onNewsPage or by onNewsPageError, so repeated scroll triggers send at most one request.
		if (moreNews) {
			moreNews = false;
		} else {
			return;
		}

		if (newsData != null && newsData.hasMore()) {
			// Requests one past newsData.getStart(); when hasMore is false nothing is sent and
			// moreNews stays cleared.
			new NewsPageTask(newsData.getStart() + 1, 17,
					this, AppUtils
							.getServerUrl(this)
							+ "/zfmobile_port/webservice/backmh/NewsInformationXMLService");
		}
	}

	/**
	 * getter方法
	 */
	public int getRecommendCount() {

		// Only valid after onRecommendList has stored a list; before that recommendList is null.
		return this.recommendList.size();
	}

	/**
	 * getter方法
	 */
	public boolean isNewsPending() {
		
		return this.newsLoaded;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the references; a result arriving afterwards finds newsData and adapter null
		// and goes down the first-page branch in onNewsPage.
		this.adapter = null;
		this.imageLoader = null;
		this.recommendList = null;
		this.newsData = null;
	}

}
