package com.xh.abrustu;

/**
 * Resource ID constants for colors, boolean flags and attributes, grouped by resource type.
 */
public final class R2 {

  /**
   * Attribute constants run without gaps from 84 to 168, one per name, which makes 85 entries (168
   * - 84 + 1). Inserting a name in the middle and renumbering would shift every later value, and
   * each of those values is already copied into any class compiled against it.
   */
  public static final class attr {
    /**
     * Every field here is a static final int with a literal initializer, so Java treats it as a
     * compile-time constant. Callers get the number copied into their own class files, and the
     * field can be used in switch case labels and annotation arguments. A changed value does not
     * reach callers that were compiled earlier until they are rebuilt.
     */
    public static final int actionBarDivider= 84;
    public static final int actionBarItemBackground= 85;
    public static final int actionBarPopupTheme= 86;
    public static final int actionBarSize= 87;
    public static final int actionBarSplitStyle= 88;
    public static final int actionBarStyle= 89;
    public static final int actionBarTabBarStyle= 90;
    public static final int actionBarTabStyle= 91;
    public static final int actionBarTabTextStyle= 92;
    public static final int actionBarTheme= 93;
    public static final int actionBarWidgetTheme= 94;
    public static final int actionButtonStyle= 95;
    public static final int actionDropDownStyle= 96;
    public static final int actionLayout= 97;
    public static final int actionMenuTextAppearance= 98;
    public static final int actionMenuTextColor= 99;
    public static final int actionModeBackground= 100;
    public static final int actionModeCloseButtonStyle= 101;
    public static final int actionModeCloseContentDescription= 102;
    public static final int actionModeCloseDrawable= 103;
    public static final int actionModeCopyDrawable= 104;
    public static final int actionModeCutDrawable= 105;
    public static final int actionModeFindDrawable= 106;
    public static final int actionModePasteDrawable= 107;
    public static final int actionModePopupWindowStyle= 108;
    public static final int actionModeSelectAllDrawable= 109;
    public static final int actionModeShareDrawable= 110;
    public static final int actionModeSplitBackground= 111;
    public static final int actionModeStyle= 112;
    public static final int actionModeTheme= 113;
    public static final int actionModeWebSearchDrawable= 114;
    public static final int actionOverflowButtonStyle= 115;
    public static final int actionOverflowMenuStyle= 116;
    public static final int actionProviderClass= 117;
    public static final int actionTextColorAlpha= 118;
    public static final int actionViewClass= 119;
    public static final int activityChooserViewStyle= 120;
    public static final int ad_marker_color= 121;
    public static final int ad_marker_width= 122;
    public static final int alertDialogButtonGroupStyle= 123;
    public static final int alertDialogCenterButtons= 124;
    public static final int alertDialogStyle= 125;
    public static final int alertDialogTheme= 126;
    public static final int alignContent= 127;
    public static final int alignItems= 128;
    public static final int allowStacking= 129;
    public static final int alpha= 130;
    public static final int alphabeticModifiers= 131;
    public static final int altSrc= 132;
    public static final int animate_relativeTo= 133;
    public static final int animationMode= 134;
    public static final int animation_enabled= 135;
    public static final int animatorEnable= 136;
    public static final int appBarLayoutStyle= 137;
    public static final int applyMotionScene= 138;
    public static final int arcMode= 139;
    public static final int arrowHeadLength= 140;
    public static final int arrowShaftLength= 141;
    public static final int assetName= 142;
    public static final int attributeName= 143;
    public static final int autoCompleteTextViewStyle= 144;
    public static final int autoSizeMaxTextSize= 145;
    public static final int autoSizeMinTextSize= 146;
    public static final int autoSizePresetSizes= 147;
    public static final int autoSizeStepGranularity= 148;
    public static final int autoSizeTextType= 149;
    public static final int autoTransition= 150;
    public static final int auto_show= 151;
    public static final int background= 152;
    public static final int backgroundColor= 153;
    public static final int backgroundInsetBottom= 154;
    public static final int backgroundInsetEnd= 155;
    public static final int backgroundInsetStart= 156;
    public static final int backgroundInsetTop= 157;
    public static final int backgroundOverlayColorAlpha= 158;
    public static final int backgroundSplit= 159;
    public static final int backgroundStacked= 160;
    public static final int backgroundTint= 161;
    public static final int backgroundTintMode= 162;
    public static final int badgeGravity= 163;
    public static final int badgeStyle= 164;
    public static final int badgeTextColor= 165;
    public static final int barLength= 166;
    public static final int bar_gravity= 167;
    /**
     * This is the last attribute at 168, and the next group starts at 1538. No constant in this
     * file uses a number between the two.
     */
    public static final int bar_height= 168;
  }

