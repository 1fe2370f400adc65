package com.xh.common;

/**
 * Every field here is a static final int set from a literal, so each is a constant expression.
 * Java copies the number into every class that reads it, and such reads can appear in annotation
 * values and switch case labels. A changed value takes effect only in callers that are recompiled
 * against the new one.
 */
public final class R2 {
    /**
     * Within one prefix, values run consecutively in name order. For example, MenuItem_ spans 9109
     * (actionLayout) to 9131 (tooltipText), which is 23 fields. Between prefixes the numbering can
     * jump: MaterialCalendar_ ends at 9052 and MaterialCalendarItem_ starts at 9055. No offset
     * arithmetic holds across prefixes. No two fields may share a value, because a switch over
     * both would not compile with duplicate case labels.
     */
    public static final class styleable {
        public static final int MaterialCalendarItem_android_insetRight = 9055;
        public static final int MaterialCalendarItem_android_insetTop = 9056;
        public static final int MaterialCalendarItem_itemFillColor = 9057;
        public static final int MaterialCalendarItem_itemShapeAppearance = 9058;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 9059;
        public static final int MaterialCalendarItem_itemStrokeColor = 9060;
        public static final int MaterialCalendarItem_itemStrokeWidth = 9061;
        public static final int MaterialCalendarItem_itemTextColor = 9062;
        /**
         * Declaration order is not value order. MaterialCalendar_ fields hold 9043 to 9052 but are
         * declared after the MaterialCalendarItem_ fields, which hold 9055 to 9062. Fields are
         * sorted by name in character order, and 'I' sorts before '_'. Insert new fields by name,
         * and never derive a value from where a line sits.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 9043;
        public static final int MaterialCalendar_dayInvalidStyle = 9044;
        public static final int MaterialCalendar_daySelectedStyle = 9045;
        public static final int MaterialCalendar_dayStyle = 9046;
        public static final int MaterialCalendar_dayTodayStyle = 9047;
        public static final int MaterialCalendar_nestedScrollable = 9048;
        public static final int MaterialCalendar_rangeFillColor = 9049;
        public static final int MaterialCalendar_yearSelectedStyle = 9050;
        public static final int MaterialCalendar_yearStyle = 9051;
        public static final int MaterialCalendar_yearTodayStyle = 9052;
        /**
         * This prefix starts at 9063, directly after MaterialCalendarItem_ ends at 9062. Its
         * android_checkable is distinct from MenuItem_android_checkable at 9114.
         */
        public static final int MaterialCardView_android_checkable = 9063;
        public static final int MaterialCardView_cardForegroundColor = 9064;
        public static final int MaterialCardView_checkedIcon = 9065;
        public static final int MaterialCardView_checkedIconMargin = 9066;
        public static final int MaterialCardView_checkedIconSize = 9067;
        public static final int MaterialCardView_checkedIconTint = 9068;
        public static final int MaterialCardView_rippleColor = 9069;
        /**
         * The same suffix carries a different value under each prefix. shapeAppearance is 9070
         * here, 9089 under MaterialShape_, 9191 under NavigationView_ and 9410 under
         * ShapeableImageView_. A constant means something only together with its own prefix, so
         * one cannot stand in for another.
         */
        public static final int MaterialCardView_shapeAppearance = 9070;
        public static final int MaterialCardView_shapeAppearanceOverlay = 9071;
        public static final int MaterialCardView_state_dragged = 9072;
        public static final int MaterialCardView_strokeColor = 9073;
        public static final int MaterialCardView_strokeWidth = 9074;
        public static final int MaterialCheckBox_buttonTint = 9075;
        public static final int MaterialCheckBox_useMaterialThemeColors = 9076;
        /**
         * MaterialHeader_ holds two parallel sets of five: the mh fields at 9077 to 9081 and the
         * srl fields at 9082 to 9086. Each srl value equals its mh counterpart plus 5, for example
         * 9077 + 5 = 9082 for PrimaryColor. Nothing here links the two sets, so code that reads
         * one set never sees the other.
         */
        public static final int MaterialHeader_mhPrimaryColor = 9077;
        public static final int MaterialHeader_mhScrollableWhenRefreshing = 9078;
        public static final int MaterialHeader_mhShadowColor = 9079;
        public static final int MaterialHeader_mhShadowRadius = 9080;
        public static final int MaterialHeader_mhShowBezierWave = 9081;
        public static final int MaterialHeader_srlPrimaryColor = 9082;
        public static final int MaterialHeader_srlScrollableWhenRefreshing = 9083;
        public static final int MaterialHeader_srlShadowColor = 9084;
        public static final int MaterialHeader_srlShadowRadius = 9085;
        public static final int MaterialHeader_srlShowBezierWave = 9086;
        public static final int MaterialRadioButton_buttonTint = 9087;
        public static final int MaterialRadioButton_useMaterialThemeColors = 9088;
        public static final int MaterialShape_shapeAppearance = 9089;
        public static final int MaterialShape_shapeAppearanceOverlay = 9090;
        /**
         * android_lineHeight (9092) and lineHeight (9093) are separate fields, because the
         * android_ prefix is part of the name. The same pairing repeats under MaterialTextView_,
         * at 9094 and 9096.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 9091;
        public static final int MaterialTextAppearance_android_lineHeight = 9092;
        public static final int MaterialTextAppearance_lineHeight = 9093;
        public static final int MaterialTextView_android_lineHeight = 9094;
        public static final int MaterialTextView_android_textAppearance = 9095;
        public static final int MaterialTextView_lineHeight = 9096;
        public static final int MaterialTimePicker_clockIcon = 9097;
        public static final int MaterialTimePicker_keyboardIcon = 9098;
        public static final int MaterialToolbar_navigationIconTint = 9099;
        /**
         * maxHeight appears under two prefixes with different values: 9100 for
         * MaxHeightLinearLayout_ and 9102 for MaxHeightRecyclerView_. MaxHeightListView_ sits
         * between them at 9101 with its own name, maxLVHeight.
         */
        public static final int MaxHeightLinearLayout_maxHeight = 9100;
        public static final int MaxHeightListView_maxLVHeight = 9101;
        public static final int MaxHeightRecyclerView_maxHeight = 9102;
        /**
         * MenuGroup_ and MenuItem_ both define android_enabled, android_id, android_menuCategory,
         * android_orderInCategory and android_visible, with different numbers. For example,
         * android_id is 9105 for a group and 9118 for an item.
         */
        public static final int MenuGroup_android_checkableBehavior = 9103;
        public static final int MenuGroup_android_enabled = 9104;
        public static final int MenuGroup_android_id = 9105;
        public static final int MenuGroup_android_menuCategory = 9106;
        public static final int MenuGroup_android_orderInCategory = 9107;
        public static final int MenuGroup_android_visible = 9108;
        public static final int MenuItem_actionLayout = 9109;
        public static final int MenuItem_actionProviderClass = 9110;
        public static final int MenuItem_actionViewClass = 9111;
        public static final int MenuItem_alphabeticModifiers = 9112;
        public static final int MenuItem_android_alphabeticShortcut = 9113;
        public static final int MenuItem_android_checkable = 9114;
        public static final int MenuItem_android_checked = 9115;
        public static final int MenuItem_android_enabled = 9116;
        public static final int MenuItem_android_icon = 9117;
        public static final int MenuItem_android_id = 9118;
        public static final int MenuItem_android_menuCategory = 9119;
        public static final int MenuItem_android_numericShortcut = 9120;
        public static final int MenuItem_android_onClick = 9121;
        public static final int MenuItem_android_orderInCategory = 9122;
        public static final int MenuItem_android_title = 9123;
        public static final int MenuItem_android_titleCondensed = 9124;
        public static final int MenuItem_android_visible = 9125;
        public static final int MenuItem_contentDescription = 9126;
        public static final int MenuItem_iconTint = 9127;
        public static final int MenuItem_iconTintMode = 9128;
        public static final int MenuItem_numericModifiers = 9129;
        public static final int MenuItem_showAsAction = 9130;
        public static final int MenuItem_tooltipText = 9131;
        public static final int MenuView_android_headerBackground = 9132;
        public static final int MenuView_android_horizontalDivider = 9133;
        public static final int MenuView_android_itemBackground = 9134;
        public static final int MenuView_android_itemIconDisabledAlpha = 9135;
        public static final int MenuView_android_itemTextAppearance = 9136;
        public static final int MenuView_android_verticalDivider = 9137;
        public static final int MenuView_android_windowAnimationStyle = 9138;
        public static final int MenuView_preserveIconSpacing = 9139;
        public static final int MenuView_subMenuArrow = 9140;
        public static final int MockView_mock_diagonalsColor = 9141;
        public static final int MockView_mock_label = 9142;
        public static final int MockView_mock_labelBackgroundColor = 9143;
        public static final int MockView_mock_labelColor = 9144;
        public static final int MockView_mock_showDiagonals = 9145;
        public static final int MockView_mock_showLabel = 9146;
        public static final int MotionHelper_onHide = 9153;
        public static final int MotionHelper_onShow = 9154;
        public static final int MotionLayout_applyMotionScene = 9155;
        public static final int MotionLayout_currentState = 9156;
        public static final int MotionLayout_layoutDescription = 9157;
        public static final int MotionLayout_motionDebug = 9158;
        public static final int MotionLayout_motionProgress = 9159;
        public static final int MotionLayout_showPaths = 9160;
        public static final int MotionScene_defaultDuration = 9161;
        public static final int MotionScene_layoutDuringTransition = 9162;
        public static final int MotionTelltales_telltales_tailColor = 9163;
        public static final int MotionTelltales_telltales_tailScale = 9164;
        public static final int MotionTelltales_telltales_velocityMode = 9165;
        /**
         * Motion_ fields (9147 to 9152) sit below MotionTelltales_ for the same sorting reason. By
         * value, the run is Motion_, MotionHelper_, MotionLayout_, MotionScene_ and then
         * MotionTelltales_. It covers 9147 to 9165 without a break, starting right after MockView_
         * ends at 9146.
         */
        public static final int Motion_animate_relativeTo = 9147;
        public static final int Motion_drawPath = 9148;
        public static final int Motion_motionPathRotate = 9149;
        public static final int Motion_motionStagger = 9150;
        public static final int Motion_pathMotionArc = 9151;
        public static final int Motion_transitionEasing = 9152;
        public static final int MyTextView_my_gravity = 9166;
        public static final int MyTextView_my_text = 9167;
        public static final int MyTextView_my_textColor = 9168;
        public static final int MyTextView_my_textSize = 9169;
        public static final int NavigationView_android_background = 9170;
        public static final int NavigationView_android_fitsSystemWindows = 9171;
        public static final int NavigationView_android_maxWidth = 9172;
        public static final int NavigationView_elevation = 9173;
        public static final int NavigationView_headerLayout = 9174;
        public static final int NavigationView_itemBackground = 9175;
        public static final int NavigationView_itemHorizontalPadding = 9176;
        public static final int NavigationView_itemIconPadding = 9177;
        public static final int NavigationView_itemIconSize = 9178;
        public static final int NavigationView_itemIconTint = 9179;
        public static final int NavigationView_itemMaxLines = 9180;
        public static final int NavigationView_itemShapeAppearance = 9181;
        public static final int NavigationView_itemShapeAppearanceOverlay = 9182;
        public static final int NavigationView_itemShapeFillColor = 9183;
        public static final int NavigationView_itemShapeInsetBottom = 9184;
        public static final int NavigationView_itemShapeInsetEnd = 9185;
        public static final int NavigationView_itemShapeInsetStart = 9186;
        public static final int NavigationView_itemShapeInsetTop = 9187;
        public static final int NavigationView_itemTextAppearance = 9188;
        public static final int NavigationView_itemTextColor = 9189;
        public static final int NavigationView_menu = 9190;
        public static final int NavigationView_shapeAppearance = 9191;
        public static final int NavigationView_shapeAppearanceOverlay = 9192;
        public static final int NiceImageView_border_color = 9193;
        public static final int NiceImageView_border_width = 9194;
        public static final int NiceImageView_corner_bottom_left_radius = 9195;
        public static final int NiceImageView_corner_bottom_right_radius = 9196;
        public static final int NiceImageView_corner_radius = 9197;
        public static final int NiceImageView_corner_top_left_radius = 9198;
        public static final int NiceImageView_corner_top_right_radius = 9199;
        public static final int NiceImageView_inner_border_color = 9200;
        public static final int NiceImageView_inner_border_width = 9201;
        public static final int NiceImageView_is_circle = 9202;
        public static final int NiceImageView_is_cover_src = 9203;
        public static final int NiceImageView_mask_color = 9204;
        public static final int OnClick_clickAction = 9205;
        public static final int OnClick_targetId = 9206;
        public static final int OnSwipe_dragDirection = 9207;
        public static final int OnSwipe_dragScale = 9208;
        public static final int OnSwipe_dragThreshold = 9209;
        public static final int OnSwipe_limitBoundsTo = 9210;
        public static final int OnSwipe_maxAcceleration = 9211;
        public static final int OnSwipe_maxVelocity = 9212;
        public static final int OnSwipe_moveWhenScrollAtTop = 9213;
        public static final int OnSwipe_nestedScrollFlags = 9214;
        public static final int OnSwipe_onTouchUp = 9215;
        public static final int OnSwipe_touchAnchorId = 9216;
        public static final int OnSwipe_touchAnchorSide = 9217;
        public static final int OnSwipe_touchRegionId = 9218;
        public static final int PageIndicator_leftMargin = 9219;
        public static final int PageIndicator_normal_indicator = 9220;
        public static final int PageIndicator_selected_indicator = 9221;
        public static final int PagerIndicator_pstsDividerColor = 9222;
        public static final int PagerIndicator_pstsDividerPadding = 9223;
        public static final int PagerIndicator_pstsIndicatorColor = 9224;
        public static final int PagerIndicator_pstsIndicatorHeight = 9225;
        public static final int PagerIndicator_pstsIndicatorWidth = 9226;
        public static final int PagerIndicator_pstsIndicatorWidthp = 9227;
        public static final int PagerIndicator_pstsIndicatorinnerColor = 9228;
        public static final int PagerIndicator_pstsScrollOffset = 9229;
        public static final int PagerIndicator_pstsShouldExpand = 9230;
        public static final int PagerIndicator_pstsTabBackground = 9231;
        public static final int PagerIndicator_pstsTabPaddingLeftRight = 9232;
        public static final int PagerIndicator_pstsTextAllCaps = 9233;
        public static final int PagerIndicator_pstsTextDefaultColor = 9234;
        public static final int PagerIndicator_pstsTextDefaultSize = 9235;
        public static final int PagerIndicator_pstsTextSelectColor = 9236;
        public static final int PagerIndicator_pstsTextSelectSize = 9237;
        public static final int PagerIndicator_pstsUnderlineColor = 9238;
        public static final int PagerIndicator_pstsUnderlineHeight = 9239;
        public static final int PerfectCountView_perfectCount = 9240;
        public static final int PerfectCountView_perfectMode = 9241;
        public static final int PkMatchingView_innerRadius = 9242;
        /**
         * PlayerControlView_ and PlayerView_ share many suffixes but hold different values. For
         * example, bar_height is 9246 here and 9271 under PlayerView_, and played_color is 9251
         * and 9280. Code moved from one to the other must change the prefix as well.
         */
        public static final int PlayerControlView_ad_marker_color = 9243;
        public static final int PlayerControlView_ad_marker_width = 9244;
        public static final int PlayerControlView_bar_gravity = 9245;
        public static final int PlayerControlView_bar_height = 9246;
        public static final int PlayerControlView_buffered_color = 9247;
        public static final int PlayerControlView_controller_layout_id = 9248;
        public static final int PlayerControlView_fastforward_increment = 9249;
        public static final int PlayerControlView_played_ad_marker_color = 9250;
        public static final int PlayerControlView_played_color = 9251;
        public static final int PlayerControlView_repeat_toggle_modes = 9252;
        public static final int PlayerControlView_rewind_increment = 9253;
        public static final int PlayerControlView_scrubber_color = 9254;
        public static final int PlayerControlView_scrubber_disabled_size = 9255;
        public static final int PlayerControlView_scrubber_dragged_size = 9256;
        public static final int PlayerControlView_scrubber_drawable = 9257;
        public static final int PlayerControlView_scrubber_enabled_size = 9258;
        public static final int PlayerControlView_show_fastforward_button = 9259;
        public static final int PlayerControlView_show_next_button = 9260;
        public static final int PlayerControlView_show_previous_button = 9261;
        public static final int PlayerControlView_show_rewind_button = 9262;
        public static final int PlayerControlView_show_shuffle_button = 9263;
        public static final int PlayerControlView_show_timeout = 9264;
        public static final int PlayerControlView_time_bar_min_update_interval = 9265;
        public static final int PlayerControlView_touch_target_height = 9266;
        public static final int PlayerControlView_unplayed_color = 9267;
        /**
         * PlayerView_ runs from 9268 to 9300 and has fields that PlayerControlView_ lacks, such as
         * auto_show, surface_type and use_controller. The two lists are not aligned, so an offset
         * found in one does not carry over to the other.
         */
        public static final int PlayerView_ad_marker_color = 9268;
        public static final int PlayerView_ad_marker_width = 9269;
        public static final int PlayerView_auto_show = 9270;
        public static final int PlayerView_bar_height = 9271;
        public static final int PlayerView_buffered_color = 9272;
        public static final int PlayerView_controller_layout_id = 9273;
        public static final int PlayerView_default_artwork = 9274;
        public static final int PlayerView_fastforward_increment = 9275;
        public static final int PlayerView_hide_during_ads = 9276;
        public static final int PlayerView_hide_on_touch = 9277;
        public static final int PlayerView_keep_content_on_player_reset = 9278;
        public static final int PlayerView_played_ad_marker_color = 9279;
        public static final int PlayerView_played_color = 9280;
        public static final int PlayerView_player_layout_id = 9281;
        public static final int PlayerView_repeat_toggle_modes = 9282;
        public static final int PlayerView_resize_mode = 9283;
        public static final int PlayerView_rewind_increment = 9284;
        public static final int PlayerView_scrubber_color = 9285;
        public static final int PlayerView_scrubber_disabled_size = 9286;
        public static final int PlayerView_scrubber_dragged_size = 9287;
        public static final int PlayerView_scrubber_drawable = 9288;
        public static final int PlayerView_scrubber_enabled_size = 9289;
        public static final int PlayerView_show_buffering = 9290;
        public static final int PlayerView_show_shuffle_button = 9291;
        public static final int PlayerView_show_timeout = 9292;
        public static final int PlayerView_shutter_background_color = 9293;
        public static final int PlayerView_surface_type = 9294;
        public static final int PlayerView_time_bar_min_update_interval = 9295;
        public static final int PlayerView_touch_target_height = 9296;
        public static final int PlayerView_unplayed_color = 9297;
        public static final int PlayerView_use_artwork = 9298;
        public static final int PlayerView_use_controller = 9299;
        public static final int PlayerView_use_sensor_rotation = 9300;
        public static final int PopupWindow_android_popupAnimationStyle = 9301;
        public static final int PopupWindow_android_popupBackground = 9302;
        public static final int PopupWindow_overlapAnchor = 9303;
        /**
         * PopupWindowBackgroundState_ follows PopupWindow_ directly, 9303 then 9304. Here name
         * order and value order agree, unlike the MaterialCalendar_ and Motion_ groups.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 9304;
        public static final int ProcessView_processBarColor = 9305;
        public static final int ProcessView_processBarSize = 9306;
        public static final int PropertySet_android_alpha = 9307;
        public static final int PropertySet_android_visibility = 9308;
        public static final int PropertySet_layout_constraintTag = 9309;
        public static final int PropertySet_motionProgress = 9310;
        public static final int PropertySet_visibilityMode = 9311;
        public static final int QTHWBgLinearLayout_qt_hw_bg_type = 9312;
        public static final int QTHandWritingBgFrameLayout_qt_hand_writing_bg_type = 9313;
        public static final int QTQuestionView_qt_question_scene = 9314;
        public static final int RadarView_center_text = 9315;
        public static final int RadarView_center_text_color = 9316;
        public static final int RadarView_center_text_size = 9317;
        public static final int RadarView_layer_line_color = 9318;
        public static final int RadarView_layer_line_width = 9319;
        public static final int RadarView_max_value = 9320;
        public static final int RadarView_radar_layer = 9321;
        public static final int RadarView_radar_line_color = 9322;
        public static final int RadarView_radar_line_enable = 9323;
        public static final int RadarView_radar_line_width = 9324;
        public static final int RadarView_rotation_enable = 9325;
        public static final int RadarView_vertex_icon_margin = 9326;
        public static final int RadarView_vertex_icon_position = 9327;
        public static final int RadarView_vertex_icon_size = 9328;
        public static final int RadarView_vertex_line_color = 9329;
        public static final int RadarView_vertex_line_width = 9330;
        public static final int RadarView_vertex_text = 9331;
        public static final int RadarView_vertex_text_color = 9332;
        public static final int RadarView_vertex_text_offset = 9333;
        public static final int RadarView_vertex_text_size = 9334;
        public static final int RadarView_web_mode = 9335;
        /**
         * RadialViewGroup_ and RangeSlider_ come between RadarView_ (ending at 9335) and
         * RecycleListView_ (starting at 9339). These short runs, one or two fields each, keep the
         * sequence unbroken from 9336 to 9338.
         */
        public static final int RadialViewGroup_materialCircleRadius = 9336;
        public static final int RangeSlider_minSeparation = 9337;
        public static final int RangeSlider_values = 9338;
        public static final int RecycleListView_paddingBottomNoButtons = 9339;
        public static final int RecycleListView_paddingTopNoTitle = 9340;
        public static final int RecyclerView_android_clipToPadding = 9341;
        public static final int RecyclerView_android_descendantFocusability = 9342;
        public static final int RecyclerView_android_orientation = 9343;
        public static final int RecyclerView_fastScrollEnabled = 9344;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9345;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 9346;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 9347;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 9348;
        public static final int RecyclerView_layoutManager = 9349;
        public static final int RecyclerView_reverseLayout = 9350;
        public static final int RecyclerView_spanCount = 9351;
        public static final int RecyclerView_stackFromEnd = 9352;
        public static final int RippleBackground_rb_color = 9353;
        public static final int RippleBackground_rb_duration = 9354;
        public static final int RippleBackground_rb_radius = 9355;
        public static final int RippleBackground_rb_rippleAmount = 9356;
        public static final int RippleBackground_rb_scale = 9357;
        public static final int RippleBackground_rb_strokeWidth = 9358;
        public static final int RippleBackground_rb_type = 9359;
        public static final int RoundRectProgressbar_progress_reached_color = 9360;
        public static final int RoundRectProgressbar_progress_unreached_color = 9361;
        public static final int RoundRectProgressbar_stroke = 9362;
        public static final int RoundRectProgressbar_stroke_color = 9363;
        public static final int ScrimInsetsFrameLayout_insetForeground = 9364;
        public static final int ScrollBar_sb_handlerColor = 9365;
        public static final int ScrollBar_sb_horizontal = 9366;
        public static final int ScrollBar_sb_indicatorColor = 9367;
        public static final int ScrollBar_sb_indicatorTextColor = 9368;
        /**
         * This prefix itself contains an underscore (ScrollingViewBehavior_Layout). Splitting a
         * field name at its first underscore therefore does not recover the prefix.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9369;
        public static final int SearchView_android_focusable = 9370;
        public static final int SearchView_android_imeOptions = 9371;
        public static final int SearchView_android_inputType = 9372;
        public static final int SearchView_android_maxWidth = 9373;
        public static final int SearchView_closeIcon = 9374;
        public static final int SearchView_commitIcon = 9375;
        public static final int SearchView_defaultQueryHint = 9376;
        public static final int SearchView_goIcon = 9377;
        public static final int SearchView_iconifiedByDefault = 9378;
        public static final int SearchView_layout = 9379;
        public static final int SearchView_queryBackground = 9380;
        public static final int SearchView_queryHint = 9381;
        public static final int SearchView_searchHintIcon = 9382;
        public static final int SearchView_searchIcon = 9383;
        public static final int SearchView_submitBackground = 9384;
        public static final int SearchView_suggestionRowLayout = 9385;
        public static final int SearchView_voiceIcon = 9386;
        public static final int SetTextSizeView_circleColor = 9387;
        public static final int SetTextSizeView_circleRadius = 9388;
        public static final int SetTextSizeView_lineColor = 9389;
        public static final int SetTextSizeView_lineWidth = 9390;
        public static final int SetTextSizeView_thumb = 9391;
        public static final int SetTextSizeView_totalCount = 9392;
        /**
         * ShapeAppearance_ lists the combined cornerFamily and cornerSize fields alongside one
         * field per corner: 9393 to 9397 for families and 9398 to 9402 for sizes. The combined
         * field comes first in each set only because its name sorts first.
         */
        public static final int ShapeAppearance_cornerFamily = 9393;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 9394;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 9395;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 9396;
        public static final int ShapeAppearance_cornerFamilyTopRight = 9397;
        public static final int ShapeAppearance_cornerSize = 9398;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 9399;
        public static final int ShapeAppearance_cornerSizeBottomRight = 9400;
        public static final int ShapeAppearance_cornerSizeTopLeft = 9401;
        public static final int ShapeAppearance_cornerSizeTopRight = 9402;
        /**
         * ShapeableImageView_ defines contentPadding at 9403 and each side at 9404 to 9409. The
         * Start and End variants have their own values (9408 and 9405), separate from Left and
         * Right (9406 and 9407).
         */
        public static final int ShapeableImageView_contentPadding = 9403;
        public static final int ShapeableImageView_contentPaddingBottom = 9404;
        public static final int ShapeableImageView_contentPaddingEnd = 9405;
        public static final int ShapeableImageView_contentPaddingLeft = 9406;
        public static final int ShapeableImageView_contentPaddingRight = 9407;
        public static final int ShapeableImageView_contentPaddingStart = 9408;
        public static final int ShapeableImageView_contentPaddingTop = 9409;
        public static final int ShapeableImageView_shapeAppearance = 9410;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 9411;
        public static final int ShapeableImageView_strokeColor = 9412;
        public static final int ShapeableImageView_strokeWidth = 9413;
        public static final int Slider_android_enabled = 9414;
        public static final int Slider_android_stepSize = 9415;
        public static final int Slider_android_value = 9416;
        public static final int Slider_android_valueFrom = 9417;
    }
}
