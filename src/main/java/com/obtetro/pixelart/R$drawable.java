/*
 * Gives each drawable resource an int ID of the kind Android resource lookups take, so code can
 * name a drawable through a constant instead of a path or a bare number. There is no state, no
 * method and no required call order, because every member is a public static final int with a
 * literal initializer. The values climb from field to field in the byte order of the field names,
 * from 0x7f08002c at the top to 0x7f0804f9 at the bottom, so each ID follows from the field's
 * place in this sorted list.
 */
package com.obtetro.pixelart;

/**
 * Being final and having a private constructor, the class is never instantiated or extended, so
 * only its static fields matter. Each field is a constant variable, so javac copies its value into
 * every class that reads it, and the field can also serve as a switch case label. Because the
 * values strictly increase, no two case labels can clash. A reader compiled against these fields
 * keeps the numbers it copied, so it has to be recompiled whenever a value here changes.
 */
public final class R$drawable {
  /**
   * Read as an Android resource ID, 0x7f08002c splits into three parts. The byte 0x7f is the
   * package byte Android uses for an app's own resources. The byte 0x08 is the type byte, and
   * every field in this class shares it. The low 16 bits, 0x002c (44), are the entry index. Entry
   * indexes here start at 44, not 0, and each following field adds exactly one, so the field k
   * places below this one holds 0x7f08002c + k.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;

  public static final int abc_action_bar_item_background_material = 0x7f08002d;

  public static final int abc_btn_borderless_material = 0x7f08002e;

  public static final int abc_btn_check_material = 0x7f08002f;

  /**
   * This name sorts directly after abc_btn_check_material because that name is a prefix of this
   * one, and a name orders before every longer name that extends it. That is why 0x30 follows 0x2f
   * here.
   */
  public static final int abc_btn_check_material_anim = 0x7f080030;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080031;

  /**
   * The suffixes _000 and _015 are compared character by character, not as numbers. They first
   * differ at '0' against '1', which puts _000 at 0x31 and _015 at 0x32.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080032;

  public static final int abc_btn_colored_material = 0x7f080033;

  public static final int abc_btn_default_mtrl_shape = 0x7f080034;

  public static final int abc_btn_radio_material = 0x7f080035;

  public static final int abc_btn_radio_material_anim = 0x7f080036;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;

  /**
   * The digit runs 00001 and 00012 first differ at their fourth character, '0' against '1', so
   * 00001 gets 0x39 and 00012 gets 0x3a. Digit strings of equal length sort the same way their
   * numbers would, which is not true of the unequal ones further down.
   */
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;

  public static final int abc_cab_background_internal_bg = 0x7f08003b;

  public static final int abc_cab_background_top_material = 0x7f08003c;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003d;

  public static final int abc_control_background_material = 0x7f08003e;

  public static final int abc_dialog_material_background = 0x7f08003f;

  public static final int abc_edit_text_material = 0x7f080040;

  public static final int abc_ic_ab_back_material = 0x7f080041;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080042;

  public static final int abc_ic_clear_material = 0x7f080043;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080044;

  public static final int abc_ic_go_search_api_material = 0x7f080045;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080046;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080047;

  public static final int abc_ic_menu_overflow_material = 0x7f080048;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080049;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004a;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004b;

  public static final int abc_ic_search_api_material = 0x7f08004c;

  public static final int abc_ic_voice_search_api_material = 0x7f08004d;

  public static final int abc_item_background_holo_dark = 0x7f08004e;

  public static final int abc_item_background_holo_light = 0x7f08004f;

  public static final int abc_list_divider_material = 0x7f080050;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080051;

  public static final int abc_list_focused_holo = 0x7f080052;

  public static final int abc_list_longpressed_holo = 0x7f080053;

  public static final int abc_list_pressed_holo_dark = 0x7f080054;

  public static final int abc_list_pressed_holo_light = 0x7f080055;

  /**
   * The dark and light variants sit side by side because the names differ only in their last word,
   * and 'd' sorts before 'l'. The same pairing repeats at 0x58/0x59 and at 0x5a/0x5b. A light ID
   * is its dark twin plus one only where no other name falls between the two.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080056;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080057;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080058;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080059;

  public static final int abc_list_selector_holo_dark = 0x7f08005a;

  public static final int abc_list_selector_holo_light = 0x7f08005b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005c;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005d;

  public static final int abc_ratingbar_indicator_material = 0x7f08005e;

  public static final int abc_ratingbar_material = 0x7f08005f;

  public static final int abc_ratingbar_small_material = 0x7f080060;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080061;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080062;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080063;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080064;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080065;

  public static final int abc_seekbar_thumb_material = 0x7f080066;

  public static final int abc_seekbar_tick_mark_material = 0x7f080067;

  public static final int abc_seekbar_track_material = 0x7f080068;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080069;

  public static final int abc_spinner_textfield_background_material = 0x7f08006a;

  public static final int abc_star_black_48dp = 0x7f08006b;

  public static final int abc_star_half_black_48dp = 0x7f08006c;

  public static final int abc_switch_thumb_material = 0x7f08006d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006e;

  public static final int abc_tab_indicator_material = 0x7f08006f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080070;

  public static final int abc_text_cursor_material = 0x7f080071;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080072;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080073;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080074;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080076;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080078;

  public static final int abc_textfield_search_material = 0x7f080079;

  /**
   * This is the last name starting with abc_. That run covers 0x7f08002c to 0x7f08007a, which is
   * 0x7a - 0x2c + 1 = 79 fields. The next field holds 0x7b, so entry numbering carries straight
   * across prefix groups, with no gap and no restart.
   */
  public static final int abc_vector_test = 0x7f08007a;

  public static final int admob_close_button_black_circle_white_cross = 0x7f08007b;

  public static final int admob_close_button_white_circle_black_cross = 0x7f08007c;

  public static final int al_exo_controls_fastforward = 0x7f08007d;

  public static final int al_exo_controls_fullscreen_enter = 0x7f08007e;

  public static final int al_exo_controls_fullscreen_exit = 0x7f08007f;

  public static final int al_exo_controls_next = 0x7f080080;

  public static final int al_exo_controls_pause = 0x7f080081;

  public static final int al_exo_controls_play = 0x7f080082;

  public static final int al_exo_controls_previous = 0x7f080083;

  public static final int al_exo_controls_repeat_all = 0x7f080084;

  public static final int al_exo_controls_repeat_off = 0x7f080085;

  public static final int al_exo_controls_repeat_one = 0x7f080086;

  public static final int al_exo_controls_rewind = 0x7f080087;

  public static final int al_exo_controls_shuffle_off = 0x7f080088;

  public static final int al_exo_controls_shuffle_on = 0x7f080089;

  public static final int al_exo_controls_vr = 0x7f08008a;

  public static final int al_exo_notification_fastforward = 0x7f08008b;

  public static final int al_exo_notification_next = 0x7f08008c;

  public static final int al_exo_notification_pause = 0x7f08008d;

  public static final int al_exo_notification_play = 0x7f08008e;

  public static final int al_exo_notification_previous = 0x7f08008f;

  public static final int al_exo_notification_rewind = 0x7f080090;

  public static final int al_exo_notification_small_icon = 0x7f080091;

  public static final int al_exo_notification_stop = 0x7f080092;

  public static final int al_exo_styled_controls_audiotrack = 0x7f080093;

  public static final int al_exo_styled_controls_check = 0x7f080094;

  public static final int al_exo_styled_controls_fastforward = 0x7f080095;

  public static final int al_exo_styled_controls_fullscreen_enter = 0x7f080096;

  public static final int al_exo_styled_controls_fullscreen_exit = 0x7f080097;

  public static final int al_exo_styled_controls_next = 0x7f080098;

  public static final int al_exo_styled_controls_overflow_hide = 0x7f080099;

  public static final int al_exo_styled_controls_overflow_show = 0x7f08009a;

  public static final int al_exo_styled_controls_pause = 0x7f08009b;

  public static final int al_exo_styled_controls_play = 0x7f08009c;

  public static final int al_exo_styled_controls_previous = 0x7f08009d;

  public static final int al_exo_styled_controls_repeat_all = 0x7f08009e;

  public static final int al_exo_styled_controls_repeat_off = 0x7f08009f;

  public static final int al_exo_styled_controls_repeat_one = 0x7f0800a0;

  public static final int al_exo_styled_controls_rewind = 0x7f0800a1;

  public static final int al_exo_styled_controls_settings = 0x7f0800a2;

  public static final int al_exo_styled_controls_shuffle_off = 0x7f0800a3;

  public static final int al_exo_styled_controls_shuffle_on = 0x7f0800a4;

  public static final int al_exo_styled_controls_speed = 0x7f0800a5;

  public static final int al_exo_styled_controls_subtitle_off = 0x7f0800a6;

  public static final int al_exo_styled_controls_subtitle_on = 0x7f0800a7;

  public static final int al_exo_styled_controls_vr = 0x7f0800a8;

  public static final int applovin_consent_flow_gdpr_flow_switch_thumb = 0x7f0800a9;

  public static final int applovin_consent_flow_gdpr_flow_switch_track = 0x7f0800aa;

  public static final int applovin_consent_flow_gdpr_positive_button_background = 0x7f0800ab;

  public static final int applovin_consent_flow_gdpr_rounded_background = 0x7f0800ac;

  public static final int applovin_creative_debugger_report_ad_rounded_button = 0x7f0800ad;

  public static final int applovin_exo_edit_mode_logo = 0x7f0800ae;

  public static final int applovin_exo_ic_audiotrack = 0x7f0800af;

  public static final int applovin_exo_ic_check = 0x7f0800b0;

  public static final int applovin_exo_ic_chevron_left = 0x7f0800b1;

  public static final int applovin_exo_ic_chevron_right = 0x7f0800b2;

  public static final int applovin_exo_ic_default_album_image = 0x7f0800b3;

  public static final int applovin_exo_ic_forward = 0x7f0800b4;

  public static final int applovin_exo_ic_fullscreen_enter = 0x7f0800b5;

  public static final int applovin_exo_ic_fullscreen_exit = 0x7f0800b6;

  public static final int applovin_exo_ic_pause_circle_filled = 0x7f0800b7;

  public static final int applovin_exo_ic_play_circle_filled = 0x7f0800b8;

  public static final int applovin_exo_ic_rewind = 0x7f0800b9;

  public static final int applovin_exo_ic_settings = 0x7f0800ba;

  public static final int applovin_exo_ic_skip_next = 0x7f0800bb;

  public static final int applovin_exo_ic_skip_previous = 0x7f0800bc;

  public static final int applovin_exo_ic_speed = 0x7f0800bd;

  public static final int applovin_exo_ic_subtitle_off = 0x7f0800be;

  public static final int applovin_exo_ic_subtitle_on = 0x7f0800bf;

  public static final int applovin_exo_icon_circular_play = 0x7f0800c0;

  public static final int applovin_exo_icon_fastforward = 0x7f0800c1;

  public static final int applovin_exo_icon_fullscreen_enter = 0x7f0800c2;

  public static final int applovin_exo_icon_fullscreen_exit = 0x7f0800c3;

  public static final int applovin_exo_icon_next = 0x7f0800c4;

  public static final int applovin_exo_icon_pause = 0x7f0800c5;

  public static final int applovin_exo_icon_play = 0x7f0800c6;

