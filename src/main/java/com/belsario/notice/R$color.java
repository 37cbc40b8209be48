package com.belsario.notice;

public final class R$color {
	/** 基本颜色 */
    /**白色*/
    public static final int color_white=0x7f070000;
	/**黑色*/
    public static final int color_black=0x7f070001;
	/**蓝色*/
    public static final int color_bule=0x7f070002;
	/**红色*/
    public static final int color_red=0x7f070003;
	/**Radio选中区域背景线边颜色*/
    public static final int color_lineBule=0x7f070004;
	/**灰色*/
    public static final int color_labGray=0x7f070005;
    /** 背景颜色 */
    /**淡灰*/
    public static final int color_bg_gray1=0x7f070006;
    /**浅灰*/
    public static final int color_bg_gray2=0x7f070007;
    /**深灰*/
    public static final int color_deepgray=0x7f070008;
	/**登陆背景颜色*/
    public static final int color_loginbg=0x7f07000a;
    public static final int color_common_bg=0x7f07000b;
	/**主界面背景颜色*/
    public static final int color_appcenterbg=0x7f070009;
    /**薪资模块背景颜色*/
    public static final int color_salary_common_bg=0x7f07000c;
	/**字体颜色1*/
    public static final int color_textcolor1=0x7f07000d;
	/**字体颜色2*/
    public static final int color_textcolor2=0x7f07000e;
    public static final int transparent=0x7f07000f;
    public static final int color_moretext=0x7f070010;
    public static final int color_exittext=0x7f070011;
	/**登陆字体颜色*/
    public static final int color_logintext=0x7f070012;
    public static final int color_logintexthint=0x7f070013;
    public static final int color_Radiobuttontext=0x7f070014;
	/**通讯录中listView一级列表界面的textview字体色*/
    public static final int color_receiverlistfirstlevel=0x7f070015;
    public static final int color_email_showdetailorhide_text=0x7f070016;
    public static final int color_email_blue_text=0x7f070017;
    public static final int color_email_showandhiden_text=0x7f070018;
	/**通讯录中listView的索引文字的背景色*/
    public static final int color_contactindexbg=0x7f070019;
	/**首页listview按下高亮颜色*/
    public static final int color_homelist=0x7f07001a;
    //课程表listview
    public static final int color_listselector=0x7f07001b;
    public static final int color_listnoselector=0x7f07001c;
    public static final int color_syllabus_list_item_bg=0x7f07001d;
	/**灰色*/
    public static final int color_common_gray=0x7f07001e;
	/**绿色*/
    public static final int color_text_green=0x7f07001f;
	/**黄色*/
    public static final int color_text_yellow=0x7f070020;
	/**深灰色*/
    public static final int color_text_gray=0x7f070021;
    public static final int color_filedownload_bg=0x7f070022;
    public static final int color_filedownload_nameandsize=0x7f070023;
	/**公告列表标题字体颜色*/
    public static final int color_notice_list_item_title         =0x7f070035;
	/**公告列表更新时间字体颜色*/
    public static final int color_notice_list_item_time          =0x7f070036;
	/**公告主界面Rb字体颜色*/
    public static final int color_notice_list_rb_text            =0x7f070037;
}
