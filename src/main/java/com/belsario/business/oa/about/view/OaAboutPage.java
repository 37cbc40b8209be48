/*
 * Shows the about screen: onCreate sets the layout, registers this activity with addActivity and
 * then runs initViews. initViews makes this page the top bar's back-click listener and fills the
 * version label with a resource string followed by getVersionName().
 */
package com.belsario.business.oa.about.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.belsario.business.oa.about.controller.OaAboutFun;
import com.belsario.core.view.CommonTopBackBar;
import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.ViewIds;

/**
 *  关于页面
 */
public class OaAboutPage extends OaAboutFun {

	
	private TextView versionText=null;
	
	private void initViews(){
		CommonTopBackBar topBar=(CommonTopBackBar)findViewById(ViewIds.ctb_oa_about_top_bar);
		topBar.setBackClickListener(this);
		
		versionText = (TextView)findViewById(ViewIds.tv_oa_about_version);
		versionText.setText(getResources().getString(ResourceIds.str_tv_aboutinfo_oa)+getVersionName());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.oa_page_about);
		addActivity(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key calls goBack() and still falls through to super.onKeyDown, so the default
		// back handling runs as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

}
