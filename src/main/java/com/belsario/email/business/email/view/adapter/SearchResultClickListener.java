/*
 * Toggles a search result's check box. The position tag picks the item from visibleNodes, its
 * ancestors are reset to 0, and the item flips between 0 and 2. Its state then reaches matching
 * nodes, its parent and its descendants before the list redraws.
 */
package com.belsario.email.business.email.view.adapter;

import android.view.View;

import com.belsario.email.business.email.model.ContactItem;

/**
 * 搜索结果CheckBox选择事件Listener
 */
class SearchResultClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;

    SearchResultClickListener(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        ContactItem item =  (ContactItem) adapter.visibleNodes.get(position);
        // Read before uncheckAncestors resets the item to 0. A prior 0 becomes 2, and a prior 1 or
        // 2 becomes 0.
        int pres = item.state;
        adapter.uncheckAncestors(item);

        if (pres == 0)// 未选中状态
            item.setState(2); // 选中状态
        else
            item.setState(0); // 未选中

        adapter.syncCheckState(item);
        // 选中当前节点，同时设置其子节点为选中状态
        adapter.propagateToChildren(item);
        adapter.notifyDataSetChanged();
    }

}
