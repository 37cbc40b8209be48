package com.belsario.salary;

public final class R$color {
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