  public static final int applovin_exo_icon_previous = 0x7f0800c7;

  public static final int applovin_exo_icon_repeat_all = 0x7f0800c8;

  public static final int applovin_exo_icon_repeat_off = 0x7f0800c9;

  public static final int applovin_exo_icon_repeat_one = 0x7f0800ca;

  public static final int applovin_exo_icon_rewind = 0x7f0800cb;

  public static final int applovin_exo_icon_shuffle_off = 0x7f0800cc;

  public static final int applovin_exo_icon_shuffle_on = 0x7f0800cd;

  public static final int applovin_exo_icon_stop = 0x7f0800ce;

  public static final int applovin_exo_icon_vr = 0x7f0800cf;

  public static final int applovin_exo_rounded_rectangle = 0x7f0800d0;

  public static final int applovin_ic_baseline_add_circle_outline = 0x7f0800d1;

  public static final int applovin_ic_check_mark_bordered = 0x7f0800d2;

  public static final int applovin_ic_check_mark_borderless = 0x7f0800d3;

  public static final int applovin_ic_disclosure_arrow = 0x7f0800d4;

  public static final int applovin_ic_mediation_adcolony = 0x7f0800d5;

  public static final int applovin_ic_mediation_admob = 0x7f0800d6;

  public static final int applovin_ic_mediation_amazon_marketplace = 0x7f0800d7;

  public static final int applovin_ic_mediation_applovin = 0x7f0800d8;

  public static final int applovin_ic_mediation_bidmachine = 0x7f0800d9;

  public static final int applovin_ic_mediation_chartboost = 0x7f0800da;

  public static final int applovin_ic_mediation_criteo = 0x7f0800db;

  public static final int applovin_ic_mediation_facebook = 0x7f0800dc;

  public static final int applovin_ic_mediation_fyber = 0x7f0800dd;

  public static final int applovin_ic_mediation_google_ad_manager = 0x7f0800de;

  public static final int applovin_ic_mediation_hyprmx = 0x7f0800df;

  public static final int applovin_ic_mediation_inmobi = 0x7f0800e0;

  public static final int applovin_ic_mediation_ironsource = 0x7f0800e1;

  public static final int applovin_ic_mediation_line = 0x7f0800e2;

  public static final int applovin_ic_mediation_maio = 0x7f0800e3;

  public static final int applovin_ic_mediation_mintegral = 0x7f0800e4;

  public static final int applovin_ic_mediation_mobilefuse = 0x7f0800e5;

  public static final int applovin_ic_mediation_mytarget = 0x7f0800e6;

  public static final int applovin_ic_mediation_nend = 0x7f0800e7;

  public static final int applovin_ic_mediation_ogury_presage = 0x7f0800e8;

  public static final int applovin_ic_mediation_pangle = 0x7f0800e9;

  public static final int applovin_ic_mediation_placeholder = 0x7f0800ea;

  public static final int applovin_ic_mediation_smaato = 0x7f0800eb;

  public static final int applovin_ic_mediation_tapjoy = 0x7f0800ec;

  public static final int applovin_ic_mediation_tiktok = 0x7f0800ed;

  public static final int applovin_ic_mediation_unity = 0x7f0800ee;

  public static final int applovin_ic_mediation_verve = 0x7f0800ef;

  public static final int applovin_ic_mediation_vungle = 0x7f0800f0;

  public static final int applovin_ic_mediation_yandex = 0x7f0800f1;

  public static final int applovin_ic_mute_to_unmute = 0x7f0800f2;

  public static final int applovin_ic_pause_icon = 0x7f0800f3;

  public static final int applovin_ic_play_icon = 0x7f0800f4;

  public static final int applovin_ic_privacy_icon = 0x7f0800f5;

  public static final int applovin_ic_privacy_icon_layered_list = 0x7f0800f6;

  public static final int applovin_ic_replay_icon = 0x7f0800f7;

  public static final int applovin_ic_share = 0x7f0800f8;

  public static final int applovin_ic_unmute_to_mute = 0x7f0800f9;

  public static final int applovin_ic_warning = 0x7f0800fa;

  public static final int applovin_ic_warning_outline = 0x7f0800fb;

  public static final int applovin_ic_white_small = 0x7f0800fc;

  public static final int applovin_ic_x_mark = 0x7f0800fd;

  public static final int applovin_rounded_black_background = 0x7f0800fe;

  public static final int applovin_rounded_button = 0x7f0800ff;

  public static final int applovin_rounded_text_view_border = 0x7f080100;

  /**
   * avd_hide_password and avd_show_password are ordered by 'h' before 's', which gives 0x101 and
   * 0x102. The entry index already passed 0xff one field above, at 0x100, so it needs the full low
   * 16 bits of the ID rather than a single byte.
   */
  public static final int avd_hide_password = 0x7f080101;

  public static final int avd_show_password = 0x7f080102;

  /**
   * banner takes 0x103, and its extensions banner_1_1 through banner_3_4 follow at 0x104 to 0x108,
   * because a name orders before every longer name it is a prefix of. Among the extensions,
   * banner_1_1 comes first because '1' sorts below '3'. banner_3_1 to banner_3_4 then follow the
   * order of their last digit.
   */
  public static final int banner = 0x7f080103;

  public static final int banner_1_1 = 0x7f080104;

  public static final int banner_3_1 = 0x7f080105;

  public static final int banner_3_2 = 0x7f080106;

  public static final int banner_3_3 = 0x7f080107;

  public static final int banner_3_4 = 0x7f080108;

  /**
   * The bg_ names begin here at 0x109 and run down to bg_work_operation_share at 0x141. That is
   * 0x141 - 0x109 + 1 = 57 fields, all in one unbroken stretch of IDs.
   */
  public static final int bg_btn_challenge_rule = 0x7f080109;

  public static final int bg_btn_reward_tool = 0x7f08010a;

  public static final int bg_buy_coupon_bomb_btn = 0x7f08010b;

  public static final int bg_buy_coupon_bucket_btn = 0x7f08010c;

  public static final int bg_buy_coupon_hint_btn = 0x7f08010d;

  public static final int bg_buy_coupon_no_adv_btn = 0x7f08010e;

  public static final int bg_challenge_num = 0x7f08010f;

  public static final int bg_circle_overlay = 0x7f080110;

  public static final int bg_color_me = 0x7f080111;

  public static final int bg_common_item = 0x7f080112;

  /**
   * bg_common_item at 0x112 is a prefix of this name, so bg_common_item_2 lands directly after it
   * at 0x113. bg_edit_button follows at 0x114 because 'c' sorts below 'e'.
   */
  public static final int bg_common_item_2 = 0x7f080113;

  public static final int bg_edit_button = 0x7f080114;

  public static final int bg_filter_selected = 0x7f080115;

  /**
   * bg_filter_selected (0x115) comes before bg_filter_un_select (0x116). After the shared
   * bg_filter_, the characters 's' (0x73) and 'u' (0x75) decide the order; what the words mean
   * plays no part.
   */
  public static final int bg_filter_un_select = 0x7f080116;

  public static final int bg_free_create_color_selected = 0x7f080117;

  public static final int bg_go_buy_remove_adv_btn = 0x7f080118;

  public static final int bg_go_premium_details_btn = 0x7f080119;

  public static final int bg_go_sub = 0x7f08011a;

  public static final int bg_green = 0x7f08011b;

  public static final int bg_green_medium = 0x7f08011c;

  public static final int bg_green_playstore = 0x7f08011d;

  public static final int bg_import_album = 0x7f08011e;

  public static final int bg_import_camera = 0x7f08011f;

  public static final int bg_item_challenge_num = 0x7f080120;

  public static final int bg_item_paint_progress = 0x7f080121;

  public static final int bg_item_type_new = 0x7f080122;

  public static final int bg_new_hot_indicator = 0x7f080123;

  public static final int bg_pay_for = 0x7f080124;

  /**
   * bg_pay_for at 0x124 is a prefix of bg_pay_for_un_enable, which therefore sits at 0x125.
   * bg_pay_pro_btn follows at 0x126 because, after bg_pay_, 'f' sorts below 'p'.
   */
  public static final int bg_pay_for_un_enable = 0x7f080125;

  public static final int bg_pay_pro_btn = 0x7f080126;

  public static final int bg_premium_benefit_item_bg = 0x7f080127;

  public static final int bg_pro_3_day_tips = 0x7f080128;

  public static final int bg_pro_sub_selected = 0x7f080129;

  public static final int bg_pro_sub_un_select = 0x7f08012a;

  public static final int bg_red_dot = 0x7f08012b;

  public static final int bg_reset_img_next = 0x7f08012c;

  public static final int bg_retry_btn = 0x7f08012d;

  public static final int bg_reward_dialog = 0x7f08012e;

  public static final int bg_reward_props_dialog = 0x7f08012f;

  public static final int bg_rounded_corners = 0x7f080130;

  public static final int bg_seek_bar_progress = 0x7f080131;

  public static final int bg_seek_bar_progress_2 = 0x7f080132;

  public static final int bg_tab_layout = 0x7f080133;

  public static final int bg_text_overlay = 0x7f080134;

  public static final int bg_to_coupon_reward = 0x7f080135;

  public static final int bg_tool_find_hint = 0x7f080136;

  public static final int bg_watch_reward = 0x7f080137;

  public static final int bg_watch_reward_bomb = 0x7f080138;

  public static final int bg_watch_reward_bucket = 0x7f080139;

  public static final int bg_watch_reward_find = 0x7f08013a;

  public static final int bg_watch_reward_props_no_adv = 0x7f08013b;

  public static final int bg_whats_new = 0x7f08013c;

  public static final int bg_white_radius_10 = 0x7f08013d;

  public static final int bg_work_download_progress = 0x7f08013e;

  public static final int bg_work_operation_continue = 0x7f08013f;

  /**
   * bg_work_operation_continue (0x13f) is a prefix of this name, so this field takes 0x140.
   * bg_work_operation_share then follows at 0x141, because 'c' is below 's'.
   */
  public static final int bg_work_operation_continue_2 = 0x7f080140;

  public static final int bg_work_operation_share = 0x7f080141;

  public static final int bigo_ad_advertiser_background = 0x7f080142;

  public static final int bigo_ad_arrow_right = 0x7f080143;

  public static final int bigo_ad_bg_ad_tag_white_border = 0x7f080144;

  public static final int bigo_ad_bg_mask = 0x7f080145;

  public static final int bigo_ad_button_bg_circle_grey = 0x7f080146;

  public static final int bigo_ad_button_bg_rectangle_blue = 0x7f080147;

  public static final int bigo_ad_button_bg_rectangle_blue_2 = 0x7f080148;

  public static final int bigo_ad_button_bg_rectangle_green = 0x7f080149;

  public static final int bigo_ad_button_countdown_close = 0x7f08014a;

  public static final int bigo_ad_button_stroke_circle_white = 0x7f08014b;

  public static final int bigo_ad_cardview_bg = 0x7f08014c;

  public static final int bigo_ad_click_guide = 0x7f08014d;

  public static final int bigo_ad_click_ripple = 0x7f08014e;

  public static final int bigo_ad_feeback_arrow_right = 0x7f08014f;

  public static final int bigo_ad_feedback_background = 0x7f080150;

  public static final int bigo_ad_feedback_top_slide_bar = 0x7f080151;

  public static final int bigo_ad_flash = 0x7f080152;

