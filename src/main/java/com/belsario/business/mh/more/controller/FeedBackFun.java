package com.belsario.business.mh.more.controller;

import com.belsario.AppBaseActivity;

public abstract class FeedBackFun extends AppBaseActivity {

	public FeedBackFun() {
		addActivity(this);
	}
	
	public void startBackgroundService(){
	}
	
}
