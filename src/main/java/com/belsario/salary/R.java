package com.belsario.salary;

public final class R {

    public static final class anim {
        /**  Loading lan  */
        public static final int lan_loading=0x7f040006;
        /**  作用：从右向左切换效果 
     说明：动画为普通动画
      */
        public static final int push_left_in=0x7f040008;
        public static final int push_left_out=0x7f040009;
        /**  作用：从左向右切换效果 
     说明：动画为普通动画
      */
        public static final int push_right_in=0x7f04000a;
        public static final int push_right_out=0x7f04000b;
    }

    public static final class attr {
        /**  背景取值  */
        public static final int backButtonBackground=0x7f010003;
        /**  styleable 定义公共头部 Style  */
        public static final int commonTopBarStyle=0x7f010004;
        /**  标题文字取值  */
        public static final int titleText=0x7f010000;
        /**  标题文字颜色取值  */
        public static final int titleTextColor=0x7f010002;
        /**  标题文字大小取值  */
        public static final int titleTextSize=0x7f010001;
    }

    public static final class color {
        public static final int color_Radiobuttontext=0x7f070014;
        /**  主页背景颜色  */
        public static final int color_appcenterbg=0x7f070009;
        /**  界面区分色 文本）  */
        public static final int color_bg_gray1=0x7f070006;
        /**  界面背景色（底纹）  */
        public static final int color_bg_gray2=0x7f070007;
        /**  黑色  */
        public static final int color_black=0x7f070001;
        /**  蓝色  */
        public static final int color_bule=0x7f070002;
        /**  公共页面背景色  */
        public static final int color_common_bg=0x7f07000b;
        /**  深灰色  */
        public static final int color_common_gray=0x7f07001e;
        /**  侧滑栏ListView指示栏背景色alpha值0x9f  */
        public static final int color_contactindexbg=0x7f070019;
        public static final int color_deepgray=0x7f070008;
        public static final int color_email_blue_text=0x7f070017;
        public static final int color_email_showandhiden_text=0x7f070018;
        public static final int color_email_showdetailorhide_text=0x7f070016;
        public static final int color_exittext=0x7f070011;
        public static final int color_homelist=0x7f07001a;
        public static final int color_labGray=0x7f070005;
        public static final int color_lineBule=0x7f070004;
        /**  接收人列表一级文本PressedBackgroundColor  一级文本  */
        public static final int color_receiverlistfirstlevel=0x7f070015;
        /**  红色  */
        public static final int color_red=0x7f070003;
        /**  公共页面背景色（薪酬—其他）  */
        public static final int color_salary_common_bg=0x7f07000c;
        /**  文本颜色（红）  */
        public static final int color_textcolor1=0x7f07000d;
        /**  文本颜色（黄）  */
        public static final int color_textcolor2=0x7f07000e;
        /**  透明  */
        public static final int transparent=0x7f07000f;
        /**  白色  */
        public static final int color_white=0x7f070000;
        /**  教学周列表非数字区域PressedBackgroundColor  */
        public static final int color_listnoselector=0x7f07001c;
        /**  教学周列表数字区域PressedBackgroundColor  */
        public static final int color_listselector=0x7f07001b;
        /**  登录页面背景色  */
        public static final int color_loginbg=0x7f07000a;
        /**  登录界面文本颜色  */
        public static final int color_logintext=0x7f070012;
        /**  登录界面文本提示文本颜色  */
        public static final int color_logintexthint=0x7f070013;
        /**  文本颜色（灰蓝）。用于更多里的文本  */
        public static final int color_moretext=0x7f070010;
        public static final int color_syllabus_list_item_bg=0x7f07001d;
        public static final int color_text_green;
        /**  文本颜色（灰色）  */
        public static final int color_text_gray=0x7f070021;
        public static final int color_text_yellow;

      static {
        color_text_green=0x7f07001f;
        color_text_yellow=0x7f070020;
      }
    }

