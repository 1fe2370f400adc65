package com.xh.abrustu;

/**
 * Holds only int constants, grouped under styleable. Each field is static final with a literal
 * value, so javac copies the number into every class that reads it. Changing a value here leaves
 * already compiled callers on the old number until they are rebuilt.
 */
public final class R2 {
    /**
     * All values in this class are distinct and lie between 10860 and 11220, so any of them can be
     * a case label in the same switch. A repeated value would make such a switch fail to compile.
     * Fields are sorted by name, not by value, so declaration order says nothing about numeric
     * order.
     */
    public static final class styleable {
        /**
         * MaterialAlertDialog holds the lowest values in the class, 10860 to 10863.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 10860;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 10861;
        public static final int MaterialAlertDialog_backgroundInsetStart = 10862;
        public static final int MaterialAlertDialog_backgroundInsetTop = 10863;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10865;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10866;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 10867;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 10868;
        public static final int MaterialAutoCompleteTextView_android_inputType = 10869;
        public static final int MaterialButton_android_background = 10870;
        /**
         * MaterialButton_android_checkable is 10875, which is above the four insets at 10871 to
         * 10874 that follow it. The six android_ fields together fill 10870 to 10875.
         */
        public static final int MaterialButton_android_checkable = 10875;
        public static final int MaterialButton_android_insetBottom = 10874;
        public static final int MaterialButton_android_insetLeft = 10871;
        public static final int MaterialButton_android_insetRight = 10872;
        public static final int MaterialButton_android_insetTop = 10873;
        public static final int MaterialButton_backgroundTint = 10876;
        public static final int MaterialButton_backgroundTintMode = 10877;
        public static final int MaterialButton_cornerRadius = 10878;
        public static final int MaterialButton_elevation = 10879;
        public static final int MaterialButton_icon = 10880;
        public static final int MaterialButton_iconGravity = 10881;
        public static final int MaterialButton_iconPadding = 10882;
        public static final int MaterialButton_iconSize = 10883;
        public static final int MaterialButton_iconTint = 10884;
        public static final int MaterialButton_iconTintMode = 10885;
        public static final int MaterialButton_rippleColor = 10886;
        public static final int MaterialButton_shapeAppearance = 10887;
        public static final int MaterialButton_shapeAppearanceOverlay = 10888;
        public static final int MaterialButton_strokeColor = 10889;
        public static final int MaterialButton_strokeWidth = 10890;
        public static final int MaterialButtonToggleGroup_checkedButton = 10891;
        public static final int MaterialButtonToggleGroup_selectionRequired = 10892;
        public static final int MaterialButtonToggleGroup_singleSelection = 10893;
        public static final int MaterialCalendar_android_windowFullscreen = 10894;
        public static final int MaterialCalendar_dayInvalidStyle = 10895;
        public static final int MaterialCalendar_daySelectedStyle = 10896;
        public static final int MaterialCalendar_dayStyle = 10897;
        public static final int MaterialCalendar_dayTodayStyle = 10898;
        public static final int MaterialCalendar_nestedScrollable = 10899;
        public static final int MaterialCalendar_rangeFillColor = 10900;
        public static final int MaterialCalendar_yearSelectedStyle = 10901;
        public static final int MaterialCalendar_yearStyle = 10902;
        public static final int MaterialCalendar_yearTodayStyle = 10903;
        /**
         * insetBottom is declared first but holds 10907, above insetLeft, insetRight and insetTop
         * at 10904 to 10906.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 10907;
        public static final int MaterialCalendarItem_android_insetLeft = 10904;
        public static final int MaterialCalendarItem_android_insetRight = 10905;
        public static final int MaterialCalendarItem_android_insetTop = 10906;
        public static final int MaterialCalendarItem_itemFillColor = 10908;
        public static final int MaterialCalendarItem_itemShapeAppearance = 10909;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 10910;
        public static final int MaterialCalendarItem_itemStrokeColor = 10911;
        public static final int MaterialCalendarItem_itemStrokeWidth = 10912;
        public static final int MaterialCalendarItem_itemTextColor = 10913;
        public static final int MaterialCardView_android_checkable = 10914;
        public static final int MaterialCardView_cardForegroundColor = 10915;
        public static final int MaterialCardView_checkedIcon = 10916;
        public static final int MaterialCardView_checkedIconMargin = 10917;
        public static final int MaterialCardView_checkedIconSize = 10918;
        public static final int MaterialCardView_checkedIconTint = 10919;
        public static final int MaterialCardView_rippleColor = 10920;
        public static final int MaterialCardView_shapeAppearance = 10921;
        public static final int MaterialCardView_shapeAppearanceOverlay = 10922;
        public static final int MaterialCardView_state_dragged = 10923;
        public static final int MaterialCardView_strokeColor = 10924;
        public static final int MaterialCardView_strokeWidth = 10925;
        public static final int MaterialCheckBox_buttonTint = 10926;
        public static final int MaterialCheckBox_useMaterialThemeColors = 10927;
        /**
         * The mh and srl fields share suffixes but not values. For example, mhPrimaryColor is
         * 10928 and srlPrimaryColor is 10933. The five mh fields occupy 10928 to 10932 and the
         * five srl fields occupy 10933 to 10937, so reading one never reads its twin.
         */
        public static final int MaterialHeader_mhPrimaryColor = 10928;
        public static final int MaterialHeader_mhScrollableWhenRefreshing = 10929;
        public static final int MaterialHeader_mhShadowColor = 10930;
        public static final int MaterialHeader_mhShadowRadius = 10931;
        public static final int MaterialHeader_mhShowBezierWave = 10932;
        public static final int MaterialHeader_srlPrimaryColor = 10933;
        public static final int MaterialHeader_srlScrollableWhenRefreshing = 10934;
        public static final int MaterialHeader_srlShadowColor = 10935;
        public static final int MaterialHeader_srlShadowRadius = 10936;
        public static final int MaterialHeader_srlShowBezierWave = 10937;
        public static final int MaterialRadioButton_buttonTint = 10938;
        public static final int MaterialRadioButton_useMaterialThemeColors = 10939;
        public static final int MaterialShape_shapeAppearance = 10940;
        public static final int MaterialShape_shapeAppearanceOverlay = 10941;
        /**
         * MaterialTextAppearance and MaterialTextView both carry an android_lineHeight and a plain
         * lineHeight, each with its own number: 10943 and 10944 here, 10946 and 10947 below.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 10942;
        public static final int MaterialTextAppearance_android_lineHeight = 10943;
        public static final int MaterialTextAppearance_lineHeight = 10944;
        /**
         * android_lineHeight is 10946, sitting between textAppearance at 10945 and lineHeight at
         * 10947, even though it is declared before both.
         */
        public static final int MaterialTextView_android_lineHeight = 10946;
        public static final int MaterialTextView_android_textAppearance = 10945;
        public static final int MaterialTextView_lineHeight = 10947;
        public static final int MaterialTimePicker_clockIcon = 10948;
        public static final int MaterialTimePicker_keyboardIcon = 10949;
        public static final int MaterialToolbar_navigationIconTint = 10950;
        /**
         * The three maxHeight-style fields use 10951, 10952 and 10953. The two named maxHeight are
         * still separate values, so they cannot be swapped.
         */
        public static final int MaxHeightLinearLayout_maxHeight = 10951;
        public static final int MaxHeightListView_maxLVHeight = 10952;
        public static final int MaxHeightRecyclerView_maxHeight = 10953;
        /**
         * MenuGroup covers 10954 to 10959. Its first declared field, checkableBehavior, holds the
         * highest value, 10959.
         */
        public static final int MenuGroup_android_checkableBehavior = 10959;
        public static final int MenuGroup_android_enabled = 10954;
        public static final int MenuGroup_android_id = 10955;
        public static final int MenuGroup_android_menuCategory = 10957;
        public static final int MenuGroup_android_orderInCategory = 10958;
        public static final int MenuGroup_android_visible = 10956;
        /**
         * MenuItem spans 10960 to 10982. The thirteen android_ fields take 10960 to 10972, and the
         * ten other fields take 10973 to 10982. Name order interleaves the two sets, so
         * neighbouring lines are not neighbouring values.
         */
        public static final int MenuItem_actionLayout = 10973;
        public static final int MenuItem_actionProviderClass = 10974;
        public static final int MenuItem_actionViewClass = 10975;
        public static final int MenuItem_alphabeticModifiers = 10976;
        public static final int MenuItem_android_alphabeticShortcut = 10969;
        public static final int MenuItem_android_checkable = 10971;
        public static final int MenuItem_android_checked = 10963;
        public static final int MenuItem_android_enabled = 10961;
        public static final int MenuItem_android_icon = 10960;
        public static final int MenuItem_android_id = 10962;
        public static final int MenuItem_android_menuCategory = 10965;
        public static final int MenuItem_android_numericShortcut = 10970;
        public static final int MenuItem_android_onClick = 10972;
        public static final int MenuItem_android_orderInCategory = 10966;
        public static final int MenuItem_android_title = 10967;
        public static final int MenuItem_android_titleCondensed = 10968;
        public static final int MenuItem_android_visible = 10964;
        public static final int MenuItem_contentDescription = 10977;
        public static final int MenuItem_iconTint = 10978;
        public static final int MenuItem_iconTintMode = 10979;
        public static final int MenuItem_numericModifiers = 10980;
        public static final int MenuItem_showAsAction = 10981;
        public static final int MenuItem_tooltipText = 10982;
        /**
         * MenuView puts its seven android_ fields at 10983 to 10989 and its two other fields at
         * 10990 and 10991. Within the android_ set, windowAnimationStyle has the lowest value,
         * 10983.
         */
        public static final int MenuView_android_headerBackground = 10987;
        public static final int MenuView_android_horizontalDivider = 10985;
        public static final int MenuView_android_itemBackground = 10988;
        public static final int MenuView_android_itemIconDisabledAlpha = 10989;
        public static final int MenuView_android_itemTextAppearance = 10984;
        public static final int MenuView_android_verticalDivider = 10986;
        public static final int MenuView_android_windowAnimationStyle = 10983;
        public static final int MenuView_preserveIconSpacing = 10990;
        public static final int MenuView_subMenuArrow = 10991;
        public static final int MineCellView_cell_description = 10992;
        public static final int MineCellView_cell_image = 10993;
        public static final int MineCellView_cell_title = 10994;
        public static final int MockView_mock_diagonalsColor = 10995;
        public static final int MockView_mock_label = 10996;
        public static final int MockView_mock_labelBackgroundColor = 10997;
        public static final int MockView_mock_labelColor = 10998;
        public static final int MockView_mock_showDiagonals = 10999;
        public static final int MockView_mock_showLabel = 11000;
        /**
         * MotionHelper starts at 11007 because the Motion_ entries declared further down already
         * take 11001 to 11006.
         */
        public static final int MotionHelper_onHide = 11007;
        public static final int MotionHelper_onShow = 11008;
        public static final int MotionLayout_applyMotionScene = 11009;
        public static final int MotionLayout_currentState = 11010;
        public static final int MotionLayout_layoutDescription = 11011;
        public static final int MotionLayout_motionDebug = 11012;
        public static final int MotionLayout_motionProgress = 11013;
        public static final int MotionLayout_showPaths = 11014;
        public static final int MotionScene_defaultDuration = 11015;
        public static final int MotionScene_layoutDuringTransition = 11016;
        public static final int MotionTelltales_telltales_tailColor = 11017;
        public static final int MotionTelltales_telltales_tailScale = 11018;
        public static final int MotionTelltales_telltales_velocityMode = 11019;
        /**
         * Motion_ is declared after MotionTelltales, but its six fields hold 11001 to 11006. That
         * is below MotionHelper's 11007, so name order and number order disagree here.
         */
        public static final int Motion_animate_relativeTo = 11001;
        public static final int Motion_drawPath = 11002;
        public static final int Motion_motionPathRotate = 11003;
        public static final int Motion_motionStagger = 11004;
        public static final int Motion_pathMotionArc = 11005;
        public static final int Motion_transitionEasing = 11006;
        public static final int MyTextView_my_gravity = 11020;
        public static final int MyTextView_my_text = 11021;
        public static final int MyTextView_my_textColor = 11022;
        public static final int MyTextView_my_textSize = 11023;
        public static final int NavigationView_android_background = 11024;
        public static final int NavigationView_android_fitsSystemWindows = 11025;
        public static final int NavigationView_android_maxWidth = 11026;
        public static final int NavigationView_elevation = 11027;
        public static final int NavigationView_headerLayout = 11028;
        public static final int NavigationView_itemBackground = 11029;
        public static final int NavigationView_itemHorizontalPadding = 11030;
        public static final int NavigationView_itemIconPadding = 11031;
        public static final int NavigationView_itemIconSize = 11032;
        public static final int NavigationView_itemIconTint = 11033;
        public static final int NavigationView_itemMaxLines = 11034;
        public static final int NavigationView_itemShapeAppearance = 11035;
        public static final int NavigationView_itemShapeAppearanceOverlay = 11036;
        public static final int NavigationView_itemShapeFillColor = 11037;
        public static final int NavigationView_itemShapeInsetBottom = 11038;
        public static final int NavigationView_itemShapeInsetEnd = 11039;
        public static final int NavigationView_itemShapeInsetStart = 11040;
        public static final int NavigationView_itemShapeInsetTop = 11041;
        public static final int NavigationView_itemTextAppearance = 11042;
        public static final int NavigationView_itemTextColor = 11043;
        public static final int NavigationView_menu = 11044;
        public static final int NavigationView_shapeAppearance = 11045;
        public static final int NavigationView_shapeAppearanceOverlay = 11046;
        public static final int NiceImageView_border_color = 11047;
        public static final int NiceImageView_border_width = 11048;
        public static final int NiceImageView_corner_bottom_left_radius = 11049;
        public static final int NiceImageView_corner_bottom_right_radius = 11050;
        public static final int NiceImageView_corner_radius = 11051;
        public static final int NiceImageView_corner_top_left_radius = 11052;
        public static final int NiceImageView_corner_top_right_radius = 11053;
        public static final int NiceImageView_inner_border_color = 11054;
        public static final int NiceImageView_inner_border_width = 11055;
        public static final int NiceImageView_is_circle = 11056;
        public static final int NiceImageView_is_cover_src = 11057;
        public static final int NiceImageView_mask_color = 11058;
        public static final int OnClick_clickAction = 11059;
        public static final int OnClick_targetId = 11060;
        public static final int OnSwipe_dragDirection = 11061;
        public static final int OnSwipe_dragScale = 11062;
        public static final int OnSwipe_dragThreshold = 11063;
        public static final int OnSwipe_limitBoundsTo = 11064;
        public static final int OnSwipe_maxAcceleration = 11065;
        public static final int OnSwipe_maxVelocity = 11066;
        public static final int OnSwipe_moveWhenScrollAtTop = 11067;
        public static final int OnSwipe_nestedScrollFlags = 11068;
        public static final int OnSwipe_onTouchUp = 11069;
        public static final int OnSwipe_touchAnchorId = 11070;
        public static final int OnSwipe_touchAnchorSide = 11071;
        public static final int OnSwipe_touchRegionId = 11072;
        /**
         * PageIndicator (11073 to 11075) and PagerIndicator (11076 to 11093) differ by one letter
         * in their prefixes but are separate groups with separate values.
         */
        public static final int PageIndicator_leftMargin = 11073;
        public static final int PageIndicator_normal_indicator = 11074;
        public static final int PageIndicator_selected_indicator = 11075;
        public static final int PagerIndicator_pstsDividerColor = 11076;
        public static final int PagerIndicator_pstsDividerPadding = 11077;
        public static final int PagerIndicator_pstsIndicatorColor = 11078;
        public static final int PagerIndicator_pstsIndicatorHeight = 11079;
        public static final int PagerIndicator_pstsIndicatorWidth = 11080;
        public static final int PagerIndicator_pstsIndicatorWidthp = 11081;
        public static final int PagerIndicator_pstsIndicatorinnerColor = 11082;
        public static final int PagerIndicator_pstsScrollOffset = 11083;
        public static final int PagerIndicator_pstsShouldExpand = 11084;
        public static final int PagerIndicator_pstsTabBackground = 11085;
        public static final int PagerIndicator_pstsTabPaddingLeftRight = 11086;
        public static final int PagerIndicator_pstsTextAllCaps = 11087;
        public static final int PagerIndicator_pstsTextDefaultColor = 11088;
        public static final int PagerIndicator_pstsTextDefaultSize = 11089;
        public static final int PagerIndicator_pstsTextSelectColor = 11090;
        public static final int PagerIndicator_pstsTextSelectSize = 11091;
        public static final int PagerIndicator_pstsUnderlineColor = 11092;
        public static final int PagerIndicator_pstsUnderlineHeight = 11093;
        public static final int PerfectCountView_perfectCount = 11094;
        public static final int PerfectCountView_perfectMode = 11095;
        public static final int PkMatchingView_innerRadius = 11096;
        /**
         * PlayerControlView (11097 to 11121) and PlayerView (11122 to 11154) repeat many suffixes,
         * such as ad_marker_color at 11097 and 11122. A constant from one group cannot stand in
         * for its namesake in the other.
         */
        public static final int PlayerControlView_ad_marker_color = 11097;
        public static final int PlayerControlView_ad_marker_width = 11098;
        public static final int PlayerControlView_bar_gravity = 11099;
        public static final int PlayerControlView_bar_height = 11100;
        public static final int PlayerControlView_buffered_color = 11101;
        public static final int PlayerControlView_controller_layout_id = 11102;
        public static final int PlayerControlView_fastforward_increment = 11103;
        public static final int PlayerControlView_played_ad_marker_color = 11104;
        public static final int PlayerControlView_played_color = 11105;
        public static final int PlayerControlView_repeat_toggle_modes = 11106;
        public static final int PlayerControlView_rewind_increment = 11107;
        public static final int PlayerControlView_scrubber_color = 11108;
        public static final int PlayerControlView_scrubber_disabled_size = 11109;
        public static final int PlayerControlView_scrubber_dragged_size = 11110;
        public static final int PlayerControlView_scrubber_drawable = 11111;
        public static final int PlayerControlView_scrubber_enabled_size = 11112;
        public static final int PlayerControlView_show_fastforward_button = 11113;
        public static final int PlayerControlView_show_next_button = 11114;
        public static final int PlayerControlView_show_previous_button = 11115;
        public static final int PlayerControlView_show_rewind_button = 11116;
        public static final int PlayerControlView_show_shuffle_button = 11117;
        public static final int PlayerControlView_show_timeout = 11118;
        public static final int PlayerControlView_time_bar_min_update_interval = 11119;
        public static final int PlayerControlView_touch_target_height = 11120;
        public static final int PlayerControlView_unplayed_color = 11121;
        public static final int PlayerView_ad_marker_color = 11122;
        public static final int PlayerView_ad_marker_width = 11123;
        public static final int PlayerView_auto_show = 11124;
        public static final int PlayerView_bar_height = 11125;
        public static final int PlayerView_buffered_color = 11126;
        public static final int PlayerView_controller_layout_id = 11127;
        public static final int PlayerView_default_artwork = 11128;
        public static final int PlayerView_fastforward_increment = 11129;
        public static final int PlayerView_hide_during_ads = 11130;
        public static final int PlayerView_hide_on_touch = 11131;
        public static final int PlayerView_keep_content_on_player_reset = 11132;
        public static final int PlayerView_played_ad_marker_color = 11133;
        public static final int PlayerView_played_color = 11134;
        public static final int PlayerView_player_layout_id = 11135;
        public static final int PlayerView_repeat_toggle_modes = 11136;
        public static final int PlayerView_resize_mode = 11137;
        public static final int PlayerView_rewind_increment = 11138;
        public static final int PlayerView_scrubber_color = 11139;
        public static final int PlayerView_scrubber_disabled_size = 11140;
        public static final int PlayerView_scrubber_dragged_size = 11141;
        public static final int PlayerView_scrubber_drawable = 11142;
        public static final int PlayerView_scrubber_enabled_size = 11143;
        public static final int PlayerView_show_buffering = 11144;
        public static final int PlayerView_show_shuffle_button = 11145;
        public static final int PlayerView_show_timeout = 11146;
        public static final int PlayerView_shutter_background_color = 11147;
        public static final int PlayerView_surface_type = 11148;
        public static final int PlayerView_time_bar_min_update_interval = 11149;
        public static final int PlayerView_touch_target_height = 11150;
        public static final int PlayerView_unplayed_color = 11151;
        public static final int PlayerView_use_artwork = 11152;
        public static final int PlayerView_use_controller = 11153;
        public static final int PlayerView_use_sensor_rotation = 11154;
        /**
         * popupBackground (11155) is numbered below popupAnimationStyle (11156), although it is
         * declared after it.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 11156;
        public static final int PopupWindow_android_popupBackground = 11155;
        public static final int PopupWindow_overlapAnchor = 11157;
        public static final int PopupWindowBackgroundState_state_above_anchor = 11158;
        public static final int ProcessView_processBarColor = 11159;
        public static final int ProcessView_processBarSize = 11160;
        /**
         * android_visibility (11161) is numbered below android_alpha (11162), although it is
         * declared after it.
         */
        public static final int PropertySet_android_alpha = 11162;
        public static final int PropertySet_android_visibility = 11161;
        public static final int PropertySet_layout_constraintTag = 11163;
        public static final int PropertySet_motionProgress = 11164;
        public static final int PropertySet_visibilityMode = 11165;
        public static final int QTHWBgLinearLayout_qt_hw_bg_type = 11166;
        public static final int QTHandWritingBgFrameLayout_qt_hand_writing_bg_type = 11167;
        public static final int QTQuestionView_qt_question_scene = 11168;
        public static final int RadarView_center_text = 11169;
        public static final int RadarView_center_text_color = 11170;
        public static final int RadarView_center_text_size = 11171;
        public static final int RadarView_layer_line_color = 11172;
        public static final int RadarView_layer_line_width = 11173;
        public static final int RadarView_max_value = 11174;
        public static final int RadarView_radar_layer = 11175;
        public static final int RadarView_radar_line_color = 11176;
        public static final int RadarView_radar_line_enable = 11177;
        public static final int RadarView_radar_line_width = 11178;
        public static final int RadarView_rotation_enable = 11179;
        public static final int RadarView_vertex_icon_margin = 11180;
        public static final int RadarView_vertex_icon_position = 11181;
        public static final int RadarView_vertex_icon_size = 11182;
        public static final int RadarView_vertex_line_color = 11183;
        public static final int RadarView_vertex_line_width = 11184;
        public static final int RadarView_vertex_text = 11185;
        public static final int RadarView_vertex_text_color = 11186;
        public static final int RadarView_vertex_text_offset = 11187;
        public static final int RadarView_vertex_text_size = 11188;
        public static final int RadarView_web_mode = 11189;
        public static final int RadialViewGroup_materialCircleRadius = 11190;
        public static final int RangeSlider_minSeparation = 11191;
        public static final int RangeSlider_values = 11192;
        public static final int RecycleListView_paddingBottomNoButtons = 11193;
        public static final int RecycleListView_paddingTopNoTitle = 11194;
        /**
         * RecyclerView_android_orientation holds 11195, the lowest value in the RecyclerView
         * group, despite being declared third.
         */
        public static final int RecyclerView_android_clipToPadding = 11196;
        public static final int RecyclerView_android_descendantFocusability = 11197;
        public static final int RecyclerView_android_orientation = 11195;
        public static final int RecyclerView_fastScrollEnabled = 11198;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 11199;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 11200;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 11201;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 11202;
        public static final int RecyclerView_layoutManager = 11203;
        public static final int RecyclerView_reverseLayout = 11204;
        public static final int RecyclerView_spanCount = 11205;
        public static final int RecyclerView_stackFromEnd = 11206;
        public static final int RippleBackground_rb_color = 11207;
        public static final int RippleBackground_rb_duration = 11208;
        public static final int RippleBackground_rb_radius = 11209;
        public static final int RippleBackground_rb_rippleAmount = 11210;
        public static final int RippleBackground_rb_scale = 11211;
        public static final int RippleBackground_rb_strokeWidth = 11212;
        public static final int RippleBackground_rb_type = 11213;
        public static final int RoundRectProgressbar_progress_reached_color = 11214;
        public static final int RoundRectProgressbar_progress_unreached_color = 11215;
        public static final int RoundRectProgressbar_stroke = 11216;
        public static final int RoundRectProgressbar_stroke_color = 11217;
        public static final int ScrimInsetsFrameLayout_insetForeground = 11218;
        public static final int ScrollBar_sb_handlerColor = 11219;
        /**
         * ScrollBar_sb_horizontal holds 11220, the highest value in the class.
         */
        public static final int ScrollBar_sb_horizontal = 11220;
    }
}
