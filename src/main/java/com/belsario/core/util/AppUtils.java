/*
 * Static helpers for app settings, cached files and opening files. String settings come from the
 * "settings" preferences file, with defaults from string resources, and every write is committed
 * synchronously. Each preferences access stores the application context in a static field, which
 * saveKey and setUserPath need because they take no context. File helpers work on a directory plus
 * a file name and catch their own I/O errors, returning an empty string or logging instead.
 */
package com.belsario.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.belsario.R;
import com.belsario.core.model.UserInfo;
import com.belsario.usercache.UserDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;

/**
 * 应用工具：设置（应用类型、服务地址）、文件缓存、文件打开
 * 设置保存在 SharedPreferences "settings" 中，默认值见 res/values/settings.xml
 */
public class AppUtils {

	public static final String PREFS = "settings";
	public static final String KEY_APP_TYPE = "appType";
	public static final String KEY_SUB_APP_TYPE = "subAppType";
	public static final String KEY_VERSION_SERVER = "versionServer";
	public static final String KEY_SERVER_ADDRESS = "serverAddress";
	public static final String KEY_PUSH_SERVER = "pushServer";

	/**
	 * Set by prefs on each call; stays null until some method with a Context has run.
	 */
	private static Context appContext;

	private static SharedPreferences prefs(Context context) {
		// Falls back to the given context when it returns no application context.
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static String setting(Context context, String key, int defaultRes) {
		// The default comes from a string resource, so a value that was never saved reads as the
		// packaged default.
		return prefs(context).getString(key, context.getString(defaultRes));
	}

	private static void save(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	// ---- 应用类型与服务地址 ----

	/** 应用类型："oa"、"jw" 或 "mh" */
	public static String getAppType(Context context) {
		return setting(context, KEY_APP_TYPE, R.string.setting_app_type);
	}

	/** 登录方式："oa"、"jw" 或 "mh"；未设置时与应用类型相同（各应用独立登录） */
	public static String getSubAppType(Context context) {
		// Defaults to the app type, so one setting covers both unless the sub type is saved
		// separately.
		return prefs(context).getString(KEY_SUB_APP_TYPE, getAppType(context));
	}

	/** 服务器地址 http://host:port */
	public static String getServerUrl(Context context) {
		return setting(context, KEY_SERVER_ADDRESS, R.string.setting_server_address);
	}

	public static void saveServerAddress(String address, Context context) {
		save(context, KEY_SERVER_ADDRESS, address);
	}

	/** 推送消息服务地址 ws://host:port/path */
	public static String getPushServerUri(Context context) {
		return setting(context, KEY_PUSH_SERVER, R.string.setting_push_server);
	}

	/** 版本服务地址 http://host:port */
	public static String getVersionBaseUrl(Context context) {
		return setting(context, KEY_VERSION_SERVER, R.string.setting_version_server);
	}

	/** 应用版本名 */
	public static String getAppKey(Context context) {
		try {
			// Returns the versionName, or "" when the package lookup fails.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** 记录登录标记（前缀+账号） */
	public static void saveKey(String key) {
		// Does nothing until an earlier call with a Context has set appContext.
		if (appContext != null) {
			prefs(appContext).edit().putString("sessionKey", key).commit();
		}
	}

	/** 记录用户目录 */
	public static void setUserPath(String path) {
		if (appContext != null) {
			prefs(appContext).edit().putString("userPath", path).commit();
		}
	}

	public static boolean isLoggedIn(Context context) {
		// Loads the stored users first, then asks UserInfo for the login state.
		UserDatabase.getInstance(context).loadUsers();
		return UserInfo.init(context).isLoggedIn();
	}

	public static void navigateToHome(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		// NEW_TASK lets this start the home screen from a context that is not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void logout(Context context) {
		UserDatabase.getInstance(context).clearUsers();
		UserInfo.init(context).clear();
	}

	// ---- 开关设置 ----

	/** 提醒方式：0 声音，1 振动 */
	public static int getRemindType(Context context) {
		// Defaults to 0 (sound) when never saved.
		return prefs(context).getInt("remindType", 0);
	}

	public static void saveRemindType(Context context, int type) {
		prefs(context).edit().putInt("remindType", type).commit();
	}

	public static boolean isEmailPushEnabled(Context context) {
		// Both push switches default to on; exitAfterReceive defaults to off.
		return prefs(context).getBoolean("emailPush", true);
	}

	public static void setEmailPushEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean("emailPush", enabled).commit();
	}

	public static boolean isNewsPushEnabled(Context context) {
		return prefs(context).getBoolean("newsPush", true);
	}

	public static void setNewsPushEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean("newsPush", enabled).commit();
	}

	public static boolean isExitAfterReceive(Context context) {
		return prefs(context).getBoolean("exitAfterReceive", false);
	}

	public static void setExitAfterReceive(Context context, boolean enabled) {
		prefs(context).edit().putBoolean("exitAfterReceive", enabled).commit();
	}

	public static void setRememberPassword(Context context, boolean remember) {
		prefs(context).edit().putBoolean("rememberPassword", remember).commit();
	}

	// ---- 数据库 ----

	public static String getDbName(Context context) {
		// Fixed names; the context argument is not used.
		return "user.db";
	}

	public static String getDatabaseName(Context context) {
		return "contact.db";
	}

	// ---- 文件缓存 ----

	/** 应用数据根目录，以 "/" 结尾 */
	public static String getCacheRoot(Context context) {
		// Ends with "/" so callers can append a file name directly.
		return context.getFilesDir().getAbsolutePath() + "/";
	}

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean fileExists(String dir, String name) {
		return new File(dir, name).exists();
	}

	public static String readFile(String dir, String name) {
		try {
			InputStream in = new FileInputStream(new File(dir, name));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// Reads until read returns -1 at end of file, then decodes all bytes as UTF-8; any
			// failure, including a missing file, returns "".
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	public static void writeFile(String dir, String name, String content) {
		try {
			// Creates missing parent directories first; errors are logged, not thrown.
			new File(dir).mkdirs();
			FileOutputStream out = new FileOutputStream(new File(dir, name));
			out.write(StringUtils.nullToEmpty(content).getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			ErrorHelper.logException(e, "writeFile");
		}
	}

	public static void deleteFile(String dir, String name) {
		new File(dir, name).delete();
	}

	/** 清除缓存的全部文件 */
	public static void clearAppCache(Context context) {
		delete(new File(getCacheRoot(context)));
	}

	/** 清除邮件缓存 */
	public static void clearEmailData(Context context) {
		// Clears the preferences file that LogicActivity.updateUnreadCount reads, so the tab goes
		// back to the plain label.
		context.getSharedPreferences("emailUnreadCount", Context.MODE_PRIVATE).edit().clear().commit();
	}

	private static void delete(File file) {
		// listFiles returns null for a plain file or an unreadable directory, which ends the
		// recursion.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				// Empties each child before deleting it, because a directory must be empty to be
				// removed; the root directory itself is kept.
				delete(child);
				child.delete();
			}
		}
	}

	// ---- 打开文件 ----

	public static Intent getOpenFileIntent(Context context, File file) {
		String name = file.getName();
		// Takes the text after the last dot; with no dot, lastIndexOf gives -1, so the whole name
		// is used. For example, "Report.PDF" gives "pdf".
		String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
		return intent;
	}

	public static void openLocalFile(Context context, String dir, String name) {
		try {
			context.startActivity(getOpenFileIntent(context, new File(dir, name)));
		} catch (Exception e) {
			DebugLog.log("打开文件", "没有可打开此文件的应用！");
		}
	}

	/** 附件类型图标 */
	public static int getFileIconRes(Context context, String fileName) {
		String name = StringUtils.nullToEmpty(fileName).toLowerCase(Locale.US);
		String ext = name.substring(name.lastIndexOf('.') + 1);
		// Prefix checks also cover the newer forms: "a.DOCX" lowercases to "docx" and matches
		// "doc".
		if (ext.startsWith("doc")) return R.drawable.doc_lager;
		if (ext.startsWith("xls")) return R.drawable.xls_lager;
		if (ext.startsWith("ppt")) return R.drawable.ppt_lager;
		if (ext.equals("pdf")) return R.drawable.pdf_lager;
		if (ext.equals("txt")) return R.drawable.txt_lager;
		if (ext.equals("rar") || ext.equals("zip")) return R.drawable.rar_lager;
		if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif")) return R.drawable.jpg_lager;
		return R.drawable.unknow_lager;
	}
}
