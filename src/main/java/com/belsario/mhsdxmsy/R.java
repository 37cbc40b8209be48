package com.belsario.mhsdxmsy;

public final class R {

    public static final class anim {
    	public static final int decelerate_interpolator = 0x7f040001;
    	public static final int accelerate_interpolator = 0x7f040000;
    	public static final int dialog_enter_anim = 0x7f040002;
    	public static final int dialog_exit_anim = 0x7f040003;
    	public static final int fade_in = 0x7f040004;
    	public static final int fade_out = 0x7f040005;
    	public static final int lan_loading = 0x7f040006;
    	public static final int loading_frameanim = 0x7f040007;
    	public static final int push_right_in = 0x7f04000a;
    	public static final int push_right_out = 0x7f04000b;
    	public static final int push_left_in = 0x7f040008;
    	public static final int push_left_out = 0x7f040009;
    }

    public static final class attr {
    	public static final int titleText = 0x7f010000;
    	public static final int titleTextSize = 0x7f010001;
    	public static final int titleTextColor = 0x7f010002;
    	public static final int backButtonBackground = 0x7f010003;
    	public static final int commonTopBarStyle = 0x7f010004;
    }

    public static final class color {
    	public static final int color_white = 0x7f070000;

    	public static final int color_black = 0x7f070001;

    	public static final int color_bule = 0x7f070002;

    	public static final int color_red = 0x7f070003;

    	public static final int color_lineBule = 0x7f070004;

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

    	public static final int color_email_showdetailorhide_text = 0x7f070016;

    	public static final int color_receiverlistfirstlevel = 0x7f070015;

    	public static final int color_Radiobuttontext = 0x7f070014;

    	public static final int color_email_blue_text = 0x7f070017;

    	public static final int color_email_showandhiden_text = 0x7f070018;

    	public static final int color_contactindexbg = 0x7f070019;

    	public static final int color_homelist = 0x7f07001a;
    	public static final int color_listselector = 0x7f07001b;
    	public static final int color_listnoselector = 0x7f07001c;

    	public static final int color_syllabus_list_item_bg = 0x7f07001d;

    	public static final int color_common_gray = 0x7f07001e;

    	public static final int color_text_green = 0x7f07001f;
    	public static final int color_text_yellow = 0x7f070020;
    	public static final int color_text_gray = 0x7f070021;

    	public static final int color_filedownload_bg = 0x7f070022;
    	public static final int color_filedownload_nameandsize = 0x7f070023;

    	public static final int color_home_notice_list_selector = 0x7f070024;
    	public static final int color_home_notice_list_more_selector = 0x7f070025;
    	public static final int color_tab_item_text_pressed = 0x7f070026;

    	public static final int color_app_center_app_name_text = 0x7f070027;
    	public static final int color_my_portal_user_base_info_bg = 0x7f070028;
    	public static final int color_my_portal_item_text = 0x7f070029;
    	public static final int color_my_portal_item_tips_text = 0x7f07002a;
    	public static final int color_my_portal_user_departmnet_text = 0x7f07002b;
    	public static final int color_condition_value = 0x7f07002c;

    	//事务
    	public static final int color_affairs_list_item_title = 0x7f07002d;
    	public static final int color_affairs_commit_unable_text = 0x7f07002e;

    	public static final int color_schedule_list_item_title = 0x7f07002f;

    	public static final int color_email_list_footer_text_color = 0x7f070030;
    	public static final int color_meeting_list_item_title = 0x7f070031;
    	public static final int color_contact_list_group_item_bg = 0x7f070032;
    	//通讯 搜索词提示
    	public static final int color_contact_list_search_hint_text = 0x7f070033;
    	//邮件 收件列表
    	public static final int color_email_list_item_title = 0x7f070034;

    	public static final int color_notice_list_item_title = 0x7f070035;
    	public static final int color_notice_list_item_time = 0x7f070036;

    	public static final int color_notice_list_rb_text = 0x7f070037;// 通知，公告RadioButton text 颜色
    	public static final int lgoin_type_radio_button_text_select = 0x7f070038;// 登陆界面选择登陆方式文字颜色


    }

    public static final class dimen {
    	public static final int list_padding = 0x7f080000;
    	public static final int shadow_width = 0x7f080001;
    	public static final int font_title_size = 0x7f080002;
    	public static final int font_tips_size = 0x7f080003;
    	public static final int font_content_size = 0x7f080004;
    	public static final int font_content_size1 = 0x7f080005;
    	public static final int font_item_size = 0x7f080006;
    	public static final int font_item_other = 0x7f080007;
    	public static final int font_rightmenu = 0x7f080008;
    	public static final int font_rightmenu_tips = 0x7f080009;

