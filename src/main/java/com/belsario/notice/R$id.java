package com.belsario.notice;

public final class R$id {
    public static final int iv_alert_base_dialog_ico		                =0x7f0a004d;/* 图标*/
    public static final int tv_alert_base_dialog_title		                =0x7f0a004e;/* 标题*/
    public static final int tv_alert_base_content			                =0x7f0a0050;/* 提示内容*/
    public static final int bt_alert_base_dialog_ok			                =0x7f0a0051;/* 确定按钮*/
    public static final int bt_alert_base_dialog_cancel		                =0x7f0a0052;/* 取消按钮*/
    public static final int iv_alert_base_dialog_line		                =0x7f0a004f;/* 分割线*/

    public static final int ll_base_dialog_head				                =0x7f0a0053;/* 头部*/
    public static final int iv_base_dialog_ico				                =0x7f0a0054;/* 图标*/
    public static final int tv_base_dialog_title			                =0x7f0a0055;/* 标题*/
    public static final int iv_base_dialog_line				                =0x7f0a0056;/* 分割线*/
    public static final int vs_base_dialog_body				                =0x7f0a0057;/* 内容*/
    public static final int ll_base_dialog_foot				                =0x7f0a0058;/* 底部*/
    public static final int bt_base_dialog_ok				                =0x7f0a0059;/* 确定按钮*/
    public static final int bt_base_dialog_cancel			                =0x7f0a005a;/* 取消按钮*/

    public static final int tv_header_title                                 =0x7f0a0061;/* 通用标题*/

    public static final int rl_news_list_more                               =0x7f0a005e;/* 新闻列表按钮布局*/
    public static final int tv_news_list_more_text                          =0x7f0a005f;/* 新闻按钮内容*/

    public static final int tv_listItem                                     =0x7f0a0340;
    public static final int iv_line                                  =0x7f0a000a;

    public static final int rl_func                                  =0x7f0a00a3;
    public static final int rl_listItem                                  =0x7f0a033f;
    public static final int tv_func                                  =0x7f0a00a4;
    public static final int iv_func_line                                  =0x7f0a00a5;

    public static final int bt_exit_dialog_ok                       =0x7f0a00a1;

    public static final int dialog_Image                            =0x7f0a014e;



    public static final int tv_more                         =0x7f0a018c;
    public static final int rl_notice_item_more             =0x7f0a018b;



    public static final int spinnerImageView                =0x7f0a0341;
    public static final int lv_newslist                     =0x7f0a0033;
    public static final int hsv_noticeTypeList              =0x7f0a02b1;
    public static final int rg_notice_type                  =0x7f0a02b3;
    public static final int iv_notice_type_right_indicate   =0x7f0a02b5;
    public static final int iv_notice_type_left_indicate    =0x7f0a02b4;
    public static final int fl_notice_type_bar              =0x7f0a02b0;

    public static final int b_back                          =0x7f0a0063;

    public static final int lv_bookcard_list                =0x7f0a0065;

    public static final int lv_classroom_detail_list        =0x7f0a006e;/* 空教室明细*/

    public static final int btn_classroom_query             =0x7f0a0079;/* 空教室预定查询按钮*/

    public static final int datePicker                      =0x7f0a0084;/* 日期选择器*/

    public static final int iv_notice_head_top_line         =0x7f0a02ab;

    public static final int tv_notice_count_text            =0x7f0a02a2;

    public static final int wv_notice_detail_content        =0x7f0a02ac;

    public static final int iv_notice_head_top_line1        =0x7f0a02a9;

    public static final int ll_notice_atts1                 =0x7f0a02ad;

    public static final int common_back_topbar              =0x7f0a007d;/* 公共顶部导航*/

    public static final int tv_common_back_title            =0x7f0a007c;/* 公共返回标题*/

    public static final int hsv_common_horizontal_slide_nav =0x7f0a0080;/* 公共横向滑动*/

    public static final int ll_common_horizontal_slide_nav_container    =0x7f0a0081;/* 导航容器*/

    public static final int ll_common_nav_item_select                   =0x7f0a007e;/* 导航项*/

    public static final int tv_common_nav_item_title                    =0x7f0a007f;/* 导航项标题*/

    public static final int classroom_info_query_input                  =0x7f0a0070;

    public static final int classroom_info_loading                      =0x7f0a007a;/* 查询空教室加载状态*/

    public static final int classroom_position                          =0x7f0a0075;/* 查询位置选择按钮*/

    public static final int netfee_info_loading                         =0x7f0a0161;

    public static final int sv_netfee                                   =0x7f0a015f;



    public static final int iv_page_inner_loading_bg        =0x7f0a008c;
    public static final int tv_page_inner_loading_text      =0x7f0a008e;

    /** 播放动画加载的组件*/
    public static final int iv_page_inner_loading           =0x7f0a008d;
    public static final int ll_page_inner_loading           =0x7f0a01b5;
    public static final int LoadingBar                      =0x7f0a0128;










    public static final int vp_notice_page_list             =0x7f0a02b6;

    public static final int btn_common_back                 =0x7f0a007b;
    public static final int rl_notice_backtop               =0x7f0a02a0;
    public static final int iv_notice_item_line             =0x7f0a018a;
    public static final int tv_notice_detail_time           =0x7f0a02a8;
    public static final int iv_notice_item_isNew            =0x7f0a0185;
    public static final int tv_notice_item_title            =0x7f0a0186;
    public static final int tv_detail_fujian                =0x7f0a00d7;
    public static final int tv_notice_detial_title          =0x7f0a02a6;
    public static final int tv_notice_item_source_detail    =0x7f0a0188;
    public static final int iv_postfixIcon                  =0x7f0a00d6;
    public static final int tv_notice_item_sendDate         =0x7f0a0189;

