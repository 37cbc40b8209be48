/*
 * Base screen for tabbed introduction lists. loadTypes fetches the type tabs, and selecting a tab
 * loads that type's titles page by page into an IntroduceAdapter. Every page received is merged
 * into listCache under its type key, so switching back to a tab rebuilds the adapter from memory
 * instead of sending a request. page holds the next page number to ask for, and loadMore and
 * selectTab skip while loading is set. loadFailed and typesFailed gate the retry methods, and
 * subclasses supply the view switching.
 */
package com.belsario.introduce.business.introduce.controller;

import android.util.Log;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.StringUtils;
import com.belsario.introduce.business.introduce.model.IntroduceList;
import com.belsario.introduce.business.introduce.model.IntroduceTitle;
import com.belsario.introduce.business.introduce.model.IntroduceType;
import com.belsario.introduce.business.introduce.callback.IntroduceListListener;
import com.belsario.introduce.business.introduce.callback.IntroduceTypeListListener;
import com.belsario.introduce.business.introduce.callback.request.IntroduceListTask;
import com.belsario.introduce.business.introduce.callback.request.IntroduceTypeListTask;
import com.belsario.introduce.business.introduce.view.IntroducePage;
import com.belsario.introduce.business.introduce.view.adapter.IntroduceAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class IntroduceTypeListFun extends AppBaseActivity implements
		IntroduceListListener, IntroduceTypeListListener {

	private List types = null;

	private IntroduceAdapter adapter = null;

	/**
	 * The cached IntroduceList of the selected type; openIntroduce reads its items by adapter
	 * position.
	 */
	private IntroduceList currentList = null;

	private int selectedIndex = 0;

	private int typeCount = 0;

	/**
	 * After page N is shown this becomes N + 1, because setPage copies N and nextPage adds one.
	 */
	private int page = 1;

	private int pageSize = 10;

	private boolean hasMore = false;

	/**
	 * Maps a type id to an IntroduceList holding every page received so far for it. It is null
	 * only after onDestroy, until selectTab creates a new map.
	 */
	private HashMap listCache = new HashMap();

	private boolean typesFailed = false;

	private boolean loadFailed = false;

	private boolean loading = false;

	public IntroduceTypeListFun() {
		addActivity(this);
	}

	private void loadList(boolean cache) {

		// The request uses the page field as it stands, so callers set it first through resetPage
		// or an earlier nextPage.
		String id = getTypeId(getSelectedIndex());

		if (id != null) {
			new IntroduceListTask(this, id, page, getPageSize(), this,
					AppUtils.getServerUrl(this)
							+ "/zfmobile_port/webservice/backmh/SchoolIntroduceXmlService", cache);
		}
	}

	public int getPage() {
		return page;
	}

	public void nextPage() {
		page++;
	}

	public void resetPage() {
		page = 1;
	}

	public int getPageSize() {
		return pageSize;
	}

	public boolean hasMore() {
		return hasMore;
	}

	public boolean isFirstPage() {
		return getPage() == 1;
	}

	public void refreshAdapter() {
		getAdapter().notifyDataSetChanged();
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isLoadFailed() {
		return loadFailed;
	}

	/**
	 * Passes the chosen title's id and title to IntroducePage. A position at or beyond the item
	 * count is ignored.
	 */
	public void openIntroduce(int position) {
		if (currentList != null && currentList.getItems() != null
				&& currentList.getItems().size() > position) {
			Map bundle = new HashMap();
			String id = ((IntroduceTitle) currentList.getItems().get(position))
					.getAccount();
			String title = ((IntroduceTitle) currentList.getItems().get(
					position)).getTitle();
			bundle.put("introduceId", id);
			bundle.put("introduceTitle", title);
			startActivityAnimLeft(IntroducePage.class, bundle, false);
		}
	}

	@Override
	public void onListLoaded(IntroduceList list) {
		if (list == null) {
			loadFailed = true;
			loading = false;
			showListEmpty();
		} else if (list != null
				&& (list.getCount() == 0 || list.getPageCount() == 0)) {
			loadFailed = true;
			loading = false;
			if (list.getPage() == 1) {
				showListError();
			}
		} else {
			// Results for a tab that is no longer selected take the else branch below and are only
			// cached; the adapter is left alone.
			if (getSelectedTypeId().equals(list.getKey())) {
				setPage(list.getPage());

				// For example, page 2 with a pageCount of 3 leaves more to load, while page 3 of 3
				// does not.
				if (page < list.getPageCount()) {
					setHasMore(true);
				} else {
					setHasMore(false);
				}

				IntroduceList l = null;

				if (listCache != null) {
					// The first page received for a key is stored as it is and gets a fresh
					// adapter. Later pages merge into the stored entry.
					if (!listCache.containsKey(list.getKey())) {
						listCache.put(list.getKey(), list);
						adapter = new IntroduceAdapter(this);
					} else {
						l = (IntroduceList) listCache.remove(list.getKey());

						// With a cached tab, the disk copy of page 1 arrives first and is stored
						// marked fromCache. The network page 1 that follows lands here, so the
						// adapter is cleared and the entry replaced rather than merged, which
						// keeps page 1 titles from appearing twice.
						if (l != null && l.isFromCache() && list.getPage() == 1) {
							adapter.clear();
							l = list;
						} else {
							l.mergeFrom(list);
						}
						listCache.put(list.getKey(), l);
					}
				}

				// Points currentList at the merged entry, so openIntroduce indexes all pages
				// received for this tab.
				restoreFromCache(getSelectedTypeId());

				// Only the new page's items are added, since the adapter already holds the earlier
				// pages.
				adapter.addTitles(list.getItems());

				showList();

				nextPage();

				hideLoadingMore();
			} else if (listCache != null) {
				IntroduceList l = (IntroduceList) listCache.remove(list.getKey());

				if (l == null) {
					listCache.put(list.getKey(), list);
				} else {
					// A cached copy is replaced rather than merged, the same rule as for the
					// selected tab.
					if (l.isFromCache()) {
						l = list;
					} else {
						l.mergeFrom(list);
					}
					listCache.put(list.getKey(), l);
				}
			}

			loadFailed = false;
			loading = false;
		}
	}

	@Override
	public void onTypesLoaded(List info) {
		if (info != null) {

			hideTypesLoading();

			types = info;

			setTypeCount(types.size());

			showTypes();

			typesFailed = false;
		} else {
			typesFailed = true;
			showTypesLoading();
		}
	}

	public void loadPage(boolean cache) {
		loading = true;
		showLoadingMore();
		loadList(cache);
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public void onTypesError(String error) {
		typesFailed = true;
		dataManager.showToast(this, error);
		showTypesLoading();
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void setTypeCount(int typeCount) {
		this.typeCount = typeCount;
	}

	@Override
	public void onListError(String error) {
		loadFailed = true;
		loading = false;
		dataManager.showToast(this, error);
		showListEmpty();
	}

	public String getTypeTitle(int position) {
		String title = "";
		// types.get throws IndexOutOfBoundsException for a position outside the loaded types.
		// Before any types are loaded, the title stays empty.
		if (types != null && types.get(position) != null) {
			title = ((IntroduceType) types.get(position)).getTitle();
		}
		if (StringUtils.isValid(title)) {
		}
		return title;
	}

	public void restoreFromCache(String id) {
		if (listCache != null) {
			if (listCache.containsKey(id)) {
				currentList = (IntroduceList) listCache.get(id);
			}
		}
	}

	/**
	 * Returns the type's id, held in the account field of IntroduceType, or an empty string before
	 * types are loaded. Out-of-range positions throw, as in getTypeTitle.
	 */
	public String getTypeId(int position) {
		String id = "";
		if (types != null && types.get(position) != null) {
			id = ((IntroduceType) types.get(position)).getAccount();
		}
		if (StringUtils.isValid(id)) {
		}
		return id;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public abstract void showTypes();

	public abstract void showTypesLoading();

	public abstract void showListLoading();

	public abstract void hideTypesLoading();

	public abstract void showList();

	public abstract void showListEmpty();

	public abstract void showListError();

	public abstract void showLoadingMore();

	public abstract void hideLoadingMore();
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		types = null;
		adapter = null;
		currentList = null;
		listCache = null;
	}

	public void loadTypes() {
		showListLoading();
		new IntroduceTypeListTask(this, AppUtils.getServerUrl(this)
				+ "/zfmobile_port/webservice/backmh/SchoolIntroduceXmlService");
	}

	public void retryTypes() {
		if (typesFailed == true) {
			typesFailed = false;
			loadTypes();
		}
	}

	public void retryList() {
		if (loadFailed == true) {
			loadFailed = false;
			loadPage(false);
		}
	}

	/**
	 * Requests the next page with the disk cache off. Unlike loadPage, it sets loading itself and
	 * shows no loading-more view.
	 */
	public void loadMore() {
		if (!loading) {
			loading = true;
			loadList(false);
		}
	}

	public void retryLoadMore() {
		if (loadFailed == true) {
			loadFailed = false;
			loadMore();
		}
	}

	public void selectTab() {
		if (!loading) {
			hideLoadingMore();
			loadFailed = false;
			loading = true;

			if (listCache != null) {
				currentList = (IntroduceList) listCache
						.get(getTypeId(selectedIndex));
				if (currentList != null) {

					// A cached list with no pages is shown as an error without a new request.
					if (currentList.getPageCount() == 0) {
						loadFailed = true;
						loading = false;
						showListError();
					} else {
						setPage(currentList.getPage());
						if (page < currentList.getPageCount()) {
							setHasMore(true);
						} else {
							setHasMore(false);
						}

						// The adapter is rebuilt from every cached item, and page and hasMore come
						// from the last page received, so loadMore continues where this tab
						// stopped.
						adapter = new IntroduceAdapter(this);

						adapter.addTitles(currentList.getItems());

						try {
							showList();
						} catch (Exception e) {
							e.printStackTrace();
							Log.d("", e.getMessage());
						}

						nextPage();

						hideLoadingMore();

						loadFailed = false;
						loading = false;
					}
				} else {
					resetPage();
					// No pages are in memory yet, so the tab starts at page 1 and may show the
					// disk copy first.
					loadPage(true);
				}
			} else {
				listCache = new HashMap();
				resetPage();
				loadPage(true);
			}
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public int getTypeCount() {
		return typeCount;
	}

	/**
	 * Without an adapter, each call returns a new instance that is not stored.
	 */
	public IntroduceAdapter getAdapter() {
		if (adapter != null) {
			return adapter;
		} else {
			return new IntroduceAdapter(this);
		}
	}

	public String getSelectedTypeId() {
		return getTypeId(selectedIndex);
	}
}
