package com.xh.abrustu;

/**
 * Holds only compile-time constants in two nested groups. Each field is a static final int set
 * from a literal, so javac copies the value into every class that reads it. A changed number
 * therefore reaches a caller only after that caller is recompiled as well. The same property lets
 * these fields serve as switch case labels and annotation values, which a non-final static field
 * could not.
 */
public final class R2 {

  /** Attributes that can be used with a styleable. */
  public static final class styleable {
    public static final int TextInputLayout_suffixTextColor = 11562;

    public static final int TextInputView_is_editable = 11563;

    public static final int TextInputView_is_ellipsis = 11564;

    public static final int ThemeEnforcement_android_textAppearance = 11565;

    public static final int ThemeEnforcement_enforceMaterialTheme = 11566;

    public static final int ThemeEnforcement_enforceTextAppearance = 11567;

    public static final int Toolbar_android_gravity = 11568;

    public static final int Toolbar_android_minHeight = 11569;

    public static final int Toolbar_buttonGravity = 11570;

    public static final int Toolbar_collapseContentDescription = 11571;

    public static final int Toolbar_collapseIcon = 11572;

    public static final int Toolbar_contentInsetEnd = 11573;

    public static final int Toolbar_contentInsetEndWithActions = 11574;

    public static final int Toolbar_contentInsetLeft = 11575;

    public static final int Toolbar_contentInsetRight = 11576;

    public static final int Toolbar_contentInsetStart = 11577;

    public static final int Toolbar_contentInsetStartWithNavigation = 11578;

    public static final int Toolbar_logo = 11579;

    public static final int Toolbar_logoDescription = 11580;

    public static final int Toolbar_maxButtonHeight = 11581;

    public static final int Toolbar_menu = 11582;

    public static final int Toolbar_navigationContentDescription = 11583;

    public static final int Toolbar_navigationIcon = 11584;

    public static final int Toolbar_popupTheme = 11585;

    public static final int Toolbar_subtitle = 11586;

    public static final int Toolbar_subtitleTextAppearance = 11587;

    public static final int Toolbar_subtitleTextColor = 11588;

    public static final int Toolbar_title = 11589;

    public static final int Toolbar_titleMargin = 11590;

    public static final int Toolbar_titleMarginBottom = 11591;

    public static final int Toolbar_titleMarginEnd = 11592;

    public static final int Toolbar_titleMarginStart = 11593;

    public static final int Toolbar_titleMarginTop = 11594;

    public static final int Toolbar_titleMargins = 11595;

    public static final int Toolbar_titleTextAppearance = 11596;

    public static final int Toolbar_titleTextColor = 11597;

    /**
     * In this group the listing order and the numbering part ways. By value the group runs
     * android_textAppearance 11598, android_padding 11599, android_layout_margin 11600,
     * android_minWidth 11601, android_minHeight 11602, android_text 11603, then backgroundTint
     * 11604. Look a field up by its value, not by its position.
     */
    public static final int Tooltip_android_layout_margin = 11600;

    public static final int Tooltip_android_minHeight = 11602;

    public static final int Tooltip_android_minWidth = 11601;

    public static final int Tooltip_android_padding = 11599;

    public static final int Tooltip_android_text = 11603;

    public static final int Tooltip_android_textAppearance = 11598;

    public static final int Tooltip_backgroundTint = 11604;

    /**
     * The Transform group spans 11605 to 11615 but not in name order. For example, transformPivotX
     * is 11605, while elevation, listed first, is 11615.
     */
    public static final int Transform_android_elevation = 11615;

    public static final int Transform_android_rotation = 11611;

    public static final int Transform_android_rotationX = 11612;

    public static final int Transform_android_rotationY = 11613;

    public static final int Transform_android_scaleX = 11609;

    public static final int Transform_android_scaleY = 11610;

    public static final int Transform_android_transformPivotX = 11605;

    public static final int Transform_android_transformPivotY = 11606;

    public static final int Transform_android_translationX = 11607;

    public static final int Transform_android_translationY = 11608;

    public static final int Transform_android_translationZ = 11614;

