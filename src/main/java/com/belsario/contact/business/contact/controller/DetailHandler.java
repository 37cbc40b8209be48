/*
 * Handler that shows a toast saying whether saving phone numbers to the device contacts worked,
 * chosen by each message's arg1: 0 means failure and any other value means success.
 */
package com.belsario.contact.business.contact.controller;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.belsario.contact.R;

/**
 * 类描述：详情Handler
 * 
 */
class DetailHandler extends Handler {

	final ContactDetailFun detail;

	DetailHandler(ContactDetailFun detail) {
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 == 0) {
			Toast toast = Toast.makeText(detail.getApplicationContext(), detail
					.getString(R.string.msg_save_phone_number_to_contact_fail),
					Toast.LENGTH_SHORT);
			// The toast sits at the bottom, 100 pixels up from the edge.
			toast.setGravity(Gravity.BOTTOM, 0, 100);
			toast.show();
		} else {
			Toast toast = Toast.makeText(detail.getApplicationContext(), detail
					.getString(R.string.msg_save_phone_number_to_contact_success),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 100);
			toast.show();
		}
		super.handleMessage(msg);
	}
}
