package com.belsario.email;

public final class R {

    public static final class anim {
        public static final int accelerate_interpolator = 2130968576;
        public static final int decelerate_interpolator = 2130968577;
        public static final int fade_in = 2130968580;
        public static final int fade_out = 2130968581;
        public static final int lan_loading = 2130968582;
        public static final int push_left_in = 2130968584;
        public static final int push_left_out = 2130968585;
        public static final int push_right_in = 2130968586;
        public static final int push_right_out = 2130968587;
    }

    public static final class attr {
        public static final int backButtonBackground = 2130771971;
        public static final int commonTopBarStyle = 2130771972;
        public static final int titleText = 2130771968;
        public static final int titleTextColor = 2130771970;
        public static final int titleTextSize = 2130771969;
    }

    public static final class color {
        public static final int color_Radiobuttontext = 2131165204;
        public static final int color_appcenterbg = 2131165193;
        public static final int color_bg_gray1 = 2131165190;
        public static final int color_bg_gray2 = 2131165191;
        public static final int color_black = 2131165185;
        public static final int color_bule = 2131165186;
        public static final int color_common_bg = 2131165195;
        public static final int color_common_gray = 2131165214;
        public static final int color_contactindexbg = 2131165209;
        public static final int color_deepgray = 2131165192;
        public static final int color_email_blue_text = 2131165207;
        public static final int color_email_list_footer_text_color = 2131165232;
        public static final int color_email_list_item_title = 2131165236;
        public static final int color_email_showandhiden_text = 2131165208;
        public static final int color_email_showdetailorhide_text = 2131165206;
        public static final int color_exittext = 2131165201;
        public static final int color_filedownload_bg = 2131165218;
        public static final int color_filedownload_nameandsize = 2131165219;
        public static final int color_homelist = 2131165210;
        public static final int color_labGray = 2131165189;
        public static final int color_lineBule = 2131165188;
        public static final int color_listnoselector = 2131165212;
        public static final int color_listselector = 2131165211;
        public static final int color_loginbg = 2131165194;
        public static final int color_logintext = 2131165202;
        public static final int color_logintexthint = 2131165203;
        public static final int color_moretext = 2131165200;
        public static final int color_receiverlistfirstlevel = 2131165205;
        public static final int color_red = 2131165187;
        public static final int color_salary_common_bg = 2131165196;
        public static final int color_syllabus_list_item_bg = 2131165213;
        public static final int color_text_gray = 2131165217;
        public static final int color_text_green = 2131165215;
        public static final int color_text_yellow = 2131165216;
        public static final int color_textcolor1 = 2131165197;
        public static final int color_textcolor2 = 2131165198;
        public static final int color_white = 2131165184;
        public static final int transparent = 2131165199;
    }

    public static final class dimen {
        public static final int font_content_size = 2131230724;
        public static final int font_content_size1 = 2131230725;
        public static final int font_item_other = 2131230727;
        public static final int font_item_size = 2131230726;
        public static final int font_rightmenu = 2131230728;
        public static final int font_rightmenu_tips = 2131230729;
        public static final int font_tips_size = 2131230723;
        public static final int font_title_size = 2131230722;
        public static final int list_padding = 2131230720;
        public static final int margin_bottom_gv_app_center = 2131230731;
        public static final int margin_bottom_rl_gv_app_center = 2131230730;
        public static final int margin_bottom_top_logo = 2131230732;
        public static final int margin_top_top_logo = 2131230733;
        public static final int padding_bt_jw_setting = 2131230734;
        public static final int shadow_width = 2131230721;
    }