    public static final int Transition_android_id = 11616;

    public static final int Transition_autoTransition = 11617;

    public static final int Transition_constraintSetEnd = 11618;

    public static final int Transition_constraintSetStart = 11619;

    public static final int Transition_duration = 11620;

    public static final int Transition_layoutDuringTransition = 11621;

    public static final int Transition_motionInterpolator = 11622;

    public static final int Transition_pathMotionArc = 11623;

    public static final int Transition_staggered = 11624;

    public static final int Transition_transitionDisable = 11625;

    public static final int Transition_transitionFlags = 11626;

    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 11627;

    public static final int TwoLevelHeader_srlEnableRefresh = 11628;

    public static final int TwoLevelHeader_srlEnableTwoLevel = 11629;

    public static final int TwoLevelHeader_srlFloorDuration = 11630;

    public static final int TwoLevelHeader_srlFloorRage = 11631;

    public static final int TwoLevelHeader_srlFloorRate = 11632;

    public static final int TwoLevelHeader_srlMaxRage = 11633;

    public static final int TwoLevelHeader_srlMaxRate = 11634;

    public static final int TwoLevelHeader_srlRefreshRage = 11635;

    public static final int TwoLevelHeader_srlRefreshRate = 11636;

    public static final int Variant_constraints = 11637;

    public static final int Variant_region_heightLessThan = 11638;

    public static final int Variant_region_heightMoreThan = 11639;

    public static final int Variant_region_widthLessThan = 11640;

    public static final int Variant_region_widthMoreThan = 11641;

    public static final int VerticalSeekBar_seekBarRotation = 11642;

    /**
     * ViewBackgroundHelper sorts after View by name and takes the higher values: the View_ fields
     * hold 11643 to 11647, and these hold 11648 to 11650.
     */
    public static final int ViewBackgroundHelper_android_background = 11648;

    public static final int ViewBackgroundHelper_backgroundTint = 11649;

    public static final int ViewBackgroundHelper_backgroundTintMode = 11650;

    public static final int ViewPager2_android_orientation = 11651;

    public static final int ViewStubCompat_android_id = 11652;

    /**
     * inflatedId is 11654, and layout, listed after it, is 11653. ViewStubCompat_android_id holds
     * 11652. A new field here must avoid all three values.
     */
    public static final int ViewStubCompat_android_inflatedId = 11654;

    public static final int ViewStubCompat_android_layout = 11653;

    public static final int View_android_focusable = 11644;

    public static final int View_android_theme = 11643;

    public static final int View_paddingEnd = 11645;

    public static final int View_paddingStart = 11646;

    public static final int View_theme = 11647;

    public static final int WordsDetailView_showMode = 11655;

    public static final int WordsDetailView_wordDetailColor = 11656;

    public static final int WordsDetailView_wordDetailSize = 11657;

    public static final int XHTextEditView_is_ellipsis = 11658;

    public static final int XHWaveView_animatorEnable = 11659;

    public static final int XHWaveView_behideColor = 11660;

    public static final int XHWaveView_borderColor = 11661;

    public static final int XHWaveView_borderWidthSize = 11662;

    public static final int XHWaveView_frontColor = 11663;

    public static final int XHWaveView_max = 11664;

    public static final int XHWaveView_progress = 11665;

    public static final int XHWaveView_shapeType = 11666;

    public static final int XHWaveView_strong = 11667;

    public static final int XHWaveView_textColor = 11668;

    public static final int XHWaveView_textHidden = 11669;

    public static final int XhExoVideoPlayer_use_ui = 11670;

    public static final int ZoomLayout_disable_gesture = 11671;

    public static final int ZoomLayout_double_click_zoom = 11672;

    public static final int ZoomLayout_max_zoom = 11673;

    public static final int ZoomLayout_min_zoom = 11674;

    public static final int brush_ShadowLayout_brush_shadowColor = 11675;

    public static final int dqt_CircleImageView_dqt_civ_border_color = 11676;

    public static final int dqt_CircleImageView_dqt_civ_border_overlay = 11677;