  public static final int bigo_ad_ic_ad_label = 0x7f080153;

  public static final int bigo_ad_ic_back_gray = 0x7f080154;

  public static final int bigo_ad_ic_close = 0x7f080155;

  public static final int bigo_ad_ic_close_gray = 0x7f080156;

  public static final int bigo_ad_ic_media_mute = 0x7f080157;

  public static final int bigo_ad_ic_media_pause = 0x7f080158;

  public static final int bigo_ad_ic_media_play = 0x7f080159;

  public static final int bigo_ad_ic_media_unmute = 0x7f08015a;

  public static final int bigo_ad_icon_default = 0x7f08015b;

  public static final int bigo_ad_icon_default_img = 0x7f08015c;

  public static final int bigo_ad_progressbar_white = 0x7f08015d;

  public static final int bigo_ad_slide = 0x7f08015e;

  public static final int bigo_ad_slide_gesture = 0x7f08015f;

  public static final int bigo_ad_splash_header_bg = 0x7f080160;

  public static final int bigo_ad_view_ripple = 0x7f080161;

  public static final int bigo_adtag_background = 0x7f080162;

  public static final int bigo_advertiser_background = 0x7f080163;

  public static final int bigo_ru_ad_background = 0x7f080164;

  public static final int black_background = 0x7f080165;

  public static final int btn_checkbox_checked_mtrl = 0x7f080166;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080167;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080168;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080169;

  /**
   * btn_radio_off_mtrl (0x16a) precedes btn_radio_off_to_on_mtrl_animation (0x16b) because, after
   * btn_radio_off_, 'm' sorts below 't'. The matching pair for on then follows at 0x16c and 0x16d,
   * since "off" orders before "on" ('f' below 'n').
   */
  public static final int btn_radio_off_mtrl = 0x7f08016a;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08016b;

  public static final int btn_radio_on_mtrl = 0x7f08016c;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08016d;

  /**
   * category_1 is 0x16e. category_10 through category_13 follow at 0x16f to 0x172, ahead of
   * category_2 at 0x173, because the shorter name category_1 comes first and the extra digits are
   * compared as characters. The number in a name therefore cannot be turned into an ID by
   * arithmetic: category_2 is 0x16e + 5, not 0x16e + 1.
   */
  public static final int category_1 = 0x7f08016e;

  public static final int category_10 = 0x7f08016f;

  public static final int category_11 = 0x7f080170;

  public static final int category_12 = 0x7f080171;

  public static final int category_13 = 0x7f080172;

  public static final int category_2 = 0x7f080173;

  public static final int category_3 = 0x7f080174;

  public static final int category_4 = 0x7f080175;

  public static final int category_5 = 0x7f080176;

  /**
   * category_7 takes 0x177, directly after category_5 at 0x176. IDs count fields in sorted order,
   * not the number inside a name, so a loop over category_N cannot get its IDs by offsetting one
   * known value.
   */
  public static final int category_7 = 0x7f080177;

  public static final int category_8 = 0x7f080178;

  public static final int category_9 = 0x7f080179;

  /**
   * challenge_selector at 0x17a sorts after every category_ name because the second letter 'h'
   * follows 'a'. circular_progress and its _background extension then take 0x17b and 0x17c under
   * the prefix rule. collection_selector follows at 0x17d because 'i' is below 'o'.
   */
  public static final int challenge_selector = 0x7f08017a;

  public static final int circular_progress = 0x7f08017b;

  public static final int circular_progress_background = 0x7f08017c;

  public static final int collection_selector = 0x7f08017d;

  public static final int com_facebook_auth_dialog_background = 0x7f08017e;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f08017f;

  public static final int com_facebook_auth_dialog_header_background = 0x7f080180;

  public static final int com_facebook_button_background = 0x7f080181;

  public static final int com_facebook_button_icon = 0x7f080182;

  public static final int com_facebook_button_like_background = 0x7f080183;

  public static final int com_facebook_button_like_icon_selected = 0x7f080184;

  public static final int com_facebook_button_send_background = 0x7f080185;

  public static final int com_facebook_button_send_icon_blue = 0x7f080186;

  public static final int com_facebook_button_send_icon_white = 0x7f080187;

  public static final int com_facebook_close = 0x7f080188;

  public static final int com_facebook_favicon_blue = 0x7f080189;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f08018a;

  public static final int com_facebook_profile_picture_blank_square = 0x7f08018b;

  public static final int com_facebook_send_button_icon = 0x7f08018c;

  public static final int com_facebook_tooltip_black_background = 0x7f08018d;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f08018e;

  public static final int com_facebook_tooltip_black_topnub = 0x7f08018f;

  public static final int com_facebook_tooltip_black_xout = 0x7f080190;

  public static final int com_facebook_tooltip_blue_background = 0x7f080191;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080192;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f080193;

  public static final int com_facebook_tooltip_blue_xout = 0x7f080194;

  /**
   * combinedshape (0x195) comes after every name that begins com_, because the fourth character
   * decides and '_' (0x5F) is below 'b' (0x62). common_full_open_on_phone follows at 0x196, since
   * 'b' is below 'm'.
   */
  public static final int combinedshape = 0x7f080195;

  public static final int common_full_open_on_phone = 0x7f080196;

  public static final int common_google_signin_btn_icon_dark = 0x7f080197;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080198;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080199;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08019a;

  public static final int common_google_signin_btn_icon_disabled = 0x7f08019b;

  public static final int common_google_signin_btn_icon_light = 0x7f08019c;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08019d;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08019e;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08019f;

  public static final int common_google_signin_btn_text_dark = 0x7f0801a0;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0801a1;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0801a2;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801a3;

  public static final int common_google_signin_btn_text_disabled = 0x7f0801a4;

  public static final int common_google_signin_btn_text_light = 0x7f0801a5;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0801a6;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0801a7;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801a8;

  public static final int customize_progress_bar = 0x7f0801a9;

  /**
   * delete (0x1aa) precedes the design_ names starting at 0x1ab because the third letters 'l' and
   * 's' decide. The whole design_ group sits below dialog_close at 0x1b0 ('e' below 'i').
   */
  public static final int delete = 0x7f0801aa;

  public static final int design_fab_background = 0x7f0801ab;

  public static final int design_ic_visibility = 0x7f0801ac;

  public static final int design_ic_visibility_off = 0x7f0801ad;

  public static final int design_password_eye = 0x7f0801ae;

  public static final int design_snackbar_background = 0x7f0801af;

  public static final int dialog_close = 0x7f0801b0;

  public static final int download_progress_bg = 0x7f0801b1;

  public static final int exit_native_ad_corner = 0x7f0801b2;

  public static final int findtool_count_bg = 0x7f0801b3;

  /**
   * frame_1 opens the frame_ run at 0x1b4. frame_10 through frame_19 follow at 0x1b5 to 0x1be,
   * before frame_2, for the same character-by-character reason as the category_ names.
   */
  public static final int frame_1 = 0x7f0801b4;

  public static final int frame_10 = 0x7f0801b5;

  public static final int frame_11 = 0x7f0801b6;

  public static final int frame_12 = 0x7f0801b7;

  public static final int frame_13 = 0x7f0801b8;

  public static final int frame_14 = 0x7f0801b9;

  public static final int frame_15 = 0x7f0801ba;

  public static final int frame_16 = 0x7f0801bb;

  public static final int frame_17 = 0x7f0801bc;

  public static final int frame_18 = 0x7f0801bd;

  public static final int frame_19 = 0x7f0801be;

  /**
   * frame_2 is 0x1bf, eleven above frame_1 (0x1bf - 0x1b4 = 0xb): one step is frame_1 itself and
   * ten are frame_10 to frame_19. frame_20 to frame_29 then occupy 0x1c0 to 0x1c9.
   */
  public static final int frame_2 = 0x7f0801bf;

  public static final int frame_20 = 0x7f0801c0;

  public static final int frame_21 = 0x7f0801c1;

  public static final int frame_22 = 0x7f0801c2;

  public static final int frame_23 = 0x7f0801c3;

  public static final int frame_24 = 0x7f0801c4;

  public static final int frame_25 = 0x7f0801c5;

  public static final int frame_26 = 0x7f0801c6;

  public static final int frame_27 = 0x7f0801c7;

  public static final int frame_28 = 0x7f0801c8;

  public static final int frame_29 = 0x7f0801c9;

  /**
   * frame_3 is 0x1ca, again eleven above frame_2, with frame_20 to frame_29 in between. After it
   * the single-digit names frame_3 to frame_9 run one apart to 0x1d0.
   */
  public static final int frame_3 = 0x7f0801ca;

  public static final int frame_4 = 0x7f0801cb;

  public static final int frame_5 = 0x7f0801cc;

  public static final int frame_6 = 0x7f0801cd;

  public static final int frame_7 = 0x7f0801ce;

  public static final int frame_8 = 0x7f0801cf;

  /**
   * This is the last frame_ entry. The run holds 0x1d0 - 0x1b4 + 1 = 29 fields, one for each of
   * frame_1 through frame_29.
   */
  public static final int frame_9 = 0x7f0801d0;

  public static final int fyber_clip_drawable = 0x7f0801d1;

  public static final int fyber_info_button = 0x7f0801d2;

  public static final int fyber_logo_green = 0x7f0801d3;

  public static final int fyber_logo_white = 0x7f0801d4;

  public static final int googleg_disabled_color_18 = 0x7f0801d5;

  public static final int googleg_standard_color_18 = 0x7f0801d6;

  public static final int ia_circle_overlay_bg = 0x7f0801d7;

  public static final int ia_close = 0x7f0801d8;

  public static final int ia_collapse = 0x7f0801d9;

  public static final int ia_expand = 0x7f0801da;

  public static final int ia_ib_background = 0x7f0801db;

  public static final int ia_ib_close = 0x7f0801dc;

  public static final int ia_ib_left_arrow = 0x7f0801dd;

  public static final int ia_ib_refresh = 0x7f0801de;

  public static final int ia_ib_right_arrow = 0x7f0801df;

  public static final int ia_ib_unleft_arrow = 0x7f0801e0;

  public static final int ia_ib_unright_arrow = 0x7f0801e1;

  public static final int ia_mute = 0x7f0801e2;

  public static final int ia_play = 0x7f0801e3;

  public static final int ia_progress_bar_drawable = 0x7f0801e4;

  public static final int ia_round_overlay_bg = 0x7f0801e5;

  public static final int ia_round_overlay_bg_fyber = 0x7f0801e6;

  public static final int ia_round_overlay_bg_with_close = 0x7f0801e7;

  public static final int ia_sel_expand_collapse = 0x7f0801e8;

  public static final int ia_sel_mute = 0x7f0801e9;

  public static final int ia_sel_mute_w = 0x7f0801ea;

  public static final int ia_unmute = 0x7f0801eb;

  /**
   * The ic_ names start here at 0x1ec and run to ic_watermark_shadow at 0x271, which is 0x271 -
   * 0x1ec + 1 = 134 fields. They come after the ia_ names because 'a' sorts below 'c' at the
   * second character.
   */
  public static final int ic_ad_block = 0x7f0801ec;

  public static final int ic_anim_back = 0x7f0801ed;

  public static final int ic_arrow_right = 0x7f0801ee;

  public static final int ic_back = 0x7f0801ef;

  public static final int ic_block_ad_ad = 0x7f0801f0;

