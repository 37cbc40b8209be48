/*
 * Caches the title, check box, arrow, line and layout views of one contact tree row next to its
 * ContactTreeAdapter, so a recycled row can skip repeated view lookups.
 */
package com.belsario.email.business.email.view.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 通讯录树型列表项的ViewHolder
 */
public class ContactViewHolder {
    final ContactTreeAdapter adapter;

    public ContactViewHolder(ContactTreeAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;  // 标题
    CheckBox checkBox; // 复选框
    ImageView arrowView; // 箭头图标
    ImageView lineView;
    RelativeLayout rowLayout; // 节点布局
}