    public static final int message                         =0x7f0a0342;

    public static final int booksloading                    =0x7f0a0066;/* 图书卡列表加载状态*/
    public static final int bt_email_send_dialog_cancel     =0x7f0a009b;
    public static final int bt_email_send_dialog_send       =0x7f0a009c;
    public static final int bt_exit_dialog_cancel           =0x7f0a00a2;
    public static final int bt_file_download_back           =0x7f0a0258;/* 文件下载返回*/
    public static final int bt_notice_back                  =0x7f0a02a1;
    public static final int bt_notice_detail_next           =0x7f0a02a4;
    public static final int bt_notice_detail_upward         =0x7f0a02a3;
    public static final int btn_busschedule_subscribe_date  =0x7f0a005c;/* 班车预订日期查看*/
    public static final int cb_email_send_dialog_phonesms   =0x7f0a009a;
    public static final int cb_email_send_dialog_terracsms  =0x7f0a0099;
    public static final int classroom_query_date            =0x7f0a0071;/* 查询日期选择按钮*/
    public static final int classroom_query_time            =0x7f0a0073;/* 查询时间选择按钮*/
    public static final int classroom_query_tv_date         =0x7f0a0072;/* 查询日期*/
    public static final int classroom_query_tv_position     =0x7f0a0076;/* 查询位置*/
    public static final int classroom_query_tv_time         =0x7f0a0074;/* 查询时间*/
    public static final int classroom_query_tv_type         =0x7f0a0078;/* 查询类型*/
    public static final int classroom_type                  =0x7f0a0077;/* 查询类型选择按钮*/
    public static final int detail_loading                  =0x7f0a006f;
    public static final int fl                              =0x7f0a0064;
    public static final int head_arrowImageView             =0x7f0a00a7;
    public static final int head_contentLayout              =0x7f0a00a6;
    public static final int head_lastUpdatedTextView        =0x7f0a00ac;
    public static final int head_progressBar                =0x7f0a00a8;
    public static final int head_progressImageView          =0x7f0a00a9;
    public static final int head_tipsTextView               =0x7f0a00ab;
    public static final int imgbtn_file_download_ico        =0x7f0a025e;
    public static final int iv_att_detail_arrows            =0x7f0a00d8;
    public static final int iv_bookcard_list_item_state_ico =0x7f0a005d;/* 图书借阅状态图标*/
    public static final int iv_classroom_count              =0x7f0a006d;
    public static final int iv_email_send_dialog_ico        =0x7f0a0095;
    public static final int iv_email_send_dialog_line       =0x7f0a0097;
    public static final int iv_exit_dialog_ico              =0x7f0a009d;
    public static final int iv_exit_dialog_line             =0x7f0a009f;
    public static final int iv_file_download_ico            =0x7f0a025a;/* 文件类型ico*/
    public static final int iv_news_list_more_loading       =0x7f0a0060;
    public static final int ll_01                           =0x7f0a008f;
    public static final int ll_02                           =0x7f0a0090;
    public static final int ll_children_layout              =0x7f0a015b;
    public static final int ll_email_send_dialog_terracsms  =0x7f0a0098;
    public static final int ll_email_send_dialog_top        =0x7f0a0094;
    public static final int ll_exit_top                     =0x7f0a004c;
    public static final int ll_file_download_progress       =0x7f0a025c;/* 进度指示条*/
    public static final int ll_head_view_toast              =0x7f0a00aa;
    public static final int ll_notice_type_bar              =0x7f0a02b2;
    public static final int ll_sceneryList                  =0x7f0a0031;
    public static final int lv_func                         =0x7f0a0091;
    public static final int lv_list                         =0x7f0a033d;
    public static final int netfee_btn_entersystem          =0x7f0a015e;
    public static final int netfee_tv_name                  =0x7f0a015c;
    public static final int netfee_tv_value                 =0x7f0a015d;
    public static final int pb_tv_file_download_progress    =0x7f0a025d;
    public static final int rl_backtop                      =0x7f0a0062;
    public static final int rl_file_download_top            =0x7f0a0257;/* 文件下载顶部*/
    public static final int rl_notice_content               =0x7f0a02af;/* 公告内容布局*/
    public static final int rl_notice_head_relativeLayout   =0x7f0a02a5;
    public static final int rl_notice_list_top              =0x7f0a02ae;
    public static final int sv_children_layout              =0x7f0a0160;
    public static final int timePicker                      =0x7f0a039e;/* 时间选择器*/
    public static final int tv_bookcard_list_item_bookname  =0x7f0a005b;/* 图书名称*/
    public static final int tv_classroom_name               =0x7f0a006b;/* 空教室名*/
    public static final int tv_classrrom_time               =0x7f0a006c;/* 空闲教室时间*/
    public static final int tv_email_send_dialog_title      =0x7f0a0096;
    public static final int tv_exit_dialog_content          =0x7f0a00a0;
    public static final int tv_exit_dialog_title            =0x7f0a009e;
    public static final int tv_file_download_filename       =0x7f0a025b;/* 文件名*/
    public static final int tv_file_download_size_text      =0x7f0a025f;/* 文件大小显示*/
    public static final int tv_file_download_title          =0x7f0a0259;/* 文件下载标题*/
    public static final int tv_notice_check_attachments     =0x7f0a02aa;
    public static final int tv_notice_detail_from           =0x7f0a02a7;
    public static final int tv_notice_item_source           =0x7f0a0187;
    public static final int tv_title                        =0x7f0a0022;/* 公共顶部标题*/
}
