/*
 * Base activity for the contact list that looks for contacts in three places in turn: the
 * in-memory ContactCache, then the local ContactDatabase, then the server. Subclasses only render
 * the outcome through showContacts and showLoadError. A server reply comes back through onLoaded
 * or onFailure, which close the loading dialog that loadContacts opened.
 */
package com.belsario.contact.business.contact.controller;

import android.app.Dialog;
import android.content.Intent;

import com.belsario.AppBaseActivity;
import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.business.contact.service.ContactListListener;
import com.belsario.contact.business.contact.service.impl.ContactListConn;
import com.belsario.contact.business.contact.view.ContactDetailPage;
import com.belsario.contact.data.cache.ContactCache;
import com.belsario.contact.database.ContactDatabase;
import com.belsario.core.util.AppUtils;
import com.belsario.core.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：通讯录列表基本功能（缓存、数据库、服务器依次取联系人）
 */
public abstract class ContactListFun extends AppBaseActivity implements
		ContactListListener {

	/**
	 * Static, so every instance shares this one field. It is set only on the server path of
	 * loadContacts.
	 */
	static Dialog progressDialog = null;

	/* 显示联系人列表 */
	public abstract void showContacts(List contacts);

	/* 显示加载失败 */
	public abstract void showLoadError(String errorMessage);

	/*
	 * 加载通讯录：先取缓存，再取数据库，都没有时向服务器请求
	 */
	public void loadContacts() {
		// An empty cache is refilled from the database first. The second check then decides
		// whether the network is needed at all.
		if (ContactCache.getInstance().getContacts().size() == 0) {
			ContactCache.getInstance().setContacts(
					ContactDatabase.getInstance(this).getAllContacts());
		}
		if (ContactCache.getInstance().getContacts().size() != 0) {
			showContacts(ContactCache.getInstance().getContacts());
			return;
		}
		progressDialog = new LoadingDialog(this);
		progressDialog.setOnCancelListener(new CancelDismissListener());
		progressDialog.show();
		// This activity is passed as both of the first two arguments. The address is the server
		// URL followed by a fixed service path.
		new ContactListConn(this, this, AppUtils.getServerUrl(this)
				+ "/zfmobile_port/webservice/oa/" + "EmailInformationXMLService");
	}

	@Override
	public void onLoaded(List list) {
		// Relies on loadContacts having created progressDialog, which it does only when both the
		// cache and the database were empty.
		progressDialog.dismiss();
		// 缓存一份副本，原列表存入数据库后被清空
		ContactCache.getInstance().setContacts(new ArrayList(list));
		new ContactSaveTask(this).execute(list);
		// The screen is fed from the cached list, not from the list handed to ContactSaveTask.
		showContacts(ContactCache.getInstance().getContacts());
	}

	@Override
	public void onFailure(String errorMessage) {
		progressDialog.dismiss();
		showLoadError(errorMessage);
	}

	/*
	 * 打开联系人详情
	 */
	public void openDetail(ContactInfo contact) {
		Intent intent = new Intent(this, ContactDetailPage.class);
		// Only the contact's user id travels to the detail page.
		intent.putExtra("yhm", contact.getUserId());
		startActivity(intent);
	}
}
