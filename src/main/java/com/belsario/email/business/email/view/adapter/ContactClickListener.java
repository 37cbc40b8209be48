/*
 * Handles a tap on a contact row's check box by looking up the node at the position stored in the
 * box's tag and flipping its state. It then copies that state to other nodes sharing its code,
 * calls the adapter's ancestor, child and parent update methods, and redraws the list.
 */
package com.belsario.email.business.email.view.adapter;

import android.view.View;

import com.belsario.email.business.email.model.ContactItem;

/**
 * CheckBox的选择事件
 */
class ContactClickListener implements View.OnClickListener {

    final ContactTreeAdapter adapter;

    ContactClickListener(ContactTreeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 选择事件
     * @param v 被点击的复选框
     */
    @Override
    public void onClick(View v) {
        // The tag must hold an Integer row position; it indexes visibleNodes, not allNodes.
        int position = (Integer) v.getTag();
        ContactItem item = (ContactItem) adapter.visibleNodes.get(position);
        // Saved before unselectAncestors is called, so the toggle works from the earlier state: 0
        // becomes 2, while 1 or 2 becomes 0.
        int pres = item.state;
        adapter.unselectAncestors(item);
        if (pres == 0)// 未选中状态
            item.setState(2); // 选中状态
        else
            item.setState(0); // 未选中

        // Unless the badge is "0", every node in allNodes with an equal code takes the new state
        // and has its ancestors refreshed, so all nodes sharing that code match.
        if(!item.getBadge().equals("0")){
            for(int i = 0 ; i < adapter.allNodes.size() ; i ++){
                ContactItem listItem =  (ContactItem)adapter.allNodes.get(i);
                if(listItem.getCode().equals(item.getCode())){
                    listItem.setState(item.state);
                    adapter.refreshAncestors(listItem);
                }
            }
        }

        adapter.refreshAncestors(item);

        // 选中当前节点，同时设置其子节点为选中状态
        adapter.propagateStateToChildren(item);

        // 更新父节点点选状态
        if (item.getLevel() > 1 && ((ContactItem) adapter.visibleNodes.get(0)).parent == null
                && ((ContactItem) adapter.visibleNodes.get(0)).getChildren().size() != 0)
            adapter.updateParentState();

        adapter.notifyDataSetChanged();

    }

}