    public static final int dqt_CircleImageView_dqt_civ_border_width = 11678;

    public static final int dqt_CircleImageView_dqt_civ_fill_color = 11679;

    /**
     * android_background is 11681, one above android_orientation at 11680, even though it is
     * listed first.
     */
    public static final int dqt_CirclePageIndicator_android_background = 11681;

    public static final int dqt_CirclePageIndicator_android_orientation = 11680;

    public static final int dqt_CirclePageIndicator_dqt_centered = 11682;

    public static final int dqt_CirclePageIndicator_dqt_fillColor = 11683;

    public static final int dqt_CirclePageIndicator_dqt_pageColor = 11684;

    public static final int dqt_CirclePageIndicator_dqt_radius = 11685;

    public static final int dqt_CirclePageIndicator_dqt_snap = 11686;

    public static final int dqt_CirclePageIndicator_dqt_strokeColor = 11687;

    public static final int dqt_CirclePageIndicator_dqt_strokeWidth = 11688;

    public static final int dqt_LinePageIndicator_android_background = 11689;

    public static final int dqt_LinePageIndicator_dqt_centered = 11690;

    public static final int dqt_LinePageIndicator_dqt_gapWidth = 11691;

    public static final int dqt_LinePageIndicator_dqt_lineWidth = 11692;

    public static final int dqt_LinePageIndicator_dqt_selectedColor = 11693;

    public static final int dqt_LinePageIndicator_dqt_strokeWidth = 11694;

    public static final int dqt_LinePageIndicator_dqt_unselectedColor = 11695;

    public static final int dqt_ShadowLayout_dqt_hl_bottomShow = 11696;

    public static final int dqt_ShadowLayout_dqt_hl_cornerRadius = 11697;

    public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_leftBottom = 11698;

    public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_leftTop = 11699;

    public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_rightBottom = 11700;

    public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_rigthTop = 11701;

    public static final int dqt_ShadowLayout_dqt_hl_dx = 11702;

    public static final int dqt_ShadowLayout_dqt_hl_dy = 11703;

    public static final int dqt_ShadowLayout_dqt_hl_isShowShadow = 11704;

    public static final int dqt_ShadowLayout_dqt_hl_isSym = 11705;

    public static final int dqt_ShadowLayout_dqt_hl_leftShow = 11706;

    public static final int dqt_ShadowLayout_dqt_hl_rightShow = 11707;

    public static final int dqt_ShadowLayout_dqt_hl_selectorMode = 11708;

    public static final int dqt_ShadowLayout_dqt_hl_shadowBackColor = 11709;

    public static final int dqt_ShadowLayout_dqt_hl_shadowBackColorClicked = 11710;

    public static final int dqt_ShadowLayout_dqt_hl_shadowColor = 11711;

    public static final int dqt_ShadowLayout_dqt_hl_shadowLimit = 11712;

    public static final int dqt_ShadowLayout_dqt_hl_topShow = 11713;

    public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftHeightScale = 11714;

    public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftWidth = 11715;

    public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftWidthScale = 11716;

    /**
     * The three android_ fields count down as listed: background 11719, textColor 11718, textSize
     * 11717. The dqt_ fields then count upward from 11720.
     */
    public static final int dqt_TitlePageIndicator_android_background = 11719;

    public static final int dqt_TitlePageIndicator_android_textColor = 11718;

    public static final int dqt_TitlePageIndicator_android_textSize = 11717;

    public static final int dqt_TitlePageIndicator_dqt_clipPadding = 11720;

    public static final int dqt_TitlePageIndicator_dqt_footerColor = 11721;

    public static final int dqt_TitlePageIndicator_dqt_footerIndicatorHeight = 11722;

    public static final int dqt_TitlePageIndicator_dqt_footerIndicatorStyle = 11723;

    public static final int dqt_TitlePageIndicator_dqt_footerIndicatorUnderlinePadding = 11724;

    public static final int dqt_TitlePageIndicator_dqt_footerLineHeight = 11725;

    public static final int dqt_TitlePageIndicator_dqt_footerPadding = 11726;

