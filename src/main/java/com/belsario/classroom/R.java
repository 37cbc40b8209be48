package com.belsario.classroom;

public final class R {

    public static final class anim {
        public static final int lan_loading=0x7f040006;
        public static final int push_left_in=0x7f040008;
        public static final int push_left_out=0x7f040009;
        public static final int push_right_in=0x7f04000a;
        public static final int push_right_out=0x7f04000b;
    }

    public static final class attr {
        public static final int backButtonBackground=0x7f010003;
        public static final int commonTopBarStyle=0x7f010004;
        public static final int titleText=0x7f010000;
        public static final int titleTextColor=0x7f010002;
        public static final int titleTextSize=0x7f010001;
    }

    public static final class color {
        public static final int color_Radiobuttontext=0x7f070014;
        public static final int color_appcenterbg=0x7f070009;
        public static final int color_bg_gray1=0x7f070006;
        public static final int color_bg_gray2=0x7f070007;
        public static final int color_black=0x7f070001;
        public static final int color_bule=0x7f070002;
        public static final int color_common_bg=0x7f07000b;
        public static final int color_common_gray=0x7f07001e;
        public static final int color_contactindexbg=0x7f070019;
        public static final int color_deepgray=0x7f070008;
        public static final int color_email_blue_text=0x7f070017;
        public static final int color_email_showandhiden_text=0x7f070018;
        public static final int color_email_showdetailorhide_text=0x7f070016;
        public static final int color_exittext=0x7f070011;
        public static final int color_homelist=0x7f07001a;
        public static final int color_labGray=0x7f070005;
        public static final int color_lineBule=0x7f070004;
        public static final int color_listnoselector=0x7f07001c;
        public static final int color_listselector=0x7f07001b;
        public static final int color_loginbg=0x7f07000a;
        public static final int color_logintext=0x7f070012;
        public static final int color_logintexthint=0x7f070013;
        public static final int color_moretext=0x7f070010;
        public static final int color_receiverlistfirstlevel=0x7f070015;
        public static final int color_red=0x7f070003;
        public static final int color_salary_common_bg=0x7f07000c;
        public static final int color_syllabus_list_item_bg=0x7f07001d;
        public static final int color_text_gray=0x7f070021;
        public static final int color_text_green=0x7f07001f;
        public static final int color_text_yellow=0x7f070020;
        public static final int color_textcolor1=0x7f07000d;
        public static final int color_textcolor2=0x7f07000e;
        public static final int color_white=0x7f070000;
        public static final int transparent=0x7f07000f;
    }

    public static final class dimen {
        public static final int font_content_size=0x7f080004;
        public static final int font_content_size1=0x7f080005;
        public static final int font_item_other=0x7f080007;
        public static final int font_item_size=0x7f080006;
        public static final int font_rightmenu=0x7f080008;
        public static final int font_rightmenu_tips=0x7f080009;
        public static final int font_tips_size=0x7f080003;
        public static final int font_title_size=0x7f080002;
        public static final int list_padding=0x7f080000;
        public static final int margin_bottom_gv_app_center=0x7f08000b;
        public static final int margin_bottom_rl_gv_app_center=0x7f08000a;
        public static final int margin_bottom_top_logo=0x7f08000c;
        public static final int margin_top_top_logo=0x7f08000d;
        public static final int padding_bt_jw_setting=0x7f08000e;
        public static final int shadow_width=0x7f080001;
    }

