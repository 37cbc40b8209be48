/*
 * Single callback NavItemView invokes with the clicked item view.
 */
package com.belsario.core.view;

import android.view.View;

/*
 * 标题菜单选择菜单点击事件
 * 
 *
 */
public interface NavItemClickListener {
    public void NavItemOnClick(View v);
}
