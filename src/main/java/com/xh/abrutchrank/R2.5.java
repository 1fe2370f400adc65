package com.xh.abrutchrank;

/**
 * Holds only static nested constant tables. Being final, it cannot be subclassed. Every member is
 * a compile-time constant, so another class that reads one has the number built in when it is
 * compiled. If a value here changes, every class that uses it must be recompiled, or it will keep
 * the old number.
 */
public final class R2 {

  /**
   * Each field is a distinct int. Together they run without gaps from 7230 through 7506, which is
   * 277 names for 277 numbers, and no two names share a value. When adding, removing or renaming
   * an entry, keep the run contiguous and unique. Code that compares or stores these numbers
   * expects each one to map back to exactly one name.
   */
  public static final class style {
    /**
     * This is the lowest value in the table. Names that sort before this one would need numbers
     * below 7230.
     */
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=7230;
    public static final int NetDialog=7231;
    /**
     * PKTabLayoutTextStyle sorts ahead of every Platform_ name because 'K' sorts before 'l'. That
     * is why it takes 7232, just before Platform_AppCompat at 7233.
     */
    public static final int PKTabLayoutTextStyle=7232;
    public static final int Platform_AppCompat=7233;
    public static final int Platform_AppCompat_Light=7234;
    public static final int Platform_MaterialComponents=7235;
    public static final int Platform_MaterialComponents_Dialog=7236;
    public static final int Platform_MaterialComponents_Light=7237;
    public static final int Platform_MaterialComponents_Light_Dialog=7238;
    public static final int Platform_ThemeOverlay_AppCompat=7239;
    public static final int Platform_ThemeOverlay_AppCompat_Dark=7240;
    public static final int Platform_ThemeOverlay_AppCompat_Light=7241;
    public static final int Platform_V11_AppCompat=7242;
    public static final int Platform_V11_AppCompat_Light=7243;
    public static final int Platform_V14_AppCompat=7244;
    public static final int Platform_V14_AppCompat_Light=7245;
    public static final int Platform_V21_AppCompat=7246;
    public static final int Platform_V21_AppCompat_Light=7247;
    public static final int Platform_V25_AppCompat=7248;
    public static final int Platform_V25_AppCompat_Light=7249;
    public static final int Platform_Widget_AppCompat_Spinner=7250;
    /**
     * PlayerTheme comes after all the Platform_ entries, and gets 7251, because 't' in "Plat"
     * sorts before 'y' in "Play".
     */
    public static final int PlayerTheme=7251;
    public static final int PopupWindowAnimation=7252;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=7253;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=7254;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow=7255;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=7256;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=7257;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=7258;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=7259;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=7260;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=7261;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=7262;
    /**
     * SearchView_MagIcon (7263) sorts ahead of Search_DropDown (7264). The 'V' after "Search" is
     * uppercase, and uppercase sorts before '_'.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=7263;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=7264;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=7265;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=7266;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=7267;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=7268;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=7269;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=7270;
    /**
     * The plain name ShapeAppearanceOverlay and all its variants (7271 to 7285) come before
     * ShapeAppearance_ (7286 onward). The 'O' of "Overlay" sorts before the '_' that follows
     * "ShapeAppearance".
     */
    public static final int ShapeAppearanceOverlay=7271;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=7272;
    public static final int ShapeAppearanceOverlay_BottomRightCut=7273;
    public static final int ShapeAppearanceOverlay_Cut=7274;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize=7275;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=7276;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=7277;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=7278;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=7279;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=7280;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=7281;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=7282;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=7283;
    public static final int ShapeAppearanceOverlay_TopLeftCut=7284;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=7285;
    public static final int ShapeAppearance_MaterialComponents=7286;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent=7287;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent=7288;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent=7289;
    public static final int ShapeAppearance_MaterialComponents_Test=7290;
    public static final int ShapeAppearance_MaterialComponents_Tooltip=7291;
    public static final int SmartRefreshStyle=7292;
    public static final int TabLayoutTextStyle=7293;
    /**
     * The four TestStyle names and the two TestTheme names (7294 to 7299) sort before the Test_
     * names. 'S' and 'T' are uppercase and sort before '_'.
     */
    public static final int TestStyleWithLineHeight=7294;
    public static final int TestStyleWithLineHeightAppearance=7295;
    public static final int TestStyleWithThemeLineHeightAttribute=7296;
    public static final int TestStyleWithoutLineHeight=7297;
    public static final int TestThemeWithLineHeight=7298;
    public static final int TestThemeWithLineHeightDisabled=7299;
    /**
     * This line sits out of numeric order. Its value, 7305, is one above the last Test_ entry
     * below it, because "Tex" sorts after "Tes". Moving the line to sit above or below those
     * entries does not change any number.
     */
    public static final int TextAppearance_AppCompat=7305;
    /**
     * The five Test_ names take 7300 to 7304. They fall between TestThemeWithLineHeightDisabled
     * (7299) and TextAppearance_AppCompat (7305) in sorted order.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=7300;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar=7301;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar=7302;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=7303;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=7304;
    public static final int TextAppearance_AppCompat_Body1=7306;
    public static final int TextAppearance_AppCompat_Body2=7307;
    public static final int TextAppearance_AppCompat_Button=7308;
    public static final int TextAppearance_AppCompat_Caption=7309;
    public static final int TextAppearance_AppCompat_Display1=7310;
    public static final int TextAppearance_AppCompat_Display2=7311;
    public static final int TextAppearance_AppCompat_Display3=7312;
    public static final int TextAppearance_AppCompat_Display4=7313;
    public static final int TextAppearance_AppCompat_Headline=7314;
    public static final int TextAppearance_AppCompat_Inverse=7315;
    public static final int TextAppearance_AppCompat_Large=7316;
    public static final int TextAppearance_AppCompat_Large_Inverse=7317;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=7318;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=7319;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=7320;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=7321;
    public static final int TextAppearance_AppCompat_Medium=7322;
    public static final int TextAppearance_AppCompat_Medium_Inverse=7323;
    public static final int TextAppearance_AppCompat_Menu=7324;
    public static final int TextAppearance_AppCompat_Notification=7325;
    public static final int TextAppearance_AppCompat_Notification_Info=7326;
    public static final int TextAppearance_AppCompat_Notification_Info_Media=7327;
    public static final int TextAppearance_AppCompat_Notification_Line2=7328;
    public static final int TextAppearance_AppCompat_Notification_Line2_Media=7329;
    public static final int TextAppearance_AppCompat_Notification_Media=7330;
    public static final int TextAppearance_AppCompat_Notification_Time=7331;
    public static final int TextAppearance_AppCompat_Notification_Time_Media=7332;
    public static final int TextAppearance_AppCompat_Notification_Title=7333;
    public static final int TextAppearance_AppCompat_Notification_Title_Media=7334;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=7335;
    public static final int TextAppearance_AppCompat_SearchResult_Title=7336;
    public static final int TextAppearance_AppCompat_Small=7337;
    public static final int TextAppearance_AppCompat_Small_Inverse=7338;
    public static final int TextAppearance_AppCompat_Subhead=7339;
    public static final int TextAppearance_AppCompat_Subhead_Inverse=7340;
    public static final int TextAppearance_AppCompat_Title=7341;
    public static final int TextAppearance_AppCompat_Title_Inverse=7342;
    public static final int TextAppearance_AppCompat_Tooltip=7343;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=7344;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=7345;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=7346;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=7347;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=7348;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=7349;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=7350;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=7351;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=7352;
    public static final int TextAppearance_AppCompat_Widget_Button=7353;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=7354;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored=7355;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=7356;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=7357;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=7358;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=7359;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=7360;
    public static final int TextAppearance_AppCompat_Widget_Switch=7361;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=7362;
    /**
     * TextAppearance_Compat_ (7363 onward) follows all TextAppearance_AppCompat_ names, since 'A'
     * sorts before 'C'. The Design_, MaterialComponents_, StatusBar_ and Widget_ groups follow in
     * that order for the same reason.
     */
    public static final int TextAppearance_Compat_Notification=7363;
    public static final int TextAppearance_Compat_Notification_Info=7364;
    public static final int TextAppearance_Compat_Notification_Info_Media=7365;
    public static final int TextAppearance_Compat_Notification_Line2=7366;
    public static final int TextAppearance_Compat_Notification_Line2_Media=7367;
    public static final int TextAppearance_Compat_Notification_Media=7368;
    public static final int TextAppearance_Compat_Notification_Time=7369;
    public static final int TextAppearance_Compat_Notification_Time_Media=7370;
    public static final int TextAppearance_Compat_Notification_Title=7371;
    public static final int TextAppearance_Compat_Notification_Title_Media=7372;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=7373;
    public static final int TextAppearance_Design_Counter=7374;
    public static final int TextAppearance_Design_Counter_Overflow=7375;
    public static final int TextAppearance_Design_Error=7376;
    public static final int TextAppearance_Design_HelperText=7377;
    public static final int TextAppearance_Design_Hint=7378;
    public static final int TextAppearance_Design_Placeholder=7379;
    public static final int TextAppearance_Design_Prefix=7380;
    public static final int TextAppearance_Design_Snackbar_Message=7381;
    public static final int TextAppearance_Design_Suffix=7382;
    public static final int TextAppearance_Design_Tab=7383;
    public static final int TextAppearance_MaterialComponents_Badge=7384;
    public static final int TextAppearance_MaterialComponents_Body1=7385;
    public static final int TextAppearance_MaterialComponents_Body2=7386;
    public static final int TextAppearance_MaterialComponents_Button=7387;
    public static final int TextAppearance_MaterialComponents_Caption=7388;
    public static final int TextAppearance_MaterialComponents_Chip=7389;
    public static final int TextAppearance_MaterialComponents_Headline1=7390;
    public static final int TextAppearance_MaterialComponents_Headline2=7391;
    public static final int TextAppearance_MaterialComponents_Headline3=7392;
    public static final int TextAppearance_MaterialComponents_Headline4=7393;
    public static final int TextAppearance_MaterialComponents_Headline5=7394;
    public static final int TextAppearance_MaterialComponents_Headline6=7395;
    public static final int TextAppearance_MaterialComponents_Overline=7396;
    public static final int TextAppearance_MaterialComponents_Subtitle1=7397;
    public static final int TextAppearance_MaterialComponents_Subtitle2=7398;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title=7399;
    public static final int TextAppearance_MaterialComponents_Tooltip=7400;
    public static final int TextAppearance_StatusBar_EventContent=7401;
    public static final int TextAppearance_StatusBar_EventContent_Info=7402;
    public static final int TextAppearance_StatusBar_EventContent_Line2=7403;
    public static final int TextAppearance_StatusBar_EventContent_Time=7404;
    public static final int TextAppearance_StatusBar_EventContent_Title=7405;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=7406;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=7407;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=7408;
    /**
     * ThemeOverlayColorAccentRed has no underscore after "ThemeOverlay". Its 'C' sorts before '_',
     * so it gets 7409, ahead of ThemeOverlay_AppCompat at 7410.
     */
    public static final int ThemeOverlayColorAccentRed=7409;
    public static final int ThemeOverlay_AppCompat=7410;
    public static final int ThemeOverlay_AppCompat_ActionBar=7411;
    public static final int ThemeOverlay_AppCompat_Dark=7412;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=7413;
    public static final int ThemeOverlay_AppCompat_DayNight=7414;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=7415;
    public static final int ThemeOverlay_AppCompat_Dialog=7416;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=7417;
    public static final int ThemeOverlay_AppCompat_Light=7418;
    public static final int ThemeOverlay_Design_TextInputEditText=7419;
    public static final int ThemeOverlay_MaterialComponents=7420;
    public static final int ThemeOverlay_MaterialComponents_ActionBar=7421;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=7422;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=7423;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=7424;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=7425;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=7426;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=7427;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=7428;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=7429;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=7430;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=7431;
    public static final int ThemeOverlay_MaterialComponents_Dark=7432;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=7433;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=7434;
    public static final int ThemeOverlay_MaterialComponents_Dialog=7435;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=7436;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=7437;
    public static final int ThemeOverlay_MaterialComponents_Light=7438;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=7439;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=7440;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=7441;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=7442;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=7443;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=7444;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=7445;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=7446;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=7447;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=7448;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=7449;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=7450;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=7451;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=7452;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=7453;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=7454;
    public static final int ThemeOverlay_MaterialComponents_TimePicker=7455;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=7456;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=7457;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=7458;
    /**
     * Theme_ names (7459 onward) come after every ThemeOverlay name. The 'O' in "ThemeOverlay"
     * sorts before the '_' in "Theme_".
     */
    public static final int Theme_AppCompat=7459;
    public static final int Theme_AppCompat_CompactMenu=7460;
    public static final int Theme_AppCompat_DayNight=7461;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=7462;
    public static final int Theme_AppCompat_DayNight_Dialog=7463;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=7464;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=7465;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=7466;
    public static final int Theme_AppCompat_DayNight_NoActionBar=7467;
    public static final int Theme_AppCompat_Dialog=7468;
    public static final int Theme_AppCompat_DialogWhenLarge=7469;
    public static final int Theme_AppCompat_Dialog_Alert=7470;
    public static final int Theme_AppCompat_Dialog_MinWidth=7471;
    public static final int Theme_AppCompat_Empty=7472;
    public static final int Theme_AppCompat_Light=7473;
    public static final int Theme_AppCompat_Light_DarkActionBar=7474;
    public static final int Theme_AppCompat_Light_Dialog=7475;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=7476;
    public static final int Theme_AppCompat_Light_Dialog_Alert=7477;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=7478;
    public static final int Theme_AppCompat_Light_NoActionBar=7479;
    public static final int Theme_AppCompat_NoActionBar=7480;
    public static final int Theme_Design=7481;
    public static final int Theme_Design_BottomSheetDialog=7482;
    public static final int Theme_Design_Light=7483;
    public static final int Theme_Design_Light_BottomSheetDialog=7484;
    public static final int Theme_Design_Light_NoActionBar=7485;
    public static final int Theme_Design_NoActionBar=7486;
    public static final int Theme_MaterialComponents=7487;
    public static final int Theme_MaterialComponents_BottomSheetDialog=7488;
    /**
     * Bridge variants sit next to their base name whenever the name continues with '_'. For
     * example, DayNight_Bridge (7493) lands between DayNight_BottomSheetDialog (7492) and
     * DayNight_DarkActionBar (7494).
     */
    public static final int Theme_MaterialComponents_Bridge=7489;
    public static final int Theme_MaterialComponents_CompactMenu=7490;
    public static final int Theme_MaterialComponents_DayNight=7491;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=7492;
    public static final int Theme_MaterialComponents_DayNight_Bridge=7493;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=7494;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=7495;
    public static final int Theme_MaterialComponents_DayNight_Dialog=7496;
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=7497;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=7498;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=7499;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=7500;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=7501;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=7502;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=7503;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=7504;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar=7505;
    /**
     * This is the highest value in the table. A name that sorts after this one takes 7507, and
     * nothing below it moves.
     */
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=7506;
  }
}