    public static final int dqt_TitlePageIndicator_dqt_linePosition = 11727;

    public static final int dqt_TitlePageIndicator_dqt_selectedBold = 11728;

    public static final int dqt_TitlePageIndicator_dqt_selectedColor = 11729;

    public static final int dqt_TitlePageIndicator_dqt_titlePadding = 11730;

    public static final int dqt_TitlePageIndicator_dqt_topPadding = 11731;

    public static final int dqt_UnderlinePageIndicator_android_background = 11732;

    public static final int dqt_UnderlinePageIndicator_dqt_fadeDelay = 11733;

    public static final int dqt_UnderlinePageIndicator_dqt_fadeLength = 11734;

    public static final int dqt_UnderlinePageIndicator_dqt_fades = 11735;

    public static final int dqt_UnderlinePageIndicator_dqt_selectedColor = 11736;

    public static final int dqt_ViewPagerIndicator_dqt_vpiCirclePageIndicatorStyle = 11737;

    public static final int dqt_ViewPagerIndicator_dqt_vpiIconPageIndicatorStyle = 11738;

    public static final int dqt_ViewPagerIndicator_dqt_vpiLinePageIndicatorStyle = 11739;

    public static final int dqt_ViewPagerIndicator_dqt_vpiTabPageIndicatorStyle = 11740;

    public static final int dqt_ViewPagerIndicator_dqt_vpiTitlePageIndicatorStyle = 11741;

    public static final int dqt_ViewPagerIndicator_dqt_vpiUnderlinePageIndicatorStyle = 11742;

    public static final int libcommon_MySwipeMenuLayout_ios = 11743;

    public static final int libcommon_MySwipeMenuLayout_leftSwipe = 11744;

    public static final int libcommon_MySwipeMenuLayout_swipeEnable = 11745;

    public static final int libcommon_RadiusCardView_rcv_bottomLeftRadiu = 11746;

    public static final int libcommon_RadiusCardView_rcv_bottomRightRadiu = 11747;

    public static final int libcommon_RadiusCardView_rcv_topLeftRadiu = 11748;

    public static final int libcommon_RadiusCardView_rcv_topRightRadiu = 11749;

    public static final int libcommon_SizeView_maxHeight = 11750;

    public static final int libcommon_SizeView_maxWidth = 11751;

    public static final int libcommon_TopRadiusLinearLayout_bottomRadius = 11752;

    public static final int libcommon_TopRadiusLinearLayout_topRadius = 11753;

    public static final int pickerview_wheelview_dividerColor = 11754;

    public static final int pickerview_wheelview_dividerWidth = 11755;

    public static final int pickerview_wheelview_gravity = 11756;

    public static final int pickerview_wheelview_lineSpacingMultiplier = 11757;

    public static final int pickerview_wheelview_textColorCenter = 11758;

    public static final int pickerview_wheelview_textColorOut = 11759;

    public static final int pickerview_wheelview_textSize = 11760;

    public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 11761;

    public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 11762;

    public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 11763;
  }

  /** Style resources. */
  public static final class style {
    public static final int AlertDialog_AppCompat = 8710;

    public static final int AlertDialog_AppCompat_Light = 8711;

    public static final int AndroidThemeColorAccentYellow = 8712;

    public static final int Animation_AppCompat_Dialog = 8713;

    public static final int Animation_AppCompat_DropDownUp = 8714;

    public static final int Animation_AppCompat_Tooltip = 8715;

    public static final int Animation_Design_BottomSheetDialog = 8716;

    public static final int Animation_MaterialComponents_BottomSheetDialog = 8717;

    public static final int AnimationArrowDown = 8718;

    public static final int AnimationArrowLeft = 8719;

    public static final int AnimationArrowNone = 8720;

    public static final int AnimationArrowRight = 8721;

    public static final int AnimationArrowUp = 8722;

    public static final int AppCompatAlertDialogStyle = 8723;

    public static final int AppTheme = 8724;

    public static final int AppTheme_Transparent = 8725;

    public static final int AppTheme_bar = 8726;

