/*
 * Adds the detail screen's phone numbers to the device address book through the ContactsContract
 * provider on a background thread, then reports back through the screen's handler. For each number
 * not already in the address book, it inserts an empty raw contact, then a name data row and a
 * mobile phone data row, both linked by that raw contact's id. The result flag is overwritten for
 * each number, so the message carries the last number's outcome: 1 if it was inserted or already
 * present, 0 if its insert threw.
 */
package com.belsario.contact.business.contact.controller;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

/**
 * 类描述 ：保存通讯录
 */
class SaveContactTask extends AsyncTask<String, Void, Void> {

	/**
	 * Holds 0 or 1, and is read on the main thread in onResult and copied into detail.saveResult.
	 */
	private int result = 0;

	final ContactDetailFun detail;

	SaveContactTask(ContactDetailFun detail) {
		this.detail = detail;
	}

	@Override
	protected Void doInBackground(String... arg0) {
		insertContacts(arg0);
		return null;
	}

	protected Void insertContacts(String... arg0) {
		for (int i = 0; i < detail.phones.length; i++) {
			if (!detail.hasPhoneInContacts(detail.getPhones()[i])) {
				try {
					ContentValues values = new ContentValues();
					// Empty values create a raw contact with no fields set, and the new row id is
					// parsed from the returned URI.
					Uri rawContactUri = detail.getContentResolver().insert(
							RawContacts.CONTENT_URI, values);
					long rawContactId = ContentUris.parseId(rawContactUri);
					// One ContentValues is reused for all three inserts, so it is cleared between
					// them to keep one row's columns out of the next.
					values.clear();

					values.put(Data.RAW_CONTACT_ID, rawContactId);
					// The MIMETYPE column tells the provider what kind of data row this is, and
					// the shared raw contact id makes the name and phone rows one contact.
					values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
					values.put(StructuredName.DISPLAY_NAME, detail.getName());
					detail.getContentResolver().insert(
							android.provider.ContactsContract.Data.CONTENT_URI,
							values);
					values.clear();

					values.put(
							android.provider.ContactsContract.Data.RAW_CONTACT_ID,
							rawContactId);
					values
							.put(
									android.provider.ContactsContract.Data.MIMETYPE,
									android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
					values
							.put(
									android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER,
									detail.getPhones()[i]);
					values
							.put(
									android.provider.ContactsContract.CommonDataKinds.Phone.TYPE,
									android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
					detail.getContentResolver().insert(
							android.provider.ContactsContract.Data.CONTENT_URI,
							values);
					result = 1;
				} catch (Exception e) {
					e.printStackTrace();
					result = 0;
				}

			} else {
				result = 1;
			}

		}
		return null;
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		onResult(aVoid);
	}

	private void onResult(Void aVoid) {
		super.onPostExecute(aVoid);
		detail.saveResult = result;
		// onPostExecute runs on the main thread, and the message is queued to detail.handler,
		// which turns arg1 into a toast.
		Message msg = new Message();
		msg.arg1 = detail.saveResult;
		detail.handler.sendMessage(msg);
	}
}
