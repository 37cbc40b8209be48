/*
 * Base activity that registers itself through addActivity and supplies a fixed six-entry menu from
 * two parallel arrays, titles and icon ids, read at the same position; subclasses draw it in
 * showApps, which refresh reruns.
 */
package com.belsario.business.jw.appcenter.controller;

import com.belsario.AppBaseActivity;
import com.belsario.DrawableIds;

/**
 * @ClassName: JwAppCenterFun
 * @Description: 教务子模块功能
 */
public abstract class JwAppCenterFun extends AppBaseActivity {

	


	public JwAppCenterFun(){
	addActivity(this);
	}
	
	String  [] titles = {"通知公告","成绩查询","课表查询","学生信息","培养计划","考试安排"};
	Integer [] icons  = new Integer[] {DrawableIds.ico_tzgg,
			DrawableIds.ico_query_results,
			DrawableIds.ico_schedule_inquiry,
			DrawableIds.ico_student_information,
			DrawableIds.ico_curriculum_plan,
			DrawableIds.ico_exam};
	/**
	 * position must be 0 to 5; getCount uses the length of titles, so icons must stay the same
	 * length.
	 */
	protected String getItemTitle(int position) {
		return titles[position];
	}
	
	protected Integer getIcon(int position) {
		return icons[position];
	}
	
	protected abstract void showApps();

	protected void refresh(){this.showApps();}
	
	
	public int getCount() {
		return titles.length;
	}

}
