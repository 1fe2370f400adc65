package com.xh.common;

/**
 * Every field in this class is a static final int with a constant initializer, so each one is a
 * compile-time constant. Java copies such values into every class that reads them when that class
 * is compiled. Changing a number here does nothing for readers that are already compiled until
 * they are rebuilt as well.
 */
public final class R2 {

    /**
     * Style names take one unbroken run from 6833 to 6911, one step per name in listed order. This
     * run does not overlap the styleable run, which starts at 9767. As a result no two names in
     * the class share a value, and two of them can never clash as case labels in the same switch.
     */
    public static final class style {
        /**
         * Style numbers follow the names in character-code order: uppercase before underscore, and
         * underscore before lowercase. So AnimationArrowUp (6840) comes before
         * Animation_AppCompat_Dialog (6841), and BaseDialog (6850) before
         * Base_AlertDialog_AppCompat (6851). A name placed in the middle would either shift every
         * later value by one or break the one-step order. Shifting values changes inlined
         * constants, so every reader would need recompiling.
         */
        public static final int AlertDialog_AppCompat = 6833;
        public static final int AlertDialog_AppCompat_Light = 6834;
        public static final int AndroidThemeColorAccentYellow = 6835;
        public static final int AnimationArrowDown = 6836;
        public static final int AnimationArrowLeft = 6837;
        public static final int AnimationArrowNone = 6838;
        public static final int AnimationArrowRight = 6839;
        public static final int AnimationArrowUp = 6840;
        public static final int Animation_AppCompat_Dialog = 6841;
        public static final int Animation_AppCompat_DropDownUp = 6842;
        public static final int Animation_AppCompat_Tooltip = 6843;
        public static final int Animation_Design_BottomSheetDialog = 6844;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 6845;
        public static final int AppCompatAlertDialogStyle = 6846;
        public static final int AppTheme = 6847;
        public static final int AppTheme_Transparent = 6848;
        public static final int AppTheme_bar = 6849;
        public static final int BaseDialog = 6850;
        public static final int Base_AlertDialog_AppCompat = 6851;
        public static final int Base_AlertDialog_AppCompat_Light = 6852;
        public static final int Base_Animation_AppCompat_Dialog = 6853;
        public static final int Base_Animation_AppCompat_DropDownUp = 6854;
        public static final int Base_Animation_AppCompat_Tooltip = 6855;
        public static final int Base_CardView = 6856;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 6857;
        public static final int Base_DialogWindowTitle_AppCompat = 6858;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 6859;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 6860;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 6861;
        public static final int Base_TextAppearance_AppCompat = 6862;
        public static final int Base_TextAppearance_AppCompat_Body1 = 6863;
        public static final int Base_TextAppearance_AppCompat_Body2 = 6864;
        public static final int Base_TextAppearance_AppCompat_Button = 6865;
        public static final int Base_TextAppearance_AppCompat_Caption = 6866;
        public static final int Base_TextAppearance_AppCompat_Display1 = 6867;
        public static final int Base_TextAppearance_AppCompat_Display2 = 6868;
        public static final int Base_TextAppearance_AppCompat_Display3 = 6869;
        public static final int Base_TextAppearance_AppCompat_Display4 = 6870;
        public static final int Base_TextAppearance_AppCompat_Headline = 6871;
        public static final int Base_TextAppearance_AppCompat_Inverse = 6872;
        public static final int Base_TextAppearance_AppCompat_Large = 6873;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 6874;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 6875;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 6876;
        public static final int Base_TextAppearance_AppCompat_Medium = 6877;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 6878;
        public static final int Base_TextAppearance_AppCompat_Menu = 6879;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 6880;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 6881;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 6882;
        public static final int Base_TextAppearance_AppCompat_Small = 6883;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 6884;
        public static final int Base_TextAppearance_AppCompat_Subhead = 6885;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 6886;
        public static final int Base_TextAppearance_AppCompat_Title = 6887;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 6888;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 6889;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 6890;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 6891;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 6892;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 6893;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 6894;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 6895;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 6896;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 6897;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 6898;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 6899;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 6900;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 6901;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 6902;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 6903;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 6904;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 6905;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 6906;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 6907;
        public static final int Base_TextAppearance_MaterialComponents_Button = 6908;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 6909;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 6910;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 6911;
    }