  public static final int ic_bomb_times = 0x7f0801f1;

  public static final int ic_bomb_tips = 0x7f0801f2;

  /**
   * ic_bonus (0x1f3) lands between the ic_bomb_ pair and ic_bought_package_mask_bg because the
   * letters m, n and u after ic_bo put them in that order. Names that look related stay apart
   * whenever an unrelated name sorts between them.
   */
  public static final int ic_bonus = 0x7f0801f3;

  public static final int ic_bought_package_mask_bg = 0x7f0801f4;

  public static final int ic_bucket_times = 0x7f0801f5;

  public static final int ic_bucket_tips = 0x7f0801f6;

  public static final int ic_buy_coupon_bomb_bg = 0x7f0801f7;

  public static final int ic_buy_coupon_bomb_icon = 0x7f0801f8;

  public static final int ic_buy_coupon_bucket_bg = 0x7f0801f9;

  public static final int ic_buy_coupon_bucket_icon = 0x7f0801fa;

  public static final int ic_buy_coupon_hint_bg = 0x7f0801fb;

  public static final int ic_buy_coupon_hint_icon = 0x7f0801fc;

  public static final int ic_buy_coupon_no_adv_bg = 0x7f0801fd;

  public static final int ic_buy_coupon_no_adv_icon_1 = 0x7f0801fe;

  public static final int ic_buy_coupon_no_adv_icon_2 = 0x7f0801ff;

  /**
   * This field is 0x7f080200, one above icon_2 at 0x7f0801ff. The +1 carries into the upper byte
   * of the entry index but stays inside the low 16 bits, so the 0x08 type byte is untouched. That
   * byte would change only past entry 0xffff, far above the last entry here, 0x04f9.
   */
  public static final int ic_buy_coupon_no_adv_icon_3 = 0x7f080200;

  public static final int ic_buy_coupon_no_adv_icon_4 = 0x7f080201;

  public static final int ic_clock_black_24dp = 0x7f080202;

  public static final int ic_close_reward = 0x7f080203;

  /**
   * Each of the bomb, bucket and find groups lists its bare name first, then the _adv, _count,
   * _enable and _lock extensions in that letter order, five fields per group. So
   * ic_coloring_bucket (0x209) is ic_coloring_bomb (0x204) + 5, and ic_coloring_find (0x20e) is
   * ic_coloring_bomb + 10. This spacing holds only while each group keeps exactly these five
   * names.
   */
  public static final int ic_coloring_bomb = 0x7f080204;

  public static final int ic_coloring_bomb_adv = 0x7f080205;

  public static final int ic_coloring_bomb_count = 0x7f080206;

  public static final int ic_coloring_bomb_enable = 0x7f080207;

  public static final int ic_coloring_bomb_lock = 0x7f080208;

  public static final int ic_coloring_bucket = 0x7f080209;

  public static final int ic_coloring_bucket_adv = 0x7f08020a;

  public static final int ic_coloring_bucket_count = 0x7f08020b;

  public static final int ic_coloring_bucket_enable = 0x7f08020c;

  public static final int ic_coloring_bucket_lock = 0x7f08020d;

  public static final int ic_coloring_find = 0x7f08020e;

  public static final int ic_coloring_find_adv = 0x7f08020f;

  public static final int ic_coloring_find_count = 0x7f080210;

  public static final int ic_coloring_find_enable = 0x7f080211;

  public static final int ic_coloring_find_lock = 0x7f080212;

  public static final int ic_coloring_props_dialog_close = 0x7f080213;

  public static final int ic_coloring_works_delete = 0x7f080214;

  public static final int ic_coloring_works_download = 0x7f080215;

  public static final int ic_coloring_works_restore = 0x7f080216;

  public static final int ic_create_create = 0x7f080217;

  public static final int ic_create_import = 0x7f080218;

  public static final int ic_free_create_back_enable = 0x7f080219;

  public static final int ic_free_create_back_un_enable = 0x7f08021a;

  public static final int ic_free_create_bucket_selected = 0x7f08021b;

  public static final int ic_free_create_bucket_un_select = 0x7f08021c;

  public static final int ic_free_create_delete_enable = 0x7f08021d;

  /**
   * ic_free_create_delete_enable (0x21d) precedes ic_free_create_delete_unenable (0x21e) because
   * 'e' sorts below 'u'. The disabled spelling varies between pairs, unenable here and un_enable
   * for back, ok and return, so code that builds or matches these names must use each spelling as
   * it stands.
   */
  public static final int ic_free_create_delete_unenable = 0x7f08021e;

  public static final int ic_free_create_eraser_selected = 0x7f08021f;

  public static final int ic_free_create_eraser_un_select = 0x7f080220;

  public static final int ic_free_create_indicator = 0x7f080221;

  public static final int ic_free_create_ok_enable = 0x7f080222;

  public static final int ic_free_create_ok_un_enable = 0x7f080223;

  public static final int ic_free_create_paint_selected = 0x7f080224;

  public static final int ic_free_create_paint_un_select = 0x7f080225;

  public static final int ic_free_create_picker_selected = 0x7f080226;

  public static final int ic_free_create_picker_un_select = 0x7f080227;

  public static final int ic_free_create_return_enable = 0x7f080228;

  public static final int ic_free_create_return_un_enable = 0x7f080229;

  public static final int ic_free_create_save = 0x7f08022a;

  public static final int ic_go_premium_crown = 0x7f08022b;

  public static final int ic_go_premium_crown_bg = 0x7f08022c;

  public static final int ic_goods_close = 0x7f08022d;

  public static final int ic_goods_unlimited = 0x7f08022e;

  public static final int ic_goods_unlimited_use = 0x7f08022f;

  public static final int ic_hint_times = 0x7f080230;

  public static final int ic_hint_tips = 0x7f080231;

  public static final int ic_img_placeholder = 0x7f080232;

  public static final int ic_img_video_downloaded = 0x7f080233;

  public static final int ic_import_album = 0x7f080234;

  public static final int ic_import_camera = 0x7f080235;

  public static final int ic_import_top_bg = 0x7f080236;

  public static final int ic_info_update = 0x7f080237;

  public static final int ic_item_del = 0x7f080238;

  public static final int ic_item_reset = 0x7f080239;

  public static final int ic_item_type_3d = 0x7f08023a;

  public static final int ic_item_type_gif = 0x7f08023b;

  public static final int ic_item_type_pro = 0x7f08023c;

  public static final int ic_item_type_reward = 0x7f08023d;

  public static final int ic_keyboard_black_24dp = 0x7f08023e;

  public static final int ic_launcher_background = 0x7f08023f;

  /**
   * ic_m3_chip_check at 0x240 precedes ic_main_tab_challenge_nor at 0x243 because, after ic_m, the
   * digit '3' (0x33) sorts below 'a' (0x61). Digits come before lowercase letters in this
   * ordering.
   */
  public static final int ic_m3_chip_check = 0x7f080240;

  public static final int ic_m3_chip_checked_circle = 0x7f080241;

  public static final int ic_m3_chip_close = 0x7f080242;

  /**
   * The main-tab icons come in _nor/_sel pairs, and 'n' before 's' puts each _nor one below its
   * _sel. The pairs are challenge 0x243/0x244, import 0x245/0x246, library 0x247/0x248 and mine
   * 0x249/0x24a.
   */
  public static final int ic_main_tab_challenge_nor = 0x7f080243;

  public static final int ic_main_tab_challenge_sel = 0x7f080244;

  public static final int ic_main_tab_import_nor = 0x7f080245;

  public static final int ic_main_tab_import_sel = 0x7f080246;

  public static final int ic_main_tab_library_nor = 0x7f080247;

  public static final int ic_main_tab_library_sel = 0x7f080248;

  public static final int ic_main_tab_mine_nor = 0x7f080249;

  public static final int ic_main_tab_mine_sel = 0x7f08024a;

  public static final int ic_mtrl_checked_circle = 0x7f08024b;

  public static final int ic_mtrl_chip_checked_black = 0x7f08024c;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08024d;

  public static final int ic_mtrl_chip_close_circle = 0x7f08024e;

  public static final int ic_my_bonus_2 = 0x7f08024f;

  public static final int ic_no_adv_times = 0x7f080250;

  public static final int ic_no_adv_tips = 0x7f080251;

  public static final int ic_no_data = 0x7f080252;

  public static final int ic_notification_tips = 0x7f080253;

  public static final int ic_premium_benefit_bought = 0x7f080254;

  public static final int ic_premium_hint_no_limited = 0x7f080255;

  public static final int ic_premium_no_adv = 0x7f080256;

  public static final int ic_premium_no_watermark = 0x7f080257;

  public static final int ic_premium_un_lock_pic = 0x7f080258;

  public static final int ic_pro = 0x7f080259;

  public static final int ic_pro_des_mask = 0x7f08025a;

  public static final int ic_pro_top_icon = 0x7f08025b;

  public static final int ic_props_bomb_unlimited = 0x7f08025c;

  public static final int ic_props_bucket_unlimited = 0x7f08025d;

  public static final int ic_props_hint_unlimited = 0x7f08025e;

  public static final int ic_proxy = 0x7f08025f;

  public static final int ic_remove_adv_gits = 0x7f080260;

  public static final int ic_remove_watermark = 0x7f080261;

  public static final int ic_reward_bomb = 0x7f080262;

  public static final int ic_reward_bucket = 0x7f080263;

  public static final int ic_reward_find = 0x7f080264;

  public static final int ic_setting_page = 0x7f080265;

  public static final int ic_share_work_image = 0x7f080266;

  public static final int ic_share_work_image_enable = 0x7f080267;

  public static final int ic_share_work_video = 0x7f080268;

  public static final int ic_share_work_video_enable = 0x7f080269;

  public static final int ic_subscribe_check = 0x7f08026a;

  public static final int ic_switch_off = 0x7f08026b;

  public static final int ic_switch_open = 0x7f08026c;

  public static final int ic_template_finish = 0x7f08026d;

  public static final int ic_template_is_new = 0x7f08026e;

  public static final int ic_tip_tab = 0x7f08026f;

  public static final int ic_watermark = 0x7f080270;

  public static final int ic_watermark_shadow = 0x7f080271;

  /**
   * icon_bomb at 0x272 comes after every ic_ name because, at the third character, '_' (0x5F) is
   * below 'o' (0x6F). The two prefixes therefore form separate runs even where the rest of a name
   * matches: ic_reward_bomb is at 0x262, while icon_bomb_reward is at 0x275.
   */
  public static final int icon_bomb = 0x7f080272;

  public static final int icon_bomb_1 = 0x7f080273;

  public static final int icon_bomb_on = 0x7f080274;

  public static final int icon_bomb_reward = 0x7f080275;

  public static final int icon_bucket = 0x7f080276;

  public static final int icon_bucket_1 = 0x7f080277;

  public static final int icon_bucket_on = 0x7f080278;

  public static final int icon_bucket_reward = 0x7f080279;

  public static final int icon_camera = 0x7f08027a;

  /**
   * icon_camera (0x27a) and icon_carmera (0x27b) first differ at 'm' against 'r'. They are
   * separate constants with separate IDs, so each is matched only by its exact name.
   */
  public static final int icon_carmera = 0x7f08027b;

  public static final int icon_challenge_explanation_ = 0x7f08027c;

