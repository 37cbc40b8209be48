/*
 * Describes one candidate next step offered when a work task is transferred, adding to the
 * inherited credentials a target role id and name, the sfdx and hjlx values, and a person's
 * username and real name. Every setter trims its argument, so passing null throws
 * NullPointerException.
 */
package com.belsario.affairs.business.affairs.model;

import com.belsario.core.model.UserCredentials;

/** 工作任务转办时 获取的各个节点信息里的某一个节点封装类 **/
public class NextNode extends UserCredentials {
	private String nextId = null;// 转向角色编号
	private String nextName = null;// 转向角色名称
	private String sfdx = null;// 是否多选
	private String hjlx = null;// 环节类型
	/**
	 * Username and real name start as "" rather than null until set.
	 */
	private String username = ""; //人员用户名
	private String realName = "";  //人员姓名

	public NextNode() {
	}

	public String getNextId() {
		return nextId;
	}

	public void setNextId(String nextId) {
		this.nextId = nextId.trim();
	}

	public String getNextName() {
		return nextName;
	}

	public void setNextName(String nextName) {
		this.nextName = nextName.trim();
	}

	public String getSfdx() {
		return sfdx;
	}

	public void setSfdx(String sfdx) {
		this.sfdx = sfdx.trim();
	}

	public String getHjlx() {
		return hjlx;
	}

	public void setHjlx(String hjlx) {
		this.hjlx = hjlx.trim();
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username.trim();
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName.trim();
	}
	
	
	

}
