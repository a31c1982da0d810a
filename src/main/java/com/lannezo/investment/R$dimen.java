/*
 * Holds 153 public static final int constants whose values together fill 2131361792 to 2131361944
 * with no gaps and no repeats, though they do not rise in declaration order. Names are declared
 * alphabetically. Thirty-two of them take the low values 2131361792 to 2131361823 and are
 * scattered through the list. The other 121 take 2131361824 to 2131361944 in the order they
 * appear. Each is a compile-time constant copied into referencing code, and the class has no state
 * or behavior.
 */
package com.lannezo.investment;

/**
 * Final and field-only. Every reference reads a static constant, so no instance is needed and none
 * would hold anything.
 */
public final class R$dimen
{
  /**
   * First field by name, but its value 2131361811 is one of the 32 low values, so neither the
   * first nor the last declaration marks an end of the range. The lowest value, 2131361792,
   * belongs to abc_alert_dialog_button_bar_height further down.
   */
  public static final int abc_action_bar_content_inset_material = 2131361811;
  public static final int abc_action_bar_default_height_material = 2131361793;
  public static final int abc_action_bar_default_padding_end_material = 2131361812;
  public static final int abc_action_bar_default_padding_start_material = 2131361813;
  /**
   * Starts the ascending series at 2131361824. Each later field outside the low group takes the
   * next value, so abc_action_bar_overflow_padding_end_material directly below is 2131361825.
   */
  public static final int abc_action_bar_icon_vertical_padding_material = 2131361824;
  public static final int abc_action_bar_overflow_padding_end_material = 2131361825;
  public static final int abc_action_bar_overflow_padding_start_material = 2131361826;
  public static final int abc_action_bar_progress_bar_size = 2131361794;
  public static final int abc_action_bar_stacked_max_height = 2131361827;
  public static final int abc_action_bar_stacked_tab_max_width = 2131361828;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361829;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131361830;
  public static final int abc_action_button_min_height_material = 2131361831;
  public static final int abc_action_button_min_width_material = 2131361832;
  public static final int abc_action_button_min_width_overflow_material = 2131361833;
  /**
   * Holds the lowest value in the class, 2131361792, which breaks the ascending series. The next
   * series field, abc_button_inset_horizontal_material, resumes at 2131361834, one past
   * abc_action_button_min_width_overflow_material.
   */
  public static final int abc_alert_dialog_button_bar_height = 2131361792;
  public static final int abc_button_inset_horizontal_material = 2131361834;
  public static final int abc_button_inset_vertical_material = 2131361835;
  public static final int abc_button_padding_horizontal_material = 2131361836;
  public static final int abc_button_padding_vertical_material = 2131361837;
  public static final int abc_config_prefDialogWidth = 2131361797;
  public static final int abc_control_corner_material = 2131361838;
  public static final int abc_control_inset_material = 2131361839;
  public static final int abc_control_padding_material = 2131361840;
  /**
   * The four abc_dialog_fixed_ sizes hold 2131361798 to 2131361801 from the low group.
   * abc_dialog_min_width_major and abc_dialog_min_width_minor hold 2131361802 and 2131361803.
   * These six low values fall in declaration order even though the series values declared among
   * them jump.
   */
  public static final int abc_dialog_fixed_height_major = 2131361798;
  public static final int abc_dialog_fixed_height_minor = 2131361799;
  public static final int abc_dialog_fixed_width_major = 2131361800;
  public static final int abc_dialog_fixed_width_minor = 2131361801;
  public static final int abc_dialog_list_padding_vertical_material = 2131361841;
  public static final int abc_dialog_min_width_major = 2131361802;
  public static final int abc_dialog_min_width_minor = 2131361803;
  public static final int abc_dialog_padding_material = 2131361842;
  public static final int abc_dialog_padding_top_material = 2131361843;
  public static final int abc_disabled_alpha_material_dark = 2131361844;
  public static final int abc_disabled_alpha_material_light = 2131361845;
  public static final int abc_dropdownitem_icon_width = 2131361846;
  public static final int abc_dropdownitem_text_padding_left = 2131361847;
  public static final int abc_dropdownitem_text_padding_right = 2131361848;
  public static final int abc_edit_text_inset_bottom_material = 2131361849;
  public static final int abc_edit_text_inset_horizontal_material = 2131361850;
  public static final int abc_edit_text_inset_top_material = 2131361851;
  public static final int abc_floating_window_z = 2131361852;
  public static final int abc_list_item_padding_horizontal_material = 2131361853;
  public static final int abc_panel_menu_list_width = 2131361854;
  public static final int abc_search_view_preferred_width = 2131361855;
  public static final int abc_search_view_text_min_width = 2131361804;
  public static final int abc_seekbar_track_background_height_material = 2131361856;
  public static final int abc_seekbar_track_progress_height_material = 2131361857;
  public static final int abc_select_dialog_padding_start_material = 2131361858;
  public static final int abc_switch_padding = 2131361821;
  /**
   * The abc_text_size_ constants mostly run from 2131361859 to 2131361873 in name order. The two
   * _toolbar variants instead take the low values 2131361795 and 2131361796, so a size constant's
   * value does not tell which name it has.
   */
  public static final int abc_text_size_body_1_material = 2131361859;
  public static final int abc_text_size_body_2_material = 2131361860;
  public static final int abc_text_size_button_material = 2131361861;
  public static final int abc_text_size_caption_material = 2131361862;
  public static final int abc_text_size_display_1_material = 2131361863;
  public static final int abc_text_size_display_2_material = 2131361864;
  public static final int abc_text_size_display_3_material = 2131361865;
  public static final int abc_text_size_display_4_material = 2131361866;
  public static final int abc_text_size_headline_material = 2131361867;
  public static final int abc_text_size_large_material = 2131361868;
  public static final int abc_text_size_medium_material = 2131361869;
  public static final int abc_text_size_menu_material = 2131361870;
  public static final int abc_text_size_small_material = 2131361871;
  public static final int abc_text_size_subhead_material = 2131361872;
  public static final int abc_text_size_subtitle_material_toolbar = 2131361795;
  public static final int abc_text_size_title_material = 2131361873;
  public static final int abc_text_size_title_material_toolbar = 2131361796;
  /**
   * activity_horizontal_margin holds the highest low value, 2131361823, while
   * activity_vertical_margin just below takes 2131361874 from the series. The two margins are
   * declared side by side yet are 51 apart.
   */
  public static final int activity_horizontal_margin = 2131361823;
  public static final int activity_vertical_margin = 2131361874;
  public static final int call_button_padding_left = 2131361875;
  public static final int call_button_padding_right = 2131361876;
  public static final int call_button_padding_vertical = 2131361877;
  public static final int chat_nick_margin_left = 2131361878;
  public static final int chat_nick_text_size = 2131361879;
  public static final int design_appbar_elevation = 2131361880;
  public static final int design_fab_border_width = 2131361881;
  public static final int design_fab_content_size = 2131361882;
  public static final int design_fab_elevation = 2131361883;
  public static final int design_fab_size_mini = 2131361884;
  public static final int design_fab_size_normal = 2131361885;
  public static final int design_fab_translation_z_pressed = 2131361886;
  public static final int design_navigation_elevation = 2131361887;
  public static final int design_navigation_icon_padding = 2131361888;
  public static final int design_navigation_icon_size = 2131361889;
  public static final int design_navigation_max_width = 2131361890;
  public static final int design_navigation_padding_bottom = 2131361891;
  public static final int design_navigation_padding_top_default = 2131361822;
  public static final int design_navigation_separator_vertical_padding = 2131361892;
  /**
   * Of the ten design_snackbar_ constants, six hold the low values 2131361814 to 2131361819 and
   * four hold the series values 2131361893 to 2131361896, interleaved by name. All ten values are
   * distinct, so they can share one switch as case labels.
   */
  public static final int design_snackbar_action_inline_max_width = 2131361814;
  public static final int design_snackbar_background_corner_radius = 2131361815;
  public static final int design_snackbar_elevation = 2131361893;
  public static final int design_snackbar_extra_spacing_horizontal = 2131361816;
  public static final int design_snackbar_max_width = 2131361817;
  public static final int design_snackbar_min_width = 2131361818;
  public static final int design_snackbar_padding_horizontal = 2131361894;
  public static final int design_snackbar_padding_vertical = 2131361895;
  public static final int design_snackbar_padding_vertical_2lines = 2131361819;
  public static final int design_snackbar_text_size = 2131361896;
  public static final int design_tab_max_width = 2131361897;
  public static final int design_tab_scrollable_min_width = 2131361820;
  public static final int design_tab_text_size = 2131361898;
  public static final int design_tab_text_size_2line = 2131361899;
  public static final int disabled_alpha_material_dark = 2131361900;
  public static final int disabled_alpha_material_light = 2131361901;
  public static final int field_margin_right = 2131361902;
  public static final int field_textsize = 2131361903;
  public static final int folder_cover_size = 2131361807;
  public static final int height_row_weixin = 2131361904;
  public static final int height_top_bar = 2131361905;
  public static final int highlight_alpha_material_colored = 2131361906;
  public static final int highlight_alpha_material_dark = 2131361907;
  public static final int highlight_alpha_material_light = 2131361908;
  /**
   * image_size, image_thumbnail_size and image_thumbnail_spacing, like folder_cover_size above,
   * hold low values (2131361808, 2131361805, 2131361806 and 2131361807).
   * item_touch_helper_max_drag_scroll_per_frame below returns to the series at 2131361909.
   */
  public static final int image_size = 2131361808;
  public static final int image_thumbnail_size = 2131361805;
  public static final int image_thumbnail_spacing = 2131361806;
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361909;
  public static final int label_sp14 = 2131361910;
  public static final int label_sp16 = 2131361911;
  public static final int label_sp18 = 2131361912;
  public static final int label_sp23 = 2131361913;
  public static final int margin_chat_activity = 2131361914;
  /**
   * The new_sp constants run from 2131361915 to 2131361922, and the sp constants run from
   * 2131361929 to 2131361933. Each group ascends in declaration order. The numbers in these names
   * are part of the identifiers and do not appear in the values.
   */
  public static final int new_sp10 = 2131361915;
  public static final int new_sp12 = 2131361916;
  public static final int new_sp14 = 2131361917;
  public static final int new_sp16 = 2131361918;
  public static final int new_sp18 = 2131361919;
  public static final int new_sp20 = 2131361920;
  public static final int new_sp22 = 2131361921;
  public static final int new_sp24 = 2131361922;
  public static final int notification_large_icon_height = 2131361923;
  public static final int notification_large_icon_width = 2131361924;
  public static final int notification_subtext_size = 2131361925;
  public static final int padding_search_bar = 2131361926;
  public static final int sidebar_text_size = 2131361927;
  public static final int size_avatar = 2131361928;
  public static final int sp10 = 2131361929;
  public static final int sp12 = 2131361930;
  public static final int sp14 = 2131361931;
  public static final int sp16 = 2131361932;
  public static final int sp18 = 2131361933;
  /**
   * space_size and zm_mm_bubble_width take the low values 2131361809 and 2131361810 even though
   * they are declared near the end.
   */
  public static final int space_size = 2131361809;
  public static final int zm_mm_bubble_width = 2131361810;
  public static final int zm_pt_titlebar_height = 2131361934;
  public static final int zm_setting_item_divider_height = 2131361935;
  public static final int zm_setting_item_group_spacing = 2131361936;
  public static final int zm_setting_item_min_height = 2131361937;
  public static final int zm_setting_item_padding_bottom = 2131361938;
  public static final int zm_setting_item_padding_left = 2131361939;
  public static final int zm_setting_item_padding_right = 2131361940;
  public static final int zm_setting_item_padding_top = 2131361941;
  public static final int zm_share_toolbar_margin = 2131361942;
  public static final int zm_share_toolbar_unit_maxWidth = 2131361943;
  /**
   * Holds the highest value, 2131361944, which closes the gap-free range: 2131361944 - 2131361792
   * + 1 = 153, matching the field count. Every value in between is therefore taken, and any new
   * field given a value inside that range would duplicate an existing one.
   */
  public static final int zm_toolbar_text_size = 2131361944;
}
