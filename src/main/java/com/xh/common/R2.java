/*
 * Declares named int constants and nothing else. The final class R2 holds twelve nested classes,
 * from styleable to array, and every field in them is public static final int with a literal
 * value. There are no methods and no mutable state, so there is no call order to respect; a value
 * is read by qualified name, such as R2.id.title. Because each initializer is a constant
 * expression, the compiler copies the number into any class that names it. That lets these fields
 * serve as switch case labels, but it also means an edited value reaches a caller only after that
 * caller is recompiled. The value ranges of the twelve nested classes do not overlap.
 */
package com.xh.common;

/**
 * R2 has no members of its own besides the nested classes, so every constant is reached through
 * two names, the nested class and the field, as in R2.color.white. Being final, R2 cannot be
 * subclassed, and with no instance fields or methods every use is a static reference. The compiler
 * does not check literal values for uniqueness, so a new constant given a number that is already
 * taken still compiles; keeping values distinct is left to whoever edits this class.
 */
public final class R2 {
  /**
   * Holds the constants whose names join a prefix, an underscore and a suffix, such as
   * CardView_cardCornerRadius. Values run from 8011 to 10019, above every other nested class
   * except the 20001–20152 run in id. Within a prefix the values mostly rise with the alphabetical
   * order of the suffix. Several prefixes are declared out of value order, though, so neighbouring
   * lines are not a reliable way to find the next or previous number. Each entry is a single int;
   * nothing here is an array.
   */
  public static final class styleable {
    /**
     * BubbleStyle opens the class with five consecutive values, 8011 to 8015, the lowest in
     * styleable. Its suffixes share the bb_ marker, and their alphabetical order is also their
     * value order: bb_cornerRadius 8011 comes before bb_cornerTopLeftRadius 8012 because "Radius"
     * sorts before "TopLeft".
     */
    public static final int BubbleStyle_bb_cornerRadius = 8011;
    public static final int BubbleStyle_bb_cornerTopLeftRadius = 8012;
    public static final int BubbleStyle_bb_cornerTopRightRadius = 8013;
    public static final int BubbleStyle_bb_fillColor = 8014;
    public static final int BubbleStyle_bb_fillPadding = 8015;
    /**
     * ButtonBarLayout holds just one value, 8016, one above the last BubbleStyle value and one
     * below the first CHUView value. Every number in this class is written as a literal rather
     * than computed from a neighbour, so adding or removing a line elsewhere does not shift it.
     */
    public static final int ButtonBarLayout_allowStacking = 8016;
    /**
     * CHUView covers 17 consecutive values, 8017 to 8033, in suffix order from
     * chu_backgroundDisabledColor to chu_topRightRadius. As a worked lookup, chu_radius is the
     * sixth suffix, so its value is 8017 + 5 = 8022. That arithmetic holds only because this block
     * has no reordered lines.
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
    /**
     * CalendarLayout has four values, 8034 to 8037. Its suffixes calendar_content_view_id and
     * calendar_show_mode come before default_status and gesture_mode, following the alphabetical
     * order that also sets the numbers.
     */
    public static final int CalendarLayout_calendar_content_view_id = 8034;
    public static final int CalendarLayout_calendar_show_mode = 8035;
    public static final int CalendarLayout_default_status = 8036;
    public static final int CalendarLayout_gesture_mode = 8037;
    /**
     * CalendarView is a 60-value block, 8038 to 8097, with no out-of-order lines. Because values
     * follow the alphabetical order of suffixes, related names are not paired numerically. All
     * max_ suffixes, max_multi_select_size 8047 through max_year_month 8051, come before every
     * min_ suffix (8052 to 8055), so max_year 8049 and min_year 8053 are four apart rather than
     * adjacent.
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
    /**
     * The seventeen year_view suffixes, year_view 8081 to year_view_week_text_size 8097, close the
     * CalendarView block in alphabetical order. The attr class declares the same seventeen bare
     * names in the same order.
     */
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
     * CardView uses 13 values, 8098 to 8110. The two android_ suffixes, android_minHeight 8098 and
     * android_minWidth 8099, lead because "android" sorts before "card". contentPadding 8106 and
     * its four side variants, 8107 to 8110, close the block in the order Bottom, Left, Right, Top,
     * which is alphabetical rather than clockwise.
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
    /**
     * CheckBoxLayout has two values, itemLayout 8111 and itemNumInLine 8112.
     */
    public static final int CheckBoxLayout_itemLayout = 8111;
    public static final int CheckBoxLayout_itemNumInLine = 8112;
    /**
     * ChineseBasicFlowLayout has one value, tag_gravity 8113. The attr class also has a field
     * named tag_gravity, at 1328; the two are different numbers in different nested classes.
     */
    public static final int ChineseBasicFlowLayout_tag_gravity = 8113;
    /**
     * Chip takes 42 values, 8114 to 8155. Its seven android_ suffixes occupy 8114 to 8120, and the
     * 35 remaining suffixes run from checkedIcon 8121 to textStartPadding 8155. Several Chip
     * suffixes recur under other prefixes with other numbers, for instance Chip_rippleColor 8150
     * against MaterialButton_rippleColor 9035 and MaterialCardView_rippleColor 9069, so a suffix
     * alone does not identify a constant.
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
    /**
     * ChipGroup has seven values, 8156 to 8162, directly after Chip. Its selectionRequired 8160
     * and singleSelection 8162 share their suffixes with MaterialButtonToggleGroup (9041 and 9042)
     * but not their values.
     */
    public static final int ChipGroup_checkedChip = 8156;
    public static final int ChipGroup_chipSpacing = 8157;
    public static final int ChipGroup_chipSpacingHorizontal = 8158;
    public static final int ChipGroup_chipSpacingVertical = 8159;
    public static final int ChipGroup_selectionRequired = 8160;
    public static final int ChipGroup_singleLine = 8161;
    public static final int ChipGroup_singleSelection = 8162;
    /**
     * CircleImageView has six values in two naming styles: circleBorderColor 8163 and
     * circleBorderWidth 8164, then the civ_ family from 8165 to 8168. Both styles mention a border
     * colour, yet 8163 and 8165 are separate numbers, so a comparison against one will not match
     * the other. The dqt_CircleImageView prefix near the end of the class repeats the civ_ endings
     * at 9932 to 9935.
     */
    public static final int CircleImageView_circleBorderColor = 8163;
    public static final int CircleImageView_circleBorderWidth = 8164;
    public static final int CircleImageView_civ_border_color = 8165;
    public static final int CircleImageView_civ_border_overlay = 8166;
    public static final int CircleImageView_civ_border_width = 8167;
    public static final int CircleImageView_civ_fill_color = 8168;
    /**
     * CircleProgressBar uses 13 values, 8169 to 8181, ending with its style suffix at 8181. The
     * suffixes that begin with progress_ fill 8172 to 8180 in alphabetical order.
     */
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
    /**
     * CircularProgressIndicator has three values, 8182 to 8184. Its indicatorDirectionCircular
     * 8182 differs by one word from LinearProgressIndicator_indicatorDirectionLinear, which is
     * 9006.
     */
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 8182;
    public static final int CircularProgressIndicator_indicatorInset = 8183;
    public static final int CircularProgressIndicator_indicatorSize = 8184;
    /**
     * ClassicsFooter uses 18 values, 8185 to 8202. Its text suffixes, srlTextFailed 8195 to
     * srlTextRelease 8201, sit between srlPrimaryColor 8194 and srlTextSizeTitle 8202 because
     * everything after the srl marker is ordered alphabetically.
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
     * ClassicsHeader uses 22 values, 8203 to 8224, and shares most suffixes with ClassicsFooter,
     * but not at a fixed distance. srlAccentColor is 8185 in the footer and 8203 here, 18 apart,
     * while srlTextFailed is 8195 against 8214, 19 apart, because the header's extra
     * srlEnableLastTime 8211 is slotted in between. Map a footer constant to its header twin by
     * name, not by adding an offset.
     */
    public static final int ClassicsHeader_srlAccentColor = 8203;
    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 8204;
    public static final int ClassicsHeader_srlDrawableArrow = 8205;
    public static final int ClassicsHeader_srlDrawableArrowSize = 8206;
    public static final int ClassicsHeader_srlDrawableMarginRight = 8207;
    public static final int ClassicsHeader_srlDrawableProgress = 8208;
    public static final int ClassicsHeader_srlDrawableProgressSize = 8209;
    public static final int ClassicsHeader_srlDrawableSize = 8210;
    /**
     * srlEnableLastTime has no footer counterpart and pushes every later header value one step
     * further from the footer's. srlTextSecondary 8220, srlTextSizeTime 8221, srlTextTimeMarginTop
     * 8223 and srlTextUpdate 8224 are also header-only, while srlTextNothing 8198 exists only in
     * the footer.
     */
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
    /**
     * ClockFaceView has two values, 8225 and 8226, and ClockHandView follows with three, 8227 to
     * 8229. ClockHandView_materialCircleRadius 8228 shares its suffix with
     * RadialViewGroup_materialCircleRadius, which is 9336.
     */
    public static final int ClockFaceView_clockFaceBackgroundColor = 8225;
    public static final int ClockFaceView_clockNumberTextColor = 8226;
    public static final int ClockHandView_clockHandColor = 8227;
    public static final int ClockHandView_materialCircleRadius = 8228;
    public static final int ClockHandView_selectorSize = 8229;
    /**
     * CollapsingToolbarLayout spans 19 values, 8230 to 8248. Its two _Layout_ constants are
     * declared first but hold the top two numbers, 8247 and 8248, and the seventeen plain suffixes
     * after them restart at collapsedTitleGravity 8230 and climb to toolbarId 8246. Reading the
     * lines in order therefore shows 8248 followed by 8230, and the largest value of a block is
     * not always on its last line.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 8247;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 8248;
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 8230;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 8231;
    public static final int CollapsingToolbarLayout_contentScrim = 8232;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 8233;
    /**
     * expandedTitleMargin 8234 and its four side variants, 8235 to 8238, are numbered Bottom, End,
     * Start, Top, the alphabetical order of the side words. That puts End at 8236, ahead of Start
     * at 8237.
     */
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
     * ColorStateListItem has three values: alpha 8249, android_alpha 8250 and android_color 8251.
     * The plain alpha and the android_alpha suffix are separate constants one apart; alpha sorts
     * first because "alpha" precedes "android".
     */
    public static final int ColorStateListItem_alpha = 8249;
    public static final int ColorStateListItem_android_alpha = 8250;
    public static final int ColorStateListItem_android_color = 8251;
    /**
     * CompoundButton holds four values, 8252 to 8255: android_button, buttonCompat, buttonTint and
     * buttonTintMode. buttonTint is 8254 here, while MaterialCheckBox_buttonTint is 9075 and
     * MaterialRadioButton_buttonTint is 9087.
     */
    public static final int CompoundButton_android_button = 8252;
    public static final int CompoundButton_buttonCompat = 8253;
    public static final int CompoundButton_buttonTint = 8254;
    public static final int CompoundButton_buttonTintMode = 8255;
    /**
     * ConstraintLayout_Layout is a 90-value block, 8366 to 8455. Its numbers do not continue from
     * CompoundButton's 8255 but resume at 8366, so a block's starting value cannot be derived from
     * the block above it. The first fourteen suffixes, android_elevation 8366 to
     * android_visibility 8379, carry the android_ marker; everything after them is ordered
     * alphabetically, starting with barrierAllowsGoneWidgets 8380.
     */
    public static final int ConstraintLayout_Layout_android_elevation = 8366;
    public static final int ConstraintLayout_Layout_android_maxHeight = 8367;
    public static final int ConstraintLayout_Layout_android_maxWidth = 8368;
    public static final int ConstraintLayout_Layout_android_minHeight = 8369;
    public static final int ConstraintLayout_Layout_android_minWidth = 8370;
    /**
     * android_orientation is 8371 here. It is one of seven styleable constants with that suffix;
     * the others are Layout 8905, LinearConstraintLayout 8991, LinearLayoutCompat 8995,
     * RecyclerView 9343, ViewPager2 9907 and dqt_CirclePageIndicator 9937. Picking a constant by
     * suffix alone would be ambiguous.
     */
    public static final int ConstraintLayout_Layout_android_orientation = 8371;
    public static final int ConstraintLayout_Layout_android_padding = 8372;
    public static final int ConstraintLayout_Layout_android_paddingBottom = 8373;
    public static final int ConstraintLayout_Layout_android_paddingEnd = 8374;
    public static final int ConstraintLayout_Layout_android_paddingLeft = 8375;
    public static final int ConstraintLayout_Layout_android_paddingRight = 8376;
    public static final int ConstraintLayout_Layout_android_paddingStart = 8377;
    public static final int ConstraintLayout_Layout_android_paddingTop = 8378;
    public static final int ConstraintLayout_Layout_android_visibility = 8379;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 8380;
    public static final int ConstraintLayout_Layout_barrierDirection = 8381;
    public static final int ConstraintLayout_Layout_barrierMargin = 8382;
    public static final int ConstraintLayout_Layout_chainUseRtl = 8383;
    public static final int ConstraintLayout_Layout_constraintSet = 8384;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 8385;
    public static final int ConstraintLayout_Layout_constraint_referenced_tags = 8386;
    /**
     * The flow_ suffixes take eighteen consecutive values, flow_firstHorizontalBias 8387 to
     * flow_wrapMode 8404. Within them the first-, plain and last- variants are spread out by
     * alphabet, so flow_horizontalBias 8392 sits between flow_horizontalAlign 8391 and
     * flow_horizontalGap 8393 rather than beside flow_firstHorizontalBias.
     */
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
    /**
     * From layout_constrainedHeight 8406 to layout_goneMarginTop 8455 the block holds fifty
     * layout_ suffixes. Most of these endings recur under the Layout prefix, where they are 505 or
     * 506 higher depending on position.
     */
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 8406;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 8407;
    /**
     * The _creator suffixes are scattered among the _toXOf suffixes by alphabetical order rather
     * than grouped: Baseline_creator 8408, Bottom_creator 8410, Left_creator 8429, Right_creator
     * 8432 and Top_creator 8438.
     */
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
    /**
     * The three constraintGuide_ suffixes, begin 8419, end 8420 and percent 8421, are adjacent,
     * and the Height_ group (default, max, min, percent at 8422 to 8425) follows immediately. The
     * Width_ group with the same four endings comes much later, at 8444 to 8447, because
     * alphabetical order puts Horizontal, Left, Right, Start, Tag, Top and Vertical between them.
     */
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
    /**
     * layout_editor_absoluteX 8448 and absoluteY 8449 precede six layout_goneMargin suffixes,
     * Bottom 8450 to Top 8455, which close the block. The goneMargin side words follow the same
     * Bottom, End, Left, Right, Start, Top alphabetical order seen in other side-variant groups.
     */
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 8448;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 8449;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 8450;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 8451;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 8452;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 8453;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 8454;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 8455;

