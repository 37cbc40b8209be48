/*
 * Lets a listener claim a key press in ErrorDialog by returning true.
 */
package com.belsario.core.view;

import android.view.KeyEvent;

/*
 * 错误提示框返回键监听
 *
 */
public interface ErrorDialogKeyListener {
    public boolean onKeyBack(int keyCode, KeyEvent event);
}
