package com.belsario.core;

public final class R {

    public static final class anim {
    	public static final int lan_loading = 0x7f040006;
    	public static final int push_left_in = 0x7f040008;
    	public static final int push_left_out = 0x7f040009;
    	public static final int push_right_in = 0x7f04000a;
    	public static final int push_right_out = 0x7f04000b;
    }

    public static final class attr {
    	public static final int titleText = 0x7f010000;
    	public static final int titleTextSize = 0x7f010001;
    	public static final int titleTextColor = 0x7f010002;
    	public static final int backButtonBackground = 0x7f010003;

    	public static final int commonTopBarStyle = 0x7f010004;
    }

    public static final class color {
    	public static final int color_lineBule = 0x7f070004;
    	public static final int color_red = 0x7f070003;
    	public static final int color_white = 0x7f070000;
    	public static final int color_black = 0x7f070001;
    	public static final int color_bule = 0x7f070002;
    	public static final int color_labGray = 0x7f070005;
    	public static final int color_bg_gray1 = 0x7f070006;
    	public static final int color_bg_gray2 = 0x7f070007;
    	public static final int color_deepgray = 0x7f070008;
    	public static final int color_appcenterbg = 0x7f070009;
    	public static final int color_loginbg = 0x7f07000a;
    	public static final int color_common_bg = 0x7f07000b;
    	public static final int color_salary_common_bg = 0x7f07000c;
    	public static final int color_textcolor1 = 0x7f07000d;
    	public static final int color_textcolor2 = 0x7f07000e;
    	public static final int transparent = 0x7f07000f;
    	public static final int color_moretext = 0x7f070010;
    	public static final int color_exittext = 0x7f070011;
    	public static final int color_logintext = 0x7f070012;
    	public static final int color_logintexthint = 0x7f070013;
    	public static final int color_Radiobuttontext = 0x7f070014;
    	public static final int color_email_showdetailorhide_text = 0x7f070016;
    	public static final int color_email_blue_text = 0x7f070017;
    	public static final int color_email_showandhiden_text = 0x7f070018;
    	public static final int color_receiverlistfirstlevel = 0x7f070015;
    	public static final int color_contactindexbg = 0x7f070019;
    	public static final int color_homelist = 0x7f07001a;
    	public static final int color_listselector = 0x7f07001b;
    	public static final int color_listnoselector = 0x7f07001c;
    	public static final int color_syllabus_list_item_bg = 0x7f07001d;
    	public static final int color_common_gray = 0x7f07001e;
    	public static final int color_text_green = 0x7f07001f;
    	public static final int color_text_yellow = 0x7f070020;
    	public static final int color_text_gray = 0x7f070021;
    }

    public static final class dimen {
    	/**
    	 * 列表尾部padding值
    	 */
    	public static final int list_padding = 0x7f080000;
    	/**
    	 * 列表阴影宽度
    	 */
    	public static final int shadow_width = 0x7f080001;
    	/**
    	 * 标题字号
    	 */
    	public static final int font_title_size = 0x7f080002;
    	/**
    	 * 次级标题字号
    	 */
    	public static final int font_tips_size = 0x7f080003;
    	/**
    	 * 内容字号
    	 */
    	public static final int font_content_size = 0x7f080004;
    	/**
    	 * 内容字号1
    	 */
    	public static final int font_content_size1 = 0x7f080005;
    	/**
    	 * 条目字号
    	 */
    	public static final int font_item_size = 0x7f080006;
    	/**
    	 * 右上角菜单列表的字号
    	 */
    	public static final int font_item_other = 0x7f080007;
    	/**
    	 * 右上角菜单的字号
    	 */
    	public static final int font_rightmenu = 0x7f080008;
    	/**
    	 * 右上角菜单下面几行地址时间的字号
    	 */
    	public static final int font_rightmenu_tips = 0x7f080009;
    	/**
    	 * 应用中心提示框距离底部距离
    	 */
    	public static final int margin_bottom_rl_gv_app_center = 0x7f08000a;
    	/**
    	 * 应用中心每个图标距离底部距离
    	 */
    	public static final int margin_bottom_gv_app_center = 0x7f08000b;
    	/**
    	 * 应用中心logo距底部距离
    	 */
    	public static final int margin_bottom_top_logo = 0x7f08000c;
    	/**
    	 * 应用中心logo距顶部距离
    	 */
    	public static final int margin_top_top_logo = 0x7f08000d;
    	/**
    	 * jw设置按钮padding
    	 */
    	public static final int padding_bt_jw_setting = 0x7f08000e;
    }

