/*
 * Holds the current user's profile and login state in one shared instance that is created eagerly.
 * Callers reach it through getInstance, or through init, which also records a Context the first
 * time a non-null one is given. Every string setter passes its argument through text, so stored
 * strings are never null. setPassword keeps sign in step by recomputing it from the password.
 * clear blanks all fields, drops the logged-in flag and, when a Context is held, asks UserDatabase
 * to load users again, so it needs init first if that reload is wanted.
 */
package com.belsario.core.model;

import android.content.Context;

import com.common.crypto.md5.Md5Encoder;
import com.belsario.usercache.UserDatabase;

/**
 * 当前用户信息（单例），由 UserDatabase 保存与恢复
 */
public class UserInfo {

	/**
	 * Created when the class loads, so getInstance never returns null and every caller shares this
	 * one object.
	 */
	private static UserInfo instance = new UserInfo();

	/**
	 * Set by the first useful init call or replaced through setContext; clear needs it to reach
	 * UserDatabase.
	 */
	private Context context;
	/** 登录名 yhm */
	private String account = "";
	/** 登录时输入的用户名 */
	private String userId = "";
	private String name = "";
	private String password = "";
	/** OA 签名：密码的 MD5 */
	private String sign = "";
	/** 用户类型 XS 学生 */
	private String userType = "";
	/** 部门 */
	private String role = "";
	/** 学年 */
	private String classId = "";
	/** 学期 */
	private String schoolId = "";
	/** 学院 */
	private String email = "";
	/** 班级 */
	private String token = "";
	/** 年级 */
	private String orgName = "";
	/** 专业名称 */
	private String phone = "";
	/** 专业代码 */
	private String photo = "";
	private String schoolCode = "";
	private boolean loggedIn;

	private UserInfo() {
	}

	public static UserInfo getInstance() {
		return instance;
	}

	public static UserInfo init(Context context) {
		// Only the first non-null context is kept; later init calls leave it unchanged, though
		// setContext can still replace it.
		if (context != null && instance.context == null) {
			// The application context is preferred, so the long-lived singleton is not tied to a
			// shorter-lived component; the given context is used only when getApplicationContext
			// returns null.
			instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}
		return instance;
	}

	/**
	 * 清空内存中的用户信息并从数据库重新加载
	 */
	public void clear() {
		// Chained assignment gives each field the same empty string, matching the initial values.
		account = userId = name = password = sign = userType = role = "";
		classId = schoolId = email = token = orgName = phone = photo = schoolCode = "";
		loggedIn = false;
		if (context != null) {
			// The reload runs only after the fields are blanked; without a Context the object
			// simply stays empty.
			UserDatabase.getInstance(context).loadUsers();
		}
	}

	/** 服务签名：内容的 MD5 */
	public String buildSignature(String content) {
		return Md5Encoder.encode(content);
	}

	/**
	 * Maps null to "" so getters never return null; for example, setName(null) stores "".
	 */
	private static String text(String value) {
		return value == null ? "" : value;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = text(account);
	}

	/** 教务学号，与登录名相同 */
	public String getOrgId() {
		// Reads the same field as getAccount; there is no separate field for this id.
		return account;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = text(userId);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = text(name);
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = text(password);
		// sign is recomputed from the normalized password on every call, so a later setSign is
		// what overrides it; setPassword(null) signs the empty string.
		this.sign = Md5Encoder.encode(this.password);
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = text(sign);
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = text(userType);
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = text(role);
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = text(classId);
	}

	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = text(schoolId);
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = text(email);
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = text(token);
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = text(orgName);
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = text(phone);
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = text(photo);
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = text(schoolCode);
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
}