    public static final class dimen {
        /**  字体AA  标题  */
        public static final int font_title_size=0x7f080002;
        /**  字体A  提示  */
        public static final int font_tips_size=0x7f080003;
        /**  字体BBB  内容  */
        public static final int font_content_size=0x7f080004;
        /**  字体BBBB  内容大  */
        public static final int font_content_size1=0x7f080005;
        /**  字体C  列表项文字  */
        public static final int font_item_size=0x7f080006;
        /**  字体D  列表项下文字  */
        public static final int font_item_other=0x7f080007;
        /**  字体E  更多的文字  */
        public static final int font_rightmenu=0x7f080008;
        /**  字体F  更多的文字 提示  */
        public static final int font_rightmenu_tips=0x7f080009;
        /**  list item 的padding值  */
        public static final int list_padding=0x7f080000;
        /**  gv_app_center的外边框  marginBottom  */
        public static final int margin_bottom_gv_app_center=0x7f08000b;
        /**  rl_gv_app_center 的 marginBottom  */
        public static final int margin_bottom_rl_gv_app_center=0x7f08000a;
        /**  logo的marginBottom  */
        public static final int margin_bottom_top_logo=0x7f08000c;
        /**  logo的marginTop  */
        public static final int margin_top_top_logo=0x7f08000d;
        /**  教务设置界面的按钮padding值  */
        public static final int padding_bt_jw_setting=0x7f08000e;
        /**  阴影宽度  */
        public static final int shadow_width=0x7f080001;
    }

    public static final class drawable {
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

