/*
 * Loading screen that plays an animation, runs the version check once the window first gains
 * focus, and handles the update and error dialogs. onCreate picks the layout by app type and
 * builds the update dialog. onWindowFocusChanged calls checkNetworkAndLoad, which either starts
 * checkVersion or shows the network error. Update prompts go through showDialogMessage: confirming
 * downloads the stored URL with UpdateDownloadTask, while cancelling or pressing back defers to
 * handleBack. loadStarted stops repeated focus changes from starting the check twice, and it is
 * cleared on restart so the check runs again.
 */
package com.belsario.business.loading.view;

import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.StyleRes;
import com.belsario.ViewIds;
import com.belsario.business.loading.controller.LoadingFun;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.view.ErrorDialog;
import com.belsario.core.view.ErrorDialogKeyListener;
import com.belsario.core.view.ErrorDialogListener;
import com.belsario.core.view.UpdateDialog;
import com.belsario.core.view.UpdateDialogListener;
import com.belsario.core.view.UpdateKeyListener;

public class LoadingActivity extends LoadingFun implements UpdateDialogListener,
        UpdateKeyListener, ErrorDialogListener, ErrorDialogKeyListener {
    private ImageView loadingImage = null;
    private AnimationDrawable loadingAnimation = null;

    private ErrorDialog errorDialog = null;
    private UpdateDialog updateDialog = null;
    public ProgressDialog progressDialog = null;/* 声明一个提示框信息对话框 */
    private boolean loadStarted = false;

    private void initViews() {
        loadingImage = (ImageView) this.findViewById(ViewIds.LoadingBar);
        // The animation is the image's background drawable, so the layout must give LoadingBar an
        // animation drawable as its background.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        // Even for a dialog created here, setUpdateDialog registers this activity as both click
        // and key listener.
        setUpdateDialog(new UpdateDialog(this, StyleRes.MyDialog));
    }

    private void startLoadingAnim() {
        if (!loadingImage.isShown()) {
            loadingImage.setVisibility(View.VISIBLE);
        }
        loadingAnimation.start();
        DebugLog.log("zhc", "start loading anim............");
    }

    /**
     * Without a network the animation stops, the image is hidden and the error dialog is shown
     * instead; no version request is sent.
     */
    private void checkNetworkAndLoad() {
        startLoadingAnim();
        if (isNetworkAvailable(this)) {
            checkVersion();
        } else {
            loadingAnimation.stop();
            loadingImage.setVisibility(View.INVISIBLE);
            showError(this.getResources().getString(ResourceIds.msg_network_err));
        }
    }

    // 更新弹出框点击确定
    @Override
    public void onOkClick() {
        String url = getUpdateMessage();
        // An empty URL means no download starts and nothing else happens on confirm.
        if (!"".equals(url)) {/* 若网址不为空的话 */
            // A new task is created on every click, since an AsyncTask can run only once.
            UpdateDownloadTask task = new UpdateDownloadTask(this);
            task.execute(new String[]{url});
        }
    }

    @Override
    public void onCancelClick() {
        if (updateDialog != null) {
            updateDialog.hide();
        }
        handleBack();/* 首先判断是否为强制更新，若不是，重新进行登录检测 */
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on the update dialog dismisses it; for a forced update, handleBack then exits
            // the app.
            updateDialog.dismiss();
            handleBack();
            result = true;
        }
        return result;
    }

    public void setUpdateDialog(UpdateDialog dialog) {
        // For a null argument a new dialog is built; in either case the listeners are set again
        // after assignment.
        if (dialog == null) {
            dialog = new UpdateDialog(this, StyleRes.MyDialog);
            dialog.setListener(this);
            dialog.setKeyListener(this);
        }
        updateDialog = dialog;
        updateDialog.setListener(this);
        updateDialog.setKeyListener(this);
    }

    /**
     * Unlike setUpdateDialog, a dialog passed in keeps whatever listeners it already has; only a
     * dialog built here for a null argument is wired to this activity.
     */
    public void setErrorDialog(ErrorDialog dialog) {
        if (dialog == null) {
            dialog = new ErrorDialog(this, StyleRes.MyDialog);
            dialog.setListener(this);
            dialog.setKeyListener(this);
        }
        errorDialog = dialog;
    }

    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back while the error dialog is showing hides it and exits the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (errorDialog != null)
                errorDialog.hide();
            exitApp();
            result = true;
        }
        return result;
    }

    @Override
    public void showOptionalUpdate(String message) {
        DebugLog.log("msg", message);
        showDialogMessage(message);
    }

    @Override
    public void showForceUpdate(String message) {
        DebugLog.log("msg", message);
        showDialogMessage(message);
    }

    @Override
    public void continueStartup() {
        DebugLog.log("zhc", "不更新~~~~~~~~~~~~~");
        checkLoginAndRoute();
    }

    /**
     * The error dialog is built on first use, so showError works before setErrorDialog has been
     * called.
     */
    public void showError(String message) {
        if (errorDialog != null) {
            errorDialog.showMessage(message);
        } else {
            setErrorDialog(null);
            errorDialog.showMessage(message);
        }
    }

    public void showDialogMessage(String message) {

        // If no update dialog exists, the message is dropped.
        if (updateDialog != null) {
            updateDialog.showMessage(message);
        }

    }

    @Override
    public void onSettingsClick() {
        errorDialog.dismiss();
        openSettings();
    }

    @Override
    public void onExitClick() {
        if(null != errorDialog){
            errorDialog.hide();
        }
        exitApp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so the title bar is removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (AppUtils.getAppType(this).equals("oa")) {
            setContentView(LayoutRes.oa_common_page_loading);
        } else if (AppUtils.getAppType(this).equals("jw")) {
            setContentView(LayoutRes.jw_common_page_loading);
        } else {
            setContentView(LayoutRes.mh_common_page_loading);
        }
        // initViews comes after setContentView because findViewById needs the inflated layout.
        initScreenMetrics();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingImage = null;
        loadingAnimation = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        DebugLog.log("zhc", "loadingActivity keyCode=" + keyCode + "~~~~~~~~~~~~~~");
        // Back on the loading screen itself ends the process, just as exitApp does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DebugLog.log("zhc", "loadingActivity onKeyDown~~~~~~~~~~~~~~");
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cleared so that the next focus gain repeats the network and version check; an error
        // dialog still showing is dismissed, since that check may show it again.
        loadStarted = false;
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained many times, and this flag limits the check to the first gain after
        // create or restart.
        if (hasFocus && !loadStarted) {
            loadStarted = true;
            checkNetworkAndLoad();
        }
    }
}
