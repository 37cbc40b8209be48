/*
 * Lazily created, synchronized singleton that holds the contact list in memory. setContacts stores
 * the given list itself and getContacts returns it, so all callers share and can change that same
 * list.
 */
package com.belsario.contact.data.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：通讯录缓存（内存中的联系人列表，单例）
 */
public class ContactCache {

	private static ContactCache instance = null;
	private List contacts = new ArrayList();

	public static synchronized ContactCache getInstance() {
		if (instance == null) {
			instance = new ContactCache();
		}
		return instance;
	}

	public List getContacts() {
		return contacts;
	}

	public void setContacts(List contacts) {
		this.contacts = contacts;
	}
}
