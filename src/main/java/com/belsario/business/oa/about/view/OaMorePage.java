/*
 * Drives the "more" screen: onCreate sets the layout, and initViews looks up each row, hides the
 * settings and account rows, makes this page every row's click listener and calls
 * refreshVersionState. The display callbacks it overrides toggle the login prompt, user icon,
 * logout button and new-version badge, while onClick forwards taps to the action methods. A
 * version check builds a fresh UpdateDialog through setDialog, which makes this page that dialog's
 * button and key listener, so update messages appear in it. Login state is refreshed on every
 * resume.
 */
package com.belsario.business.oa.about.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.usercache.UserDatabase;
import com.belsario.business.oa.about.controller.OaMorePageFun;
import com.belsario.business.oa.login.view.OaLoginPage;
import com.belsario.core.model.UserInfo;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.UpdateDialog;
import com.belsario.core.view.UpdateDialogListener;
import com.belsario.core.view.UpdateKeyListener;
import com.belsario.ViewIds;
import com.belsario.LayoutRes;
import com.belsario.StyleRes;

/**
 *  OA更多页面
 */
public class OaMorePage extends OaMorePageFun implements View.OnClickListener,
		UpdateDialogListener, UpdateKeyListener {

	private TextView accountText = null;// 账号
	private TextView loginPromptText = null;// 登陆提示
	private ImageView userIcon = null;// 用户图标
	private ImageView newVersionIcon = null;// 新版本图标
	private RelativeLayout settingLayout = null;// 设置布局
	private RelativeLayout accountLayout = null;// 账户布局
	private RelativeLayout feedbackLayout = null;// 反馈布局
	private RelativeLayout versionCheckLayout = null;// 版本检查布局
	private RelativeLayout aboutLayout = null;// 关于布局
	private RelativeLayout helpLayout = null;// 帮助布局
	private RelativeLayout clearCacheLayout = null;// 清除布局
	private Button logoutButton = null;// 注销按钮
	private UpdateDialog dialog = null;// 更新对话框

	/**
	 * 初始化视图
	 */
	private void initViews() {
		CommonTopBackBar commonTopBar = (CommonTopBackBar) findViewById(ViewIds.ctb_oa_more_top_bar);
		commonTopBar.setBackClickListener(this);// 设置返回监听

		settingLayout = (RelativeLayout) findViewById(ViewIds.rl_more_setting);
		// The settings row starts hidden but still gets a click listener, so making it visible
		// again is enough for its taps to work.
		settingLayout.setVisibility(View.GONE);

		accountLayout = (RelativeLayout) findViewById(ViewIds.rl_accountmanager);
		accountLayout.setVisibility(View.GONE);

		accountText = (TextView) findViewById(ViewIds.tv_accountmanager);
		userIcon = (ImageView) findViewById(ViewIds.iv_more_user_ico);

		feedbackLayout = (RelativeLayout) findViewById(ViewIds.rl_opinionfeedback);

		versionCheckLayout = (RelativeLayout) findViewById(ViewIds.rl_newversionscheck);
		newVersionIcon = (ImageView) findViewById(ViewIds.iv_more_newVersion_ico);

		aboutLayout = (RelativeLayout) findViewById(ViewIds.rl_more_about);
		helpLayout = (RelativeLayout) findViewById(ViewIds.rl_more_help);
		clearCacheLayout = (RelativeLayout) findViewById(ViewIds.rl_more_deleteCache);
		loginPromptText = (TextView) findViewById(ViewIds.tv_more_clicklogin);

		logoutButton = (Button) findViewById(ViewIds.bt_more_login_out);

		setListeners();// 设置监听

		// Only the version state is set here; the login state is left to onResume, which always
		// follows onCreate.
		refreshVersionState();// 初始化数据
	}

	/**
	 * 设置监听
	 */
	private void setListeners() {
		logoutButton.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		accountLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		versionCheckLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
	}

	@Override
	public void onOkClick() {
		// The confirm button does not hide the dialog; only cancel and the back key do.
		openDownloadUrl();
	}

	@Override
	public void onCancelClick() { // 取消
		if (dialog != null) {
			dialog.hide();
		}
		onUpdateResult();
	}

	/**
	 * Must run before onKey, onUpdateRequired or onOptionalUpdate, which use dialog without a null
	 * check; each version-check click passes a new dialog and replaces the old reference.
	 */
	public void setDialog(UpdateDialog dialog) {
		this.dialog = dialog;
		this.dialog.setListener((UpdateDialogListener) this);
		this.dialog.setKeyListener((UpdateKeyListener) this);
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.hide();
			flag = true;
		}
		return flag;
	}

	@Override
	public void onUpdateRequired(String message) {
		// Required and optional updates both go to the same dialog call; here only the message
		// text tells them apart.
		dialog.showMessage(message);
	}

	@Override
	public void onOptionalUpdate(String message) {
		dialog.showMessage(message);
	}

	@Override
	public void setAccountName() {
		accountText.setText(getAccountName());// 设置账号
	}

	@Override
	public void showLoginPrompt() {
		loginPromptText.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoginPrompt() {
		loginPromptText.setVisibility(View.GONE);
	}

	@Override
	public void showNewVersionBadge() {
		newVersionIcon.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideNewVersionBadge() {
		newVersionIcon.setVisibility(View.GONE);
	}

	@Override
	public void showUserIcon() {
		userIcon.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideUserIcon() {
		userIcon.setVisibility(View.GONE);
	}

	@Override
	public void showLogoutButton() {
		logoutButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Each view id registered in setListeners maps to exactly one action; a click from any
		// other view does nothing.
		if (v.getId() == ViewIds.rl_accountmanager) {
			onAccountClicked();
		} else if (v.getId() == ViewIds.rl_opinionfeedback) {
			onFeedbackClicked();
		} else if (v.getId() == ViewIds.rl_newversionscheck) {
			// 点击检查版本
			setDialog(new UpdateDialog(this, StyleRes.MyDialog));
			checkVersion();
		} else if (v.getId() == ViewIds.bt_more_login_out) {
			// 点击注销按钮
			logout();
		} else if (v.getId() == ViewIds.rl_more_deleteCache){
			// 点击清除缓存
			clearCache();
		} else if (v.getId() == ViewIds.rl_more_about) {
			// 点击关于
			openAboutPage();
		} else if (v.getId() == ViewIds.rl_more_setting) {
			// 点击设置
			openSettingPage();
		} else if (v.getId() == ViewIds.rl_more_help){
			// 点击帮助
			onHelpClicked();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.oa_page_more);// 设置为OA更多页面布局
		initViews();// 初始化视图
	}

	@Override
	protected void onDestroy() {
		// Clears the view references once the superclass teardown has finished.
		super.onDestroy();
		settingLayout = null;
		accountLayout = null;
		feedbackLayout = null;
		versionCheckLayout = null;
		aboutLayout = null;
		helpLayout = null;
		logoutButton = null;
		loginPromptText = null;
		userIcon = null;
		accountText = null;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		refreshLoginState();// 刷新登陆状态
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from another page shows the current account state.
		refreshLoginState();// 刷新登陆状态
	}

	@Override
	public void hideLogoutButton() {
		logoutButton.setVisibility(View.GONE);
	}

	@Override
	public void onNoUpdate() {
		showNoUpdateToast();
	}

	@Override
	public void logout() {
		// The account is read before the user table is cleared and is then stored again with every
		// other field blank, so only the account name survives logout.
		String userAccount = UserInfo.getInstance().getAccount();
		UserDatabase.getInstance(this).clearUsers();
		UserDatabase.getInstance(this).saveUser(userAccount, "", "", "", "", "", "", "", "", "", "", "", "", "");
		Intent intent = new Intent(this, OaLoginPage.class);
		startActivity(intent);
		// The login page is started before the tracked activities are finished, so the app still
		// has a screen to show.
		finishAllActivities();
	}
}
