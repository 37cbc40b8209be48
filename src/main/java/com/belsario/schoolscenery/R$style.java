package com.belsario.schoolscenery;

public final class R$style {
    public static final int MyDialog=2131099667;
    public static final int style_loginEidt=2131099652;
    public static final int style_my_base_dialog=2131099668;
    public static final int style_loginText=2131099653;
    public static final int style_update_dialog_text_msg_view=2131099671;
    public static final int style_bottomText=2131099654;
    public static final int Dialog_Fullscreen=2131099659;
    public static final int style_indexWord=2131099655;
    public static final int style_listItem=2131099656;
    public static final int dialogWindowAnim=2131099679;
    public static final int style_email_edit_text=2131099666;
    public static final int style_homepageCount=2131099657;
    public static final int style_title=2131099662;
    public static final int style_dialog_text_msg_view_base=2131099670;
    public static final int MyDateTimeDialog=2131099669;
    public static final int style_listTimeAndContent=2131099661;
    public static final int style_homepageUnit=2131099658;
    public static final int style_moreItem=2131099677;
    public static final int style_newsTimeAndFrom=2131099664;
    public static final int AppBaseTheme=2131099648;
    public static final int style_newsContent=2131099665;
    public static final int style_moreIco=2131099674;
    public static final int style_listTitle=2131099660;
    public static final int style_newsTitle=2131099663;
    public static final int AppTheme=2131099649;
    public static final int ProgressHUD=2131099676;
    public static final int topbar_bg=2131099650;
    public static final int topbar_text=2131099651;
    public static final int PopupAnimation=2131099672;
    public static final int style_mailType=2131099675;
    public static final int style_moreItemRightIco=2131099678;
    public static final int style_moreTextView=2131099673;
}
