/*
 * Shows a tree of contacts as a flat Android list whose rows carry a three-state checkbox (0
 * unselected, 1 partly selected, 2 selected) and an expand arrow. The rows shown are the nodes
 * held in visibleNodes, while nodes tracks every node the adapter has added. Expanding splices a
 * node's children into visibleNodes just below it, and collapsing removes them with their
 * descendants. The selection helpers push a node's state down to its descendants or recompute its
 * ancestors from their children. Each row is built in getView, which also reports the list and its
 * item to the search callback.
 */
package com.belsario.email.business.email.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.email.R;
import com.belsario.email.business.email.callback.SearchResultCallback;
import com.belsario.email.business.email.model.ContactItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录树型结构的Adapter
 *
 */
public class ContactTreeAdapter extends BaseAdapter {
    /**
     * Points at this instance so that expandToLevel can call notifyDataSetChanged through it.
     */
    private ContactTreeAdapter adapter;
    private Context context;
    // 数据源
    List allNodes;
    /**
     * 当前可见的节点
     */
    List visibleNodes = new ArrayList();

    /**
     * Every node added through addNode, in the order added; expandToLevel picks its visible rows
     * from this list in that order.
     */
    private List nodes = new ArrayList();

    // 列表项回调
    private SearchResultCallback helper;

