/*
 * Declares int identifiers for the app's resources, with one static nested class per kind: view
 * ids, integers, strings, drawables, dimens, bools, colors, theme attributes and arrays. There are
 * no methods, instances or mutable state. A caller reads a constant such as
 * R2.drawable.loading_personal and passes it to an Android API that looks the resource up by that
 * number; a caller can also use it as a switch case label. Each field is static final with a
 * literal initializer, so javac copies the value into every class that uses it, and a changed
 * value reaches those classes only after they are recompiled. Within each run, values rise by one
 * per field in ASCII name order.
 */
package personal.zaldenix.presonalhomelibrary;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.ArrayRes;

/**
 * Holds no fields of its own; every constant sits one level down, so code names it as
 * R2.kind.name. The same simple name can appear in two kinds with different values: R2.id.content
 * is 2131492934 while R2.attr.content is 0x7f04009c, and colorAccent, colorPrimary and
 * colorPrimaryDark exist in both color and attr. A static import of two such fields still
 * compiles, but an unqualified use of the shared name is then ambiguous and fails.
 */
public final class R2 {
  /**
   * Holds three runs that differ in literal style and number range: hex values from 0x80000001,
   * decimal values from 2131492865, and hex values from 0x7f0c01b9. Converting the decimals shows
   * that the last two runs share one space, since 2131492865 is 0x7f0c0001, while the first run
   * lies far from both. These are the numbers that findViewById, View.setId and View.getId work
   * with.
   */
  public static final class id {
        public static final int ib_translate = 0x80000001;
        public static final int image_icon = 0x80000002;
        public static final int image_pic = 0x80000003;
        public static final int image_portrait = 0x80000004;
        public static final int image_user_head = 0x80000005;
        public static final int image_user_round = 0x80000006;
        public static final int image_vip = 0x80000007;
        public static final int iv_agree = 0x80000008;
        public static final int iv_art_type = 0x80000009;
        public static final int iv_back = 0x8000000a;
        public static final int iv_comment = 0x8000000b;
        public static final int iv_submit = 0x8000000c;
        public static final int iv_title_image = 0x8000000d;
        public static final int iv_translate = 0x8000000e;
        public static final int iv_vip_statues = 0x8000000f;
        public static final int linear_container = 0x80000010;
        public static final int ll_back_list = 0x80000011;
        public static final int ll_shadow = 0x80000012;
        public static final int progressbar = 0x80000013;
        public static final int recycler_share_components = 0x80000014;
        public static final int recycler_view = 0x80000015;
        public static final int rl_art = 0x80000016;
        public static final int rl_image_doing = 0x80000017;
        public static final int text_body = 0x80000018;
        public static final int text_content = 0x80000019;
        public static final int text_datetime = 0x8000001a;
        public static final int text_last_message = 0x8000001b;
        public static final int text_message = 0x8000001c;
        public static final int text_share_title = 0x8000001d;
        public static final int text_state_info = 0x8000001e;
        public static final int text_time = 0x8000001f;
        /**
         * text_title here (0x80000020) and tv_title further down (0x7f0c01e3) are different
         * values. findViewById returns null for an id that no view in the searched tree carries,
         * so taking one name for the other yields null rather than the intended view.
         */
        public static final int text_title = 0x80000020;
        /**
         * Five distinct ids have names close to this one: text_username 0x80000021, edit_username
         * 2131492954, tv_user_name 0x7f0c01e6, tv_username 0x7f0c01e7 and user_name 0x7f0c01f2.
         * Each matches only a view that was given that exact id.
         */
        public static final int text_username = 0x80000021;
        public static final int tv_at_flag = 0x80000022;
        /**
         * Last of the first run. The run starts at 0x80000001 and rises by one per field, and 0x23
         * is 35, so the run holds 35 ids with no value repeated.
         */
        public static final int viewpager = 0x80000023;


    @IdRes public static final int BOLD = 2131492865;

    @IdRes public static final int BOLD_ITALIC = 2131492866;

    @IdRes public static final int ITALIC = 2131492867;

    @IdRes public static final int LEFT_BOTTOM = 2131492868;

    @IdRes public static final int LEFT_TOP = 2131492869;

    @IdRes public static final int NORMAL = 2131492870;

    @IdRes public static final int RIGHT_BOTTOM = 2131492871;

    @IdRes public static final int RIGHT_TOP = 2131492872;

    /**
     * action0 sorts before action_bar because '0' (0x30) comes before '_' (0x5f). The same
     * byte-wise comparison orders the rest of the run and keeps it strictly rising, for example
     * alertTitle at 2131492894 ahead of always at 2131492895.
     */
    @IdRes public static final int action0 = 2131492873;

    @IdRes public static final int action_bar = 2131492874;

    @IdRes public static final int action_bar_activity_content = 2131492875;

    @IdRes public static final int action_bar_container = 2131492876;

    @IdRes public static final int action_bar_root = 2131492877;

    @IdRes public static final int action_bar_spinner = 2131492878;

    @IdRes public static final int action_bar_subtitle = 2131492879;

    @IdRes public static final int action_bar_title = 2131492880;

    @IdRes public static final int action_container = 2131492881;

    @IdRes public static final int action_context_bar = 2131492882;

    @IdRes public static final int action_divider = 2131492883;

    @IdRes public static final int action_image = 2131492884;

    @IdRes public static final int action_menu_divider = 2131492885;

    @IdRes public static final int action_menu_presenter = 2131492886;

    @IdRes public static final int action_mode_bar = 2131492887;

    @IdRes public static final int action_mode_bar_stub = 2131492888;

    @IdRes public static final int action_mode_close_button = 2131492889;

    @IdRes public static final int action_text = 2131492890;

    @IdRes public static final int actions = 2131492891;

    @IdRes public static final int activity_chooser_view_content = 2131492892;

    @IdRes public static final int add = 2131492893;

    @IdRes public static final int alertTitle = 2131492894;

    @IdRes public static final int always = 2131492895;

    @IdRes public static final int appbar = 2131492896;

    @IdRes public static final int async = 2131492897;

    @IdRes public static final int auto = 2131492898;

    @IdRes public static final int banner = 2131492899;

    @IdRes public static final int bar_layout = 2131492900;

    @IdRes public static final int beginning = 2131492901;

    @IdRes public static final int blocking = 2131492902;

    @IdRes public static final int bottom = 2131492903;

    @IdRes public static final int buttonPanel = 2131492904;

    @IdRes public static final int button_camera = 2131492905;

    @IdRes public static final int button_cancel = 2131492906;

    @IdRes public static final int button_commit = 2131492907;

    @IdRes public static final int button_local = 2131492908;

    @IdRes public static final int button_send = 2131492909;

    @IdRes public static final int button_skip = 2131492910;

    @IdRes public static final int button_submit = 2131492911;

    @IdRes public static final int camera = 2131492912;

    @IdRes public static final int cancel_action = 2131492913;

    @IdRes public static final int card_photo = 2131492914;

    @IdRes public static final int center = 2131492915;

    /**
     * The chatting_ ids run from 2131492916 to 2131492924 without a break. Arithmetic over them
     * follows the alphabet of their suffixes, not any order of views in a layout.
     */
    @IdRes public static final int chatting_content_edt = 2131492916;

    @IdRes public static final int chatting_content_itv = 2131492917;

    @IdRes public static final int chatting_content_iv = 2131492918;

    @IdRes public static final int chatting_send_btn = 2131492919;

    @IdRes public static final int chatting_showemotion_btn = 2131492920;

    @IdRes public static final int chatting_state_iv = 2131492921;

    @IdRes public static final int chatting_time_tv = 2131492922;

    @IdRes public static final int chatting_username_tv = 2131492923;

    @IdRes public static final int chatting_voice_message = 2131492924;

    /**
     * check, check_box and checkbox are three separate values, 2131492925 to 2131492927. Because
     * '_' (0x5f) sorts before 'b' (0x62), check_box lands between the other two. Using one of them
     * where a layout declares another makes findViewById return null.
     */
    @IdRes public static final int check = 2131492925;

    @IdRes public static final int check_box = 2131492926;

    @IdRes public static final int checkbox = 2131492927;

    @IdRes public static final int checkbox_select = 2131492928;

    @IdRes public static final int chronometer = 2131492929;

    @IdRes public static final int circle = 2131492930;

    @IdRes public static final int civ_group_user = 2131492931;

    @IdRes public static final int collapseActionView = 2131492932;

    @IdRes public static final int container = 2131492933;

    /**
     * This content is a view id (2131492934). The theme attribute with the same name is
     * R2.attr.content at 0x7f04009c, and the two cannot stand in for each other.
     */
    @IdRes public static final int content = 2131492934;

    @IdRes public static final int contentPanel = 2131492935;

    @IdRes public static final int coordinator = 2131492936;

    @IdRes public static final int cropImageView = 2131492937;

    @IdRes public static final int custom = 2131492938;

    @IdRes public static final int customPanel = 2131492939;

    @IdRes public static final int cv_map = 2131492940;

    @IdRes public static final int decor_content_parent = 2131492941;

    @IdRes public static final int default_activity_button = 2131492942;

    @IdRes public static final int design_bottom_sheet = 2131492943;

    @IdRes public static final int design_menu_item_action_area = 2131492944;

    @IdRes public static final int design_menu_item_action_area_stub = 2131492945;

    @IdRes public static final int design_menu_item_text = 2131492946;

    @IdRes public static final int design_navigation_view = 2131492947;

    @IdRes public static final int disableHome = 2131492948;

    @IdRes public static final int done_text = 2131492949;

    @IdRes public static final int edit_comment = 2131492950;

    @IdRes public static final int edit_query = 2131492951;

    @IdRes public static final int edit_search = 2131492952;

    @IdRes public static final int edit_university = 2131492953;

    @IdRes public static final int edit_username = 2131492954;

    /**
     * end (2131492955) and end_padder (2131492956) are adjacent because one name is a prefix of
     * the other. In this comparison a name sorts before every longer name that begins with it,
     * which also puts fill (2131492965) right before filled.
     */
    @IdRes public static final int end = 2131492955;

    @IdRes public static final int end_padder = 2131492956;

    @IdRes public static final int et_answer = 2131492957;

    @IdRes public static final int et_input = 2131492958;

    @IdRes public static final int et_text = 2131492959;

    @IdRes public static final int expand_activities_button = 2131492960;

    @IdRes public static final int expanded_menu = 2131492961;

    @IdRes public static final int eye = 2131492962;

    @IdRes public static final int fans_attention = 2131492963;

    @IdRes public static final int fans_fans = 2131492964;

    @IdRes public static final int fill = 2131492965;

    @IdRes public static final int filled = 2131492966;

    @IdRes public static final int first_image = 2131492967;

    @IdRes public static final int fixed = 2131492968;

    @IdRes public static final int fl_action = 2131492969;

    @IdRes public static final int fl_comment = 2131492970;

    @IdRes public static final int fl_comment_me = 2131492971;

    @IdRes public static final int fl_contain = 2131492972;

    /**
     * fl_image closes the decimal run at 2131492973, which is 0x7f0c006d. The hex run that follows
     * resumes at 0x7f0c01b9 in the same 0x7f0c space, so values keep rising across the change of
     * literal style, but not by one at the boundary.
     */
    @IdRes public static final int fl_image = 2131492973;

        /**
        * Resource identifier constants for views and drawables.
        */

        @IdRes
        public static final int tv_connect = 0x7f0c01b9;
        /**
         * tv_connect, declared just above, is 0x7f0c01b9, which is 2131493305 in decimal. From
         * there this run rises by one per field up to wrap_content at 0x7f0c0204, which makes 76
         * fields.
         */
        @IdRes
        public static final int tv_delete = 0x7f0c01ba;
        @IdRes
        public static final int tv_fans = 0x7f0c01bb;
        /**
         * tv_follow (0x7f0c01bc) and tv_follows (0x7f0c01bd) differ only by a trailing s, yet they
         * are two ids. A lookup matches only the exact one a view was given.
         */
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
         * tv_user_name (0x7f0c01e6) comes before tv_username (0x7f0c01e7) because, after the
         * shared "tv_user", '_' (0x5f) sorts below 'n' (0x6e).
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
        /**
         * view_1 to view_4 hold 0x7f0c01f6 to 0x7f0c01f9. Each suffix is a single digit, so name
         * order equals number order, and view_1 + (n - 1) gives view_n for n from 1 to 4. With n =
         * 5 the sum reaches view_image at 0x7f0c01fa.
         */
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
        /**
         * viewpager_emotion (0x7f0c01fd) and viewpager in the first run (0x80000023, a negative
         * int) are unrelated values despite the shared prefix.
         */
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
        @IdRes
        public static final int wrap = 0x7f0c0203;
        /**
         * wrap_content ends the class at 0x7f0c0204. Every value in the two 0x7f0c runs stays
         * below 0x7f0d0001, where R2.integer begins, so no id here equals an integer resource
         * value.
         */
        @IdRes
        public static final int wrap_content = 0x7f0c0204;
  }

  /**
   * Names integer resources, which are read with Resources.getInteger. The literals are decimal:
   * 2131558401 is 0x7f0d0001 (0x7f0d0000 is 2131558400), and the 15 fields rise to 2131558415,
   * which is 0x7f0d000f. The upper half 0x7f0d is shared with no other class here, so no value
   * collides across kinds.
   */
  public static final class integer {

    @IntegerRes public static final int abc_config_activityDefaultDur = 2131558401;

    @IntegerRes public static final int abc_config_activityShortDur = 2131558402;

    @IntegerRes public static final int app_bar_elevation_anim_duration = 2131558403;

    @IntegerRes public static final int bottom_sheet_slide_duration = 2131558404;

    /**
     * cancel_button_image_alpha holds the resource id 2131558405, not an alpha. Passing it
     * directly to setAlpha or setImageAlpha would use the id number; the alpha comes from
     * getInteger on this id.
     */
    @IntegerRes public static final int cancel_button_image_alpha = 2131558405;

    @IntegerRes public static final int config_tooltipAnimTime = 2131558406;

    @IntegerRes public static final int design_snackbar_text_max_lines = 2131558407;

    @IntegerRes public static final int design_tab_indicator_anim_duration_ms = 2131558408;

    @IntegerRes public static final int hide_password_duration = 2131558409;

    @IntegerRes public static final int mtrl_btn_anim_delay_ms = 2131558410;

    @IntegerRes public static final int mtrl_btn_anim_duration_ms = 2131558411;

    @IntegerRes public static final int mtrl_chip_anim_duration = 2131558412;

    @IntegerRes public static final int mtrl_tab_indicator_anim_duration_ms = 2131558413;

    @IntegerRes public static final int show_password_duration = 2131558414;

    /**
     * status_bar_notification_info_maxnum closes the class.
     * R2.string.status_bar_notification_info_overflow shares its prefix but is a string id in
     * another class with an unrelated value, 2132083112.
     */
    @IntegerRes public static final int status_bar_notification_info_maxnum = 2131558415;
  }

  /**
   * Names string resources, which are read with Context.getString, or with getText when styling
   * must be kept. TextView.setText(int) resolves the id itself, while String.valueOf on one of
   * these fields only prints the number. The first value, 2132082983, is 0x7f150127 (0x7f150000 is
   * 2132082688). The last, 2132083142, is 0x7f1501c6, so the class holds 160 consecutive values.
   */
  public static final class string {

    @StringRes public static final int ssdk_google_plus_client_inavailable = 2132082983;

    @StringRes public static final int ssdk_googleplus = 2132082984;

    @StringRes public static final int ssdk_instagram = 2132082985;

    @StringRes public static final int ssdk_instagram_client_inavailable = 2132082986;

    @StringRes public static final int ssdk_instapager_email_or_password_incorrect = 2132082987;

