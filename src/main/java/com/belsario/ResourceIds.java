/*
 * Gives each user-facing string of the app an int constant by copying the matching Android string
 * resource ID from R.string, so other code can write ResourceIds.x where it would otherwise write
 * R.string.x. The class has no methods; all it holds are static final ints, and each one has the
 * same name as its R.string entry. A caller turns an ID into text with Context.getString or
 * Resources.getString, or passes it to an Android call that takes a string resource ID, such as
 * TextView.setText(int). R appears without any import, so it is the R class of the com.belsario
 * package, and removing or renaming a string resource stops this class from compiling. No
 * initializer reads another field here, so the order of declarations never changes a value.
 */
package com.belsario;

/**
 * 
 * 资源ID数据类
 * 
 */
public final class ResourceIds {
	// common strings
	/** 主标题  */
	public static final int str_tv_app = R.string.str_tv_app;
	/** 子标题首页邮箱  */
	public static final int str_tv_email = R.string.str_tv_email;
	/** 子标题会议 */
	public static final int str_tv_meeting = R.string.str_tv_meeting;
	/** 子标题日程 */
	public static final int str_tv_schedule_list = R.string.str_tv_schedule_list;
	/** 子标题事务 */
	public static final int str_tv_affairs_title = R.string.str_tv_affairs_title;
	/** 子标题通讯录 */
	public static final int str_tv_contactlist_title = R.string.str_tv_contactlist_title;
	/** 子标题通知 */
	public static final int str_tv_notice_list_title = R.string.str_tv_notice_list_title;
	/** 通知发布单位 */
	public static final int str_tv_notice_unknown = R.string.str_tv_notice_unknown;
	/** 日程列表 默认提示 数据加载失败 */
	public static final int str_tv_get_data_err_text = R.string.str_tv_get_data_err_text;
	/** 新闻列表 默认提示 数据加载失败 */
	public static final int str_tv_no_news_data_text = R.string.str_tv_no_news_data_text;
	/** 我的门户 */
	public static final int str_tv_my_portal = R.string.str_tv_my_portal;
	
	/** 返回 */
	public static final int str_btn_back = R.string.str_btn_back;
	/** 关于 */
	public static final int str_tv_about = R.string.str_tv_about;
	/** 关于信息（OA） */
	public static final int str_tv_aboutinfo_oa = R.string.str_tv_aboutinfo_oa;
	/** 通讯录 -- 加载中 */
	public static final int str_tv_loading_text = R.string.str_tv_loading_text;
	/** 事务 详细列表为空状态提示文字 */
	public static final int str_tv_no_affairs_data_text = R.string.str_tv_no_affairs_data_text;
	/** 无联系人数据 */
	public static final int str_tv_no_contact_data_text = R.string.str_tv_no_contact_data_text;
	/** 通知 */
	public static final int str_tv_notice_source = R.string.str_tv_notice_source;
	/** 通知 */
	public static final int str_tv_no_notice_data_text = R.string.str_tv_no_notice_data_text;
	/** 无数据 (日程和信息模块)*/
	public static final int str_tv_no_data_text = R.string.str_tv_no_data_text;
	/** 获取数据失败・差を更新をクリック  (日程和信息模块)*/
	public static final int str_tv_get_data_err_clickrefresh_text = R.string.str_tv_get_data_err_clickrefresh_text;
	/** 日程默认开始和结束时间文案 */
	public static final int str_tv_schedule_start_end_time_default_text = R.string.str_tv_schedule_start_end_time_default_text;
	/** 再按一次退出系统 */
	public static final int msg_againBackWord = R.string.msg_againBackWord;
	/** 登录 */
	public static final int str_btn_Login = R.string.str_btn_Login;
	/** 顶部登录 */
	public static final int str_btn_topLogin = R.string.str_btn_topLogin;
	
	// App main
	/** app name */
	public static final int app_name = R.string.app_name;
	/** 模块名称 */
	public static final int app_affairs = R.string.app_affairs;
	/**
	 * app_notice, app_schedule and app_syllabus have no doc comment of their own, because the
	 * module-name comment above attaches only to app_affairs. Each copies the R.string ID of the
	 * same name. The text it yields is chosen when it is looked up, from the resource set that
	 * matches the device configuration, so one int can give different text in different locales.
	 */
	public static final int app_notice = R.string.app_notice;
	/**
	 * Like its neighbours, this is a resource ID and not text. String.valueOf(app_schedule) gives
	 * the number rather than the module name, so resolve it with getString before treating it as a
	 * display string.
	 */
	public static final int app_schedule = R.string.app_schedule;
	/**
	 * If R.string.app_syllabus is a compile-time constant, javac folds its value into this field
	 * and into each caller that reads ResourceIds.app_syllabus. A caller compiled against an older
	 * R then keeps the old number until it is rebuilt.
	 */
	public static final int app_syllabus = R.string.app_syllabus;
	/**  已是最新版本*/
	public static final int msg_notupdatetoast = R.string.msg_notupdatetoast;
	
	/** 退出登录 */
	public static final int str_bt_login_out = R.string.str_bt_login_out;
	/** 登录 */
	public static final int str_btn_login_text = R.string.str_btn_login_text;
	/** 取消 */
	public static final int str_btn_cancel = R.string.str_btn_cancel;
	/** 关闭 */
	public static final int str_btn_close = R.string.str_btn_close;
	/** 注销用户 */
	public static final int str_btn_unregister = R.string.str_btn_unregister;
	/** 重新连接网络 */
	public static final int str_btn_update = R.string.str_btn_update;
	/** 设置--网络设置 */
	public static final int str_btn_setnetwork = R.string.str_btn_setnetwork;
	/** 保存 */
	public static final int str_btn_save = R.string.str_btn_save;
	/** 发送 */
	public static final int str_btn_send = R.string.str_btn_send;
	/** 搜索 */
	public static final int str_btn_search = R.string.str_btn_search;
	/** 选择 */
	public static final int str_btn_select = R.string.str_btn_select;
	/** 学期 */
	public static final int str_btn_semester = R.string.str_btn_semester;

	/** 更多 */
	public static final int str_tv_more = R.string.str_tv_more;
	/** 首页 */
	public static final int str_tv_homepage = R.string.str_tv_homepage;
	/** 首页 更多  （此字段显示无效 UI ）*/
	public static final int str_tv_homepage_moreword = R.string.str_tv_homepage_moreword;
	/** 更多 字体大小 */
	public static final int str_tv_homepage_morewordsize = R.string.str_tv_homepage_morewordsize;
	/** 无列表数据显示 提示语 */
	public static final int str_tv_list_nodata_word = R.string.str_tv_list_nodata_word;
	/** 列表项无标题 */
	public static final int str_tv_list_item_no_title = R.string.str_tv_list_item_no_title;
	
