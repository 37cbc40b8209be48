/*
 * Activity base class that fetches one contact's details from the server, merges them into the
 * shared contact cache and exposes them to subclasses, which supply the four UI hooks.
 * loadFromIntent reads the extras, shows progress and calls loadDetail, which starts a
 * ContactDetailConn with this activity as the listener. That request ends in onResult or
 * onFailure, and both clear the loading flag set in loadDetail. Once the fields are filled,
 * saveToContacts and hasPhoneInContacts work with the device's contacts provider.
 */
package com.belsario.contact.business.contact.controller;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;

import com.belsario.AppBaseActivity;
import com.belsario.contact.data.cache.ContactCache;
import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.business.contact.service.ContactDetailListener;
import com.belsario.contact.business.contact.service.impl.ContactDetailConn;
import com.belsario.contact.database.ContactDatabase;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：通讯录详情数据显示基本功能
 * 
 */
public abstract class ContactDetailFun extends AppBaseActivity implements
		ContactDetailListener {

	/**
	 * Busy flag that stops a second request from starting while one is in flight. loadDetail sets
	 * it, and it is cleared in onResult, onFailure and the offline branch.
	 */
	private boolean loading = false;
	private String name;
	/**
	 * Package-private and may stay null until onResult finds a matching cache entry.
	 */
	String[] phones;
	private String unitTel;
	private String shortNumber;
	private String depName;
	private String unitAddress;
	int saveResult = 0;
	Handler handler = new DetailHandler(this);

	public abstract void hideDetailLoading();

	public abstract void showLoadError();

	public abstract void showProgress();

	public abstract void fillFields();

	/*
	 * 从跳转Intent中取出数据
	 */
	public void loadFromIntent() {
		Intent phoneList = this.getIntent();
		Bundle building = phoneList.getExtras();

		// With no extras the method does nothing at all: no progress indicator and no request.
		if (building != null) {
			showProgress();
			String yhm = building.getString("yhm");
			loadDetail(yhm);
		}
	}

	/*
	 * 重新加载数据
	 */
	public void reload() {
		loadFromIntent();
	}

	/*
	 * 获取详情数据连接请求
	 */
	public void loadDetail(String yhm) {
		// A call made while a request is pending is silently ignored, so reload during a load has
		// no effect.
		if (!loading) {
			loading = true;
			if (isNetworkAvailable(this)) {
				// The connection starts its request in its own constructor and reports back
				// through this activity, so the object does not need to be kept.
				new ContactDetailConn(this, this, yhm, AppUtils.getServerUrl(this)
						+ "/zfmobile_port/webservice/oa/"
						+ "EmailInformationXMLService");
			} else {
				dataManager.showToast(this, "网络无连接!");
				showLoadError();
				// Cleared here because no callback will arrive, so reload can try again.
				loading = false;
			}
		}
	}

	@Override
	public void onResult(ContactInfo contactInfo) {
		if (contactInfo != null) {
			// An empty in-memory cache is filled from the database first. If both are empty the
			// loop below runs zero times, the fields keep their previous values, and fillFields
			// still runs.
			if (ContactCache.getInstance().getContacts().size() == 0) {
				if (ContactDatabase.getInstance(this).getAllContacts().size() != 0) {
					ContactCache.getInstance().setContacts(
							ContactDatabase.getInstance(this).getAllContacts());
				}
			}
			// Matches cache entries by userId and writes the fetched details into each matching
			// entry, so other readers of the cache see them too. The fields below are then read
			// back from that entry, so name comes from the cache and not from the response.
			for (int i = 0; i < ContactCache.getInstance().getContacts().size(); i++) {
				if (((ContactInfo) ContactCache.getInstance().getContacts().get(i)).getUserId()
						.equals(contactInfo.getUserId())) {
					((ContactInfo) ContactCache.getInstance().getContacts().get(i))
							.setPhones(contactInfo.getPhones());
					((ContactInfo) ContactCache.getInstance().getContacts().get(i))
							.setShortNumber(contactInfo.getShortNumber());
					((ContactInfo) ContactCache.getInstance().getContacts().get(i))
							.setUnitTel(contactInfo.getUnitTel());
					((ContactInfo) ContactCache.getInstance().getContacts().get(i))
							.setDepName(contactInfo.getDepName());
					((ContactInfo) ContactCache.getInstance().getContacts().get(i))
							.setUnitAddress(contactInfo.getUnitAddress());
					name = ((ContactInfo) ContactCache.getInstance().getContacts().get(i)).getName();
					phones = ((ContactInfo) ContactCache.getInstance().getContacts().get(i)).getPhones();
					unitTel = ((ContactInfo) ContactCache.getInstance().getContacts().get(i)).getUnitTel();
					shortNumber = ((ContactInfo) ContactCache.getInstance().getContacts().get(i)).getShortNumber();
					depName = ((ContactInfo) ContactCache.getInstance().getContacts().get(i)).getDepName();
					unitAddress = ((ContactInfo) ContactCache.getInstance().getContacts().get(i)).getUnitAddress();
				}
			}
			// Runs even when no cache entry matched the fetched userId.
			this.fillFields();
			this.hideDetailLoading();
		} else {
			this.showLoadError();
		}
		loading = false;
	}

	@Override
	public void onFailure(String errorMessage) {
		this.showLoadError();
		loading = false;
	}

	/*
	 * 获取用户名
	 */
	public String getName() {
		// The string getters return a trimmed value, or "" in place of null, which is what the
		// empty-string checks in saveToContacts rely on.
		return StringUtils.nullToEmpty(name).trim();
	}

	/*
	 * 获取电话号码
	 */
	public String[] getPhones() {
		return phones;
	}

	/*
	 * 获取单位电话
	 */
	public String getUnitTel() {
		return StringUtils.nullToEmpty(unitTel).trim();
	}

	/*
	 * 获取短号
	 */
	public String getShortNumber() {
		return StringUtils.nullToEmpty(shortNumber).trim();
	}

	/*
	 * 获取单位地址
	 */
	public String getUnitAddress() {
		return StringUtils.nullToEmpty(unitAddress).trim();
	}

	/*
	 * 获取部门
	 */
	public String getDepName() {
		return StringUtils.nullToEmpty(depName).trim();
	}

	/*
	 * 保存电话号码到通讯录中
	 */
	public void saveToContacts() {
		// Saving is refused only when there are no mobile numbers, no unit phone and no short
		// number. An array holding a single empty string has length 1 and counts as a number here.
		if ((phones == null || phones.length == 0) && getUnitTel().equals("")
				&& getShortNumber().equals("")) {
			dataManager.showToast(this, "保存失败");
		} else {
			SaveContactTask saveContacTask = new SaveContactTask(this);
			String param = "";
			// The task is executed with a single empty-string argument.
			saveContacTask.execute(param);
		}
	}

	/*
	 * 判断号码是否已经存在
	 */
	public boolean hasPhoneInContacts(String phoneNo) {
		// Loads every phone number of every device contact, running one phone query per contact,
		// then tests each with exact String.equals. For example, "138 0000" does not match
		// "1380000".
		boolean hasPhone = false;
		List numbers = new ArrayList();
		ContentResolver cr = this.getContentResolver();
		Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
				null, null, null);
		while (cur.moveToNext()) {
			String contactId = cur.getString(cur
					.getColumnIndex(ContactsContract.Contacts._ID));
			Cursor phonecur = cr
					.query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
									+ "=" + contactId, null, null);
			while (phonecur.moveToNext()) {
				numbers.add(phonecur
						.getString(phonecur
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
			}
			phonecur.close();
		}
		cur.close();
		// A device with no phone numbers returns false without scanning.
		if (numbers.size() == 0) {
			return false;
		}
		for (int i = 0; i < numbers.size(); i++) {
			if (numbers.get(i).equals(phoneNo)) {
				hasPhone = true;
				return hasPhone;
			}
		}
		return hasPhone;
	}

}
