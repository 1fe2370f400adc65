package com.xh.abrutchrank;

// Final resource-id constants for the attr, array and anim groups.
public final class R2 {

    /**
     * Animation ids run from 0x1 to 0x56 without gaps, one value per name in ASCII name order.
     * That gives 86 entries, with abc_fade_in at 0x1 and tooltip_exit at 0x56 = 86.
     */
    public static final class anim {
        /**
         * The lowest value in this file is 0x1, so no constant here equals 0. A check that treats
         * 0 as "no resource" therefore never mistakes one of these ids for an unset one.
         */
        public static final int abc_fade_in = 0x1;
        public static final int abc_fade_out = 0x2;
        public static final int abc_grow_fade_in_from_bottom = 0x3;
        public static final int abc_popup_enter = 0x4;
        public static final int abc_popup_exit = 0x5;
        public static final int abc_shrink_fade_out_from_bottom = 0x6;
        public static final int abc_slide_in_bottom = 0x7;
        public static final int abc_slide_in_top = 0x8;
        public static final int abc_slide_out_bottom = 0x9;
        public static final int abc_slide_out_top = 0xa;
        public static final int abc_tooltip_enter = 0xb;
        public static final int abc_tooltip_exit = 0xc;
        public static final int bottom_anim_enter = 0xd;
        public static final int bottom_anim_exit = 0xe;
        public static final int brush_dialog_push_in = 0xf;
        public static final int brush_dialog_push_out = 0x10;
        /**
         * Each animation id is an inlined compile-time constant, so a class that uses one keeps
         * the number it was compiled with. After renumbering, every class that reads these fields
         * has to be rebuilt, or it will quietly point at whatever now holds the old value.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x11;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x12;
        public static final int btn_checkbox_to_checked_icon_null_animation = 0x13;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x14;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x15;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x16;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x17;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x18;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x19;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x1a;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x1b;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x1c;
        public static final int design_bottom_sheet_slide_in = 0x1d;
        public static final int design_bottom_sheet_slide_out = 0x1e;
        public static final int design_snackbar_in = 0x1f;
        public static final int design_snackbar_out = 0x20;
        public static final int dialog_in_from_up = 0x21;
        public static final int dialog_out_to_up = 0x22;
        public static final int dialog_push_in = 0x23;
        public static final int dialog_push_in_alpha = 0x24;
        public static final int dialog_push_out = 0x25;
        public static final int dialog_push_out_alpha = 0x26;
        public static final int dqt_enter_anim = 0x27;
        public static final int dqt_exit_anim = 0x28;
        public static final int dqt_img_enter_anim = 0x29;
        public static final int dqt_img_exit_anim = 0x2a;
        public static final int dqt_zoom_enter = 0x2b;
        public static final int dqt_zoom_exit = 0x2c;
        public static final int enter_anim = 0x2d;
        public static final int exit_anim = 0x2e;
        public static final int fragment_close_enter = 0x2f;
        public static final int fragment_close_exit = 0x30;
        public static final int fragment_fade_enter = 0x31;
        public static final int fragment_fade_exit = 0x32;
        public static final int fragment_fast_out_extra_slow_in = 0x33;
        public static final int fragment_open_enter = 0x34;
        public static final int fragment_open_exit = 0x35;
        public static final int libcommon_bottom_in = 0x36;
        public static final int libcommon_bottom_out = 0x37;
        public static final int libcommon_pop_hide_middle_anim_down = 0x38;
        public static final int libcommon_pop_hide_middle_anim_up = 0x39;
        public static final int libcommon_pop_hide_operation_anim_down = 0x3a;
        public static final int libcommon_pop_hide_operation_anim_up = 0x3b;
        public static final int libcommon_pop_show_middle_anim_down = 0x3c;
        public static final int libcommon_pop_show_middle_anim_up = 0x3d;
        public static final int libcommon_pop_show_operation_anim_down = 0x3e;
        public static final int libcommon_pop_show_operation_anim_up = 0x3f;
        public static final int mtrl_bottom_sheet_slide_in = 0x40;
        public static final int mtrl_bottom_sheet_slide_out = 0x41;
        public static final int mtrl_card_lowers_interpolator = 0x42;
        public static final int pickerview_dialog_scale_in = 0x43;
        public static final int pickerview_dialog_scale_out = 0x44;
        public static final int pickerview_slide_in_bottom = 0x45;
        public static final int pickerview_slide_out_bottom = 0x46;
        public static final int pop_add_hide = 0x47;
        public static final int pop_add_show = 0x48;
        public static final int pop_hide_center = 0x49;
        public static final int pop_hide_down = 0x4a;
        public static final int pop_hide_left = 0x4b;
        public static final int pop_hide_right = 0x4c;
        public static final int pop_hide_up = 0x4d;
        public static final int pop_show_center = 0x4e;
        public static final int pop_show_down = 0x4f;
        public static final int pop_show_left = 0x50;
        public static final int pop_show_right = 0x51;
        public static final int pop_show_up = 0x52;
        public static final int pophidden_anim = 0x53;
        public static final int popshow_anim = 0x54;
        public static final int tooltip_enter = 0x55;
        /**
         * This is the highest animation value. The array group starts at the very next number,
         * 0x57, so adding an animation shifts every array id after it.
         */
        public static final int tooltip_exit = 0x56;
    }

