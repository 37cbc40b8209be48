/*
 * Shows a meeting's invited people in a grid with a back button, on top of the
 * MeetingPersonnleInvFun superclass. onCreate hides the title bar, sets the layout and then wires
 * the views, which ends by calling the inherited bindPersonnel. showPersonnel takes a
 * MeetingPersonnelAdapter and attaches it to the grid. The on-screen back button and the hardware
 * back key both call goBack.
 */
package com.belsario.meeting.business.meeting.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;

import com.belsario.meeting.R;
import com.belsario.meeting.business.meeting.controller.MeetingPersonnleInvFun;
import com.belsario.meeting.business.meeting.view.adapter.MeetingPersonnelAdapter;

/**
 * 
 * @说明：查看被邀请人员显示
 */
public class MeetingPersonnelInvPage extends MeetingPersonnleInvFun implements View.OnClickListener{
	/** 返回 */
	private Button backButton = null;
	/**
	 * 姓名列表
	 */
	private GridView personnelGrid = null;
	
	/**
	 * 控件初始化
	 */
	private void initViews(){
		//返回按钮
		this.backButton = ((Button)findViewById(R.id.bt_meeting_date_back));
		// onClick matches on this id, so the button must keep it.
		this.backButton.setId(R.id.bt_meeting_date_back);
		this.backButton.setOnClickListener(this);
		//列表显示
		this.personnelGrid = ((GridView)findViewById(R.id.lv_mettingPersonnelInv));
		
		//展示被邀请人员名单
		bindPersonnel();
	}
	
	/**
	 * 展示人员名单
	 * 将适配器传递过来，进行显示
	 */
	@Override
	public void showPersonnel(MeetingPersonnelAdapter adapter) {
		personnelGrid.setAdapter(adapter);
		// A cache color hint of 0 is transparent, so the grid's own background stays visible while
		// scrolling.
		personnelGrid.setCacheColorHint(0);
		// No item click listener is set, so the names are display only.
		personnelGrid.setOnItemClickListener(null);
	}
	
	/**
	 * 方法说明：页面点击监听，相应控件的点击事件
	 */
	@Override
	public void onClick(View view) { 
		if (view.getId() == R.id.bt_meeting_date_back) {
			goBack();
		}
	}

	/**
	 * 方法说明：创建会议邀请人员页面，
	 * 界面初始化，调用控件初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_meeting_personnelinv);
		initViews();
	}

	/**
	 * 方法说明：按键相应事件
	 * 退出界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		// The key still goes to the superclass after goBack, so the default back handling also
		// runs.
		return super.onKeyDown(keyCode, event);
	}
}
