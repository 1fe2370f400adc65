package com.xh.common;

/**
 * Holder for int constants only, with no behaviour. Each field is a compile-time constant, so a
 * class that reads one gets the number copied into it when it is compiled. If a value here
 * changes, every reader must be recompiled, or it keeps the old number. Because these are
 * constants, they can also appear as switch case labels and annotation element values.
 */
public final class R2 {
  /**
   * All values shown run from 8011 to 8455 and none repeats. Two names sharing a value could not
   * both be case labels in one switch.
   */
  public static final class styleable {
    /**
     * Each value is a name's own number. Nothing here is an offset or index computed from another
     * field, so keep each value as written when entries are added or reordered.
     */
    public static final int BubbleStyle_bb_cornerRadius = 8011;
    public static final int BubbleStyle_bb_cornerTopLeftRadius = 8012;
    public static final int BubbleStyle_bb_cornerTopRightRadius = 8013;
    public static final int BubbleStyle_bb_fillColor = 8014;
    public static final int BubbleStyle_bb_fillPadding = 8015;
    public static final int ButtonBarLayout_allowStacking = 8016;
    /**
     * Fields are grouped by the prefix before the first underscore. Each group takes a block of
     * consecutive values; here it is 8017 to 8033 for 17 names.
     */
    public static final int CHUView_chu_backgroundDisabledColor = 8017;
    public static final int CHUView_chu_backgroundPressedColor = 8018;
    public static final int CHUView_chu_backgroundSelectedColor = 8019;
    public static final int CHUView_chu_bottomLeftRadius = 8020;
    public static final int CHUView_chu_bottomRightRadius = 8021;
    public static final int CHUView_chu_radius = 8022;
    public static final int CHUView_chu_rippleColor = 8023;
    public static final int CHUView_chu_rippleEnable = 8024;
    public static final int CHUView_chu_strokeColor = 8025;
    public static final int CHUView_chu_strokeDashGap = 8026;
    public static final int CHUView_chu_strokeDashWidth = 8027;
    public static final int CHUView_chu_strokeDisabledColor = 8028;
    public static final int CHUView_chu_strokePressedColor = 8029;
    public static final int CHUView_chu_strokeSelectedColor = 8030;
    public static final int CHUView_chu_strokeWidth = 8031;
    public static final int CHUView_chu_topLeftRadius = 8032;
    public static final int CHUView_chu_topRightRadius = 8033;
    public static final int CalendarLayout_calendar_content_view_id = 8034;
    public static final int CalendarLayout_calendar_show_mode = 8035;
    public static final int CalendarLayout_default_status = 8036;
    public static final int CalendarLayout_gesture_mode = 8037;
    /**
     * This group spans 8038 to 8097, which is 60 consecutive values in the same order as the
     * names.
     */
    public static final int CalendarView_calendar_height = 8038;
    public static final int CalendarView_calendar_match_parent = 8039;
    public static final int CalendarView_calendar_padding = 8040;
    public static final int CalendarView_current_day_lunar_text_color = 8041;
    public static final int CalendarView_current_day_text_color = 8042;
    public static final int CalendarView_current_month_lunar_text_color = 8043;
    public static final int CalendarView_current_month_text_color = 8044;
    public static final int CalendarView_day_text_size = 8045;
    public static final int CalendarView_lunar_text_size = 8046;
    public static final int CalendarView_max_multi_select_size = 8047;
    public static final int CalendarView_max_select_range = 8048;
    public static final int CalendarView_max_year = 8049;
    public static final int CalendarView_max_year_day = 8050;
    public static final int CalendarView_max_year_month = 8051;
    public static final int CalendarView_min_select_range = 8052;
    public static final int CalendarView_min_year = 8053;
    public static final int CalendarView_min_year_day = 8054;
    public static final int CalendarView_min_year_month = 8055;
    public static final int CalendarView_month_view = 8056;
    public static final int CalendarView_month_view_auto_select_day = 8057;
    public static final int CalendarView_month_view_scrollable = 8058;
    public static final int CalendarView_month_view_show_mode = 8059;
    public static final int CalendarView_other_month_lunar_text_color = 8060;
    public static final int CalendarView_other_month_text_color = 8061;
    public static final int CalendarView_scheme_lunar_text_color = 8062;
    public static final int CalendarView_scheme_month_text_color = 8063;
    public static final int CalendarView_scheme_text = 8064;
    public static final int CalendarView_scheme_text_color = 8065;
    public static final int CalendarView_scheme_theme_color = 8066;
    public static final int CalendarView_select_mode = 8067;
    public static final int CalendarView_selected_lunar_text_color = 8068;
    public static final int CalendarView_selected_text_color = 8069;
    public static final int CalendarView_selected_theme_color = 8070;
    public static final int CalendarView_week_background = 8071;
    public static final int CalendarView_week_bar_height = 8072;
    public static final int CalendarView_week_bar_view = 8073;
    public static final int CalendarView_week_line_background = 8074;
    public static final int CalendarView_week_line_margin = 8075;
    public static final int CalendarView_week_start_with = 8076;
    public static final int CalendarView_week_text_color = 8077;
    public static final int CalendarView_week_text_size = 8078;
    public static final int CalendarView_week_view = 8079;
    public static final int CalendarView_week_view_scrollable = 8080;
    public static final int CalendarView_year_view = 8081;
    public static final int CalendarView_year_view_background = 8082;
    public static final int CalendarView_year_view_current_day_text_color = 8083;
    public static final int CalendarView_year_view_day_text_color = 8084;
    public static final int CalendarView_year_view_day_text_size = 8085;
    public static final int CalendarView_year_view_month_height = 8086;
    public static final int CalendarView_year_view_month_margin_bottom = 8087;
    public static final int CalendarView_year_view_month_margin_top = 8088;
    public static final int CalendarView_year_view_month_text_color = 8089;
    public static final int CalendarView_year_view_month_text_size = 8090;
    public static final int CalendarView_year_view_padding = 8091;
    public static final int CalendarView_year_view_scheme_color = 8092;
    public static final int CalendarView_year_view_scrollable = 8093;
    public static final int CalendarView_year_view_select_text_color = 8094;
    public static final int CalendarView_year_view_week_height = 8095;
    public static final int CalendarView_year_view_week_text_color = 8096;
    public static final int CalendarView_year_view_week_text_size = 8097;
    /**
     * Names with an android_ segment get numbers from the same sequence as their neighbours, so
     * 8098 and 8099 sit directly before 8100.
     */
    public static final int CardView_android_minHeight = 8098;
    public static final int CardView_android_minWidth = 8099;
    public static final int CardView_cardBackgroundColor = 8100;
    public static final int CardView_cardCornerRadius = 8101;
    public static final int CardView_cardElevation = 8102;
    public static final int CardView_cardMaxElevation = 8103;
    public static final int CardView_cardPreventCornerOverlap = 8104;
    public static final int CardView_cardUseCompatPadding = 8105;
    public static final int CardView_contentPadding = 8106;
    public static final int CardView_contentPaddingBottom = 8107;
    public static final int CardView_contentPaddingLeft = 8108;
    public static final int CardView_contentPaddingRight = 8109;
    public static final int CardView_contentPaddingTop = 8110;
    public static final int CheckBoxLayout_itemLayout = 8111;
    public static final int CheckBoxLayout_itemNumInLine = 8112;
    public static final int ChineseBasicFlowLayout_tag_gravity = 8113;
    /**
     * This group spans 8114 to 8155, which is 42 values. Names with and without the android_
     * segment share the one run.
     */
    public static final int Chip_android_checkable = 8114;
    public static final int Chip_android_ellipsize = 8115;
    public static final int Chip_android_maxWidth = 8116;
    public static final int Chip_android_text = 8117;
    public static final int Chip_android_textAppearance = 8118;
    public static final int Chip_android_textColor = 8119;
    public static final int Chip_android_textSize = 8120;
    public static final int Chip_checkedIcon = 8121;
    public static final int Chip_checkedIconEnabled = 8122;
    public static final int Chip_checkedIconTint = 8123;
    public static final int Chip_checkedIconVisible = 8124;
    public static final int Chip_chipBackgroundColor = 8125;
    public static final int Chip_chipCornerRadius = 8126;
    public static final int Chip_chipEndPadding = 8127;
    public static final int Chip_chipIcon = 8128;
    public static final int Chip_chipIconEnabled = 8129;
    public static final int Chip_chipIconSize = 8130;
    public static final int Chip_chipIconTint = 8131;
    public static final int Chip_chipIconVisible = 8132;
    public static final int Chip_chipMinHeight = 8133;
    public static final int Chip_chipMinTouchTargetSize = 8134;
    public static final int Chip_chipStartPadding = 8135;
    public static final int Chip_chipStrokeColor = 8136;
    public static final int Chip_chipStrokeWidth = 8137;
    public static final int Chip_chipSurfaceColor = 8138;
    public static final int Chip_closeIcon = 8139;
    public static final int Chip_closeIconEnabled = 8140;
    public static final int Chip_closeIconEndPadding = 8141;
    public static final int Chip_closeIconSize = 8142;
    public static final int Chip_closeIconStartPadding = 8143;
    public static final int Chip_closeIconTint = 8144;
    public static final int Chip_closeIconVisible = 8145;
    public static final int Chip_ensureMinTouchTargetSize = 8146;
    public static final int Chip_hideMotionSpec = 8147;
    public static final int Chip_iconEndPadding = 8148;
    public static final int Chip_iconStartPadding = 8149;
    public static final int Chip_rippleColor = 8150;
    public static final int Chip_shapeAppearance = 8151;
    public static final int Chip_shapeAppearanceOverlay = 8152;
    public static final int Chip_showMotionSpec = 8153;
    public static final int Chip_textEndPadding = 8154;
    public static final int Chip_textStartPadding = 8155;
    public static final int ChipGroup_checkedChip = 8156;
    public static final int ChipGroup_chipSpacing = 8157;
    public static final int ChipGroup_chipSpacingHorizontal = 8158;
    public static final int ChipGroup_chipSpacingVertical = 8159;
    public static final int ChipGroup_selectionRequired = 8160;
    public static final int ChipGroup_singleLine = 8161;
    public static final int ChipGroup_singleSelection = 8162;
    /**
     * circleBorderColor (8163) and civ_border_color (8165) are separate constants. Neither is an
     * alias of the other, so code that checks one does not match the other.
     */
    public static final int CircleImageView_circleBorderColor = 8163;
    public static final int CircleImageView_circleBorderWidth = 8164;
    public static final int CircleImageView_civ_border_color = 8165;
    public static final int CircleImageView_civ_border_overlay = 8166;
    public static final int CircleImageView_civ_border_width = 8167;
    public static final int CircleImageView_civ_fill_color = 8168;
    public static final int CircleProgressBar_drawBackgroundOutsideProgress = 8169;
    public static final int CircleProgressBar_line_count = 8170;
    public static final int CircleProgressBar_line_width = 8171;
    public static final int CircleProgressBar_progress_background_color = 8172;
    public static final int CircleProgressBar_progress_end_color = 8173;
    public static final int CircleProgressBar_progress_shader = 8174;
    public static final int CircleProgressBar_progress_start_color = 8175;
    public static final int CircleProgressBar_progress_start_degree = 8176;
    public static final int CircleProgressBar_progress_stroke_cap = 8177;
    public static final int CircleProgressBar_progress_stroke_width = 8178;
    public static final int CircleProgressBar_progress_text_color = 8179;
    public static final int CircleProgressBar_progress_text_size = 8180;
    public static final int CircleProgressBar_style = 8181;
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 8182;
    public static final int CircularProgressIndicator_indicatorInset = 8183;
    public static final int CircularProgressIndicator_indicatorSize = 8184;
    /**
     * ClassicsFooter and ClassicsHeader repeat many suffixes, such as srlAccentColor, but with
     * different numbers: 8185 here and 8203 in the header group. A footer constant cannot stand in
     * for the header one with the same suffix.
     */
    public static final int ClassicsFooter_srlAccentColor = 8185;
    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 8186;
    public static final int ClassicsFooter_srlDrawableArrow = 8187;
    public static final int ClassicsFooter_srlDrawableArrowSize = 8188;
    public static final int ClassicsFooter_srlDrawableMarginRight = 8189;
    public static final int ClassicsFooter_srlDrawableProgress = 8190;
    public static final int ClassicsFooter_srlDrawableProgressSize = 8191;
    public static final int ClassicsFooter_srlDrawableSize = 8192;
    public static final int ClassicsFooter_srlFinishDuration = 8193;
    public static final int ClassicsFooter_srlPrimaryColor = 8194;
    public static final int ClassicsFooter_srlTextFailed = 8195;
    public static final int ClassicsFooter_srlTextFinish = 8196;
    public static final int ClassicsFooter_srlTextLoading = 8197;
    public static final int ClassicsFooter_srlTextNothing = 8198;
    public static final int ClassicsFooter_srlTextPulling = 8199;
    public static final int ClassicsFooter_srlTextRefreshing = 8200;
    public static final int ClassicsFooter_srlTextRelease = 8201;
    public static final int ClassicsFooter_srlTextSizeTitle = 8202;
    /**
     * Header values run from 8203 to 8224, straight after the footer's last value, 8202.
     */
    public static final int ClassicsHeader_srlAccentColor = 8203;
    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 8204;
    public static final int ClassicsHeader_srlDrawableArrow = 8205;
    public static final int ClassicsHeader_srlDrawableArrowSize = 8206;
    public static final int ClassicsHeader_srlDrawableMarginRight = 8207;
    public static final int ClassicsHeader_srlDrawableProgress = 8208;
    public static final int ClassicsHeader_srlDrawableProgressSize = 8209;
    public static final int ClassicsHeader_srlDrawableSize = 8210;
    public static final int ClassicsHeader_srlEnableLastTime = 8211;
    public static final int ClassicsHeader_srlFinishDuration = 8212;
    public static final int ClassicsHeader_srlPrimaryColor = 8213;
    public static final int ClassicsHeader_srlTextFailed = 8214;
    public static final int ClassicsHeader_srlTextFinish = 8215;
    public static final int ClassicsHeader_srlTextLoading = 8216;
    public static final int ClassicsHeader_srlTextPulling = 8217;
    public static final int ClassicsHeader_srlTextRefreshing = 8218;
    public static final int ClassicsHeader_srlTextRelease = 8219;
    public static final int ClassicsHeader_srlTextSecondary = 8220;
    public static final int ClassicsHeader_srlTextSizeTime = 8221;
    public static final int ClassicsHeader_srlTextSizeTitle = 8222;
    public static final int ClassicsHeader_srlTextTimeMarginTop = 8223;
    public static final int ClassicsHeader_srlTextUpdate = 8224;
    public static final int ClockFaceView_clockFaceBackgroundColor = 8225;
    public static final int ClockFaceView_clockNumberTextColor = 8226;
    public static final int ClockHandView_clockHandColor = 8227;
    public static final int ClockHandView_materialCircleRadius = 8228;
    public static final int ClockHandView_selectorSize = 8229;
    /**
     * Declaration order and numeric order differ here. These two names come first because
     * uppercase "Layout_" sorts before the lowercase names that follow. Their values, 8247 and
     * 8248, still come after 8246 at the end of this group. Do not renumber by position in the
     * file.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 8247;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 8248;
    /**
     * The numbers for this group start here at 8230 and rise to 8246 at toolbarId. They then carry
     * on with the two Layout_ names above.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 8230;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 8231;
    public static final int CollapsingToolbarLayout_contentScrim = 8232;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 8233;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 8234;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 8235;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 8236;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 8237;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 8238;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 8239;
    public static final int CollapsingToolbarLayout_maxLines = 8240;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 8241;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 8242;
    public static final int CollapsingToolbarLayout_statusBarScrim = 8243;
    public static final int CollapsingToolbarLayout_title = 8244;
    public static final int CollapsingToolbarLayout_titleEnabled = 8245;
    public static final int CollapsingToolbarLayout_toolbarId = 8246;
    /**
     * Numbering resumes at 8249, right after the 8248 given to the last Layout_ name above, not
     * after 8246.
     */
    public static final int ColorStateListItem_alpha = 8249;
    public static final int ColorStateListItem_android_alpha = 8250;
    public static final int ColorStateListItem_android_color = 8251;
    public static final int CompoundButton_android_button = 8252;
    public static final int CompoundButton_buttonCompat = 8253;
    public static final int CompoundButton_buttonTint = 8254;
    public static final int CompoundButton_buttonTintMode = 8255;
    /**
     * Values jump from 8255 on the line above to 8366 here. Adjacent fields are not guaranteed to
     * differ by one, so never get a constant by adding to its neighbour.
     */
    public static final int ConstraintLayout_Layout_android_elevation = 8366;
    public static final int ConstraintLayout_Layout_android_maxHeight = 8367;
    public static final int ConstraintLayout_Layout_android_maxWidth = 8368;
    public static final int ConstraintLayout_Layout_android_minHeight = 8369;
    public static final int ConstraintLayout_Layout_android_minWidth = 8370;
    public static final int ConstraintLayout_Layout_android_orientation = 8371;
    public static final int ConstraintLayout_Layout_android_padding = 8372;
    public static final int ConstraintLayout_Layout_android_paddingBottom = 8373;
    public static final int ConstraintLayout_Layout_android_paddingEnd = 8374;
    public static final int ConstraintLayout_Layout_android_paddingLeft = 8375;
    public static final int ConstraintLayout_Layout_android_paddingRight = 8376;
    public static final int ConstraintLayout_Layout_android_paddingStart = 8377;
    public static final int ConstraintLayout_Layout_android_paddingTop = 8378;
    public static final int ConstraintLayout_Layout_android_visibility = 8379;
    /**
     * Past the android_ entries, which take 8366 to 8379, the remaining names in this group
     * continue the same run without a break.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 8380;
    public static final int ConstraintLayout_Layout_barrierDirection = 8381;
    public static final int ConstraintLayout_Layout_barrierMargin = 8382;
    public static final int ConstraintLayout_Layout_chainUseRtl = 8383;
    public static final int ConstraintLayout_Layout_constraintSet = 8384;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 8385;
    public static final int ConstraintLayout_Layout_constraint_referenced_tags = 8386;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 8387;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 8388;
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 8389;
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 8390;
    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 8391;
    public static final int ConstraintLayout_Layout_flow_horizontalBias = 8392;
    public static final int ConstraintLayout_Layout_flow_horizontalGap = 8393;
    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 8394;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 8395;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 8396;
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 8397;
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 8398;
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 8399;
    public static final int ConstraintLayout_Layout_flow_verticalAlign = 8400;
    public static final int ConstraintLayout_Layout_flow_verticalBias = 8401;
    public static final int ConstraintLayout_Layout_flow_verticalGap = 8402;
    public static final int ConstraintLayout_Layout_flow_verticalStyle = 8403;
    public static final int ConstraintLayout_Layout_flow_wrapMode = 8404;
    public static final int ConstraintLayout_Layout_layoutDescription = 8405;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 8406;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 8407;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 8408;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 8409;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 8410;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 8411;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 8412;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 8413;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 8414;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 8415;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 8416;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 8417;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 8418;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 8419;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 8420;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 8421;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 8422;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 8423;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 8424;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 8425;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 8426;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 8427;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 8428;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 8429;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 8430;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 8431;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 8432;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 8433;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 8434;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 8435;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 8436;
    public static final int ConstraintLayout_Layout_layout_constraintTag = 8437;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 8438;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 8439;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 8440;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 8441;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 8442;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 8443;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 8444;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 8445;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 8446;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 8447;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 8448;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 8449;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 8450;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 8451;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 8452;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 8453;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 8454;
    /**
     * Last value in the class. This group covers 8366 to 8455, which is 90 names in name order.
     */
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 8455;
  }
}
