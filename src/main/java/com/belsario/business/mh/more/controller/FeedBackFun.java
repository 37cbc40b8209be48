/*
 * Sends the feedback form to a SOAP service and reacts to the reply. submitFeedback gathers the
 * account name and the two text fields into name-value pairs and starts an asynchronous request.
 * The anonymous callback toasts the server's message and leaves the page only on success. A
 * subclass must have set a layout that holds both edit fields before this runs.
 */
package com.belsario.business.mh.more.controller;

import android.widget.EditText;

import com.belsario.AppBaseActivity;
import com.belsario.ViewIds;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.ResponseStatus;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.ResponseParser;
import com.belsario.core.webservice.SoapRequest;

import java.util.ArrayList;
import java.util.List;

public abstract class FeedBackFun extends AppBaseActivity {

	public FeedBackFun() {
		addActivity(this);
	}
	
	/** 提交意见反馈，提示结果，成功后返回 */
	public void submitFeedback(){
		List<NameValue> params = new ArrayList<NameValue>();
		params.add(new NameValue("yhm", UserInfo.init(this).getAccount()));
		// Fields are read straight from the view tree by id, not from cached references, so a
		// blank field is sent as an empty string.
		params.add(new NameValue("content", ((EditText) findViewById(ViewIds.ed_feedback_content)).getText().toString()));
		params.add(new NameValue("contact", ((EditText) findViewById(ViewIds.ed_feedback_phone_email)).getText().toString()));
		new SoapRequest() {
			@Override
			public void parseResult(String response, boolean errored) {
				try {
					ResponseStatus status = ResponseParser.parse(response);
					dataManager.showToast(FeedBackFun.this, status.getMessage());
					if (status.isSuccess()) {
						goBack();
					}
				} catch (Exception e) {
					// Any failure while parsing or toasting lands here, and the toast falls back
					// to a message built from the raw response and the errored flag.
					dataManager.showToast(FeedBackFun.this, ErrorHelper.getErrorMessage(response, errored));
				}
			}
		}.startAsync("http://service.mh.com/", "submitFeedback", AppUtils.getServerUrl(this)
				+ "/zfmobile_port/webservice/mh/MobileManageXMLService", params);
	}
	
}
