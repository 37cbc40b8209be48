package com.belsario.notice;

public final class R$drawable {
    /** 图标 */
    public static final int notice_attr_pop					=0x7f020156;
    public static final int notice_atts_item_selector		=0x7f020157;
    public static final int list_item_selector           	=0x7f02010b;
    public static final int notice_bg_sel                   =0x7f020159;
    public static final int mail_annexi_download            =0x7f020130;
    public static final int mail_annexico_lager             =0x7f020133;

    public static final int progress_hud_bg                 =0x7f02016f;

    public static final int page_inner_loading_bg           =0x7f020163;

	/** 分割线 */
    public static final int common_div_line					=0x7f020015;

	/** 广告标题 */
    public static final int ad_titlebg                      =0x7f020006;

	/** 公用按钮按下状态背景 */
    public static final int common_blue_button_selector		=0x7f020014;

	/** 公用按钮正常状态背景 */
    public static final int common_blue_button_bg_default	=0x7f020013;

	/** 公共按钮比较宽布局 */
    public static final int common_blue_button_bg           =0x7f020012;


	/** 公共顶部导航按钮选择器 */
    public static final int common_back_button_selector		=0x7f020011;

	/** 公共顶部导航按钮默认状态 */
    public static final int commmon_btn_back_default        =0x7f020010;

    public static final int common_white_circle_corner_btn_bg_default	=0x7f020017;


    public static final int common_top_bar_bg               			=0x7f020016;

    public static final int mail_window_line                =0x7f020142;
    public static final int mail_footer                     =0x7f020137;


    public static final int email_detail_upward_button_selector            =0x7f020034;

    public static final int default_nav_select              =0x7f020020;
    public static final int email_detail_next_button_selector              =0x7f020033;

    public static final int notice_dropmenu_line                    =0x7f02015a;

    public static final int func_line                               =0x7f02004d;
    public static final int ic_launcher                         =0x7f020056;


    public static final int exit_dialog_bg                          =0x7f020038;
    public static final int exit_dialog_cancel                      =0x7f020039;

    public static final int exit_dialog_tips_line                   =0x7f020040;

    public static final int exit_dialog_cancel_selector             =0x7f02003b;
    public static final int exit_dialog_ok_selector                 =0x7f02003f;

    public static final int salary_listheader_total_bg            =0x7f020177;
    public static final int salary_listheader_total_minus         =0x7f020179;
    public static final int salary_listheader_total_equalsign     =0x7f020178;

    public static final int exit_dialog_cancel_sel		=0x7f02003a;
    public static final int exit_dialog_ok				=0x7f02003d;

    public static final int dropmenu_list_bg            	=0x7f02002b;

