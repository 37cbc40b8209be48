/*
 * Receives ErrorDialog's two button clicks, settings and exit.
 */
package com.belsario.core.view;

/*
 * 错误提示框按钮监听：设置 / 退出
 *
 */
public interface ErrorDialogListener {
    public void onSettingsClick();
    public void onExitClick();
}
