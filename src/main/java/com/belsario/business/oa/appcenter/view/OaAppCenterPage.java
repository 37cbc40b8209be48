/*
 * Shows the app-center grid. onCreate calls initViews, which wires the title bar, the settings
 * button and the grid listener, then calls loadItems, whose showApps callback fills a fresh
 * GridAdapter with each title and icon pair. onRestart repeats loadItems. A grid tap opens one
 * list page per position from zero to five, unless isSelectorReset is true, in which case the tap
 * only clears the flag and restores the selector. The back key shows a toast on the first press
 * and calls exitApp on the next.
 */
package com.belsario.business.oa.appcenter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.affairs.business.affairs.view.AffairsListPage;
import com.belsario.business.oa.about.view.OaMorePage;
import com.belsario.business.oa.appcenter.controller.OaAppCenterFun;
import com.belsario.business.oa.appcenter.view.adapter.GridAdapter;
import com.belsario.contact.business.contact.view.ContactListPage;
import com.belsario.core.callback.ResponseCallback;
import com.belsario.core.model.ServiceResponse;
import com.belsario.core.util.DebugLog;
import com.belsario.DrawableIds;
import com.belsario.ViewIds;
import com.belsario.email.business.email.view.EmailListPage;
import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.meeting.business.meeting.view.MeetingListPage;
import com.belsario.notice.business.notice.view.NoticeListPage;
import com.belsario.schedule.business.schedule.view.ScheduleListPage;

/**
 * OA应用中心页面
 */
public class OaAppCenterPage extends OaAppCenterFun implements View.OnClickListener,
		AdapterView.OnItemClickListener, ResponseCallback {

	private GridView gridView = null;
	/**
	 * While true, the next grid tap is absorbed instead of opening a page.
	 */
	private Boolean isSelectorReset = false; // 重置标记
	/**
	 * Zero means the next back press only warns; one means it exits.
	 */
	private int backPressCount = 0; // 返回按钮点击数
	/**
	 * Receives the what = 1 message that onResult posts.
	 */
	Handler handler = new OaAppCenterHandler(this);
	GridAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.oa_page_appcenter);
		// 初始化视图
		initViews();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Rebuilds the titles and replaces the grid adapter each time the page comes back from
		// being stopped.
		loadItems(); // 加载项目
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forces the grid to redraw and re-measure on every resume.
		gridView.invalidate();
		gridView.requestLayout();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		// 设置标题栏
		TextView titleTV = (TextView) findViewById(ViewIds.tv_commmon_top_bar_title);
		titleTV.setText(ResourceIds.str_tv_app);

		// gridView must be assigned before loadItems runs, because showApps calls
		// gridView.setAdapter.
		gridView = (GridView) findViewById(ViewIds.gv_appcenter);
		gridView.setOnItemClickListener(this);
		Button topBarRight = (Button) findViewById(ViewIds.btn_commmon_top_bar_login);
		topBarRight.setText(ResourceIds.str_btn_setting);
		topBarRight.setOnClickListener(this);

		loadItems();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.btn_commmon_top_bar_login) {
			// Opens the settings page through startActivityAnimLeft, with null extras and false.
			startActivityAnimLeft(OaMorePage.class, null, false);
		}
	}

	@Override
	public void onResult(final ServiceResponse serviceResponse) {
		super.onResult(serviceResponse);
		// Reads the int stored under emailUnreadCount in the private preferences file of that
		// name, logging 0 if it is absent.
		DebugLog.log("getNewMailResponse", "************count************"
				+ getSharedPreferences("emailUnreadCount", Context.MODE_PRIVATE)
						.getInt("emailUnreadCount", 0));
		// The response is handed to the handler as a message rather than acted on here.
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	protected void showApps() {
		// A new adapter on each call means a reload replaces the rows instead of adding six more.
		adapter = new GridAdapter(this, 0);
		for (int i = 0; i < getItemCount(); i++) {
			adapter.addItem(getItemTitle(i), getIconId(i));
		}
		gridView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions follow the loadItems order, e.g. position 1 is the email title and opens
		// EmailListPage.
		if (!isSelectorReset) {
			switch (position) {
				case 0: // 通知公告
					Intent msg = new Intent(this, NoticeListPage.class);
					startActivity(msg);
					break;
				case 1: // 邮件
					Intent email = new Intent(this, EmailListPage.class);
					startActivity(email);
					break;
				case 2: // 通讯录
					Intent contact = new Intent(this, ContactListPage.class);
					startActivity(contact);
					break;
				case 3: // 会议
					Intent meeting = new Intent(this, MeetingListPage.class);
					startActivity(meeting);
					break;
				case 4: // 工作日程
					Intent scheduleIntent = new Intent(this,
							ScheduleListPage.class);
					startActivity(scheduleIntent);
					break;
				case 5: // 事务
					Intent assessment = new Intent(this, AffairsListPage.class);
					startActivity(assessment);
					break;
			}
		} else {
			// The absorbed tap opens nothing; it only restores the gv_bg selector and clears the
			// flag.
			isSelectorReset = false;
			gridView.setSelector(DrawableIds.gv_bg);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// First press: the count goes from 0 to 1, a toast is shown, and the method returns
			// false without calling super.onKeyDown.
			if (backPressCount == 0) {
				backPressCount += 1;
				Toast.makeText(
						this,
						getResources().getString(ResourceIds.msg_againBackWord)
								+ getResources().getString(
										ResourceIds.app_name),
						Toast.LENGTH_SHORT).show();
				return flag;
			} else if (backPressCount == 1) {
				// On the second press exitApp runs and the event then falls through to
				// super.onKeyDown.
				exitApp();
			}
		}
		// Every key other than back reaches the base handler here.
		flag = super.onKeyDown(keyCode, event);
		return flag;
	}
}
