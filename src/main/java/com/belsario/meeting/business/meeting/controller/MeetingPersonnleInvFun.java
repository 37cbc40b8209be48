/*
 * Base activity for the attendee list: bindPersonnel reads the attendee names passed in the
 * starting intent, adds them to a MeetingPersonnelAdapter in their original order and hands the
 * adapter to the subclass through showPersonnel.
 */
package com.belsario.meeting.business.meeting.controller;

import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.meeting.business.meeting.view.adapter.MeetingPersonnelAdapter;

import java.util.Vector;

/**
 * 司职:显示参与人员的功能类,作为参与人员列表的父类
 * 继承自:AppBaseActivity
 *
 */
public abstract class MeetingPersonnleInvFun extends AppBaseActivity {

	/** 装载参与人员的向量集合 */
	private Vector personnel = null;

	/**
	 * 传递参与人员的名字显示出来
	 * @param personnelAdapter 装载参与人员名字的实体类
	 */
	public abstract void showPersonnel(MeetingPersonnelAdapter personnelAdapter);
	
	public MeetingPersonnleInvFun() {
		this.addActivity(this);
	}
	
	public void readAttendees() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			personnel = new Vector();
			// Names arrive as the PersonnelInvs string array; without intent extras, personnel
			// stays null.
			String[] personnelInvs = bundle.getStringArray("PersonnelInvs");
			for (int i = 0; i < personnelInvs.length; i++) {
				personnel.add(personnelInvs[i]);
			}
		}
	}
	
	/**
	 * 获得参与人员的名字的数据信息
	 */
	public void bindPersonnel() {
		// bindPersonnel needs readAttendees to have filled personnel before it can count and copy
		// the names.
		readAttendees();
		
		MeetingPersonnelAdapter personnelAdapter = new MeetingPersonnelAdapter(this);
		
		int row = personnel.size() / 3;
		if (personnel.size() % 3 != 0) {
			row += 1;
		}
		for (int i = 0; i < personnel.size(); i++) {
			personnelAdapter.addName((String)personnel.get(i));
		}
		
		showPersonnel(personnelAdapter);
	}
}
