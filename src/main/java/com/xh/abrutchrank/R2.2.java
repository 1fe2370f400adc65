package com.xh.abrutchrank;

/**
 * R2 holds only static final int fields set from literals, so they are compile-time constants.
 * They can be used in annotation attributes and in switch case labels, where a non-constant int is
 * rejected. The Java compiler copies each value into every class that reads it, so a class
 * compiled earlier keeps the old number until it is recompiled too.
 */
public final class R2 {
  /**
   * Within each name prefix (the text before the first underscore), values are consecutive in
   * declaration order. The prefixes themselves are not in numeric order, so derive ranges from the
   * numbers, never from line order. The shown values are 9096–9099 and 9104–9456, each used once.
   * A new entry must not reuse one of them, or two case labels in one switch would hold the same
   * value, which does not compile.
   */
  public static final class styleable {
    /**
     * The LinearLayoutCompat_ group covers 9096 to 9099, four entries: 9099 - 9096 + 1 = 4.
     */
    public static final int LinearLayoutCompat_divider = 9096;

    public static final int LinearLayoutCompat_dividerPadding = 9097;

    public static final int LinearLayoutCompat_measureWithLargestChild = 9098;

    public static final int LinearLayoutCompat_showDividers = 9099;

    /**
     * The group after LinearLayoutCompat_ resumes at 9104, not 9100, so the number of constants
     * cannot be found from the first and last value alone.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 9104;

    public static final int LinearProgressIndicator_indicatorDirectionLinear = 9105;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9106;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 9107;

    /**
     * MaterialAlertDialogTheme_ (9112–9116) is declared before MaterialAlertDialog_ (9108–9111)
     * but numbered after it. A sort by name and a sort by value disagree here.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9112;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9113;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 9114;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 9115;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 9116;

    /**
     * These four values, 9108–9111, sit between ListPopupWindow_ (ending 9107) and
     * MaterialAlertDialogTheme_ (starting 9112).
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 9108;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 9109;

    public static final int MaterialAlertDialog_backgroundInsetStart = 9110;

    public static final int MaterialAlertDialog_backgroundInsetTop = 9111;

    public static final int MaterialAutoCompleteTextView_android_inputType = 9117;

    /**
     * MaterialButtonToggleGroup_ (9139–9141) follows MaterialButton_'s last value, 9138, in number
     * but comes before it in declaration order.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 9139;

    public static final int MaterialButtonToggleGroup_selectionRequired = 9140;

    public static final int MaterialButtonToggleGroup_singleSelection = 9141;

    /**
     * The MaterialButton_ group spans 9118 to 9138, which is 21 entries. It mixes
     * android_-prefixed names with plain ones under one consecutive run.
     */
    public static final int MaterialButton_android_background = 9118;

    public static final int MaterialButton_android_checkable = 9119;

    public static final int MaterialButton_android_insetBottom = 9120;

    public static final int MaterialButton_android_insetLeft = 9121;

    public static final int MaterialButton_android_insetRight = 9122;

    public static final int MaterialButton_android_insetTop = 9123;

    public static final int MaterialButton_backgroundTint = 9124;

    public static final int MaterialButton_backgroundTintMode = 9125;

    public static final int MaterialButton_cornerRadius = 9126;

    public static final int MaterialButton_elevation = 9127;

    public static final int MaterialButton_icon = 9128;

    public static final int MaterialButton_iconGravity = 9129;

    public static final int MaterialButton_iconPadding = 9130;

    public static final int MaterialButton_iconSize = 9131;

    public static final int MaterialButton_iconTint = 9132;

    public static final int MaterialButton_iconTintMode = 9133;

    public static final int MaterialButton_rippleColor = 9134;

    public static final int MaterialButton_shapeAppearance = 9135;

    public static final int MaterialButton_shapeAppearanceOverlay = 9136;

    public static final int MaterialButton_strokeColor = 9137;

    public static final int MaterialButton_strokeWidth = 9138;