    public static final class drawable {
        public static final int ad_titlebg=0x7f020006;
        public static final int book_prompt_cqwh=0x7f02000a;
        public static final int book_prompt_jjdq=0x7f02000b;
        public static final int book_whitebox=0x7f02000c;
        public static final int commmon_btn_back_default=0x7f020010;
        public static final int common_back_button_selector=0x7f020011;
        public static final int common_blue_button_bg=0x7f020012;
        public static final int common_blue_button_bg_default=0x7f020013;
        public static final int common_blue_button_selector=0x7f020014;
        public static final int common_div_line=0x7f020015;
        public static final int common_top_bar_bg=0x7f020016;
        public static final int common_white_circle_corner_btn_bg_default=0x7f020017;
        public static final int contact4_03=0x7f020018;
        public static final int default_nav_select1=0x7f020021;
        public static final int dialog_cancel_selector=0x7f020023;
        public static final int dialog_ok_selector=0x7f020024;
        public static final int doc_lager=0x7f020025;
        public static final int download_bg=0x7f020026;
        public static final int download_bg_sel=0x7f020027;
        public static final int dropmenu_bg=0x7f020028;
        public static final int dropmenu_bg_sel=0x7f020029;
        public static final int dropmenu_list2_bg=0x7f02002a;
        public static final int dropmenu_list_bg=0x7f02002b;
        public static final int dropmenu_list_line=0x7f02002c;
        public static final int email_checkbox_selector=0x7f020032;
        public static final int email_detail_next_button_selector=0x7f020033;
        public static final int email_detail_upward_button_selector=0x7f020034;
        public static final int exit_dialog_bg=0x7f020038;
        public static final int exit_dialog_cancel=0x7f020039;
        public static final int exit_dialog_cancel_sel=0x7f02003a;
        public static final int exit_dialog_cancel_selector=0x7f02003b;
        public static final int exit_dialog_ico_about=0x7f02003c;
        public static final int exit_dialog_ok=0x7f02003d;
        public static final int exit_dialog_ok_sel=0x7f02003e;
        public static final int exit_dialog_ok_selector=0x7f02003f;
        public static final int exit_dialog_tips_line=0x7f020040;
        public static final int file_extension_html=0x7f020044;
        public static final int file_extension_jpg=0x7f020045;
        public static final int file_extension_pdf=0x7f020046;
        public static final int file_extension_psd=0x7f020047;
        public static final int file_extension_rar=0x7f020048;
        public static final int file_extension_rtf=0x7f020049;
        public static final int file_extension_tif=0x7f02004a;
        public static final int file_extension_txt=0x7f02004b;
        public static final int func_line=0x7f02004d;
        public static final int how_to=0x7f020053;
        public static final int ic_dialog_time=0x7f020055;
        public static final int ic_launcher=0x7f020056;
        public static final int ico_ball=0x7f020062;
        public static final int ico_ball_glay=0x7f020063;
        public static final int ico_cancel_sel01=0x7f020067;
        public static final int ico_cancel_sel02=0x7f020068;
        public static final int ico_for_more_andriod=0x7f020082;
        public static final int ico_news_left=0x7f0200b8;
        public static final int ico_news_right=0x7f0200b9;
        public static final int ico_belsario_recommend_defult_bg=0x7f0200f6;
        public static final int jpg_lager=0x7f020102;
        public static final int line_01=0x7f020105;
        public static final int list_item_selector=0x7f02010b;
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
        public static final int mail_footer=0x7f020137;
        public static final int mail_ico_next=0x7f02013b;
        public static final int mail_ico_next02=0x7f02013c;
        public static final int mail_ico_upward=0x7f02013d;
        public static final int mail_ico_upward02=0x7f02013e;
        public static final int mail_window_bg_bot=0x7f02013f;
        public static final int mail_window_bg_con=0x7f020140;
        public static final int mail_window_blue_bg=0x7f020141;
        public static final int mail_window_line=0x7f020142;
        public static final int meeting_layout_selector=0x7f020143;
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
        public static final int progress_hud_bg=0x7f02016f;
        public static final int rar_lager=0x7f020171;
        public static final int round_bottom_whitebar=0x7f020174;
        public static final int round_rect_whitebox=0x7f020175;
        public static final int round_top_yellowbar=0x7f020176;
        public static final int salary_listheader_total_bg=0x7f020177;
        public static final int salary_listheader_total_equalsign=0x7f020178;
        public static final int salary_listheader_total_minus=0x7f020179;
        public static final int seach_bg=0x7f02017e;
        public static final int sent_03=0x7f020184;
        public static final int sent_05=0x7f020185;
        public static final int tab_seach=0x7f02019e;
        public static final int tab_sel=0x7f0201a0;
        public static final int tab_sel_sony=0x7f0201a2;
        public static final int time_icon;
        public static final int top_column_bg=0x7f0201ae;
        public static final int txt_lager=0x7f0201b2;
        public static final int unknow_lager=0x7f0201b3;
        public static final int word=0x7f0201ba;
        public static final int xls_lager=0x7f0201bd;

