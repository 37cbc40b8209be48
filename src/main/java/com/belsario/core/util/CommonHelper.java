package com.belsario.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

import com.belsario.core.model.UserInfo;
import com.belsario.usercache.UserDatabase;

public class CommonHelper {

	private Context context;

	public CommonHelper(Context context) {
		this.context = context;
	}

	/*
	 * 保存未读邮件数
	 */
	public void saveUnreadCount(int count) {
		SharedPreferences EmailSet = context.getSharedPreferences(
				"emailUnreadCount", Context.MODE_PRIVATE);
		SharedPreferences.Editor EmailSetEd = EmailSet.edit();
		EmailSetEd.putInt("emailUnreadCount", count);
		EmailSetEd.commit();
	}

	public void showToast(Activity activity, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.show();
	}

	// 是否首次登录（尚无保存的登录用户）
	public boolean isFirstLogin() {
		return !UserInfo.init(context).isLoggedIn();
	}

	// 是否是学生
	public boolean isStudent() {
		UserDatabase.getInstance(context).loadUsers();
		return "XS".equals(UserInfo.init(context).getUserType())
				|| "student".equals(UserInfo.init(context).getUserType());
	}

}