    public static final int book_prompt_cqwh                =0x7f02000a;
    public static final int book_prompt_jjdq                =0x7f02000b;
    public static final int book_whitebox                   =0x7f02000c;
    public static final int contact4_03                     =0x7f020018;
    public static final int default_nav_select1             =0x7f020021;
	/** 提示框关闭按钮背景 */
    public static final int dialog_cancel_selector          =0x7f020023;
	/** 提示框确定按钮背景 */
    public static final int dialog_ok_selector              =0x7f020024;
    public static final int doc_lager                       =0x7f020025;
    public static final int download_bg                     =0x7f020026;
    public static final int download_bg_sel                 =0x7f020027;
    public static final int dropmenu_bg                     =0x7f020028;
    public static final int dropmenu_bg_sel                 =0x7f020029;
    public static final int dropmenu_list2_bg               =0x7f02002a;
    public static final int dropmenu_list_line              =0x7f02002c;
    public static final int email_checkbox_selector         =0x7f020032;
    public static final int exit_dialog_ico_about           =0x7f02003c;
    public static final int exit_dialog_ok_sel              =0x7f02003e;
    public static final int file_download_progress          =0x7f020043;
    public static final int file_extension_html             =0x7f020044;
    public static final int file_extension_jpg              =0x7f020045;
    public static final int file_extension_pdf              =0x7f020046;
    public static final int file_extension_psd              =0x7f020047;
    public static final int file_extension_rar              =0x7f020048;
    public static final int file_extension_rtf              =0x7f020049;
    public static final int file_extension_tif              =0x7f02004a;
    public static final int file_extension_txt              =0x7f02004b;
    public static final int how_to                          =0x7f020053;
    public static final int ic_dialog_time                  =0x7f020055;
    public static final int ico_annex                       =0x7f02005f;
    public static final int ico_ball                        =0x7f020062;
    public static final int ico_ball_glay                   =0x7f020063;
    public static final int ico_cancel_sel01                =0x7f020067;
    public static final int ico_cancel_sel02                =0x7f020068;
    public static final int ico_for_more_andriod            =0x7f020082;
    public static final int ico_news_left                   =0x7f0200b8;
    public static final int ico_news_right                  =0x7f0200b9;
    public static final int ico_belsario_recommend_defult_bg  =0x7f0200f6;
    public static final int jpg_lager                       =0x7f020102;
    public static final int line_01                         =0x7f020105;
    public static final int loading1                        =0x7f02010c;
    public static final int loading1_lan                    =0x7f02010d;
    public static final int loading2                        =0x7f02010e;
    public static final int loading2_lan                    =0x7f02010f;
    public static final int loading3                        =0x7f020110;
    public static final int loading3_lan                    =0x7f020111;
    public static final int loading4                        =0x7f020112;
    public static final int loading4_lan                    =0x7f020113;
    public static final int loading5                        =0x7f020114;
    public static final int loading5_lan                    =0x7f020115;
    public static final int loading6                        =0x7f020116;
    public static final int loading6_lan                    =0x7f020117;
    public static final int loading7                        =0x7f020118;
    public static final int loading7_lan                    =0x7f020119;
    public static final int loading8                        =0x7f02011a;
    public static final int loading8_lan                    =0x7f02011b;
    public static final int mail_annexi_progress            =0x7f020131;
    public static final int mail_annexi_progress_bg         =0x7f020132;
    public static final int mail_ico_next                   =0x7f02013b;
    public static final int mail_ico_next02                 =0x7f02013c;
    public static final int mail_ico_upward                 =0x7f02013d;
    public static final int mail_ico_upward02               =0x7f02013e;
    public static final int mail_window_bg_bot              =0x7f02013f;
    public static final int mail_window_bg_con              =0x7f020140;
    public static final int mail_window_blue_bg             =0x7f020141;
    public static final int meeting_layout_selector         =0x7f020143;
	/** 更多 */
    public static final int more_tab                        =0x7f02014d;
    public static final int netfee_button                   =0x7f020153;
    public static final int news                            =0x7f020155;
    public static final int notice_list_item_selector       =0x7f02015b;
    public static final int notice_secondclasskey_selector  =0x7f02015d;
    public static final int notice_secondclasskey_selector_sony =0x7f02015e;
    public static final int notselectall_button_selector    =0x7f02015f;
    public static final int operation_prompt_image          =0x7f020161;
    public static final int page_white_excel                =0x7f020164;
    public static final int pdf_lager                       =0x7f020167;
    public static final int ppt                             =0x7f02016d;
    public static final int ppt_lager                       =0x7f02016e;
    public static final int rar_lager                       =0x7f020171;
    public static final int round_bottom_whitebar           =0x7f020174;
    public static final int round_rect_whitebox             =0x7f020175;
    public static final int round_top_yellowbar             =0x7f020176;
    public static final int seach_bg                        =0x7f02017e;
    public static final int sent_03                         =0x7f020184;
    public static final int sent_05                         =0x7f020185;
    public static final int tab_seach                       =0x7f02019e;
    public static final int tab_sel                         =0x7f0201a0;
    public static final int tab_sel_sony                    =0x7f0201a2;
    public static final int tag_notice_new                  =0x7f0201a5;
    public static final int time_icon                       =0x7f0201ac;
    public static final int top_column_bg                   =0x7f0201ae;
    public static final int top_column_bg1                  =0x7f0201af;
    public static final int txt_lager                       =0x7f0201b2;
    public static final int unknow_lager                    =0x7f0201b3;
    public static final int word                            =0x7f0201ba;
    public static final int xls_lager                       =0x7f0201bd;
}