    public static final class id {
        public static final int b_back;
        public static final int b_next;
        public static final int b_prev;
        public static final int booksloading=0x7f0a0066;
        public static final int bt_alert_base_dialog_cancel=0x7f0a0052;
        public static final int bt_alert_base_dialog_ok=0x7f0a0051;
        public static final int bt_base_dialog_cancel=0x7f0a005a;
        public static final int bt_base_dialog_ok=0x7f0a0059;
        public static final int bt_email_send_dialog_cancel=0x7f0a009b;
        public static final int bt_email_send_dialog_send=0x7f0a009c;
        public static final int bt_exit_dialog_cancel=0x7f0a00a2;
        public static final int bt_exit_dialog_ok=0x7f0a00a1;
        public static final int btn_busschedule_subscribe_date=0x7f0a005c;
        public static final int btn_classroom_query=0x7f0a0079;
        /**  通用导航栏  */
        public static final int btn_common_back=0x7f0a007b;
        public static final int cb_email_send_dialog_phonesms=0x7f0a009a;
        public static final int cb_email_send_dialog_terracsms=0x7f0a0099;
        public static final int classroom_info_loading=0x7f0a007a;
        public static final int classroom_info_query_input=0x7f0a0070;
        public static final int classroom_position=0x7f0a0075;
        public static final int classroom_query_date=0x7f0a0071;
        public static final int classroom_query_time=0x7f0a0073;
        public static final int classroom_query_tv_date=0x7f0a0072;
        public static final int classroom_query_tv_position=0x7f0a0076;
        public static final int classroom_query_tv_time=0x7f0a0074;
        public static final int classroom_query_tv_type=0x7f0a0078;
        public static final int classroom_type=0x7f0a0077;
        public static final int datePicker=0x7f0a0084;
        public static final int detail_loading=0x7f0a006f;
        public static final int dialog_Image=0x7f0a014e;
        public static final int fl=0x7f0a0064;
        public static final int head_arrowImageView=0x7f0a00a7;
        public static final int head_contentLayout=0x7f0a00a6;
        public static final int head_lastUpdatedTextView=0x7f0a00ac;
        public static final int head_progressBar=0x7f0a00a8;
        public static final int head_progressImageView=0x7f0a00a9;
        public static final int head_tipsTextView=0x7f0a00ab;
        public static final int hsv_common_horizontal_slide_nav=0x7f0a0080;
        public static final int inc_info=0x7f0a0390;
        public static final int inc_total=0x7f0a0394;
        public static final int iv_alert_base_dialog_ico=0x7f0a004d;
        public static final int iv_alert_base_dialog_line=0x7f0a004f;
        public static final int iv_base_dialog_ico=0x7f0a0054;
        public static final int iv_base_dialog_line=0x7f0a0056;
        public static final int iv_bl=0x7f0a034e;
        public static final int iv_bookcard_list_item_state_ico=0x7f0a005d;
        public static final int iv_classroom_count=0x7f0a006d;
        public static final int iv_df=0x7f0a0372;
        public static final int iv_email_send_dialog_ico=0x7f0a0095;
        public static final int iv_email_send_dialog_line=0x7f0a0097;
        public static final int iv_exit_dialog_ico=0x7f0a009d;
        public static final int iv_exit_dialog_line=0x7f0a009f;
        public static final int iv_fb=0x7f0a035a;
        public static final int iv_fgf=0x7f0a0378;
        public static final int iv_fubu=0x7f0a0357;
        public static final int iv_func_line=0x7f0a00a5;
        public static final int iv_gjj=0x7f0a036c;
        public static final int iv_gt=0x7f0a035d;
        public static final int iv_gw=0x7f0a0345;
        public static final int iv_jgh=0x7f0a0384;
        public static final int iv_kkhj=0x7f0a037e;
        public static final int iv_line=0x7f0a000a;
        public static final int iv_news_list_more_loading=0x7f0a0060;
        public static final int iv_page_inner_loading=0x7f0a008d;
        public static final int iv_page_inner_loading_bg=0x7f0a008c;
        public static final int iv_qtkk=0x7f0a037b;
        public static final int iv_sf=0x7f0a036f;
        public static final int iv_sfje=0x7f0a0366;
        public static final int iv_shb=0x7f0a0354;
        public static final int iv_sk=0x7f0a0375;
        public static final int iv_sybx=0x7f0a0369;
        public static final int iv_syys=0x7f0a0381;
        public static final int iv_tz=0x7f0a0351;
        public static final int iv_wj=0x7f0a0360;
        public static final int iv_xj=0x7f0a0348;
        public static final int iv_yfhj=0x7f0a0363;
        public static final int iv_zb=0x7f0a034b;
        public static final int ll_01=0x7f0a008f;
        public static final int ll_02=0x7f0a0090;
        public static final int ll_base_dialog_foot=0x7f0a0058;
        public static final int ll_base_dialog_head=0x7f0a0053;
        public static final int ll_children_layout=0x7f0a015b;
        public static final int ll_common_horizontal_slide_nav_container=0x7f0a0081;
        public static final int ll_common_nav_item_select=0x7f0a007e;
        public static final int ll_email_send_dialog_terracsms=0x7f0a0098;
        public static final int ll_email_send_dialog_top=0x7f0a0094;
        public static final int ll_exit_top=0x7f0a004c;
        public static final int ll_head_view_toast=0x7f0a00aa;
        public static final int ll_total=0x7f0a0393;
        public static final int lv_OtherAmount;
        public static final int lv_bookcard_list=0x7f0a0065;
        public static final int lv_classroom_detail_list=0x7f0a006e;
        public static final int lv_func=0x7f0a0091;
        public static final int lv_list=0x7f0a033d;
        public static final int message=0x7f0a0342;
        public static final int netfee_btn_entersystem=0x7f0a015e;
        public static final int netfee_info_loading=0x7f0a0161;
        public static final int netfee_tv_name=0x7f0a015c;
        public static final int netfee_tv_value=0x7f0a015d;
        public static final int rl_backtop=0x7f0a0062;
        public static final int rl_func=0x7f0a00a3;
        public static final int rl_listItem=0x7f0a033f;
        public static final int rl_news_list_more=0x7f0a005e;
        public static final int salary_loading;
        public static final int spinnerImageView=0x7f0a0341;
        public static final int sv_children_layout=0x7f0a0160;
        public static final int sv_netfee=0x7f0a015f;
        public static final int timePicker=0x7f0a039e;
        public static final int tv_alert_base_content=0x7f0a0050;
        public static final int tv_alert_base_dialog_title=0x7f0a004e;
        public static final int tv_base_dialog_title=0x7f0a0055;
        public static final int tv_bookcard_list_item_bookname=0x7f0a005b;
        public static final int tv_classroom_name=0x7f0a006b;
        public static final int tv_classrrom_time=0x7f0a006c;
        public static final int tv_common_back_title=0x7f0a007c;
        public static final int tv_common_nav_item_title=0x7f0a007f;
        public static final int tv_email_send_dialog_title=0x7f0a0096;
        public static final int tv_exit_dialog_content=0x7f0a00a0;
        public static final int tv_exit_dialog_title=0x7f0a009e;
        public static final int tv_func=0x7f0a00a4;
        public static final int tv_header_title=0x7f0a0061;
        public static final int tv_lab;
        public static final int tv_lab_bl=0x7f0a034c;
        public static final int tv_lab_df=0x7f0a0370;
        public static final int tv_lab_fb=0x7f0a0358;
        public static final int tv_lab_fgf=0x7f0a0376;
        public static final int tv_lab_fubu=0x7f0a0355;
        public static final int tv_lab_gjj=0x7f0a036a;
        public static final int tv_lab_gt=0x7f0a035b;
        public static final int tv_lab_gw=0x7f0a0343;
        public static final int tv_lab_jgh=0x7f0a0382;
        public static final int tv_lab_kkhj=0x7f0a037c;
        public static final int tv_lab_qtkk=0x7f0a0379;
        public static final int tv_lab_sf=0x7f0a036d;
        public static final int tv_lab_sfje=0x7f0a0364;
        public static final int tv_lab_shb=0x7f0a0352;
        public static final int tv_lab_sk=0x7f0a0373;
        public static final int tv_lab_sybx=0x7f0a0367;
        public static final int tv_lab_syys=0x7f0a037f;
        public static final int tv_lab_tz=0x7f0a034f;
        public static final int tv_lab_wj=0x7f0a035e;
        public static final int tv_lab_xj=0x7f0a0346;
        public static final int tv_lab_yfhj=0x7f0a0361;
        public static final int tv_lab_zb=0x7f0a0349;
        public static final int tv_listItem=0x7f0a0340;
        public static final int tv_name=0x7f0a00b1;
        public static final int tv_news_list_more_text=0x7f0a005f;
        public static final int tv_otherAmount_lab;
        public static final int tv_otherAmount_val;
        public static final int tv_page_inner_loading_text=0x7f0a008e;
        public static final int tv_salarytotal_addamount=0x7f0a0388;
        public static final int tv_salarytotal_addamount_val;
        public static final int tv_salarytotal_deductamount=0x7f0a038a;
        public static final int tv_salarytotal_deductamount_val;
        public static final int tv_salarytotal_realamount=0x7f0a038e;
        public static final int tv_salarytotal_realamount_val;
        public static final int tv_salarytotal_tax=0x7f0a038c;
        public static final int tv_salarytotal_tax_val;
        public static final int tv_title;
        public static final int tv_val;
        public static final int tv_val_bl;
        public static final int tv_val_df;
        public static final int tv_val_fb;
        public static final int tv_val_fgf;
        public static final int tv_val_fubu;
        public static final int tv_val_gjj;
        public static final int tv_val_gt;
        public static final int tv_val_gw;
        public static final int tv_val_jgh;
        public static final int tv_val_kkhj;
        public static final int tv_val_qtkk;
        public static final int tv_val_sf;
        public static final int tv_val_sfje;
        public static final int tv_val_shb;
        public static final int tv_val_sk;
        public static final int tv_val_sybx;
        public static final int tv_val_syys;
        public static final int tv_val_tz;
        public static final int tv_val_wj;
        public static final int tv_val_xj;
        public static final int tv_val_yfhj;
        public static final int tv_val_zb;
        public static final int tv_value=0x7f0a0387;
        public static final int vs_base_dialog_body=0x7f0a0057;