    public static final class drawable {
    	public static final int commmon_btn_back_default = 0x7f020010;
    	public static final int common_blue_button_bg = 0x7f020012;
    	public static final int common_blue_button_bg_default = 0x7f020013;
    	public static final int common_white_circle_corner_btn_bg_default = 0x7f020017;
    	public static final int book_prompt_cqwh = 0x7f02000a;
    	public static final int book_prompt_jjdq = 0x7f02000b;
    	public static final int ico_for_more_andriod = 0x7f020082;
    	public static final int book_whitebox = 0x7f02000c;
    	public static final int common_div_line = 0x7f020015;
    	public static final int func_line = 0x7f02004d;
    	public static final int dropmenu_bg = 0x7f020028;
    	public static final int dropmenu_bg_sel = 0x7f020029;
    	public static final int tab_seach = 0x7f02019e;
    	public static final int dropmenu_list2_bg = 0x7f02002a;
    	public static final int dropmenu_list_bg = 0x7f02002b;
    	public static final int ico_ball_glay = 0x7f020063;
    	public static final int ico_ball = 0x7f020062;
    	public static final int dropmenu_list_line = 0x7f02002c;
    	public static final int ic_dialog_time = 0x7f020055;
    	public static final int ic_launcher = 0x7f020056;
    	public static final int tab_sel = 0x7f0201a0;
    	public static final int tab_sel_sony = 0x7f0201a2;
    	public static final int file_extension_pdf = 0x7f020046;
    	public static final int file_extension_rtf = 0x7f020049;
    	public static final int file_extension_html = 0x7f020044;
    	public static final int file_extension_txt = 0x7f02004b;
    	public static final int file_extension_psd = 0x7f020047;
    	public static final int file_extension_jpg = 0x7f020045;
    	public static final int file_extension_rar = 0x7f020048;
    	public static final int loading1 = 0x7f02010c;
    	public static final int loading2 = 0x7f02010e;
    	public static final int loading3 = 0x7f020110;
    	public static final int loading4 = 0x7f020112;
    	public static final int loading5 = 0x7f020114;
    	public static final int loading6 = 0x7f020116;
    	public static final int loading7 = 0x7f020118;
    	public static final int loading8 = 0x7f02011a;
    	public static final int loading1_lan = 0x7f02010d;
    	public static final int loading2_lan = 0x7f02010f;
    	public static final int loading3_lan = 0x7f020111;
    	public static final int loading4_lan = 0x7f020113;
    	public static final int loading5_lan = 0x7f020115;
    	public static final int loading6_lan = 0x7f020117;
    	public static final int loading7_lan = 0x7f020119;
    	public static final int loading8_lan = 0x7f02011b;
    	public static final int ad_titlebg = 0x7f020006;
    	public static final int top_column_bg = 0x7f0201ae;
    	public static final int default_nav_select1 = 0x7f020021;
    	public static final int operation_prompt_image = 0x7f020161;
    	public static final int time_icon = 0x7f0201ac;
    	public static final int page_inner_loading_bg = 0x7f020163;
    	public static final int rar_lager = 0x7f020171;
    	public static final int pdf_lager = 0x7f020167;
    	public static final int unknow_lager = 0x7f0201b3;
    	public static final int ppt_lager = 0x7f02016e;
    	public static final int jpg_lager = 0x7f020102;
    	public static final int txt_lager = 0x7f0201b2;
    	public static final int xls_lager = 0x7f0201bd;
    	public static final int page_white_excel = 0x7f020164;
    	public static final int doc_lager = 0x7f020025;
    	public static final int file_extension_tif = 0x7f02004a;
    	public static final int progress_hud_bg = 0x7f02016f;
    	public static final int download_bg = 0x7f020026;
    	public static final int download_bg_sel = 0x7f020027;
    	public static final int common_back_button_selector = 0x7f020011;
    	public static final int email_detail_upward_button_selector = 0x7f020034;
    	public static final int email_detail_next_button_selector = 0x7f020033;
    	public static final int notice_dropmenu_line = 0x7f02015a;
    	public static final int mail_window_bg_bot = 0x7f02013f;
    	public static final int mail_window_bg_con = 0x7f020140;
    	public static final int mail_window_blue_bg = 0x7f020141;
    	public static final int mail_window_line = 0x7f020142;
    	public static final int email_checkbox_selector = 0x7f020032;
    	public static final int mail_ico_next = 0x7f02013b;
    	public static final int mail_ico_upward = 0x7f02013d;
    	public static final int common_blue_button_selector = 0x7f020014;
    	public static final int how_to = 0x7f020053;
    	public static final int exit_dialog_bg = 0x7f020038;
    	public static final int exit_dialog_ok = 0x7f02003d;
    	public static final int exit_dialog_cancel = 0x7f020039;
    	public static final int exit_dialog_ico_about = 0x7f02003c;
    	public static final int exit_dialog_tips_line = 0x7f020040;
    	public static final int exit_dialog_ok_sel = 0x7f02003e;
    	public static final int exit_dialog_cancel_sel = 0x7f02003a;
    	public static final int exit_dialog_ok_selector = 0x7f02003f;
    	public static final int exit_dialog_cancel_selector = 0x7f02003b;
    	public static final int list_item_selector = 0x7f02010b;
    	public static final int ico_cancel_sel01 = 0x7f020067;
    	public static final int ico_cancel_sel02 = 0x7f020068;
    	public static final int dialog_cancel_selector = 0x7f020023;
    	public static final int dialog_ok_selector = 0x7f020024;
    	public static final int meeting_layout_selector = 0x7f020143;
    	public static final int netfee_button = 0x7f020153;
    	public static final int more_tab = 0x7f02014d;
    	public static final int ppt = 0x7f02016d;
    	public static final int word = 0x7f0201ba;
    	public static final int salary_listheader_total_bg = 0x7f020177;
    	public static final int salary_listheader_total_equalsign = 0x7f020178;
    	public static final int salary_listheader_total_minus = 0x7f020179;
    	public static final int seach_bg = 0x7f02017e;
    	public static final int sent_03 = 0x7f020184;
    	public static final int sent_05 = 0x7f020185;
    	public static final int contact4_03 = 0x7f020018;
    	public static final int line_01 = 0x7f020105;
    	public static final int ico_news_left = 0x7f0200b8;
    	public static final int ico_news_right = 0x7f0200b9;
    	public static final int ico_belsario_recommend_defult_bg = 0x7f0200f6;
    	public static final int mail_ico_upward02 = 0x7f02013e;
    	public static final int mail_ico_next02 = 0x7f02013c;
    	public static final int mail_footer = 0x7f020137;
    	public static final int notselectall_button_selector = 0x7f02015f;

