/*
 * Contact record holding a name, phone numbers, office phone, department, short number, address,
 * id and pinyin name, with plain getters and setters, and it extends UserCredentials and is
 * Serializable. A new object starts with a one-element phones array holding an empty string, so
 * getPhones()[0] exists until setPhones replaces the array. A lazily created static object is also
 * offered through getInstance.
 */
package com.belsario.contact.business.contact.model;

import com.belsario.core.model.UserCredentials;

import java.io.Serializable;

/**
 * 类描述：联系人实体
 */
public class ContactInfo extends UserCredentials implements Serializable{

	private String name;// 姓名
	private String[] phones; // 手机号码
	private String unitTel;// 办公室电话
	/**
	 * depName is the field that ContactSaveTask and ContactDatabase store and read, while
	 * department is a separate field.
	 */
	private String depName;// 所属部门
	private String shortNumber;// 短号
	private String unitAddress;// 单位地址
	private String userId;
	/**
	 * department and namePinyin start empty rather than null, unlike the other strings.
	 */
	private String department = "";
	private String namePinyin = "";
	/**
	 * Private with no setter, so getUpdateTime always returns this initial value.
	 */
	private String updateTime = "2012-08-20 14:49:49";
	
	private static ContactInfo instance = null;
	public ContactInfo(){
		phones = new String[1];
		phones[0] = "";
	}
	
	/**
	 * Returns one shared object created on the first call, which is distinct from objects made
	 * with new.
	 */
	public static ContactInfo getInstance(){
		if(instance == null){
			instance = new ContactInfo();
		}
		return instance;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	/**
	 * Keeps the caller's array itself, so later changes to that array show through getPhones.
	 */
	public void setPhones(String[] phones){
		this.phones = phones;
	}
	
	public String getName(){
		return name;
	}

	public void setUnitTel(String tel){
		this.unitTel = tel;
	}
	
	public void setShortNumber(String num){
		this.shortNumber = num;
	}
	
	public String[] getPhones(){
		return phones;
	}
	
	public String getUnitTel(){
		return unitTel;
	}
	
	public void setDepName(String name){
		this.depName = name;
	}
	
	public String getShortNumber(){
		return shortNumber;
	}
	
	public void setUnitAddress(String address){
		this.unitAddress = address;
	}
	
	public String getDepName(){
		return depName;
	}
	
	/* 设置拼音 */
	public void setNamePinyin(String pinyin) {
		this.namePinyin = pinyin;
	}
	
	public String getUnitAddress(){
		return unitAddress;
	}

	/* 设置部门 */
	public void setDepartment(String department) {
		this.department = department;
	}
	
	public String getNamePinyin(){
		return namePinyin;
	}
	
	public void setUserId(String userId){
		this.userId = userId;
	}

	/* 获取部门 */
	public String getDepartment() {
		return department;
	}
	
	public String getUserId(){
		return userId;
	}
	
	public String getUpdateTime(){
		return updateTime;
	}
}