      static {
        b_back=0x7f0a0063;
        b_next=0x7f0a0392;
        b_prev=0x7f0a0391;
        lv_OtherAmount=0x7f0a0396;
        salary_loading=0x7f0a0395;
        tv_lab=0x7f0a0385;
        tv_otherAmount_lab=0x7f0a01a8;
        tv_otherAmount_val=0x7f0a01a9;
        tv_salarytotal_addamount_val=0x7f0a0389;
        tv_salarytotal_deductamount_val=0x7f0a038b;
        tv_salarytotal_realamount_val=0x7f0a038f;
        tv_salarytotal_tax_val=0x7f0a038d;
        tv_title=0x7f0a0022;
        tv_val=0x7f0a0386;
        tv_val_bl=0x7f0a034d;
        tv_val_df=0x7f0a0371;
        tv_val_fb=0x7f0a0359;
        tv_val_fgf=0x7f0a0377;
        tv_val_fubu=0x7f0a0356;
        tv_val_gjj=0x7f0a036b;
        tv_val_gt=0x7f0a035c;
        tv_val_gw=0x7f0a0344;
        tv_val_jgh=0x7f0a0383;
        tv_val_kkhj=0x7f0a037d;
        tv_val_qtkk=0x7f0a037a;
        tv_val_sf=0x7f0a036e;
        tv_val_sfje=0x7f0a0365;
        tv_val_shb=0x7f0a0353;
        tv_val_sk=0x7f0a0374;
        tv_val_sybx=0x7f0a0368;
        tv_val_syys=0x7f0a0380;
        tv_val_tz=0x7f0a0350;
        tv_val_wj=0x7f0a035f;
        tv_val_xj=0x7f0a0347;
        tv_val_yfhj=0x7f0a0362;
        tv_val_zb=0x7f0a034a;
      }
    }

