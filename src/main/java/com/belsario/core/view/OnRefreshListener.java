/*
 * Callback invoked when the user pulls a list down to refresh.
 */
package com.belsario.core.view;

/*
 * 下拉刷新监听（MyListView）
 *
 */
public interface OnRefreshListener {
    public void onRefresh();
}
