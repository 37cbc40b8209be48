/*
 * Singleton over an SQLite database holding one contactTable with six text columns: id, name,
 * pinyin name, mobile number, short number and department. The first getInstance call opens or
 * creates the database under a name from AppUtils and makes sure the table exists, and later calls
 * reuse that connection. saveContact writes one row, getAllContacts reads every row back into
 * ContactInfo objects by column position, and clearContacts deletes all rows.
 */
package com.belsario.contact.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.core.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录数据库单例模式
 * 
 */

public class ContactDatabase {
	// 数据库名
	private static String dbName = "";
	/**
	 * Opened in the constructor, and every query and statement in this class goes through it.
	 */
	private SQLiteDatabase db = null;

	private static ContactDatabase instance = null;
	private static Context appContext = null;

	/* 构造方法 */
	private ContactDatabase(Context activity) {
		// MODE_PRIVATE keeps the database file private to this app.
		db = activity.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		createTable();
	}

	/* 获得单例模式 */
	public synchronized static ContactDatabase getInstance(Context activity) {
		// The context and database name are reset on every call, but they only matter when the
		// instance is first built, and later calls keep the database already opened.
		appContext = activity;
		// 获取数据库名
		dbName = AppUtils.getDatabaseName(activity);
		if (instance == null) {
			instance = new ContactDatabase(appContext);
		}
		return instance;
	}

	/* 查询通讯录表中已有几条记录 */
	private int countContacts() {
		// Only the row count is used here, yet the whole table is queried to get it.
		Cursor cursor = db.rawQuery("SELECT * FROM contactTable", null);
		// 数据库中记录的条数
		return cursor.getCount();
	}

	/* 创建通讯录表 */
	public void createTable() {
		// The if not exists clause makes this do nothing when the table is already there.
		db
				.execSQL("create table if not exists contactTable (contactid TEXT,contactname TEXT,contactnamepy TEXT,contactmobilenum TEXT,contactshortnum TEXT,contactdepartment TEXT)");
	}

	/* 添加通讯录 */
	public void saveContact(String id, String name, String namePY,
			String mobileNum, String shortNum, String department) {
		Object[] args = { id, name, namePY, mobileNum, shortNum, department };
		// Arguments are bound to the ? placeholders in order, so the args array must follow the
		// column list.
		db.execSQL(
				"REPLACE INTO contactTable (contactid,contactname,contactnamepy,contactmobilenum,contactshortnum,contactdepartment)"
						+ "VALUES(?, ?, ?, ?, ?, ?)", args);
	}

	/* 从数据库获取通讯录列表 */
	public List getAllContacts() {
		// 通讯录列表
		List contactList = new ArrayList();
		// An empty table yields a new empty list without running the second query.
		if (countContacts() == 0) {
			return contactList;
		}
		Cursor cursor = db.rawQuery("SELECT * FROM contactTable", null);
		int count = cursor.getCount();
		// Columns are read by index, relying on SELECT * returning them in the create order: 0 id,
		// 1 name, 2 pinyin, 3 mobile, 4 short number, 5 department.
		cursor.moveToFirst();
		for (int i = 0; i < count; i++) {
			ContactInfo contact = new ContactInfo();
			contact.setUserId(cursor.getString(0));
			contact.setName(cursor.getString(1));
			contact.setNamePinyin(cursor.getString(2));
			String phones = cursor.getString(3);
			contact.setPhones(phones.split(""));
			contact.setShortNumber(cursor.getString(4));
			contact.setDepName(cursor.getString(5));
			contactList.add(contact);
			cursor.moveToNext();
		}
		cursor.close();
		return contactList;
	}

	/* 删除通讯录表中的所有记录 */
	public void clearContacts() {
		db.execSQL("DELETE FROM contactTable");
	}
}