    @StringRes public static final int ssdk_instapager_login_html = 2132082988;

    @StringRes public static final int ssdk_instapaper = 2132082989;

    @StringRes public static final int ssdk_instapaper_email = 2132082990;

    @StringRes public static final int ssdk_instapaper_login = 2132082991;

    @StringRes public static final int ssdk_instapaper_logining = 2132082992;

    @StringRes public static final int ssdk_instapaper_pwd = 2132082993;

    @StringRes public static final int ssdk_kaixin = 2132082994;

    @StringRes public static final int ssdk_kakaostory = 2132082995;

    @StringRes public static final int ssdk_kakaostory_client_inavailable = 2132082996;

    @StringRes public static final int ssdk_kakaotalk = 2132082997;

    @StringRes public static final int ssdk_kakaotalk_client_inavailable = 2132082998;

    @StringRes public static final int ssdk_laiwang = 2132082999;

    @StringRes public static final int ssdk_laiwang_client_inavailable = 2132083000;

    @StringRes public static final int ssdk_laiwangmoments = 2132083001;

    @StringRes public static final int ssdk_line = 2132083002;

    @StringRes public static final int ssdk_line_client_inavailable = 2132083003;

    @StringRes public static final int ssdk_linkedin = 2132083004;

    @StringRes public static final int ssdk_meipai = 2132083005;

    @StringRes public static final int ssdk_mingdao = 2132083006;

    @StringRes public static final int ssdk_mingdao_share_content = 2132083007;

    @StringRes public static final int ssdk_neteasemicroblog = 2132083008;

    @StringRes public static final int ssdk_oks_cancel = 2132083009;

    @StringRes public static final int ssdk_oks_confirm = 2132083010;

    @StringRes public static final int ssdk_oks_contacts = 2132083011;

    @StringRes public static final int ssdk_oks_multi_share = 2132083012;

    @StringRes public static final int ssdk_oks_pull_to_refresh = 2132083013;

    @StringRes public static final int ssdk_oks_refreshing = 2132083014;

    @StringRes public static final int ssdk_oks_release_to_refresh = 2132083015;

    @StringRes public static final int ssdk_oks_share = 2132083016;

    @StringRes public static final int ssdk_oks_share_canceled = 2132083017;

    @StringRes public static final int ssdk_oks_share_completed = 2132083018;

    @StringRes public static final int ssdk_oks_share_failed = 2132083019;

    @StringRes public static final int ssdk_oks_sharing = 2132083020;

    @StringRes public static final int ssdk_pinterest = 2132083021;

    @StringRes public static final int ssdk_pinterest_client_inavailable = 2132083022;

    @StringRes public static final int ssdk_plurk = 2132083023;

    @StringRes public static final int ssdk_pocket = 2132083024;

    @StringRes public static final int ssdk_qq = 2132083025;

    @StringRes public static final int ssdk_qq_client_inavailable = 2132083026;

    @StringRes public static final int ssdk_qzone = 2132083027;

    @StringRes public static final int ssdk_renren = 2132083028;

    @StringRes public static final int ssdk_share_to_facebook = 2132083029;

    @StringRes public static final int ssdk_share_to_googleplus = 2132083030;

    @StringRes public static final int ssdk_share_to_mingdao = 2132083031;

    @StringRes public static final int ssdk_share_to_qq = 2132083032;

    @StringRes public static final int ssdk_share_to_qzone = 2132083033;

    @StringRes public static final int ssdk_share_to_qzone_default = 2132083034;

    @StringRes public static final int ssdk_share_to_youtube = 2132083035;

    @StringRes public static final int ssdk_shortmessage = 2132083036;

    @StringRes public static final int ssdk_sina_web_close = 2132083037;

    @StringRes public static final int ssdk_sina_web_login_title = 2132083038;

    @StringRes public static final int ssdk_sina_web_net_error = 2132083039;

    @StringRes public static final int ssdk_sina_web_refresh = 2132083040;

    @StringRes public static final int ssdk_sina_web_title = 2132083041;

    @StringRes public static final int ssdk_sinaweibo = 2132083042;

    @StringRes public static final int ssdk_sms_btn_next = 2132083043;

    @StringRes public static final int ssdk_sms_btn_sende_voice = 2132083044;

    @StringRes public static final int ssdk_sms_btn_submit = 2132083045;

    @StringRes public static final int ssdk_sms_china = 2132083046;

    @StringRes public static final int ssdk_sms_choose_country = 2132083047;

    @StringRes public static final int ssdk_sms_code = 2132083048;

    @StringRes public static final int ssdk_sms_country_search = 2132083049;

    @StringRes public static final int ssdk_sms_dialog_btn_back = 2132083050;

    @StringRes public static final int ssdk_sms_dialog_btn_cancel = 2132083051;

    @StringRes public static final int ssdk_sms_dialog_btn_login = 2132083052;

    @StringRes public static final int ssdk_sms_dialog_btn_ok = 2132083053;

    @StringRes public static final int ssdk_sms_dialog_btn_sure = 2132083054;

    @StringRes public static final int ssdk_sms_dialog_btn_wait = 2132083055;

    @StringRes public static final int ssdk_sms_dialog_close_identify_page = 2132083056;

    @StringRes public static final int ssdk_sms_dialog_confirm_des = 2132083057;

    @StringRes public static final int ssdk_sms_dialog_confirm_title = 2132083058;

    @StringRes public static final int ssdk_sms_dialog_error_code = 2132083059;

    @StringRes public static final int ssdk_sms_dialog_error_des = 2132083060;

    /**
     * ssdk_sms_dialog_error_desc_100 through _109 run from 2132083061 to 2132083070 with no gap.
     * Every suffix has three digits, so name order equals number order, and desc_100 + (n - 100)
     * gives desc_n for n from 100 to 109. Worked example: n = 104 gives 2132083065, which is
     * desc_104.
     */
    @StringRes public static final int ssdk_sms_dialog_error_desc_100 = 2132083061;

    @StringRes public static final int ssdk_sms_dialog_error_desc_101 = 2132083062;

    @StringRes public static final int ssdk_sms_dialog_error_desc_102 = 2132083063;

    @StringRes public static final int ssdk_sms_dialog_error_desc_103 = 2132083064;

    @StringRes public static final int ssdk_sms_dialog_error_desc_104 = 2132083065;

    @StringRes public static final int ssdk_sms_dialog_error_desc_105 = 2132083066;

    @StringRes public static final int ssdk_sms_dialog_error_desc_106 = 2132083067;

    @StringRes public static final int ssdk_sms_dialog_error_desc_107 = 2132083068;

    @StringRes public static final int ssdk_sms_dialog_error_desc_108 = 2132083069;

    @StringRes public static final int ssdk_sms_dialog_error_desc_109 = 2132083070;

    /**
     * In the offset formula above, n = 110 gives 2132083071, which is this error_title, not a
     * description. The formula holds only up to 109.
     */
    @StringRes public static final int ssdk_sms_dialog_error_title = 2132083071;

    @StringRes public static final int ssdk_sms_dialog_login_success = 2132083072;

    @StringRes public static final int ssdk_sms_dialog_net_error = 2132083073;

    @StringRes public static final int ssdk_sms_dialog_send_success = 2132083074;

    @StringRes public static final int ssdk_sms_dialog_smart_dec = 2132083075;

    @StringRes public static final int ssdk_sms_dialog_smart_title = 2132083076;

    @StringRes public static final int ssdk_sms_dialog_system_error = 2132083077;

    @StringRes public static final int ssdk_sms_dialog_voice_text = 2132083078;

    @StringRes public static final int ssdk_sms_input_code_hint = 2132083079;

    @StringRes public static final int ssdk_sms_input_phone_hint = 2132083080;

    @StringRes public static final int ssdk_sms_input_voice_code = 2132083081;

    @StringRes public static final int ssdk_sms_login = 2132083082;

    @StringRes public static final int ssdk_sms_phone = 2132083083;

    @StringRes public static final int ssdk_sms_send_again = 2132083084;

    @StringRes public static final int ssdk_sms_top_identify_text = 2132083085;

    @StringRes public static final int ssdk_sms_top_text = 2132083086;

    @StringRes public static final int ssdk_sms_zone = 2132083087;

    @StringRes public static final int ssdk_sohumicroblog = 2132083088;

    @StringRes public static final int ssdk_sohusuishenkan = 2132083089;

    @StringRes public static final int ssdk_symbol_ellipsis = 2132083090;

    @StringRes public static final int ssdk_telegram = 2132083091;

    @StringRes public static final int ssdk_telegram_client_inavailable = 2132083092;

    @StringRes public static final int ssdk_tencentweibo = 2132083093;

    @StringRes public static final int ssdk_tumblr = 2132083094;

    @StringRes public static final int ssdk_twitter = 2132083095;

    @StringRes public static final int ssdk_use_login_button = 2132083096;

    @StringRes public static final int ssdk_vkontakte = 2132083097;

    @StringRes public static final int ssdk_website = 2132083098;

    @StringRes public static final int ssdk_wechat = 2132083099;

    @StringRes public static final int ssdk_wechat_client_inavailable = 2132083100;

    @StringRes public static final int ssdk_wechatfavorite = 2132083101;

    @StringRes public static final int ssdk_wechatmoments = 2132083102;

    @StringRes public static final int ssdk_weibo_oauth_regiseter = 2132083103;

    @StringRes public static final int ssdk_weibo_upload_content = 2132083104;

    @StringRes public static final int ssdk_whatsapp = 2132083105;

    @StringRes public static final int ssdk_whatsapp_client_inavailable = 2132083106;

    @StringRes public static final int ssdk_yixin = 2132083107;

    @StringRes public static final int ssdk_yixin_client_inavailable = 2132083108;

    @StringRes public static final int ssdk_yixinmoments = 2132083109;

    @StringRes public static final int ssdk_youdao = 2132083110;

    @StringRes public static final int ssdk_youtube = 2132083111;

    @StringRes public static final int status_bar_notification_info_overflow = 2132083112;

    @StringRes public static final int submitting_personal = 2132083113;

    @StringRes public static final int tab_art_bbc_personal = 2132083114;

    @StringRes public static final int tab_art_csvoa_personal = 2132083115;

    @StringRes public static final int tab_art_headline_personal = 2132083116;

    @StringRes public static final int tab_art_headline_video_personal = 2132083117;

    @StringRes public static final int tab_art_jp_video_personal = 2132083118;

    @StringRes public static final int tab_art_say_personal = 2132083119;

    @StringRes public static final int tab_art_ted_personal = 2132083120;

    @StringRes public static final int tab_art_voa_personal = 2132083121;

    @StringRes public static final int tab_art_voa_video_personal = 2132083122;

    @StringRes public static final int take_picture = 2132083123;

    @StringRes public static final int talk_voice_personal = 2132083124;

    @StringRes public static final int tips_personal = 2132083125;

    @StringRes public static final int tips_save_photo_personal = 2132083126;

    @StringRes public static final int update_personal = 2132083127;

    @StringRes public static final int uploadimage_bycamera_personal = 2132083128;

    @StringRes public static final int uploadimage_bylocal_personal = 2132083129;

    @StringRes public static final int uploadimage_comlete_personal = 2132083130;

    @StringRes public static final int uploadimage_current_personal = 2132083131;

    @StringRes public static final int uploadimage_failmodify_personal = 2132083132;

    @StringRes public static final int uploadimage_failupload_personal = 2132083133;

    /**
     * uploadimage_personal (2132083134) falls inside the uploadimage_ run, not at its start. 'p'
     * sorts after the 'b', 'c' and 'f' that begin bycamera, comlete and failupload. Likewise
     * text_2 comes before text because '2' (0x32) is below 'p'.
     */
    @StringRes public static final int uploadimage_personal = 2132083134;

    @StringRes public static final int uploadimage_skip_personal = 2132083135;

    @StringRes public static final int uploadimage_success_personal = 2132083136;

    @StringRes public static final int uploadimage_text_2_personal = 2132083137;

    @StringRes public static final int uploadimage_text_personal = 2132083138;

    @StringRes public static final int uploadimage_uploading_personal = 2132083139;

    @StringRes public static final int use = 2132083140;

    @StringRes public static final int username_personal = 2132083141;

    /**
     * works_personal closes the string class at 2132083142, which is 0x7f1501c6.
     */
    @StringRes public static final int works_personal = 2132083142;
  }

    /**
     * Names drawables, which are passed to setImageResource or setBackgroundResource, or resolved
     * with ContextCompat.getDrawable. The values are hex, from 0x7f090001 to 0x7f0901ab, rising by
     * one over 427 fields.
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
        /**
         * The headline_type_ drawables run from 0x7f090072 (all) to 0x7f09007c (voavideo), 11
         * values in name order. An index over them follows the alphabet of the suffixes, not any
         * other ordering.
         */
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
        /**
         * ic_agree_0_personal + 1 equals ic_agree_1_personal (0x7f09007f, 0x7f090080), so adding a
         * 0 or 1 flag to the first picks between the two. ic_comment_bg_0 and _1 (0x7f090098,
         * 0x7f090099) have the same property.
         */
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
        /**
         * "off" sorts before "on", so each on icon is its off icon plus one. This holds for
         * ic_choose (0x7f090096 and 0x7f090097), ic_follow (0x7f0900a3 and 0x7f0900a4) and
         * ic_switch (0x7f0900b6 and 0x7f0900b7).
         */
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
        /**
         * ic_translate_en_personal (0x7f0900b9) and ic_translate_zh_personal (0x7f0900ba) are
         * adjacent, ordered by their two-letter suffixes.
         */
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
         * ic_voice_left_1 to _3 occupy 0x7f0900bf to 0x7f0900c1, so left_1 + (frame - 1) gives the
         * drawable for frames 1 to 3.
         */
        @DrawableRes
        public static final int ic_voice_left_1_personal = 0x7f0900bf;

        /**
        * Resource id constants, grouped by resource type.
        */

        @DrawableRes
        public static final int ic_voice_left_2_personal = 0x7f0900c0;

        /**
         * left_3 + 1 is 0x7f0900c2, which is ic_voice_right_1, so a frame index of 4 crosses from
         * the left set into the right set. The right set spans 0x7f0900c2 to 0x7f0900c4.
         */
        @DrawableRes
        public static final int ic_voice_left_3_personal = 0x7f0900c1;

        @DrawableRes
        public static final int ic_voice_right_1_personal = 0x7f0900c2;

        @DrawableRes
        public static final int ic_voice_right_2_personal = 0x7f0900c3;

        @DrawableRes
        public static final int ic_voice_right_3_personal = 0x7f0900c4;

        /**
         * ic_volume_0 to _8 run from 0x7f0900c5 to 0x7f0900cd. The suffixes are single digits, so
         * ic_volume_0 + level gives ic_volume_level for levels 0 to 8.
         */
        @DrawableRes
        public static final int ic_volume_0_personal = 0x7f0900c5;

        @DrawableRes
        public static final int ic_volume_1_personal = 0x7f0900c6;

        @DrawableRes
        public static final int ic_volume_2_personal = 0x7f0900c7;

        @DrawableRes
        public static final int ic_volume_3_personal = 0x7f0900c8;

        @DrawableRes
        public static final int ic_volume_4_personal = 0x7f0900c9;

        @DrawableRes
        public static final int ic_volume_5_personal = 0x7f0900ca;

        @DrawableRes
        public static final int ic_volume_6_personal = 0x7f0900cb;

        @DrawableRes
        public static final int ic_volume_7_personal = 0x7f0900cc;

        @DrawableRes
        public static final int ic_volume_8_personal = 0x7f0900cd;

        /**
         * ic_volume_0 + 9 lands here, on the cancel icon, and + 10 lands on
         * ic_volume_wraning_personal at 0x7f0900cf. A level above 8 therefore picks one of these
         * instead of a volume step.
         */
        @DrawableRes
        public static final int ic_volume_cancel_personal = 0x7f0900ce;

