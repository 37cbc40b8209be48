/*
 * Concrete "more" screen activity. onCreate inflates the layout, caches the rows, binds clicks and
 * sets the version badge from the stored flag, while onRestart and onResume refresh the login
 * display. A click on the version row creates an UpdateDialog, registers this page as its button
 * and key listener, and then starts checkVersion. The controller's onResult shows the prompt in
 * that dialog. OK opens the download URL and ends the process; Cancel hides the dialog and applies
 * onUpdateResult. The remaining click handlers forward to controller methods for account, logout,
 * cache, about and setting.
 */
package com.belsario.business.newoa.set.view;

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
import com.belsario.business.newoa.login.view.NewOaLoginPage;
import com.belsario.business.newoa.set.controller.NewOaMorePageFun;
import com.belsario.core.model.UserInfo;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.UpdateDialog;
import com.belsario.core.view.UpdateDialogListener;
import com.belsario.core.view.UpdateKeyListener;
import com.belsario.usercache.UserDatabase;

public class NewOaMorePage extends NewOaMorePageFun implements View.OnClickListener,
		UpdateDialogListener, UpdateKeyListener {

	private RelativeLayout settingLayout = null;
	private RelativeLayout accountLayout = null;
	private RelativeLayout feedbackLayout = null;
	private RelativeLayout versionLayout = null;
	private RelativeLayout aboutLayout = null;
	private RelativeLayout helpLayout = null;
	private RelativeLayout cacheLayout = null;
	private Button logoutButton = null;
	private TextView accountNameView = null;
	private TextView loginHintView = null;
	private ImageView userIconView = null;
	private ImageView newVersionIconView = null;
	/**
	 * Stays null until the version row is clicked; each click replaces it with a new dialog.
	 */
	private UpdateDialog updateDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initViews, because every findViewById lookup there
		// searches it.
		setContentView(LayoutRes.oa_page_more);

		initViews();
	}

	/**
	 * Caches view references, hides the account, feedback and help rows, binds listeners and sets
	 * the badge from the stored new-version flag. The login-dependent parts are left to onResume.
	 */
	private void initViews() {

		((CommonTopBackBar) findViewById(ViewIds.ctb_oa_more_top_bar))
				.setBackClickListener(this);
		settingLayout = (RelativeLayout) findViewById(ViewIds.rl_more_setting);
		accountLayout = (RelativeLayout) findViewById(ViewIds.rl_accountmanager);
		accountLayout.setVisibility(View.GONE);
		accountNameView = (TextView) findViewById(ViewIds.tv_accountmanager);
		userIconView = (ImageView) findViewById(ViewIds.iv_more_user_ico);
		feedbackLayout = (RelativeLayout) findViewById(ViewIds.rl_opinionfeedback);
		feedbackLayout.setVisibility(View.GONE);
		versionLayout = (RelativeLayout) findViewById(ViewIds.rl_newversionscheck);
		newVersionIconView = (ImageView) findViewById(ViewIds.iv_more_newVersion_ico);
		aboutLayout = (RelativeLayout) findViewById(ViewIds.rl_more_about);
		helpLayout = (RelativeLayout) findViewById(ViewIds.rl_more_help);
		helpLayout.setVisibility(View.GONE);
		cacheLayout = (RelativeLayout) findViewById(ViewIds.rl_more_deleteCache);
		loginHintView = (TextView) findViewById(ViewIds.tv_more_clicklogin);
		logoutButton = (Button) findViewById(ViewIds.bt_more_login_out);

		// 设置点击事件
		bindClickListeners();
		// 根据是否有新版本显示或隐藏新版本图标
		refreshVersionState();
	}

	/**
	 * Binds six controls: logout, setting, account, version check, about and clear cache.
	 */
	private void bindClickListeners() {
		logoutButton.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		accountLayout.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		cacheLayout.setOnClickListener(this);
	}

	@Override
	public void onOkClick() {
		// Opens the download URL stored by onResult and then kills the process.
		openDownloadUrl();
	}

	@Override
	public void onCancelClick() {
		// Guards against Cancel arriving before any dialog has been set.
		if (updateDialog != null) {
			updateDialog.hide();
		}
		onUpdateResult();
	}

	/**
	 * 设置版本更新提示框，并监听其按钮和按键事件
	 *
	 * @param _loadingDialog 版本更新提示框
	 */
	public void setLoadingDialog(UpdateDialog _loadingDialog) {
		// Replaces any earlier dialog reference and registers this page for both its button clicks
		// and its key events.
		updateDialog = _loadingDialog;
		updateDialog.setListener(this);
		updateDialog.setKeyListener(this);
	}

	/**
	 * 处理对话框的按键事件
	 */
	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		// Back hides the dialog and returns true so the key is consumed. Any other key returns
		// false and is handled normally. Unlike Cancel, Back does not call onUpdateResult, so the
		// new-version flag is left as it is.
		boolean isKeyCode = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 点击返回键，关闭对话框
			updateDialog.hide();
			isKeyCode = true;
		}

		return isKeyCode;

	}

	/**
	 * Forced and optional updates show the same dialog. They differ only in updateAvailable, which
	 * onResult sets beforehand and which decides what Cancel does.
	 */
	@Override
	public void onUpdateRequired(String prompt) {
		// 更新弹窗
		updateDialog.showMessage(prompt);
	}

	@Override
	public void onOptionalUpdate(String prompt) {
		// 更新弹窗
		updateDialog.showMessage(prompt);
	}

	@Override
	public void setAccountName() {
		// Fills the name view from getAccountName, which returns the user's name when logged in.
		accountNameView.setText(getAccountName());
	}

	@Override
	public void showLoginPrompt() {
		loginHintView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoginPrompt() {
		loginHintView.setVisibility(View.GONE);
	}

	@Override
	public void showNewVersionBadge() {
		newVersionIconView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideNewVersionBadge() {
		newVersionIconView.setVisibility(View.GONE);
	}

	@Override
	public void showUserIcon() {
		userIconView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideUserIcon() {
		userIconView.setVisibility(View.GONE);
	}

	@Override
	public void showLogoutButton() {
		logoutButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		// Dispatches on the clicked view's id to the matching controller action.
		if (view.getId() == ViewIds.rl_accountmanager) {
			onAccountClicked();
		} else if (view.getId() == ViewIds.rl_opinionfeedback) {
			onFeedbackClicked();
		} else if (view.getId() == ViewIds.rl_newversionscheck) {
			// 设置版本跟新提示框
			setLoadingDialog(new UpdateDialog(this, StyleRes.MyDialog));
			// Called after the dialog is set, because onResult's update handlers write to
			// updateDialog.
			checkVersion();
		} else if (view.getId() == ViewIds.bt_more_login_out) {
			logout();
		} else if (view.getId() == ViewIds.rl_more_deleteCache) {
			clearCache();
		} else if (view.getId() == ViewIds.rl_more_about) {
			openAboutPage();
		} else if (view.getId() == ViewIds.rl_more_setting) {
			openSettingPage();
		} else if (view.getId() == ViewIds.rl_more_help) {
			onHelpClicked();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops view references once the base class has run its destroy step.
		settingLayout = null;
		accountLayout = null;
		versionLayout = null;
		aboutLayout = null;
		logoutButton = null;
		loginHintView = null;
		userIconView = null;
		accountNameView = null;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Refreshes login state when returning to this page; onResume follows onRestart and
		// refreshes it again.
		refreshLoginState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so logging in or out on another page shows up
		// here.
		refreshLoginState();
	}

	@Override
	public void hideLogoutButton() {
		logoutButton.setVisibility(View.GONE);
	}

	@Override
	public void logout() {
		// 清空用户信息
		String imei = UserInfo.getInstance().getAccount();
		// Empties the user database, then saves one record that keeps only the current account in
		// its first field, with every other field empty.
		UserDatabase.getInstance(this).clearUsers();
		UserDatabase.getInstance(this).saveUser(imei, "", "", "", "", "", "",
				"", "", "", "", "", "", "");
		// 已经登录显示登录界面
		Intent intent = new Intent(this, NewOaLoginPage.class);
		this.startActivity(intent);
		// Opens the login page, then finishes every registered activity so that only the login
		// page remains.
		this.finishAllActivities();
	}

	@Override
	public void onNoUpdate() {
		// Called by onResult when the server reports no update.
		NewOaMorePage.this.showNoUpdateToast();
	}

}