    public static final class drawable {
        public static final int ad_titlebg = 2130837510;
        public static final int book_prompt_cqwh = 2130837514;
        public static final int book_prompt_jjdq = 2130837515;
        public static final int book_whitebox = 2130837516;
        public static final int commmon_btn_back_default = 2130837520;
        public static final int common_back_button_selector = 2130837521;
        public static final int common_blue_button_bg = 2130837522;
        public static final int common_blue_button_bg_default = 2130837523;
        public static final int common_blue_button_selector = 2130837524;
        public static final int common_div_line = 2130837525;
        public static final int common_top_bar_bg = 2130837526;
        public static final int common_white_circle_corner_btn_bg_default = 2130837527;
        public static final int contact4_03 = 2130837528;
        public static final int contact_bg = 2130837529;
        public static final int contact_line = 2130837531;
        public static final int contact_more = 2130837533;
        public static final int default_nav_select1 = 2130837537;
        public static final int delete_button_selector = 2130837538;
        public static final int dialog_cancel_selector = 2130837539;
        public static final int dialog_ok_selector = 2130837540;
        public static final int doc_lager = 2130837541;
        public static final int download_bg = 2130837542;
        public static final int download_bg_sel = 2130837543;
        public static final int dropmenu_bg = 2130837544;
        public static final int dropmenu_bg_sel = 2130837545;
        public static final int dropmenu_list2_bg = 2130837546;
        public static final int dropmenu_list_bg = 2130837547;
        public static final int dropmenu_list_line = 2130837548;
        public static final int email_button_atts_selector = 2130837549;
        public static final int email_button_delete_selector = 2130837550;
        public static final int email_button_forward_selector = 2130837551;
        public static final int email_button_reply_selector = 2130837552;
        public static final int email_button_replyall_selector = 2130837553;
        public static final int email_checkbox_selector = 2130837554;
        public static final int email_detail_next_button_selector = 2130837555;
        public static final int email_detail_upward_button_selector = 2130837556;
        public static final int email_list_item_selector = 2130837557;
        public static final int email_list_reflash_button_selector = 2130837558;
        public static final int email_list_write_button_selector = 2130837559;
        public static final int exit_dialog_bg = 2130837560;
        public static final int exit_dialog_cancel = 2130837561;
        public static final int exit_dialog_cancel_sel = 2130837562;
        public static final int exit_dialog_cancel_selector = 2130837563;
        public static final int exit_dialog_ico_about = 2130837564;
        public static final int exit_dialog_ok = 2130837565;
        public static final int exit_dialog_ok_sel = 2130837566;
        public static final int exit_dialog_ok_selector = 2130837567;
        public static final int exit_dialog_tips_line = 2130837568;
        public static final int file_download_progress = 2130837571;
        public static final int file_extension_html = 2130837572;
        public static final int file_extension_jpg = 2130837573;
        public static final int file_extension_pdf = 2130837574;
        public static final int file_extension_psd = 2130837575;
        public static final int file_extension_rar = 2130837576;
        public static final int file_extension_rtf = 2130837577;
        public static final int file_extension_tif = 2130837578;
        public static final int file_extension_txt = 2130837579;
        public static final int func_line = 2130837581;
        public static final int how_to = 2130837587;
        public static final int ic_dialog_time = 2130837589;
        public static final int ic_launcher = 2130837590;
        public static final int ico_01 = 2130837593;
        public static final int ico_02 = 2130837594;
        public static final int ico_03 = 2130837595;
        public static final int ico_add = 2130837598;
        public static final int ico_annex = 2130837599;
        public static final int ico_ball = 2130837602;
        public static final int ico_ball_glay = 2130837603;
        public static final int ico_cancel_sel01 = 2130837607;
        public static final int ico_cancel_sel02 = 2130837608;
        public static final int ico_delet01 = 2130837622;
        public static final int ico_delet02 = 2130837623;
        public static final int ico_delet03 = 2130837624;
        public static final int ico_delete = 2130837625;
        public static final int ico_delete02 = 2130837626;
        public static final int ico_download35 = 2130837627;
        public static final int ico_drop_down = 2130837628;
        public static final int ico_drop_for_more = 2130837629;
        public static final int ico_drop_up = 2130837630;
        public static final int ico_for_more_andriod = 2130837634;
        public static final int ico_forward = 2130837635;
        public static final int ico_forward02 = 2130837636;
        public static final int ico_mail_01 = 2130837657;
        public static final int ico_news_left = 2130837688;
        public static final int ico_news_right = 2130837689;
        public static final int ico_read01 = 2130837696;
        public static final int ico_read02 = 2130837697;
        public static final int ico_read03 = 2130837698;
        public static final int ico_reflash = 2130837699;
        public static final int ico_reflash02 = 2130837700;
        public static final int ico_reply = 2130837701;
        public static final int ico_reply02 = 2130837702;
        public static final int ico_reply_to_all = 2130837703;
        public static final int ico_reply_to_all02 = 2130837704;
        public static final int ico_seach01 = 2130837707;
        public static final int ico_sel_all01 = 2130837711;
        public static final int ico_sel_all02 = 2130837712;
        public static final int ico_up_for_less = 2130837729;
        public static final int ico_write = 2130837736;
        public static final int ico_write02 = 2130837737;
        public static final int ico_belsario_recommend_defult_bg = 2130837750;
        public static final int jpg_lager = 2130837762;
        public static final int line_01 = 2130837765;
        public static final int list_item_selector = 2130837771;
        public static final int loading1 = 2130837772;
        public static final int loading1_lan = 2130837773;
        public static final int loading2 = 2130837774;
        public static final int loading2_lan = 2130837775;
        public static final int loading3 = 2130837776;
        public static final int loading3_lan = 2130837777;
        public static final int loading4 = 2130837778;
        public static final int loading4_lan = 2130837779;
        public static final int loading5 = 2130837780;
        public static final int loading5_lan = 2130837781;
        public static final int loading6 = 2130837782;
        public static final int loading6_lan = 2130837783;
        public static final int loading7 = 2130837784;
        public static final int loading7_lan = 2130837785;
        public static final int loading8 = 2130837786;
        public static final int loading8_lan = 2130837787;
        public static final int login_edittext_selector = 2130837793;
        public static final int mail_annexi_download = 2130837808;
        public static final int mail_annexi_progress = 2130837809;
        public static final int mail_annexi_progress_bg = 2130837810;
        public static final int mail_annexico_lager = 2130837811;
        public static final int mail_atts = 2130837812;
        public static final int mail_btn_name = 2130837813;
        public static final int mail_dropmenu_line = 2130837814;
        public static final int mail_footer = 2130837815;
        public static final int mail_ico_01 = 2130837816;
        public static final int mail_ico_02 = 2130837817;
        public static final int mail_ico_annex = 2130837818;
        public static final int mail_ico_next = 2130837819;
        public static final int mail_ico_next02 = 2130837820;
        public static final int mail_ico_upward = 2130837821;
        public static final int mail_ico_upward02 = 2130837822;
        public static final int mail_window_bg_bot = 2130837823;
        public static final int mail_window_bg_con = 2130837824;
        public static final int mail_window_blue_bg = 2130837825;
        public static final int mail_window_line = 2130837826;
        public static final int meeting_layout_selector = 2130837827;
        public static final int more_tab = 2130837837;
        public static final int netfee_button = 2130837843;
        public static final int notice_bg = 2130837848;
        public static final int notice_bg_sel = 2130837849;
        public static final int notice_dropmenu_line = 2130837850;
        public static final int notselectall_button_selector = 2130837855;
        public static final int operation_prompt_image = 2130837857;
        public static final int page_inner_loading_bg = 2130837859;
        public static final int page_white_excel = 2130837860;
        public static final int password_tab = 2130837861;
        public static final int password_tab_02 = 2130837862;
        public static final int pdf_lager = 2130837863;
        public static final int ppt = 2130837869;
        public static final int ppt_lager = 2130837870;
        public static final int progress_hud_bg = 2130837871;
        public static final int rar_lager = 2130837873;
        public static final int read_button_selector = 2130837874;
        public static final int round_bottom_whitebar = 2130837876;
        public static final int round_rect_whitebox = 2130837877;
        public static final int round_top_yellowbar = 2130837878;
        public static final int salary_listheader_total_bg = 2130837879;
        public static final int salary_listheader_total_equalsign = 2130837880;
        public static final int salary_listheader_total_minus = 2130837881;
        public static final int seach_bg = 2130837886;
        public static final int selectall_button_selector = 2130837891;
        public static final int sent_03 = 2130837892;
        public static final int sent_05 = 2130837893;
        public static final int tab_seach = 2130837918;
        public static final int tab_sel = 2130837920;
        public static final int tab_sel_sony = 2130837922;
        public static final int time_icon = 2130837932;
        public static final int top_column_bg = 2130837934;
        public static final int txt_lager = 2130837938;
        public static final int unknow_lager = 2130837939;
        public static final int word = 2130837946;
        public static final int xialakuan_tab_bg_02 = 2130837948;
        public static final int xls_lager = 2130837949;
    }

