/*
 * Base Activity for the affairs module that gives every subclass one shared static page stack,
 * helpers for starting pages with String extras and slide animations, a loading dialog and a
 * toast. Lifecycle hooks run a background polling service: onPause starts it when the top task
 * belongs to a home launcher, and onRestart stops it. Each switch records 0 (running) or 1
 * (stopped) in the appStatus preferences. In the "mh" app type, onCreate starts a session check
 * for a logged-in user with this activity as the ResponseCallback, and onResult stores the
 * returned code.
 */
package com.belsario.affairs.business;

import com.belsario.OperationPromptClickListener;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.belsario.affairs.R;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.UserInfo;
import com.belsario.core.callback.ResponseCallback;
import com.belsario.core.model.ServiceResponse;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.SessionHelper;
import com.belsario.core.view.LoadingDialog;

import java.util.List;
import java.util.Map;

public abstract class AppBaseActivity extends Activity implements ResponseCallback {

    /** 事务模块自己的页面栈 */
    private static final OperationPromptClickListener affairsPages = new OperationPromptClickListener();

    /**
     * Set in the constructor to the static stack, so all instances and subclasses add to, remove
     * from and clear the same set of pages.
     */
    public OperationPromptClickListener activityStack = null;
    private ResponseCallback listener;
    /**
     * Assigned in onCreate and read in onPause, so onPause depends on onCreate having run first,
     * which the Activity lifecycle provides.
     */
    private Context context;

    /**
     * 加载框
     */
    public LoadingDialog loadingDialog = null;

    public AppBaseActivity() {
        activityStack = affairsPages;
    }

    /** 保存邮件未读数目 */
    private void saveUnreadCount(int unreadCount) {
        // The preferences file and the key share the same name; each call overwrites the previous
        // count.
        SharedPreferences mailSharedPreferences = getSharedPreferences("emailUnreadCount", MODE_PRIVATE);
        SharedPreferences.Editor edit = mailSharedPreferences.edit();
        edit.putInt("emailUnreadCount", unreadCount);
        edit.commit();
    }

    /** 保存后台轮询开关状态 */
    private void saveAppStatus(int appStatus) {
        SharedPreferences mailSharedPreferences = getSharedPreferences("appStatus", MODE_PRIVATE);
        SharedPreferences.Editor edit = mailSharedPreferences.edit();
        // The key is lowercase "appstatus" while the file name is "appStatus"; any reader must use
        // both spellings exactly as written.
        edit.putInt("appstatus", appStatus);
        edit.commit();
    }

    /** 停止轮询 */
    private void stopPollingService() {
        // Both stopping the service and cancelling the notification depend on the launch intent
        // held in AppConfig; when it is null nothing is stopped, but status 1 is still saved.
        if (AppConfig.getInstance().launchIntent != null) {
            stopService(AppConfig.getInstance().launchIntent);
            if (AppConfig.getInstance().notificationManager != null) {
                // Removes the notification with id 1 together with the service.
                AppConfig.getInstance().notificationManager.cancel(1);
            }
        }
        saveAppStatus(1);
    }

    /** 开始轮询 */
    private void startPollingService() {
        // With no launch intent, only status 0 is saved and no service starts.
        if (AppConfig.getInstance().launchIntent != null) {
            startService(AppConfig.getInstance().launchIntent);
        }
        saveAppStatus(0);
    }

    /** 退出Activity */
    public void exitActivity() {
        // Removes this page from the shared stack; the slide-right pair applies to the next
        // transition that follows.
        activityStack.removeActivity(this);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /** 添加Activity */
    public void pushActivity(Activity paramActivity) {
        activityStack.addActivity(paramActivity);
    }

    /** 气泡提示 */
    public void showToast(Activity activity, String toast) {
        // Shown near the bottom edge, offset 100 px upward, using the application context.
        Toast msg = Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT);
        msg.setGravity(Gravity.BOTTOM, 0, 100);
        msg.show();
    }

    /**
     * Errors delivered to this callback are ignored.
     */
    @Override
    public void onError(String error) {
    }

    @Override
    public void onResult(ServiceResponse response) {
        // The response code is stored as the mail unread count, so a code of 3 is saved as 3.
        saveUnreadCount(response.getCode());

    }

    /**
     * 使用一个Map来携带DataBundle中的信息
     *
     * @param activityClass
     * @param params
     */
    public void startActivityWithExtras(Class activityClass, Map params, boolean clearOtherActivities) {
        // Each key and value is cast to String and logged, so any other type throws
        // ClassCastException. A null map adds no extras.
        Intent intent = new Intent(this, activityClass);
        if (params != null) {
            for (Object key : params.keySet()) {
                DebugLog.log("myError", key + " " + (String) params.get(key));
                intent.putExtra((String) key, (String) params.get(key));
            }
        }
        // The shared stack is cleared before the new page starts, and setFlags replaces any
        // earlier flags with CLEAR_TOP.
        if (clearOtherActivities) {
            // 通知所有的Activity finish
            finishAllActivities();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        // Slide-left animation for forward navigation; startActivityReverse differs only in using
        // the slide-right pair.
        this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void startActivityReverse(Class activityClass, Map params, boolean clearOtherActivities) {
        Intent intent = new Intent(this, activityClass);
        if (params != null) {
            for (Object key : params.keySet()) {
                DebugLog.log("myError", key + " " + (String) params.get(key));
                intent.putExtra((String) key, (String) params.get(key));
            }
        }
        if (clearOtherActivities) {
            // 通知所有的Activity finish
            finishAllActivities();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public void finishAllActivities() {
        activityStack.clearActivities();
    }

    public boolean hasActivities() {
        return activityStack.hasActivities();
    }

    public void showLoading() {
        // A new dialog is built only when none exists or the old one is hidden, so repeated calls
        // while it is showing do nothing. The user can cancel it.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing when no dialog exists or it is already hidden; onDestroy and onRestart both
        // call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        UserInfo.getInstance().setContext(this);

        // mh 版本下校验session是否有效
        context = this;
        listener = this;
        // The session check runs only for app type "mh" and a logged-in user. The SessionHelper is
        // built with this activity as its ResponseCallback and is not kept.
        if (AppUtils.getAppType(context).equals("mh")) {
            if (AppUtils.isLoggedIn(this)) {
                new SessionHelper(context, listener);

            }
        }

    }

    @Override
    protected void onDestroy() {
        UserInfo.getInstance().clear();
        super.onDestroy();
        hideLoading();
    }

    @Override
    protected void onPause() {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 得到系统所有的桌面程序
        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent, 0);
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads only the single top task; get(0) throws if the list comes back empty.
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
        ComponentName cn = rti.get(0).topActivity;
        // 程序停留在后台并进入桌面，就开启轮询服务
        for (int i = 0; i < resolveInfo.size(); i++) {
            ActivityInfo activityInfo = resolveInfo.get(i).activityInfo;
            if (cn.getPackageName().equals(activityInfo.applicationInfo.packageName)) {
                startPollingService();
                break;
            }
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        // Returning from the background stops the polling started in onPause and records status 1.
        stopPollingService();
        super.onRestart();
        hideLoading();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
