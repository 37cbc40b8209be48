/*
 * Cancel listener that dismisses the shared static progress dialog held by ContactListFun, but
 * only when it exists and is showing.
 */
package com.belsario.contact.business.contact.controller;

import android.content.DialogInterface;

/**
 * 类描述：取消Dialog的监听
 * 
 */

class CancelDismissListener implements DialogInterface.OnCancelListener {

	@Override
	public void onCancel(DialogInterface dialog) {
		if (ContactListFun.progressDialog != null && ContactListFun.progressDialog.isShowing()) {
			ContactListFun.progressDialog.dismiss();
		}
	}
}
