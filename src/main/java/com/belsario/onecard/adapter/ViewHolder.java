package com.belsario.onecard.adapter;

import android.widget.TextView;

/**
 * 类名 ViewHolder
 * 类描述 list item  ViewHolder 优化
 */
class ViewHolder {
    public TextView areaText;
    public TextView dateText;
    public TextView balanceText;
    public TextView billText;
}
