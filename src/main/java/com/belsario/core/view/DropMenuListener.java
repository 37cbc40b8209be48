package com.belsario.core.view;

/*
 * 弹出菜单选择监听
 * 
 *
 */
public interface DropMenuListener {
    public void onItemSelected2(int position);
    public void onShow();
    public void onDismiss2();
}
