/*
 * Feedback form screen: it sets the layout, looks up the submit button and both text fields, and
 * sends the form when submit is tapped. The layout is set in onCreate before initViews, because
 * every findViewById there depends on it and submitFeedback later reads the same fields by id.
 * Cached view references are dropped in onDestroy.
 */
package com.belsario.business.mh.more.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belsario.LayoutRes;
import com.belsario.ViewIds;
import com.belsario.business.mh.more.controller.FeedBackFun;
import com.belsario.core.view.CommonTopBackBar;

public class FeedBackPage extends FeedBackFun implements View.OnClickListener {

	private Button submitButton = null;
	private EditText contentEdit = null;
	private EditText contactEdit = null;

	private void initViews() {
		CommonTopBackBar topbar = (CommonTopBackBar)findViewById(ViewIds.ctb_feedback_top_bar);
		topbar.setBackClickListener(this);
		submitButton = (Button) findViewById(ViewIds.btn_feedback_submit);
		contentEdit = (EditText) findViewById(ViewIds.ed_feedback_content);
		contactEdit = (EditText) findViewById(ViewIds.ed_feedback_phone_email);
		bindListeners();
	}

	private void bindListeners() {
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Submit goes straight to submitFeedback, which reads the text fields by id itself rather
		// than through the cached references.
		if (id == ViewIds.btn_feedback_submit) {
			submitFeedback();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.page_feedback);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		submitButton = null;
		contentEdit = null;
		contactEdit = null;
	}

}