        @DrawableRes
        public static final int ic_volume_wraning_personal = 0x7f0900cf;

        /**
         * The image_chat_personal_ suffixes sort as text, not as numbers: _1 is 0x7f0900d0, then
         * _10 to _19 follow, and _2 comes only at 0x7f0900db. Worked example: _1 + 19 is
         * 0x7f0900e3, which is image_chat_personal_27, not _20 (0x7f0900dc).
         */
        @DrawableRes
        public static final int image_chat_personal_1 = 0x7f0900d0;

        @DrawableRes
        public static final int image_chat_personal_10 = 0x7f0900d1;

        @DrawableRes
        public static final int image_chat_personal_11 = 0x7f0900d2;

        @DrawableRes
        public static final int image_chat_personal_12 = 0x7f0900d3;

        @DrawableRes
        public static final int image_chat_personal_13 = 0x7f0900d4;

        @DrawableRes
        public static final int image_chat_personal_14 = 0x7f0900d5;

        @DrawableRes
        public static final int image_chat_personal_15 = 0x7f0900d6;

        @DrawableRes
        public static final int image_chat_personal_16 = 0x7f0900d7;

        @DrawableRes
        public static final int image_chat_personal_17 = 0x7f0900d8;

        @DrawableRes
        public static final int image_chat_personal_18 = 0x7f0900d9;

        @DrawableRes
        public static final int image_chat_personal_19 = 0x7f0900da;

        @DrawableRes
        public static final int image_chat_personal_2 = 0x7f0900db;

        @DrawableRes
        public static final int image_chat_personal_20 = 0x7f0900dc;

        @DrawableRes
        public static final int image_chat_personal_21 = 0x7f0900dd;

        @DrawableRes
        public static final int image_chat_personal_22 = 0x7f0900de;

        @DrawableRes
        public static final int image_chat_personal_23 = 0x7f0900df;

        @DrawableRes
        public static final int image_chat_personal_24 = 0x7f0900e0;

        @DrawableRes
        public static final int image_chat_personal_25 = 0x7f0900e1;

        @DrawableRes
        public static final int image_chat_personal_26 = 0x7f0900e2;

        @DrawableRes
        public static final int image_chat_personal_27 = 0x7f0900e3;

        @DrawableRes
        public static final int image_chat_personal_28 = 0x7f0900e4;

        @DrawableRes
        public static final int image_chat_personal_29 = 0x7f0900e5;

        @DrawableRes
        public static final int image_chat_personal_3 = 0x7f0900e6;

        @DrawableRes
        public static final int image_chat_personal_30 = 0x7f0900e7;

        @DrawableRes
        public static final int image_chat_personal_31 = 0x7f0900e8;

        @DrawableRes
        public static final int image_chat_personal_32 = 0x7f0900e9;

        @DrawableRes
        public static final int image_chat_personal_33 = 0x7f0900ea;

        @DrawableRes
        public static final int image_chat_personal_34 = 0x7f0900eb;

        @DrawableRes
        public static final int image_chat_personal_35 = 0x7f0900ec;

        @DrawableRes
        public static final int image_chat_personal_36 = 0x7f0900ed;

        @DrawableRes
        public static final int image_chat_personal_37 = 0x7f0900ee;

        @DrawableRes
        public static final int image_chat_personal_38 = 0x7f0900ef;

        @DrawableRes
        public static final int image_chat_personal_39 = 0x7f0900f0;

        @DrawableRes
        public static final int image_chat_personal_4 = 0x7f0900f1;

        @DrawableRes
        public static final int image_chat_personal_40 = 0x7f0900f2;

        @DrawableRes
        public static final int image_chat_personal_41 = 0x7f0900f3;

        @DrawableRes
        public static final int image_chat_personal_42 = 0x7f0900f4;

        @DrawableRes
        public static final int image_chat_personal_43 = 0x7f0900f5;

        @DrawableRes
        public static final int image_chat_personal_44 = 0x7f0900f6;

        @DrawableRes
        public static final int image_chat_personal_45 = 0x7f0900f7;

        @DrawableRes
        public static final int image_chat_personal_46 = 0x7f0900f8;

        @DrawableRes
        public static final int image_chat_personal_47 = 0x7f0900f9;

        @DrawableRes
        public static final int image_chat_personal_48 = 0x7f0900fa;

        @DrawableRes
        public static final int image_chat_personal_49 = 0x7f0900fb;

        @DrawableRes
        public static final int image_chat_personal_5 = 0x7f0900fc;

        @DrawableRes
        public static final int image_chat_personal_50 = 0x7f0900fd;

        @DrawableRes
        public static final int image_chat_personal_51 = 0x7f0900fe;

        @DrawableRes
        public static final int image_chat_personal_52 = 0x7f0900ff;

        @DrawableRes
        public static final int image_chat_personal_53 = 0x7f090100;

        @DrawableRes
        public static final int image_chat_personal_54 = 0x7f090101;

        @DrawableRes
        public static final int image_chat_personal_55 = 0x7f090102;

        @DrawableRes
        public static final int image_chat_personal_56 = 0x7f090103;

        @DrawableRes
        public static final int image_chat_personal_57 = 0x7f090104;

        @DrawableRes
        public static final int image_chat_personal_58 = 0x7f090105;

        @DrawableRes
        public static final int image_chat_personal_59 = 0x7f090106;

        @DrawableRes
        public static final int image_chat_personal_6 = 0x7f090107;

        @DrawableRes
        public static final int image_chat_personal_60 = 0x7f090108;

        @DrawableRes
        public static final int image_chat_personal_61 = 0x7f090109;

        @DrawableRes
        public static final int image_chat_personal_62 = 0x7f09010a;

        @DrawableRes
        public static final int image_chat_personal_63 = 0x7f09010b;

        @DrawableRes
        public static final int image_chat_personal_64 = 0x7f09010c;

        @DrawableRes
        public static final int image_chat_personal_65 = 0x7f09010d;

        @DrawableRes
        public static final int image_chat_personal_66 = 0x7f09010e;

        @DrawableRes
        public static final int image_chat_personal_67 = 0x7f09010f;

        @DrawableRes
        public static final int image_chat_personal_68 = 0x7f090110;

        @DrawableRes
        public static final int image_chat_personal_69 = 0x7f090111;

        @DrawableRes
        public static final int image_chat_personal_7 = 0x7f090112;

        @DrawableRes
        public static final int image_chat_personal_70 = 0x7f090113;

        @DrawableRes
        public static final int image_chat_personal_71 = 0x7f090114;

        @DrawableRes
        public static final int image_chat_personal_72 = 0x7f090115;

        @DrawableRes
        public static final int image_chat_personal_73 = 0x7f090116;

        @DrawableRes
        public static final int image_chat_personal_74 = 0x7f090117;

        @DrawableRes
        public static final int image_chat_personal_75 = 0x7f090118;

        @DrawableRes
        public static final int image_chat_personal_76 = 0x7f090119;

        @DrawableRes
        public static final int image_chat_personal_77 = 0x7f09011a;

        @DrawableRes
        public static final int image_chat_personal_78 = 0x7f09011b;

        @DrawableRes
        public static final int image_chat_personal_79 = 0x7f09011c;

        @DrawableRes
        public static final int image_chat_personal_8 = 0x7f09011d;

        @DrawableRes
        public static final int image_chat_personal_80 = 0x7f09011e;

        @DrawableRes
        public static final int image_chat_personal_81 = 0x7f09011f;

        @DrawableRes
        public static final int image_chat_personal_82 = 0x7f090120;

        @DrawableRes
        public static final int image_chat_personal_83 = 0x7f090121;

        @DrawableRes
        public static final int image_chat_personal_84 = 0x7f090122;

        @DrawableRes
        public static final int image_chat_personal_85 = 0x7f090123;

        @DrawableRes
        public static final int image_chat_personal_86 = 0x7f090124;

        @DrawableRes
        public static final int image_chat_personal_87 = 0x7f090125;

        @DrawableRes
        public static final int image_chat_personal_88 = 0x7f090126;

        @DrawableRes
        public static final int image_chat_personal_89 = 0x7f090127;

        /**
         * _9 at 0x7f090128 is followed directly by _90 at 0x7f090129, the last step of the text
         * ordering. Suffixes 1 to 98 account for the 98 values 0x7f0900d0 to 0x7f090131.
         */
        @DrawableRes
        public static final int image_chat_personal_9 = 0x7f090128;

        @DrawableRes
        public static final int image_chat_personal_90 = 0x7f090129;

        @DrawableRes
        public static final int image_chat_personal_91 = 0x7f09012a;

        @DrawableRes
        public static final int image_chat_personal_92 = 0x7f09012b;

        @DrawableRes
        public static final int image_chat_personal_93 = 0x7f09012c;

        @DrawableRes
        public static final int image_chat_personal_94 = 0x7f09012d;

        @DrawableRes
        public static final int image_chat_personal_95 = 0x7f09012e;

        @DrawableRes
        public static final int image_chat_personal_96 = 0x7f09012f;

        @DrawableRes
        public static final int image_chat_personal_97 = 0x7f090130;

        /**
         * image_chat_personal_98 ends the run at 0x7f090131. The next value, 0x7f090132, is
         * image_placeholder.
         */
        @DrawableRes
        public static final int image_chat_personal_98 = 0x7f090131;

        @DrawableRes
        public static final int image_placeholder = 0x7f090132;

        @DrawableRes
        public static final int item_divider = 0x7f090133;

        @DrawableRes
        public static final int item_select_personal = 0x7f090134;

        @DrawableRes
        public static final int loading_personal = 0x7f090135;

        @DrawableRes
        public static final int location_marker_personal = 0x7f090136;

        @DrawableRes
        public static final int logout_btn_blue_shape_personal = 0x7f090137;

        @DrawableRes
        public static final int mtrl_snackbar_background = 0x7f090138;

        @DrawableRes
        public static final int mtrl_tabs_default_indicator = 0x7f090139;

        @DrawableRes
        public static final int navigation_empty_icon = 0x7f09013a;

        @DrawableRes
        public static final int notification_action_background = 0x7f09013b;

        @DrawableRes
        public static final int notification_bg = 0x7f09013c;

        @DrawableRes
        public static final int notification_bg_low = 0x7f09013d;

        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f09013e;

        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f09013f;

        @DrawableRes
        public static final int notification_bg_normal = 0x7f090140;

        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f090141;

        @DrawableRes
        public static final int notification_icon_background = 0x7f090142;

        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f090143;

        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f090144;

        @DrawableRes
        public static final int notification_tile_bg = 0x7f090145;

        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f090146;

        @DrawableRes
        public static final int person_building_personal = 0x7f090147;

        @DrawableRes
        public static final int person_calendar2_personal = 0x7f090148;

        @DrawableRes
        public static final int person_graduate_personal = 0x7f090149;

        @DrawableRes
        public static final int person_male_sign_personal = 0x7f09014a;

        @DrawableRes
        public static final int person_man_personal = 0x7f09014b;

        @DrawableRes
        public static final int person_university_personal = 0x7f09014c;

        @DrawableRes
        public static final int person_v_card_3_personal = 0x7f09014d;

        @DrawableRes
        public static final int personal_sms_embeded_text_editor_bg = 0x7f09014e;

        @DrawableRes
        public static final int playing_audio_comment_new_personal = 0x7f09014f;

        @DrawableRes
        public static final int playing_audio_left_personal = 0x7f090150;

        @DrawableRes
        public static final int playing_audio_right_personal = 0x7f090151;

        @DrawableRes
        public static final int radio_button = 0x7f090152;

        @DrawableRes
        public static final int search_menu_normal_personal = 0x7f090153;

        @DrawableRes
        public static final int select_switch_choose_personal = 0x7f090154;

        @DrawableRes
        public static final int select_word_choose_personal = 0x7f090155;

        /**
         * send_comment_able_bg (0x7f090156), send_comment_bg (0x7f090157) and
         * send_comment_unable_bg (0x7f090158) sort as a, b, u. The plain variant therefore sits
         * between the two states, and adding 1 to the able value does not reach the unable one.
         */
        @DrawableRes
        public static final int send_comment_able_bg_personal = 0x7f090156;

        @DrawableRes
        public static final int send_comment_bg_personal = 0x7f090157;

        @DrawableRes
        public static final int send_comment_unable_bg_personal = 0x7f090158;

        @DrawableRes
        public static final int shape_bg_comment_personal = 0x7f090159;

        @DrawableRes
        public static final int shape_bg_line_personal = 0x7f09015a;

        @DrawableRes
        public static final int shape_button_blue_5_personal = 0x7f09015b;

        @DrawableRes
        public static final int shape_button_blue_left_personal = 0x7f09015c;

        @DrawableRes
        public static final int shape_button_blue_right_personal = 0x7f09015d;

        @DrawableRes
        public static final int shape_button_gray66_30_personal = 0x7f09015e;

        @DrawableRes
        public static final int shape_button_gray99_30_personal = 0x7f09015f;

        @DrawableRes
        public static final int shape_button_gray99_personal = 0x7f090160;

        @DrawableRes
        public static final int shape_button_gray_30_personal = 0x7f090161;

        @DrawableRes
        public static final int shape_button_line_blue_personal = 0x7f090162;

        @DrawableRes
        public static final int shape_button_line_white_personal = 0x7f090163;

        @DrawableRes
        public static final int shape_button_red_25_personal = 0x7f090164;

        @DrawableRes
        public static final int shape_gradient_blue_30_personal = 0x7f090165;

        @DrawableRes
        public static final int shape_setting_panel_background_personal = 0x7f090166;

        /**
         * The ssdk_ drawables begin here at 0x7f090167 and keep rising by one through 0x7f0901a5.
         */
        @DrawableRes
        public static final int ssdk_auth_title_back = 0x7f090167;

        @DrawableRes
        public static final int ssdk_back_arr = 0x7f090168;

        @DrawableRes
        public static final int ssdk_country_back_arrow = 0x7f090169;

        @DrawableRes
        public static final int ssdk_country_cl_divider = 0x7f09016a;

        @DrawableRes
        public static final int ssdk_country_clear_search = 0x7f09016b;

        @DrawableRes
        public static final int ssdk_country_search_icon = 0x7f09016c;

        @DrawableRes
        public static final int ssdk_country_sharesdk_icon = 0x7f09016d;

        @DrawableRes
        public static final int ssdk_input_bg_focus = 0x7f09016e;

        @DrawableRes
        public static final int ssdk_logo = 0x7f09016f;

        /**
         * ssdk_oks_classic_alipay at 0x7f090170 opens a run that ends with
         * ssdk_oks_classic_youtube at 0x7f0901a1. State drawables such as check_checked and
         * platform_cell_back are interleaved by name, so the run is not a list of platform icons
         * only.
         */
        @DrawableRes
        public static final int ssdk_oks_classic_alipay = 0x7f090170;

        @DrawableRes
        public static final int ssdk_oks_classic_alipaymoments = 0x7f090171;

        @DrawableRes
        public static final int ssdk_oks_classic_bluetooth = 0x7f090172;

        /**
         * check_checked (0x7f090173) sorts before check_default (0x7f090174). Here the checked
         * state is the lower value, so the off + 1 = on rule from the ic_ icons does not carry
         * over.
         */
        @DrawableRes
        public static final int ssdk_oks_classic_check_checked = 0x7f090173;

        @DrawableRes
        public static final int ssdk_oks_classic_check_default = 0x7f090174;

        @DrawableRes
        public static final int ssdk_oks_classic_dingding = 0x7f090175;

        @DrawableRes
        public static final int ssdk_oks_classic_douban = 0x7f090176;

        @DrawableRes
        public static final int ssdk_oks_classic_dropbox = 0x7f090177;

