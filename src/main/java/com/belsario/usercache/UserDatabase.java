/*
 * Keeps the app's login details in one SQLite store. getInstance builds the sole instance and
 * opens a writable database. saveUser writes a row marked as logged in, loadUsers copies stored
 * rows into UserInfo, and clearUsers deletes every row. getInstance must run before any other
 * instance method, because the database handle is opened in the constructor. Passwords are stored
 * Base64-encoded and decoded again on load.
 */
package com.belsario.usercache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.util.codec.base64.BASE64Decoder;
import com.util.codec.base64.BASE64Encoder;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;

import java.io.IOException;

public class UserDatabase {

	private static String dbName = "";
	private UserDbHelper dbHelper;
	SQLiteDatabase db;
	private static UserDatabase instance = null;

	/**
	 * Opens the writable database at construction, so getInstance must resolve dbName first; the
	 * helper receives this object and schema version 1.
	 */
	private UserDatabase(Context context) {
		dbHelper = new UserDbHelper(this, context, dbName, null, 1);
		db = dbHelper.getWritableDatabase();
	}

	private static Context appContext;
	
	/**
	 * The database name is looked up only while it is still empty, and only the first call's
	 * context reaches the helper; later calls just replace appContext, which loadUsers passes to
	 * UserInfo.
	 */
	public synchronized static UserDatabase getInstance(Context context) {
		appContext = context;
		if("".equals(dbName) || dbName == null)
			dbName = AppUtils.getDbName(context);
		if (instance == null) {
			instance = new UserDatabase(context);
			return instance;
		} else {
			return instance;
		}
	}

	/**
	 * Base64 编码
	 * 
	 * @param bstr
	 * @return String
	 */
	public static String encodeBase64(byte[] bstr) {
		return new BASE64Encoder().encode(bstr);
	}

	/**
	 * Base64 解码
	 * 
	 * @param str
	 * @return byte[]
	 */
	public static byte[] decodeBase64(String str) throws IOException {
		return new BASE64Decoder().decode(str);
	}

	/**
	 * 判断表是否存在
	 * 
	 * @param tableName
	 * @return
	 */
	final boolean tableExists(String tableName) {
		boolean result = false;
		if (tableName == null) {
			return false;
		}
		Cursor cursor = null;
		try {
			String sql = "select count(*) as c from sqlite_master where type ='table' and name = ?";
			// The name is trimmed before matching, so " userTable " finds userTable; a query error
			// is printed and false is returned.
			cursor = db.rawQuery(sql, new String[] { tableName.trim() });
			if (cursor != null && cursor.moveToNext()) {
				if (cursor.getInt(0) > 0) {
					result = true;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}
	/**
	 * 从数据库加载信息
	 */
	public void loadUsers() {
		String getUserInfo = "SELECT * FROM userTable";
		Cursor cursor = db.rawQuery(getUserInfo, null);

		// moveToFirst followed by one moveToNext per pass walks the cursor exactly getCount times.
		int length = cursor.getCount();

		if (length != 0) {
			cursor.moveToFirst();
			for (int i = 0; i < length; i++) {
				// Stored columns feed setters whose names differ from the column names, such as
				// department into setRole and bj into setToken, so keep this mapping in step with
				// saveUser's column order.
				UserInfo.init(appContext).setAccount(cursor.getString(cursor.getColumnIndex("account")));
				UserInfo.init(appContext).setUserId(cursor.getString(cursor.getColumnIndex("username")));
				UserInfo.init(appContext).setName(cursor.getString(cursor.getColumnIndex("name")));
				try {
					// The bytes are turned back into text with the platform default charset,
					// matching password.getBytes() in saveUser; a decode failure is printed and
					// the password setter is skipped for that row.
					UserInfo.init(appContext).setPassword(new String(
							decodeBase64(cursor.getString(cursor.getColumnIndex("password")))));
				} catch (Exception e) {
					e.printStackTrace();
				}
				UserInfo.init(appContext).setRole(cursor
						.getString(cursor.getColumnIndex("department")));
				UserInfo.init(appContext).setClassId(cursor.getString(cursor.getColumnIndex("xn")));
				UserInfo.init(appContext).setSchoolId(cursor.getString(cursor.getColumnIndex("xq")));
				UserInfo.init(appContext).setEmail(cursor.getString(cursor.getColumnIndex("xy")));

				UserInfo.init(appContext).setToken(cursor.getString(cursor.getColumnIndex("bj")));

				UserInfo.init(appContext).setOrgName(cursor.getString(cursor.getColumnIndex("nj")));
				UserInfo.init(appContext).setPhone(cursor.getString(cursor.getColumnIndex("zy")));
				int zydmIndex = cursor.getColumnIndex("zydm");
				if(zydmIndex > 0){
					UserInfo.init(appContext).setPhoto(cursor.getString(zydmIndex));
				}else {
					UserInfo.init(appContext).setPhoto("");
				}
				
				UserInfo.init(appContext).setUserType(cursor.getString(cursor.getColumnIndex("role")));
				UserInfo.init(appContext).setSchoolCode(cursor.getString(cursor.getColumnIndex("apptype")));
				boolean result = false;
				// islogin 1 means logged in; any other stored value, such as 0, clears the flag.
				int login = cursor.getInt(cursor.getColumnIndex("islogin"));
				switch (login) {
				case 1:
					result = true;
					break;
				default:
					result = false;
				}
				UserInfo.init(appContext).setLoggedIn(result);
				cursor.moveToNext();
			}
			cursor.close();
		} else {
			// With no stored rows the user is treated as logged out.
			UserInfo.init(appContext).setLoggedIn(false);
			cursor.close();
		}

	}

	/**
	 * 保存信息
	 * 
	 * @param account
	 * @param username
	 * @param name
	 * @param password
	 * @param department
	 * @param role
	 * @param apptype
	 */
	public void saveUser(String account, String username, String name,
			String password, String department, String xn, String xq, String xy, String bj,String nj, String zy, String zydm,
			String role, String apptype) {
		try {
			// The trailing 1 marks every saved row as logged in. A null password throws on
			// getBytes; the exception is caught, so nothing is written.
			Object[] bindArgs = new Object[] { account, username, name,
					encodeBase64(password.getBytes()), department,xn, xq, xy, bj, nj, zy, zydm, role, apptype, 1};
			// REPLACE deletes any row that conflicts on a unique key before inserting, so saving
			// the same key again overwrites it instead of failing.
			db.execSQL(
					"REPLACE INTO userTable (account,username,name,password,department,xn,xq,xy,bj,nj,zy,zydm,role,apptype,islogin)"
							+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
					bindArgs);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清除用户信息
	 */
	public void clearUsers() {
		String clearUserInfo = "DELETE FROM userTable";
		// Removes all rows, so a later loadUsers reports the user as logged out.
		db.execSQL(clearUserInfo);
	}
}
