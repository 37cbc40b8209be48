/*
 * Shows one directory contact. loadFromIntent in ContactDetailFun fetches the entry and calls back
 * into the loading, error and fillFields methods here. The save button copies the contact to the
 * device through saveToContacts.
 */
package com.belsario.contact.business.contact.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belsario.contact.R;
import com.belsario.contact.business.contact.controller.ContactDetailFun;

/**
 * 类描述：通讯录详情页面
 */
public class ContactDetailPage extends ContactDetailFun implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_contact_detail);
		findViewById(R.id.btn_contact_detail_back).setOnClickListener(this);
		findViewById(R.id.btn_contact_detail_save).setOnClickListener(this);
		loadFromIntent();
	}

	@Override
	public void onClick(View v) {
		// Only the save button saves; every other click, including the back button, goes back.
		if (v.getId() == R.id.btn_contact_detail_save) {
			saveToContacts();
		} else {
			goBack();
		}
	}

	/* 加载中 */
	@Override
	public void showProgress() {
		showLoading();
	}

	/* 加载完成 */
	@Override
	public void hideDetailLoading() {
		hideLoading();
	}

	@Override
	public void showLoadError() {
		// Hides the progress before showing the error toast.
		hideLoading();
		dataManager.showToast(this, getString(R.string.str_tv_get_data_err_text));
	}

	@Override
	public void fillFields() {
		((TextView) findViewById(R.id.tv_contact_name_title)).setText(getName());
		// Each row is built by show as a resource label followed directly by the value.
		show(R.id.tv_contactdetail_mobilenum, R.string.str_tv_contactdetail_mobilenum, getPhones()[0]);
		// The second number row reuses the mobile label and is blank when only one phone exists.
		show(R.id.tv_contactdetail_mobilenum2, R.string.str_tv_contactdetail_mobilenum,
				getPhones().length > 1 ? getPhones()[1] : "");
		show(R.id.tv_contactdetail_shortnum, R.string.str_tv_contactdetail_shortnum, getShortNumber());
		show(R.id.tv_contactdetail_phonenum, R.string.str_tv_contactdetail_phonenum, getUnitTel());
		show(R.id.tv_contactdetail_department, R.string.str_tv_contactdetail_department, getDepName());
		show(R.id.tv_contactdetail_workaddress, R.string.str_tv_contactdetail_workaddress, getUnitAddress());
	}

	/* 标签加内容 */
	private void show(int viewId, int labelId, String value) {
		((TextView) findViewById(viewId)).setText(getString(labelId) + value);
	}
}
