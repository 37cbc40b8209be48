package com.belsario.notice;

public final class R$dimen {
    /** 列表距离主布局的margin间距*/
    public static final int list_padding=0x7f080000;
    public static final int shadow_width=0x7f080001;
    /** 标题字体大小*/
    public static final int font_title_size=0x7f080002;
    /** 时间,来源类字体大小. */
    public static final int font_tips_size=0x7f080003;
    /** 内容字体大小. */
    public static final int font_content_size=0x7f080004;
    /** 内容字体大小1. */
    public static final int font_content_size1=0x7f080005;
    public static final int font_item_size=0x7f080006;
    public static final int font_item_other=0x7f080007;
    /** 右边选项字体大小*/
    public static final int font_rightmenu=0x7f080008;
    /** 右边提示字体大小*/
    public static final int font_rightmenu_tips=0x7f080009;
    /** 首页按钮 	底部间距*/
    public static final int margin_bottom_rl_gv_app_center=0x7f08000a;
    /** 首页按钮布局 底部间距*/
    public static final int margin_bottom_gv_app_center=0x7f08000b;
    /** 首页顶部logo 底部间距*/
    public static final int margin_bottom_top_logo=0x7f08000c;
    /** 首页顶部logo 顶部间距*/
    public static final int margin_top_top_logo=0x7f08000d;
    public static final int padding_bt_jw_setting=0x7f08000e;
}