    /**
     * MaterialCalendarItem_ (9152–9161) is declared before MaterialCalendar_ (9142–9151) yet
     * numbered after it. Each group has 10 entries.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 9152;

    public static final int MaterialCalendarItem_android_insetLeft = 9153;

    public static final int MaterialCalendarItem_android_insetRight = 9154;

    public static final int MaterialCalendarItem_android_insetTop = 9155;

    public static final int MaterialCalendarItem_itemFillColor = 9156;

    public static final int MaterialCalendarItem_itemShapeAppearance = 9157;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 9158;

    public static final int MaterialCalendarItem_itemStrokeColor = 9159;

    public static final int MaterialCalendarItem_itemStrokeWidth = 9160;

    public static final int MaterialCalendarItem_itemTextColor = 9161;

    /**
     * MaterialCalendar_ starts at 9142, right after MaterialButtonToggleGroup_ ends at 9141.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 9142;

    public static final int MaterialCalendar_dayInvalidStyle = 9143;

    public static final int MaterialCalendar_daySelectedStyle = 9144;

    public static final int MaterialCalendar_dayStyle = 9145;

    public static final int MaterialCalendar_dayTodayStyle = 9146;

    public static final int MaterialCalendar_nestedScrollable = 9147;

    public static final int MaterialCalendar_rangeFillColor = 9148;

    public static final int MaterialCalendar_yearSelectedStyle = 9149;

    public static final int MaterialCalendar_yearStyle = 9150;

    public static final int MaterialCalendar_yearTodayStyle = 9151;

    public static final int MaterialCardView_android_checkable = 9162;

    public static final int MaterialCardView_cardForegroundColor = 9163;

    public static final int MaterialCardView_checkedIcon = 9164;

    public static final int MaterialCardView_checkedIconMargin = 9165;

    public static final int MaterialCardView_checkedIconSize = 9166;

    public static final int MaterialCardView_checkedIconTint = 9167;

    public static final int MaterialCardView_rippleColor = 9168;

    public static final int MaterialCardView_shapeAppearance = 9169;

    public static final int MaterialCardView_shapeAppearanceOverlay = 9170;

    public static final int MaterialCardView_state_dragged = 9171;

    public static final int MaterialCardView_strokeColor = 9172;

    public static final int MaterialCardView_strokeWidth = 9173;

    public static final int MaterialCheckBox_buttonTint = 9174;

    public static final int MaterialCheckBox_useMaterialThemeColors = 9175;

    /**
     * The mh* entries (9176–9180) and srl* entries (9181–9185) have matching suffixes but are
     * separate constants with separate values. Reading one never yields the other's number.
     */
    public static final int MaterialHeader_mhPrimaryColor = 9176;

    public static final int MaterialHeader_mhScrollableWhenRefreshing = 9177;

    public static final int MaterialHeader_mhShadowColor = 9178;

    public static final int MaterialHeader_mhShadowRadius = 9179;

    public static final int MaterialHeader_mhShowBezierWave = 9180;

    /**
     * This starts the srl* half of MaterialHeader_: 9181 = 9176 + 5, one past the five mh*
     * entries.
     */
    public static final int MaterialHeader_srlPrimaryColor = 9181;

    public static final int MaterialHeader_srlScrollableWhenRefreshing = 9182;

    public static final int MaterialHeader_srlShadowColor = 9183;

    public static final int MaterialHeader_srlShadowRadius = 9184;

    public static final int MaterialHeader_srlShowBezierWave = 9185;

    public static final int MaterialRadioButton_buttonTint = 9186;

    public static final int MaterialRadioButton_useMaterialThemeColors = 9187;

    public static final int MaterialShape_shapeAppearance = 9188;

    public static final int MaterialShape_shapeAppearanceOverlay = 9189;

    /**
     * MaterialTextAppearance_android_lineHeight (9191) and MaterialTextAppearance_lineHeight
     * (9192) differ only by the android_ infix. They are distinct constants and must not be
     * swapped.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 9190;

    public static final int MaterialTextAppearance_android_lineHeight = 9191;

    public static final int MaterialTextAppearance_lineHeight = 9192;

    /**
     * MaterialTextView_ repeats the same android_lineHeight / lineHeight pair with its own values,
     * 9193 and 9195.
     */
    public static final int MaterialTextView_android_lineHeight = 9193;

    public static final int MaterialTextView_android_textAppearance = 9194;

    public static final int MaterialTextView_lineHeight = 9195;

    public static final int MaterialTimePicker_clockIcon = 9196;

    public static final int MaterialTimePicker_keyboardIcon = 9197;