	/** 用户名 */
	public static final int str_tv_username = R.string.str_tv_username;
	/** 账号 */
	public static final int str_tv_account = R.string.str_tv_account;
	/** 账号管理 */
	public static final int str_tv_accountmanager = R.string.str_tv_accountmanager;
	/** 帮助信息 */
	public static final int str_tv_help = R.string.str_tv_help;
	/** 通知 查看附件 */
	public static final int str_tv_check_attachments = R.string.str_tv_check_attachments;
	/** 点击查看 》 :*/
	public static final int str_tv_more_click_login = R.string.str_tv_more_click_login;
	/** 点击查看 》 :*/
	public static final int str_tv_unlogin = R.string.str_tv_unlogin;
	/**密码  */
	public static final int str_tv_pwd = R.string.str_tv_pwd;
	/** 意见反馈 */
	public static final int str_tv_opinionfeedback = R.string.str_tv_opinionfeedback; 
	/** Toast意见反馈成功提示 */
	public static final int str_tv_feedback_top_toast = R.string.str_tv_feedback_top_toast;
	/**软件版本检查  */
	public static final int str_tv_newversionscheck = R.string.str_tv_newversionscheck;
	/**删除本地缓存  */
	public static final int str_tv_delete_cache = R.string.str_tv_delete_cache;
	/** 是否删除缓存数据 */
	public static final int msg_is_delete_cache_data = R.string.msg_is_delete_cache_data;
	/** 正在清除缓存数据 */
	public static final int msg_cleaning_cache_data = R.string.msg_cleaning_cache_data;
	/** 清除缓存数据成功 */
	public static final int msg_clean_cache_data_sucess = R.string.msg_clean_cache_data_sucess;
	/** 清除缓存数据失败 */
	public static final int msg_clean_cache_data_fail = R.string.msg_clean_cache_data_fail;
	/** 更新提示 apk下载时 频道 */
	public static final int str_tv_download_file = R.string.str_tv_download_file;
	/** 常量 字符串  */
	public static final int str_filedownlod_default_progress = R.string.str_filedownlod_default_progress;

	/** 事务审批状态 */
	public static final int str_tv_affairs_type = R.string.str_tv_affairs_type;
	/** 事务添加人 */
	public static final int str_tv_affairs_writer = R.string.str_tv_affairs_writer;
	/** 事务拟稿日期 */
	public static final int str_tv_affairs_writer_date = R.string.str_tv_affairs_writer_date;

	/** 更多界面title 教务新闻 */
	public static final int str_tv_newTitile = R.string.str_tv_newTitile;
	/** 新闻列表 */
	public static final int str_tv_newslist = R.string.str_tv_newslist;
	/** 新闻条目 */
	public static final int str_newsItem = R.string.str_newsItem;
	/** 学校介绍列表 */
	public static final int str_tv_schoolIntroduceList = R.string.str_tv_schoolIntroduceList;

	/** 课表函数返回的标题 */
	public static final int str_tv_classroom_text = R.string.str_tv_classroom_text;

	/** 事务界面  is top 提示语 */
	public static final int str_tv_notice_istop = R.string.str_tv_notice_istop;
	/** 通知界面 通知不存在不可阅读 提示语 */
	public static final int str_tv_notice_uncontent = R.string.str_tv_notice_uncontent;
	/** 日程列表编辑页面　标题 */
	public static final int str_tv_schedule_edit_title = R.string.str_tv_schedule_edit_title;
	/** 日程列表编辑页面　主题 */
	public static final int str_tv_schedule_edit_theme = R.string.str_tv_schedule_edit_theme;
	/** 日程列表编辑页面　日期*/
	public static final int str_tv_schedule_edit_date = R.string.str_tv_schedule_edit_date;
	/** 日程列表编辑页面　开始时间*/
	public static final int str_tv_schedule_edit_start_time = R.string.str_tv_schedule_edit_start_time;
	/** 日程列表编辑页面　开始和结束时间提醒 文字*/
	public static final int str_edit = R.string.str_edit;
	/** 日程列表编辑页面　开始和结束时间提醒 文字*/
	public static final int str_elide = R.string.str_elide;
	/** 日程列表详细页面　开始时间*/
	public static final int str_tv_schedule_detail_start_time = R.string.str_tv_schedule_detail_start_time;
	/** 日程列表详细页面　结束时间*/
	public static final int str_tv_schedule_detail_end_time = R.string.str_tv_schedule_detail_end_time;
	/** 日程编辑 提示语 */
	public static final int msg_write_schedule_theme = R.string.msg_write_schedule_theme;
	/**
	 * msg_write_schedule_date through msg_schedule_save_succes continue the schedule-edit prompt
	 * group, but the doc comment above names only msg_write_schedule_theme. These fields only
	 * identify messages. This class makes no decision about which of them is shown.
	 */
	public static final int msg_write_schedule_date = R.string.msg_write_schedule_date;
	/**
	 * This start-time prompt is the counterpart of msg_write_schedule_end_time on the next line.
	 * They are separate resources, so editing the text of one leaves the other unchanged.
	 */
	public static final int msg_write_schedule_start_time = R.string.msg_write_schedule_start_time;
	public static final int msg_write_schedule_end_time = R.string.msg_write_schedule_end_time;
	/**
	 * msg_schedule_theme_too_long holds no length limit. This class has nothing to check a theme
	 * against, so any limit the message text mentions has to be kept in step by hand with whatever
	 * check displays it.
	 */
	public static final int msg_schedule_theme_too_long = R.string.msg_schedule_theme_too_long;
	/**
	 * The name, as it stands, pairs start and end times. The ID only identifies a message and says
	 * nothing about how times are compared.
	 */
	public static final int msg_schedule_starttime_early_endtime = R.string.msg_schedule_starttime_early_endtime;
	/**
	 * msg_schedule_issaveing is an in-progress text and msg_schedule_save_succes, on the next
	 * line, is the matching result. Toast.makeText has an overload that takes a resource ID, so
	 * either can be passed to it without calling getString first.
	 */
	public static final int msg_schedule_issaveing = R.string.msg_schedule_issaveing;
	/**
	 * Both spellings must stay identical on both sides. If only the field or only the resource is
	 * renamed, the initializer no longer resolves and the class fails to compile.
	 */
	public static final int msg_schedule_save_succes = R.string.msg_schedule_save_succes;
	/** 日程主题输入框 Hint */
	public static final int str_et_schedule_theme_hint = R.string.str_et_schedule_theme_hint;
	/** 学生信息 */
	public static final int str_tv_studentInfo = R.string.str_tv_studentInfo;
	/** 学生信息-学生个人 */
	public static final int str_tv_student_privateInfo = R.string.str_tv_student_privateInfo;
	/** 学生信息-学制 */
	public static final int str_tv_student_schoolRoll = R.string.str_tv_student_schoolRoll;
	/** 学生信息-证件号码 */
	public static final int str_tv_student_IDCard = R.string.str_tv_student_IDCard;
	/** 学生信息-证件号码分号 */
	public static final int str_tv_student_IDCard_ = R.string.str_tv_student_IDCard_;
	/** 学生信息-省籍：*/
	public static final int str_tv_student_shenglve = R.string.str_tv_student_shenglve;
	/** 学生信息-： 冒号 **/
	public static final int str_tv_student_colon = R.string.str_tv_student_colon;
	/** 学生信息-姓名**/
	public static final int str_tv_student_name = R.string.str_tv_student_name;
	/** 学生信息-拼音拟 */
	public static final int str_tv_student_namePY = R.string.str_tv_student_namePY;

