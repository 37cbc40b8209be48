/*
 * Shows an about screen: onCreate inflates the layout, registers the activity, then sets this
 * object as the top bar's back click listener and fills a text view with a label string followed
 * by getVersionName(). The hardware back key calls goBack() and then still hands the event to the
 * superclass.
 */
package com.belsario.business.newoa.set.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.ViewIds;
import com.belsario.business.newoa.set.controller.NewOaAboutFun;
import com.belsario.core.view.CommonTopBackBar;

/**
 * <p>Description:关于界面</p>
 */
public class NewOaAboutPage extends NewOaAboutFun {

	private TextView versionView = null;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before initViews(), since findViewById only finds views in the inflated layout.
		setContentView(LayoutRes.oa_page_about);
		this.addActivity(this);

		initViews();

	}
	
	private void initViews() {
		((CommonTopBackBar) findViewById(ViewIds.ctb_oa_about_top_bar)).setBackClickListener(this);
		versionView = (TextView) findViewById(ViewIds.tv_oa_about_version);
		// The label comes first and the version name is appended directly, with no separator added
		// here.
		versionView.setText(getResources().getString(
				ResourceIds.str_tv_aboutinfo_oa) + getVersionName());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			goBack();
			break;
		}
		// Runs after goBack() too, so default back-key handling also receives the event.
		return super.onKeyDown(keyCode, event);
	}
}
