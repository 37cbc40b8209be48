/*
 * Base activity for a tabbed news list. loadTypes fetches the types through NewsTypeTask, and
 * onTypesLoaded selects the first type and requests its first page through NewsPageTask. Each page
 * result arrives in onPageLoaded, which merges it into pageCache keyed by type id, refills a
 * NewsAdapter and hands it to the subclass through showNewsList. The flags loading, pageEmpty and
 * typeLoadFailed gate the retry and load-more methods. restore redraws the selected type from
 * pageCache, and openNews starts NewsPage with a cached item's fields as extras.
 */
package com.belsario.news.business.news.controller;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.news.business.news.listener.NewsPageListener;
import com.belsario.news.business.news.listener.NewsTypeListener;
import com.belsario.news.business.news.task.NewsPageTask;
import com.belsario.news.business.news.task.NewsTypeTask;
import com.belsario.news.business.news.model.NewsItem;
import com.belsario.news.business.news.model.NewsPageList;
import com.belsario.news.business.news.model.NewsType;
import com.belsario.news.business.news.view.NewsPage;
import com.belsario.news.business.news.view.adapter.NewsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻列表中介类
 */
public abstract class NewsTypeFun extends AppBaseActivity implements NewsPageListener, NewsTypeListener {

	private boolean hasMore = false;

	/**
	 * Index into types; getCurrentTypeId and requestPage both read it, so it must be valid for the
	 * current types list.
	 */
	private int selectedIndex = 0;
	/**
	 * Page number sent with the next request, starting at 1; nextPage, resetPage and restore
	 * change it.
	 */
	private int pageNo = 1;
	
	private NewsAdapter adapter = null;

	private boolean typeLoadFailed;

	private boolean pageEmpty;
	
	private boolean loading;
	
	private NewsPageList currentPageList = null;
	private List types = null;
	
	/**
	 * Maps a type id to the NewsPageList accumulated for that type, so switching tabs can redraw
	 * without a request.
	 */
	private HashMap pageCache = new HashMap();

	
	/**
	 * 新闻列表初始化方法
	 */
	public NewsTypeFun() {
		this.addActivity(this);
	}

