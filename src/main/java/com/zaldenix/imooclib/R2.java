/*
 * Holds int references to Android resources as static final constants, with one nested holder
 * class per resource kind: arrays, theme attributes, booleans, colors, dimensions, drawables, view
 * ids, integers and strings. There are no methods and no mutable state. Callers read a field such
 * as R2.id.toolbar and pass it to an Android API, or to an annotation, that takes a resource
 * reference. Each field carries the support-library annotation for its kind, so lint can flag an
 * int of one kind passed where another kind is expected. Every field is a compile-time constant,
 * so it can appear in annotation arguments and switch case labels.
 */
package com.zaldenix.imooclib;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Nothing here needs an instance, because every member is a static nested class or a static
 * constant. Fields are reached by qualified name, such as R2.string.app_name. The same simple name
 * can exist in two nested classes with different values, so the nested class in the qualifier is
 * part of the identity.
 */
public final class R2 {
  /**
   * Array resource references, one per letter from a to z, 26 fields in all. Values rise by
   * exactly one per letter, so smssdk_country_group_a is 2130903041 and smssdk_country_group_z is
   * 2130903041 + 25 = 2130903066. Read them with Resources.getStringArray or obtainTypedArray,
   * whichever matches how the array is declared. A TypedArray must be recycled after use.
   */
  public static final class array {
    /**
     * The annotation only tells lint and the IDE that this int names an array resource. It leaves
     * the stored value and runtime behaviour unchanged, so a wrong int still compiles wherever a
     * plain int is accepted.
     */
    @ArrayRes
    public static final int smssdk_country_group_a = 2130903041;

    @ArrayRes
    public static final int smssdk_country_group_b = 2130903042;

    @ArrayRes
    public static final int smssdk_country_group_c = 2130903043;

    @ArrayRes
    public static final int smssdk_country_group_d = 2130903044;

    @ArrayRes
    public static final int smssdk_country_group_e = 2130903045;

    @ArrayRes
    public static final int smssdk_country_group_f = 2130903046;

    @ArrayRes
    public static final int smssdk_country_group_g = 2130903047;

    @ArrayRes
    public static final int smssdk_country_group_h = 2130903048;

    @ArrayRes
    public static final int smssdk_country_group_i = 2130903049;

    /**
     * The letters run without a gap through this block. Code that turns a letter into a field by
     * adding an offset to the value for a depends on that adjacency holding from a to z.
     */
    @ArrayRes
    public static final int smssdk_country_group_j = 2130903050;

    @ArrayRes
    public static final int smssdk_country_group_k = 2130903051;

    @ArrayRes
    public static final int smssdk_country_group_l = 2130903052;

    @ArrayRes
    public static final int smssdk_country_group_m = 2130903053;

    @ArrayRes
    public static final int smssdk_country_group_n = 2130903054;

    @ArrayRes
    public static final int smssdk_country_group_o = 2130903055;

    @ArrayRes
    public static final int smssdk_country_group_p = 2130903056;

    @ArrayRes
    public static final int smssdk_country_group_q = 2130903057;

    @ArrayRes
    public static final int smssdk_country_group_r = 2130903058;

    @ArrayRes
    public static final int smssdk_country_group_s = 2130903059;

    @ArrayRes
    public static final int smssdk_country_group_t = 2130903060;

    @ArrayRes
    public static final int smssdk_country_group_u = 2130903061;

    @ArrayRes
    public static final int smssdk_country_group_v = 2130903062;

    @ArrayRes
    public static final int smssdk_country_group_w = 2130903063;

    @ArrayRes
    public static final int smssdk_country_group_x = 2130903064;

    @ArrayRes
    public static final int smssdk_country_group_y = 2130903065;

    /**
     * Last array entry, and the top of the array range. The next nested class starts in a
     * separate, much higher range.
     */
    @ArrayRes
    public static final int smssdk_country_group_z = 2130903066;
  }

  /**
   * Theme attribute references. Values rise from 2130968577 at actionBarDivider to 2130968886 at
   * windowNoTitle, in the alphabetical order of the names. An attribute id is resolved against a
   * theme, through Theme.resolveAttribute or a TypedArray from obtainStyledAttributes. It is not a
   * value resource, so passing it straight to Resources.getColor or getDrawable finds no such
   * resource.
   */
  public static final class attr {
    /**
     * First attribute, and the bottom of the attr range at 2130968577. Names in this class mix
     * camelCase, as here, and snake_case, as in ad_marker_color further down; both are valid field
     * names and are kept exactly as written.
     */
    @AttrRes
    public static final int actionBarDivider = 2130968577;

    @AttrRes
    public static final int actionBarItemBackground = 2130968578;

    @AttrRes
    public static final int actionBarPopupTheme = 2130968579;

    @AttrRes
    public static final int actionBarSize = 2130968580;

    @AttrRes
    public static final int actionBarSplitStyle = 2130968581;

    @AttrRes
    public static final int actionBarStyle = 2130968582;

    @AttrRes
    public static final int actionBarTabBarStyle = 2130968583;

    @AttrRes
    public static final int actionBarTabStyle = 2130968584;

    @AttrRes
    public static final int actionBarTabTextStyle = 2130968585;

    @AttrRes
    public static final int actionBarTheme = 2130968586;

    @AttrRes
    public static final int actionBarWidgetTheme = 2130968587;

    @AttrRes
    public static final int actionButtonStyle = 2130968588;

    @AttrRes
    public static final int actionDropDownStyle = 2130968589;

    @AttrRes
    public static final int actionLayout = 2130968590;

    @AttrRes
    public static final int actionMenuTextAppearance = 2130968591;

    @AttrRes
    public static final int actionMenuTextColor = 2130968592;

    @AttrRes
    public static final int actionModeBackground = 2130968593;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 2130968594;

    @AttrRes
    public static final int actionModeCloseDrawable = 2130968595;

    @AttrRes
    public static final int actionModeCopyDrawable = 2130968596;

    @AttrRes
    public static final int actionModeCutDrawable = 2130968597;

    @AttrRes
    public static final int actionModeFindDrawable = 2130968598;

    @AttrRes
    public static final int actionModePasteDrawable = 2130968599;

    @AttrRes
    public static final int actionModePopupWindowStyle = 2130968600;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 2130968601;

    @AttrRes
    public static final int actionModeShareDrawable = 2130968602;

    @AttrRes
    public static final int actionModeSplitBackground = 2130968603;

    @AttrRes
    public static final int actionModeStyle = 2130968604;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 2130968605;

    @AttrRes
    public static final int actionOverflowButtonStyle = 2130968606;

    @AttrRes
    public static final int actionOverflowMenuStyle = 2130968607;

    @AttrRes
    public static final int actionProviderClass = 2130968608;

    @AttrRes
    public static final int actionViewClass = 2130968609;

    @AttrRes
    public static final int activityChooserViewStyle = 2130968610;

    /**
     * Snake_case attribute names such as ad_marker_color sort before the camelCase names that
     * begin with a capital-free prefix like alert, so alphabetical placement follows the raw
     * characters.
     */
    @AttrRes
    public static final int ad_marker_color = 2130968611;

    @AttrRes
    public static final int ad_marker_width = 2130968612;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 2130968613;

    @AttrRes
    public static final int alertDialogCenterButtons = 2130968614;

    @AttrRes
    public static final int alertDialogStyle = 2130968615;

    @AttrRes
    public static final int alertDialogTheme = 2130968616;

    @AttrRes
    public static final int allowStacking = 2130968617;

    /**
     * A plain attribute named alpha. It is unrelated to any alpha value held under dimen or
     * integer; only the attr qualifier picks this field.
     */
    @AttrRes
    public static final int alpha = 2130968618;

    @AttrRes
    public static final int alphabeticModifiers = 2130968619;

    @AttrRes
    public static final int arrowHeadLength = 2130968620;

    @AttrRes
    public static final int arrowShaftLength = 2130968621;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 2130968622;

    @AttrRes
    public static final int autoSizeMaxTextSize = 2130968623;

    @AttrRes
    public static final int autoSizeMinTextSize = 2130968624;

    @AttrRes
    public static final int autoSizePresetSizes = 2130968625;

    @AttrRes
    public static final int autoSizeStepGranularity = 2130968626;

    @AttrRes
    public static final int autoSizeTextType = 2130968627;

    @AttrRes
    public static final int background = 2130968628;

    @AttrRes
    public static final int backgroundSplit = 2130968629;

    @AttrRes
    public static final int backgroundStacked = 2130968630;

    @AttrRes
    public static final int backgroundTint = 2130968631;

    @AttrRes
    public static final int backgroundTintMode = 2130968632;

    @AttrRes
    public static final int barLength = 2130968633;

    @AttrRes
    public static final int bar_height = 2130968634;

    @AttrRes
    public static final int borderlessButtonStyle = 2130968635;

    @AttrRes
    public static final int buffered_color = 2130968636;

    @AttrRes
    public static final int buttonBarButtonStyle = 2130968637;

    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 2130968638;

    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 2130968639;

    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 2130968640;

    @AttrRes
    public static final int buttonBarStyle = 2130968641;

    @AttrRes
    public static final int buttonGravity = 2130968642;

    @AttrRes
    public static final int buttonIconDimen = 2130968643;

    @AttrRes
    public static final int buttonPanelSideLayout = 2130968644;

    @AttrRes
    public static final int buttonStyle = 2130968645;

    @AttrRes
    public static final int buttonStyleSmall = 2130968646;

    @AttrRes
    public static final int buttonTint = 2130968647;

    @AttrRes
    public static final int buttonTintMode = 2130968648;

    @AttrRes
    public static final int checkboxStyle = 2130968649;

    @AttrRes
    public static final int checkedTextViewStyle = 2130968650;

    /**
     * The five civ_ attributes are adjacent, from civ_border_color at 2130968651 to civ_fill_color
     * at 2130968655. Code that reads them all from one styled TypedArray refers to each one by
     * name, not by offset.
     */
    @AttrRes
    public static final int civ_border_color = 2130968651;

    @AttrRes
    public static final int civ_border_overlay = 2130968652;

    @AttrRes
    public static final int civ_border_width = 2130968653;

    @AttrRes
    public static final int civ_circle_background_color = 2130968654;

    @AttrRes
    public static final int civ_fill_color = 2130968655;

    @AttrRes
    public static final int closeIcon = 2130968656;

    @AttrRes
    public static final int closeItemLayout = 2130968657;

    @AttrRes
    public static final int collapseContentDescription = 2130968658;

    @AttrRes
    public static final int collapseIcon = 2130968659;

    /**
     * This int field named color lives inside attr, alongside the sibling nested class R2.color.
     * Java keeps the two apart because R2.attr.color is a field and R2.color is a type.
     */
    @AttrRes
    public static final int color = 2130968660;

    /**
     * Shares its simple name with R2.color.colorAccent but holds a different value (2130968661
     * against 2131099693). This one is resolved through the current theme, while the color field
     * names one fixed color resource. Swapping them compiles but resolves to something else.
     */
    @AttrRes
    public static final int colorAccent = 2130968661;

    @AttrRes
    public static final int colorBackgroundFloating = 2130968662;

    @AttrRes
    public static final int colorButtonNormal = 2130968663;

    @AttrRes
    public static final int colorControlActivated = 2130968664;

    @AttrRes
    public static final int colorControlHighlight = 2130968665;

    @AttrRes
    public static final int colorControlNormal = 2130968666;

    @AttrRes
    public static final int colorError = 2130968667;

    /**
     * Same pairing as colorAccent: R2.color.colorPrimary is 2131099695, while this attribute
     * reference is 2130968668.
     */
    @AttrRes
    public static final int colorPrimary = 2130968668;

    /**
     * R2.color.colorPrimaryDark is 2131099696. This attr field is 2130968669 and is looked up
     * through a theme, not read as a color directly.
     */
    @AttrRes
    public static final int colorPrimaryDark = 2130968669;

    @AttrRes
    public static final int colorSwitchThumbNormal = 2130968670;

    @AttrRes
    public static final int commitIcon = 2130968671;

    @AttrRes
    public static final int contentDescription = 2130968672;

    @AttrRes
    public static final int contentInsetEnd = 2130968673;

    @AttrRes
    public static final int contentInsetEndWithActions = 2130968674;

    @AttrRes
    public static final int contentInsetLeft = 2130968675;

    @AttrRes
    public static final int contentInsetRight = 2130968676;

    @AttrRes
    public static final int contentInsetStart = 2130968677;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 2130968678;

    @AttrRes
    public static final int controlBackground = 2130968679;

    @AttrRes
    public static final int controller_layout_id = 2130968680;

    @AttrRes
    public static final int coordinatorLayoutStyle = 2130968681;

    @AttrRes
    public static final int customNavigationLayout = 2130968682;

    @AttrRes
    public static final int defaultQueryHint = 2130968683;

    /**
     * Read through a styled TypedArray like the other attributes. The snake_case name is kept as
     * declared.
     */
    @AttrRes
    public static final int default_artwork = 2130968684;

    @AttrRes
    public static final int dialogCornerRadius = 2130968685;

    @AttrRes
    public static final int dialogPreferredPadding = 2130968686;

    @AttrRes
    public static final int dialogTheme = 2130968687;

    @AttrRes
    public static final int displayOptions = 2130968688;

    @AttrRes
    public static final int divider = 2130968689;

    @AttrRes
    public static final int dividerHorizontal = 2130968690;

    @AttrRes
    public static final int dividerPadding = 2130968691;

    @AttrRes
    public static final int dividerVertical = 2130968692;

    @AttrRes
    public static final int drawableSize = 2130968693;

    @AttrRes
    public static final int drawerArrowStyle = 2130968694;

    @AttrRes
    public static final int dropDownListViewStyle = 2130968695;

    @AttrRes
    public static final int dropdownListPreferredItemHeight = 2130968696;

    @AttrRes
    public static final int editTextBackground = 2130968697;

    @AttrRes
    public static final int editTextColor = 2130968698;

    @AttrRes
    public static final int editTextStyle = 2130968699;

    @AttrRes
    public static final int elevation = 2130968700;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 2130968701;

    @AttrRes
    public static final int fastforward_increment = 2130968702;

    @AttrRes
    public static final int firstBaselineToTopHeight = 2130968703;

    @AttrRes
    public static final int font = 2130968704;

    @AttrRes
    public static final int fontFamily = 2130968705;

    @AttrRes
    public static final int fontProviderAuthority = 2130968706;

