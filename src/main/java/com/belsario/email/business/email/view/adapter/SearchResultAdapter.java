/*
 * Backs an Android list of contact search results where each row shows a ContactItem's name, an
 * indent by tree level and a three-state checkbox. Items passed to the constructor are shown in
 * the order given. getView binds them through a cached view holder and hands every bound item to
 * the callback. The remaining methods keep check states consistent across the trees: a state is
 * copied down to descendants, copied to nodes with the same code in the result trees, and worked
 * out again for each ancestor from its children, where 0 is unchecked, 1 is half-checked and 2 is
 * checked.
 */
package com.belsario.email.business.email.view.adapter;

import android.content.Context;
import android.util.Log;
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

public class SearchResultAdapter extends BaseAdapter {
    private SearchResultAdapter adapter;
    private Context context;
    private List results;
    // 列表项回调
    private SearchResultCallback helper;
    /**
     * 当前可见的节点
     */
    List visibleNodes = new ArrayList();
    /**
     * Receives every node passed to addNode, alongside visibleNodes.
     */
    private List nodes = new ArrayList();

    /**
     * Each list element must be a ContactItem or the cast throws ClassCastException; a null list
     * leaves the adapter empty.
     */
    public SearchResultAdapter(Context context, List list,
                               SearchResultCallback messageHandler) {
        this.adapter = this;
        this.context = context;
        this.helper = messageHandler;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                addNode((ContactItem) list.get(i));
            }
        }
    }

    public List getResults() {
        return results;
    }

    /**
     * 添加结点
     * @param tn
     */
    public void addNode(ContactItem tn) {
        // Both lists get the node, so getCount includes it at once; the leaf check below returns
        // either way, so children are never added here.
        visibleNodes.add(tn);
        nodes.add(tn);
        if (tn.isLeaf())
            return;
    }

    // 递归查找与listItem编码相同的节点并同步其状态
    public void propagateCheck(ContactItem listItem, ContactItem item) {
        // The code comparison sits inside the child loop, so item is matched only while it has
        // children; on no match the loop descends into child i.
        for (int i = 0; i < item.getChildren().size(); i++) {
            if(item.getCode() == listItem.getCode()){
                item.setState(listItem.state);
                // 更新父节点状态
                if(item.parent != null)
                {
                    // Children in state 0 go on one side and any other state on the other; e.g.
                    // children 0,0 give the parent 0, children 2,1 give 2, and children 0,2 give
                    // 1.
                    int checkedChild = 0, uncheckedChild = 0;
                    for (int j = 0; j < item.parent.getChildren().size(); j++) {
                        if (((ContactItem) item.parent.getChildren().get(j)).state == 0)
                            checkedChild = checkedChild + 1;
                        else
                            uncheckedChild = uncheckedChild + 1;
                    }
                    if (checkedChild == item.parent.getChildren().size()){
                        item.parent.setState(0);
                        return;
                    }
                    else if (uncheckedChild == item.parent.getChildren().size()){
                        item.parent.setState(2);// 设置为选中状态
                        return;
                    }
                    else{
                        item.parent.setState(1); // 设置为半选中状态
                        return;
                    }
                }
                // A match with no parent stops the scan of this item's children.
                break;
            } else {
                propagateCheck(listItem, (ContactItem)item.getChildren().get(i));
            }
        }
    }

    /**
     * Sets item and every ancestor up to the root to state 0.
     */
    public void uncheckAncestors(ContactItem item) {
        item.setState(0);
        if (item.parent != null)
            uncheckAncestors(item.parent);
    }

    /**
     * 同步处理节点的点选动作
     * @param tn
     */
    public void syncCheckState(ContactItem tn) {
        // 与结果列表中的节点同步
        List results = getResults();
        // Each result tree is searched for nodes whose code equals tn's, and those nodes take tn's
        // state.
        if(results != null){
            for(int i = 0 ; i < results.size() ; i++){
                ContactItem listItem = (ContactItem)results.get(i);
                propagateCheck(tn, listItem);
            }
        }

        // 更新父节点状态
        if(tn.parent != null)
        {
            // Unlike propagateCheck, only states 0 and 2 are counted, so any half-checked child
            // makes the parent 1; e.g. children 2,2 give 2, and children 2,1 give 1.
            int checkedChild = 0, uncheckedChild = 0;
            for (int i = 0; i < tn.parent.getChildren().size(); i++) {
                if (((ContactItem) tn.parent.getChildren().get(i)).state == 0)
                    checkedChild = checkedChild + 1;
                else if (((ContactItem) tn.parent.getChildren().get(i)).state == 2)
                    uncheckedChild = uncheckedChild + 1;
            }

            if (checkedChild == tn.parent.getChildren().size())
                tn.parent.setState(0);
            else if (uncheckedChild == tn.parent.getChildren().size())
                tn.parent.setState(2);// 设置为选中状态
            else
                tn.parent.setState(1); // 设置为半选中状态
            // Recursing on the parent repeats the result sync and the recount one level up, ending
            // at a node with no parent.
            syncCheckState(tn.parent);
        }
    }

    /**
     * 根据父节点状态改变子节点状态
     * @param tn
     */
    public void propagateToChildren(ContactItem tn) {
        // Depth-first, so every descendant ends with tn's state, not just the direct children; a
        // leaf ends the recursion.
        for (int i = 0; i < tn.getChildren().size(); i++) {
            ((ContactItem) tn.getChildren().get(i)).setState(tn.state);
            propagateToChildren((ContactItem) tn.getChildren().get(i));
        }
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public Object getItem(int arg0) {
        return visibleNodes.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        final SearchResultViewHolder holder;
        View currentView = convertView;
        // A row is inflated only when there is no view to recycle; the holder stored as the tag
        // avoids repeating the findViewById lookups.
        if (convertView == null) {
            currentView = LayoutInflater.from(context).inflate(R.layout.item_email_searchresult, null);
            holder = new SearchResultViewHolder(this);
            holder.rowLayout = (RelativeLayout) currentView.findViewById(R.id.ll_01);
            holder.checkBox = (CheckBox) currentView.findViewById(R.id.checkBox1);
            holder.lineView = (ImageView) currentView.findViewById(R.id.iv_contact_line);
            holder.titleView = (TextView) currentView.findViewById(R.id.textView1);
            currentView.setTag(holder);
        } else {
            holder = (SearchResultViewHolder) currentView.getTag();
        }
        // A recycled checkbox gets the current position on every bind, so its tag never keeps a
        // row it showed earlier.
        holder.checkBox.setTag(position);
        ContactItem item = (ContactItem) visibleNodes.get(position);
        // The callback gets the whole visible list each time a row is bound, so it runs again
        // whenever rows are redrawn.
        helper.onResult(visibleNodes, item);
        holder.checkBox.setOnClickListener(new SearchResultClickListener(this));
        if (item != null) {
            holder.titleView.setText(item.getName());
            // State 0 shows ico_01, state 1 shows ico_03, and any other value shows ico_02.
            if (item.state == 0){  // 0未选择
                holder.checkBox.setButtonDrawable(R.drawable.ico_01);
            }else if(item.state == 1){ // 1半选
                holder.checkBox.setButtonDrawable(R.drawable.ico_03);
            }else{
                holder.checkBox.setButtonDrawable(R.drawable.ico_02);
            }
        }
        // These are set on each bind, so a recycled row always gets the same background, text size
        // and divider.
        currentView.setBackgroundResource(R.color.color_white);
        holder.titleView.setTextSize(16);
        holder.lineView.setBackgroundResource(R.drawable.contact_line);
        if (item.state == 0){  // 0未选择
            holder.checkBox.setButtonDrawable(R.drawable.ico_01);
        }else if(item.state == 1){ // 1半选
            holder.checkBox.setButtonDrawable(R.drawable.ico_03);
        }else{
            holder.checkBox.setButtonDrawable(R.drawable.ico_02);
        }
        // Indent is 30 pixels per tree level; a level-2 item gets a left padding of 60.
        holder.rowLayout.setPadding(item.getLevel() * 30, 5, 5, 0);
        Log.i("节点层级", String.valueOf(item.getLevel()));
        return currentView;
    }
}