	/** 用户信息 */
	public static final int str_tv_userinfo_title = R.string.str_tv_userinfo_title;
	/**
	 * str_tv_userinfo_user_number and str_tv_userinfo_userdept follow str_tv_userinfo_title
	 * without doc comments. Each is its own resource, so these label texts can change
	 * independently of the title.
	 */
	public static final int str_tv_userinfo_user_number = R.string.str_tv_userinfo_user_number;
	public static final int str_tv_userinfo_userdept = R.string.str_tv_userinfo_userdept;

	// 成绩查询
	/** 成绩查询主标题 */
	public static final int str_tv_scoreinquiry_title = R.string.str_tv_scoreinquiry_title;
	/** 成绩详情Hint */
	public static final int str_tv_scoreinquiry_search_hint = R.string.str_tv_scoreinquiry_search_hint;
	/** 成绩查询详情中“课程名称”*/
	public static final int str_tv_scoreinquiry_search_name = R.string.str_tv_scoreinquiry_search_name;
	/** 成绩查询详情中“学分”*/
	public static final int str_tv_scoreinquiry_search_creditHour = R.string.str_tv_scoreinquiry_search_creditHour;
	/** 成绩查询详情中“学年”*/
	public static final int str_tv_scoreinquiry_search_xnStr = R.string.str_tv_scoreinquiry_search_xnStr;
	/** 成绩查询详情中“学期”*/
	public static final int str_tv_scoreinquiry_search_xqStr = R.string.str_tv_scoreinquiry_search_xqStr;
	/** 成绩查询 冒号 */
	public static final int str_tv_scoreinquiry_colon = R.string.str_tv_scoreinquiry_colon;

	/** 课程查询详情标题 */
	public static final int str_tv_coursetask_title = R.string.str_tv_coursetask_title;
	/** 课程查询详情 */
	public static final int str_tv_coursetask_search = R.string.str_tv_coursetask_search;
	/** 课程查询 */
	public static final int str_tv_coursetask_search_wrod = R.string.str_tv_coursetask_search_wrod;
	/** 课程查询 详情 */
	public static final int str_tv_coursetask_detail = R.string.str_tv_coursetask_detail;
	/** 课程查询 无数据 */
	public static final int str_tv_no_coursetask_data_text = R.string.str_tv_no_coursetask_data_text;
	/** 考试安排标题 */
	public static final int str_tv_examarrange_title = R.string.str_tv_examarrange_title;
	/** 考试安排-时间 */
	public static final int str_tv_examarrange_time = R.string.str_tv_examarrange_time;
	/** 考试安排-地点 */
	public static final int str_tv_examarrange_place = R.string.str_tv_examarrange_place;
	/** 考试安排-座号 */
	public static final int str_tv_examarrange_seatNum = R.string.str_tv_examarrange_seatNum;
	/** 考试安排 无数据 */
	public static final int str_tv_no_exam_data_text = R.string.str_tv_no_exam_data_text;
	/** 考试安排-教师 */
	public static final int str_tv_examarrange_teacher_title = R.string.str_tv_examarrange_teacher_title;
	/**
	 * The nine teacher-side exam fields, from str_tv_examarrange_teacher_jkap to
	 * str_tv_examarrange_teacher_sjlqdd, extend str_tv_examarrange_teacher_title, the only one
	 * with a doc comment. Their suffixes are kept exactly as the R.string entries spell them, and
	 * each resolves to its own resource text.
	 */
	public static final int str_tv_examarrange_teacher_jkap = R.string.str_tv_examarrange_teacher_jkap;
	public static final int str_tv_examarrange_teacher_jksj = R.string.str_tv_examarrange_teacher_jksj;
	public static final int str_tv_examarrange_teacher_jkdd = R.string.str_tv_examarrange_teacher_jkdd;
	public static final int str_tv_examarrange_teacher_bjmc = R.string.str_tv_examarrange_teacher_bjmc;
	public static final int str_tv_examarrange_teacher_xkjs = R.string.str_tv_examarrange_teacher_xkjs;
	public static final int str_tv_examarrange_teacher_jkjs = R.string.str_tv_examarrange_teacher_jkjs;
	public static final int str_tv_examarrange_teacher_kkxy = R.string.str_tv_examarrange_teacher_kkxy;
	public static final int str_tv_examarrange_teacher_rkjs = R.string.str_tv_examarrange_teacher_rkjs;
	/**
	 * To add a field to this group, the string resource has to exist first. The initializer names
	 * R.string.<name> directly and does not compile without it.
	 */
	public static final int str_tv_examarrange_teacher_sjlqdd = R.string.str_tv_examarrange_teacher_sjlqdd;


	/** 课表界面列表详细数据 课程名称 */
	public static final int str_tv_curriculum_name = R.string.str_tv_curriculum_name;

	/** 课表界面列表详细数据 课程编号 */
	public static final int str_tv_curriculum_number = R.string.str_tv_curriculum_number;

	/** 课表界面列表详细数据 课程教师 */
	public static final int str_tv_curriculum_teacher = R.string.str_tv_curriculum_teacher;

	/** 课表界面列表详细数据 课程性质 */
	public static final int str_tv_curriculum_character = R.string.str_tv_curriculum_character;

	/** 课表界面列表详细数据 学分 */
	public static final int str_tv_curriculum_credit = R.string.str_tv_curriculum_credit;

	/** 日程列表顶部时间提示 */
	public static final int str_tv_which_week = R.string.str_tv_which_week;
	/** 学分缴费显示界面　拖动更新 文字 */
	public static final int str_tv_pull_list_refresh = R.string.str_tv_pull_list_refresh;
	/** 获取数据失败・差を更新をクリック */
	public static final int str_tv_last_update = R.string.str_tv_last_update;
	/** 刊登横下拉刷新・释放更新 */
	public static final int str_tv_pull_to_refresh_pull_label = R.string.str_tv_pull_to_refresh_pull_label;
	/** 释放更新 */
	public static final int str_tv_pull_to_refresh_release_label = R.string.str_tv_pull_to_refresh_release_label;
	/** 加载中 */
	public static final int str_tv_pull_to_refresh_refreshing_label = R.string.str_tv_pull_to_refresh_refreshing_label;
	/** 点击加载更多  */
	public static final int str_tip_click_load_more = R.string.str_tip_click_load_more;
	/** 已是最后一项  */
	public static final int str_tip_last_page = R.string.str_tip_last_page;
	/** 上拉加载更多  */
	public static final int str_tip_pull_up_load_more = R.string.str_tip_pull_up_load_more;