    public static final int MaterialToolbar_navigationIconTint = 9198;

    public static final int MaxHeightLinearLayout_maxHeight = 9199;

    public static final int MaxHeightListView_maxLVHeight = 9200;

    public static final int MaxHeightRecyclerView_maxHeight = 9201;

    public static final int MenuGroup_android_checkableBehavior = 9202;

    public static final int MenuGroup_android_enabled = 9203;

    public static final int MenuGroup_android_id = 9204;

    public static final int MenuGroup_android_menuCategory = 9205;

    public static final int MenuGroup_android_orderInCategory = 9206;

    public static final int MenuGroup_android_visible = 9207;

    /**
     * The MenuItem_ group spans 9208 to 9230, 23 entries, the largest run before the player
     * groups.
     */
    public static final int MenuItem_actionLayout = 9208;

    public static final int MenuItem_actionProviderClass = 9209;

    public static final int MenuItem_actionViewClass = 9210;

    public static final int MenuItem_alphabeticModifiers = 9211;

    public static final int MenuItem_android_alphabeticShortcut = 9212;

    public static final int MenuItem_android_checkable = 9213;

    public static final int MenuItem_android_checked = 9214;

    public static final int MenuItem_android_enabled = 9215;

    public static final int MenuItem_android_icon = 9216;

    public static final int MenuItem_android_id = 9217;

    public static final int MenuItem_android_menuCategory = 9218;

    public static final int MenuItem_android_numericShortcut = 9219;

    public static final int MenuItem_android_onClick = 9220;

    public static final int MenuItem_android_orderInCategory = 9221;

    public static final int MenuItem_android_title = 9222;

    public static final int MenuItem_android_titleCondensed = 9223;

    public static final int MenuItem_android_visible = 9224;

    public static final int MenuItem_contentDescription = 9225;

    public static final int MenuItem_iconTint = 9226;

    public static final int MenuItem_iconTintMode = 9227;

    public static final int MenuItem_numericModifiers = 9228;

    public static final int MenuItem_showAsAction = 9229;

    public static final int MenuItem_tooltipText = 9230;

    public static final int MenuView_android_headerBackground = 9231;

    public static final int MenuView_android_horizontalDivider = 9232;

    public static final int MenuView_android_itemBackground = 9233;

    public static final int MenuView_android_itemIconDisabledAlpha = 9234;

    public static final int MenuView_android_itemTextAppearance = 9235;

    public static final int MenuView_android_verticalDivider = 9236;

    public static final int MenuView_android_windowAnimationStyle = 9237;

    public static final int MenuView_preserveIconSpacing = 9238;

    public static final int MenuView_subMenuArrow = 9239;

    public static final int MockView_mock_diagonalsColor = 9240;

    public static final int MockView_mock_label = 9241;

    public static final int MockView_mock_labelBackgroundColor = 9242;

    public static final int MockView_mock_labelColor = 9243;

    public static final int MockView_mock_showDiagonals = 9244;

    public static final int MockView_mock_showLabel = 9245;

    /**
     * MotionHelper_ (9252–9253) is declared before Motion_ (9246–9251) but numbered after it. The
     * same holds for MotionLayout_, MotionScene_ and MotionTelltales_, all above 9251.
     */
    public static final int MotionHelper_onHide = 9252;

    public static final int MotionHelper_onShow = 9253;

    public static final int MotionLayout_applyMotionScene = 9254;

    public static final int MotionLayout_currentState = 9255;

    public static final int MotionLayout_layoutDescription = 9256;

    public static final int MotionLayout_motionDebug = 9257;

    public static final int MotionLayout_motionProgress = 9258;

    public static final int MotionLayout_showPaths = 9259;

    public static final int MotionScene_defaultDuration = 9260;

    public static final int MotionScene_layoutDuringTransition = 9261;

    public static final int MotionTelltales_telltales_tailColor = 9262;

    public static final int MotionTelltales_telltales_tailScale = 9263;

    public static final int MotionTelltales_telltales_velocityMode = 9264;

    /**
     * Motion_ takes 9246–9251, six values that sit numerically before every other Motion-prefixed
     * group, even though it is declared last among them.
     */
    public static final int Motion_animate_relativeTo = 9246;