  /**
   * The five flag constants take 1538 to 1542 inclusive, with no gaps. No value here repeats a
   * value from the attr or color groups, so a bare int from any group identifies exactly one field
   * in this file. New values must stay clear of 84–168 and 1870–2201 to keep that true.
   */
  public static final class bool {
    /**
     * The nested classes declare no constructor, so Java supplies a public no-argument one. An
     * instance holds no state, and all use goes through the static fields.
     */
    public static final int abc_action_bar_embed_tabs= 1538;
    public static final int abc_config_actionMenuItemAllCaps= 1539;
    /**
     * Callers refer to the field name, so renaming a field breaks their source even when its value
     * stays the same. Prefixes and spelling must be kept exactly as written.
     */
    public static final int dqt_default_circle_indicator_centered= 1540;
    public static final int dqt_default_circle_indicator_snap= 1541;
    public static final int mtrl_btn_textappearance_all_caps= 1542;
  }

  /**
   * Color constants run without gaps from 1870 to 2201, which makes 332 entries (2201 - 1870 + 1).
   * The names follow the character codes of their spelling, so upper-case letters sort before
   * lower-case ones. For example, dqt_color_DBDBDB (1941) comes directly before dqt_color_aaaaaa
   * (1942) because 'D' is 68 and 'a' is 97. A new name placed by that order and renumbered would
   * move every later value.
   */
  public static final class color {
    public static final int color_transparent= 1870;
    public static final int color_type_help= 1871;
    public static final int color_type_info= 1872;
    public static final int color_type_success= 1873;
    public static final int color_type_warning= 1874;
    public static final int color_type_wrong= 1875;
    /**
     * color_white (1876) is a different field from white (2201). Names that look alike do not
     * share a value, so one cannot be passed where the other is expected.
     */
    public static final int color_white= 1876;
    public static final int color_white_pressed= 1877;
    public static final int color_white_translucency= 1878;
    public static final int color_wrong_book_tag= 1879;
    public static final int color_xhview_positive= 1880;
    public static final int control_selector_blue= 1881;
    public static final int control_selector_gray= 1882;
    public static final int ct_ripple_bg= 1883;
    public static final int dark_text= 1884;
    public static final int design_bottom_navigation_shadow_color= 1885;
    public static final int design_box_stroke_color= 1886;
    public static final int design_dark_default_color_background= 1887;
    public static final int design_dark_default_color_error= 1888;
    public static final int design_dark_default_color_on_background= 1889;
    public static final int design_dark_default_color_on_error= 1890;
    public static final int design_dark_default_color_on_primary= 1891;
    public static final int design_dark_default_color_on_secondary= 1892;
    public static final int design_dark_default_color_on_surface= 1893;
    public static final int design_dark_default_color_primary= 1894;
    public static final int design_dark_default_color_primary_dark= 1895;
    public static final int design_dark_default_color_primary_variant= 1896;
    public static final int design_dark_default_color_secondary= 1897;
    public static final int design_dark_default_color_secondary_variant= 1898;
    public static final int design_dark_default_color_surface= 1899;
    public static final int design_default_color_background= 1900;
    public static final int design_default_color_error= 1901;
    public static final int design_default_color_on_background= 1902;
    public static final int design_default_color_on_error= 1903;
    public static final int design_default_color_on_primary= 1904;
    public static final int design_default_color_on_secondary= 1905;
    public static final int design_default_color_on_surface= 1906;
    public static final int design_default_color_primary= 1907;
    public static final int design_default_color_primary_dark= 1908;
    public static final int design_default_color_primary_variant= 1909;
    public static final int design_default_color_secondary= 1910;
    public static final int design_default_color_secondary_variant= 1911;
    public static final int design_default_color_surface= 1912;
    public static final int design_error= 1913;
    public static final int design_fab_shadow_end_color= 1914;
    public static final int design_fab_shadow_mid_color= 1915;
    public static final int design_fab_shadow_start_color= 1916;

    public static final int design_fab_stroke_end_inner_color= 1917;

