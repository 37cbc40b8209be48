package com.belsario.netfee.usage;

/**
 * 账户属性项
 * 
 */
public class AccountItem {
	public String label = "";//名称
	public String value = "";//值
	final AccountGroup owner;

	/**
	 * 构造函数
	 * @param group
	 */
	public AccountItem(AccountGroup group){
		super();
		this.owner = group;
		this.label = "";
		this.value = "";
	}
}