        static {
        	time_icon=0x7f0201ac;
        }
    }

    public static final class id {
        public static final int b_back;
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
        public static final int btn_classroom_query;
        public static final int btn_common_back=0x7f0a007b;
        public static final int cb_email_send_dialog_phonesms=0x7f0a009a;
        public static final int cb_email_send_dialog_terracsms=0x7f0a0099;
        public static final int classroom_info_loading;
        public static final int classroom_info_query_input;
        public static final int classroom_position;
        public static final int classroom_query_date;
        public static final int classroom_query_time;
        public static final int classroom_query_tv_date;
        public static final int classroom_query_tv_position;
        public static final int classroom_query_tv_time;
        public static final int classroom_query_tv_type;
        public static final int classroom_type;
        public static final int datePicker=0x7f0a0084;
        public static final int detail_loading;
        public static final int dialog_Image=0x7f0a014e;
        public static final int fl=0x7f0a0064;
        public static final int head_arrowImageView=0x7f0a00a7;
        public static final int head_contentLayout=0x7f0a00a6;
        public static final int head_lastUpdatedTextView=0x7f0a00ac;
        public static final int head_progressBar=0x7f0a00a8;
        public static final int head_progressImageView=0x7f0a00a9;
        public static final int head_tipsTextView=0x7f0a00ab;
        public static final int hsv_common_horizontal_slide_nav=0x7f0a0080;
        public static final int iv_alert_base_dialog_ico=0x7f0a004d;
        public static final int iv_alert_base_dialog_line=0x7f0a004f;
        public static final int iv_base_dialog_ico=0x7f0a0054;
        public static final int iv_base_dialog_line=0x7f0a0056;
        public static final int iv_bookcard_list_item_state_ico=0x7f0a005d;
        public static final int iv_classroom_count;
        public static final int iv_email_send_dialog_ico=0x7f0a0095;
        public static final int iv_email_send_dialog_line=0x7f0a0097;
        public static final int iv_exit_dialog_ico=0x7f0a009d;
        public static final int iv_exit_dialog_line=0x7f0a009f;
        public static final int iv_func_line=0x7f0a00a5;
        public static final int iv_line=0x7f0a000a;
        public static final int iv_news_list_more_loading=0x7f0a0060;
        public static final int iv_page_inner_loading=0x7f0a008d;
        public static final int iv_page_inner_loading_bg=0x7f0a008c;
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
        public static final int lv_bookcard_list=0x7f0a0065;
        public static final int lv_classroom_detail_list;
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
        public static final int spinnerImageView=0x7f0a0341;
        public static final int sv_children_layout=0x7f0a0160;
        public static final int sv_netfee=0x7f0a015f;
        public static final int timePicker=0x7f0a039e;
        public static final int tv_alert_base_content=0x7f0a0050;
        public static final int tv_alert_base_dialog_title=0x7f0a004e;
        public static final int tv_base_dialog_title=0x7f0a0055;
        public static final int tv_bookcard_list_item_bookname=0x7f0a005b;
        public static final int tv_classroom_name;
        public static final int tv_classrrom_time;
        public static final int tv_common_back_title=0x7f0a007c;
        public static final int tv_common_nav_item_title=0x7f0a007f;
        public static final int tv_email_send_dialog_title=0x7f0a0096;
        public static final int tv_exit_dialog_content=0x7f0a00a0;
        public static final int tv_exit_dialog_title=0x7f0a009e;
        public static final int tv_func=0x7f0a00a4;
        public static final int tv_header_title=0x7f0a0061;
        public static final int tv_listItem=0x7f0a0340;
        public static final int tv_news_list_more_text=0x7f0a005f;
        public static final int tv_page_inner_loading_text=0x7f0a008e;
        public static final int tv_title=0x7f0a0022;
        public static final int vs_base_dialog_body=0x7f0a0057;