	/**
	 * str_tv_pull_to_refresh_tap_label joins the pull, release and refreshing labels above to
	 * complete the pull-to-refresh set. It has no doc comment, and its text comes only from the
	 * resource of the same name.
	 */
	public static final int str_tv_pull_to_refresh_tap_label = R.string.str_tv_pull_to_refresh_tap_label;

	/** 主界面 时间显示部分 */
	/** 上午好  */
	public static final int str_prompt_goodmorning = R.string.str_prompt_goodmorning;
	/** 下午好 */
	public static final int str_prompt_goodafternoon = R.string.str_prompt_goodafternoon;
	/** 晚上好 */
	public static final int str_prompt_goodevening = R.string.str_prompt_goodevening;
	/** 学生 / 教师 称呼 */
	public static final int str_prompt_student = R.string.str_prompt_student;
	/**
	 * The doc comment two lines up attaches only to str_prompt_student. str_prompt_teacher is the
	 * other half of the pair and has its own resource, so the two forms of address can differ per
	 * locale.
	 */
	public static final int str_prompt_teacher = R.string.str_prompt_teacher;
	/** 正在登录 */
	public static final int str_et_logining = R.string.str_et_logining;
	/** 未输入用户名 */
	public static final int str_et_login_nousername_hint = R.string.str_et_login_nousername_hint;
	/** 请输入用户名提示 */
	public static final int str_et_login_username_hint = R.string.str_et_login_username_hint;
	/** 请输入密码提示 */
	public static final int str_et_login_password_hint = R.string.str_et_login_password_hint;
	/** 请添加邮件主题 编辑邮件界面 无主题提示 */
	public static final int str_et_email_theme_hint = R.string.str_et_email_theme_hint;
	/** 编辑邮件界面 无邮件正文提示 */
	public static final int str_et_email_content_hint = R.string.str_et_email_content_hint;
	/** 课表 没有课程提示 */
	public static final int str_tv_no_syllabus_data_text = R.string.str_tv_no_syllabus_data_text;
	/** 课表 没有列表数据提示 */
	public static final int str_tv_no_syllabus_listdata_text = R.string.str_tv_no_syllabus_listdata_text;
	/** 获取信息失败 */
	public static final int str_tv_get_data_err = R.string.str_tv_get_data_err;
	/** 登录用户名文字 */
	public static final int str_tv_login_user_name_text = R.string.str_tv_login_user_name_text;
	/** 登录用户密码文字 */
	public static final int str_tv_login_user_password_text = R.string.str_tv_login_user_password_text;
	/** 登录用户名输入 框 Hint 文字 */
	public static final int str_et_login_user_name_hint_text = R.string.str_et_login_user_name_hint_text;
	/** 登录用户密码输入 框 Hint 文字 */
	public static final int str_et_login_user_password_hint_text = R.string.str_et_login_user_password_hint_text;
	/** 温馨提示 */
	public static final int str_prompt_temp_use = R.string.str_prompt_temp_use;

	//首页未登录用户单独提示语;
	/** 点击屏幕任意位置提示 */
	public static final int msg_login_explain_text = R.string.msg_login_explain_text;
	/** 未登录 */
	public static final int msg_app_loginword = R.string.msg_app_loginword;
	/** 登入系统异常  */
	public static final int msg_login_error_text = R.string.msg_login_error_text;

	/** 登录成功，正在加载… */
	public static final int msg_loadWord = R.string.msg_loadWord;
	/** 网络异常，请稍候重试! 提示 */
	public static final int msg_network_err = R.string.msg_network_err;
	/** 获取数据异常，请稍候重试! 提示 */
	public static final int msg_laoding_data_err_text = R.string.msg_laoding_data_err_text;
	/**
	 * msg_no_data_text is one of several no-data IDs in this class, alongside str_tv_no_data_text,
	 * str_tv_list_nodata_word, str_tv_common_no_data_text and str_no_data. Each points to a
	 * distinct resource. Using one in place of another can change the text shown, and editing one
	 * resource leaves the others as they are.
	 */
	public static final int msg_no_data_text = R.string.msg_no_data_text;
	/** 意见反馈 返回 提交成功 */
	public static final int str_newjw_feedback_commit_success = R.string.str_newjw_feedback_commit_success;
	/** 意见反馈 输入 为空 提示 */
	public static final int str_newjw_feedback_string_empty = R.string.str_newjw_feedback_string_empty;
	/** 进度提示 */
	public static final int str_prompt_progress = R.string.str_prompt_progress;
	/** 正在连接网络，请稍候… */
	public static final int msg_nonetwork = R.string.msg_nonetwork;
	/** 暂不支持此类型的文件 */
	public static final int app_email = R.string.app_email;
	/** 事务单号错误 */
	public static final int error_result = R.string.error_result;
	/** 网络请求超时，请重试 */
	public static final int error_timeOut = R.string.error_timeOut;

	//检查 最新版本 失败
	public static final int msg_checkversionfail = R.string.msg_checkversionfail;
	//退出系统
	public static final int msg_exitWord = R.string.msg_exitWord;
	/** 退出提示框 */
	public static final int str_tv_exit_title = R.string.str_tv_exit_title;
	/**
	 * str_tv_exit_toast_content pairs with str_tv_exit_title above, which is the only one of the
	 * two with a doc comment. They are two resources and resolve separately.
	 */
	public static final int str_tv_exit_toast_content = R.string.str_tv_exit_toast_content;


	/** 成绩查询“没有考试学号或考试报名号，无法查询考试成绩” */
	public static final int msg_scoreinquiry_noID_error = R.string.msg_scoreinquiry_noID_error;

	/** 教务新闻 */
	public static final int str_schoolnews = R.string.str_schoolnews;

	/** 校园风景 */
	public static final int str_tv_schoolscenery = R.string.str_tv_schoolscenery;

	/** 教育局 */
	public static final int str_unit = R.string.str_unit;

	/** 最后更新时间 */
	public static final int str_news_time = R.string.str_news_time;

	/** 没有数据 */
	public static final int str_tv_common_no_data_text = R.string.str_tv_common_no_data_text;
	/**
	 * str_no_data is a separate resource from str_tv_common_no_data_text on the line before it.
	 * The doc comment above that field does not apply to this one.
	 */
	public static final int str_no_data = R.string.str_no_data;

	/** 最后更新部门及时间 */
	public static final int str_news_datasource = R.string.str_news_datasource;

	/** 校园风景  日程和信息页面 校园信息故障 提示文字*/
	public static final int str_tv_no_schoolscenery_data_text = R.string.str_tv_no_schoolscenery_data_text;

	/** 教务新闻  日程和信息页面 校园信息故障 提示文字*/
	public static final int str_tv_no_introduce_data_text = R.string.str_tv_no_introduce_data_text;

	/** 日程列表无数据 */
	public static final int str_tv_no_schedule_data_text = R.string.str_tv_no_schedule_data_text;

