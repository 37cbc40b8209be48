/*
 * Maps readable names to int color identifiers, one public static final field per color, with the
 * Chinese doc comments giving where each color is shown on screen. Every value shares the high
 * half 0x7f07, and the low halves together cover 0x0000 through 0x0038 with each number used once,
 * though the fields are not declared in numeric order (for example color_red is 0x7f070003 while
 * color_bule, declared after it, is 0x7f070002). Nothing here computes or stores state; callers
 * only read the constants. Because each field is a compile-time constant, Java copies its value
 * into any class that reads it, so editing a value here has no effect on those callers until they
 * are recompiled too.
 */
package com.belsario;

/**
 * Holds the color identifier constants, which can also serve as switch case labels because they
 * are constant expressions. When adding a color, take the next unused low half, 0x7f070039, since
 * reusing a value would make two names refer to the same identifier and a switch listing both
 * would not compile. Hex digits are written in mixed case here (0x7f07001E next to 0x7f07001a),
 * which Java treats the same, so only the numeric value matters when checking for clashes.
 */
public final class ColorIds {
	/**白色*/
	public static final int color_white=0x7f070000;
	/**黑色*/
	public static final int color_black=0x7f070001;
	/**红色*/
	public static final int color_red=0x7f070003;
	/**蓝色*/
	public static final int color_bule=0x7f070002;
	/**线条颜色*/
	public static final int color_lineBule=0x7f070004;
	/**浅灰*/
	public static final int color_bg_gray1=0x7f070006;
	/**浅灰*/
	public static final int color_bg_gray2=0x7f070007;
	/**深灰*/
	public static final int color_deepgray=0x7f070008;
	/**网络错误背景颜色*/
	public static final int color_labGray=0x7f070005;
	/**登录界面背景色*/
	public static final int color_loginbg=0x7f07000a;
	/**一般背景色*/
	public static final int color_common_bg=0x7f07000b;
	/**工资界面背景色*/
	public static final int color_salary_common_bg=0x7f07000c;
	/**文本色1*/
	public static final int color_textcolor1=0x7f07000d;
	/**文本色2*/
	public static final int color_textcolor2=0x7f07000e;
	/**透明色*/
	public static final int transparent=0x7f07000f;
	/**更多选项文本色*/
	public static final int color_moretext=0x7f070010;
	/**退出文本色*/
	public static final int color_exittext=0x7f070011;
	/**登录选项选中文本色*/
	public static final int color_logintext=0x7f070012;
	/**登录提示文本色*/
	public static final int color_logintexthint=0x7f070013;
	/**显示收件人和发件人色*/
	public static final int color_email_showdetailorhide_text=0x7f070016;
	/**收件人文本色*/
	public static final int color_receiverlistfirstlevel=0x7f070015;
	/**邮件文本色*/
	public static final int color_email_blue_text=0x7f070017;
	/**邮件显示/隐藏文本色*/
	public static final int color_email_showandhiden_text=0x7f070018;
	/**联系人背景色*/
	public static final int color_contactindexbg=0x7f070019;
	/**主页面列表项颜色*/
	public static final int color_homelist=0x7f07001a;
	/**列表选中颜色*/
	public static final int color_listselector=0x7f07001b;
	/**列表未选中颜色*/
	public static final int color_listnoselector=0x7f07001c;
	/**课程表表格背景色*/
	public static final int color_syllabus_list_item_bg=0x7f07001d;
	/**通用灰色文本颜色*/
	public static final int color_common_gray=0x7f07001E;
	/**绿色文本颜色*/
	public static final int color_text_green=0x7f07001F;
	/**黄色文本颜色*/
	public static final int color_text_yellow=0x7f070020;
	/**灰色文本颜色*/
	public static final int color_text_gray=0x7f070021;
	/**代办/ 已办 件列表中没电子文件的块背景颜色*/
	public static final int color_filedownload_bg=0x7f070022;
	/**代办/ 已办 件列表中文件名字和大小的颜色*/
	public static final int color_filedownload_nameandsize=0x7f070023;
	/**应用中心背景色*/
	public static final int color_appcenterbg=0x7f070009;
	
	/**首页列表上半部分选择器颜色*/
	public static final int color_home_notice_list_selector=0x7f070024;
	/**首页列表下半部分--更多颜色*/
	public static final int color_home_notice_list_more_selector=0x7f070025;
	/**tab 选中时文字颜色*/
	public static final int color_tab_item_text_pressed=0x7f070026;
	/**应用中心应用名称颜色*/
	public static final int color_app_center_app_name_text=0x7f070027;

	/**
	 * 我的中心item框背景色
	 */
	public static final int color_my_portal_user_base_info_bg=0x7f070028;
	/**
	 * 应用中心我云上用户信息数据
	 */
	public static final int color_my_portal_item_text=0x7f070029;
	/**
	 * 应用中心我云上用户信息数据
	 */
	public static final int color_my_portal_item_tips_text=0x7f07002a;
	/**
	 * 应用中心我云上用户部门
	 */
	public static final int color_my_portal_user_departmnet_text=0x7f07002b;
	/**
	 * 应用中心我云上用户条件字条意
	 */
	public static final int color_condition_value=0x7f07002c;
	/**
	 * 日程界面ListItem标题颜色
	 */
	public static final int color_schedule_list_item_title = 0x7f07002f;
	/**
	 * 事务界面ListItem未提交颜色
	 */
	public static final int color_affairs_commit_unable_text = 0x7f07002e;
	/**
	 * 事务界面ListItem标题颜色
	 */
	public static final int color_affairs_list_item_title = 0x7f07002d;
	
	/**
	 * 会议界面ListItem标题颜色
	 */
	public static final int color_meeting_list_item_title = 0x7f070031;
	
	/**
	 * 邮件界面个数textView背景颜色
	 */
	public static final int color_email_list_footer_text_color = 0x7f070030;
	/**
	 * 联系人界面分组标题栏背景颜色
	 */
	public static final int color_contact_list_group_item_bg = 0x7f070032;
	/**
	 * 联系人界面搜索框hint字体的颜色
	 */
	public static final int color_contact_list_search_hint_text = 0x7f070033;
	/**
	 * 邮件界面ListItem标题颜色
	 */
	public static final int color_email_list_item_title = 0x7f070034;
	/**
	 * 通知公告listItem中标题颜色
	 */
	public static final int color_notice_list_item_title = 0x7f070035;
	/**
	 * 通知公告listItem中时间颜色
	 */
	public static final int color_notice_list_item_time = 0x7f070036;
	/**
	 * 通知公告顶部“阅读”和“编辑”文字颜色
	 */
	public static final int color_notice_list_rb_text = 0x7f070037;
	/**
	 * 登陆界面中登陆方式选择-文字颜色
	 */
	public static final int lgoin_type_radio_button_text_select = 0x7f070038;
	/**
	 * 个人信息列表中，分组组名
	 */
	public static final int color_Radiobuttontext = 0x7f070014;
}
