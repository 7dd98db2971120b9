package personal.zaldenix.presonalhomelibrary;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds resource identifiers as static final int fields, grouped into nested classes by resource
 * kind. Every field is a compile-time constant, so javac copies its value into each class that
 * reads it. That lets the fields appear in annotation arguments and switch case labels, but a
 * changed value only reaches callers that are recompiled against it.
 */
public final class R2 {

  /**
   * View identifiers. Values run one apart in declaration order with no gaps, from 2131492865 for
   * BOLD to 2131492973 for fl_image, which makes 109 entries. No two ids here share a value, so a
   * switch over them has distinct case labels.
   */
  public static final class id {

    @IdRes public static final int BOLD = 2131492865;

    @IdRes public static final int BOLD_ITALIC = 2131492866;

    @IdRes public static final int ITALIC = 2131492867;

    @IdRes public static final int LEFT_BOTTOM = 2131492868;

    @IdRes public static final int LEFT_TOP = 2131492869;

    @IdRes public static final int NORMAL = 2131492870;

    @IdRes public static final int RIGHT_BOTTOM = 2131492871;

    @IdRes public static final int RIGHT_TOP = 2131492872;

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

    @IdRes public static final int chatting_content_edt = 2131492916;

    @IdRes public static final int chatting_content_itv = 2131492917;

    @IdRes public static final int chatting_content_iv = 2131492918;

    @IdRes public static final int chatting_send_btn = 2131492919;

    @IdRes public static final int chatting_showemotion_btn = 2131492920;

    @IdRes public static final int chatting_state_iv = 2131492921;

    @IdRes public static final int chatting_time_tv = 2131492922;

    @IdRes public static final int chatting_username_tv = 2131492923;

    @IdRes public static final int chatting_voice_message = 2131492924;

    @IdRes public static final int check = 2131492925;

    @IdRes public static final int check_box = 2131492926;

    @IdRes public static final int checkbox = 2131492927;

    @IdRes public static final int checkbox_select = 2131492928;

    @IdRes public static final int chronometer = 2131492929;

    @IdRes public static final int circle = 2131492930;

    @IdRes public static final int civ_group_user = 2131492931;

    @IdRes public static final int collapseActionView = 2131492932;

    @IdRes public static final int container = 2131492933;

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

    @IdRes public static final int fl_image = 2131492973;
  }

  /**
   * Integer resource identifiers, from 2131558401 to 2131558415, again one apart with no gaps: 15
   * entries. This range lies above every id value and below every string value in this class. A
   * number from any of the three lists therefore tells which nested class it belongs to.
   */
  public static final class integer {

    /**
     * This field holds the identifier, not the configured number. The number itself has to be read
     * through the resources at run time, for example with Resources.getInteger.
     */
    @IntegerRes public static final int abc_config_activityDefaultDur = 2131558401;

    @IntegerRes public static final int abc_config_activityShortDur = 2131558402;

    @IntegerRes public static final int app_bar_elevation_anim_duration = 2131558403;

    @IntegerRes public static final int bottom_sheet_slide_duration = 2131558404;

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

    @IntegerRes public static final int status_bar_notification_info_maxnum = 2131558415;
  }

  /**
   * String resource identifiers, from 2132082983 to 2132083142: 160 entries one apart. The ssdk_
   * names come first only because the list is in ASCII order, not because they form a separate
   * group.
   */
  public static final class string {

    /**
     * Like every field in this class, this is an identifier to resolve with Resources.getString or
     * Context.getString. Using the int directly as text gives its digits, not the string.
     */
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
     * desc_100 through desc_109 are ten consecutive values, 2132083061 to 2132083070. Here the
     * name suffix minus 100 equals the offset from desc_100, but that holds only while these ten
     * values stay contiguous and in this order.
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

    @StringRes public static final int uploadimage_personal = 2132083134;

    @StringRes public static final int uploadimage_skip_personal = 2132083135;

    @StringRes public static final int uploadimage_success_personal = 2132083136;

    @StringRes public static final int uploadimage_text_2_personal = 2132083137;

    @StringRes public static final int uploadimage_text_personal = 2132083138;

    @StringRes public static final int uploadimage_uploading_personal = 2132083139;

    @StringRes public static final int use = 2132083140;

    @StringRes public static final int username_personal = 2132083141;

    @StringRes public static final int works_personal = 2132083142;
  }
}