    public static final class id {
    	public static final int bt_alert_base_dialog_cancel = 2131361874;
    	public static final int bt_alert_base_dialog_ok = 2131361873;

    	public static final int bt_base_dialog_cancel = 2131361882;

    	public static final int bt_base_dialog_ok = 2131361881;

    	public static final int bt_email_detail_upward = 2131362323;

    	public static final int bt_email_detail_next = 2131362324;

    	public static final int bt_exit_dialog_ok = 2131361953;

    	public static final int bt_exit_dialog_cancel = 2131361954;

    	public static final int bt_email_send_dialog_cancel = 2131361947;
    	public static final int bt_file_download_back = 2131362392;

    	public static final int btn_newEmail = 2131362330;

    	public static final int ib_search_contact = 2131361938;

    	public static final int tv_mailfunc = 2131361848;

    	public static final int tv_title = 2131361826;

    	public static final int line = 2131361800;

    	public static final int iv_line = 2131361802;

    	public static final int iv_contact_line = 2131361811;

    	public static final int iv_meetingType_line = 2131361837;

    	public static final int tv_meetingType = 2131361836;

    	public static final int iv_isSelect = 2131361833;

    	public static final int rl_meetingType = 2131361835;

    	public static final int tv_content = 2131361931;

    	public static final int iv_page_inner_loading = 2131361933;

    	public static final int tv_page_inner_loading_text = 2131361934;

    	public static final int ll_page_inner_loading = 2131362229;

    	public static final int classroom_position = 2131361909;

    	public static final int classroom_type = 2131361911;

    	public static final int tv_sender = 2131361930;
    	public static final int iv_isRead = 2131361926;
    	public static final int tv_dateAndTime = 2131361928;
    	public static final int iv_atta = 2131361927;
    	public static final int rl_maillistItem = 2131361925;
    	public static final int iv_email_list_item_arrow = 2131361929;
    	public static final int iv_page_inner_loading_bg = 2131361932;

    	public static final int tv_header_title = 2131361889;

    	public static final int tv_exit_dialog_title = 2131361950;
    	public static final int tv_exit_dialog_content = 2131361952;
    	public static final int tv_email_send_dialog_title = 2131361942;

    	public static final int tv_alert_base_dialog_title = 2131361870;

    	public static final int tv_alert_base_content = 2131361872;
    	public static final int tv_base_dialog_title = 2131361877;

    	public static final int rl_email_list_more = 2131362018;

    	public static final int tv_email_list_more_text = 2131362019;

    	public static final int tv_func = 2131361956;

    	public static final int tv_loadingword = 2131362015;

    	public static final int tv_loadword = 2131362016;

    	public static final int rl_news_list_more = 2131361886;
    	public static final int tv_news_list_more_text = 2131361887;
    	public static final int rl_backtop = 2131361890;

    	public static final int fl = 2131361892;

    	public static final int lv_list = 2131362621;

    	public static final int spinnerImageView = 2131362625;

    	public static final int rl_listItem = 2131362623;

    	public static final int tv_listItem = 2131362624;

    	public static final int message = 2131362626;

    	public static final int iv_loading = 2131362014;

    	public static final int iv_flash = 2131362013;

    	public static final int iv_email_list_more_loading = 2131362020;

    	public static final int iv_news_list_more_loading = 2131361888;

    	public static final int detail_loading = 2131361903;

    	public static final int tv_classrrom_time = 2131361900;

    	public static final int iv_bookcard_list_item_state_ico = 2131361885;

    	public static final int booksloading = 2131361894;

    	public static final int classroom_query_date = 2131361905;

    	public static final int classroom_query_time = 2131361907;

    	public static final int classroom_query_tv_date = 2131361906;

    	public static final int classroom_query_tv_time = 2131361908;

    	public static final int classroom_query_tv_position = 2131361910;

    	public static final int classroom_query_tv_type = 2131361912;

    	public static final int classroom_info_loading = 2131361914;

    	public static final int hsv_common_horizontal_slide_nav = 2131361920;

    	public static final int ll_common_nav_item_select = 2131361918;

    	public static final int tv_common_nav_item_title = 2131361919;

    	public static final int ll_common_horizontal_slide_nav_container = 2131361921;

