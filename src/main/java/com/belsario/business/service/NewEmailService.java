package com.belsario.business.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;

import com.belsario.DrawableIds;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.oa.appcenter.view.OaAppCenterPage;
import com.belsario.core.model.AppConfig;
import com.belsario.core.callback.ResponseListener;
import com.belsario.core.model.ServiceResponse;
import com.belsario.core.util.AppUtils;

public class NewEmailService extends Service implements ResponseListener {

	private EmailPollThread pollThread = null;

	private PendingIntent pendingIntent = null;

	// 自动同步,当前是否同步中
	boolean syncing = false;

	@Override
	public void onCreate() {
		// The poll thread lives as long as the service and is shut down and released in onDestroy.
		pollThread = new EmailPollThread(this);
		pollThread.start();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		if (pollThread != null) {
			pollThread.shutdown();
			pollThread = null;
		}

		// The manager is set only once a notification has been built, so it may still be null
		// here.
		if (AppConfig.getInstance() != null && AppConfig.getInstance().notificationManager != null) {
			// ID 1 is the one ID used for new-mail notices, so each notify replaces the previous
			// notice and this cancel removes it.
			AppConfig.getInstance().notificationManager.cancel(1);
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	private void initNotification() {
		// A fresh Notification each time keeps sound or vibrate settings from an earlier ringer
		// mode from carrying over.
		AppConfig.getInstance().notification = new Notification();
		AppConfig.getInstance().notification.icon = DrawableIds.ico;
		AppConfig.getInstance().notification.tickerText = "新邮件";
		AppConfig.getInstance().notification.flags = Notification.FLAG_AUTO_CANCEL;
		// 获取NotificationManager.用于告诉用户Notifications事件。这些notifications显示在状态条。
		AppConfig.getInstance().notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	private void applyNotificationSettings() {
		initNotification();
		AudioManager audiomanage = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int mode = audiomanage.getRingerMode();
		// Remind type 0 means sound and any other value means vibration. In vibrate mode, type 0
		// gives lights only. In silent mode nothing is added.
		if (mode == AudioManager.RINGER_MODE_NORMAL) { // 普通
			if (AppUtils.getRemindType(this) == 0) { // 声音
				AppConfig.getInstance().notification.defaults = Notification.DEFAULT_SOUND;
			} else { // 震动
				// The pattern alternates off and on times in ms, starting with a delay: wait 1 s,
				// buzz 1 s, pause 1 s, buzz 1 s, pause 1 s. That is two buzzes.
				AppConfig.getInstance().notification.vibrate = new long[] { 1000, 1000, 1000, 1000, 1000 };
			}
		} else if (mode == AudioManager.RINGER_MODE_VIBRATE) { // 震动
			if (AppUtils.getRemindType(this) == 0) {
				AppConfig.getInstance().notification.defaults = Notification.DEFAULT_LIGHTS;
			} else {
				AppConfig.getInstance().notification.vibrate = new long[] { 1000, 1000, 1000, 1000, 1000 };
			}
		}
	}

	/**
	 * 在状态栏显示通知
	 */
	private void showNotification(String content) {
		applyNotificationSettings();
		AppConfig.getInstance().notification.setLatestEventInfo(this, "示例应用", content, pendingIntent);
		AppConfig.getInstance().notificationManager.notify(1, AppConfig.getInstance().notification);
	}

	private int getAppStatus(){
		// Reads 0 when the status was never written.
		return getSharedPreferences("appStatus", MODE_PRIVATE).getInt("appstatus",0);
	}
	
	@Override
	public void onResponse(ServiceResponse response) {
		// Notify only when the status is 0 and the response code is positive. A null response or a
		// code of 0 or less cancels any shown notice instead.
		if (getAppStatus() == 0 && response != null && response.getCode() > 0) {
			if (AppUtils.getAppType(this).equals("oa")) {
				Intent intent = new Intent(this, OaAppCenterPage.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("Stack", "Stack_Action");
				// pendingIntent must be set before showNotification, which attaches it to the
				// notice.
				pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
				showNotification("收到新邮件");
			} else if (AppUtils.getAppType(this).equals("mh")) {
				Intent intent = new Intent(this, LogicActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("Stack", "Stack_Action");
				pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
				showNotification("收到新邮件");
			}

		} else {
			// 否则取消通知
			NotificationManager notificationManager = AppConfig.getInstance().notificationManager;
			if (notificationManager != null)
			notificationManager.cancel(1);
		}
		// syncing is cleared on every response, including null ones, and on errors as well.
		syncing = false;
	}

	@Override
	public void onError(String errMsg) {
		syncing = false;
	}

}
