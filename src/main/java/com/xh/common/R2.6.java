package com.xh.common;

/**
 * This class holds only the nested constant class and has no fields or methods of its own. Being
 * final, it cannot be subclassed, though its implicit public constructor still allows instances.
 */
public final class R2 {
  /**
   * Each field is a static final int set from a literal, so it is a compile-time constant. The
   * compiler copies the value into every class that reads it, and the field can be used in
   * annotation arguments and switch case labels. A changed value reaches a reader only when that
   * reader is recompiled. Two fields with the same value could not both label cases of one switch.
   */
  public static final class style {

    /**
     * Values start at 0x1c27 (7207). Each following name, taken in code-point order, is exactly
     * one higher, with no gaps or repeats. Keeping that pattern means adding or removing one name
     * moves every later value by one, so nothing should hold these numbers as literals.
     */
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

    /**
     * This name sorts ahead of every ThemeOverlay_ entry because 'C' (67) comes before '_' (95) in
     * code-point order. Placing it after them would break the one-step rise of values by name.
     */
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

    /**
     * Theme_ entries follow all ThemeOverlay entries because 'O' (79) sorts before '_' (95). The
     * run continues at 0x1cc1, one above the 0x1cc0 on the previous field.
     */
    public static final int Theme_AppCompat = 0x1cc1;

    public static final int Theme_AppCompat_CompactMenu = 0x1cc2;

    public static final int Theme_AppCompat_DayNight = 0x1cc3;

    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x1cc4;

    public static final int Theme_AppCompat_DayNight_Dialog = 0x1cc5;

    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x1cc6;

    /**
     * Dialog_Alert comes after DialogWhenLarge because 'W' (87) sorts before '_' (95). The same
     * rule orders every Dialog / Dialog_ pair below, including FixedSize and MinWidth.
     */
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

    /**
     * Transparent entries follow the whole Theme_ run because 'r' (114) sorts after 'h' (104).
     * Their values continue from 0x1d0d without a gap.
     */
    public static final int TransparentBase = 0x1d0e;

    public static final int TransparentDialog = 0x1d0f;

    /**
     * A name that extends another name, as TransparentDialog2 extends TransparentDialog, sorts
     * directly after it and takes the next value.
     */
    public static final int TransparentDialog2 = 0x1d10;

    /**
     * Widget_ entries start after the Transparent ones because 'W' (87) sorts after 'T' (84).
     */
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

    /**
     * ButtonBar precedes Button_Borderless for the same reason as the Dialog pairs: 'B' (66) sorts
     * before '_' (95).
     */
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

    /**
     * This is the last value, 0x1d48 (7496). Since 0x1d48 - 0x1c27 = 0x121 = 289 steps, the class
     * holds 290 distinct values. A name sorting after this one would take 0x1d49.
     */
    public static final int Widget_AppCompat_PopupWindow = 0x1d48;
  }
}