    /**
     * Array ids follow straight on from the animation ids, from 0x57 to 0x5b, five entries in name
     * order. Their values never overlap an anim or attr value in this file, so a bare int can be
     * traced back to exactly one group.
     */
    public static final class array {
        /**
         * The names are in ASCII order, which is also value order, so array_range and array_type
         * take the first two values. Inserting a name that sorts between them while keeping both
         * orders means bumping every later array id by one.
         */
        public static final int array_range = 0x57;
        public static final int array_type = 0x58;
        public static final int exo_playback_speeds = 0x59;
        public static final int exo_speed_multiplied_by_100 = 0x5a;
        /**
         * This is the last array value. Nothing in this file uses the values from 0x5c up to
         * 0x493, where the attr group begins.
         */
        public static final int home_page_wrong_topic_tabs = 0x5b;
    }

    /**
     * Attribute ids run without gaps from 0x494 to 0x607, which is 0x174 = 372 entries. A name's
     * position in the list is its value minus 0x494; for example, zoomEnabled is 0x607 - 0x494 =
     * 0x173 = 371, the last index.
     */
    public static final class attr {
        /**
         * Ordering is by raw character code rather than by case-folded letters. Uppercase letters
         * sort before '_', so strokeColor and strokeWidth come before stroke_color, and
         * useMaterialThemeColors comes before use_artwork.
         */
        public static final int show_vr_button = 0x494;
        public static final int shrinkMotionSpec = 0x495;
        public static final int shutter_background_color = 0x496;
        public static final int singleChoiceItemLayout = 0x497;
        public static final int singleLine = 0x498;
        public static final int singleSelection = 0x499;
        public static final int sizePercent = 0x49a;
        public static final int sliderStyle = 0x49b;
        public static final int snackbarButtonStyle = 0x49c;
        public static final int snackbarStyle = 0x49d;
        public static final int snackbarTextViewStyle = 0x49e;
        public static final int spanCount = 0x49f;
        public static final int spinBars = 0x4a0;
        public static final int spinnerDropDownItemStyle = 0x4a1;
        public static final int spinnerStyle = 0x4a2;
        public static final int splitTrack = 0x4a3;
        /**
         * src and srcCompat are separate ids with separate values. Passing one where the other is
         * meant still compiles, because both are plain ints.
         */
        public static final int src = 0x4a4;
        public static final int srcCompat = 0x4a5;
        public static final int srlAccentColor = 0x4a6;
        public static final int srlAnimatingColor = 0x4a7;
        public static final int srlClassicsSpinnerStyle = 0x4a8;
        public static final int srlDisableContentWhenLoading = 0x4a9;
        public static final int srlDisableContentWhenRefresh = 0x4aa;
        public static final int srlDragRate = 0x4ab;
        public static final int srlDrawableArrow = 0x4ac;
        public static final int srlDrawableArrowSize = 0x4ad;
        public static final int srlDrawableMarginRight = 0x4ae;
        public static final int srlDrawableProgress = 0x4af;
        public static final int srlDrawableProgressSize = 0x4b0;
        public static final int srlDrawableSize = 0x4b1;
        public static final int srlEnableAutoLoadMore = 0x4b2;
        public static final int srlEnableClipFooterWhenFixedBehind = 0x4b3;
        public static final int srlEnableClipHeaderWhenFixedBehind = 0x4b4;
        public static final int srlEnableFooterFollowWhenLoadFinished = 0x4b5;
        public static final int srlEnableFooterFollowWhenNoMoreData = 0x4b6;
        public static final int srlEnableFooterTranslationContent = 0x4b7;
        public static final int srlEnableHeaderTranslationContent = 0x4b8;
        public static final int srlEnableHorizontalDrag = 0x4b9;
        public static final int srlEnableLastTime = 0x4ba;
        public static final int srlEnableLoadMore = 0x4bb;
        public static final int srlEnableLoadMoreWhenContentNotFull = 0x4bc;
        public static final int srlEnableNestedScrolling = 0x4bd;
        public static final int srlEnableOverScrollBounce = 0x4be;
        public static final int srlEnableOverScrollDrag = 0x4bf;
        public static final int srlEnablePreviewInEditMode = 0x4c0;
        public static final int srlEnablePullToCloseTwoLevel = 0x4c1;
        public static final int srlEnablePureScrollMode = 0x4c2;
        public static final int srlEnableRefresh = 0x4c3;
        public static final int srlEnableScrollContentWhenLoaded = 0x4c4;
        public static final int srlEnableScrollContentWhenRefreshed = 0x4c5;
        public static final int srlEnableTwoLevel = 0x4c6;
        public static final int srlFinishDuration = 0x4c7;
        public static final int srlFixedFooterViewId = 0x4c8;
        public static final int srlFixedHeaderViewId = 0x4c9;
        public static final int srlFloorDuration = 0x4ca;
        /**
         * srlFloorRage and srlFloorRate differ by one letter yet hold neighbouring, distinct
         * values. Using the wrong spelling compiles and simply reads the other attribute.
         */
        public static final int srlFloorRage = 0x4cb;
        public static final int srlFloorRate = 0x4cc;
        public static final int srlFooterHeight = 0x4cd;
        public static final int srlFooterInsetStart = 0x4ce;
        public static final int srlFooterMaxDragRate = 0x4cf;
        public static final int srlFooterTranslationViewId = 0x4d0;
        public static final int srlFooterTriggerRate = 0x4d1;
        public static final int srlHeaderHeight = 0x4d2;
        public static final int srlHeaderInsetStart = 0x4d3;
        public static final int srlHeaderMaxDragRate = 0x4d4;
        public static final int srlHeaderTranslationViewId = 0x4d5;
        public static final int srlHeaderTriggerRate = 0x4d6;
        /**
         * srlMaxRage and srlMaxRate are two separate constants one apart, like the other Rage/Rate
         * pairs here.
         */
        public static final int srlMaxRage = 0x4d7;
        public static final int srlMaxRate = 0x4d8;
        public static final int srlNormalColor = 0x4d9;
        public static final int srlPrimaryColor = 0x4da;
        public static final int srlReboundDuration = 0x4db;
        /**
         * srlRefreshRage and srlRefreshRate are likewise two distinct ids, so the spelling chosen
         * decides which value is read.
         */
        public static final int srlRefreshRage = 0x4dc;
        public static final int srlRefreshRate = 0x4dd;
        public static final int srlScrollableWhenRefreshing = 0x4de;
        public static final int srlShadowColor = 0x4df;
        public static final int srlShadowRadius = 0x4e0;
        public static final int srlShowBezierWave = 0x4e1;
        public static final int srlStyle = 0x4e2;
        public static final int srlTextFailed = 0x4e3;
        public static final int srlTextFinish = 0x4e4;
        public static final int srlTextLoading = 0x4e5;
        public static final int srlTextNothing = 0x4e6;
        public static final int srlTextPulling = 0x4e7;
        public static final int srlTextRefreshing = 0x4e8;
        public static final int srlTextRelease = 0x4e9;
        public static final int srlTextSecondary = 0x4ea;
        public static final int srlTextSizeTime = 0x4eb;
        public static final int srlTextSizeTitle = 0x4ec;
        public static final int srlTextTimeMarginTop = 0x4ed;
        public static final int srlTextUpdate = 0x4ee;
        public static final int stackFromEnd = 0x4ef;
        public static final int staggered = 0x4f0;
        public static final int startIconCheckable = 0x4f1;
        public static final int startIconContentDescription = 0x4f2;
        public static final int startIconDrawable = 0x4f3;
        public static final int startIconTint = 0x4f4;
        public static final int startIconTintMode = 0x4f5;
        public static final int state_above_anchor = 0x4f6;
        public static final int state_collapsed = 0x4f7;
        public static final int state_collapsible = 0x4f8;
        public static final int state_dragged = 0x4f9;
        public static final int state_liftable = 0x4fa;
        public static final int state_lifted = 0x4fb;
        public static final int statusBarBackground = 0x4fc;
        public static final int statusBarForeground = 0x4fd;
        public static final int statusBarScrim = 0x4fe;
        /**
         * stroke, strokeColor, strokeWidth and stroke_color are four different ids. stroke_color
         * sorts last because '_' has a higher character code than any uppercase letter.
         */
        public static final int stroke = 0x4ff;
        public static final int strokeColor = 0x500;
        public static final int strokeWidth = 0x501;
        /**
         * This id is not the same as strokeColor two lines up. The two names differ only in casing
         * and underscore, and code that reads one gets nothing set through the other.
         */
        public static final int stroke_color = 0x502;
        public static final int strong = 0x503;
        public static final int style = 0x504;
        public static final int subMenuArrow = 0x505;
        public static final int submitBackground = 0x506;
        public static final int subtitle = 0x507;
        public static final int subtitleTextAppearance = 0x508;
        public static final int subtitleTextColor = 0x509;
        public static final int subtitleTextStyle = 0x50a;
        public static final int suffixText = 0x50b;
        public static final int suffixTextAppearance = 0x50c;
        public static final int suffixTextColor = 0x50d;
        public static final int suggestionRowLayout = 0x50e;
        public static final int surface_type = 0x50f;
        public static final int swipeEnable = 0x510;
        public static final int switchMinWidth = 0x511;
        public static final int switchPadding = 0x512;
        public static final int switchStyle = 0x513;
        public static final int switchTextAppearance = 0x514;
        public static final int tabBackground = 0x515;
        public static final int tabContentStart = 0x516;
        public static final int tabGravity = 0x517;
        public static final int tabIconTint = 0x518;
        public static final int tabIconTintMode = 0x519;
        public static final int tabIndicator = 0x51a;
        public static final int tabIndicatorAnimationDuration = 0x51b;
        public static final int tabIndicatorAnimationMode = 0x51c;
        public static final int tabIndicatorColor = 0x51d;
        public static final int tabIndicatorFullWidth = 0x51e;
        public static final int tabIndicatorGravity = 0x51f;
        public static final int tabIndicatorHeight = 0x520;
        public static final int tabInlineLabel = 0x521;
        public static final int tabMaxWidth = 0x522;
        public static final int tabMinWidth = 0x523;
        public static final int tabMode = 0x524;
        public static final int tabPadding = 0x525;
        public static final int tabPaddingBottom = 0x526;
        public static final int tabPaddingEnd = 0x527;
        public static final int tabPaddingStart = 0x528;
        public static final int tabPaddingTop = 0x529;
        public static final int tabRippleColor = 0x52a;
        public static final int tabSelectedTextColor = 0x52b;
        public static final int tabStyle = 0x52c;
        public static final int tabTextAppearance = 0x52d;
        public static final int tabTextColor = 0x52e;
        public static final int tabUnboundedRipple = 0x52f;
        /**
         * tag_gravity follows tabUnboundedRipple because 'b' sorts before 'g' at the third
         * character. This is the same plain character ordering that fixes every value in this
         * group.
         */
        public static final int tag_gravity = 0x530;
        public static final int targetId = 0x531;
        public static final int telltales_tailColor = 0x532;
        public static final int telltales_tailScale = 0x533;
        public static final int telltales_velocityMode = 0x534;
        public static final int textAllCaps = 0x535;
        public static final int textAppearanceBody1 = 0x536;
        public static final int textAppearanceBody2 = 0x537;
        public static final int textAppearanceButton = 0x538;
        public static final int textAppearanceCaption = 0x539;
        public static final int textAppearanceHeadline1 = 0x53a;
        public static final int textAppearanceHeadline2 = 0x53b;
        public static final int textAppearanceHeadline3 = 0x53c;
        public static final int textAppearanceHeadline4 = 0x53d;
        public static final int textAppearanceHeadline5 = 0x53e;
        public static final int textAppearanceHeadline6 = 0x53f;
        public static final int textAppearanceLargePopupMenu = 0x540;
        public static final int textAppearanceLineHeightEnabled = 0x541;
        public static final int textAppearanceListItem = 0x542;
        public static final int textAppearanceListItemSecondary = 0x543;
        public static final int textAppearanceListItemSmall = 0x544;
        public static final int textAppearanceOverline = 0x545;
        public static final int textAppearancePopupMenuHeader = 0x546;
        public static final int textAppearanceSearchResultSubtitle = 0x547;
        public static final int textAppearanceSearchResultTitle = 0x548;
        public static final int textAppearanceSmallPopupMenu = 0x549;
        public static final int textAppearanceSubtitle1 = 0x54a;
        public static final int textAppearanceSubtitle2 = 0x54b;
        public static final int textColor = 0x54c;
        public static final int textColorAlertDialogListItem = 0x54d;
        public static final int textColorError = 0x54e;
        public static final int textColorSearchUrl = 0x54f;
        public static final int textEndPadding = 0x550;
        public static final int textHidden = 0x551;
        public static final int textInputLayoutFocusedRectEnabled = 0x552;
        public static final int textInputStyle = 0x553;
        public static final int textLocale = 0x554;
        public static final int textStartPadding = 0x555;
        /**
         * Every field in this group is static final with a constant initializer. That makes each
         * one usable as a switch case label or an annotation argument, which a non-final id field
         * would not allow.
         */
        public static final int theme = 0x556;
        public static final int themeLineHeight = 0x557;
        public static final int thickness = 0x558;
        public static final int thumb = 0x559;
        public static final int thumbColor = 0x55a;
        public static final int thumbElevation = 0x55b;
        public static final int thumbRadius = 0x55c;
        public static final int thumbStrokeColor = 0x55d;
        public static final int thumbStrokeWidth = 0x55e;
        public static final int thumbTextPadding = 0x55f;
        public static final int thumbTint = 0x560;
        public static final int thumbTintMode = 0x561;
        public static final int tickColor = 0x562;
        public static final int tickColorActive = 0x563;
        public static final int tickColorInactive = 0x564;
        public static final int tickMark = 0x565;
        public static final int tickMarkTint = 0x566;
        public static final int tickMarkTintMode = 0x567;
        public static final int tickVisible = 0x568;
        public static final int tileBackgroundColor = 0x569;
        public static final int time_bar_min_update_interval = 0x56a;
        public static final int tint = 0x56b;
        public static final int tintMode = 0x56c;
        public static final int title = 0x56d;
        public static final int titleEnabled = 0x56e;
        public static final int titleMargin = 0x56f;
        public static final int titleMarginBottom = 0x570;
        public static final int titleMarginEnd = 0x571;
        public static final int titleMarginStart = 0x572;
        public static final int titleMarginTop = 0x573;
        public static final int titleMargins = 0x574;
        public static final int titleTextAppearance = 0x575;
        public static final int titleTextColor = 0x576;
        public static final int titleTextStyle = 0x577;
        public static final int tl_divider_color = 0x578;
        public static final int tl_divider_padding = 0x579;
        public static final int tl_divider_width = 0x57a;
        public static final int tl_indicator_color = 0x57b;
        public static final int tl_indicator_corner_radius = 0x57c;
        public static final int tl_indicator_gravity = 0x57d;
        public static final int tl_indicator_height = 0x57e;
        public static final int tl_indicator_margin_bottom = 0x57f;
        public static final int tl_indicator_margin_left = 0x580;
        public static final int tl_indicator_margin_right = 0x581;
        public static final int tl_indicator_margin_top = 0x582;
        public static final int tl_indicator_style = 0x583;
        public static final int tl_indicator_width = 0x584;
        public static final int tl_indicator_width_equal_title = 0x585;
        public static final int tl_tab_padding = 0x586;
        public static final int tl_tab_space_equal = 0x587;
        public static final int tl_tab_width = 0x588;
        public static final int tl_textAllCaps = 0x589;
        public static final int tl_textBold = 0x58a;
        public static final int tl_textSelectColor = 0x58b;
        public static final int tl_textUnselectColor = 0x58c;
        public static final int tl_textsize = 0x58d;
        public static final int tl_underline_color = 0x58e;
        public static final int tl_underline_gravity = 0x58f;
        public static final int tl_underline_height = 0x590;
        public static final int toolbarId = 0x591;
        public static final int toolbarNavigationButtonStyle = 0x592;
        public static final int toolbarStyle = 0x593;
        public static final int tooltipForegroundColor = 0x594;
        public static final int tooltipFrameBackground = 0x595;
        public static final int tooltipStyle = 0x596;
        public static final int tooltipText = 0x597;
        public static final int topRadius = 0x598;
        public static final int totalCount = 0x599;
        public static final int touchAnchorId = 0x59a;
        public static final int touchAnchorSide = 0x59b;
        public static final int touchRegionId = 0x59c;
        public static final int touch_target_height = 0x59d;
        public static final int track = 0x59e;
        public static final int trackColor = 0x59f;
        public static final int trackColorActive = 0x5a0;
        public static final int trackColorInactive = 0x5a1;
        public static final int trackCornerRadius = 0x5a2;
        public static final int trackHeight = 0x5a3;
        public static final int trackThickness = 0x5a4;
        public static final int trackTint = 0x5a5;
        public static final int trackTintMode = 0x5a6;
        public static final int transitionDisable = 0x5a7;
        public static final int transitionEasing = 0x5a8;
        public static final int transitionFlags = 0x5a9;
        public static final int transitionPathRotate = 0x5aa;
        public static final int transitionShapeAppearance = 0x5ab;
        public static final int triggerId = 0x5ac;
        public static final int triggerReceiver = 0x5ad;
        public static final int triggerSlack = 0x5ae;
        public static final int ttcIndex = 0x5af;
        public static final int typefaceMode = 0x5b0;
        /**
         * underLineColor and underLineHeight are spelled differently from the tl_underline_color
         * and tl_underline_height ids above, and hold unrelated values.
         */
        public static final int underLineColor = 0x5b1;
        public static final int underLineHeight = 0x5b2;
        public static final int unplayed_color = 0x5b3;
        public static final int useCompatPadding = 0x5b4;
        public static final int useMaterialThemeColors = 0x5b5;
        /**
         * use_artwork sorts after useMaterialThemeColors because '_' has a higher character code
         * than 'M'. Keeping this order is what keeps the values ascending one by one.
         */
        public static final int use_artwork = 0x5b6;
        public static final int use_controller = 0x5b7;
        public static final int use_sensor_rotation = 0x5b8;
        public static final int use_ui = 0x5b9;
        public static final int values = 0x5ba;
        public static final int vertex_icon_margin = 0x5bb;
        public static final int vertex_icon_position = 0x5bc;
        public static final int vertex_icon_size = 0x5bd;
        public static final int vertex_line_color = 0x5be;
        public static final int vertex_line_width = 0x5bf;
        public static final int vertex_text = 0x5c0;
        public static final int vertex_text_color = 0x5c1;
        public static final int vertex_text_offset = 0x5c2;
        public static final int vertex_text_size = 0x5c3;
        public static final int verticalOffset = 0x5c4;
        public static final int viewInflaterClass = 0x5c5;
        public static final int visibilityMode = 0x5c6;
        public static final int voiceIcon = 0x5c7;
        public static final int vpi_orientation = 0x5c8;
        public static final int vpi_rtl = 0x5c9;
        public static final int vpi_slide_mode = 0x5ca;
        public static final int vpi_slider_checked_color = 0x5cb;
        public static final int vpi_slider_normal_color = 0x5cc;
        public static final int vpi_slider_radius = 0x5cd;
        public static final int vpi_style = 0x5ce;
        public static final int warmth = 0x5cf;
        public static final int waveDecay = 0x5d0;
        public static final int waveOffset = 0x5d1;
        public static final int wavePeriod = 0x5d2;
        public static final int waveShape = 0x5d3;
        public static final int waveVariesBy = 0x5d4;
        public static final int web_mode = 0x5d5;
        public static final int week_background = 0x5d6;
        public static final int week_bar_height = 0x5d7;
        public static final int week_bar_view = 0x5d8;
        public static final int week_line_background = 0x5d9;
        public static final int week_line_margin = 0x5da;
        public static final int week_start_with = 0x5db;
        public static final int week_text_color = 0x5dc;
        public static final int week_text_size = 0x5dd;
        public static final int week_view = 0x5de;
        public static final int week_view_scrollable = 0x5df;
        public static final int wheelview_dividerColor = 0x5e0;
        public static final int wheelview_dividerWidth = 0x5e1;
        public static final int wheelview_gravity = 0x5e2;
        public static final int wheelview_lineSpacingMultiplier = 0x5e3;
        public static final int wheelview_textColorCenter = 0x5e4;
        public static final int wheelview_textColorOut = 0x5e5;
        public static final int wheelview_textSize = 0x5e6;
        public static final int windowActionBar = 0x5e7;
        public static final int windowActionBarOverlay = 0x5e8;
        public static final int windowActionModeOverlay = 0x5e9;
        public static final int windowFixedHeightMajor = 0x5ea;
        public static final int windowFixedHeightMinor = 0x5eb;
        public static final int windowFixedWidthMajor = 0x5ec;
        public static final int windowFixedWidthMinor = 0x5ed;
        public static final int windowMinWidthMajor = 0x5ee;
        public static final int windowMinWidthMinor = 0x5ef;
        public static final int windowNoTitle = 0x5f0;
        public static final int wordDetailColor = 0x5f1;
        public static final int wordDetailSize = 0x5f2;
        /**
         * The year-prefixed names split into two runs. The camelCase ones, yearSelectedStyle to
         * yearTodayStyle, come before the year_view_ ones because 'S' and 'T' sort before '_'.
         */
        public static final int yearSelectedStyle = 0x5f3;
        public static final int yearStyle = 0x5f4;
        public static final int yearTodayStyle = 0x5f5;
        public static final int year_view = 0x5f6;
        public static final int year_view_background = 0x5f7;
        public static final int year_view_current_day_text_color = 0x5f8;
        public static final int year_view_day_text_color = 0x5f9;
        public static final int year_view_day_text_size = 0x5fa;
        public static final int year_view_month_height = 0x5fb;
        public static final int year_view_month_margin_bottom = 0x5fc;
        public static final int year_view_month_margin_top = 0x5fd;
        public static final int year_view_month_text_color = 0x5fe;
        public static final int year_view_month_text_size = 0x5ff;
        public static final int year_view_padding = 0x600;
        public static final int year_view_scheme_color = 0x601;
        public static final int year_view_scrollable = 0x602;
        public static final int year_view_select_text_color = 0x603;
        public static final int year_view_week_height = 0x604;
        public static final int year_view_week_text_color = 0x605;
        public static final int year_view_week_text_size = 0x606;
        /**
         * This is the highest value in the file, 0x607. A new attribute that sorts after
         * zoomEnabled would take 0x608, while one that sorts earlier shifts every attr id after
         * its position.
         */
        public static final int zoomEnabled = 0x607;
    }
}
