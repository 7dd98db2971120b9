package personal.zaldenix.presonalhomelibrary;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Resource identifiers for this package, grouped by resource type into nested classes. Every field
 * is a static final int with a constant initializer, so Java treats it as a compile-time constant.
 * It may appear in annotation arguments and switch case labels, and the compiler copies the
 * literal into every class that reads it. A changed value therefore reaches only code that is
 * recompiled against this class. The class carries no state and cannot be subclassed.
 */
public final class R2 {
  /**
   * Boolean resources, type byte 0x05. Each value follows the Android resource id layout
   * 0xPPTTEEEE: the top byte is the package (0x7f for the application), the next byte is the
   * resource type, and the low 16 bits are the entry index. Every field in one nested class shares
   * the top two bytes, and no two fields in this file share a value. The ints are ids to pass to
   * Resources.getBoolean, not the boolean values themselves.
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
   * Colour resources, type byte 0x06. Each int is an id, not an ARGB colour. Passing it straight
   * to a setter that takes a colour int paints whatever colour those bits happen to encode instead
   * of the resource's colour, with no error. Resolve it first, for example through
   * ContextCompat.getColor or Resources.getColor.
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
     * Worked example: 0x7f06001c splits into package 0x7f, type 0x06 (colour) and entry 0x001c.
     * That is the 28th colour entry counting from 0x0001, matching its position in this class.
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
     * Names are sorted by ASCII code, so an uppercase letter sorts before '_'. That places
     * colorPrimaryDark (entry 0x3c) ahead of colorPrimary_to_white (0x3d), and both ahead of
     * content_grey.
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
    @ColorRes
    public static final int material_grey_100=0x7f06007b;
    @ColorRes
    public static final int material_grey_300=0x7f06007c;
    /**
     * String order, not numeric order, sets the entries here. material_grey_50 (0x7d) comes after
     * material_grey_300 (0x7c) and before material_grey_600 (0x7e).
     */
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
    @ColorRes
    public static final int white_to_7f_personal=0x7f0600c8;
  }
  /**
   * Attribute ids, type byte 0x04. The nested classes are independent of one another. Their
   * declaration order has no bearing on their type bytes: this class comes last but has the lowest
   * type byte. An attribute id names a theme or style attribute, not a value. Read it through a
   * theme, for example with Theme.resolveAttribute or obtainStyledAttributes, which yields
   * whatever the current theme assigns. The same id can therefore resolve to different values
   * under different themes, or to nothing if the theme leaves it unset.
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
     * This is the attribute id for alpha, not an opacity value. Handing 0x7f040028 to a float or
     * int alpha setter would not give the attribute's value.
     */
    @AttrRes
    public static final int alpha=0x7f040028;
    /**
     * Entry indices continue by ASCII order of the names: allowStacking (0x27), then alpha (0x28),
     * then alphabeticModifiers (0x29).
     */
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
    /**
     * The background attribute id is distinct from the colour ids with similar names above. Its
     * type byte 0x04 differs from 0x06, so the two can never collide even where the names overlap.
     */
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
  }
}
