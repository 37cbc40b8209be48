package com.belsario.netfee;

public final class R$layout {
    public static final int alert_base_dialog = 2130903067;
    public static final int base_dialog = 2130903068;
    public static final int book_adapter_booklist = 2130903069;
    public static final int book_item_booklist_more = 2130903070;
    public static final int book_listview_text_header = 2130903071;
    public static final int book_page = 2130903072;
    public static final int classroom_detail_listadapter = 2130903074;
    public static final int classroom_detail_page = 2130903075;
    public static final int classroom_query_page = 2130903076;
    public static final int common_back_button = 2130903077;
    public static final int common_back_title = 2130903078;
    public static final int common_horizontal_nav_item_view = 2130903080;
    public static final int common_horizontal_slide_nav_bar_layout = 2130903081;
    public static final int date_picker_dialog = 2130903083;
    public static final int email_send_dialog = 2130903089;
    public static final int exit_dialog = 2130903090;
    public static final int func_list_item = 2130903091;
    public static final int func_list_popup = 2130903092;
    public static final int head = 2130903093;
    public static final int loaddialog = 2130903139;
    public static final int netfee_item = 2130903143;
    public static final int netfee_item_item = 2130903144;
    public static final int netfee_item_item1 = 2130903145;
    public static final int netfee_page = 2130903146;
    public static final int page_inner_loading = 2130903191;
    public static final int pop_list = 2130903220;
    public static final int popup_list_adapter = 2130903224;
    public static final int progress_hud = 2130903225;
    public static final int text_view_dialog_body = 2130903234;
    public static final int time_picker_dialog = 2130903235;
    public static final int update_dialog = 2130903237;
}
