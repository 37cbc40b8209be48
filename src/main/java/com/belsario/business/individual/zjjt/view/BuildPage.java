/*
 * Screen with a single back button: the button and the hardware back key both call exitPage, and
 * the title bar is hidden before the layout is set.
 */
package com.belsario.business.individual.zjjt.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.belsario.LayoutRes;
import com.belsario.ViewIds;
import com.belsario.business.individual.zjjt.controller.BuildFun;

public class BuildPage extends BuildFun implements View.OnClickListener{

	/** 当前页面的返回按钮 */
	private Button backButton = null;
	
	/**
	 * initViews
	 */
	private void initViews(){
		//点返回按钮，消息关闭Activity
		this.backButton = (Button) this.findViewById(ViewIds.btn_build_back);
		this.backButton.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		if(v.getId() == ViewIds.btn_build_back){
			exitPage();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示应用程序的标题栏
		setContentView(LayoutRes.page_build);	
		//初始化界面
        this.initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean r = false;
		// Back is consumed here by returning true, so the default back handling does not run as
		// well.
		if (keyCode == KeyEvent.KEYCODE_BACK ) { 
			exitPage();
			r = true;
		} else {
			r = super.onKeyDown(keyCode, event);
		} 
		return r;
	}
}
