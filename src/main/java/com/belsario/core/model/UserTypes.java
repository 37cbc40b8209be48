/*
 * Module codes held as String constants rather than numbers. The numeric codes run from "0" to
 * "12" and then "18" to "20", and one more code is a word.
 */
package com.belsario.core.model;

/**
 * 网页模块的编号（WebModuleOaActivity 按编号打开服务器上的模块页面）
 */
public class UserTypes {

	public static final String CODE_0 = "0";
	public static final String CODE_1 = "1";
	public static final String CODE_2 = "2";
	public static final String CODE_3 = "3";
	public static final String CODE_4 = "4";
	public static final String CODE_5 = "5";
	public static final String CODE_6 = "6";
	public static final String CODE_7 = "7";
	public static final String CODE_8 = "8";
	public static final String CODE_9 = "9";
	public static final String CODE_10 = "10";
	public static final String CODE_11 = "11";
	public static final String CODE_12 = "12";
	public static final String CODE_18 = "18";
	public static final String CODE_19 = "19";
	public static final String CODE_20 = "20";
	/** 社区 */
	public static final String COMMUNITY_MODULE = "community";
}