    /**
     * 通讯录树型结构的Adapter初始化
     * @param context adapter所在的上下文
     * @param list 数据源
     * @param messageHandler 列表项回调
     */
    public ContactTreeAdapter(Context context, List list,
                              SearchResultCallback messageHandler) {
        adapter = this;
        this.context = context;
        helper = messageHandler;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Only the given top-level items are added here; their children show up only when
                // toggleExpand opens a parent.
                addNode((ContactItem) list.get(i));
            }
        }
    }

    // 返回改变后的visibleNodes
    public List getVisibleNodes() {
        return visibleNodes;
    }

    /**
     * 展开状态切换
     * @param position 表示每个节点
     */
    public void toggleExpand(int position) {
        // The position is an index into the visible rows, so it must be within 0..getCount()-1.
        ContactItem tn = (ContactItem) visibleNodes.get(position);
        if (tn != null && !tn.isLeaf()) {
            if (!tn.expanded) {
                for (int i = 0; i < tn.getChildren().size(); i++) {
                    // Children inherit only the fully selected state; a partly selected or
                    // unselected parent leaves its children's states as they are.
                    if (tn.state == 2) // 2代表选中
                        ((ContactItem) tn.getChildren().get(i)).state = 2;
                    // Children go in directly after the parent, in child order: a parent at 4 with
                    // three children puts them at 5, 6 and 7.
                    visibleNodes.add(position + 1 + i, tn.getChildren().get(i));
                }
            } else {
                for (int i = 0; i < tn.getChildren().size(); i++) {
                    // removeNode recurses, so grandchildren opened by earlier expansions are taken
                    // out too, from both visibleNodes and nodes.
                    removeNode((ContactItem) tn.getChildren().get(i));
                }
            }
            // The flag is flipped only after the list has been changed, because the branch above
            // reads its old value.
            tn.setExpanded(!tn.expanded);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加结点
     * @param tn
     */
    public void addNode(ContactItem tn) {
        // A new node always becomes visible and is appended at the end, whatever its level.
        visibleNodes.add(tn);
        nodes.add(tn);
        if (tn.isLeaf())
            return;
    }

    /**
     * 清空后重新添加结点
     * @param list
     */
    public void setNodes(List list) {
        // Both lists are cleared before adding, so the new list replaces the old one instead of
        // being appended to it.
        visibleNodes.clear();
        nodes.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                addNode((ContactItem) list.get(i));
            }
        }
    }

    /**
     * 根据子节点更新第一个节点的状态
     */
    public void updateParentState() {
        // Needs at least one visible node. It counts the fully selected children of the first row
        // only, and no other row is updated.
        int r = 0;
        for (int j = 0; j < ((ContactItem) visibleNodes.get(0)).getChildren().size(); j++) {
            if (((ContactItem) ((ContactItem) visibleNodes.get(0)).getChildren().get(j)).state == 2)
                r = r + 1;
        }
        // With no children, r is 0 and the size is 0, so this first branch wins and the node
        // becomes fully selected.
        if (r == ((ContactItem) visibleNodes.get(0)).getChildren().size()) // 全选
            ((ContactItem) visibleNodes.get(0)).state = 2;
        else if (r == 0) // 全没选
            ((ContactItem) visibleNodes.get(0)).state = 0;
        else
            // 半选
            ((ContactItem) visibleNodes.get(0)).state = 1;
    }

    /**
     * 扩展到LEVEL
     * @param level 节点层级
     */
    public void expandToLevel(int level) {
        // The visible rows are rebuilt from nodes, so the order follows nodes and not the tree
        // order made by earlier expansions.
        visibleNodes.clear();
        for (int i = 0; i < nodes.size(); i++) {
            // 层级不超过level的节点存入visibleNodes，低于level的节点展开
            ContactItem tn = (ContactItem) nodes.get(i);
            // With level 1, a level 0 node is shown expanded, a level 1 node is shown collapsed,
            // and a level 2 node is hidden and collapsed.
            if (tn.getLevel() <= level) {
                if (tn.getLevel() < level)
                    tn.setExpanded(true);
                else
                    tn.setExpanded(false);
                visibleNodes.add(tn);
            } else
                tn.setExpanded(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 移除结点
     * @param tn
     *            表示某一节点
     */
    public void removeNode(ContactItem tn) {
        // Both removals are attempted, so this also works for a node that is in only one of the
        // lists.
        visibleNodes.remove(tn);
        nodes.remove(tn);
        if (tn.isLeaf())
            return;
        // 如果不是叶子结点就继续removeNode
        for (int i = 0; i < tn.getChildren().size(); i++) {
            // Children are removed whether or not the node is expanded, so its whole subtree
            // leaves both lists.
            removeNode((ContactItem) tn.getChildren().get(i));
        }
    }

    /**
     * 设置所有结点数据
     * @param list
     */
    public void setAllNodes(List list) {
        // Only stored here; no other method of this adapter reads allNodes.
        this.allNodes = list;
    }

    /**
     * 取消当前节点及其所有上级节点的选择
     * @param item
     */
    public void unselectAncestors(ContactItem item) {
        // Clears the node and then each parent in turn, up to the root, without looking at
        // siblings.
        item.setState(0);
        if (item.parent != null)
            unselectAncestors(item.parent);
    }

    // 根据选择节点刷新父节点状态
    public void refreshAncestors(ContactItem item) {
        // Only forwards to updateAncestorStates; it does not refresh the list view.
        updateAncestorStates(item);
    }

    /**
     * 根据子节点状态更新（父）节点状态
     * @param item
     */
    public void updateAncestorStates(ContactItem item) {
        if (item.parent == null)
            return;
        // checkedChild counts siblings in state 0 and uncheckedChild counts siblings in state 2;
        // state 1 siblings count in neither.
        int checkedChild = 0, uncheckedChild = 0;
        for (int i = 0; i < item.parent.getChildren().size(); i++) {
            if (((ContactItem) item.parent.getChildren().get(i)).state == 0)
                checkedChild = checkedChild + 1;
            else if (((ContactItem) item.parent.getChildren().get(i)).state == 2)
                uncheckedChild = uncheckedChild + 1;
        }
        // With three siblings in states 2, 2 and 0, the counts are 1 and 2, so neither equals 3
        // and the parent becomes 1.
        if (checkedChild == item.parent.getChildren().size())
            item.parent.setState(0);
        else if (uncheckedChild == item.parent.getChildren().size())
            item.parent.setState(2);// 设置为选中状态
        else
            item.parent.setState(1); // 设置为半选中状态

        // The recursion goes up one level per call and stops at a node with no parent, so every
        // ancestor is recomputed.
        updateAncestorStates(item.parent);
    }

    /**
     * 后代递归 从上到下
     * @param item 表示某一节点(记录节点状态)
     */
    public void propagateStateToChildren(ContactItem item) {
        // Goes depth first, so a child gets the state before its own children copy it from it.
        for (int i = 0; i < item.getChildren().size(); i++) {
            ((ContactItem) item.getChildren().get(i)).setState(item.state);

            propagateStateToChildren((ContactItem) item.getChildren().get(i));
        }
    }


    /**
     * 返回可见节点的个数
     */
    @Override
    public int getCount() {
        // Only visible rows count, so collapsed subtrees do not take up list positions.
        return visibleNodes.size();
    }

    /**
     * 根据position返回对应的Item
     * @param arg0
     */
    @Override
    public Object getItem(int arg0) {
        return visibleNodes.get(arg0);
    }

    /**
     * 根据position返回id，这里就是position
     * @param arg0
     */
    @Override
    public long getItemId(int arg0) {
        // The id is the visible position, so it changes whenever rows are inserted or removed
        // above it.
        return arg0;
    }

    /**
     * 返回节点对应的行视图
     * @param position
     *      节点位置
     * @param convertView
     *      可复用的行视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        final ContactViewHolder holder;
        View currentView = convertView;
        // A new row inflates the layout and caches its child views in a holder kept in the tag; a
        // reused row reads that holder back.
        if (convertView == null) {
            currentView = LayoutInflater.from(context).inflate(R.layout.item_email_receiver, null);
            holder = new ContactViewHolder(this);
            holder.rowLayout = (RelativeLayout) currentView.findViewById(R.id.ll_01);
            holder.checkBox = (CheckBox) currentView.findViewById(R.id.checkBox1);
            holder.arrowView = (ImageView) currentView.findViewById(R.id.imageView1);
            holder.titleView = (TextView) currentView.findViewById(R.id.textView1);
            holder.lineView = (ImageView) currentView.findViewById(R.id.iv_contact_line);
            currentView.setTag(holder);
        } else {
            holder = (ContactViewHolder) currentView.getTag();
        }
        // The position is stored on the checkbox so that its click listener can find the row's
        // node.
        holder.checkBox.setTag(position);
        ContactItem item = (ContactItem) visibleNodes.get(position);
        // The callback runs on every bind, including rebinding as the list scrolls, and gets the
        // full visible list.
        helper.onResult(visibleNodes, item);
        // A new listener is set on each bind, replacing the one left on a reused row.
        holder.checkBox.setOnClickListener(new ContactClickListener(this));
        if (item != null) {
            holder.titleView.setText(item.getName());  // 记录节点名
            if (item.state == 0){  // 0未选择
                holder.checkBox.setButtonDrawable(R.drawable.ico_01);
            }else if(item.state == 1){ // 1半选
                holder.checkBox.setButtonDrawable(R.drawable.ico_03);
            }else{
                holder.checkBox.setButtonDrawable(R.drawable.ico_02);
            }

            // A badge of "0" hides the arrow; any other value shows it, with the icon chosen by
            // the expanded flag.
            if (!item.getBadge().equals("0")) {
                holder.arrowView.setVisibility(View.VISIBLE);
                if (item.expanded)
                    holder.arrowView.setImageResource(R.drawable.contact_more);
                else {
                    holder.arrowView.setImageResource(R.drawable.contact4_03);
                }
            }else{  // 不显示箭头
                holder.arrowView.setVisibility(View.GONE);
            }
        }
        // Top-level rows get the common background and larger text, and their divider changes when
        // they are expanded.
        if(item.parent==null){  // 根节点
            currentView.setBackgroundResource(R.color.color_common_bg);
            holder.titleView.setTextSize(18);
            if(item.expanded){
                holder.lineView.setBackgroundResource(R.drawable.contact_bg);
            }else{
                holder.lineView.setBackgroundResource(R.drawable.contact_line);
            }
        }else{
            currentView.setBackgroundResource(R.color.color_white);
            holder.titleView.setTextSize(16);
            holder.lineView.setBackgroundResource(R.drawable.contact_line);
        }
        // The checkbox drawable is set from the state once more here, with the same mapping as
        // above.
        if (item.state == 0){  // 0未选择
            holder.checkBox.setButtonDrawable(R.drawable.ico_01);
        }else if(item.state == 1){ // 1半选
            holder.checkBox.setButtonDrawable(R.drawable.ico_03);
        }else{
            holder.checkBox.setButtonDrawable(R.drawable.ico_02);
        }
        // Level 0 rows have no left indent and every deeper level gets the same 30-pixel indent,
        // so levels below the first look alike.
        if (item.getLevel() == 0){
            holder.rowLayout.setPadding(0, 5, 5, 0);
        }else{
            holder.rowLayout.setPadding(30, 5, 5, 0);
        }
        return currentView;
    }
}