        @DrawableRes
        public static final int ssdk_oks_classic_email = 0x7f090178;

        @DrawableRes
        public static final int ssdk_oks_classic_evernote = 0x7f090179;

        @DrawableRes
        public static final int ssdk_oks_classic_facebook = 0x7f09017a;

        @DrawableRes
        public static final int ssdk_oks_classic_facebookmessenger = 0x7f09017b;

        @DrawableRes
        public static final int ssdk_oks_classic_flickr = 0x7f09017c;

        @DrawableRes
        public static final int ssdk_oks_classic_foursquare = 0x7f09017d;

        @DrawableRes
        public static final int ssdk_oks_classic_googleplus = 0x7f09017e;

        @DrawableRes
        public static final int ssdk_oks_classic_instagram = 0x7f09017f;

        @DrawableRes
        public static final int ssdk_oks_classic_instapaper = 0x7f090180;

        @DrawableRes
        public static final int ssdk_oks_classic_kaixin = 0x7f090181;

        @DrawableRes
        public static final int ssdk_oks_classic_kakaostory = 0x7f090182;

        @DrawableRes
        public static final int ssdk_oks_classic_kakaotalk = 0x7f090183;

        @DrawableRes
        public static final int ssdk_oks_classic_laiwang = 0x7f090184;

        @DrawableRes
        public static final int ssdk_oks_classic_laiwangmoments = 0x7f090185;

        @DrawableRes
        public static final int ssdk_oks_classic_line = 0x7f090186;

        @DrawableRes
        public static final int ssdk_oks_classic_linkedin = 0x7f090187;

        @DrawableRes
        public static final int ssdk_oks_classic_meipai = 0x7f090188;

        @DrawableRes
        public static final int ssdk_oks_classic_mingdao = 0x7f090189;

        @DrawableRes
        public static final int ssdk_oks_classic_pinterest = 0x7f09018a;

        /**
         * platform_cell_back, platfrom_cell_back_nor and platfrom_cell_back_sel take 0x7f09018b to
         * 0x7f09018d. 'o' (0x6f) sorts below 'r' (0x72), so the first spelling comes first.
         */
        @DrawableRes
        public static final int ssdk_oks_classic_platform_cell_back = 0x7f09018b;

        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f09018c;

        @DrawableRes
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f09018d;

        @DrawableRes
        public static final int ssdk_oks_classic_pocket = 0x7f09018e;

        @DrawableRes
        public static final int ssdk_oks_classic_progressbar = 0x7f09018f;

        @DrawableRes
        public static final int ssdk_oks_classic_qq = 0x7f090190;

        @DrawableRes
        public static final int ssdk_oks_classic_qzone = 0x7f090191;

        @DrawableRes
        public static final int ssdk_oks_classic_renren = 0x7f090192;

        @DrawableRes
        public static final int ssdk_oks_classic_shortmessage = 0x7f090193;

        @DrawableRes
        public static final int ssdk_oks_classic_sinaweibo = 0x7f090194;

        @DrawableRes
        public static final int ssdk_oks_classic_telegram = 0x7f090195;

        @DrawableRes
        public static final int ssdk_oks_classic_tencentweibo = 0x7f090196;

        @DrawableRes
        public static final int ssdk_oks_classic_tumblr = 0x7f090197;

        @DrawableRes
        public static final int ssdk_oks_classic_twitter = 0x7f090198;

        @DrawableRes
        public static final int ssdk_oks_classic_vkontakte = 0x7f090199;

        @DrawableRes
        public static final int ssdk_oks_classic_wechat = 0x7f09019a;

        @DrawableRes
        public static final int ssdk_oks_classic_wechatfavorite = 0x7f09019b;

        @DrawableRes
        public static final int ssdk_oks_classic_wechatmoments = 0x7f09019c;

        @DrawableRes
        public static final int ssdk_oks_classic_whatsapp = 0x7f09019d;

        @DrawableRes
        public static final int ssdk_oks_classic_yixin = 0x7f09019e;

        @DrawableRes
        public static final int ssdk_oks_classic_yixinmoments = 0x7f09019f;

        @DrawableRes
        public static final int ssdk_oks_classic_youdao = 0x7f0901a0;

        @DrawableRes
        public static final int ssdk_oks_classic_youtube = 0x7f0901a1;

        @DrawableRes
        public static final int ssdk_oks_ptr_ptr = 0x7f0901a2;

        @DrawableRes
        public static final int ssdk_title_div = 0x7f0901a3;

        @DrawableRes
        public static final int ssdk_weibo_common_shadow_top = 0x7f0901a4;

        @DrawableRes
        public static final int ssdk_weibo_empty_failed = 0x7f0901a5;

        @DrawableRes
        public static final int text_comment_input_bg_personal = 0x7f0901a6;

        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f0901a7;

        @DrawableRes
        public static final int tooltip_frame_light = 0x7f0901a8;

        @DrawableRes
        public static final int word_clear_button_personal = 0x7f0901a9;

        @DrawableRes
        public static final int word_clear_personal = 0x7f0901aa;

        /**
         * word_clear_press_personal closes the drawable class at 0x7f0901ab. "word_clear_button"
         * sorts before "word_clear_personal" because 'b' is below 'p', and "personal" sorts before
         * "press" because 'e' is below 'r'.
         */
        @DrawableRes
        public static final int word_clear_press_personal = 0x7f0901ab;
    }