    /**
     * FontFamilyFont is declared before FontFamily even though its seven values, 8695 to 8701, are
     * higher than FontFamily's 8685 to 8691. In the declaration, the capital F of "Font" sorts
     * ahead of the underscore, while the numbers put the shorter FontFamily prefix first.
     * FontTextView then continues from 8702, after FontFamilyFont's last value rather than
     * FontFamily's.
     */
    public static final int FontFamilyFont_android_fontWeight=8695;
    public static final int FontFamilyFont_android_ttcIndex=8696;
    public static final int FontFamilyFont_font=8697;
    public static final int FontFamilyFont_fontStyle=8698;
    public static final int FontFamilyFont_fontVariationSettings=8699;
    /**
     * fontWeight 8700 is a separate constant from android_fontWeight 8695 five lines above, and
     * ttcIndex 8701 likewise differs from android_ttcIndex 8696. A comparison against one member
     * of such a pair does not match the other.
     */
    public static final int FontFamilyFont_fontWeight=8700;
    public static final int FontFamilyFont_ttcIndex=8701;
    /**
     * FontFamily's seven values, 8685 to 8691, all carry the fontProvider marker, from
     * fontProviderAuthority to fontProviderSystemFontFamily. They are the lowest in this region
     * despite being declared after FontFamilyFont.
     */
    public static final int FontFamily_fontProviderAuthority=8685;
    public static final int FontFamily_fontProviderCerts=8686;
    public static final int FontFamily_fontProviderFetchStrategy=8687;
    public static final int FontFamily_fontProviderFetchTimeout=8688;
    public static final int FontFamily_fontProviderPackage=8689;
    public static final int FontFamily_fontProviderQuery=8690;
    public static final int FontFamily_fontProviderSystemFontFamily=8691;
    /**
     * FontTextView has five values, 8702 to 8706: defaultSize, selectSize, typefaceMode and the
     * two underLine suffixes. Java names are case-sensitive, so those last two must be written
     * with the capital L exactly as declared.
     */
    public static final int FontTextView_defaultSize=8702;
    public static final int FontTextView_selectSize=8703;
    public static final int FontTextView_typefaceMode=8704;
    public static final int FontTextView_underLineColor=8705;
    public static final int FontTextView_underLineHeight=8706;
    /**
     * ForegroundLinearLayout has three values, 8707 to 8709: two with the android_ marker,
     * followed by foregroundInsidePadding 8709.
     */
    public static final int ForegroundLinearLayout_android_foreground=8707;
    public static final int ForegroundLinearLayout_android_foregroundGravity=8708;
    public static final int ForegroundLinearLayout_foregroundInsidePadding=8709;
    /**
     * Fragment has three values, android_id 8710, android_name 8711 and android_tag 8712.
     * FragmentContainerView follows with android_name 8713 and android_tag 8714, so the shared
     * endings map to different numbers under each prefix.
     */
    public static final int Fragment_android_id=8710;
    public static final int Fragment_android_name=8711;
    public static final int Fragment_android_tag=8712;
    public static final int FragmentContainerView_android_name=8713;
    public static final int FragmentContainerView_android_tag=8714;
    /**
     * GestureFrameLayout uses 22 values, 8715 to 8736, all with the gest_ marker. GestureImageView
     * and GestureView below declare exactly the same 22 suffixes in the same order, so here the
     * offset is uniform: a suffix's value is 22 higher under GestureImageView and 44 higher under
     * GestureView.
     */
    public static final int GestureFrameLayout_gest_animationDuration=8715;
    public static final int GestureFrameLayout_gest_boundsType=8716;
    public static final int GestureFrameLayout_gest_disableBounds=8717;
    public static final int GestureFrameLayout_gest_disableGestures=8718;
    public static final int GestureFrameLayout_gest_doubleTapEnabled=8719;
    public static final int GestureFrameLayout_gest_doubleTapZoom=8720;
    public static final int GestureFrameLayout_gest_exitEnabled=8721;
    public static final int GestureFrameLayout_gest_fillViewport=8722;
    public static final int GestureFrameLayout_gest_fitMethod=8723;
    public static final int GestureFrameLayout_gest_flingEnabled=8724;
    public static final int GestureFrameLayout_gest_gravity=8725;
    public static final int GestureFrameLayout_gest_maxZoom=8726;
    public static final int GestureFrameLayout_gest_minZoom=8727;
    public static final int GestureFrameLayout_gest_movementAreaHeight=8728;
    public static final int GestureFrameLayout_gest_movementAreaWidth=8729;
    public static final int GestureFrameLayout_gest_overscrollX=8730;
    public static final int GestureFrameLayout_gest_overscrollY=8731;
    public static final int GestureFrameLayout_gest_overzoomFactor=8732;
    public static final int GestureFrameLayout_gest_panEnabled=8733;
    public static final int GestureFrameLayout_gest_restrictRotation=8734;
    public static final int GestureFrameLayout_gest_rotationEnabled=8735;
    public static final int GestureFrameLayout_gest_zoomEnabled=8736;
    /**
     * GestureImageView runs from 8737 to 8758. As a worked check, gest_maxZoom is 8726 under
     * GestureFrameLayout, 8748 here and 8770 under GestureView, steps of 22. The even step is a
     * property of these literal values, not something the code enforces.
     */
    public static final int GestureImageView_gest_animationDuration=8737;
    public static final int GestureImageView_gest_boundsType=8738;
    public static final int GestureImageView_gest_disableBounds=8739;
    public static final int GestureImageView_gest_disableGestures=8740;
    public static final int GestureImageView_gest_doubleTapEnabled=8741;
    public static final int GestureImageView_gest_doubleTapZoom=8742;
    public static final int GestureImageView_gest_exitEnabled=8743;
    public static final int GestureImageView_gest_fillViewport=8744;
    public static final int GestureImageView_gest_fitMethod=8745;
    public static final int GestureImageView_gest_flingEnabled=8746;
    public static final int GestureImageView_gest_gravity=8747;
    public static final int GestureImageView_gest_maxZoom=8748;
    public static final int GestureImageView_gest_minZoom=8749;
    public static final int GestureImageView_gest_movementAreaHeight=8750;
    public static final int GestureImageView_gest_movementAreaWidth=8751;
    public static final int GestureImageView_gest_overscrollX=8752;
    public static final int GestureImageView_gest_overscrollY=8753;
    public static final int GestureImageView_gest_overzoomFactor=8754;
    public static final int GestureImageView_gest_panEnabled=8755;
    public static final int GestureImageView_gest_restrictRotation=8756;
    public static final int GestureImageView_gest_rotationEnabled=8757;
    public static final int GestureImageView_gest_zoomEnabled=8758;
    /**
     * GestureView is the third copy of the gest_ list, 8759 to 8780. Its last value,
     * gest_zoomEnabled 8780, is followed directly by GradientColor at 8781.
     */
    public static final int GestureView_gest_animationDuration=8759;
    public static final int GestureView_gest_boundsType=8760;
    public static final int GestureView_gest_disableBounds=8761;
    public static final int GestureView_gest_disableGestures=8762;
    public static final int GestureView_gest_doubleTapEnabled=8763;
    public static final int GestureView_gest_doubleTapZoom=8764;
    public static final int GestureView_gest_exitEnabled=8765;
    public static final int GestureView_gest_fillViewport=8766;
    public static final int GestureView_gest_fitMethod=8767;
    public static final int GestureView_gest_flingEnabled=8768;
    public static final int GestureView_gest_gravity=8769;
    public static final int GestureView_gest_maxZoom=8770;
    public static final int GestureView_gest_minZoom=8771;
    public static final int GestureView_gest_movementAreaHeight=8772;
    public static final int GestureView_gest_movementAreaWidth=8773;
    public static final int GestureView_gest_overscrollX=8774;
    public static final int GestureView_gest_overscrollY=8775;
    public static final int GestureView_gest_overzoomFactor=8776;
    public static final int GestureView_gest_panEnabled=8777;
    public static final int GestureView_gest_restrictRotation=8778;
    public static final int GestureView_gest_rotationEnabled=8779;
    public static final int GestureView_gest_zoomEnabled=8780;
    /**
     * GradientColor holds twelve values, 8781 to 8792, each carrying the android_ marker, from
     * android_centerColor to android_type. GradientColorItem adds android_color 8793 and
     * android_offset 8794.
     */
    public static final int GradientColor_android_centerColor=8781;
    public static final int GradientColor_android_centerX=8782;
    public static final int GradientColor_android_centerY=8783;
    public static final int GradientColor_android_endColor=8784;
    public static final int GradientColor_android_endX=8785;
    public static final int GradientColor_android_endY=8786;
    public static final int GradientColor_android_gradientRadius=8787;
    public static final int GradientColor_android_startColor=8788;
    public static final int GradientColor_android_startX=8789;
    public static final int GradientColor_android_startY=8790;
    public static final int GradientColor_android_tileMode=8791;
    public static final int GradientColor_android_type=8792;
    public static final int GradientColorItem_android_color=8793;
    public static final int GradientColorItem_android_offset=8794;
    /**
     * HandWritingView has three values, 8795 to 8797, each an is_ suffix: is_async, is_can_scale
     * and is_local_mode.
     */
    public static final int HandWritingView_is_async=8795;
    public static final int HandWritingView_is_can_scale=8796;
    public static final int HandWritingView_is_local_mode=8797;
    /**
     * ImageFilterView has nine values, 8798 to 8806, from altSrc to warmth, with round 8803 and
     * roundPercent 8804 adjacent. The attr class also declares warmth, at 1487, which is a
     * different number in a different nested class.
     */
    public static final int ImageFilterView_altSrc=8798;
    public static final int ImageFilterView_brightness=8799;
    public static final int ImageFilterView_contrast=8800;
    public static final int ImageFilterView_crossfade=8801;
    public static final int ImageFilterView_overlay=8802;
    public static final int ImageFilterView_round=8803;
    public static final int ImageFilterView_roundPercent=8804;
    public static final int ImageFilterView_saturation=8805;
    public static final int ImageFilterView_warmth=8806;
    /**
     * IndicatorView uses seven values, 8807 to 8813, each with the vpi_ marker. The attr class
     * repeats these bare vpi_ names at 1480 to 1486.
     */
    public static final int IndicatorView_vpi_orientation=8807;
    public static final int IndicatorView_vpi_rtl=8808;
    public static final int IndicatorView_vpi_slide_mode=8809;
    public static final int IndicatorView_vpi_slider_checked_color=8810;
    public static final int IndicatorView_vpi_slider_normal_color=8811;
    public static final int IndicatorView_vpi_slider_radius=8812;
    public static final int IndicatorView_vpi_style=8813;
    /**
     * Insets has three values, 8814 to 8816: paddingBottomSystemWindowInsets,
     * paddingLeftSystemWindowInsets and paddingRightSystemWindowInsets.
     */
    public static final int Insets_paddingBottomSystemWindowInsets=8814;
    public static final int Insets_paddingLeftSystemWindowInsets=8815;
    public static final int Insets_paddingRightSystemWindowInsets=8816;
    /**
     * KeyAttribute holds eighteen values, 8817 to 8834. Twelve android_ suffixes, from
     * android_alpha to android_translationZ, take 8817 to 8828, then six others run from curveFit
     * 8829 to transitionPathRotate 8834.
     */
    public static final int KeyAttribute_android_alpha=8817;
    public static final int KeyAttribute_android_elevation=8818;
    public static final int KeyAttribute_android_rotation=8819;
    public static final int KeyAttribute_android_rotationX=8820;
    public static final int KeyAttribute_android_rotationY=8821;
    public static final int KeyAttribute_android_scaleX=8822;
    public static final int KeyAttribute_android_scaleY=8823;
    public static final int KeyAttribute_android_transformPivotX=8824;
    public static final int KeyAttribute_android_transformPivotY=8825;
    public static final int KeyAttribute_android_translationX=8826;
    public static final int KeyAttribute_android_translationY=8827;
    public static final int KeyAttribute_android_translationZ=8828;
    public static final int KeyAttribute_curveFit=8829;
    public static final int KeyAttribute_framePosition=8830;
    public static final int KeyAttribute_motionProgress=8831;
    public static final int KeyAttribute_motionTarget=8832;
    public static final int KeyAttribute_transitionEasing=8833;
    public static final int KeyAttribute_transitionPathRotate=8834;
    /**
     * KeyCycle holds twenty values, 8835 to 8854. Its android_ list has ten entries (8835 to 8844)
     * and no transformPivot suffixes, so android_translationX is 8826 under KeyAttribute but 8842
     * here. The wave suffixes, waveOffset to waveVariesBy, close the block at 8851 to 8854.
     */
    public static final int KeyCycle_android_alpha=8835;
    public static final int KeyCycle_android_elevation=8836;
    public static final int KeyCycle_android_rotation=8837;
    public static final int KeyCycle_android_rotationX=8838;
    public static final int KeyCycle_android_rotationY=8839;
    public static final int KeyCycle_android_scaleX=8840;
    public static final int KeyCycle_android_scaleY=8841;
    public static final int KeyCycle_android_translationX=8842;
    public static final int KeyCycle_android_translationY=8843;
    public static final int KeyCycle_android_translationZ=8844;
    public static final int KeyCycle_curveFit=8845;
    public static final int KeyCycle_framePosition=8846;
    public static final int KeyCycle_motionProgress=8847;
    public static final int KeyCycle_motionTarget=8848;
    public static final int KeyCycle_transitionEasing=8849;
    public static final int KeyCycle_transitionPathRotate=8850;
    public static final int KeyCycle_waveOffset=8851;
    public static final int KeyCycle_wavePeriod=8852;
    public static final int KeyCycle_waveShape=8853;
    public static final int KeyCycle_waveVariesBy=8854;
    /**
     * KeyPosition has twelve values, 8855 to 8866, and no android_ suffixes. percentHeight 8861,
     * percentWidth 8862, percentX 8863 and percentY 8864 follow each other alphabetically.
     */
    public static final int KeyPosition_curveFit=8855;
    public static final int KeyPosition_drawPath=8856;
    public static final int KeyPosition_framePosition=8857;
    public static final int KeyPosition_keyPositionType=8858;
    public static final int KeyPosition_motionTarget=8859;
    public static final int KeyPosition_pathMotionArc=8860;
    public static final int KeyPosition_percentHeight=8861;
    public static final int KeyPosition_percentWidth=8862;
    public static final int KeyPosition_percentX=8863;
    public static final int KeyPosition_percentY=8864;
    public static final int KeyPosition_sizePercent=8865;
    public static final int KeyPosition_transitionEasing=8866;
    /**
     * KeyTimeCycle holds twenty values, 8867 to 8886, with the same ten android_ suffixes as
     * KeyCycle. Its wave group is waveDecay, waveOffset, wavePeriod and waveShape, with no
     * waveVariesBy. As a result the distance to KeyCycle changes along the block: android_alpha is
     * 8835 against 8867 (32 apart), while waveOffset is 8851 against 8884 (33 apart).
     */
    public static final int KeyTimeCycle_android_alpha=8867;
    public static final int KeyTimeCycle_android_elevation=8868;
    public static final int KeyTimeCycle_android_rotation=8869;
    public static final int KeyTimeCycle_android_rotationX=8870;
    public static final int KeyTimeCycle_android_rotationY=8871;
    public static final int KeyTimeCycle_android_scaleX=8872;
    public static final int KeyTimeCycle_android_scaleY=8873;
    public static final int KeyTimeCycle_android_translationX=8874;
    public static final int KeyTimeCycle_android_translationY=8875;
    public static final int KeyTimeCycle_android_translationZ=8876;
    public static final int KeyTimeCycle_curveFit=8877;
    public static final int KeyTimeCycle_framePosition=8878;
    public static final int KeyTimeCycle_motionProgress=8879;
    public static final int KeyTimeCycle_motionTarget=8880;
    public static final int KeyTimeCycle_transitionEasing=8881;
    public static final int KeyTimeCycle_transitionPathRotate=8882;
    public static final int KeyTimeCycle_waveDecay=8883;
    public static final int KeyTimeCycle_waveOffset=8884;
    public static final int KeyTimeCycle_wavePeriod=8885;
    public static final int KeyTimeCycle_waveShape=8886;
    /**
     * KeyTrigger holds ten values, 8887 to 8896, from framePosition to triggerSlack. onCross,
     * onNegativeCross and onPositiveCross take 8891 to 8893.
     */
    public static final int KeyTrigger_framePosition=8887;
    public static final int KeyTrigger_motionTarget=8888;
    public static final int KeyTrigger_motion_postLayoutCollision=8889;
    public static final int KeyTrigger_motion_triggerOnCollision=8890;
    public static final int KeyTrigger_onCross=8891;
    public static final int KeyTrigger_onNegativeCross=8892;
    public static final int KeyTrigger_onPositiveCross=8893;
    public static final int KeyTrigger_triggerId=8894;
    public static final int KeyTrigger_triggerReceiver=8895;
    public static final int KeyTrigger_triggerSlack=8896;
    /**
     * Layout is a 68-value block, 8897 to 8964. It opens with nine android_ suffixes (8897 to
     * 8905) and, after its layout_ suffixes, ends with maxHeight, maxWidth, minHeight and minWidth
     * at 8961 to 8964, names without the android_ marker. Most layout_ endings also exist under
     * ConstraintLayout_Layout, 505 or 506 lower.
     */
    public static final int Layout_android_layout_height=8897;
    public static final int Layout_android_layout_marginBottom=8898;
    public static final int Layout_android_layout_marginEnd=8899;
    public static final int Layout_android_layout_marginLeft=8900;
    public static final int Layout_android_layout_marginRight=8901;
    public static final int Layout_android_layout_marginStart=8902;
    public static final int Layout_android_layout_marginTop=8903;
    public static final int Layout_android_layout_width=8904;
    public static final int Layout_android_orientation=8905;
    public static final int Layout_barrierAllowsGoneWidgets=8906;
    public static final int Layout_barrierDirection=8907;
    public static final int Layout_barrierMargin=8908;
    public static final int Layout_chainUseRtl=8909;
    public static final int Layout_constraint_referenced_ids=8910;
    public static final int Layout_constraint_referenced_tags=8911;
    /**
     * layout_constrainedHeight is 8912 here, 506 above its ConstraintLayout_Layout twin at 8406.
     * Yet layout_constraintTop_toTopOf is 8945, only 505 above 8440, because layout_constraintTag
     * (8437 in the other block) has no counterpart under this prefix. Find a twin by name rather
     * than by subtracting.
     */
    public static final int Layout_layout_constrainedHeight=8912;
    public static final int Layout_layout_constrainedWidth=8913;
    public static final int Layout_layout_constraintBaseline_creator=8914;
    public static final int Layout_layout_constraintBaseline_toBaselineOf=8915;
    public static final int Layout_layout_constraintBottom_creator=8916;
    public static final int Layout_layout_constraintBottom_toBottomOf=8917;
    public static final int Layout_layout_constraintBottom_toTopOf=8918;
    public static final int Layout_layout_constraintCircle=8919;
    public static final int Layout_layout_constraintCircleAngle=8920;
    public static final int Layout_layout_constraintCircleRadius=8921;
    public static final int Layout_layout_constraintDimensionRatio=8922;
    public static final int Layout_layout_constraintEnd_toEndOf=8923;
    public static final int Layout_layout_constraintEnd_toStartOf=8924;
    public static final int Layout_layout_constraintGuide_begin=8925;
    public static final int Layout_layout_constraintGuide_end=8926;
    public static final int Layout_layout_constraintGuide_percent=8927;
    public static final int Layout_layout_constraintHeight_default=8928;
    public static final int Layout_layout_constraintHeight_max=8929;
    public static final int Layout_layout_constraintHeight_min=8930;
    public static final int Layout_layout_constraintHeight_percent=8931;
    public static final int Layout_layout_constraintHorizontal_bias=8932;
    public static final int Layout_layout_constraintHorizontal_chainStyle=8933;
    public static final int Layout_layout_constraintHorizontal_weight=8934;
    public static final int Layout_layout_constraintLeft_creator=8935;
    public static final int Layout_layout_constraintLeft_toLeftOf=8936;
    public static final int Layout_layout_constraintLeft_toRightOf=8937;
    public static final int Layout_layout_constraintRight_creator=8938;
    public static final int Layout_layout_constraintRight_toLeftOf=8939;
    public static final int Layout_layout_constraintRight_toRightOf=8940;
    public static final int Layout_layout_constraintStart_toEndOf=8941;
    public static final int Layout_layout_constraintStart_toStartOf=8942;
    public static final int Layout_layout_constraintTop_creator=8943;
    public static final int Layout_layout_constraintTop_toBottomOf=8944;
    public static final int Layout_layout_constraintTop_toTopOf=8945;
    public static final int Layout_layout_constraintVertical_bias=8946;
    public static final int Layout_layout_constraintVertical_chainStyle=8947;
    public static final int Layout_layout_constraintVertical_weight=8948;
    public static final int Layout_layout_constraintWidth_default=8949;
    public static final int Layout_layout_constraintWidth_max=8950;
    public static final int Layout_layout_constraintWidth_min=8951;
    public static final int Layout_layout_constraintWidth_percent=8952;
    public static final int Layout_layout_editor_absoluteX=8953;
    public static final int Layout_layout_editor_absoluteY=8954;
    public static final int Layout_layout_goneMarginBottom=8955;
    public static final int Layout_layout_goneMarginEnd=8956;
    public static final int Layout_layout_goneMarginLeft=8957;
    public static final int Layout_layout_goneMarginRight=8958;
    public static final int Layout_layout_goneMarginStart=8959;
    public static final int Layout_layout_goneMarginTop=8960;
    public static final int Layout_maxHeight=8961;
    public static final int Layout_maxWidth=8962;
    public static final int Layout_minHeight=8963;
    public static final int Layout_minWidth=8964;
    /**
     * LibSimpleTabLayout uses 25 values, 8965 to 8989, all with the tl_ marker, from
     * tl_divider_color to tl_underline_height. The attr class repeats these tl_ names at 1400 to
     * 1424.
     */
    public static final int LibSimpleTabLayout_tl_divider_color=8965;
    public static final int LibSimpleTabLayout_tl_divider_padding=8966;
    public static final int LibSimpleTabLayout_tl_divider_width=8967;
    public static final int LibSimpleTabLayout_tl_indicator_color=8968;
    public static final int LibSimpleTabLayout_tl_indicator_corner_radius=8969;
    public static final int LibSimpleTabLayout_tl_indicator_gravity=8970;
    public static final int LibSimpleTabLayout_tl_indicator_height=8971;
    public static final int LibSimpleTabLayout_tl_indicator_margin_bottom=8972;
    public static final int LibSimpleTabLayout_tl_indicator_margin_left=8973;
    public static final int LibSimpleTabLayout_tl_indicator_margin_right=8974;
    public static final int LibSimpleTabLayout_tl_indicator_margin_top=8975;
    public static final int LibSimpleTabLayout_tl_indicator_style=8976;
    public static final int LibSimpleTabLayout_tl_indicator_width=8977;
    public static final int LibSimpleTabLayout_tl_indicator_width_equal_title=8978;
    public static final int LibSimpleTabLayout_tl_tab_padding=8979;
    public static final int LibSimpleTabLayout_tl_tab_space_equal=8980;
    public static final int LibSimpleTabLayout_tl_tab_width=8981;
    public static final int LibSimpleTabLayout_tl_textAllCaps=8982;
    public static final int LibSimpleTabLayout_tl_textBold=8983;
    public static final int LibSimpleTabLayout_tl_textSelectColor=8984;
    public static final int LibSimpleTabLayout_tl_textUnselectColor=8985;
    public static final int LibSimpleTabLayout_tl_textsize=8986;
    public static final int LibSimpleTabLayout_tl_underline_color=8987;
    public static final int LibSimpleTabLayout_tl_underline_gravity=8988;
    public static final int LibSimpleTabLayout_tl_underline_height=8989;
    /**
     * LibViewPager holds a single value, lb_scroll 8990, and LinearConstraintLayout holds a single
     * android_orientation at 8991.
     */
    public static final int LibViewPager_lb_scroll=8990;
    public static final int LinearConstraintLayout_android_orientation=8991;
    /**
     * LinearLayoutCompat takes nine values, 8992 to 9000. Five carry the android_ marker, from
     * android_baselineAligned to android_weightSum, and divider, dividerPadding,
     * measureWithLargestChild and showDividers follow. LinearLayoutCompat_Layout continues at 9001
     * to 9004 with four android_layout_ suffixes.
     */
    public static final int LinearLayoutCompat_android_baselineAligned=8992;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex=8993;
    public static final int LinearLayoutCompat_android_gravity=8994;
    public static final int LinearLayoutCompat_android_orientation=8995;
    public static final int LinearLayoutCompat_android_weightSum=8996;
    public static final int LinearLayoutCompat_divider=8997;
    public static final int LinearLayoutCompat_dividerPadding=8998;
    public static final int LinearLayoutCompat_measureWithLargestChild=8999;
    public static final int LinearLayoutCompat_showDividers=9000;
    public static final int LinearLayoutCompat_Layout_android_layout_gravity=9001;
    public static final int LinearLayoutCompat_Layout_android_layout_height=9002;
    public static final int LinearLayoutCompat_Layout_android_layout_weight=9003;
    public static final int LinearLayoutCompat_Layout_android_layout_width=9004;
    /**
     * LinearProgressIndicator holds two values, indeterminateAnimationType 9005 and
     * indicatorDirectionLinear 9006. ListPopupWindow follows with two android_dropDown offsets, at
     * 9007 and 9008.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType=9005;
    public static final int LinearProgressIndicator_indicatorDirectionLinear=9006;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset=9007;
    public static final int ListPopupWindow_android_dropDownVerticalOffset=9008;
    /**
     * MaterialAlertDialog has four backgroundInset values: Bottom 9009, End 9010, Start 9011 and
     * Top 9012. MaterialAlertDialogTheme adds five suffixes at 9013 to 9017.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom=9009;
    public static final int MaterialAlertDialog_backgroundInsetEnd=9010;
    public static final int MaterialAlertDialog_backgroundInsetStart=9011;
    public static final int MaterialAlertDialog_backgroundInsetTop=9012;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle=9013;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme=9014;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle=9015;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle=9016;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle=9017;
    /**
     * MaterialAutoCompleteTextView has one value, android_inputType 9018;
     * SearchView_android_inputType is 9372.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType=9018;
    /**
     * MaterialButton uses 21 values, 9019 to 9039. Six android_ suffixes lead, android_background
     * 9019 to android_insetTop 9024, and backgroundTint 9025 follows them because "android" sorts
     * before "background".
     */
    public static final int MaterialButton_android_background=9019;
    public static final int MaterialButton_android_checkable=9020;
    public static final int MaterialButton_android_insetBottom=9021;
    public static final int MaterialButton_android_insetLeft=9022;
    public static final int MaterialButton_android_insetRight=9023;
    public static final int MaterialButton_android_insetTop=9024;
    public static final int MaterialButton_backgroundTint=9025;
    public static final int MaterialButton_backgroundTintMode=9026;
    public static final int MaterialButton_cornerRadius=9027;
    public static final int MaterialButton_elevation=9028;
    public static final int MaterialButton_icon=9029;
    public static final int MaterialButton_iconGravity=9030;
    public static final int MaterialButton_iconPadding=9031;
    public static final int MaterialButton_iconSize=9032;
    public static final int MaterialButton_iconTint=9033;
    public static final int MaterialButton_iconTintMode=9034;
    public static final int MaterialButton_rippleColor=9035;
    public static final int MaterialButton_shapeAppearance=9036;
    public static final int MaterialButton_shapeAppearanceOverlay=9037;
    public static final int MaterialButton_strokeColor=9038;
    public static final int MaterialButton_strokeWidth=9039;
    /**
     * MaterialButtonToggleGroup has three values: checkedButton 9040, selectionRequired 9041 and
     * singleSelection 9042, the value just below MaterialCalendar's first, 9043.
     */
    public static final int MaterialButtonToggleGroup_checkedButton=9040;
    public static final int MaterialButtonToggleGroup_selectionRequired=9041;
    public static final int MaterialButtonToggleGroup_singleSelection=9042;
    public static final int MaterialCalendarItem_android_insetBottom=9053;
    public static final int MaterialCalendarItem_android_insetLeft=9054;