    	public static final int margin_bottom_rl_gv_app_center = 0x7f08000a;
    	public static final int margin_bottom_gv_app_center = 0x7f08000b;

    	public static final int margin_bottom_top_logo = 0x7f08000c;
    	public static final int margin_top_top_logo = 0x7f08000d;

    	public static final int padding_bt_jw_setting = 0x7f08000e;

    	public static final int slidingmenu_offset = 0x7f08000f;
    }

    public static final class layout {
        public static final int adapter_affairs_list=0x7f030000;
        public static final int adapter_affairs_suggestion=0x7f030001;
        public static final int adapter_appcenter_grid=0x7f030002;
        public static final int adapter_conditionlist=0x7f030003;
        public static final int adapter_contact=0x7f030004;
        public static final int adapter_examarrangeview=0x7f030005;
        public static final int adapter_introduce_list=0x7f030006;
        public static final int adapter_introduceview=0x7f030007;
        public static final int adapter_list=0x7f030008;
        public static final int adapter_meetinglist=0x7f030009;
        public static final int adapter_meetingpresonnelinv=0x7f03000a;
        public static final int adapter_meetingtype=0x7f03000b;
        public static final int adapter_meetingview=0x7f03000c;
        public static final int adapter_new_jw_appcenter_grid=0x7f03000d;
        public static final int adapter_new_oa_appcenter_grid=0x7f03000e;
        public static final int adapter_news_list=0x7f03000f;
        public static final int adapter_newsview=0x7f030010;
        public static final int adapter_rootintroducetypelist=0x7f030011;
        public static final int adapter_scenerydetail=0x7f030012;
        public static final int adapter_sceneryimage=0x7f030013;
        public static final int adapter_schedulefunc=0x7f030014;
        public static final int adapter_schedulelist=0x7f030015;
        public static final int adapter_scheduletype=0x7f030016;
        public static final int adapter_shcedule_view=0x7f030017;
        public static final int adapter_syllabus_list=0x7f030018;
        public static final int adapter_syllabus_view=0x7f030019;
        public static final int adapter_syllabuslist_item=0x7f03001a;
        public static final int alert_base_dialog=0x7f03001b;
        public static final int base_dialog=0x7f03001c;
        public static final int book_adapter_booklist=0x7f03001d;
        public static final int book_item_booklist_more=0x7f03001e;
        public static final int book_listview_text_header=0x7f03001f;
        public static final int book_page=0x7f030020;
        public static final int categorywindow=0x7f030021;
        public static final int classroom_detail_listadapter=0x7f030022;
        public static final int classroom_detail_page=0x7f030023;
        public static final int classroom_query_page=0x7f030024;
        public static final int common_back_button=0x7f030025;
        public static final int common_back_title=0x7f030026;
        public static final int common_back_topbar=0x7f030027;
        public static final int common_horizontal_nav_item_view=0x7f030028;
        public static final int common_horizontal_slide_nav_bar_layout=0x7f030029;
        public static final int common_item_top=0x7f03002a;
        public static final int date_picker_dialog=0x7f03002b;
        public static final int email_adapter_emaillist=0x7f03002c;
        public static final int email_adapter_emailtype=0x7f03002d;
        public static final int email_page_inner_loading=0x7f03002e;
        public static final int email_pop_mailfunc=0x7f03002f;
        public static final int email_search_edittext=0x7f030030;
        public static final int email_send_dialog=0x7f030031;
        public static final int exit_dialog=0x7f030032;
        public static final int func_list_item=0x7f030033;
        public static final int func_list_popup=0x7f030034;
        public static final int head=0x7f030035;
        public static final int item_affairs_detail_info_horizontal=0x7f030036;
        public static final int item_affairs_detail_info_vertical=0x7f030037;
        public static final int item_affairs_flow_horizontal=0x7f030038;
        public static final int item_affairs_flow_vertical=0x7f030039;
        public static final int item_affairs_list_more=0x7f03003a;
        public static final int item_affairs_receiver=0x7f03003b;
        public static final int item_appcnter_app_list=0x7f03003c;
        public static final int item_course_time=0x7f03003d;
        public static final int item_coursetask_condition=0x7f03003e;
        public static final int item_coursetask_detail=0x7f03003f;
        public static final int item_coursetask_result=0x7f030040;
        public static final int item_coursetask_search_condition_spinner=0x7f030041;
        public static final int item_email_att=0x7f030042;
        public static final int item_email_backandedit=0x7f030043;
        public static final int item_email_flashandsend=0x7f030044;
        public static final int item_email_list_more=0x7f030045;
        public static final int item_email_receiver=0x7f030046;
        public static final int item_email_recipients_text=0x7f030047;
        public static final int item_email_recipientsclass=0x7f030048;
        public static final int item_email_searchresult=0x7f030049;
        public static final int item_email_selectallandremark=0x7f03004a;
        public static final int item_examarrange_student=0x7f03004b;
        public static final int item_examarrange_teacher=0x7f03004c;
        public static final int item_examarrange_type=0x7f03004d;
        public static final int item_examarrange_type_sony=0x7f03004e;
        public static final int item_gradescoreinquiry_list=0x7f03004f;
        public static final int item_home_list_more=0x7f030050;
        public static final int item_homelistheader=0x7f030051;
        public static final int item_introduce_list_more=0x7f030052;
        public static final int item_meeting_list_more=0x7f030053;
        public static final int item_news_list_more=0x7f030054;
        public static final int item_notice_atts=0x7f030055;
        public static final int item_scenerylayout=0x7f030056;
        public static final int item_schedule_backandedit=0x7f030057;
        public static final int item_schedule_flashandsend=0x7f030058;
        public static final int item_schedule_selectallanddelete=0x7f030059;
        public static final int item_scoreinquiry_detail=0x7f03005a;
        public static final int item_scoreinquiry_list=0x7f03005b;
        public static final int item_studentinfo=0x7f03005c;
        public static final int jscall=0x7f03005d;
        public static final int jw_common_page_loading=0x7f03005e;
        public static final int jw_page_about=0x7f03005f;
        public static final int jw_page_appcenter=0x7f030060;
        public static final int jw_page_login=0x7f030061;
        public static final int jw_page_more=0x7f030062;
        public static final int loaddialog=0x7f030063;
        public static final int mh_common_page_loading=0x7f030064;
        public static final int mh_page_appcenter=0x7f030065;
        public static final int mh_page_login=0x7f030066;
        public static final int netfee_item=0x7f030067;
        public static final int netfee_item_item=0x7f030068;
        public static final int netfee_item_item1=0x7f030069;
        public static final int netfee_page=0x7f03006a;
        public static final int new_jw_page_appcenter=0x7f03006b;
        public static final int newjw_page_about=0x7f03006c;
        public static final int newjw_page_login=0x7f03006d;
        public static final int newjw_page_more=0x7f03006e;
        public static final int newoa_page_appcenter=0x7f03006f;
        public static final int newpage_feedback=0x7f030070;
        public static final int notice_adapter_home_list=0x7f030071;
        public static final int notice_adapter_home_list_item=0x7f030072;
        public static final int notice_adapter_list=0x7f030073;
        public static final int notice_adapter_view=0x7f030074;
        public static final int notice_item_class=0x7f030075;
        public static final int notice_item_class_sony=0x7f030076;
        public static final int notice_item_more=0x7f030077;
        public static final int oa_common_page_loading=0x7f030078;
        public static final int oa_page_about=0x7f030079;
        public static final int oa_page_appcenter=0x7f03007a;
        public static final int oa_page_login=0x7f03007b;
        public static final int oa_page_more=0x7f03007c;
        public static final int onecard_list_header=0x7f03007d;
        public static final int onecard_list_item=0x7f03007e;
        public static final int onecard_page=0x7f03007f;
        public static final int otheramount_listadapter=0x7f030080;
        public static final int page_about=0x7f030081;
        public static final int page_affairs_detail=0x7f030082;
        public static final int page_affairs_flow=0x7f030083;
        public static final int page_affairs_list=0x7f030084;
        public static final int page_affairs_operatorlist=0x7f030085;
        public static final int page_affairs_suggestion=0x7f030086;
        public static final int page_build=0x7f030087;
        public static final int page_contact_detail=0x7f030088;
        public static final int page_contact_list=0x7f030089;
        public static final int page_coursetask_detail=0x7f03008a;
        public static final int page_coursetask_result=0x7f03008b;
        public static final int page_coursetask_search=0x7f03008c;
        public static final int page_email_detail=0x7f03008d;
        public static final int page_email_edit=0x7f03008e;
        public static final int page_email_list=0x7f03008f;
        public static final int page_email_receiverlist=0x7f030090;
        public static final int page_examarrange=0x7f030091;
        public static final int page_examarrangelist=0x7f030092;
        public static final int page_feedback=0x7f030093;
        public static final int page_file_download=0x7f030094;
        public static final int page_home=0x7f030095;
        public static final int page_home_news=0x7f030096;
        public static final int page_inner_loading=0x7f030097;
        public static final int page_introduce=0x7f030098;
        public static final int page_introducelist=0x7f030099;
        public static final int page_meeting_detail=0x7f03009a;
        public static final int page_meeting_list=0x7f03009b;
        public static final int page_meeting_personnelinv=0x7f03009c;
        public static final int page_more=0x7f03009d;
        public static final int page_my_portal=0x7f03009e;
        public static final int page_news=0x7f03009f;
        public static final int page_newslist=0x7f0300a0;
        public static final int page_notice_detail=0x7f0300a1;
        public static final int page_notice_detail_attach_pop_window=0x7f0300a2;
        public static final int page_notice_list=0x7f0300a3;
        public static final int page_scenery_detail=0x7f0300a4;
        public static final int page_schedule_add=0x7f0300a5;
        public static final int page_schedule_detail=0x7f0300a6;
        public static final int page_schedule_list=0x7f0300a7;
        public static final int page_schoolscenery=0x7f0300a8;
        public static final int page_schoolscenerylist=0x7f0300a9;
        public static final int page_scoreinquiry_detail=0x7f0300aa;
        public static final int page_scoreinquiry_list=0x7f0300ab;
        public static final int page_setting=0x7f0300ac;
        public static final int page_studentinfo=0x7f0300ad;
        public static final int page_syllabus_detail=0x7f0300ae;
        public static final int page_syllabus_list=0x7f0300af;
        public static final int page_teacher_syllabus_query=0x7f0300b0;
        public static final int page_user_info=0x7f0300b1;
        public static final int pop_affairs_suggestion=0x7f0300b2;
        public static final int pop_condition=0x7f0300b3;
        public static final int pop_list=0x7f0300b4;
        public static final int pop_meetingtype=0x7f0300b5;
        public static final int pop_schedulefunc=0x7f0300b6;
        public static final int pop_scheduletype=0x7f0300b7;
        public static final int popup_list_adapter=0x7f0300b8;
        public static final int progress_hud=0x7f0300b9;
        public static final int salary_info=0x7f0300ba;
        public static final int salary_listadapter=0x7f0300bb;
        public static final int salary_listadapter_cell=0x7f0300bc;
        public static final int salary_listheader_total=0x7f0300bd;
        public static final int salary_page=0x7f0300be;
        public static final int search_edittext=0x7f0300bf;
        public static final int tab_bar_item_view=0x7f0300c0;
        public static final int teacher_list_adapter=0x7f0300c1;
        public static final int text_view_dialog_body=0x7f0300c2;
        public static final int time_picker_dialog=0x7f0300c3;
        public static final int topictitlehome=0x7f0300c4;
        public static final int update_dialog=0x7f0300c5;
        public static final int webmodule_oa=0x7f0300c6;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int Dialog_Fullscreen = 2131099659;
        public static final int MyDateTimeDialog = 2131099669;
        public static final int MyDialog = 2131099667;
        public static final int PopupAnimation = 2131099672;
        public static final int ProgressHUD = 2131099676;
        public static final int dialogWindowAnim = 2131099679;
        public static final int style_bottomText = 2131099654;
        public static final int style_contactItemRightIco = 2131099683;
        public static final int style_coursetask_spinner = 2131099682;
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
        public static final int style_moreItem = 2131099677;
        public static final int style_moreItemRightIco = 2131099678;
        public static final int style_moreItem_down = 2131099685;
        public static final int style_moreItem_up = 2131099684;
        public static final int style_moreTextView = 2131099673;
        public static final int style_my_base_dialog = 2131099668;
        public static final int style_my_portal_item_tips_text = 2131099681;
        public static final int style_my_portal_item_text = 2131099680;
        public static final int style_newsContent = 2131099665;
        public static final int style_newsTimeAndFrom = 2131099664;
        public static final int style_newsTitle = 2131099663;
        public static final int style_seting_checkbox = 2131099686;
        public static final int style_title = 2131099662;
        public static final int topbar_bg = 2131099650;
        public static final int topbar_text = 2131099651;
        public static final int style_update_dialog_text_msg_view = 2131099671;
    }

    public static final class styleable {
        public static final int[] CommonTopBackBar = {2130771968, 2130771969, 2130771970, 2130771971};
        public static final int CommonTopBackBar_backButtonBackground = 3;
        public static final int CommonTopBackBar_titleText = 0;
        public static final int CommonTopBackBar_titleTextColor = 2;
        public static final int CommonTopBackBar_titleTextSize = 1;
    }
}