    public static final int design_fab_stroke_end_outer_color= 1918;

    public static final int design_fab_stroke_top_inner_color= 1919;

    public static final int design_fab_stroke_top_outer_color= 1920;

    public static final int design_icon_tint= 1921;

    public static final int design_snackbar_background_color= 1922;

    public static final int dim_foreground_disabled_material_dark= 1923;

    public static final int dim_foreground_disabled_material_light= 1924;

    public static final int dim_foreground_material_dark= 1925;

    public static final int dim_foreground_material_light= 1926;

    /**
     * dqt_000000_10 is spelled differently from its dqt_color_ neighbours. It is still its own
     * field with value 1927 and must be referenced exactly as spelled.
     */
    public static final int dqt_000000_10= 1927;

    public static final int dqt_color_000000= 1928;

    public static final int dqt_color_000000_60= 1929;

    public static final int dqt_color_000000_61= 1930;

    public static final int dqt_color_006fff= 1931;

    public static final int dqt_color_00733b= 1932;

    public static final int dqt_color_1749b3= 1933;

    public static final int dqt_color_333333= 1934;

    /**
     * Java names are case-sensitive, so this mixed-case field is separate from any lower-case
     * spelling. qt_color_59d1ab (2119) is another field with its own value, despite the similar
     * name.
     */
    public static final int dqt_color_59D1AB_30= 1935;

    public static final int dqt_color_60ba46= 1936;

    public static final int dqt_color_666666= 1937;

    public static final int dqt_color_6796E1= 1938;

    public static final int dqt_color_8c1ef7= 1939;

    public static final int dqt_color_999999= 1940;

    public static final int dqt_color_DBDBDB= 1941;

    public static final int dqt_color_aaaaaa= 1942;

    public static final int dqt_color_b9cdec= 1943;

    public static final int dqt_color_c6c6c6= 1944;

    public static final int dqt_color_dcdcdc= 1945;

    public static final int dqt_color_ed2424= 1946;

    public static final int dqt_color_f2f2f2= 1947;

    public static final int dqt_color_f2f4f5= 1948;

    public static final int dqt_color_f83f40= 1949;

    public static final int dqt_color_f87116= 1950;

    public static final int dqt_color_f8f8f8= 1951;

    public static final int dqt_color_fa9d00= 1952;

    public static final int dqt_color_fabd4f= 1953;

    public static final int dqt_color_fbfbfb= 1954;

    public static final int dqt_color_fd945f= 1955;

    public static final int dqt_color_ffffff_06= 1956;

    public static final int dqt_color_ffffff_10= 1957;

    public static final int dqt_color_ffffff_60= 1958;

    public static final int dqt_default_circle_indicator_fill_color= 1959;

    public static final int dqt_default_circle_indicator_page_color= 1960;

    public static final int dqt_default_circle_indicator_stroke_color= 1961;

    public static final int dqt_default_shadow_color= 1962;

    public static final int dqt_default_shadowback_color= 1963;

    public static final int dqt_f5f5f5= 1964;

    /**
     * dqt_qt_color_f0f0f0 (1965) and qt_color_f0f0f0 (2144) are two fields with different values.
     * Code that switches on one of them will not match the other.
     */
    public static final int dqt_qt_color_f0f0f0= 1965;

    public static final int drag_point_color= 1966;

    public static final int drag_point_locked_color= 1967;

    public static final int error_color_material_dark= 1968;

    public static final int error_color_material_light= 1969;

    public static final int exo_black_opacity_60= 1970;

    public static final int exo_black_opacity_70= 1971;

    public static final int exo_bottom_bar_background= 1972;

    public static final int exo_edit_mode_background_color= 1973;

    public static final int exo_error_message_background_color= 1974;

    public static final int exo_styled_error_message_background= 1975;

    public static final int exo_white= 1976;

    public static final int exo_white_opacity_70= 1977;

    public static final int foreground_material_dark= 1978;

    public static final int foreground_material_light= 1979;

    public static final int hand_writing_bg_paint_color= 1980;

    public static final int highlighted_text_material_dark= 1981;

    public static final int highlighted_text_material_light= 1982;

    public static final int hw_drag_point_color= 1983;

    public static final int hw_drag_point_locked_color= 1984;

    public static final int hw_rubber_color= 1985;

    public static final int libcommon_color_10_000000= 1986;

