package com.belsario.salary;

public final class R$dimen {
    /**  字体AA  标题  */
    public static final int font_title_size=0x7f080002;
    /**  字体A  提示  */
    public static final int font_tips_size=0x7f080003;
    /**  字体BBB  内容  */
    public static final int font_content_size=0x7f080004;
    /**  字体BBBB  内容大  */
    public static final int font_content_size1=0x7f080005;
    /**  字体C  列表项文字  */
    public static final int font_item_size=0x7f080006;
    /**  字体D  列表项下文字  */
    public static final int font_item_other=0x7f080007;
    /**  字体E  更多的文字  */
    public static final int font_rightmenu=0x7f080008;
    /**  字体F  更多的文字 提示  */
    public static final int font_rightmenu_tips=0x7f080009;
    /**  list item 的padding值  */
    public static final int list_padding=0x7f080000;
    /**  gv_app_center的外边框  marginBottom  */
    public static final int margin_bottom_gv_app_center=0x7f08000b;
    /**  rl_gv_app_center 的 marginBottom  */
    public static final int margin_bottom_rl_gv_app_center=0x7f08000a;
    /**  logo的marginBottom  */
    public static final int margin_bottom_top_logo=0x7f08000c;
    /**  logo的marginTop  */
    public static final int margin_top_top_logo=0x7f08000d;
    /**  教务设置界面的按钮padding值  */
    public static final int padding_bt_jw_setting=0x7f08000e;
    /**  阴影宽度  */
    public static final int shadow_width=0x7f080001;
}
