package com.xh.abrustu;

/**
 * Every field below is a static final int set to a literal, which makes it a compile-time
 * constant. Java copies such a value into each class that reads it. If a number here changes, any
 * reader that is not recompiled keeps using the old number. Because they are constants, these
 * fields can also serve as switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * Every value in this class is distinct. They form one run from 9857 to 10110 and a second run
     * from 10221 to 10295, with no repeats. Two equal values used as case labels in one switch
     * would not compile. A new entry therefore needs a number that no other line uses. Taking the
     * next number after a group's last entry would collide with the first entry of the following
     * group, because the groups sit back to back.
     */
    public static final class styleable {
        /**
         * The first group starts the run at 9857, and each later name is one higher. The fourteen
         * entries end at 9870 with fillColor and fillPadding.
         */
        public static final int BubbleStyle_bb_arrowHeight = 9857;
        public static final int BubbleStyle_bb_arrowPosDelta = 9858;
        public static final int BubbleStyle_bb_arrowPosPolicy = 9859;
        public static final int BubbleStyle_bb_arrowTo = 9860;
        public static final int BubbleStyle_bb_arrowWidth = 9861;
        public static final int BubbleStyle_bb_borderColor = 9862;
        public static final int BubbleStyle_bb_borderWidth = 9863;
        public static final int BubbleStyle_bb_cornerBottomLeftRadius = 9864;
        public static final int BubbleStyle_bb_cornerBottomRightRadius = 9865;
        public static final int BubbleStyle_bb_cornerRadius = 9866;
        public static final int BubbleStyle_bb_cornerTopLeftRadius = 9867;
        public static final int BubbleStyle_bb_cornerTopRightRadius = 9868;
        public static final int BubbleStyle_bb_fillColor = 9869;
        public static final int BubbleStyle_bb_fillPadding = 9870;
        /**
         * This group has a single entry, which takes the one number between the previous group's
         * last value, 9870, and the next group's first value, 9872.
         */
        public static final int ButtonBarLayout_allowStacking = 9871;
        /**
         * This group runs from 9872 to 9888, seventeen entries in listing order.
         */
        public static final int CHUView_chu_backgroundDisabledColor = 9872;
        public static final int CHUView_chu_backgroundPressedColor = 9873;
        public static final int CHUView_chu_backgroundSelectedColor = 9874;
        public static final int CHUView_chu_bottomLeftRadius = 9875;
        public static final int CHUView_chu_bottomRightRadius = 9876;
        public static final int CHUView_chu_radius = 9877;
        public static final int CHUView_chu_rippleColor = 9878;
        public static final int CHUView_chu_rippleEnable = 9879;
        public static final int CHUView_chu_strokeColor = 9880;
        public static final int CHUView_chu_strokeDashGap = 9881;
        public static final int CHUView_chu_strokeDashWidth = 9882;
        public static final int CHUView_chu_strokeDisabledColor = 9883;
        public static final int CHUView_chu_strokePressedColor = 9884;
        public static final int CHUView_chu_strokeSelectedColor = 9885;
        public static final int CHUView_chu_strokeWidth = 9886;
        public static final int CHUView_chu_topLeftRadius = 9887;
        public static final int CHUView_chu_topRightRadius = 9888;
        /**
         * The four entries of this group take 9889 to 9892. The next group starts at 9893 and runs
         * through 9952, sixty entries in all.
         */
        public static final int CalendarLayout_calendar_content_view_id = 9889;
        public static final int CalendarLayout_calendar_show_mode = 9890;
        public static final int CalendarLayout_default_status = 9891;
        public static final int CalendarLayout_gesture_mode = 9892;
        public static final int CalendarView_calendar_height = 9893;
        public static final int CalendarView_calendar_match_parent = 9894;
        public static final int CalendarView_calendar_padding = 9895;
        public static final int CalendarView_current_day_lunar_text_color = 9896;
        public static final int CalendarView_current_day_text_color = 9897;
        public static final int CalendarView_current_month_lunar_text_color = 9898;
        public static final int CalendarView_current_month_text_color = 9899;
        public static final int CalendarView_day_text_size = 9900;
        public static final int CalendarView_lunar_text_size = 9901;
        public static final int CalendarView_max_multi_select_size = 9902;
        public static final int CalendarView_max_select_range = 9903;
        public static final int CalendarView_max_year = 9904;
        public static final int CalendarView_max_year_day = 9905;
        public static final int CalendarView_max_year_month = 9906;
        public static final int CalendarView_min_select_range = 9907;
        public static final int CalendarView_min_year = 9908;
        public static final int CalendarView_min_year_day = 9909;
        public static final int CalendarView_min_year_month = 9910;
        public static final int CalendarView_month_view = 9911;
        public static final int CalendarView_month_view_auto_select_day = 9912;
        public static final int CalendarView_month_view_scrollable = 9913;
        public static final int CalendarView_month_view_show_mode = 9914;
        public static final int CalendarView_other_month_lunar_text_color = 9915;
        public static final int CalendarView_other_month_text_color = 9916;
        public static final int CalendarView_scheme_lunar_text_color = 9917;
        public static final int CalendarView_scheme_month_text_color = 9918;
        public static final int CalendarView_scheme_text = 9919;
        public static final int CalendarView_scheme_text_color = 9920;
        public static final int CalendarView_scheme_theme_color = 9921;
        public static final int CalendarView_select_mode = 9922;
        public static final int CalendarView_selected_lunar_text_color = 9923;
        public static final int CalendarView_selected_text_color = 9924;
        public static final int CalendarView_selected_theme_color = 9925;
        public static final int CalendarView_week_background = 9926;
        public static final int CalendarView_week_bar_height = 9927;
        public static final int CalendarView_week_bar_view = 9928;
        public static final int CalendarView_week_line_background = 9929;
        public static final int CalendarView_week_line_margin = 9930;
        public static final int CalendarView_week_start_with = 9931;
        public static final int CalendarView_week_text_color = 9932;
        public static final int CalendarView_week_text_size = 9933;
        public static final int CalendarView_week_view = 9934;
        public static final int CalendarView_week_view_scrollable = 9935;
        public static final int CalendarView_year_view = 9936;
        public static final int CalendarView_year_view_background = 9937;
        public static final int CalendarView_year_view_current_day_text_color = 9938;
        public static final int CalendarView_year_view_day_text_color = 9939;
        public static final int CalendarView_year_view_day_text_size = 9940;
        public static final int CalendarView_year_view_month_height = 9941;
        public static final int CalendarView_year_view_month_margin_bottom = 9942;
        public static final int CalendarView_year_view_month_margin_top = 9943;
        public static final int CalendarView_year_view_month_text_color = 9944;
        public static final int CalendarView_year_view_month_text_size = 9945;
        public static final int CalendarView_year_view_padding = 9946;
        public static final int CalendarView_year_view_scheme_color = 9947;
        public static final int CalendarView_year_view_scrollable = 9948;
        public static final int CalendarView_year_view_select_text_color = 9949;
        public static final int CalendarView_year_view_week_height = 9950;
        public static final int CalendarView_year_view_week_text_color = 9951;
        public static final int CalendarView_year_view_week_text_size = 9952;
        /**
         * minWidth is 9953 and minHeight is 9954, the reverse of their listing order. CalendarView
         * ends at 9952, so this group carries straight on from it with no gap.
         */
        public static final int CardView_android_minHeight = 9954;
        public static final int CardView_android_minWidth = 9953;
        public static final int CardView_cardBackgroundColor = 9955;
        public static final int CardView_cardCornerRadius = 9956;
        public static final int CardView_cardElevation = 9957;
        public static final int CardView_cardMaxElevation = 9958;
        public static final int CardView_cardPreventCornerOverlap = 9959;
        public static final int CardView_cardUseCompatPadding = 9960;
        public static final int CardView_contentPadding = 9961;
        public static final int CardView_contentPaddingBottom = 9962;
        public static final int CardView_contentPaddingLeft = 9963;
        public static final int CardView_contentPaddingRight = 9964;
        public static final int CardView_contentPaddingTop = 9965;
        /**
         * 9966 and 9967 fall directly after CardView's last value, 9965. The single entry on the
         * next group takes 9968, so no number is left free between these groups.
         */
        public static final int CheckBoxLayout_itemLayout = 9966;
        public static final int CheckBoxLayout_itemNumInLine = 9967;
        public static final int ChineseBasicFlowLayout_tag_gravity = 9968;
        /**
         * The seven android_ entries of this group take 9969 to 9975, but not in the order shown.
         * textAppearance is 9969, textSize 9970, textColor 9971, ellipsize 9972, maxWidth 9973,
         * text 9974 and checkable 9975. The other Chip names follow from 9976 in listing order, so
         * a name's position in the file does not give its number.
         */
        public static final int Chip_android_checkable = 9975;
        public static final int Chip_android_ellipsize = 9972;
        public static final int Chip_android_maxWidth = 9973;
        public static final int Chip_android_text = 9974;
        public static final int Chip_android_textAppearance = 9969;
        public static final int Chip_android_textColor = 9971;
        public static final int Chip_android_textSize = 9970;
        public static final int Chip_checkedIcon = 9976;
        public static final int Chip_checkedIconEnabled = 9977;
        public static final int Chip_checkedIconTint = 9978;
        public static final int Chip_checkedIconVisible = 9979;
        public static final int Chip_chipBackgroundColor = 9980;
        public static final int Chip_chipCornerRadius = 9981;
        public static final int Chip_chipEndPadding = 9982;
        public static final int Chip_chipIcon = 9983;
        public static final int Chip_chipIconEnabled = 9984;
        public static final int Chip_chipIconSize = 9985;
        public static final int Chip_chipIconTint = 9986;
        public static final int Chip_chipIconVisible = 9987;
        public static final int Chip_chipMinHeight = 9988;
        public static final int Chip_chipMinTouchTargetSize = 9989;
        public static final int Chip_chipStartPadding = 9990;
        public static final int Chip_chipStrokeColor = 9991;
        public static final int Chip_chipStrokeWidth = 9992;
        public static final int Chip_chipSurfaceColor = 9993;
        public static final int Chip_closeIcon = 9994;
        public static final int Chip_closeIconEnabled = 9995;
        public static final int Chip_closeIconEndPadding = 9996;
        public static final int Chip_closeIconSize = 9997;
        public static final int Chip_closeIconStartPadding = 9998;
        public static final int Chip_closeIconTint = 9999;
        public static final int Chip_closeIconVisible = 10000;
        public static final int Chip_ensureMinTouchTargetSize = 10001;
        public static final int Chip_hideMotionSpec = 10002;
        public static final int Chip_iconEndPadding = 10003;
        public static final int Chip_iconStartPadding = 10004;
        public static final int Chip_rippleColor = 10005;
        public static final int Chip_shapeAppearance = 10006;
        public static final int Chip_shapeAppearanceOverlay = 10007;
        public static final int Chip_showMotionSpec = 10008;
        public static final int Chip_textEndPadding = 10009;
        public static final int Chip_textStartPadding = 10010;
        /**
         * ChipGroup continues from Chip's last value, 10010, taking 10011 to 10017 in listing
         * order.
         */
        public static final int ChipGroup_checkedChip = 10011;
        public static final int ChipGroup_chipSpacing = 10012;
        public static final int ChipGroup_chipSpacingHorizontal = 10013;
        public static final int ChipGroup_chipSpacingVertical = 10014;
        public static final int ChipGroup_selectionRequired = 10015;
        public static final int ChipGroup_singleLine = 10016;
        public static final int ChipGroup_singleSelection = 10017;
        public static final int CircleImageView_circleBorderColor = 10018;
        public static final int CircleImageView_circleBorderWidth = 10019;
        public static final int CircleImageView_civ_border_color = 10020;
        public static final int CircleImageView_civ_border_overlay = 10021;
        public static final int CircleImageView_civ_border_width = 10022;
        public static final int CircleImageView_civ_fill_color = 10023;
        public static final int CircleProgressBar_drawBackgroundOutsideProgress = 10024;
        public static final int CircleProgressBar_line_count = 10025;
        public static final int CircleProgressBar_line_width = 10026;
        public static final int CircleProgressBar_progress_background_color = 10027;
        public static final int CircleProgressBar_progress_end_color = 10028;
        public static final int CircleProgressBar_progress_shader = 10029;
        public static final int CircleProgressBar_progress_start_color = 10030;
        public static final int CircleProgressBar_progress_start_degree = 10031;
        public static final int CircleProgressBar_progress_stroke_cap = 10032;
        public static final int CircleProgressBar_progress_stroke_width = 10033;
        public static final int CircleProgressBar_progress_text_color = 10034;
        public static final int CircleProgressBar_progress_text_size = 10035;
        public static final int CircleProgressBar_style = 10036;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 10037;
        public static final int CircularProgressIndicator_indicatorInset = 10038;
        public static final int CircularProgressIndicator_indicatorSize = 10039;
        /**
         * The footer group runs from 10040 to 10057. The header group that follows runs from 10058
         * to 10079. The two groups share many name endings but never a number, because each name
         * is a separate field with its own value.
         */
        public static final int ClassicsFooter_srlAccentColor = 10040;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 10041;
        public static final int ClassicsFooter_srlDrawableArrow = 10042;
        public static final int ClassicsFooter_srlDrawableArrowSize = 10043;
        public static final int ClassicsFooter_srlDrawableMarginRight = 10044;
        public static final int ClassicsFooter_srlDrawableProgress = 10045;
        public static final int ClassicsFooter_srlDrawableProgressSize = 10046;
        public static final int ClassicsFooter_srlDrawableSize = 10047;
        public static final int ClassicsFooter_srlFinishDuration = 10048;
        public static final int ClassicsFooter_srlPrimaryColor = 10049;
        public static final int ClassicsFooter_srlTextFailed = 10050;
        public static final int ClassicsFooter_srlTextFinish = 10051;
        public static final int ClassicsFooter_srlTextLoading = 10052;
        public static final int ClassicsFooter_srlTextNothing = 10053;
        public static final int ClassicsFooter_srlTextPulling = 10054;
        public static final int ClassicsFooter_srlTextRefreshing = 10055;
        public static final int ClassicsFooter_srlTextRelease = 10056;
        public static final int ClassicsFooter_srlTextSizeTitle = 10057;
        public static final int ClassicsHeader_srlAccentColor = 10058;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 10059;
        public static final int ClassicsHeader_srlDrawableArrow = 10060;
        public static final int ClassicsHeader_srlDrawableArrowSize = 10061;
        public static final int ClassicsHeader_srlDrawableMarginRight = 10062;
        public static final int ClassicsHeader_srlDrawableProgress = 10063;
        public static final int ClassicsHeader_srlDrawableProgressSize = 10064;
        public static final int ClassicsHeader_srlDrawableSize = 10065;
        public static final int ClassicsHeader_srlEnableLastTime = 10066;
        public static final int ClassicsHeader_srlFinishDuration = 10067;
        public static final int ClassicsHeader_srlPrimaryColor = 10068;
        public static final int ClassicsHeader_srlTextFailed = 10069;
        public static final int ClassicsHeader_srlTextFinish = 10070;
        public static final int ClassicsHeader_srlTextLoading = 10071;
        public static final int ClassicsHeader_srlTextPulling = 10072;
        public static final int ClassicsHeader_srlTextRefreshing = 10073;
        public static final int ClassicsHeader_srlTextRelease = 10074;
        public static final int ClassicsHeader_srlTextSecondary = 10075;
        public static final int ClassicsHeader_srlTextSizeTime = 10076;
        public static final int ClassicsHeader_srlTextSizeTitle = 10077;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 10078;
        public static final int ClassicsHeader_srlTextUpdate = 10079;
        /**
         * Both clock groups carry on the same run: 10080 and 10081 here, 10082 to 10084 in the
         * next group.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 10080;
        public static final int ClockFaceView_clockNumberTextColor = 10081;
        public static final int ClockHandView_clockHandColor = 10082;
        public static final int ClockHandView_materialCircleRadius = 10083;
        public static final int ClockHandView_selectorSize = 10084;
        /**
         * These two Layout entries are 10102 and 10103, after the rest of the group, which runs
         * from 10085 to 10101. Listing order and numeric order differ again here.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10102;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10103;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 10085;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 10086;
        public static final int CollapsingToolbarLayout_contentScrim = 10087;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 10088;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 10089;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 10090;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 10091;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 10092;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 10093;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 10094;
        public static final int CollapsingToolbarLayout_maxLines = 10095;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 10096;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 10097;
        public static final int CollapsingToolbarLayout_statusBarScrim = 10098;
        public static final int CollapsingToolbarLayout_title = 10099;
        public static final int CollapsingToolbarLayout_titleEnabled = 10100;
        public static final int CollapsingToolbarLayout_toolbarId = 10101;
        /**
         * Numeric order here is android_color 10104, android_alpha 10105, alpha 10106. That is the
         * reverse of how the lines appear.
         */
        public static final int ColorStateListItem_alpha = 10106;
        public static final int ColorStateListItem_android_alpha = 10105;
        public static final int ColorStateListItem_android_color = 10104;
        /**
         * This group takes 10107 to 10110, the last four numbers before the jump to 10221.
         */
        public static final int CompoundButton_android_button = 10107;
        public static final int CompoundButton_buttonCompat = 10108;
        public static final int CompoundButton_buttonTint = 10109;
        public static final int CompoundButton_buttonTintMode = 10110;
        /**
         * The numbers jump here from 10110 straight to 10221, so nothing in this class uses 10111
         * through 10220 (110 values). Within this group, the fourteen android_ entries take 10221
         * to 10234 in their own order: orientation, padding, paddingLeft, paddingTop,
         * paddingRight, paddingBottom, visibility, maxWidth, maxHeight, minWidth, minHeight,
         * paddingStart, paddingEnd, elevation. The remaining names then count up from 10235 in the
         * order listed. Sorting or renumbering these lines by name would change which number each
         * name carries.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 10234;
        public static final int ConstraintLayout_Layout_android_maxHeight = 10229;
        public static final int ConstraintLayout_Layout_android_maxWidth = 10228;
        public static final int ConstraintLayout_Layout_android_minHeight = 10231;
        public static final int ConstraintLayout_Layout_android_minWidth = 10230;
        public static final int ConstraintLayout_Layout_android_orientation = 10221;
        public static final int ConstraintLayout_Layout_android_padding = 10222;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 10226;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 10233;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 10223;
        public static final int ConstraintLayout_Layout_android_paddingRight = 10225;
        public static final int ConstraintLayout_Layout_android_paddingStart = 10232;
        public static final int ConstraintLayout_Layout_android_paddingTop = 10224;
        public static final int ConstraintLayout_Layout_android_visibility = 10227;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 10235;
        public static final int ConstraintLayout_Layout_barrierDirection = 10236;
        public static final int ConstraintLayout_Layout_barrierMargin = 10237;
        public static final int ConstraintLayout_Layout_chainUseRtl = 10238;
        public static final int ConstraintLayout_Layout_constraintSet = 10239;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 10240;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 10241;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 10242;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 10243;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 10244;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 10245;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 10246;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 10247;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 10248;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 10249;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 10250;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 10251;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 10252;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 10253;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 10254;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 10255;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 10256;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 10257;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 10258;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 10259;
        public static final int ConstraintLayout_Layout_layoutDescription = 10260;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 10261;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 10262;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 10263;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 10264;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 10265;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 10266;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 10267;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 10268;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 10269;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 10270;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 10271;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 10272;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 10273;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 10274;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 10275;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 10276;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 10277;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 10278;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 10279;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 10280;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 10281;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 10282;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 10283;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 10284;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 10285;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 10286;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 10287;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 10288;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 10289;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 10290;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 10291;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 10292;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 10293;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 10294;
        /**
         * 10295 is the highest value in this class, and the lowest is 9857, on the first entry.
         */
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 10295;
    }
}
