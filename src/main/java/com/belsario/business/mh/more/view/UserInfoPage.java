/*
 * Shows the logged-in user's name and account number from the shared UserInfo instance. initViews
 * sets its own layout and fills the texts once in onCreate. Later changes to UserInfo therefore
 * don't appear until the page is created again. The back key finishes the page, and the event is
 * still passed to the superclass.
 */
package com.belsario.business.mh.more.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.LayoutRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.more.controller.UserInfoFun;
import com.belsario.core.model.UserInfo;
import com.belsario.core.view.CommonTopBackBar;

/**
 * 用户信息页面
 */
public class UserInfoPage extends UserInfoFun implements View.OnClickListener {
	private ImageView avatarView = null;
	private TextView nameText = null;
	private TextView numberText = null;
	private TextView deptText = null;

	private void initViews() {
		setContentView(LayoutRes.page_user_info);
		CommonTopBackBar topbar = (CommonTopBackBar)findViewById(ViewIds.ctb_userinfo_page_top_bar);
		topbar.setBackClickListener(this);
		
		avatarView = (ImageView) findViewById(ViewIds.iv_userinfo_user_ico);
		nameText = (TextView) findViewById(ViewIds.tv_userinfo_user_name);
		numberText = (TextView) findViewById(ViewIds.tv_userinfo_user_number);
		deptText = (TextView) findViewById(ViewIds.tv_userinfo_dept_name);
		String name = "";
		// An empty stored name leaves the text blank; otherwise the name is read a second time
		// from the shared instance and shown.
		if(!UserInfo.getInstance().getName().equals("")){
			name = UserInfo.getInstance().getName();
		}
		nameText.setText(name);
		// The account number is shown as stored, with no empty-string check.
		numberText.setText(UserInfo.getInstance().getAccount());
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		// Returns the superclass result for every key, including back after finish has been
		// called.
		return super.onKeyDown(keyCode, event);
	}
}