    	public static final int btn_common_back = 2131361915;

    	public static final int tv_common_back_title = 2131361916;

    	public static final int datePicker = 2131361924;
    	public static final int lv_func = 2131361937;
    	public static final int imageView1 = 2131361897;
    	public static final int checkBox1 = 2131361986;

    	public static final int tv_showorhide = 2131362335;

    	public static final int ll_showdetailorhide = 2131362333;

    	public static final int rl_mailfunc = 2131362009;

    	public static final int iv_postfixIcon = 2131362006;
    	public static final int tv_detail_fujian = 2131362007;
    	public static final int iv_show = 2131362010;
    	public static final int sv_email_detail = 2131362331;
    	public static final int textView21 = 2131362341;

    	public static final int iv_showorhide = 2131362334;

    	public static final int tv_detail_title = 2131362322;

    	public static final int iv_email_content_line = 2131362350;

    	public static final int ll_email_content = 2131362332;

    	public static final int wv_detail_content = 2131362352;
    	public static final int tv_detail_content = 2131362351;
    	public static final int ll_cc = 2131362340;
    	public static final int tv_detail_cc = 2131362342;
    	public static final int tv_detail_receiver_date = 2131362345;
    	public static final int tv_detail_theme = 2131362349;
    	public static final int ll_data = 2131362343;
    	public static final int im_receiverandcc_line = 2131362346;
    	public static final int scrollView1 = 2131362358;

    	public static final int ll_atts = 2131362353;

    	public static final int textView2 = 2131362338;
    	public static final int ll_reveicer = 2131362337;
    	public static final int tv_detail_receiver = 2131362339;
    	public static final int tv_detail_sender = 2131362336;
    	public static final int textView4 = 2131362344;

    	public static final int sv_children_layout = 2131362144;

    	public static final int linearLayout3 = 2131362347;
    	public static final int ll_emaileditbody = 2131362359;
    	public static final int rl_emailedithead = 2131362354;
    	public static final int textView3 = 2131362348;
    	public static final int b_emaileditcancel = 2131362355;
    	public static final int b_emaileditsend = 2131362357;
    	public static final int tv_emailedittitle = 2131362356;
    	public static final int tv_email_theme = 2131362364;
    	public static final int b_emailcopytoadd = 2131362362;
    	public static final int wv_edit_content = 2131362368;
    	public static final int tv_edit_detail_content = 2131362367;
    	public static final int ll_emailedit_copyto = 2131362363;
    	public static final int ll_emailedit_inner_recipients = 2131362361;
    	public static final int btn_reply = 2131362326;
    	public static final int btn_replyAll = 2131362327;
    	public static final int btn_forward = 2131362328;
    	public static final int btn_delete = 2131362329;
    	public static final int inc_bottom1 = 2131362373;

    	public static final int inc_search = 2131362377;

    	public static final int inc_top = 2131362370;

    	public static final int lv_inBoxList = 2131362371;

    	public static final int ll_flashandsend = 2131362372;

    	public static final int iv_sendMail = 2131362017;
    	public static final int ll_selectallanddelete = 2131362374;

    	public static final int inc_bottom2 = 2131362375;

    	public static final int ll_top = 2131362369;

    	public static final int ll_email_receiverlist = 2131362376;

    	public static final int et_addcontact_search = 2131361939;

    	public static final int listView1 = 2131362378;
    	public static final int et_emailcontent = 2131362366;
    	public static final int et_emailtitle = 2131362365;

    	public static final int ll_01 = 2131361935;
    	public static final int ll_02 = 2131361936;
    	public static final int ll_email_send_dialog_top = 2131361940;

    	public static final int b_cancel = 2131362012;

    	public static final int b_edit = 2131362011;

    	public static final int iv_delete = 2131362024;
    	public static final int iv_toRead = 2131362025;
    	public static final int dialog_Image = 2131362126;
    	public static final int textView1 = 2131361985;
    	public static final int cb_email_send_dialog_terracsms = 2131361945;
    	public static final int ll_email_send_dialog_terracsms = 2131361944;
    	public static final int cb_email_send_dialog_phonesms = 2131361946;
    	public static final int bt_email_send_dialog_send = 2131361948;
    	public static final int iv_email_send_dialog_ico = 2131361941;
    	public static final int iv_email_send_dialog_line = 2131361943;
    	public static final int lv_classroom_detail_list = 2131361902;
    	public static final int classroom_info_query_input = 2131361904;
    	public static final int tv_classroom_name = 2131361899;

    	public static final int iv_classroom_count = 2131361901;

    	public static final int ll_children_layout = 2131362139;
    	public static final int sv_netfee = 2131362143;
    	public static final int netfee_tv_name = 2131362140;
    	public static final int netfee_tv_value = 2131362141;
    	public static final int netfee_btn_entersystem = 2131362142;
    	public static final int item_text = 2131362022;

    	public static final int imgbtn_file_download_ico = 2131362398;
    	public static final int ll_file_download_progress = 2131362396;
    	public static final int tv_file_download_filename = 2131362395;
    	public static final int pb_tv_file_download_progress = 2131362397;

    	public static final int tv_file_download_size_text = 2131362399;