	/** 日程列表无详细列表数据 */
	public static final int str_tv_schedule_list_title = R.string.str_tv_schedule_list_title;
	/** 通知发布部门 */
	public static final int str_tv_notice_release_dept = R.string.str_tv_notice_release_dept;
	/** 通知时间单位  */
	public static final int str_tv_time = R.string.str_tv_time;
	/**
	 * error_nomeshwork keeps its name exactly as the R.string entry spells it. It is declared
	 * without a doc comment among the notice fields, so only the resource text says what it shows.
	 */
	public static final int error_nomeshwork = R.string.error_nomeshwork;

	// 软件版本
	public static final int str_appStatus = R.string.str_appStatus;

	/** 更多-帮助信息：*/
	public static final int str_btn_showdetail = R.string.str_btn_showdetail;
	/** 更多-帮助信息：隐藏*/
	public static final int str_btn_hide = R.string.str_btn_hide;
	/** 更多界面 意见反馈 完成 */
	public static final int str_btn_feedback_submit = R.string.str_btn_feedback_submit;
	/** 学生*/
	public static final int str_btn_student = R.string.str_btn_student;
	/** 教师*/
	public static final int str_btn_teacher = R.string.str_btn_teacher;

	// 会议的资源ID
	public static final int str_tv_meeting_mymeeting = R.string.str_tv_meeting_mymeeting;
	/**
	 * Meeting and schedule IDs are mixed together here under the meeting heading. Their order
	 * carries no meaning, because each field is set from its own R.string entry and from nothing
	 * else in this class.
	 */
	public static final int str_tv_meeting_allmeeting = R.string.str_tv_meeting_allmeeting;
	public static final int str_tv_schedule_manager = R.string.str_tv_schedule_manager;
	public static final int str_tv_meeting_date = R.string.str_tv_meeting_date;
	/**
	 * str_tv_schedule_list_share_title is a different resource from str_tv_schedule_list_title,
	 * which is declared earlier. A change to one title does not reach the other.
	 */
	public static final int str_tv_schedule_list_share_title = R.string.str_tv_schedule_list_share_title;
	/**
	 * Personnel, place and manager labels for meetings are three separate resources. Each can be
	 * translated or reworded without touching the other two.
	 */
	public static final int str_tv_meeting_personnel = R.string.str_tv_meeting_personnel;
	public static final int str_tv_meeting_place = R.string.str_tv_meeting_place;
	public static final int str_tv_meeting_manager = R.string.str_tv_meeting_manager;
	/**
	 * str_tv_meeting_personnelinv_title has a title resource of its own, distinct from the
	 * str_tv_meeting_personnel label three lines above.
	 */
	public static final int str_tv_meeting_personnelinv_title = R.string.str_tv_meeting_personnelinv_title;
	public static final int str_tv_schedule_myschedule = R.string.str_tv_schedule_myschedule;
	/**
	 * str_tv_no_meetinglist_data_text and str_tv_no_meeting_data_text are two separate empty-state
	 * IDs. One name refers to a list and the other does not, and each resolves on its own.
	 */
	public static final int str_tv_no_meetinglist_data_text = R.string.str_tv_no_meetinglist_data_text;
	public static final int str_tv_no_meeting_data_text = R.string.str_tv_no_meeting_data_text;
	/** 查询本周的会议资源ID */
	public static final int str_tv_oneweek_meeting = R.string.str_tv_oneweek_meeting;


	/** 事务的资源ID */
	/** 事务查看指向*/
	public static final int str_tv_affairs_refer = R.string.str_tv_affairs_refer;
	/** 事务查看待发意见*/
	public static final int str_tv_affairs_suggestion = R.string.str_tv_affairs_suggestion;
	/** 事务查看待发意见操作人*/
	public static final int str_tv_affairs_suggestionOperator = R.string.str_tv_affairs_suggestionOperator;
	/** 事务查看待发意见类型*/
	public static final int str_tv_affairs_suggestionType = R.string.str_tv_affairs_suggestionType;
	/** 事务查看待发意见操作人列表*/
	public static final int str_tv_affairs_operatorlist = R.string.str_tv_affairs_operatorlist;
	/** 事务查看待发意见关注*/
	public static final int str_tv_affairs_attn = R.string.str_tv_affairs_attn;
	/** 事务查看待发意见流程*/
	public static final int str_tv_affairs_flow = R.string.str_tv_affairs_flow;
	/** 事务查看待发意见状态*/
	public static final int str_tv_affairs_state = R.string.str_tv_affairs_state;
	/** 事务查看待发意见意见时间*/
	public static final int str_tv_affairs_time = R.string.str_tv_affairs_time;
	/** 事务查看待发意见意见*/
	public static final int str_tv_affairs_opinion = R.string.str_tv_affairs_opinion;
	/** 事务提出意见正在提交*/
	public static final int msg_affairs_suggestion_issending = R.string.msg_affairs_suggestion_issending;
	/** 事务提出意见提交成功*/
	public static final int msg_affairs_suggestion_send_succes = R.string.msg_affairs_suggestion_send_succes;
	//附件下载提示框
	public static final int msg_affairs_attachment_downlaod_alert_text= R.string.msg_affairs_attachment_downlaod_alert_text;
	/** email attachment download alert text */
	public static final int msg_email_attachment_downlaod_alert_text= R.string.msg_email_attachment_downlaod_alert_text;
	/**
	 * msg_notice_attachment_downlaod_alert_text completes the set of three with the affairs and
	 * email attachment alerts above. All three keep the downlaod spelling of their R.string
	 * entries. Changing that spelling on only one side breaks compilation.
	 */
	public static final int msg_notice_attachment_downlaod_alert_text = R.string.msg_notice_attachment_downlaod_alert_text;


	/** 收件人 内网邮箱 */
	public static final int str_tv_email_inner_recipients = R.string.str_tv_email_inner_recipients;
	/** 收件人  抄送 */
	public static final int str_tv_email_copyto = R.string.str_tv_email_copyto;
	/** 更多界面*/
	public static final int str_tv_more_notice = R.string.str_tv_more_notice;
	/** 更多界面 通知草稿箱*/
	public static final int str_tv_message_center = R.string.str_tv_message_center;
	/* 查看老版本
	*/
	public static final int str_tv_contactdetail_newdocument = R.string.str_tv_contactdetail_newdocument;
	/* mail tab 收件人  */
	public static final int str_tv_email_receiver	=	R.string.str_tv_email_receiver;
	/* mail tab 发件人	*/
	public static final int str_tv_email_sender		=	R.string.str_tv_email_sender;
	/* mail tab 主题	*/
	public static final int str_tv_email_theme		=	R.string.str_tv_email_theme;
	/* mail tab 收信时间*/
	public static final int str_tv_email_receive_time		=	R.string.str_tv_email_receive_time;
	/* mail tab 抄送	*/
	public static final int str_tv_email_cc=R.string.str_tv_email_cc;
	
