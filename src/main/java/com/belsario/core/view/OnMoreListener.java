/*
 * Callback for loading the next page once a list scrolls to its end.
 */
package com.belsario.core.view;

/*
 * 滚动到底部加载更多监听（MyListView）
 *
 */
public interface OnMoreListener {
    public void onLoadMore();
}