        static {
        	b_back=0x7f0a0063;
        	btn_classroom_query=0x7f0a0079;
        	classroom_info_loading=0x7f0a007a;
        	classroom_info_query_input=0x7f0a0070;
        	classroom_position=0x7f0a0075;
        	classroom_query_date=0x7f0a0071;
        	classroom_query_time=0x7f0a0073;
        	classroom_query_tv_date=0x7f0a0072;
        	classroom_query_tv_position=0x7f0a0076;
        	classroom_query_tv_time=0x7f0a0074;
        	classroom_query_tv_type=0x7f0a0078;
        	classroom_type=0x7f0a0077;
        	detail_loading=0x7f0a006f;
        	iv_classroom_count=0x7f0a006d;
        	lv_classroom_detail_list=0x7f0a006e;
        	tv_classroom_name=0x7f0a006b;
        	tv_classrrom_time=0x7f0a006c;
        }
    }

    public static final class layout {
        public static final int alert_base_dialog=0x7f03001b;
        public static final int base_dialog=0x7f03001c;
        public static final int book_adapter_booklist=0x7f03001d;
        public static final int book_item_booklist_more=0x7f03001e;
        public static final int book_listview_text_header=0x7f03001f;
        public static final int book_page=0x7f030020;
        public static final int classroom_detail_listadapter;
        public static final int classroom_detail_page;
        public static final int classroom_query_page;
        public static final int common_back_button=0x7f030025;
        public static final int common_back_title=0x7f030026;
        public static final int common_horizontal_nav_item_view=0x7f030028;
        public static final int common_horizontal_slide_nav_bar_layout=0x7f030029;
        public static final int date_picker_dialog=0x7f03002b;
        public static final int email_send_dialog=0x7f030031;
        public static final int exit_dialog=0x7f030032;
        public static final int func_list_item=0x7f030033;
        public static final int func_list_popup=0x7f030034;
        public static final int head=0x7f030035;
        public static final int loaddialog=0x7f030063;
        public static final int netfee_item=0x7f030067;
        public static final int netfee_item_item=0x7f030068;
        public static final int netfee_item_item1=0x7f030069;
        public static final int netfee_page=0x7f03006a;
        public static final int page_inner_loading=0x7f030097;
        public static final int pop_list=0x7f0300b4;
        public static final int popup_list_adapter=0x7f0300b8;
        public static final int progress_hud=0x7f0300b9;
        public static final int text_view_dialog_body=0x7f0300c2;
        public static final int time_picker_dialog=0x7f0300c3;
        public static final int update_dialog=0x7f0300c5;

        static {
        	classroom_query_page=0x7f030024;
        	classroom_detail_page=0x7f030023;
        	classroom_detail_listadapter=0x7f030022;
        }
    }

    public static final class string {
        public static final int str_tv_classroom_positon_selection = 0x7f0500f4;
        public static final int str_tv_classroom_time_selection = 0x7f0500f2;
        public static final int str_tv_classroom_type_selection = 0x7f0500f5;
        public static final int str_tv_common_no_data_text = 0x7f0500d1;
        public static final int str_tv_get_data_err_text = 0x7f050070;
        public static final int str_tv_no_data_text = 0x7f050071;
    }
}