	/**
	 * str_tv_email_content belongs with the mail-tab labels above (receiver, sender, theme,
	 * receive time, cc), but it has no comment of its own.
	 */
	public static final int str_tv_email_content=R.string.str_tv_email_content;
	/*	声音提醒	*/
	public static final int str_tv_alert_sound		=	R.string.str_tv_alert_sound;
	/*	震动提醒	*/
	public static final int str_tv_alert_shake		=	R.string.str_tv_alert_shake;
	/*	推送	*/
	public static final int str_tv_news_push		=	R.string.str_tv_news_push;
	/*	推送	*/
	public static final int str_tv_email_push		=	R.string.str_tv_email_push;
	/* 软件版本	*/
	public static final int str_tv_software_version		=	R.string.str_tv_software_version;

	/** 邮件编辑 提示语 */
	public static final int msg_email_save = R.string.msg_email_save;
	/**
	 * The seven IDs from msg_write_email_theme to msg_email_save_succes extend the email-edit
	 * prompt group that starts with msg_email_save. The doc comment above names only that first
	 * field.
	 */
	public static final int msg_write_email_theme = R.string.msg_write_email_theme;
	public static final int msg_add_email_receiver = R.string.msg_add_email_receiver;
	/**
	 * msg_email_theme_long holds no length limit, just as msg_schedule_theme_too_long does not.
	 * Any limit its text states lives outside this class.
	 */
	public static final int msg_email_theme_long = R.string.msg_email_theme_long;
	public static final int msg_email_issending = R.string.msg_email_issending;
	public static final int msg_email_issaveing = R.string.msg_email_issaveing;
	/**
	 * msg_email_send_succes and msg_email_save_succes are the results that follow the in-progress
	 * IDs msg_email_issending and msg_email_issaveing just above. Each of the four is its own
	 * resource.
	 */
	public static final int msg_email_send_succes = R.string.msg_email_send_succes;
	public static final int msg_email_save_succes = R.string.msg_email_save_succes;
	/** 邮件短信通知选项 */
	public static final int str_cb_email_phone_sms = R.string.str_cb_email_phone_sms;
	/**
	 * str_cb_email_terrace_sms is the second SMS option beside str_cb_email_phone_sms, and the doc
	 * comment covers only the first.
	 */
	public static final int str_cb_email_terrace_sms = R.string.str_cb_email_terrace_sms;
	/** 邮件附件类型 */
	public static final int str_email_atts_html = R.string.str_email_atts_html;
	/**
	 * The attachment-type block holds sixteen IDs, from str_email_atts_html to
	 * str_email_atts_pptx. jpg and jpeg, tif and tiff, and each office format with and without the
	 * x suffix get separate resources, so changing the label for one spelling leaves its partner
	 * unchanged.
	 */
	public static final int str_email_atts_jpg = R.string.str_email_atts_jpg;
	public static final int str_email_atts_jpeg = R.string.str_email_atts_jpeg;
	public static final int str_email_atts_pdf = R.string.str_email_atts_pdf;
	public static final int str_email_atts_psd = R.string.str_email_atts_psd;
	public static final int str_email_atts_rar = R.string.str_email_atts_rar;
	public static final int str_email_atts_rtf = R.string.str_email_atts_rtf;
	public static final int str_email_atts_tif = R.string.str_email_atts_tif;
	public static final int str_email_atts_tiff = R.string.str_email_atts_tiff;
	public static final int str_email_atts_txt = R.string.str_email_atts_txt;
	/**
	 * str_email_atts_excel, str_email_atts_word and str_email_atts_ppt are each separate from the
	 * excelx, wordx and pptx fields below them.
	 */
	public static final int str_email_atts_excel = R.string.str_email_atts_excel;
	public static final int str_email_atts_word = R.string.str_email_atts_word;
	public static final int str_email_atts_ppt = R.string.str_email_atts_ppt;
	public static final int str_email_atts_excelx = R.string.str_email_atts_excelx;
	public static final int str_email_atts_wordx = R.string.str_email_atts_wordx;
	public static final int str_email_atts_pptx = R.string.str_email_atts_pptx;
	
	// Generate start (Strings)

	/**
	 *  提示框明确按钮文字
	 */
	public static final int str_btn_ok = R.string.str_btn_ok;

	/**
	 *  课程表
	 */
	public static final int str_btn_week = R.string.str_btn_week;

	/**
	 *  查询
	 */
	public static final int str_btn_query = R.string.str_btn_query;

	/**
	 *  成绩、考试、课表界面——“全部”
	 */
	public static final int str_tv_all_text = R.string.str_tv_all_text;

	/**
	 *  成绩、考试、课表界面——“全部”
	 */
	public static final int str_tv_all_text_tips = R.string.str_tv_all_text_tips;

	/**
	 *  成绩、考试、课表界面——全部届次
	 */
	public static final int str_tv_all_term_text = R.string.str_tv_all_term_text;

	/**
	 *  成绩、考试、课表界面——“院系”
	 */
	public static final int str_tv_college_text = R.string.str_tv_college_text;

	/**
	 *  成绩、考试、课表界面——届次
	 */
	public static final int str_tv_term_text = R.string.str_tv_term_text;

	/**
	 *  成绩、考试、课表界面—— 专业
	 */
	public static final int str_tv_specialty_text = R.string.str_tv_specialty_text;

	/**
	 *  成绩、考试、课表界面—— 专业方向
	 */
	public static final int str_tv_zyfx_text = R.string.str_tv_zyfx_text;

	/**
	 *  成绩、考试、课表界面——班级
	 */
	public static final int str_tv_format_term_text = R.string.str_tv_format_term_text;

	/**
	 *  成绩、考试、课表界面——学期
	 */
	public static final int str_tv_semester_text = R.string.str_tv_semester_text;

	/**
	 *  考试信息
	 */
	public static final int str_tv_examarrange_student_title = R.string.str_tv_examarrange_student_title;

	/**
	 *  我的一卡通
	 */
	public static final int str_tv_my_one_card = R.string.str_tv_my_one_card;

	/**
	 *  余额
	 */
	public static final int str_tv_balance = R.string.str_tv_balance;

	/**
	 *  加款总金额
	 */
	public static final int str_tv_finance_addamount = R.string.str_tv_finance_addamount;

	/**
	 *  扣款总金额
	 */
	public static final int str_tv_finance_deductamount = R.string.str_tv_finance_deductamount;

	/**
	 *  传真总金额
	 */
	public static final int str_tv_finance_faxamount = R.string.str_tv_finance_faxamount;

	/**
	 *  总金额
	 */
	public static final int str_tv_finance_realamount = R.string.str_tv_finance_realamount;

	/**
	 *  选择专业
	 */
	public static final int str_tv_select_specialty_title_text = R.string.str_tv_select_specialty_title_text;

	/**
	 *  选择班级
	 */
	public static final int str_tv_select_term_title_text = R.string.str_tv_select_term_title_text;

