package personal.zaldenix.presonalhomelibrary;

import android.support.annotation.DrawableRes;

/**
 * Resource id constants, grouped by resource type.
 */
public final class R2 {
    /**
     * Each field is a static final int, so its value is copied into every class that reads it when
     * that class is compiled. A changed value only reaches callers after they are recompiled too.
     * Being constants, these ids can also appear in annotation arguments and switch case labels.
     * Values run without gaps from 0x7f0900c0 to 0x7f0901ab, 236 entries in all, one per field.
     * Each value is one more than the field before it, in the order the fields are listed.
     */
    public static final class drawable {

        @DrawableRes
        public static final int ic_voice_left_2_personal = 0x7f0900c0;

        /**
         * The left and right voice frames sit next to each other. Adding an offset to a left frame
         * id can land on a right frame: ic_voice_left_3_personal + 1 = 0x7f0900c2, which is
         * ic_voice_right_1_personal.
         */
        @DrawableRes
        public static final int ic_voice_left_3_personal = 0x7f0900c1;

        /**
         * The right frames 1 to 3 are 0x7f0900c2 to 0x7f0900c4. An offset past 3 runs into the
         * volume ids that follow.
         */
        @DrawableRes
        public static final int ic_voice_right_1_personal = 0x7f0900c2;

        @DrawableRes
        public static final int ic_voice_right_2_personal = 0x7f0900c3;

        @DrawableRes
        public static final int ic_voice_right_3_personal = 0x7f0900c4;

        /**
         * Volume levels 0 to 8 are consecutive, so level n maps to ic_volume_0_personal + n while
         * n stays in 0..8. For example, level 3 gives 0x7f0900c5 + 3 = 0x7f0900c8, which is
         * ic_volume_3_personal. This arithmetic depends on the values staying consecutive; an
         * array of the named fields keeps working if they are renumbered.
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

        /**
         * ic_volume_8_personal is the top level. Offset 9 from level 0 gives 0x7f0900ce, which is
         * ic_volume_cancel_personal, and offset 10 gives the warning icon. A level above 8
         * therefore shows the wrong image instead of failing.
         */
        @DrawableRes
        public static final int ic_volume_8_personal = 0x7f0900cd;

        /**
         * The cancel and warning icons sit right after the level range. Code that clamps a level
         * must cap it at 8 so that these two are never reached by arithmetic.
         */
        @DrawableRes
        public static final int ic_volume_cancel_personal = 0x7f0900ce;

        @DrawableRes
        public static final int ic_volume_wraning_personal = 0x7f0900cf;

        /**
         * The numbered chat images are ordered by name as text, not by number: 1, 10 to 19, 2, 20
         * to 29, and so on. So image_chat_personal_1 + 1 is 0x7f0900d1, which is
         * image_chat_personal_10, not image_chat_personal_2. An index n cannot be turned into an
         * id by adding n - 1 to this field.
         */
        @DrawableRes
        public static final int image_chat_personal_1 = 0x7f0900d0;

        /**
         * In text order, 10 through 19 follow 1. Their ids are 0x7f0900d1 to 0x7f0900da, ahead of
         * image_chat_personal_2.
         */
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

        /**
         * image_chat_personal_2 is 0x7f0900db, eleven above image_chat_personal_1 because ten
         * two-digit names sort between them. From here each single digit d from 2 to 9 is followed
         * by d0 through d9.
         */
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
         * image_chat_personal_9 comes after image_chat_personal_89 and before the nineties. It is
         * 0x7f090128, 88 above image_chat_personal_1 even though 9 - 1 is 8.
         */
        @DrawableRes
        public static final int image_chat_personal_9 = 0x7f090128;

        /**
         * The nineties stop at 98, so the numbered set has 98 entries, 0x7f0900d0 to 0x7f090131.
         * No field exists for 99 or for 0.
         */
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
         * image_chat_personal_98 is the last numbered image. One id past it, 0x7f090132, is
         * image_placeholder, so running past the end of the set by arithmetic yields the
         * placeholder rather than an error. A lookup by name has to reject numbers outside 1..98
         * on its own.
         */
        @DrawableRes
        public static final int image_chat_personal_98 = 0x7f090131;

        /**
         * image_placeholder follows the chat images directly. Its value moves whenever a chat
         * image is added or removed before it, which is one more reason callers refer to the field
         * and not the number.
         */
        @DrawableRes
        public static final int image_placeholder = 0x7f090132;

        @DrawableRes
        public static final int item_divider = 0x7f090133;

        /**
         * Ids are unique across the whole group, so two fields never share a value. A switch over
         * several of these ids cannot have duplicate case labels.
         */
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

        /**
         * All values are positive and below 0x80000000, so they fit an int without sign trouble.
         * Comparisons and sorting by value follow the order listed here.
         */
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

        @DrawableRes
        public static final int ssdk_oks_classic_alipay = 0x7f090170;

        @DrawableRes
        public static final int ssdk_oks_classic_alipaymoments = 0x7f090171;

        @DrawableRes
        public static final int ssdk_oks_classic_bluetooth = 0x7f090172;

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
         * Field names match the resource names character for character. A name is used exactly as
         * it is written here, so code that builds a name at runtime must spell it the same way.
         */
        @DrawableRes
        public static final int ssdk_oks_classic_platform_cell_back = 0x7f09018b;

        /**
         * The nor and sel variants sit right after the cell background they go with, at 0x7f09018c
         * and 0x7f09018d.
         */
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

        /**
         * Names are sorted as text, so "ssdk_oks_ptr_ptr" comes after every "ssdk_oks_classic"
         * entry even though its value is larger.
         */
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

        /**
         * word_clear_button_personal, word_clear_personal and word_clear_press_personal are the
         * last three ids, 0x7f0901a9 to 0x7f0901ab. The final id of the group is 0x7f0901ab;
         * nothing follows it, so any offset past it goes beyond this group.
         */
        @DrawableRes
        public static final int word_clear_button_personal = 0x7f0901a9;

        @DrawableRes
        public static final int word_clear_personal = 0x7f0901aa;

        @DrawableRes
        public static final int word_clear_press_personal = 0x7f0901ab;
    }
}
