/*
 * Maps integer app keys to a drawable id, a screen class and, for some keys, a string code from
 * UserTypes. These live in three parallel sparse maps filled once by a static initializer. Keys
 * are grouped by hundreds, with one init method per group from 2xx to 7xx. Lookups for an
 * unregistered key return 0 for the icon and null for the class or string name. Every key that
 * opens WebModuleOaActivity also has a string name entry, and no other key does.
 */
package com.belsario.business.mh.appcenter.model;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.belsario.DrawableIds;
import com.belsario.affairs.business.affairs.view.AffairsListPage;
import com.belsario.book.view.BookCardActivity;
import com.belsario.business.individual.zjjt.view.BuildPage;
import com.belsario.classroom.view.ClassroomActivity;
import com.belsario.contact.business.contact.view.ContactListPage;
import com.belsario.core.model.UserTypes;
import com.belsario.coursetask.business.coursetask.view.CoursetaskSearchPage;
import com.belsario.email.business.email.view.EmailListPage;
import com.belsario.examarrange.business.examarrange.view.ExamarrangeTypeListPage;
import com.belsario.introduce.business.introduce.view.IntroduceTypeListPage;
import com.belsario.meeting.business.meeting.view.MeetingListPage;
import com.belsario.netfee.view.NetFeeActivity;
import com.belsario.news.business.news.view.NewslistPage;
import com.belsario.notice.business.notice.view.NoticeListPage;
import com.belsario.onecard.view.OneCardActivity;
import com.belsario.salary.view.SalaryActivity;
import com.belsario.schedule.business.schedule.view.ScheduleListPage;
import com.belsario.schoolscenery.business.schoolscenery.view.SchoolSceneryListPage;
import com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryListPage;
import com.belsario.studentinfo.business.studentinfo.view.StudentInfoPage;
import com.belsario.syllabus.business.syllabus.view.SyllabusListPage;
import com.belsario.teachersyllabus.business.syllabus.view.TeacherSyllabusQueryPage;
import com.belsario.webmodule.view.WebModuleOaActivity;

public class AppItemRegistry {
	
	/**
	 * The initial capacity of 3 is only a starting size; the sparse arrays grow as the init
	 * methods add entries.
	 */
	static SparseIntArray iconMap = new SparseIntArray(3);
	
	/**
	 * This is a raw SparseArray, so getActivity must cast the stored value back to Class.
	 */
	static SparseArray activityMap = new  SparseArray<Class>(3);
	
	// 应用唯一标识
	static SparseArray strNameMap = new  SparseArray<String>(3);
	
	static {
		// The maps are declared above this block, so they already exist when it runs. The init
		// methods use disjoint key ranges, so the order of these calls does not change the result.
		initCampus();
		initOffice();
		initAcademic();
		initLife();
		initOa();
		initInfo();
	}
	
	/**
	 * SparseIntArray.get returns 0 for a key with no entry, so an unregistered key yields icon 0.
	 */
	public static int getIcon(int key) {
		return iconMap.get(key);
	}
	
	/**
	 * Covers keys 201 to 205. Only 204 and 205 open the web module and so carry a string name.
	 */
	private static void initCampus() {
		
		// 校园概况
		iconMap.put(201, DrawableIds.ico_school);
		activityMap.put(201, IntroduceTypeListPage.class);
		
		// 校园新闻
		iconMap.put(202, DrawableIds.ico_news);
		activityMap.put(202, NewslistPage.class);
		
		// 校园美景
		iconMap.put(203, DrawableIds.ico_viwe);
		activityMap.put(203, SchoolSceneryListPage.class);
		
		// 校园电话簿
		iconMap.put(204, DrawableIds.ico_yellow_pages);
		activityMap.put(204, WebModuleOaActivity.class);
		strNameMap.put(204, UserTypes.CODE_18);
		
		// 招生
		iconMap.put(205, DrawableIds.ico_enrollment);
		activityMap.put(205, WebModuleOaActivity.class);
		strNameMap.put(205, UserTypes.CODE_19);

	}
	
	/**
	 * Returns null for an unregistered key. Several keys share one class; for example, 307, 308,
	 * 406, 407 and 501 all map to BuildPage.
	 */
	public static Class getActivity(int key) {
		return (Class) activityMap.get(key);
	}
	
	/**
	 * Returns null for keys with no string name. That covers every key whose screen is not
	 * WebModuleOaActivity, for example 201.
	 */
	public static String getStrName(int key) {
		return (String) strNameMap.get(key);
	}
	
	
	/**
	 * Covers keys 301 to 309. Only 309 uses the web module and has a string name.
	 */
	private static void initOffice() {
		
		// 通知公告
		iconMap.put(301, DrawableIds.ico_tzgg);
		activityMap.put(301, NoticeListPage.class);
		
		// 邮件系统
		iconMap.put(302, DrawableIds.ico_yjxt);
		activityMap.put(302, EmailListPage.class);
		
		// 电子通讯录
		iconMap.put(303, DrawableIds.icon_tongxunlu);
		activityMap.put(303, ContactListPage.class);
		
		// 会议管理
		iconMap.put(304, DrawableIds.ico_hygl);
		activityMap.put(304, MeetingListPage.class);
		
		// 办公日程
		iconMap.put(305, DrawableIds.ico_bgrc);
		activityMap.put(305, ScheduleListPage.class);
		
		// 绩效考核
		iconMap.put(306, DrawableIds.ico_jxkh);
		activityMap.put(306, AffairsListPage.class);
		
		// 传阅件查看
		iconMap.put(307, DrawableIds.ico_file_circulated_look);
		activityMap.put(307, BuildPage.class);
		
		// 会议申请
		iconMap.put(308, DrawableIds.ico_meeting_to_apply_for);
		activityMap.put(308, BuildPage.class);
		
		// 一周会议
		iconMap.put(309, DrawableIds.ico_one_week_meeting);
		activityMap.put(309, WebModuleOaActivity.class);
		strNameMap.put(309, UserTypes.CODE_0);

	}
	
