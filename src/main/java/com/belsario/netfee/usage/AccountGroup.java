/*
 * Builds account groups, each an ordered list of label/value items that keep a reference to their
 * group. buildAccounts assembles two groups with five fixed entries each: account, remaining
 * amount, time used, traffic used and remaining traffic.
 */
package com.belsario.netfee.usage;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户组
 * 
 */
public class AccountGroup {
	/**
	 * Raw list of AccountItem objects in insertion order; nothing checks the element type.
	 */
	public List items = null;
	public String title = "";
	
	/**
	 * 构造函数
	 */
	public AccountGroup(){
		this.items = new ArrayList();
		this.items.clear();
	}
	
	
	/**
	 * Builds new group and item objects on every call, so callers may change the result without
	 * affecting later calls.
	 */
	public static List buildAccounts(){
		List accounts = new ArrayList();
		accounts.clear();
		AccountGroup account = null;
		AccountItem item = null;
		
		account = new AccountGroup();
		// Each item is created with the group it is then added to, so its owner matches the group
		// holding it.
		item = new AccountItem(account);
		item.label = "账号";
		item.value = "mjdc12";
		account.items.add(item);
		
		item = new AccountItem(account);
		item.label = "剩余金额";
		item.value = "125.02";
		account.items.add(item);
		
		item = new AccountItem(account);
		item.label = "已用时长";
		item.value = "11小时28分25秒";
		account.items.add(item);
		
		item = new AccountItem(account);
		item.label = "已用流量";
		item.value = "15.12M";
		account.items.add(item);
		
		item = new AccountItem(account);
		item.label = "剩余流量";
		item.value = "501.12M";
		account.items.add(item);
		
		accounts.add(account);
		
		
		account = new AccountGroup();
		item = new AccountItem(account);
		item.label = "账号";
		item.value = "mjdc14";
		account.items.add(item);
		
		item = new AccountItem(account);
		item.label = "剩余金额";
		item.value = "105.02";
		account.items.add(item);
		
		item = new AccountItem(account);
		item.label = "已用时长";
		item.value = "2小时28分25秒";
		account.items.add(item);
		
		item = new AccountItem(account);
		item.label = "已用流量";
		item.value = "11.12M";
		account.items.add(item);
		
		item = new AccountItem(account);
		item.label = "剩余流量";
		item.value = "511.12M";
		account.items.add(item);
		
		accounts.add(account);
		
		
		return accounts;
	}
	
	
		

}
