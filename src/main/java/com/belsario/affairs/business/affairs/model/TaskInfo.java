/*
 * Carries one work task for listing and display: title, time, qcr and flow type, plus the table
 * name and zid that locate its record, ftzd and ftfs, and a list of info items. The list starts
 * empty and is replaced wholesale by setInfoItems.
 */
package com.belsario.affairs.business.affairs.model;

import com.belsario.core.model.UserCredentials;

import java.util.ArrayList;
import java.util.List;

/** 工作任务封装类 **/
public class TaskInfo extends UserCredentials {
	private String title = null;// 标题
	private String time = null;// 时间
	private String qcr = null;
	private String lx = null;// 流程类型
	private String tableName = null;// 表名
	private String zid = null;// 主id
	private String ftzd = null;
	private String ftfs = null;
	/**
	 * getInfoItems returns this same list, so callers that add to it change the task directly;
	 * setInfoItems stores whatever it is given, null included.
	 */
	private List infoItems = new ArrayList();// 工作任务信息集合

	public TaskInfo() {
		// Account, title, time, qcr and lx become empty strings, while tableName, zid, ftzd and
		// ftfs stay null.
		this("", "", "", "", "");
	}

	public TaskInfo(String account, String title, String time, String qcr,
			String lx) {
		// The account goes to the inherited setter rather than a field here.
		setAccount(account);
		this.title = title;
		this.time = time;
		this.qcr = qcr;
		this.lx = lx;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setInfoItems(List infoItems) {
		this.infoItems = infoItems;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getQcr() {
		return qcr;
	}

	public void setQcr(String qcr) {
		this.qcr = qcr;
	}

	public String getLx() {
		return lx;
	}

	public void setLx(String lx) {
		this.lx = lx;
	}

	public List getInfoItems() {
		return infoItems;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableName() {
		return this.tableName;
	}

	public void setZid(String zid) {
		this.zid = zid;
	}

	public String getZid() {
		return this.zid;
	}

	public void setFtzd(String ftzd) {
		this.ftzd = ftzd;
	}

	public String getFtzd() {
		return this.ftzd;
	}

	public void setFtfs(String ftfs) {
		this.ftfs = ftfs;
	}

	public String getFtfs() {
		return this.ftfs;
	}

}