    public static final class layout {
        /**  自定义的Alert对话框  */
        public static final int alert_base_dialog=0x7f03001b;
        /**  应用公共的对话框基类的样式布局文件  */
        public static final int base_dialog=0x7f03001c;
        /**  图书adapter_用于设置带图标的list  */
        public static final int book_adapter_booklist=0x7f03001d;
        public static final int book_item_booklist_more=0x7f03001e;
        public static final int book_listview_text_header=0x7f03001f;
        public static final int book_page=0x7f030020;
        public static final int classroom_detail_listadapter=0x7f030022;
        public static final int classroom_detail_page=0x7f030023;
        public static final int classroom_query_page=0x7f030024;
        /**  公共导航栏返回按钮和标题  */
        public static final int common_back_button=0x7f030025;
        public static final int common_back_title=0x7f030026;
        /**  公共横条导航 Item  */
        public static final int common_horizontal_nav_item_view=0x7f030028;
        /**  公共横条导航条仅命名区分用  */
        public static final int common_horizontal_slide_nav_bar_layout=0x7f030029;
        public static final int date_picker_dialog=0x7f03002b;
        public static final int email_send_dialog=0x7f030031;
        public static final int exit_dialog=0x7f030032;
        public static final int func_list_item=0x7f030033;
        public static final int func_list_popup=0x7f030034;
        public static final int head=0x7f030035;
        public static final int loaddialog=0x7f030063;
        public static final int netfee_item=0x7f030067;
        /**  列表项-具体布局文件  */
        public static final int netfee_item_item=0x7f030068;
        /**  列表项-具体布局文件（工资查询详细页面）  */
        public static final int netfee_item_item1=0x7f030069;
        public static final int netfee_page=0x7f03006a;
        public static final int otheramount_listadapter;
        public static final int page_inner_loading=0x7f030097;
        /**  查询结果 的  item  */
        public static final int pop_list=0x7f0300b4;
        /**  右侧 条选择 POPUP  */
        public static final int popup_list_adapter=0x7f0300b8;
        /**  请求进度的条文字布局  */
        public static final int progress_hud=0x7f0300b9;
        /**  用于薪酬信息的Info  */
        public static final int salary_info=0x7f0300ba;
        /**  数据适配器，用于Info  */
        public static final int salary_listadapter;
        public static final int salary_listadapter_cell=0x7f0300bc;
        public static final int salary_listheader_total;
        /**  薪酬主页面  */
        public static final int salary_page;
        public static final int text_view_dialog_body=0x7f0300c2;
        /**  自定义的时间选择对话框  */
        public static final int time_picker_dialog=0x7f0300c3;
        public static final int update_dialog=0x7f0300c5;

      static {
        otheramount_listadapter=0x7f030080;
        salary_listadapter=0x7f0300bb;
        salary_listheader_total=0x7f0300bd;
        salary_page=0x7f0300be;
      }
    }

    public static final class string {
        public static final int str_salary_loadingword = 0x7f050200;
        public static final int str_tv_get_data_err_text = 0x7f050070;
    }
}
