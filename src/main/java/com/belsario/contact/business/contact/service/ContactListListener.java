package com.belsario.contact.business.contact.service;

import java.util.List;

/*
 * 类描述：通讯录列表数据监听
 */

public interface ContactListListener {
	
	/* 返回列表内容 */
	void onLoaded(List list);
	
	/* 返回列表内容失败 */
	void onFailure(String errorMessage);
}
