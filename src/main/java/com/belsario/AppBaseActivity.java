package com.belsario;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.belsario.core.R;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.UserInfo;
import com.belsario.core.callback.ResponseCallback;
import com.belsario.core.model.ServiceResponse;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.CommonHelper;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.SessionHelper;
import com.belsario.core.util.StackFilter;
import com.belsario.core.view.LoadingDialog;
import com.belsario.core.view.BackClickListener;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>Description: 抽象Activity 主页面（含有手势、点击等方法）</p>
 */
public abstract class AppBaseActivity extends Activity implements
		GestureDetector.OnGestureListener, ResponseCallback, BackClickListener {
	/**
	 * InputMethodManager 用于隐藏/显示键盘管理
	 */
	public InputMethodManager inputMethodManager;

	private Context context;
	/**
	 * activity 管理对象
	 */
	public OperationPromptClickListener appManager = OperationPromptClickListener.getInstance();

	private ResponseCallback listener;

	/** 加载对话框 */
	public LoadingDialog loadingDialog = null;

	public CommonHelper dataManager = null;

	private void onItemSelected(int position) {

		SharedPreferences sharedPreferences = getSharedPreferences(
				"appStatus", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("appstatus", position);
		// commit() writes synchronously, so the value is stored before exitApp goes on to kill the
		// process.
		editor.commit();

	}

	/**
	 * The launch intent is optional; the status is reset to 0 whether or not a service was
	 * started.
	 */
	private void startBackgroundService() {
		if (AppConfig.getInstance().launchIntent != null) {
			startService(AppConfig.getInstance().launchIntent);
		}
		onItemSelected(0);
	}

	/**
	 * 界面左滑动画事件
	 * 
	 * @param cls
	 *            目的类
	 * @param bundle
	 *            bundle 对象
	 * @param needClearAll
	 *            是否需要结束所有的activity 对象
	 */
	public void startActivityAnimLeft(Class cls, Map<String, String> bundle,
			boolean needClearAll) {
		Intent intent = new Intent(this, cls);
		// 传递一些参数值
		if (bundle != null) {
			// A null map adds no extras; every value is passed as a String.
			Iterator<Map.Entry<String, String>> iter = bundle.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				intent.putExtra((String) entry.getKey(),
						(String) entry.getValue());
				System.out.println("键是：" + (String) entry.getKey() + "值是："
						+ (String) entry.getValue());
			}
		}
		// setFlags replaces any flags already on the intent, and the tracked activities are
		// cleared before the new one starts.
		if (needClearAll) {
			this.finishAllActivities();
			intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		this.startActivity(intent);
		// 自定义动画效果
		this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * 界面左滑返回时动画效果
	 */
	public void goBack() {
		// finish() is called directly only when there is no manager.
		if (appManager != null) {
			appManager.removeActivity(this);
		} else {
			this.finish();
		}
		this.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}

	public void addActivity(Activity act) {
		if(appManager!=null){
			appManager.addActivity(act);
		}
	}

	@Override
	public void onError(String errMsg) {
	}

	/**
	 * 检查网络是否连接
	 * 
	 * @param context
	 */
	public boolean isNetworkAvailable(Context context) {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
	}

	/**
	 * 验证session
	 * 
	 * @return
	 */
	public boolean isSessionValid(StackFilter filter) {
		return appManager.checkSession(filter);
	}

	/**
	 * 检查给定时间距当前是否不足5秒
	 * 
	 * @param startDate
	 * @return
	 */
	public boolean isRecent(Date startDate) {
		if (startDate == null)
			return false;
		Date currentDate = new Date();
		// Integer division truncates: 4999 ms gives 4 and counts as recent, 5999 ms gives 5 and
		// does not. A future date gives a negative length and also counts as recent.
		long timeLen = currentDate.getTime() - startDate.getTime();
		return ((timeLen / 1000) < 5);
	}

	/**
	 * 结束所有的activity
	 */
	public void finishAllActivities() {
		appManager.clearActivities();
	}

	/**
	 * 界面右滑动画效果事件
	 * 
	 * @param cls
	 *            Class 对象
	 * @param parmas
	 *            传递的字符串
	 */
	public void startActivityAnimRight(final Class cls,
			final Map<String, String> parmas, boolean needClearAll) {
		Intent intent = new Intent(this, cls);
		if (parmas != null) {
			Set<String> keys = parmas.keySet();
			for (String key : keys) {
				DebugLog.log("myError", key + " " + parmas.get(key));
				intent.putExtra(key, parmas.get(key));
			}
		}
		if (needClearAll) {
			this.finishAllActivities();
			intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		this.startActivity(intent);
		// 自定义动画效果
		this.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}

	/**
	 * 判断WIFI是否已连接
	 * 
	 * @return boolean：true WIFI已连接 ；false WIFI未连接
	 */
	public boolean isNetworkConnected(Context context) {
		// 获取连接管理器对象
		ConnectivityManager connect = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = connect.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State sWIFI = wifiInfo != null ? wifiInfo.getState() : null;
		// 获得当前网络状态
		NetworkInfo info = connect.getActiveNetworkInfo();
		// 网络不可用时记录日志
		if (info == null || !info.isAvailable()) {
			DebugLog.log("", "当前网络不可用!");
		}

		// The result reflects Wi-Fi state only; an unavailable active network is logged but does
		// not change it.
		return NetworkInfo.State.CONNECTED.equals(sWIFI);
	}

	@Override
	public void onResult(ServiceResponse response) {
		// The response code is what gets saved as the unread count.
		dataManager.saveUnreadCount(response.getCode());
	}

	/**
	 * 显示Loading过程
	 */
	public void showLoading() {
		// A new dialog is created only when none is showing, so repeated calls do not stack
		// dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCancelable(true);
			loadingDialog.show();

		}
	}
	
	/**
	 * 获取宽度
	 * @return
	 */
	public int getScreenWidth(){
		  WindowManager wm=(WindowManager)getSystemService(Context.WINDOW_SERVICE);
		  int width=wm.getDefaultDisplay().getWidth();
		return width;
	}

	/**
	 * 获取手机屏幕分辨率
	 */
	public void initScreenMetrics() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Width goes to setPageIndex and height to notifyId. Font level by height: 480 gives 1,
		// 899 gives 2, 900 or 1280 gives 3. Above 1280 the level is left as it was.
		int pageIndex = displayMetrics.widthPixels;
		int notifyId = displayMetrics.heightPixels;
		AppConfig.getInstance().setPageIndex(pageIndex);
		AppConfig.getInstance().notifyId = notifyId;
		if (notifyId <= 480) {
			AppConfig.getInstance().fontLevel = 1;

		} else if (notifyId < 900) {
			AppConfig.getInstance().fontLevel = 2;
		} else if (notifyId <= 1280) {
			AppConfig.getInstance().fontLevel = 3;
		}

		DebugLog.log("",
				"手机屏幕分辨率为:" + displayMetrics.widthPixels + "* "
						+ displayMetrics.heightPixels);
	}

	/**
	 * 取消Loading过程
	 * 
	 */
	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		// 向右滑动超过150像素时返回
		if ((e2.getX() - e1.getX()) > 150.0F) {
			goBack();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			result = true;
		}
		return result;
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

	/**
	 * 退出当前应用
	 */
	public void exitApp() {
		// Resets the stored status to 0 before any process is killed.
		startBackgroundService();
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am
				.getRunningAppProcesses();
		String packageName = getApplicationInfo().processName;
		// Every running process whose name matches this app's process name is killed, this one
		// included.
		for (ActivityManager.RunningAppProcessInfo appProcess : list) {
			if (appProcess.processName.equals(packageName)) {
				android.os.Process.killProcess(appProcess.pid);
			}
		}
		onItemSelected(0);
	}

    @Override
    public void onBackClick(View v) {
        goBack();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before subclasses set their content view after
		// super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setTheme(android.R.style.Theme_NoTitleBar);
		UserInfo.getInstance().init(this);
		context=this;
		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		listener=this;
		dataManager=new CommonHelper(context);
		String appId=AppUtils.getAppType(this);
		// The session helper is created only for app types "mh" and "oa" with a logged-in user.
		if(appId.equals("mh")||appId.equals("oa")){
			boolean result= AppUtils.isLoggedIn(this);
			if(result){
				new SessionHelper(context, listener);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog left showing so it does not outlive the activity.
		hideLoading();
	}

	@Override
	protected void onPause() {
		// When the top task belongs to a package that answers the home intent, the user has left
		// this app for the home screen, and only then is the background service started.
		PackageManager pm=context.getPackageManager();
		Intent home=new Intent("android.intent.action.MAIN");
		home.addCategory(Intent.CATEGORY_HOME);
		home.addCategory(Intent.CATEGORY_DEFAULT);
		
		List<ResolveInfo> lists=pm.queryIntentActivities(home, 0);
		
		ActivityManager manager=(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);	
		// Only the topmost task is requested, and its first entry is read as the foreground one.
		List<ActivityManager.RunningTaskInfo> tasks=manager.getRunningTasks(1);
		ComponentName topActivity=tasks.get(0).topActivity;
		
		for(int i=0;i<lists.size();i++){
			ResolveInfo info=lists.get(i);
			ActivityInfo activity=info.activityInfo;
			String name=topActivity.getPackageName();
			String packageName=activity.applicationInfo.packageName;
			if(name.equals(packageName)){
				startBackgroundService();
				break;
			}
			
			
		}
		
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		hideLoading();
	}

	

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		
	}

}
