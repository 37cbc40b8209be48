/*
 * Activity subclass whose constructor hands each new instance to the inherited addActivity.
 */
package com.belsario.business.mh.more.controller;

import com.belsario.AppBaseActivity;

public class UserInfoFun extends AppBaseActivity {
	public UserInfoFun() {
		addActivity(this);
	}
}
