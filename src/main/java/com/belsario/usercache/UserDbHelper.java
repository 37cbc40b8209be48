/*
 * Keeps the local userTable in a fifteen-column layout that includes zydm. On creation it keeps an
 * existing table that has zydm, rebuilds one that lacks it, or recreates an empty one; on a
 * version increase it always moves rows through temp_userTable into a freshly created table.
 */
package com.belsario.usercache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belsario.core.util.DebugLog;

class UserDbHelper extends SQLiteOpenHelper {

	/**
	 * Owner whose db field onCreate fills and whose tableExists check it relies on.
	 */
	final UserDatabase owner;

	public UserDbHelper(UserDatabase userDatabase, Context context,
			String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		owner = userDatabase;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// Sets the owner's handle only if it is unset, so later statements here run on owner.db,
		// which may differ from the argument.
		if (owner.db == null) {
			owner.db = database;
		}
		if (owner.tableExists("userTable")) {
			Cursor cursor = owner.db.rawQuery("SELECT * FROM userTable", null);
			if(cursor != null && cursor.moveToNext()){
				cursor.moveToNext();
				// An index of -1 means the table predates zydm, so its rows are copied into the
				// new layout.
				int zydmIndex = cursor.getColumnIndex("zydm");
				if(zydmIndex == -1){
					rebuildUserTable();
				}
			}else {
				// A userTable with no rows is dropped and recreated in the current layout, since
				// there is nothing to copy.
				owner.db.execSQL("DROP TABLE userTable");
				owner.db
						.execSQL("create table if not exists userTable (account TEXT,username TEXT,name TEXT,password TEXT,department TEXT,xn TEXT,xq TEXT,xy TEXT,bj TEXT,nj TEXT,zy TEXT,zydm TEXT,role TEXT,apptype TEXT,islogin TEXT)");
			}
		} else {
			owner.db
					.execSQL("create table if not exists userTable (account TEXT,username TEXT,name TEXT,password TEXT,department TEXT,xn TEXT,xq TEXT,xy TEXT,bj TEXT,nj TEXT,zy TEXT,zydm TEXT,role TEXT,apptype TEXT,islogin TEXT)");
		}

	}
	
	// 新增字段，把原来的表改名，新建一个表，然后把数据导入
	private void rebuildUserTable() {
		String sql1 = "";
		String sql2 = "";
		String sql3 = "";

		// Renaming first frees the name userTable for the new layout.
		sql1 = "AlTER TABLE userTable RENAME TO " + "temp_userTable";
		owner.db.execSQL(sql1);

		
		sql2 = "create table if not exists userTable (account TEXT,username TEXT,name TEXT,password TEXT,department TEXT,xn TEXT,xq TEXT,xy TEXT,bj TEXT,nj TEXT,zy TEXT,zydm TEXT,role TEXT,apptype TEXT,islogin TEXT)";
		owner.db.execSQL(sql2);
		
		// zydm is left out of both column lists, so copied rows get NULL there.
		sql3 = "INSERT INTO userTable(account,username,name,password,department,xn,xq,xy,bj,nj,zy,role,apptype,islogin)"
				+ " SELECT account,username,name,password,department,xn,xq,xy,bj,nj,zy,role,apptype,islogin FROM " + "temp_userTable";
		owner.db.execSQL(sql3);
		
		owner.db.execSQL("DROP TABLE " + "temp_userTable");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int version1,
			int version2) {
		DebugLog.log("", "oldVersion = " + version1 + "newVersion = " + version2);
		String sql1 = "";
		String sql2 = "";
		String sql3 = "";
		// Runs only when the version rises; an equal or lower version leaves the table unchanged.
		if (version1 < version2) {
			sql1 = "AlTER TABLE userTable RENAME TO " + "temp_userTable";
			database.execSQL(sql1);

			
			sql2 = "create table if not exists userTable (account TEXT,username TEXT,name TEXT,password TEXT,department TEXT,xn TEXT,xq TEXT,xy TEXT,bj TEXT,nj TEXT,zy TEXT,zydm TEXT,role TEXT,apptype TEXT,islogin TEXT)";
			database.execSQL(sql2);
			
			// LIMIT 0 reads only the old table's column names.
			Cursor cursor = database.rawQuery("SELECT * FROM temp_userTable LIMIT 0", null);
			boolean hasZydm = cursor.getColumnIndex("zydm") != -1;
			cursor.close();
			if (hasZydm) {
				// SELECT * copies by position, so it fits only when the old table has the same
				// fifteen columns in this order.
				sql3 = "INSERT INTO userTable SELECT * FROM " + "temp_userTable";
			} else {
				sql3 = "INSERT INTO userTable(account,username,name,password,department,xn,xq,xy,bj,nj,zy,role,apptype,islogin)"
						+ " SELECT account,username,name,password,department,xn,xq,xy,bj,nj,zy,role,apptype,islogin FROM " + "temp_userTable";
			}
			database.execSQL(sql3);
			
			database.execSQL("DROP TABLE " + "temp_userTable");
		}
	}

}