    public static final int Motion_drawPath = 9247;

    public static final int Motion_motionPathRotate = 9248;

    public static final int Motion_motionStagger = 9249;

    public static final int Motion_pathMotionArc = 9250;

    public static final int Motion_transitionEasing = 9251;

    public static final int MyTextView_my_gravity = 9265;

    public static final int MyTextView_my_text = 9266;

    public static final int MyTextView_my_textColor = 9267;

    public static final int MyTextView_my_textSize = 9268;

    public static final int NavigationView_android_background = 9269;

    public static final int NavigationView_android_fitsSystemWindows = 9270;

    public static final int NavigationView_android_maxWidth = 9271;

    public static final int NavigationView_elevation = 9272;

    public static final int NavigationView_headerLayout = 9273;

    public static final int NavigationView_itemBackground = 9274;

    public static final int NavigationView_itemHorizontalPadding = 9275;

    public static final int NavigationView_itemIconPadding = 9276;

    public static final int NavigationView_itemIconSize = 9277;

    public static final int NavigationView_itemIconTint = 9278;

    public static final int NavigationView_itemMaxLines = 9279;

    public static final int NavigationView_itemShapeAppearance = 9280;

    public static final int NavigationView_itemShapeAppearanceOverlay = 9281;

    public static final int NavigationView_itemShapeFillColor = 9282;

    public static final int NavigationView_itemShapeInsetBottom = 9283;

    public static final int NavigationView_itemShapeInsetEnd = 9284;

    public static final int NavigationView_itemShapeInsetStart = 9285;

    public static final int NavigationView_itemShapeInsetTop = 9286;

    public static final int NavigationView_itemTextAppearance = 9287;

    public static final int NavigationView_itemTextColor = 9288;

    public static final int NavigationView_menu = 9289;

    public static final int NavigationView_shapeAppearance = 9290;

    public static final int NavigationView_shapeAppearanceOverlay = 9291;

    public static final int NiceImageView_border_color = 9292;

    public static final int NiceImageView_border_width = 9293;

    public static final int NiceImageView_corner_bottom_left_radius = 9294;

    public static final int NiceImageView_corner_bottom_right_radius = 9295;

    public static final int NiceImageView_corner_radius = 9296;

    public static final int NiceImageView_corner_top_left_radius = 9297;

    public static final int NiceImageView_corner_top_right_radius = 9298;

    public static final int NiceImageView_inner_border_color = 9299;

    public static final int NiceImageView_inner_border_width = 9300;

    public static final int NiceImageView_is_circle = 9301;

    public static final int NiceImageView_is_cover_src = 9302;

    public static final int NiceImageView_mask_color = 9303;

    public static final int OnClick_clickAction = 9304;

    public static final int OnClick_targetId = 9305;

    public static final int OnSwipe_dragDirection = 9306;

    public static final int OnSwipe_dragScale = 9307;

    public static final int OnSwipe_dragThreshold = 9308;

    public static final int OnSwipe_limitBoundsTo = 9309;

    public static final int OnSwipe_maxAcceleration = 9310;

    public static final int OnSwipe_maxVelocity = 9311;

    public static final int OnSwipe_moveWhenScrollAtTop = 9312;

    public static final int OnSwipe_nestedScrollFlags = 9313;

    public static final int OnSwipe_onTouchUp = 9314;

    public static final int OnSwipe_touchAnchorId = 9315;

    public static final int OnSwipe_touchAnchorSide = 9316;

    public static final int OnSwipe_touchRegionId = 9317;

    public static final int PageIndicator_leftMargin = 9318;

    public static final int PageIndicator_normal_indicator = 9319;

    public static final int PageIndicator_selected_indicator = 9320;

    public static final int PagerIndicator_pstsDividerColor = 9321;

    public static final int PagerIndicator_pstsDividerPadding = 9322;

    public static final int PagerIndicator_pstsIndicatorColor = 9323;

    public static final int PagerIndicator_pstsIndicatorHeight = 9324;

    public static final int PagerIndicator_pstsIndicatorWidth = 9325;

    public static final int PagerIndicator_pstsIndicatorWidthp = 9326;

    public static final int PagerIndicator_pstsIndicatorinnerColor = 9327;

    public static final int PagerIndicator_pstsScrollOffset = 9328;

