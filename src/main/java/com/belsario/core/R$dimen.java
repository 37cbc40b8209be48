package com.belsario.core;

public final class R$dimen {
	/**
	 * 列表尾部padding值
	 */
	public static final int list_padding = 0x7f080000;
	/**
	 * 列表阴影宽度
	 */
	public static final int shadow_width = 0x7f080001;
	/**
	 * 标题字号
	 */
	public static final int font_title_size = 0x7f080002;
	/**
	 * 次级标题字号
	 */
	public static final int font_tips_size = 0x7f080003;
	/**
	 * 内容字号
	 */
	public static final int font_content_size = 0x7f080004;
	/**
	 * 内容字号1
	 */
	public static final int font_content_size1 = 0x7f080005;
	/**
	 * 条目字号
	 */
	public static final int font_item_size = 0x7f080006;
	/**
	 * 右上角菜单列表的字号
	 */
	public static final int font_item_other = 0x7f080007;
	/**
	 * 右上角菜单的字号
	 */
	public static final int font_rightmenu = 0x7f080008;
	/**
	 * 右上角菜单下面几行地址时间的字号
	 */
	public static final int font_rightmenu_tips = 0x7f080009;
	/**
	 * 应用中心提示框距离底部距离
	 */
	public static final int margin_bottom_rl_gv_app_center = 0x7f08000a;
	/**
	 * 应用中心每个图标距离底部距离
	 */
	public static final int margin_bottom_gv_app_center = 0x7f08000b;
	/**
	 * 应用中心logo距底部距离
	 */
	public static final int margin_bottom_top_logo = 0x7f08000c;
	/**
	 * 应用中心logo距顶部距离
	 */
	public static final int margin_top_top_logo = 0x7f08000d;
	/**
	 * jw设置按钮padding
	 */
	public static final int padding_bt_jw_setting = 0x7f08000e;
}
