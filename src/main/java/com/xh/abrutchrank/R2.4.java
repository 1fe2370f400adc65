package com.xh.abrutchrank;

/**
 * Holds only int constants grouped by nested class, with no methods or state. Each field is static
 * final and initialized with a literal, so Java treats it as a constant variable. Every class that
 * reads one copies the number into its own bytecode at compile time. If a value here changes, each
 * class that reads it must be recompiled too, or it keeps the old number.
 */
public final class R2 {
    /**
     * The sixteen values run without a gap from 6931 to 6946, one per field, in the order the
     * fields are written. A new entry would need a number that no other field in R2 uses. Taking
     * 6947 only works if nothing else in R2 already holds it.
     */
    public static final class style {
        /**
         * Because these are constant expressions, they can be used as switch case labels and
         * annotation arguments. A plain int field without final could not be used that way. Two
         * fields with the same number would clash if both appeared as case labels in one switch.
         */
        public static final int AlertDialog_AppCompat = 6931;
        public static final int AlertDialog_AppCompat_Light = 6932;
        public static final int AndroidThemeColorAccentYellow = 6933;
        public static final int AnimationArrowDown = 6934;
        public static final int AnimationArrowLeft = 6935;
        public static final int AnimationArrowNone = 6936;
        public static final int AnimationArrowRight = 6937;
        public static final int AnimationArrowUp = 6938;
        public static final int Animation_AppCompat_Dialog = 6939;
        public static final int Animation_AppCompat_DropDownUp = 6940;
        public static final int Animation_AppCompat_Tooltip = 6941;
        public static final int Animation_Design_BottomSheetDialog = 6942;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 6943;
        public static final int AppCompatAlertDialogStyle = 6944;
        public static final int AppTheme = 6945;
        public static final int AppTheme_Transparent = 6946;
    }

