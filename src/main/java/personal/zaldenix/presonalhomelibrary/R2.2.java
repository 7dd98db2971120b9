package personal.zaldenix.presonalhomelibrary;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Resource identifier constants for views and drawables.
 */
public final class R2 {
    /**
     * Nested classes are named in lowercase so that references read as R2.id.name and
     * R2.drawable.name, the same shape as the platform's own R.id and R.drawable lookups. Only
     * views and drawables are listed; there are no other resource kinds here.
     */
    public static final class id {

        /**
         * Each field is static final with a literal initializer, so it is a compile-time constant.
         * That lets it appear in annotation values and switch case labels, where a non-final field
         * would not compile. The compiler also copies the value into every class that refers to
         * it. Changing a value here therefore has no effect on other classes until they are
         * recompiled too.
         */
        @IdRes
        public static final int tv_connect = 0x7f0c01b9;
        @IdRes
        public static final int tv_delete = 0x7f0c01ba;
        @IdRes
        public static final int tv_fans = 0x7f0c01bb;
        @IdRes
        public static final int tv_follow = 0x7f0c01bc;
        @IdRes
        public static final int tv_follows = 0x7f0c01bd;
        @IdRes
        public static final int tv_former_content = 0x7f0c01be;
        @IdRes
        public static final int tv_friend_content = 0x7f0c01bf;
        @IdRes
        public static final int tv_group_explain = 0x7f0c01c0;
        @IdRes
        public static final int tv_group_manager = 0x7f0c01c1;
        @IdRes
        public static final int tv_group_manager_all = 0x7f0c01c2;
        @IdRes
        public static final int tv_group_member = 0x7f0c01c3;
        @IdRes
        public static final int tv_group_member_all = 0x7f0c01c4;
        @IdRes
        public static final int tv_group_member_manager = 0x7f0c01c5;
        @IdRes
        public static final int tv_group_my_name = 0x7f0c01c6;
        @IdRes
        public static final int tv_group_name = 0x7f0c01c7;
        @IdRes
        public static final int tv_group_tip = 0x7f0c01c8;
        @IdRes
        public static final int tv_init_chat = 0x7f0c01c9;
        @IdRes
        public static final int tv_location = 0x7f0c01ca;
        @IdRes
        public static final int tv_manager = 0x7f0c01cb;
        @IdRes
        public static final int tv_me_content = 0x7f0c01cc;
        @IdRes
        public static final int tv_message = 0x7f0c01cd;
        @IdRes
        public static final int tv_my_comment = 0x7f0c01ce;
        @IdRes
        public static final int tv_my_friend = 0x7f0c01cf;
        @IdRes
        public static final int tv_my_speech = 0x7f0c01d0;
        @IdRes
        public static final int tv_new_content = 0x7f0c01d1;
        @IdRes
        public static final int tv_num = 0x7f0c01d2;
        @IdRes
        public static final int tv_question = 0x7f0c01d3;
        @IdRes
        public static final int tv_question_title = 0x7f0c01d4;
        @IdRes
        public static final int tv_refuse = 0x7f0c01d5;
        @IdRes
        public static final int tv_reply = 0x7f0c01d6;
        @IdRes
        public static final int tv_score = 0x7f0c01d7;
        @IdRes
        public static final int tv_send = 0x7f0c01d8;
        @IdRes
        public static final int tv_send_art = 0x7f0c01d9;
        @IdRes
        public static final int tv_send_image = 0x7f0c01da;
        @IdRes
        public static final int tv_send_location = 0x7f0c01db;
        @IdRes
        public static final int tv_send_video = 0x7f0c01dc;
        @IdRes
        public static final int tv_share = 0x7f0c01dd;
        @IdRes
        public static final int tv_share_note = 0x7f0c01de;
        @IdRes
        public static final int tv_statues = 0x7f0c01df;
        @IdRes
        public static final int tv_sure = 0x7f0c01e0;
        @IdRes
        public static final int tv_text = 0x7f0c01e1;
        @IdRes
        public static final int tv_time = 0x7f0c01e2;
        @IdRes
        public static final int tv_title = 0x7f0c01e3;
        @IdRes
        public static final int tv_type = 0x7f0c01e4;
        @IdRes
        public static final int tv_up_vote = 0x7f0c01e5;
        /**
         * tv_user_name, tv_username and user_name are three separate ids with three different
         * values. A lookup by one will not find a view declared with another.
         */
        @IdRes
        public static final int tv_user_name = 0x7f0c01e6;
        @IdRes
        public static final int tv_username = 0x7f0c01e7;
        @IdRes
        public static final int tv_view_count = 0x7f0c01e8;
        @IdRes
        public static final int tv_voice_send = 0x7f0c01e9;
        @IdRes
        public static final int tv_voice_time = 0x7f0c01ea;
        @IdRes
        public static final int tv_withdraw = 0x7f0c01eb;
        @IdRes
        public static final int tv_works = 0x7f0c01ec;
        /**
         * From here on the names no longer start with tv_, but they continue the same unbroken
         * sequence of values.
         */
        @IdRes
        public static final int uniform = 0x7f0c01ed;
        @IdRes
        public static final int unlabeled = 0x7f0c01ee;
        @IdRes
        public static final int up = 0x7f0c01ef;
        @IdRes
        public static final int useLogo = 0x7f0c01f0;
        @IdRes
        public static final int user_image = 0x7f0c01f1;
        @IdRes
        public static final int user_name = 0x7f0c01f2;
        @IdRes
        public static final int v_bg = 0x7f0c01f3;
        @IdRes
        public static final int v_local = 0x7f0c01f4;
        @IdRes
        public static final int videoView = 0x7f0c01f5;
        @IdRes
        public static final int view_1 = 0x7f0c01f6;
        @IdRes
        public static final int view_2 = 0x7f0c01f7;
        @IdRes
        public static final int view_3 = 0x7f0c01f8;
        @IdRes
        public static final int view_4 = 0x7f0c01f9;
        @IdRes
        public static final int view_image = 0x7f0c01fa;
        @IdRes
        public static final int view_offset_helper = 0x7f0c01fb;
        @IdRes
        public static final int view_page = 0x7f0c01fc;
        @IdRes
        public static final int viewpager_emotion = 0x7f0c01fd;
        @IdRes
        public static final int visible = 0x7f0c01fe;
        @IdRes
        public static final int vp_personal = 0x7f0c01ff;
        @IdRes
        public static final int vp_video_play = 0x7f0c0200;
        @IdRes
        public static final int web_view = 0x7f0c0201;
        @IdRes
        public static final int withText = 0x7f0c0202;
        /**
         * wrap and wrap_content are view ids here, not layout sizes. They are unrelated to
         * ViewGroup.LayoutParams.WRAP_CONTENT and must not be used as width or height values.
         */
        @IdRes
        public static final int wrap = 0x7f0c0203;
        @IdRes
        public static final int wrap_content = 0x7f0c0204;
    }
    /**
     * Drawable values start at 0x7f090001 and end at 0x7f0900bf, rising by one per entry, which
     * gives 191 entries. None of them is zero, which matters because Android uses zero to mean
     * that no resource is set.
     */
    public static final class drawable {

        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f090001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f090002;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f090003;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f090004;
        /**
         * Names that differ only in a numeric suffix, such as _000 and _015 here, are separate
         * drawables with separate values. Name order is the only relation between their values.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090005;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090006;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f090007;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f090008;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f090009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f09000a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f09000b;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f09000c;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09000d;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f09000e;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f09000f;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f090010;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f090011;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f090012;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f090013;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f090014;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f090015;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f090016;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f090017;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f090018;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f090019;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f09001a;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f09001b;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f09001c;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f09001d;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f09001e;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f09001f;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f090020;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f090021;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f090022;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f090023;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f090024;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f090025;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f090026;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f090027;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f090028;
        @DrawableRes
        public static final int abc_list_divider_material = 0x7f090029;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f09002a;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f09002b;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f09002c;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f09002d;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f09002e;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f09002f;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f090030;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f090031;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f090032;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f090033;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f090034;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f090035;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f090036;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f090037;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f090038;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f090039;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f09003a;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f09003b;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f09003c;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f09003d;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f09003e;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f09003f;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f090040;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f090041;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f090042;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f090043;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f090044;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f090045;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f090046;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f090047;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f090048;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090049;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f09004a;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f09004b;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f09004c;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f09004d;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f09004e;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f09004f;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f090050;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f090051;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f090052;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f090053;
        @DrawableRes
        public static final int abc_vector_test = 0x7f090054;
        @DrawableRes
        public static final int anim_mic_personal = 0x7f090055;
        @DrawableRes
        public static final int avatar_round_personal = 0x7f090056;
        @DrawableRes
        public static final int avd_hide_password = 0x7f090057;
        @DrawableRes
        public static final int avd_show_password = 0x7f090058;
        @DrawableRes
        public static final int bg_group_chat_personal = 0x7f090059;
        @DrawableRes
        public static final int bg_long = 0x7f09005a;
        @DrawableRes
        public static final int bg_shadow_big_personal = 0x7f09005b;
        @DrawableRes
        public static final int bg_shadow_reply_personal = 0x7f09005c;
        @DrawableRes
        public static final int bg_shadow_round_9_personal = 0x7f09005d;
        @DrawableRes
        public static final int bg_shadow_small_personal = 0x7f09005e;
        @DrawableRes
        public static final int bg_video_personal = 0x7f09005f;
        @DrawableRes
        public static final int bg_voice_popup_personal = 0x7f090060;
        @DrawableRes
        public static final int bg_wave_personal = 0x7f090061;
        @DrawableRes
        public static final int border_personal = 0x7f090062;
        @DrawableRes
        public static final int btn_round_green_disable = 0x7f090063;
        @DrawableRes
        public static final int btn_round_green_enable = 0x7f090064;
        @DrawableRes
        public static final int btn_round_green_selector = 0x7f090065;
        @DrawableRes
        public static final int button_shape_personal = 0x7f090066;
        @DrawableRes
        public static final int check_green = 0x7f090067;
        @DrawableRes
        public static final int checkbox_checkor = 0x7f090068;
        @DrawableRes
        public static final int checkbox_selector = 0x7f090069;
        @DrawableRes
        public static final int comment_edittext_personal = 0x7f09006a;
        @DrawableRes
        public static final int defaultavatar_personal = 0x7f09006b;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f09006c;
        @DrawableRes
        public static final int design_fab_background = 0x7f09006d;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f09006e;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f09006f;
        @DrawableRes
        public static final int design_password_eye = 0x7f090070;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f090071;
        @DrawableRes
        public static final int headline_type_all = 0x7f090072;
        @DrawableRes
        public static final int headline_type_bbc = 0x7f090073;
        @DrawableRes
        public static final int headline_type_cnn = 0x7f090074;
        @DrawableRes
        public static final int headline_type_csvoa = 0x7f090075;
        @DrawableRes
        public static final int headline_type_japanese = 0x7f090076;
        @DrawableRes
        public static final int headline_type_meiyu = 0x7f090077;
        @DrawableRes
        public static final int headline_type_news = 0x7f090078;
        @DrawableRes
        public static final int headline_type_song = 0x7f090079;
        @DrawableRes
        public static final int headline_type_ted = 0x7f09007a;
        @DrawableRes
        public static final int headline_type_voa = 0x7f09007b;
        @DrawableRes
        public static final int headline_type_voavideo = 0x7f09007c;
        @DrawableRes
        public static final int ic_against_blue_personal = 0x7f09007d;
        @DrawableRes
        public static final int ic_against_gray_personal = 0x7f09007e;
        @DrawableRes
        public static final int ic_agree_0_personal = 0x7f09007f;
        @DrawableRes
        public static final int ic_agree_1_personal = 0x7f090080;
        @DrawableRes
        public static final int ic_agree_blue_personal = 0x7f090081;
        @DrawableRes
        public static final int ic_agree_gray_personal = 0x7f090082;
        @DrawableRes
        public static final int ic_agree_share_personal = 0x7f090083;
        @DrawableRes
        public static final int ic_arrow_left_personal = 0x7f090084;
        @DrawableRes
        public static final int ic_arrow_right_blue_personal = 0x7f090085;
        @DrawableRes
        public static final int ic_arrow_right_blue_small_personal = 0x7f090086;
        @DrawableRes
        public static final int ic_at_all = 0x7f090087;
        @DrawableRes
        public static final int ic_back_black_personal = 0x7f090088;
        @DrawableRes
        public static final int ic_browse_personal = 0x7f090089;
        @DrawableRes
        public static final int ic_chat_add_personal = 0x7f09008a;
        @DrawableRes
        public static final int ic_chat_file_personal = 0x7f09008b;
        @DrawableRes
        public static final int ic_chat_from_personal = 0x7f09008c;
        /**
         * Each _9 name is its own entry, with a value distinct from the same name without the
         * suffix. Referring to one does not give the other.
         */
        @DrawableRes
        public static final int ic_chat_from_personal_9 = 0x7f09008d;
        @DrawableRes
        public static final int ic_chat_image_personal = 0x7f09008e;
        @DrawableRes
        public static final int ic_chat_keyboard_personal = 0x7f09008f;
        @DrawableRes
        public static final int ic_chat_location_personal = 0x7f090090;
        @DrawableRes
        public static final int ic_chat_share_personal = 0x7f090091;
        @DrawableRes
        public static final int ic_chat_to_personal = 0x7f090092;
        @DrawableRes
        public static final int ic_chat_to_personal_9 = 0x7f090093;
        @DrawableRes
        public static final int ic_chat_video_personal = 0x7f090094;
        @DrawableRes
        public static final int ic_chat_voice_personal = 0x7f090095;
        @DrawableRes
        public static final int ic_choose_off_personal = 0x7f090096;
        @DrawableRes
        public static final int ic_choose_on_personal = 0x7f090097;
        @DrawableRes
        public static final int ic_comment_bg_0_personal = 0x7f090098;
        @DrawableRes
        public static final int ic_comment_bg_1_personal = 0x7f090099;
        @DrawableRes
        public static final int ic_comment_bg_personal = 0x7f09009a;
        @DrawableRes
        public static final int ic_comment_personal = 0x7f09009b;
        @DrawableRes
        public static final int ic_default_bg_personal = 0x7f09009c;
        @DrawableRes
        public static final int ic_delete_emjio_personal = 0x7f09009d;
        @DrawableRes
        public static final int ic_delete_personal = 0x7f09009e;
        @DrawableRes
        public static final int ic_doing_message_personal = 0x7f09009f;
        @DrawableRes
        public static final int ic_doing_photo_personal = 0x7f0900a0;
        @DrawableRes
        public static final int ic_doing_video_personal = 0x7f0900a1;
        @DrawableRes
        public static final int ic_emotion_personal = 0x7f0900a2;
        @DrawableRes
        public static final int ic_follow_off_personal = 0x7f0900a3;
        @DrawableRes
        public static final int ic_follow_on_personal = 0x7f0900a4;
        @DrawableRes
        public static final int ic_group_people_personal = 0x7f0900a5;
        @DrawableRes
        public static final int ic_location_blue = 0x7f0900a6;
        @DrawableRes
        public static final int ic_login_eye_off_personal = 0x7f0900a7;
        @DrawableRes
        public static final int ic_menu_white_personal = 0x7f0900a8;
        @DrawableRes
        public static final int ic_mine_vip_personal = 0x7f0900a9;
        @DrawableRes
        public static final int ic_mine_vipnot_personal = 0x7f0900aa;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_black = 0x7f0900ab;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 0x7f0900ac;
        @DrawableRes
        public static final int ic_mtrl_chip_close_circle = 0x7f0900ad;
        @DrawableRes
        public static final int ic_my_comment_personal = 0x7f0900ae;
        @DrawableRes
        public static final int ic_pause_personal = 0x7f0900af;
        @DrawableRes
        public static final int ic_photo_add_personal = 0x7f0900b0;
        @DrawableRes
        public static final int ic_play_personal = 0x7f0900b1;
        @DrawableRes
        public static final int ic_release_personal = 0x7f0900b2;
        @DrawableRes
        public static final int ic_shadow_reply_personal = 0x7f0900b3;
        @DrawableRes
        public static final int ic_share_blue_personal = 0x7f0900b4;
        @DrawableRes
        public static final int ic_share_doing_personal = 0x7f0900b5;
        @DrawableRes
        public static final int ic_switch_off_personal = 0x7f0900b6;
        @DrawableRes
        public static final int ic_switch_on_personal = 0x7f0900b7;
        @DrawableRes
        public static final int ic_system_message_personal = 0x7f0900b8;
        @DrawableRes
        public static final int ic_translate_en_personal = 0x7f0900b9;
        @DrawableRes
        public static final int ic_translate_zh_personal = 0x7f0900ba;
        @DrawableRes
        public static final int ic_user_info_boy_personal = 0x7f0900bb;
        @DrawableRes
        public static final int ic_user_info_gril_personal = 0x7f0900bc;
        @DrawableRes
        public static final int ic_video_pause_personal = 0x7f0900bd;
        @DrawableRes
        public static final int ic_vip_photo_personal = 0x7f0900be;
        /**
         * This is the highest drawable value in the class. Any new entry sorted after it by name
         * would take the next value in the sequence.
         */
        @DrawableRes
        public static final int ic_voice_left_1_personal = 0x7f0900bf;
    }
}
