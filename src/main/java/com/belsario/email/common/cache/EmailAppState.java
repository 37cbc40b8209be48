/*
 * Holds one process-wide instance, created eagerly, whose public contactNodes list any caller can
 * read, change or replace.
 */
package com.belsario.email.common.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮件模块共享的运行状态（单例）
 */
public class EmailAppState {

	private static EmailAppState instance = new EmailAppState();

	/** 已加载的部门树（选择收件人页面共用） */
	public List contactNodes = new ArrayList();

	public static EmailAppState getInstance() {
		return instance;
	}
}