    /**
     * Field names take the form Group_attribute, such as Toolbar_title or
     * Transform_android_rotation. A group's fields share a run of consecutive numbers. Code that
     * reads a whole group may assume there are no gaps inside that run, so keep each run unbroken
     * when adding or removing a field.
     */
    public static final class styleable {
        /**
         * Numbers here are not ordered the same way as the declarations. Declarations follow plain
         * character-code order, where uppercase letters sort before '_' and '_' sorts before
         * lowercase letters. The numbers were handed out in an order where '_' sorts first.
         * Sorting these fields by name does not sort them by value, and the reverse is also true.
         */
        public static final int TextInputLayout_prefixTextAppearance = 9796;
        public static final int TextInputLayout_prefixTextColor = 9797;
        public static final int TextInputLayout_shapeAppearance = 9798;
        public static final int TextInputLayout_shapeAppearanceOverlay = 9799;
        public static final int TextInputLayout_startIconCheckable = 9800;
        public static final int TextInputLayout_startIconContentDescription = 9801;
        public static final int TextInputLayout_startIconDrawable = 9802;
        public static final int TextInputLayout_startIconTint = 9803;
        public static final int TextInputLayout_startIconTintMode = 9804;
        public static final int TextInputLayout_suffixText = 9805;
        public static final int TextInputLayout_suffixTextAppearance = 9806;
        public static final int TextInputLayout_suffixTextColor = 9807;
        public static final int TextInputView_is_editable = 9808;
        public static final int TextInputView_is_ellipsis = 9809;
        /**
         * These three come before the Theme_ block in the source but take 9920 to 9922, the
         * numbers right after Theme_windowNoTitle at 9919. "ThemeEnforcement" sorts before
         * "Theme_" by character code because 'E' is 0x45 and '_' is 0x5F. The numbering puts
         * "Theme_" first.
         */
        public static final int ThemeEnforcement_android_textAppearance = 9920;
        public static final int ThemeEnforcement_enforceMaterialTheme = 9921;
        public static final int ThemeEnforcement_enforceTextAppearance = 9922;
        /**
         * The Theme_ group is the largest single run shown, with 110 fields from 9810 to 9919. It
         * continues straight on from TextInputView_is_ellipsis at 9809. Adding a field inside this
         * run shifts every later number in the class, which is the ThemeEnforcement, Toolbar and
         * following groups.
         */
        public static final int Theme_actionBarDivider = 9810;
        public static final int Theme_actionBarItemBackground = 9811;
        public static final int Theme_actionBarPopupTheme = 9812;
        public static final int Theme_actionBarSize = 9813;
        public static final int Theme_actionBarSplitStyle = 9814;
        public static final int Theme_actionBarStyle = 9815;
        public static final int Theme_actionBarTabBarStyle = 9816;
        public static final int Theme_actionBarTabStyle = 9817;
        public static final int Theme_actionBarTabTextStyle = 9818;
        public static final int Theme_actionBarTheme = 9819;
        public static final int Theme_actionBarWidgetTheme = 9820;
        public static final int Theme_actionButtonStyle = 9821;
        public static final int Theme_actionDropDownStyle = 9822;
        public static final int Theme_actionMenuTextAppearance = 9823;
        public static final int Theme_actionMenuTextColor = 9824;
        public static final int Theme_actionModeBackground = 9825;
        public static final int Theme_actionModeCloseButtonStyle = 9826;
        public static final int Theme_actionModeCloseDrawable = 9827;
        public static final int Theme_actionModeCopyDrawable = 9828;
        public static final int Theme_actionModeCutDrawable = 9829;
        public static final int Theme_actionModeFindDrawable = 9830;
        public static final int Theme_actionModePasteDrawable = 9831;
        public static final int Theme_actionModePopupWindowStyle = 9832;
        public static final int Theme_actionModeSelectAllDrawable = 9833;
        public static final int Theme_actionModeShareDrawable = 9834;
        public static final int Theme_actionModeSplitBackground = 9835;
        public static final int Theme_actionModeStyle = 9836;
        public static final int Theme_actionModeWebSearchDrawable = 9837;
        public static final int Theme_actionOverflowButtonStyle = 9838;
        public static final int Theme_actionOverflowMenuStyle = 9839;
        public static final int Theme_activityChooserViewStyle = 9840;
        public static final int Theme_alertDialogButtonGroupStyle = 9841;
        public static final int Theme_alertDialogCenterButtons = 9842;
        public static final int Theme_alertDialogStyle = 9843;
        public static final int Theme_alertDialogTheme = 9844;
        public static final int Theme_android_windowAnimationStyle = 9845;
        public static final int Theme_android_windowIsFloating = 9846;
        public static final int Theme_autoCompleteTextViewStyle = 9847;
        public static final int Theme_borderlessButtonStyle = 9848;
        public static final int Theme_buttonBarButtonStyle = 9849;
        public static final int Theme_buttonBarNegativeButtonStyle = 9850;
        public static final int Theme_buttonBarNeutralButtonStyle = 9851;
        public static final int Theme_buttonBarPositiveButtonStyle = 9852;
        public static final int Theme_buttonBarStyle = 9853;
        public static final int Theme_buttonStyle = 9854;
        public static final int Theme_buttonStyleSmall = 9855;
        public static final int Theme_checkboxStyle = 9856;
        public static final int Theme_checkedTextViewStyle = 9857;
        public static final int Theme_colorAccent = 9858;
        public static final int Theme_colorButtonNormal = 9859;
        public static final int Theme_colorControlActivated = 9860;
        public static final int Theme_colorControlHighlight = 9861;
        public static final int Theme_colorControlNormal = 9862;
        public static final int Theme_colorPrimary = 9863;
        public static final int Theme_colorPrimaryDark = 9864;
        public static final int Theme_colorSwitchThumbNormal = 9865;
        public static final int Theme_controlBackground = 9866;
        public static final int Theme_dialogPreferredPadding = 9867;
        public static final int Theme_dialogTheme = 9868;
        public static final int Theme_dividerHorizontal = 9869;
        public static final int Theme_dividerVertical = 9870;
        public static final int Theme_dropDownListViewStyle = 9871;
        public static final int Theme_dropdownListPreferredItemHeight = 9872;
        public static final int Theme_editTextBackground = 9873;
        public static final int Theme_editTextColor = 9874;
        public static final int Theme_editTextStyle = 9875;
        public static final int Theme_homeAsUpIndicator = 9876;
        public static final int Theme_imageButtonStyle = 9877;
        public static final int Theme_listChoiceBackgroundIndicator = 9878;
        public static final int Theme_listDividerAlertDialog = 9879;
        public static final int Theme_listPopupWindowStyle = 9880;
        public static final int Theme_listPreferredItemHeight = 9881;
        public static final int Theme_listPreferredItemHeightLarge = 9882;
        public static final int Theme_listPreferredItemHeightSmall = 9883;
        public static final int Theme_listPreferredItemPaddingLeft = 9884;
        public static final int Theme_listPreferredItemPaddingRight = 9885;
        public static final int Theme_panelBackground = 9886;
        public static final int Theme_panelMenuListTheme = 9887;
        public static final int Theme_panelMenuListWidth = 9888;
        public static final int Theme_popupMenuStyle = 9889;
        public static final int Theme_popupWindowStyle = 9890;
        public static final int Theme_radioButtonStyle = 9891;
        public static final int Theme_ratingBarStyle = 9892;
        public static final int Theme_searchViewStyle = 9893;
        public static final int Theme_seekBarStyle = 9894;
        public static final int Theme_selectableItemBackground = 9895;
        public static final int Theme_selectableItemBackgroundBorderless = 9896;
        public static final int Theme_spinnerDropDownItemStyle = 9897;
        public static final int Theme_spinnerStyle = 9898;
        public static final int Theme_switchStyle = 9899;
        public static final int Theme_textAppearanceLargePopupMenu = 9900;
        public static final int Theme_textAppearanceListItem = 9901;
        public static final int Theme_textAppearanceListItemSmall = 9902;
        public static final int Theme_textAppearanceSearchResultSubtitle = 9903;
        public static final int Theme_textAppearanceSearchResultTitle = 9904;
        public static final int Theme_textAppearanceSmallPopupMenu = 9905;
        public static final int Theme_textColorAlertDialogListItem = 9906;
        public static final int Theme_textColorSearchUrl = 9907;
        public static final int Theme_toolbarNavigationButtonStyle = 9908;
        public static final int Theme_toolbarStyle = 9909;
        public static final int Theme_windowActionBar = 9910;
        public static final int Theme_windowActionBarOverlay = 9911;
        public static final int Theme_windowActionModeOverlay = 9912;
        public static final int Theme_windowFixedHeightMajor = 9913;
        public static final int Theme_windowFixedHeightMinor = 9914;
        public static final int Theme_windowFixedWidthMajor = 9915;
        public static final int Theme_windowFixedWidthMinor = 9916;
        public static final int Theme_windowMinWidthMajor = 9917;
        public static final int Theme_windowMinWidthMinor = 9918;
        public static final int Theme_windowNoTitle = 9919;
        /**
         * Toolbar starts at 9923, the number right after the last ThemeEnforcement field at 9922.
         * The two runs touch with no space between them.
         */
        public static final int Toolbar_android_gravity = 9923;
        public static final int Toolbar_android_minHeight = 9924;
        public static final int Toolbar_buttonGravity = 9925;
        public static final int Toolbar_collapseContentDescription = 9926;
        public static final int Toolbar_collapseIcon = 9927;
        public static final int Toolbar_contentInsetEnd = 9928;
        public static final int Toolbar_contentInsetEndWithActions = 9929;
        public static final int Toolbar_contentInsetLeft = 9930;
        public static final int Toolbar_contentInsetRight = 9931;
        public static final int Toolbar_contentInsetStart = 9932;
        public static final int Toolbar_contentInsetStartWithNavigation = 9933;
        public static final int Toolbar_logo = 9934;
        public static final int Toolbar_logoDescription = 9935;
        public static final int Toolbar_maxButtonHeight = 9936;
        public static final int Toolbar_menu = 9937;
        public static final int Toolbar_navigationContentDescription = 9938;
        public static final int Toolbar_navigationIcon = 9939;
        public static final int Toolbar_popupTheme = 9940;
        public static final int Toolbar_subtitle = 9941;
        public static final int Toolbar_subtitleTextAppearance = 9942;
        public static final int Toolbar_subtitleTextColor = 9943;
        public static final int Toolbar_title = 9944;
        public static final int Toolbar_titleMargin = 9945;
        public static final int Toolbar_titleMarginBottom = 9946;
        public static final int Toolbar_titleMarginEnd = 9947;
        public static final int Toolbar_titleMarginStart = 9948;
        public static final int Toolbar_titleMarginTop = 9949;
        public static final int Toolbar_titleMargins = 9950;
        public static final int Toolbar_titleTextAppearance = 9951;
        public static final int Toolbar_titleTextColor = 9952;
        public static final int Tooltip_android_layout_margin = 9953;
        public static final int Tooltip_android_minHeight = 9954;
        public static final int Tooltip_android_minWidth = 9955;
        public static final int Tooltip_android_padding = 9956;
        public static final int Tooltip_android_text = 9957;
        public static final int Tooltip_android_textAppearance = 9958;
        public static final int Tooltip_backgroundTint = 9959;
        public static final int Transform_android_elevation = 9960;
        public static final int Transform_android_rotation = 9961;
        public static final int Transform_android_rotationX = 9962;
        public static final int Transform_android_rotationY = 9963;
        public static final int Transform_android_scaleX = 9964;
        public static final int Transform_android_scaleY = 9965;
        public static final int Transform_android_transformPivotX = 9966;
        public static final int Transform_android_transformPivotY = 9967;
        public static final int Transform_android_translationX = 9968;
        public static final int Transform_android_translationY = 9969;
        public static final int Transform_android_translationZ = 9970;
        public static final int Transition_android_id = 9971;
        public static final int Transition_autoTransition = 9972;
        public static final int Transition_constraintSetEnd = 9973;
        public static final int Transition_constraintSetStart = 9974;
        public static final int Transition_duration = 9975;
        public static final int Transition_layoutDuringTransition = 9976;
        public static final int Transition_motionInterpolator = 9977;
        public static final int Transition_pathMotionArc = 9978;
        public static final int Transition_staggered = 9979;
        public static final int Transition_transitionDisable = 9980;
        public static final int Transition_transitionFlags = 9981;
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 9982;
        public static final int TwoLevelHeader_srlEnableRefresh = 9983;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 9984;
        public static final int TwoLevelHeader_srlFloorDuration = 9985;
        public static final int TwoLevelHeader_srlFloorRage = 9986;
        public static final int TwoLevelHeader_srlFloorRate = 9987;
        public static final int TwoLevelHeader_srlMaxRage = 9988;
        public static final int TwoLevelHeader_srlMaxRate = 9989;
        public static final int TwoLevelHeader_srlRefreshRage = 9990;
        public static final int TwoLevelHeader_srlRefreshRate = 9991;
        public static final int Variant_constraints = 9992;
        public static final int Variant_region_heightLessThan = 9993;
        public static final int Variant_region_heightMoreThan = 9994;
        public static final int Variant_region_widthLessThan = 9995;
        public static final int Variant_region_widthMoreThan = 9996;
        public static final int VerticalSeekBar_seekBarRotation = 9997;
        /**
         * ViewBackgroundHelper is declared before View_ but numbered after it, taking 10003 to
         * 10005. The View_ fields below hold 9998 to 10002. This is the same split between
         * declaration order and number order that the ThemeEnforcement group shows.
         */
        public static final int ViewBackgroundHelper_android_background = 10003;
        public static final int ViewBackgroundHelper_backgroundTint = 10004;
        public static final int ViewBackgroundHelper_backgroundTintMode = 10005;
        public static final int ViewPager2_android_orientation = 10006;
        public static final int ViewStubCompat_android_id = 10007;
        public static final int ViewStubCompat_android_inflatedId = 10008;
        public static final int ViewStubCompat_android_layout = 10009;
        /**
         * The View_ group fills 9998 to 10002. That sits between VerticalSeekBar_seekBarRotation
         * at 9997 and ViewBackgroundHelper_android_background at 10003. Lookups by value will find
         * View_ first, even though the source lists it later.
         */
        public static final int View_android_focusable = 9998;
        public static final int View_android_theme = 9999;
        public static final int View_paddingEnd = 10000;
        public static final int View_paddingStart = 10001;
        public static final int View_theme = 10002;
        public static final int WordsDetailView_showMode = 10010;
        public static final int WordsDetailView_wordDetailColor = 10011;
        public static final int WordsDetailView_wordDetailSize = 10012;
        public static final int XHTextEditView_is_ellipsis = 10013;
        public static final int XHWaveView_animatorEnable = 10014;
        public static final int XHWaveView_behideColor = 10015;
        public static final int XHWaveView_borderColor = 10016;
        public static final int XHWaveView_borderWidthSize = 10017;
        public static final int XHWaveView_frontColor = 10018;
        public static final int XHWaveView_max = 10019;
        public static final int XHWaveView_progress = 10020;
        public static final int XHWaveView_shapeType = 10021;
        public static final int XHWaveView_strong = 10022;
        public static final int XHWaveView_textColor = 10023;
        public static final int XHWaveView_textHidden = 10024;
        public static final int XhExoVideoPlayer_use_ui = 10025;
        public static final int ZoomLayout_disable_gesture = 10026;
        public static final int ZoomLayout_double_click_zoom = 10027;
        public static final int ZoomLayout_max_zoom = 10028;
        public static final int ZoomLayout_min_zoom = 10029;
        /**
         * Names that start with a lowercase letter come after every uppercase name, both in the
         * source and in the numbering. This holds because lowercase letters have higher character
         * codes than uppercase ones. A new prefix starting with a lowercase letter would therefore
         * go after the recycler_swipe_ group below.
         */
        public static final int brush_ShadowLayout_brush_shadowColor = 10030;
        public static final int dqt_CircleImageView_dqt_civ_border_color = 10031;
        public static final int dqt_CircleImageView_dqt_civ_border_overlay = 10032;
        public static final int dqt_CircleImageView_dqt_civ_border_width = 10033;
        public static final int dqt_CircleImageView_dqt_civ_fill_color = 10034;
        public static final int dqt_CirclePageIndicator_android_background = 10035;
        public static final int dqt_CirclePageIndicator_android_orientation = 10036;
        public static final int dqt_CirclePageIndicator_dqt_centered = 10037;
        public static final int dqt_CirclePageIndicator_dqt_fillColor = 10038;
        public static final int dqt_CirclePageIndicator_dqt_pageColor = 10039;
        public static final int dqt_CirclePageIndicator_dqt_radius = 10040;
        public static final int dqt_CirclePageIndicator_dqt_snap = 10041;
        public static final int dqt_CirclePageIndicator_dqt_strokeColor = 10042;
        public static final int dqt_CirclePageIndicator_dqt_strokeWidth = 10043;
        public static final int dqt_LinePageIndicator_android_background = 10044;
        public static final int dqt_LinePageIndicator_dqt_centered = 10045;
        public static final int dqt_LinePageIndicator_dqt_gapWidth = 10046;
        public static final int dqt_LinePageIndicator_dqt_lineWidth = 10047;
        public static final int dqt_LinePageIndicator_dqt_selectedColor = 10048;
        public static final int dqt_LinePageIndicator_dqt_strokeWidth = 10049;
        public static final int dqt_LinePageIndicator_dqt_unselectedColor = 10050;
        public static final int dqt_ShadowLayout_dqt_hl_bottomShow = 10051;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius = 10052;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_leftBottom = 10053;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_leftTop = 10054;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_rightBottom = 10055;
        /**
         * The field name is used exactly as written, because any code that refers to this
         * attribute must spell it the same way. Renaming it here alone would break every place
         * that reads it by this name.
         */
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_rigthTop = 10056;
        public static final int dqt_ShadowLayout_dqt_hl_dx = 10057;
        public static final int dqt_ShadowLayout_dqt_hl_dy = 10058;
        public static final int dqt_ShadowLayout_dqt_hl_isShowShadow = 10059;
        public static final int dqt_ShadowLayout_dqt_hl_isSym = 10060;
        public static final int dqt_ShadowLayout_dqt_hl_leftShow = 10061;
        public static final int dqt_ShadowLayout_dqt_hl_rightShow = 10062;
        public static final int dqt_ShadowLayout_dqt_hl_selectorMode = 10063;
        public static final int dqt_ShadowLayout_dqt_hl_shadowBackColor = 10064;
        public static final int dqt_ShadowLayout_dqt_hl_shadowBackColorClicked = 10065;
        public static final int dqt_ShadowLayout_dqt_hl_shadowColor = 10066;
        public static final int dqt_ShadowLayout_dqt_hl_shadowLimit = 10067;
        public static final int dqt_ShadowLayout_dqt_hl_topShow = 10068;
        public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftHeightScale = 10069;
        public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftWidth = 10070;
        public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftWidthScale = 10071;
        public static final int dqt_TitlePageIndicator_android_background = 10072;
        public static final int dqt_TitlePageIndicator_android_textColor = 10073;
        public static final int dqt_TitlePageIndicator_android_textSize = 10074;
        public static final int dqt_TitlePageIndicator_dqt_clipPadding = 10075;
        public static final int dqt_TitlePageIndicator_dqt_footerColor = 10076;
        public static final int dqt_TitlePageIndicator_dqt_footerIndicatorHeight = 10077;
        public static final int dqt_TitlePageIndicator_dqt_footerIndicatorStyle = 10078;
        public static final int dqt_TitlePageIndicator_dqt_footerIndicatorUnderlinePadding = 10079;
        public static final int dqt_TitlePageIndicator_dqt_footerLineHeight = 10080;
        public static final int dqt_TitlePageIndicator_dqt_footerPadding = 10081;
        public static final int dqt_TitlePageIndicator_dqt_linePosition = 10082;
        public static final int dqt_TitlePageIndicator_dqt_selectedBold = 10083;
        public static final int dqt_TitlePageIndicator_dqt_selectedColor = 10084;
        public static final int dqt_TitlePageIndicator_dqt_titlePadding = 10085;
        public static final int dqt_TitlePageIndicator_dqt_topPadding = 10086;
        public static final int dqt_UnderlinePageIndicator_android_background = 10087;
        public static final int dqt_UnderlinePageIndicator_dqt_fadeDelay = 10088;
        public static final int dqt_UnderlinePageIndicator_dqt_fadeLength = 10089;
        public static final int dqt_UnderlinePageIndicator_dqt_fades = 10090;
        public static final int dqt_UnderlinePageIndicator_dqt_selectedColor = 10091;
        public static final int dqt_ViewPagerIndicator_dqt_vpiCirclePageIndicatorStyle = 10092;
        public static final int dqt_ViewPagerIndicator_dqt_vpiIconPageIndicatorStyle = 10093;
        public static final int dqt_ViewPagerIndicator_dqt_vpiLinePageIndicatorStyle = 10094;
        public static final int dqt_ViewPagerIndicator_dqt_vpiTabPageIndicatorStyle = 10095;
        public static final int dqt_ViewPagerIndicator_dqt_vpiTitlePageIndicatorStyle = 10096;
        public static final int dqt_ViewPagerIndicator_dqt_vpiUnderlinePageIndicatorStyle = 10097;
        public static final int libcommon_MySwipeMenuLayout_ios = 10098;
        public static final int libcommon_MySwipeMenuLayout_leftSwipe = 10099;
        public static final int libcommon_MySwipeMenuLayout_swipeEnable = 10100;
        /**
         * These four names end in Radiu and are used as they stand. Other code refers to them by
         * these exact names, so a change here has to be made everywhere they are read.
         */
        public static final int libcommon_RadiusCardView_rcv_bottomLeftRadiu = 10101;
        public static final int libcommon_RadiusCardView_rcv_bottomRightRadiu = 10102;
        public static final int libcommon_RadiusCardView_rcv_topLeftRadiu = 10103;
        public static final int libcommon_RadiusCardView_rcv_topRightRadiu = 10104;
        public static final int libcommon_SizeView_maxHeight = 10105;
        public static final int libcommon_SizeView_maxWidth = 10106;
        public static final int libcommon_TopRadiusLinearLayout_bottomRadius = 10107;
        public static final int libcommon_TopRadiusLinearLayout_topRadius = 10108;
        /**
         * Every field in this class is public, so any code in the program can read it. No field
         * can be changed at run time, because each one is final.
         */
        public static final int pickerview_wheelview_dividerColor = 10109;
        public static final int pickerview_wheelview_dividerWidth = 10110;
        public static final int pickerview_wheelview_gravity = 10111;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 10112;
        public static final int pickerview_wheelview_textColorCenter = 10113;
        public static final int pickerview_wheelview_textColorOut = 10114;
        public static final int pickerview_wheelview_textSize = 10115;
        /**
         * This is the last run in the class, ending at 10118. The fields shown in this class run
         * without a gap from 9796 to 10118, except for the jump from 10118 down to the style
         * numbers near 6931. Nothing shown checks for overflow or wrap-around, so a new number has
         * to be chosen by hand so it does not collide with another.
         */
        public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 10116;
        public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 10117;
        public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 10118;
    }
}
