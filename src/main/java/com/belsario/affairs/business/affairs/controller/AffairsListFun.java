/*
 * Loads the pending-affairs list page by page. initList creates the item list and adapter and
 * requests the current page; onTodoListLoaded appends each non-empty page to both, sets the
 * more-items flag by comparing the items held with the server total, and only then advances the
 * page number. The requesting flag keeps loadMoreIfIdle from overlapping calls, and pending marks
 * an empty, missing or failed answer so retryIfPending can ask for the same page again.
 */
package com.belsario.affairs.business.affairs.controller;

import com.belsario.affairs.business.AppBaseActivity;
import com.belsario.affairs.business.affairs.model.TaskInfo;
import com.belsario.affairs.business.affairs.model.TaskPage;
import com.belsario.affairs.business.affairs.service.TodoListCallback;
import com.belsario.affairs.business.affairs.service.conn.TodoListConn;
import com.belsario.affairs.business.affairs.view.AffairsDetailPage;
import com.belsario.affairs.business.affairs.view.adapters.AffairsListAdapter;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 审批--事务列表的主逻辑
 */
public abstract class AffairsListFun extends AppBaseActivity implements
		TodoListCallback {
	private boolean loading = false;
	/**
	 * Starts at 1 and moves forward only in nextPage, so a failed request is retried with the same
	 * number.
	 */
	private int page = 1;
	private int lastPage = 0;
	private int pageSize = 10;
	private AffairsListAdapter adapter = null;
	private List items = null;
	private int itemCount = 0;
	private int totalPages = 0;
	private boolean refreshing = false;
	private boolean hasMore = false;
	/**
	 * Set only by loadMoreIfIdle and cleared by every load callback.
	 */
	private boolean requesting = false;
	private boolean pending = false;

	public AffairsListFun() {
		pushActivity(this); // 加入退出列表
	}

	/**
	 * 退出列表页
	 */
	public void refreshList() {
		// Closes this page through exitActivity; no data is reloaded.
		exitActivity();
	}
	public void openAffairDetail(int position) {

		// The detail page gets the row's title, its getAccount value as AffairsID, and its table
		// name.
		String title = ((TaskInfo) items.get(position)).getTitle();
		String id = ((TaskInfo) items.get(position)).getAccount();
		String tablename = ((TaskInfo) items.get(position)).getTableName();
		HashMap par = new HashMap();
		par.put("AffairsTitle", title);
		par.put("AffairsID", id);
		par.put("AffairsTableName", tablename);
		startActivityWithExtras(AffairsDetailPage.class, par, false);
	}

	@Override
	public void onTodoListLoaded(TaskPage taskPage) {
		if (taskPage != null) {
			// A page with zero items or a zero total counts as empty: the empty view is shown and
			// pending is set for a retry.
			if (taskPage.getItemCount() != 0 && taskPage.getTotal() != 0) {
				onLoadFinished();
				requesting = false;
				List taskItems = taskPage.getTasks();
				if (taskItems != null) {
					// On refresh the old rows are dropped from both the adapter and items before
					// the new page is added.
					if (isRefreshing()) {
						getAdapter().clear();
						clearItems();
						setRefreshing(false);
					}
					if (adapter != null) {
						appendItems(taskItems);
						// Example: with a total of 25 and 10 per page, items holds 10 and then 20
						// after two pages, so more is shown; after the third it holds 25 and the
						// flag turns off.
						if (getItems().size() < taskPage.getTotal()) {
							setHasMore(true);
							DebugLog.log("dev", "显示“显示更多”按钮~~~~~~~~~");
						} else {
							setHasMore(false);
							DebugLog.log("dev", "不显示“显示更多”按钮~~~~~~~~~~");
						}
						adapter.addAll(taskItems);
						showList();
						// The page advances only after rows were added, so once onDestroy has
						// nulled the adapter the page number stays put.
						nextPage();
					}
				}
				pending = false;
			} else {
				showEmptyView();
				requesting = false;
				pending = true;
			}
		} else {
			showLoadFailed();
			requesting = false;
			pending = true;
		}
	}
	public void appendItems(List taskItems) {
		if (taskItems != null && items != null) {
			int count = taskItems.size();
			for (int i = 0; i < count; i++) {
				items.add((TaskInfo) taskItems.get(i));
			}
		}
	}

	public void setHasMore(boolean hasMore) {
		// The flag is stored in loading, which isLoading returns for the show-more button.
		this.loading = hasMore;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	/**
	 * 连接出错的回调方法
	 */
	@Override
	public void onTodoListError(String msg) {
		DebugLog.log("getAffairsListErr111111", "msg = " + msg);
		// 请求结束
		requesting = false;

		// 即将重新连接
		pending = true;
		showToast(this, msg);
		showLoadFailed();
	}
	public void setRefreshing(boolean flag) {
		refreshing = flag;
	}

	public abstract void showList();

	public abstract void showLoadFailed();

	public abstract void showEmptyView();

	public abstract void showLoadMore();

	public abstract void onLoadFinished();

	/**
	 * 初始化列表(异步加载过程)
	 */
	public void initList() {
		if (items == null)
			items = new ArrayList();
		if (adapter == null)
			adapter = new AffairsListAdapter(this);

		// Both containers exist before the first answer arrives, since appendItems and the adapter
		// branch skip nulls.
		requestList();
	}

	public void requestList() {
		// 下载列表数据
		new TodoListConn(
				getCurrentPage(),
				pageSize,
				this,
				AppUtils.getServerUrl(this)
						+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
	}

	public void loadMoreIfIdle() {
		// requesting stays true until a load callback clears it, so a second call before then
		// sends nothing.
		if (!requesting) {
			requesting = true;
			showLoadMore();
			pending = false;
			requestList();
		}
	}

	public void retryIfPending() {
		// A retry leaves requesting unchanged and asks again for the current page.
		if (pending) {
			pending = false;
			requestList();
		}
	}

	/**
	 * 获取当前的页码
	 * 
	 * @return 页码
	 */
	public int getCurrentPage() {
		return page;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// With these nulled, later load callbacks skip appending rows, because appendItems and
		// onTodoListLoaded check for null.
		adapter = null;
		items = null;
	}
	/**
	 * 前进到下一页
	 */
	public void nextPage() {
		page++;
		// lastPage tracks the newest page so restorePage can return to it.
		lastPage = page;
	}
	/**
	 * 恢复到上次记录的页码
	 */
	public void restorePage() {
		page = lastPage;
	}
	/**
	 * 重置页码为首页
	 */
	public void resetPage() {
		page = 1;
	}
	public List getItems() {
		return items;
	}
	/**
	 * 清空所有项目
	 */
	public void clearItems() {
		if (items != null)
			items.clear();
	}
	/**
	 * 清空适配器内容
	 */
	public void clearAdapter() {
		if (adapter != null)
			adapter.clear();
	}
	/**
	 * 获取是否显示“显示更多”按钮
	 * 
	 * @return 是否显示
	 */
	public boolean isLoading() {
		return loading;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public AffairsListAdapter getAdapter() {
		return adapter;
	}

	public void notifyDataChanged() {
		// Needs a non-null adapter, which exists from initList until onDestroy.
		adapter.notifyDataSetChanged();
	}
	// 获取联网是否异常的状态（异常时重新打开时要重连）
	public boolean isPending() {
		return pending;
	}
}
