package com.belsario.notice.business.notice.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓存类
 */
class ViewHolder {

    /**
     * 标题
     */
    TextView titleView;

    /**
     * 来源
     */
    TextView sourceView;

    /**
     * 发布日期
     */
    TextView dateView;

    /**
     * 是否是新信息
     */
    ImageView newIcon;

    /**
     * 条目分割线
     */
    ImageView lineView;

}
