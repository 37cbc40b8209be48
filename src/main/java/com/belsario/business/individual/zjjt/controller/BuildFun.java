/*
 * Base activity that registers each new instance through addActivity in its constructor and leaves
 * through goBack when exitPage is called.
 */
package com.belsario.business.individual.zjjt.controller;

import com.belsario.AppBaseActivity;

/**
 * @ClassName: BuildFun
 */
public abstract class BuildFun extends AppBaseActivity {

	/**
	 * 构造函数 加入到管理类中
	 */
	public BuildFun(){
		super();
		addActivity(this);
	}
	
	/**
	 * 子类实现一些逻辑后调用
	 */
	public void exitPage() {
		goBack();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();		
	}
}