        /**
         * The MaterialCalendarItem block resumes after the blank line with android_insetRight
         * 9055. The blank line splits the android_inset sides into Bottom and Left above, Right
         * and Top below, without breaking the numbering.
         */
        public static final int MaterialCalendarItem_android_insetRight = 9055;
        public static final int MaterialCalendarItem_android_insetTop = 9056;
        public static final int MaterialCalendarItem_itemFillColor = 9057;
        public static final int MaterialCalendarItem_itemShapeAppearance = 9058;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 9059;
        public static final int MaterialCalendarItem_itemStrokeColor = 9060;
        public static final int MaterialCalendarItem_itemStrokeWidth = 9061;
        public static final int MaterialCalendarItem_itemTextColor = 9062;
        /**
         * MaterialCalendar holds ten values, 9043 to 9052, from android_windowFullscreen to
         * yearTodayStyle. Its last value, 9052, is immediately below MaterialCalendarItem's first,
         * 9053.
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
         * MaterialCardView uses twelve values, 9063 to 9074, continuing from
         * MaterialCalendarItem's 9062. Its state_dragged 9072 shares an ending with
         * attr.state_dragged, which is 1273.
         */
        public static final int MaterialCardView_android_checkable = 9063;
        public static final int MaterialCardView_cardForegroundColor = 9064;
        public static final int MaterialCardView_checkedIcon = 9065;
        public static final int MaterialCardView_checkedIconMargin = 9066;
        public static final int MaterialCardView_checkedIconSize = 9067;
        public static final int MaterialCardView_checkedIconTint = 9068;
        public static final int MaterialCardView_rippleColor = 9069;
        public static final int MaterialCardView_shapeAppearance = 9070;
        public static final int MaterialCardView_shapeAppearanceOverlay = 9071;
        public static final int MaterialCardView_state_dragged = 9072;
        public static final int MaterialCardView_strokeColor = 9073;
        public static final int MaterialCardView_strokeWidth = 9074;
        /**
         * MaterialCheckBox holds two values, buttonTint 9075 and useMaterialThemeColors 9076.
         * MaterialRadioButton repeats both endings at 9087 and 9088, and SwitchMaterial has
         * useMaterialThemeColors alone at 9599.
         */
        public static final int MaterialCheckBox_buttonTint = 9075;
        public static final int MaterialCheckBox_useMaterialThemeColors = 9076;
        /**
         * MaterialHeader holds ten values in two parallel sets of five: mhPrimaryColor to
         * mhShowBezierWave at 9077 to 9081, and srlPrimaryColor to srlShowBezierWave at 9082 to
         * 9086. Each pair with matching endings is five apart, e.g. mhShadowColor 9079 and
         * srlShadowColor 9084, but the two remain distinct constants.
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
        /**
         * MaterialShape holds shapeAppearance 9089 and shapeAppearanceOverlay 9090. The same pair
         * of endings appears under Chip (8151), MaterialButton (9036), MaterialCardView (9070),
         * NavigationView (9191), ShapeableImageView (9410) and TextInputLayout (9699), each time
         * with other numbers.
         */
        public static final int MaterialShape_shapeAppearance = 9089;
        public static final int MaterialShape_shapeAppearanceOverlay = 9090;
        /**
         * MaterialTextAppearance has three values, 9091 to 9093, including both android_lineHeight
         * 9092 and lineHeight 9093. MaterialTextView repeats that shape at 9094 to 9096, with
         * android_textAppearance where android_letterSpacing was.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 9091;
        public static final int MaterialTextAppearance_android_lineHeight = 9092;
        public static final int MaterialTextAppearance_lineHeight = 9093;
        public static final int MaterialTextView_android_lineHeight = 9094;
        public static final int MaterialTextView_android_textAppearance = 9095;
        public static final int MaterialTextView_lineHeight = 9096;
        /**
         * MaterialTimePicker holds clockIcon 9097 and keyboardIcon 9098, and MaterialToolbar holds
         * navigationIconTint 9099 alone.
         */
        public static final int MaterialTimePicker_clockIcon = 9097;
        public static final int MaterialTimePicker_keyboardIcon = 9098;
        public static final int MaterialToolbar_navigationIconTint = 9099;
        /**
         * Three single-value prefixes follow: MaxHeightLinearLayout_maxHeight 9100,
         * MaxHeightListView_maxLVHeight 9101 and MaxHeightRecyclerView_maxHeight 9102. The
         * ListView entry uses the suffix maxLVHeight rather than maxHeight, so it must be named
         * exactly as written.
         */
        public static final int MaxHeightLinearLayout_maxHeight = 9100;
        public static final int MaxHeightListView_maxLVHeight = 9101;
        public static final int MaxHeightRecyclerView_maxHeight = 9102;
        /**
         * MenuGroup holds six values, 9103 to 9108, all with the android_ marker, from
         * android_checkableBehavior to android_visible.
         */
        public static final int MenuGroup_android_checkableBehavior = 9103;
        public static final int MenuGroup_android_enabled = 9104;
        public static final int MenuGroup_android_id = 9105;
        public static final int MenuGroup_android_menuCategory = 9106;
        public static final int MenuGroup_android_orderInCategory = 9107;
        public static final int MenuGroup_android_visible = 9108;
        /**
         * MenuItem uses 23 values, 9109 to 9131. Unlike most prefixes, its android_ suffixes are
         * not first: actionLayout, actionProviderClass, actionViewClass and alphabeticModifiers
         * (9109 to 9112) come before them because "ac" and "al" sort ahead of "an". The thirteen
         * android_ suffixes then fill 9113 to 9125, and contentDescription to tooltipText take
         * 9126 to 9131.
         */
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
        /**
         * MenuView has nine values, 9132 to 9140: seven android_ suffixes followed by
         * preserveIconSpacing 9139 and subMenuArrow 9140.
         */
        public static final int MenuView_android_headerBackground = 9132;
        public static final int MenuView_android_horizontalDivider = 9133;
        public static final int MenuView_android_itemBackground = 9134;
        public static final int MenuView_android_itemIconDisabledAlpha = 9135;
        public static final int MenuView_android_itemTextAppearance = 9136;
        public static final int MenuView_android_verticalDivider = 9137;
        public static final int MenuView_android_windowAnimationStyle = 9138;
        public static final int MenuView_preserveIconSpacing = 9139;
        public static final int MenuView_subMenuArrow = 9140;
        /**
         * MockView has six values, 9141 to 9146, each with the mock_ marker, from
         * mock_diagonalsColor to mock_showLabel.
         */
        public static final int MockView_mock_diagonalsColor = 9141;
        public static final int MockView_mock_label = 9142;
        public static final int MockView_mock_labelBackgroundColor = 9143;
        public static final int MockView_mock_labelColor = 9144;
        public static final int MockView_mock_showDiagonals = 9145;
        public static final int MockView_mock_showLabel = 9146;
        /**
         * MotionHelper, MotionLayout, MotionScene and MotionTelltales are declared here with
         * values 9153 to 9165, and the plain Motion prefix comes after them with the lower values
         * 9147 to 9152. In the declaration, the underscore after "Motion" sorts after the capital
         * letters that begin Helper, Layout, Scene and Telltales, while the numbers put Motion
         * first.
         */
        public static final int MotionHelper_onHide = 9153;
        public static final int MotionHelper_onShow = 9154;
        /**
         * MotionLayout holds six values, 9155 to 9160. Its layoutDescription 9157 differs from
         * ConstraintLayout_Layout_layoutDescription 8405. Its motionProgress 9159 differs from the
         * motionProgress endings under KeyAttribute (8831), KeyCycle (8847), KeyTimeCycle (8879)
         * and PropertySet (9310).
         */
        public static final int MotionLayout_applyMotionScene = 9155;
        public static final int MotionLayout_currentState = 9156;
        public static final int MotionLayout_layoutDescription = 9157;
        public static final int MotionLayout_motionDebug = 9158;
        public static final int MotionLayout_motionProgress = 9159;
        public static final int MotionLayout_showPaths = 9160;
        /**
         * MotionScene holds defaultDuration 9161 and layoutDuringTransition 9162; the second
         * ending recurs as Transition_layoutDuringTransition 9877.
         */
        public static final int MotionScene_defaultDuration = 9161;
        public static final int MotionScene_layoutDuringTransition = 9162;
        /**
         * MotionTelltales has three values, 9163 to 9165, each with the telltales_ marker. 9165 is
         * the highest value among the Motion prefixes, and MyTextView resumes at 9166.
         */
        public static final int MotionTelltales_telltales_tailColor = 9163;
        public static final int MotionTelltales_telltales_tailScale = 9164;
        public static final int MotionTelltales_telltales_velocityMode = 9165;
        /**
         * Motion holds six values, 9147 to 9152, which sit numerically just before MotionHelper's
         * 9153. Several endings here recur elsewhere with other numbers: drawPath is also
         * KeyPosition_drawPath 8856, pathMotionArc appears as KeyPosition 8860 and Transition
         * 9879, and transitionEasing appears under KeyAttribute, KeyCycle, KeyPosition and
         * KeyTimeCycle.
         */
        public static final int Motion_animate_relativeTo = 9147;
        public static final int Motion_drawPath = 9148;
        public static final int Motion_motionPathRotate = 9149;
        public static final int Motion_motionStagger = 9150;
        public static final int Motion_pathMotionArc = 9151;
        public static final int Motion_transitionEasing = 9152;
        /**
         * MyTextView has four values, 9166 to 9169, each with the my_ marker: my_gravity, my_text,
         * my_textColor and my_textSize.
         */
        public static final int MyTextView_my_gravity = 9166;
        public static final int MyTextView_my_text = 9167;
        public static final int MyTextView_my_textColor = 9168;
        public static final int MyTextView_my_textSize = 9169;
        /**
         * NavigationView uses 23 values, 9170 to 9192. After three android_ suffixes come
         * elevation 9173 and headerLayout 9174. Fifteen item suffixes follow, from itemBackground
         * 9175 to itemTextColor 9189, then menu and the shapeAppearance pair.
         */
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
        /**
         * NiceImageView holds twelve values, 9193 to 9204. corner_radius 9197 sits between
         * corner_bottom_right_radius 9196 and corner_top_left_radius 9198 because "radius" sorts
         * between "bottom" and "top".
         */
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
        /**
         * OnClick has clickAction 9205 and targetId 9206.
         */
        public static final int OnClick_clickAction = 9205;
        public static final int OnClick_targetId = 9206;
        /**
         * OnSwipe has twelve values, 9207 to 9218, from dragDirection to touchRegionId; attr
         * declares touchAnchorId, touchAnchorSide and touchRegionId at 1434 to 1436.
         */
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
        /**
         * PageIndicator has three values, 9219 to 9221: leftMargin, normal_indicator and
         * selected_indicator.
         */
        public static final int PageIndicator_leftMargin = 9219;
        public static final int PageIndicator_normal_indicator = 9220;
        public static final int PageIndicator_selected_indicator = 9221;
        /**
         * PagerIndicator uses eighteen values, 9222 to 9239, all with the psts marker.
         * pstsIndicatorWidth 9226 and pstsIndicatorWidthp 9227 differ by one trailing letter and
         * are separate constants. pstsIndicatorinnerColor 9228 comes after both because its
         * lowercase i sorts after the capital W.
         */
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
        /**
         * PerfectCountView has perfectCount 9240 and perfectMode 9241, and PkMatchingView holds
         * innerRadius 9242 alone.
         */
        public static final int PerfectCountView_perfectCount = 9240;
        public static final int PerfectCountView_perfectMode = 9241;
        public static final int PkMatchingView_innerRadius = 9242;
        /**
         * PlayerControlView uses 25 values, 9243 to 9267, from ad_marker_color to unplayed_color.
         * StyledPlayerControlView further down carries the same 25 suffixes plus
         * animation_enabled, show_subtitle_button and show_vr_button, which is why it spans 28
         * values.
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
         * PlayerView uses 33 values, 9268 to 9300. Endings it shares with PlayerControlView map to
         * other numbers: show_timeout, for example, is 9264 there, 9292 here and 9557 under
         * StyledPlayerView.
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
        /**
         * PopupWindow has three values, 9301 to 9303, and PopupWindowBackgroundState holds
         * state_above_anchor 9304; attr.state_above_anchor is 1270.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 9301;
        public static final int PopupWindow_android_popupBackground = 9302;
        public static final int PopupWindow_overlapAnchor = 9303;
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

    public static final int Slider_android_valueTo=9418, Slider_haloColor=9419,
      Slider_haloRadius=9420, Slider_labelBehavior=9421, Slider_labelStyle=9422,
      Slider_thumbColor=9423, Slider_thumbElevation=9424, Slider_thumbRadius=9425,
      Slider_thumbStrokeColor=9426, Slider_thumbStrokeWidth=9427, Slider_tickColor=9428,
      Slider_tickColorActive=9429, Slider_tickColorInactive=9430, Slider_tickVisible=9431,
      Slider_trackColor=9432, Slider_trackColorActive=9433, Slider_trackColorInactive=9434,
      Slider_trackHeight=9435;

    public static final int SmartRefreshLayout_android_clipChildren=9436,
      SmartRefreshLayout_android_clipToPadding=9437, SmartRefreshLayout_srlAccentColor=9438,
      SmartRefreshLayout_srlDisableContentWhenLoading=9439, SmartRefreshLayout_srlDisableContentWhenRefresh=9440,
      SmartRefreshLayout_srlDragRate=9441, SmartRefreshLayout_srlEnableAutoLoadMore=9442,
      SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind=9443, SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind=9444,
      SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished=9445, SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData=9446,
      SmartRefreshLayout_srlEnableFooterTranslationContent=9447, SmartRefreshLayout_srlEnableHeaderTranslationContent=9448,
      SmartRefreshLayout_srlEnableLoadMore=9449, SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull=9450,
      SmartRefreshLayout_srlEnableNestedScrolling=9451, SmartRefreshLayout_srlEnableOverScrollBounce=9452,
      SmartRefreshLayout_srlEnableOverScrollDrag=9453, SmartRefreshLayout_srlEnablePreviewInEditMode=9454,
      SmartRefreshLayout_srlEnablePureScrollMode=9455, SmartRefreshLayout_srlEnableRefresh=9456,
      SmartRefreshLayout_srlEnableScrollContentWhenLoaded=9457, SmartRefreshLayout_srlEnableScrollContentWhenRefreshed=9458,
      SmartRefreshLayout_srlFixedFooterViewId=9459, SmartRefreshLayout_srlFixedHeaderViewId=9460,
      SmartRefreshLayout_srlFooterHeight=9461, SmartRefreshLayout_srlFooterInsetStart=9462,
      SmartRefreshLayout_srlFooterMaxDragRate=9463, SmartRefreshLayout_srlFooterTranslationViewId=9464,
      SmartRefreshLayout_srlFooterTriggerRate=9465, SmartRefreshLayout_srlHeaderHeight=9466,
      SmartRefreshLayout_srlHeaderInsetStart=9467, SmartRefreshLayout_srlHeaderMaxDragRate=9468,
      SmartRefreshLayout_srlHeaderTranslationViewId=9469, SmartRefreshLayout_srlHeaderTriggerRate=9470,
      SmartRefreshLayout_srlPrimaryColor=9471, SmartRefreshLayout_srlReboundDuration=9472;

    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor=9473,
      SmartRefreshLayout_Layout_layout_srlSpinnerStyle=9474;

    public static final int Snackbar_snackbarButtonStyle=9475, Snackbar_snackbarStyle=9476,
      Snackbar_snackbarTextViewStyle=9477;

    public static final int SnackbarLayout_android_maxWidth=9479, SnackbarLayout_actionTextColorAlpha=9478,
      SnackbarLayout_animationMode=9480, SnackbarLayout_backgroundOverlayColorAlpha=9481,
      SnackbarLayout_backgroundTint=9482, SnackbarLayout_backgroundTintMode=9483,
      SnackbarLayout_elevation=9484, SnackbarLayout_maxActionInlineWidth=9485;

    public static final int SpellEdit_se_input_type=9486;

    public static final int Spinner_android_dropDownWidth=9487, Spinner_android_entries=9488,
      Spinner_android_popupBackground=9489, Spinner_android_prompt=9490,
      Spinner_popupTheme=9491;

    public static final int State_android_id=9492, State_constraints=9493;

    public static final int StateListDrawable_android_constantSize=9494,
      StateListDrawable_android_dither=9495, StateListDrawable_android_enterFadeDuration=9496,
      StateListDrawable_android_exitFadeDuration=9497, StateListDrawable_android_variablePadding=9498,
      StateListDrawable_android_visible=9499;

    public static final int StateListDrawableItem_android_drawable=9500;

    public static final int StateSet_defaultState=9501;

    public static final int StyledPlayerControlView_ad_marker_color=9502,
      StyledPlayerControlView_ad_marker_width=9503, StyledPlayerControlView_animation_enabled=9504,
      StyledPlayerControlView_bar_gravity=9505, StyledPlayerControlView_bar_height=9506,
      StyledPlayerControlView_buffered_color=9507, StyledPlayerControlView_controller_layout_id=9508,
      StyledPlayerControlView_fastforward_increment=9509, StyledPlayerControlView_played_ad_marker_color=9510,
      StyledPlayerControlView_played_color=9511, StyledPlayerControlView_repeat_toggle_modes=9512,
      StyledPlayerControlView_rewind_increment=9513, StyledPlayerControlView_scrubber_color=9514,
      StyledPlayerControlView_scrubber_disabled_size=9515, StyledPlayerControlView_scrubber_dragged_size=9516,
      StyledPlayerControlView_scrubber_drawable=9517, StyledPlayerControlView_scrubber_enabled_size=9518,
      StyledPlayerControlView_show_fastforward_button=9519, StyledPlayerControlView_show_next_button=9520,
      StyledPlayerControlView_show_previous_button=9521, StyledPlayerControlView_show_rewind_button=9522,
      StyledPlayerControlView_show_shuffle_button=9523, StyledPlayerControlView_show_subtitle_button=9524,
      StyledPlayerControlView_show_timeout=9525, StyledPlayerControlView_show_vr_button=9526,
      StyledPlayerControlView_time_bar_min_update_interval=9527, StyledPlayerControlView_touch_target_height=9528,
      StyledPlayerControlView_unplayed_color=9529;

    public static final int StyledPlayerView_ad_marker_color=9530, StyledPlayerView_ad_marker_width=9531,
      StyledPlayerView_animation_enabled=9532, StyledPlayerView_auto_show=9533,
      StyledPlayerView_bar_gravity=9534, StyledPlayerView_bar_height=9535,
      StyledPlayerView_buffered_color=9536, StyledPlayerView_controller_layout_id=9537,
      StyledPlayerView_default_artwork=9538, StyledPlayerView_fastforward_increment=9539,
      StyledPlayerView_keep_content_on_player_reset=9542, StyledPlayerView_played_ad_marker_color=9543,
      StyledPlayerView_played_color=9544, StyledPlayerView_player_layout_id=9545,
      StyledPlayerView_repeat_toggle_modes=9546, StyledPlayerView_resize_mode=9547,
      StyledPlayerView_rewind_increment=9548, StyledPlayerView_scrubber_color=9549,
      StyledPlayerView_scrubber_disabled_size=9550, StyledPlayerView_scrubber_dragged_size=9551,
      StyledPlayerView_scrubber_drawable=9552, StyledPlayerView_scrubber_enabled_size=9553,
      StyledPlayerView_show_buffering=9554, StyledPlayerView_show_shuffle_button=9555,
      StyledPlayerView_show_subtitle_button=9556, StyledPlayerView_show_timeout=9557,
      StyledPlayerView_show_vr_button=9558, StyledPlayerView_shutter_background_color=9559,
      StyledPlayerView_surface_type=9560, StyledPlayerView_time_bar_min_update_interval=9561,
      StyledPlayerView_touch_target_height=9562, StyledPlayerView_unplayed_color=9563,
      StyledPlayerView_use_artwork=9564, StyledPlayerView_use_controller=9565,
      StyledPlayerView_use_sensor_rotation=9566, StyledPlayerView_hide_during_ads=9540,
      StyledPlayerView_hide_on_touch=9541;

    public static final int SubsamplingScaleImageView_assetName=9567,
      SubsamplingScaleImageView_panEnabled=9568, SubsamplingScaleImageView_quickScaleEnabled=9569,
      SubsamplingScaleImageView_src=9570, SubsamplingScaleImageView_tileBackgroundColor=9571,
      SubsamplingScaleImageView_zoomEnabled=9572;

    public static final int SuperEditText_delete_height=9573, SuperEditText_delete_width=9574,
      SuperEditText_delete_x=9575, SuperEditText_delete_y=9576, SuperEditText_ic_delete=9577,
      SuperEditText_limitInputLength=9578;

    public static final int SwipeMenuLayout_collapseDuration=9579, SwipeMenuLayout_collapseRatio=9580,
      SwipeMenuLayout_enableParentLongClick=9581, SwipeMenuLayout_expandDuration=9582,
      SwipeMenuLayout_expandRatio=9583, SwipeMenuLayout_isLeftMenu=9584;

    public static final int SwitchCompat_android_textOff=9585, SwitchCompat_android_textOn=9586,
      SwitchCompat_android_thumb=9587, SwitchCompat_showText=9588,
      SwitchCompat_splitTrack=9589, SwitchCompat_switchMinWidth=9590,
      SwitchCompat_switchPadding=9591, SwitchCompat_switchTextAppearance=9592,
      SwitchCompat_thumbTextPadding=9593, SwitchCompat_thumbTint=9594,
      SwitchCompat_thumbTintMode=9595, SwitchCompat_track=9596, SwitchCompat_trackTint=9597,
      SwitchCompat_trackTintMode=9598;

    public static final int SwitchMaterial_useMaterialThemeColors=9599;

    public static final int TabItem_android_icon=9600, TabItem_android_layout=9601,
      TabItem_android_text=9602;

    public static final int TabLayout_tabBackground=9603, TabLayout_tabContentStart=9604,
      TabLayout_tabGravity=9605, TabLayout_tabIconTint=9606, TabLayout_tabIconTintMode=9607,
      TabLayout_tabIndicator=9608, TabLayout_tabIndicatorAnimationDuration=9609,
      TabLayout_tabIndicatorAnimationMode=9610, TabLayout_tabIndicatorColor=9611,
      TabLayout_tabIndicatorFullWidth=9612, TabLayout_tabIndicatorGravity=9613,
      TabLayout_tabInlineLabel=9615, TabLayout_tabMaxWidth=9616, TabLayout_tabMinWidth=9617,
      TabLayout_tabMode=9618, TabLayout_tabPadding=9619, TabLayout_tabPaddingBottom=9620,
      TabLayout_tabPaddingEnd=9621, TabLayout_tabPaddingStart=9622, TabLayout_tabPaddingTop=9623,
      TabLayout_tabRippleColor=9624, TabLayout_tabSelectedTextColor=9625,
      TabLayout_tabTextAppearance=9626, TabLayout_tabTextColor=9627,
      TabLayout_tabUnboundedRipple=9628, TabLayout_tabIndicatorHeight=9614;

    public static final int TextAppearance_android_textSize=9638, TextAppearance_android_typeface=9640,
      TextAppearance_android_shadowColor=9630, TextAppearance_android_shadowDx=9631,
      TextAppearance_android_shadowDy=9632, TextAppearance_android_shadowRadius=9633,
      TextAppearance_android_fontFamily=9629, TextAppearance_android_textColor=9634,
      TextAppearance_android_textStyle=9639, TextAppearance_android_textColorHint=9635,
      TextAppearance_android_textColorLink=9636, TextAppearance_textLocale=9644,
      TextAppearance_android_textFontWeight=9637, TextAppearance_textAllCaps=9643,
      TextAppearance_fontFamily=9641, TextAppearance_fontVariationSettings=9642;

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=9645;

    public static final int TextInputLayout_android_enabled=9646, TextInputLayout_android_hint=9647,
      TextInputLayout_android_textColorHint=9648, TextInputLayout_boxBackgroundColor=9649,
      TextInputLayout_boxBackgroundMode=9650, TextInputLayout_boxCollapsedPaddingTop=9651,
      TextInputLayout_boxCornerRadiusBottomEnd=9652, TextInputLayout_boxCornerRadiusBottomStart=9653,
      TextInputLayout_boxCornerRadiusTopEnd=9654, TextInputLayout_boxCornerRadiusTopStart=9655,
      TextInputLayout_boxStrokeColor=9656, TextInputLayout_boxStrokeErrorColor=9657,
      TextInputLayout_boxStrokeWidth=9658, TextInputLayout_boxStrokeWidthFocused=9659,
      TextInputLayout_counterEnabled=9660, TextInputLayout_counterMaxLength=9661,
      TextInputLayout_counterOverflowTextAppearance=9662, TextInputLayout_counterOverflowTextColor=9663,
      TextInputLayout_counterTextAppearance=9664, TextInputLayout_counterTextColor=9665,
      TextInputLayout_endIconCheckable=9666, TextInputLayout_endIconContentDescription=9667,
      TextInputLayout_endIconDrawable=9668, TextInputLayout_endIconMode=9669,
      TextInputLayout_endIconTint=9670, TextInputLayout_endIconTintMode=9671,
      TextInputLayout_errorContentDescription=9672, TextInputLayout_errorEnabled=9673,
      TextInputLayout_errorIconDrawable=9674, TextInputLayout_errorIconTint=9675,
      TextInputLayout_errorIconTintMode=9676, TextInputLayout_errorTextAppearance=9677,
      TextInputLayout_errorTextColor=9678, TextInputLayout_expandedHintEnabled=9679,
      TextInputLayout_helperText=9680, TextInputLayout_helperTextEnabled=9681,
      TextInputLayout_helperTextTextAppearance=9682, TextInputLayout_helperTextTextColor=9683,
      TextInputLayout_hintAnimationEnabled=9684, TextInputLayout_hintEnabled=9685,
      TextInputLayout_hintTextAppearance=9686, TextInputLayout_hintTextColor=9687,
      TextInputLayout_passwordToggleContentDescription=9688, TextInputLayout_passwordToggleDrawable=9689,
      TextInputLayout_passwordToggleEnabled=9690, TextInputLayout_passwordToggleTint=9691,
      TextInputLayout_passwordToggleTintMode=9692, TextInputLayout_placeholderText=9693,
      TextInputLayout_placeholderTextAppearance=9694, TextInputLayout_placeholderTextColor=9695,
      TextInputLayout_prefixText=9696, TextInputLayout_prefixTextAppearance=9697,
      TextInputLayout_prefixTextColor=9698, TextInputLayout_shapeAppearance=9699,
      TextInputLayout_shapeAppearanceOverlay=9700, TextInputLayout_startIconCheckable=9701,
      TextInputLayout_startIconContentDescription=9702, TextInputLayout_startIconDrawable=9703,
      TextInputLayout_startIconTint=9704, TextInputLayout_startIconTintMode=9705,
      TextInputLayout_suffixText=9706, TextInputLayout_suffixTextAppearance=9707,
      TextInputLayout_suffixTextColor=9708;

    public static final int TextInputView_is_editable=9709, TextInputView_is_ellipsis=9710;

    public static final int ThemeEnforcement_android_textAppearance=9821,
      ThemeEnforcement_enforceMaterialTheme=9822, ThemeEnforcement_enforceTextAppearance=9823;

    public static final int Theme_android_windowAnimationStyle=9746, Theme_android_windowIsFloating=9747,
      Theme_actionBarDivider=9711, Theme_actionBarItemBackground=9712, Theme_actionBarPopupTheme=9713,
      Theme_actionBarSize=9714, Theme_actionBarSplitStyle=9715, Theme_actionBarStyle=9716,
      Theme_actionBarTabBarStyle=9717, Theme_actionBarTabStyle=9718, Theme_actionBarTabTextStyle=9719,
      Theme_actionBarTheme=9720, Theme_actionBarWidgetTheme=9721, Theme_actionButtonStyle=9722,
      Theme_actionDropDownStyle=9723, Theme_actionMenuTextAppearance=9724,
      Theme_actionMenuTextColor=9725, Theme_actionModeBackground=9726,
      Theme_actionModeCloseButtonStyle=9727, Theme_actionModeCloseDrawable=9728,
      Theme_actionModeCopyDrawable=9729, Theme_actionModeCutDrawable=9730,
      Theme_actionModeFindDrawable=9731, Theme_actionModePasteDrawable=9732,
      Theme_actionModePopupWindowStyle=9733, Theme_actionModeSelectAllDrawable=9734,
      Theme_actionModeShareDrawable=9735, Theme_actionModeSplitBackground=9736,
      Theme_actionModeStyle=9737, Theme_actionModeWebSearchDrawable=9738,
      Theme_actionOverflowButtonStyle=9739, Theme_actionOverflowMenuStyle=9740,
      Theme_activityChooserViewStyle=9741, Theme_alertDialogButtonGroupStyle=9742,
      Theme_alertDialogCenterButtons=9743, Theme_alertDialogStyle=9744,
      Theme_alertDialogTheme=9745, Theme_autoCompleteTextViewStyle=9748,
      Theme_borderlessButtonStyle=9749, Theme_buttonBarButtonStyle=9750,
      Theme_buttonBarNegativeButtonStyle=9751, Theme_buttonBarNeutralButtonStyle=9752,
      Theme_buttonBarPositiveButtonStyle=9753, Theme_buttonBarStyle=9754,
      Theme_buttonStyle=9755, Theme_buttonStyleSmall=9756, Theme_checkboxStyle=9757,
      Theme_checkedTextViewStyle=9758, Theme_colorAccent=9759, Theme_colorButtonNormal=9760,
      Theme_colorControlActivated=9761, Theme_colorControlHighlight=9762,
      Theme_colorControlNormal=9763, Theme_colorPrimary=9764, Theme_colorPrimaryDark=9765,
      Theme_colorSwitchThumbNormal=9766;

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
        public static final int View_android_focusable = 9899;
        public static final int View_android_theme = 9900;
        public static final int View_paddingEnd = 9901;
        public static final int View_paddingStart = 9902;
        public static final int View_theme = 9903;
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
        public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 10017;
        public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 10018;
        public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 10019;
  }

    public static final class style {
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


    public static final int TextAppearance_AppCompat = 0x1c27;

    public static final int TextAppearance_AppCompat_Body1 = 0x1c28;

    public static final int TextAppearance_AppCompat_Body2 = 0x1c29;

    public static final int TextAppearance_AppCompat_Button = 0x1c2a;

    public static final int TextAppearance_AppCompat_Caption = 0x1c2b;

    public static final int TextAppearance_AppCompat_Display1 = 0x1c2c;

    public static final int TextAppearance_AppCompat_Display2 = 0x1c2d;

    public static final int TextAppearance_AppCompat_Display3 = 0x1c2e;

    public static final int TextAppearance_AppCompat_Display4 = 0x1c2f;

    public static final int TextAppearance_AppCompat_Headline = 0x1c30;

    public static final int TextAppearance_AppCompat_Inverse = 0x1c31;

    public static final int TextAppearance_AppCompat_Large = 0x1c32;

    public static final int TextAppearance_AppCompat_Large_Inverse = 0x1c33;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x1c34;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x1c35;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x1c36;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x1c37;

    public static final int TextAppearance_AppCompat_Medium = 0x1c38;

    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x1c39;

    public static final int TextAppearance_AppCompat_Menu = 0x1c3a;

    public static final int TextAppearance_AppCompat_Notification = 0x1c3b;

    public static final int TextAppearance_AppCompat_Notification_Info = 0x1c3c;

    public static final int TextAppearance_AppCompat_Notification_Info_Media = 0x1c3d;

    public static final int TextAppearance_AppCompat_Notification_Line2 = 0x1c3e;

    public static final int TextAppearance_AppCompat_Notification_Line2_Media = 0x1c3f;

    public static final int TextAppearance_AppCompat_Notification_Media = 0x1c40;

    public static final int TextAppearance_AppCompat_Notification_Time = 0x1c41;

    public static final int TextAppearance_AppCompat_Notification_Time_Media = 0x1c42;

    public static final int TextAppearance_AppCompat_Notification_Title = 0x1c43;

    public static final int TextAppearance_AppCompat_Notification_Title_Media = 0x1c44;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x1c45;

    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x1c46;

    public static final int TextAppearance_AppCompat_Small = 0x1c47;

    public static final int TextAppearance_AppCompat_Small_Inverse = 0x1c48;

    public static final int TextAppearance_AppCompat_Subhead = 0x1c49;

    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x1c4a;

    public static final int TextAppearance_AppCompat_Title = 0x1c4b;

    public static final int TextAppearance_AppCompat_Title_Inverse = 0x1c4c;

    public static final int TextAppearance_AppCompat_Tooltip = 0x1c4d;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x1c4e;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x1c4f;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x1c50;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x1c51;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x1c52;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x1c53;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x1c54;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x1c55;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x1c56;

    public static final int TextAppearance_AppCompat_Widget_Button = 0x1c57;

    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x1c58;

    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x1c59;

    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x1c5a;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x1c5b;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x1c5c;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x1c5d;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x1c5e;

    public static final int TextAppearance_AppCompat_Widget_Switch = 0x1c5f;

    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x1c60;

    public static final int TextAppearance_Compat_Notification = 0x1c61;

    public static final int TextAppearance_Compat_Notification_Info = 0x1c62;

    public static final int TextAppearance_Compat_Notification_Info_Media = 0x1c63;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x1c64;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x1c65;

    public static final int TextAppearance_Compat_Notification_Media = 0x1c66;

    public static final int TextAppearance_Compat_Notification_Time = 0x1c67;

    public static final int TextAppearance_Compat_Notification_Time_Media = 0x1c68;

    public static final int TextAppearance_Compat_Notification_Title = 0x1c69;

    public static final int TextAppearance_Compat_Notification_Title_Media = 0x1c6a;

    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x1c6b;

    public static final int TextAppearance_Design_Counter = 0x1c6c;

    public static final int TextAppearance_Design_Counter_Overflow = 0x1c6d;

    public static final int TextAppearance_Design_Error = 0x1c6e;

    public static final int TextAppearance_Design_HelperText = 0x1c6f;

    public static final int TextAppearance_Design_Hint = 0x1c70;

    public static final int TextAppearance_Design_Placeholder = 0x1c71;

    public static final int TextAppearance_Design_Prefix = 0x1c72;

    public static final int TextAppearance_Design_Snackbar_Message = 0x1c73;

    public static final int TextAppearance_Design_Suffix = 0x1c74;

    public static final int TextAppearance_Design_Tab = 0x1c75;

    public static final int TextAppearance_MaterialComponents_Badge = 0x1c76;

    public static final int TextAppearance_MaterialComponents_Body1 = 0x1c77;

    public static final int TextAppearance_MaterialComponents_Body2 = 0x1c78;

    public static final int TextAppearance_MaterialComponents_Button = 0x1c79;

    public static final int TextAppearance_MaterialComponents_Caption = 0x1c7a;

    public static final int TextAppearance_MaterialComponents_Chip = 0x1c7b;

    public static final int TextAppearance_MaterialComponents_Headline1 = 0x1c7c;

    public static final int TextAppearance_MaterialComponents_Headline2 = 0x1c7d;

    public static final int TextAppearance_MaterialComponents_Headline3 = 0x1c7e;

    public static final int TextAppearance_MaterialComponents_Headline4 = 0x1c7f;

    public static final int TextAppearance_MaterialComponents_Headline5 = 0x1c80;

    public static final int TextAppearance_MaterialComponents_Headline6 = 0x1c81;

    public static final int TextAppearance_MaterialComponents_Overline = 0x1c82;

    public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x1c83;

    public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x1c84;

    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x1c85;

    public static final int TextAppearance_MaterialComponents_Tooltip = 0x1c86;

    public static final int TextAppearance_StatusBar_EventContent = 0x1c87;

    public static final int TextAppearance_StatusBar_EventContent_Info = 0x1c88;

    public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x1c89;

    public static final int TextAppearance_StatusBar_EventContent_Time = 0x1c8a;

    public static final int TextAppearance_StatusBar_EventContent_Title = 0x1c8b;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x1c8c;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x1c8d;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x1c8e;

    public static final int ThemeOverlayColorAccentRed = 0x1c8f;

    public static final int ThemeOverlay_AppCompat = 0x1c90;

    public static final int ThemeOverlay_AppCompat_ActionBar = 0x1c91;

    public static final int ThemeOverlay_AppCompat_Dark = 0x1c92;

    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x1c93;

    public static final int ThemeOverlay_AppCompat_DayNight = 0x1c94;

    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x1c95;

    public static final int ThemeOverlay_AppCompat_Dialog = 0x1c96;

    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x1c97;

    public static final int ThemeOverlay_AppCompat_Light = 0x1c98;

    public static final int ThemeOverlay_Design_TextInputEditText = 0x1c99;

    public static final int ThemeOverlay_MaterialComponents = 0x1c9a;

    public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x1c9b;

    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x1c9c;

    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x1c9d;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x1c9e;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x1c9f;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x1ca0;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x1ca1;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x1ca2;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x1ca3;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x1ca4;

    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x1ca5;

    public static final int ThemeOverlay_MaterialComponents_Dark = 0x1ca6;

    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x1ca7;

    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x1ca8;

    public static final int ThemeOverlay_MaterialComponents_Dialog = 0x1ca9;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x1caa;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x1cab;

    public static final int ThemeOverlay_MaterialComponents_Light = 0x1cac;

    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 0x1cad;

    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x1cae;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x1caf;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x1cb0;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x1cb1;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x1cb2;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x1cb3;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x1cb4;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x1cb5;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x1cb6;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x1cb7;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x1cb8;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x1cb9;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x1cba;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x1cbb;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x1cbc;

    public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x1cbd;

    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x1cbe;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x1cbf;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x1cc0;

    public static final int Theme_AppCompat = 0x1cc1;

    public static final int Theme_AppCompat_CompactMenu = 0x1cc2;

    public static final int Theme_AppCompat_DayNight = 0x1cc3;

    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x1cc4;

    public static final int Theme_AppCompat_DayNight_Dialog = 0x1cc5;

    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x1cc6;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x1cc7;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x1cc8;

    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x1cc9;

    public static final int Theme_AppCompat_Dialog = 0x1cca;

    public static final int Theme_AppCompat_DialogWhenLarge = 0x1ccb;

    public static final int Theme_AppCompat_Dialog_Alert = 0x1ccc;

    public static final int Theme_AppCompat_Dialog_MinWidth = 0x1ccd;

    public static final int Theme_AppCompat_Empty = 0x1cce;

    public static final int Theme_AppCompat_Light = 0x1ccf;

    public static final int Theme_AppCompat_Light_DarkActionBar = 0x1cd0;

    public static final int Theme_AppCompat_Light_Dialog = 0x1cd1;

    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x1cd2;

    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x1cd3;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x1cd4;

    public static final int Theme_AppCompat_Light_NoActionBar = 0x1cd5;

    public static final int Theme_AppCompat_NoActionBar = 0x1cd6;

    public static final int Theme_Design = 0x1cd7;

    public static final int Theme_Design_BottomSheetDialog = 0x1cd8;

    public static final int Theme_Design_Light = 0x1cd9;

    public static final int Theme_Design_Light_BottomSheetDialog = 0x1cda;

    public static final int Theme_Design_Light_NoActionBar = 0x1cdb;

    public static final int Theme_Design_NoActionBar = 0x1cdc;

    public static final int Theme_MaterialComponents = 0x1cdd;

    public static final int Theme_MaterialComponents_BottomSheetDialog = 0x1cde;

    public static final int Theme_MaterialComponents_Bridge = 0x1cdf;

    public static final int Theme_MaterialComponents_CompactMenu = 0x1ce0;

    public static final int Theme_MaterialComponents_DayNight = 0x1ce1;

    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x1ce2;

    public static final int Theme_MaterialComponents_DayNight_Bridge = 0x1ce3;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x1ce4;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x1ce5;

    public static final int Theme_MaterialComponents_DayNight_Dialog = 0x1ce6;

    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x1ce7;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x1ce8;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x1ce9;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x1cea;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x1ceb;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x1cec;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x1ced;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x1cee;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x1cef;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x1cf0;

    public static final int Theme_MaterialComponents_Dialog = 0x1cf1;

    public static final int Theme_MaterialComponents_DialogWhenLarge = 0x1cf2;

    public static final int Theme_MaterialComponents_Dialog_Alert = 0x1cf3;

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x1cf4;

    public static final int Theme_MaterialComponents_Dialog_Bridge = 0x1cf5;

    public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x1cf6;

    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x1cf7;

    public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x1cf8;

    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x1cf9;

    public static final int Theme_MaterialComponents_Light = 0x1cfa;

    public static final int Theme_MaterialComponents_Light_BarSize = 0x1cfb;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x1cfc;

    public static final int Theme_MaterialComponents_Light_Bridge = 0x1cfd;

    public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x1cfe;

    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x1cff;

    public static final int Theme_MaterialComponents_Light_Dialog = 0x1d00;

    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x1d01;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x1d02;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x1d03;

    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x1d04;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x1d05;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x1d06;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x1d07;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x1d08;

    public static final int Theme_MaterialComponents_Light_LargeTouch = 0x1d09;

    public static final int Theme_MaterialComponents_Light_NoActionBar = 0x1d0a;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x1d0b;

    public static final int Theme_MaterialComponents_NoActionBar = 0x1d0c;

    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x1d0d;

    public static final int TransparentBase = 0x1d0e;

    public static final int TransparentDialog = 0x1d0f;

    public static final int TransparentDialog2 = 0x1d10;

    public static final int Widget_AppCompat_ActionBar = 0x1d11;

    public static final int Widget_AppCompat_ActionBar_Solid = 0x1d12;

    public static final int Widget_AppCompat_ActionBar_TabBar = 0x1d13;

    public static final int Widget_AppCompat_ActionBar_TabText = 0x1d14;

    public static final int Widget_AppCompat_ActionBar_TabView = 0x1d15;

    public static final int Widget_AppCompat_ActionButton = 0x1d16;

    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x1d17;

    public static final int Widget_AppCompat_ActionButton_Overflow = 0x1d18;

    public static final int Widget_AppCompat_ActionMode = 0x1d19;

    public static final int Widget_AppCompat_ActivityChooserView = 0x1d1a;

    public static final int Widget_AppCompat_AutoCompleteTextView = 0x1d1b;

    public static final int Widget_AppCompat_Button = 0x1d1c;

    public static final int Widget_AppCompat_ButtonBar = 0x1d1d;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x1d1e;

    public static final int Widget_AppCompat_Button_Borderless = 0x1d1f;

    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x1d20;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x1d21;

    public static final int Widget_AppCompat_Button_Colored = 0x1d22;

    public static final int Widget_AppCompat_Button_Small = 0x1d23;

    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x1d24;

    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x1d25;

    public static final int Widget_AppCompat_CompoundButton_Switch = 0x1d26;

    public static final int Widget_AppCompat_DrawerArrowToggle = 0x1d27;

    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x1d28;

    public static final int Widget_AppCompat_EditText = 0x1d29;

    public static final int Widget_AppCompat_ImageButton = 0x1d2a;

    public static final int Widget_AppCompat_Light_ActionBar = 0x1d2b;

    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x1d2c;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x1d2d;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x1d2e;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x1d2f;

    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x1d30;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x1d31;

    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x1d32;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x1d33;

    public static final int Widget_AppCompat_Light_ActionButton = 0x1d34;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x1d35;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x1d36;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x1d37;

    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x1d38;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x1d39;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x1d3a;

    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x1d3b;

    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x1d3c;

    public static final int Widget_AppCompat_Light_PopupMenu = 0x1d3d;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x1d3e;

    public static final int Widget_AppCompat_Light_SearchView = 0x1d3f;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x1d40;

    public static final int Widget_AppCompat_ListMenuView = 0x1d41;

    public static final int Widget_AppCompat_ListPopupWindow = 0x1d42;

    public static final int Widget_AppCompat_ListView = 0x1d43;

    public static final int Widget_AppCompat_ListView_DropDown = 0x1d44;

    public static final int Widget_AppCompat_ListView_Menu = 0x1d45;

    public static final int Widget_AppCompat_PopupMenu = 0x1d46;

    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x1d47;

    public static final int Widget_AppCompat_PopupWindow = 0x1d48;
  }
    public static final class plurals {
        public static final int exo_controls_fastforward_by_amount_description = 6259;

        public static final int exo_controls_rewind_by_amount_description = 6260;

        public static final int mtrl_badge_content_description = 6261;
  }

    public static final class layout {
        public static final int abc_action_bar_title_item = 5749;

        public static final int abc_action_bar_up_container = 5750;

        public static final int abc_action_bar_view_list_nav_layout = 5751;

        public static final int abc_action_menu_item_layout = 5752;

        public static final int abc_action_menu_layout = 5753;

        public static final int abc_action_mode_bar = 5754;

        public static final int abc_action_mode_close_item_material = 5755;

        public static final int abc_activity_chooser_view = 5756;

        public static final int abc_activity_chooser_view_list_item = 5757;

        public static final int abc_alert_dialog_button_bar_material = 5758;

        public static final int abc_alert_dialog_material = 5759;

        public static final int abc_alert_dialog_title_material = 5760;

        public static final int abc_cascading_menu_item_layout = 5761;

        public static final int abc_dialog_title_material = 5762;

        public static final int abc_expanded_menu_layout = 5763;

        public static final int abc_list_menu_item_checkbox = 5764;

        public static final int abc_list_menu_item_icon = 5765;

        public static final int abc_list_menu_item_layout = 5766;

        public static final int abc_list_menu_item_radio = 5767;

        public static final int abc_popup_menu_header_item_layout = 5768;

        public static final int abc_popup_menu_item_layout = 5769;

        public static final int abc_screen_content_include = 5770;

        public static final int abc_screen_simple = 5771;

        public static final int abc_screen_simple_overlay_action_mode = 5772;

        public static final int abc_screen_toolbar = 5773;

        public static final int abc_search_dropdown_item_icons_2line = 5774;

        public static final int abc_search_view = 5775;

        public static final int abc_select_dialog_material = 5776;

        public static final int abc_tooltip = 5777;

        public static final int activity_chinese_basics_history_questions = 5778;

        public static final int activity_do_ancient_exercise = 5779;

        public static final int activity_do_chinese_basic_exercise = 5780;

        public static final int activity_do_chinese_basic_preparation = 5781;

        public static final int activity_do_exercise = 5782;

        public static final int activity_do_exercise_continuous_mistake_beyond5 = 5783;

        public static final int activity_do_exercise_continuous_mistakes_beyond3 = 5784;

        public static final int activity_do_science_exercise = 5785;

        public static final int activity_do_spell_word_exercise = 5786;

        public static final int activity_do_spell_word_learn = 5787;

        public static final int activity_do_spell_word_preparation = 5788;

        public static final int activity_exam_school_report = 5789;

        public static final int activity_knowledge_graph_continuous_mistake = 5790;

        public static final int activity_knowledge_graph_school_report = 5791;

        public static final int activity_knowledge_graph_strengthen_school_report = 5792;

        public static final int activity_player = 5793;
  }

    public static final class string {
        public static final int do_exercise_subject_question_proofread_tip5_start_proofread = 6427;

        public static final int do_exercise_submit_cost_time_end_info = 6428;

        public static final int do_exercise_submit_remind = 6429;

        public static final int do_exercise_submit_remind_info = 6430;

        public static final int do_exercise_sure_btn_book_not_exist = 6431;

        public static final int do_exercise_sure_btn_book_not_update = 6432;

        public static final int do_exercise_sure_btn_hp_not_enough = 6433;

        public static final int do_exercise_the_round_of_integration = 6434;

        public static final int do_exercise_time = 6435;

        public static final int do_exercise_title_book_config_exist = 6436;

        public static final int do_exercise_title_book_not_exist = 6437;

        public static final int do_exercise_title_book_not_update = 6438;

        public static final int do_exercise_title_can_not_do_exercise = 6439;

        public static final int do_exercise_title_hp_not_enough = 6440;

        public static final int do_exercise_turn_off_catalogue = 6441;

        public static final int do_exercise_watch_topic = 6442;

        public static final int do_exercise_watch_topic_for_english = 6443;

        public static final int do_history_dialog_title = 6444;

        public static final int do_home_work = 6445;

        public static final int do_preparation_not_remember = 6446;

        public static final int do_preparation_remember = 6447;

        public static final int do_preparation_vague = 6448;

        public static final int download_hand_write_file_error_msg = 6449;

        public static final int dqt_cancel = 6450;

        public static final int dqt_clear = 6451;

        public static final int dqt_clear_note_book_content = 6452;

        public static final int dqt_do_question = 6453;

        public static final int dqt_text_draft = 6454;

        public static final int dqt_text_explain = 6455;

        public static final int dqt_text_topic_error = 6456;

        public static final int drawing_img_desc = 6457;

        public static final int epa = 6458;

        public static final int error_icon_content_description = 6459;

        public static final int error_number = 6460;

        public static final int exam_marks = 6461;

        public static final int exam_time = 6462;

        public static final int excellent_answer = 6463;

        public static final int excellent_answer_img_desc = 6464;

        public static final int exists_unfinish_reanswer_game = 6465;

        public static final int exit_book_store_on_download = 6466;

        public static final int exit_judge = 6467;

        public static final int exo_controls_cc_disabled_description = 6468;

        public static final int exo_controls_cc_enabled_description = 6469;

        public static final int exo_controls_custom_playback_speed = 6470;

        public static final int exo_controls_fastforward_description = 6471;

        public static final int exo_controls_fullscreen_description = 6472;

        public static final int exo_controls_fullscreen_enter_description = 6473;

        public static final int exo_controls_fullscreen_exit_description = 6474;

        public static final int exo_controls_hide = 6475;

        public static final int exo_controls_next_description = 6476;

        public static final int exo_controls_overflow_hide_description = 6477;

        public static final int exo_controls_overflow_show_description = 6478;

        public static final int exo_controls_pause_description = 6479;

        public static final int exo_controls_play_description = 6480;

        public static final int exo_controls_playback_speed = 6481;

        public static final int exo_controls_playback_speed_normal = 6482;

        public static final int exo_controls_previous_description = 6483;

        public static final int exo_controls_repeat_all_description = 6484;

        public static final int exo_controls_repeat_off_description = 6485;

        public static final int exo_controls_repeat_one_description = 6486;

        public static final int exo_controls_rewind_description = 6487;

        public static final int exo_controls_seek_bar_description = 6488;

        public static final int exo_controls_settings_description = 6489;

        public static final int exo_controls_show = 6490;

        public static final int exo_controls_shuffle_off_description = 6491;

        public static final int exo_controls_shuffle_on_description = 6492;

        public static final int exo_controls_stop_description = 6493;

        public static final int exo_controls_time_placeholder = 6494;

        public static final int exo_controls_vr_description = 6495;

        public static final int exo_download_completed = 6496;

        public static final int exo_download_description = 6497;

        public static final int exo_download_downloading = 6498;

        public static final int exo_download_failed = 6499;

        public static final int exo_download_notification_channel_name = 6500;

        public static final int exo_download_removing = 6501;

        public static final int exo_item_list = 6502;

        public static final int exo_track_bitrate = 6503;

        public static final int exo_track_mono = 6504;

        public static final int exo_track_resolution = 6505;

        public static final int exo_track_role_alternate = 6506;

        public static final int exo_track_role_closed_captions = 6507;

        public static final int exo_track_role_commentary = 6508;

        public static final int exo_track_role_supplementary = 6509;

        public static final int exo_track_selection_auto = 6510;

        public static final int exo_track_selection_none = 6511;

        public static final int exo_track_selection_title_audio = 6512;

        public static final int exo_track_selection_title_text = 6513;

        public static final int exo_track_selection_title_video = 6514;

        public static final int exo_track_stereo = 6515;

        public static final int exo_track_surround = 6516;

        public static final int exo_track_surround_5_point_1 = 6517;

        public static final int exo_track_surround_7_point_1 = 6518;

        public static final int exo_track_unknown = 6519;

        public static final int exposed_dropdown_menu_content_description = 6520;

        public static final int fab_transformation_scrim_behavior = 6521;

        public static final int fab_transformation_sheet_behavior = 6522;

        public static final int finish = 6523;

        public static final int forward_book_store = 6524;

        public static final int get_red_package = 6525;

        public static final int get_red_package_now = 6526;

        public static final int go_to_download = 6527;

        public static final int go_to_upload = 6528;

        public static final int has_not_yet_upload_game = 6529;

        public static final int has_not_yet_upload_game_msg = 6530;

        public static final int has_unfinish_exam_game = 6531;

        public static final int has_unfinish_questions = 6532;

        public static final int hide_bottom_view_on_scroll_behavior = 6533;

        public static final int high_quality = 6534;

        public static final int hint_judge_according_to_questions = 6535;

        public static final int hint_need_update_before_judge = 6536;

        public static final int hint_need_update_before_practice = 6537;

        public static final int hint_no_opponent = 6538;

        public static final int hint_pk_ai_no_opponent = 6539;

        public static final int hint_red_pack_overdue = 6540;

        public static final int home_page = 6541;

        public static final int home_page_accuracy = 6542;

        public static final int home_page_acquire_score = 6543;

        public static final int home_page_book_catalogue = 6544;

        public static final int home_page_catalogue = 6545;

        public static final int home_page_do_exercise_time = 6546;

        public static final int home_page_do_problem = 6547;

        public static final int home_page_done_topic = 6548;

        public static final int home_page_hand_in = 6549;

        public static final int home_page_knowledge_strengthen = 6550;

        public static final int home_page_operate = 6551;

        public static final int home_page_question_count = 6552;

        public static final int home_page_question_explain = 6553;

        public static final int home_page_rank = 6554;

        public static final int home_page_rank_in_class = 6555;

        public static final int home_page_right_accuracy = 6556;

        public static final int home_page_scope_tip = 6557;

        public static final int home_page_serial = 6558;

        public static final int home_page_submit = 6559;

        public static final int home_page_the_above_data_only_valid_for_this_book = 6560;

        public static final int home_page_the_book_with_wrong_topic = 6561;

        public static final int home_page_time_consume = 6562;

        public static final int home_page_tip_no_book = 6563;

        public static final int home_page_topic_history = 6564;

        public static final int home_page_topic_list = 6565;

        public static final int home_page_topic_num = 6566;

        public static final int home_page_topic_num_arts = 6567;

        public static final int home_page_total_score = 6568;

        public static final int home_work_accuracy_requirements = 6569;

        public static final int home_work_deleted = 6570;

        public static final int home_work_max_round_num = 6571;

        public static final int homework = 6572;

        public static final int homework_assign_content = 6573;

        public static final int homework_dead_line = 6574;

        public static final int homework_teacher = 6575;

        public static final int honor_badge_hint = 6576;

        public static final int honor_number_one_hint = 6577;

        public static final int honor_room = 6578;

        public static final int hp_info = 6579;

        public static final int icon_content_description = 6580;

        public static final int include_after_others_judgements = 6581;

        public static final int index = 6582;

        public static final int intensify = 6583;

        public static final int item_topic_corrected_title = 6584;

        public static final int item_topic_look_origin_title = 6585;

        public static final int item_view_role_description = 6586;

        public static final int judge_end = 6587;

        public static final int judge_fail_reason = 6588;

        public static final int judge_info_energy_enough = 6589;

        public static final int judge_info_energy_full_today = 6590;

        public static final int judge_reason = 6591;

        public static final int judge_referee_report = 6592;

        public static final int judge_rule = 6593;

        public static final int judge_rules = 6594;

        public static final int judge_signature = 6595;

        public static final int judge_sure_btn_energy_enough = 6596;

        public static final int judge_swear = 6597;

        public static final int judge_title_energy_enough = 6598;

        public static final int judge_title_energy_finish = 6599;

        public static final int keep_fighting = 6600;

        public static final int knowledge_graph_mastery = 6601;

        public static final int knowledge_graph_no_detail_study_info = 6602;

        public static final int knowledge_graph_point_title = 6603;

        public static final int knowledge_graph_special_knowledge_training = 6604;

        public static final int knowledge_graph_study_info_hint = 6605;

        public static final int knowledge_graph_system = 6606;

        public static final int knowledge_graph_title = 6607;

        public static final int knowledge_graph_weak_knowledge_training2 = 6608;

        public static final int knowledge_intensify_record = 6609;

        public static final int knowledge_intensify_record_title = 6610;

        public static final int later = 6611;

        public static final int loading = 6612;

        public static final int loading_default_messsage = 6613;

        public static final int look_origin_title = 6614;

        public static final int match_success_dialog_hint = 6615;

        public static final int material_clock_display_divider = 6616;

        public static final int material_clock_toggle_content_description = 6617;

        public static final int material_hour_selection = 6618;

        public static final int material_hour_suffix = 6619;

        public static final int material_minute_selection = 6620;

        public static final int material_minute_suffix = 6621;

        public static final int material_slider_range_end = 6622;

        public static final int material_slider_range_start = 6623;

        public static final int material_timepicker_am = 6624;

        public static final int material_timepicker_clock_mode_description = 6625;

        public static final int material_timepicker_hour = 6626;

        public static final int material_timepicker_minute = 6627;

        public static final int material_timepicker_pm = 6628;

        public static final int material_timepicker_select_time = 6629;

        public static final int material_timepicker_text_input_mode_description = 6630;

        public static final int milestone = 6631;

        public static final int mine = 6632;

        public static final int msg_do_not_scribble = 6633;

        public static final int msg_scribble_hint = 6634;

        public static final int mtrl_badge_numberless_content_description = 6635;

        public static final int mtrl_chip_close_icon_content_description = 6636;

        public static final int mtrl_exceed_max_badge_number_content_description = 6637;

        public static final int mtrl_exceed_max_badge_number_suffix = 6638;

        public static final int mtrl_picker_a11y_next_month = 6639;

        public static final int mtrl_picker_a11y_prev_month = 6640;

        public static final int mtrl_picker_announce_current_selection = 6641;

        public static final int mtrl_picker_cancel = 6642;

        public static final int mtrl_picker_confirm = 6643;

        public static final int mtrl_picker_date_header_selected = 6644;

        public static final int mtrl_picker_date_header_title = 6645;

        public static final int mtrl_picker_date_header_unselected = 6646;

        public static final int mtrl_picker_day_of_week_column_header = 6647;

        public static final int mtrl_picker_invalid_format = 6648;

        public static final int mtrl_picker_invalid_format_example = 6649;

        public static final int mtrl_picker_invalid_format_use = 6650;

        public static final int mtrl_picker_invalid_range = 6651;

        public static final int mtrl_picker_navigate_to_year_description = 6652;

        public static final int mtrl_picker_out_of_range = 6653;

        public static final int mtrl_picker_range_header_only_end_selected = 6654;

        public static final int mtrl_picker_range_header_only_start_selected = 6655;

        public static final int mtrl_picker_range_header_selected = 6656;

        public static final int mtrl_picker_range_header_title = 6657;

        public static final int mtrl_picker_range_header_unselected = 6658;

        public static final int mtrl_picker_save = 6659;

        public static final int mtrl_picker_text_input_date_hint = 6660;

        public static final int mtrl_picker_text_input_date_range_end_hint = 6661;

        public static final int mtrl_picker_text_input_date_range_start_hint = 6662;

        public static final int mtrl_picker_text_input_day_abbr = 6663;

        public static final int mtrl_picker_text_input_month_abbr = 6664;

        public static final int mtrl_picker_text_input_year_abbr = 6665;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = 6666;

        public static final int mtrl_picker_toggle_to_day_selection = 6667;

        public static final int mtrl_picker_toggle_to_text_input_mode = 6668;

        public static final int mtrl_picker_toggle_to_year_selection = 6669;

        public static final int mutual_dict_auto_switch_page_receiver_action = 6670;

        public static final int mutual_dict_search_word_action = 6671;

        public static final int my_notes = 6672;

        public static final int my_study_info = 6673;

        public static final int name = 6674;

        public static final int need_update_app = 6675;

        public static final int network_error = 6676;

        public static final int no_badge = 6677;

        public static final int no_badge_hint = 6678;

        public static final int no_detail_study_info = 6679;

        public static final int no_opponent_now = 6680;

        public static final int no_permission_hint = 6681;

        public static final int not_for_now = 6682;

        public static final int not_yet_load_game = 6683;

        public static final int open_book = 6684;

        public static final int overcome_failed = 6685;

        public static final int overcome_record = 6686;

        public static final int overcome_success = 6687;

        public static final int password_toggle_content_description = 6688;

        public static final int path_password_eye = 6689;

        public static final int path_password_eye_mask_strike_through = 6690;

        public static final int path_password_eye_mask_visible = 6691;

        public static final int path_password_strike_through = 6692;

        public static final int permission_cancel = 6693;

        public static final int permission_message_permission_failed = 6694;

        public static final int permission_message_permission_rationale = 6695;

        public static final int permission_resume = 6696;

        public static final int permission_setting = 6697;

        public static final int permission_title_permission_failed = 6698;

        public static final int permission_title_permission_rationale = 6699;

        public static final int pickerview_cancel = 6700;

        public static final int pickerview_day = 6701;

        public static final int pickerview_hours = 6702;

        public static final int pickerview_minutes = 6703;

        public static final int pickerview_month = 6704;

        public static final int pickerview_seconds = 6705;

        public static final int pickerview_submit = 6706;

        public static final int pickerview_year = 6707;

        public static final int pk_match_reconnect = 6708;

        public static final int please_check_network = 6709;

        public static final int practice_homework = 6710;

        public static final int qt_blank = 6711;

        public static final int qt_blank_num = 6712;

        public static final int qt_exhibition_list_tv = 6713;

        public static final int qt_exhibition_tv = 6714;

        public static final int qt_listening_tip = 6715;

        public static final int qt_right = 6716;

        public static final int qt_right_num = 6717;

        public static final int qt_un_correct = 6718;

        public static final int qt_un_correct_num = 6719;

        public static final int qt_wrong = 6720;

        public static final int qt_wrong_num = 6721;

        public static final int range_control_by_teacher = 6722;

        public static final int range_control_hint_for_classic_chinese = 6723;

        public static final int range_control_hint_for_words = 6724;

        public static final int range_control_hint_normal = 6725;

        public static final int rank = 6726;

        public static final int ranking = 6727;

        public static final int re_appeal = 6728;

        public static final int reason_description = 6729;

        public static final int reason_description_hint = 6730;

        public static final int record_again = 6731;

        public static final int record_and_read = 6732;

        public static final int recycler_swipe_click_load_more = 6733;

        public static final int recycler_swipe_data_empty = 6734;

        public static final int recycler_swipe_load_error = 6735;

        public static final int recycler_swipe_load_more_message = 6736;

        public static final int recycler_swipe_more_not = 6737;

        public static final int red_pack_overdue = 6738;

        public static final int referee_area = 6739;

        public static final int referee_exit_alert = 6740;

        public static final int referee_specific_rule = 6741;

        public static final int reference_book = 6742;

        public static final int report_type = 6743;

        public static final int return_book_desk = 6744;

        public static final int rewrite = 6745;

        public static final int scope = 6746;

        public static final int score = 6747;

        public static final int search_menu_title = 6748;

        public static final int select_badge = 6749;

        public static final int select_micro_lecture = 6750;

        public static final int select_portraits = 6751;

        public static final int signature = 6752;

        public static final int skip_judge_question = 6753;

        public static final int slide_to_set_text_size = 6754;

        public static final int specific_judge_rules = 6755;

        public static final int spell_book_version = 6756;

        public static final int spell_step_one = 6757;

        public static final int spell_step_one_choose_assign = 6758;

        public static final int spell_step_one_choose_assign_click = 6759;

        public static final int spell_step_one_choose_assign_empty = 6760;

        public static final int spell_step_two = 6761;

        public static final int spell_step_two_choose_mode = 6762;

        public static final int spell_step_two_exercise_mode = 6763;

        public static final int spell_step_two_exercise_mode_desc = 6764;

        public static final int spell_step_two_learn_mode = 6765;

        public static final int spell_step_two_learn_mode_desc = 6766;

        public static final int spell_subject = 6767;

        public static final int spell_term = 6768;

        public static final int spell_time = 6769;

        public static final int spell_word_do_next_topic = 6770;

        public static final int spell_word_unknown_do = 6771;

        public static final int spelling_txt_question_type = 6772;

        public static final int spelling_txt_result = 6773;

        public static final int spelling_txt_sequence_number = 6774;

        public static final int spelling_txt_word_name = 6775;

        public static final int srl_component_falsify = 6776;

        public static final int srl_content_empty = 6777;

        public static final int srl_footer_failed = 6778;

        public static final int srl_footer_finish = 6779;

        public static final int srl_footer_loading = 6780;

        public static final int srl_footer_nothing = 6781;

        public static final int srl_footer_pulling = 6782;

        public static final int srl_footer_refreshing = 6783;

        public static final int srl_footer_release = 6784;

        public static final int srl_header_failed = 6785;

        public static final int srl_header_finish = 6786;

        public static final int srl_header_loading = 6787;

        public static final int srl_header_pulling = 6788;

        public static final int srl_header_refreshing = 6789;

        public static final int srl_header_release = 6790;

        public static final int srl_header_secondary = 6791;

        public static final int srl_header_update = 6792;

        public static final int start_judge = 6793;

        public static final int status_bar_notification_info_overflow = 6794;

        public static final int str_btn_cancel = 6795;

        public static final int str_btn_ok = 6796;

        public static final int str_tv_exit_title = 6797;

        public static final int str_tv_exit_toast_content = 6798;

        public static final int stu_reply_img_desc = 6799;

        public static final int suitable_for_practice = 6800;

        public static final int task_goal = 6801;

        public static final int teacher_notes = 6802;

        public static final int test_paper = 6803;

        public static final int text_i_know = 6804;

        public static final int text_subscription_remind = 6805;

        public static final int thanks_for_comment = 6806;

        public static final int the_latest_5_exams = 6807;

        public static final int tip_have_no_problems = 6808;

        public static final int trust_alert_msg = 6809;

        public static final int try_easier_questions = 6810;

        public static final int try_harder_questions = 6811;

        public static final int try_other_questions = 6812;

        public static final int un_praise_self = 6813;

        public static final int use_limit_ok_I_know = 6814;

        public static final int used_before_30_days = 6815;

        public static final int versionCode = 6816;

        public static final int wait_for_judge = 6817;

        public static final int weak_knowledge_spot_training = 6818;

        public static final int words_training_below_average = 6819;

        public static final int words_training_hand_in_time = 6820;

        public static final int words_training_homework_range = 6821;

        public static final int words_training_meaning = 6822;

        public static final int words_training_operation = 6823;

        public static final int words_training_proficiency = 6824;

        public static final int words_training_proficiency_avg = 6825;

        public static final int words_training_question_count = 6826;

        public static final int words_training_rise_progress = 6827;

        public static final int words_training_task_status = 6828;

        public static final int words_training_wrong_often = 6829;

        public static final int wrong_question_book = 6830;

        public static final int wrong_question_redo = 6831;

        public static final int xhcore_apm = 6832;
  }
    public static final class id {
        public static final int balloon_do_exercise_progress = 20010;
        public static final int balloon_progressbar = 20011;
        public static final int btn_choose_assign = 20012;
        public static final int btn_continue = 20013;
        public static final int btn_have_a_rest = 20014;
        public static final int btn_next_topic = 20015;
        public static final int btn_one_more_game = 20016;
        public static final int btn_own_exercise = 20017;
        public static final int btn_own_learn = 20018;
        public static final int btn_own_preparation = 20019;
        public static final int btn_play_again = 20020;
        public static final int btn_practice_again = 20021;
        public static final int btn_watch_problem = 20022;
        public static final int cl_en_to_cn = 20023;
        public static final int et_choose_assign = 20024;
        public static final int et_input_text = 20025;
        public static final int exercise_layout = 20026;
        public static final int explan_parent = 20027;
        public static final int fiveLabelText = 20028;
        public static final int fl_choose_mode = 20029;
        public static final int fl_draft_root = 20030;
        public static final int flowTagView_eliminate_words = 20031;
        public static final int flowTagView_new_add_words = 20032;
        public static final int flow_tag_view = 20033;
        public static final int geometry_view = 20034;
        public static final int handWritingView = 20035;
        public static final int head_center_layout = 20036;
        public static final int head_center_title_tv = 20037;
        public static final int head_left_img_iv = 20038;
        public static final int head_left_layout = 20039;
        public static final int head_left_msg_iv = 20040;
        public static final int head_left_msg_red_tv = 20041;
        public static final int head_left_msg_rl = 20042;
        public static final int head_left_text_tv = 20043;
        public static final int head_right_after_iv = 20044;
        public static final int head_right_before_iv = 20045;
        public static final int head_right_layout = 20046;
        public static final int head_right_text_tv = 20047;
        public static final int img_audio = 20048;
        public static final int img_do_problem = 20049;
        public static final int img_result_bg = 20050;
        public static final int img_topic_voice = 20051;
        public static final int img_voice = 20052;
        public static final int img_word_play = 20053;
        public static final int item_correct_answer = 20054;
        public static final int item_icon = 20055;
        public static final int item_index = 20056;
        public static final int item_my_answer = 20057;
        public static final int item_question_type = 20058;
        public static final int item_result = 20059;
        public static final int item_topic_result = 20060;
        public static final int item_word_name = 20061;
        public static final int iv_add = 20062;
        public static final int iv_back = 20063;
        public static final int iv_draft_clear = 20064;
        public static final int iv_draft_close = 20065;
        public static final int iv_draft_handler = 20066;
        public static final int iv_eraser = 20067;
        public static final int iv_line = 20068;
        public static final int iv_listen_url = 20069;
        public static final int iv_multi_select = 20070;
        public static final int iv_overcome_failed = 20071;
        public static final int iv_read_result = 20072;
        public static final int iv_school_report_bg = 20073;
        public static final int iv_shadow = 20074;
        public static final int iv_shooting_star = 20075;
        public static final int iv_surprise_bg = 20076;
        public static final int iv_table_calculator = 20077;
        public static final int iv_text_size_setting = 20078;
        public static final int iv_tool = 20079;
        public static final int iv_voice = 20080;
        public static final int iv_voice_preview = 20081;
        public static final int layout_continuous_rights = 20082;
        public static final int layout_english_info = 20083;
        public static final int layout_head = 20084;
        public static final int layout_head_view = 20085;
        public static final int layout_question_count2 = 20086;
        public static final int layout_result = 20087;
        public static final int layout_surprise_continuous_rights = 20088;
        public static final int layout_tip_start_proofread = 20089;
        public static final int learn_layout = 20090;
        public static final int ll_achieve_knowledge_point = 20091;
        public static final int ll_explain = 20092;
        public static final int ll_perfect = 20093;
        public static final int ll_perfect_count = 20094;
        public static final int ll_preparation_submit = 20095;
        public static final int ll_question_type_normal = 20096;
        public static final int ll_question_type_read = 20097;
        public static final int ll_topic_report_error = 20098;
        public static final int ll_wrong_questions_item = 20099;
        public static final int not_remember_btn = 20100;
        public static final int pb_surprise_time_limit = 20101;
        public static final int preparation_layout = 20102;
        public static final int qt_question_layout_for_complex = 20103;
        public static final int qt_question_sliding_block = 20104;
        public static final int qt_question_view = 20105;
        public static final int qt_question_view_for_complex = 20106;
        public static final int qt_question_view_pager = 20107;
        public static final int qt_scroll_question_layout = 20108;
        public static final int question_view_for_complex = 20109;
        public static final int question_view_pager = 20110;
        public static final int rl_surprise_question = 20111;
        public static final int tv_count_down = 20112;
        public static final int tv_explanation_parent = 20113;
        public static final int tv_explanation_parent_title = 20114;
        public static final int txt_accuracy = 20115;
        public static final int txt_achieve_do_exercise_condition = 20116;
        public static final int txt_achieve_lecture_can_listen = 20117;
        public static final int txt_achieve_score = 20118;
        public static final int txt_achieve_topic_result = 20119;
        public static final int txt_chinese_interpretation = 20120;
        public static final int txt_consuming_time = 20121;
        public static final int txt_continuous_wrong_info = 20122;
        public static final int txt_example_sentence = 20123;
        public static final int txt_explain = 20124;
        public static final int txt_info_subject_topic = 20125;
        public static final int txt_info_the_round_of_integration = 20126;
        public static final int txt_phonetic = 20127;
        public static final int txt_reach_to_standard = 20128;
        public static final int txt_red_word = 20129;
        public static final int txt_result = 20130;
        public static final int txt_result_proofread_tip = 20131;
        public static final int txt_result_score = 20132;
        public static final int txt_score_of_up_level_score = 20133;
        public static final int txt_score_of_wait_judge = 20134;
        public static final int txt_son_topic_answer_for_debug = 20135;
        public static final int txt_son_topic_index = 20136;
        public static final int txt_top_info = 20137;
        public static final int txt_topic_answer_for_debug = 20138;
        public static final int txt_topic_collect = 20139;
        public static final int txt_topic_difficulty = 20140;
        public static final int txt_topic_draft_book = 20141;
        public static final int txt_topic_explain = 20142;
        public static final int txt_topic_index = 20143;
        public static final int txt_topic_lecture = 20144;
        public static final int txt_topic_objection = 20145;
        public static final int txt_topic_score = 20146;
        public static final int txt_topic_type = 20147;
        public static final int vague_btn = 20148;
        public static final int view_place_holder = 20149;
        public static final int view_place_holder2 = 20150;
        public static final int words_detail = 20151;
        public static final int xh_sliding_block = 20152;
        public static final int emptyText = 20001;
        public static final int iv_close = 20002;
        public static final int iv_play_or_pause = 20003;
        public static final int iv_rank = 20004;
        public static final int iv_red_package = 20005;
        public static final int iv_red_packet_hand = 20006;
        public static final int seekbar = 20007;
        public static final int tv_time_end = 20008;
        public static final int tv_time_start = 20009;
        public static final int qt_scroll_layout = 5104;
        public static final int qt_section_stu_reply_rt = 5105;
        public static final int qt_separator_view = 5106;
        public static final int qt_son_question_view = 5107;
        public static final int qt_spell_iv = 5108;
        public static final int qt_spell_num = 5109;
        public static final int qt_spell_sv = 5110;
        public static final int qt_spell_text = 5111;
        public static final int qt_stem_HandWritingView = 5112;
        public static final int qt_stem_bg_hw = 5113;
        public static final int qt_stem_fl = 5114;
        public static final int qt_stem_hw = 5115;
        public static final int qt_stem_img = 5116;
        public static final int qt_strokes_bg_hw = 5117;
        public static final int qt_stu_multi_names_tv = 5118;
        public static final int qt_stu_name_tv = 5119;
        public static final int qt_stu_reply_bg_hw = 5120;
        public static final int qt_stu_reply_ll = 5121;
        public static final int qt_stu_reply_tv = 5122;
        public static final int qt_stu_revise_bg_hw = 5123;
        public static final int qt_stu_revise_hw = 5124;
        public static final int qt_student_names_tv = 5125;
        public static final int qt_student_num_tv = 5126;
        public static final int qt_student_reply_hwv_bg = 5127;
        public static final int qt_student_reply_img = 5128;
        public static final int qt_submit_ll = 5129;
        public static final int qt_subtract_btn = 5130;
        public static final int qt_tag_answer_img_move_view = 5131;
        public static final int qt_tag_answer_img_src_height = 5132;
        public static final int qt_tag_answer_img_src_width = 5133;
        public static final int qt_tag_async_loading_tv = 5134;
        public static final int qt_tag_async_stroke_bitmap_job = 5135;
        public static final int qt_tag_async_stroke_can_draw = 5136;
        public static final int qt_tag_async_stroke_coroutine_job = 5137;
        public static final int qt_tag_async_stu_reply_img_bg = 5138;
        public static final int qt_tag_async_unique_key = 5139;
        public static final int qt_tag_correct_async_load_listener = 5140;
        public static final int qt_tag_correct_revise_all_async_load_listener = 5141;
        public static final int qt_tag_correct_revise_async_load_listener = 5142;
        public static final int qt_tag_display_board_listener = 5143;
        public static final int qt_tag_excellent_listener = 5144;
        public static final int qt_tag_geometry_listener = 5145;
        public static final int qt_tag_hw_qt_photo_result_entity = 5146;
        public static final int qt_tag_hw_qt_result_entity = 5147;
        public static final int qt_tag_hw_stroke_flag = 5148;
        public static final int qt_tag_img_state = 5149;
        public static final int qt_tag_input_write_answer_mode_listener = 5150;
        public static final int qt_tag_listening_click_listener = 5151;
        public static final int qt_tag_on_click_listener = 5152;
        public static final int qt_tag_on_stem_load_finished_listener = 5153;
        public static final int qt_tag_question = 5154;
        public static final int qt_tag_question_change_listener = 5155;
        public static final int qt_tag_question_load_finished_listener = 5156;
        public static final int qt_tag_result_entity = 5157;
        public static final int qt_tag_revise_click_listener = 5158;
        public static final int qt_tag_stem_handwriting_height_stroke = 5159;
        public static final int qt_tag_stem_handwriting_height_stroke_bg = 5160;
        public static final int qt_tag_stem_handwriting_view_height_stroke_bg = 5161;
        public static final int qt_tag_stem_handwriting_view_height_wish = 5162;
        public static final int qt_tag_stem_img_listener = 5163;
        public static final int qt_tag_stem_img_load_state_listener = 5164;
        public static final int qt_tag_stu_info = 5165;
        public static final int qt_tag_stu_name_click_listener = 5166;
        public static final int qt_tag_time_click_listener = 5167;
        public static final int qt_tag_translate_click_listener = 5168;
        public static final int qt_tch_correct_revise_bg_hw = 5169;
        public static final int qt_teacher_proofread_root_ll = 5170;
        public static final int qt_text_view_vs = 5171;
        public static final int qt_time_ll = 5172;
        public static final int qt_topic = 5173;
        public static final int qt_tv_correct_reply = 5174;
        public static final int qt_tv_reply_correct_num = 5175;
        public static final int qt_tv_stu_info_list = 5176;
        public static final int qt_un_correct_btn = 5177;
        public static final int qt_un_correct_empty_tv = 5178;
        public static final int qt_un_correct_half_right_tv = 5179;
        public static final int qt_un_correct_right_tv = 5180;
        public static final int qt_un_correct_tool = 5181;
        public static final int qt_un_correct_wrong_tv = 5182;
        public static final int qt_web_view_vs = 5183;
        public static final int qt_write_root_fl = 5184;
        public static final int qt_write_tv = 5185;
        public static final int qt_wrong_btn = 5186;
        public static final int qt_wrong_num_tv = 5187;
        public static final int questionAppeal = 5188;
        public static final int questionTipText = 5189;
        public static final int question_bank = 5190;
        public static final int question_count = 5191;
        public static final int question_default = 5192;
        public static final int question_index_list = 5193;
        public static final int radial = 5194;
        public static final int radio = 5195;
        public static final int radio_btn_answer_question = 5196;
        public static final int range_mode = 5197;
        public static final int rectangles = 5198;
        public static final int recyclerView = 5199;
        public static final int recyclerViewExt = 5200;
        public static final int recycler_options = 5201;
        public static final int recycler_view = 5202;
        public static final int red_package_center = 5203;
        public static final int red_package_left = 5204;
        public static final int red_package_right = 5205;
        public static final int refreshFrameLayout = 5206;
        public static final int refresh_layout = 5207;
        public static final int remember_btn = 5208;
        public static final int resource_container = 5209;
        public static final int reverseSawtooth = 5210;
        public static final int revise = 5211;
        public static final int rg_reasons = 5212;
        public static final int right = 5213;
        public static final int rightText = 5214;
        public static final int rightToLeft = 5215;
        public static final int rightView = 5216;
        public static final int right_icon = 5217;
        public static final int right_side = 5218;
        public static final int right_top_drag_point = 5219;
        public static final int rippleBackground = 5220;
        public static final int strokeRipple = 5368;
        public static final int rl_add_review = 5221;
        public static final int rl_report = 5222;
        public static final int rl_sort = 5223;
        public static final int rl_spelling_word_context = 5224;
        public static final int rl_video_control = 5225;
        public static final int rl_wrong_question_answer = 5226;
        public static final int rlvList = 5227;
        public static final int rootView = 5228;
        public static final int root_layout = 5229;
        public static final int round = 5230;
        public static final int round_rect = 5231;
        public static final int rounded = 5232;
        public static final int row = 5233;
        public static final int row_index_key = 5234;
        public static final int row_reverse = 5235;
        public static final int rtl = 5236;
        public static final int ruleExplainTitle = 5237;
        public static final int rv_list = 5238;
        public static final int rv_pv_color = 5239;
        public static final int rv_pv_content = 5240;
        public static final int rv_pv_thickness = 5241;
        public static final int rv_topbar = 5242;
        public static final int sans_bold = 5243;
        public static final int sans_medium = 5244;
        public static final int sans_regular = 5245;
        public static final int sat = 5246;
        public static final int save_image_matrix = 5247;
        public static final int save_iv = 5248;
        public static final int save_non_transition_alpha = 5249;
        public static final int save_overlay_view = 5250;
        public static final int save_scale_type = 5251;
        public static final int sawtooth = 5252;
        public static final int scale = 5253;
        public static final int scene_name = 5254;
        public static final int scene_time = 5255;
        public static final int scoreLabelText = 5256;
        public static final int screen = 5257;
        public static final int scrollIndicatorDown = 5258;
        public static final int scrollIndicatorUp = 5259;
        public static final int scrollView = 5260;
        public static final int scrollable = 5261;
        public static final int se_character = 5262;
        public static final int se_none = 5263;
        public static final int se_spell = 5264;
        public static final int search_badge = 5265;
        public static final int search_bar = 5266;
        public static final int search_button = 5267;
        public static final int search_close_btn = 5268;
        public static final int search_edit_frame = 5269;
        public static final int search_go_btn = 5270;
        public static final int search_mag_icon = 5271;
        public static final int search_plate = 5272;
        public static final int search_src_text = 5273;
        public static final int search_voice_btn = 5274;
        public static final int second = 5275;
        public static final int seek_bar = 5276;
        public static final int seek_bar_video_insert = 5277;
        public static final int seek_bar_wrapper_video_insert = 5278;
        public static final int select_dialog_listview = 5279;
        public static final int selected = 5280;
        public static final int selection_type = 5281;
        public static final int sensors_analytics_debug_mode_cancel = 5282;
        public static final int sensors_analytics_debug_mode_message = 5283;
        public static final int sensors_analytics_debug_mode_only = 5284;
        public static final int sensors_analytics_debug_mode_title = 5285;
        public static final int sensors_analytics_debug_mode_track = 5286;
        public static final int sensors_analytics_loading = 5287;
        public static final int sensors_analytics_pairing_code = 5288;
        public static final int sensors_analytics_rotate_layout = 5289;
        public static final int sensors_analytics_tag_view_activity = 5290;
        public static final int sensors_analytics_tag_view_fragment_name = 5291;
        public static final int sensors_analytics_tag_view_fragment_name2 = 5292;
        public static final int sensors_analytics_tag_view_id = 5293;
        public static final int sensors_analytics_tag_view_ignored = 5294;
        public static final int sensors_analytics_tag_view_onclick_timestamp = 5295;
        public static final int sensors_analytics_tag_view_properties = 5296;
        public static final int sensors_analytics_tag_view_tree_observer_listeners = 5297;
        public static final int sensors_analytics_tag_view_value = 5298;
        public static final int sensors_analytics_tag_view_webview = 5299;
        public static final int sensors_analytics_tag_view_webview_visual = 5300;
        public static final int sensors_analytics_verification_code_title = 5301;
        public static final int sensorsdata_analytics_loading_image1 = 5302;
        public static final int sensorsdata_analytics_loading_image2 = 5303;
        public static final int sensorsdata_analytics_loading_image3 = 5304;
        public static final int sensorsdata_analytics_loading_image4 = 5305;
        public static final int separator_1 = 5306;
        public static final int separator_2 = 5307;
        public static final int serif_bold = 5308;
        public static final int serif_regular = 5309;
        public static final int shortcut = 5310;
        public static final int showCustom = 5311;
        public static final int showHome = 5312;
        public static final int showTitle = 5313;
        public static final int shrink = 5314;
        public static final int sign_timer_container = 5315;
        public static final int sin = 5316;
        public static final int singleText = 5317;
        public static final int single_mode = 5318;
        public static final int slide = 5319;
        public static final int smallLabel = 5320;
        public static final int smooth = 5321;
        public static final int snackbar_action = 5322;
        public static final int snackbar_text = 5323;
        public static final int solid = 5324;
        public static final int solid_line = 5325;
        public static final int son_divider_line = 5326;
        public static final int sp_img_status = 5327;
        public static final int sp_tv_choose = 5328;
        public static final int spaceView = 5329;
        public static final int space_around = 5330;
        public static final int space_between = 5331;
        public static final int space_evenly = 5332;
        public static final int space_line_one = 5333;
        public static final int spacer = 5334;
        public static final int special_effects_controller_view_tag = 5335;
        public static final int spelling_img_question_type_order = 5336;
        public static final int spelling_img_result_order = 5337;
        public static final int spelling_layout_question_type_order = 5338;
        public static final int spelling_layout_result_order = 5339;
        public static final int spelling_recycle_view = 5340;
        public static final int spherical_gl_surface_view = 5341;
        public static final int spit_line = 5342;
        public static final int spline = 5343;
        public static final int split_action_bar = 5344;
        public static final int spread = 5345;
        public static final int spread_inside = 5346;
        public static final int square = 5347;
        public static final int src_atop = 5348;
        public static final int src_in = 5349;
        public static final int src_over = 5350;
        public static final int srl_classics_arrow = 5351;
        public static final int srl_classics_center = 5352;
        public static final int srl_classics_progress = 5353;
        public static final int srl_classics_title = 5354;
        public static final int srl_classics_update = 5355;
        public static final int srl_tag = 5356;
        public static final int standard = 5357;
        public static final int start = 5358;
        public static final int start1 = 5359;
        public static final int startHorizontal = 5360;
        public static final int startToEnd = 5361;
        public static final int startVertical = 5362;
        public static final int staticLayout = 5363;
        public static final int staticPostLayout = 5364;
        public static final int status_bar_latest_event_content = 5365;
        public static final int stop = 5366;
        public static final int stretch = 5367;
        public static final int stub_empty_view = 5369;
        public static final int submenuarrow = 5370;
        public static final int submit = 5371;
        public static final int submit_area = 5372;
        public static final int sun = 5373;
        public static final int surface_view = 5374;
        public static final int surpriseQuestionView = 5375;
        public static final int sv_question_options = 5376;
        public static final int sweep = 5377;
        public static final int swipe_content = 5378;
        public static final int swipe_left = 5379;
        public static final int swipe_right = 5380;
        public static final int tabMode = 5381;
        public static final int tab_layout = 5382;
        public static final int tagText = 5383;
        public static final int tagViewHolder = 5384;
        public static final int tag_accessibility_actions = 5385;
        public static final int tag_accessibility_clickable_spans = 5386;
        public static final int tag_accessibility_heading = 5387;
        public static final int tag_accessibility_pane_title = 5388;
        public static final int tag_first = 5389;
        public static final int tag_on_apply_window_listener = 5390;
        public static final int tag_on_receive_content_listener = 5391;
        public static final int tag_on_receive_content_mime_types = 5392;
        public static final int tag_recognition_task = 5393;
        public static final int tag_screen_reader_focusable = 5394;
        public static final int tag_second = 5395;
        public static final int tag_state_description = 5396;
        public static final int tag_third = 5397;
        public static final int tag_transition_group = 5398;
        public static final int tag_unhandled_key_event_manager = 5399;
        public static final int tag_unhandled_key_listeners = 5400;
        public static final int tag_video_parent_height = 5401;
        public static final int tag_window_insets_animation_callback = 5402;
        public static final int test_checkbox_android_button_tint = 5403;
        public static final int test_checkbox_app_button_tint = 5404;
        public static final int test_radiobutton_android_button_tint = 5405;
        public static final int test_radiobutton_app_button_tint = 5406;
        public static final int text = 5407;
        public static final int text2 = 5408;
        public static final int textSpacerNoButtons = 5409;
        public static final int textSpacerNoTitle = 5410;
        public static final int textView = 5411;
        public static final int textWatcher = 5412;
        public static final int text_input_end_icon = 5413;
        public static final int text_input_error_icon = 5414;
        public static final int text_input_password_toggle = 5415;
        public static final int text_input_start_icon = 5416;
        public static final int textinput_counter = 5417;
        public static final int textinput_error = 5418;
        public static final int textinput_helper_text = 5419;
        public static final int textinput_placeholder = 5420;
        public static final int textinput_prefix_text = 5421;
        public static final int textinput_suffix_text = 5422;
        public static final int texture_view = 5423;
        public static final int three = 5424;
        public static final int time = 5425;
        public static final int timepicker = 5426;
        public static final int tip1_tv = 5427;
        public static final int tipIv = 5428;
        public static final int tipText = 5429;
        public static final int tip_title = 5430;
        public static final int title = 5431;
        public static final int titleBack = 5432;
        public static final int titleDividerNoCustom = 5433;
        public static final int titleLine = 5434;
        public static final int titleName = 5435;
        public static final int titleText = 5436;
        public static final int title_line = 5437;
        public static final int title_template = 5438;
        public static final int title_tv = 5439;
        public static final int toastMessage = 5440;
        public static final int toast_image = 5441;
        public static final int toast_text = 5442;
        public static final int top = 5443;
        public static final int topPanel = 5444;
        public static final int topSeatView = 5445;
        public static final int topicHeaderView = 5446;
        public static final int touch_outside = 5447;
        public static final int transition_current_scene = 5448;
        public static final int transition_layout_save = 5449;
        public static final int transition_position = 5450;
        public static final int transition_scene_layoutid_cache = 5451;
        public static final int transition_transform = 5452;
        public static final int triangle = 5453;
        public static final int tvBigTitle = 5454;
        public static final int tvCancel = 5455;
        public static final int tvCenterBtn = 5456;
        public static final int tvContent = 5457;
        public static final int tvContentText = 5458;
        public static final int tvDialogTitle = 5459;
        public static final int tvNum = 5460;
        public static final int tvPage = 5461;
        public static final int tvPageIndex = 5462;
        public static final int tvQuestionNumber = 5463;
        public static final int tvQuestionPercent = 5464;
        public static final int tvSubContent = 5465;
        public static final int tvSubmit = 5466;
        public static final int tvTextLengthHint = 5467;
        public static final int tvTips = 5468;
        public static final int tvTitle = 5469;
        public static final int tvTitleText = 5470;
        public static final int tvTotalNum = 5471;
        public static final int tvUpload = 5472;
        public static final int tv_accuracy = 5473;
        public static final int tv_add_review = 5474;
        public static final int tv_answer_question = 5475;
        public static final int tv_answer_say = 5476;
        public static final int tv_answer_text = 5477;
        public static final int tv_appeal_type = 5478;
        public static final int tv_arrows = 5479;
        public static final int tv_ask = 5480;
        public static final int tv_author_name = 5481;
        public static final int tv_award_name = 5482;
        public static final int tv_bookIntegral = 5483;
        public static final int tv_book_name = 5484;
        public static final int tv_can_not_judge = 5485;
        public static final int tv_cancel = 5486;
        public static final int tv_character = 5487;
        public static final int tv_chigui = 5488;
        public static final int tv_click_explain = 5489;
        public static final int tv_close = 5490;
        public static final int tv_cn_content = 5491;
        public static final int tv_cn_topic_content = 5492;
        public static final int tv_cn_topic_context = 5493;
        public static final int tv_commit = 5494;
        public static final int tv_confirm = 5495;
        public static final int tv_content = 5496;
        public static final int tv_content_default = 5497;
        public static final int tv_context = 5498;
        public static final int tv_continue_proofread = 5499;
        public static final int tv_continuous_rights = 5500;
        public static final int tv_continuous_rights_marks = 5501;
        public static final int tv_countdown = 5502;
        public static final int tv_dashed = 5503;
        public static final int tv_dashed_line = 5504;
        public static final int tv_do_practice_now = 5505;
        public static final int tv_draft = 5506;
        public static final int tv_duration = 5507;
        public static final int tv_eliminate_words = 5508;
        public static final int tv_en_content = 5509;
        public static final int tv_en_context = 5510;
        public static final int tv_en_topic_content = 5511;
        public static final int tv_en_topic_symbol = 5512;
        public static final int tv_error_again = 5513;
        public static final int tv_error_msg = 5514;
        public static final int tv_error_retry = 5515;
        public static final int tv_exam_marks = 5516;
        public static final int tv_exit_dialog_content = 5517;
        public static final int tv_exit_dialog_title = 5518;
        public static final int tv_explain = 5519;
        public static final int tv_explain_title = 5520;
        public static final int tv_font_count = 5521;
        public static final int tv_forward_books_store = 5522;
        public static final int tv_go_to_book_catalogue = 5523;
        public static final int tv_go_to_catalog_hint = 5524;
        public static final int tv_head_msg = 5525;
        public static final int tv_high_quality = 5526;
        public static final int tv_hint_empty = 5527;
        public static final int tv_hp_gained = 5528;
        public static final int tv_index = 5529;
        public static final int tv_info = 5530;
        public static final int tv_integral = 5531;
        public static final int tv_item = 5532;
        public static final int tv_juxing = 5533;
        public static final int tv_know = 5534;
        public static final int tv_lecture_name = 5535;
        public static final int tv_lifangti = 5536;
        public static final int tv_line = 5537;
        public static final int tv_line1 = 5538;
        public static final int tv_line2 = 5539;
        public static final int tv_load_more_message = 5540;
        public static final int tv_lx = 5541;
        public static final int tv_marks_exam = 5542;
        public static final int tv_match_name = 5543;
        public static final int tv_message = 5544;
        public static final int tv_name = 5545;
        public static final int tv_new_add_words = 5546;
        public static final int tv_not_frequent_hint = 5547;
        public static final int tv_not_now = 5548;
        public static final int tv_num = 5549;
        public static final int tv_own_exercise_mode = 5550;
        public static final int tv_own_learn_mode = 5551;
        public static final int tv_own_preparation_mode = 5552;
        public static final int tv_practice_mode_unable = 5553;
        public static final int tv_proficient = 5554;
        public static final int tv_progress = 5555;
        public static final int tv_prompt = 5556;
        public static final int tv_pxsbx = 5557;
        public static final int tv_question_count1 = 5558;
        public static final int tv_question_count2 = 5559;
        public static final int tv_question_error = 5560;
        public static final int tv_question_index = 5561;
        public static final int tv_question_not_judged = 5562;
        public static final int tv_question_number_error = 5563;
        public static final int tv_question_number_right = 5564;
        public static final int tv_question_type = 5565;
        public static final int tv_read_question_pass = 5566;
        public static final int tv_referee_specific_rule = 5567;
        public static final int tv_remain_skip_chances = 5568;
        public static final int tv_report = 5569;
        public static final int tv_sanjiao = 5570;
        public static final int tv_score = 5571;
        public static final int tv_select_all = 5572;
        public static final int tv_selected_books = 5573;
        public static final int tv_shuzhou = 5574;
        public static final int tv_simple_message = 5575;
        public static final int tv_simple_title = 5576;
        public static final int tv_solid = 5577;
        public static final int tv_spell = 5578;
        public static final int tv_start_download = 5579;
        public static final int tv_status_name = 5580;
        public static final int tv_status_tip = 5581;
        public static final int tv_submit = 5582;
        public static final int tv_summary = 5583;
        public static final int tv_surprise_marks = 5584;
        public static final int tv_symbol_content = 5585;
        public static final int tv_tag = 5586;
        public static final int tv_tager = 5587;
        public static final int tv_thanks = 5588;
        public static final int tv_time_consuming = 5589;
        public static final int tv_tip2 = 5590;
        public static final int tv_tip_text = 5591;
        public static final int tv_title = 5592;
        public static final int tv_tixing = 5593;
        public static final int tv_toast_msg = 5594;
        public static final int tv_topic_state = 5595;
        public static final int tv_tuoyuan = 5596;
        public static final int tv_unitIntegral = 5597;
        public static final int tv_user_say = 5598;
        public static final int tv_user_text = 5599;
        public static final int tv_wait_for_judge = 5600;
        public static final int tv_warn_desc = 5601;
        public static final int tv_wrong_question_answer = 5602;
        public static final int tv_yuan = 5603;
        public static final int tv_yuandian = 5604;
        public static final int tv_yuanzhuti = 5605;
        public static final int tv_yuanzuiti = 5606;
        public static final int tv_zh_context = 5607;
        public static final int tv_zuobiao = 5608;
  }
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 1555;
        public static final int abc_background_cache_hint_selector_material_light = 1556;
        public static final int abc_btn_colored_borderless_text_material = 1557;
        public static final int abc_btn_colored_text_material = 1558;
        public static final int abc_color_highlight_material = 1559;
        public static final int abc_decor_view_status_guard = 1560;
        public static final int abc_decor_view_status_guard_light = 1561;
        public static final int abc_hint_foreground_material_dark = 1562;
        public static final int abc_hint_foreground_material_light = 1563;
        public static final int abc_input_method_navigation_guard = 1564;
        public static final int abc_primary_text_disable_only_material_dark = 1565;
        public static final int abc_primary_text_disable_only_material_light = 1566;
        public static final int abc_primary_text_material_dark = 1567;
        public static final int abc_primary_text_material_light = 1568;
        public static final int abc_search_url_text = 1569;
        public static final int abc_search_url_text_normal = 1570;
        public static final int abc_search_url_text_pressed = 1571;
        public static final int abc_search_url_text_selected = 1572;
        public static final int abc_secondary_text_material_dark = 1573;
        public static final int abc_secondary_text_material_light = 1574;
        public static final int abc_tint_btn_checkable = 1575;
        public static final int abc_tint_default = 1576;
        public static final int abc_tint_edittext = 1577;
        public static final int abc_tint_seek_thumb = 1578;
        public static final int abc_tint_spinner = 1579;
        public static final int abc_tint_switch_thumb = 1580;
        public static final int abc_tint_switch_track = 1581;
        public static final int accent_material_dark = 1582;
        public static final int accent_material_light = 1583;
        public static final int androidx_core_ripple_material_light = 1584;
        public static final int androidx_core_secondary_text_default_material_light = 1585;
        public static final int arc_prev_color = 1586;
        public static final int background_floating_material_dark = 1587;
        public static final int background_floating_material_light = 1588;
        public static final int background_material_dark = 1589;
        public static final int background_material_light = 1590;
        public static final int black = 1591;
        public static final int bright_foreground_disabled_material_dark = 1592;
        public static final int bright_foreground_disabled_material_light = 1593;
        public static final int bright_foreground_inverse_material_dark = 1594;
        public static final int bright_foreground_inverse_material_light = 1595;
        public static final int bright_foreground_material_dark = 1596;
        public static final int bright_foreground_material_light = 1597;
        public static final int brush_black = 1598;
        public static final int brush_colorAccent = 1599;
        public static final int brush_colorPrimary = 1600;
        public static final int brush_colorPrimaryDark = 1601;
        public static final int brush_color_333333 = 1602;
        public static final int brush_color_474747 = 1603;
        public static final int brush_color_4ABF50 = 1604;
        public static final int brush_color_666666 = 1605;
        public static final int brush_color_6E9FF9 = 1606;
        public static final int brush_color_999999 = 1607;
        public static final int brush_color_BABABA = 1608;
        public static final int brush_color_C3D7FA = 1609;
        public static final int brush_color_f1f6ff = 1610;
        public static final int brush_color_f2f2f2 = 1611;
        public static final int brush_color_f7f7f7 = 1612;
        public static final int brush_coloreeeeee = 1613;
        public static final int brush_shadow_view_default_shadow_color = 1614;
        public static final int brush_shadow_view_foreground_color_dark = 1615;
        public static final int brush_shadow_view_foreground_color_light = 1616;
        public static final int brush_test = 1617;
        public static final int brush_white = 1618;
        public static final int button_material_dark = 1619;
        public static final int button_material_light = 1620;
        public static final int cardview_dark_background = 1621;
        public static final int cardview_light_background = 1622;
        public static final int cardview_shadow_end_color = 1623;
        public static final int cardview_shadow_start_color = 1624;
        public static final int check_back = 1625;
        public static final int checkbox_themeable_attribute_color = 1626;
        public static final int colorAccent = 1627;
        public static final int colorPrimary = 1628;
        public static final int colorPrimaryDark = 1629;
        public static final int color_00AAFF = 1630;
        public static final int color_00c2f0 = 1631;
        public static final int color_00ecc6 = 1632;
        public static final int color_01c909 = 1633;
        public static final int color_0F86E5 = 1634;
        public static final int color_0a000000 = 1635;
        public static final int color_0bb7e0 = 1636;
        public static final int color_0d000000 = 1637;
        public static final int color_0d0008 = 1638;
        public static final int color_0f000000 = 1639;
        public static final int color_111111 = 1640;
        public static final int color_1369bf = 1641;
        public static final int color_151515 = 1642;
        public static final int color_1890FF = 1643;
        public static final int color_193587 = 1644;
        public static final int color_1a000000 = 1645;
        public static final int color_1a668BFF = 1646;
        public static final int color_1a668bff = 1647;
        public static final int color_1f000000 = 1648;
        public static final int color_22a863 = 1649;
        public static final int color_23272B = 1650;
        public static final int color_232E55 = 1651;
        public static final int color_24000000 = 1652;
        public static final int color_29000000 = 1653;
        public static final int color_2a2a2a = 1654;
        public static final int color_2f3877 = 1655;
        public static final int color_303D6C = 1656;
        public static final int color_313851 = 1657;
        public static final int color_322b64 = 1658;
        public static final int color_32365d = 1659;
        public static final int color_333333 = 1660;
        public static final int color_33668BFF = 1661;
        public static final int color_33668bff = 1662;
        public static final int color_33ffffff = 1663;
        public static final int color_353c58 = 1664;
        public static final int color_3952A6 = 1665;
        public static final int color_3adf1b = 1666;
        public static final int color_3b4695 = 1667;
        public static final int color_3bffffff = 1668;
        public static final int color_3f80ea = 1669;
        public static final int color_40000000 = 1670;
        public static final int color_424C57 = 1671;
        public static final int color_43b2ef = 1672;
        public static final int color_444444 = 1673;
        public static final int color_474747 = 1674;
        public static final int color_47D1A0 = 1675;
        public static final int color_47ffffff = 1676;
        public static final int color_484a5a = 1677;
        public static final int color_4893b0 = 1678;
        public static final int color_496496 = 1679;
        public static final int color_49a8ff = 1680;
        public static final int color_4D333333 = 1681;
        public static final int color_4a3006 = 1682;
        public static final int color_4a4a4a = 1683;
        public static final int color_4b57af = 1684;
        public static final int color_4d000000 = 1685;
        public static final int color_4d4893B0 = 1686;
        public static final int color_4fc274 = 1687;
        public static final int color_5190FF = 1688;
        public static final int color_535567 = 1689;
        public static final int color_54ffffff = 1690;
        public static final int color_555555 = 1691;
        public static final int color_57000000 = 1692;
        public static final int color_58c35e = 1693;
        public static final int color_5a8948 = 1694;
        public static final int color_5ab948 = 1695;
        public static final int color_5acc5a = 1696;
        public static final int color_616e9c = 1697;
        public static final int color_6181e2 = 1698;
        public static final int color_627383 = 1699;
        public static final int color_64e4c7 = 1700;
        public static final int color_6560f6 = 1701;
        public static final int color_66000000 = 1702;
        public static final int color_666666 = 1703;
        public static final int color_6684f0 = 1704;
        public static final int color_668bff = 1705;
        public static final int color_689af7 = 1706;
        public static final int color_69ffffff = 1707;
        public static final int color_6c9fff = 1708;
        public static final int color_6ca1ff = 1709;
        public static final int color_728499 = 1710;
        public static final int color_72869B = 1711;
        public static final int color_739151 = 1712;
        public static final int color_75ffffff = 1713;
        public static final int color_777777 = 1714;
        public static final int color_79A9FF = 1715;
        public static final int color_79ffffff = 1716;
        public static final int color_7bffffff = 1717;
        public static final int color_7fffe2 = 1718;
        public static final int color_85c43d = 1719;
        public static final int color_888888 = 1720;
        public static final int color_8CF7DF = 1721;
        public static final int color_8a9cbf = 1722;
        public static final int color_8ccf3f = 1723;
        public static final int color_8f000000 = 1724;
        public static final int color_8f8f8f = 1725;
        public static final int color_91F896 = 1726;
        public static final int color_92ffffff = 1727;
        public static final int color_93b1e8 = 1728;
        public static final int color_949494 = 1729;
        public static final int color_951b1b = 1730;
        public static final int color_969696 = 1731;
        public static final int color_979797 = 1732;
        public static final int color_989898 = 1733;
        public static final int color_9908f9ff = 1734;
        public static final int color_999999 = 1735;
        public static final int color_9babc9 = 1736;
        public static final int color_9d9d9d = 1737;
        public static final int color_9da3ca = 1738;
        public static final int color_BBE1FF = 1739;
        public static final int color_C8C8C8 = 1740;
        public static final int color_E04E40 = 1741;
        public static final int color_F05B5B = 1742;
        public static final int color_F23D3D = 1743;
        public static final int color_F2F2F2 = 1744;
        public static final int color_F5222D = 1745;
        public static final int color_FF8686 = 1746;
        public static final int color_a23640 = 1747;
        public static final int color_a6333333 = 1748;
        public static final int color_a6ffffff = 1749;
        public static final int color_a8a8a8 = 1750;
        public static final int color_a8ffffff = 1751;
        public static final int color_a98a58 = 1752;
        public static final int color_aaaaaa = 1753;
        public static final int color_b07276 = 1754;
        public static final int color_b0b8c6 = 1755;
        public static final int color_b1b1b1 = 1756;
        public static final int color_b32452 = 1757;
        public static final int color_b3b3b3 = 1758;
        public static final int color_b98c47 = 1759;
        public static final int color_bfbfbf = 1760;
        public static final int color_bg = 1761;
        public static final int color_black = 1762;
        public static final int color_blue_ability_end_color = 1763;
        public static final int color_blue_ability_start_color = 1764;
        public static final int color_book_tab_indicator = 1765;
        public static final int color_book_tab_text_unselected = 1766;
        public static final int color_c2c2c2 = 1767;
        public static final int color_c3c3c3 = 1768;
        public static final int color_c56f7a = 1769;
        public static final int color_c8c8c8 = 1770;
        public static final int color_cc000000 = 1771;
        public static final int color_cccccc = 1772;
        public static final int color_ccffffff = 1773;
        public static final int color_compain_btn = 1774;
        public static final int color_d0021b = 1775;
        public static final int color_d3dff4 = 1776;
        public static final int color_d4daf1 = 1777;
        public static final int color_d6e6ff = 1778;
        public static final int color_d8d8d8 = 1779;
        public static final int color_da4e4d = 1780;
        public static final int color_dcdcdc = 1781;
        public static final int color_dcfffd = 1782;
        public static final int color_dddddd = 1783;
        public static final int color_ddedff = 1784;
        public static final int color_dialog_content = 1785;
        public static final int color_dialog_gray = 1786;
        public static final int color_e555d0 = 1787;
        public static final int color_e5a43b = 1788;
        public static final int color_e5e5e5 = 1789;
        public static final int color_e7e7e7 = 1790;
        public static final int color_e9e9e9 = 1791;
        public static final int color_e9f0fc = 1792;
        public static final int color_eaeaea = 1793;
        public static final int color_ec4257 = 1794;
        public static final int color_ecf4ff = 1795;
        public static final int color_edf3ff = 1796;
        public static final int color_ee8282 = 1797;
        public static final int color_eeeeee = 1798;
        public static final int color_efefef = 1799;
        public static final int color_exam_question_more_add = 1800;
        public static final int color_exittext = 1801;
        public static final int color_f05b5b = 1802;
        public static final int color_f08484 = 1803;
        public static final int color_f0f0f0 = 1804;
        public static final int color_f1f1f1 = 1805;
        public static final int color_f25e5e = 1806;
        public static final int color_f2e6e8 = 1807;
        public static final int color_f2f2f2 = 1808;
        public static final int color_f37272 = 1809;
        public static final int color_f3f7ff = 1810;
        public static final int color_f4f4f4 = 1811;
        public static final int color_f5222d = 1812;
        public static final int color_f57e64 = 1813;
        public static final int color_f5a623 = 1814;
        public static final int color_f5f5f5 = 1815;
        public static final int color_f6ebeb = 1816;
        public static final int color_f75555 = 1817;
        public static final int color_f7f7f7 = 1818;
        public static final int color_f8ba4e = 1819;
        public static final int color_f8e71c = 1820;
        public static final int color_f8f8f8 = 1821;
        public static final int color_f9f9fb = 1822;
        public static final int color_fe9d19 = 1823;
        public static final int color_fef15a = 1824;
        public static final int color_ff0000 = 1825;

        public static final int color_ff4c78 = 1826;
        public static final int color_ff4d6a = 1827;
        public static final int color_ff5300 = 1828;
        public static final int color_ff952c = 1829;
        public static final int color_ff9e00 = 1830;
        public static final int color_ffa003 = 1831;
        public static final int color_ffab00 = 1832;
        public static final int color_ffb02d = 1833;
        public static final int color_ffb700 = 1834;
        public static final int color_ffb800 = 1835;
        public static final int color_ffba4a = 1836;
        public static final int color_ffca61 = 1837;
        public static final int color_ffcd00 = 1838;
        public static final int color_fff13c = 1839;
        public static final int color_fff322 = 1840;
        public static final int color_fff358 = 1841;
        public static final int color_fff3e1 = 1842;
        public static final int color_fff5e8 = 1843;
        public static final int color_fff8ee = 1844;
        public static final int color_fffbca = 1845;
        public static final int color_ffffff = 1846;
        public static final int color_flex_tag = 1847;
        public static final int color_gray2blue = 1848;
        public static final int color_green2 = 1849;
        public static final int color_green3 = 1850;
        public static final int color_main_bottom_tab_select = 1851;
        public static final int color_main_bottom_tab_unselect = 1852;
        public static final int color_menu_pop_item = 1853;
        public static final int color_orange = 1854;
        public static final int color_rose_red = 1855;
        public static final int color_scroll_bar = 1856;
        public static final int color_split = 1857;
        public static final int color_swipe_refresh = 1858;
        public static final int color_title_bg = 1859;
        public static final int color_title_pressed = 1860;
        public static final int color_transparent = 1861;
        public static final int color_type_help = 1862;
        public static final int color_type_info = 1863;
        public static final int color_type_success = 1864;
        public static final int color_type_warning = 1865;
        public static final int color_type_wrong = 1866;
        public static final int color_white = 1867;
        public static final int color_white_pressed = 1868;
        public static final int color_white_translucency = 1869;
        public static final int color_wrong_book_tag = 1870;
        public static final int color_xhview_positive = 1871;
        public static final int control_selector_blue = 1872;
        public static final int control_selector_gray = 1873;
        public static final int ct_ripple_bg = 1874;
        public static final int dark_text = 1875;
        public static final int design_bottom_navigation_shadow_color = 1876;
        public static final int design_box_stroke_color = 1877;
        public static final int design_dark_default_color_background = 1878;
        public static final int design_dark_default_color_error = 1879;
        public static final int design_dark_default_color_on_background = 1880;
        public static final int design_dark_default_color_on_error = 1881;
        public static final int design_dark_default_color_on_primary = 1882;
        public static final int design_dark_default_color_on_secondary = 1883;
        public static final int design_dark_default_color_on_surface = 1884;
        public static final int design_dark_default_color_primary = 1885;
        public static final int design_dark_default_color_primary_dark = 1886;
        public static final int design_dark_default_color_primary_variant = 1887;
        public static final int design_dark_default_color_secondary = 1888;
        public static final int design_dark_default_color_secondary_variant = 1889;
        public static final int design_dark_default_color_surface = 1890;
        public static final int design_default_color_background = 1891;
        public static final int design_default_color_error = 1892;
        public static final int design_default_color_on_background = 1893;
        public static final int design_default_color_on_error = 1894;
        public static final int design_default_color_on_primary = 1895;
        public static final int design_default_color_on_secondary = 1896;
        public static final int design_default_color_on_surface = 1897;
        public static final int design_default_color_primary = 1898;
        public static final int design_default_color_primary_dark = 1899;
        public static final int design_default_color_primary_variant = 1900;
        public static final int design_default_color_secondary = 1901;
        public static final int design_default_color_secondary_variant = 1902;
        public static final int design_default_color_surface = 1903;
        public static final int design_error = 1904;
        public static final int design_fab_shadow_end_color = 1905;
        public static final int design_fab_shadow_mid_color = 1906;
        public static final int design_fab_shadow_start_color = 1907;
        public static final int design_fab_stroke_end_inner_color = 1908;
        public static final int design_fab_stroke_end_outer_color = 1909;
        public static final int design_fab_stroke_top_inner_color = 1910;
        public static final int design_fab_stroke_top_outer_color = 1911;
        public static final int design_icon_tint = 1912;
        public static final int design_snackbar_background_color = 1913;
        public static final int design_tint_password_toggle = 1914;
        public static final int dim_foreground_disabled_material_dark = 1915;
        public static final int dim_foreground_disabled_material_light = 1916;
        public static final int dim_foreground_material_dark = 1917;
        public static final int dim_foreground_material_light = 1918;
        public static final int dqt_000000_10 = 1919;
        public static final int dqt_color_000000 = 1920;
        public static final int dqt_color_000000_60 = 1921;
        public static final int dqt_color_000000_61 = 1922;
        public static final int dqt_color_006fff = 1923;
        public static final int dqt_color_00733b = 1924;
        public static final int dqt_color_1749b3 = 1925;
        public static final int dqt_color_333333 = 1926;
        public static final int dqt_color_59D1AB_30 = 1927;
        public static final int dqt_color_60ba46 = 1928;
        public static final int dqt_color_666666 = 1929;
        public static final int dqt_color_6796E1 = 1930;
        public static final int dqt_color_8c1ef7 = 1931;
        public static final int dqt_color_999999 = 1932;
        public static final int dqt_color_DBDBDB = 1933;
        public static final int dqt_color_aaaaaa = 1934;
        public static final int dqt_color_b9cdec = 1935;
        public static final int dqt_color_c6c6c6 = 1936;
        public static final int dqt_color_dcdcdc = 1937;
        public static final int dqt_color_ed2424 = 1938;
        public static final int dqt_color_f2f2f2 = 1939;
        public static final int dqt_color_f2f4f5 = 1940;
        public static final int dqt_color_f83f40 = 1941;
        public static final int dqt_color_f87116 = 1942;
        public static final int dqt_color_f8f8f8 = 1943;
        public static final int dqt_color_fa9d00 = 1944;
        public static final int dqt_color_fabd4f = 1945;
        public static final int dqt_color_fbfbfb = 1946;
        public static final int dqt_color_fd945f = 1947;
        public static final int dqt_color_ffffff_06 = 1948;
        public static final int dqt_color_ffffff_10 = 1949;
        public static final int dqt_color_ffffff_60 = 1950;
        public static final int dqt_default_circle_indicator_fill_color = 1951;
        public static final int dqt_default_circle_indicator_page_color = 1952;
        public static final int dqt_default_circle_indicator_stroke_color = 1953;
        public static final int dqt_default_shadow_color = 1954;
        public static final int dqt_default_shadowback_color = 1955;
        public static final int dqt_f5f5f5 = 1956;
        public static final int dqt_qt_color_f0f0f0 = 1957;
        public static final int drag_point_color = 1958;
        public static final int drag_point_locked_color = 1959;
        public static final int error_color_material = 1960;
        public static final int error_color_material_dark = 1961;
        public static final int error_color_material_light = 1962;
        public static final int exo_black_opacity_60 = 1963;
        public static final int exo_black_opacity_70 = 1964;
        public static final int exo_bottom_bar_background = 1965;
        public static final int exo_edit_mode_background_color = 1966;
        public static final int exo_error_message_background_color = 1967;
        public static final int exo_styled_error_message_background = 1968;
        public static final int exo_white = 1969;
        public static final int exo_white_opacity_70 = 1970;
        public static final int foreground_material_dark = 1971;
        public static final int foreground_material_light = 1972;
        public static final int hand_writing_bg_paint_color = 1973;
        public static final int highlighted_text_material_dark = 1974;
        public static final int highlighted_text_material_light = 1975;
        public static final int hint_foreground_material_dark = 1976;
        public static final int hint_foreground_material_light = 1977;
        public static final int hw_drag_point_color = 1978;
        public static final int hw_drag_point_locked_color = 1979;
        public static final int hw_rubber_color = 1980;
        public static final int libcommon_color_10_000000 = 1981;
        public static final int libcommon_color_20_000000 = 1982;
        public static final int libcommon_color_30_000000 = 1983;
        public static final int libcommon_color_40_000000 = 1984;
        public static final int libcommon_color_60_000000 = 1985;
        public static final int libcommon_color_80_000000 = 1986;
        public static final int libcommon_color_transparent = 1987;
        public static final int libcommon_dialog_lib_custom_alert_background = 1988;
        public static final int libcommon_dialog_lib_custom_alert_cancel_text = 1989;
        public static final int libcommon_dialog_lib_custom_alert_confirm_text = 1990;
        public static final int libcommon_dialog_lib_custom_alert_line = 1991;
        public static final int libcommon_dialog_lib_custom_alert_title_line = 1992;
        public static final int libcommon_dialog_lib_custom_alert_title_textColor = 1993;
        public static final int libcommon_dialog_phone_simple_alert_msg_text = 1994;
        public static final int libcommon_dialog_phone_simple_alert_title_text = 1995;
        public static final int list_view_dark_divider = 1996;
        public static final int list_view_divider = 1997;
        public static final int material_blue_grey_800 = 1998;
        public static final int material_blue_grey_900 = 1999;
        public static final int material_blue_grey_950 = 2000;
        public static final int material_cursor_color = 2001;
        public static final int material_deep_teal_200 = 2002;
        public static final int material_deep_teal_500 = 2003;
        public static final int material_grey_100 = 2004;
        public static final int material_grey_300 = 2005;
        public static final int material_grey_50 = 2006;
        public static final int material_grey_600 = 2007;
        public static final int material_grey_800 = 2008;
        public static final int material_grey_850 = 2009;
        public static final int material_grey_900 = 2010;
        public static final int material_on_background_disabled = 2011;
        public static final int material_on_background_emphasis_high_type = 2012;
        public static final int material_on_background_emphasis_medium = 2013;
        public static final int material_on_primary_disabled = 2014;
        public static final int material_on_primary_emphasis_high_type = 2015;
        public static final int material_on_primary_emphasis_medium = 2016;
        public static final int material_on_surface_disabled = 2017;
        public static final int material_on_surface_emphasis_high_type = 2018;
        public static final int material_on_surface_emphasis_medium = 2019;
        public static final int material_on_surface_stroke = 2020;
        public static final int material_slider_active_tick_marks_color = 2021;
        public static final int material_slider_active_track_color = 2022;
        public static final int material_slider_halo_color = 2023;
        public static final int material_slider_inactive_tick_marks_color = 2024;
        public static final int material_slider_inactive_track_color = 2025;
        public static final int material_slider_thumb_color = 2026;
        public static final int material_timepicker_button_background = 2027;
        public static final int material_timepicker_button_stroke = 2028;
        public static final int material_timepicker_clock_text_color = 2029;
        public static final int material_timepicker_clockface = 2030;
        public static final int material_timepicker_modebutton_tint = 2031;
        public static final int mtrl_bottom_nav_colored_item_tint = 2032;
        public static final int mtrl_bottom_nav_colored_ripple_color = 2033;
        public static final int mtrl_bottom_nav_item_tint = 2034;
        public static final int mtrl_bottom_nav_ripple_color = 2035;
        public static final int mtrl_btn_bg_color_selector = 2036;
        public static final int mtrl_btn_ripple_color = 2037;
        public static final int mtrl_btn_stroke_color_selector = 2038;
        public static final int mtrl_btn_text_btn_bg_color_selector = 2039;
        public static final int mtrl_btn_text_btn_ripple_color = 2040;
        public static final int mtrl_btn_text_color_disabled = 2041;
        public static final int mtrl_btn_text_color_selector = 2042;
        public static final int mtrl_btn_transparent_bg_color = 2043;
        public static final int mtrl_calendar_item_stroke_color = 2044;
        public static final int mtrl_calendar_selected_range = 2045;
        public static final int mtrl_card_view_foreground = 2046;
        public static final int mtrl_card_view_ripple = 2047;
        public static final int mtrl_chip_background_color = 2048;
        public static final int mtrl_chip_close_icon_tint = 2049;
        public static final int mtrl_chip_ripple_color = 2050;
        public static final int mtrl_chip_surface_color = 2051;
        public static final int mtrl_chip_text_color = 2052;
        public static final int mtrl_choice_chip_background_color = 2053;
        public static final int mtrl_choice_chip_ripple_color = 2054;
        public static final int mtrl_choice_chip_text_color = 2055;
        public static final int mtrl_error = 2056;
        public static final int mtrl_extended_fab_bg_color_selector = 2057;
        public static final int mtrl_extended_fab_ripple_color = 2058;
        public static final int mtrl_extended_fab_text_color_selector = 2059;
        public static final int mtrl_fab_bg_color_selector = 2060;
        public static final int mtrl_fab_icon_text_color_selector = 2061;
        public static final int mtrl_fab_ripple_color = 2062;
        public static final int mtrl_filled_background_color = 2063;
        public static final int mtrl_filled_icon_tint = 2064;
        public static final int mtrl_filled_stroke_color = 2065;
        public static final int mtrl_indicator_text_color = 2066;
        public static final int mtrl_navigation_item_background_color = 2067;
        public static final int mtrl_navigation_item_icon_tint = 2068;
        public static final int mtrl_navigation_item_text_color = 2069;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2070;
        public static final int mtrl_on_surface_ripple_color = 2071;
        public static final int mtrl_outlined_icon_tint = 2072;
        public static final int mtrl_outlined_stroke_color = 2073;
        public static final int mtrl_popupmenu_overlay_color = 2074;
        public static final int mtrl_scrim_color = 2075;
        public static final int mtrl_tabs_colored_ripple_color = 2076;
        public static final int mtrl_tabs_icon_color_selector = 2077;
        public static final int mtrl_tabs_icon_color_selector_colored = 2078;
        public static final int mtrl_tabs_legacy_text_color_selector = 2079;
        public static final int mtrl_tabs_ripple_color = 2080;
        public static final int mtrl_text_btn_text_color_selector = 2081;
        public static final int mtrl_textinput_default_box_stroke_color = 2082;
        public static final int mtrl_textinput_disabled_color = 2083;
        public static final int mtrl_textinput_filled_box_default_background_color = 2084;
        public static final int mtrl_textinput_focused_box_stroke_color = 2085;
        public static final int mtrl_textinput_hovered_box_stroke_color = 2086;
        public static final int notification_action_color_filter = 2087;
        public static final int notification_icon_bg_color = 2088;
        public static final int notification_material_background_media_default_color = 2089;
        public static final int pickerview_bgColor_default = 2090;
        public static final int pickerview_bgColor_overlay = 2091;
        public static final int pickerview_bg_topbar = 2092;
        public static final int pickerview_timebtn_nor = 2093;
        public static final int pickerview_timebtn_pre = 2094;
        public static final int pickerview_topbar_title = 2095;
        public static final int pickerview_wheelview_textcolor_center = 2096;
        public static final int pickerview_wheelview_textcolor_divider = 2097;
        public static final int pickerview_wheelview_textcolor_out = 2098;
        public static final int primary_dark_material_dark = 2099;
        public static final int primary_dark_material_light = 2100;
        public static final int primary_material_dark = 2101;
        public static final int primary_material_light = 2102;
        public static final int primary_text_default_material_dark = 2103;
        public static final int primary_text_default_material_light = 2104;
        public static final int primary_text_disabled_material_dark = 2105;
        public static final int primary_text_disabled_material_light = 2106;
        public static final int purple_200 = 2107;
        public static final int purple_500 = 2108;
        public static final int purple_700 = 2109;
        public static final int qt_choice_text_selector = 2110;
        public static final int qt_color_0000ff = 2111;
        public static final int qt_color_00a551 = 2112;
        public static final int qt_color_2a2a2a = 2113;
        public static final int qt_color_32b48c = 2114;
        public static final int qt_color_333333 = 2115;
        public static final int qt_color_3f80ea = 2116;
        public static final int qt_color_59d1a3 = 2117;
        public static final int qt_color_59d1ab = 2118;
        public static final int qt_color_5f5f5f = 2119;
        public static final int qt_color_666666 = 2120;
        public static final int qt_color_679beb = 2121;
        public static final int qt_color_888888 = 2122;
        public static final int qt_color_8c1ef7 = 2123;
        public static final int qt_color_914df6 = 2124;
        public static final int qt_color_999999 = 2125;
        public static final int qt_color_aaaaaa = 2126;
        public static final int qt_color_bbbbbb = 2127;
        public static final int qt_color_bebebe = 2128;
        public static final int qt_color_c6c6c6 = 2129;
        public static final int qt_color_c8c8c8 = 2130;
        public static final int qt_color_cccccc = 2131;
        public static final int qt_color_d8d8d8 = 2132;
        public static final int qt_color_d9d9d9 = 2133;
        public static final int qt_color_dcdcdc = 2134;
        public static final int qt_color_e0e0e0 = 2135;
        public static final int qt_color_e2d4d4 = 2136;
        public static final int qt_color_e2e2e2 = 2137;
        public static final int qt_color_e4d5d5 = 2138;
        public static final int qt_color_e6e6e6 = 2139;
        public static final int qt_color_eaebec = 2140;
        public static final int qt_color_ebeced = 2141;
        public static final int qt_color_eeeeee = 2142;
        public static final int qt_color_f0f0f0 = 2143;
        public static final int qt_color_f23d3d = 2144;
        public static final int qt_color_f2f2f2 = 2145;
        public static final int qt_color_f3f4f5 = 2146;
        public static final int qt_color_f4f4f4 = 2147;
        public static final int qt_color_f5f5f5 = 2148;
        public static final int qt_color_f7f7f7 = 2149;
        public static final int qt_color_f8f8f8 = 2150;
        public static final int qt_color_f9f9f9 = 2151;
        public static final int qt_color_fcfcfc = 2152;
        public static final int qt_color_fe6462 = 2153;
        public static final int qt_color_ff0000 = 2154;
        public static final int qt_color_ff7f00 = 2155;
        public static final int qt_color_ffffff = 2156;
        public static final int qt_question_number_text_selector = 2157;
        public static final int qt_text_correct_selector = 2158;
        public static final int qt_text_exhibition_btn_selector = 2159;
        public static final int qt_text_press_selector = 2160;
        public static final int qt_text_rewrite_selector = 2161;
        public static final int qt_text_spell = 2162;
        public static final int qt_un_correct_text_selector = 2163;
        public static final int radiobutton_themeable_attribute_color = 2164;
        public static final int recycler_swipe_color_loading_color1 = 2165;
        public static final int recycler_swipe_color_loading_color2 = 2166;
        public static final int recycler_swipe_color_loading_color3 = 2167;
        public static final int recycler_swipe_color_text_gray = 2168;
        public static final int red = 2169;
        public static final int refresh_color_scheme_resources = 2170;
        public static final int rippelColor = 2171;
        public static final int ripple_material_dark = 2172;
        public static final int ripple_material_light = 2173;
        public static final int rs_lib_color_59d1a3 = 2174;
        public static final int rubber_color = 2175;
        public static final int secondary_text_default_material_dark = 2176;
        public static final int secondary_text_default_material_light = 2177;
        public static final int secondary_text_disabled_material_dark = 2178;
        public static final int secondary_text_disabled_material_light = 2179;
        public static final int selector_batch_download_select_all = 2180;
        public static final int switch_thumb_disabled_material_dark = 2181;
        public static final int switch_thumb_disabled_material_light = 2182;
        public static final int switch_thumb_material_dark = 2183;
        public static final int switch_thumb_material_light = 2184;
        public static final int switch_thumb_normal_material_dark = 2185;
        public static final int switch_thumb_normal_material_light = 2186;
        public static final int tab_layout_divider = 2187;
        public static final int teal_200 = 2188;
        public static final int teal_700 = 2189;
        public static final int test_mtrl_calendar_day = 2190;
        public static final int test_mtrl_calendar_day_selected = 2191;
        public static final int text_color_blue = 2192;
        public static final int tooltip_background_dark = 2193;
        public static final int tooltip_background_light = 2194;
        public static final int white = 2195;
  }

    public static final class dimen {
        public static final int qt_dp_194 = 3325;
        public static final int qt_dp_196 = 3326;
        public static final int qt_dp_198 = 3327;
        public static final int qt_dp_2 = 3328;
        public static final int qt_dp_20 = 3329;
        public static final int qt_dp_200 = 3330;
        public static final int qt_dp_201 = 3331;
        public static final int qt_dp_204 = 3332;
        public static final int qt_dp_21 = 3333;
        public static final int qt_dp_210 = 3334;
        public static final int qt_dp_22 = 3335;
        public static final int qt_dp_220 = 3336;
        public static final int qt_dp_228 = 3337;
        public static final int qt_dp_230 = 3338;
        public static final int qt_dp_24 = 3339;
        public static final int qt_dp_240 = 3340;
        public static final int qt_dp_25 = 3341;
        public static final int qt_dp_250 = 3342;
        public static final int qt_dp_254 = 3343;
        public static final int qt_dp_26 = 3344;
        public static final int qt_dp_264 = 3345;
        public static final int qt_dp_27 = 3346;
        public static final int qt_dp_270 = 3347;
        public static final int qt_dp_275 = 3348;
        public static final int qt_dp_28 = 3349;
        public static final int qt_dp_283 = 3350;
        public static final int qt_dp_288 = 3351;
        public static final int qt_dp_3 = 3352;
        public static final int qt_dp_30 = 3353;
        public static final int qt_dp_300 = 3354;
        public static final int qt_dp_313 = 3355;
        public static final int qt_dp_32 = 3356;
        public static final int qt_dp_320 = 3357;
        public static final int qt_dp_33 = 3358;
        public static final int qt_dp_34 = 3359;
        public static final int qt_dp_342 = 3360;
        public static final int qt_dp_35 = 3361;
        public static final int qt_dp_354 = 3362;
        public static final int qt_dp_36 = 3363;
        public static final int qt_dp_360 = 3364;
        public static final int qt_dp_38 = 3365;
        public static final int qt_dp_380 = 3366;
        public static final int qt_dp_4 = 3367;
        public static final int qt_dp_40 = 3368;
        public static final int qt_dp_400 = 3369;
        public static final int qt_dp_42 = 3370;
        public static final int qt_dp_420 = 3371;
        public static final int qt_dp_44 = 3372;
        public static final int qt_dp_440 = 3373;
        public static final int qt_dp_45 = 3374;
        public static final int qt_dp_48 = 3375;
        public static final int qt_dp_490 = 3376;
        public static final int qt_dp_5 = 3377;
        public static final int qt_dp_50 = 3378;
        public static final int qt_dp_52 = 3379;
        public static final int qt_dp_54 = 3380;
        public static final int qt_dp_540 = 3381;
        public static final int qt_dp_55 = 3382;
        public static final int qt_dp_56 = 3383;
        public static final int qt_dp_57 = 3384;
        public static final int qt_dp_58 = 3385;
        public static final int qt_dp_6 = 3386;
        public static final int qt_dp_60 = 3387;
        public static final int qt_dp_61 = 3388;
        public static final int qt_dp_62 = 3389;
        public static final int qt_dp_626 = 3390;
        public static final int qt_dp_64 = 3391;
        public static final int qt_dp_640 = 3392;
        public static final int qt_dp_66 = 3393;
        public static final int qt_dp_67 = 3394;
        public static final int qt_dp_68 = 3395;
        public static final int qt_dp_69 = 3396;
        public static final int qt_dp_7 = 3397;
        public static final int qt_dp_70 = 3398;
        public static final int qt_dp_72 = 3399;
        public static final int qt_dp_74 = 3400;
        public static final int qt_dp_76 = 3401;
        public static final int qt_dp_78 = 3402;
        public static final int qt_dp_8 = 3403;
        public static final int qt_dp_80 = 3404;
        public static final int qt_dp_84 = 3405;
        public static final int qt_dp_88 = 3406;
        public static final int qt_dp_90 = 3407;
        public static final int qt_dp_92 = 3408;
        public static final int qt_dp_93 = 3409;
        public static final int qt_dp_95 = 3410;
        public static final int qt_dp_96 = 3411;
        public static final int qt_dp_98 = 3412;
        public static final int qt_handwriting_bg_line_spacing = 3413;
        public static final int qt_handwriting_bg_padding = 3414;
        public static final int qt_handwriting_bg_stroke_width = 3415;
        public static final int qt_revise_handwriting_bg_line_spacing = 3416;
        public static final int qt_sp_10 = 3417;
        public static final int qt_sp_12 = 3418;
        public static final int qt_sp_13 = 3419;
        public static final int qt_sp_14 = 3420;
        public static final int qt_sp_15 = 3421;
        public static final int qt_sp_16 = 3422;
        public static final int qt_sp_17 = 3423;
        public static final int qt_sp_18 = 3424;
        public static final int qt_sp_19 = 3425;
        public static final int qt_sp_20 = 3426;
        public static final int qt_sp_22 = 3427;
        public static final int qt_sp_24 = 3428;
        public static final int qt_sp_26 = 3429;
        public static final int qt_sp_28 = 3430;
        public static final int qt_sp_30 = 3431;
        public static final int qt_sp_32 = 3432;
        public static final int qt_sp_40 = 3433;
        public static final int qt_sp_42 = 3434;
        public static final int qt_sp_50 = 3435;
        public static final int qt_sp_64 = 3436;
        public static final int qt_sp_8 = 3437;
        public static final int qt_text_size = 3438;
        public static final int qt_text_spelling_baseline_offset = 3439;
        public static final int qt_write_head_height = 3440;
        public static final int radius = 3441;
        public static final int rippleRadius = 3442;
        public static final int rippleStrokeWidth = 3443;
        public static final int sp_1 = 3444;
        public static final int sp_10 = 3445;
        public static final int sp_100 = 3446;
        public static final int sp_11 = 3447;
        public static final int sp_12 = 3448;
        public static final int sp_13 = 3449;
        public static final int sp_14 = 3450;
        public static final int sp_15 = 3451;
        public static final int sp_16 = 3452;
        public static final int sp_160 = 3453;
        public static final int sp_17 = 3454;
        public static final int sp_18 = 3455;
        public static final int sp_19 = 3456;
        public static final int sp_2 = 3457;
        public static final int sp_20 = 3458;
        public static final int sp_21 = 3459;
        public static final int sp_22 = 3460;
        public static final int sp_23 = 3461;
        public static final int sp_24 = 3462;
        public static final int sp_25 = 3463;
        public static final int sp_26 = 3464;
        public static final int sp_27 = 3465;
        public static final int sp_28 = 3466;
        public static final int sp_29 = 3467;
        public static final int sp_3 = 3468;
        public static final int sp_30 = 3469;
        public static final int sp_31 = 3470;
        public static final int sp_32 = 3471;
        public static final int sp_33 = 3472;
        public static final int sp_34 = 3473;
        public static final int sp_35 = 3474;
        public static final int sp_36 = 3475;
        public static final int sp_37 = 3476;
        public static final int sp_38 = 3477;
        public static final int sp_39 = 3478;
        public static final int sp_4 = 3479;
        public static final int sp_40 = 3480;
        public static final int sp_41 = 3481;
        public static final int sp_42 = 3482;
        public static final int sp_43 = 3483;
        public static final int sp_44 = 3484;
        public static final int sp_45 = 3485;
        public static final int sp_46 = 3486;
        public static final int sp_47 = 3487;
        public static final int sp_48 = 3488;
        public static final int sp_49 = 3489;
        public static final int sp_5 = 3490;
        public static final int sp_50 = 3491;
        public static final int sp_51 = 3492;
        public static final int sp_52 = 3493;
        public static final int sp_53 = 3494;
        public static final int sp_54 = 3495;
        public static final int sp_55 = 3496;
        public static final int sp_56 = 3497;
        public static final int sp_57 = 3498;
        public static final int sp_58 = 3499;
        public static final int sp_59 = 3500;
        public static final int sp_6 = 3501;
        public static final int sp_60 = 3502;
        public static final int sp_61 = 3503;
        public static final int sp_62 = 3504;
        public static final int sp_63 = 3505;
        public static final int sp_64 = 3506;
        public static final int sp_65 = 3507;
        public static final int sp_66 = 3508;
        public static final int sp_67 = 3509;
        public static final int sp_68 = 3510;
        public static final int sp_69 = 3511;
        public static final int sp_7 = 3512;
        public static final int sp_70 = 3513;
        public static final int sp_71 = 3514;
        public static final int sp_72 = 3515;
        public static final int sp_73 = 3516;
        public static final int sp_74 = 3517;
        public static final int sp_75 = 3518;
        public static final int sp_76 = 3519;
        public static final int sp_77 = 3520;
        public static final int sp_78 = 3521;
        public static final int sp_79 = 3522;
        public static final int sp_8 = 3523;
        public static final int sp_80 = 3524;
        public static final int sp_81 = 3525;
        public static final int sp_82 = 3526;
        public static final int sp_83 = 3527;
        public static final int sp_84 = 3528;
        public static final int sp_85 = 3529;
        public static final int sp_86 = 3530;
        public static final int sp_87 = 3531;
        public static final int sp_88 = 3532;
        public static final int sp_89 = 3533;
        public static final int sp_9 = 3534;
        public static final int sp_90 = 3535;
        public static final int sp_91 = 3536;
        public static final int sp_92 = 3537;
        public static final int sp_93 = 3538;
        public static final int sp_94 = 3539;
        public static final int sp_95 = 3540;
        public static final int sp_96 = 3541;
        public static final int sp_97 = 3542;
        public static final int sp_98 = 3543;
        public static final int sp_99 = 3544;
        public static final int stem_proofread_img_width = 3545;
        public static final int subtitle_corner_radius = 3546;
        public static final int subtitle_outline_width = 3547;
        public static final int subtitle_shadow_offset = 3548;
        public static final int subtitle_shadow_radius = 3549;
        public static final int test_dp = 3550;
        public static final int test_mtrl_calendar_day_cornerSize = 3551;
        public static final int test_px = 3552;
        public static final int test_sp = 3553;
        public static final int text_area_min_width = 3554;
        public static final int tooltip_corner_radius = 3555;
        public static final int tooltip_horizontal_padding = 3556;
        public static final int tooltip_margin = 3557;
        public static final int tooltip_precise_anchor_extra_offset = 3558;
        public static final int tooltip_precise_anchor_threshold = 3559;
        public static final int tooltip_vertical_padding = 3560;
        public static final int tooltip_y_offset_non_touch = 3561;
        public static final int tooltip_y_offset_touch = 3562;
  }

    public static final class attr {
        public static final int actionBarDivider = 92;
        public static final int actionBarItemBackground = 93;
        public static final int actionBarPopupTheme = 94;
        public static final int actionBarSize = 95;
        public static final int actionBarSplitStyle = 96;
        public static final int actionBarStyle = 97;
        public static final int actionBarTabBarStyle = 98;
        public static final int actionBarTabStyle = 99;
        public static final int actionBarTabTextStyle = 100;
        public static final int actionBarTheme = 101;
        public static final int actionBarWidgetTheme = 102;
        public static final int actionButtonStyle = 103;
        public static final int actionDropDownStyle = 104;
        public static final int actionLayout = 105;
        public static final int actionMenuTextAppearance = 106;
        public static final int actionMenuTextColor = 107;
        public static final int actionModeBackground = 108;
        public static final int actionModeCloseButtonStyle = 109;
        public static final int actionModeCloseContentDescription = 110;
        public static final int actionModeCloseDrawable = 111;
        public static final int actionModeCopyDrawable = 112;
        public static final int actionModeCutDrawable = 113;
        public static final int actionModeFindDrawable = 114;
        public static final int actionModePasteDrawable = 115;
        public static final int actionModePopupWindowStyle = 116;
        public static final int actionModeSelectAllDrawable = 117;
        public static final int actionModeShareDrawable = 118;
        public static final int actionModeSplitBackground = 119;
        public static final int actionModeStyle = 120;
        public static final int actionModeTheme = 121;
        public static final int actionModeWebSearchDrawable = 122;
        public static final int actionOverflowButtonStyle = 123;
        public static final int actionOverflowMenuStyle = 124;
        public static final int actionProviderClass = 125;
        public static final int actionTextColorAlpha = 126;
        public static final int actionViewClass = 127;
        public static final int activityChooserViewStyle = 128;
        public static final int ad_marker_color = 129;
        public static final int ad_marker_width = 130;
        public static final int alertDialogButtonGroupStyle = 131;
        public static final int alertDialogCenterButtons = 132;
        public static final int alertDialogStyle = 133;
        public static final int alertDialogTheme = 134;
        public static final int alignContent = 135;
        public static final int alignItems = 136;
        public static final int allowStacking = 137;
        public static final int alpha = 138;
        public static final int alphabeticModifiers = 139;

        public static final int showDelay = 1154;
        public static final int showDivider = 1155;
        public static final int showDividerHorizontal = 1156;
        public static final int showDividerVertical = 1157;
        public static final int showDividers = 1158;
        public static final int showMode = 1159;
        public static final int showMotionSpec = 1160;
        public static final int showPaths = 1161;
        public static final int showText = 1162;
        public static final int showTitle = 1163;
        public static final int show_buffering = 1164;
        public static final int show_fastforward_button = 1165;
        public static final int show_next_button = 1166;
        public static final int show_previous_button = 1167;
        public static final int show_rewind_button = 1168;
        public static final int show_shuffle_button = 1169;
        public static final int show_subtitle_button = 1170;
        public static final int show_timeout = 1171;
        public static final int show_vr_button = 1172;
        public static final int shrinkMotionSpec = 1173;
        public static final int shutter_background_color = 1174;
        public static final int singleChoiceItemLayout = 1175;
        public static final int singleLine = 1176;
        public static final int singleSelection = 1177;
        public static final int sizePercent = 1178;
        public static final int sliderStyle = 1179;
        public static final int snackbarButtonStyle = 1180;
        public static final int snackbarStyle = 1181;
        public static final int snackbarTextViewStyle = 1182;
        public static final int spanCount = 1183;
        public static final int spinBars = 1184;
        public static final int spinnerDropDownItemStyle = 1185;
        public static final int spinnerStyle = 1186;
        public static final int splitTrack = 1187;
        public static final int src = 1188;
        public static final int srcCompat = 1189;
        public static final int srlAccentColor = 1190;
        public static final int srlAnimatingColor = 1191;
        public static final int srlClassicsSpinnerStyle = 1192;
        public static final int srlDisableContentWhenLoading = 1193;
        public static final int srlDisableContentWhenRefresh = 1194;
        public static final int srlDragRate = 1195;
        public static final int srlDrawableArrow = 1196;
        public static final int srlDrawableArrowSize = 1197;
        public static final int srlDrawableMarginRight = 1198;
        public static final int srlDrawableProgress = 1199;
        public static final int srlDrawableProgressSize = 1200;
        public static final int srlDrawableSize = 1201;
        public static final int srlEnableAutoLoadMore = 1202;
        public static final int srlEnableClipFooterWhenFixedBehind = 1203;
        public static final int srlEnableClipHeaderWhenFixedBehind = 1204;
        public static final int srlEnableFooterFollowWhenLoadFinished = 1205;
        public static final int srlEnableFooterFollowWhenNoMoreData = 1206;
        public static final int srlEnableFooterTranslationContent = 1207;
        public static final int srlEnableHeaderTranslationContent = 1208;
        public static final int srlEnableHorizontalDrag = 1209;
        public static final int srlEnableLastTime = 1210;
        public static final int srlEnableLoadMore = 1211;
        public static final int srlEnableLoadMoreWhenContentNotFull = 1212;
        public static final int srlEnableNestedScrolling = 1213;
        public static final int srlEnableOverScrollBounce = 1214;
        public static final int srlEnableOverScrollDrag = 1215;
        public static final int srlEnablePreviewInEditMode = 1216;
        public static final int srlEnablePullToCloseTwoLevel = 1217;
        public static final int srlEnablePureScrollMode = 1218;
        public static final int srlEnableRefresh = 1219;
        public static final int srlEnableScrollContentWhenLoaded = 1220;
        public static final int srlEnableScrollContentWhenRefreshed = 1221;
        public static final int srlEnableTwoLevel = 1222;
        public static final int srlFinishDuration = 1223;
        public static final int srlFixedFooterViewId = 1224;
        public static final int srlFixedHeaderViewId = 1225;
        public static final int srlFloorDuration = 1226;
        public static final int srlFloorRage = 1227;
        public static final int srlFloorRate = 1228;
        public static final int srlFooterHeight = 1229;
        public static final int srlFooterInsetStart = 1230;
        public static final int srlFooterMaxDragRate = 1231;
        public static final int srlFooterTranslationViewId = 1232;
        public static final int srlFooterTriggerRate = 1233;
        public static final int srlHeaderHeight = 1234;
        public static final int srlHeaderInsetStart = 1235;
        public static final int srlHeaderMaxDragRate = 1236;
        public static final int srlHeaderTranslationViewId = 1237;
        public static final int srlHeaderTriggerRate = 1238;
        public static final int srlMaxRage = 1239;
        public static final int srlMaxRate = 1240;
        public static final int srlNormalColor = 1241;
        public static final int srlPrimaryColor = 1242;
        public static final int srlReboundDuration = 1243;
        public static final int srlRefreshRage = 1244;
        public static final int srlRefreshRate = 1245;
        public static final int srlScrollableWhenRefreshing = 1246;
        public static final int srlShadowColor = 1247;
        public static final int srlShadowRadius = 1248;
        public static final int srlShowBezierWave = 1249;
        public static final int srlStyle = 1250;
        public static final int srlTextFailed = 1251;
        public static final int srlTextFinish = 1252;
        public static final int srlTextLoading = 1253;
        public static final int srlTextNothing = 1254;
        public static final int srlTextPulling = 1255;
        public static final int srlTextRefreshing = 1256;
        public static final int srlTextRelease = 1257;
        public static final int srlTextSecondary = 1258;
        public static final int srlTextSizeTime = 1259;
        public static final int srlTextSizeTitle = 1260;
        public static final int srlTextTimeMarginTop = 1261;
        public static final int srlTextUpdate = 1262;
        public static final int stackFromEnd = 1263;
        public static final int staggered = 1264;
        public static final int startIconCheckable = 1265;
        public static final int startIconContentDescription = 1266;
        public static final int startIconDrawable = 1267;
        public static final int startIconTint = 1268;
        public static final int startIconTintMode = 1269;
        public static final int state_above_anchor = 1270;
        public static final int state_collapsed = 1271;
        public static final int state_collapsible = 1272;
        public static final int state_dragged = 1273;
        public static final int state_liftable = 1274;
        public static final int state_lifted = 1275;
        public static final int statusBarBackground = 1276;
        public static final int statusBarForeground = 1277;
        public static final int statusBarScrim = 1278;
        public static final int stroke = 1279;
        public static final int strokeColor = 1280;
        public static final int strokeWidth = 1281;
        public static final int stroke_color = 1282;
        public static final int strong = 1283;
        public static final int style = 1284;
        public static final int subMenuArrow = 1285;
        public static final int submitBackground = 1286;
        public static final int subtitle = 1287;
        public static final int subtitleTextAppearance = 1288;
        public static final int subtitleTextColor = 1289;
        public static final int subtitleTextStyle = 1290;
        public static final int suffixText = 1291;
        public static final int suffixTextAppearance = 1292;
        public static final int suffixTextColor = 1293;
        public static final int suggestionRowLayout = 1294;
        public static final int surface_type = 1295;
        public static final int swipeEnable = 1296;
        public static final int switchMinWidth = 1297;
        public static final int switchPadding = 1298;
        public static final int switchStyle = 1299;
        public static final int switchTextAppearance = 1300;
        public static final int tabBackground = 1301;
        public static final int tabContentStart = 1302;
        public static final int tabGravity = 1303;
        public static final int tabIconTint = 1304;
        public static final int tabIconTintMode = 1305;
        public static final int tabIndicator = 1306;
        public static final int tabIndicatorAnimationDuration = 1307;
        public static final int tabIndicatorAnimationMode = 1308;
        public static final int tabIndicatorColor = 1309;
        public static final int tabIndicatorFullWidth = 1310;
        public static final int tabIndicatorGravity = 1311;
        public static final int tabIndicatorHeight = 1312;
        public static final int tabInlineLabel = 1313;
        public static final int tabMaxWidth = 1314;
        public static final int tabMinWidth = 1315;
        public static final int tabMode = 1316;
        public static final int tabPadding = 1317;
        public static final int tabPaddingBottom = 1318;
        public static final int tabPaddingEnd = 1319;
        public static final int tabPaddingStart = 1320;
        public static final int tabPaddingTop = 1321;
        public static final int tabRippleColor = 1322;
        public static final int tabSelectedTextColor = 1323;
        public static final int tabStyle = 1324;
        public static final int tabTextAppearance = 1325;
        public static final int tabTextColor = 1326;
        public static final int tabUnboundedRipple = 1327;
        public static final int tag_gravity = 1328;
        public static final int targetId = 1329;
        public static final int telltales_tailColor = 1330;
        public static final int telltales_tailScale = 1331;
        public static final int telltales_velocityMode = 1332;
        public static final int textAllCaps = 1333;
        public static final int textAppearanceBody1 = 1334;
        public static final int textAppearanceBody2 = 1335;
        public static final int textAppearanceButton = 1336;
        public static final int textAppearanceCaption = 1337;
        public static final int textAppearanceHeadline1 = 1338;
        public static final int textAppearanceHeadline2 = 1339;
        public static final int textAppearanceHeadline3 = 1340;
        public static final int textAppearanceHeadline4 = 1341;
        public static final int textAppearanceHeadline5 = 1342;
        public static final int textAppearanceHeadline6 = 1343;
        public static final int textAppearanceLargePopupMenu = 1344;
        public static final int textAppearanceLineHeightEnabled = 1345;
        public static final int textAppearanceListItem = 1346;
        public static final int textAppearanceListItemSecondary = 1347;
        public static final int textAppearanceListItemSmall = 1348;
        public static final int textAppearanceOverline = 1349;
        public static final int textAppearancePopupMenuHeader = 1350;
        public static final int textAppearanceSearchResultSubtitle = 1351;
        public static final int textAppearanceSearchResultTitle = 1352;
        public static final int textAppearanceSmallPopupMenu = 1353;
        public static final int textAppearanceSubtitle1 = 1354;
        public static final int textAppearanceSubtitle2 = 1355;
        public static final int textColor = 1356;
        public static final int textColorAlertDialogListItem = 1357;
        public static final int textColorError = 1358;
        public static final int textColorSearchUrl = 1359;
        public static final int textEndPadding = 1360;
        public static final int textHidden = 1361;
        public static final int textInputLayoutFocusedRectEnabled = 1362;
        public static final int textInputStyle = 1363;
        public static final int textLocale = 1364;
        public static final int textStartPadding = 1365;
        public static final int theme = 1366;
        public static final int themeLineHeight = 1367;
        public static final int thickness = 1368;
        public static final int thumb = 1369;
        public static final int thumbColor = 1370;
        public static final int thumbElevation = 1371;
        public static final int thumbRadius = 1372;
        public static final int thumbStrokeColor = 1373;
        public static final int thumbStrokeWidth = 1374;
        public static final int thumbTextPadding = 1375;
        public static final int thumbTint = 1376;
        public static final int thumbTintMode = 1377;
        public static final int tickColor = 1378;
        public static final int tickColorActive = 1379;
        public static final int tickColorInactive = 1380;
        public static final int tickMark = 1381;
        public static final int tickMarkTint = 1382;
        public static final int tickMarkTintMode = 1383;
        public static final int tickVisible = 1384;
        public static final int tileBackgroundColor = 1385;
        public static final int time_bar_min_update_interval = 1386;
        public static final int tint = 1387;
        public static final int tintMode = 1388;
        public static final int title = 1389;
        public static final int titleEnabled = 1390;
        public static final int titleMargin = 1391;
        public static final int titleMarginBottom = 1392;
        public static final int titleMarginEnd = 1393;
        public static final int titleMarginStart = 1394;
        public static final int titleMarginTop = 1395;
        public static final int titleMargins = 1396;
        public static final int titleTextAppearance = 1397;
        public static final int titleTextColor = 1398;
        public static final int titleTextStyle = 1399;
        public static final int tl_divider_color = 1400;
        public static final int tl_divider_padding = 1401;
        public static final int tl_divider_width = 1402;
        public static final int tl_indicator_color = 1403;
        public static final int tl_indicator_corner_radius = 1404;
        public static final int tl_indicator_gravity = 1405;
        public static final int tl_indicator_height = 1406;
        public static final int tl_indicator_margin_bottom = 1407;
        public static final int tl_indicator_margin_left = 1408;
        public static final int tl_indicator_margin_right = 1409;
        public static final int tl_indicator_margin_top = 1410;
        public static final int tl_indicator_style = 1411;
        public static final int tl_indicator_width = 1412;
        public static final int tl_indicator_width_equal_title = 1413;
        public static final int tl_tab_padding = 1414;
        public static final int tl_tab_space_equal = 1415;
        public static final int tl_tab_width = 1416;
        public static final int tl_textAllCaps = 1417;
        public static final int tl_textBold = 1418;
        public static final int tl_textSelectColor = 1419;
        public static final int tl_textUnselectColor = 1420;
        public static final int tl_textsize = 1421;
        public static final int tl_underline_color = 1422;
        public static final int tl_underline_gravity = 1423;
        public static final int tl_underline_height = 1424;
        public static final int toolbarId = 1425;
        public static final int toolbarNavigationButtonStyle = 1426;
        public static final int toolbarStyle = 1427;
        public static final int tooltipForegroundColor = 1428;
        public static final int tooltipFrameBackground = 1429;
        public static final int tooltipStyle = 1430;
        public static final int tooltipText = 1431;
        public static final int topRadius = 1432;
        public static final int totalCount = 1433;
        public static final int touchAnchorId = 1434;
        public static final int touchAnchorSide = 1435;
        public static final int touchRegionId = 1436;
        public static final int touch_target_height = 1437;
        public static final int track = 1438;
        public static final int trackColor = 1439;
        public static final int trackColorActive = 1440;
        public static final int trackColorInactive = 1441;
        public static final int trackCornerRadius = 1442;
        public static final int trackHeight = 1443;
        public static final int trackThickness = 1444;
        public static final int trackTint = 1445;
        public static final int trackTintMode = 1446;
        public static final int transitionDisable = 1447;
        public static final int transitionEasing = 1448;
        public static final int transitionFlags = 1449;
        public static final int transitionPathRotate = 1450;
        public static final int transitionShapeAppearance = 1451;
        public static final int triggerId = 1452;
        public static final int triggerReceiver = 1453;
        public static final int triggerSlack = 1454;
        public static final int ttcIndex = 1455;
        public static final int typefaceMode = 1456;
        public static final int underLineColor = 1457;
        public static final int underLineHeight = 1458;
        public static final int unplayed_color = 1459;
        public static final int useCompatPadding = 1460;
        public static final int useMaterialThemeColors = 1461;
        public static final int use_artwork = 1462;
        public static final int use_controller = 1463;
        public static final int use_sensor_rotation = 1464;
        public static final int use_ui = 1465;
        public static final int values = 1466;
        public static final int vertex_icon_margin = 1467;
        public static final int vertex_icon_position = 1468;
        public static final int vertex_icon_size = 1469;
        public static final int vertex_line_color = 1470;
        public static final int vertex_line_width = 1471;
        public static final int vertex_text = 1472;
        public static final int vertex_text_color = 1473;
        public static final int vertex_text_offset = 1474;
        public static final int vertex_text_size = 1475;
        public static final int verticalOffset = 1476;
        public static final int viewInflaterClass = 1477;
        public static final int visibilityMode = 1478;
        public static final int voiceIcon = 1479;
        public static final int vpi_orientation = 1480;
        public static final int vpi_rtl = 1481;
        public static final int vpi_slide_mode = 1482;
        public static final int vpi_slider_checked_color = 1483;
        public static final int vpi_slider_normal_color = 1484;
        public static final int vpi_slider_radius = 1485;
        public static final int vpi_style = 1486;
        public static final int warmth = 1487;
        public static final int waveDecay = 1488;
        public static final int waveOffset = 1489;
        public static final int wavePeriod = 1490;
        public static final int waveShape = 1491;
        public static final int waveVariesBy = 1492;
        public static final int web_mode = 1493;
        public static final int week_background = 1494;
        public static final int week_bar_height = 1495;
        public static final int week_bar_view = 1496;
        public static final int week_line_background = 1497;
        public static final int week_line_margin = 1498;
        public static final int week_start_with = 1499;
        public static final int week_text_color = 1500;
        public static final int week_text_size = 1501;
        public static final int week_view = 1502;
        public static final int week_view_scrollable = 1503;
        public static final int wheelview_dividerColor = 1504;
        public static final int wheelview_dividerWidth = 1505;
        public static final int wheelview_gravity = 1506;
        public static final int wheelview_lineSpacingMultiplier = 1507;
        public static final int wheelview_textColorCenter = 1508;
        public static final int wheelview_textColorOut = 1509;
        public static final int wheelview_textSize = 1510;
        public static final int windowActionBar = 1511;
        public static final int windowActionBarOverlay = 1512;
        public static final int windowActionModeOverlay = 1513;
        public static final int windowFixedHeightMajor = 1514;
        public static final int windowFixedHeightMinor = 1515;
        public static final int windowFixedWidthMajor = 1516;
        public static final int windowFixedWidthMinor = 1517;
        public static final int windowMinWidthMajor = 1518;
        public static final int windowMinWidthMinor = 1519;
        public static final int windowNoTitle = 1520;
        public static final int wordDetailColor = 1521;
        public static final int wordDetailSize = 1522;
        public static final int yearSelectedStyle = 1523;
        public static final int yearStyle = 1524;
        public static final int yearTodayStyle = 1525;
        public static final int year_view = 1526;
        public static final int year_view_background = 1527;
        public static final int year_view_current_day_text_color = 1528;
        public static final int year_view_day_text_color = 1529;
        public static final int year_view_day_text_size = 1530;
        public static final int year_view_month_height = 1531;
        public static final int year_view_month_margin_bottom = 1532;
        public static final int year_view_month_margin_top = 1533;
        public static final int year_view_month_text_color = 1534;
        public static final int year_view_month_text_size = 1535;
        public static final int year_view_padding = 1536;
        public static final int year_view_scheme_color = 1537;
        public static final int year_view_scrollable = 1538;
        public static final int year_view_select_text_color = 1539;
        public static final int year_view_week_height = 1540;
        public static final int year_view_week_text_color = 1541;
        public static final int year_view_week_text_size = 1542;
        public static final int zoomEnabled = 1543;
  }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1544;
        public static final int abc_action_bar_embed_tabs_pre_jb = 1545;
        public static final int abc_action_bar_expanded_action_views_exclusive = 1546;
        public static final int abc_allow_stacked_button_bar = 1547;
        public static final int abc_config_actionMenuItemAllCaps = 1548;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 1549;
        public static final int abc_config_closeDialogWhenTouchOutside = 1550;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1551;
        public static final int dqt_default_circle_indicator_centered = 1552;
        public static final int dqt_default_circle_indicator_snap = 1553;
        public static final int mtrl_btn_textappearance_all_caps = 1554;
  }

    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int bottom_anim_enter = 13;
        public static final int bottom_anim_exit = 14;
        public static final int brush_dialog_push_in = 15;
        public static final int brush_dialog_push_out = 16;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 17;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 18;
        public static final int btn_checkbox_to_checked_icon_null_animation = 19;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 20;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 21;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 22;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 23;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 24;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 25;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 26;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 27;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 28;
        public static final int design_bottom_sheet_slide_in = 29;
        public static final int design_bottom_sheet_slide_out = 30;
        public static final int design_snackbar_in = 31;
        public static final int design_snackbar_out = 32;
        public static final int dialog_in_from_up = 33;
        public static final int dialog_out_to_up = 34;
        public static final int dialog_push_in = 35;
        public static final int dialog_push_in_alpha = 36;
        public static final int dialog_push_out = 37;
        public static final int dialog_push_out_alpha = 38;
        public static final int dqt_enter_anim = 39;
        public static final int dqt_exit_anim = 40;
        public static final int dqt_img_enter_anim = 41;
        public static final int dqt_img_exit_anim = 42;
        public static final int dqt_zoom_enter = 43;
        public static final int dqt_zoom_exit = 44;
        public static final int enter_anim = 45;
        public static final int exit_anim = 46;
        public static final int fragment_close_enter = 47;
        public static final int fragment_close_exit = 48;
        public static final int fragment_fade_enter = 49;
        public static final int fragment_fade_exit = 50;
        public static final int fragment_fast_out_extra_slow_in = 51;
        public static final int fragment_open_enter = 52;
        public static final int fragment_open_exit = 53;
        public static final int libcommon_bottom_in = 54;
        public static final int libcommon_bottom_out = 55;
        public static final int libcommon_pop_hide_middle_anim_down = 56;
        public static final int libcommon_pop_hide_middle_anim_up = 57;
        public static final int libcommon_pop_hide_operation_anim_down = 58;
        public static final int libcommon_pop_hide_operation_anim_up = 59;
        public static final int libcommon_pop_show_middle_anim_down = 60;
        public static final int libcommon_pop_show_middle_anim_up = 61;
        public static final int libcommon_pop_show_operation_anim_down = 62;
        public static final int libcommon_pop_show_operation_anim_up = 63;
        public static final int mtrl_bottom_sheet_slide_in = 64;
        public static final int mtrl_bottom_sheet_slide_out = 65;
        public static final int mtrl_card_lowers_interpolator = 66;
        public static final int pickerview_dialog_scale_in = 67;
        public static final int pickerview_dialog_scale_out = 68;
        public static final int pickerview_slide_in_bottom = 69;
        public static final int pickerview_slide_out_bottom = 70;
        public static final int pop_add_hide = 71;
        public static final int pop_add_show = 72;
        public static final int pop_hide_center = 73;
        public static final int pop_hide_down = 74;
        public static final int pop_hide_left = 75;
        public static final int pop_hide_right = 76;
        public static final int pop_hide_up = 77;
        public static final int pop_show_center = 78;
        public static final int pop_show_down = 79;
        public static final int pop_show_left = 80;
        public static final int pop_show_right = 81;
        public static final int pop_show_up = 82;
        public static final int pophidden_anim = 83;
        public static final int popshow_anim = 84;
        public static final int tooltip_enter = 85;
        public static final int tooltip_exit = 86;
  }

    public static final class array {
        public static final int array_range = 87;
        public static final int array_type = 88;
        public static final int exo_playback_speeds = 89;
        public static final int exo_speed_multiplied_by_100 = 90;
        public static final int home_page_wrong_topic_tabs = 91;
  }
}
