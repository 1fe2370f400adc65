package com.xh.common;

// Resource-ID constants for the color, bool and attr groups.
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so Java treats each one as a
     * constant and copies its value into every class that reads it. A changed value reaches a
     * caller only once that caller is rebuilt. A caller built against the old number keeps using
     * it without any error.
     */
    public static final class attr {
        /**
         * Because they are constant expressions, these values can be used as switch case labels
         * and as annotation element values, which a non-final field could not. In attr the names
         * run in character-code order and each value is one more than the one before. The first
         * entry is 92 and the 48th and last is 139 (139 − 92 + 1 = 48).
         */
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
        /**
         * attr ends at 139, and no value in this file falls between 140 and 1543.
         */
        public static final int alphabeticModifiers = 139;
    }

    /**
     * bool holds 11 entries, 1544 through 1554 (1554 − 1544 + 1 = 11), with the same name order
     * and the same step of one. No value here matches one in attr or color, so within this file a
     * number alone shows which group it belongs to.
     */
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

    /**
     * color is the largest group, with 370 entries from 1826 to 2195 (2195 − 1826 + 1 = 370).
     * Names sort by character code and values rise by one, so an entry's value is 1826 plus its
     * offset in the list. No value in this file falls between 1555 and 1825, which keeps the bool
     * and color groups apart.
     */
    public static final class color {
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
        /**
         * As an example of the offset rule, color_white is the 42nd entry, so its value is 1826 +
         * 41 = 1867.
         */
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
        /**
         * Digits sort before letters, so dqt_000000_10 comes ahead of every dqt_color_ entry.
         */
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
        /**
         * The sort is by character code, not case-insensitive, so uppercase letters come before
         * lowercase ones and dqt_color_DBDBDB precedes dqt_color_aaaaaa. An entry added in the
         * middle either breaks the one-step run or shifts every later value. Each shifted value
         * needs its callers rebuilt, as noted on attr.
         */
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
        /**
         * Order here goes by characters, not by numeric value. material_grey_50 sits after
         * material_grey_300 because '5' follows '3'.
         */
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
        /**
         * rippelColor sorts before ripple_material_dark because 'e' precedes 'l' at the fifth
         * character.
         */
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
        /**
         * white closes the color group at 2195. It is a separate entry from color_white (1867), so
         * the two values are not interchangeable.
         */
        public static final int white = 2195;
    }
}
