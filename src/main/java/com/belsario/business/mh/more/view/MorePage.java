/*
 * Android activity for the "more" screen: it binds views and clicks, and implements MorePageFun's
 * show/hide hooks by toggling widget visibility. Tapping the update row creates a fresh
 * UpdateDialog and registers this page as its button and key listener before starting the version
 * check. That order means the dialog exists before any result tries to show a message.
 * refreshViews runs on create, restart and resume, so changes made on other pages, such as logging
 * in, appear when the user returns.
 */
package com.belsario.business.mh.more.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.LayoutRes;
import com.belsario.StyleRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.business.mh.more.controller.MorePageFun;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.UpdateDialog;
import com.belsario.core.view.UpdateDialogListener;
import com.belsario.core.view.UpdateKeyListener;

/**
 * 我的页面
 */
public class MorePage extends MorePageFun implements View.OnClickListener,
		UpdateDialogListener, UpdateKeyListener {

	private TextView accountNameText = null;
	private TextView clickLoginText = null;
	private ImageView userIcon = null;
	private ImageView newVersionIcon = null;
	private RelativeLayout settingLayout = null;
	private RelativeLayout accountLayout = null;
	private RelativeLayout feedbackLayout = null;
	private RelativeLayout updateLayout = null;
	private RelativeLayout aboutLayout = null;
	private RelativeLayout helpLayout = null;
	private RelativeLayout cacheLayout = null;
	private Button logoutButton = null;
	private UpdateDialog updateDialog = null;

	private void initViews() {

		CommonTopBackBar topbar = (CommonTopBackBar)findViewById(ViewIds.ctb_more_top_bar);
		topbar.setBackClickListener(this);
		
		settingLayout = (RelativeLayout) findViewById(ViewIds.rl_more_setting);
		accountLayout = (RelativeLayout) findViewById(ViewIds.rl_accountmanager);
		feedbackLayout = (RelativeLayout) findViewById(ViewIds.rl_opinionfeedback);
		updateLayout = (RelativeLayout) findViewById(ViewIds.rl_newversionscheck);
		aboutLayout = (RelativeLayout) findViewById(ViewIds.rl_more_about);
		helpLayout = (RelativeLayout) findViewById(ViewIds.rl_more_help);
		cacheLayout = (RelativeLayout) findViewById(ViewIds.rl_more_deleteCache);

		accountNameText = (TextView) findViewById(ViewIds.tv_accountmanager);
		clickLoginText = (TextView) findViewById(ViewIds.tv_more_clicklogin);
		userIcon = (ImageView) findViewById(ViewIds.iv_more_user_ico);
		newVersionIcon = (ImageView) findViewById(ViewIds.iv_more_newVersion_ico);

		logoutButton = (Button) findViewById(ViewIds.bt_more_login_out);

		// Listeners are bound before the first refresh, and onResume refreshes once more after
		// onCreate.
		bindListeners();

		refreshViews();
	}

	private void bindListeners() {
		logoutButton.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		accountLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		cacheLayout.setOnClickListener(this);
	}

	@Override
	public void onOkClick() {
		openUpdateUrl();
	}

	@Override
	public void onCancelClick() {
		// The null check covers a cancel with no dialog set; refreshVersionState runs either way,
		// so a forced update still exits.
		if (updateDialog != null) {
			updateDialog.hide();
		}
		refreshVersionState();
	}

	/**
	 * Must run before checkNewVersion, because both update-message methods call the dialog without
	 * a null check.
	 */
	public void setUpdateDialog(UpdateDialog dialog) {
		this.updateDialog = dialog;
		this.updateDialog.setListener(this);
		this.updateDialog.setKeyListener(this);
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		// Only the back key is consumed: it hides the dialog without calling refreshVersionState.
		// Other keys return false and pass through.
		boolean isDispose = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			updateDialog.hide();
			isDispose = true;
		}
		return isDispose;
	}

	@Override
	public void showForceUpdateMessage(String message) {
		updateDialog.showMessage(message);
	}

	@Override
	public void showOptionalUpdateMessage(String message) {
		updateDialog.showMessage(message);
	}

	/**
	 * 隐藏“点击登录”TextView
	 */
	@Override
	public void hideClickLogin() {
		clickLoginText.setVisibility(View.GONE);
	}

	/**
	 * 显示“点击登录”TextView
	 */

	@Override
	public void showClickLogin() {
		clickLoginText.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示用户名TextView
	 */
	@Override
	public void showAccountName() {
		// 登录后显示当前用户名
		accountNameText
				.setText(getAccountName());
	}

	/**
	 * 显示“有新版本”ImageView
	 */
	@Override
	public void showNewVersionIcon() {
		newVersionIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏“有新版本”ImageView
	 */
	@Override
	public void hideNewVersionIcon() {
		newVersionIcon.setVisibility(View.GONE);
	}

	/**
	 * 显示用户icon ImageView
	 */
	@Override
	public void showUserIcon() {
		userIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏用户icon ImageView
	 */
	@Override
	public void hideUserIcon() {
		userIcon.setVisibility(View.GONE);
	}

	/**
	 * 显示退出登录按钮
	 */
	@Override
	public void showLogoutButton() {
		logoutButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏退出登录按钮
	 */
	@Override
	public void hideLogoutButton() {
		logoutButton.setVisibility(View.GONE);
	}

	/**
	 * 跳转到登录界面
	 */
	@Override
	public void gotoLogin(){
		// Opens login for a result with request code 3 and marks the caller with the "MorePage"
		// extra. When the user comes back, onRestart and onResume refresh the views.
		Intent intent = new Intent(this,MhLoginPage.class);
		intent.putExtra("type", "MorePage");
		this.startActivityForResult(intent, 3);
	}

	@Override
	public void onNoUpdateAvailable() {
		showNoUpdateToast();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.rl_accountmanager) {
			onAccountClick();
		} else if (id == ViewIds.rl_opinionfeedback) {
			gotoFeedback();
		} else if (id == ViewIds.rl_newversionscheck) {
			// Each tap builds a new dialog that replaces any earlier one, and it is attached
			// before the check starts.
			setUpdateDialog(new UpdateDialog(this, StyleRes.MyDialog));
			checkNewVersion();
		} else if (id == ViewIds.bt_more_login_out) {
			logout();
		} else if (id == ViewIds.rl_more_deleteCache) {
			clearCache();
		} else if (id == ViewIds.rl_more_about) {
			gotoAbout();
		} else if (id == ViewIds.rl_more_setting) {
			gotoSetting();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.page_more);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		settingLayout = null;
		accountLayout = null;
		feedbackLayout = null;
		updateLayout = null;
		aboutLayout = null;
		helpLayout = null;
		logoutButton = null;
		clickLoginText = null;
		userIcon = null;
		accountNameText = null;

	}

	@Override
	protected void onRestart() {
		// A restart is always followed by onResume, so on this path the views are refreshed twice.
		super.onRestart();
		refreshViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshViews();
	}
}
