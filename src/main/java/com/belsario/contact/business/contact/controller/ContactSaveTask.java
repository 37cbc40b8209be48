/*
 * Background task that writes each ContactInfo in the passed list into the local contact table
 * through the ContactDatabase singleton, then empties that list. The task returns null, so it
 * hands no result to the main thread.
 */
package com.belsario.contact.business.contact.controller;

import android.os.AsyncTask;

import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.database.ContactDatabase;
import com.belsario.core.util.StringUtils;

import java.util.List;

/**
 * 类描述：保存联系人到数据库中
 */
class ContactSaveTask extends AsyncTask<List, Void, String> {

	/**
	 * Screen passed to ContactDatabase.getInstance as the Context for each row.
	 */
	final ContactListFun listFun;

	ContactSaveTask(ContactListFun listFun) {
		this.listFun = listFun;
	}

	@Override
	protected String doInBackground(List... arg0) {
		return saveContacts(arg0);
	}

	protected String saveContacts(List... arg0) {
		// 依次存储通讯录中的联系人
		for (int i = 0; i < arg0[0].size(); i++) {
			if (arg0[0] != null) {
				if (i < arg0[0].size()) {
					// The mobile number column is written as an empty string, and any null field
					// becomes empty through nullToEmpty.
					ContactDatabase.getInstance(listFun).saveContact(
							StringUtils.nullToEmpty(((ContactInfo) arg0[0].get(i)).getUserId()),
							StringUtils.nullToEmpty(((ContactInfo) arg0[0].get(i)).getName()),
							StringUtils.nullToEmpty(((ContactInfo) arg0[0].get(i)).getNamePinyin()), "",
							StringUtils.nullToEmpty(((ContactInfo) arg0[0].get(i)).getShortNumber()),
							StringUtils.nullToEmpty(((ContactInfo) arg0[0].get(i)).getDepName()));
					
				}
			} else {
				break;
			}
		}
		// Clearing empties the caller's own list, so the caller sees an empty list once the task
		// finishes.
		arg0[0].clear();
		arg0[0] = null;
		return null;
	}
}
