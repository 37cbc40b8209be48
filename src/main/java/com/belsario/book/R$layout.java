package com.belsario.book;

/** Central registry of generated resource IDs. */
public final class R$layout {
  public static final int alert_base_dialog = 0x7f03001b;
  public static final int base_dialog = 0x7f03001c;
  public static final int book_adapter_booklist;
  public static final int book_item_booklist_more = 0x7f03001e;
  public static final int book_listview_text_header;
  public static final int book_page;
  public static final int classroom_detail_listadapter = 0x7f030022;
  public static final int classroom_detail_page = 0x7f030023;
  public static final int classroom_query_page = 0x7f030024;
  public static final int common_back_button = 0x7f030025;
  public static final int common_back_title = 0x7f030026;
  public static final int common_horizontal_nav_item_view = 0x7f030028;
  public static final int common_horizontal_slide_nav_bar_layout = 0x7f030029;
  public static final int date_picker_dialog = 0x7f03002b;
  public static final int email_send_dialog = 0x7f030031;
  public static final int exit_dialog = 0x7f030032;
  public static final int func_list_item = 0x7f030033;
  public static final int func_list_popup = 0x7f030034;
  public static final int head = 0x7f030035;
  public static final int loaddialog = 0x7f030063;
  public static final int netfee_item = 0x7f030067;
  public static final int netfee_item_item = 0x7f030068;
  public static final int netfee_item_item1 = 0x7f030069;
  public static final int netfee_page = 0x7f03006a;
  public static final int page_inner_loading = 0x7f030097;
  public static final int pop_list = 0x7f0300b4;
  public static final int popup_list_adapter = 0x7f0300b8;
  public static final int progress_hud = 0x7f0300b9;
  public static final int text_view_dialog_body = 0x7f0300c2;
  public static final int time_picker_dialog = 0x7f0300c3;
  public static final int update_dialog = 0x7f0300c5;
  static {
    book_adapter_booklist = 0x7f03001d;
    book_listview_text_header = 0x7f03001f;
    book_page = 0x7f030020;
  }
}