    public static final int libcommon_color_20_000000= 1987;

    public static final int libcommon_color_30_000000= 1988;

    public static final int libcommon_color_40_000000= 1989;

    public static final int libcommon_color_60_000000= 1990;

    public static final int libcommon_color_80_000000= 1991;

    public static final int libcommon_color_transparent= 1992;

    public static final int libcommon_dialog_lib_custom_alert_background= 1993;

    public static final int libcommon_dialog_lib_custom_alert_cancel_text= 1994;

    public static final int libcommon_dialog_lib_custom_alert_confirm_text= 1995;

    public static final int libcommon_dialog_lib_custom_alert_line= 1996;

    public static final int libcommon_dialog_lib_custom_alert_title_line= 1997;

    public static final int libcommon_dialog_lib_custom_alert_title_textColor= 1998;

    public static final int libcommon_dialog_phone_simple_alert_msg_text= 1999;

    public static final int libcommon_dialog_phone_simple_alert_title_text= 2000;

    public static final int list_view_dark_divider= 2001;

    public static final int list_view_divider= 2002;

    public static final int material_blue_grey_800= 2003;

    public static final int material_blue_grey_900= 2004;

    public static final int material_blue_grey_950= 2005;

    public static final int material_cursor_color= 2006;

    public static final int material_deep_teal_200= 2007;

    public static final int material_deep_teal_500= 2008;

    public static final int material_grey_100= 2009;

    public static final int material_grey_300= 2010;

    public static final int material_grey_50= 2011;

    public static final int material_grey_600= 2012;

    public static final int material_grey_800= 2013;

    public static final int material_grey_850= 2014;

    public static final int material_grey_900= 2015;

    public static final int material_on_background_disabled= 2016;

    public static final int material_on_background_emphasis_high_type= 2017;

    public static final int material_on_background_emphasis_medium= 2018;

    public static final int material_on_primary_disabled= 2019;

    public static final int material_on_primary_emphasis_high_type= 2020;

    public static final int material_on_primary_emphasis_medium= 2021;

    public static final int material_on_surface_disabled= 2022;

    public static final int material_on_surface_emphasis_high_type= 2023;

    public static final int material_on_surface_emphasis_medium= 2024;

    public static final int material_on_surface_stroke= 2025;

    public static final int material_slider_active_tick_marks_color= 2026;

    public static final int material_slider_active_track_color= 2027;

    public static final int material_slider_halo_color= 2028;

    public static final int material_slider_inactive_tick_marks_color= 2029;

    public static final int material_slider_inactive_track_color= 2030;

    public static final int material_slider_thumb_color= 2031;

    public static final int material_timepicker_button_background= 2032;

    public static final int material_timepicker_button_stroke= 2033;

    public static final int material_timepicker_clock_text_color= 2034;

    public static final int material_timepicker_clockface= 2035;

    public static final int material_timepicker_modebutton_tint= 2036;

    public static final int mtrl_bottom_nav_colored_item_tint= 2037;

    public static final int mtrl_bottom_nav_colored_ripple_color= 2038;

    public static final int mtrl_bottom_nav_item_tint= 2039;

    public static final int mtrl_bottom_nav_ripple_color= 2040;

    public static final int mtrl_btn_bg_color_selector= 2041;

    public static final int mtrl_btn_ripple_color= 2042;

    public static final int mtrl_btn_stroke_color_selector= 2043;

    public static final int mtrl_btn_text_btn_bg_color_selector= 2044;

    public static final int mtrl_btn_text_btn_ripple_color= 2045;

    public static final int mtrl_btn_text_color_disabled= 2046;

    public static final int mtrl_btn_text_color_selector= 2047;

    public static final int mtrl_btn_transparent_bg_color= 2048;

    public static final int mtrl_calendar_item_stroke_color= 2049;

    public static final int mtrl_calendar_selected_range= 2050;

    public static final int mtrl_card_view_foreground= 2051;

    public static final int mtrl_card_view_ripple= 2052;

    public static final int mtrl_chip_background_color= 2053;

    public static final int mtrl_chip_close_icon_tint= 2054;

    public static final int mtrl_chip_surface_color= 2055;

    public static final int mtrl_chip_text_color= 2056;

    public static final int mtrl_choice_chip_background_color= 2057;

    public static final int mtrl_choice_chip_ripple_color= 2058;