    	public static final int b_add = 2131362242;
    	public static final int b_back = 2131361891;
    	public static final int b_emailrecipientsadd = 2131362360;
    	public static final int btn_busschedule_subscribe_date = 2131361884;
    	public static final int btn_classroom_query = 2131361913;
    	public static final int head_arrowImageView = 2131361959;
    	public static final int head_contentLayout = 2131361958;
    	public static final int head_lastUpdatedTextView = 2131361964;
    	public static final int head_progressBar = 2131361960;
    	public static final int head_progressImageView = 2131361961;
    	public static final int head_tipsTextView = 2131361963;
    	public static final int iv_alert_base_dialog_ico = 2131361869;
    	public static final int iv_alert_base_dialog_line = 2131361871;
    	public static final int iv_att_detail_arrows = 2131362008;
    	public static final int iv_base_dialog_ico = 2131361876;
    	public static final int iv_base_dialog_line = 2131361878;
    	public static final int iv_exit_dialog_ico = 2131361949;
    	public static final int iv_exit_dialog_line = 2131361951;
    	public static final int iv_file_download_ico = 2131362394;
    	public static final int iv_func_line = 2131361957;
    	public static final int iv_selectAll = 2131362023;
    	public static final int linearLayout1 = 2131361895;
    	public static final int linearLayout2 = 2131361818;
    	public static final int ll_base_dialog_foot = 2131361880;
    	public static final int ll_base_dialog_head = 2131361875;
    	public static final int ll_email_detail_bottom = 2131362325;
    	public static final int ll_exit_top = 2131361868;
    	public static final int ll_head_view_toast = 2131361962;
    	public static final int lv_bookcard_list = 2131361893;
    	public static final int netfee_info_loading = 2131362145;
    	public static final int rl_file_download_top = 2131362391;
    	public static final int rl_func = 2131361955;
    	public static final int timePicker = 2131362718;
    	public static final int tv_bookcard_list_item_bookname = 2131361883;
    	public static final int tv_emailrecipients = 2131362021;
    	public static final int tv_file_download_title = 2131362393;
    	public static final int vs_base_dialog_body = 2131361879;
    }

    public static final class layout {
    	public static final int alert_base_dialog = 2130903067;
    	public static final int base_dialog = 2130903068;
    	public static final int book_adapter_booklist = 2130903069;
    	public static final int book_item_booklist_more = 2130903070;
    	public static final int book_listview_text_header = 2130903071;
    	public static final int book_page = 2130903072;
    	public static final int classroom_detail_listadapter = 2130903074;
    	public static final int classroom_detail_page = 2130903075;
    	public static final int classroom_query_page = 2130903076;
    	public static final int common_back_button = 2130903077;
    	public static final int common_back_title = 2130903078;
    	public static final int common_horizontal_nav_item_view = 2130903080;
    	public static final int common_horizontal_slide_nav_bar_layout = 2130903081;
    	public static final int date_picker_dialog = 2130903083;
    	public static final int email_adapter_emaillist = 2130903084;
    	public static final int email_adapter_emailtype = 2130903085;
    	public static final int email_page_inner_loading = 2130903086;
    	public static final int email_pop_mailfunc = 2130903087;
    	public static final int email_search_edittext = 2130903088;
    	public static final int email_send_dialog = 2130903089;
    	public static final int exit_dialog = 2130903090;
    	public static final int func_list_item = 2130903091;
    	public static final int func_list_popup = 2130903092;
    	public static final int head = 2130903093;

    	public static final int item_email_att = 2130903106;
    	public static final int item_email_backandedit = 2130903107;
    	public static final int item_email_flashandsend = 2130903108;

    	public static final int item_email_list_more = 2130903109;
    	public static final int item_email_receiver = 2130903110;
    	public static final int item_email_recipients_text = 2130903111;

    	public static final int item_email_recipientsclass = 2130903112;

    	public static final int item_email_searchresult = 2130903113;
    	public static final int item_email_selectallandremark = 2130903114;

    	public static final int loaddialog = 2130903139;
    	public static final int netfee_item = 2130903143;
    	public static final int netfee_item_item = 2130903144;
    	public static final int netfee_item_item1 = 2130903145;
    	public static final int netfee_page = 2130903146;
    	public static final int page_email_detail = 2130903181;
    	public static final int page_email_edit = 2130903182;
    	public static final int page_email_list = 2130903183;
    	public static final int page_email_receiverlist = 2130903184;

    	public static final int page_file_download = 2130903188;

    	public static final int page_inner_loading = 2130903191;
    	public static final int pop_list = 2130903220;
    	public static final int popup_list_adapter = 2130903224;
    	public static final int progress_hud = 2130903225;
    	public static final int text_view_dialog_body = 2130903234;
    	public static final int time_picker_dialog = 2130903235;
    	public static final int update_dialog = 2130903237;
    }

    public static final class string {
    	public static final int str_btn_back = 2131034122;
    	public static final int str_btn_hide = 2131034123;
    	public static final int str_btn_showdetail = 2131034124;
    	public static final int str_btn_setting = 2131034125;

    	public static final int app_name = 2131034112;


    	public static final int str_btn_Login = 2131034113;
    	public static final int str_btn_topLogin = 2131034114;
    	public static final int str_btn_ok = 2131034115;
    	public static final int str_btn_cancel = 2131034116;
    	public static final int str_btn_unregister = 2131034117;
    	public static final int str_tv_userinfo_user_number = 2131034153;
    	public static final int str_tv_userinfo_title = 2131034154;
    	public static final int str_tv_exit_title = 2131034155;
    	public static final int str_tv_exit_toast_content = 2131034156;
    	public static final int str_tv_mail_dialog_delete_content = 2131034157;
    	public static final int str_tv_mail_dialog_deleteAll_content = 2131034158;
    	public static final int str_tv_mail_dialog_deleteSchedule_content = 2131034159;
    	public static final int str_tv_mail_dialog_deleteAllSchedule_content = 2131034160;
    	public static final int str_tv_list_nodata_word = 2131034161;
    	public static final int str_tv_homepage_moreword = 2131034162;
    	public static final int str_tv_homepage_morewordsize = 2131034163;
    	public static final int str_tv_no_list_data_text = 2131034193;
    	public static final int str_tv_loading_text = 2131034210;
    	public static final int str_tv_no_contact_data_text = 2131034217;
    	public static final int str_tv_get_data_err_text = 2131034224;
    	public static final int str_tv_no_data_text = 2131034225;
    	public static final int str_tv_get_data_err_clickrefresh_text = 2131034238;
    	public static final int str_tv_no_coursetask_data_text = 2131034259;