    public static final int PagerIndicator_pstsShouldExpand = 9329;

    public static final int PagerIndicator_pstsTabBackground = 9330;

    public static final int PagerIndicator_pstsTabPaddingLeftRight = 9331;

    public static final int PagerIndicator_pstsTextAllCaps = 9332;

    public static final int PagerIndicator_pstsTextDefaultColor = 9333;

    public static final int PagerIndicator_pstsTextDefaultSize = 9334;

    public static final int PagerIndicator_pstsTextSelectColor = 9335;

    public static final int PagerIndicator_pstsTextSelectSize = 9336;

    public static final int PagerIndicator_pstsUnderlineColor = 9337;

    public static final int PagerIndicator_pstsUnderlineHeight = 9338;

    public static final int PerfectCountView_perfectCount = 9339;

    public static final int PerfectCountView_perfectMode = 9340;

    public static final int PkMatchingView_innerRadius = 9341;

    /**
     * PlayerControlView_ (9342–9366, 25 entries) and PlayerView_ (9367–9399, 33 entries) share
     * many suffixes. Each suffix still gets a different value per prefix, for example
     * ad_marker_color is 9342 and 9367.
     */
    public static final int PlayerControlView_ad_marker_color = 9342;

    public static final int PlayerControlView_ad_marker_width = 9343;

    public static final int PlayerControlView_bar_gravity = 9344;

    public static final int PlayerControlView_bar_height = 9345;

    public static final int PlayerControlView_buffered_color = 9346;

    public static final int PlayerControlView_controller_layout_id = 9347;

    public static final int PlayerControlView_fastforward_increment = 9348;

    public static final int PlayerControlView_played_ad_marker_color = 9349;

    public static final int PlayerControlView_played_color = 9350;

    public static final int PlayerControlView_repeat_toggle_modes = 9351;

    public static final int PlayerControlView_rewind_increment = 9352;

    public static final int PlayerControlView_scrubber_color = 9353;

    public static final int PlayerControlView_scrubber_disabled_size = 9354;

    public static final int PlayerControlView_scrubber_dragged_size = 9355;

    public static final int PlayerControlView_scrubber_drawable = 9356;

    public static final int PlayerControlView_scrubber_enabled_size = 9357;

    public static final int PlayerControlView_show_fastforward_button = 9358;

    public static final int PlayerControlView_show_next_button = 9359;

    public static final int PlayerControlView_show_previous_button = 9360;

    public static final int PlayerControlView_show_rewind_button = 9361;

    public static final int PlayerControlView_show_shuffle_button = 9362;

    public static final int PlayerControlView_show_timeout = 9363;

    public static final int PlayerControlView_time_bar_min_update_interval = 9364;

    public static final int PlayerControlView_touch_target_height = 9365;

    public static final int PlayerControlView_unplayed_color = 9366;

    /**
     * PlayerView_ spans 9399 - 9367 + 1 = 33 entries.
     */
    public static final int PlayerView_ad_marker_color = 9367;

    public static final int PlayerView_ad_marker_width = 9368;

    public static final int PlayerView_auto_show = 9369;

    public static final int PlayerView_bar_height = 9370;

    public static final int PlayerView_buffered_color = 9371;

    public static final int PlayerView_controller_layout_id = 9372;

    public static final int PlayerView_default_artwork = 9373;

    public static final int PlayerView_fastforward_increment = 9374;

    public static final int PlayerView_hide_during_ads = 9375;

    public static final int PlayerView_hide_on_touch = 9376;

    public static final int PlayerView_keep_content_on_player_reset = 9377;

    public static final int PlayerView_played_ad_marker_color = 9378;

    public static final int PlayerView_played_color = 9379;

    public static final int PlayerView_player_layout_id = 9380;

    public static final int PlayerView_repeat_toggle_modes = 9381;

    public static final int PlayerView_resize_mode = 9382;

    public static final int PlayerView_rewind_increment = 9383;

    public static final int PlayerView_scrubber_color = 9384;

    public static final int PlayerView_scrubber_disabled_size = 9385;

    public static final int PlayerView_scrubber_dragged_size = 9386;

    public static final int PlayerView_scrubber_drawable = 9387;

    public static final int PlayerView_scrubber_enabled_size = 9388;

