/*
 * Groups AppItems under a type id and name. The loader fills the list through getItems, and both
 * lookup methods scan it linearly for the first item with a matching key.
 */
package com.belsario.business.mh.appcenter.model;

import java.util.ArrayList;
import java.util.Iterator;

public class AppItemType {
	
	private int typeId;
	private String typeName;
	private ArrayList items = new ArrayList();
	
	public int getTypeId() {
		return typeId;
	}
	
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getTypeName() {
		return typeName;
	}
	
	/**
	 * Returns "" when no item has the key. With duplicate keys, the first match in insertion order
	 * wins.
	 */
	public String getTitleByKey(int key) {
		if (items != null) {
			Iterator it = items.iterator();
			AppItem item;
			while (it.hasNext()) {
				item = (AppItem)it.next();
				if (item != null && item.getKey() == key) {
						return item.getTitle();
				}
			}
		}
		return "";
	}

	
	/**
	 * Returns "" when no item matches, but null when the matching item has no registered string
	 * name.
	 */
	public String getStrNameByKey(int key) {
		if (items != null) {
			Iterator it = items.iterator();
			AppItem item;
			while (it.hasNext()) {
				item = (AppItem)it.next();
				if (item != null && item.getKey() == key) {
						return item.getStrName();
				}
			}
		}
		return "";
	}
	
	
	public ArrayList getItems() {
		return items;
	}

}
