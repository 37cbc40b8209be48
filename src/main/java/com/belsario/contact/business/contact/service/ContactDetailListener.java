package com.belsario.contact.business.contact.service;

import com.belsario.contact.business.contact.model.ContactInfo;

/*
 * 类描述：通讯录详情 获取数据监听
 * 
 */
public interface ContactDetailListener {

	/* 返回详情内容 */
	void onResult(ContactInfo contactInfo);
	
	/* 返回详情内容失败 */
	void onFailure(String errorMessage);
}