	/**
	 *  选择院系
	 */
	public static final int str_tv_select_college_title_text = R.string.str_tv_select_college_title_text;

	/**
	 *  请选择年级
	 */
	public static final int str_tv_select_zyfx_title_text = R.string.str_tv_select_zyfx_title_text;

	/**
	 *  请选择学期
	 */
	public static final int str_tv_select_semester_title_text = R.string.str_tv_select_semester_title_text;

	/**
	 *  开班课程
	 */
	public static final int str_tv_open_course_term_text = R.string.str_tv_open_course_term_text;

	/**
	 *  课程查询提示
	 */
	public static final int str_tv_course_search_alert_text = R.string.str_tv_course_search_alert_text;

	/**
	 *  成绩查询列表中的学期
	 */
	public static final int str_tv_scoreinquiry_list_xqStr = R.string.str_tv_scoreinquiry_list_xqStr;

	/**
	 *  成绩查询列表课程
	 */
	public static final int str_tv_scoreinquiry_list_mc = R.string.str_tv_scoreinquiry_list_mc;

	/**
	 *  成绩查询列表学分
	 */
	public static final int str_tv_scoreinquiry_list_creditHour = R.string.str_tv_scoreinquiry_list_creditHour;

	/**
	 *  没有职位提示
	 */
	public static final int str_tv_get_nodata_err_text = R.string.str_tv_get_nodata_err_text;

	/**
	 *  确定 
	 */
	public static final int str_btn_setting = R.string.str_btn_setting;

	/**
	 *  关于
	 */
	public static final int str_tv_belsario_web_text = R.string.str_tv_belsario_web_text;

	/**
	 *  网站地址
	 */
	public static final int str_tv_belsario_web_address_text = R.string.str_tv_belsario_web_address_text;

	/**
	 *  公司信息
	 */
	public static final int str_companyInfo = R.string.str_companyInfo;

	/**
	 *  构建
	 */
	public static final int str_tv_build_word = R.string.str_tv_build_word;

	/**
	 *  密码不能有空格
	 */
	public static final int str_tv_pwd_no_space = R.string.str_tv_pwd_no_space;

	/**
	 *  意见反馈、消息提醒、功能按钮确定标题
	 */
	public static final int str_tv_feedback = R.string.str_tv_feedback;

	/**
	 *  message (警告)
	 */
	public static final int str_tv_msg_alert_type = R.string.str_tv_msg_alert_type;

	/**
	 *  全部退出后是否收到消息
	 */
	public static final int str_tv_exit_after_receive_msg = R.string.str_tv_exit_after_receive_msg;

	/**
	 *  电子邮箱
	 */
	public static final int str_tv_my_email = R.string.str_tv_my_email;

	/**
	 *  我的课表
	 */
	public static final int str_tv_my_syllabus = R.string.str_tv_my_syllabus;

	/**
	 *  模块标题
	 */
	public static final int str_tv_hyjy_title = R.string.str_tv_hyjy_title;
	/**
	 * str_tv_xygx_title, str_tv_ydbg and str_tv_comment follow str_tv_hyjy_title under the
	 * module-title comment, which attaches only to that first field. Their short names are kept as
	 * they appear in R.string.
	 */
	public static final int str_tv_xygx_title = R.string.str_tv_xygx_title;
	public static final int str_tv_ydbg = R.string.str_tv_ydbg;
	public static final int str_tv_comment = R.string.str_tv_comment;

	/**
	 *  请添加通知标题
	 */
	public static final int str_et_notice_content_hint = R.string.str_et_notice_content_hint;

	/**
	 *  无邮件数据显示 提示
	 */
	public static final int str_tv_no_email_data_text = R.string.str_tv_no_email_data_text;

	/**
	 *  退出系统提示
	 */
	public static final int str_tv_mail_dialog_delete_content = R.string.str_tv_mail_dialog_delete_content;

	/**
	 *  退出
	 */
	public static final int str_tv_mail_dialog_deleteAll_content = R.string.str_tv_mail_dialog_deleteAll_content;

	/**
	 *  删除日程
	 */
	public static final int str_tv_mail_dialog_deleteSchedule_content = R.string.str_tv_mail_dialog_deleteSchedule_content;

	/**
	 *  删除所有日程
	 */
	public static final int str_tv_mail_dialog_deleteAllSchedule_content = R.string.str_tv_mail_dialog_deleteAllSchedule_content;

	/**
	 *  关于提示信息
	 */
	public static final int str_tv_aboutinfo_jw = R.string.str_tv_aboutinfo_jw;

	/**
	 *  邮件界面-功能
	 */
	public static final int str_tv_email_func = R.string.str_tv_email_func;

	/**
	 *  删除，取消
	 */
	public static final int str_tv_email_func_delete = R.string.str_tv_email_func_delete;

	/**
	 *  删除所有
	 */
	public static final int str_tv_email_func_deleteAll = R.string.str_tv_email_func_deleteAll;

	/**
	 *  标记为读
	 */
	public static final int str_tv_email_func_remark = R.string.str_tv_email_func_remark;

	/**
	 *  邮件界面，三个选项卡
	 */
	public static final int str_tv_email_new = R.string.str_tv_email_new;

	/**
	 *  邮件界面，三个选项卡
	 */
	public static final int str_tv_email_reply = R.string.str_tv_email_reply;

	/**
	 *  邮件界面，三个选项卡
	 */
	public static final int str_tv_email_replyall = R.string.str_tv_email_replyall;

	/**
	 *  邮件界面，三个选项卡
	 */
	public static final int str_tv_email_transpond = R.string.str_tv_email_transpond;

	/**
	 *  邮件界面，三个选项卡
	 */
	public static final int str_tv_email_receiverlist = R.string.str_tv_email_receiverlist;

	/**
	 *  日程界面，功能
	 */
	public static final int str_tv_schedule_func_delete = R.string.str_tv_schedule_func_delete;

	/**
	 *  删除所有
	 */
	public static final int str_tv_schedule_func_deleteAll = R.string.str_tv_schedule_func_deleteAll;

	/**
	 *  编辑邮件，删除/保存,功能
	 */
	public static final int str_tv_email_cancel = R.string.str_tv_email_cancel;

	/**
	 *  编辑邮件
	 */
	public static final int str_tv_email_edit = R.string.str_tv_email_edit;

	/**
	 *  编辑邮件，收件箱
	 */
	public static final int str_tv_email_inbox = R.string.str_tv_email_inbox;

	/**
	 *  编辑邮件，草稿箱
	 */
	public static final int str_tv_email_drafts = R.string.str_tv_email_drafts;

	/**
	 *  发送中
	 */
	public static final int str_tv_email_loadingword = R.string.str_tv_email_loadingword;

	/**
	 *  加载中
	 */
	public static final int str_tv_email_loadword = R.string.str_tv_email_loadword;

	/**
	 *  发送
	 */
	public static final int str_tv_email_send = R.string.str_tv_email_send;

