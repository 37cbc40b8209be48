/*
 * About screen: it shows the installed version name and opens the website when its row is tapped.
 * initViews sets the layout itself, so it must run after super.onCreate and before any view
 * lookup. The row's click is routed through onClick by view id.
 */
package com.belsario.business.mh.more.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.LayoutRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.more.controller.AboutPageFun;
import com.belsario.core.view.CommonTopBackBar;

/**
 * 关于页面
 */
public class AboutPage extends AboutPageFun implements View.OnClickListener {
	private TextView versionText = null;
	private RelativeLayout webLayout = null;

	private void initViews() {
		setContentView(LayoutRes.page_about);
		
		CommonTopBackBar topbar = (CommonTopBackBar)findViewById(ViewIds.ctb_about_top_bar);
		topbar.setBackClickListener(this);
		
		versionText = (TextView) findViewById(ViewIds.tv_about_software_version_text);
		String version = getVersionName();
		versionText.setText(version);

		webLayout = (RelativeLayout) findViewById(ViewIds.rl_about_belsario_web);

		bindListeners();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only the website row's id is handled; clicks from other views do nothing here.
		if (id == ViewIds.rl_about_belsario_web) {
			openWebsite();
		}
	}

	private void bindListeners() {
		webLayout.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}
}