	private void requestPage(boolean useCache) {
		
		// Always asks for 17 items per page; with useCache the task may first deliver the saved
		// first-page response and then the network result, so onPageLoaded can run twice.
		new NewsPageTask(this, getTypeId(getSelectedIndex()), pageNo,
			17, this, 
			AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/backmh/NewsInformationXMLService", useCache);
	}
	
	/**
	 * 判断分页列表是否为空
	 * @return
	 */
	public boolean isPageEmpty() {
		return pageEmpty;
	}
	
	/**
	 * 判断是否加载
	 * @return
	 */
	public boolean isLoading() {
		return loading;
	}
	
	/**
	 * 获得当去新闻类型ID
	 * @return
	 */
	public String getCurrentTypeId() {
		// Reads the list directly, so types must already be set and selectedIndex within its
		// range.
		return ((NewsType)types.get(selectedIndex)).getAccount();
	}
	
	/**
	 * 返回指定新闻类型的标题
	 * @param index 
	 * @return
	 */
	public String getTypeTitle(int index) {
		return ((NewsType) types.get(index)).getTitle();
	}
	
	@Override
	public void onPageLoaded(NewsPageList currentPageList) {
		loading = false;
		
		// A page count of zero marks the list as empty whichever type the result belongs to.
		if (currentPageList.getPageCount() == 0) {
			pageEmpty = true;
			showEmpty();
		} else {
			// Results for a type other than the selected one, such as a late response after a tab
			// switch, are only cached and never drawn.
			if (getCurrentTypeId().equals(currentPageList.getTypeId())) {
				
				// With pageNo 2 and a page count of 5, more pages remain; at pageNo 5, hasMore
				// becomes false.
				if (pageNo < currentPageList.getPageCount()) {
					setHasMore(true);
				} else {
					setHasMore(false);
				}
				
				
				// The first result for a type starts a fresh cache entry and a fresh adapter.
				if (pageCache.get(currentPageList.getTypeId()) ==null) {
					pageCache.put(currentPageList.getTypeId(), currentPageList);
					
					adapter = new NewsAdapter(this);
				} else {

					NewsPageList list = (NewsPageList) pageCache.remove(currentPageList.getTypeId());
					// When the cached entry came from the disk copy and a fresh first page
					// arrives, the fresh page replaces it and the adapter is cleared so its items
					// are not listed twice; otherwise the new page is appended to the cached list.
					if (list!=null&&list.isFromCache() && currentPageList.getCurrentPage()==1) {
						pageCache.put(currentPageList.getTypeId(), currentPageList);
						adapter.clear();
					} else {
						list.merge(currentPageList);
						pageCache.put(currentPageList.getTypeId(), list);
					}
				}
		
				for (int i = 0; i < currentPageList.getNewsList().size(); i++) {
					NewsItem ni = (NewsItem) currentPageList.getNewsList().get(i);
					adapter.addItem(ni.getTitle(), ni.getPassword());
				}
				
				// Page 1 replaces the shown list, while later pages are passed with replaceAll
				// false.
				if (currentPageList.getCurrentPage() == 1) {
					showNewsList(adapter, true);
				} else {
					showNewsList(adapter, false);
				}
				
				hidePageLoading();
			} else {
				
				// For a type that is not selected, the same replace-or-merge rule updates the
				// cache only.
				NewsPageList nplist = (NewsPageList) pageCache.remove(currentPageList.getTypeId());
				if (nplist == null) {
					pageCache.put(currentPageList.getTypeId(), currentPageList);
				} else {
					if (nplist.isFromCache()) {
						nplist = currentPageList;
					} else {
						nplist.merge(currentPageList);
					}
					
					pageCache.put(currentPageList.getTypeId(), nplist);
					
				}
			}
			loading = false;
			pageEmpty = false;
		}
		
	}

	/**
	 * 显示新闻列表				
	 * @param adapter 适配器
	 * @param replaceAll	将数据进行替换
	 */
	public abstract void showNewsList(NewsAdapter adapter, boolean replaceAll);
	
	
	/**
	 * 设置新闻类型
	 * @param types 类型列表
	 */
	public void setTypes(List types) {
		this.types = types;
	}
	
	/**
	 * 设置是否有更多分页信息
	 * @param b
	 */
	public void setHasMore(boolean b) {
		this.hasMore = b;
	}
	
	/**
	 * 获得指定的标号i的类型id
	 * @param i 类型下标
	 * @return
	 */
	public String getTypeId(int i) {
		return ((NewsType) types.get(i)).getAccount();
	}
	
	@Override
	public void onTypeError(String text) {
		// Setting this flag is what lets retryTypes run again.
		typeLoadFailed = true;
		dataManager.showToast(this, text);
		showTypeError();
	}
	
	@Override
	public void onTypesLoaded(List types) {
		if (types != null) {
			hideTypeLoading();
			setTypes(types);
			showTypes();
			// Types must be set before the index and page load, because the page request reads the
			// type id at the selected index.
			setSelectedIndex(0);
			loadPages(true);
			typeLoadFailed = false;
		} else {
			typeLoadFailed = true;
			showTypeError();
		}

	}

	/**
	 * 加载新闻分页信息
	 * @param useCache 是否使用缓冲
	 */
	public void loadPages(boolean useCache) {
		loading = true;
		showPageLoading();
		requestPage(useCache);	
		
	}
	
	/**
	 * 设置页号
	 * @param pageNo 页号
	 */
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
	
	@Override
	public void onPageError(String text) {
		// Marking the page empty is what lets retryPage or retryLoadMore try again.
		pageEmpty = true;
		loading = false;
		dataManager.showToast(this, text);
		showError();
	}
	
	/**
	 * 设置选择索引
	 * @param selectedIndex
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
	
	/**
	 * 根据指定的index下标，找出对应新闻类型，打开新闻
	 * @param index
	 */
	public void openNews(int index) {
	
		Map map = new HashMap();
		
		// Returns quietly when the current type has no cached list; index must fall within that
		// list.
		if (pageCache == null || pageCache.get(getCurrentTypeId()) == null
				|| ((NewsPageList) pageCache.get(getCurrentTypeId())).getNewsList() == null) {
			return;
		}
		NewsItem ni = (NewsItem) ((NewsPageList) pageCache.get(getCurrentTypeId())).getNewsList().get(index);
		
		
		// The keys newsId, newsTitle, newsFrom and newsTime are the same ones NewsFun.readIntent
		// reads from the extras.
		map.put("newsId", ni.getAccount());
		map.put("newsTitle", ni.getTitle());
		map.put("newsFrom", ni.getDataSource());
		map.put("newsTime", ni.getPassword());
		
		startActivityAnimLeft(NewsPage.class, map, false);

	}
	
	/**
	 * 新闻类别加载完成后显示类别标签及页面
	 */
	public abstract void showTypes();
	
	
	public abstract void showTypeError();
	
	public abstract void showTypeLoading();
	
	public abstract void hideTypeLoading();
	
	public abstract void showError();
	
	public abstract void showEmpty();
	
	public abstract void showPageLoading();
	
	public abstract void hidePageLoading();
	
	/**
	 * 释放相关的资源，包括pageCache
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Drops every cached page list when the activity is destroyed.
		pageCache.clear();
	}


	public boolean isHasMore() {
		return hasMore;
	}

	public int getTypeCount() {
		return types.size();
	}

	/**
	 * 页号加一
	 */
	public void nextPage() {
		pageNo++;
	}

	/**
	 * 重置页数
	 */
	public void resetPage() {
		pageNo = 1;
	}

	/**
	 * 加载新闻类型
	 */
	public void loadTypes() {
		
		showTypeLoading();
		new NewsTypeTask(this, AppUtils.getServerUrl(this) + "/zfmobile_port/webservice/backmh/NewsInformationXMLService");
	}

	/**
	 * 重试加载新闻类型
	 */
	public void retryTypes() {
		if (typeLoadFailed) {
			typeLoadFailed = false;
			loadTypes();
		}
	}

	/**
	 * 重试加载分页内容
	 */
	public void retryPage() {
		if (pageEmpty) {
            pageEmpty = false;
            loadPages(true);
		}
	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
        // The loading flag stops a second load-more while one is in flight. The request uses
        // whatever pageNo holds, so nextPage must come first to fetch the following page. Unlike
        // loadPages, no page loading view is shown and the disk cache is never used.
        if (!loading) {
			loading = true;
			requestPage(false);
        }
		
	}
	  
	public void retryLoadMore() {
		if (pageEmpty) {
            pageEmpty = false;
            loadMore();
		}
	}
	
	/**
	 * 由getSelectedIndex()指定的位置返回
	 */
	public void restore() {
		// Redraws from pageCache without a request when it can; pageNo is set to the cached list's
		// current page, so hasMore and later loads continue from there.
		hidePageLoading();
		pageEmpty = false;
		loading = true;
		
		if (pageCache != null) {
			
			currentPageList = (NewsPageList) pageCache.get(getCurrentTypeId());
			
			if (currentPageList != null) {
				
				setPageNo(currentPageList.getCurrentPage());
				
				// A cached list with no pages shows the empty state instead.
				if (!(currentPageList.getPageCount() == 0)) {
					if (pageNo < currentPageList.getPageCount()) {
						setHasMore(true);
					} else {
						setHasMore(false);
					}
					
					adapter = new NewsAdapter(this);
					
					for (int i = 0; i < currentPageList.getNewsList().size(); i++) {
						NewsItem ni = (NewsItem) currentPageList.getNewsList().get(i);
						adapter.addItem(ni.getTitle(), ni.getPassword());
					}
					// Exceptions from the subclass's showNewsList are printed and swallowed, so
					// the flags below are still reset.
					try {
						showNewsList(adapter, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
					hidePageLoading();
					
					loading = false;
					pageEmpty = false;
					return;
				}
				pageEmpty = true;
				loading = false;
				showEmpty();
			} else {
				pageEmpty = false;
				// With no cached list for this type, loading restarts from page 1 and lets the
				// disk copy appear first.
				resetPage();
				loadPages(true);
			}
			
		} else {
			pageEmpty = false;
			pageCache = new HashMap();
			resetPage();
			loadPages(true);
		}
	}
	
	/**
	 * 获得选择的位置
	 * @return
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}
	

	
}
