/*
 * Supplies the rows of a notice list. It keeps its own copy of Notice objects, filled by the
 * constructor, add and addAll, and getView turns the entry at a position into a row showing title,
 * department and time. Rows are inflated once and then recycled, with a holder stored in the
 * view's tag so later calls skip the findViewById lookups. getCount reports the stored list size,
 * while getItem and getItemId both return the position itself.
 */
package com.belsario.notice.business.notice.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.notice.R;
import com.belsario.notice.business.notice.model.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表适配器，使用ViewHolder缓存条目中的组件
 */
public class NoticeAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private Context context = null;

    /**
     * 通知列表
     */
    private List notices = null;

    /**
     * 文本提示信息
     */
    private String emptyText = null;

    /**
     * 资源
     */
    private Resources resources = null;

    /**
     * 单个参数的构造函数
     * 
     * @param context
     *            上下文
     */
    public NoticeAdapter(Context context) {
        // Starts from an empty list, so entries arrive only through add or addAll.
        this(context, new ArrayList());
    }

    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @param notices
     *            ListView的数据源
     */
    public NoticeAdapter(Context context, List notices) {
        this.context = context;
        // A copy is kept, so later changes to the caller's list do not reach the adapter. The
        // argument must not be null, because the ArrayList copy constructor reads it.
        this.notices = new ArrayList(notices);
        resources = this.context.getResources();
        emptyText = resources.getString(R.string.str_tv_notice_uncontent);
    }

    /**
     * 清空适配器
     */
    public void clear() {
        // Removes every entry but keeps the same list object. Like add, it does not call
        // notifyDataSetChanged, so the caller refreshes the ListView.
        if (null != notices) {
            notices.clear();
        }
    }

    /**
     * 往适配器中添加一条记录
     * 
     * @param temp
     *            Notice对象实例
     */
    public void add(Notice temp) {
        // Null notices are skipped, so entries added here are never null when getView reads them.
        if ((null != notices) && (null != temp)) {
            notices.add(temp);
        }
    }

    /**
     * 往适配器中添加一组记录
     * 
     * @param temps
     *            Notice对象的列表实例
     */
    public void addAll(List temps) {
        if ((null != notices) && (null != temps)) {
            // Each element goes through add, so nulls are dropped: adding [a, null, b] grows the
            // count by two. An element that is not a Notice fails the cast with
            // ClassCastException.
            int size = temps.size();
            for (int i = 0; i < size; ++i) {
                add((Notice) temps.get(i));
            }
        } else {
            return;
        }
    }

    /**
     * 获取ListView中的元素的个数
     * 
     * @return ListView中的元素的个数
     */
    @Override
    public int getCount() {
        return ((null != notices) ? notices.size() : 0);
    }

    /**
     * 获取ListView中的元素，此处返回元素的索引
     * 
     * @param index
     *            元素的索引
     * @return 元素的索引
     */
    @Override
    public Object getItem(int index) {
        // Hands back the position as an Integer, so callers of getItem get the index they passed
        // rather than a Notice.
        return index;
    }

    /**
     * 获取ListView中的元素的ID
     * 
     * @param index
     *            元素的索引
     * @return ListView中的元素的ID
     */
    @Override
    public long getItemId(int index) {
        return index;
    }

    /**
     * 获取ListView中的元素的视图(包含展现的数据)
     * 
     * @param position
     *            元素的索引
     * @param convertView
     *            要转化的View
     * @param parent
     *            ViewGroup
     * @return View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder columnHolder = null;
        if (null == convertView) { // 第一次获取ListView中的item视图
            columnHolder = new ViewHolder();

            // 初始化组件
            convertView = LayoutInflater.from(context).inflate(R.layout.notice_adapter_list,
                    null);
            columnHolder.titleView = (TextView) convertView
                    .findViewById(R.id.tv_notice_item_title);
            columnHolder.sourceView = (TextView) convertView
                    .findViewById(R.id.tv_notice_item_source_detail);
            columnHolder.dateView = (TextView) convertView
                    .findViewById(R.id.tv_notice_item_sendDate);
            columnHolder.newIcon = (ImageView) convertView
                    .findViewById(R.id.iv_notice_item_isNew);
            columnHolder.lineView = (ImageView) convertView
                    .findViewById(R.id.iv_notice_item_line);

            // Storing the holder in the tag is what lets the else branch recover it when the
            // ListView hands this row back for reuse.
            convertView.setTag(columnHolder);
            // 设置背景
            convertView.setBackgroundResource(R.drawable.notice_list_item_selector);
        } else {
            columnHolder = (ViewHolder) convertView.getTag();
        }

        // 设置内容
        Notice notice = (Notice) notices.get(position);
        // 初始化默认值
        String unknownText = resources.getString(R.string.str_tv_notice_unknown);
        // All three fields start as the unknown text and are replaced only when the notice and its
        // title are both non-null. For a notice whose title is null, the row shows the unknown
        // text in title, source and date.
        String title = new String(unknownText);
        String source = new String(unknownText);
        String date = new String(unknownText);
        if (null != notice) {
            // 设置视图
            if (null != notice.getTitle()) {
                if (notice.isNew()) {
                    // 显示新信息标识
                    columnHolder.newIcon.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏新信息标识
                    columnHolder.newIcon.setVisibility(View.GONE);
                }
                // 设置ListView中元素文本
                title = new String(notice.getTitle());
                source = new String(notice.getDepartment());
                date = new String(notice.getTime());
            }
        }

        // 设置数据
        columnHolder.titleView.setText(title);
        // Text is set on every call, including for reused rows, so a recycled row does not keep
        // the previous notice's text.
        columnHolder.sourceView.setText(source);
        columnHolder.dateView.setText(date);
        // 设置分割线背景
        columnHolder.lineView.setBackgroundResource(R.drawable.notice_dropmenu_line);
        return convertView;
    }
}