    	public static final int str_edit = 2131034284;

    	public static final int str_bt_login_out = 2131034128;

    	public static final int str_line = 2131034289;

    	public static final int msg_checkversionfail = 2131034295;
    	public static final int msg_notupdatetoast = 2131034294;

    	public static final int msg_app_loginword = 2131034297;

    	public static final int str_btn_select = 2131034127;
    	public static final int str_filedownlod_default_progress = 2131034375;

    	public static final int error_result = 2131034322;
    	public static final int error_timeOut = 2131034323;

    	public static final int msg_email_send_succes = 2131034306;
    	public static final int msg_email_save_succes = 2131034307;

    	public static final int str_tv_no_email_data_text = 2131034282;
    	//邮件
    	public static final int msg_exitWord = 2131034296;
    	public static final int msg_network_err = 2131034299;
    	public static final int msg_email_save = 2131034300;
    	public static final int msg_write_email_theme = 2131034301;
    	public static final int msg_add_email_receiver = 2131034302;
    	public static final int str_email_atts_html = 2131034326;
    	public static final int str_email_atts_jpg = 2131034327;
    	public static final int str_email_atts_jpeg = 2131034328;
    	public static final int str_email_atts_pdf = 2131034329;
    	public static final int str_email_atts_psd = 2131034330;
    	public static final int str_email_atts_rar = 2131034331;
    	public static final int str_email_atts_rtf = 2131034332;
    	public static final int str_email_atts_tif = 2131034333;
    	public static final int str_email_atts_tiff = 2131034334;
    	public static final int str_email_atts_txt = 2131034335;
    	public static final int str_email_atts_excel = 2131034336;
    	public static final int str_email_atts_word = 2131034337;
    	public static final int str_email_atts_ppt = 2131034338;
    	public static final int str_email_atts_wordx = 2131034340;
    	public static final int str_email_atts_excelx = 2131034339;
    	public static final int str_email_atts_pptx = 2131034341;
    	public static final int str_tv_classroom = 2131034347;
    	public static final int msg_email_attachment_downlaod_alert_text = 2131034467;
    	public static final int str_tv_aboutinfo_oa = 2131034324;
    	public static final int str_tv_aboutinfo_jw = 2131034325;
    	public static final int str_companyInfo = 2131034293;
    	public static final int str_schoolnews = 2131034292;

    	public static final int msg_schedule_save_succes = 2131034308;
    	public static final int msg_write_schedule_theme = 2131034309;
    	public static final int msg_write_schedule_date = 2131034310;
    	public static final int msg_write_schedule_start_time = 2131034311;
    	public static final int msg_write_schedule_end_time = 2131034312;
    	public static final int msg_schedule_issaveing = 2131034313;
    	public static final int msg_schedule_theme_too_long = 2131034314;
    	public static final int msg_schedule_starttime_early_endtime = 2131034315;

    	public static final int msg_email_theme_long = 2131034303;
    	public static final int msg_email_issending = 2131034304;
    	public static final int msg_email_issaveing = 2131034305;

    	public static final int str_et_login_username_hint = 2131034275;
    	public static final int str_et_login_password_hint = 2131034276;
    	public static final int str_et_email_theme_hint = 2131034277;
    	public static final int str_et_email_content_hint = 2131034278;
    	public static final int str_et_login_nousername_hint = 2131034279;
    	public static final int str_et_logining = 2131034280;
    	public static final int str_et_schedule_theme_hint = 2131034281;

    	public static final int msg_is_delete_cache_data = 2131034316;
    	public static final int msg_login_error_text = 2131034317;
    	public static final int msg_cleaning_cache_data = 2131034318;
    	public static final int msg_clean_cache_data_sucess = 2131034319;
    	public static final int msg_clean_cache_data_fail = 2131034320;
    	public static final int str_tv_common_no_data_text = 2131034321;

    	public static final int str_tv_classroom_text = 2131034271;
    	public static final int str_tv_newversionscheck = 2131034147;

    	public static final int app_email = 2131034374;
    	public static final int str_btn_close = 2131034372;

    	public static final int str_tv_download_file = 2131034373;
    	public static final int str_tv_email_loadingword = 2131034191;
    	public static final int str_tv_last_update = 2131034274;