    	public static final int common_top_bar_bg = 0x7f020016;

    	public static final int round_rect_whitebox = 0x7f020175;
    	public static final int round_bottom_whitebar = 0x7f020174;
    	public static final int round_top_yellowbar = 0x7f020176;
    }

    public static final class id {
    	public static final int tv_title = 0x7f0a0022;
    	public static final int iv_line = 0x7f0a000a;
    	public static final int lv_func = 0x7f0a0091;
    	public static final int ll_exit_top = 0x7f0a004c;
    	public static final int iv_exit_dialog_ico = 0x7f0a009d;
    	public static final int tv_exit_dialog_title = 0x7f0a009e;
    	public static final int iv_exit_dialog_line = 0x7f0a009f;
    	public static final int tv_exit_dialog_content = 0x7f0a00a0;
    	public static final int bt_exit_dialog_cancel = 0x7f0a00a2;
    	public static final int bt_exit_dialog_ok = 0x7f0a00a1;
    	public static final int rl_func = 0x7f0a00a3;
    	public static final int iv_func_line = 0x7f0a00a5;
    	public static final int tv_func = 0x7f0a00a4;
    	public static final int ll_common_nav_item_select = 0x7f0a007e;
    	public static final int tv_common_nav_item_title = 0x7f0a007f;
    	public static final int timePicker = 0x7f0a039e;
    	public static final int datePicker = 0x7f0a0084;
    	public static final int btn_common_back = 0x7f0a007b;
    	public static final int tv_common_back_title = 0x7f0a007c;
    	public static final int ll_common_horizontal_slide_nav_container = 0x7f0a0081;
    	public static final int b_back = 0x7f0a0063;
    	public static final int iv_page_inner_loading_bg = 0x7f0a008c;
    	public static final int iv_page_inner_loading = 0x7f0a008d;
    	public static final int tv_page_inner_loading_text = 0x7f0a008e;
    	public static final int ll_01 = 0x7f0a008f;
    	public static final int ll_02 = 0x7f0a0090;
    	public static final int lv_list = 0x7f0a033d;
    	public static final int ll_email_send_dialog_top = 0x7f0a0094;
    	public static final int iv_email_send_dialog_ico = 0x7f0a0095;
    	public static final int tv_email_send_dialog_title = 0x7f0a0096;
    	public static final int iv_email_send_dialog_line = 0x7f0a0097;
    	public static final int ll_email_send_dialog_terracsms = 0x7f0a0098;
    	public static final int cb_email_send_dialog_terracsms = 0x7f0a0099;
    	public static final int cb_email_send_dialog_phonesms = 0x7f0a009a;
    	public static final int bt_email_send_dialog_send = 0x7f0a009c;
    	public static final int bt_email_send_dialog_cancel = 0x7f0a009b;
    	public static final int ll_head_view_toast = 0x7f0a00aa;
    	public static final int head_contentLayout = 0x7f0a00a6;
    	public static final int spinnerImageView = 0x7f0a0341;
    	public static final int head_arrowImageView = 0x7f0a00a7;
    	public static final int head_progressImageView = 0x7f0a00a9;
    	public static final int head_progressBar = 0x7f0a00a8;
    	public static final int head_tipsTextView = 0x7f0a00ab;
    	public static final int head_lastUpdatedTextView = 0x7f0a00ac;
    	public static final int message = 0x7f0a0342;
    	public static final int dialog_Image = 0x7f0a014e;
    	public static final int rl_backtop = 0x7f0a0062;
    	public static final int lv_classroom_detail_list = 0x7f0a006e;
    	public static final int detail_loading = 0x7f0a006f;
    	public static final int tv_classroom_name = 0x7f0a006b;
    	public static final int tv_classrrom_time = 0x7f0a006c;
    	public static final int iv_classroom_count = 0x7f0a006d;
    	public static final int classroom_info_query_input = 0x7f0a0070;
    	public static final int classroom_query_date = 0x7f0a0071;
    	public static final int classroom_query_tv_date = 0x7f0a0072;
    	public static final int classroom_query_time = 0x7f0a0073;
    	public static final int classroom_query_tv_time = 0x7f0a0074;
    	public static final int classroom_position = 0x7f0a0075;
    	public static final int classroom_query_tv_position = 0x7f0a0076;
    	public static final int classroom_type = 0x7f0a0077;
    	public static final int classroom_query_tv_type = 0x7f0a0078;
    	public static final int btn_classroom_query = 0x7f0a0079;
    	public static final int classroom_info_loading = 0x7f0a007a;
    	public static final int hsv_common_horizontal_slide_nav = 0x7f0a0080;
    	public static final int iv_alert_base_dialog_ico = 0x7f0a004d;
    	public static final int ll_children_layout = 0x7f0a015b;
    	public static final int sv_children_layout = 0x7f0a0160;
    	public static final int sv_netfee = 0x7f0a015f;
    	public static final int netfee_info_loading = 0x7f0a0161;
    	public static final int netfee_btn_entersystem = 0x7f0a015e;
    	public static final int netfee_tv_name = 0x7f0a015c;
    	public static final int netfee_tv_value = 0x7f0a015d;
    	public static final int tv_listItem = 0x7f0a0340;
    	public static final int tv_header_title = 0x7f0a0061;
    	public static final int rl_listItem = 0x7f0a033f;
    	public static final int iv_alert_base_dialog_line = 0x7f0a004f;
    	public static final int tv_alert_base_dialog_title = 0x7f0a004e;
    	public static final int tv_alert_base_content = 0x7f0a0050;
    	public static final int bt_alert_base_dialog_ok = 0x7f0a0051;
    	public static final int bt_alert_base_dialog_cancel = 0x7f0a0052;
    	public static final int ll_base_dialog_head = 0x7f0a0053;
    	public static final int iv_base_dialog_ico = 0x7f0a0054;
    	public static final int tv_base_dialog_title = 0x7f0a0055;
    	public static final int iv_base_dialog_line = 0x7f0a0056;
    	public static final int vs_base_dialog_body = 0x7f0a0057;
    	public static final int ll_base_dialog_foot = 0x7f0a0058;
    	public static final int bt_base_dialog_ok = 0x7f0a0059;
    	public static final int bt_base_dialog_cancel = 0x7f0a005a;
    	public static final int tv_bookcard_list_item_bookname = 0x7f0a005b;
    	public static final int btn_busschedule_subscribe_date = 0x7f0a005c;
    	public static final int iv_bookcard_list_item_state_ico = 0x7f0a005d;
    	public static final int rl_news_list_more = 0x7f0a005e;
    	public static final int iv_news_list_more_loading = 0x7f0a0060;
    	public static final int tv_news_list_more_text = 0x7f0a005f;
    	public static final int lv_bookcard_list = 0x7f0a0065;
    	public static final int booksloading = 0x7f0a0066;

