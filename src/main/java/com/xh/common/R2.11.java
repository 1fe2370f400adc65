package com.xh.common;

/**
 * Holds int constants grouped by kind (anim, attr, array). Each field is static final and set from
 * a literal, so it is a compile-time constant. It can be used as a switch case label or an
 * annotation element value, and javac copies the number into every class that reads it. A changed
 * value therefore only reaches callers that are recompiled.
 */
public final class R2 {

    /**
     * There are 86 names, numbered 1 to 86 with no gaps, in character-code order of the name. The
     * array class picks up at 87, so no value here equals one in array or attr. Keep new numbers
     * unique across all three classes, because two case labels with the same constant in one
     * switch do not compile.
     */
    public static final class anim {
        /**
         * The lowest value in any class here is 1, so a test against 0 can never match one of
         * these names.
         */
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
        /**
         * Names that differ only in a suffix still need distinct numbers. For example,
         * dialog_push_in is 35 and dialog_push_in_alpha is 36. The shorter name sorts first
         * because it is a prefix of the longer one.
         */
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
        /**
         * Underscore (code 95) sorts before lowercase letters, so pop_show_up (82) comes before
         * pophidden_anim (83) even though both start with "pop".
         */
        public static final int pophidden_anim = 83;
        public static final int popshow_anim = 84;
        public static final int tooltip_enter = 85;
        public static final int tooltip_exit = 86;
    }

    /**
     * Values run from 1154 to 1543: 390 names, each one higher than the last, with no gaps. That
     * range overlaps neither anim (1 to 86) nor array (87 to 91). Order is by character code, not
     * case-insensitive: uppercase letters come before underscore, which comes before lowercase
     * letters.
     */
    public static final class attr {
        public static final int showDelay = 1154;
        public static final int showDivider = 1155;
        public static final int showDividerHorizontal = 1156;
        public static final int showDividerVertical = 1157;
        public static final int showDividers = 1158;
        public static final int showMode = 1159;
        public static final int showMotionSpec = 1160;
        public static final int showPaths = 1161;
        /**
         * showTitle (1163) comes before show_buffering (1164) because 'T' (code 84) sorts before
         * '_' (code 95). Moving either name out of that order would break the one-higher-per-line
         * run.
         */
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
        /**
         * stroke, strokeColor and stroke_color are three separate constants (1279, 1280, 1282).
         * Reading the wrong spelling gives a different id, not an error.
         */
        public static final int stroke = 1279;
        public static final int strokeColor = 1280;
        public static final int strokeWidth = 1281;
        public static final int stroke_color = 1282;
        /**
         * strong (1283) follows stroke_color (1282) because "stro" ties and 'k' sorts before 'n'.
         */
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
        /**
         * Mixed camelCase and snake_case names share one sequence. textAllCaps (1333) and
         * tl_textAllCaps (1417) are different constants despite the shared stem.
         */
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
        /**
         * textColor (1356) comes after the whole textAppearance run because 'A' sorts before 'C'.
         * The run ends at textAppearanceSubtitle2 (1355).
         */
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
        /**
         * The tl_ block starts right after titleTextStyle (1399) because "ti" sorts before "tl".
         * It takes the 23 values 1400 to 1422 and continues to tl_underline_height (1424).
         */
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
        /**
         * Within tl_text*, the uppercase-initial names (Bold, SelectColor, UnselectColor) come
         * before tl_textsize (1421), since uppercase letters sort before lowercase.
         */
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
        /**
         * yearSelectedStyle (1523), yearStyle (1524) and yearTodayStyle (1525) come before
         * year_view (1526) for the same reason: uppercase letters sort before '_'.
         */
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
        /**
         * zoomEnabled is the last and highest attr value, 1543. It is 1154 + 390 - 1.
         */
        public static final int zoomEnabled = 1543;
    }

    /**
     * Five names, numbered 87 to 91, directly after anim's last value of 86 and far below attr's
     * first value of 1154. Any new name needs a number that no other class here uses.
     */
    public static final class array {
        public static final int array_range = 87;
        public static final int array_type = 88;
        public static final int exo_playback_speeds = 89;
        public static final int exo_speed_multiplied_by_100 = 90;
        public static final int home_page_wrong_topic_tabs = 91;
    }
}