    @AttrRes
    public static final int fontProviderCerts = 2130968707;

    @AttrRes
    public static final int fontProviderFetchStrategy = 2130968708;

    @AttrRes
    public static final int fontProviderFetchTimeout = 2130968709;

    @AttrRes
    public static final int fontProviderPackage = 2130968710;

    @AttrRes
    public static final int fontProviderQuery = 2130968711;

    @AttrRes
    public static final int fontStyle = 2130968712;

    @AttrRes
    public static final int fontVariationSettings = 2130968713;

    @AttrRes
    public static final int fontWeight = 2130968714;

    @AttrRes
    public static final int gapBetweenBars = 2130968715;

    @AttrRes
    public static final int goIcon = 2130968716;

    @AttrRes
    public static final int height = 2130968717;

    @AttrRes
    public static final int hideOnContentScroll = 2130968718;

    @AttrRes
    public static final int hide_on_touch = 2130968719;

    @AttrRes
    public static final int homeAsUpIndicator = 2130968720;

    @AttrRes
    public static final int homeLayout = 2130968721;

    /**
     * R2.id.icon also exists with value 2131492968. This attribute reference, 2130968722, cannot
     * be used with findViewById.
     */
    @AttrRes
    public static final int icon = 2130968722;

    @AttrRes
    public static final int iconTint = 2130968723;

    @AttrRes
    public static final int iconTintMode = 2130968724;

    @AttrRes
    public static final int iconifiedByDefault = 2130968725;

    @AttrRes
    public static final int imageButtonStyle = 2130968726;

    @AttrRes
    public static final int indeterminateProgressStyle = 2130968727;

    @AttrRes
    public static final int initialActivityCount = 2130968728;

    @AttrRes
    public static final int isLightTheme = 2130968729;

    @AttrRes
    public static final int itemPadding = 2130968730;

    @AttrRes
    public static final int keylines = 2130968731;

    @AttrRes
    public static final int lastBaselineToBottomHeight = 2130968732;

    /**
     * An attribute named layout. R2 declares no layout nested class, so this field is not a layout
     * resource reference and cannot be passed to LayoutInflater.inflate.
     */
    @AttrRes
    public static final int layout = 2130968733;

    /**
     * The layout_ attributes here, from layout_anchor to layout_keyline, are adjacent from
     * 2130968734 to 2130968739.
     */
    @AttrRes
    public static final int layout_anchor = 2130968734;

    @AttrRes
    public static final int layout_anchorGravity = 2130968735;

    @AttrRes
    public static final int layout_behavior = 2130968736;

    @AttrRes
    public static final int layout_dodgeInsetEdges = 2130968737;

    @AttrRes
    public static final int layout_insetEdge = 2130968738;

    @AttrRes
    public static final int layout_keyline = 2130968739;

    @AttrRes
    public static final int lineHeight = 2130968740;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 2130968741;

    @AttrRes
    public static final int listDividerAlertDialog = 2130968742;

    @AttrRes
    public static final int listItemLayout = 2130968743;

    @AttrRes
    public static final int listLayout = 2130968744;

    @AttrRes
    public static final int listMenuViewStyle = 2130968745;

    @AttrRes
    public static final int listPopupWindowStyle = 2130968746;

    @AttrRes
    public static final int listPreferredItemHeight = 2130968747;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 2130968748;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 2130968749;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 2130968750;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 2130968751;

    @AttrRes
    public static final int logo = 2130968752;

    @AttrRes
    public static final int logoDescription = 2130968753;

    @AttrRes
    public static final int maxButtonHeight = 2130968754;

    @AttrRes
    public static final int measureWithLargestChild = 2130968755;

    @AttrRes
    public static final int multiChoiceItemLayout = 2130968756;

    @AttrRes
    public static final int navigationContentDescription = 2130968757;

    @AttrRes
    public static final int navigationIcon = 2130968758;

    @AttrRes
    public static final int navigationMode = 2130968759;

    @AttrRes
    public static final int numericModifiers = 2130968760;

    @AttrRes
    public static final int overlapAnchor = 2130968761;

    @AttrRes
    public static final int paddingBottomNoButtons = 2130968762;

    @AttrRes
    public static final int paddingEnd = 2130968763;

    @AttrRes
    public static final int paddingStart = 2130968764;

    @AttrRes
    public static final int paddingTopNoTitle = 2130968765;

    @AttrRes
    public static final int panelBackground = 2130968766;

    @AttrRes
    public static final int panelMenuListTheme = 2130968767;

    @AttrRes
    public static final int panelMenuListWidth = 2130968768;

    @AttrRes
    public static final int played_color = 2130968769;

    /**
     * Like controller_layout_id, this is an attribute reference despite its suffix. Whatever
     * layout it points at comes from the theme or XML attributes that set it, not from this
     * constant.
     */
    @AttrRes
    public static final int player_layout_id = 2130968770;

    @AttrRes
    public static final int popupMenuStyle = 2130968771;

    @AttrRes
    public static final int popupTheme = 2130968772;

    @AttrRes
    public static final int popupWindowStyle = 2130968773;

    @AttrRes
    public static final int preserveIconSpacing = 2130968774;

    @AttrRes
    public static final int progressBarPadding = 2130968775;

    @AttrRes
    public static final int progressBarStyle = 2130968776;

    /**
     * The six psb_ attributes are adjacent, from psb_backgroundColor at 2130968777 to
     * psb_thumbBackground at 2130968782.
     */
    @AttrRes
    public static final int psb_backgroundColor = 2130968777;

    @AttrRes
    public static final int psb_max = 2130968778;

    @AttrRes
    public static final int psb_progress = 2130968779;

    @AttrRes
    public static final int psb_progressColor = 2130968780;

    @AttrRes
    public static final int psb_progressHeight = 2130968781;

    @AttrRes
    public static final int psb_thumbBackground = 2130968782;

    @AttrRes
    public static final int queryBackground = 2130968783;

    @AttrRes
    public static final int queryHint = 2130968784;

    @AttrRes
    public static final int radioButtonStyle = 2130968785;

    @AttrRes
    public static final int ratingBarStyle = 2130968786;

    @AttrRes
    public static final int ratingBarStyleIndicator = 2130968787;

    @AttrRes
    public static final int ratingBarStyleSmall = 2130968788;

    @AttrRes
    public static final int resize_mode = 2130968789;

    @AttrRes
    public static final int rewind_increment = 2130968790;

    @AttrRes
    public static final int scrubber_color = 2130968791;

    @AttrRes
    public static final int scrubber_disabled_size = 2130968792;

    @AttrRes
    public static final int scrubber_dragged_size = 2130968793;

    @AttrRes
    public static final int scrubber_enabled_size = 2130968794;

    @AttrRes
    public static final int searchHintIcon = 2130968795;

    @AttrRes
    public static final int searchIcon = 2130968796;

    @AttrRes
    public static final int searchViewStyle = 2130968797;

    @AttrRes
    public static final int seekBarStyle = 2130968798;

    @AttrRes
    public static final int selectableItemBackground = 2130968799;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 2130968800;

    @AttrRes
    public static final int showAsAction = 2130968801;

    @AttrRes
    public static final int showDividers = 2130968802;

    @AttrRes
    public static final int showText = 2130968803;

    /**
     * R2.id.showTitle holds 2131493097. This attribute field holds 2130968804, and the two are not
     * interchangeable.
     */
    @AttrRes
    public static final int showTitle = 2130968804;

    @AttrRes
    public static final int show_timeout = 2130968805;

    @AttrRes
    public static final int singleChoiceItemLayout = 2130968806;

    @AttrRes
    public static final int spinBars = 2130968807;

    @AttrRes
    public static final int spinnerDropDownItemStyle = 2130968808;

    @AttrRes
    public static final int spinnerStyle = 2130968809;

    @AttrRes
    public static final int splitTrack = 2130968810;

    @AttrRes
    public static final int srcCompat = 2130968811;

    @AttrRes
    public static final int state_above_anchor = 2130968812;

    @AttrRes
    public static final int statusBarBackground = 2130968813;

    @AttrRes
    public static final int subMenuArrow = 2130968814;

    /**
     * The five sub_ attributes are adjacent, from sub_background_color at 2130968815 to
     * sub_text_size at 2130968819.
     */
    @AttrRes
    public static final int sub_background_color = 2130968815;

    @AttrRes
    public static final int sub_highlight_color = 2130968816;

    @AttrRes
    public static final int sub_line_spacing_multi = 2130968817;

    @AttrRes
    public static final int sub_normal_color = 2130968818;

    @AttrRes
    public static final int sub_text_size = 2130968819;

    @AttrRes
    public static final int submitBackground = 2130968820;

    /**
     * R2.id.subtitle is 2131493116. This attribute reference, 2130968821, belongs in
     * styled-attribute lookups only.
     */
    @AttrRes
    public static final int subtitle = 2130968821;

    @AttrRes
    public static final int subtitleTextAppearance = 2130968822;

    @AttrRes
    public static final int subtitleTextColor = 2130968823;

    @AttrRes
    public static final int subtitleTextStyle = 2130968824;

    @AttrRes
    public static final int suggestionRowLayout = 2130968825;

    @AttrRes
    public static final int surface_type = 2130968826;

    @AttrRes
    public static final int switchMinWidth = 2130968827;

    @AttrRes
    public static final int switchPadding = 2130968828;

    @AttrRes
    public static final int switchStyle = 2130968829;

    @AttrRes
    public static final int switchTextAppearance = 2130968830;

    @AttrRes
    public static final int textAllCaps = 2130968831;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 2130968832;

    @AttrRes
    public static final int textAppearanceListItem = 2130968833;

    @AttrRes
    public static final int textAppearanceListItemSecondary = 2130968834;

    @AttrRes
    public static final int textAppearanceListItemSmall = 2130968835;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 2130968836;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 2130968837;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 2130968838;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 2130968839;

    @AttrRes
    public static final int textColorAlertDialogListItem = 2130968840;

    @AttrRes
    public static final int textColorSearchUrl = 2130968841;

    @AttrRes
    public static final int theme = 2130968842;

    @AttrRes
    public static final int thickness = 2130968843;

    @AttrRes
    public static final int thumbTextPadding = 2130968844;

    @AttrRes
    public static final int thumbTint = 2130968845;

    @AttrRes
    public static final int thumbTintMode = 2130968846;

    @AttrRes
    public static final int tickMark = 2130968847;

    @AttrRes
    public static final int tickMarkTint = 2130968848;

    @AttrRes
    public static final int tickMarkTintMode = 2130968849;

    @AttrRes
    public static final int tint = 2130968850;

    @AttrRes
    public static final int tintMode = 2130968851;

    /**
     * R2.id.title holds 2131493156, a view id. This field holds 2130968852, an attribute
     * reference.
     */
    @AttrRes
    public static final int title = 2130968852;

    @AttrRes
    public static final int titleMargin = 2130968853;

    @AttrRes
    public static final int titleMarginBottom = 2130968854;

    @AttrRes
    public static final int titleMarginEnd = 2130968855;

    @AttrRes
    public static final int titleMarginStart = 2130968856;

    @AttrRes
    public static final int titleMarginTop = 2130968857;

    @AttrRes
    public static final int titleMargins = 2130968858;

    @AttrRes
    public static final int titleTextAppearance = 2130968859;

    @AttrRes
    public static final int titleTextColor = 2130968860;

    @AttrRes
    public static final int titleTextStyle = 2130968861;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 2130968862;

    @AttrRes
    public static final int toolbarStyle = 2130968863;

    @AttrRes
    public static final int tooltipForegroundColor = 2130968864;

    @AttrRes
    public static final int tooltipFrameBackground = 2130968865;

    @AttrRes
    public static final int tooltipText = 2130968866;

    @AttrRes
    public static final int touch_target_height = 2130968867;

    /**
     * R2.drawable.track holds 2131296533. This attribute reference, 2130968868, has to be resolved
     * through a theme or a TypedArray before it yields a drawable.
     */
    @AttrRes
    public static final int track = 2130968868;

    @AttrRes
    public static final int trackTint = 2130968869;

    @AttrRes
    public static final int trackTintMode = 2130968870;

    @AttrRes
    public static final int ttcIndex = 2130968871;

    @AttrRes
    public static final int unplayed_color = 2130968872;

    @AttrRes
    public static final int use_artwork = 2130968873;

    @AttrRes
    public static final int use_controller = 2130968874;

    @AttrRes
    public static final int viewInflaterClass = 2130968875;

    @AttrRes
    public static final int voiceIcon = 2130968876;

    @AttrRes
    public static final int windowActionBar = 2130968877;

    @AttrRes
    public static final int windowActionBarOverlay = 2130968878;

    @AttrRes
    public static final int windowActionModeOverlay = 2130968879;

    @AttrRes
    public static final int windowFixedHeightMajor = 2130968880;

    @AttrRes
    public static final int windowFixedHeightMinor = 2130968881;

    @AttrRes
    public static final int windowFixedWidthMajor = 2130968882;

    @AttrRes
    public static final int windowFixedWidthMinor = 2130968883;

    @AttrRes
    public static final int windowMinWidthMajor = 2130968884;

    @AttrRes
    public static final int windowMinWidthMinor = 2130968885;

    /**
     * Last attribute, and the top of the attr range at 2130968886.
     */
    @AttrRes
    public static final int windowNoTitle = 2130968886;
  }