    	public static final int fl=0x7f0a0064;
    }

    public static final class layout {
    	public static final int alert_base_dialog = 0x7f03001b;
    	public static final int base_dialog = 0x7f03001c;
    	public static final int book_adapter_booklist = 0x7f03001d;
    	public static final int book_item_booklist_more = 0x7f03001e;
    	public static final int book_listview_text_header = 0x7f03001f;
    	public static final int book_page = 0x7f030020;
    	public static final int classroom_detail_listadapter = 0x7f030022;
    	public static final int classroom_detail_page = 0x7f030023;
    	public static final int classroom_query_page = 0x7f030024;
    	public static final int common_back_button = 0x7f030025;
    	public static final int common_back_title = 0x7f030026;
    	public static final int common_horizontal_nav_item_view = 0x7f030028;
    	public static final int common_horizontal_slide_nav_bar_layout = 0x7f030029;
    	public static final int date_picker_dialog = 0x7f03002b;
    	public static final int email_send_dialog = 0x7f030031;
    	public static final int exit_dialog = 0x7f030032;
    	public static final int func_list_item = 0x7f030033;
    	public static final int func_list_popup = 0x7f030034;
    	public static final int head = 0x7f030035;
    	public static final int loaddialog = 0x7f030063;
    	public static final int netfee_item = 0x7f030067;
    	public static final int netfee_item_item = 0x7f030068;
    	public static final int netfee_item_item1 = 0x7f030069;
    	public static final int netfee_page = 0x7f03006a;
    	public static final int page_inner_loading = 0x7f030097; 
    	public static final int pop_list = 0x7f0300b4;
    	public static final int popup_list_adapter = 0x7f0300b8;
    	public static final int progress_hud = 0x7f0300b9;
    	public static final int text_view_dialog_body = 0x7f0300c2;
    	public static final int time_picker_dialog = 0x7f0300c3;
    	public static final int update_dialog = 0x7f0300c5;

    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int error_result = 2131034322;
        public static final int error_timeOut = 2131034323;
        public static final int msg_add_email_receiver = 2131034302;
        public static final int msg_app_loginword = 2131034297;
        public static final int msg_checkversionfail = 2131034295;
        public static final int msg_clean_cache_data_fail;
        public static final int msg_clean_cache_data_sucess;
        public static final int msg_cleaning_cache_data;
        public static final int msg_email_issaveing = 2131034305;
        public static final int msg_email_issending = 2131034304;
        public static final int msg_email_save;
        public static final int msg_email_save_succes = 2131034307;
        public static final int msg_email_send_succes = 2131034306;
        public static final int msg_email_theme_long = 2131034303;
        public static final int msg_exitWord = 2131034296;
        public static final int msg_is_delete_cache_data;
        public static final int msg_loadWord = 2131034298;
        public static final int msg_login_error_text = 2131034317;
        public static final int msg_network_err = 2131034299;
        public static final int msg_notupdatetoast = 2131034294;
        public static final int msg_schedule_issaveing = 2131034313;
        public static final int msg_schedule_save_succes = 2131034308;
        public static final int msg_schedule_starttime_early_endtime = 2131034315;
        public static final int msg_schedule_theme_too_long = 2131034314;
        public static final int msg_write_email_theme = 2131034301;
        public static final int msg_write_schedule_date = 2131034310;
        public static final int msg_write_schedule_end_time = 2131034312;
        public static final int msg_write_schedule_start_time = 2131034311;
        public static final int msg_write_schedule_theme = 2131034309;
        public static final int str_bt_login_out = 2131034128;
        public static final int str_btn_Login = 2131034113;
        public static final int str_btn_back = 2131034122;
        public static final int str_btn_cancel;
        public static final int str_btn_hide = 2131034123;
        public static final int str_btn_ok;
        public static final int str_btn_query = 2131034131;
        public static final int str_btn_save;
        public static final int str_btn_search = 2131034126;
        public static final int str_btn_select = 2131034127;
        public static final int str_btn_semester = 2131034130;
        public static final int str_btn_send = 2131034120;
        public static final int str_btn_setnetwork;
        public static final int str_btn_setting;
        public static final int str_btn_showdetail = 2131034124;
        public static final int str_btn_topLogin = 2131034114;
        public static final int str_btn_unregister = 2131034117;
        public static final int str_btn_update;
        public static final int str_btn_week = 2131034129;
        public static final int str_cb_email_phone_sms = 2131034173;
        public static final int str_cb_email_terrace_sms = 2131034174;
        public static final int str_companyInfo = 2131034293;
        public static final int str_edit = 2131034284;
        public static final int str_elide = 2131034285;
        public static final int str_email_atts_excel;
        public static final int str_email_atts_excelx;
        public static final int str_email_atts_html;
        public static final int str_email_atts_jpeg;
        public static final int str_email_atts_jpg;
        public static final int str_email_atts_pdf;
        public static final int str_email_atts_ppt;
        public static final int str_email_atts_pptx;
        public static final int str_email_atts_psd;
        public static final int str_email_atts_rar;
        public static final int str_email_atts_rtf;
        public static final int str_email_atts_tif;
        public static final int str_email_atts_tiff;
        public static final int str_email_atts_txt;
        public static final int str_email_atts_word;
        public static final int str_email_atts_wordx;
        public static final int str_et_email_content_hint = 2131034278;
        public static final int str_et_email_theme_hint = 2131034277;
        public static final int str_et_login_nousername_hint = 2131034279;
        public static final int str_et_login_password_hint = 2131034276;
        public static final int str_et_login_username_hint = 2131034275;
        public static final int str_et_logining = 2131034280;
        public static final int str_et_schedule_theme_hint = 2131034281;
        public static final int str_line = 2131034289;
        public static final int str_newsItem = 2131034290;
        public static final int str_news_datasource = 2131034287;
        public static final int str_news_time = 2131034286;
        public static final int str_schoolnews = 2131034292;
        public static final int str_tv_about = 2131034149;
        public static final int str_tv_aboutinfo_jw = 2131034325;
        public static final int str_tv_aboutinfo_oa = 2131034324;
        public static final int str_tv_accountmanager = 2131034145;
        public static final int str_tv_affairs_title = 2131034204;
        public static final int str_tv_affairs_type = 2131034205;
        public static final int str_tv_affairs_writer = 2131034206;
        public static final int str_tv_affairs_writer_date = 2131034207;
        public static final int str_tv_app = 2131034133;
        public static final int str_tv_book = 2131034342;
        public static final int str_tv_book_booklistheader = 2131034344;
        public static final int str_tv_book_empty_record = 2131034345;
        public static final int str_tv_book_getrecord_fail = 2131034346;
        public static final int str_tv_book_title = 2131034343;
        public static final int str_tv_classroom = 2131034347;
        public static final int str_tv_classroom1 = 2131034348;
        public static final int str_tv_classroom_id_selection = 2131034355;
        public static final int str_tv_classroom_position = 2131034352;
        public static final int str_tv_classroom_positon_selection = 2131034356;
        public static final int str_tv_classroom_query_date = 2131034349;
        public static final int str_tv_classroom_query_id = 2131034351;
        public static final int str_tv_classroom_query_time = 2131034350;
        public static final int str_tv_classroom_text = 2131034271;
        public static final int str_tv_classroom_time_selection = 2131034354;
        public static final int str_tv_classroom_type = 2131034353;
        public static final int str_tv_classroom_type_selection = 2131034357;
        public static final int str_tv_comment = 2131034134;
        public static final int str_tv_common_no_data_text = 2131034321;
        public static final int str_tv_contactdetail_department = 2131034215;
        public static final int str_tv_contactdetail_mobilenum = 2131034212;
        public static final int str_tv_contactdetail_phonenum = 2131034214;
        public static final int str_tv_contactdetail_shortnum = 2131034213;
        public static final int str_tv_contactdetail_workaddress = 2131034216;
        public static final int str_tv_contactlist_title = 2131034211;
        public static final int str_tv_coursetask_detail = 2131034258;
        public static final int str_tv_coursetask_search = 2131034256;
        public static final int str_tv_coursetask_search_wrod = 2131034257;
        public static final int str_tv_coursetask_title = 2131034255;
        public static final int str_tv_curriculum_character = 2131034267;
        public static final int str_tv_curriculum_credit = 2131034268;
        public static final int str_tv_curriculum_name = 2131034264;
        public static final int str_tv_curriculum_number = 2131034265;
        public static final int str_tv_curriculum_teacher = 2131034266;
        public static final int str_tv_delete_cache = 2131034148;
        public static final int str_tv_email = 2131034164;
        public static final int str_tv_email_addreceiverlist = 2131034194;
        public static final int str_tv_email_cancel = 2131034187;
        public static final int str_tv_email_cc = 2131034170;
        public static final int str_tv_email_content = 2131034167;
        public static final int str_tv_email_copyto = 2131034166;
        public static final int str_tv_email_drafts = 2131034189;
        public static final int str_tv_email_edit = 2131034186;
        public static final int str_tv_email_func = 2131034180;
        public static final int str_tv_email_func_delete = 2131034181;
        public static final int str_tv_email_func_deleteAll = 2131034182;
        public static final int str_tv_email_func_remark = 2131034185;
        public static final int str_tv_email_inbox = 2131034188;
        public static final int str_tv_email_inner_recipients = 2131034165;
        public static final int str_tv_email_loadingword = 2131034191;
        public static final int str_tv_email_loadword = 2131034192;
        public static final int str_tv_email_new = 2131034175;
        public static final int str_tv_email_receive_time = 2131034172;
        public static final int str_tv_email_receiver = 2131034168;
        public static final int str_tv_email_receiverlist = 2131034179;
        public static final int str_tv_email_reply = 2131034176;
        public static final int str_tv_email_replyall = 2131034177;
        public static final int str_tv_email_send = 2131034190;
        public static final int str_tv_email_sender = 2131034169;
        public static final int str_tv_email_theme = 2131034171;
        public static final int str_tv_email_transpond = 2131034178;
        public static final int str_tv_examarrange_place = 2131034262;
        public static final int str_tv_examarrange_seatNum = 2131034263;
        public static final int str_tv_examarrange_time = 2131034261;
        public static final int str_tv_examarrange_title = 2131034260;
        public static final int str_tv_exit_title = 2131034155;
        public static final int str_tv_exit_toast_content = 2131034156;
        public static final int str_tv_finance_addamount = 2131034366;
        public static final int str_tv_finance_deductamount = 2131034367;
        public static final int str_tv_finance_faxamount = 2131034368;
        public static final int str_tv_finance_realamount = 2131034369;
        public static final int str_tv_get_data_err_clickrefresh_text = 2131034238;
        public static final int str_tv_get_data_err_text = 2131034224;
        public static final int str_tv_help = 2131034150;
        public static final int str_tv_homepage = 2131034132;
        public static final int str_tv_homepage_moreword = 2131034162;
        public static final int str_tv_homepage_morewordsize = 2131034163;
        public static final int str_tv_last_update = 2131034274;
        public static final int str_tv_list_nodata_word = 2131034161;
        public static final int str_tv_loading_text = 2131034210;
        public static final int str_tv_mail_dialog_deleteAllSchedule_content = 2131034160;
        public static final int str_tv_mail_dialog_deleteAll_content = 2131034158;
        public static final int str_tv_mail_dialog_deleteSchedule_content = 2131034159;
        public static final int str_tv_mail_dialog_delete_content = 2131034157;
        public static final int str_tv_meeting = 2131034195;
        public static final int str_tv_meeting_allmeeting = 2131034197;
        public static final int str_tv_meeting_date = 2131034198;
        public static final int str_tv_meeting_manager = 2131034201;
        public static final int str_tv_meeting_mymeeting = 2131034196;
        public static final int str_tv_meeting_personnel = 2131034199;
        public static final int str_tv_meeting_place = 2131034200;
        public static final int str_tv_more = 2131034135;
        public static final int str_tv_more_click_login = 2131034151;
        public static final int str_tv_netfee = 2131034358;
        public static final int str_tv_netfee_entersystem = 2131034359;
        public static final int str_tv_newTitile = 2131034139;
        public static final int str_tv_newslist = 2131034138;
        public static final int str_tv_newversionscheck = 2131034147;
        public static final int str_tv_no_affairs_data_text = 2131034209;
        public static final int str_tv_no_contact_data_text = 2131034217;
        public static final int str_tv_no_coursetask_data_text = 2131034259;
        public static final int str_tv_no_data_text = 2131034225;
        public static final int str_tv_no_email_data_text = 2131034282;
        public static final int str_tv_no_list_data_text = 2131034193;
        public static final int str_tv_no_meetinglist_data_text = 2131034203;
        public static final int str_tv_no_news_data_text = 2131034288;
        public static final int str_tv_no_notice_data_text = 2131034223;
        public static final int str_tv_no_schedule_data_text = 2131034239;
        public static final int str_tv_no_syllabus_data_text = 2131034269;
        public static final int str_tv_no_syllabus_listdata_text = 2131034270;
        public static final int str_tv_notice_istop = 2131034222;
        public static final int str_tv_notice_list_title = 2131034218;
        public static final int str_tv_notice_release_dept = 2131034208;
        public static final int str_tv_notice_source = 2131034219;
        public static final int str_tv_notice_uncontent = 2131034221;
        public static final int str_tv_notice_unknown = 2131034220;
        public static final int str_tv_onecard = 2131034360;
        public static final int str_tv_onecard_balance_text = 2131034361;
        public static final int str_tv_onecard_rechargeable_text = 2131034362;
        public static final int str_tv_onecard_tips_date = 2131034363;
        public static final int str_tv_onecard_tips_detail = 2131034364;
        public static final int str_tv_opinionfeedback = 2131034146;
        public static final int str_tv_pull_list_refresh = 2131034273;
        public static final int str_tv_pull_to_refresh_pull_label = 2131034226;
        public static final int str_tv_pull_to_refresh_refreshing_label = 2131034228;
        public static final int str_tv_pull_to_refresh_release_label = 2131034227;
        public static final int str_tv_pull_to_refresh_tap_label = 2131034229;
        public static final int str_tv_pwd = 2131034143;
        public static final int str_tv_salary = 2131034365;
        public static final int str_tv_schedule_detail_end_time = 2131034237;
        public static final int str_tv_schedule_detail_start_time = 2131034236;
        public static final int str_tv_schedule_edit_date = 2131034234;
        public static final int str_tv_schedule_edit_start_time = 2131034235;
        public static final int str_tv_schedule_edit_theme = 2131034233;
        public static final int str_tv_schedule_edit_title = 2131034232;
        public static final int str_tv_schedule_func_delete = 2131034183;
        public static final int str_tv_schedule_func_deleteAll = 2131034184;
        public static final int str_tv_schedule_list = 2131034230;
        public static final int str_tv_schedule_list_title = 2131034231;
        public static final int str_tv_schedule_myschedule = 2131034202;
        public static final int str_tv_schoolIntroduceList = 2131034137;
        public static final int str_tv_schoolscenery = 2131034141;
        public static final int str_tv_scoreinquiry_search_creditHour = 2131034252;
        public static final int str_tv_scoreinquiry_search_hint = 2131034250;
        public static final int str_tv_scoreinquiry_search_name = 2131034251;
        public static final int str_tv_scoreinquiry_search_xnStr = 2131034253;
        public static final int str_tv_scoreinquiry_search_xqStr = 2131034254;
        public static final int str_tv_scoreinquiry_title = 2131034249;
        public static final int str_tv_studentInfo = 2131034242;
        public static final int str_tv_student_IDCard = 2131034243;
        public static final int str_tv_student_IDCard_ = 2131034244;
        public static final int str_tv_student_colon = 2131034246;
        public static final int str_tv_student_name = 2131034247;
        public static final int str_tv_student_namePY = 2131034248;
        public static final int str_tv_student_privateInfo = 2131034240;
        public static final int str_tv_student_schoolRoll = 2131034241;
        public static final int str_tv_student_shenglve = 2131034245;
        public static final int str_tv_time = 2131034136;
        public static final int str_tv_unlogin = 2131034144;
        public static final int str_tv_userinfo_title = 2131034154;
        public static final int str_tv_userinfo_user_number = 2131034153;
        public static final int str_tv_userinfo_userdept = 2131034152;
        public static final int str_tv_username = 2131034142;
        public static final int str_tv_which_week = 2131034272;
        public static final int str_tv_ydbg = 2131034140;
        public static final int str_unit = 2131034291;
        public static final int str_word = 2131034283;