    public static final int mtrl_choice_chip_text_color= 2059;

    public static final int mtrl_error= 2060;

    public static final int mtrl_fab_bg_color_selector= 2061;

    public static final int mtrl_fab_icon_text_color_selector= 2062;

    public static final int mtrl_fab_ripple_color= 2063;

    public static final int mtrl_filled_background_color= 2064;

    public static final int mtrl_filled_icon_tint= 2065;

    public static final int mtrl_filled_stroke_color= 2066;

    public static final int mtrl_indicator_text_color= 2067;

    public static final int mtrl_navigation_item_background_color= 2068;

    public static final int mtrl_navigation_item_icon_tint= 2069;

    public static final int mtrl_navigation_item_text_color= 2070;

    public static final int mtrl_on_primary_text_btn_text_color_selector= 2071;

    public static final int mtrl_on_surface_ripple_color= 2072;

    public static final int mtrl_outlined_icon_tint= 2073;

    public static final int mtrl_outlined_stroke_color= 2074;

    public static final int mtrl_popupmenu_overlay_color= 2075;

    public static final int mtrl_scrim_color= 2076;

    public static final int mtrl_tabs_colored_ripple_color= 2077;

    public static final int mtrl_tabs_icon_color_selector= 2078;

    public static final int mtrl_tabs_icon_color_selector_colored= 2079;

    public static final int mtrl_tabs_legacy_text_color_selector= 2080;

    public static final int mtrl_tabs_ripple_color= 2081;

    public static final int mtrl_text_btn_text_color_selector= 2082;

    public static final int mtrl_textinput_default_box_stroke_color= 2083;

    public static final int mtrl_textinput_disabled_color= 2084;

    public static final int mtrl_textinput_filled_box_default_background_color= 2085;

    public static final int mtrl_textinput_focused_box_stroke_color= 2086;

    public static final int mtrl_textinput_hovered_box_stroke_color= 2087;

    public static final int notification_action_color_filter= 2088;

    public static final int notification_icon_bg_color= 2089;

    public static final int notification_material_background_media_default_color= 2090;

    public static final int pickerview_bgColor_default= 2091;

    public static final int pickerview_bgColor_overlay= 2092;

    public static final int pickerview_bg_topbar= 2093;

    public static final int pickerview_timebtn_nor= 2094;

    public static final int pickerview_timebtn_pre= 2095;

    public static final int pickerview_topbar_title= 2096;

    public static final int pickerview_wheelview_textcolor_center= 2097;

    public static final int pickerview_wheelview_textcolor_divider= 2098;

    public static final int pickerview_wheelview_textcolor_out= 2099;

    public static final int primary_dark_material_dark= 2100;

    public static final int primary_dark_material_light= 2101;

    public static final int primary_material_dark= 2102;

    public static final int primary_material_light= 2103;

    public static final int primary_text_default_material_dark= 2104;

    public static final int primary_text_default_material_light= 2105;

    public static final int primary_text_disabled_material_dark= 2106;

    public static final int primary_text_disabled_material_light= 2107;

    public static final int purple_200= 2108;

    public static final int purple_500= 2109;

    public static final int purple_700= 2110;

    public static final int qt_choice_text_selector= 2111;

    public static final int qt_color_0000ff= 2112;

    public static final int qt_color_00a551= 2113;

    public static final int qt_color_2a2a2a= 2114;

    public static final int qt_color_32b48c= 2115;

    public static final int qt_color_333333= 2116;

    public static final int qt_color_3f80ea= 2117;

    public static final int qt_color_59d1a3= 2118;

    public static final int qt_color_59d1ab= 2119;

    public static final int qt_color_5f5f5f= 2120;

    public static final int qt_color_666666= 2121;

    public static final int qt_color_679beb= 2122;

    public static final int qt_color_888888= 2123;

    public static final int qt_color_8c1ef7= 2124;

    public static final int qt_color_914df6= 2125;

    public static final int qt_color_999999= 2126;

    public static final int qt_color_aaaaaa= 2127;

    public static final int qt_color_bbbbbb= 2128;

    public static final int qt_color_bebebe= 2129;

    public static final int qt_color_c6c6c6= 2130;

    public static final int qt_color_c8c8c8= 2131;

    public static final int qt_color_cccccc= 2132;

    public static final int qt_color_d8d8d8= 2133;

