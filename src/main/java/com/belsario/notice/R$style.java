package com.belsario.notice;

public final class R$style {
	public static final int AppBaseTheme = 0x7f070000;
	public static final int AppTheme = 0x7f070001;
	public static final int topbar_bg = 0x7f070002;
	public static final int topbar_text = 0x7f070003;
	public static final int style_loginEidt = 0x7f070004;
	public static final int style_loginText = 0x7f070005;
	public static final int style_bottomText = 0x7f070006;
	public static final int style_indexWord = 0x7f070007;
	public static final int style_listItem = 0x7f070008;
	public static final int style_homepageCount = 0x7f070009;
	public static final int style_homepageUnit = 0x7f07000a;
	public static final int Dialog_Fullscreen = 0x7f07000b;
	public static final int style_listTitle = 0x7f07000c;
	public static final int style_listTimeAndContent = 0x7f07000d;
	public static final int style_title = 0x7f07000e;
	public static final int style_newsTitle = 0x7f07000f;
	public static final int style_newsTimeAndFrom = 0x7f070010;
	public static final int style_newsContent = 0x7f070011;
	public static final int style_email_edit_text = 0x7f070012;
	public static final int style_my_base_dialog = 0x7f070014;
	public static final int MyDialog = 0x7f070013;
	public static final int MyDateTimeDialog = 0x7f070015;
	public static final int style_dialog_text_msg_view_base = 0x7f070016;
	public static final int style_update_dialog_text_msg_view = 0x7f070017;
	public static final int PopupAnimation = 0x7f070018;
	public static final int style_moreTextView = 0x7f070019;
	public static final int style_moreIco = 0x7f07001a;
	public static final int style_mailType = 0x7f07001b;
	public static final int ProgressHUD = 0x7f07001c;
	public static final int style_moreItem = 0x7f07001d;
	public static final int style_moreItemRightIco = 0x7f07001e;
	public static final int dialogWindowAnim = 0x7f07001f;
}
