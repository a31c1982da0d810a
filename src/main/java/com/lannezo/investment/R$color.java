/*
 * Holds 262 named int constants, one per field, whose values run without gaps from 2131623936 to
 * 2131624197. Each value is exactly one more than the field declared before it. Every field is
 * public, static and final with a literal initializer, so each is a compile-time constant.
 * Referencing code copies the number into its own class file rather than reading it from here at
 * run time. The class keeps no state and has no methods; other code only reads the constants, so
 * no call order matters.
 */
package com.lannezo.investment;

/**
 * Declared final, so no subclass can exist. With no constructor written, the language supplies a
 * public no-argument one, but an instance carries nothing because every member is static.
 */
public final class R$color
{
  /**
   * Starts the first of two alphabetical runs, which goes from here through zm_white. This field
   * holds the lowest value in the class, 2131623936, so each later field's value is this base plus
   * its position counted from zero; for example zm_white, the 245th field, is 2131623936 + 244 =
   * 2131624180.
   */
  public static final int abc_input_method_navigation_guard = 2131623936;
  /**
   * The three abc_search_url_text_ states take consecutive values 2131623937 to 2131623939. The
   * bare abc_search_url_text in the second run below holds 2131624188, so the plain name and its
   * suffixed forms are distinct constants and cannot stand in for one another.
   */
  public static final int abc_search_url_text_normal = 2131623937;
  public static final int abc_search_url_text_pressed = 2131623938;
  public static final int abc_search_url_text_selected = 2131623939;
  /**
   * Names that differ only in a _dark or _light ending sort next to each other, so each such pair
   * differs by one, as 2131623940 and 2131623941 do here. That closeness comes only from
   * declaration order, so inserting a field between them would change it.
   */
  public static final int accent_material_dark = 2131623940;
  public static final int accent_material_light = 2131623941;
  public static final int act_chat_intrest_num_red = 2131623942;
  public static final int add_yitou_gray = 2131623943;
  public static final int add_yitou_gray_line = 2131623944;
  public static final int add_yitou_status_gary = 2131623945;
  public static final int add_yitou_status_red = 2131623946;
  public static final int background_floating_material_dark = 2131623947;
  public static final int background_floating_material_light = 2131623948;
  public static final int background_material_dark = 2131623949;
  public static final int background_material_light = 2131623950;
  public static final int black = 2131623951;
  public static final int black_deep = 2131623952;
  public static final int black_yitou_invest_vc = 2131623953;
  public static final int bottom_bar_normal_bg = 2131623954;
  public static final int bottom_text_color_normal = 2131623955;
  public static final int bright_foreground_disabled_material_dark = 2131623956;
  public static final int bright_foreground_disabled_material_light = 2131623957;
  public static final int bright_foreground_inverse_material_dark = 2131623958;
  public static final int bright_foreground_inverse_material_light = 2131623959;
  public static final int bright_foreground_material_dark = 2131623960;
  public static final int bright_foreground_material_light = 2131623961;
  /**
   * Each btn_ name ending in _normal is followed by its _pressed name with the next value, e.g.
   * btn_blue_normal 2131623964 and btn_blue_pressed 2131623965. btn_gray_pressed_status, at
   * 2131623968, sits between btn_gray_pressed and btn_green_noraml because its longer name sorts
   * after btn_gray_pressed.
   */
  public static final int btn_answer_normal = 2131623962;
  public static final int btn_answer_pressed = 2131623963;
  public static final int btn_blue_normal = 2131623964;
  public static final int btn_blue_pressed = 2131623965;
  public static final int btn_gray_normal = 2131623966;
  public static final int btn_gray_pressed = 2131623967;
  public static final int btn_gray_pressed_status = 2131623968;
  public static final int btn_green_noraml = 2131623969;
  public static final int btn_green_pressed = 2131623970;
  public static final int btn_login_normal = 2131623971;
  public static final int btn_login_pressed = 2131623972;
  public static final int btn_logout_normal = 2131623973;
  public static final int btn_logout_pressed = 2131623974;
  public static final int btn_pressed_green_solid = 2131623975;
  public static final int btn_register_normal = 2131623976;
  public static final int btn_register_pressed = 2131623977;
  public static final int btn_white_normal = 2131623978;
  public static final int btn_white_pressed = 2131623979;
  public static final int button_material_dark = 2131623980;
  public static final int button_material_light = 2131623981;
  /**
   * colorAccent, colorPrimary and colorPrimaryDark sort between button_material_light and
   * common_bg because "colo" precedes "comm". Their values, 2131623982 to 2131623984, follow on
   * directly with no break in the count.
   */
  public static final int colorAccent = 2131623982;
  public static final int colorPrimary = 2131623983;
  public static final int colorPrimaryDark = 2131623984;
  public static final int common_bg = 2131623985;
  public static final int common_bottom_bar_normal_bg = 2131623986;
  public static final int common_bottom_bar_selected_bg = 2131623987;
  public static final int common_botton_bar_blue = 2131623988;
  public static final int common_top_bar_blue = 2131623989;
  public static final int design_fab_shadow_end_color = 2131623990;
  public static final int design_fab_shadow_mid_color = 2131623991;
  public static final int design_fab_shadow_start_color = 2131623992;
  public static final int design_fab_stroke_end_inner_color = 2131623993;
  public static final int design_fab_stroke_end_outer_color = 2131623994;
  public static final int design_fab_stroke_top_inner_color = 2131623995;
  public static final int design_fab_stroke_top_outer_color = 2131623996;
  public static final int design_snackbar_background_color = 2131623997;
  public static final int design_textinput_error_color = 2131623998;
  public static final int dim_foreground_disabled_material_dark = 2131623999;
  public static final int dim_foreground_disabled_material_light = 2131624000;
  public static final int dim_foreground_material_dark = 2131624001;
  public static final int dim_foreground_material_light = 2131624002;
  public static final int divider_list = 2131624003;
  public static final int emojicon_tab_nomal = 2131624004;
  public static final int emojicon_tab_selected = 2131624005;
  public static final int error_item_color = 2131624006;
  public static final int foreground_material_dark = 2131624007;
  public static final int foreground_material_light = 2131624008;
  public static final int gray_fields_title = 2131624009;
  public static final int gray_normal = 2131624010;
  public static final int gray_pressed = 2131624011;
  public static final int grid_state_focused = 2131624012;
  public static final int grid_state_pressed = 2131624013;
  public static final int highlighted_text_material_dark = 2131624014;
  public static final int highlighted_text_material_light = 2131624015;
  public static final int hint_foreground_material_dark = 2131624016;
  public static final int hint_foreground_material_light = 2131624017;
  public static final int holo_blue_bright = 2131624018;
  public static final int holo_brown_light = 2131624019;
  public static final int holo_gray_light = 2131624020;
  public static final int holo_green_light = 2131624021;
  public static final int holo_orange_light = 2131624022;
  public static final int holo_red_light = 2131624023;
  /**
   * The light_black_ suffixes are ordered character by character, so light_black_3 (2131624024)
   * comes before light_black_4b, and light_black_9 comes before light_black_a. The characters in
   * these suffixes are only part of each identifier; nothing in this class reads them as numbers.
   */
  public static final int light_black_3 = 2131624024;
  public static final int light_black_4b = 2131624025;
  public static final int light_black_6 = 2131624026;
  public static final int light_black_72 = 2131624027;
  public static final int light_black_82 = 2131624028;
  public static final int light_black_9 = 2131624029;
  public static final int light_black_a = 2131624030;
  public static final int light_black_ae = 2131624031;
  public static final int light_black_b2 = 2131624032;
  public static final int light_black_fields = 2131624033;
  public static final int light_black_yitou = 2131624034;
  public static final int light_gray_bg = 2131624035;
  public static final int light_gray_hint = 2131624036;
  public static final int light_gray_line = 2131624037;
  public static final int list_itease_primary_color = 2131624038;
  public static final int list_itease_secondary_color = 2131624039;
  public static final int list_right_back_gray = 2131624040;
  public static final int list_right_back_red = 2131624041;
  /**
   * material_grey_50 (2131624049) sits after material_grey_300 rather than first, since '5' sorts
   * after '3'. Neither declaration order nor value order tracks the number in the name, so code
   * must pick these constants by name.
   */
  public static final int material_blue_grey_800 = 2131624042;
  public static final int material_blue_grey_900 = 2131624043;
  public static final int material_blue_grey_950 = 2131624044;
  public static final int material_deep_teal_200 = 2131624045;
  public static final int material_deep_teal_500 = 2131624046;
  public static final int material_grey_100 = 2131624047;
  public static final int material_grey_300 = 2131624048;
  public static final int material_grey_50 = 2131624049;
  public static final int material_grey_600 = 2131624050;
  public static final int material_grey_800 = 2131624051;
  public static final int material_grey_850 = 2131624052;
  public static final int material_grey_900 = 2131624053;
  public static final int orange = 2131624054;
  public static final int orange_money = 2131624055;
  public static final int primary_dark_material_dark = 2131624056;
  public static final int primary_dark_material_light = 2131624057;
  public static final int primary_material_dark = 2131624058;
  public static final int primary_material_light = 2131624059;
  public static final int primary_text_default_material_dark = 2131624060;
  public static final int primary_text_default_material_light = 2131624061;
  public static final int primary_text_disabled_material_dark = 2131624062;
  public static final int primary_text_disabled_material_light = 2131624063;
  public static final int ripple_material_dark = 2131624064;
  public static final int ripple_material_light = 2131624065;
  public static final int secondary_text_default_material_dark = 2131624066;
  public static final int secondary_text_default_material_light = 2131624067;
  public static final int secondary_text_disabled_material_dark = 2131624068;
  public static final int secondary_text_disabled_material_light = 2131624069;
  public static final int switch_thumb_disabled_material_dark = 2131624070;
  public static final int switch_thumb_disabled_material_light = 2131624071;
  public static final int switch_thumb_normal_material_dark = 2131624072;
  public static final int switch_thumb_normal_material_light = 2131624073;
  public static final int toolbar_title = 2131624074;
  public static final int top_bar_normal_bg = 2131624075;
  public static final int transparent_half = 2131624076;
  public static final int voip_interface_text_color = 2131624077;
  public static final int white = 2131624078;
  public static final int yitou_black_text_detail = 2131624079;
  public static final int yitou_gray_text_chat = 2131624080;
  public static final int yitou_gray_text_detail = 2131624081;
  public static final int yitou_gray_text_detail2 = 2131624082;
  public static final int yitou_gray_text_detail3 = 2131624083;
  public static final int yitou_gray_text_size = 2131624084;
  public static final int yitou_me_offline_status_red = 2131624085;
  public static final int yitou_zhibo_text_gray_dark = 2131624086;
  public static final int yitou_zhibo_text_red = 2131624087;
  /**
   * The eight zm_abbr_avatar_bg_ constants take consecutive values 2131624088 to 2131624095, so
   * bg_n equals 2131624087 + n for n from 1 to 8. Code that computes one of them from a number,
   * rather than naming it, depends on this run staying unbroken.
   */
  public static final int zm_abbr_avatar_bg_1 = 2131624088;
  public static final int zm_abbr_avatar_bg_2 = 2131624089;
  public static final int zm_abbr_avatar_bg_3 = 2131624090;
  public static final int zm_abbr_avatar_bg_4 = 2131624091;
  public static final int zm_abbr_avatar_bg_5 = 2131624092;
  public static final int zm_abbr_avatar_bg_6 = 2131624093;
  public static final int zm_abbr_avatar_bg_7 = 2131624094;
  public static final int zm_abbr_avatar_bg_8 = 2131624095;
  public static final int zm_abbr_avatar_fg = 2131624096;
  public static final int zm_addbuddy_name = 2131624097;
  public static final int zm_black = 2131624098;
  public static final int zm_bright = 2131624099;
  /**
   * Each zm_chat_msg_bg_ state has a _normal and a _press constant one apart, e.g. 2131624100 and
   * 2131624101 for e2e_pending.
   */
  public static final int zm_chat_msg_bg_e2e_pending_normal = 2131624100;
  public static final int zm_chat_msg_bg_e2e_pending_press = 2131624101;
  public static final int zm_chat_msg_bg_e2e_success_normal = 2131624102;
  public static final int zm_chat_msg_bg_e2e_success_press = 2131624103;
  public static final int zm_chat_msg_bg_e2e_warn_normal = 2131624104;
  public static final int zm_chat_msg_bg_e2e_warn_press = 2131624105;
  public static final int zm_chat_msg_bg_plain_normal = 2131624106;
  public static final int zm_chat_msg_bg_plain_press = 2131624107;
  public static final int zm_chat_msg_txt_e2e_warn = 2131624108;
  public static final int zm_dark = 2131624109;
  public static final int zm_dialog_btn = 2131624110;
  public static final int zm_dialog_option_titlebg = 2131624111;
  public static final int zm_dim = 2131624112;
  public static final int zm_dimmed_forground = 2131624113;
  public static final int zm_dot_panel_background = 2131624114;
  public static final int zm_drivermode_btn_done_speak_color = 2131624115;
  public static final int zm_drivermode_text_color_highlight = 2131624116;
  /**
   * zm_gray_1 to zm_gray_5 map in suffix order to 2131624117 through 2131624121.
   */
  public static final int zm_gray_1 = 2131624117;
  public static final int zm_gray_2 = 2131624118;
  public static final int zm_gray_3 = 2131624119;
  public static final int zm_gray_4 = 2131624120;
  public static final int zm_gray_5 = 2131624121;
  public static final int zm_highlight = 2131624122;
  public static final int zm_highlight_disabled = 2131624123;
  public static final int zm_highlight_focused = 2131624124;
  public static final int zm_highlight_pressed = 2131624125;
  public static final int zm_im_buddyname_offline = 2131624126;
  public static final int zm_im_buddyname_online = 2131624127;
  public static final int zm_im_chat_message_divider = 2131624128;
  public static final int zm_im_mentioned = 2131624129;
  public static final int zm_link = 2131624130;
  public static final int zm_meetinglistitem_host = 2131624131;
  public static final int zm_meetinglistitem_id = 2131624132;
  public static final int zm_meetinglistitem_pmi_id = 2131624133;
  public static final int zm_meetinglistitem_time_normal = 2131624134;
  public static final int zm_meetinglistitem_time_today = 2131624135;
  public static final int zm_meetinglistitem_topic = 2131624136;
  public static final int zm_message_hint_bg = 2131624137;
  public static final int zm_message_tip_background = 2131624138;
  public static final int zm_message_tip_border = 2131624139;
  public static final int zm_message_tip_shadow = 2131624140;
  public static final int zm_message_warn_bg = 2131624141;
  /**
   * The four zm_mm_presence_ constants (2131624142 to 2131624145) are distinct, so all of them can
   * appear as case labels in one switch without a duplicate-label compile error.
   */
  public static final int zm_mm_presence_available = 2131624142;
  public static final int zm_mm_presence_away = 2131624143;
  public static final int zm_mm_presence_busy = 2131624144;
  public static final int zm_mm_presence_offline = 2131624145;
  public static final int zm_notification_background = 2131624146;
  public static final int zm_notification_background_green = 2131624147;
  public static final int zm_notification_background_pressed = 2131624148;
  public static final int zm_notification_font_red = 2131624149;
  public static final int zm_notification_icon_bg = 2131624150;
  public static final int zm_panel_background = 2131624151;
  public static final int zm_pure_red = 2131624152;
  public static final int zm_red = 2131624153;
  public static final int zm_setting_option = 2131624154;
  public static final int zm_settings_category_background = 2131624155;
  public static final int zm_sharing_title_bg = 2131624156;
  public static final int zm_split_bg = 2131624157;
  public static final int zm_text_dim = 2131624158;
  public static final int zm_text_disable = 2131624159;
  public static final int zm_text_listemptyview = 2131624160;
  public static final int zm_text_on_dark = 2131624161;
  public static final int zm_text_on_light = 2131624162;
  public static final int zm_toolbar_annotation_focus = 2131624163;
  public static final int zm_toolbar_annotation_noraml = 2131624164;
  public static final int zm_toolbar_annotation_press = 2131624165;
  public static final int zm_toolbar_screenshare_bg = 2131624166;
  public static final int zm_toolbar_stopannotation_focus = 2131624167;
  public static final int zm_toolbar_stopannotation_noraml = 2131624168;
  public static final int zm_toolbar_stopannotation_press = 2131624169;
  public static final int zm_toolbar_stopshare_focus = 2131624170;
  public static final int zm_toolbar_stopshare_noraml = 2131624171;
  public static final int zm_toolbar_stopshare_press = 2131624172;
  public static final int zm_transparent = 2131624173;
  public static final int zm_txt_warn = 2131624174;
  public static final int zm_video_border_active = 2131624175;
  public static final int zm_video_border_locked = 2131624176;
  public static final int zm_video_border_normal = 2131624177;
  public static final int zm_warn = 2131624178;
  public static final int zm_warn_pressed = 2131624179;
  /**
   * Closes the first run at 2131624180. The next declaration restarts the alphabet at abc_ but
   * keeps counting upward from this value.
   */
  public static final int zm_white = 2131624180;
  /**
   * Starts the second alphabetical run, 17 fields holding 2131624181 to 2131624197 and ending at
   * switch_thumb_material_light. Because the sort restarts here, a search by name cannot treat the
   * whole class as one sorted list. Values still rise across the boundary, so a search by value
   * over declaration order still works.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131624181;
  public static final int abc_background_cache_hint_selector_material_light = 2131624182;
  public static final int abc_color_highlight_material = 2131624183;
  public static final int abc_primary_text_disable_only_material_dark = 2131624184;
  public static final int abc_primary_text_disable_only_material_light = 2131624185;
  public static final int abc_primary_text_material_dark = 2131624186;
  public static final int abc_primary_text_material_light = 2131624187;
  public static final int abc_search_url_text = 2131624188;
  public static final int abc_secondary_text_material_dark = 2131624189;
  public static final int abc_secondary_text_material_light = 2131624190;
  public static final int default_text_color = 2131624191;
  public static final int discover_radio_text = 2131624192;
  public static final int discover_radio_text2 = 2131624193;
  public static final int fields_text_color = 2131624194;
  public static final int folder_text_color = 2131624195;
  /**
   * switch_thumb_material_dark and switch_thumb_material_light are separate from the
   * switch_thumb_disabled_ and switch_thumb_normal_ constants in the first run (2131624070 to
   * 2131624073). The shared prefix does not group them by value.
   */
  public static final int switch_thumb_material_dark = 2131624196;
  /**
   * Holds the highest value in the class, 2131624197, which stays inside int range:
   * Integer.MAX_VALUE is 2147483647, leaving 15859450 further values before a literal here would
   * fail to compile.
   */
  public static final int switch_thumb_material_light = 2131624197;
}