    public static final int qt_color_d9d9d9= 2134;

    public static final int qt_color_dcdcdc= 2135;

    public static final int qt_color_e0e0e0= 2136;

    public static final int qt_color_e2d4d4= 2137;

    public static final int qt_color_e2e2e2= 2138;

    public static final int qt_color_e4d5d5= 2139;

    public static final int qt_color_e6e6e6= 2140;

    public static final int qt_color_eaebec= 2141;

    public static final int qt_color_ebeced= 2142;

    public static final int qt_color_eeeeee= 2143;

    public static final int qt_color_f0f0f0= 2144;

    public static final int qt_color_f23d3d= 2145;

    public static final int qt_color_f2f2f2= 2146;

    public static final int qt_color_f3f4f5= 2147;

    public static final int qt_color_f4f4f4= 2148;

    public static final int qt_color_f5f5f5= 2149;

    public static final int qt_color_f7f7f7= 2150;

    public static final int qt_color_f8f8f8= 2151;

    public static final int qt_color_f9f9f9= 2152;

    public static final int qt_color_fcfcfc= 2153;

    public static final int qt_color_fe6462= 2154;

    public static final int qt_color_ff0000= 2155;

    public static final int qt_color_ff7f00= 2156;

    public static final int qt_color_ffffff= 2157;

    public static final int qt_question_number_text_selector= 2158;

    public static final int qt_text_correct_selector= 2159;

    public static final int qt_text_exhibition_btn_selector= 2160;

    public static final int qt_text_press_selector= 2161;

    public static final int qt_text_rewrite_selector= 2162;

    public static final int qt_text_spell= 2163;

    public static final int qt_un_correct_text_selector= 2164;

    public static final int radiobutton_themeable_attribute_color= 2165;

    public static final int recycler_swipe_color_loading_color1= 2166;

    public static final int recycler_swipe_color_loading_color2= 2167;

    public static final int recycler_swipe_color_loading_color3= 2168;

    public static final int recycler_swipe_color_text_gray= 2169;

    /**
     * red (2170), transparent (2200) and white (2201) sit apart from color_transparent (1870) and
     * color_white (1876), which have the same stems. Each name carries its own number.
     */
    public static final int red= 2170;

    public static final int refresh_color_scheme_resources= 2171;

    /**
     * rippelColor keeps its spelling as it stands, and references must match it character for
     * character. It sorts before ripple_material_dark (2173) because 'e' comes before 'l'.
     */
    public static final int rippelColor= 2172;

    public static final int ripple_material_dark= 2173;

    public static final int ripple_material_light= 2174;

    /**
     * rs_lib_color_59d1a3 (2175) and qt_color_59d1a3 (2118) share a suffix but are separate
     * entries with separate values.
     */
    public static final int rs_lib_color_59d1a3= 2175;

    public static final int rubber_color= 2176;

    public static final int secondary_text_default_material_dark= 2177;

    public static final int secondary_text_default_material_light= 2178;

    public static final int secondary_text_disabled_material_dark= 2179;

    public static final int secondary_text_disabled_material_light= 2180;

    public static final int selector_batch_download_select_all= 2181;

    public static final int selector_confirm_text_color= 2182;

    public static final int selector_tab_text_bottom_tab= 2183;

    public static final int selector_task_status= 2184;

    public static final int selector_white_gray= 2185;

    public static final int switch_thumb_disabled_material_dark= 2186;

    public static final int switch_thumb_disabled_material_light= 2187;

    public static final int switch_thumb_material_dark= 2188;

    public static final int switch_thumb_material_light= 2189;

    public static final int switch_thumb_normal_material_dark= 2190;

    public static final int switch_thumb_normal_material_light= 2191;

    public static final int tab_layout_divider= 2192;

    public static final int teal_200= 2193;

    public static final int teal_700= 2194;

    public static final int test_mtrl_calendar_day= 2195;

    public static final int test_mtrl_calendar_day_selected= 2196;

    public static final int text_color_blue= 2197;

    public static final int tooltip_background_dark= 2198;

    public static final int tooltip_background_light= 2199;

    public static final int transparent= 2200;

    /**
     * This is the last constant of the file at 2201. Values stay far below Integer.MAX_VALUE, so
     * adding entries to the end of a group cannot overflow an int. Any value added past 2201 must
     * still not collide with another group.
     */
    public static final int white= 2201;
  }

}