	/**
	 *  没有列表数据
	 */
	public static final int str_tv_no_list_data_text = R.string.str_tv_no_list_data_text;

	/**
	 *  添加收件人
	 */
	public static final int str_tv_email_addreceiverlist = R.string.str_tv_email_addreceiverlist;

	/**
	 *  短号
	 */
	public static final int str_tv_contactdetail_shortnum = R.string.str_tv_contactdetail_shortnum;

	/**
	 *  手机
	 */
	public static final int str_tv_contactdetail_mobilenum = R.string.str_tv_contactdetail_mobilenum;

	/**
	 *  公司电话
	 */
	public static final int str_tv_contactdetail_phonenum = R.string.str_tv_contactdetail_phonenum;

	/**
	 *  部门
	 */
	public static final int str_tv_contactdetail_department = R.string.str_tv_contactdetail_department;

	/**
	 *  通信地址
	 */
	public static final int str_tv_contactdetail_workaddress = R.string.str_tv_contactdetail_workaddress;

	/**
	 *  通讯录搜索框 Hint
	 */
	public static final int et_contact_list_search_edittext_hint_text = R.string.et_contact_list_search_edittext_hint_text;

	/**
	 *  保存号码到联系人 结果提示
	 */
	public static final int msg_save_phone_number_to_contact_success = R.string.msg_save_phone_number_to_contact_success;
	/**
	 * msg_save_phone_number_to_contact_fail is the failure counterpart of the success message
	 * above. The shared doc comment attaches only to the success field.
	 */
	public static final int msg_save_phone_number_to_contact_fail = R.string.msg_save_phone_number_to_contact_fail;

	/**
	 *  空教室查询
	 */
	public static final int str_tv_classroom = R.string.str_tv_classroom;
	/**
	 * Six classroom-query IDs follow str_tv_classroom without comments. str_tv_classroom1 is a
	 * separate resource from str_tv_classroom despite the shared stem, so editing one text does
	 * not change the other.
	 */
	public static final int str_tv_classroom1 = R.string.str_tv_classroom1;
	public static final int str_tv_classroom_query_date = R.string.str_tv_classroom_query_date;
	public static final int str_tv_classroom_query_id = R.string.str_tv_classroom_query_id;
	public static final int str_tv_classroom_type = R.string.str_tv_classroom_type;
	/**
	 * str_tv_classroom_time_selection and str_tv_classroom_id_selection sit beside the type and
	 * campus selection prompts declared further down. All four are independent resources.
	 */
	public static final int str_tv_classroom_time_selection = R.string.str_tv_classroom_time_selection;
	public static final int str_tv_classroom_id_selection = R.string.str_tv_classroom_id_selection;

	/**
	 *  请选择一个教室类型：
	 */
	public static final int str_tv_classroom_type_selection = R.string.str_tv_classroom_type_selection;

	/**
	 *  空教室查询
	 */
	public static final int str_tv_classroom_query_time = R.string.str_tv_classroom_query_time;

	/**
	 *  教室位置
	 */
	public static final int str_tv_classroom_position = R.string.str_tv_classroom_position;

	/**
	 *  校区选择：
	 */
	public static final int str_tv_classroom_positon_selection = R.string.str_tv_classroom_positon_selection;

	/**
	 *  图书借阅
	 */
	public static final int str_tv_book = R.string.str_tv_book;
	/**
	 * Four book IDs follow str_tv_book. str_tv_book_empty_record and str_tv_book_getrecord_fail
	 * are different resources, so an empty result and a failed fetch can show different text.
	 */
	public static final int str_tv_book_title = R.string.str_tv_book_title;
	public static final int str_tv_book_booklistheader = R.string.str_tv_book_booklistheader;
	public static final int str_tv_book_empty_record = R.string.str_tv_book_empty_record;
	public static final int str_tv_book_getrecord_fail = R.string.str_tv_book_getrecord_fail;

	/**
	 *  上网费用
	 */
	public static final int str_tv_netfee = R.string.str_tv_netfee;

	
	/**
	 *  校园网用户初次登入
	 */
	public static final int str_tv_netfee_entersystem = R.string.str_tv_netfee_entersystem;

	/**
	 *  消费查询
	 */
	public static final int str_tv_onecard = R.string.str_tv_onecard;

	
	/**
	 *  校园一卡通余额：
	 */
	public static final int str_tv_onecard_balance_text = R.string.str_tv_onecard_balance_text;

	
	/**
	 *  充值提示
	 */
	public static final int str_tv_onecard_rechargeable_text = R.string.str_tv_onecard_rechargeable_text;

	
	/**
	 *  时间
	 */
	public static final int str_tv_onecard_tips_date = R.string.str_tv_onecard_tips_date;

	
	/**
	 *  详细信息：
	 */
	public static final int str_tv_onecard_tips_detail = R.string.str_tv_onecard_tips_detail;

	
	/**
	 *  财务信息查询
	 */
	public static final int str_tv_salary = R.string.str_tv_salary;

	
	/**
	 *  下拉刷新
	 */
	public static final int str_refresh_text = R.string.str_refresh_text;

	
	/**
	 *  添加收件人
	 */
	public static final int str_tv_email_add_receiver = R.string.str_tv_email_add_receiver;

	/**
	 *  公共文字
	 */
	public static final int str_line = R.string.str_line;
	/**
	 * str_word pairs with str_line under the shared-text comment, which attaches only to str_line.
	 */
	public static final int str_word = R.string.str_word;

	
	// Generate end (Strings)

	// 图表
	public static final int fubu = R.string.fubu;
	/**
	 * This field and those after it, through gjj, copy R.string IDs under identical names, as fubu
	 * does above. Only the string resources define the text they show.
	 */
	public static final int sk = R.string.sk;
	public static final int xj = R.string.xj;
	public static final int wj = R.string.wj;
	public static final int zb = R.string.zb;
	public static final int shb = R.string.shb;
	public static final int gw = R.string.gw;
	public static final int syys = R.string.syys;
	public static final int sfje = R.string.sfje;
	public static final int jgh = R.string.jgh;
	public static final int sf = R.string.sf;
	public static final int yfhj = R.string.yfhj;
	public static final int fb = R.string.fb;
	public static final int sybx = R.string.sybx;
	public static final int ffyf = R.string.ffyf;
	public static final int tz = R.string.tz;
	public static final int df = R.string.df;
	public static final int kkhj = R.string.kkhj;
	public static final int qtkk = R.string.qtkk;
	public static final int bl = R.string.bl;
	public static final int fgf = R.string.fgf;
	public static final int gt = R.string.gt;
	public static final int gjj = R.string.gjj;
	/**
	 * str_salary_loadingword is the last field. It is a separate resource from the other loading
	 * texts, such as str_tv_loading_text and str_tv_email_loadword, so each screen's loading text
	 * can differ.
	 */
	public static final int str_salary_loadingword = R.string.str_salary_loadingword;
}
