/*
 * Shows the app center screen: a top bar whose login button is visible only while logged out, and
 * one titled grid per item group in itemTypes. Each refresh rebuilds the whole list, and a tap
 * finds its group through the grid's tag before going to openItem. Returning successfully from the
 * login page redraws the button and the list. The back key needs two presses, the second checked
 * with isRecent, before exitApp is called.
 */
package com.belsario.business.mh.appcenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.ViewIds;
import com.belsario.business.mh.appcenter.controller.AppCenterFun;
import com.belsario.business.mh.appcenter.model.AppItemType;
import com.belsario.business.mh.appcenter.view.adapter.AppCenterGridAdapter;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.UserInfo;
import com.belsario.core.model.ServiceResponse;
import com.belsario.core.view.NoScrollGridView;

import java.util.Date;

public class AppCenterPage extends AppCenterFun implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private int backPressCount = 0;
	private Button loginButton = null;

	private LinearLayout listContainer;

	private void initViews() {
		((TextView) findViewById(ViewIds.tv_commmon_top_bar_title)).setText(ResourceIds.str_tv_app);

		loginButton = (Button) findViewById(ViewIds.btn_commmon_top_bar_login);
		loginButton.setOnClickListener(this);

		// updateLoginButton reads loginButton directly, so it has to run after the field is
		// assigned above.
		updateLoginButton();

		listContainer = (LinearLayout) findViewById(ViewIds.ll_appcenter_app_list);

		refresh();
	}

	private void updateLoginButton() {
		// 设置"登陆"按钮是否显示
		if (UserInfo.init(this).isLoggedIn()) {
			loginButton.setVisibility(View.GONE);
		} else {
			loginButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResult(ServiceResponse response) {
		super.onResult(response);
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	AppCenterGridAdapter adapter;

	Handler handler = new AppCenterHandler(this);

	@Override
	protected void showApps() {

		// Clearing is required because refresh runs from onCreate, onResume, onRestart and
		// onActivityResult; without it every call would append another copy of each group.
		if (listContainer.getChildCount() > 0) {
			listContainer.removeAllViews();
		}
		// The null check in the loop condition makes a null itemTypes draw nothing, and null
		// groups are skipped below.
		for (int i = 0; itemTypes != null && i < itemTypes.size(); i++) {

			AppItemType type = (AppItemType) itemTypes.get(i);

			if (type != null) {

				View typeView = LayoutInflater.from(this).inflate(
						LayoutRes.item_appcnter_app_list, null);
				
				((TextView) typeView.findViewById(ViewIds.tv_app_center_app_type_text))
						.setText(type.getTypeName());
				

				NoScrollGridView gridView = (NoScrollGridView) typeView
						.findViewById(ViewIds.gv_appcenter_app_item_grid);

				// Only the group whose type id is 3 keeps its adapter in the adapter field; every
				// other group's adapter is held only by its grid.
				if (type.getTypeId() == 3) {
					adapter = new AppCenterGridAdapter(this, type.getItems());
					gridView.setAdapter(adapter);
				} else {
					gridView.setAdapter(new AppCenterGridAdapter(this, type
							.getItems()));
				}
				gridView.setOnItemClickListener(this);
				// The tag stores the group index so onItemClick can find the group; for example, a
				// tap in the third grid gives tag 2, and openItem then reads itemTypes.get(2).
				gridView.setTag(i);
				
				listContainer.addView(typeView);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 0 is the one onClick uses for the login page, so only a successful return
		// from login redraws the button and the list.
		if (resultCode == RESULT_OK && requestCode == 0) {
			// 重新刷新应用中心界面
			updateLoginButton();
			refresh();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.btn_commmon_top_bar_login) {
			Intent intent = new Intent(this, MhLoginPage.class);
			intent.putExtra("type", "AppcenterPage");
			startActivityForResult(intent, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.mh_page_appcenter);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// The tag is the group index set in showApps; id is the clicked item's id from
		// AppCenterGridAdapter, passed on as the item key.
		int i = (Integer) parent.getTag();
		openItem(i, id);
	}

	/** 第一次按返回键的时间 */
	private Date firstBackPress;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = true;
		// super.onKeyDown runs for every key, back included, but its result is returned only for
		// keys other than back.
		boolean superHandled = super.onKeyDown(keyCode, event);

		// First back press records the time and returns false; a second press calls exitApp if
		// isRecent(firstBackPress) holds, otherwise it resets the count to 0 and returns false, so
		// the next press counts as a first press again.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (backPressCount == 0) {
				backPressCount = 1;
				firstBackPress = new Date();

				handled = false;
			} else if (backPressCount == 1) {
				if (isRecent(firstBackPress)) {
					exitApp();
				} else {
					backPressCount = 0;
					handled = false;
				}
			} else {
				handled = false;
			}
		} else {
			handled = superHandled;
		}

		return handled;

	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		updateLoginButton();
		refresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Updating the button and refreshing here means a login change made while another screen
		// was in front shows on return.
		updateLoginButton();
		refresh();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);

	}

}
