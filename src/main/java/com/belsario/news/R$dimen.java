package com.belsario.news;

/* aapt-generated file, DO NOT EDIT */

public final class R$dimen {
    public static final int font_content_size = 0x7f080004;
    public static final int font_content_size1 = 0x7f080005;
    public static final int font_item_other = 0x7f080007;
    public static final int font_item_size = 0x7f080006;
    public static final int font_rightmenu = 0x7f080008;
    public static final int font_rightmenu_tips = 0x7f080009;
    public static final int font_tips_size = 0x7f080003;
    public static final int font_title_size = 0x7f080002;
    public static final int list_padding = 0x7f080000;
    public static final int margin_bottom_gv_app_center = 0x7f08000b;
    public static final int margin_bottom_rl_gv_app_center = 0x7f08000a;
    public static final int margin_bottom_top_logo = 0x7f08000c;
    public static final int margin_top_top_logo = 0x7f08000d;
    public static final int padding_bt_jw_setting = 0x7f08000e;
    public static final int shadow_width = 0x7f080001;
}