  public static final int icon_challenge_pop_close = 0x7f08027d;

  public static final int icon_close = 0x7f08027e;

  public static final int icon_color_me = 0x7f08027f;

  public static final int icon_done = 0x7f080280;

  public static final int icon_find = 0x7f080281;

  public static final int icon_find_no_use = 0x7f080282;

  public static final int icon_image_album = 0x7f080283;

  public static final int icon_image_camera = 0x7f080284;

  public static final int icon_left = 0x7f080285;

  public static final int icon_new = 0x7f080286;

  /**
   * icon_reset_, with its trailing underscore, is a prefix of icon_reset_back, icon_reset_color
   * and icon_reset_ok. It therefore takes 0x287, ahead of them at 0x288, 0x289 and 0x28a.
   */
  public static final int icon_reset_ = 0x7f080287;

  public static final int icon_reset_back = 0x7f080288;

  public static final int icon_reset_color = 0x7f080289;

  public static final int icon_reset_ok = 0x7f08028a;

  public static final int icon_reward_video = 0x7f08028b;

  public static final int icon_theme_more = 0x7f08028c;

  /**
   * image (0x28d) precedes the image_indicator_ names at 0x28e to 0x295 under the prefix rule. All
   * of them precede img_0109 at 0x296 because, at the third character, 'a' sorts below 'g'.
   */
  public static final int image = 0x7f08028d;

  public static final int image_indicator_arrow_left = 0x7f08028e;

  public static final int image_indicator_arrow_left_focus = 0x7f08028f;

  public static final int image_indicator_arrow_left_selector = 0x7f080290;

  public static final int image_indicator_arrow_right = 0x7f080291;

  public static final int image_indicator_arrow_right_focus = 0x7f080292;

  public static final int image_indicator_arrow_right_selector = 0x7f080293;

  public static final int image_indicator_dot = 0x7f080294;

  public static final int image_indicator_dot_focus = 0x7f080295;

  /**
   * Each value encodes its field's place in this sorted list plus 0x7f08002c. A copy of the raw
   * number kept elsewhere, for example 0x7f080296 for img_0109, therefore names the same drawable
   * only while this list stays exactly as it is.
   */
  public static final int img_0109 = 0x7f080296;

  public static final int img_0626 = 0x7f080297;

  public static final int img_1030_1 = 0x7f080298;

  public static final int img_1030_2 = 0x7f080299;

  public static final int img_1030_3 = 0x7f08029a;

  public static final int img_1030_4 = 0x7f08029b;

  /**
   * img_1211_12 to img_1211_15 take 0x29c to 0x29f, and img_1211_8 follows at 0x2a0, because after
   * img_1211_ the character '1' sorts below '8' whatever digits come next. The same happens for
   * img_1227_11 to img_1227_16 at 0x2a1 to 0x2a6.
   */
  public static final int img_1211_12 = 0x7f08029c;

  public static final int img_1211_13 = 0x7f08029d;

  public static final int img_1211_14 = 0x7f08029e;

  public static final int img_1211_15 = 0x7f08029f;

  public static final int img_1211_8 = 0x7f0802a0;

  public static final int img_1227_11 = 0x7f0802a1;

  public static final int img_1227_12 = 0x7f0802a2;

  public static final int img_1227_13 = 0x7f0802a3;

  public static final int img_1227_14 = 0x7f0802a4;

  public static final int img_1227_15 = 0x7f0802a5;

  public static final int img_1227_16 = 0x7f0802a6;

  /**
   * Each indicator shape lists _selected before _unselected ('s' below 'u'), two fields per shape.
   * The shapes therefore start at 0x2a7, 0x2a9 and 0x2ab, in the letter order oval, rectangle,
   * triangle.
   */
  public static final int indicator_oval_selected = 0x7f0802a7;

  public static final int indicator_oval_unselected = 0x7f0802a8;

  public static final int indicator_rectangle_selected = 0x7f0802a9;

  public static final int indicator_rectangle_unselected = 0x7f0802aa;

  public static final int indicator_triangle_selected = 0x7f0802ab;

  public static final int indicator_triangle_unselected = 0x7f0802ac;

  public static final int item1_0 = 0x7f0802ad;

  public static final int layer_my_pay = 0x7f0802ae;

  public static final int linear_layout_view_bg = 0x7f0802af;

  /**
   * The m3_ names (0x2b0 to 0x2b7) come before the material_ names, which start at 0x2b8, because
   * the digit '3' sorts below 'a'.
   */
  public static final int m3_appbar_background = 0x7f0802b0;

  public static final int m3_popupmenu_background_overlay = 0x7f0802b1;

  public static final int m3_radiobutton_ripple = 0x7f0802b2;

  public static final int m3_selection_control_ripple = 0x7f0802b3;

  public static final int m3_tabs_background = 0x7f0802b4;

  public static final int m3_tabs_line_indicator = 0x7f0802b5;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0802b6;

  public static final int m3_tabs_transparent_background = 0x7f0802b7;

  public static final int material_cursor_drawable = 0x7f0802b8;

  public static final int material_ic_calendar_black_24dp = 0x7f0802b9;

  public static final int material_ic_clear_black_24dp = 0x7f0802ba;

  public static final int material_ic_edit_black_24dp = 0x7f0802bb;

  /**
   * The four keyboard arrows are ordered left, next, previous, right by their first differing
   * letter. Their ID order says nothing about direction or pairing.
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802bc;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802bd;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802be;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802bf;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802c0;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802c1;

  public static final int mbridge_banner_close = 0x7f0802c2;

  public static final int mbridge_bottom_media_control = 0x7f0802c3;

  public static final int mbridge_cm_alertview_bg = 0x7f0802c4;

  public static final int mbridge_cm_alertview_cancel_bg = 0x7f0802c5;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f0802c6;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f0802c7;

  public static final int mbridge_cm_alertview_confirm_bg = 0x7f0802c8;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f0802c9;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f0802ca;

  public static final int mbridge_cm_backward = 0x7f0802cb;

  public static final int mbridge_cm_backward_disabled = 0x7f0802cc;

  public static final int mbridge_cm_backward_nor = 0x7f0802cd;

  public static final int mbridge_cm_backward_selected = 0x7f0802ce;

  public static final int mbridge_cm_btn_shake = 0x7f0802cf;

  public static final int mbridge_cm_circle_50black = 0x7f0802d0;

  public static final int mbridge_cm_end_animation = 0x7f0802d1;

  public static final int mbridge_cm_exits = 0x7f0802d2;

  public static final int mbridge_cm_exits_nor = 0x7f0802d3;

  public static final int mbridge_cm_exits_selected = 0x7f0802d4;

  public static final int mbridge_cm_feedback_btn_bg = 0x7f0802d5;

  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f0802d6;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f0802d7;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f0802d8;

  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f0802d9;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f0802da;

  public static final int mbridge_cm_forward = 0x7f0802db;

  public static final int mbridge_cm_forward_disabled = 0x7f0802dc;

  public static final int mbridge_cm_forward_nor = 0x7f0802dd;

  public static final int mbridge_cm_forward_selected = 0x7f0802de;

  public static final int mbridge_cm_head = 0x7f0802df;

  public static final int mbridge_cm_highlight = 0x7f0802e0;

  public static final int mbridge_cm_progress = 0x7f0802e1;

  public static final int mbridge_cm_progress_drawable = 0x7f0802e2;

  public static final int mbridge_cm_progress_icon = 0x7f0802e3;

  public static final int mbridge_cm_refresh = 0x7f0802e4;

  public static final int mbridge_cm_refresh_nor = 0x7f0802e5;

  public static final int mbridge_cm_refresh_selected = 0x7f0802e6;

  public static final int mbridge_cm_tail = 0x7f0802e7;

  public static final int mbridge_demo_star_nor = 0x7f0802e8;

  public static final int mbridge_demo_star_sel = 0x7f0802e9;

  public static final int mbridge_download_message_dialog_star_sel = 0x7f0802ea;

  public static final int mbridge_download_message_dilaog_star_nor = 0x7f0802eb;

  public static final int mbridge_finger_media_control = 0x7f0802ec;

  public static final int mbridge_icon_click_circle = 0x7f0802ed;

  public static final int mbridge_icon_click_hand = 0x7f0802ee;

  public static final int mbridge_icon_play_bg = 0x7f0802ef;

  public static final int mbridge_interstitial_close = 0x7f0802f0;

  public static final int mbridge_interstitial_over = 0x7f0802f1;

  public static final int mbridge_native_bg_loading_camera = 0x7f0802f2;

  public static final int mbridge_nativex_close = 0x7f0802f3;

  public static final int mbridge_nativex_cta_land_nor = 0x7f0802f4;

  public static final int mbridge_nativex_cta_land_pre = 0x7f0802f5;

  public static final int mbridge_nativex_cta_por_nor = 0x7f0802f6;

  public static final int mbridge_nativex_cta_por_pre = 0x7f0802f7;

  public static final int mbridge_nativex_full_land_close = 0x7f0802f8;

  public static final int mbridge_nativex_full_protial_close = 0x7f0802f9;

  public static final int mbridge_nativex_fullview_background = 0x7f0802fa;

  public static final int mbridge_nativex_pause = 0x7f0802fb;

  public static final int mbridge_nativex_play = 0x7f0802fc;

  public static final int mbridge_nativex_play_bg = 0x7f0802fd;

  public static final int mbridge_nativex_play_progress = 0x7f0802fe;

  public static final int mbridge_nativex_sound1 = 0x7f0802ff;

  public static final int mbridge_nativex_sound2 = 0x7f080300;

  public static final int mbridge_nativex_sound3 = 0x7f080301;

  public static final int mbridge_nativex_sound4 = 0x7f080302;

  public static final int mbridge_nativex_sound5 = 0x7f080303;

  public static final int mbridge_nativex_sound6 = 0x7f080304;

  public static final int mbridge_nativex_sound7 = 0x7f080305;

  public static final int mbridge_nativex_sound8 = 0x7f080306;

  public static final int mbridge_nativex_sound_animation = 0x7f080307;

  public static final int mbridge_nativex_sound_bg = 0x7f080308;

  public static final int mbridge_nativex_sound_close = 0x7f080309;

  public static final int mbridge_nativex_sound_open = 0x7f08030a;

  public static final int mbridge_order_layout_list_bg = 0x7f08030b;

  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f08030c;

  public static final int mbridge_reward_close = 0x7f08030d;

  public static final int mbridge_reward_close_ec = 0x7f08030e;

  public static final int mbridge_reward_end_close_shape_oval = 0x7f08030f;

  public static final int mbridge_reward_end_land_shape = 0x7f080310;

  public static final int mbridge_reward_end_pager_logo = 0x7f080311;

  public static final int mbridge_reward_end_shape_oval = 0x7f080312;

  public static final int mbridge_reward_flag_cn = 0x7f080313;

  public static final int mbridge_reward_flag_en = 0x7f080314;

  public static final int mbridge_reward_more_offer_default_bg = 0x7f080315;

  public static final int mbridge_reward_notice = 0x7f080316;

  public static final int mbridge_reward_popview_close = 0x7f080317;

  public static final int mbridge_reward_shape_choice = 0x7f080318;

  public static final int mbridge_reward_shape_choice_rl = 0x7f080319;

  public static final int mbridge_reward_shape_end_pager = 0x7f08031a;

  public static final int mbridge_reward_shape_mf_selector = 0x7f08031b;

  public static final int mbridge_reward_shape_mof_like_normal = 0x7f08031c;

  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f08031d;

  public static final int mbridge_reward_shape_order = 0x7f08031e;

  public static final int mbridge_reward_shape_order_history = 0x7f08031f;

  public static final int mbridge_reward_shape_progress = 0x7f080320;

  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f080321;

  public static final int mbridge_reward_sound_close = 0x7f080322;

  public static final int mbridge_reward_sound_open = 0x7f080323;

  public static final int mbridge_reward_two_title_arabia_land = 0x7f080324;

  public static final int mbridge_reward_two_title_arabia_por = 0x7f080325;

  public static final int mbridge_reward_two_title_en_land = 0x7f080326;

  public static final int mbridge_reward_two_title_en_por = 0x7f080327;

  public static final int mbridge_reward_two_title_france_land = 0x7f080328;

  public static final int mbridge_reward_two_title_france_por = 0x7f080329;

  public static final int mbridge_reward_two_title_germany_land = 0x7f08032a;

  public static final int mbridge_reward_two_title_germany_por = 0x7f08032b;

  public static final int mbridge_reward_two_title_japan_land = 0x7f08032c;

  public static final int mbridge_reward_two_title_japan_por = 0x7f08032d;

  public static final int mbridge_reward_two_title_korea_land = 0x7f08032e;

  public static final int mbridge_reward_two_title_korea_por = 0x7f08032f;

  public static final int mbridge_reward_two_title_russian_land = 0x7f080330;

  public static final int mbridge_reward_two_title_russian_por = 0x7f080331;

  public static final int mbridge_reward_two_title_zh = 0x7f080332;

  public static final int mbridge_reward_two_title_zh_trad = 0x7f080333;

  public static final int mbridge_reward_user = 0x7f080334;

  public static final int mbridge_reward_vast_end_close = 0x7f080335;

  public static final int mbridge_reward_vast_end_ok = 0x7f080336;

  public static final int mbridge_reward_video_icon = 0x7f080337;

  public static final int mbridge_reward_video_progress_bg = 0x7f080338;

  public static final int mbridge_reward_video_progressbar_bg = 0x7f080339;

  public static final int mbridge_reward_video_time_count_num_bg = 0x7f08033a;

  public static final int mbridge_shape_btn = 0x7f08033b;

  public static final int mbridge_shape_line = 0x7f08033c;

  public static final int mbridge_shape_splash_corners_14 = 0x7f08033d;

  public static final int mbridge_slide_hand = 0x7f08033e;

  public static final int mbridge_slide_rightarrow = 0x7f08033f;

  public static final int mbridge_splash_adchoice = 0x7f080340;

  public static final int mbridge_splash_button_bg_gray = 0x7f080341;

  public static final int mbridge_splash_button_bg_gray_55 = 0x7f080342;

  public static final int mbridge_splash_button_bg_green = 0x7f080343;

  public static final int mbridge_splash_close_bg = 0x7f080344;

  public static final int mbridge_splash_notice = 0x7f080345;

  public static final int mbridge_video_common_full_star = 0x7f080346;

  public static final int mbridge_video_common_full_while_star = 0x7f080347;

  public static final int mbridge_video_common_half_star = 0x7f080348;

  public static final int menu_restore = 0x7f080349;

  public static final int messenger_bubble_large_blue = 0x7f08034a;

  public static final int messenger_bubble_large_white = 0x7f08034b;

  public static final int messenger_bubble_small_blue = 0x7f08034c;

  public static final int messenger_bubble_small_white = 0x7f08034d;

  public static final int messenger_button_blue_bg_round = 0x7f08034e;

  public static final int messenger_button_blue_bg_selector = 0x7f08034f;

  public static final int messenger_button_send_round_shadow = 0x7f080350;

  public static final int messenger_button_white_bg_round = 0x7f080351;

  public static final int messenger_button_white_bg_selector = 0x7f080352;

  /**
   * The mtrl_ names run from 0x353 to 0x377, which is 0x377 - 0x353 + 1 = 37 fields. They come
   * after every name starting me because 't' follows 'e' at the second character.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080353;

  public static final int mtrl_checkbox_button = 0x7f080354;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080355;

  public static final int mtrl_checkbox_button_icon = 0x7f080356;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080357;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080358;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080359;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08035a;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08035b;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08035c;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08035d;

  public static final int mtrl_dialog_background = 0x7f08035e;

  public static final int mtrl_dropdown_arrow = 0x7f08035f;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080360;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080361;

  public static final int mtrl_ic_cancel = 0x7f080362;

  public static final int mtrl_ic_check_mark = 0x7f080363;

  public static final int mtrl_ic_checkbox_checked = 0x7f080364;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080365;

  public static final int mtrl_ic_error = 0x7f080366;

  public static final int mtrl_ic_indeterminate = 0x7f080367;

  public static final int mtrl_navigation_bar_item_background = 0x7f080368;

  public static final int mtrl_popupmenu_background = 0x7f080369;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08036a;

  /**
   * mtrl_switch_thumb (0x36b) is a prefix of the nine names after it. Those follow in the letter
   * order of their remaining parts: _checked, _checked_pressed, _checked_unchecked, _pressed,
   * _pressed_checked, _pressed_unchecked, _unchecked, _unchecked_checked and _unchecked_pressed,
   * ending at 0x374.
   */
  public static final int mtrl_switch_thumb = 0x7f08036b;