  /**
   * Boolean resource references, five fields with consecutive values from 2131034113 to
   * 2131034117, read with Resources.getBoolean. The result can differ by device configuration when
   * the resource has qualified alternatives; the int reference stays the same.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 2131034113;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 2131034114;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 2131034115;

    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;

    /**
     * Last boolean entry, at 2131034117.
     */
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
  }

  /**
   * Color resource references, running from 2131099649 to 2131099760 in name order. Read a plain
   * color with ContextCompat.getColor or Resources.getColor. A reference that points at a color
   * state list needs getColorStateList so that its per-state colors are kept.
   */
  public static final class color {
    /**
     * First color entry, at 2131099649, and the bottom of the color range.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 2131099651;

    @ColorRes
    public static final int abc_btn_colored_text_material = 2131099652;

    @ColorRes
    public static final int abc_color_highlight_material = 2131099653;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 2131099654;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 2131099655;

    @ColorRes
    public static final int abc_input_method_navigation_guard = 2131099656;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 2131099658;

    @ColorRes
    public static final int abc_primary_text_material_dark = 2131099659;

    @ColorRes
    public static final int abc_primary_text_material_light = 2131099660;

    @ColorRes
    public static final int abc_search_url_text = 2131099661;

    @ColorRes
    public static final int abc_search_url_text_normal = 2131099662;

    @ColorRes
    public static final int abc_search_url_text_pressed = 2131099663;

    @ColorRes
    public static final int abc_search_url_text_selected = 2131099664;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 2131099665;

    @ColorRes
    public static final int abc_secondary_text_material_light = 2131099666;

    @ColorRes
    public static final int abc_tint_btn_checkable = 2131099667;

    @ColorRes
    public static final int abc_tint_default = 2131099668;

    @ColorRes
    public static final int abc_tint_edittext = 2131099669;

    @ColorRes
    public static final int abc_tint_seek_thumb = 2131099670;

    @ColorRes
    public static final int abc_tint_spinner = 2131099671;

    @ColorRes
    public static final int abc_tint_switch_thumb = 2131099672;

    @ColorRes
    public static final int abc_tint_switch_track = 2131099673;

    @ColorRes
    public static final int accent_material_dark = 2131099674;

    @ColorRes
    public static final int accent_material_light = 2131099675;

    @ColorRes
    public static final int background_floating_material_dark = 2131099676;

    @ColorRes
    public static final int background_floating_material_light = 2131099677;

    @ColorRes
    public static final int background_material_dark = 2131099678;

    @ColorRes
    public static final int background_material_light = 2131099679;

    @ColorRes
    public static final int biz_audio_progress_bg = 2131099680;

    @ColorRes
    public static final int biz_audio_progress_first = 2131099681;

    @ColorRes
    public static final int biz_audio_progress_second = 2131099682;

    /**
     * The plain color names such as black, white and transparent are ordinary entries, ordered by
     * name like the rest.
     */
    @ColorRes
    public static final int black = 2131099683;

    @ColorRes
    public static final int black_a10_color = 2131099684;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 2131099685;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 2131099686;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 2131099687;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 2131099688;

    @ColorRes
    public static final int bright_foreground_material_dark = 2131099689;

    @ColorRes
    public static final int bright_foreground_material_light = 2131099690;

    @ColorRes
    public static final int button_material_dark = 2131099691;

    @ColorRes
    public static final int button_material_light = 2131099692;

    /**
     * Shares its simple name with R2.attr.colorAccent. This one names one fixed color resource,
     * while the attribute version depends on the active theme.
     */
    @ColorRes
    public static final int colorAccent = 2131099693;

    @ColorRes
    public static final int colorGray4 = 2131099694;

    /**
     * Counterpart of R2.attr.colorPrimary (2130968668). Passing this value where a theme attribute
     * is expected compiles, but the lookup gives a different result.
     */
    @ColorRes
    public static final int colorPrimary = 2131099695;

    /**
     * Counterpart of R2.attr.colorPrimaryDark (2130968669). The two fields are distinguished only
     * by the nested class in the qualifier.
     */
    @ColorRes
    public static final int colorPrimaryDark = 2131099696;

    @ColorRes
    public static final int colorTintRed = 2131099697;

    @ColorRes
    public static final int default_bg = 2131099698;

    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 2131099699;

    @ColorRes
    public static final int dim_foreground_disabled_material_light = 2131099700;

    @ColorRes
    public static final int dim_foreground_material_dark = 2131099701;

    @ColorRes
    public static final int dim_foreground_material_light = 2131099702;

    @ColorRes
    public static final int error_color_material_dark = 2131099703;

    @ColorRes
    public static final int error_color_material_light = 2131099704;

    @ColorRes
    public static final int exo_edit_mode_background_color = 2131099705;

    @ColorRes
    public static final int foreground_material_dark = 2131099706;

    @ColorRes
    public static final int foreground_material_light = 2131099707;

    @ColorRes
    public static final int gray_bg_de = 2131099708;

    @ColorRes
    public static final int gray_bg_e6 = 2131099709;

    @ColorRes
    public static final int gray_font_5e = 2131099710;

    @ColorRes
    public static final int highlighted_text_material_dark = 2131099711;

    @ColorRes
    public static final int highlighted_text_material_light = 2131099712;

    /**
     * The imooc_ color entries are adjacent, from imooc_content_tab_selector at 2131099713 to
     * imooc_main_color at 2131099717. A selector-style entry may be a state list, in which case it
     * must be read with getColorStateList.
     */
    @ColorRes
    public static final int imooc_content_tab_selector = 2131099713;

    @ColorRes
    public static final int imooc_course_bg_focused = 2131099714;

    @ColorRes
    public static final int imooc_course_bg_normal = 2131099715;

    @ColorRes
    public static final int imooc_course_content_title = 2131099716;

    @ColorRes
    public static final int imooc_main_color = 2131099717;

    @ColorRes
    public static final int material_blue_grey_800 = 2131099718;

    @ColorRes
    public static final int material_blue_grey_900 = 2131099719;

    @ColorRes
    public static final int material_blue_grey_950 = 2131099720;

    @ColorRes
    public static final int material_deep_teal_200 = 2131099721;

    @ColorRes
    public static final int material_deep_teal_500 = 2131099722;

    @ColorRes
    public static final int material_grey_100 = 2131099723;

    @ColorRes
    public static final int material_grey_300 = 2131099724;

    @ColorRes
    public static final int material_grey_50 = 2131099725;

    @ColorRes
    public static final int material_grey_600 = 2131099726;

    @ColorRes
    public static final int material_grey_800 = 2131099727;

    @ColorRes
    public static final int material_grey_850 = 2131099728;

    @ColorRes
    public static final int material_grey_900 = 2131099729;

    @ColorRes
    public static final int notification_action_color_filter = 2131099730;

    @ColorRes
    public static final int notification_icon_bg_color = 2131099731;

    @ColorRes
    public static final int notification_material_background_media_default_color = 2131099732;

    @ColorRes
    public static final int primary_dark_material_dark = 2131099733;

    @ColorRes
    public static final int primary_dark_material_light = 2131099734;

    @ColorRes
    public static final int primary_material_dark = 2131099735;

    @ColorRes
    public static final int primary_material_light = 2131099736;

    @ColorRes
    public static final int primary_text_default_material_dark = 2131099737;

    @ColorRes
    public static final int primary_text_default_material_light = 2131099738;

    @ColorRes
    public static final int primary_text_disabled_material_dark = 2131099739;

    @ColorRes
    public static final int primary_text_disabled_material_light = 2131099740;

    @ColorRes
    public static final int ripple_material_dark = 2131099741;

    @ColorRes
    public static final int ripple_material_light = 2131099742;

    @ColorRes
    public static final int secondary_text_default_material_dark = 2131099743;

    @ColorRes
    public static final int secondary_text_default_material_light = 2131099744;

    @ColorRes
    public static final int secondary_text_disabled_material_dark = 2131099745;

    @ColorRes
    public static final int secondary_text_disabled_material_light = 2131099746;

    @ColorRes
    public static final int super_vod_vtt_bg = 2131099747;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 2131099748;

    @ColorRes
    public static final int switch_thumb_disabled_material_light = 2131099749;

    @ColorRes
    public static final int switch_thumb_material_dark = 2131099750;

    @ColorRes
    public static final int switch_thumb_material_light = 2131099751;

    @ColorRes
    public static final int switch_thumb_normal_material_dark = 2131099752;

    @ColorRes
    public static final int switch_thumb_normal_material_light = 2131099753;

    @ColorRes
    public static final int text_radio_color = 2131099754;

    @ColorRes
    public static final int tooltip_background_dark = 2131099755;

    @ColorRes
    public static final int tooltip_background_light = 2131099756;

    @ColorRes
    public static final int transparent = 2131099757;

    @ColorRes
    public static final int vod_player_text_color = 2131099758;

    @ColorRes
    public static final int white = 2131099759;

    /**
     * Last color entry, and the top of the color range at 2131099760.
     */
    @ColorRes
    public static final int white_def = 2131099760;
  }

  /**
   * Dimension resource references, from 2131230721 to 2131230849. getDimension returns the scaled
   * float in pixels. getDimensionPixelOffset truncates it, so 1.5 px becomes 1.
   * getDimensionPixelSize rounds it, so 1.5 px becomes 2, and it never turns a non-zero size into
   * 0.
   */
  public static final class dimen {
    /**
     * First dimension entry, at 2131230721. The abc_ group that follows is ordered by name.
     */
    @DimenRes
    public static final int abc_action_bar_content_inset_material = 2131230721;

    @DimenRes
    public static final int abc_action_bar_content_inset_with_nav = 2131230722;

    @DimenRes
    public static final int abc_action_bar_default_height_material = 2131230723;

    @DimenRes
    public static final int abc_action_bar_default_padding_end_material = 2131230724;

    @DimenRes
    public static final int abc_action_bar_default_padding_start_material = 2131230725;

    @DimenRes
    public static final int abc_action_bar_elevation_material = 2131230726;

    @DimenRes
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_end_material = 2131230728;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_start_material = 2131230729;

    @DimenRes
    public static final int abc_action_bar_progress_bar_size = 2131230730;

    @DimenRes
    public static final int abc_action_bar_stacked_max_height = 2131230731;

    @DimenRes
    public static final int abc_action_bar_stacked_tab_max_width = 2131230732;

    @DimenRes
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;

    @DimenRes
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;

    @DimenRes
    public static final int abc_action_button_min_height_material = 2131230735;

    @DimenRes
    public static final int abc_action_button_min_width_material = 2131230736;

    @DimenRes
    public static final int abc_action_button_min_width_overflow_material = 2131230737;

    @DimenRes
    public static final int abc_alert_dialog_button_bar_height = 2131230738;

    @DimenRes
    public static final int abc_alert_dialog_button_dimen = 2131230739;

    @DimenRes
    public static final int abc_button_inset_horizontal_material = 2131230740;

    @DimenRes
    public static final int abc_button_inset_vertical_material = 2131230741;

    @DimenRes
    public static final int abc_button_padding_horizontal_material = 2131230742;

    @DimenRes
    public static final int abc_button_padding_vertical_material = 2131230743;

    @DimenRes
    public static final int abc_cascading_menus_min_smallest_width = 2131230744;

    @DimenRes
    public static final int abc_config_prefDialogWidth = 2131230745;

    @DimenRes
    public static final int abc_control_corner_material = 2131230746;

    @DimenRes
    public static final int abc_control_inset_material = 2131230747;

    @DimenRes
    public static final int abc_control_padding_material = 2131230748;

    @DimenRes
    public static final int abc_dialog_corner_radius_material = 2131230749;

    @DimenRes
    public static final int abc_dialog_fixed_height_major = 2131230750;

    @DimenRes
    public static final int abc_dialog_fixed_height_minor = 2131230751;

    @DimenRes
    public static final int abc_dialog_fixed_width_major = 2131230752;

    @DimenRes
    public static final int abc_dialog_fixed_width_minor = 2131230753;

    @DimenRes
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230754;

    @DimenRes
    public static final int abc_dialog_list_padding_top_no_title = 2131230755;

    @DimenRes
    public static final int abc_dialog_min_width_major = 2131230756;

    @DimenRes
    public static final int abc_dialog_min_width_minor = 2131230757;

    @DimenRes
    public static final int abc_dialog_padding_material = 2131230758;

    @DimenRes
    public static final int abc_dialog_padding_top_material = 2131230759;

    @DimenRes
    public static final int abc_dialog_title_divider_material = 2131230760;

    @DimenRes
    public static final int abc_disabled_alpha_material_dark = 2131230761;

    @DimenRes
    public static final int abc_disabled_alpha_material_light = 2131230762;

    @DimenRes
    public static final int abc_dropdownitem_icon_width = 2131230763;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_left = 2131230764;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_right = 2131230765;

    @DimenRes
    public static final int abc_edit_text_inset_bottom_material = 2131230766;

    @DimenRes
    public static final int abc_edit_text_inset_horizontal_material = 2131230767;

    @DimenRes
    public static final int abc_edit_text_inset_top_material = 2131230768;

    @DimenRes
    public static final int abc_floating_window_z = 2131230769;

    @DimenRes
    public static final int abc_list_item_padding_horizontal_material = 2131230770;

    @DimenRes
    public static final int abc_panel_menu_list_width = 2131230771;

    @DimenRes
    public static final int abc_progress_bar_height_material = 2131230772;

    @DimenRes
    public static final int abc_search_view_preferred_height = 2131230773;

    @DimenRes
    public static final int abc_search_view_preferred_width = 2131230774;

    @DimenRes
    public static final int abc_seekbar_track_background_height_material = 2131230775;

    @DimenRes
    public static final int abc_seekbar_track_progress_height_material = 2131230776;

    @DimenRes
    public static final int abc_select_dialog_padding_start_material = 2131230777;

    @DimenRes
    public static final int abc_switch_padding = 2131230778;

    @DimenRes
    public static final int abc_text_size_body_1_material = 2131230779;

    @DimenRes
    public static final int abc_text_size_body_2_material = 2131230780;

    @DimenRes
    public static final int abc_text_size_button_material = 2131230781;

    @DimenRes
    public static final int abc_text_size_caption_material = 2131230782;

    @DimenRes
    public static final int abc_text_size_display_1_material = 2131230783;

    @DimenRes
    public static final int abc_text_size_display_2_material = 2131230784;

    @DimenRes
    public static final int abc_text_size_display_3_material = 2131230785;

    @DimenRes
    public static final int abc_text_size_display_4_material = 2131230786;

    @DimenRes
    public static final int abc_text_size_headline_material = 2131230787;

    @DimenRes
    public static final int abc_text_size_large_material = 2131230788;

    @DimenRes
    public static final int abc_text_size_medium_material = 2131230789;

    @DimenRes
    public static final int abc_text_size_menu_header_material = 2131230790;

    @DimenRes
    public static final int abc_text_size_menu_material = 2131230791;

    @DimenRes
    public static final int abc_text_size_small_material = 2131230792;

    @DimenRes
    public static final int abc_text_size_subhead_material = 2131230793;

    @DimenRes
    public static final int abc_text_size_subtitle_material_toolbar = 2131230794;

    @DimenRes
    public static final int abc_text_size_title_material = 2131230795;

    @DimenRes
    public static final int abc_text_size_title_material_toolbar = 2131230796;

    @DimenRes
    public static final int compat_button_inset_horizontal_material = 2131230797;

    @DimenRes
    public static final int compat_button_inset_vertical_material = 2131230798;

    @DimenRes
    public static final int compat_button_padding_horizontal_material = 2131230799;

    @DimenRes
    public static final int compat_button_padding_vertical_material = 2131230800;

    @DimenRes
    public static final int compat_control_corner_material = 2131230801;

    @DimenRes
    public static final int compat_notification_large_icon_max_height = 2131230802;

    @DimenRes
    public static final int compat_notification_large_icon_max_width = 2131230803;

    @DimenRes
    public static final int disabled_alpha_material_dark = 2131230804;

    @DimenRes
    public static final int disabled_alpha_material_light = 2131230805;

    /**
     * The two exo_media_button_ dimensions are adjacent (2131230806, 2131230807). As with every
     * field here, code reads each by name and does not rely on that adjacency.
     */
    @DimenRes
    public static final int exo_media_button_height = 2131230806;

    @DimenRes
    public static final int exo_media_button_width = 2131230807;

    @DimenRes
    public static final int highlight_alpha_material_colored = 2131230808;

    @DimenRes
    public static final int highlight_alpha_material_dark = 2131230809;

    @DimenRes
    public static final int highlight_alpha_material_light = 2131230810;

    @DimenRes
    public static final int hint_alpha_material_dark = 2131230811;

    @DimenRes
    public static final int hint_alpha_material_light = 2131230812;

    @DimenRes
    public static final int hint_pressed_alpha_material_dark = 2131230813;

    @DimenRes
    public static final int hint_pressed_alpha_material_light = 2131230814;

    /**
     * The media_controller_ dimensions that follow are adjacent, from 2131230816 to 2131230825, in
     * name order.
     */
    @DimenRes
    public static final int live_btn_size = 2131230815;

    @DimenRes
    public static final int media_controller_bottom_margin = 2131230816;

    @DimenRes
    public static final int media_controller_button_height = 2131230817;

    @DimenRes
    public static final int media_controller_button_width = 2131230818;

    @DimenRes
    public static final int media_controller_resolution_text_height = 2131230819;

    @DimenRes
    public static final int media_controller_resolution_text_width = 2131230820;

    @DimenRes
    public static final int media_controller_seekbar_height = 2131230821;

    @DimenRes
    public static final int media_controller_seekbar_width = 2131230822;

    @DimenRes
    public static final int media_controller_text_size = 2131230823;

    @DimenRes
    public static final int media_controller_top_margin = 2131230824;

    @DimenRes
    public static final int media_controller_view_height = 2131230825;

    @DimenRes
    public static final int media_panel_width = 2131230826;

    /**
     * The notification_ dimensions that follow are adjacent, from 2131230827 to 2131230841,
     * ordered by name.
     */
    @DimenRes
    public static final int notification_action_icon_size = 2131230827;

    @DimenRes
    public static final int notification_action_text_size = 2131230828;

    @DimenRes
    public static final int notification_big_circle_margin = 2131230829;

    @DimenRes
    public static final int notification_content_margin_start = 2131230830;

    @DimenRes
    public static final int notification_large_icon_height = 2131230831;

    @DimenRes
    public static final int notification_large_icon_width = 2131230832;

    @DimenRes
    public static final int notification_main_column_padding_top = 2131230833;

    @DimenRes
    public static final int notification_media_narrow_margin = 2131230834;

    @DimenRes
    public static final int notification_right_icon_size = 2131230835;

    @DimenRes
    public static final int notification_right_side_padding_top = 2131230836;

    @DimenRes
    public static final int notification_small_icon_background_padding = 2131230837;

    @DimenRes
    public static final int notification_small_icon_size_as_large = 2131230838;

    @DimenRes
    public static final int notification_subtext_size = 2131230839;

    @DimenRes
    public static final int notification_top_pad = 2131230840;

    @DimenRes
    public static final int notification_top_pad_large_text = 2131230841;

    @DimenRes
    public static final int tooltip_corner_radius = 2131230842;

    @DimenRes
    public static final int tooltip_horizontal_padding = 2131230843;

    @DimenRes
    public static final int tooltip_margin = 2131230844;

    @DimenRes
    public static final int tooltip_precise_anchor_extra_offset = 2131230845;

    @DimenRes
    public static final int tooltip_precise_anchor_threshold = 2131230846;

    @DimenRes
    public static final int tooltip_vertical_padding = 2131230847;

    @DimenRes
    public static final int tooltip_y_offset_non_touch = 2131230848;

    /**
     * Last dimension entry, at 2131230849.
     */
    @DimenRes
    public static final int tooltip_y_offset_touch = 2131230849;
  }

  /**
   * Drawable resource references, from 2131296257 to 2131296533. Load them with
   * ContextCompat.getDrawable, or with AppCompatResources.getDrawable when the drawable may be a
   * vector on older platform levels. A loaded drawable that is mutated should be mutate()d first
   * so that other users of the same resource are not affected.
   */
  public static final class drawable {
    /**
     * First drawable entry, at 2131296257. The abc_ entries run in name order until adjust_mode.
     */
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131296258;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131296259;

    @DrawableRes
    public static final int abc_btn_check_material = 2131296260;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131296263;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131296264;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131296265;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131296270;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131296271;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131296272;

    @DrawableRes
    public static final int abc_control_background_material = 2131296273;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131296274;

    @DrawableRes
    public static final int abc_edit_text_material = 2131296275;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131296276;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131296278;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131296280;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131296283;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2131296287;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 2131296288;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 2131296289;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 2131296290;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 2131296291;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 2131296292;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 2131296293;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131296294;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131296295;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2131296296;

    @DrawableRes
    public static final int abc_list_divider_material = 2131296297;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131296298;

    @DrawableRes
    public static final int abc_list_focused_holo = 2131296299;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131296300;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131296301;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131296302;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131296303;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131296304;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131296305;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131296306;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131296307;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131296308;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296309;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131296310;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131296311;

    @DrawableRes
    public static final int abc_ratingbar_material = 2131296312;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131296313;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131296314;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296315;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296316;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131296317;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131296318;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131296319;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131296320;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2131296321;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131296322;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131296323;

    @DrawableRes
    public static final int abc_switch_thumb_material = 2131296324;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131296325;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2131296326;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131296327;

    @DrawableRes
    public static final int abc_text_cursor_material = 2131296328;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 2131296329;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 2131296330;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131296331;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 2131296332;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 2131296333;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 2131296334;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131296335;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131296336;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131296337;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131296338;

    @DrawableRes
    public static final int abc_textfield_search_material = 2131296339;

    @DrawableRes
    public static final int abc_vector_test = 2131296340;

    @DrawableRes
    public static final int adjust_mode = 2131296341;

    @DrawableRes
    public static final int biz_video_progressbar = 2131296342;

    @DrawableRes
    public static final int btn_again = 2131296343;

    @DrawableRes
    public static final int btn_back_play = 2131296344;

    @DrawableRes
    public static final int btn_close = 2131296345;

    /**
     * The exo_controls_ drawables are adjacent, from 2131296346 to 2131296351. exo_edit_mode_logo
     * follows them at 2131296352.
     */
    @DrawableRes
    public static final int exo_controls_fastforward = 2131296346;

    @DrawableRes
    public static final int exo_controls_next = 2131296347;

    @DrawableRes
    public static final int exo_controls_pause = 2131296348;

    @DrawableRes
    public static final int exo_controls_play = 2131296349;

    @DrawableRes
    public static final int exo_controls_previous = 2131296350;

    @DrawableRes
    public static final int exo_controls_rewind = 2131296351;

    @DrawableRes
    public static final int exo_edit_mode_logo = 2131296352;

    @DrawableRes
    public static final int fill_mode = 2131296353;

    @DrawableRes
    public static final int gray_thumb = 2131296354;

    @DrawableRes
    public static final int gray_track = 2131296355;

    @DrawableRes
    public static final int green_thumb = 2131296356;

    @DrawableRes
    public static final int green_track = 2131296357;

    @DrawableRes
    public static final int ic_arrow_left_gray = 2131296358;

    @DrawableRes
    public static final int ic_danmuku_off = 2131296359;

    @DrawableRes
    public static final int ic_danmuku_on = 2131296360;

    @DrawableRes
    public static final int ic_float_close = 2131296361;

    @DrawableRes
    public static final int ic_light_max = 2131296362;

    @DrawableRes
    public static final int ic_light_min = 2131296363;

    @DrawableRes
    public static final int ic_play = 2131296364;

    @DrawableRes
    public static final int ic_player_lock = 2131296365;

    @DrawableRes
    public static final int ic_player_unlock = 2131296366;

    @DrawableRes
    public static final int ic_refresh = 2131296367;

    @DrawableRes
    public static final int ic_replay = 2131296368;

    @DrawableRes
    public static final int ic_vod_add = 2131296369;

    @DrawableRes
    public static final int ic_vod_float = 2131296370;

    @DrawableRes
    public static final int ic_vod_fullscreen = 2131296371;

    @DrawableRes
    public static final int ic_vod_more_normal = 2131296372;

    @DrawableRes
    public static final int ic_vod_pause_normal = 2131296373;

    @DrawableRes
    public static final int ic_vod_play_normal = 2131296374;

    @DrawableRes
    public static final int ic_vod_player_cover = 2131296375;

    @DrawableRes
    public static final int ic_vod_player_cover_top = 2131296376;

    @DrawableRes
    public static final int ic_vod_search = 2131296377;

    @DrawableRes
    public static final int ic_vod_snapshot_normal = 2131296378;

    @DrawableRes
    public static final int ic_vod_thumb = 2131296379;

    @DrawableRes
    public static final int ic_volume_max = 2131296380;

    @DrawableRes
    public static final int ic_volume_min = 2131296381;

    /**
     * The imooc_ drawables that follow are adjacent, from imooc_course_audio at 2131296382 to
     * imooc_view_count at 2131296426.
     */
    @DrawableRes
    public static final int imooc_course_audio = 2131296382;

    @DrawableRes
    public static final int imooc_course_bg = 2131296383;

    @DrawableRes
    public static final int imooc_course_buy = 2131296384;

    @DrawableRes
    public static final int imooc_course_default_top = 2131296385;

    @DrawableRes
    public static final int imooc_course_divider = 2131296386;

    @DrawableRes
    public static final int imooc_course_download = 2131296387;

    @DrawableRes
    public static final int imooc_course_download_pause = 2131296388;

    @DrawableRes
    public static final int imooc_course_group_pin = 2131296389;

    @DrawableRes
    public static final int imooc_course_group_title_bg = 2131296390;

    @DrawableRes
    public static final int imooc_course_play = 2131296391;

    @DrawableRes
    public static final int imooc_course_stub = 2131296392;

    @DrawableRes
    public static final int imooc_course_type_stub = 2131296393;

    @DrawableRes
    public static final int imooc_course_video = 2131296394;

    @DrawableRes
    public static final int imooc_default_avatar = 2131296395;

    @DrawableRes
    public static final int imooc_download_divider = 2131296396;

    @DrawableRes
    public static final int imooc_download_progress = 2131296397;

    @DrawableRes
    public static final int imooc_ic_brev_download = 2131296398;

    @DrawableRes
    public static final int imooc_ic_brev_listen = 2131296399;

    @DrawableRes
    public static final int imooc_ic_delete = 2131296400;

    @DrawableRes
    public static final int imooc_ic_down_chevron = 2131296401;

    @DrawableRes
    public static final int imooc_ic_download = 2131296402;

    @DrawableRes
    public static final int imooc_ic_error = 2131296403;

    @DrawableRes
    public static final int imooc_ic_hot = 2131296404;

    @DrawableRes
    public static final int imooc_ic_next_normal = 2131296405;

    @DrawableRes
    public static final int imooc_ic_next_press = 2131296406;

    @DrawableRes
    public static final int imooc_ic_pause = 2131296407;

    @DrawableRes
    public static final int imooc_ic_pdf = 2131296408;

    @DrawableRes
    public static final int imooc_ic_play = 2131296409;

    @DrawableRes
    public static final int imooc_ic_ppt = 2131296410;

    @DrawableRes
    public static final int imooc_ic_previous_normal = 2131296411;

    @DrawableRes
    public static final int imooc_ic_previous_press = 2131296412;

    @DrawableRes
    public static final int imooc_ic_qq = 2131296413;

    @DrawableRes
    public static final int imooc_ic_refresh = 2131296414;

    @DrawableRes
    public static final int imooc_ic_restart = 2131296415;

    @DrawableRes
    public static final int imooc_ic_share = 2131296416;

    @DrawableRes
    public static final int imooc_ic_subtitle = 2131296417;

    @DrawableRes
    public static final int imooc_ic_up_chevron = 2131296418;

    @DrawableRes
    public static final int imooc_ic_video = 2131296419;

    @DrawableRes
    public static final int imooc_icon_place_holder = 2131296420;

    @DrawableRes
    public static final int imooc_next = 2131296421;

    @DrawableRes
    public static final int imooc_ppt_place_holder = 2131296422;

    @DrawableRes
    public static final int imooc_previous = 2131296423;

    @DrawableRes
    public static final int imooc_type_divider = 2131296424;

    @DrawableRes
    public static final int imooc_vertical_flag = 2131296425;

    @DrawableRes
    public static final int imooc_view_count = 2131296426;

    @DrawableRes
    public static final int layer_list_progress_bar = 2131296427;

    @DrawableRes
    public static final int laylist_super_vod_video_progress = 2131296428;

    /**
     * loading_animation is at 2131296429, and the eight loading_image0 to loading_image7 entries
     * follow it at 2131296430 to 2131296437. The digits in the names rise in the same order as the
     * values.
     */
    @DrawableRes
    public static final int loading_animation = 2131296429;

    /**
     * First of the eight numbered loading frames. Each later frame's value is this one plus its
     * digit, so loading_image7 is 2131296430 + 7 = 2131296437.
     */
    @DrawableRes
    public static final int loading_image0 = 2131296430;

    @DrawableRes
    public static final int loading_image1 = 2131296431;

    @DrawableRes
    public static final int loading_image2 = 2131296432;

    @DrawableRes
    public static final int loading_image3 = 2131296433;

    @DrawableRes
    public static final int loading_image4 = 2131296434;

    @DrawableRes
    public static final int loading_image5 = 2131296435;

    @DrawableRes
    public static final int loading_image6 = 2131296436;

    @DrawableRes
    public static final int loading_image7 = 2131296437;

    @DrawableRes
    public static final int main_bkg = 2131296438;

    @DrawableRes
    public static final int notification_action_background = 2131296439;

    @DrawableRes
    public static final int notification_bg = 2131296440;

    @DrawableRes
    public static final int notification_bg_low = 2131296441;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131296442;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131296443;

    @DrawableRes
    public static final int notification_bg_normal = 2131296444;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131296445;

    @DrawableRes
    public static final int notification_icon_background = 2131296446;

    @DrawableRes
    public static final int notification_template_icon_bg = 2131296447;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131296448;

    @DrawableRes
    public static final int notification_tile_bg = 2131296449;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131296450;

    @DrawableRes
    public static final int player_bottom_shadow = 2131296451;

    @DrawableRes
    public static final int player_top_shadow = 2131296452;

    @DrawableRes
    public static final int progress_bg = 2131296453;

    @DrawableRes
    public static final int progress_primary = 2131296454;

    @DrawableRes
    public static final int question_link = 2131296455;

    @DrawableRes
    public static final int shape_btn_vod_known = 2131296456;

    @DrawableRes
    public static final int shape_play_container_white = 2131296457;

    @DrawableRes
    public static final int shape_rl_progress_mask = 2131296458;

    @DrawableRes
    public static final int shape_round_bg = 2131296459;

    @DrawableRes
    public static final int shape_vtt_text_bg = 2131296460;

    /**
     * The ssdk_ drawables that follow are adjacent, from ssdk_auth_title_back at 2131296461 to
     * ssdk_weibo_empty_failed at 2131296523.
     */
    @DrawableRes
    public static final int ssdk_auth_title_back = 2131296461;

    @DrawableRes
    public static final int ssdk_back_arr = 2131296462;

    @DrawableRes
    public static final int ssdk_country_back_arrow = 2131296463;

    @DrawableRes
    public static final int ssdk_country_cl_divider = 2131296464;

    @DrawableRes
    public static final int ssdk_country_clear_search = 2131296465;

    @DrawableRes
    public static final int ssdk_country_search_icon = 2131296466;

    @DrawableRes
    public static final int ssdk_country_sharesdk_icon = 2131296467;

    @DrawableRes
    public static final int ssdk_input_bg_focus = 2131296468;

    @DrawableRes
    public static final int ssdk_logo = 2131296469;

    /**
     * The ssdk_oks_classic_ group runs from 2131296470 to 2131296519. The spelling in names such
     * as ssdk_oks_classic_platfrom_cell_back_nor is kept exactly as written.
     */
    @DrawableRes
    public static final int ssdk_oks_classic_alipay = 2131296470;

    @DrawableRes
    public static final int ssdk_oks_classic_alipaymoments = 2131296471;

    @DrawableRes
    public static final int ssdk_oks_classic_bluetooth = 2131296472;

    @DrawableRes
    public static final int ssdk_oks_classic_check_checked = 2131296473;

    @DrawableRes
    public static final int ssdk_oks_classic_check_default = 2131296474;

    @DrawableRes
    public static final int ssdk_oks_classic_dingding = 2131296475;

    @DrawableRes
    public static final int ssdk_oks_classic_douban = 2131296476;

    @DrawableRes
    public static final int ssdk_oks_classic_dropbox = 2131296477;

    @DrawableRes
    public static final int ssdk_oks_classic_email = 2131296478;

    @DrawableRes
    public static final int ssdk_oks_classic_evernote = 2131296479;

    @DrawableRes
    public static final int ssdk_oks_classic_facebook = 2131296480;

    @DrawableRes
    public static final int ssdk_oks_classic_facebookmessenger = 2131296481;

    @DrawableRes
    public static final int ssdk_oks_classic_flickr = 2131296482;

    @DrawableRes
    public static final int ssdk_oks_classic_foursquare = 2131296483;

    @DrawableRes
    public static final int ssdk_oks_classic_googleplus = 2131296484;

    @DrawableRes
    public static final int ssdk_oks_classic_instagram = 2131296485;

    @DrawableRes
    public static final int ssdk_oks_classic_instapaper = 2131296486;

    @DrawableRes
    public static final int ssdk_oks_classic_kaixin = 2131296487;

    @DrawableRes
    public static final int ssdk_oks_classic_kakaostory = 2131296488;

    @DrawableRes
    public static final int ssdk_oks_classic_kakaotalk = 2131296489;

    @DrawableRes
    public static final int ssdk_oks_classic_laiwang = 2131296490;

    @DrawableRes
    public static final int ssdk_oks_classic_laiwangmoments = 2131296491;

    @DrawableRes
    public static final int ssdk_oks_classic_line = 2131296492;

    @DrawableRes
    public static final int ssdk_oks_classic_linkedin = 2131296493;

    @DrawableRes
    public static final int ssdk_oks_classic_meipai = 2131296494;

    @DrawableRes
    public static final int ssdk_oks_classic_mingdao = 2131296495;

    @DrawableRes
    public static final int ssdk_oks_classic_pinterest = 2131296496;

    @DrawableRes
    public static final int ssdk_oks_classic_platform_cell_back = 2131296497;

    @DrawableRes
    public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2131296498;

    @DrawableRes
    public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2131296499;

    @DrawableRes
    public static final int ssdk_oks_classic_pocket = 2131296500;

    @DrawableRes
    public static final int ssdk_oks_classic_progressbar = 2131296501;

    @DrawableRes
    public static final int ssdk_oks_classic_qq = 2131296502;

    @DrawableRes
    public static final int ssdk_oks_classic_qzone = 2131296503;

    @DrawableRes
    public static final int ssdk_oks_classic_renren = 2131296504;

    @DrawableRes
    public static final int ssdk_oks_classic_shortmessage = 2131296505;

    @DrawableRes
    public static final int ssdk_oks_classic_sinaweibo = 2131296506;

    @DrawableRes
    public static final int ssdk_oks_classic_telegram = 2131296507;

    @DrawableRes
    public static final int ssdk_oks_classic_tencentweibo = 2131296508;

    @DrawableRes
    public static final int ssdk_oks_classic_tumblr = 2131296509;

    @DrawableRes
    public static final int ssdk_oks_classic_twitter = 2131296510;

    @DrawableRes
    public static final int ssdk_oks_classic_vkontakte = 2131296511;

    @DrawableRes
    public static final int ssdk_oks_classic_wechat = 2131296512;

    @DrawableRes
    public static final int ssdk_oks_classic_wechatfavorite = 2131296513;

    @DrawableRes
    public static final int ssdk_oks_classic_wechatmoments = 2131296514;

    @DrawableRes
    public static final int ssdk_oks_classic_whatsapp = 2131296515;

    @DrawableRes
    public static final int ssdk_oks_classic_yixin = 2131296516;

    @DrawableRes
    public static final int ssdk_oks_classic_yixinmoments = 2131296517;

    @DrawableRes
    public static final int ssdk_oks_classic_youdao = 2131296518;

    @DrawableRes
    public static final int ssdk_oks_classic_youtube = 2131296519;

    @DrawableRes
    public static final int ssdk_oks_ptr_ptr = 2131296520;

    @DrawableRes
    public static final int ssdk_title_div = 2131296521;

    @DrawableRes
    public static final int ssdk_weibo_common_shadow_top = 2131296522;

    @DrawableRes
    public static final int ssdk_weibo_empty_failed = 2131296523;

    @DrawableRes
    public static final int start_record = 2131296524;

    @DrawableRes
    public static final int super_vod_left_guide = 2131296525;

    @DrawableRes
    public static final int super_vod_middle_guide = 2131296526;

    @DrawableRes
    public static final int super_vod_progress_pointer = 2131296527;

    @DrawableRes
    public static final int super_vod_right_guide = 2131296528;

    @DrawableRes
    public static final int super_vod_small_point = 2131296529;

    /**
     * A drawable named thumb. The attr class has thumbTint and thumbTintMode but no thumb field,
     * so this name appears only here.
     */
    @DrawableRes
    public static final int thumb = 2131296530;

    @DrawableRes
    public static final int tooltip_frame_dark = 2131296531;

    @DrawableRes
    public static final int tooltip_frame_light = 2131296532;

    /**
     * Last drawable entry, at 2131296533. R2.attr.track carries the same simple name with a
     * different value.
     */
    @DrawableRes
    public static final int track = 2131296533;
  }

  /**
   * View id references for findViewById and for annotation arguments that need a constant id.
   * Values mostly rise in name order, from 2131492865 up to wrap_content at 2131493192. Two
   * entries break that order, so code must never assume ids are ordered by name or free of gaps.
   */
  public static final class id {
    /**
     * Upper-case names such as CourseContent_ and LL_ sort before lower-case ones, so these
     * entries open the id range at 2131492865.
     */
    @IdRes
    public static final int CourseContent_desc_bg_node = 2131492865;

    @IdRes
    public static final int CourseContent_student_bg_node = 2131492866;

    @IdRes
    public static final int CourseContent_teacher_bg_node = 2131492867;

    @IdRes
    public static final int LL_courseContent_desc = 2131492868;

    @IdRes
    public static final int LL_courseContent_student = 2131492869;

    @IdRes
    public static final int LL_courseContent_teacher = 2131492870;

    @IdRes
    public static final int LL_coursePack_content = 2131492871;

    @IdRes
    public static final int LL_coursePack_title = 2131492872;

    @IdRes
    public static final int LL_course_content_navigatebar = 2131492873;

    @IdRes
    public static final int RL_contentcomment = 2131492874;

    @IdRes
    public static final int RL_courseContent_teacher_imageAndinfo = 2131492875;

    @IdRes
    public static final int RL_courseNum = 2131492876;

    @IdRes
    public static final int RL_coursePack_list_image = 2131492877;

    @IdRes
    public static final int action0 = 2131492878;

    @IdRes
    public static final int action_bar = 2131492879;

    @IdRes
    public static final int action_bar_activity_content = 2131492880;

    @IdRes
    public static final int action_bar_container = 2131492881;

    @IdRes
    public static final int action_bar_root = 2131492882;

    @IdRes
    public static final int action_bar_spinner = 2131492883;

    @IdRes
    public static final int action_bar_subtitle = 2131492884;

    @IdRes
    public static final int action_bar_title = 2131492885;

    @IdRes
    public static final int action_container = 2131492886;

    @IdRes
    public static final int action_context_bar = 2131492887;

    @IdRes
    public static final int action_divider = 2131492888;

    @IdRes
    public static final int action_image = 2131492889;

    @IdRes
    public static final int action_menu_divider = 2131492890;

    @IdRes
    public static final int action_menu_presenter = 2131492891;

    @IdRes
    public static final int action_mode_bar = 2131492892;

    @IdRes
    public static final int action_mode_bar_stub = 2131492893;

    @IdRes
    public static final int action_mode_close_button = 2131492894;

    @IdRes
    public static final int action_text = 2131492895;

    @IdRes
    public static final int actions = 2131492896;

    @IdRes
    public static final int activity_chooser_view_content = 2131492897;

    @IdRes
    public static final int ad_context = 2131492898;

    @IdRes
    public static final int add = 2131492899;

    @IdRes
    public static final int alertTitle = 2131492900;

    @IdRes
    public static final int always = 2131492901;

    @IdRes
    public static final int async = 2131492902;

    @IdRes
    public static final int banner = 2131492903;

    @IdRes
    public static final int beginning = 2131492904;

    @IdRes
    public static final int blocking = 2131492905;

    @IdRes
    public static final int bottom = 2131492906;

    @IdRes
    public static final int btnRenderMode = 2131492907;

    @IdRes
    public static final int button = 2131492908;

    @IdRes
    public static final int buttonPanel = 2131492909;

    @IdRes
    public static final int button_back = 2131492910;

    @IdRes
    public static final int button_brev_download = 2131492911;

    @IdRes
    public static final int button_brev_play = 2131492912;

    @IdRes
    public static final int button_buy_course = 2131492913;

    @IdRes
    public static final int button_mark = 2131492914;

    @IdRes
    public static final int cancel_action = 2131492915;

    @IdRes
    public static final int check_box = 2131492916;

    @IdRes
    public static final int checkbox = 2131492917;

    @IdRes
    public static final int chronometer = 2131492918;

    @IdRes
    public static final int cloud_video_view = 2131492919;

    @IdRes
    public static final int collapseActionView = 2131492920;

    @IdRes
    public static final int container = 2131492921;

    @IdRes
    public static final int content = 2131492922;

    @IdRes
    public static final int contentPanel = 2131492923;

    @IdRes
    public static final int controller_float = 2131492924;

    @IdRes
    public static final int controller_large = 2131492925;

    @IdRes
    public static final int controller_small = 2131492926;

    @IdRes
    public static final int coursePackType_pic = 2131492927;

    @IdRes
    public static final int coursePackType_title = 2131492928;

    @IdRes
    public static final int coursePack_pin_pic = 2131492929;

    @IdRes
    public static final int custom = 2131492930;

    @IdRes
    public static final int customPanel = 2131492931;

    @IdRes
    public static final int decor_content_parent = 2131492932;

    @IdRes
    public static final int default_activity_button = 2131492933;

    @IdRes
    public static final int disableHome = 2131492934;

    @IdRes
    public static final int editText = 2131492935;

    @IdRes
    public static final int edit_query = 2131492936;

    @IdRes
    public static final int end = 2131492937;

    @IdRes
    public static final int end_padder = 2131492938;

    /**
     * The exo_ view ids are adjacent, from exo_artwork at 2131492939 to exo_subtitles at
     * 2131492953, ordered by name.
     */
    @IdRes
    public static final int exo_artwork = 2131492939;

    @IdRes
    public static final int exo_content_frame = 2131492940;

    @IdRes
    public static final int exo_controller_placeholder = 2131492941;

    @IdRes
    public static final int exo_duration = 2131492942;

    @IdRes
    public static final int exo_ffwd = 2131492943;

    @IdRes
    public static final int exo_next = 2131492944;

    @IdRes
    public static final int exo_overlay = 2131492945;

    @IdRes
    public static final int exo_pause = 2131492946;

    @IdRes
    public static final int exo_play = 2131492947;

    @IdRes
    public static final int exo_position = 2131492948;

    @IdRes
    public static final int exo_prev = 2131492949;

    @IdRes
    public static final int exo_progress = 2131492950;

    @IdRes
    public static final int exo_rew = 2131492951;

    @IdRes
    public static final int exo_shutter = 2131492952;

    @IdRes
    public static final int exo_subtitles = 2131492953;

    @IdRes
    public static final int expand_activities_button = 2131492954;

    @IdRes
    public static final int expanded_menu = 2131492955;

    @IdRes
    public static final int fill = 2131492956;

    @IdRes
    public static final int fit = 2131492957;

    @IdRes
    public static final int fixed_height = 2131492958;

    @IdRes
    public static final int fixed_width = 2131492959;

    @IdRes
    public static final int float_cloud_video_view = 2131492960;

    @IdRes
    public static final int forever = 2131492961;

    @IdRes
    public static final int frame_container = 2131492962;

    @IdRes
    public static final int frame_qq_consult_container = 2131492963;

    @IdRes
    public static final int gesture_progress = 2131492964;

    @IdRes
    public static final int group_divider = 2131492965;

    @IdRes
    public static final int home = 2131492966;

    @IdRes
    public static final int homeAsUp = 2131492967;

    /**
     * R2.attr.icon, 2130968722, shares this name. Only this id value matches a view id set in a
     * layout.
     */
    @IdRes
    public static final int icon = 2131492968;

    @IdRes
    public static final int icon_group = 2131492969;

    @IdRes
    public static final int ifRoom = 2131492970;

    @IdRes
    public static final int image = 2131492971;

    @IdRes
    public static final int imageView = 2131492972;

    /**
     * The image_ ids that follow run from image_audio at 2131492973 to image_video at 2131492996,
     * in name order.
     */
    @IdRes
    public static final int image_audio = 2131492973;

    @IdRes
    public static final int image_button_back = 2131492974;

    @IdRes
    public static final int image_button_change_audio = 2131492975;

    @IdRes
    public static final int image_button_change_text = 2131492976;

    @IdRes
    public static final int image_button_change_video = 2131492977;

    @IdRes
    public static final int image_button_refresh = 2131492978;

    @IdRes
    public static final int image_button_share = 2131492979;

    @IdRes
    public static final int image_buy = 2131492980;

    @IdRes
    public static final int image_class = 2131492981;

    @IdRes
    public static final int image_delete = 2131492982;

    @IdRes
    public static final int image_download = 2131492983;

    @IdRes
    public static final int image_error = 2131492984;

    @IdRes
    public static final int image_lock = 2131492985;

    @IdRes
    public static final int image_next = 2131492986;

    @IdRes
    public static final int image_pause_download = 2131492987;

    @IdRes
    public static final int image_pdf = 2131492988;

    @IdRes
    public static final int image_play = 2131492989;

    @IdRes
    public static final int image_play_or_pause = 2131492990;

    @IdRes
    public static final int image_ppt = 2131492991;

    @IdRes
    public static final int image_previous = 2131492992;

    @IdRes
    public static final int image_restart_download = 2131492993;

    @IdRes
    public static final int image_top = 2131492994;

    @IdRes
    public static final int image_user = 2131492995;

    @IdRes
    public static final int image_video = 2131492996;

    @IdRes
    public static final int info = 2131492997;

    @IdRes
    public static final int italic = 2131492998;

    /**
     * The double underscore in iv__change_text is part of the name. iv_change_audio, two entries
     * later, has a single one.
     */
    @IdRes
    public static final int iv__change_text = 2131492999;

    @IdRes
    public static final int iv_back = 2131493000;

    @IdRes
    public static final int iv_center = 2131493001;

    @IdRes
    public static final int iv_change_audio = 2131493002;

    @IdRes
    public static final int iv_close = 2131493003;

    /**
     * The name is kept as written, including the letter after view.
     */
    @IdRes
    public static final int iv_coursePack_viewVount = 2131493004;

    @IdRes
    public static final int iv_danmuku = 2131493005;

    @IdRes
    public static final int iv_fullscreen = 2131493006;

    @IdRes
    public static final int iv_lock = 2131493007;

    @IdRes
    public static final int iv_more = 2131493008;

    @IdRes
    public static final int iv_pause = 2131493009;

    @IdRes
    public static final int iv_replay = 2131493010;

    @IdRes
    public static final int iv_snap = 2131493011;

    @IdRes
    public static final int iv_snapshot = 2131493012;

    @IdRes
    public static final int large_tv_vtt_text = 2131493013;

    @IdRes
    public static final int layout_bottom = 2131493014;

    @IdRes
    public static final int layout_enable_accelerate = 2131493015;

    @IdRes
    public static final int layout_mirror = 2131493016;

    @IdRes
    public static final int layout_replay = 2131493017;

    @IdRes
    public static final int layout_speed = 2131493018;

    @IdRes
    public static final int layout_top = 2131493019;

    @IdRes
    public static final int left = 2131493020;

    @IdRes
    public static final int line1 = 2131493021;

    @IdRes
    public static final int line3 = 2131493022;

    @IdRes
    public static final int linear_container = 2131493023;

    @IdRes
    public static final int listMode = 2131493024;

    @IdRes
    public static final int list_item = 2131493025;

    @IdRes
    public static final int ll_coursePack_price = 2131493026;

    @IdRes
    public static final int ll_coursePack_price_and_viewCount = 2131493027;

    @IdRes
    public static final int ll_coursePack_viewCount = 2131493028;

    @IdRes
    public static final int ll_loading = 2131493029;

    @IdRes
    public static final int loadingImageView = 2131493030;

    @IdRes
    public static final int lv_quality = 2131493031;

    @IdRes
    public static final int media_actions = 2131493032;

    @IdRes
    public static final int message = 2131493033;

    @IdRes
    public static final int middle = 2131493034;

    @IdRes
    public static final int multiply = 2131493035;

    @IdRes
    public static final int native_ad_tv_sign = 2131493036;

    @IdRes
    public static final int native_main_image = 2131493037;

    @IdRes
    public static final int native_text = 2131493038;

    @IdRes
    public static final int native_title = 2131493039;

    @IdRes
    public static final int negativeButton = 2131493040;

    @IdRes
    public static final int never = 2131493041;

    @IdRes
    public static final int none = 2131493042;

    @IdRes
    public static final int normal = 2131493043;

    @IdRes
    public static final int notification_background = 2131493044;

    @IdRes
    public static final int notification_main_column = 2131493045;

    @IdRes
    public static final int notification_main_column_container = 2131493046;

    @IdRes
    public static final int parentPanel = 2131493047;

    @IdRes
    public static final int pb_live = 2131493048;

    @IdRes
    public static final int positiveButton = 2131493049;

    @IdRes
    public static final int progress_bar = 2131493050;

    @IdRes
    public static final int progress_bar_brev_download = 2131493051;

    @IdRes
    public static final int progress_circular = 2131493052;

    @IdRes
    public static final int progress_horizontal = 2131493053;

    @IdRes
    public static final int progress_iv_thumbnail = 2131493054;

    @IdRes
    public static final int progress_ll_head = 2131493055;

    @IdRes
    public static final int progress_pb_bar = 2131493056;

    @IdRes
    public static final int progress_tv_time = 2131493057;

    @IdRes
    public static final int progressbar = 2131493058;

    @IdRes
    public static final int radio = 2131493059;

    @IdRes
    public static final int radioGroup = 2131493060;

    @IdRes
    public static final int rating_bar = 2131493061;

    /**
     * Four rb_speed ids sit together from 2131493062 to 2131493065, ordered by name as strings, so
     * rb_speed125 and rb_speed15 fall between rb_speed1 and rb_speed2.
     */
    @IdRes
    public static final int rb_speed1 = 2131493062;

    @IdRes
    public static final int rb_speed125 = 2131493063;

    @IdRes
    public static final int rb_speed15 = 2131493064;

    @IdRes
    public static final int rb_speed2 = 2131493065;

    /**
     * The recycler, recycler_course and recycler_type ids are consecutive (2131493066 to
     * 2131493068). recycler_view, the next name, is not.
     */
    @IdRes
    public static final int recycler = 2131493066;

    @IdRes
    public static final int recycler_course = 2131493067;

    @IdRes
    public static final int recycler_type = 2131493068;

    /**
     * Out of name order: at 2131493193 this value is above wrap_content (2131493192), the
     * alphabetically last id. Anything that scans ids by range or sorts them by value must treat
     * this entry separately.
     */
    @IdRes
    public static final int recycler_view = 2131493193;

    @IdRes
    public static final int refresh_container = 2131493069;

    /**
     * Also out of name order, at 2131493194, one above recycler_view. refresh_container, just
     * before it by name, sits at 2131493069.
     */
    @IdRes
    public static final int refresh_layout = 2131493194;

    @IdRes
    public static final int relative_container = 2131493070;

    @IdRes
    public static final int relative_main_container = 2131493071;

    @IdRes
    public static final int right = 2131493072;

    @IdRes
    public static final int right_icon = 2131493073;

    @IdRes
    public static final int right_side = 2131493074;

    @IdRes
    public static final int screen = 2131493075;

    @IdRes
    public static final int scrollIndicatorDown = 2131493076;

    @IdRes
    public static final int scrollIndicatorUp = 2131493077;

    @IdRes
    public static final int scrollView = 2131493078;

    @IdRes
    public static final int search_badge = 2131493079;

    @IdRes
    public static final int search_bar = 2131493080;

    @IdRes
    public static final int search_button = 2131493081;

    @IdRes
    public static final int search_close_btn = 2131493082;

    @IdRes
    public static final int search_edit_frame = 2131493083;

    @IdRes
    public static final int search_go_btn = 2131493084;

    @IdRes
    public static final int search_mag_icon = 2131493085;

    @IdRes
    public static final int search_plate = 2131493086;

    @IdRes
    public static final int search_src_text = 2131493087;

    @IdRes
    public static final int search_voice_btn = 2131493088;

    @IdRes
    public static final int seekBar_audio = 2131493089;

    @IdRes
    public static final int seekBar_light = 2131493090;

    @IdRes
    public static final int seek_bar = 2131493091;

    @IdRes
    public static final int seekbar_progress = 2131493092;

    @IdRes
    public static final int select_dialog_listview = 2131493093;

    @IdRes
    public static final int shortcut = 2131493094;

    @IdRes
    public static final int showCustom = 2131493095;

    @IdRes
    public static final int showHome = 2131493096;

    @IdRes
    public static final int showTitle = 2131493097;

    @IdRes
    public static final int spacer = 2131493098;

    @IdRes
    public static final int split_action_bar = 2131493099;

    @IdRes
    public static final int src_atop = 2131493100;

    @IdRes
    public static final int src_in = 2131493101;

    @IdRes
    public static final int src_over = 2131493102;

    /**
     * The ssdk_ ids are adjacent, from ssdk_sina_web_title_id at 2131493103 to
     * ssdk_sms_id_tv_title at 2131493111.
     */
    @IdRes
    public static final int ssdk_sina_web_title_id = 2131493103;

    @IdRes
    public static final int ssdk_sms_id_clCountry = 2131493104;

    @IdRes
    public static final int ssdk_sms_id_et_put_identify = 2131493105;

    @IdRes
    public static final int ssdk_sms_id_ivSearch = 2131493106;

    @IdRes
    public static final int ssdk_sms_id_iv_clear = 2131493107;

    @IdRes
    public static final int ssdk_sms_id_llSearch = 2131493108;

    @IdRes
    public static final int ssdk_sms_id_llTitle = 2131493109;

    @IdRes
    public static final int ssdk_sms_id_ll_back = 2131493110;

    @IdRes
    public static final int ssdk_sms_id_tv_title = 2131493111;

    @IdRes
    public static final int start = 2131493112;

    @IdRes
    public static final int status_bar_latest_event_content = 2131493113;

    @IdRes
    public static final int submenuarrow = 2131493114;

    @IdRes
    public static final int submit_area = 2131493115;

    /**
     * R2.attr.subtitle, 2130968821, shares this name. Pass this one to findViewById.
     */
    @IdRes
    public static final int subtitle = 2131493116;

    @IdRes
    public static final int superVodPlayerView = 2131493117;

    @IdRes
    public static final int surface_view = 2131493118;

    @IdRes
    public static final int switch_accelerate = 2131493119;

    @IdRes
    public static final int switch_mirror = 2131493120;

    @IdRes
    public static final int tabMode = 2131493121;

    @IdRes
    public static final int tag_transition_group = 2131493122;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131493123;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2131493124;

    /**
     * The name is kept exactly as written. Only this spelling resolves.
     */
    @IdRes
    public static final int teaher_image2 = 2131493125;

    @IdRes
    public static final int text = 2131493126;

    @IdRes
    public static final int text2 = 2131493127;

    @IdRes
    public static final int textSpacerNoButtons = 2131493128;

    @IdRes
    public static final int textSpacerNoTitle = 2131493129;

    @IdRes
    public static final int textView3 = 2131493130;

    /**
     * The text_ ids that follow are adjacent, from text_accomplish at 2131493131 to
     * text_view_count at 2131493152, ordered by name.
     */
    @IdRes
    public static final int text_accomplish = 2131493131;

    @IdRes
    public static final int text_catalog = 2131493132;

    @IdRes
    public static final int text_comment = 2131493133;

    @IdRes
    public static final int text_content = 2131493134;

    @IdRes
    public static final int text_current_time = 2131493135;

    @IdRes
    public static final int text_description = 2131493136;

    @IdRes
    public static final int text_duration = 2131493137;

    @IdRes
    public static final int text_exercise = 2131493138;

    @IdRes
    public static final int text_faq = 2131493139;

    @IdRes
    public static final int text_introduction = 2131493140;

    @IdRes
    public static final int text_lesson_number = 2131493141;

    @IdRes
    public static final int text_new_price = 2131493142;

    @IdRes
    public static final int text_old_price = 2131493143;

    @IdRes
    public static final int text_pack_name = 2131493144;

    @IdRes
    public static final int text_pdf = 2131493145;

    @IdRes
    public static final int text_rating = 2131493146;

    @IdRes
    public static final int text_slogan = 2131493147;

    @IdRes
    public static final int text_time = 2131493148;

    @IdRes
    public static final int text_title = 2131493149;

    @IdRes
    public static final int text_total_time = 2131493150;

    @IdRes
    public static final int text_username = 2131493151;

    @IdRes
    public static final int text_view_count = 2131493152;

    @IdRes
    public static final int texture_view = 2131493153;

    @IdRes
    public static final int textview = 2131493154;

    @IdRes
    public static final int time = 2131493155;

    /**
     * R2.attr.title shares this name with value 2130968852. Only this one is a view id.
     */
    @IdRes
    public static final int title = 2131493156;

    @IdRes
    public static final int titleDividerNoCustom = 2131493157;

    @IdRes
    public static final int title_layout = 2131493158;

    @IdRes
    public static final int title_template = 2131493159;

    @IdRes
    public static final int toolbar = 2131493160;

    @IdRes
    public static final int toolbar_bottom = 2131493161;

    @IdRes
    public static final int toolbar_top = 2131493162;

    @IdRes
    public static final int top = 2131493163;

    @IdRes
    public static final int topPanel = 2131493164;

    /**
     * The tv_ ids that follow run from tv_backToLive at 2131493165 to tv_waittingdialog_hint at
     * 2131493182, kept in name order with their spellings unchanged.
     */
    @IdRes
    public static final int tv_backToLive = 2131493165;

    @IdRes
    public static final int tv_courseContent_desc_content = 2131493166;

    @IdRes
    public static final int tv_courseContent_desc_title = 2131493167;

    @IdRes
    public static final int tv_courseContent_student_title = 2131493168;

    @IdRes
    public static final int tv_courseContent_teacher_title = 2131493169;

    @IdRes
    public static final int tv_coursePack_newprice = 2131493170;

    @IdRes
    public static final int tv_coursePack_oldprice = 2131493171;

    @IdRes
    public static final int tv_coursePack_viewCount = 2131493172;

    @IdRes
    public static final int tv_courseStudent_desc = 2131493173;

    @IdRes
    public static final int tv_courseTeacher_desc = 2131493174;

    @IdRes
    public static final int tv_courseTeacher_name = 2131493175;

    @IdRes
    public static final int tv_current = 2131493176;

    @IdRes
    public static final int tv_day_night = 2131493177;

    @IdRes
    public static final int tv_duration = 2131493178;

    @IdRes
    public static final int tv_loading = 2131493179;

    @IdRes
    public static final int tv_quality = 2131493180;

    @IdRes
    public static final int tv_title = 2131493181;

    @IdRes
    public static final int tv_waittingdialog_hint = 2131493182;

    @IdRes
    public static final int uniform = 2131493183;

    @IdRes
    public static final int up = 2131493184;

    @IdRes
    public static final int useLogo = 2131493185;

    @IdRes
    public static final int video_progress_layout = 2131493186;

    @IdRes
    public static final int viewpager = 2131493187;

    @IdRes
    public static final int vodMoreView = 2131493188;

    @IdRes
    public static final int vodQualityView = 2131493189;

    @IdRes
    public static final int webView = 2131493190;

    @IdRes
    public static final int withText = 2131493191;

    /**
     * Last id by name. Its value, 2131493192, is not the largest id, because recycler_view and
     * refresh_layout sit above it.
     */
    @IdRes
    public static final int wrap_content = 2131493192;
  }

  /**
   * Integer resource references, five fields from 2131558401 to 2131558405, read with
   * Resources.getInteger. The stored int is only a reference; the integer it names comes from the
   * resource at runtime.
   */
  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 2131558401;

    @IntegerRes
    public static final int abc_config_activityShortDur = 2131558402;

    @IntegerRes
    public static final int cancel_button_image_alpha = 2131558403;

    @IntegerRes
    public static final int config_tooltipAnimTime = 2131558404;

    /**
     * Last integer entry, at 2131558405.
     */
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 2131558405;
  }

  /**
   * String resource references, from 2132082689 to 2132082997, read with getString or getText. A
   * string whose text holds format specifiers goes through getString(id, args...); passing too few
   * arguments throws at format time.
   */
  public static final class string {
    /**
     * Upper-case names such as N_A, TrackType_ and VideoView_ sort first, so they open the string
     * range at 2132082689.
     */
    @StringRes
    public static final int N_A = 2132082689;

    /**
     * The six TrackType_ strings are adjacent, from 2132082690 to 2132082695, in name order.
     */
    @StringRes
    public static final int TrackType_audio = 2132082690;

    @StringRes
    public static final int TrackType_metadata = 2132082691;

    @StringRes
    public static final int TrackType_subtitle = 2132082692;

    @StringRes
    public static final int TrackType_timedtext = 2132082693;

    @StringRes
    public static final int TrackType_unknown = 2132082694;

    @StringRes
    public static final int TrackType_video = 2132082695;

    /**
     * The VideoView_ strings are adjacent, from VideoView_ar_16_9_fit_parent at 2132082696 to
     * VideoView_render_texture_view at 2132082711.
     */
    @StringRes
    public static final int VideoView_ar_16_9_fit_parent = 2132082696;

    @StringRes
    public static final int VideoView_ar_4_3_fit_parent = 2132082697;

    @StringRes
    public static final int VideoView_ar_aspect_fill_parent = 2132082698;

    @StringRes
    public static final int VideoView_ar_aspect_fit_parent = 2132082699;

    @StringRes
    public static final int VideoView_ar_aspect_wrap_content = 2132082700;

    @StringRes
    public static final int VideoView_ar_match_parent = 2132082701;

    @StringRes
    public static final int VideoView_error_button = 2132082702;

    @StringRes
    public static final int VideoView_error_text_invalid_progressive_playback = 2132082703;

    @StringRes
    public static final int VideoView_error_text_unknown = 2132082704;

    @StringRes
    public static final int VideoView_player_AndroidMediaPlayer = 2132082705;

    @StringRes
    public static final int VideoView_player_IjkExoMediaPlayer = 2132082706;

    @StringRes
    public static final int VideoView_player_IjkMediaPlayer = 2132082707;

    @StringRes
    public static final int VideoView_player_none = 2132082708;

    @StringRes
    public static final int VideoView_render_none = 2132082709;

    @StringRes
    public static final int VideoView_render_surface_view = 2132082710;

    @StringRes
    public static final int VideoView_render_texture_view = 2132082711;

    @StringRes
    public static final int a_cache = 2132082712;

    @StringRes
    public static final int abc_action_bar_home_description = 2132082713;

    /**
     * A name ending in _format suggests the string takes arguments. If so, use getString(id,
     * args...) and supply every argument its text expects.
     */
    @StringRes
    public static final int abc_action_bar_home_description_format = 2132082714;

    @StringRes
    public static final int abc_action_bar_home_subtitle_description_format = 2132082715;

    @StringRes
    public static final int abc_action_bar_up_description = 2132082716;

    @StringRes
    public static final int abc_action_menu_overflow_description = 2132082717;

    @StringRes
    public static final int abc_action_mode_done = 2132082718;

    @StringRes
    public static final int abc_activity_chooser_view_see_all = 2132082719;

    @StringRes
    public static final int abc_activitychooserview_choose_application = 2132082720;

    @StringRes
    public static final int abc_capital_off = 2132082721;

    @StringRes
    public static final int abc_capital_on = 2132082722;

    @StringRes
    public static final int abc_font_family_body_1_material = 2132082723;

    @StringRes
    public static final int abc_font_family_body_2_material = 2132082724;

    @StringRes
    public static final int abc_font_family_button_material = 2132082725;

    @StringRes
    public static final int abc_font_family_caption_material = 2132082726;

    @StringRes
    public static final int abc_font_family_display_1_material = 2132082727;

    @StringRes
    public static final int abc_font_family_display_2_material = 2132082728;

    @StringRes
    public static final int abc_font_family_display_3_material = 2132082729;

    @StringRes
    public static final int abc_font_family_display_4_material = 2132082730;

    @StringRes
    public static final int abc_font_family_headline_material = 2132082731;

    @StringRes
    public static final int abc_font_family_menu_material = 2132082732;

    @StringRes
    public static final int abc_font_family_subhead_material = 2132082733;

    @StringRes
    public static final int abc_font_family_title_material = 2132082734;

    @StringRes
    public static final int abc_menu_alt_shortcut_label = 2132082735;

    @StringRes
    public static final int abc_menu_ctrl_shortcut_label = 2132082736;

    @StringRes
    public static final int abc_menu_delete_shortcut_label = 2132082737;

    @StringRes
    public static final int abc_menu_enter_shortcut_label = 2132082738;

    @StringRes
    public static final int abc_menu_function_shortcut_label = 2132082739;

    @StringRes
    public static final int abc_menu_meta_shortcut_label = 2132082740;

    @StringRes
    public static final int abc_menu_shift_shortcut_label = 2132082741;

    @StringRes
    public static final int abc_menu_space_shortcut_label = 2132082742;

    @StringRes
    public static final int abc_menu_sym_shortcut_label = 2132082743;

    @StringRes
    public static final int abc_prepend_shortcut_label = 2132082744;

    @StringRes
    public static final int abc_search_hint = 2132082745;

    @StringRes
    public static final int abc_searchview_description_clear = 2132082746;

    @StringRes
    public static final int abc_searchview_description_query = 2132082747;

    @StringRes
    public static final int abc_searchview_description_search = 2132082748;

    @StringRes
    public static final int abc_searchview_description_submit = 2132082749;

    @StringRes
    public static final int abc_searchview_description_voice = 2132082750;

    @StringRes
    public static final int abc_shareactionprovider_share_with = 2132082751;

    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 2132082752;

    @StringRes
    public static final int abc_toolbar_collapse_description = 2132082753;

    @StringRes
    public static final int app_name = 2132082754;

    @StringRes
    public static final int bit_rate = 2132082755;

    @StringRes
    public static final int close = 2132082756;

    @StringRes
    public static final int exit = 2132082757;

    /**
     * The exo_controls_ description strings are adjacent, from 2132082758 to 2132082764.
     */
    @StringRes
    public static final int exo_controls_fastforward_description = 2132082758;

    @StringRes
    public static final int exo_controls_next_description = 2132082759;

    @StringRes
    public static final int exo_controls_pause_description = 2132082760;

    @StringRes
    public static final int exo_controls_play_description = 2132082761;

    @StringRes
    public static final int exo_controls_previous_description = 2132082762;

    @StringRes
    public static final int exo_controls_rewind_description = 2132082763;

    @StringRes
    public static final int exo_controls_stop_description = 2132082764;

    @StringRes
    public static final int fps = 2132082765;

    @StringRes
    public static final int ijkplayer_dummy = 2132082766;

    /**
     * The imooc_ strings that follow are adjacent, from imooc_accomplish at 2132082767 to
     * imooc_upload_success at 2132082817, ordered by name.
     */
    @StringRes
    public static final int imooc_accomplish = 2132082767;

    @StringRes
    public static final int imooc_all_data_fetched = 2132082768;

    @StringRes
    public static final int imooc_brev_download = 2132082769;

    @StringRes
    public static final int imooc_brev_listen = 2132082770;

    @StringRes
    public static final int imooc_cancel = 2132082771;

    @StringRes
    public static final int imooc_check_network = 2132082772;

    @StringRes
    public static final int imooc_comment_hint = 2132082773;

    @StringRes
    public static final int imooc_content_slogan = 2132082774;

    @StringRes
    public static final int imooc_course_comment = 2132082775;

    @StringRes
    public static final int imooc_course_desc = 2132082776;

    @StringRes
    public static final int imooc_course_file_error = 2132082777;

    @StringRes
    public static final int imooc_course_introduction = 2132082778;

    @StringRes
    public static final int imooc_course_list = 2132082779;

    @StringRes
    public static final int imooc_course_pdf = 2132082780;

    @StringRes
    public static final int imooc_course_suit_people = 2132082781;

    @StringRes
    public static final int imooc_course_teacher_introduction = 2132082782;

    @StringRes
    public static final int imooc_course_view_counts_info = 2132082783;

    @StringRes
    public static final int imooc_courseware = 2132082784;

    @StringRes
    public static final int imooc_download = 2132082785;

    @StringRes
    public static final int imooc_exercise = 2132082786;

    @StringRes
    public static final int imooc_faq = 2132082787;

    @StringRes
    public static final int imooc_fetch_data_fail = 2132082788;

    @StringRes
    public static final int imooc_give_mark = 2132082789;

    @StringRes
    public static final int imooc_hint = 2132082790;

    @StringRes
    public static final int imooc_later = 2132082791;

    @StringRes
    public static final int imooc_load_courseware_fail = 2132082792;

    @StringRes
    public static final int imooc_loading = 2132082793;

    @StringRes
    public static final int imooc_micro_class_download = 2132082794;

    @StringRes
    public static final int imooc_my_mark = 2132082795;

    @StringRes
    public static final int imooc_no_data = 2132082796;

    @StringRes
    public static final int imooc_please_check_network = 2132082797;

    @StringRes
    public static final int imooc_point_info = 2132082798;

    @StringRes
    public static final int imooc_purchase_course = 2132082799;

    @StringRes
    public static final int imooc_purchase_error = 2132082800;

    @StringRes
    public static final int imooc_purchase_fail_hint = 2132082801;

    @StringRes
    public static final int imooc_purchase_iyubi = 2132082802;

    @StringRes
    public static final int imooc_purchase_message = 2132082803;

    @StringRes
    public static final int imooc_purchase_succeed_hint = 2132082804;

    @StringRes
    public static final int imooc_purchase_vip = 2132082805;

    @StringRes
    public static final int imooc_qq_consultation = 2132082806;

    @StringRes
    public static final int imooc_qq_not_installed = 2132082807;

    @StringRes
    public static final int imooc_rating_hint = 2132082808;

    @StringRes
    public static final int imooc_refresh_courseware_fail = 2132082809;

    @StringRes
    public static final int imooc_refresh_courseware_succeed = 2132082810;

    @StringRes
    public static final int imooc_send_fail = 2132082811;

    @StringRes
    public static final int imooc_send_succeed = 2132082812;

    @StringRes
    public static final int imooc_study_input_comment = 2132082813;

    @StringRes
    public static final int imooc_study_login_hint = 2132082814;

    @StringRes
    public static final int imooc_upload_add_score = 2132082815;

    @StringRes
    public static final int imooc_upload_failed = 2132082816;

    @StringRes
    public static final int imooc_upload_success = 2132082817;

    @StringRes
    public static final int load_cost = 2132082818;

    @StringRes
    public static final int media_information = 2132082819;

    /**
     * The mi_ strings run from 2132082820 to 2132082836. The mi__ entries, with a double
     * underscore, sort before the mi_ entries, with a single one.
     */
    @StringRes
    public static final int mi__selected_audio_track = 2132082820;

    @StringRes
    public static final int mi__selected_subtitle_track = 2132082821;

    @StringRes
    public static final int mi__selected_video_track = 2132082822;

    @StringRes
    public static final int mi_bit_rate = 2132082823;

    @StringRes
    public static final int mi_channels = 2132082824;

    @StringRes
    public static final int mi_codec = 2132082825;

    @StringRes
    public static final int mi_frame_rate = 2132082826;

    @StringRes
    public static final int mi_language = 2132082827;

    @StringRes
    public static final int mi_length = 2132082828;

    @StringRes
    public static final int mi_media = 2132082829;

    @StringRes
    public static final int mi_pixel_format = 2132082830;

    @StringRes
    public static final int mi_player = 2132082831;

    @StringRes
    public static final int mi_profile_level = 2132082832;

    @StringRes
    public static final int mi_resolution = 2132082833;

    @StringRes
    public static final int mi_sample_rate = 2132082834;

    @StringRes
    public static final int mi_stream_fmt1 = 2132082835;

    @StringRes
    public static final int mi_type = 2132082836;

    @StringRes
    public static final int recent = 2132082837;

    @StringRes
    public static final int sample = 2132082838;

    @StringRes
    public static final int search_menu_title = 2132082839;

    @StringRes
    public static final int seek_cost = 2132082840;

    @StringRes
    public static final int seek_load_cost = 2132082841;

    @StringRes
    public static final int settings = 2132082842;

    @StringRes
    public static final int show_info = 2132082843;

    /**
     * The ssdk_ strings run from ssdk_alipay at 2132082844 to ssdk_youtube at 2132082989. The
     * spelling inavailable in several names is part of the field names and must be used as
     * written.
     */
    @StringRes
    public static final int ssdk_alipay = 2132082844;

    @StringRes
    public static final int ssdk_alipay_client_inavailable = 2132082845;

    @StringRes
    public static final int ssdk_alipaymoments = 2132082846;

    @StringRes
    public static final int ssdk_bluetooth = 2132082847;

    @StringRes
    public static final int ssdk_dingding = 2132082848;

    @StringRes
    public static final int ssdk_dont_keep_activitys_client = 2132082849;

    @StringRes
    public static final int ssdk_douban = 2132082850;

    @StringRes
    public static final int ssdk_dropbox = 2132082851;

    @StringRes
    public static final int ssdk_email = 2132082852;

    @StringRes
    public static final int ssdk_evernote = 2132082853;

    @StringRes
    public static final int ssdk_facebook = 2132082854;

    @StringRes
    public static final int ssdk_facebookmessenger = 2132082855;

    @StringRes
    public static final int ssdk_facebookmessenger_client_inavailable = 2132082856;

    @StringRes
    public static final int ssdk_flickr = 2132082857;

    @StringRes
    public static final int ssdk_foursquare = 2132082858;

    @StringRes
    public static final int ssdk_gender_female = 2132082859;

    @StringRes
    public static final int ssdk_gender_male = 2132082860;

    @StringRes
    public static final int ssdk_google_plus_client_inavailable = 2132082861;

    @StringRes
    public static final int ssdk_googleplus = 2132082862;

    @StringRes
    public static final int ssdk_instagram = 2132082863;

    @StringRes
    public static final int ssdk_instagram_client_inavailable = 2132082864;

    /**
     * The ssdk_instapager_ and ssdk_instapaper_ names differ by one letter and are separate
     * fields.
     */
    @StringRes
    public static final int ssdk_instapager_email_or_password_incorrect = 2132082865;

    @StringRes
    public static final int ssdk_instapager_login_html = 2132082866;

    @StringRes
    public static final int ssdk_instapaper = 2132082867;

    @StringRes
    public static final int ssdk_instapaper_email = 2132082868;

    @StringRes
    public static final int ssdk_instapaper_login = 2132082869;

    @StringRes
    public static final int ssdk_instapaper_logining = 2132082870;

    @StringRes
    public static final int ssdk_instapaper_pwd = 2132082871;

    @StringRes
    public static final int ssdk_kaixin = 2132082872;

    @StringRes
    public static final int ssdk_kakaostory = 2132082873;

    @StringRes
    public static final int ssdk_kakaostory_client_inavailable = 2132082874;

    @StringRes
    public static final int ssdk_kakaotalk = 2132082875;

    @StringRes
    public static final int ssdk_kakaotalk_client_inavailable = 2132082876;

    @StringRes
    public static final int ssdk_laiwang = 2132082877;

    @StringRes
    public static final int ssdk_laiwang_client_inavailable = 2132082878;

    @StringRes
    public static final int ssdk_laiwangmoments = 2132082879;

    @StringRes
    public static final int ssdk_line = 2132082880;

    @StringRes
    public static final int ssdk_line_client_inavailable = 2132082881;

    @StringRes
    public static final int ssdk_linkedin = 2132082882;

    @StringRes
    public static final int ssdk_meipai = 2132082883;

    @StringRes
    public static final int ssdk_mingdao = 2132082884;

    @StringRes
    public static final int ssdk_mingdao_share_content = 2132082885;

    @StringRes
    public static final int ssdk_neteasemicroblog = 2132082886;

    @StringRes
    public static final int ssdk_oks_cancel = 2132082887;

    @StringRes
    public static final int ssdk_oks_confirm = 2132082888;

    @StringRes
    public static final int ssdk_oks_contacts = 2132082889;

    @StringRes
    public static final int ssdk_oks_multi_share = 2132082890;

    @StringRes
    public static final int ssdk_oks_pull_to_refresh = 2132082891;

    @StringRes
    public static final int ssdk_oks_refreshing = 2132082892;

    @StringRes
    public static final int ssdk_oks_release_to_refresh = 2132082893;

    @StringRes
    public static final int ssdk_oks_share = 2132082894;

    @StringRes
    public static final int ssdk_oks_share_canceled = 2132082895;

    @StringRes
    public static final int ssdk_oks_share_completed = 2132082896;

    @StringRes
    public static final int ssdk_oks_share_failed = 2132082897;

    @StringRes
    public static final int ssdk_oks_sharing = 2132082898;

    @StringRes
    public static final int ssdk_pinterest = 2132082899;

    @StringRes
    public static final int ssdk_pinterest_client_inavailable = 2132082900;

    @StringRes
    public static final int ssdk_plurk = 2132082901;

    @StringRes
    public static final int ssdk_pocket = 2132082902;

    @StringRes
    public static final int ssdk_qq = 2132082903;

    @StringRes
    public static final int ssdk_qq_client_inavailable = 2132082904;

    @StringRes
    public static final int ssdk_qzone = 2132082905;

    @StringRes
    public static final int ssdk_renren = 2132082906;

    @StringRes
    public static final int ssdk_share_to_facebook = 2132082907;

    @StringRes
    public static final int ssdk_share_to_googleplus = 2132082908;

    @StringRes
    public static final int ssdk_share_to_mingdao = 2132082909;

    @StringRes
    public static final int ssdk_share_to_qq = 2132082910;

    @StringRes
    public static final int ssdk_share_to_qzone = 2132082911;

    @StringRes
    public static final int ssdk_share_to_qzone_default = 2132082912;

    @StringRes
    public static final int ssdk_share_to_youtube = 2132082913;

    @StringRes
    public static final int ssdk_shortmessage = 2132082914;

    @StringRes
    public static final int ssdk_sina_web_close = 2132082915;

    @StringRes
    public static final int ssdk_sina_web_login_title = 2132082916;

    @StringRes
    public static final int ssdk_sina_web_net_error = 2132082917;

    @StringRes
    public static final int ssdk_sina_web_refresh = 2132082918;

    @StringRes
    public static final int ssdk_sina_web_title = 2132082919;

    @StringRes
    public static final int ssdk_sinaweibo = 2132082920;

    /**
     * The ssdk_sms_ strings run from ssdk_sms_btn_next at 2132082921 to ssdk_sms_zone at
     * 2132082965, in name order.
     */
    @StringRes
    public static final int ssdk_sms_btn_next = 2132082921;

    @StringRes
    public static final int ssdk_sms_btn_sende_voice = 2132082922;

    @StringRes
    public static final int ssdk_sms_btn_submit = 2132082923;

    @StringRes
    public static final int ssdk_sms_china = 2132082924;

    @StringRes
    public static final int ssdk_sms_choose_country = 2132082925;

    @StringRes
    public static final int ssdk_sms_code = 2132082926;

    @StringRes
    public static final int ssdk_sms_country_search = 2132082927;

    @StringRes
    public static final int ssdk_sms_dialog_btn_back = 2132082928;

    @StringRes
    public static final int ssdk_sms_dialog_btn_cancel = 2132082929;

    @StringRes
    public static final int ssdk_sms_dialog_btn_login = 2132082930;

    @StringRes
    public static final int ssdk_sms_dialog_btn_ok = 2132082931;

    @StringRes
    public static final int ssdk_sms_dialog_btn_sure = 2132082932;

    @StringRes
    public static final int ssdk_sms_dialog_btn_wait = 2132082933;

    @StringRes
    public static final int ssdk_sms_dialog_close_identify_page = 2132082934;

    @StringRes
    public static final int ssdk_sms_dialog_confirm_des = 2132082935;

    @StringRes
    public static final int ssdk_sms_dialog_confirm_title = 2132082936;

    @StringRes
    public static final int ssdk_sms_dialog_error_code = 2132082937;

    @StringRes
    public static final int ssdk_sms_dialog_error_des = 2132082938;

    /**
     * The ten ssdk_sms_dialog_error_desc_ strings, suffixes 100 to 109, hold consecutive values
     * from 2132082939 to 2132082948, in suffix order. Code that reaches them by adding suffix
     * minus 100 to the first value relies on that adjacency.
     */
    @StringRes
    public static final int ssdk_sms_dialog_error_desc_100 = 2132082939;

    @StringRes
    public static final int ssdk_sms_dialog_error_desc_101 = 2132082940;

    @StringRes
    public static final int ssdk_sms_dialog_error_desc_102 = 2132082941;

    @StringRes
    public static final int ssdk_sms_dialog_error_desc_103 = 2132082942;

    @StringRes
    public static final int ssdk_sms_dialog_error_desc_104 = 2132082943;

    @StringRes
    public static final int ssdk_sms_dialog_error_desc_105 = 2132082944;

    @StringRes
    public static final int ssdk_sms_dialog_error_desc_106 = 2132082945;

    @StringRes
    public static final int ssdk_sms_dialog_error_desc_107 = 2132082946;

    @StringRes
    public static final int ssdk_sms_dialog_error_desc_108 = 2132082947;

    /**
     * Last of the ten numbered error_desc_ strings: 2132082939 + 9 = 2132082948.
     */
    @StringRes
    public static final int ssdk_sms_dialog_error_desc_109 = 2132082948;

    @StringRes
    public static final int ssdk_sms_dialog_error_title = 2132082949;

    @StringRes
    public static final int ssdk_sms_dialog_login_success = 2132082950;

    @StringRes
    public static final int ssdk_sms_dialog_net_error = 2132082951;

    @StringRes
    public static final int ssdk_sms_dialog_send_success = 2132082952;

    @StringRes
    public static final int ssdk_sms_dialog_smart_dec = 2132082953;

    @StringRes
    public static final int ssdk_sms_dialog_smart_title = 2132082954;

    @StringRes
    public static final int ssdk_sms_dialog_system_error = 2132082955;

    @StringRes
    public static final int ssdk_sms_dialog_voice_text = 2132082956;

    @StringRes
    public static final int ssdk_sms_input_code_hint = 2132082957;

    @StringRes
    public static final int ssdk_sms_input_phone_hint = 2132082958;

    @StringRes
    public static final int ssdk_sms_input_voice_code = 2132082959;

    @StringRes
    public static final int ssdk_sms_login = 2132082960;

    @StringRes
    public static final int ssdk_sms_phone = 2132082961;

    @StringRes
    public static final int ssdk_sms_send_again = 2132082962;

    @StringRes
    public static final int ssdk_sms_top_identify_text = 2132082963;

    @StringRes
    public static final int ssdk_sms_top_text = 2132082964;

    @StringRes
    public static final int ssdk_sms_zone = 2132082965;

    @StringRes
    public static final int ssdk_sohumicroblog = 2132082966;

    @StringRes
    public static final int ssdk_sohusuishenkan = 2132082967;

    @StringRes
    public static final int ssdk_symbol_ellipsis = 2132082968;

    @StringRes
    public static final int ssdk_telegram = 2132082969;

    @StringRes
    public static final int ssdk_telegram_client_inavailable = 2132082970;

    @StringRes
    public static final int ssdk_tencentweibo = 2132082971;

    @StringRes
    public static final int ssdk_tumblr = 2132082972;

    @StringRes
    public static final int ssdk_twitter = 2132082973;

    @StringRes
    public static final int ssdk_use_login_button = 2132082974;

    @StringRes
    public static final int ssdk_vkontakte = 2132082975;

    @StringRes
    public static final int ssdk_website = 2132082976;

    @StringRes
    public static final int ssdk_wechat = 2132082977;

    @StringRes
    public static final int ssdk_wechat_client_inavailable = 2132082978;

    @StringRes
    public static final int ssdk_wechatfavorite = 2132082979;

    @StringRes
    public static final int ssdk_wechatmoments = 2132082980;

    @StringRes
    public static final int ssdk_weibo_oauth_regiseter = 2132082981;

    @StringRes
    public static final int ssdk_weibo_upload_content = 2132082982;

    @StringRes
    public static final int ssdk_whatsapp = 2132082983;

    @StringRes
    public static final int ssdk_whatsapp_client_inavailable = 2132082984;

    @StringRes
    public static final int ssdk_yixin = 2132082985;

    @StringRes
    public static final int ssdk_yixin_client_inavailable = 2132082986;

    @StringRes
    public static final int ssdk_yixinmoments = 2132082987;

    @StringRes
    public static final int ssdk_youdao = 2132082988;

    @StringRes
    public static final int ssdk_youtube = 2132082989;

    @StringRes
    public static final int status_bar_notification_info_overflow = 2132082990;

    @StringRes
    public static final int tcp_speed = 2132082991;

    @StringRes
    public static final int toggle_player = 2132082992;

    @StringRes
    public static final int toggle_ratio = 2132082993;

    @StringRes
    public static final int toggle_render = 2132082994;

    @StringRes
    public static final int tracks = 2132082995;

    @StringRes
    public static final int v_cache = 2132082996;

    /**
     * Last string entry, and the top of the string range at 2132082997.
     */
    @StringRes
    public static final int vdec = 2132082997;
  }
}
