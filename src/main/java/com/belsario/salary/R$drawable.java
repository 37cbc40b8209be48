package com.belsario.salary;

public final class R$drawable {
    /**  广告头部样式  */
    public static final int ad_titlebg=0x7f020006;
    /**  提示  */
    public static final int book_prompt_cqwh=0x7f02000a;
    /**  提示  */
    public static final int book_prompt_jjdq=0x7f02000b;
    public static final int book_whitebox=0x7f02000c;
    public static final int commmon_btn_back_default=0x7f020010;
    /**  回退按钮状态选择  */
    public static final int common_back_button_selector=0x7f020011;
    /**  标题栏蓝色按钮背景--正常  */
    public static final int common_blue_button_bg=0x7f020012;
    /**  标题栏蓝色按钮背景--正常  */
    public static final int common_blue_button_bg_default=0x7f020013;
    /**  标题栏蓝色按钮状态选择--正常有效  */
    public static final int common_blue_button_selector=0x7f020014;
    /**  分割线，显示一些区域分割  */
    public static final int common_div_line=0x7f020015;
    /**  公共头部背景  */
    public static final int common_top_bar_bg=0x7f020016;
    /**  公共登录按钮默认背景 圆角白色边框  */
    public static final int common_white_circle_corner_btn_bg_default=0x7f020017;
    /**  联系人放大镜图标  */
    public static final int contact4_03=0x7f020018;
    public static final int default_nav_select1=0x7f020021;
    public static final int dialog_cancel_selector=0x7f020023;
    public static final int dialog_ok_selector=0x7f020024;
    public static final int doc_lager=0x7f020025;
    /**  下载  */
    public static final int download_bg=0x7f020026;
    /**  下载按下  */
    public static final int download_bg_sel=0x7f020027;
    /**  下拉菜单-边框  */
    public static final int dropmenu_bg=0x7f020028;
    /**  下拉菜单-边框-选中  */
    public static final int dropmenu_bg_sel=0x7f020029;
    /**  下拉菜单-列表-背景  */
    public static final int dropmenu_list2_bg=0x7f02002a;
    /**  下拉菜单-列表-背景  */
    public static final int dropmenu_list_bg=0x7f02002b;
    public static final int dropmenu_list_line=0x7f02002c;
    /**  邮箱ListItem的复选框Selector  */
    public static final int email_checkbox_selector=0x7f020032;
    /**  邮件阅读界面下一封按钮的状态选择器  */
    public static final int email_detail_next_button_selector=0x7f020033;
    /**  邮件阅读界面前一封的按钮状态选择器  */
    public static final int email_detail_upward_button_selector=0x7f020034;
    public static final int exit_dialog_bg=0x7f020038;
    public static final int exit_dialog_cancel=0x7f020039;
    /**  对话框取消按钮按下  */
    public static final int exit_dialog_cancel_sel=0x7f02003a;
    /**  对话框取消按钮状态选择  */
    public static final int exit_dialog_cancel_selector=0x7f02003b;
    public static final int exit_dialog_ico_about=0x7f02003c;
    /**  对话框确定按钮  */
    public static final int exit_dialog_ok=0x7f02003d;
    /**  对话框确定按钮按下  */
    public static final int exit_dialog_ok_sel=0x7f02003e;
    /**  对话框确定按钮状态选择  */
    public static final int exit_dialog_ok_selector=0x7f02003f;
    /**  对话框提示分割线  */
    public static final int exit_dialog_tips_line=0x7f020040;
    public static final int file_extension_html=0x7f020044;
    public static final int file_extension_jpg=0x7f020045;
    /**  pdf  */
    public static final int file_extension_pdf=0x7f020046;
    /**  文件图标  */
    public static final int file_extension_psd=0x7f020047;
    /**  file Extension  */
    public static final int file_extension_rar=0x7f020048;
    public static final int file_extension_rtf=0x7f020049;
    /**  file Extension  */
    public static final int file_extension_tif=0x7f02004a;
    /**  file Extension  */
    public static final int file_extension_txt=0x7f02004b;
    public static final int func_line=0x7f02004d;
    /**  听说课使用方法图标  */
    public static final int how_to=0x7f020053;
    public static final int ic_dialog_time=0x7f020055;
    /**  应用名称图标  */
    public static final int ic_launcher=0x7f020056;
    /**  班次查询上下班白点提示  */
    public static final int ico_ball=0x7f020062;
    /**  班次查询上下班灰点提示  */
    public static final int ico_ball_glay=0x7f020063;
    public static final int ico_cancel_sel01=0x7f020067;
    public static final int ico_cancel_sel02=0x7f020068;
    public static final int ico_for_more_andriod=0x7f020082;
    public static final int ico_news_left=0x7f0200b8;
    /**  通知公告的图标（左，中，右）  */
    public static final int ico_news_right=0x7f0200b9;
    /**  appcenter里面的推荐默认的背景  */
    public static final int ico_belsario_recommend_defult_bg=0x7f0200f6;
    /**  jpg tif  */
    public static final int jpg_lager=0x7f020102;
    public static final int line_01=0x7f020105;
    /**  公共listitem样式  */
    public static final int list_item_selector=0x7f02010b;
    /**  Loading  */
    public static final int loading1=0x7f02010c;
    public static final int loading1_lan=0x7f02010d;
    public static final int loading2=0x7f02010e;
    public static final int loading2_lan=0x7f02010f;
    public static final int loading3=0x7f020110;
    public static final int loading3_lan=0x7f020111;
    public static final int loading4=0x7f020112;
    public static final int loading4_lan=0x7f020113;
    public static final int loading5=0x7f020114;
    public static final int loading5_lan=0x7f020115;
    public static final int loading6=0x7f020116;
    public static final int loading6_lan=0x7f020117;
    public static final int loading7=0x7f020118;
    public static final int loading7_lan=0x7f020119;
    public static final int loading8=0x7f02011a;
    public static final int loading8_lan=0x7f02011b;
    /**  邮箱发送 底部栏图标  */
    public static final int mail_footer=0x7f020137;
    /**  通用的下一封、上一封的按钮各种状态  */
    public static final int mail_ico_next;
    public static final int mail_ico_next02;
    public static final int mail_ico_upward;
    public static final int mail_ico_upward02;
    public static final int mail_window_bg_bot=0x7f02013f;
    /**  覆盖整个小窗口的图片 使其成为一个整体  */
    public static final int mail_window_bg_con=0x7f020140;
    public static final int mail_window_blue_bg=0x7f020141;
    public static final int mail_window_line;
    /**  我的会议点击背景  */
    public static final int meeting_layout_selector=0x7f020143;
    /**  选项卡下  滚动  */
    public static final int more_tab=0x7f02014d;
    public static final int netfee_button=0x7f020153;
    public static final int notice_dropmenu_line=0x7f02015a;
    public static final int notselectall_button_selector=0x7f02015f;
    public static final int operation_prompt_image=0x7f020161;
    public static final int page_inner_loading_bg=0x7f020163;
    public static final int page_white_excel=0x7f020164;
    public static final int pdf_lager=0x7f020167;
    public static final int ppt=0x7f02016d;
    public static final int ppt_lager=0x7f02016e;
    /**  请求进度条加载文字外的背景  */
    public static final int progress_hud_bg=0x7f02016f;
    public static final int rar_lager=0x7f020171;
    /**  下拉框底部白色背景  */
    public static final int round_bottom_whitebar=0x7f020174;
    public static final int round_rect_whitebox=0x7f020175;
    /**  下拉框头部背景  */
    public static final int round_top_yellowbar=0x7f020176;
    /**  薪酬合计页面ListHeader的背景  */
    public static final int salary_listheader_total_bg=0x7f020177;
    /**  薪酬合计页面--实发合计前面的=  */
    public static final int salary_listheader_total_equalsign=0x7f020178;
    /**  薪酬页面ListHeader参与合计时  */
    public static final int salary_listheader_total_minus=0x7f020179;
    public static final int seach_bg=0x7f02017e;
    public static final int sent_03=0x7f020184;
    public static final int sent_05=0x7f020185;
    public static final int tab_seach=0x7f02019e;
    /**  选项卡选中背景1  */
    public static final int tab_sel=0x7f0201a0;
    /**  选项卡选中背景1图标  */
    public static final int tab_sel_sony=0x7f0201a2;
    /**  选项卡的时间 设置提醒 背景  */
    public static final int time_icon=0x7f0201ac;
    /**  选项卡 边框样式  */
    public static final int top_column_bg=0x7f0201ae;
    /**  TXT  */
    public static final int txt_lager=0x7f0201b2;
    /**  未知文件图标  */
    public static final int unknow_lager=0x7f0201b3;
    /**  Word文件的图标  */
    public static final int word=0x7f0201ba;
    public static final int xls_lager=0x7f0201bd;

  static {
    mail_ico_next=0x7f02013b;
    mail_ico_next02=0x7f02013c;
    mail_ico_upward=0x7f02013d;
    mail_ico_upward02=0x7f02013e;
    mail_window_line=0x7f020142;
  }
}
