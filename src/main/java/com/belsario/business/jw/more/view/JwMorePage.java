/*
 * Shows the "more" page and acts as the view half of JwMorePageFun: it overrides hooks such as
 * showAccountName or show/hide of the login prompt, update badge, user icon and logout button,
 * each touching one widget. onCreate inflates the layout and binds every widget before
 * refreshUpdateState, and refreshLoginState runs again on onRestart and onResume. onClick routes
 * each row tap to a superclass action by view id. A version check builds a fresh UpdateDialog,
 * registers this page as its button and key listener and then calls checkVersion. The update
 * messages, OK, Cancel and the back key then come back through the callbacks here.
 */
package com.belsario.business.jw.more.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.LayoutRes;
import com.belsario.StyleRes;
import com.belsario.ViewIds;
import com.belsario.business.jw.login.view.JwLoginPage;
import com.belsario.business.jw.more.controller.JwMorePageFun;
import com.belsario.core.model.UserInfo;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.UpdateDialog;
import com.belsario.core.view.UpdateDialogListener;
import com.belsario.core.view.UpdateKeyListener;
import com.belsario.usercache.UserDatabase;

/**
 * 设置页面实现
 */
public class JwMorePage extends JwMorePageFun implements OnClickListener,
		UpdateDialogListener, UpdateKeyListener {

	// 定义控件
	private TextView tv_accountmanager = null;
	/**
	 * Login prompt text, toggled by showLoginPrompt and hideLoginPrompt.
	 */
	private TextView clicklogin = null;
	private ImageView non_login_head_img = null;
	/**
	 * An ImageView despite its name; it is the new-version badge toggled by showUpdateBadge and
	 * hideUpdateBadge.
	 */
	private ImageView tv_newversion_ico = null;
	private RelativeLayout rl_setting = null;
	private RelativeLayout rl_accountmanager = null;

	private RelativeLayout rl_opinionfeedback = null;
	private RelativeLayout rl_newversionscheck = null;
	private RelativeLayout rl_about = null;
	private RelativeLayout rl_help = null;
	private RelativeLayout rl_deletecache = null;
	private Button btn_accountLogOut = null;

	/**
	 * Null until setUpdateDialog runs; onKey, showForceUpdate and showOptionalUpdate use it
	 * without a null check, so they rely on a dialog having been set first.
	 */
	private UpdateDialog updateDialog = null;

	/**
	 * 初始化界面视图及按钮绑定事件
	 */
	private void initViews() {
		CommonTopBackBar cmbtb = (CommonTopBackBar) findViewById(ViewIds.ctb_jw_more_top_bar);
		cmbtb.setBackClickListener(this);
		rl_setting = (RelativeLayout) findViewById(ViewIds.rl_more_setting);
		// Hidden rows still get click listeners below, but a GONE view receives no taps while it
		// stays hidden.
		rl_setting.setVisibility(View.GONE); // 隐藏设置
		rl_accountmanager = (RelativeLayout) findViewById(ViewIds.rl_accountmanager);
		rl_accountmanager.setVisibility(View.GONE); // 隐藏账号管理
		tv_accountmanager = (TextView) findViewById(ViewIds.tv_accountmanager);
		non_login_head_img = (ImageView) findViewById(ViewIds.iv_more_user_ico);
		rl_opinionfeedback = (RelativeLayout) findViewById(ViewIds.rl_opinionfeedback);
		rl_newversionscheck = (RelativeLayout) findViewById(ViewIds.rl_newversionscheck);
		tv_newversion_ico = (ImageView) findViewById(ViewIds.iv_more_newVersion_ico);
		rl_about = (RelativeLayout) findViewById(ViewIds.rl_more_about);
		rl_help = (RelativeLayout) findViewById(ViewIds.rl_more_help);
		rl_deletecache = (RelativeLayout) findViewById(ViewIds.rl_more_deleteCache);
		clicklogin = (TextView) findViewById(ViewIds.tv_more_clicklogin);
		btn_accountLogOut = (Button) findViewById(ViewIds.bt_more_login_out);

		btn_accountLogOut.setOnClickListener(this);
		rl_setting.setOnClickListener(this);

		rl_accountmanager.setOnClickListener(this);
		rl_opinionfeedback.setOnClickListener(this);
		rl_newversionscheck.setOnClickListener(this);
		rl_about.setOnClickListener(this);
		rl_help.setOnClickListener(this);
		rl_deletecache.setOnClickListener(this);

		// Runs last so every widget field is bound before the update state is refreshed.
		refreshUpdateState();
	}

	/*************** 以下为对于UpdateDialog的监听实现 *************/

	@Override
	public void onOkClick() {
		// 确定更新
		downloadUpdate();

	}

	@Override
	public void onCancelClick() {
		// Guarded because Cancel may arrive before any dialog is set; handleUpdateCheck runs
		// either way.
		if (updateDialog != null) {
			updateDialog.hide();
		}
		handleUpdateCheck();
	}

	/**
	 * Replaces any earlier dialog reference, and routes its OK, Cancel and key events back to
	 * onOkClick, onCancelClick and onKey on this page.
	 */
	public void setUpdateDialog(UpdateDialog dialog) {
		updateDialog = dialog;
		updateDialog.setListener(this);
		updateDialog.setKeyListener(this);
	}

	/**
	 * Consumes only the back key, after hiding the dialog; any other key returns false and is left
	 * unconsumed.
	 */
	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		boolean isKey = false;
		// 是否按下返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			updateDialog.hide();
			isKey = true;
		}
		return isKey;
	}

	/**
	 * Forced and optional updates are displayed the same way here, as the message in the current
	 * dialog.
	 */
	@Override
	public void showForceUpdate(String updateMessage) {
		updateDialog.showMessage(updateMessage);
	}

	/*************** 以上为对于UpdateDialog的监听实现 *************/

	@Override
	public void showOptionalUpdate(String updateMessage) {
		updateDialog.showMessage(updateMessage);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning from the stopped state runs onRestart and then onResume, so refreshLoginState
		// runs twice on that path.
		refreshLoginState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshLoginState();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because its findViewById lookups need the
		// inflated views.
		setContentView(LayoutRes.jw_page_more);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		rl_setting = null;
		rl_accountmanager = null;
		rl_opinionfeedback = null;
		rl_newversionscheck = null;
		rl_about = null;
		rl_help = null;
		btn_accountLogOut = null;
		clicklogin = null;
		non_login_head_img = null;
		tv_accountmanager = null;
	}

	/**
	 * 显示账户名称
	 */
	@Override
	public void showAccountName() {
		tv_accountmanager.setText(getAccountName());
	}

	/**
	 * 显示登录提示
	 */
	@Override
	public void showLoginPrompt() {
		clicklogin.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏登录提示
	 */
	@Override
	public void hideLoginPrompt() {
		clicklogin.setVisibility(View.GONE);
	}

	/**
	 * 显示更新提示
	 */
	@Override
	public void showUpdateBadge() {
		tv_newversion_ico.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏更新提示
	 */
	@Override
	public void hideUpdateBadge() {
		tv_newversion_ico.setVisibility(View.GONE);
	}

	/**
	 * 显示用户头像
	 */
	@Override
	public void showUserIcon() {
		non_login_head_img.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏用户头像
	 */
	@Override
	public void hideUserIcon() {
		non_login_head_img.setVisibility(View.GONE);
	}

	/**
	 * 显示注销按钮
	 */
	@Override
	public void showLogoutButton() {
		btn_accountLogOut.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏注销按钮
	 */
	@Override
	public void hideLogoutButton() {
		btn_accountLogOut.setVisibility(View.GONE);
	}

	/**
	 * 跳转到登录界面
	 */
	@Override
	public void navigateToLogin() {
		// The account is read from UserInfo before the user table is cleared, then saved back as
		// the only row with all 13 other fields empty.
		String sid=UserInfo.getInstance().getAccount();
		//清空数据库
		UserDatabase.getInstance(this).clearUsers();
		//设置sid
		UserDatabase.getInstance(this).saveUser(sid, "", "", "", "", "", "",
				"", "", "","","", "", "");
		
		// The login page is started before finishAllActivities closes the stack.
		startActivity(new Intent(this, JwLoginPage.class));
		finishAllActivities();
	}

	/**
	 * 已是最新版本
	 */
	@Override
	public void onNoUpdate() {
		showUpToDate();
	}

	/**
	 * view事件逻辑实现
	 */
	@Override
	public void onClick(View view) {
		// Taps on ids with no branch here do nothing.
		if (view.getId() == ViewIds.rl_accountmanager) {
			onAccountClick();
		} else if (view.getId() == ViewIds.rl_opinionfeedback) {
			onFeedbackClick();
		} else if (view.getId() == ViewIds.rl_newversionscheck) {
			// A new dialog is attached before checkVersion so the show callbacks have one to
			// display into.
			setUpdateDialog(new UpdateDialog(JwMorePage.this,
					StyleRes.MyDialog));
			checkVersion();
		} else if (view.getId() == ViewIds.bt_more_login_out) {
			// Logout goes straight to navigateToLogin, with no confirmation step.
			navigateToLogin();
		} else if (view.getId() == ViewIds.rl_more_deleteCache) {
			clearCache();
		} else if (view.getId() == ViewIds.rl_more_about) {
			onAboutClick();
		} else if (view.getId() == ViewIds.rl_more_setting) {
			onSettingClick();
		}else if (view.getId() == ViewIds.rl_more_help){
			onHelpClick();
		}
	}

}