    	public static final int str_btn_update = 2131034118;
    	public static final int str_btn_setnetwork = 2131034119;
    	public static final int str_tv_contactdetail_mobilenum = 2131034212;
    	public static final int str_cb_email_terrace_sms = 2131034174;
    	public static final int str_cb_email_phone_sms = 2131034173;
    	public static final int str_tv_curriculum_teacher = 2131034266;
    	public static final int str_tv_curriculum_name = 2131034264;
    	public static final int str_tv_curriculum_number = 2131034265;
    	public static final int str_tv_curriculum_credit = 2131034268;
    	public static final int str_tv_curriculum_character = 2131034267;
    	public static final int str_tv_no_syllabus_listdata_text = 2131034270;
    	public static final int str_tv_no_syllabus_data_text = 2131034269;
    	public static final int str_tv_scoreinquiry_search_name = 2131034251;
    	public static final int str_tv_scoreinquiry_search_creditHour = 2131034252;
    	public static final int str_tv_scoreinquiry_search_xnStr = 2131034253;
    	public static final int str_tv_scoreinquiry_search_xqStr = 2131034254;
    	public static final int str_tv_scoreinquiry_title = 2131034249;
    	public static final int str_tv_scoreinquiry_search_hint = 2131034250;
    	public static final int str_tv_pull_list_refresh = 2131034273;
    	public static final int str_tv_pull_to_refresh_pull_label = 2131034226;
    	public static final int str_tv_pull_to_refresh_release_label = 2131034227;
    	public static final int str_tv_pull_to_refresh_refreshing_label = 2131034228;
    	public static final int str_tv_pull_to_refresh_tap_label = 2131034229;
    	// 课程任务书
    	public static final int str_tv_coursetask_title = 2131034255;
    	public static final int str_tv_coursetask_search = 2131034256;
    	public static final int str_tv_coursetask_search_wrod = 2131034257;
    	public static final int str_tv_coursetask_detail = 2131034258;

    	public static final int str_tv_delete_cache = 2131034148;

    	/** 联系人模块 start */
    	public static final int str_tv_contactlist_title = 2131034211;
    	public static final int str_tv_contactdetail_shortnum = 2131034213;
    	public static final int str_tv_contactdetail_phonenum = 2131034214;
    	public static final int str_tv_contactdetail_department = 2131034215;
    	public static final int str_tv_contactdetail_workaddress = 2131034216;

    	/** 联系人模块 end */

    	/** 通知公告模块 */
    	public static final int str_tv_notice_list_title = 2131034218;
    	public static final int str_tv_notice_source = 2131034219;
    	public static final int str_tv_notice_unknown = 2131034220;
    	public static final int str_tv_notice_uncontent = 2131034221;
    	public static final int str_tv_notice_istop = 2131034222;
    	public static final int str_tv_no_notice_data_text = 2131034223;
    	/** 通知公告模块 */

    	/** 日程备忘 */
    	public static final int str_tv_schedule_list = 2131034230;
    	public static final int str_tv_schedule_list_title = 2131034231;
    	public static final int str_tv_schedule_edit_title = 2131034232;
    	public static final int str_tv_schedule_edit_theme = 2131034233;
    	public static final int str_tv_schedule_edit_date = 2131034234;
    	public static final int str_tv_schedule_edit_start_time = 2131034235;
    	public static final int str_tv_schedule_detail_start_time = 2131034236;
    	public static final int str_tv_schedule_detail_end_time = 2131034237;
    	public static final int str_tv_no_schedule_data_text = 2131034239;
    	public static final int str_tv_schedule_func_delete = 2131034183;
    	public static final int str_tv_schedule_func_deleteAll = 2131034184;
    	public static final int str_tv_which_week = 2131034272;

    	/** 个人信息 */
    	public static final int str_tv_student_privateInfo = 2131034240;
    	public static final int str_tv_student_schoolRoll = 2131034241;
    	public static final int str_tv_studentInfo = 2131034242;
    	public static final int str_tv_student_IDCard = 2131034243;
    	public static final int str_tv_student_IDCard_ = 2131034244;
    	public static final int str_tv_student_shenglve = 2131034245;
    	public static final int str_tv_student_colon = 2131034246;
    	public static final int str_tv_student_name = 2131034247;
    	public static final int str_tv_student_namePY = 2131034248;

    	/** 课程设置 */
    	public static final int str_btn_semester = 2131034130;
    	public static final int str_btn_week = 2131034129;
    	public static final int str_btn_query = 2131034131;

    	/** 更多 */
    	public static final int str_tv_app = 2131034133;
    	public static final int str_tv_comment = 2131034134;
    	public static final int str_tv_more = 2131034135;
    	public static final int str_tv_time = 2131034136;
    	public static final int str_tv_schoolIntroduceList = 2131034137;
    	public static final int str_tv_ydbg = 2131034140;
    	/** 校容校貌切换 */
    	public static final int str_tv_schoolscenery = 2131034141;
    	/** 校园新闻切换 */
    	public static final int str_tv_newTitile = 2131034139;
    	/** 校园新闻列表 */
    	public static final int str_tv_newslist = 2131034138;
    	public static final int str_tv_homepage = 2131034132;
    	public static final int str_btn_search = 2131034126;

    	public static final int str_tv_more_click_login = 2131034151;
    	/** 关于 */
    	public static final int str_tv_about = 2131034149;
    	/** 帮助 */
    	public static final int str_tv_help = 2131034150;

    	/** 个人信息（新） */
    	public static final int str_tv_userinfo_userdept = 2131034152;

    	/** app登录信息 */
    	public static final int str_tv_accountmanager = 2131034145;
    	public static final int str_tv_pwd = 2131034143;
    	public static final int str_tv_unlogin = 2131034144;
    	public static final int str_tv_username = 2131034142;
    	/** 意见反馈 */
    	public static final int str_tv_opinionfeedback = 2131034146;

    	/** 公装模块 */
    	public static final int str_btn_send = 2131034120;
    	public static final int str_btn_save = 2131034121;
    	public static final int str_tv_affairs_writer_date = 2131034207;
    	public static final int str_tv_affairs_type = 2131034205;
    	public static final int str_tv_affairs_title = 2131034204;
    	public static final int str_tv_affairs_writer = 2131034206;
    	public static final int str_tv_notice_release_dept = 2131034208;
    	public static final int str_tv_no_affairs_data_text = 2131034209;
    	/** 我的会议 */
    	public static final int str_tv_meeting_mymeeting = 2131034196;
    	public static final int str_tv_meeting_allmeeting = 2131034197;
    	public static final int str_tv_meeting = 2131034195;

