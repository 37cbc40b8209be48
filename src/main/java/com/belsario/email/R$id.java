package com.belsario.email;

public final class R$id {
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
