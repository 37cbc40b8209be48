package com.belsario.classroom;

public final class R$color {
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