    	public static final int str_tv_schedule_myschedule = 2131034202;
    	public static final int str_tv_meeting_date = 2131034198;
    	public static final int str_tv_meeting_personnel = 2131034199;
    	public static final int str_tv_email = 2131034164;

    	public static final int str_tv_meeting_manager = 2131034201;
    	public static final int str_tv_no_meetinglist_data_text = 2131034203;
    	public static final int str_tv_meeting_place = 2131034200;
    	public static final int str_tv_email_receive_time = 2131034172;
    	public static final int str_tv_email_theme = 2131034171;
    	public static final int str_tv_email_sender = 2131034169;
    	public static final int str_tv_email_receiver = 2131034168;
    	public static final int str_tv_email_content = 2131034167;
    	public static final int str_tv_email_new = 2131034175;
    	public static final int str_tv_email_reply = 2131034176;
    	public static final int str_tv_email_replyall = 2131034177;
    	public static final int str_tv_email_transpond = 2131034178;
    	public static final int str_tv_email_receiverlist = 2131034179;
    	public static final int str_tv_email_func = 2131034180;
    	public static final int str_tv_email_func_remark = 2131034185;
    	public static final int str_tv_email_edit = 2131034186;
    	public static final int str_tv_email_cancel = 2131034187;
    	public static final int str_tv_email_addreceiverlist = 2131034194;
    	public static final int str_tv_email_inbox = 2131034188;
    	public static final int str_tv_email_drafts = 2131034189;
    	public static final int str_tv_email_send = 2131034190;

    	public static final int msg_loadWord = 2131034298;
    	public static final int str_tv_email_loadword = 2131034192;

    	public static final int str_tv_email_add_receiver = 2131034466;


    	/** 校园简讯 */
    	public static final int str_news_time = 2131034286;
    	public static final int str_news_datasource = 2131034287;
    	public static final int str_tv_no_news_data_text = 2131034288;
    	public static final int str_newsItem = 2131034290;
    	public static final int str_unit = 2131034291;
    	/** 搜索 */
    	public static final int str_word = 2131034283;
    	public static final int str_elide = 2131034285;

    	// 考试安排
    	public static final int str_tv_examarrange_place = 2131034262;
    	public static final int str_tv_examarrange_seatNum = 2131034263;
    	public static final int str_tv_examarrange_time = 2131034261;
    	public static final int str_tv_examarrange_title = 2131034260;

    	// 教室借用
    	public static final int str_tv_classroom1 = 2131034348;
    	public static final int str_tv_classroom_query_date = 2131034349;
    	public static final int str_tv_classroom_query_time = 2131034350;
    	public static final int str_tv_classroom_query_id = 2131034351;
    	public static final int str_tv_classroom_position = 2131034352;
    	public static final int str_tv_classroom_type = 2131034353;
    	public static final int str_tv_classroom_time_selection = 2131034354;
    	public static final int str_tv_classroom_id_selection = 2131034355;
    	public static final int str_tv_classroom_positon_selection = 2131034356;
    	public static final int str_tv_classroom_type_selection = 2131034357;
    	// 网络计费
    	public static final int str_tv_netfee = 2131034358;
    	public static final int str_tv_netfee_entersystem = 2131034359;
    	// 一卡通
    	public static final int str_tv_onecard = 2131034360;
    	public static final int str_tv_onecard_balance_text = 2131034361;
    	public static final int str_tv_onecard_rechargeable_text = 2131034362;
    	public static final int str_tv_onecard_tips_date = 2131034363;
    	public static final int str_tv_onecard_tips_detail = 2131034364;
    	// 工资详单
    	public static final int str_tv_salary = 2131034365;
    	public static final int str_tv_finance_addamount = 2131034366;
    	public static final int str_tv_finance_deductamount = 2131034367;
    	public static final int str_tv_finance_faxamount = 2131034368;
    	public static final int str_tv_finance_realamount = 2131034369;

    	// 教材备订
    	public static final int str_tv_book = 2131034342;
    	public static final int str_tv_book_title = 2131034343;
    	public static final int str_tv_book_booklistheader = 2131034344;
    	public static final int str_tv_book_empty_record = 2131034345;
    	public static final int str_tv_book_getrecord_fail = 2131034346;

    	public static final int str_tv_email_inner_recipients = 0x7f050035;
    	public static final int str_tv_email_cc = 0x7f05003a;
    	public static final int str_tv_email_copyto = 0x7f050036;


    	public static final int str_tv_email_func_delete = 0x7f050045;
    	public static final int str_tv_email_func_deleteAll= 0x7f050046;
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
    	public static final int style_moreTextView = 2131099673;
    	public static final int style_my_base_dialog = 2131099668;
    	public static final int style_newsContent = 2131099665;
    	public static final int style_newsTimeAndFrom = 2131099664;
    	public static final int style_newsTitle = 2131099663;
    	public static final int style_title = 2131099662;
    	public static final int style_update_dialog_text_msg_view = 2131099671;
    	public static final int topbar_bg = 2131099650;
    	public static final int topbar_text = 2131099651;
    }

    public static final class styleable {
    	public static final int[] CommonTopBackBar = { 0x7f010000, 0x7f010001,
    			0x7f010002, 0x7f010003 };
    	public static final int CommonTopBackBar_backButtonBackground = 3;
    	public static final int CommonTopBackBar_titleText = 0;
    	public static final int CommonTopBackBar_titleTextColor = 2;
    	public static final int CommonTopBackBar_titleTextSize = 1;
    }
}
