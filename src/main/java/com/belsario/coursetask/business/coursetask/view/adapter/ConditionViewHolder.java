/*
 * Holds a condition row's label and background layout, found once when the row is inflated, so
 * recycled rows skip the lookups.
 */
package com.belsario.coursetask.business.coursetask.view.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 条件列表项的holder
 */
public final class ConditionViewHolder{
    public TextView textView;//文字标签
    public RelativeLayout layout;//填充背景
    final ConditionAdapter adapter;
    
    public ConditionViewHolder(ConditionAdapter conditionadapter){
        adapter = conditionadapter;
    }
}