    /**
     * BaseDialog is 8945, far above its alphabetical neighbours at 8724 to 8727. Its place in the
     * list says nothing about its value.
     */
    public static final int BaseDialog = 8945;

    public static final int Base_AlertDialog_AppCompat = 8727;

    public static final int Base_AlertDialog_AppCompat_Light = 8728;

    public static final int Base_Animation_AppCompat_Dialog = 8729;

    public static final int Base_Animation_AppCompat_DropDownUp = 8730;

    public static final int Base_Animation_AppCompat_Tooltip = 8731;

    public static final int Base_CardView = 8732;

    public static final int Base_DialogWindowTitle_AppCompat = 8733;

    public static final int Base_DialogWindowTitleBackground_AppCompat = 8734;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 8735;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 8736;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 8737;

    public static final int Base_TextAppearance_AppCompat = 8738;

    public static final int Base_TextAppearance_AppCompat_Body1 = 8739;

    public static final int Base_TextAppearance_AppCompat_Body2 = 8740;

    public static final int Base_TextAppearance_AppCompat_Button = 8741;

    public static final int Base_TextAppearance_AppCompat_Caption = 8742;

    public static final int Base_TextAppearance_AppCompat_Display1 = 8743;

    public static final int Base_TextAppearance_AppCompat_Display2 = 8744;

    public static final int Base_TextAppearance_AppCompat_Display3 = 8745;

    public static final int Base_TextAppearance_AppCompat_Display4 = 8746;

    public static final int Base_TextAppearance_AppCompat_Headline = 8747;

    public static final int Base_TextAppearance_AppCompat_Inverse = 8748;

    public static final int Base_TextAppearance_AppCompat_Large = 8749;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8750;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8751;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8752;

    public static final int Base_TextAppearance_AppCompat_Medium = 8753;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8754;

    public static final int Base_TextAppearance_AppCompat_Menu = 8755;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 8756;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8757;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8758;

    public static final int Base_TextAppearance_AppCompat_Small = 8759;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8760;

    public static final int Base_TextAppearance_AppCompat_Subhead = 8761;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8762;

    public static final int Base_TextAppearance_AppCompat_Title = 8763;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8764;

    public static final int Base_TextAppearance_AppCompat_Tooltip = 8765;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8766;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8767;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8768;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8769;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8770;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8771;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8772;

    public static final int Base_TextAppearance_AppCompat_Widget_Button = 8773;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8774;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 8775;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 8776;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 8777;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 8778;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 8779;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 8780;

    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 8781;

    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8782;

    public static final int Base_TextAppearance_MaterialComponents_Badge = 8783;

    public static final int Base_TextAppearance_MaterialComponents_Button = 8784;

    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 8785;

    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 8786;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8787;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8788;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 8789;

    /**
     * The Base_ThemeOverlay fields hold 8823 to 8834, even though they are listed before the
     * Base_Theme_ fields, which start at 8790.
     */
    public static final int Base_ThemeOverlay_AppCompat = 8823;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 8824;

    public static final int Base_ThemeOverlay_AppCompat_Dark = 8825;

    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 8826;

    public static final int Base_ThemeOverlay_AppCompat_Dialog = 8827;

    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 8828;

    public static final int Base_ThemeOverlay_AppCompat_Light = 8829;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 8830;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 8831;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8832;

    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8833;

    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8834;

    public static final int Base_Theme_AppCompat = 8790;

    public static final int Base_Theme_AppCompat_CompactMenu = 8791;

    public static final int Base_Theme_AppCompat_Dialog = 8792;

    public static final int Base_Theme_AppCompat_Dialog_Alert = 8793;

    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 8794;

    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 8795;

    public static final int Base_Theme_AppCompat_DialogWhenLarge = 8796;

    public static final int Base_Theme_AppCompat_Light = 8797;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 8798;

    public static final int Base_Theme_AppCompat_Light_Dialog = 8799;

    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 8800;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 8801;

    /**
     * This field is 8803, two above Light_Dialog_FixedSize at 8801. A new value cannot be taken as
     * the previous field plus one; check it against every value in the class.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 8803;
  }
}
