/*
 * Base screen that the app's activities build on: it registers activities with a shared manager,
 * closes a loading dialog on restart and destroy, and treats a rightward fling as leaving the
 * screen. On pause it checks whether the top activity of the most recent task belongs to a
 * home-screen app, and if so writes status 0 to preferences. onCreate must run before onPause,
 * because onPause reads the context field that onCreate sets.
 */
package com.belsario.examarrange.business;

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
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Toast;

import com.belsario.core.model.UserInfo;
import com.belsario.core.view.LoadingDialog;
import com.belsario.examarrange.R;

import java.util.List;
import java.util.Timer;

/**
 * 应用级Activity基类
 */
public abstract class AppBaseActivity extends Activity implements GestureDetector.OnGestureListener{

	/**
	 * Shared instance from getInstance; addActivity and finishActivity pass activities to it as a
	 * pair.
	 */
	public OperationPromptClickListener appManager = OperationPromptClickListener.getInstance();
	/**
	 * Stays null unless assigned; dismissDialog checks for null, so leaving it unset is allowed.
	 */
	public LoadingDialog progressDialog = null;

	/**
	 * Set in onCreate and read by onPause for the package manager and activity service.
	 */
	private Context context;
	private Timer timer = null;

	/**
	 * 保存应用状态
	 * 
	 * @param status
	 */
	private void saveAppStatus(int status) {
		// The status is an int under key "appstatus" in the private preferences file "appStatus";
		// commit writes synchronously.
		SharedPreferences sharedPreferences = getSharedPreferences("appStatus",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor spEditor = sharedPreferences.edit();
		spEditor.putInt("appstatus", status);
		spEditor.commit();
	}

	private void resetAppStatus() {
		saveAppStatus(0);
	}
	
	public void finishActivity() {
		appManager.removeActivity(this);
		// 右划退出动画
		overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
	
	/**
	 * 添加Activity
	 * 对应注销finishActivity()方法
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		appManager.addActivity(activity);
	}

	/**
	 * Uses the application context and shows the toast at the bottom, raised 100 pixels.
	 */
	public void showToast(Activity activity,final String str) {
		Toast t=Toast.makeText(this.getApplicationContext(), str , Toast.LENGTH_SHORT);
		t.setGravity(Gravity.BOTTOM,0,100);
		t.show();
	}

	/**
	 * 关闭加载对话框
	 */
	public void dismissDialog() {
		// Safe to call repeatedly: nothing happens when no dialog exists or it is already hidden.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserInfo.getInstance().setContext(this);
		context = this;
		if (timer == null) {
			timer = new Timer();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		dismissDialog();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissDialog();
	}

	@Override
	protected void onPause() {
		// Collects every activity that answers a MAIN intent with the HOME and DEFAULT categories,
		// then compares their packages with the top activity of the most recent task. For example,
		// after the Home button the launcher is on top, so its package matches and the status is
		// reset to 0; if another screen of this app is on top, nothing matches and the status is
		// left as it was.
		PackageManager pm = context.getPackageManager();
		// 获取所有的Home应用
		Intent intent = new Intent("android.intent.action.MAIN", null);
		intent.addCategory("android.intent.category.HOME");
		intent.addCategory("android.intent.category.DEFAULT");
		List<ResolveInfo> packages = pm.queryIntentActivities(intent, 0);
		// 获取当前正在运行的应用
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Requesting 1 limits the result to the most recent task, whose first entry is read next.
		List<ActivityManager.RunningTaskInfo> forgroudActivity = am.getRunningTasks(1);
		ActivityManager.RunningTaskInfo currentActivity;
		currentActivity = forgroudActivity.get(0);
		ComponentName componentName = currentActivity.topActivity;

		for (int i = 0; i < packages.size(); i++) {
			ResolveInfo info = packages.get(i);
			ActivityInfo actInfo = info.activityInfo;
			// 如果当前前台应用是Home应用，重置应用状态
			if (componentName.getPackageName().equals(
					actInfo.applicationInfo.packageName)) {
				resetAppStatus();
				// One matching home package is enough, so the loop stops there.
				break;
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only a rightward fling counts: going from x=40 to x=220 gives 180, which is over 150 and
		// closes the screen, while any leftward fling gives a negative difference and returns
		// false.
		if (e2.getX() - e1.getX() > 150) {
			finishActivity();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			return true;
		} 
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