        static {
            msg_clean_cache_data_fail = 2131034320;
            msg_clean_cache_data_sucess = 2131034319;
            msg_cleaning_cache_data = 2131034318;
            msg_email_save = 2131034300;
            msg_is_delete_cache_data = 2131034316;
            str_btn_cancel = 2131034116;
            str_btn_ok = 2131034115;
            str_btn_save = 2131034121;
            str_btn_setnetwork = 2131034119;
            str_btn_setting = 2131034125;
            str_btn_update = 2131034118;
            str_email_atts_excel = 2131034336;
            str_email_atts_excelx = 2131034339;
            str_email_atts_html = 2131034326;
            str_email_atts_jpeg = 2131034328;
            str_email_atts_jpg = 2131034327;
            str_email_atts_pdf = 2131034329;
            str_email_atts_ppt = 2131034338;
            str_email_atts_pptx = 2131034341;
            str_email_atts_psd = 2131034330;
            str_email_atts_rar = 2131034331;
            str_email_atts_rtf = 2131034332;
            str_email_atts_tif = 2131034333;
            str_email_atts_tiff = 2131034334;
            str_email_atts_txt = 2131034335;
            str_email_atts_word = 2131034337;
            str_email_atts_wordx = 2131034340;
        }
    }

    public static final class style {
    	public static final int AppBaseTheme = 2131099648;
    	public static final int AppTheme = 2131099649;
    	public static final int Dialog_Fullscreen = 2131099659;
    	public static final int MyDateTimeDialog;
    	public static final int MyDialog;
    	public static final int PopupAnimation = 2131099672;
    	public static final int ProgressHUD = 2131099676;
    	public static final int style_bottomText = 2131099654;
    	public static final int style_dialog_text_msg_view_base = 2131099670;
    	public static final int style_email_edit_text = 2131099666;
    	public static final int style_homepageCount = 2131099657;
    	public static final int style_homepageUnit = 2131099658;
    	public static final int style_indexWord = 2131099655;
    	public static final int style_listItem = 2131099656;
    	public static final int style_listTimeAndContent = 2131099661;
    	public static final int style_listTitle = 2131099660;
    	public static final int style_loginEidt = 2131099652;
    	public static final int style_loginText = 2131099653;
    	public static final int style_mailType = 2131099675;
    	public static final int style_moreIco = 2131099674;
    	public static final int style_moreTextView = 2131099673;
    	public static final int style_my_base_dialog = 2131099668;
    	public static final int style_newsContent = 2131099665;
    	public static final int style_newsTimeAndFrom = 2131099664;
    	public static final int style_newsTitle = 2131099663;
    	public static final int style_title = 2131099662;
    	public static final int style_update_dialog_text_msg_view = 2131099671;
    	public static final int topbar_bg;
    	public static final int topbar_text = 2131099651;

    	static {
    		MyDateTimeDialog = 2131099669;
    		MyDialog = 2131099667;
    		topbar_bg = 2131099650;
    	}
    }

    public static final class styleable {
    	public static final int[] CommonTopBackBar = new int[] {
    			2130771968, 2130771969, 2130771970, 2130771971 };
    	public static final int CommonTopBackBar_backButtonBackground = 3;
    	public static final int CommonTopBackBar_titleText = 0;
    	public static final int CommonTopBackBar_titleTextColor = 2;
    	public static final int CommonTopBackBar_titleTextSize = 1;
    }
}