  public static final int mtrl_switch_thumb_checked = 0x7f08036c;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f08036d;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08036e;

  public static final int mtrl_switch_thumb_pressed = 0x7f08036f;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080370;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080371;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080372;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080373;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080374;

  public static final int mtrl_switch_track = 0x7f080375;

  public static final int mtrl_switch_track_decoration = 0x7f080376;

  public static final int mtrl_tabs_default_indicator = 0x7f080377;

  public static final int native_cta_bg = 0x7f080378;

  public static final int navigation_empty_icon = 0x7f080379;

  /**
   * next is a plain int like every other field, so the compiler accepts it wherever any int is
   * expected. At runtime only its 0x08 type byte tells it apart from an ID of another resource
   * type.
   */
  public static final int next = 0x7f08037a;

  public static final int notification_action_background = 0x7f08037b;

  /**
   * notification_bg (0x37c) leads its extensions. _low is at 0x37d, with _low_normal and
   * _low_pressed at 0x37e and 0x37f, then _normal is at 0x380 and _normal_pressed at 0x381. 'l'
   * sorts below 'n', and each shorter name comes before its own extensions.
   */
  public static final int notification_bg = 0x7f08037c;

  public static final int notification_bg_low = 0x7f08037d;

  public static final int notification_bg_low_normal = 0x7f08037e;

  public static final int notification_bg_low_pressed = 0x7f08037f;

  public static final int notification_bg_normal = 0x7f080380;

  public static final int notification_bg_normal_pressed = 0x7f080381;

  public static final int notification_icon_background = 0x7f080382;

  public static final int notification_template_icon_bg = 0x7f080383;

  public static final int notification_template_icon_low_bg = 0x7f080384;

  public static final int notification_tile_bg = 0x7f080385;

  public static final int notify_panel_notification_icon_bg = 0x7f080386;

  public static final int num_shadow = 0x7f080387;

  public static final int outline_skip_next_white_18dp = 0x7f080388;

  public static final int outline_volume_off_white_18dp = 0x7f080389;

  public static final int outline_volume_up_white_18dp = 0x7f08038a;

  /**
   * The pixel_ names cover 0x38b to 0x3a7, which is 0x3a7 - 0x38b + 1 = 29 fields. Within them,
   * each _nor name sits one below its _sel partner.
   */
  public static final int pixel_banner_btn_unlock = 0x7f08038b;

  public static final int pixel_card_img = 0x7f08038c;

  public static final int pixel_card_img_ad = 0x7f08038d;

  public static final int pixel_end_icon_recolor = 0x7f08038e;

  public static final int pixel_end_icon_save = 0x7f08038f;

  public static final int pixel_end_icon_speed = 0x7f080390;

  public static final int pixel_icon_ancient = 0x7f080391;

  public static final int pixel_icon_butter = 0x7f080392;

  public static final int pixel_icon_challenge_nor = 0x7f080393;

  public static final int pixel_icon_challenge_sel = 0x7f080394;

  public static final int pixel_icon_collection_nor = 0x7f080395;

  public static final int pixel_icon_collection_sel = 0x7f080396;

  public static final int pixel_icon_dress = 0x7f080397;

  public static final int pixel_icon_emoji = 0x7f080398;

  public static final int pixel_icon_flowers = 0x7f080399;

  public static final int pixel_icon_ice = 0x7f08039a;

  public static final int pixel_icon_kongfu = 0x7f08039b;

  public static final int pixel_icon_little = 0x7f08039c;

  public static final int pixel_icon_me = 0x7f08039d;

  public static final int pixel_icon_purse = 0x7f08039e;

  public static final int pixel_icon_scooter = 0x7f08039f;

  public static final int pixel_icon_setting = 0x7f0803a0;

  public static final int pixel_icon_sweetie = 0x7f0803a1;

  public static final int pixel_icon_tree = 0x7f0803a2;

  public static final int pixel_icon_update_nor = 0x7f0803a3;

  public static final int pixel_icon_update_sel = 0x7f0803a4;

  public static final int pixel_icon_vehicle = 0x7f0803a5;

  public static final int pixel_img_free = 0x7f0803a6;

  public static final int pixel_img_lock_challenge = 0x7f0803a7;

  public static final int pop_window_bg = 0x7f0803a8;

  public static final int progress_coloring = 0x7f0803a9;

  public static final int push = 0x7f0803aa;

  public static final int rate = 0x7f0803ab;

  public static final int rate_background_shape = 0x7f0803ac;

  public static final int rate_us_animation = 0x7f0803ad;

  public static final int rest_pop_backgrpund = 0x7f0803ae;

  public static final int rest_pop_btn = 0x7f0803af;

  public static final int rest_pop_pic = 0x7f0803b0;

  public static final int restart = 0x7f0803b1;

  public static final int reward_img = 0x7f0803b2;

  public static final int score_cat = 0x7f0803b3;

  public static final int score_cat_feet = 0x7f0803b4;

  public static final int score_heart = 0x7f0803b5;

  /**
   * The selector_ names run from 0x3b6 to 0x3cb. Both selector_coloring_props_ and
   * selector_watch_reward_ list bomb, bucket and find in that order, so their IDs step 0x3b6,
   * 0x3b7, 0x3b8 and 0x3c9, 0x3ca, 0x3cb.
   */
  public static final int selector_coloring_props_bomb = 0x7f0803b6;

  public static final int selector_coloring_props_bucket = 0x7f0803b7;

  public static final int selector_coloring_props_find = 0x7f0803b8;

  public static final int selector_common_checkbox = 0x7f0803b9;

  public static final int selector_common_like_checkbox = 0x7f0803ba;

  public static final int selector_filter = 0x7f0803bb;

  /**
   * The eight free-create selectors take 0x3bc to 0x3c3 in the letter order of their last word:
   * back, bucket, delete, eraser, ok, paint, picker, return. back precedes bucket at the second
   * letter, since 'a' is below 'u'.
   */
  public static final int selector_free_create_back = 0x7f0803bc;

