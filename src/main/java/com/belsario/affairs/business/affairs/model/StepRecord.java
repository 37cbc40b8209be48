/*
 * Records one processing step of a work task on top of the inherited credentials: step name,
 * handler, time, result and approval opinion, all kept as plain strings.
 */
package com.belsario.affairs.business.affairs.model;

import com.belsario.core.model.UserCredentials;

/** 工作任务步骤信息 **/
public class StepRecord extends UserCredentials {
	private String name = null; //步骤名称
	private String person = null; //处理人员
	private String time = null; //处理时间
	private String state = null; //处理结果
	private String opinion = null; //审批意见
	
	public StepRecord(){
		// Delegates with five empty strings, so a default record has every field "" instead of
		// null; setters store values without trimming.
		this("","","","","");
	}
	
	public StepRecord(String name, String person, String time, String state,
			String opinion) {
		super();
		this.name = name;
		this.person = person;
		this.time = time;
		this.state = state;
		this.opinion = opinion;
	}
	

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPerson() {
		return person;
	}
	public void setPerson(String person) {
		this.person = person;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getOpinion() {
		return opinion;
	}
	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}
	
	
	
	
}