    /**
     * Each styleable name joins a group name and an attribute name, as in
     * Toolbar_contentInsetStart. The values are plain ints that keep climbing across groups, not
     * positions counted from zero within a group. Toolbar_android_gravity, for example, is 9824,
     * not 0.
     */
    public static final class styleable {
        public static final int Theme_controlBackground = 9767;
        public static final int Theme_dialogPreferredPadding = 9768;
        public static final int Theme_dialogTheme = 9769;
        public static final int Theme_dividerHorizontal = 9770;
        public static final int Theme_dividerVertical = 9771;
        public static final int Theme_dropDownListViewStyle = 9772;
        public static final int Theme_dropdownListPreferredItemHeight = 9773;
        public static final int Theme_editTextBackground = 9774;
        public static final int Theme_editTextColor = 9775;
        public static final int Theme_editTextStyle = 9776;
        public static final int Theme_homeAsUpIndicator = 9777;
        public static final int Theme_imageButtonStyle = 9778;
        public static final int Theme_listChoiceBackgroundIndicator = 9779;
        public static final int Theme_listDividerAlertDialog = 9780;
        public static final int Theme_listPopupWindowStyle = 9781;
        public static final int Theme_listPreferredItemHeight = 9782;
        public static final int Theme_listPreferredItemHeightLarge = 9783;
        public static final int Theme_listPreferredItemHeightSmall = 9784;
        public static final int Theme_listPreferredItemPaddingLeft = 9785;
        public static final int Theme_listPreferredItemPaddingRight = 9786;
        public static final int Theme_panelBackground = 9787;
        public static final int Theme_panelMenuListTheme = 9788;
        public static final int Theme_panelMenuListWidth = 9789;
        public static final int Theme_popupMenuStyle = 9790;
        public static final int Theme_popupWindowStyle = 9791;
        public static final int Theme_radioButtonStyle = 9792;
        public static final int Theme_ratingBarStyle = 9793;
        public static final int Theme_searchViewStyle = 9794;
        public static final int Theme_seekBarStyle = 9795;
        public static final int Theme_selectableItemBackground = 9796;
        public static final int Theme_selectableItemBackgroundBorderless = 9797;
        public static final int Theme_spinnerDropDownItemStyle = 9798;
        public static final int Theme_spinnerStyle = 9799;
        public static final int Theme_switchStyle = 9800;
        public static final int Theme_textAppearanceLargePopupMenu = 9801;
        public static final int Theme_textAppearanceListItem = 9802;
        public static final int Theme_textAppearanceListItemSmall = 9803;
        public static final int Theme_textAppearanceSearchResultSubtitle = 9804;
        public static final int Theme_textAppearanceSearchResultTitle = 9805;
        public static final int Theme_textAppearanceSmallPopupMenu = 9806;
        public static final int Theme_textColorAlertDialogListItem = 9807;
        public static final int Theme_textColorSearchUrl = 9808;
        public static final int Theme_toolbarNavigationButtonStyle = 9809;
        public static final int Theme_toolbarStyle = 9810;
        public static final int Theme_windowActionBar = 9811;
        public static final int Theme_windowActionBarOverlay = 9812;
        public static final int Theme_windowActionModeOverlay = 9813;
        public static final int Theme_windowFixedHeightMajor = 9814;
        public static final int Theme_windowFixedHeightMinor = 9815;
        public static final int Theme_windowFixedWidthMajor = 9816;
        public static final int Theme_windowFixedWidthMinor = 9817;
        public static final int Theme_windowMinWidthMajor = 9818;
        public static final int Theme_windowMinWidthMinor = 9819;
        /**
         * The Theme run ends at 9820 and the Toolbar run starts at 9824. No name in this class
         * uses 9821 to 9823, so those three values are unused here, unlike the rest of the
         * styleable range, which runs with no gaps.
         */
        public static final int Theme_windowNoTitle = 9820;