    public static final int PlayerView_show_buffering = 9389;

    public static final int PlayerView_show_shuffle_button = 9390;

    public static final int PlayerView_show_timeout = 9391;

    public static final int PlayerView_shutter_background_color = 9392;

    public static final int PlayerView_surface_type = 9393;

    public static final int PlayerView_time_bar_min_update_interval = 9394;

    public static final int PlayerView_touch_target_height = 9395;

    public static final int PlayerView_unplayed_color = 9396;

    public static final int PlayerView_use_artwork = 9397;

    public static final int PlayerView_use_controller = 9398;

    public static final int PlayerView_use_sensor_rotation = 9399;

    /**
     * PopupWindow_ ends at 9402 and PopupWindowBackgroundState_ takes 9403. Here declaration order
     * and numeric order agree.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 9400;

    public static final int PopupWindow_android_popupBackground = 9401;

    public static final int PopupWindow_overlapAnchor = 9402;

    public static final int PopupWindowBackgroundState_state_above_anchor = 9403;

    public static final int ProcessView_processBarColor = 9404;

    public static final int ProcessView_processBarSize = 9405;

    public static final int PropertySet_android_alpha = 9406;

    public static final int PropertySet_android_visibility = 9407;

    public static final int PropertySet_layout_constraintTag = 9408;

    public static final int PropertySet_motionProgress = 9409;

    public static final int PropertySet_visibilityMode = 9410;

    public static final int QTHWBgLinearLayout_qt_hw_bg_type = 9411;

    public static final int QTHandWritingBgFrameLayout_qt_hand_writing_bg_type = 9412;

    public static final int QTQuestionView_qt_question_scene = 9413;

    /**
     * The RadarView_ group spans 9414 to 9434, 21 entries.
     */
    public static final int RadarView_center_text = 9414;

    public static final int RadarView_center_text_color = 9415;

    public static final int RadarView_center_text_size = 9416;

    public static final int RadarView_layer_line_color = 9417;

    public static final int RadarView_layer_line_width = 9418;

    public static final int RadarView_max_value = 9419;

    public static final int RadarView_radar_layer = 9420;

    public static final int RadarView_radar_line_color = 9421;

    public static final int RadarView_radar_line_enable = 9422;

    public static final int RadarView_radar_line_width = 9423;

    public static final int RadarView_rotation_enable = 9424;

    public static final int RadarView_vertex_icon_margin = 9425;

    public static final int RadarView_vertex_icon_position = 9426;

    public static final int RadarView_vertex_icon_size = 9427;

    public static final int RadarView_vertex_line_color = 9428;

    public static final int RadarView_vertex_line_width = 9429;

    public static final int RadarView_vertex_text = 9430;

    public static final int RadarView_vertex_text_color = 9431;

    public static final int RadarView_vertex_text_offset = 9432;

    public static final int RadarView_vertex_text_size = 9433;

    public static final int RadarView_web_mode = 9434;

    public static final int RadialViewGroup_materialCircleRadius = 9435;

    public static final int RangeSlider_minSeparation = 9436;

    public static final int RangeSlider_values = 9437;

    public static final int RecycleListView_paddingBottomNoButtons = 9438;

    public static final int RecycleListView_paddingTopNoTitle = 9439;

    public static final int RecyclerView_android_clipToPadding = 9440;

    public static final int RecyclerView_android_descendantFocusability = 9441;

    public static final int RecyclerView_android_orientation = 9442;

    public static final int RecyclerView_fastScrollEnabled = 9443;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9444;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 9445;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 9446;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 9447;

    public static final int RecyclerView_layoutManager = 9448;

    public static final int RecyclerView_reverseLayout = 9449;

    public static final int RecyclerView_spanCount = 9450;

    public static final int RecyclerView_stackFromEnd = 9451;

    /**
     * RippleBackground_rb_scale, 9456, is the highest value in this class. A new constant placed
     * above it would start at 9457 to avoid reusing a value.
     */
    public static final int RippleBackground_rb_color = 9452;

    public static final int RippleBackground_rb_duration = 9453;

    public static final int RippleBackground_rb_radius = 9454;

    public static final int RippleBackground_rb_rippleAmount = 9455;

    public static final int RippleBackground_rb_scale = 9456;
  }
}
