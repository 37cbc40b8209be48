/*
 * Holds integer identifiers for named styles and themes as public static final constants, so other
 * code can name a style by field instead of by number. The class has no methods or state; callers
 * read each constant directly.
 */
package com.belsario;

/**
 * Declared final, so it cannot be subclassed.
 */
public final class StyleRes {
	/**
	 * Values run upward by one from 0x7f060000, with no gaps or repeats, so each identifier is
	 * unique. As compile-time constants, their values are copied into calling classes, so changing
	 * one means recompiling those callers.
	 */
	public static final int AppBaseTheme = 0x7f060000;
	public static final int AppTheme = 0x7f060001;
	public static final int topbar_bg = 0x7f060002;
	public static final int topbar_text = 0x7f060003;
	public static final int style_loginEidt = 0x7f060004;
	public static final int style_loginText = 0x7f060005;
	public static final int style_bottomText = 0x7f060006;
	public static final int style_indexWord = 0x7f060007;
	public static final int style_listItem = 0x7f060008;
	public static final int style_homepageCount = 0x7f060009;
	public static final int style_homepageUnit = 0x7f06000a;
	public static final int Dialog_Fullscreen = 0x7f06000b;
	public static final int style_listTitle = 0x7f06000c;
	public static final int style_listTimeAndContent = 0x7f06000d;
	public static final int style_title = 0x7f06000e;
	public static final int style_newsTitle = 0x7f06000f;
	public static final int style_newsTimeAndFrom = 0x7f060010;
	public static final int style_newsContent = 0x7f060011;
	public static final int style_email_edit_text = 0x7f060012;
	public static final int MyDialog = 0x7f060013;
	public static final int style_my_base_dialog = 0x7f060014;
	public static final int MyDateTimeDialog = 0x7f060015;
	public static final int style_dialog_text_msg_view_base = 0x7f060016;
	public static final int style_update_dialog_text_msg_view = 0x7f060017;
	public static final int PopupAnimation = 0x7f060018;
	public static final int style_moreTextView = 0x7f060019;
	public static final int style_moreIco = 0x7f06001a;
	public static final int style_mailType = 0x7f06001b;
	public static final int ProgressHUD = 0x7f06001c;
	public static final int style_moreItem = 0x7f06001d;
	public static final int style_moreItemRightIco = 0x7f06001e;
	public static final int dialogWindowAnim = 0x7f06001f;
	public static final int style_my_portal_item_text = 0x7f060020;
	public static final int style_my_portal_item_tips_text = 0x7f060021;

	/**
	 * The blank line does not break numbering: this continues at 0x7f060022, right after
	 * 0x7f060021.
	 */
	public static final int style_coursetask_spinner = 0x7f060022;
	public static final int style_contactItemRightIco = 0x7f060023;
	public static final int style_moreItem_up = 0x7f060024;
	public static final int style_moreItem_down = 0x7f060025;
	
	/**
	 * Highest identifier, 0x7f060026, the thirty-ninth value counting from 0x7f060000.
	 */
	public static final int style_seting_checkbox = 0x7f060026;
}
