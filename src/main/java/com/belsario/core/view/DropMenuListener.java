/*
 * Callbacks from DropMenu: tapped row position, after showing, and on dismissal.
 */
package com.belsario.core.view;

/*
 * 弹出菜单选择监听
 * 
 *
 */
public interface DropMenuListener {
    public void onDropMenuSelected(int position);
    public void onShow();
    public void onDropMenuDismiss();
}