// Holds the dimen resource identifiers.
    public static final class dimen {

        /**
         * Dimen ids run from 0x7f080001 to 0x7f0800e7, which is 231 fields. Resources.getDimension
         * returns float pixels, getDimensionPixelSize rounds, and getDimensionPixelOffset
         * truncates. Worked example: a dimension of 2.5 px comes back as 2.5f, 3 and 2
         * respectively.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080001;

        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080002;

        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080003;

        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080004;

        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080005;

        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f080006;

        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080007;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f080008;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f080009;

        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000a;

        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000b;

        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000c;

        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08000d;

        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08000e;

        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f08000f;

        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080010;

        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080011;

        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f080012;

        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f080013;

        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f080014;

        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f080015;

        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f080016;

        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f080017;

        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f080018;

        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f080019;

        @DimenRes
        public static final int abc_control_corner_material = 0x7f08001a;

        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001b;

        @DimenRes
        public static final int abc_control_padding_material = 0x7f08001c;

        @DimenRes
        public static final int abc_dialog_corner_radius_material = 0x7f08001d;

        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f08001e;

        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f08001f;

        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f080020;

        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080021;

        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080022;

        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080023;

        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f080024;

        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f080025;

        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f080026;

        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f080027;

        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f080028;

        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080029;

        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f08002a;

        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f08002b;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f08002c;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f08002d;

        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f08002e;

        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f08002f;

        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f080030;

        @DimenRes
        public static final int abc_floating_window_z = 0x7f080031;

        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080032;

        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f080033;

        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f080034;

        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f080035;

        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f080036;

        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f080037;

        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080038;

        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f080039;

        @DimenRes
        public static final int abc_switch_padding = 0x7f08003a;

        /**
         * getDimension on these text sizes yields pixels, but TextView.setTextSize(float) reads
         * its argument as sp. Worked example: with a scaled density of 2, a 14sp size returns 28f,
         * and setTextSize(28f) then renders at 56 px. Passing TypedValue.COMPLEX_UNIT_PX as the
         * unit keeps 28 px.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003b;

        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f08003c;

        @DimenRes
        public static final int abc_text_size_button_material = 0x7f08003d;

        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f08003e;

        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f08003f;

        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f080040;

        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080041;

        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080042;

        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080043;

        @DimenRes
        public static final int abc_text_size_large_material = 0x7f080044;

        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f080045;

        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f080046;

        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080047;

        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080048;

        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f080049;

        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f08004a;

        @DimenRes
        public static final int abc_text_size_title_material = 0x7f08004b;

        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f08004c;

        @DimenRes
        public static final int bar_height = 0x7f08004d;

        @DimenRes
        public static final int big_image_size = 0x7f08004e;

        @DimenRes
        public static final int btn_height = 0x7f08004f;

        @DimenRes
        public static final int btn_radius = 0x7f080050;

        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f080051;

        @DimenRes
        public static final int cardview_default_elevation = 0x7f080052;

        @DimenRes
        public static final int cardview_default_radius = 0x7f080053;

        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f080054;

        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f080055;

        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f080056;

        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080057;

        @DimenRes
        public static final int compat_control_corner_material = 0x7f080058;

        @DimenRes
        public static final int compat_notification_large_icon_max_height = 0x7f080059;

        @DimenRes
        public static final int compat_notification_large_icon_max_width = 0x7f08005a;

        @DimenRes
        public static final int design_appbar_elevation = 0x7f08005b;

        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f08005c;

        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 0x7f08005d;

        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f08005e;

        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f08005f;

        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f080060;

        @DimenRes
        public static final int design_bottom_navigation_icon_size = 0x7f080061;

        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f080062;

        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f080063;

        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f080064;

        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f080065;

        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f080066;

        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f080067;

        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f080068;

        @DimenRes
        public static final int design_fab_border_width = 0x7f080069;

        @DimenRes
        public static final int design_fab_elevation = 0x7f08006a;

        @DimenRes
        public static final int design_fab_image_size = 0x7f08006b;

        @DimenRes
        public static final int design_fab_size_mini = 0x7f08006c;

        @DimenRes
        public static final int design_fab_size_normal = 0x7f08006d;

        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 0x7f08006e;

        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f08006f;

        @DimenRes
        public static final int design_navigation_elevation = 0x7f080070;

        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f080071;

        @DimenRes
        public static final int design_navigation_icon_size = 0x7f080072;

        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 0x7f080073;

        @DimenRes
        public static final int design_navigation_item_icon_padding = 0x7f080074;

        @DimenRes
        public static final int design_navigation_max_width = 0x7f080075;

        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f080076;

        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f080077;

        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f080078;

        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f080079;

        @DimenRes
        public static final int design_snackbar_elevation = 0x7f08007a;

        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f08007b;

        @DimenRes
        public static final int design_snackbar_max_width = 0x7f08007c;

        @DimenRes
        public static final int design_snackbar_min_width = 0x7f08007d;

        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f08007e;

        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f08007f;

        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080080;

        @DimenRes
        public static final int design_snackbar_text_size = 0x7f080081;

        @DimenRes
        public static final int design_tab_max_width = 0x7f080082;

        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f080083;

        @DimenRes
        public static final int design_tab_text_size = 0x7f080084;

        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f080085;

        @DimenRes
        public static final int design_textinput_caption_translate_y = 0x7f080086;

        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f080087;

        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f080088;

        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f080089;

        @DimenRes
        public static final int fastscroll_margin = 0x7f08008a;

        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f08008b;

        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f08008c;

        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f08008d;

        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f08008e;

        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f08008f;

        @DimenRes
        public static final int hint_alpha_material_light = 0x7f080090;

        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f080091;

        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f080092;

        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080093;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080094;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080095;

        /**
         * Sizes with related names are spread out by ASCII order: middle_text_size is 0x7f080098,
         * mini_text_size is 0x7f08009a and small_text_size is 0x7f0800da. They cannot be stepped
         * through by adding to one id.
         */
        @DimenRes
        public static final int margin_layout = 0x7f080096;

        @DimenRes
        public static final int margin_text = 0x7f080097;

        @DimenRes
        public static final int middle_text_size = 0x7f080098;

        @DimenRes
        public static final int min_button_width = 0x7f080099;

        @DimenRes
        public static final int mini_text_size = 0x7f08009a;

        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f08009b;

        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f08009c;

        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f08009d;

        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f08009e;

        @DimenRes
        public static final int mtrl_bottomappbar_height = 0x7f08009f;

        @DimenRes
        public static final int mtrl_btn_corner_radius = 0x7f0800a0;

        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f0800a1;

        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 0x7f0800a2;

        @DimenRes
        public static final int mtrl_btn_disabled_z = 0x7f0800a3;

        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f0800a4;

        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f0800a5;

        @DimenRes
        public static final int mtrl_btn_hovered_z = 0x7f0800a6;

        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f0800a7;

        @DimenRes
        public static final int mtrl_btn_icon_padding = 0x7f0800a8;

        @DimenRes
        public static final int mtrl_btn_inset = 0x7f0800a9;

        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f0800aa;

        @DimenRes
        public static final int mtrl_btn_padding_bottom = 0x7f0800ab;

        @DimenRes
        public static final int mtrl_btn_padding_left = 0x7f0800ac;

        @DimenRes
        public static final int mtrl_btn_padding_right = 0x7f0800ad;

        @DimenRes
        public static final int mtrl_btn_padding_top = 0x7f0800ae;

        @DimenRes
        public static final int mtrl_btn_pressed_z = 0x7f0800af;

        @DimenRes
        public static final int mtrl_btn_stroke_size = 0x7f0800b0;

        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f0800b1;

        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 0x7f0800b2;

        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 0x7f0800b3;

        @DimenRes
        public static final int mtrl_btn_text_size = 0x7f0800b4;

        @DimenRes
        public static final int mtrl_btn_z = 0x7f0800b5;

        @DimenRes
        public static final int mtrl_card_elevation = 0x7f0800b6;

        @DimenRes
        public static final int mtrl_card_spacing = 0x7f0800b7;

        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 0x7f0800b8;

        @DimenRes
        public static final int mtrl_chip_text_size = 0x7f0800b9;

        @DimenRes
        public static final int mtrl_fab_elevation = 0x7f0800ba;

        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0800bb;

        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 0x7f0800bc;

        @DimenRes
        public static final int mtrl_navigation_elevation = 0x7f0800bd;

        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f0800be;

        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 0x7f0800bf;

        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 0x7f0800c0;

        @DimenRes
        public static final int mtrl_snackbar_margin = 0x7f0800c1;

        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 0x7f0800c2;

        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0800c3;

        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f0800c4;

        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0800c5;

        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 0x7f0800c6;

        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f0800c7;

        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0800c8;

        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0800c9;

        @DimenRes
        public static final int mtrl_toolbar_default_height = 0x7f0800ca;

        @DimenRes
        public static final int notification_action_icon_size = 0x7f0800cb;

        @DimenRes
        public static final int notification_action_text_size = 0x7f0800cc;

        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0800cd;

        @DimenRes
        public static final int notification_content_margin_start = 0x7f0800ce;

        @DimenRes
        public static final int notification_large_icon_height = 0x7f0800cf;

        @DimenRes
        public static final int notification_large_icon_width = 0x7f0800d0;

        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0800d1;

        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0800d2;

        @DimenRes
        public static final int notification_right_icon_size = 0x7f0800d3;

        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0800d4;

        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0800d5;

        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0800d6;

        @DimenRes
        public static final int notification_subtext_size = 0x7f0800d7;

        @DimenRes
        public static final int notification_top_pad = 0x7f0800d8;

        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0800d9;

        @DimenRes
        public static final int small_text_size = 0x7f0800da;

        @DimenRes
        public static final int status_bar_height = 0x7f0800db;

        @DimenRes
        public static final int subtitle_corner_radius = 0x7f0800dc;

        @DimenRes
        public static final int subtitle_outline_width = 0x7f0800dd;

        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f0800de;

        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f0800df;

        @DimenRes
        public static final int tooltip_corner_radius = 0x7f0800e0;

        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f0800e1;

        @DimenRes
        public static final int tooltip_margin = 0x7f0800e2;

        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f0800e3;

        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f0800e4;

        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f0800e5;

        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f0800e6;

        /**
         * tooltip_y_offset_touch closes the dimen class at 0x7f0800e7. That is below the 0x7f09
         * drawable space, so no dimen id equals a drawable id.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0800e7;
    }

  /**
   * Bool ids are read with Resources.getBoolean. The six fields run from 0x7f050001 to 0x7f050006.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs=0x7f050001;
    @BoolRes
    public static final int abc_allow_stacked_button_bar=0x7f050002;
    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps=0x7f050003;
    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside=0x7f050004;
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f050005;
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps=0x7f050006;
  }

  /**
   * Color ids run from 0x7f060001 to 0x7f0600c8, which is 200 fields. Each names a color resource,
   * not an ARGB value, so it must go through ContextCompat.getColor, or
   * ContextCompat.getColorStateList for a state list, before it reaches setTextColor(int) or
   * setBackgroundColor.
   */
  public static final class color {
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark=0x7f060001;
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light=0x7f060002;
    @ColorRes
    public static final int abc_btn_colored_borderless_text_material=0x7f060003;
    @ColorRes
    public static final int abc_btn_colored_text_material=0x7f060004;
    @ColorRes
    public static final int abc_color_highlight_material=0x7f060005;
    @ColorRes
    public static final int abc_hint_foreground_material_dark=0x7f060006;
    @ColorRes
    public static final int abc_hint_foreground_material_light=0x7f060007;
    @ColorRes
    public static final int abc_input_method_navigation_guard=0x7f060008;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark=0x7f060009;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_light=0x7f06000a;
    @ColorRes
    public static final int abc_primary_text_material_dark=0x7f06000b;
    @ColorRes
    public static final int abc_primary_text_material_light=0x7f06000c;
    @ColorRes
    public static final int abc_search_url_text=0x7f06000d;
    @ColorRes
    public static final int abc_search_url_text_normal=0x7f06000e;
    @ColorRes
    public static final int abc_search_url_text_pressed=0x7f06000f;
    @ColorRes
    public static final int abc_search_url_text_selected=0x7f060010;
    @ColorRes
    public static final int abc_secondary_text_material_dark=0x7f060011;
    @ColorRes
    public static final int abc_secondary_text_material_light=0x7f060012;
    @ColorRes
    public static final int abc_tint_btn_checkable=0x7f060013;
    @ColorRes
    public static final int abc_tint_default=0x7f060014;
    @ColorRes
    public static final int abc_tint_edittext=0x7f060015;
    @ColorRes
    public static final int abc_tint_seek_thumb=0x7f060016;
    @ColorRes
    public static final int abc_tint_spinner=0x7f060017;
    @ColorRes
    public static final int abc_tint_switch_thumb=0x7f060018;
    @ColorRes
    public static final int abc_tint_switch_track=0x7f060019;
    @ColorRes
    public static final int accent_material_dark=0x7f06001a;
    @ColorRes
    public static final int accent_material_light=0x7f06001b;
    /**
     * app_primary_color (0x7f06001c), colorPrimary here (0x7f06003b) and R2.attr.colorPrimary
     * (0x7f040095) are three separate ids. The attr version is resolved through the current theme,
     * while the color versions resolve a fixed resource.
     */
    @ColorRes
    public static final int app_primary_color=0x7f06001c;
    @ColorRes
    public static final int background_default_e7_personal=0x7f06001d;
    @ColorRes
    public static final int background_default_ee_personal=0x7f06001e;
    @ColorRes
    public static final int background_default_white_personal=0x7f06001f;
    @ColorRes
    public static final int background_f4f5f6_personal=0x7f060020;
    @ColorRes
    public static final int background_floating_material_dark=0x7f060021;
    @ColorRes
    public static final int background_floating_material_light=0x7f060022;
    @ColorRes
    public static final int background_material_dark=0x7f060023;
    @ColorRes
    public static final int background_material_light=0x7f060024;
    @ColorRes
    public static final int bar_grey=0x7f060025;
    @ColorRes
    public static final int bar_grey_90=0x7f060026;
    @ColorRes
    public static final int black=0x7f060027;
    @ColorRes
    public static final int black_3=0x7f060028;
    @ColorRes
    public static final int blue_10_personal=0x7f060029;
    @ColorRes
    public static final int blue_personal=0x7f06002a;
    @ColorRes
    public static final int bright_foreground_disabled_material_dark=0x7f06002b;
    @ColorRes
    public static final int bright_foreground_disabled_material_light=0x7f06002c;
    @ColorRes
    public static final int bright_foreground_inverse_material_dark=0x7f06002d;
    @ColorRes
    public static final int bright_foreground_inverse_material_light=0x7f06002e;
    @ColorRes
    public static final int bright_foreground_material_dark=0x7f06002f;
    @ColorRes
    public static final int bright_foreground_material_light=0x7f060030;
    @ColorRes
    public static final int broadcast_corner_stub_personal=0x7f060031;
    @ColorRes
    public static final int button_material_dark=0x7f060032;
    @ColorRes
    public static final int button_material_light=0x7f060033;
    @ColorRes
    public static final int button_shape_end_personal=0x7f060034;
    @ColorRes
    public static final int button_shape_start_personal=0x7f060035;
    @ColorRes
    public static final int cardview_dark_background=0x7f060036;
    @ColorRes
    public static final int cardview_light_background=0x7f060037;
    @ColorRes
    public static final int cardview_shadow_end_color=0x7f060038;
    @ColorRes
    public static final int cardview_shadow_start_color=0x7f060039;
    @ColorRes
    public static final int colorAccent=0x7f06003a;
    @ColorRes
    public static final int colorPrimary=0x7f06003b;
    @ColorRes
    public static final int colorPrimaryDark=0x7f06003c;
    /**
     * colorPrimary_to_white (0x7f06003d) follows colorPrimaryDark (0x7f06003c) because 'D' (0x44)
     * sorts below '_' (0x5f).
     */
    @ColorRes
    public static final int colorPrimary_to_white=0x7f06003d;
    @ColorRes
    public static final int content_grey=0x7f06003e;
    @ColorRes
    public static final int default_background_personal=0x7f06003f;
    @ColorRes
    public static final int default_font_gray_34_personal=0x7f060040;
    @ColorRes
    public static final int default_font_gray_75_personal=0x7f060041;
    @ColorRes
    public static final int default_font_gray_personal=0x7f060042;
    @ColorRes
    public static final int default_gray_999_personal=0x7f060043;
    @ColorRes
    public static final int default_line_background_personal=0x7f060044;
    @ColorRes
    public static final int default_search_white_personal=0x7f060045;
    @ColorRes
    public static final int default_text_personal=0x7f060046;
    @ColorRes
    public static final int default_white_background_personal=0x7f060047;
    @ColorRes
    public static final int default_white_font_personal=0x7f060048;
    @ColorRes
    public static final int default_white_item_background_personal=0x7f060049;
    @ColorRes
    public static final int default_white_to_e7_personal=0x7f06004a;
    @ColorRes
    public static final int design_bottom_navigation_shadow_color=0x7f06004b;
    @ColorRes
    public static final int design_default_color_primary=0x7f06004c;
    @ColorRes
    public static final int design_default_color_primary_dark=0x7f06004d;
    @ColorRes
    public static final int design_error=0x7f06004e;
    @ColorRes
    public static final int design_fab_shadow_end_color=0x7f06004f;
    @ColorRes
    public static final int design_fab_shadow_mid_color=0x7f060050;
    @ColorRes
    public static final int design_fab_shadow_start_color=0x7f060051;
    @ColorRes
    public static final int design_fab_stroke_end_inner_color=0x7f060052;
    @ColorRes
    public static final int design_fab_stroke_end_outer_color=0x7f060053;
    @ColorRes
    public static final int design_fab_stroke_top_inner_color=0x7f060054;
    @ColorRes
    public static final int design_fab_stroke_top_outer_color=0x7f060055;
    @ColorRes
    public static final int design_snackbar_background_color=0x7f060056;
    @ColorRes
    public static final int design_tint_password_toggle=0x7f060057;
    @ColorRes
    public static final int dim_foreground_disabled_material_dark=0x7f060058;
    @ColorRes
    public static final int dim_foreground_disabled_material_light=0x7f060059;
    @ColorRes
    public static final int dim_foreground_material_dark=0x7f06005a;
    @ColorRes
    public static final int dim_foreground_material_light=0x7f06005b;
    @ColorRes
    public static final int divider_color=0x7f06005c;
    @ColorRes
    public static final int divider_color_personal=0x7f06005d;
    @ColorRes
    public static final int error_color_material=0x7f06005e;
    @ColorRes
    public static final int error_color_material_dark=0x7f06005f;
    @ColorRes
    public static final int error_color_material_light=0x7f060060;
    @ColorRes
    public static final int font_333_personal=0x7f060061;
    @ColorRes
    public static final int font_black_personal=0x7f060062;
    @ColorRes
    public static final int font_default_black_personal=0x7f060063;
    @ColorRes
    public static final int font_gray_to_black_personal=0x7f060064;
    @ColorRes
    public static final int foreground_material_dark=0x7f060065;
    @ColorRes
    public static final int foreground_material_light=0x7f060066;
    @ColorRes
    public static final int gray_7f_night_personal=0x7f060067;
    @ColorRes
    public static final int gray_80_personal=0x7f060068;
    @ColorRes
    public static final int gray_999_personal=0x7f060069;
    @ColorRes
    public static final int gray_f6_personal=0x7f06006a;
    @ColorRes
    public static final int gray_fa_personal=0x7f06006b;
    @ColorRes
    public static final int green=0x7f06006c;
    @ColorRes
    public static final int green_70=0x7f06006d;
    @ColorRes
    public static final int grey=0x7f06006e;
    @ColorRes
    public static final int highlighted_text_material_dark=0x7f06006f;
    @ColorRes
    public static final int highlighted_text_material_light=0x7f060070;
    @ColorRes
    public static final int hyper_link_color_personal=0x7f060071;
    @ColorRes
    public static final int image_overlay=0x7f060072;
    @ColorRes
    public static final int image_overlay2=0x7f060073;
    @ColorRes
    public static final int item_default_white_personal=0x7f060074;
    @ColorRes
    public static final int light_red_personal=0x7f060075;
    @ColorRes
    public static final int material_blue_grey_800=0x7f060076;
    @ColorRes
    public static final int material_blue_grey_900=0x7f060077;
    @ColorRes
    public static final int material_blue_grey_950=0x7f060078;
    @ColorRes
    public static final int material_deep_teal_200=0x7f060079;
    @ColorRes
    public static final int material_deep_teal_500=0x7f06007a;
    /**
     * The material_grey_ ids follow text order, not shade order: _100 is 0x7f06007b, _300 is
     * 0x7f06007c and _50 is 0x7f06007d. Comparing two of these ids says nothing about which shade
     * is lighter.
     */
    @ColorRes
    public static final int material_grey_100=0x7f06007b;
    @ColorRes
    public static final int material_grey_300=0x7f06007c;
    @ColorRes
    public static final int material_grey_50=0x7f06007d;
    @ColorRes
    public static final int material_grey_600=0x7f06007e;
    @ColorRes
    public static final int material_grey_800=0x7f06007f;
    @ColorRes
    public static final int material_grey_850=0x7f060080;
    @ColorRes
    public static final int material_grey_900=0x7f060081;
    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint=0x7f060082;
    @ColorRes
    public static final int mtrl_bottom_nav_item_tint=0x7f060083;
    @ColorRes
    public static final int mtrl_btn_bg_color_disabled=0x7f060084;
    @ColorRes
    public static final int mtrl_btn_bg_color_selector=0x7f060085;
    @ColorRes
    public static final int mtrl_btn_ripple_color=0x7f060086;
    @ColorRes
    public static final int mtrl_btn_stroke_color_selector=0x7f060087;
    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color=0x7f060088;
    @ColorRes
    public static final int mtrl_btn_text_color_disabled=0x7f060089;
    @ColorRes
    public static final int mtrl_btn_text_color_selector=0x7f06008a;
    @ColorRes
    public static final int mtrl_btn_transparent_bg_color=0x7f06008b;
    @ColorRes
    public static final int mtrl_chip_background_color=0x7f06008c;
    @ColorRes
    public static final int mtrl_chip_close_icon_tint=0x7f06008d;
    @ColorRes
    public static final int mtrl_chip_ripple_color=0x7f06008e;
    @ColorRes
    public static final int mtrl_chip_text_color=0x7f06008f;
    @ColorRes
    public static final int mtrl_fab_ripple_color=0x7f060090;
    @ColorRes
    public static final int mtrl_scrim_color=0x7f060091;
    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color=0x7f060092;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector=0x7f060093;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored=0x7f060094;
    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector=0x7f060095;
    @ColorRes
    public static final int mtrl_tabs_ripple_color=0x7f060096;
    @ColorRes
    public static final int mtrl_text_btn_text_color_selector=0x7f060097;
    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color=0x7f060098;
    @ColorRes
    public static final int mtrl_textinput_disabled_color=0x7f060099;
    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color=0x7f06009a;
    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color=0x7f06009b;
    @ColorRes
    public static final int notification_action_color_filter=0x7f06009c;
    @ColorRes
    public static final int notification_icon_bg_color=0x7f06009d;
    @ColorRes
    public static final int notification_material_background_media_default_color=0x7f06009e;
    @ColorRes
    public static final int orange_personal=0x7f06009f;
    @ColorRes
    public static final int primary_dark_material_dark=0x7f0600a0;
    @ColorRes
    public static final int primary_dark_material_light=0x7f0600a1;
    @ColorRes
    public static final int primary_material_dark=0x7f0600a2;
    @ColorRes
    public static final int primary_material_light=0x7f0600a3;
    @ColorRes
    public static final int primary_text_default_material_dark=0x7f0600a4;
    @ColorRes
    public static final int primary_text_default_material_light=0x7f0600a5;
    @ColorRes
    public static final int primary_text_disabled_material_dark=0x7f0600a6;
    @ColorRes
    public static final int primary_text_disabled_material_light=0x7f0600a7;
    @ColorRes
    public static final int purple_personal=0x7f0600a8;
    @ColorRes
    public static final int read_corner_stub_personal=0x7f0600a9;
    @ColorRes
    public static final int red_personal=0x7f0600aa;
    @ColorRes
    public static final int right_answer_text_personal=0x7f0600ab;
    @ColorRes
    public static final int ripple_material_dark=0x7f0600ac;
    @ColorRes
    public static final int ripple_material_light=0x7f0600ad;
    @ColorRes
    public static final int secondary_text_default_material_dark=0x7f0600ae;
    @ColorRes
    public static final int secondary_text_default_material_light=0x7f0600af;
    @ColorRes
    public static final int secondary_text_disabled_material_dark=0x7f0600b0;
    @ColorRes
    public static final int secondary_text_disabled_material_light=0x7f0600b1;
    @ColorRes
    public static final int send_comment_text_personal=0x7f0600b2;
    @ColorRes
    public static final int shadow_black_30=0x7f0600b3;
    @ColorRes
    public static final int speech_play_one_personal=0x7f0600b4;
    @ColorRes
    public static final int study_record_highlight_personal=0x7f0600b5;
    @ColorRes
    public static final int switch_thumb_disabled_material_dark=0x7f0600b6;
    @ColorRes
    public static final int switch_thumb_disabled_material_light=0x7f0600b7;
    @ColorRes
    public static final int switch_thumb_material_dark=0x7f0600b8;
    @ColorRes
    public static final int switch_thumb_material_light=0x7f0600b9;
    @ColorRes
    public static final int switch_thumb_normal_material_dark=0x7f0600ba;
    @ColorRes
    public static final int switch_thumb_normal_material_light=0x7f0600bb;
    @ColorRes
    public static final int tooltip_background_dark=0x7f0600bc;
    @ColorRes
    public static final int tooltip_background_light=0x7f0600bd;
    @ColorRes
    public static final int total_score_personal=0x7f0600be;
    /**
     * transparent is the resource id 0x7f0600bf, not the transparent color.
     * android.graphics.Color.TRANSPARENT is 0, and setBackgroundColor called with this field
     * paints with the id number.
     */
    @ColorRes
    public static final int transparent=0x7f0600bf;
    @ColorRes
    public static final int vip_right_divider_personal=0x7f0600c0;
    @ColorRes
    public static final int vip_select_personal=0x7f0600c1;
    @ColorRes
    public static final int vip_toolbar_personal=0x7f0600c2;
    @ColorRes
    public static final int white=0x7f0600c3;
    @ColorRes
    public static final int white_70=0x7f0600c4;
    @ColorRes
    public static final int white_85_personal=0x7f0600c5;
    @ColorRes
    public static final int white_personal=0x7f0600c6;
    @ColorRes
    public static final int white_text_selector=0x7f0600c7;
    /**
     * white_to_7f_personal closes the color class at 0x7f0600c8.
     */
    @ColorRes
    public static final int white_to_7f_personal=0x7f0600c8;
  }

  /**
   * Attr ids name theme attributes. They are resolved through a Theme, either with
   * resolveAttribute or inside the int[] given to obtainStyledAttributes. Indexes into the
   * returned TypedArray are positions in that array, not these values, and the TypedArray must be
   * recycled. The values run from 0x7f040001 to 0x7f040255, which is 597 fields.
   */
  public static final class attr {
    @AttrRes
    public static final int actionBarDivider=0x7f040001;
    @AttrRes
    public static final int actionBarItemBackground=0x7f040002;
    @AttrRes
    public static final int actionBarPopupTheme=0x7f040003;
    @AttrRes
    public static final int actionBarSize=0x7f040004;
    @AttrRes
    public static final int actionBarSplitStyle=0x7f040005;
    @AttrRes
    public static final int actionBarStyle=0x7f040006;
    @AttrRes
    public static final int actionBarTabBarStyle=0x7f040007;
    @AttrRes
    public static final int actionBarTabStyle=0x7f040008;
    @AttrRes
    public static final int actionBarTabTextStyle=0x7f040009;
    @AttrRes
    public static final int actionBarTheme=0x7f04000a;
    @AttrRes
    public static final int actionBarWidgetTheme=0x7f04000b;
    @AttrRes
    public static final int actionButtonStyle=0x7f04000c;
    @AttrRes
    public static final int actionDropDownStyle=0x7f04000d;
    @AttrRes
    public static final int actionLayout=0x7f04000e;
    @AttrRes
    public static final int actionMenuTextAppearance=0x7f04000f;
    @AttrRes
    public static final int actionMenuTextColor=0x7f040010;
    @AttrRes
    public static final int actionModeBackground=0x7f040011;
    @AttrRes
    public static final int actionModeCloseButtonStyle=0x7f040012;
    @AttrRes
    public static final int actionModeCloseDrawable=0x7f040013;
    @AttrRes
    public static final int actionModeCopyDrawable=0x7f040014;
    @AttrRes
    public static final int actionModeCutDrawable=0x7f040015;
    @AttrRes
    public static final int actionModeFindDrawable=0x7f040016;
    @AttrRes
    public static final int actionModePasteDrawable=0x7f040017;
    @AttrRes
    public static final int actionModePopupWindowStyle=0x7f040018;
    @AttrRes
    public static final int actionModeSelectAllDrawable=0x7f040019;
    @AttrRes
    public static final int actionModeShareDrawable=0x7f04001a;
    @AttrRes
    public static final int actionModeSplitBackground=0x7f04001b;
    @AttrRes
    public static final int actionModeStyle=0x7f04001c;
    @AttrRes
    public static final int actionModeWebSearchDrawable=0x7f04001d;
    @AttrRes
    public static final int actionOverflowButtonStyle=0x7f04001e;
    @AttrRes
    public static final int actionOverflowMenuStyle=0x7f04001f;
    @AttrRes
    public static final int actionProviderClass=0x7f040020;
    @AttrRes
    public static final int actionViewClass=0x7f040021;
    @AttrRes
    public static final int activityChooserViewStyle=0x7f040022;
    @AttrRes
    public static final int alertDialogButtonGroupStyle=0x7f040023;
    @AttrRes
    public static final int alertDialogCenterButtons=0x7f040024;
    @AttrRes
    public static final int alertDialogStyle=0x7f040025;
    @AttrRes
    public static final int alertDialogTheme=0x7f040026;
    @AttrRes
    public static final int allowStacking=0x7f040027;
    /**
     * alpha here is an attribute id (0x7f040028). View.setAlpha takes a float, so this value can
     * only be used in a theme or style lookup.
     */
    @AttrRes
    public static final int alpha=0x7f040028;
    @AttrRes
    public static final int alphabeticModifiers=0x7f040029;
    @AttrRes
    public static final int arrowHeadLength=0x7f04002a;
    @AttrRes
    public static final int arrowShaftLength=0x7f04002b;
    @AttrRes
    public static final int autoCompleteTextViewStyle=0x7f04002c;
    @AttrRes
    public static final int autoSizeMaxTextSize=0x7f04002d;
    @AttrRes
    public static final int autoSizeMinTextSize=0x7f04002e;
    @AttrRes
    public static final int autoSizePresetSizes=0x7f04002f;
    @AttrRes
    public static final int autoSizeStepGranularity=0x7f040030;
    @AttrRes
    public static final int autoSizeTextType=0x7f040031;
    @AttrRes
    public static final int background=0x7f040032;
    @AttrRes
    public static final int backgroundColor=0x7f040033;
    @AttrRes
    public static final int backgroundSplit=0x7f040034;
    @AttrRes
    public static final int backgroundStacked=0x7f040035;
    @AttrRes
    public static final int backgroundTint=0x7f040036;
    @AttrRes
    public static final int backgroundTintMode=0x7f040037;
    @AttrRes
    public static final int barLength=0x7f040038;
    @AttrRes
    public static final int barrierAllowsGoneWidgets=0x7f040039;
    @AttrRes
    public static final int barrierDirection=0x7f04003a;
    @AttrRes
    public static final int behavior_autoHide=0x7f04003b;
    @AttrRes
    public static final int behavior_fitToContents=0x7f04003c;
    @AttrRes
    public static final int behavior_hideable=0x7f04003d;
    @AttrRes
    public static final int behavior_overlapTop=0x7f04003e;
    @AttrRes
    public static final int behavior_peekHeight=0x7f04003f;
    @AttrRes
    public static final int behavior_skipCollapsed=0x7f040040;
    @AttrRes
    public static final int borderWidth=0x7f040041;
    @AttrRes
    public static final int borderlessButtonStyle=0x7f040042;

    @AttrRes
    public static final int bottomAppBarStyle = 0x7f040043;
    @AttrRes
    public static final int bottomNavigationStyle = 0x7f040044;
    @AttrRes
    public static final int bottomSheetDialogTheme = 0x7f040045;
    @AttrRes
    public static final int bottomSheetStyle = 0x7f040046;
    @AttrRes
    public static final int boxBackgroundColor = 0x7f040047;
    @AttrRes
    public static final int boxBackgroundMode = 0x7f040048;
    @AttrRes
    public static final int boxCollapsedPaddingTop = 0x7f040049;
    @AttrRes
    public static final int boxCornerRadiusBottomEnd = 0x7f04004a;
    @AttrRes
    public static final int boxCornerRadiusBottomStart = 0x7f04004b;
    @AttrRes
    public static final int boxCornerRadiusTopEnd = 0x7f04004c;
    @AttrRes
    public static final int boxCornerRadiusTopStart = 0x7f04004d;
    @AttrRes
    public static final int boxStrokeColor = 0x7f04004e;
    @AttrRes
    public static final int boxStrokeWidth = 0x7f04004f;
    @AttrRes
    public static final int buttonBarButtonStyle = 0x7f040050;
    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 0x7f040051;
    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 0x7f040052;
    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 0x7f040053;
    @AttrRes
    public static final int buttonBarStyle = 0x7f040054;
    @AttrRes
    public static final int buttonGravity = 0x7f040055;
    @AttrRes
    public static final int buttonIconDimen = 0x7f040056;
    @AttrRes
    public static final int buttonPanelSideLayout = 0x7f040057;
    @AttrRes
    public static final int buttonStyle = 0x7f040058;
    @AttrRes
    public static final int buttonStyleSmall = 0x7f040059;
    @AttrRes
    public static final int buttonTint = 0x7f04005a;
    @AttrRes
    public static final int buttonTintMode = 0x7f04005b;
    @AttrRes
    public static final int cardBackgroundColor = 0x7f04005c;
    @AttrRes
    public static final int cardCornerRadius = 0x7f04005d;
    @AttrRes
    public static final int cardElevation = 0x7f04005e;
    @AttrRes
    public static final int cardMaxElevation = 0x7f04005f;
    @AttrRes
    public static final int cardPreventCornerOverlap = 0x7f040060;
    @AttrRes
    public static final int cardUseCompatPadding = 0x7f040061;
    @AttrRes
    public static final int cardViewStyle = 0x7f040062;
    @AttrRes
    public static final int chainUseRtl = 0x7f040063;
    @AttrRes
    public static final int checkboxStyle = 0x7f040064;
    @AttrRes
    public static final int checkedChip = 0x7f040065;
    @AttrRes
    public static final int checkedIcon = 0x7f040066;
    @AttrRes
    public static final int checkedIconEnabled = 0x7f040067;
    @AttrRes
    public static final int checkedIconVisible = 0x7f040068;
    @AttrRes
    public static final int checkedTextViewStyle = 0x7f040069;
    @AttrRes
    public static final int chipBackgroundColor = 0x7f04006a;
    @AttrRes
    public static final int chipCornerRadius = 0x7f04006b;
    @AttrRes
    public static final int chipEndPadding = 0x7f04006c;
    @AttrRes
    public static final int chipGroupStyle = 0x7f04006d;
    @AttrRes
    public static final int chipIcon = 0x7f04006e;
    @AttrRes
    public static final int chipIconEnabled = 0x7f04006f;
    @AttrRes
    public static final int chipIconSize = 0x7f040070;
    @AttrRes
    public static final int chipIconTint = 0x7f040071;
    @AttrRes
    public static final int chipIconVisible = 0x7f040072;
    @AttrRes
    public static final int chipMinHeight = 0x7f040073;
    @AttrRes
    public static final int chipSpacing = 0x7f040074;
    @AttrRes
    public static final int chipSpacingHorizontal = 0x7f040075;
    @AttrRes
    public static final int chipSpacingVertical = 0x7f040076;
    @AttrRes
    public static final int chipStandaloneStyle = 0x7f040077;
    @AttrRes
    public static final int chipStartPadding = 0x7f040078;
    @AttrRes
    public static final int chipStrokeColor = 0x7f040079;
    @AttrRes
    public static final int chipStrokeWidth = 0x7f04007a;
    @AttrRes
    public static final int chipStyle = 0x7f04007b;
    @AttrRes
    public static final int civ_border_color = 0x7f04007c;
    @AttrRes
    public static final int civ_border_overlay = 0x7f04007d;
    @AttrRes
    public static final int civ_border_width = 0x7f04007e;
    @AttrRes
    public static final int civ_circle_background_color = 0x7f04007f;
    @AttrRes
    public static final int civ_fill_color = 0x7f040080;
    @AttrRes
    public static final int closeIcon = 0x7f040081;
    @AttrRes
    public static final int closeIconEnabled = 0x7f040082;
    @AttrRes
    public static final int closeIconEndPadding = 0x7f040083;
    @AttrRes
    public static final int closeIconSize = 0x7f040084;
    @AttrRes
    public static final int closeIconStartPadding = 0x7f040085;
    @AttrRes
    public static final int closeIconTint = 0x7f040086;
    @AttrRes
    public static final int closeIconVisible = 0x7f040087;
    @AttrRes
    public static final int closeItemLayout = 0x7f040088;
    @AttrRes
    public static final int collapseContentDescription = 0x7f040089;
    @AttrRes
    public static final int collapseIcon = 0x7f04008a;
    @AttrRes
    public static final int collapsedTitleGravity = 0x7f04008b;
    @AttrRes
    public static final int collapsedTitleTextAppearance = 0x7f04008c;
    /**
     * R2.attr.color is an int field, while R2.color is a nested class. Java keeps fields and types
     * in separate namespaces, so both compile when written fully qualified.
     */
    @AttrRes
    public static final int color = 0x7f04008d;
    @AttrRes
    public static final int colorAccent = 0x7f04008e;
    @AttrRes
    public static final int colorBackgroundFloating = 0x7f04008f;
    @AttrRes
    public static final int colorButtonNormal = 0x7f040090;
    @AttrRes
    public static final int colorControlActivated = 0x7f040091;
    @AttrRes
    public static final int colorControlHighlight = 0x7f040092;
    @AttrRes
    public static final int colorControlNormal = 0x7f040093;
    @AttrRes
    public static final int colorError = 0x7f040094;
    @AttrRes
    public static final int colorPrimary = 0x7f040095;
    @AttrRes
    public static final int colorPrimaryDark = 0x7f040096;
    @AttrRes
    public static final int colorSecondary = 0x7f040097;
    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f040098;
    @AttrRes
    public static final int commitIcon = 0x7f040099;
    @AttrRes
    public static final int constraintSet = 0x7f04009a;
    @AttrRes
    public static final int constraint_referenced_ids = 0x7f04009b;
    @AttrRes
    public static final int content = 0x7f04009c;
    @AttrRes
    public static final int contentDescription = 0x7f04009d;
    @AttrRes
    public static final int contentInsetEnd = 0x7f04009e;
    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f04009f;
    @AttrRes
    public static final int contentInsetLeft = 0x7f0400a0;
    @AttrRes
    public static final int contentInsetRight = 0x7f0400a1;
    @AttrRes
    public static final int contentInsetStart = 0x7f0400a2;
    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f0400a3;
    @AttrRes
    public static final int contentPadding = 0x7f0400a4;
    @AttrRes
    public static final int contentPaddingBottom = 0x7f0400a5;
    @AttrRes
    public static final int contentPaddingLeft = 0x7f0400a6;
    @AttrRes
    public static final int contentPaddingRight = 0x7f0400a7;
    @AttrRes
    public static final int contentPaddingTop = 0x7f0400a8;
    @AttrRes
    public static final int contentScrim = 0x7f0400a9;
    @AttrRes
    public static final int controlBackground = 0x7f0400aa;
    @AttrRes
    public static final int coordinatorLayoutStyle = 0x7f0400ab;
    @AttrRes
    public static final int cornerRadius = 0x7f0400ac;
    @AttrRes
    public static final int counterEnabled = 0x7f0400ad;
    @AttrRes
    public static final int counterMaxLength = 0x7f0400ae;
    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f0400af;
    @AttrRes
    public static final int counterTextAppearance = 0x7f0400b0;
    @AttrRes
    public static final int cropEnabled = 0x7f0400b1;
    @AttrRes
    public static final int cropMode = 0x7f0400b2;
    @AttrRes
    public static final int customNavigationLayout = 0x7f0400b3;
    @AttrRes
    public static final int defaultQueryHint = 0x7f0400b4;
    @AttrRes
    public static final int defaultValue = 0x7f0400b5;
    @AttrRes
    public static final int dialogCornerRadius = 0x7f0400b6;
    @AttrRes
    public static final int dialogPreferredPadding = 0x7f0400b7;
    @AttrRes
    public static final int dialogTheme = 0x7f0400b8;
    @AttrRes
    public static final int displayOptions = 0x7f0400b9;
    @AttrRes
    public static final int divider = 0x7f0400ba;
    @AttrRes
    public static final int dividerHorizontal = 0x7f0400bb;
    @AttrRes
    public static final int dividerPadding = 0x7f0400bc;
    @AttrRes
    public static final int dividerVertical = 0x7f0400bd;
    @AttrRes
    public static final int drawableSize = 0x7f0400be;
    @AttrRes
    public static final int drawerArrowStyle = 0x7f0400bf;
    @AttrRes
    public static final int dropDownListViewStyle = 0x7f0400c0;
    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f0400c1;
    @AttrRes
    public static final int editTextBackground = 0x7f0400c2;
    @AttrRes
    public static final int editTextColor = 0x7f0400c3;
    @AttrRes
    public static final int editTextStyle = 0x7f0400c4;
    @AttrRes
    public static final int elevation = 0x7f0400c5;
    @AttrRes
    public static final int emptyVisibility = 0x7f0400c6;
    @AttrRes
    public static final int enforceMaterialTheme = 0x7f0400c7;
    @AttrRes
    public static final int enforceTextAppearance = 0x7f0400c8;
    @AttrRes
    public static final int errorEnabled = 0x7f0400c9;
    @AttrRes
    public static final int errorTextAppearance = 0x7f0400ca;
    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f0400cb;
    @AttrRes
    public static final int expanded = 0x7f0400cc;
    @AttrRes
    public static final int expandedTitleGravity = 0x7f0400cd;
    @AttrRes
    public static final int expandedTitleMargin = 0x7f0400ce;
    @AttrRes
    public static final int expandedTitleMarginBottom = 0x7f0400cf;
    @AttrRes
    public static final int expandedTitleMarginEnd = 0x7f0400d0;
    @AttrRes
    public static final int expandedTitleMarginStart = 0x7f0400d1;
    @AttrRes
    public static final int expandedTitleMarginTop = 0x7f0400d2;
    @AttrRes
    public static final int expandedTitleTextAppearance = 0x7f0400d3;
    @AttrRes
    public static final int fabAlignmentMode = 0x7f0400d4;
    @AttrRes
    public static final int fabCradleMargin = 0x7f0400d5;
    @AttrRes
    public static final int fabCradleRoundedCornerRadius = 0x7f0400d6;
    @AttrRes
    public static final int fabCradleVerticalOffset = 0x7f0400d7;
    @AttrRes
    public static final int fabCustomSize = 0x7f0400d8;
    @AttrRes
    public static final int fabSize = 0x7f0400d9;
    @AttrRes
    public static final int fastScrollEnabled = 0x7f0400da;
    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x7f0400db;
    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x7f0400dc;
    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x7f0400dd;
    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x7f0400de;
    @AttrRes
    public static final int firstBaselineToTopHeight = 0x7f0400df;
    @AttrRes
    public static final int floatingActionButtonStyle = 0x7f0400e0;
    @AttrRes
    public static final int flp_entries = 0x7f0400e1;
    @AttrRes
    public static final int flp_entryValues = 0x7f0400e2;
    @AttrRes
    public static final int font = 0x7f0400e3;
    @AttrRes
    public static final int fontFamily = 0x7f0400e4;
    @AttrRes
    public static final int fontProviderAuthority = 0x7f0400e5;
    @AttrRes
    public static final int fontProviderCerts = 0x7f0400e6;
    @AttrRes
    public static final int fontProviderFetchStrategy = 0x7f0400e7;
    @AttrRes
    public static final int fontProviderFetchTimeout = 0x7f0400e8;
    @AttrRes
    public static final int fontProviderPackage = 0x7f0400e9;
    @AttrRes
    public static final int fontProviderQuery = 0x7f0400ea;
    @AttrRes
    public static final int fontStyle = 0x7f0400eb;
    @AttrRes
    public static final int fontVariationSettings = 0x7f0400ec;
    @AttrRes
    public static final int fontWeight = 0x7f0400ed;
    @AttrRes
    public static final int foregroundInsidePadding = 0x7f0400ee;
    @AttrRes
    public static final int frameColor = 0x7f0400ef;
    @AttrRes
    public static final int frameStrokeWeight = 0x7f0400f0;
    @AttrRes
    public static final int gapBetweenBars = 0x7f0400f1;
    @AttrRes
    public static final int goIcon = 0x7f0400f2;
    @AttrRes
    public static final int guideColor = 0x7f0400f3;
    @AttrRes
    public static final int guideShowMode = 0x7f0400f4;
    @AttrRes
    public static final int guideStrokeWeight = 0x7f0400f5;
    @AttrRes
    public static final int handleColor = 0x7f0400f6;
    @AttrRes
    public static final int handleShowMode = 0x7f0400f7;
    @AttrRes
    public static final int handleSize = 0x7f0400f8;
    @AttrRes
    public static final int hcp_description = 0x7f0400f9;
    @AttrRes
    public static final int headerLayout = 0x7f0400fa;
    @AttrRes
    public static final int height = 0x7f0400fb;
    @AttrRes
    public static final int helperText = 0x7f0400fc;
    @AttrRes
    public static final int helperTextEnabled = 0x7f0400fd;
    @AttrRes
    public static final int helperTextTextAppearance = 0x7f0400fe;
    @AttrRes
    public static final int hideMotionSpec = 0x7f0400ff;
    @AttrRes
    public static final int hideOnContentScroll = 0x7f040100;
    @AttrRes
    public static final int hideOnScroll = 0x7f040101;
    @AttrRes
    public static final int hintAnimationEnabled = 0x7f040102;
    @AttrRes
    public static final int hintEnabled = 0x7f040103;
    @AttrRes
    public static final int hintTextAppearance = 0x7f040104;
    @AttrRes
    public static final int homeAsUpIndicator = 0x7f040105;
    @AttrRes
    public static final int homeLayout = 0x7f040106;
    @AttrRes
    public static final int hoveredFocusedTranslationZ = 0x7f040107;
    @AttrRes
    public static final int icon = 0x7f040108;
    @AttrRes
    public static final int iconEndPadding = 0x7f040109;
    @AttrRes
    public static final int iconGravity = 0x7f04010a;
    @AttrRes
    public static final int iconPadding = 0x7f04010b;
    @AttrRes
    public static final int iconSize = 0x7f04010c;
    @AttrRes
    public static final int iconStartPadding = 0x7f04010d;
    @AttrRes
    public static final int iconTint = 0x7f04010e;
    @AttrRes
    public static final int iconTintMode = 0x7f04010f;
    @AttrRes
    public static final int iconifiedByDefault = 0x7f040110;
    @AttrRes
    public static final int ilp_entries = 0x7f040111;
    @AttrRes
    public static final int ilp_entryValues = 0x7f040112;
    @AttrRes
    public static final int imageButtonStyle = 0x7f040113;
    @AttrRes
    public static final int imgSrc = 0x7f040114;
    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f040115;
    @AttrRes
    public static final int initialActivityCount = 0x7f040116;
    @AttrRes
    public static final int initialFrameScale = 0x7f040117;
    @AttrRes
    public static final int insetForeground = 0x7f040118;
    @AttrRes
    public static final int isLightTheme = 0x7f040119;
    @AttrRes
    public static final int itemBackground = 0x7f04011a;
    @AttrRes
    public static final int itemHorizontalPadding = 0x7f04011b;
    @AttrRes
    public static final int itemHorizontalTranslationEnabled = 0x7f04011c;
    @AttrRes
    public static final int itemIconPadding = 0x7f04011d;
    @AttrRes
    public static final int itemIconSize = 0x7f04011e;
    @AttrRes
    public static final int itemIconTint = 0x7f04011f;
    @AttrRes
    public static final int itemPadding = 0x7f040120;
    @AttrRes
    public static final int itemSpacing = 0x7f040121;
    @AttrRes
    public static final int itemTextAppearance = 0x7f040122;
    @AttrRes
    public static final int itemTextAppearanceActive = 0x7f040123;
    @AttrRes
    public static final int itemTextAppearanceInactive = 0x7f040124;
    @AttrRes
    public static final int itemTextColor = 0x7f040125;
    @AttrRes
    public static final int keylines = 0x7f040126;
    @AttrRes
    public static final int labelVisibilityMode = 0x7f040127;
    @AttrRes
    public static final int label_backgroundColor = 0x7f040128;
    @AttrRes
    public static final int label_distance = 0x7f040129;
    @AttrRes
    public static final int label_height = 0x7f04012a;
    @AttrRes
    public static final int label_orientation = 0x7f04012b;
    @AttrRes
    public static final int label_strokeColor = 0x7f04012c;
    @AttrRes
    public static final int label_strokeWidth = 0x7f04012d;
    @AttrRes
    public static final int label_text = 0x7f04012e;
    @AttrRes
    public static final int label_textColor = 0x7f04012f;
    @AttrRes
    public static final int label_textSize = 0x7f040130;
    @AttrRes
    public static final int label_textStyle = 0x7f040131;
    @AttrRes
    public static final int label_visual = 0x7f040132;
    @AttrRes
    public static final int lastBaselineToBottomHeight = 0x7f040133;
    @AttrRes
    public static final int layout = 0x7f040134;
    @AttrRes
    public static final int layoutManager = 0x7f040135;
    @AttrRes
    public static final int layout_anchor = 0x7f040136;
    @AttrRes
    public static final int layout_anchorGravity = 0x7f040137;
    @AttrRes
    public static final int layout_behavior = 0x7f040138;
    @AttrRes
    public static final int layout_collapseMode = 0x7f040139;
    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x7f04013a;
    @AttrRes
    public static final int layout_constrainedHeight = 0x7f04013b;
    @AttrRes
    public static final int layout_constrainedWidth = 0x7f04013c;
    /**
     * The layout_constraint attributes run from 0x7f04013d to 0x7f040163 in ASCII order. For
     * example, Baseline_creator comes before Bottom_creator, and Width_percent ends the run.
     */
    @AttrRes
    public static final int layout_constraintBaseline_creator = 0x7f04013d;
    @AttrRes
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f04013e;
    @AttrRes
    public static final int layout_constraintBottom_creator = 0x7f04013f;
    @AttrRes
    public static final int layout_constraintBottom_toBottomOf = 0x7f040140;
    @AttrRes
    public static final int layout_constraintBottom_toTopOf = 0x7f040141;
    @AttrRes
    public static final int layout_constraintCircle = 0x7f040142;
    @AttrRes
    public static final int layout_constraintCircleAngle = 0x7f040143;
    @AttrRes
    public static final int layout_constraintCircleRadius = 0x7f040144;
    @AttrRes
    public static final int layout_constraintDimensionRatio = 0x7f040145;
    @AttrRes
    public static final int layout_constraintEnd_toEndOf = 0x7f040146;
    @AttrRes
    public static final int layout_constraintEnd_toStartOf = 0x7f040147;
    @AttrRes
    public static final int layout_constraintGuide_begin = 0x7f040148;
    @AttrRes
    public static final int layout_constraintGuide_end = 0x7f040149;
    @AttrRes
    public static final int layout_constraintGuide_percent = 0x7f04014a;
    @AttrRes
    public static final int layout_constraintHeight_default = 0x7f04014b;
    @AttrRes
    public static final int layout_constraintHeight_max = 0x7f04014c;
    @AttrRes
    public static final int layout_constraintHeight_min = 0x7f04014d;
    @AttrRes
    public static final int layout_constraintHeight_percent = 0x7f04014e;
    @AttrRes
    public static final int layout_constraintHorizontal_bias = 0x7f04014f;
    @AttrRes
    public static final int layout_constraintHorizontal_chainStyle = 0x7f040150;
    @AttrRes
    public static final int layout_constraintHorizontal_weight = 0x7f040151;
    @AttrRes
    public static final int layout_constraintLeft_creator = 0x7f040152;
    @AttrRes
    public static final int layout_constraintLeft_toLeftOf = 0x7f040153;
    @AttrRes
    public static final int layout_constraintLeft_toRightOf = 0x7f040154;
    @AttrRes
    public static final int layout_constraintRight_creator = 0x7f040155;
    @AttrRes
    public static final int layout_constraintRight_toLeftOf = 0x7f040156;
    @AttrRes
    public static final int layout_constraintRight_toRightOf = 0x7f040157;
    @AttrRes
    public static final int layout_constraintStart_toEndOf = 0x7f040158;
    @AttrRes
    public static final int layout_constraintStart_toStartOf = 0x7f040159;
    @AttrRes
    public static final int layout_constraintTop_creator = 0x7f04015a;
    @AttrRes
    public static final int layout_constraintTop_toBottomOf = 0x7f04015b;
    @AttrRes
    public static final int layout_constraintTop_toTopOf = 0x7f04015c;
    @AttrRes
    public static final int layout_constraintVertical_bias = 0x7f04015d;
    @AttrRes
    public static final int layout_constraintVertical_chainStyle = 0x7f04015e;
    @AttrRes
    public static final int layout_constraintVertical_weight = 0x7f04015f;
    @AttrRes
    public static final int layout_constraintWidth_default = 0x7f040160;

        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f040161;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f040162;
        @AttrRes
        public static final int layout_constraintWidth_percent = 0x7f040163;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f040164;
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f040165;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f040166;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f040167;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f040168;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f040169;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f04016a;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f04016b;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f04016c;
        @AttrRes
        public static final int layout_insetEdge = 0x7f04016d;
        @AttrRes
        public static final int layout_keyline = 0x7f04016e;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f04016f;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f040170;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f040171;
        @AttrRes
        public static final int liftOnScroll = 0x7f040172;
        @AttrRes
        public static final int lineHeight = 0x7f040173;
        @AttrRes
        public static final int lineSpacing = 0x7f040174;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f040175;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f040176;
        @AttrRes
        public static final int listItemLayout = 0x7f040177;
        @AttrRes
        public static final int listLayout = 0x7f040178;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f040179;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f04017a;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f04017b;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f04017c;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f04017d;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f04017e;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f04017f;
        @AttrRes
        public static final int logo = 0x7f040180;
        @AttrRes
        public static final int logoDescription = 0x7f040181;
        @AttrRes
        public static final int materialButtonStyle = 0x7f040182;
        @AttrRes
        public static final int materialCardViewStyle = 0x7f040183;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f040184;
        @AttrRes
        public static final int maxButtonHeight = 0x7f040185;
        @AttrRes
        public static final int maxImageSize = 0x7f040186;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f040187;
        @AttrRes
        public static final int menu = 0x7f040188;
        @AttrRes
        public static final int mi_has_info = 0x7f040189;
        @AttrRes
        public static final int mi_icon = 0x7f04018a;
        @AttrRes
        public static final int mi_info = 0x7f04018b;
        @AttrRes
        public static final int mi_title = 0x7f04018c;
        @AttrRes
        public static final int minFrameSize = 0x7f04018d;
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f04018e;
        @AttrRes
        public static final int navigationContentDescription = 0x7f04018f;
        @AttrRes
        public static final int navigationIcon = 0x7f040190;
        @AttrRes
        public static final int navigationMode = 0x7f040191;
        @AttrRes
        public static final int navigationViewStyle = 0x7f040192;
        @AttrRes
        public static final int numericModifiers = 0x7f040193;
        @AttrRes
        public static final int overlapAnchor = 0x7f040194;
        @AttrRes
        public static final int overlayColor = 0x7f040195;
        @AttrRes
        public static final int paddingBottomNoButtons = 0x7f040196;
        @AttrRes
        public static final int paddingEnd = 0x7f040197;
        @AttrRes
        public static final int paddingStart = 0x7f040198;
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f040199;
        @AttrRes
        public static final int panelBackground = 0x7f04019a;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f04019b;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f04019c;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f04019d;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f04019e;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f04019f;
        @AttrRes
        public static final int passwordToggleTint = 0x7f0401a0;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f0401a1;
        @AttrRes
        public static final int popupMenuStyle = 0x7f0401a2;
        @AttrRes
        public static final int popupTheme = 0x7f0401a3;
        @AttrRes
        public static final int popupWindowStyle = 0x7f0401a4;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f0401a5;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f0401a6;
        @AttrRes
        public static final int progressBarPadding = 0x7f0401a7;
        @AttrRes
        public static final int progressBarStyle = 0x7f0401a8;
        @AttrRes
        public static final int queryBackground = 0x7f0401a9;
        @AttrRes
        public static final int queryHint = 0x7f0401aa;
        @AttrRes
        public static final int radioButtonStyle = 0x7f0401ab;
        @AttrRes
        public static final int ratingBarStyle = 0x7f0401ac;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f0401ad;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f0401ae;
        @AttrRes
        public static final int rciv_border_color = 0x7f0401af;
        @AttrRes
        public static final int rciv_border_overlay = 0x7f0401b0;
        @AttrRes
        public static final int rciv_border_width = 0x7f0401b1;
        @AttrRes
        public static final int rciv_degree = 0x7f0401b2;
        @AttrRes
        public static final int rciv_fill_color = 0x7f0401b3;
        @AttrRes
        public static final int reverseLayout = 0x7f0401b4;
        @AttrRes
        public static final int rippleColor = 0x7f0401b5;
        @AttrRes
        public static final int roundHeight = 0x7f0401b6;
        @AttrRes
        public static final int roundWidth = 0x7f0401b7;
        @AttrRes
        public static final int rv_backgroundColor = 0x7f0401b8;
        @AttrRes
        public static final int rv_backgroundPressColor = 0x7f0401b9;
        /**
         * rv_cornerRadius (0x7f0401ba) is followed by its corner variants _BL, _BR, _TL and _TR at
         * 0x7f0401bb to 0x7f0401be, one per corner in that letter order.
         */
        @AttrRes
        public static final int rv_cornerRadius = 0x7f0401ba;
        @AttrRes
        public static final int rv_cornerRadius_BL = 0x7f0401bb;
        @AttrRes
        public static final int rv_cornerRadius_BR = 0x7f0401bc;
        @AttrRes
        public static final int rv_cornerRadius_TL = 0x7f0401bd;
        @AttrRes
        public static final int rv_cornerRadius_TR = 0x7f0401be;
        @AttrRes
        public static final int rv_isRadiusHalfHeight = 0x7f0401bf;
        @AttrRes
        public static final int rv_isWidthHeightEqual = 0x7f0401c0;
        @AttrRes
        public static final int rv_strokeColor = 0x7f0401c1;
        @AttrRes
        public static final int rv_strokePressColor = 0x7f0401c2;
        @AttrRes
        public static final int rv_strokeWidth = 0x7f0401c3;
        @AttrRes
        public static final int rv_textPressColor = 0x7f0401c4;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0401c5;
        @AttrRes
        public static final int scrimBackground = 0x7f0401c6;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0401c7;
        @AttrRes
        public static final int searchHintIcon = 0x7f0401c8;
        @AttrRes
        public static final int searchIcon = 0x7f0401c9;
        @AttrRes
        public static final int searchViewStyle = 0x7f0401ca;
        @AttrRes
        public static final int seekBarStyle = 0x7f0401cb;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0401cc;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0401cd;
        @AttrRes
        public static final int showAsAction = 0x7f0401ce;
        @AttrRes
        public static final int showDividers = 0x7f0401cf;
        @AttrRes
        public static final int showMotionSpec = 0x7f0401d0;
        @AttrRes
        public static final int showText = 0x7f0401d1;
        @AttrRes
        public static final int showTitle = 0x7f0401d2;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f0401d3;
        @AttrRes
        public static final int singleLine = 0x7f0401d4;
        @AttrRes
        public static final int singleSelection = 0x7f0401d5;
        @AttrRes
        public static final int snackbarButtonStyle = 0x7f0401d6;
        @AttrRes
        public static final int snackbarStyle = 0x7f0401d7;
        @AttrRes
        public static final int spanCount = 0x7f0401d8;
        @AttrRes
        public static final int spinBars = 0x7f0401d9;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f0401da;
        @AttrRes
        public static final int spinnerStyle = 0x7f0401db;
        @AttrRes
        public static final int splitTrack = 0x7f0401dc;
        @AttrRes
        public static final int srcCompat = 0x7f0401dd;
        @AttrRes
        public static final int stackFromEnd = 0x7f0401de;
        @AttrRes
        public static final int state_above_anchor = 0x7f0401df;
        @AttrRes
        public static final int state_collapsed = 0x7f0401e0;
        @AttrRes
        public static final int state_collapsible = 0x7f0401e1;
        @AttrRes
        public static final int state_liftable = 0x7f0401e2;
        @AttrRes
        public static final int state_lifted = 0x7f0401e3;
        @AttrRes
        public static final int statusBarBackground = 0x7f0401e4;
        @AttrRes
        public static final int statusBarScrim = 0x7f0401e5;
        @AttrRes
        public static final int strokeColor = 0x7f0401e6;
        @AttrRes
        public static final int strokeWidth = 0x7f0401e7;
        @AttrRes
        public static final int subMenuArrow = 0x7f0401e8;
        @AttrRes
        public static final int submitBackground = 0x7f0401e9;
        @AttrRes
        public static final int subtitle = 0x7f0401ea;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f0401eb;
        @AttrRes
        public static final int subtitleTextColor = 0x7f0401ec;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f0401ed;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f0401ee;
        @AttrRes
        public static final int summary = 0x7f0401ef;
        @AttrRes
        public static final int switchMinWidth = 0x7f0401f0;
        @AttrRes
        public static final int switchPadding = 0x7f0401f1;
        @AttrRes
        public static final int switchStyle = 0x7f0401f2;
        @AttrRes
        public static final int switchTextAppearance = 0x7f0401f3;
        @AttrRes
        public static final int tabBackground = 0x7f0401f4;
        @AttrRes
        public static final int tabContentStart = 0x7f0401f5;
        @AttrRes
        public static final int tabGravity = 0x7f0401f6;
        @AttrRes
        public static final int tabIconTint = 0x7f0401f7;
        @AttrRes
        public static final int tabIconTintMode = 0x7f0401f8;
        @AttrRes
        public static final int tabIndicator = 0x7f0401f9;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 0x7f0401fa;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f0401fb;
        @AttrRes
        public static final int tabIndicatorFullWidth = 0x7f0401fc;
        @AttrRes
        public static final int tabIndicatorGravity = 0x7f0401fd;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f0401fe;
        @AttrRes
        public static final int tabInlineLabel = 0x7f0401ff;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040200;
        @AttrRes
        public static final int tabMinWidth = 0x7f040201;
        @AttrRes
        public static final int tabMode = 0x7f040202;
        @AttrRes
        public static final int tabPadding = 0x7f040203;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f040204;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f040205;
        @AttrRes
        public static final int tabPaddingStart = 0x7f040206;
        @AttrRes
        public static final int tabPaddingTop = 0x7f040207;
        @AttrRes
        public static final int tabRippleColor = 0x7f040208;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f040209;
        @AttrRes
        public static final int tabStyle = 0x7f04020a;
        @AttrRes
        public static final int tabTextAppearance = 0x7f04020b;
        @AttrRes
        public static final int tabTextColor = 0x7f04020c;
        @AttrRes
        public static final int tabUnboundedRipple = 0x7f04020d;
        @AttrRes
        public static final int textAllCaps = 0x7f04020e;
        @AttrRes
        public static final int textAppearanceBody1 = 0x7f04020f;
        @AttrRes
        public static final int textAppearanceBody2 = 0x7f040210;
        @AttrRes
        public static final int textAppearanceButton = 0x7f040211;
        @AttrRes
        public static final int textAppearanceCaption = 0x7f040212;
        /**
         * textAppearanceHeadline1 to Headline6 occupy 0x7f040213 to 0x7f040218 in number order, so
         * Headline1 + (n - 1) gives Headline_n for n from 1 to 6. Body1 and Body2 sit at
         * 0x7f04020f and 0x7f040210, and Subtitle1 and Subtitle2 at 0x7f040222 and 0x7f040223.
         */
        @AttrRes
        public static final int textAppearanceHeadline1 = 0x7f040213;
        @AttrRes
        public static final int textAppearanceHeadline2 = 0x7f040214;
        @AttrRes
        public static final int textAppearanceHeadline3 = 0x7f040215;
        @AttrRes
        public static final int textAppearanceHeadline4 = 0x7f040216;
        @AttrRes
        public static final int textAppearanceHeadline5 = 0x7f040217;
        @AttrRes
        public static final int textAppearanceHeadline6 = 0x7f040218;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f040219;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f04021a;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f04021b;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f04021c;
        @AttrRes
        public static final int textAppearanceOverline = 0x7f04021d;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f04021e;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f04021f;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f040220;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f040221;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 0x7f040222;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 0x7f040223;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f040224;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f040225;
        @AttrRes
        public static final int textEndPadding = 0x7f040226;
        @AttrRes
        public static final int textInputStyle = 0x7f040227;
        @AttrRes
        public static final int textStartPadding = 0x7f040228;
        @AttrRes
        public static final int theme = 0x7f040229;
        @AttrRes
        public static final int thickness = 0x7f04022a;
        @AttrRes
        public static final int thumbTextPadding = 0x7f04022b;
        @AttrRes
        public static final int thumbTint = 0x7f04022c;
        @AttrRes
        public static final int thumbTintMode = 0x7f04022d;
        @AttrRes
        public static final int tickMark = 0x7f04022e;
        @AttrRes
        public static final int tickMarkTint = 0x7f04022f;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f040230;
        @AttrRes
        public static final int tint = 0x7f040231;
        @AttrRes
        public static final int tintMode = 0x7f040232;
        @AttrRes
        public static final int title = 0x7f040233;
        @AttrRes
        public static final int titleEnabled = 0x7f040234;
        @AttrRes
        public static final int titleMargin = 0x7f040235;
        @AttrRes
        public static final int titleMarginBottom = 0x7f040236;
        @AttrRes
        public static final int titleMarginEnd = 0x7f040237;
        @AttrRes
        public static final int titleMarginStart = 0x7f040238;
        @AttrRes
        public static final int titleMarginTop = 0x7f040239;
        @AttrRes
        public static final int titleMargins = 0x7f04023a;
        @AttrRes
        public static final int titleTextAppearance = 0x7f04023b;
        @AttrRes
        public static final int titleTextColor = 0x7f04023c;
        @AttrRes
        public static final int titleTextStyle = 0x7f04023d;
        @AttrRes
        public static final int toolbarId = 0x7f04023e;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f04023f;
        @AttrRes
        public static final int toolbarStyle = 0x7f040240;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f040241;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f040242;
        @AttrRes
        public static final int tooltipText = 0x7f040243;
        @AttrRes
        public static final int touchPadding = 0x7f040244;
        @AttrRes
        public static final int track = 0x7f040245;
        @AttrRes
        public static final int trackTint = 0x7f040246;
        @AttrRes
        public static final int trackTintMode = 0x7f040247;
        @AttrRes
        public static final int ttcIndex = 0x7f040248;
        @AttrRes
        public static final int useCompatPadding = 0x7f040249;
        @AttrRes
        public static final int viewInflaterClass = 0x7f04024a;
        @AttrRes
        public static final int voiceIcon = 0x7f04024b;
        @AttrRes
        public static final int windowActionBar = 0x7f04024c;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f04024d;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f04024e;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f04024f;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f040250;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f040251;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f040252;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f040253;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f040254;
        /**
         * windowNoTitle ends the attr class at 0x7f040255, below the 0x7f05 bool space.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f040255;
  }

    /**
     * Array ids are read with Resources.getStringArray or getIntArray, or with obtainTypedArray
     * when items are resource references; a TypedArray must be recycled after use. The 42 fields
     * run from 0x7f030001 to 0x7f03002a.
     */
    public static final class array {
        /**
         * emotion_images1_personal to emotion_images4_personal take 0x7f030001 to 0x7f030004, so
         * images1 + (n - 1) gives images_n for n from 1 to 4.
         */
        @ArrayRes
        public static final int emotion_images1_personal = 0x7f030001;
        @ArrayRes
        public static final int emotion_images2_personal = 0x7f030002;
        @ArrayRes
        public static final int emotion_images3_personal = 0x7f030003;
        @ArrayRes
        public static final int emotion_images4_personal = 0x7f030004;
        /**
         * In that formula, n = 5 reaches emotion_values1_personal at 0x7f030005, an array of a
         * different name group.
         */
        @ArrayRes
        public static final int emotion_values1_personal = 0x7f030005;
        @ArrayRes
        public static final int entries_search_type_personal = 0x7f030006;
        @ArrayRes
        public static final int entry_values_search_type_personal = 0x7f030007;
        @ArrayRes
        public static final int gender_personal = 0x7f030008;
        @ArrayRes
        public static final int page_art_type_personal = 0x7f030009;
        @ArrayRes
        public static final int page_title_common_art_personal = 0x7f03000a;
        @ArrayRes
        public static final int share_icons_art_personal = 0x7f03000b;
        @ArrayRes
        public static final int share_icons_personal = 0x7f03000c;
        @ArrayRes
        public static final int share_names_art_personal = 0x7f03000d;
        @ArrayRes
        public static final int share_names_personal = 0x7f03000e;
        @ArrayRes
        public static final int share_platform_icons_personal = 0x7f03000f;
        @ArrayRes
        public static final int share_platform_names_personal = 0x7f030010;
        /**
         * smssdk_country_group_a to _z fill 0x7f030011 to 0x7f03002a in letter order, so group_a +
         * (letter - 'a') gives the group for any lowercase letter. Worked example: 'c' gives
         * 0x7f030013, and 'z' adds 25 to reach 0x7f03002a.
         */
        @ArrayRes
        public static final int smssdk_country_group_a = 0x7f030011;
        @ArrayRes
        public static final int smssdk_country_group_b = 0x7f030012;
        @ArrayRes
        public static final int smssdk_country_group_c = 0x7f030013;
        @ArrayRes
        public static final int smssdk_country_group_d = 0x7f030014;
        @ArrayRes
        public static final int smssdk_country_group_e = 0x7f030015;
        @ArrayRes
        public static final int smssdk_country_group_f = 0x7f030016;
        @ArrayRes
        public static final int smssdk_country_group_g = 0x7f030017;
        @ArrayRes
        public static final int smssdk_country_group_h = 0x7f030018;
        @ArrayRes
        public static final int smssdk_country_group_i = 0x7f030019;
        @ArrayRes
        public static final int smssdk_country_group_j = 0x7f03001a;
        @ArrayRes
        public static final int smssdk_country_group_k = 0x7f03001b;
        @ArrayRes
        public static final int smssdk_country_group_l = 0x7f03001c;
        @ArrayRes
        public static final int smssdk_country_group_m = 0x7f03001d;
        @ArrayRes
        public static final int smssdk_country_group_n = 0x7f03001e;
        @ArrayRes
        public static final int smssdk_country_group_o = 0x7f03001f;
        @ArrayRes
        public static final int smssdk_country_group_p = 0x7f030020;
        @ArrayRes
        public static final int smssdk_country_group_q = 0x7f030021;
        @ArrayRes
        public static final int smssdk_country_group_r = 0x7f030022;
        @ArrayRes
        public static final int smssdk_country_group_s = 0x7f030023;
        @ArrayRes
        public static final int smssdk_country_group_t = 0x7f030024;
        @ArrayRes
        public static final int smssdk_country_group_u = 0x7f030025;
        @ArrayRes
        public static final int smssdk_country_group_v = 0x7f030026;
        @ArrayRes
        public static final int smssdk_country_group_w = 0x7f030027;
        @ArrayRes
        public static final int smssdk_country_group_x = 0x7f030028;
        @ArrayRes
        public static final int smssdk_country_group_y = 0x7f030029;
        /**
         * smssdk_country_group_z closes both the array class and R2, at 0x7f03002a.
         */
        @ArrayRes
        public static final int smssdk_country_group_z = 0x7f03002a;
    }
}