  public static final int selector_free_create_bucket = 0x7f0803bd;

  public static final int selector_free_create_delete = 0x7f0803be;

  public static final int selector_free_create_eraser = 0x7f0803bf;

  public static final int selector_free_create_ok = 0x7f0803c0;

  public static final int selector_free_create_paint = 0x7f0803c1;

  public static final int selector_free_create_picker = 0x7f0803c2;

  public static final int selector_free_create_return = 0x7f0803c3;

  public static final int selector_main_tab_challenge = 0x7f0803c4;

  public static final int selector_main_tab_import = 0x7f0803c5;

  public static final int selector_main_tab_library = 0x7f0803c6;

  public static final int selector_main_tab_mine = 0x7f0803c7;

  public static final int selector_pro_sub_btn = 0x7f0803c8;

  public static final int selector_watch_reward_bomb = 0x7f0803c9;

  public static final int selector_watch_reward_bucket = 0x7f0803ca;

  public static final int selector_watch_reward_find = 0x7f0803cb;

  public static final int setting = 0x7f0803cc;

  public static final int setting_about_us_icon = 0x7f0803cd;

  public static final int seven_free_corner = 0x7f0803ce;

  public static final int shadow = 0x7f0803cf;

  /**
   * shape (0x3d0) precedes all shape_ names, which run to shape_tool_guide_gif at 0x3e5. share
   * then follows at 0x3e6 because 'p' sorts below 'r' at the fourth character. shadow sits before
   * both at 0x3cf, since 'd' is below 'p'.
   */
  public static final int shape = 0x7f0803d0;

  public static final int shape_banner_btn_challenge = 0x7f0803d1;

  public static final int shape_banner_btn_color_me = 0x7f0803d2;

  public static final int shape_banner_btn_remove_ad = 0x7f0803d3;

  public static final int shape_banner_btn_theme_pack = 0x7f0803d4;

  public static final int shape_banner_normal = 0x7f0803d5;

  public static final int shape_banner_selected = 0x7f0803d6;

  public static final int shape_bg_challenge_pop = 0x7f0803d7;

  public static final int shape_bg_guide_index_1 = 0x7f0803d8;

  public static final int shape_bg_guide_index_2 = 0x7f0803d9;

  public static final int shape_bg_reward_double_circle = 0x7f0803da;

  public static final int shape_bg_tool_guide = 0x7f0803db;

  public static final int shape_booster_animation = 0x7f0803dc;

  public static final int shape_booster_animation_text = 0x7f0803dd;

  public static final int shape_booster_corner = 0x7f0803de;

  public static final int shape_camera = 0x7f0803df;

  public static final int shape_camera_btn_1 = 0x7f0803e0;

  public static final int shape_camera_btn_2 = 0x7f0803e1;

  public static final int shape_challenge_item_num = 0x7f0803e2;

  public static final int shape_challenge_text = 0x7f0803e3;

  public static final int shape_item_stork = 0x7f0803e4;

  public static final int shape_tool_guide_gif = 0x7f0803e5;

  public static final int share = 0x7f0803e6;

  public static final int share_control_save_tv_bg = 0x7f0803e7;

  public static final int shock = 0x7f0803e8;

  public static final int smaato_sdk_core_back = 0x7f0803e9;

  public static final int smaato_sdk_core_back_disabled = 0x7f0803ea;

  public static final int smaato_sdk_core_background = 0x7f0803eb;

  public static final int smaato_sdk_core_browser_bottom_button_layout_bg = 0x7f0803ec;

  public static final int smaato_sdk_core_browser_progress_bar = 0x7f0803ed;

  public static final int smaato_sdk_core_browser_top_button_layout_bg = 0x7f0803ee;

  public static final int smaato_sdk_core_circle_close = 0x7f0803ef;

  public static final int smaato_sdk_core_close = 0x7f0803f0;

  public static final int smaato_sdk_core_forward = 0x7f0803f1;

  public static final int smaato_sdk_core_forward_disabled = 0x7f0803f2;

  public static final int smaato_sdk_core_ic_browser_background_selector = 0x7f0803f3;

  public static final int smaato_sdk_core_ic_browser_backward_selector = 0x7f0803f4;

  public static final int smaato_sdk_core_ic_browser_forward_selector = 0x7f0803f5;

  public static final int smaato_sdk_core_ic_browser_secure_connection = 0x7f0803f6;

  public static final int smaato_sdk_core_lock = 0x7f0803f7;

  public static final int smaato_sdk_core_open_in_browser = 0x7f0803f8;

  public static final int smaato_sdk_core_progress_bar = 0x7f0803f9;

  public static final int smaato_sdk_core_refresh = 0x7f0803fa;

  public static final int smaato_sdk_core_video_progress_bar = 0x7f0803fb;

  public static final int smaato_sdk_core_watermark = 0x7f0803fc;

  public static final int smaato_sdk_native_ic_privacy = 0x7f0803fd;

  public static final int smaato_sdk_video_muted = 0x7f0803fe;

  public static final int smaato_sdk_video_skip = 0x7f0803ff;

  public static final int smaato_sdk_video_unmuted = 0x7f080400;

  public static final int speed_up_bg = 0x7f080401;

  /**
   * splash takes 0x402, ahead of splash_list (0x403) and splash_logo_view (0x404). Those two part
   * at the letter after splash_l, where 'i' sorts below 'o'.
   */
  public static final int splash = 0x7f080402;

  public static final int splash_list = 0x7f080403;

  public static final int splash_logo_view = 0x7f080404;

  public static final int tab_layout_indicator = 0x7f080405;

  public static final int template_flag_new = 0x7f080406;

  public static final int test_level_drawable = 0x7f080407;

  public static final int text_corner = 0x7f080408;

  /**
   * thumb_1 to thumb_7 take 0x409 to 0x40f in plain numeric order. With single digits, character
   * order and number order agree.
   */
  public static final int thumb_1 = 0x7f080409;

  public static final int thumb_2 = 0x7f08040a;

  public static final int thumb_3 = 0x7f08040b;

  public static final int thumb_4 = 0x7f08040c;

  public static final int thumb_5 = 0x7f08040d;

  public static final int thumb_6 = 0x7f08040e;

  public static final int thumb_7 = 0x7f08040f;

  public static final int title_1 = 0x7f080410;

  public static final int title_10 = 0x7f080411;

  public static final int title_11 = 0x7f080412;

  public static final int title_12 = 0x7f080413;

  public static final int title_13 = 0x7f080414;

  public static final int title_14 = 0x7f080415;

  /**
   * title_2 is 0x416, six above title_1 at 0x410, because title_10 through title_14 take the five
   * IDs 0x411 to 0x415 between them. title_3 to title_9 then follow one apart up to 0x41d.
   */
  public static final int title_2 = 0x7f080416;

  public static final int title_3 = 0x7f080417;

  public static final int title_4 = 0x7f080418;

  public static final int title_5 = 0x7f080419;

  public static final int title_6 = 0x7f08041a;

  public static final int title_7 = 0x7f08041b;

  public static final int title_8 = 0x7f08041c;

  public static final int title_9 = 0x7f08041d;

  public static final int toolbar_find = 0x7f08041e;

  public static final int toolbar_zoom_in = 0x7f08041f;

  public static final int toolbar_zoom_out = 0x7f080420;

  /**
   * toolbar_zoom_out (0x420) is a prefix of toolbar_zoom_out_map (0x421), which is in turn a
   * prefix of toolbar_zoom_out_map_copy (0x422). The three therefore follow one another in that
   * order.
   */
  public static final int toolbar_zoom_out_map = 0x7f080421;

  public static final int toolbar_zoom_out_map_copy = 0x7f080422;

  public static final int tooltip_frame_dark = 0x7f080423;

  public static final int tooltip_frame_light = 0x7f080424;

  /**
   * The tt_ names form the longest run, 0x425 to 0x4df, which is 0x4df - 0x425 + 1 = 187 fields.
   * They follow tooltip_ because 'o' sorts below 't' at the second character.
   */
  public static final int tt_ad_arrow_backward = 0x7f080425;

  public static final int tt_ad_arrow_backward_wrapper = 0x7f080426;

  public static final int tt_ad_arrow_forward = 0x7f080427;

  public static final int tt_ad_arrow_forward_wrapper = 0x7f080428;

  public static final int tt_ad_closed_background_300_250 = 0x7f080429;

  /**
   * _300_250 (0x429) precedes _320_50 (0x42a) because, after the shared 3, '0' sorts below '2'.
   * The digits that come later never get compared.
   */
  public static final int tt_ad_closed_background_320_50 = 0x7f08042a;

  public static final int tt_ad_closed_logo_red = 0x7f08042b;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f08042c;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f08042d;

  public static final int tt_ad_feedback = 0x7f08042e;

  public static final int tt_ad_landing_loading_three_left = 0x7f08042f;

  public static final int tt_ad_landing_loading_three_mid = 0x7f080430;

  public static final int tt_ad_landing_loading_three_right = 0x7f080431;

  public static final int tt_ad_link = 0x7f080432;

  public static final int tt_ad_loading_rect = 0x7f080433;

  public static final int tt_ad_loading_three_left = 0x7f080434;

  public static final int tt_ad_loading_three_mid = 0x7f080435;

  public static final int tt_ad_loading_three_right = 0x7f080436;

  public static final int tt_ad_logo = 0x7f080437;

  public static final int tt_ad_logo_new = 0x7f080438;

  public static final int tt_ad_logo_reward_full = 0x7f080439;

  public static final int tt_ad_refresh = 0x7f08043a;

  public static final int tt_ad_report_info_bg = 0x7f08043b;

  public static final int tt_ad_report_info_button_bg = 0x7f08043c;

  public static final int tt_ad_skip_btn_bg = 0x7f08043d;

  /**
   * tt_ad_skip_btn_bg (0x43d) is a prefix of tt_ad_skip_btn_bg2, which follows at 0x43e. The same
   * rule places tt_dislike_icon before tt_dislike_icon2, at 0x453 and 0x454.
   */
  public static final int tt_ad_skip_btn_bg2 = 0x7f08043e;

  public static final int tt_ad_threedots = 0x7f08043f;

  public static final int tt_ad_xmark = 0x7f080440;

  public static final int tt_app_open_top_bg = 0x7f080441;

  public static final int tt_back_video = 0x7f080442;

  public static final int tt_backup_btn_1 = 0x7f080443;

  public static final int tt_backup_btn_2 = 0x7f080444;

  public static final int tt_banner_close = 0x7f080445;

  public static final int tt_browser_download_selector = 0x7f080446;

  public static final int tt_browser_progress_style = 0x7f080447;

  public static final int tt_button_back = 0x7f080448;

  public static final int tt_circle_solid_mian = 0x7f080449;

  public static final int tt_close_btn = 0x7f08044a;

  public static final int tt_close_move_detail = 0x7f08044b;

  public static final int tt_close_move_details_normal = 0x7f08044c;

  public static final int tt_close_move_details_pressed = 0x7f08044d;

  public static final int tt_custom_dialog_bg = 0x7f08044e;

  public static final int tt_detail_video_btn_bg = 0x7f08044f;

  public static final int tt_dislike_bottom_seletor = 0x7f080450;

  public static final int tt_dislike_cancle_bg_selector = 0x7f080451;

  public static final int tt_dislike_dialog_bg = 0x7f080452;

