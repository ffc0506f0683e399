/*
 * Holds 503 named int constants and nothing else: there are no methods, no fields that can change,
 * and no instance is needed. Each name is bound to its own value, and the values form one unbroken
 * run from 2131165191 to 2131165693, so every value maps back to exactly one name. All fields are
 * static final with constant initializers, so they are compile-time constants. Code that reads one
 * gets the number copied in when that code is compiled, not loaded from this class when it runs. A
 * value changed here reaches a caller only after the caller is compiled again.
 */
package com.obdeno.bookkeeping;

/**
 * Being final, the class cannot be extended, so no subclass can hide or add to these names. It
 * declares no constructor, so Java gives it a public no-argument one. Every member is static, so
 * an instance holds nothing and is never needed to read a value.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the run that covers every entry except aaaaaa. From here, each
   * later declaration is exactly one above the one before it, up to actionsheet_top_selector. An
   * entry k places after this one therefore holds 2131165192 + k; for example,
   * abc_btn_check_material, three places on, holds 2131165195.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;
  
  public static final int abc_action_bar_item_background_material = 2131165193;
  
  public static final int abc_btn_borderless_material = 2131165194;
  
  public static final int abc_btn_check_material = 2131165195;
  
  /**
   * Entries that end in digits, such as _000 and _015 here, are separate constants with separate
   * values, 2131165196 and 2131165197. The digits are only part of the name and play no part in
   * choosing the value, so _015 is one above _000, not fifteen above it.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165196;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165197;
  
  public static final int abc_btn_colored_material = 2131165198;
  
  public static final int abc_btn_default_mtrl_shape = 2131165199;
  
  public static final int abc_btn_radio_material = 2131165200;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
  
  public static final int abc_cab_background_internal_bg = 2131165205;
  
  public static final int abc_cab_background_top_material = 2131165206;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
  
  public static final int abc_control_background_material = 2131165208;
  
  public static final int abc_dialog_material_background = 2131165209;
  
  public static final int abc_edit_text_material = 2131165210;
  
  public static final int abc_ic_ab_back_material = 2131165211;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
  
  public static final int abc_ic_clear_material = 2131165213;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
  
  public static final int abc_ic_go_search_api_material = 2131165215;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
  
  public static final int abc_ic_menu_overflow_material = 2131165218;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
  
  public static final int abc_ic_search_api_material = 2131165222;
  
  /**
   * The three star sizes and the three half-star sizes take six back-to-back values, 2131165223
   * through 2131165228. Nothing in this class ties a 16dp entry to its 36dp or 48dp partner, so
   * code that changes size must name each constant itself rather than derive one from another.
   */
  public static final int abc_ic_star_black_16dp = 2131165223;
  
  public static final int abc_ic_star_black_36dp = 2131165224;
  
  public static final int abc_ic_star_black_48dp = 2131165225;
  
  public static final int abc_ic_star_half_black_16dp = 2131165226;
  
  public static final int abc_ic_star_half_black_36dp = 2131165227;
  
  public static final int abc_ic_star_half_black_48dp = 2131165228;
  
  public static final int abc_ic_voice_search_api_material = 2131165229;
  
  public static final int abc_item_background_holo_dark = 2131165230;
  
  public static final int abc_item_background_holo_light = 2131165231;
  
  public static final int abc_list_divider_material = 2131165232;
  
  public static final int abc_list_divider_mtrl_alpha = 2131165233;
  
  public static final int abc_list_focused_holo = 2131165234;
  
  public static final int abc_list_longpressed_holo = 2131165235;
  
  public static final int abc_list_pressed_holo_dark = 2131165236;
  
  public static final int abc_list_pressed_holo_light = 2131165237;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131165239;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131165240;
  
  public static final int abc_list_selector_disabled_holo_light = 2131165241;
  
  public static final int abc_list_selector_holo_dark = 2131165242;
  
  public static final int abc_list_selector_holo_light = 2131165243;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
  
  public static final int abc_popup_background_mtrl_mult = 2131165245;
  
  public static final int abc_ratingbar_indicator_material = 2131165246;
  
  public static final int abc_ratingbar_material = 2131165247;
  
  public static final int abc_ratingbar_small_material = 2131165248;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
  
  public static final int abc_seekbar_thumb_material = 2131165254;
  
  public static final int abc_seekbar_tick_mark_material = 2131165255;
  
  public static final int abc_seekbar_track_material = 2131165256;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131165257;
  
  public static final int abc_spinner_textfield_background_material = 2131165258;
  
  public static final int abc_switch_thumb_material = 2131165259;
  
  public static final int abc_switch_track_mtrl_alpha = 2131165260;
  
  public static final int abc_tab_indicator_material = 2131165261;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
  
  public static final int abc_text_cursor_material = 2131165263;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131165271;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
  
  public static final int abc_textfield_search_material = 2131165274;
  
  public static final int abc_vector_test = 2131165275;
  
  public static final int action_contact = 2131165276;
  
  public static final int action_message = 2131165277;
  
  public static final int actionsheet_bottom_normal = 2131165278;
  
  public static final int actionsheet_bottom_pressed = 2131165279;
  
  public static final int actionsheet_bottom_selector = 2131165280;
  
  public static final int actionsheet_middle_normal = 2131165281;
  
  public static final int actionsheet_middle_pressed = 2131165282;
  
  public static final int actionsheet_middle_selector = 2131165283;
  
  public static final int actionsheet_single_normal = 2131165284;
  
  public static final int actionsheet_single_pressed = 2131165285;
  
  public static final int actionsheet_single_selector = 2131165286;
  
  public static final int actionsheet_top_normal = 2131165287;
  
  public static final int actionsheet_top_pressed = 2131165288;
  
  /**
   * This entry ends the first run: 2131165289 is 97 above abc_ab_share_pack_mtrl_alpha, which
   * matches its place as the 98th entry. The step of one breaks at the next declaration.
   */
  public static final int actionsheet_top_selector = 2131165289;
  
  /**
   * This entry breaks the step of one. Its value is one below abc_ab_share_pack_mtrl_alpha and
   * lower than every other entry here, although it is declared after 98 of them. It still shares
   * its value with no other name, so a switch that lists it with the rest compiles. Code that
   * finds a value by counting places from the top of the declarations would get the wrong number
   * here.
   */
  public static final int aaaaaa = 2131165191;
  
  /**
   * The run picks up where actionsheet_top_selector stopped, at 2131165290, passing over the value
   * that aaaaaa holds. From here to the end of the class, each entry is again one above the entry
   * before it, so an entry n places after this one holds 2131165290 + n.
   */
  public static final int appdownloader_action_bg = 2131165290;
  
  public static final int appdownloader_ad_detail_download_progress = 2131165291;
  
  public static final int appdownloader_detail_download_progress_bar_horizontal = 2131165292;
  
  public static final int appdownloader_detail_download_success_bg = 2131165293;
  
  public static final int appdownloader_download_progress_bar_horizontal = 2131165294;
  
  public static final int appdownloader_download_progress_bar_horizontal_night = 2131165295;
  
  public static final int avd_hide_password = 2131165296;
  
  public static final int avd_show_password = 2131165297;
  
  public static final int bg_bank_ff471f = 2131165298;
  
  public static final int bg_bank_fff = 2131165299;
  
  public static final int bg_button_red = 2131165300;
  
  public static final int bg_chart_black = 2131165301;
  
  public static final int bg_chart_item_black = 2131165302;
  
  public static final int bg_circle_9c5800 = 2131165303;
  
  public static final int bg_circle_blue = 2131165304;
  
  public static final int bg_circle_yellow = 2131165305;
  
  public static final int bg_conparison_add_product = 2131165306;
  
  public static final int bg_conparison_change = 2131165307;
  
  public static final int bg_conparison_light_orange = 2131165308;
  
  public static final int bg_conparison_product_blue = 2131165309;
  
  public static final int bg_conparison_product_deep_yellow = 2131165310;
  
  public static final int bg_conparison_product_green = 2131165311;
  
  public static final int bg_conparison_product_light_green = 2131165312;
  
  public static final int bg_conparison_product_orange = 2131165313;
  
  public static final int bg_earnings_searh_et = 2131165314;
  
  public static final int bg_ff471f_2 = 2131165315;
  
  public static final int bg_ffffff_5 = 2131165316;
  
  public static final int bg_game_classify_view = 2131165317;
  
  public static final int bg_invest_earnings_money = 2131165318;
  
  public static final int bg_listed_company = 2131165319;
  
  public static final int bg_question_bg = 2131165320;
  
  public static final int bg_room_red_begin_with_stroke = 2131165321;
  
  public static final int bg_room_red_begin_with_stroke2 = 2131165322;
  
  public static final int bg_round = 2131165323;
  
  public static final int bg_time = 2131165324;
  
  public static final int bg_un_listed_company = 2131165325;
  
  public static final int bg_wealth_searh_et = 2131165326;
  
  public static final int bg_wealth_searh_et_gray = 2131165327;
  
  public static final int bg_wealth_searh_gray = 2131165328;
  
  public static final int bg_white_gray_stroke = 2131165329;
  
  public static final int bill_bg = 2131165330;
  
  public static final int black_background = 2131165331;
  
  public static final int bottom_navigation_selector = 2131165332;
  
  public static final int brvah_sample_footer_loading = 2131165333;
  
  public static final int brvah_sample_footer_loading_progress = 2131165334;
  
  public static final int bt_add_product = 2131165335;
  
  public static final int bt_bg_green = 2131165336;
  
  public static final int bt_bg_yellow = 2131165337;
  
  public static final int bt_buy_now = 2131165338;
  
  public static final int bt_comparison = 2131165339;
  
  public static final int bt_earning_calculate = 2131165340;
  
  public static final int button_lancher_style = 2131165341;
  
  public static final int calculate_bg = 2131165342;
  
  public static final int calculate_bg_ffbeoe = 2131165343;
  
  public static final int calculate_bg_two = 2131165344;
  
  public static final int camerasdk_pic_loading = 2131165345;
  
  public static final int camerasdk_selector_checkbox = 2131165346;
  
  public static final int cancle_dialog = 2131165347;
  
  public static final int cash_out = 2131165348;
  
  public static final int cash_out_check = 2131165349;
  
  public static final int cash_out_dialog = 2131165350;
  
  public static final int cash_out_money = 2131165351;
  
  public static final int cash_out_money_check = 2131165352;
  
  public static final int chart_b_check = 2131165353;
  
  public static final int chart_b_normal = 2131165354;
  
  public static final int chart_x_check = 2131165355;
  
  public static final int chart_x_normal = 2131165356;
  
  public static final int chart_zhou_day = 2131165357;
  
  public static final int chcle_true = 2131165358;
  
  public static final int check_bten = 2131165359;
  
  public static final int check_false = 2131165360;
  
  public static final int check_product_checkbox = 2131165361;
  
  public static final int checkbox_false = 2131165362;
  
  public static final int checkbox_true = 2131165363;
  
  public static final int cmgame_sdk_ad_logo_new = 2131165364;
  
  public static final int cmgame_sdk_bg_ad_close = 2131165365;
  
  public static final int cmgame_sdk_bg_common_dialog = 2131165366;
  
  public static final int cmgame_sdk_bg_game_load_fail_yellow_bt = 2131165367;
  
  public static final int cmgame_sdk_bg_loading_progress = 2131165368;
  
  public static final int cmgame_sdk_bg_play_game_selector = 2131165369;
  
  public static final int cmgame_sdk_bg_quit_cancel_2_selector = 2131165370;
  
  public static final int cmgame_sdk_bg_quit_cancel_selector = 2131165371;
  
  public static final int cmgame_sdk_bg_quit_confirm_2_selector = 2131165372;
  
  public static final int cmgame_sdk_bg_quit_confirm_selector = 2131165373;
  
  public static final int cmgame_sdk_bg_quit_start_btn_selector = 2131165374;
  
  public static final int cmgame_sdk_default_loading_game = 2131165375;
  
  public static final int cmgame_sdk_game_last_play_tip = 2131165376;
  
  public static final int cmgame_sdk_h5_close_button_new = 2131165377;
  
  public static final int cmgame_sdk_h5_close_right_circle = 2131165378;
  
  public static final int cmgame_sdk_h5_game_refresh_bg = 2131165379;
  
  public static final int cmgame_sdk_h5_refresh = 2131165380;
  
  public static final int cmgame_sdk_icon_dialog_close = 2131165381;
  
  public static final int cmgame_sdk_icon_game_in_back = 2131165382;
  
  public static final int cmgame_sdk_icon_quit_game = 2131165383;
  
  public static final int cmgame_sdk_net_error_icon = 2131165384;
  
  public static final int cmgame_sdk_pan_bg = 2131165385;
  
  public static final int cmgame_sdk_pan_close_top = 2131165386;
  
  public static final int cmgame_sdk_pan_detail_bg = 2131165387;
  
  public static final int cmgame_sdk_pan_download_button = 2131165388;
  
  public static final int cmgame_sdk_pan_press = 2131165389;
  
  public static final int cmgame_sdk_pan_unpress = 2131165390;
  
  public static final int cmgame_sdk_stay_tuned = 2131165391;
  
  public static final int cmgame_sdk_view_blue_dot = 2131165392;
  
  public static final int coin_detailed = 2131165393;
  
  /**
   * common_loading sits 104 places after appdownloader_action_bg, and 2131165290 + 104 =
   * 2131165394, its value. This shows the step of one still holds through this stretch.
   */
  public static final int common_loading = 2131165394;
  
  public static final int common_lock_bg = 2131165395;
  
  public static final int design_bottom_navigation_item_background = 2131165396;
  
  public static final int design_fab_background = 2131165397;
  
  public static final int design_ic_visibility = 2131165398;
  
  public static final int design_ic_visibility_off = 2131165399;
  
  public static final int design_password_eye = 2131165400;
  
  public static final int design_snackbar_background = 2131165401;
  
  public static final int dialog_bg = 2131165402;
  
  public static final int dialog_bottom_bg = 2131165403;
  
  public static final int dialog_bottom_white_bg = 2131165404;
  
  public static final int dialog_bt_gray = 2131165405;
  
  public static final int dialog_bt_yellow = 2131165406;
  
  public static final int dialog_coin_pk_bg = 2131165407;
  
  public static final int dialog_coin_pk_inner_bg = 2131165408;
  
  public static final int dialog_coin_pk_status1_bg = 2131165409;
  
  public static final int dialog_coin_pk_status2_bg = 2131165410;
  
  public static final int dialog_coin_pk_status3_bg = 2131165411;
  
  public static final int dialog_left_gray_bg = 2131165412;
  
  public static final int dialog_pink_bg = 2131165413;
  
  public static final int dialog_red_bg = 2131165414;
  
  public static final int dialog_right_red_bg = 2131165415;
  
  public static final int dialog_top_white_bg = 2131165416;
  
  public static final int et_bg = 2131165417;
  
  public static final int feed_grow_progress_bar = 2131165418;
  
  public static final int feedback_bg = 2131165419;
  
  public static final int game_dialog_bottom_bg = 2131165420;
  
  public static final int gdt_ic_back = 2131165421;
  
  public static final int gdt_ic_browse = 2131165422;
  
  public static final int gdt_ic_download = 2131165423;
  
  public static final int gdt_ic_enter_fullscreen = 2131165424;
  
  public static final int gdt_ic_exit_fullscreen = 2131165425;
  
  public static final int gdt_ic_express_back_to_port = 2131165426;
  
  public static final int gdt_ic_express_close = 2131165427;
  
  public static final int gdt_ic_express_enter_fullscreen = 2131165428;
  
  public static final int gdt_ic_express_pause = 2131165429;
  
  public static final int gdt_ic_express_play = 2131165430;
  
  public static final int gdt_ic_express_volume_off = 2131165431;
  
  public static final int gdt_ic_express_volume_on = 2131165432;
  
  public static final int gdt_ic_pause = 2131165433;
  
  public static final int gdt_ic_play = 2131165434;
  
  public static final int gdt_ic_progress_thumb_normal = 2131165435;
  
  public static final int gdt_ic_replay = 2131165436;
  
  public static final int gdt_ic_seekbar_background = 2131165437;
  
  public static final int gdt_ic_seekbar_progress = 2131165438;
  
  public static final int gdt_ic_volume_off = 2131165439;
  
  public static final int gdt_ic_volume_on = 2131165440;
  
  public static final int gray_radius = 2131165441;
  
  public static final int guide_btn = 2131165442;
  
  public static final int guss_progress_selected = 2131165443;
  
  public static final int guss_sign_status = 2131165444;
  
  public static final int ic_launcher_background = 2131165445;
  
  public static final int ic_launcher_foreground = 2131165446;
  
  /**
   * These four values follow the spelling of the names, not the numbers the names spell: four is
   * 2131165447, one is 2131165448, three is 2131165449 and two is 2131165450. Counting up from
   * ic_lock_charge_one therefore reaches three before two and never reaches four.
   */
  public static final int ic_lock_charge_four = 2131165447;
  
  public static final int ic_lock_charge_one = 2131165448;
  
  public static final int ic_lock_charge_three = 2131165449;
  
  public static final int ic_lock_charge_two = 2131165450;
  
  public static final int ic_lock_cross_one = 2131165451;
  
  public static final int ic_lock_icon = 2131165452;
  
  public static final int ic_lock_logo = 2131165453;
  
  public static final int ic_lock_setting = 2131165454;
  
  public static final int ic_mtrl_chip_checked_black = 2131165455;
  
  public static final int ic_mtrl_chip_checked_circle = 2131165456;
  
  public static final int ic_mtrl_chip_close_circle = 2131165457;
  
  /**
   * icon_off, at 2131165458, comes one below icon_on, at 2131165459. Adding one to the off value
   * gives the on value only because the two happen to be neighbours; code that switches between
   * them should name each constant.
   */
  public static final int icon_off = 2131165458;
  
  public static final int icon_on = 2131165459;
  
  public static final int invite_bg = 2131165460;
  
  public static final int invite_bt_cancle = 2131165461;
  
  public static final int invite_code_bg = 2131165462;
  
  public static final int invite_comfirm = 2131165463;
  
  public static final int invite_dialog = 2131165464;
  
  public static final int invite_left_bg = 2131165465;
  
  public static final int invite_ll_bg = 2131165466;
  
  public static final int invite_paste_bg = 2131165467;
  
  public static final int invite_right_bg = 2131165468;
  
  public static final int invite_rule_tv_bg = 2131165469;
  
  public static final int item_tran_selector = 2131165470;
  
  public static final int item_white_selector = 2131165471;
  
  public static final int jpush_ic_richpush_actionbar_back = 2131165472;
  
  public static final int jpush_ic_richpush_actionbar_divider = 2131165473;
  
  public static final int jpush_richpush_btn_selector = 2131165474;
  
  public static final int jpush_richpush_progressbar = 2131165475;
  
  public static final int line_balance = 2131165476;
  
  /**
   * line_deafult and line_default are two separate constants, 2131165477 and 2131165478. They are
   * not aliases, so using one in place of the other gives a different number.
   */
  public static final int line_deafult = 2131165477;
  
  public static final int line_default = 2131165478;
  
  public static final int line_income = 2131165479;
  
  public static final int line_pay = 2131165480;
  
  /**
   * The five loading entries take consecutive values in the order of their digits, 2131165481
   * through 2131165485. For n from 1 to 5, loading1 + (n - 1) equals loadingN; for example,
   * loading4 = 2131165481 + 3 = 2131165484. This holds only while no entry sits between them.
   */
  public static final int loading1 = 2131165481;
  
  public static final int loading2 = 2131165482;
  
  public static final int loading3 = 2131165483;
  
  public static final int loading4 = 2131165484;
  
  public static final int loading5 = 2131165485;
  
  /**
   * The battery entries run 2131165486, 2131165487 and 2131165488 for the 30, 60 and 90 names. The
   * numbers in the names are not offsets, so 60 is one above 30, not thirty above it.
   */
  public static final int lock_battery_charging_30 = 2131165486;
  
  public static final int lock_battery_charging_60 = 2131165487;
  
  public static final int lock_battery_charging_90 = 2131165488;
  
  public static final int message_item_bg = 2131165489;
  
  public static final int mine_4 = 2131165490;
  
  public static final int mine_code_bg = 2131165491;
  
  public static final int mine_gold_number = 2131165492;
  
  public static final int mtrl_snackbar_background = 2131165493;
  
  public static final int mtrl_tabs_default_indicator = 2131165494;
  
  public static final int name_dialog_bg = 2131165495;
  
  public static final int navigation_empty_icon = 2131165496;
  
  public static final int no_banner = 2131165497;
  
  public static final int normal_btn = 2131165498;
  
  /**
   * Each field here is static final with a constant initializer, so it can serve as a case label.
   * No two entries in the class share a value, so a switch that lists any mix of them has no
   * duplicate labels and compiles.
   */
  public static final int notification_action_background = 2131165499;
  
  public static final int notification_bg = 2131165500;
  
  public static final int notification_bg_low = 2131165501;
  
  public static final int notification_bg_low_normal = 2131165502;
  
  public static final int notification_bg_low_pressed = 2131165503;
  
  public static final int notification_bg_normal = 2131165504;
  
  public static final int notification_bg_normal_pressed = 2131165505;
  
  public static final int notification_icon_background = 2131165506;
  
  public static final int notification_template_icon_bg = 2131165507;
  
  public static final int notification_template_icon_low_bg = 2131165508;
  
  public static final int notification_tile_bg = 2131165509;
  
  public static final int notify_panel_notification_icon_bg = 2131165510;
  
  public static final int orange_bg = 2131165511;
  
  public static final int outsign_dialog_bg = 2131165512;
  
  public static final int progress_bar_color = 2131165513;
  
  public static final int progress_conparison_light_orange = 2131165514;
  
  public static final int progress_conparison_product_blue = 2131165515;
  
  public static final int progress_conparison_product_deep_yellow = 2131165516;
  
  public static final int progress_conparison_product_green = 2131165517;
  
  public static final int progress_conparison_product_light_green = 2131165518;
  
  public static final int progress_conparison_product_orange = 2131165519;
  
  public static final int progress_indeterminate_horizontal = 2131165520;
  
  public static final int progress_product_grade = 2131165521;
  
  public static final int progressbar = 2131165522;
  
  public static final int progressbar_bg = 2131165523;
  
  public static final int pwd_check = 2131165524;
  
  public static final int red_2px_rectangle = 2131165525;
  
  public static final int red_bg_hollow = 2131165526;
  
  public static final int red_oval = 2131165527;
  
  public static final int red_point_bg = 2131165528;
  
  public static final int red_top_circle = 2131165529;
  
  public static final int round_circle_white = 2131165530;
  
  public static final int search_histroy_bg = 2131165531;
  
  public static final int searh_et_bg = 2131165532;
  
  public static final int selector_dialog_prompt = 2131165533;
  
  public static final int selector_ffad27_999999 = 2131165534;
  
  public static final int selector_label_tag = 2131165535;
  
  public static final int selector_laundry_list = 2131165536;
  
  public static final int selector_pickerview_btn = 2131165537;
  
  public static final int shape_2dp = 2131165538;
  
  public static final int shape_41dp = 2131165539;
  
  public static final int shape_account_book = 2131165540;
  
  public static final int shape_answer_item_bg = 2131165541;
  
  public static final int shape_answer_item_bg_red = 2131165542;
  
  public static final int shape_bg_white_dp8 = 2131165543;
  
  public static final int shape_bill_yellow = 2131165544;
  
  public static final int shape_billing_details = 2131165545;
  
  public static final int shape_black_border = 2131165546;
  
  public static final int shape_books_type_five = 2131165547;
  
  public static final int shape_books_type_four = 2131165548;
  
  public static final int shape_books_type_gray = 2131165549;
  
  public static final int shape_books_type_one = 2131165550;
  
  public static final int shape_books_type_operation_gray = 2131165551;
  
  public static final int shape_books_type_three = 2131165552;
  
  public static final int shape_books_type_two = 2131165553;
  
  public static final int shape_button_green = 2131165554;
  
  public static final int shape_button_yellow = 2131165555;
  
  public static final int shape_circle_gray = 2131165556;
  
  public static final int shape_circle_gray_two = 2131165557;
  
  public static final int shape_circle_orange = 2131165558;
  
  public static final int shape_circle_yellow = 2131165559;
  
  public static final int shape_custom_divider = 2131165560;
  
  public static final int shape_dot_circle = 2131165561;
  
  public static final int shape_gradient = 2131165562;
  
  public static final int shape_hint_left = 2131165563;
  
  public static final int shape_hint_right = 2131165564;
  
  public static final int shape_judge_subclass = 2131165565;
  
  public static final int shape_last_time_login = 2131165566;
  
  public static final int shape_mine_coin = 2131165567;
  
  public static final int shape_noopsyche_item_bg = 2131165568;
  
  public static final int shape_noopsyche_item_bg_red = 2131165569;
  
  public static final int shape_number_coins = 2131165570;
  
  public static final int shape_pictures_choose = 2131165571;
  
  public static final int shape_pk_condition = 2131165572;
  
  /**
   * The plain rectangle entry and its 4dp, 5dp and 8dp variants are four separate values,
   * 2131165573 through 2131165576. As with the other size suffixes, a size cannot be worked out
   * from these values; each variant must be named.
   */
  public static final int shape_rectangle = 2131165573;
  
  public static final int shape_rectangle4dp = 2131165574;
  
  public static final int shape_rectangle5dp = 2131165575;
  
  public static final int shape_rectangle8dp = 2131165576;
  
  public static final int shape_red_radius69_hollow = 2131165577;
  
  public static final int shape_search_history = 2131165578;
  
  public static final int shape_time = 2131165579;
  
  public static final int shape_white_dot_circle = 2131165580;
  
  public static final int sign_in_selected = 2131165581;
  
  public static final int text_bg = 2131165582;
  
  public static final int titbar_bg = 2131165583;
  
  public static final int tooltip_frame_dark = 2131165584;
  
  public static final int tooltip_frame_light = 2131165585;
  
  public static final int top_rectangle = 2131165586;
  
  /**
   * An entry and the same name with a trailing 2 are distinct constants one apart, here 2131165587
   * and 2131165588. Neither stands in for the other.
   */
  public static final int tt_ad_backup_bk = 2131165587;
  
  public static final int tt_ad_backup_bk2 = 2131165588;
  
  public static final int tt_ad_cover_btn_begin_bg = 2131165589;
  
  public static final int tt_ad_cover_btn_draw_begin_bg = 2131165590;
  
  public static final int tt_ad_download_progress_bar_horizontal = 2131165591;
  
  public static final int tt_ad_logo = 2131165592;
  
  public static final int tt_ad_logo_background = 2131165593;
  
  public static final int tt_ad_logo_reward_full = 2131165594;
  
  public static final int tt_ad_logo_small = 2131165595;
  
  public static final int tt_ad_skip_btn_bg = 2131165596;
  
  public static final int tt_back_video = 2131165597;
  
  public static final int tt_backup_btn_1 = 2131165598;
  
  public static final int tt_backup_btn_2 = 2131165599;
  
  public static final int tt_browser_download_selector = 2131165600;
  
  public static final int tt_browser_progress_style = 2131165601;
  
  public static final int tt_circle_solid_mian = 2131165602;
  
  public static final int tt_close_move_detail = 2131165603;
  
  public static final int tt_close_move_details_normal = 2131165604;
  
  public static final int tt_close_move_details_pressed = 2131165605;
  
  public static final int tt_comment_tv = 2131165606;
  
  public static final int tt_custom_dialog_bg = 2131165607;
  
  public static final int tt_detail_video_btn_bg = 2131165608;
  
  public static final int tt_dislike_bottom_seletor = 2131165609;
  
  public static final int tt_dislike_cancle_bg_selector = 2131165610;
  
  public static final int tt_dislike_dialog_bg = 2131165611;
  
  public static final int tt_dislike_icon = 2131165612;
  
  public static final int tt_dislike_icon2 = 2131165613;
  
  public static final int tt_dislike_middle_seletor = 2131165614;
  
  public static final int tt_dislike_son_tag = 2131165615;
  
  public static final int tt_dislike_top_bg = 2131165616;
  
  public static final int tt_dislike_top_seletor = 2131165617;
  
  public static final int tt_download_corner_bg = 2131165618;
  
  public static final int tt_draw_back_bg = 2131165619;
  
  public static final int tt_enlarge_video = 2131165620;
  
  public static final int tt_forward_video = 2131165621;
  
  public static final int tt_install_bk = 2131165622;
  
  public static final int tt_install_btn_bk = 2131165623;
  
  public static final int tt_leftbackbutton_titlebar_photo_preview = 2131165624;
  
  public static final int tt_leftbackicon_selector = 2131165625;
  
  /**
   * Each _for_dark entry is one above its plain partner, for example 2131165625 and 2131165626
   * here, and 2131165627 and 2131165628 two lines down. Nothing in this class picks between a
   * plain entry and its _for_dark partner, so the calling code has to choose.
   */
  public static final int tt_leftbackicon_selector_for_dark = 2131165626;
  
  public static final int tt_lefterbackicon_titlebar = 2131165627;
  
  public static final int tt_lefterbackicon_titlebar_for_dark = 2131165628;
  
  public static final int tt_lefterbackicon_titlebar_press = 2131165629;
  
  public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131165630;
  
  public static final int tt_mute = 2131165631;
  
  public static final int tt_mute_btn_bg = 2131165632;
  
  public static final int tt_new_pause_video = 2131165633;
  
  public static final int tt_new_pause_video_press = 2131165634;
  
  public static final int tt_new_play_video = 2131165635;
  
  public static final int tt_normalscreen_loading = 2131165636;
  
  public static final int tt_play_movebar_textpage = 2131165637;
  
  public static final int tt_playable_btn_bk = 2131165638;
  
  public static final int tt_playable_l_logo = 2131165639;
  
  public static final int tt_playable_progress_style = 2131165640;
  
  public static final int tt_refreshing_video_textpage = 2131165641;
  
  public static final int tt_refreshing_video_textpage_normal = 2131165642;
  
  public static final int tt_refreshing_video_textpage_pressed = 2131165643;
  
  public static final int tt_reward_countdown_bg = 2131165644;
  
  public static final int tt_reward_dislike_icon = 2131165645;
  
  public static final int tt_reward_full_new_bar_bg = 2131165646;
  
  public static final int tt_reward_full_new_bar_btn_bg = 2131165647;
  
  public static final int tt_reward_full_video_backup_btn_bg = 2131165648;
  
  public static final int tt_reward_video_download_btn_bg = 2131165649;
  
  public static final int tt_seek_progress = 2131165650;
  
  public static final int tt_seek_thumb = 2131165651;
  
  public static final int tt_seek_thumb_fullscreen = 2131165652;
  
  public static final int tt_seek_thumb_fullscreen_press = 2131165653;
  
  public static final int tt_seek_thumb_fullscreen_selector = 2131165654;
  
  public static final int tt_seek_thumb_normal = 2131165655;
  
  public static final int tt_seek_thumb_press = 2131165656;
  
  public static final int tt_shadow_btn_back = 2131165657;
  
  /**
   * Entries with and without the _withoutnight suffix are separate values that are not next to
   * each other. tt_shadow_btn_back is 2131165657 and this one is 2131165658, but
   * tt_shadow_lefterback_titlebar_withoutnight, at 2131165663, is three above
   * tt_shadow_lefterback_titlebar, at 2131165660, because the press variants come between them.
   */
  public static final int tt_shadow_btn_back_withoutnight = 2131165658;
  
  public static final int tt_shadow_fullscreen_top = 2131165659;
  
  public static final int tt_shadow_lefterback_titlebar = 2131165660;
  
  public static final int tt_shadow_lefterback_titlebar_press = 2131165661;
  
  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131165662;
  
  public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131165663;
  
  public static final int tt_shrink_fullscreen = 2131165664;
  
  public static final int tt_shrink_video = 2131165665;
  
  public static final int tt_skip_text_bg = 2131165666;
  
  public static final int tt_splash_mute = 2131165667;
  
  public static final int tt_splash_unmute = 2131165668;
  
  /**
   * The empty and full star entries are neighbours, 2131165669 and 2131165670, with empty first
   * because of spelling, not because of any rule in this class.
   */
  public static final int tt_star_empty_bg = 2131165669;
  
  public static final int tt_star_full_bg = 2131165670;
  
  public static final int tt_stop_movebar_textpage = 2131165671;
  
  public static final int tt_suggestion_logo = 2131165672;
  
  public static final int tt_titlebar_close_drawable = 2131165673;
  
  public static final int tt_titlebar_close_for_dark = 2131165674;
  
  public static final int tt_titlebar_close_press = 2131165675;
  
  public static final int tt_titlebar_close_press_for_dark = 2131165676;
  
  public static final int tt_titlebar_close_seletor = 2131165677;
  
  public static final int tt_titlebar_close_seletor_for_dark = 2131165678;
  
  public static final int tt_unmute = 2131165679;
  
  public static final int tt_video_black_desc_gradient = 2131165680;
  
  public static final int tt_video_close_drawable = 2131165681;
  
  public static final int tt_video_loading_progress_bar = 2131165682;
  
  public static final int tt_video_progress_drawable = 2131165683;
  
  public static final int tt_video_traffic_continue_play_bg = 2131165684;
  
  public static final int tt_white_lefterbackicon_titlebar = 2131165685;
  
  public static final int tt_white_lefterbackicon_titlebar_press = 2131165686;
  
  public static final int wheel_progress_selected = 2131165687;
  
  public static final int wheel_progress_status_selected = 2131165688;
  
  public static final int white_60_circle_bg = 2131165689;
  
  public static final int white_point_bg = 2131165690;
  
  public static final int white_radius = 2131165691;
  
  public static final int white_top_circle = 2131165692;
  
  /**
   * This is the highest value, 2131165693, which is 403 places after appdownloader_action_bg
   * (2131165290 + 403). Those 404 entries, plus the 98 from the first run and aaaaaa, make 503
   * entries in all.
   */
  public static final int yellow_bg = 2131165693;
}
