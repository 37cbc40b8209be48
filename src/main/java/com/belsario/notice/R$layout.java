package com.belsario.notice;

public final class R$layout {
	/** 加载框模板*/
	public static final int loaddialog=0x7f030063;
    public static final int popup_list_adapter			            =0x7f0300b8;
    public static final int pop_list					            =0x7f0300b4;
	/** 文件下载布局 */
    public static final int page_file_download			            =0x7f030094;
	/** 页面内加载状态布局*/
    public static final int page_inner_loading			            =0x7f030097;

    public static final int func_list_item			                =0x7f030033;
    public static final int func_list_popup		  	                =0x7f030034;
	/** 提示框模板*/
    public static final int alert_base_dialog			            =0x7f03001b;
	/** 通用弹出框风格*/
    public static final int base_dialog			                	=0x7f03001c;
	/** 图书卡*/
    public static final int book_adapter_booklist					=0x7f03001d;
	/** 图书卡列表更多项*/
    public static final int book_item_booklist_more			        =0x7f03001e;
    public static final int book_listview_text_header			    =0x7f03001f;
    /** 图书卡主界面*/
    public static final int book_page			                	=0x7f030020;
    /** 空教室列表项*/
    public static final int classroom_detail_listadapter			    =0x7f030022;
    /** 空教室查询结果显示界面*/
    public static final int classroom_detail_page			         =0x7f030023;
    /** 空教室查询*/
    public static final int classroom_query_page			        =0x7f030024;
	
	/** 公共顶部导航返回按钮*/
    public static final int common_back_button			            =0x7f030025;
	/** 公共的标题*/
    public static final int common_back_title			            =0x7f030026;
	/** 公共的顶部导航*/
    public static final int common_back_topbar			        	=0x7f030027;
	/** 横向导航项*/
    public static final int common_horizontal_nav_item_view	        =0x7f030028;
	
	/** 公共横向滑动栏容器*/
    public static final int common_horizontal_slide_nav_bar_layout 	=0x7f030029;
	
	/** 日期弹出框*/
    public static final int date_picker_dialog			      		=0x7f03002b;
	
    public static final int email_send_dialog			      		=0x7f030031;
	
	/**提示弹出框*/
    public static final int exit_dialog			            	    =0x7f030032;
	
    public static final int head			            	 	    	=0x7f030035;

    public static final int item_notice_atts = 0x7f030055;

    public static final int netfee_item = 0x7f030067;
    public static final int netfee_item_item = 0x7f030068;
    public static final int netfee_item_item1 = 0x7f030069;
    public static final int netfee_page = 0x7f03006a;

    public static final int notice_adapter_list = 0x7f030073;
    public static final int notice_adapter_view = 0x7f030074;
    public static final int notice_item_class =						0x7f030075;
    public static final int notice_item_class_sony =				0x7f030076;
    public static final int notice_item_more =						0x7f030077;

    public static final int page_notice_detail =					0x7f0300a1;
    public static final int page_notice_detail_attach_pop_window =	0x7f0300a2;
    public static final int page_notice_list =						0x7f0300a3;

    public static final int progress_hud					=       0x7f0300b9;

    public static final int text_view_dialog_body			            =0x7f0300c2;
    public static final int time_picker_dialog			            =0x7f0300c3;
    public static final int update_dialog			                =0x7f0300c5;
}
