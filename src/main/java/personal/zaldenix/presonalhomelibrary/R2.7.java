package personal.zaldenix.presonalhomelibrary;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Each value is an Android resource ID laid out as 0xPPTTEEEE: package byte, type byte, then a
 * 16-bit entry index. A lookup with one of these ints resolves whatever resource holds that ID in
 * the packaged resource table, so a value edited here silently points at another resource or at
 * none.
 */
public final class R2 {

    /**
     * Attribute IDs, all with package byte 0x7f and type byte 0x04. Entries run without a gap from
     * 0x0161 to 0x0255, 245 IDs in all, and they rise in the same order as the names sort. Adding
     * a name in the middle leaves no free slot, so every later value would have to move by one.
     */
    public static final class attr {
        /**
         * Worked example: 0x7f040161 splits into package 0x7f, type 0x04 and entry 0x0161, which
         * is 353. The annotation lets lint flag an int passed where an attribute reference is
         * expected; it does not change the value at run time.
         */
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
        /**
         * This is the paddingEnd attribute in package 0x7f, not the framework attribute of the
         * same name, which has a different package byte. The two IDs are not interchangeable in a
         * style or TypedArray lookup. The same holds for paddingStart, theme, title and the other
         * names here that also exist in the framework.
         */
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
        /**
         * The entry index crosses from 0x01ff to 0x0200 at this point. The sequence stays
         * contiguous: the previous field is entry 0x01ff.
         */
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
         * Last attribute entry, 0x0255. The next free attribute ID would be 0x7f040256, and only
         * if no other attribute is added that sorts before it.
         */
        @AttrRes
        public static final int windowNoTitle = 0x7f040255;
    }

    /**
     * Array resource IDs, all with package byte 0x7f and type byte 0x03. Entries run without a gap
     * from 0x0001 to 0x002a, 42 IDs, in name order. The type byte differs from attr (0x04), so an
     * array ID never equals an attribute ID even where the entry indexes match.
     */
    public static final class array {
        /**
         * Worked example: 0x7f030001 is package 0x7f, type 0x03, entry 1. The annotation lets lint
         * check that only an array reference is passed where this int is used.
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
         * Only one emotion_values array is declared here, next to four emotion_images arrays. Code
         * that pairs an images array with a values array by its number has only
         * emotion_values1_personal to use.
         */
        @ArrayRes
        public static final int emotion_values1_personal = 0x7f030005;
        /**
         * This pair sits at entries 6 and 7, one ID apart. Code that reads one array as display
         * entries and the other as values expects both arrays to hold the same number of items.
         */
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
        /**
         * The share arrays come in icon and name pairs: share_icons with share_names,
         * share_icons_art with share_names_art, and share_platform_icons with
         * share_platform_names. Code that indexes one array of a pair by a position in the other
         * array needs both to have the same length.
         */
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
         * The smssdk_country_group arrays a through z take entries 0x11 to 0x2a, which is 17 to
         * 42. That is 26 consecutive IDs in letter order. Each ID is still declared on its own
         * line; none of them is derived from group a plus an offset.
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
         * Highest array entry, 0x2a = 42. It matches the count of array fields in this class,
         * because numbering starts at entry 1 with no gaps.
         */
        @ArrayRes
        public static final int smssdk_country_group_z = 0x7f03002a;
    }
}