	/**
	 * Covers keys 401 to 408, and none of them has a string name. Key 408 reuses the icon of 403
	 * but maps to a different screen class.
	 */
	private static void initAcademic() {
		
		// 成绩查询
		iconMap.put(401, DrawableIds.ico_newjw_cjcx);
		activityMap.put(401, ScoreinquiryListPage.class);
		
		// 考试安排
		iconMap.put(402, DrawableIds.ico_newjw_ksap);
		activityMap.put(402, ExamarrangeTypeListPage.class);
		
		// 课表查询
		iconMap.put(403, DrawableIds.ico_newjw_kbcx);
		activityMap.put(403, SyllabusListPage.class);
		
		// 培养计划
		iconMap.put(404, DrawableIds.ico_newjw_pyjh);
		activityMap.put(404, CoursetaskSearchPage.class);
		
		// 学生信息
		iconMap.put(405, DrawableIds.ico_newjw_xsxx);
		activityMap.put(405, StudentInfoPage.class);
		
		// Key 406 opens BuildPage, the same class as 407.
		iconMap.put(406, DrawableIds.ico_newjw_ydxk);
		activityMap.put(406, BuildPage.class);
		
		// 等级考试报名
		iconMap.put(407, DrawableIds.ico_newjw_djksbm);
		activityMap.put(407, BuildPage.class);
		
		// 教师课表
		iconMap.put(408, DrawableIds.ico_newjw_kbcx);
		activityMap.put(408, TeacherSyllabusQueryPage.class);
	}
	
	/**
	 * Covers keys 501 to 507. Only 505 goes through the web module with a string name.
	 */
	private static void initLife() {
		
		// 教学信息
		iconMap.put(501, DrawableIds.ico_teaching_information);
		activityMap.put(501, BuildPage.class);
		
		// 工资查询
		iconMap.put(502, DrawableIds.ico_wage_query);
		activityMap.put(502, SalaryActivity.class);
		
		// 网费查询
		iconMap.put(503, DrawableIds.ico_internet_fee_query);
		activityMap.put(503, NetFeeActivity.class);
		
		// 空闲教室
		iconMap.put(504, DrawableIds.ico_free_classroom);
		activityMap.put(504, ClassroomActivity.class);
		
		// 失物招领
		iconMap.put(505, DrawableIds.ico_lost_and_found);
		activityMap.put(505, WebModuleOaActivity.class);
		strNameMap.put(505, UserTypes.CODE_12);
		
		// 一卡通查询
		iconMap.put(506, DrawableIds.ico_one_card_query);
		activityMap.put(506, OneCardActivity.class);
		
		// 图书查询
		iconMap.put(507, DrawableIds.ico_book_query);
		activityMap.put(507, BookCardActivity.class);
	}

	/**
	 * Keys 601 to 610 all open WebModuleOaActivity. Keys 606 to 610 repeat the icons of 601 to
	 * 605, so within each pair only the string name differs. For example, 601 and 606 both use
	 * icon_gw but map to CODE_10 and CODE_11.
	 */
	private static void initOa() {
		
		// 公文传阅
		iconMap.put(601, DrawableIds.icon_gw);
		activityMap.put(601, WebModuleOaActivity.class);
		strNameMap.put(601, UserTypes.CODE_10);
		
		// 考勤请假
		iconMap.put(602, DrawableIds.icon_kns);
		activityMap.put(602, WebModuleOaActivity.class);
		strNameMap.put(602, UserTypes.CODE_2);
		
		// 教学评价
		iconMap.put(603, DrawableIds.icon_pj);
		activityMap.put(603, WebModuleOaActivity.class);
		strNameMap.put(603, UserTypes.CODE_6);
		
		// 企业请假
		iconMap.put(604, DrawableIds.icon_qj);
		activityMap.put(604, WebModuleOaActivity.class);
		strNameMap.put(604, UserTypes.CODE_8);
		
		// 在职课程班
		iconMap.put(605, DrawableIds.icon_zz);
		activityMap.put(605, WebModuleOaActivity.class);
		strNameMap.put(605, UserTypes.CODE_4);
		
		// 公文传阅 - JW
		iconMap.put(606, DrawableIds.icon_gw);
		activityMap.put(606, WebModuleOaActivity.class);
		strNameMap.put(606, UserTypes.CODE_11);
		
		// 考勤请假 - JW
		iconMap.put(607, DrawableIds.icon_kns);
		activityMap.put(607, WebModuleOaActivity.class);
		strNameMap.put(607, UserTypes.CODE_3);
		
		// 教学评价 - JW
		iconMap.put(608, DrawableIds.icon_pj);
		activityMap.put(608, WebModuleOaActivity.class);
		strNameMap.put(608, UserTypes.CODE_7);
		
		// 企业请假 - JW
		iconMap.put(609, DrawableIds.icon_qj);
		activityMap.put(609, WebModuleOaActivity.class);
		strNameMap.put(609, UserTypes.CODE_9);
		
		// 在职课程班 - JW
		iconMap.put(610, DrawableIds.icon_zz);
		activityMap.put(610, WebModuleOaActivity.class);
		strNameMap.put(610, UserTypes.CODE_5);
	}
	/**
	 * Registers key 701 alone, which opens the web module and has a string name.
	 */
	private static void initInfo() {
		
		// 智慧校园资讯
		iconMap.put(701, DrawableIds.ico_zxxx);
		activityMap.put(701, WebModuleOaActivity.class);
		strNameMap.put(701, UserTypes.CODE_1);
		
	}
}