        public static final int Toolbar_android_gravity = 9824;
        public static final int Toolbar_android_minHeight = 9825;
        public static final int Toolbar_buttonGravity = 9826;
        public static final int Toolbar_collapseContentDescription = 9827;
        public static final int Toolbar_collapseIcon = 9828;
        public static final int Toolbar_contentInsetEnd = 9829;
        public static final int Toolbar_contentInsetEndWithActions = 9830;
        public static final int Toolbar_contentInsetLeft = 9831;
        public static final int Toolbar_contentInsetRight = 9832;
        public static final int Toolbar_contentInsetStart = 9833;
        public static final int Toolbar_contentInsetStartWithNavigation = 9834;
        public static final int Toolbar_logo = 9835;
        public static final int Toolbar_logoDescription = 9836;
        public static final int Toolbar_maxButtonHeight = 9837;
        public static final int Toolbar_menu = 9838;
        public static final int Toolbar_navigationContentDescription = 9839;
        public static final int Toolbar_navigationIcon = 9840;
        public static final int Toolbar_popupTheme = 9841;
        public static final int Toolbar_subtitle = 9842;
        public static final int Toolbar_subtitleTextAppearance = 9843;
        public static final int Toolbar_subtitleTextColor = 9844;
        public static final int Toolbar_title = 9845;
        public static final int Toolbar_titleMargin = 9846;
        public static final int Toolbar_titleMarginBottom = 9847;
        public static final int Toolbar_titleMarginEnd = 9848;
        public static final int Toolbar_titleMarginStart = 9849;
        public static final int Toolbar_titleMarginTop = 9850;
        public static final int Toolbar_titleMargins = 9851;
        public static final int Toolbar_titleTextAppearance = 9852;
        public static final int Toolbar_titleTextColor = 9853;
        public static final int Tooltip_android_layout_margin = 9854;
        public static final int Tooltip_android_minHeight = 9855;
        public static final int Tooltip_android_minWidth = 9856;
        public static final int Tooltip_android_padding = 9857;
        public static final int Tooltip_android_text = 9858;
        public static final int Tooltip_android_textAppearance = 9859;
        public static final int Tooltip_backgroundTint = 9860;
        public static final int Transform_android_elevation = 9861;
        public static final int Transform_android_rotation = 9862;
        public static final int Transform_android_rotationX = 9863;
        public static final int Transform_android_rotationY = 9864;
        public static final int Transform_android_scaleX = 9865;
        public static final int Transform_android_scaleY = 9866;
        public static final int Transform_android_transformPivotX = 9867;
        public static final int Transform_android_transformPivotY = 9868;
        public static final int Transform_android_translationX = 9869;
        public static final int Transform_android_translationY = 9870;
        public static final int Transform_android_translationZ = 9871;
        public static final int Transition_android_id = 9872;
        public static final int Transition_autoTransition = 9873;
        public static final int Transition_constraintSetEnd = 9874;
        public static final int Transition_constraintSetStart = 9875;
        public static final int Transition_duration = 9876;
        public static final int Transition_layoutDuringTransition = 9877;
        public static final int Transition_motionInterpolator = 9878;
        public static final int Transition_pathMotionArc = 9879;
        public static final int Transition_staggered = 9880;
        public static final int Transition_transitionDisable = 9881;
        public static final int Transition_transitionFlags = 9882;
        /**
         * TwoLevelHeader has both Rage and Rate forms of the same attributes, for example
         * srlFloorRage 9887 and srlFloorRate 9888. They are separate entries with separate values,
         * so code that compares against one never matches the other.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 9883;
        public static final int TwoLevelHeader_srlEnableRefresh = 9884;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 9885;
        public static final int TwoLevelHeader_srlFloorDuration = 9886;
        public static final int TwoLevelHeader_srlFloorRage = 9887;
        public static final int TwoLevelHeader_srlFloorRate = 9888;
        public static final int TwoLevelHeader_srlMaxRage = 9889;
        public static final int TwoLevelHeader_srlMaxRate = 9890;
        public static final int TwoLevelHeader_srlRefreshRage = 9891;
        public static final int TwoLevelHeader_srlRefreshRate = 9892;
        public static final int Variant_constraints = 9893;
        public static final int Variant_region_heightLessThan = 9894;
        public static final int Variant_region_heightMoreThan = 9895;
        public static final int Variant_region_widthLessThan = 9896;
        public static final int Variant_region_widthMoreThan = 9897;
        public static final int VerticalSeekBar_seekBarRotation = 9898;
        /**
         * View_android_theme (9900) and View_theme (9903) are different names with different
         * values, and a check against one does not catch the other. The same applies to pairs like
         * Tooltip_android_minHeight and Toolbar_android_minHeight, which differ only by group.
         */
        public static final int View_android_focusable = 9899;
        public static final int View_android_theme = 9900;
        public static final int View_paddingEnd = 9901;
        public static final int View_paddingStart = 9902;
        public static final int View_theme = 9903;
        /**
         * ViewBackgroundHelper comes after View_theme, not before View_android_focusable. A plain
         * character sort would put "ViewB" ahead of "View_". So styleable numbers follow the names
         * group by group, with each group's attributes kept together, rather than a character sort
         * of the whole name.
         */
        public static final int ViewBackgroundHelper_android_background = 9904;
        public static final int ViewBackgroundHelper_backgroundTint = 9905;
        public static final int ViewBackgroundHelper_backgroundTintMode = 9906;
        public static final int ViewPager2_android_orientation = 9907;
        public static final int ViewStubCompat_android_id = 9908;
        public static final int ViewStubCompat_android_inflatedId = 9909;
        public static final int ViewStubCompat_android_layout = 9910;
        public static final int WordsDetailView_showMode = 9911;
        public static final int WordsDetailView_wordDetailColor = 9912;
        public static final int WordsDetailView_wordDetailSize = 9913;
        public static final int XHTextEditView_is_ellipsis = 9914;
        public static final int XHWaveView_animatorEnable = 9915;
        public static final int XHWaveView_behideColor = 9916;
        public static final int XHWaveView_borderColor = 9917;
        public static final int XHWaveView_borderWidthSize = 9918;
        public static final int XHWaveView_frontColor = 9919;
        public static final int XHWaveView_max = 9920;
        public static final int XHWaveView_progress = 9921;
        public static final int XHWaveView_shapeType = 9922;
        public static final int XHWaveView_strong = 9923;
        public static final int XHWaveView_textColor = 9924;
        public static final int XHWaveView_textHidden = 9925;
        public static final int XhExoVideoPlayer_use_ui = 9926;
        public static final int ZoomLayout_disable_gesture = 9927;
        public static final int ZoomLayout_double_click_zoom = 9928;
        public static final int ZoomLayout_max_zoom = 9929;
        public static final int ZoomLayout_min_zoom = 9930;
        /**
         * From this point on, names start with a lowercase letter and come after every
         * uppercase-initial group. Their values, 9931 to 10019, are therefore all above those of
         * the groups before them.
         */
        public static final int brush_ShadowLayout_brush_shadowColor = 9931;
        public static final int dqt_CircleImageView_dqt_civ_border_color = 9932;
        public static final int dqt_CircleImageView_dqt_civ_border_overlay = 9933;
        public static final int dqt_CircleImageView_dqt_civ_border_width = 9934;
        public static final int dqt_CircleImageView_dqt_civ_fill_color = 9935;
        public static final int dqt_CirclePageIndicator_android_background = 9936;
        public static final int dqt_CirclePageIndicator_android_orientation = 9937;
        public static final int dqt_CirclePageIndicator_dqt_centered = 9938;
        public static final int dqt_CirclePageIndicator_dqt_fillColor = 9939;
        public static final int dqt_CirclePageIndicator_dqt_pageColor = 9940;
        public static final int dqt_CirclePageIndicator_dqt_radius = 9941;
        public static final int dqt_CirclePageIndicator_dqt_snap = 9942;
        public static final int dqt_CirclePageIndicator_dqt_strokeColor = 9943;
        public static final int dqt_CirclePageIndicator_dqt_strokeWidth = 9944;
        public static final int dqt_LinePageIndicator_android_background = 9945;
        public static final int dqt_LinePageIndicator_dqt_centered = 9946;
        public static final int dqt_LinePageIndicator_dqt_gapWidth = 9947;
        public static final int dqt_LinePageIndicator_dqt_lineWidth = 9948;
        public static final int dqt_LinePageIndicator_dqt_selectedColor = 9949;
        public static final int dqt_LinePageIndicator_dqt_strokeWidth = 9950;
        public static final int dqt_LinePageIndicator_dqt_unselectedColor = 9951;
        public static final int dqt_ShadowLayout_dqt_hl_bottomShow = 9952;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius = 9953;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_leftBottom = 9954;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_leftTop = 9955;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_rightBottom = 9956;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_rigthTop = 9957;
        public static final int dqt_ShadowLayout_dqt_hl_dx = 9958;
        public static final int dqt_ShadowLayout_dqt_hl_dy = 9959;
        public static final int dqt_ShadowLayout_dqt_hl_isShowShadow = 9960;
        public static final int dqt_ShadowLayout_dqt_hl_isSym = 9961;
        public static final int dqt_ShadowLayout_dqt_hl_leftShow = 9962;
        public static final int dqt_ShadowLayout_dqt_hl_rightShow = 9963;
        public static final int dqt_ShadowLayout_dqt_hl_selectorMode = 9964;
        public static final int dqt_ShadowLayout_dqt_hl_shadowBackColor = 9965;
        public static final int dqt_ShadowLayout_dqt_hl_shadowBackColorClicked = 9966;
        public static final int dqt_ShadowLayout_dqt_hl_shadowColor = 9967;
        public static final int dqt_ShadowLayout_dqt_hl_shadowLimit = 9968;
        public static final int dqt_ShadowLayout_dqt_hl_topShow = 9969;
        public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftHeightScale = 9970;
        public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftWidth = 9971;
        public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftWidthScale = 9972;
        public static final int dqt_TitlePageIndicator_android_background = 9973;
        public static final int dqt_TitlePageIndicator_android_textColor = 9974;
        public static final int dqt_TitlePageIndicator_android_textSize = 9975;
        public static final int dqt_TitlePageIndicator_dqt_clipPadding = 9976;
        public static final int dqt_TitlePageIndicator_dqt_footerColor = 9977;
        public static final int dqt_TitlePageIndicator_dqt_footerIndicatorHeight = 9978;
        public static final int dqt_TitlePageIndicator_dqt_footerIndicatorStyle = 9979;
        public static final int dqt_TitlePageIndicator_dqt_footerIndicatorUnderlinePadding = 9980;
        public static final int dqt_TitlePageIndicator_dqt_footerLineHeight = 9981;
        public static final int dqt_TitlePageIndicator_dqt_footerPadding = 9982;
        public static final int dqt_TitlePageIndicator_dqt_linePosition = 9983;
        public static final int dqt_TitlePageIndicator_dqt_selectedBold = 9984;
        public static final int dqt_TitlePageIndicator_dqt_selectedColor = 9985;
        public static final int dqt_TitlePageIndicator_dqt_titlePadding = 9986;
        public static final int dqt_TitlePageIndicator_dqt_topPadding = 9987;
        public static final int dqt_UnderlinePageIndicator_android_background = 9988;
        public static final int dqt_UnderlinePageIndicator_dqt_fadeDelay = 9989;
        public static final int dqt_UnderlinePageIndicator_dqt_fadeLength = 9990;
        public static final int dqt_UnderlinePageIndicator_dqt_fades = 9991;
        public static final int dqt_UnderlinePageIndicator_dqt_selectedColor = 9992;
        public static final int dqt_ViewPagerIndicator_dqt_vpiCirclePageIndicatorStyle = 9993;
        public static final int dqt_ViewPagerIndicator_dqt_vpiIconPageIndicatorStyle = 9994;
        public static final int dqt_ViewPagerIndicator_dqt_vpiLinePageIndicatorStyle = 9995;
        public static final int dqt_ViewPagerIndicator_dqt_vpiTabPageIndicatorStyle = 9996;
        public static final int dqt_ViewPagerIndicator_dqt_vpiTitlePageIndicatorStyle = 9997;
        public static final int dqt_ViewPagerIndicator_dqt_vpiUnderlinePageIndicatorStyle = 9998;
        /**
         * The run passes from 9999 to 10000 here with no break. The values are ints, so the extra
         * digit changes nothing about how they compare or are stored.
         */
        public static final int libcommon_MySwipeMenuLayout_ios = 9999;
        public static final int libcommon_MySwipeMenuLayout_leftSwipe = 10000;
        public static final int libcommon_MySwipeMenuLayout_swipeEnable = 10001;
        public static final int libcommon_RadiusCardView_rcv_bottomLeftRadiu = 10002;
        public static final int libcommon_RadiusCardView_rcv_bottomRightRadiu = 10003;
        public static final int libcommon_RadiusCardView_rcv_topLeftRadiu = 10004;
        public static final int libcommon_RadiusCardView_rcv_topRightRadiu = 10005;
        public static final int libcommon_SizeView_maxHeight = 10006;
        public static final int libcommon_SizeView_maxWidth = 10007;
        public static final int libcommon_TopRadiusLinearLayout_bottomRadius = 10008;
        public static final int libcommon_TopRadiusLinearLayout_topRadius = 10009;
        public static final int pickerview_wheelview_dividerColor = 10010;
        public static final int pickerview_wheelview_dividerWidth = 10011;
        public static final int pickerview_wheelview_gravity = 10012;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 10013;
        public static final int pickerview_wheelview_textColorCenter = 10014;
        public static final int pickerview_wheelview_textColorOut = 10015;
        public static final int pickerview_wheelview_textSize = 10016;
        /**
         * The recycler_swipe group holds the last three values in the class, 10017 to 10019. An
         * entry appended after them would take 10020 to keep the styleable run unbroken.
         */
        public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 10017;
        public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 10018;
        public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 10019;
    }
}