  public static final int tt_dislike_icon = 0x7f080453;

  public static final int tt_dislike_icon2 = 0x7f080454;

  public static final int tt_dislike_middle_seletor = 0x7f080455;

  public static final int tt_dislike_top_bg = 0x7f080456;

  public static final int tt_dislike_top_seletor = 0x7f080457;

  public static final int tt_download_corner_bg = 0x7f080458;

  public static final int tt_enlarge_video = 0x7f080459;

  public static final int tt_forward_video = 0x7f08045a;

  public static final int tt_full_reward_loading_progress_style = 0x7f08045b;

  public static final int tt_interact_circle = 0x7f08045c;

  public static final int tt_interact_four_transparent_round_rect = 0x7f08045d;

  public static final int tt_interact_oval = 0x7f08045e;

  public static final int tt_interact_round_rect = 0x7f08045f;

  public static final int tt_interact_round_rect_stroke = 0x7f080460;

  public static final int tt_item_background_material = 0x7f080461;

  public static final int tt_landingpage_loading_1_progress_style = 0x7f080462;

  public static final int tt_landingpage_loading_text_rect = 0x7f080463;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f080464;

  public static final int tt_leftbackicon_selector = 0x7f080465;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f080466;

  public static final int tt_lefterbackicon_titlebar = 0x7f080467;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f080468;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f080469;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f08046a;

  public static final int tt_lefterbackicon_titlebar_press_wrapper = 0x7f08046b;

  public static final int tt_mute = 0x7f08046c;

  public static final int tt_mute_btn_bg = 0x7f08046d;

  public static final int tt_mute_wrapper = 0x7f08046e;

  public static final int tt_new_pause_video = 0x7f08046f;

  public static final int tt_new_pause_video_press = 0x7f080470;

  public static final int tt_new_play_video = 0x7f080471;

  public static final int tt_normalscreen_loading = 0x7f080472;

  public static final int tt_pangle_ad_close_btn_bg = 0x7f080473;

  public static final int tt_pangle_ad_close_drawable = 0x7f080474;

  public static final int tt_pangle_ad_mute_btn_bg = 0x7f080475;

  public static final int tt_pangle_banner_btn_bg = 0x7f080476;

  public static final int tt_pangle_btn_bg = 0x7f080477;

  public static final int tt_pangle_close_icon = 0x7f080478;

  public static final int tt_pangle_logo_white = 0x7f080479;

  public static final int tt_pangle_star_empty_bg = 0x7f08047a;

  public static final int tt_pangle_star_full_bg = 0x7f08047b;

  public static final int tt_play_movebar_textpage = 0x7f08047c;

  public static final int tt_playable_btn_bk = 0x7f08047d;

  public static final int tt_playable_progress_style = 0x7f08047e;

  public static final int tt_privacy_back_icon = 0x7f08047f;

  public static final int tt_privacy_bg = 0x7f080480;

  public static final int tt_privacy_btn_bg = 0x7f080481;

  public static final int tt_privacy_progress_style = 0x7f080482;

  public static final int tt_privacy_webview_bg = 0x7f080483;

  public static final int tt_refreshing_video_textpage = 0x7f080484;

  public static final int tt_refreshing_video_textpage_normal = 0x7f080485;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f080486;

  public static final int tt_reward_countdown_bg = 0x7f080487;

  public static final int tt_reward_dislike_icon = 0x7f080488;

  public static final int tt_reward_full_feedback = 0x7f080489;

  public static final int tt_reward_full_mute = 0x7f08048a;

  public static final int tt_reward_full_new_bar_bg = 0x7f08048b;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f08048c;

  public static final int tt_reward_full_unmute = 0x7f08048d;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f08048e;

  public static final int tt_reward_video_download_btn_bg = 0x7f08048f;

  public static final int tt_seek_progress = 0x7f080490;

  public static final int tt_seek_thumb = 0x7f080491;

  public static final int tt_seek_thumb_fullscreen = 0x7f080492;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f080493;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f080494;

  public static final int tt_seek_thumb_normal = 0x7f080495;

  public static final int tt_seek_thumb_press = 0x7f080496;

  public static final int tt_shadow_btn_back = 0x7f080497;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f080498;

  public static final int tt_shadow_fullscreen_top = 0x7f080499;

  public static final int tt_shadow_lefterback_titlebar = 0x7f08049a;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f08049b;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f08049c;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f08049d;

  public static final int tt_shrink_fullscreen = 0x7f08049e;

  public static final int tt_shrink_video = 0x7f08049f;

  public static final int tt_skip_btn = 0x7f0804a0;

  public static final int tt_skip_btn_wrapper = 0x7f0804a1;

  public static final int tt_slide_up_1 = 0x7f0804a2;

  public static final int tt_slide_up_10 = 0x7f0804a3;

  public static final int tt_slide_up_11 = 0x7f0804a4;

  public static final int tt_slide_up_12 = 0x7f0804a5;

  public static final int tt_slide_up_13 = 0x7f0804a6;

  public static final int tt_slide_up_14 = 0x7f0804a7;

  public static final int tt_slide_up_15 = 0x7f0804a8;

  /**
   * tt_slide_up_2 is 0x4a9, seven above tt_slide_up_1 at 0x4a2, because tt_slide_up_10 to
   * tt_slide_up_15 take 0x4a3 to 0x4a8. tt_slide_up_3 to tt_slide_up_9 then run one apart up to
   * 0x4b0.
   */
  public static final int tt_slide_up_2 = 0x7f0804a9;

  public static final int tt_slide_up_3 = 0x7f0804aa;

  public static final int tt_slide_up_4 = 0x7f0804ab;

  public static final int tt_slide_up_5 = 0x7f0804ac;

  public static final int tt_slide_up_6 = 0x7f0804ad;

  public static final int tt_slide_up_7 = 0x7f0804ae;

  public static final int tt_slide_up_8 = 0x7f0804af;

  public static final int tt_slide_up_9 = 0x7f0804b0;

  public static final int tt_splash_brush_bg = 0x7f0804b1;

  public static final int tt_splash_hand = 0x7f0804b2;

  public static final int tt_splash_hand2 = 0x7f0804b3;

  public static final int tt_splash_hand3 = 0x7f0804b4;

  public static final int tt_splash_mute = 0x7f0804b5;

  public static final int tt_splash_rock = 0x7f0804b6;

  public static final int tt_splash_shake_hand = 0x7f0804b7;

  public static final int tt_splash_slide_right_bg = 0x7f0804b8;

  public static final int tt_splash_slide_right_circle = 0x7f0804b9;

  public static final int tt_splash_slide_up_10 = 0x7f0804ba;

  public static final int tt_splash_slide_up_arrow = 0x7f0804bb;

  public static final int tt_splash_slide_up_bg = 0x7f0804bc;

  public static final int tt_splash_slide_up_circle = 0x7f0804bd;

  public static final int tt_splash_slide_up_finger = 0x7f0804be;

  public static final int tt_splash_twist = 0x7f0804bf;

  public static final int tt_splash_unlock_btn_bg = 0x7f0804c0;

  public static final int tt_splash_unlock_icon_empty = 0x7f0804c1;

  public static final int tt_splash_unlock_image_arrow = 0x7f0804c2;

  public static final int tt_splash_unlock_image_arrow_wrapper = 0x7f0804c3;

  public static final int tt_splash_unlock_image_go = 0x7f0804c4;

  public static final int tt_splash_unmute = 0x7f0804c5;

  public static final int tt_star = 0x7f0804c6;

  public static final int tt_star_thick = 0x7f0804c7;

  public static final int tt_stop_movebar_textpage = 0x7f0804c8;

  public static final int tt_suggestion_logo = 0x7f0804c9;

  public static final int tt_titlebar_close = 0x7f0804ca;

  public static final int tt_titlebar_close_drawable = 0x7f0804cb;

  public static final int tt_titlebar_close_for_dark = 0x7f0804cc;

  public static final int tt_titlebar_close_press = 0x7f0804cd;

  public static final int tt_titlebar_close_press_for_dark = 0x7f0804ce;

  public static final int tt_titlebar_close_seletor = 0x7f0804cf;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f0804d0;

  public static final int tt_unmute = 0x7f0804d1;

  public static final int tt_unmute_wrapper = 0x7f0804d2;

  public static final int tt_up_slide = 0x7f0804d3;

  public static final int tt_user = 0x7f0804d4;

  public static final int tt_user_info = 0x7f0804d5;

  public static final int tt_video_black_desc_gradient = 0x7f0804d6;

  public static final int tt_video_close = 0x7f0804d7;

  public static final int tt_video_close_drawable = 0x7f0804d8;

  public static final int tt_video_loading_progress_bar = 0x7f0804d9;

  public static final int tt_video_progress = 0x7f0804da;

  public static final int tt_video_progress_drawable = 0x7f0804db;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f0804dc;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0804dd;

  public static final int tt_white_righterbackicon_titlebar = 0x7f0804de;

  public static final int tt_white_slide_up = 0x7f0804df;

  public static final int ucrop_crop = 0x7f0804e0;

  public static final int ucrop_ic_angle = 0x7f0804e1;

  public static final int ucrop_ic_crop = 0x7f0804e2;

  public static final int ucrop_ic_crop_unselected = 0x7f0804e3;

  public static final int ucrop_ic_cross = 0x7f0804e4;

  public static final int ucrop_ic_done = 0x7f0804e5;

  public static final int ucrop_ic_next = 0x7f0804e6;

  public static final int ucrop_ic_reset = 0x7f0804e7;

  public static final int ucrop_ic_rotate = 0x7f0804e8;

  public static final int ucrop_ic_rotate_unselected = 0x7f0804e9;

  public static final int ucrop_ic_scale = 0x7f0804ea;

  public static final int ucrop_ic_scale_unselected = 0x7f0804eb;

  public static final int ucrop_rotate = 0x7f0804ec;

  public static final int ucrop_scale = 0x7f0804ed;

  public static final int ucrop_shadow_upside = 0x7f0804ee;

  public static final int ucrop_vector_ic_crop = 0x7f0804ef;

  public static final int ucrop_vector_loader = 0x7f0804f0;

  public static final int ucrop_vector_loader_animated = 0x7f0804f1;

  public static final int ucrop_wrapper_controls_shape = 0x7f0804f2;

  /**
   * unlock (0x4f3) follows every name starting uc because 'c' sorts below 'n' at the second
   * character. update_selector follows it at 0x4f4, since 'n' is below 'p'.
   */
  public static final int unlock = 0x7f0804f3;

  public static final int update_selector = 0x7f0804f4;

  public static final int userwork_continue = 0x7f0804f5;

  public static final int voxelad = 0x7f0804f6;

  public static final int watermark = 0x7f0804f7;

  public static final int white_butn = 0x7f0804f8;

  /**
   * This field ends the list. Its entry index 0x04f9 is 1273, and 1273 - 44 + 1 gives 1230 fields
   * in the class, each with a distinct value. Every value lies between 0x7f08002c and 0x7f0804f9,
   * so each is a positive int, because the top byte 0x7f is below 0x80. None equals 0 or -1, so a
   * caller can use either as a no-drawable marker without clashing with any ID here.
   */
  public static final int white_hand = 0x7f0804f9;

  /**
   * Private, so no instance can be created from outside the class. With no instance members, an
   * instance would hold nothing anyway.
   */
  private R$drawable() {}
}
