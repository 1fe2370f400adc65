/*
 * Maps names to fixed int values and does nothing else: eight static final nested classes hold
 * public static final int fields, with no methods or logic. Each field is a compile-time constant,
 * so javac copies the number into every class that reads it. That lets code use these names as
 * switch case labels or annotation arguments, but a changed value reaches callers only after they
 * are recompiled. The nested classes take separate, ascending numeric bands: attr 84–168, bool
 * 1538–1542, color 1870–2201, layout 7239–7743, plurals 8116–8118, string 8328–8709, style
 * 8710–8945 and styleable 9538–11763. Inside a band the values often, but not always, follow the
 * listing, so callers should look constants up by name and never compute one from another.
 */
package com.xh.abrustu;

/**
 * Declared final and holding only static nested classes, so every value is reached through a
 * qualified name such as R2.layout.activity_main or R2.string.finish, without creating an R2.
 */
public final class R2 {
    /**
     * Names here take the form group_attribute, for example ActionBar_title. A group's entries
     * usually fill one run of consecutive values, but that run is not always in listed order. Two
     * groups that share a suffix are separate constants: ClassicsFooter_srlAccentColor is 10040,
     * while ClassicsHeader_srlAccentColor is 10058.
     */
    public static final class styleable {
        /**
         * Listed first, yet it holds 9567, one past the last ActionBar_ entry
         * (ActionBar_titleTextStyle, 9566), so the listing and the numbering disagree at the very
         * top of the class.
         */
        public static final int ActionBarLayout_android_layout_gravity = 9567;
        /**
         * ActionBar_ entries rise by one per line in the order written, from 9538 here to 9566 at
         * ActionBar_titleTextStyle.
         */
        public static final int ActionBar_background = 9538;
        public static final int ActionBar_backgroundSplit = 9539;
        public static final int ActionBar_backgroundStacked = 9540;
        public static final int ActionBar_contentInsetEnd = 9541;
        public static final int ActionBar_contentInsetEndWithActions = 9542;
        public static final int ActionBar_contentInsetLeft = 9543;
        public static final int ActionBar_contentInsetRight = 9544;
        public static final int ActionBar_contentInsetStart = 9545;
        public static final int ActionBar_contentInsetStartWithNavigation = 9546;
        public static final int ActionBar_customNavigationLayout = 9547;
        public static final int ActionBar_displayOptions = 9548;
        public static final int ActionBar_divider = 9549;
        public static final int ActionBar_elevation = 9550;
        public static final int ActionBar_height = 9551;
        public static final int ActionBar_hideOnContentScroll = 9552;
        public static final int ActionBar_homeAsUpIndicator = 9553;
        public static final int ActionBar_homeLayout = 9554;
        public static final int ActionBar_icon = 9555;
        public static final int ActionBar_indeterminateProgressStyle = 9556;
        public static final int ActionBar_itemPadding = 9557;
        public static final int ActionBar_logo = 9558;
        public static final int ActionBar_navigationMode = 9559;
        public static final int ActionBar_popupTheme = 9560;
        public static final int ActionBar_progressBarPadding = 9561;
        public static final int ActionBar_progressBarStyle = 9562;
        public static final int ActionBar_subtitle = 9563;
        public static final int ActionBar_subtitleTextStyle = 9564;
        public static final int ActionBar_title = 9565;
        public static final int ActionBar_titleTextStyle = 9566;
        /**
         * At 9568 this continues straight on from ActionBarLayout's 9567, so ActionBar_,
         * ActionBarLayout_ and this entry together fill 9538 through 9568 without a break.
         */
        public static final int ActionMenuItemView_android_minWidth = 9568;
        /**
         * ActionMode_ covers 9569 to 9574. ActionMode_background (9569) and ActionBar_background
         * (9538) share a suffix but are different numbers, so neither can stand in for the other.
         */
        public static final int ActionMode_background = 9569;
        public static final int ActionMode_backgroundSplit = 9570;
        public static final int ActionMode_closeItemLayout = 9571;
        public static final int ActionMode_height = 9572;
        public static final int ActionMode_subtitleTextStyle = 9573;
        public static final int ActionMode_titleTextStyle = 9574;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9575;
        public static final int ActivityChooserView_initialActivityCount = 9576;
        /**
         * AlertDialog_ runs from 9577 to 9584 in listed order.
         */
        public static final int AlertDialog_android_layout = 9577;
        public static final int AlertDialog_buttonIconDimen = 9578;
        public static final int AlertDialog_buttonPanelSideLayout = 9579;
        public static final int AlertDialog_listItemLayout = 9580;
        public static final int AlertDialog_listLayout = 9581;
        public static final int AlertDialog_multiChoiceItemLayout = 9582;
        public static final int AlertDialog_showTitle = 9583;
        public static final int AlertDialog_singleChoiceItemLayout = 9584;
        /**
         * AnimatedStateListDrawableCompat_ holds 9585 to 9590 in listed order, and the two
         * AnimatedStateListDrawableItem_ entries follow at 9591 and 9592.
         */
        public static final int AnimatedStateListDrawableCompat_android_dither = 9585;
        public static final int AnimatedStateListDrawableCompat_android_visible = 9586;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9587;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 9588;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9589;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9590;
        public static final int AnimatedStateListDrawableItem_android_id = 9591;
        public static final int AnimatedStateListDrawableItem_android_drawable = 9592;
        /**
         * By value the Transition entries go drawable 9593, toId 9594, fromId 9595, then
         * reversible 9596. The listing puts fromId above toId, so its written order and numeric
         * order disagree.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 9593;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 9595;
        public static final int AnimatedStateListDrawableTransition_android_toId = 9594;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 9596;
        /**
         * AppBarLayout_ spans 9597 to 9604, but by value the order is background,
         * touchscreenBlocksFocus, keyboardNavigationCluster, elevation, expanded, liftOnScroll,
         * liftOnScrollTargetViewId, statusBarForeground. That is not the order they are listed in.
         */
        public static final int AppBarLayout_android_background = 9597;
        public static final int AppBarLayout_liftOnScroll = 9602;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 9603;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 9598;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 9599;
        public static final int AppBarLayout_elevation = 9600;
        public static final int AppBarLayout_expanded = 9601;
        public static final int AppBarLayout_statusBarForeground = 9604;
        /**
         * AppBarLayoutStates_ (9605–9608) and AppBarLayout_Layout_ (9609–9610) are separate groups
         * despite starting with AppBarLayout. Their values carry on directly from
         * AppBarLayout_statusBarForeground at 9604.
         */
        public static final int AppBarLayoutStates_state_collapsed = 9605;
        public static final int AppBarLayoutStates_state_collapsible = 9606;
        public static final int AppBarLayoutStates_state_liftable = 9607;
        public static final int AppBarLayoutStates_state_lifted = 9608;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 9609;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9610;
        /**
         * AppCompatImageView_ takes 9611–9614 and AppCompatSeekBar_ takes 9615–9618, each as four
         * consecutive values in listed order.
         */
        public static final int AppCompatImageView_android_src = 9611;
        public static final int AppCompatImageView_srcCompat = 9612;
        public static final int AppCompatImageView_tint = 9613;
        public static final int AppCompatImageView_tintMode = 9614;
        public static final int AppCompatSeekBar_android_thumb = 9615;
        public static final int AppCompatSeekBar_tickMark = 9616;
        public static final int AppCompatSeekBar_tickMarkTint = 9617;
        public static final int AppCompatSeekBar_tickMarkTintMode = 9618;
        /**
         * AppCompatTextHelper_ runs from 9619 to 9625, and AppCompatTextView_ begins at 9626. Both
         * groups declare android_textAppearance, as 9619 and 9626 respectively.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 9619;
        public static final int AppCompatTextHelper_android_drawableTop = 9620;
        public static final int AppCompatTextHelper_android_drawableBottom = 9621;
        public static final int AppCompatTextHelper_android_drawableLeft = 9622;
        public static final int AppCompatTextHelper_android_drawableRight = 9623;
        public static final int AppCompatTextHelper_android_drawableStart = 9624;
        public static final int AppCompatTextHelper_android_drawableEnd = 9625;
        public static final int AppCompatTextView_android_textAppearance = 9626;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 9627;
        public static final int AppCompatTextView_autoSizeMinTextSize = 9628;
        public static final int AppCompatTextView_autoSizePresetSizes = 9629;
        public static final int AppCompatTextView_autoSizeStepGranularity = 9630;
        public static final int AppCompatTextView_autoSizeTextType = 9631;
        public static final int AppCompatTextView_drawableBottomCompat = 9632;
        public static final int AppCompatTextView_drawableEndCompat = 9633;
        public static final int AppCompatTextView_drawableLeftCompat = 9634;
        public static final int AppCompatTextView_drawableRightCompat = 9635;
        public static final int AppCompatTextView_drawableStartCompat = 9636;
        /**
         * drawableTopCompat holds 9639, while the two lines below it hold 9637 and 9638. So by
         * value the drawable entries run Bottom 9632, End 9633, Left 9634, Right 9635, Start 9636,
         * Tint 9637, TintMode 9638, Top 9639.
         */
        public static final int AppCompatTextView_drawableTopCompat = 9639;
        public static final int AppCompatTextView_drawableTint = 9637;
        public static final int AppCompatTextView_drawableTintMode = 9638;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 9640;
        public static final int AppCompatTextView_fontFamily = 9641;
        public static final int AppCompatTextView_fontVariationSettings = 9642;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 9643;
        public static final int AppCompatTextView_lineHeight = 9644;
        public static final int AppCompatTextView_textAllCaps = 9645;
        public static final int AppCompatTextView_textLocale = 9646;
        /**
         * AppCompatTheme_ is one unbroken run of 127 entries, rising by one per line from 9647
         * here to 9773 at windowNoTitle.
         */
        public static final int AppCompatTheme_android_windowIsFloating = 9647;
        public static final int AppCompatTheme_android_windowAnimationStyle = 9648;
        public static final int AppCompatTheme_actionBarDivider = 9649;
        public static final int AppCompatTheme_actionBarItemBackground = 9650;
        public static final int AppCompatTheme_actionBarPopupTheme = 9651;
        public static final int AppCompatTheme_actionBarSize = 9652;
        public static final int AppCompatTheme_actionBarSplitStyle = 9653;
        public static final int AppCompatTheme_actionBarStyle = 9654;
        public static final int AppCompatTheme_actionBarTabBarStyle = 9655;
        public static final int AppCompatTheme_actionBarTabStyle = 9656;
        public static final int AppCompatTheme_actionBarTabTextStyle = 9657;
        public static final int AppCompatTheme_actionBarTheme = 9658;
        public static final int AppCompatTheme_actionBarWidgetTheme = 9659;
        public static final int AppCompatTheme_actionButtonStyle = 9660;
        public static final int AppCompatTheme_actionDropDownStyle = 9661;
        public static final int AppCompatTheme_actionMenuTextAppearance = 9662;
        public static final int AppCompatTheme_actionMenuTextColor = 9663;
        public static final int AppCompatTheme_actionModeBackground = 9664;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 9665;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 9666;
        public static final int AppCompatTheme_actionModeCloseDrawable = 9667;
        public static final int AppCompatTheme_actionModeCopyDrawable = 9668;
        public static final int AppCompatTheme_actionModeCutDrawable = 9669;
        public static final int AppCompatTheme_actionModeFindDrawable = 9670;
        public static final int AppCompatTheme_actionModePasteDrawable = 9671;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 9672;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 9673;
        public static final int AppCompatTheme_actionModeShareDrawable = 9674;
        public static final int AppCompatTheme_actionModeSplitBackground = 9675;
        public static final int AppCompatTheme_actionModeStyle = 9676;
        public static final int AppCompatTheme_actionModeTheme = 9677;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 9678;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 9679;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 9680;
        public static final int AppCompatTheme_activityChooserViewStyle = 9681;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9682;
        public static final int AppCompatTheme_alertDialogCenterButtons = 9683;
        public static final int AppCompatTheme_alertDialogStyle = 9684;
        public static final int AppCompatTheme_alertDialogTheme = 9685;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 9686;
        public static final int AppCompatTheme_borderlessButtonStyle = 9687;
        public static final int AppCompatTheme_buttonBarButtonStyle = 9688;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9689;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9690;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9691;
        public static final int AppCompatTheme_buttonBarStyle = 9692;
        public static final int AppCompatTheme_buttonStyle = 9693;
        public static final int AppCompatTheme_buttonStyleSmall = 9694;
        public static final int AppCompatTheme_checkboxStyle = 9695;
        public static final int AppCompatTheme_checkedTextViewStyle = 9696;
        public static final int AppCompatTheme_colorAccent = 9697;
        public static final int AppCompatTheme_colorBackgroundFloating = 9698;
        public static final int AppCompatTheme_colorButtonNormal = 9699;
        public static final int AppCompatTheme_colorControlActivated = 9700;
        public static final int AppCompatTheme_colorControlHighlight = 9701;
        public static final int AppCompatTheme_colorControlNormal = 9702;
        public static final int AppCompatTheme_colorError = 9703;
        public static final int AppCompatTheme_colorPrimary = 9704;
        public static final int AppCompatTheme_colorPrimaryDark = 9705;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 9706;
        public static final int AppCompatTheme_controlBackground = 9707;
        public static final int AppCompatTheme_dialogCornerRadius = 9708;
        public static final int AppCompatTheme_dialogPreferredPadding = 9709;
        public static final int AppCompatTheme_dialogTheme = 9710;
        public static final int AppCompatTheme_dividerHorizontal = 9711;
        public static final int AppCompatTheme_dividerVertical = 9712;
        public static final int AppCompatTheme_dropDownListViewStyle = 9713;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9714;
        public static final int AppCompatTheme_editTextBackground = 9715;
        public static final int AppCompatTheme_editTextColor = 9716;
        public static final int AppCompatTheme_editTextStyle = 9717;
        /**
         * AppCompatTheme_homeAsUpIndicator is 9718, which is distinct from
         * ActionBar_homeAsUpIndicator at 9553.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 9718;
        public static final int AppCompatTheme_imageButtonStyle = 9719;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9720;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9721;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9722;
        public static final int AppCompatTheme_listDividerAlertDialog = 9723;
        public static final int AppCompatTheme_listMenuViewStyle = 9724;
        public static final int AppCompatTheme_listPopupWindowStyle = 9725;
        public static final int AppCompatTheme_listPreferredItemHeight = 9726;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 9727;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 9728;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9729;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9730;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 9731;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 9732;
        public static final int AppCompatTheme_panelBackground = 9733;
        public static final int AppCompatTheme_panelMenuListTheme = 9734;
        public static final int AppCompatTheme_panelMenuListWidth = 9735;
        public static final int AppCompatTheme_popupMenuStyle = 9736;
        public static final int AppCompatTheme_popupWindowStyle = 9737;
        public static final int AppCompatTheme_radioButtonStyle = 9738;
        public static final int AppCompatTheme_ratingBarStyle = 9739;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 9740;
        public static final int AppCompatTheme_ratingBarStyleSmall = 9741;
        public static final int AppCompatTheme_searchViewStyle = 9742;
        public static final int AppCompatTheme_seekBarStyle = 9743;
        public static final int AppCompatTheme_selectableItemBackground = 9744;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9745;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 9746;
        public static final int AppCompatTheme_spinnerStyle = 9747;
        public static final int AppCompatTheme_switchStyle = 9748;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9749;
        public static final int AppCompatTheme_textAppearanceListItem = 9750;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 9751;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 9752;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9753;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9754;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9755;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9756;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 9757;
        public static final int AppCompatTheme_textColorSearchUrl = 9758;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9759;
        public static final int AppCompatTheme_toolbarStyle = 9760;
        public static final int AppCompatTheme_tooltipForegroundColor = 9761;
        public static final int AppCompatTheme_tooltipFrameBackground = 9762;
        public static final int AppCompatTheme_viewInflaterClass = 9763;
        public static final int AppCompatTheme_windowActionBar = 9764;
        public static final int AppCompatTheme_windowActionBarOverlay = 9765;
        public static final int AppCompatTheme_windowActionModeOverlay = 9766;
        public static final int AppCompatTheme_windowFixedHeightMajor = 9767;
        public static final int AppCompatTheme_windowFixedHeightMinor = 9768;
        public static final int AppCompatTheme_windowFixedWidthMajor = 9769;
        public static final int AppCompatTheme_windowFixedWidthMinor = 9770;
        public static final int AppCompatTheme_windowMinWidthMajor = 9771;
        public static final int AppCompatTheme_windowMinWidthMinor = 9772;
        public static final int AppCompatTheme_windowNoTitle = 9773;
        /**
         * Single-entry groups such as this one (9774), BaseRecycleView_maxWeight (9794) and
         * ButtonBarLayout_allowStacking (9871) still take their own value in the sequence between
         * neighbouring groups. PlayerView_resize_mode, by contrast, is 11137.
         */
        public static final int AspectRatioFrameLayout_resize_mode = 9774;
        /**
         * Badge_ holds 9775 to 9781 in listed order.
         */
        public static final int Badge_backgroundColor = 9775;
        public static final int Badge_badgeGravity = 9776;
        public static final int Badge_badgeTextColor = 9777;
        public static final int Badge_horizontalOffset = 9778;
        public static final int Badge_maxCharacterCount = 9779;
        public static final int Badge_number = 9780;
        public static final int Badge_verticalOffset = 9781;
        /**
         * BallPulseFooter_srlClassicsSpinnerStyle (9783) shares its suffix with
         * ClassicsFooter_srlClassicsSpinnerStyle (10041) and
         * ClassicsHeader_srlClassicsSpinnerStyle (10059). The three are unrelated numbers.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 9782;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 9783;
        public static final int BallPulseFooter_srlNormalColor = 9784;
        /**
         * BaseProgressIndicator_ occupies 9785 to 9793 in listed order.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 9785;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 9786;
        public static final int BaseProgressIndicator_indicatorColor = 9787;
        public static final int BaseProgressIndicator_minHideDelay = 9788;
        public static final int BaseProgressIndicator_showAnimationBehavior = 9789;
        public static final int BaseProgressIndicator_showDelay = 9790;
        public static final int BaseProgressIndicator_trackColor = 9791;
        public static final int BaseProgressIndicator_trackCornerRadius = 9792;
        public static final int BaseProgressIndicator_trackThickness = 9793;
        public static final int BaseRecycleView_maxWeight = 9794;
        /**
         * BezierRadarHeader_ runs from 9795 to 9797, with srlPrimaryColor at 9797. The same suffix
         * appears in ClassicsFooter_ (10049), ClassicsHeader_ (10068) and MaterialHeader_ (10933).
         */
        public static final int BezierRadarHeader_srlAccentColor = 9795;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 9796;
        public static final int BezierRadarHeader_srlPrimaryColor = 9797;
        public static final int BitmapCopyView_bitmapCell = 9798;
        public static final int BitmapCopyView_cornerRadius = 9799;
        /**
         * BottomAppBar_ runs 9800–9810 and BottomNavigationView_ runs 9811–9822. Both declare
         * backgroundTint and elevation, at 9800/9811 and 9801/9812.
         */
        public static final int BottomAppBar_backgroundTint = 9800;
        public static final int BottomAppBar_elevation = 9801;
        public static final int BottomAppBar_fabAlignmentMode = 9802;
        public static final int BottomAppBar_fabAnimationMode = 9803;
        public static final int BottomAppBar_fabCradleMargin = 9804;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 9805;
        public static final int BottomAppBar_fabCradleVerticalOffset = 9806;
        public static final int BottomAppBar_hideOnScroll = 9807;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 9808;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 9809;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 9810;
        public static final int BottomNavigationView_backgroundTint = 9811;
        public static final int BottomNavigationView_elevation = 9812;
        public static final int BottomNavigationView_itemBackground = 9813;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 9814;
        public static final int BottomNavigationView_itemIconSize = 9815;
        public static final int BottomNavigationView_itemIconTint = 9816;
        public static final int BottomNavigationView_itemRippleColor = 9817;
        public static final int BottomNavigationView_itemTextAppearanceActive = 9818;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 9819;
        public static final int BottomNavigationView_itemTextColor = 9820;
        public static final int BottomNavigationView_labelVisibilityMode = 9821;
        public static final int BottomNavigationView_menu = 9822;
        /**
         * BottomSheetBehavior_Layout_ runs from 9823 to 9835 in declared order.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 9823;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 9824;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 9825;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 9826;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 9827;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 9828;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 9829;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 9830;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 9831;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 9832;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 9833;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 9834;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 9835;
        /**
         * BrushProcessView_ takes 9836 and 9837. ProcessView_ uses the same attribute names
         * without the brush_ prefix, at 11159 and 11160.
         */
        public static final int BrushProcessView_brush_processBarColor = 9836;
        public static final int BrushProcessView_brush_processBarSize = 9837;
        /**
         * Listed first but numbered 9855, the last in BrushShadowLayout_. The remaining
         * BrushShadowLayout_ entries hold 9838 through 9854 in listed order.
         */
        public static final int BrushShadowLayout_Layout_brush_layout_gravity = 9855;
        public static final int BrushShadowLayout_android_foreground = 9838;
        public static final int BrushShadowLayout_brush_backgroundColor = 9839;
        public static final int BrushShadowLayout_brush_cornerRadius = 9840;
        public static final int BrushShadowLayout_brush_cornerRadiusBL = 9841;
        public static final int BrushShadowLayout_brush_cornerRadiusBR = 9842;
        public static final int BrushShadowLayout_brush_cornerRadiusTL = 9843;
        public static final int BrushShadowLayout_brush_cornerRadiusTR = 9844;
        public static final int BrushShadowLayout_brush_foregroundColor = 9845;
        /**
         * brush_shadowColor2 is 9846. The similarly named brush_ShadowLayout_brush_shadowColor
         * near the end of the class is 11675 and belongs to a different group.
         */
        public static final int BrushShadowLayout_brush_shadowColor2 = 9846;
        public static final int BrushShadowLayout_brush_shadowDx = 9847;
        public static final int BrushShadowLayout_brush_shadowDy = 9848;
        public static final int BrushShadowLayout_brush_shadowMargin = 9849;
        public static final int BrushShadowLayout_brush_shadowMarginBottom = 9850;
        public static final int BrushShadowLayout_brush_shadowMarginLeft = 9851;
        public static final int BrushShadowLayout_brush_shadowMarginRight = 9852;
        public static final int BrushShadowLayout_brush_shadowMarginTop = 9853;
        public static final int BrushShadowLayout_brush_shadowRadius = 9854;
        /**
         * BubbleStyle_ runs from 9856 to 9870. The blank line below does not break the run:
         * bb_arrowHeight continues at 9857.
         */
        public static final int BubbleStyle_bb_arrowDirection = 9856;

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
        public static final int ButtonBarLayout_allowStacking = 9871;
        /**
         * CHUView_ holds 9872 to 9888 in listed order.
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
         * CalendarLayout_ takes 9889–9892. CalendarView_ then follows with sixty entries from 9893
         * to 9952, in listed order.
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
        /**
         * max_year is 9904, max_year_day 9905 and max_year_month 9906. min_year (9908),
         * min_year_day (9909) and min_year_month (9910) sit four higher only because
         * min_select_range takes 9907 in between, so no min_ value should be derived from its max_
         * partner.
         */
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
         * CardView_android_minHeight is 9954 and minWidth on the next line is 9953, reversed
         * against the listing. The rest of CardView_ rises from 9955 to 9965.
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
         * CheckBoxLayout_ (9966–9967) and ChineseBasicFlowLayout_tag_gravity (9968) fill the
         * values between CardView_ and Chip_.
         */
        public static final int CheckBoxLayout_itemLayout = 9966;
        public static final int CheckBoxLayout_itemNumInLine = 9967;
        public static final int ChineseBasicFlowLayout_tag_gravity = 9968;
        /**
         * Chip_'s android_ entries hold 9969 to 9975 but are listed out of value order:
         * textAppearance 9969, textSize 9970, textColor 9971, ellipsize 9972, maxWidth 9973, text
         * 9974, checkable 9975. The remaining Chip_ entries run from 9976 to 10010 in listed
         * order.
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
         * ChipGroup_ holds 10011 to 10017, following Chip_textStartPadding at 10010.
         */
        public static final int ChipGroup_checkedChip = 10011;
        public static final int ChipGroup_chipSpacing = 10012;
        public static final int ChipGroup_chipSpacingHorizontal = 10013;
        public static final int ChipGroup_chipSpacingVertical = 10014;
        public static final int ChipGroup_selectionRequired = 10015;
        public static final int ChipGroup_singleLine = 10016;
        public static final int ChipGroup_singleSelection = 10017;
        /**
         * CircleImageView_ (10018–10023) holds both circleBorder and civ_ entries. The
         * dqt_CircleImageView_ group near the end (11676–11679) has its own, separate values for
         * the civ_ names.
         */
        public static final int CircleImageView_circleBorderColor = 10018;
        public static final int CircleImageView_circleBorderWidth = 10019;
        public static final int CircleImageView_civ_border_color = 10020;
        public static final int CircleImageView_civ_border_overlay = 10021;
        public static final int CircleImageView_civ_border_width = 10022;
        public static final int CircleImageView_civ_fill_color = 10023;
        /**
         * CircleProgressBar_ runs 10024–10036, and CircularProgressIndicator_ follows at
         * 10037–10039.
         */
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
         * ClassicsFooter_ runs 10040–10057 and ClassicsHeader_ runs 10058–10079. Each group has
         * names the other lacks (srlTextNothing here; srlEnableLastTime, srlTextSecondary,
         * srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate in the header). So shared
         * suffixes sit at different offsets in the two runs: srlTextSizeTitle is 10057 here but
         * 10077 in the header.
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
         * ClockFaceView_ takes 10080–10081 and ClockHandView_ takes 10082–10084.
         * ClockHandView_materialCircleRadius (10083) and RadialViewGroup_materialCircleRadius
         * (11190) are different constants.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 10080;
        public static final int ClockFaceView_clockNumberTextColor = 10081;
        public static final int ClockHandView_clockHandColor = 10082;
        public static final int ClockHandView_materialCircleRadius = 10083;
        public static final int ClockHandView_selectorSize = 10084;
        /**
         * The CollapsingToolbarLayout_Layout_ entries are listed first but hold 10102 and 10103.
         * That places them after the plain CollapsingToolbarLayout_ entries, which run from 10085
         * to 10101.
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
         * ColorStateListItem_ values fall as the listing goes down: alpha 10106, android_alpha
         * 10105, android_color 10104.
         */
        public static final int ColorStateListItem_alpha = 10106;
        public static final int ColorStateListItem_android_alpha = 10105;
        public static final int ColorStateListItem_android_color = 10104;
        /**
         * CompoundButton_ holds 10107 to 10110 in listed order.
         */
        public static final int CompoundButton_android_button = 10107;
        public static final int CompoundButton_buttonCompat = 10108;
        public static final int CompoundButton_buttonTint = 10109;
        public static final int CompoundButton_buttonTintMode = 10110;
        /**
         * ConstraintLayout_Layout_android_ entries fill 10221–10234 in this value order:
         * orientation, padding, paddingLeft, paddingTop, paddingRight, paddingBottom, visibility,
         * maxWidth, maxHeight, minWidth, minHeight, paddingStart, paddingEnd, elevation. The
         * listing is alphabetical instead, so elevation, written first, is numerically the last of
         * them.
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
        /**
         * From barrierAllowsGoneWidgets at 10235, the remaining ConstraintLayout_Layout_ entries
         * rise by one per line through 10295 at layout_constraintTop_toTopOf.
         */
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
        /**
         * The creator entries sit among the toXOf entries in one alphabetical run rather than
         * together: Baseline 10263, Bottom 10265, Left 10284, Right 10287, Top 10293.
         */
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
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 10295;

        /**
         * MaterialAlertDialog_ holds 10860 to 10863. MaterialAlertDialogTheme_ on the lines below
         * takes 10865 to 10868.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 10860;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 10861;
        public static final int MaterialAlertDialog_backgroundInsetStart = 10862;
        public static final int MaterialAlertDialog_backgroundInsetTop = 10863;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10865;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10866;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 10867;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 10868;
        /**
         * MaterialAutoCompleteTextView_android_inputType is a single-entry group at 10869.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 10869;
        /**
         * MaterialButton_android_ entries hold 10870 to 10875 in value order background,
         * insetLeft, insetRight, insetTop, insetBottom, checkable. The listing places checkable
         * second and insetBottom third.
         */
        public static final int MaterialButton_android_background = 10870;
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
        /**
         * MaterialButtonToggleGroup_ takes 10891–10893. Its selectionRequired and singleSelection
         * (10892, 10893) are not ChipGroup's (10015, 10017).
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 10891;
        public static final int MaterialButtonToggleGroup_selectionRequired = 10892;
        public static final int MaterialButtonToggleGroup_singleSelection = 10893;
        /**
         * MaterialCalendar_ holds 10894 to 10903 in listed order.
         */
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
         * By value the MaterialCalendarItem_ inset entries go Left 10904, Right 10905, Top 10906,
         * Bottom 10907, while the listing starts with Bottom. From itemFillColor onward the values
         * run 10908–10913.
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
        /**
         * MaterialCardView_ runs 10914–10925. Its shapeAppearance is 10921, while
         * MaterialButton_shapeAppearance is 10887, MaterialShape_shapeAppearance 10940 and
         * Chip_shapeAppearance 10006, so a suffix alone never identifies a constant.
         */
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
         * MaterialHeader_ (10928–10937) holds five mh-prefixed names and then five srl-prefixed
         * names with matching endings, as ten separate values.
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
         * MaterialTextAppearance_ takes 10942–10944. In MaterialTextView_ below, textAppearance
         * (10945) is numbered before android_lineHeight (10946) even though it is listed after it.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 10942;
        public static final int MaterialTextAppearance_android_lineHeight = 10943;
        public static final int MaterialTextAppearance_lineHeight = 10944;
        public static final int MaterialTextView_android_lineHeight = 10946;
        public static final int MaterialTextView_android_textAppearance = 10945;
        public static final int MaterialTextView_lineHeight = 10947;
        /**
         * MaterialTimePicker_ holds 10948–10949, and MaterialToolbar_navigationIconTint follows at
         * 10950.
         */
        public static final int MaterialTimePicker_clockIcon = 10948;
        public static final int MaterialTimePicker_keyboardIcon = 10949;
        public static final int MaterialToolbar_navigationIconTint = 10950;
        /**
         * The three MaxHeight groups hold 10951, 10952 and 10953. MaxHeightLinearLayout_maxHeight
         * and MaxHeightRecyclerView_maxHeight share a suffix with libcommon_SizeView_maxHeight
         * (11750), yet all three are separate values.
         */
        public static final int MaxHeightLinearLayout_maxHeight = 10951;
        public static final int MaxHeightListView_maxLVHeight = 10952;
        public static final int MaxHeightRecyclerView_maxHeight = 10953;
        /**
         * By value, MenuGroup_ (10954–10959) runs enabled, id, visible, menuCategory,
         * orderInCategory, checkableBehavior. The listing is alphabetical instead.
         */
        public static final int MenuGroup_android_checkableBehavior = 10959;
        public static final int MenuGroup_android_enabled = 10954;
        public static final int MenuGroup_android_id = 10955;
        public static final int MenuGroup_android_menuCategory = 10957;
        public static final int MenuGroup_android_orderInCategory = 10958;
        public static final int MenuGroup_android_visible = 10956;
        /**
         * MenuItem_ puts its android_ entries at 10960–10972 and the others at 10973–10982, so
         * actionLayout, listed first, is 10973. By value the android_ run is icon, enabled, id,
         * checked, visible, menuCategory, orderInCategory, title, titleCondensed,
         * alphabeticShortcut, numericShortcut, checkable, onClick.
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
         * MenuView_android_ by value: windowAnimationStyle 10983, itemTextAppearance 10984,
         * horizontalDivider 10985, verticalDivider 10986, headerBackground 10987, itemBackground
         * 10988, itemIconDisabledAlpha 10989. preserveIconSpacing (10990) and subMenuArrow (10991)
         * follow.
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
        /**
         * MineCellView_ holds 10992–10994, and MockView_ holds 10995–11000.
         */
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
         * The Motion-named groups are listed as MotionHelper_ (11007–11008), MotionLayout_
         * (11009–11014), MotionScene_ (11015–11016), MotionTelltales_ (11017–11019), then Motion_
         * (11001–11006). By value Motion_ comes first, so listing and numbering disagree between
         * groups as well as within them.
         */
        public static final int MotionHelper_onHide = 11007;
        public static final int MotionHelper_onShow = 11008;
        public static final int MotionLayout_applyMotionScene = 11009;
        public static final int MotionLayout_currentState = 11010;
        /**
         * MotionLayout_layoutDescription is 11011, a different constant from
         * ConstraintLayout_Layout_layoutDescription at 10260.
         */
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
         * Motion_ runs from 11001 to 11006. Motion_pathMotionArc (11005) and
         * Transition_pathMotionArc (11623) are separate constants.
         */
        public static final int Motion_animate_relativeTo = 11001;
        public static final int Motion_drawPath = 11002;
        public static final int Motion_motionPathRotate = 11003;
        public static final int Motion_motionStagger = 11004;
        public static final int Motion_pathMotionArc = 11005;
        public static final int Motion_transitionEasing = 11006;
        /**
         * MyTextView_ holds 11020 to 11023.
         */
        public static final int MyTextView_my_gravity = 11020;
        public static final int MyTextView_my_text = 11021;
        public static final int MyTextView_my_textColor = 11022;
        public static final int MyTextView_my_textSize = 11023;
        /**
         * NavigationView_ runs 11024–11046. Unlike several groups above, its android_ entries come
         * first and are already in value order.
         */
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
        /**
         * NiceImageView_ holds 11047 to 11058 in listed order.
         */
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
        /**
         * OnClick_ takes 11059–11060, and OnSwipe_ takes 11061–11072.
         */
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
         * PageIndicator_ (11073–11075) and PagerIndicator_ (11076–11093) are different groups.
         * PagerIndicator_pstsIndicatorWidth (11080) and pstsIndicatorWidthp (11081) are two
         * separate constants.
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
        /**
         * PerfectCountView_ holds 11094–11095, and PkMatchingView_innerRadius follows at 11096.
         */
        public static final int PerfectCountView_perfectCount = 11094;
        public static final int PerfectCountView_perfectMode = 11095;
        public static final int PkMatchingView_innerRadius = 11096;
        /**
         * PlayerControlView_ (11097–11121) and PlayerView_ (11122–11154) share many suffixes:
         * ad_marker_color is 11097/11122, bar_height 11100/11125, show_timeout 11118/11146. Each
         * view's attributes must use its own group's constant.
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
         * PopupWindow_ puts popupBackground at 11155 and popupAnimationStyle at 11156, the reverse
         * of the listing. overlapAnchor follows at 11157.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 11156;
        public static final int PopupWindow_android_popupBackground = 11155;
        public static final int PopupWindow_overlapAnchor = 11157;
        /**
         * PopupWindowBackgroundState_state_above_anchor is 11158, and ProcessView_ follows at
         * 11159–11160.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 11158;
        public static final int ProcessView_processBarColor = 11159;
        public static final int ProcessView_processBarSize = 11160;
        /**
         * In PropertySet_, visibility (11161) comes before alpha (11162) by value. constraintTag,
         * motionProgress and visibilityMode follow at 11163–11165.
         */
        public static final int PropertySet_android_alpha = 11162;
        public static final int PropertySet_android_visibility = 11161;
        public static final int PropertySet_layout_constraintTag = 11163;
        public static final int PropertySet_motionProgress = 11164;
        public static final int PropertySet_visibilityMode = 11165;
        /**
         * The three QT single-entry groups take 11166, 11167 and 11168.
         */
        public static final int QTHWBgLinearLayout_qt_hw_bg_type = 11166;
        public static final int QTHandWritingBgFrameLayout_qt_hand_writing_bg_type = 11167;
        public static final int QTQuestionView_qt_question_scene = 11168;
        /**
         * RadarView_ holds twenty-one entries, 11169–11189, in listed order.
         */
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
        /**
         * RadialViewGroup_ takes 11190, RangeSlider_ 11191–11192 and RecycleListView_ 11193–11194.
         */
        public static final int RadialViewGroup_materialCircleRadius = 11190;
        public static final int RangeSlider_minSeparation = 11191;
        public static final int RangeSlider_values = 11192;
        public static final int RecycleListView_paddingBottomNoButtons = 11193;
        public static final int RecycleListView_paddingTopNoTitle = 11194;
        /**
         * RecyclerView_android_orientation is 11195, lower than clipToPadding (11196) and
         * descendantFocusability (11197) though listed after them. From fastScrollEnabled onward
         * the values run 11198–11206.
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
        /**
         * RippleBackground_ holds 11207–11213, and RoundRectProgressbar_ holds 11214–11217.
         */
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
        /**
         * ScrimInsetsFrameLayout_insetForeground is 11218, and ScrollBar_ takes 11219–11220.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 11218;
        public static final int ScrollBar_sb_handlerColor = 11219;
        public static final int ScrollBar_sb_horizontal = 11220;

    /**
     * From here to the end of the class the entries take every value from 11562 to 11763 exactly
     * once, 202 constants in all, though not always in listed order.
     */
    public static final int TextInputLayout_suffixTextColor = 11562;

    public static final int TextInputView_is_editable = 11563;

    public static final int TextInputView_is_ellipsis = 11564;

    public static final int ThemeEnforcement_android_textAppearance = 11565;

    public static final int ThemeEnforcement_enforceMaterialTheme = 11566;

    public static final int ThemeEnforcement_enforceTextAppearance = 11567;

    /**
     * Toolbar_ holds thirty entries, 11568–11597, in listed order. Toolbar_contentInsetEnd (11573)
     * and ActionBar_contentInsetEnd (9541) are distinct.
     */
    public static final int Toolbar_android_gravity = 11568;

    public static final int Toolbar_android_minHeight = 11569;

    public static final int Toolbar_buttonGravity = 11570;

    public static final int Toolbar_collapseContentDescription = 11571;

    public static final int Toolbar_collapseIcon = 11572;

    public static final int Toolbar_contentInsetEnd = 11573;

    public static final int Toolbar_contentInsetEndWithActions = 11574;

    public static final int Toolbar_contentInsetLeft = 11575;

    public static final int Toolbar_contentInsetRight = 11576;

    public static final int Toolbar_contentInsetStart = 11577;

    public static final int Toolbar_contentInsetStartWithNavigation = 11578;

    public static final int Toolbar_logo = 11579;

    public static final int Toolbar_logoDescription = 11580;

    public static final int Toolbar_maxButtonHeight = 11581;

    public static final int Toolbar_menu = 11582;

    public static final int Toolbar_navigationContentDescription = 11583;

    public static final int Toolbar_navigationIcon = 11584;

    public static final int Toolbar_popupTheme = 11585;

    public static final int Toolbar_subtitle = 11586;

    public static final int Toolbar_subtitleTextAppearance = 11587;

    public static final int Toolbar_subtitleTextColor = 11588;

    public static final int Toolbar_title = 11589;

    public static final int Toolbar_titleMargin = 11590;

    public static final int Toolbar_titleMarginBottom = 11591;

    public static final int Toolbar_titleMarginEnd = 11592;

    public static final int Toolbar_titleMarginStart = 11593;

    public static final int Toolbar_titleMarginTop = 11594;

    public static final int Toolbar_titleMargins = 11595;

    public static final int Toolbar_titleTextAppearance = 11596;

    public static final int Toolbar_titleTextColor = 11597;

    /**
     * By value Tooltip_ runs textAppearance 11598, padding 11599, layout_margin 11600, minWidth
     * 11601, minHeight 11602, text 11603, then backgroundTint 11604.
     */
    public static final int Tooltip_android_layout_margin = 11600;

    public static final int Tooltip_android_minHeight = 11602;

    public static final int Tooltip_android_minWidth = 11601;

    public static final int Tooltip_android_padding = 11599;

    public static final int Tooltip_android_text = 11603;

    public static final int Tooltip_android_textAppearance = 11598;

    public static final int Tooltip_backgroundTint = 11604;

    /**
     * By value Transform_ runs transformPivotX 11605, transformPivotY 11606, translationX 11607,
     * translationY 11608, scaleX 11609, scaleY 11610, rotation 11611, rotationX 11612, rotationY
     * 11613, translationZ 11614, elevation 11615.
     */
    public static final int Transform_android_elevation = 11615;

    public static final int Transform_android_rotation = 11611;

    public static final int Transform_android_rotationX = 11612;

    public static final int Transform_android_rotationY = 11613;

    public static final int Transform_android_scaleX = 11609;

    public static final int Transform_android_scaleY = 11610;

    public static final int Transform_android_transformPivotX = 11605;

    public static final int Transform_android_transformPivotY = 11606;

    public static final int Transform_android_translationX = 11607;

    public static final int Transform_android_translationY = 11608;

    public static final int Transform_android_translationZ = 11614;

    /**
     * Transition_ holds 11616–11626 in listed order. Transition_layoutDuringTransition (11621) and
     * MotionScene_layoutDuringTransition (11016) are separate constants.
     */
    public static final int Transition_android_id = 11616;

    public static final int Transition_autoTransition = 11617;

    public static final int Transition_constraintSetEnd = 11618;

    public static final int Transition_constraintSetStart = 11619;

    public static final int Transition_duration = 11620;

    public static final int Transition_layoutDuringTransition = 11621;

    public static final int Transition_motionInterpolator = 11622;

    public static final int Transition_pathMotionArc = 11623;

    public static final int Transition_staggered = 11624;

    public static final int Transition_transitionDisable = 11625;

    public static final int Transition_transitionFlags = 11626;

    /**
     * TwoLevelHeader_ covers 11627–11636, and each of its ten names holds its own value.
     */
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 11627;

    public static final int TwoLevelHeader_srlEnableRefresh = 11628;

    public static final int TwoLevelHeader_srlEnableTwoLevel = 11629;

    public static final int TwoLevelHeader_srlFloorDuration = 11630;

    public static final int TwoLevelHeader_srlFloorRage = 11631;

    public static final int TwoLevelHeader_srlFloorRate = 11632;

    public static final int TwoLevelHeader_srlMaxRage = 11633;

    public static final int TwoLevelHeader_srlMaxRate = 11634;

    public static final int TwoLevelHeader_srlRefreshRage = 11635;

    public static final int TwoLevelHeader_srlRefreshRate = 11636;

    /**
     * Variant_ holds 11637–11641, and VerticalSeekBar_seekBarRotation follows at 11642.
     */
    public static final int Variant_constraints = 11637;

    public static final int Variant_region_heightLessThan = 11638;

    public static final int Variant_region_heightMoreThan = 11639;

    public static final int Variant_region_widthLessThan = 11640;

    public static final int Variant_region_widthMoreThan = 11641;

    public static final int VerticalSeekBar_seekBarRotation = 11642;

    /**
     * ViewBackgroundHelper_ (11648–11650), ViewPager2_ (11651) and ViewStubCompat_ (11652–11654)
     * are listed before View_, yet View_ holds the lower values 11643–11647.
     */
    public static final int ViewBackgroundHelper_android_background = 11648;

    public static final int ViewBackgroundHelper_backgroundTint = 11649;

    public static final int ViewBackgroundHelper_backgroundTintMode = 11650;

    public static final int ViewPager2_android_orientation = 11651;

    /**
     * Within ViewStubCompat_, layout is 11653 and inflatedId 11654, the reverse of their listed
     * order.
     */
    public static final int ViewStubCompat_android_id = 11652;

    public static final int ViewStubCompat_android_inflatedId = 11654;

    public static final int ViewStubCompat_android_layout = 11653;

    /**
     * View_android_theme (11643) and View_theme (11647) are separate entries.
     * View_android_focusable (11644) and the padding pair (11645, 11646) sit between them.
     */
    public static final int View_android_focusable = 11644;

    public static final int View_android_theme = 11643;

    public static final int View_paddingEnd = 11645;

    public static final int View_paddingStart = 11646;

    public static final int View_theme = 11647;

    /**
     * WordsDetailView_ takes 11655–11657. XHTextEditView_is_ellipsis follows at 11658, a different
     * value from TextInputView_is_ellipsis at 11564.
     */
    public static final int WordsDetailView_showMode = 11655;

    public static final int WordsDetailView_wordDetailColor = 11656;

    public static final int WordsDetailView_wordDetailSize = 11657;

    public static final int XHTextEditView_is_ellipsis = 11658;

    /**
     * XHWaveView_ holds 11659 to 11669 in listed order.
     */
    public static final int XHWaveView_animatorEnable = 11659;

    public static final int XHWaveView_behideColor = 11660;

    public static final int XHWaveView_borderColor = 11661;

    public static final int XHWaveView_borderWidthSize = 11662;

    public static final int XHWaveView_frontColor = 11663;

    public static final int XHWaveView_max = 11664;

    public static final int XHWaveView_progress = 11665;

    public static final int XHWaveView_shapeType = 11666;

    public static final int XHWaveView_strong = 11667;

    public static final int XHWaveView_textColor = 11668;

    public static final int XHWaveView_textHidden = 11669;

    /**
     * XhExoVideoPlayer_use_ui is 11670, and ZoomLayout_ follows at 11671–11674.
     */
    public static final int XhExoVideoPlayer_use_ui = 11670;

    public static final int ZoomLayout_disable_gesture = 11671;

    public static final int ZoomLayout_double_click_zoom = 11672;

    public static final int ZoomLayout_max_zoom = 11673;

    public static final int ZoomLayout_min_zoom = 11674;

    /**
     * Group names from here start in lower case and come after the upper-case groups in the
     * listing. The values continue the same run, starting with 11675 here.
     */
    public static final int brush_ShadowLayout_brush_shadowColor = 11675;

    /**
     * dqt_CircleImageView_ holds 11676 to 11679.
     */
    public static final int dqt_CircleImageView_dqt_civ_border_color = 11676;

    public static final int dqt_CircleImageView_dqt_civ_border_overlay = 11677;

    public static final int dqt_CircleImageView_dqt_civ_border_width = 11678;

    public static final int dqt_CircleImageView_dqt_civ_fill_color = 11679;

    /**
     * In dqt_CirclePageIndicator_, android_orientation (11680) is numbered below
     * android_background (11681). The dqt_ entries then run from 11682 to 11688.
     */
    public static final int dqt_CirclePageIndicator_android_background = 11681;

    public static final int dqt_CirclePageIndicator_android_orientation = 11680;

    public static final int dqt_CirclePageIndicator_dqt_centered = 11682;

    public static final int dqt_CirclePageIndicator_dqt_fillColor = 11683;

    public static final int dqt_CirclePageIndicator_dqt_pageColor = 11684;

    public static final int dqt_CirclePageIndicator_dqt_radius = 11685;

    public static final int dqt_CirclePageIndicator_dqt_snap = 11686;

    public static final int dqt_CirclePageIndicator_dqt_strokeColor = 11687;

    public static final int dqt_CirclePageIndicator_dqt_strokeWidth = 11688;

    /**
     * dqt_LinePageIndicator_ takes 11689–11695. Its dqt_strokeWidth (11694) is not
     * dqt_CirclePageIndicator_dqt_strokeWidth (11688).
     */
    public static final int dqt_LinePageIndicator_android_background = 11689;

    public static final int dqt_LinePageIndicator_dqt_centered = 11690;

    public static final int dqt_LinePageIndicator_dqt_gapWidth = 11691;

    public static final int dqt_LinePageIndicator_dqt_lineWidth = 11692;

    public static final int dqt_LinePageIndicator_dqt_selectedColor = 11693;

    public static final int dqt_LinePageIndicator_dqt_strokeWidth = 11694;

    public static final int dqt_LinePageIndicator_dqt_unselectedColor = 11695;

    /**
     * dqt_ShadowLayout_ holds eighteen entries, 11696–11713, in listed order.
     */
    public static final int dqt_ShadowLayout_dqt_hl_bottomShow = 11696;

    public static final int dqt_ShadowLayout_dqt_hl_cornerRadius = 11697;

    public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_leftBottom = 11698;

    public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_leftTop = 11699;

    public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_rightBottom = 11700;

    public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_rigthTop = 11701;

    public static final int dqt_ShadowLayout_dqt_hl_dx = 11702;

    public static final int dqt_ShadowLayout_dqt_hl_dy = 11703;

    public static final int dqt_ShadowLayout_dqt_hl_isShowShadow = 11704;

    public static final int dqt_ShadowLayout_dqt_hl_isSym = 11705;

    public static final int dqt_ShadowLayout_dqt_hl_leftShow = 11706;

    public static final int dqt_ShadowLayout_dqt_hl_rightShow = 11707;

    public static final int dqt_ShadowLayout_dqt_hl_selectorMode = 11708;

    public static final int dqt_ShadowLayout_dqt_hl_shadowBackColor = 11709;

    public static final int dqt_ShadowLayout_dqt_hl_shadowBackColorClicked = 11710;

    public static final int dqt_ShadowLayout_dqt_hl_shadowColor = 11711;

    public static final int dqt_ShadowLayout_dqt_hl_shadowLimit = 11712;

    public static final int dqt_ShadowLayout_dqt_hl_topShow = 11713;

    /**
     * dqt_TakeLiftRecyclerView_ takes 11714–11716.
     */
    public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftHeightScale = 11714;

    public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftWidth = 11715;

    public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftWidthScale = 11716;

    /**
     * The dqt_TitlePageIndicator_ android_ entries fall as listed: background 11719, textColor
     * 11718, textSize 11717. From dqt_clipPadding onward the values rise from 11720 to 11731.
     */
    public static final int dqt_TitlePageIndicator_android_background = 11719;

    public static final int dqt_TitlePageIndicator_android_textColor = 11718;

    public static final int dqt_TitlePageIndicator_android_textSize = 11717;

    public static final int dqt_TitlePageIndicator_dqt_clipPadding = 11720;

    public static final int dqt_TitlePageIndicator_dqt_footerColor = 11721;

    public static final int dqt_TitlePageIndicator_dqt_footerIndicatorHeight = 11722;

    public static final int dqt_TitlePageIndicator_dqt_footerIndicatorStyle = 11723;

    public static final int dqt_TitlePageIndicator_dqt_footerIndicatorUnderlinePadding = 11724;

    public static final int dqt_TitlePageIndicator_dqt_footerLineHeight = 11725;

    public static final int dqt_TitlePageIndicator_dqt_footerPadding = 11726;

    public static final int dqt_TitlePageIndicator_dqt_linePosition = 11727;

    public static final int dqt_TitlePageIndicator_dqt_selectedBold = 11728;

    public static final int dqt_TitlePageIndicator_dqt_selectedColor = 11729;

    public static final int dqt_TitlePageIndicator_dqt_titlePadding = 11730;

    public static final int dqt_TitlePageIndicator_dqt_topPadding = 11731;

    /**
     * dqt_UnderlinePageIndicator_ holds 11732–11736. dqt_selectedColor is 11736 here, 11729 in
     * TitlePageIndicator and 11693 in LinePageIndicator.
     */
    public static final int dqt_UnderlinePageIndicator_android_background = 11732;

    public static final int dqt_UnderlinePageIndicator_dqt_fadeDelay = 11733;

    public static final int dqt_UnderlinePageIndicator_dqt_fadeLength = 11734;

    public static final int dqt_UnderlinePageIndicator_dqt_fades = 11735;

    public static final int dqt_UnderlinePageIndicator_dqt_selectedColor = 11736;

    /**
     * dqt_ViewPagerIndicator_ holds 11737–11742.
     */
    public static final int dqt_ViewPagerIndicator_dqt_vpiCirclePageIndicatorStyle = 11737;

    public static final int dqt_ViewPagerIndicator_dqt_vpiIconPageIndicatorStyle = 11738;

    public static final int dqt_ViewPagerIndicator_dqt_vpiLinePageIndicatorStyle = 11739;

    public static final int dqt_ViewPagerIndicator_dqt_vpiTabPageIndicatorStyle = 11740;

    public static final int dqt_ViewPagerIndicator_dqt_vpiTitlePageIndicatorStyle = 11741;

    public static final int dqt_ViewPagerIndicator_dqt_vpiUnderlinePageIndicatorStyle = 11742;

    /**
     * The libcommon_ groups run in sequence: MySwipeMenuLayout 11743–11745, RadiusCardView
     * 11746–11749, SizeView 11750–11751, TopRadiusLinearLayout 11752–11753.
     */
    public static final int libcommon_MySwipeMenuLayout_ios = 11743;

    public static final int libcommon_MySwipeMenuLayout_leftSwipe = 11744;

    public static final int libcommon_MySwipeMenuLayout_swipeEnable = 11745;

    public static final int libcommon_RadiusCardView_rcv_bottomLeftRadiu = 11746;

    public static final int libcommon_RadiusCardView_rcv_bottomRightRadiu = 11747;

    public static final int libcommon_RadiusCardView_rcv_topLeftRadiu = 11748;

    public static final int libcommon_RadiusCardView_rcv_topRightRadiu = 11749;

    public static final int libcommon_SizeView_maxHeight = 11750;

    public static final int libcommon_SizeView_maxWidth = 11751;

    public static final int libcommon_TopRadiusLinearLayout_bottomRadius = 11752;

    public static final int libcommon_TopRadiusLinearLayout_topRadius = 11753;

    /**
     * pickerview_wheelview_ holds 11754–11760. The color class has similarly named
     * pickerview_wheelview_textcolor_ entries with unrelated values.
     */
    public static final int pickerview_wheelview_dividerColor = 11754;

    public static final int pickerview_wheelview_dividerWidth = 11755;

    public static final int pickerview_wheelview_gravity = 11756;

    public static final int pickerview_wheelview_lineSpacingMultiplier = 11757;

    public static final int pickerview_wheelview_textColorCenter = 11758;

    public static final int pickerview_wheelview_textColorOut = 11759;

    public static final int pickerview_wheelview_textSize = 11760;

    /**
     * recycler_swipe_SwipeMenuLayout_ closes the class at 11763, the highest value in R2.
     */
    public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 11761;

    public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 11762;

    public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 11763;
  }

  /** Style resources. */
  public static final class style {
    /**
     * Style values begin at 8710, one past the last string constant (xhcore_apm, 8709). The names
     * through AppTheme_bar run 8710–8726 in listed order.
     */
    public static final int AlertDialog_AppCompat = 8710;

    public static final int AlertDialog_AppCompat_Light = 8711;

    public static final int AndroidThemeColorAccentYellow = 8712;

    public static final int Animation_AppCompat_Dialog = 8713;

    public static final int Animation_AppCompat_DropDownUp = 8714;

    public static final int Animation_AppCompat_Tooltip = 8715;

    public static final int Animation_Design_BottomSheetDialog = 8716;

    public static final int Animation_MaterialComponents_BottomSheetDialog = 8717;

    public static final int AnimationArrowDown = 8718;

    public static final int AnimationArrowLeft = 8719;

    public static final int AnimationArrowNone = 8720;

    public static final int AnimationArrowRight = 8721;

    public static final int AnimationArrowUp = 8722;

    public static final int AppCompatAlertDialogStyle = 8723;

    public static final int AppTheme = 8724;

    public static final int AppTheme_Transparent = 8725;

    public static final int AppTheme_bar = 8726;

    /**
     * BaseDialog holds 8945, well above every other style entry (the next highest is 8834), so it
     * does not belong to the run around it. Base_AlertDialog_AppCompat on the next line continues
     * that run at 8727.
     */
    public static final int BaseDialog = 8945;

    /**
     * From here to Base_TextAppearance_Widget_AppCompat_Toolbar_Title, the values rise by one per
     * line from 8727 to 8789.
     */
    public static final int Base_AlertDialog_AppCompat = 8727;

    public static final int Base_AlertDialog_AppCompat_Light = 8728;

    public static final int Base_Animation_AppCompat_Dialog = 8729;

    public static final int Base_Animation_AppCompat_DropDownUp = 8730;

    public static final int Base_Animation_AppCompat_Tooltip = 8731;

    public static final int Base_CardView = 8732;

    public static final int Base_DialogWindowTitle_AppCompat = 8733;

    public static final int Base_DialogWindowTitleBackground_AppCompat = 8734;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 8735;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 8736;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 8737;

    public static final int Base_TextAppearance_AppCompat = 8738;

    public static final int Base_TextAppearance_AppCompat_Body1 = 8739;

    public static final int Base_TextAppearance_AppCompat_Body2 = 8740;

    public static final int Base_TextAppearance_AppCompat_Button = 8741;

    public static final int Base_TextAppearance_AppCompat_Caption = 8742;

    public static final int Base_TextAppearance_AppCompat_Display1 = 8743;

    public static final int Base_TextAppearance_AppCompat_Display2 = 8744;

    public static final int Base_TextAppearance_AppCompat_Display3 = 8745;

    public static final int Base_TextAppearance_AppCompat_Display4 = 8746;

    public static final int Base_TextAppearance_AppCompat_Headline = 8747;

    public static final int Base_TextAppearance_AppCompat_Inverse = 8748;

    public static final int Base_TextAppearance_AppCompat_Large = 8749;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8750;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8751;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8752;

    public static final int Base_TextAppearance_AppCompat_Medium = 8753;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8754;

    public static final int Base_TextAppearance_AppCompat_Menu = 8755;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 8756;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8757;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8758;

    public static final int Base_TextAppearance_AppCompat_Small = 8759;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8760;

    public static final int Base_TextAppearance_AppCompat_Subhead = 8761;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8762;

    public static final int Base_TextAppearance_AppCompat_Title = 8763;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8764;

    public static final int Base_TextAppearance_AppCompat_Tooltip = 8765;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8766;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8767;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8768;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8769;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8770;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8771;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8772;

    public static final int Base_TextAppearance_AppCompat_Widget_Button = 8773;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8774;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 8775;

    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 8776;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 8777;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 8778;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 8779;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 8780;

    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 8781;

    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8782;

    public static final int Base_TextAppearance_MaterialComponents_Badge = 8783;

    public static final int Base_TextAppearance_MaterialComponents_Button = 8784;

    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 8785;

    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 8786;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8787;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8788;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 8789;

    /**
     * Base_ThemeOverlay_ entries are listed before the Base_Theme_ ones but hold 8823–8834, while
     * Base_Theme_ entries hold 8790 and up.
     */
    public static final int Base_ThemeOverlay_AppCompat = 8823;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 8824;

    public static final int Base_ThemeOverlay_AppCompat_Dark = 8825;

    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 8826;

    public static final int Base_ThemeOverlay_AppCompat_Dialog = 8827;

    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 8828;

    public static final int Base_ThemeOverlay_AppCompat_Light = 8829;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 8830;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 8831;

    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8832;

    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8833;

    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8834;

    /**
     * Base_Theme_AppCompat starts at 8790, right after the text-appearance run ended at 8789.
     */
    public static final int Base_Theme_AppCompat = 8790;

    public static final int Base_Theme_AppCompat_CompactMenu = 8791;

    public static final int Base_Theme_AppCompat_Dialog = 8792;

    public static final int Base_Theme_AppCompat_Dialog_Alert = 8793;

    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 8794;

    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 8795;

    public static final int Base_Theme_AppCompat_DialogWhenLarge = 8796;

    public static final int Base_Theme_AppCompat_Light = 8797;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 8798;

    public static final int Base_Theme_AppCompat_Light_Dialog = 8799;

    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 8800;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 8801;

    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 8803;
  }

    /**
     * Holds three constants, 8116–8118. By value this class sits between layout, which ends at
     * 7743, and string, which starts at 8328.
     */
    public static final class plurals {
        public static final int exo_controls_fastforward_by_amount_description = 8116;
        public static final int exo_controls_rewind_by_amount_description = 8117;
        public static final int mtrl_badge_content_description = 8118;
  }

    /**
     * The single-declarator lines take 7239–7306, and the long multi-name declaration that follows
     * continues from 7307 to 7743.
     */
    public static final class layout {
        /**
         * The abc_ names fill 7239 to 7266 in listed order. act_ancient_prose_layout then
         * continues at 7267.
         */
        public static final int abc_action_bar_title_item = 7239;
        public static final int abc_action_bar_up_container = 7240;
        public static final int abc_action_menu_item_layout = 7241;
        public static final int abc_action_menu_layout = 7242;
        public static final int abc_action_mode_bar = 7243;
        public static final int abc_action_mode_close_item_material = 7244;
        public static final int abc_activity_chooser_view = 7245;
        public static final int abc_activity_chooser_view_list_item = 7246;
        public static final int abc_alert_dialog_button_bar_material = 7247;
        public static final int abc_alert_dialog_material = 7248;
        public static final int abc_alert_dialog_title_material = 7249;
        public static final int abc_cascading_menu_item_layout = 7250;
        public static final int abc_dialog_title_material = 7251;
        public static final int abc_expanded_menu_layout = 7252;
        public static final int abc_list_menu_item_checkbox = 7253;
        public static final int abc_list_menu_item_icon = 7254;
        public static final int abc_list_menu_item_layout = 7255;
        public static final int abc_list_menu_item_radio = 7256;
        public static final int abc_popup_menu_header_item_layout = 7257;
        public static final int abc_popup_menu_item_layout = 7258;
        public static final int abc_screen_content_include = 7259;
        public static final int abc_screen_simple = 7260;
        public static final int abc_screen_simple_overlay_action_mode = 7261;
        public static final int abc_screen_toolbar = 7262;
        public static final int abc_search_dropdown_item_icons_2line = 7263;
        public static final int abc_search_view = 7264;
        public static final int abc_select_dialog_material = 7265;
        public static final int abc_tooltip = 7266;
        public static final int act_ancient_prose_layout = 7267;
        public static final int act_p_l_r = 7268;
        public static final int activity_about = 7269;
        public static final int activity_address_pick_test = 7270;
        public static final int activity_appeal_handler = 7271;
        public static final int activity_book_catalogue = 7272;
        public static final int activity_book_catalogue_arts = 7273;
        public static final int activity_book_catalogue_on_line = 7274;
        public static final int activity_book_detail = 7275;
        public static final int activity_book_store = 7276;
        public static final int activity_brush_note = 7277;
        public static final int activity_brush_test = 7278;
        public static final int activity_capture_history = 7279;
        public static final int activity_catalogue_question = 7280;
        public static final int activity_chinese_basics_history_questions = 7281;
        public static final int activity_choose_subject = 7282;
        public static final int activity_clear = 7283;
        public static final int activity_commitment_letter = 7284;
        public static final int activity_competition = 7285;
        public static final int activity_cpt_audition_history = 7286;
        public static final int activity_cpt_audition_rank = 7287;
        public static final int activity_cpt_exercise = 7288;
        public static final int activity_cpt_knockout_report_card = 7289;
        public static final int activity_cpt_match = 7290;
        public static final int activity_cpt_match_rank = 7291;
        public static final int activity_cpt_question = 7292;
        public static final int activity_cpt_report_card = 7293;
        public static final int activity_cpt_settlement = 7294;
        public static final int activity_cpt_weed_match_rank = 7295;
        public static final int activity_credit_record = 7296;
        public static final int activity_credit_record_detail = 7297;
        public static final int activity_dev = 7298;
        public static final int activity_do_ancient_exercise = 7299;
        public static final int activity_do_chinese_basic_exercise = 7300;
        public static final int activity_do_chinese_basic_preparation = 7301;
        public static final int activity_do_exercise = 7302;
        public static final int activity_do_exercise_continuous_mistake_beyond5 = 7303;
        public static final int activity_do_exercise_continuous_mistakes_beyond3 = 7304;
        public static final int activity_do_exercise_english_history = 7305;
        public static final int activity_do_exercise_history = 7306;

        /**
         * One statement declares many constants. public static final int applies to every name
         * after a comma, so each is its own compile-time constant, and the last name must end with
         * the semicolon. Values rise by one per name, from 7307 here to item_word_catalog at 7743.
         */
        public static final int activity_do_referee_area = 7307,
                activity_do_science_exercise = 7308,
                activity_do_spell_word_exercise = 7309,
                activity_do_spell_word_learn = 7310,
                activity_do_spell_word_preparation = 7311,
                activity_exam_analysis = 7312,
                activity_exam_note = 7313,
                activity_exam_paper_detail = 7314,
                activity_exam_paper_detail_new = 7315,
                activity_exam_school_report = 7316,
                activity_examination_question_list = 7317,
                activity_excellent_answer = 7318,
                activity_fight_history = 7319,
                activity_growth_list = 7320,
                activity_high_school_main = 7321,
                activity_history_promotion_rank = 7322,
                activity_history_topic_list = 7323,
                activity_home_work_detail = 7324,
                activity_home_work_range = 7325,
                activity_honor_room = 7326,
                activity_judge_apply = 7327,
                activity_judge_info = 7328,
                activity_judge_recruiting = 7329,
                activity_knowledge_graph = 7330,
                activity_knowledge_graph_continuous_mistake = 7331,
                activity_knowledge_graph_school_report = 7332,
                activity_knowledge_graph_strengthen_school_report = 7333,
                activity_knowledge_intensify_record = 7334,
                activity_knowledge_point_detail2 = 7335,
                activity_launcher = 7336,
                activity_look_question = 7337,
                activity_main = 7338,
                activity_match = 7339,
                activity_match_detail = 7340,
                activity_mine_download_book = 7341,
                activity_module_test = 7342,
                activity_my_study_info = 7343,
                activity_not_yet_upload = 7344,
                activity_pk_exercise = 7345,
                activity_pk_history = 7346,
                activity_pk_home = 7347,
                activity_pk_milestone = 7348,
                activity_pk_rank = 7349,
                activity_pk_school_report = 7350,
                activity_pkmatch = 7351,
                activity_player = 7352,
                activity_player_demo = 7353,
                activity_question_view_text_size_setting = 7354,
                activity_rank = 7355,
                activity_scheme = 7356,
                activity_school_report = 7357,
                activity_sea_election_detail = 7358,
                activity_show_images = 7359,
                activity_show_question_img = 7360,
                activity_spell_learn_question_list = 7361,
                activity_spell_word_learn_school_report = 7362,
                activity_spell_word_others_school_report = 7363,
                activity_spell_word_topic_list = 7364,
                activity_spell_wrong_questions_to_answer = 7365,
                activity_splash = 7366,
                activity_start_chinese_basic_exercise = 7367,
                activity_start_spell_word_exercise = 7368,
                activity_student_book_detail = 7369,
                activity_student_book_detail_arts = 7370,
                activity_student_chinese_basic_cata = 7371,
                activity_student_ranking_list = 7372,
                activity_student_words_book_catalog = 7373,
                activity_subject = 7374,
                activity_subject_wrong_collect = 7375,
                activity_subscribe_ancient_report = 7376,
                activity_task_list = 7377,
                activity_teacher_exam_note = 7378,
                activity_test_history = 7379,
                activity_test_kotlin = 7380,
                activity_test_progress = 7381,
                activity_webview = 7382,
                activity_whole_subject_wrong_question = 7383,
                activity_words_homework_range = 7384,
                activity_wrong_capture_history = 7385,
                activity_wrong_question = 7386,
                activity_wrong_question_note = 7387,
                activity_wrong_questions_to_answer = 7388,
                activity_wrong_topic_book = 7389,
                activty_points_rules = 7390,
                activty_ranking_rules = 7391,
                activty_upgrade_credit = 7392,
                apm_activity_issue_list = 7393,
                apm_item_issue_list = 7394,
                brush_comm_toast = 7395,
                brush_date_selector_title = 7396,
                brush_dialog_alert = 7397,
                brush_dialog_date_selector = 7398,
                brush_fragment_date_selector = 7399,
                brush_fragment_show_photo = 7400,
                brush_item_date_header = 7401,
                brush_item_day_selector = 7402,
                brush_item_loadmore = 7403,
                brush_item_month_selector = 7404,
                brush_item_pop_muiti_footer = 7405,
                brush_item_pop_muiti_selector = 7406,
                brush_item_pop_muiti_selector2 = 7407,
                brush_item_pop_muiti_selector3 = 7408,
                brush_item_pop_muiti_selector4 = 7409,
                brush_item_pop_single_selector = 7410,
                brush_layout_line_eaeaea = 7411,
                brush_layout_listview = 7412,
                brush_layout_loader = 7413,
                brush_layout_recyclerview = 7414,
                brush_layout_title = 7415,
                brush_pop_multi = 7416,
                brush_pop_multi2 = 7417,
                brush_pop_single = 7418,
                brvah_quick_view_load_more = 7419,
                center_loading_process = 7420,
                comm_layout_list_empty = 7421,
                comm_layout_list_empty_credit = 7422,
                control_dialog_view = 7423,
                cpt_layout_list_empty = 7424,
                custom_dialog = 7425,
                cwp_float_video_view = 7426,
                design_bottom_navigation_item = 7427,
                design_bottom_sheet_dialog = 7428,
                design_layout_snackbar = 7429,
                design_layout_snackbar_include = 7430,
                design_layout_tab_icon = 7431,
                design_layout_tab_text = 7432,
                design_menu_item_action_area = 7433,
                design_navigation_item = 7434,
                design_navigation_item_header = 7435,
                design_navigation_item_separator = 7436,
                design_navigation_item_subheader = 7437,
                design_navigation_menu = 7438,
                design_navigation_menu_item = 7439,
                design_text_input_end_icon = 7440,
                design_text_input_start_icon = 7441,
                dialog_alert_version = 7442,
                dialog_ancient_prose_desc = 7443,
                dialog_ancient_prose_excitation = 7444,
                dialog_appeal_reason_report = 7445,
                dialog_badge_change = 7446,
                dialog_batch_download_progress = 7447,
                dialog_book_store_filter = 7448,
                dialog_chinese_basic_answer_wrong = 7449,
                dialog_choose_judge = 7450,
                dialog_comment = 7451,
                dialog_complain_2 = 7452,
                dialog_congratulations = 7453,
                dialog_continuity_score_invalid = 7454,
                dialog_cpt_alert = 7455,
                dialog_cpt_promotion_rank = 7456,
                dialog_cpt_rank = 7457,
                dialog_cpt_re_get_question = 7458,
                dialog_custom_center = 7459,
                dialog_custom_no_cancel = 7460,
                dialog_custom_no_cancel_and_center = 7461,
                dialog_do_exercise_continuous_rights = 7462,
                dialog_do_question_progress = 7463,
                dialog_downloading = 7464,
                dialog_exan_require = 7465,
                dialog_explain = 7466,
                dialog_fragment_create_classify = 7467,
                dialog_fragment_create_classify_tc = 7468,
                dialog_fragment_delete_classify = 7469,
                dialog_fragment_end_submit_timer = 7470,
                dialog_fragment_list_base = 7471,
                dialog_fragment_submit_timer = 7472,
                dialog_fragment_tag = 7473,
                dialog_fragment_tag_tc = 7474,
                dialog_hp_not_enough = 7475,
                dialog_limit_exercise = 7476,
                dialog_loader = 7477,
                dialog_match_poster = 7478,
                dialog_micro_lecture = 7479,
                dialog_net_load = 7480,
                dialog_new_user = 7481,
                dialog_no_btn = 7482,
                dialog_permission = 7483,
                dialog_photo_custom_center = 7484,
                dialog_pk_ai_fail = 7485,
                dialog_pk_match_cancel = 7486,
                dialog_pk_match_reconnect = 7487,
                dialog_pk_match_success = 7488,
                dialog_pk_tips = 7489,
                dialog_promote_title = 7490,
                dialog_question_answer = 7491,
                dialog_ranking_book_choose = 7492,
                dialog_ranking_filter = 7493,
                dialog_recruited = 7494,
                dialog_referee_countdown = 7495,
                dialog_referee_report = 7496,
                dialog_referee_skip = 7497,
                dialog_referee_tip = 7498,
                dialog_select_hp_bonus = 7499,
                dialog_select_knowledge_range = 7500,
                dialog_select_subject_hight_school = 7501,
                dialog_select_subject_n = 7502,
                dialog_select_time = 7503,
                dialog_signature = 7504,
                dialog_signature2 = 7505,
                dialog_spell_pre_hint = 7506,
                dialog_spell_word_answer_wrong = 7507,
                dialog_spell_word_prefect_above_five = 7508,
                dialog_subject_filter = 7509,
                dialog_subject_question_proofread = 7510,
                dialog_subscription_remind = 7511,
                dialog_sure = 7512,
                dialog_sure_cancle = 7513,
                dialog_task_sign_in = 7514,
                dialog_trust_promise = 7515,
                dialog_user_report = 7516,
                dialog_wrong = 7517,
                dqt_accessory_player = 7518,
                dqt_act_do_question_layout = 7519,
                dqt_act_proofread_layout = 7520,
                dqt_act_review_image = 7521,
                dqt_act_show_question_img_new = 7522,
                dqt_act_web_view = 7523,
                dqt_base_dialog = 7524,
                dqt_dialog_base_tip = 7525,
                dqt_dialog_has_no_do_work_tip = 7526,
                dqt_fragment_do_question_layout = 7527,
                dqt_fragment_proofread_layout = 7528,
                dqt_item_line_1dp = 7529,
                dqt_item_review_image = 7530,
                dqt_item_single_correct_with_half_right = 7531,
                dqt_item_single_correct_without_half_right = 7532,
                dqt_layout_abstract_question_error = 7533,
                dqt_layout_abstract_question_title = 7534,
                dqt_layout_abstract_question_view = 7535,
                dqt_layout_finish_write = 7536,
                dqt_layout_paints_view = 7537,
                dqt_layout_proofread_keyboard_multi_line = 7538,
                dqt_layout_proofread_keyboard_one_line = 7539,
                dqt_layout_proofread_result_keyboard_multi_line = 7540,
                dqt_layout_proofread_result_keyboard_one_line = 7541,
                dqt_layout_proofread_scene = 7542,
                dqt_layout_proofread_score_head_result = 7543,
                dqt_layout_proofread_teacher_with_half_right = 7544,
                dqt_layout_proofread_teacher_without_half_right = 7545,
                dqt_layout_proofread_without_half_right = 7546,
                dqt_layout_proofread_write_without_half_right = 7547,
                dqt_layout_qt_layout_question = 7548,
                dqt_lift_item_content = 7549,
                dqt_lift_item_footer = 7550,
                dqt_lift_item_title = 7551,
                dqt_pop_colors_item = 7552,
                dqt_pop_font_item = 7553,
                dqt_pop_paint_item = 7554,
                dqt_pop_paints = 7555,
                dqt_pop_thickness_item = 7556,
                dqt_pop_tools_item = 7557,
                dqt_qt_correct_score_fl = 7558,
                dqt_scene_item_only_add_subtract_layout = 7559,
                dqt_view_correct_layout = 7560,
                dqt_view_space24 = 7561,
                empty = 7562,
                exit_dialog = 7563,
                exo_list_divider = 7564,
                exo_playback_control_view = 7565,
                exo_player_control_view = 7566,
                exo_player_embedded_control_view = 7567,
                exo_player_view = 7568,
                exo_simple_player_view = 7569,
                exo_styled_player_control_ffwd_button = 7570,
                exo_styled_player_control_rewind_button = 7571,
                exo_styled_player_control_view = 7572,
                exo_styled_player_view = 7573,
                exo_styled_settings_list = 7574,
                exo_styled_settings_list_item = 7575,
                exo_styled_sub_settings_list_item = 7576,
                exo_track_selection_dialog = 7577,
                float_frame_view = 7578,
                fragment_avatars_reward_dialog = 7579,
                fragment_book_list = 7580,
                fragment_book_store = 7581,
                fragment_chinese_basic_question_list = 7582,
                fragment_chinese_basics_catalog = 7583,
                fragment_choose_subject = 7584,
                fragment_cpt_calender_dialog = 7585,
                fragment_cpt_promote_list = 7586,
                fragment_cpt_weed_promote_list = 7587,
                fragment_dialog_choose_head = 7588,
                fragment_dialog_loader_tc = 7589,
                fragment_dialog_note_tips_images = 7590,
                fragment_dialog_show_images = 7591,
                fragment_fight_history = 7592,
                fragment_high_school_home_page = 7593,
                fragment_home_page = 7594,
                fragment_home_work = 7595,
                fragment_home_work_range = 7596,
                fragment_homework_container = 7597,
                fragment_match_award_dialog = 7598,
                fragment_match_dialog = 7599,
                fragment_match_success_dialog = 7600,
                fragment_mine = 7601,
                fragment_note_question = 7602,
                fragment_pk_alert_dialog = 7603,
                fragment_pk_exercise_dialog = 7604,
                fragment_pk_rank = 7605,
                fragment_pk_rank_class_container = 7606,
                fragment_pk_rank_container = 7607,
                fragment_pk_re_connection_dialog = 7608,
                fragment_pk_tips_dialog = 7609,
                fragment_pk_verify_alert_dialog = 7610,
                fragment_rank = 7611,
                fragment_rank_list = 7612,
                fragment_ranking = 7613,
                fragment_referee_area = 7614,
                fragment_round_detail = 7615,
                fragment_series_book_list = 7616,
                fragment_study_records = 7617,
                fragment_subject_collect_list = 7618,
                fragment_subject_detail = 7619,
                fragment_subject_wrong_list = 7620,
                fragment_task_tips_dialog = 7621,
                fragment_task_tips_second_dialog = 7622,
                fragment_test1 = 7623,
                fragment_test2 = 7624,
                fragment_topic_list = 7625,
                fragment_words_book_catalog = 7626,
                ifly_layout_mnotice_image = 7627,
                include_pickerview_topbar = 7628,
                item_ancient_prose = 7629,
                item_appeal_fail_reason = 7630,
                item_appeal_judge_reason = 7631,
                item_audition_history = 7632,
                item_badge = 7633,
                item_badge_select = 7634,
                item_batch_download_progress = 7635,
                item_book = 7636,
                item_book_detail_series_list = 7637,
                item_book_range_list_child = 7638,
                item_book_range_list_parent = 7639,
                item_book_range_list_parent_child = 7640,
                item_book_store_list = 7641,
                item_calendar_day = 7642,
                item_calendar_month = 7643,
                item_calendar_month_header = 7644,
                item_capture_history = 7645,
                item_catalogue_browse = 7646,
                item_catalogue_child = 7647,
                item_catalogue_child_arts = 7648,
                item_catalogue_child_knowledge_graph = 7649,
                item_chinese_basic_question = 7650,
                item_chinese_basic_wrong_questions = 7651,
                item_choose_wrong_reson = 7652,
                item_collect_flow_layout = 7653,
                item_competition = 7654,
                item_cpt_dialog_promotion_rank = 7655,
                item_cpt_dialog_rank = 7656,
                item_cpt_knockout_report = 7657,
                item_credit_record = 7658,
                item_credit_record_detail = 7659,
                item_dialog_base_list = 7660,
                item_dialog_base_list_footer = 7661,
                item_do_exercise_english_history = 7662,
                item_do_exercise_history = 7663,
                item_drag_point_view = 7664,
                item_empty_data = 7665,
                item_exam_game_analysis = 7666,
                item_exam_paper_empty = 7667,
                item_exam_paper_list = 7668,
                item_exam_paper_pass = 7669,
                item_exam_topic = 7670,
                item_excellent_answer = 7671,
                item_excellent_answer_question = 7672,
                item_fight_history = 7673,
                item_filter_select = 7674,
                item_filter_select_for_strengthen = 7675,
                item_flex_tag = 7676,
                item_flex_tag_tc = 7677,
                item_flow_answer = 7678,
                item_flow_chines_basic_tag = 7679,
                item_flow_exercise = 7680,
                item_flow_link = 7681,
                item_flow_number = 7682,
                item_flow_tag = 7683,
                item_flow_tag_complain = 7684,
                item_flow_word = 7685,
                item_home_page = 7686,
                item_home_work_book_list2 = 7687,
                item_home_work_doing_record = 7688,
                item_home_work_doing_record_english = 7689,
                item_homework_game_title = 7690,
                item_honor = 7691,
                item_knockout_report_no_opponent = 7692,
                item_knowledge_intensify_rec = 7693,
                item_learn_questions = 7694,
                item_match = 7695,
                item_match_audition_rank = 7696,
                item_match_do_question = 7697,
                item_match_rank = 7698,
                item_match_reward = 7699,
                item_match_reward_single = 7700,
                item_micro_lecture = 7701,
                item_milestone = 7702,
                item_mine_download_books = 7703,
                item_not_yet_upload = 7704,
                item_pk_answer_text = 7705,
                item_pk_grade_rank = 7706,
                item_pk_question_list = 7707,
                item_pk_win_rank = 7708,
                item_promote_list_normal_class = 7709,
                item_promote_list_normal_school = 7710,
                item_promote_list_title_not_promote = 7711,
                item_promote_list_title_tie = 7712,
                item_question_answer = 7713,
                item_question_note = 7714,
                item_question_number = 7715,
                item_rank = 7716,
                item_rank2 = 7717,
                item_rank_empty = 7718,
                item_rank_tips = 7719,
                item_ranking_choose_book_list = 7720,
                item_ranking_science_list = 7721,
                item_rcv_high_school_home_page_book = 7722,
                item_report_card_question = 7723,
                item_scene = 7724,
                item_science_question = 7725,
                item_sea_election_match_book = 7726,
                item_selectable_portrait = 7727,
                item_spell_word_topic = 7728,
                item_spelling_wrong_questions = 7729,
                item_study_record = 7730,
                item_subject_detail = 7731,
                item_subject_page = 7732,
                item_subject_page_subscription = 7733,
                item_subject_wrong_question = 7734,
                item_task_list = 7735,
                item_teacher_exam_note = 7736,
                item_test_history = 7737,
                item_topic = 7738,
                item_trust_point_list = 7739,
                item_weed_promote_list_head_title = 7740,
                item_weed_promote_list_normal = 7741,
                item_weed_promote_title_tie = 7742,
                item_word_catalog = 7743;
  }

    /**
     * Holds 382 entries, one per line, rising from 8328 to 8709 in listed order, ending just below
     * the first style value of 8710.
     */
    public static final class string {
        /**
         * The exo_ names occupy 8328–8372. The exo_controls_ plural entries in the plurals class
         * (8116, 8117) are separate constants.
         */
        public static final int exo_controls_hide = 8328;
        public static final int exo_controls_next_description = 8329;
        public static final int exo_controls_overflow_hide_description = 8330;
        public static final int exo_controls_overflow_show_description = 8331;
        public static final int exo_controls_pause_description = 8332;
        public static final int exo_controls_play_description = 8333;
        public static final int exo_controls_playback_speed = 8334;
        public static final int exo_controls_playback_speed_normal = 8335;
        public static final int exo_controls_previous_description = 8336;
        public static final int exo_controls_repeat_all_description = 8337;
        public static final int exo_controls_repeat_off_description = 8338;
        public static final int exo_controls_repeat_one_description = 8339;
        public static final int exo_controls_rewind_description = 8340;
        public static final int exo_controls_seek_bar_description = 8341;
        public static final int exo_controls_settings_description = 8342;
        public static final int exo_controls_show = 8343;
        public static final int exo_controls_shuffle_off_description = 8344;
        public static final int exo_controls_shuffle_on_description = 8345;
        public static final int exo_controls_stop_description = 8346;
        public static final int exo_controls_time_placeholder = 8347;
        public static final int exo_controls_vr_description = 8348;
        public static final int exo_download_completed = 8349;
        public static final int exo_download_description = 8350;
        public static final int exo_download_downloading = 8351;
        public static final int exo_download_failed = 8352;
        public static final int exo_download_notification_channel_name = 8353;
        public static final int exo_download_removing = 8354;
        public static final int exo_item_list = 8355;
        public static final int exo_track_bitrate = 8356;
        public static final int exo_track_mono = 8357;
        public static final int exo_track_resolution = 8358;
        public static final int exo_track_role_alternate = 8359;
        public static final int exo_track_role_closed_captions = 8360;
        public static final int exo_track_role_commentary = 8361;
        public static final int exo_track_role_supplementary = 8362;
        public static final int exo_track_selection_auto = 8363;
        public static final int exo_track_selection_none = 8364;
        public static final int exo_track_selection_title_audio = 8365;
        public static final int exo_track_selection_title_text = 8366;
        public static final int exo_track_selection_title_video = 8367;
        public static final int exo_track_stereo = 8368;
        public static final int exo_track_surround = 8369;
        public static final int exo_track_surround_5_point_1 = 8370;
        public static final int exo_track_surround_7_point_1 = 8371;
        public static final int exo_track_unknown = 8372;
        public static final int exposed_dropdown_menu_content_description = 8373;
        public static final int fab_transformation_scrim_behavior = 8374;
        public static final int fab_transformation_sheet_behavior = 8375;
        public static final int finish = 8376;
        public static final int finish_game_count = 8377;
        public static final int forward_book_store = 8378;
        public static final int get_red_package = 8379;
        public static final int get_red_package_now = 8380;
        public static final int go_to_download = 8381;
        public static final int go_to_upload = 8382;
        public static final int has_not_yet_upload_game = 8383;
        public static final int has_not_yet_upload_game_msg = 8384;
        public static final int has_unfinish_exam_game = 8385;
        public static final int has_unfinish_questions = 8386;
        public static final int hide_bottom_view_on_scroll_behavior = 8387;
        public static final int high_quality = 8388;
        public static final int hint_judge_according_to_questions = 8389;
        public static final int hint_need_update_before_judge = 8390;
        public static final int hint_need_update_before_practice = 8391;
        public static final int hint_no_opponent = 8392;
        public static final int hint_pk_ai_no_opponent = 8393;
        public static final int hint_red_pack_overdue = 8394;
        public static final int home_page = 8395;
        public static final int home_page_accuracy = 8396;
        public static final int home_page_acquire_score = 8397;
        public static final int home_page_book_catalogue = 8398;
        public static final int home_page_catalogue = 8399;
        public static final int home_page_do_exercise_time = 8400;
        public static final int home_page_do_problem = 8401;
        public static final int home_page_done_topic = 8402;
        public static final int home_page_hand_in = 8403;
        public static final int home_page_knowledge_strengthen = 8404;
        public static final int home_page_operate = 8405;
        public static final int home_page_question_count = 8406;
        public static final int home_page_question_explain = 8407;
        public static final int home_page_rank = 8408;
        public static final int home_page_rank_in_class = 8409;
        public static final int home_page_right_accuracy = 8410;
        public static final int home_page_scope_tip = 8411;
        public static final int home_page_serial = 8412;
        public static final int home_page_submit = 8413;
        public static final int home_page_the_above_data_only_valid_for_this_book = 8414;
        public static final int home_page_the_book_with_wrong_topic = 8415;
        public static final int home_page_time_consume = 8416;
        public static final int home_page_tip_no_book = 8417;
        public static final int home_page_topic_history = 8418;
        public static final int home_page_topic_list = 8419;
        public static final int home_page_topic_num = 8420;
        public static final int home_page_topic_num_arts = 8421;
        public static final int home_page_total_score = 8422;
        public static final int home_work_accuracy_requirements = 8423;
        public static final int home_work_deleted = 8424;
        public static final int home_work_max_round_num = 8425;
        public static final int homework = 8426;
        public static final int homework_assign_content = 8427;
        public static final int homework_dead_line = 8428;
        public static final int homework_teacher = 8429;
        public static final int honor_badge_hint = 8430;
        public static final int honor_number_one_hint = 8431;
        public static final int honor_room = 8432;
        public static final int hp_info = 8433;
        public static final int i_know = 8434;
        public static final int icon_content_description = 8435;
        public static final int include_after_others_judgements = 8436;
        public static final int index = 8437;
        public static final int intensify = 8438;
        public static final int introduce = 8439;
        public static final int item_topic_corrected_title = 8440;
        public static final int item_topic_look_origin_title = 8441;
        public static final int item_view_role_description = 8442;
        public static final int judge_end = 8443;
        public static final int judge_fail_reason = 8444;
        public static final int judge_info_energy_enough = 8445;
        public static final int judge_info_energy_full_today = 8446;
        public static final int judge_reason = 8447;
        public static final int judge_referee_report = 8448;
        public static final int judge_rule = 8449;
        public static final int judge_rules = 8450;
        public static final int judge_signature = 8451;
        public static final int judge_sure_btn_energy_enough = 8452;
        public static final int judge_swear = 8453;
        public static final int judge_title_energy_enough = 8454;
        public static final int judge_title_energy_finish = 8455;
        public static final int keep_fighting = 8456;
        public static final int knowledge_graph_mastery = 8457;
        public static final int knowledge_graph_no_detail_study_info = 8458;
        public static final int knowledge_graph_point_title = 8459;
        public static final int knowledge_graph_special_knowledge_training = 8460;
        public static final int knowledge_graph_study_info_hint = 8461;
        public static final int knowledge_graph_system = 8462;
        public static final int knowledge_graph_title = 8463;
        public static final int knowledge_graph_weak_knowledge_training2 = 8464;
        public static final int knowledge_intensify_record = 8465;
        public static final int knowledge_intensify_record_title = 8466;
        public static final int later = 8467;
        public static final int loading = 8468;
        public static final int loading_default_messsage = 8469;
        public static final int look_origin_title = 8470;
        public static final int match = 8471;
        public static final int match_empty = 8472;
        public static final int match_success_dialog_hint = 8473;
        /**
         * The material_ strings run 8474–8488, and the mtrl_ strings run 8494–8528.
         */
        public static final int material_clock_display_divider = 8474;
        public static final int material_clock_toggle_content_description = 8475;
        public static final int material_hour_selection = 8476;
        public static final int material_hour_suffix = 8477;
        public static final int material_minute_selection = 8478;
        public static final int material_minute_suffix = 8479;
        public static final int material_slider_range_end = 8480;
        public static final int material_slider_range_start = 8481;
        public static final int material_timepicker_am = 8482;
        public static final int material_timepicker_clock_mode_description = 8483;
        public static final int material_timepicker_hour = 8484;
        public static final int material_timepicker_minute = 8485;
        public static final int material_timepicker_pm = 8486;
        public static final int material_timepicker_select_time = 8487;
        public static final int material_timepicker_text_input_mode_description = 8488;
        public static final int milestone = 8489;
        public static final int mine = 8490;
        public static final int mode = 8491;
        public static final int msg_do_not_scribble = 8492;
        public static final int msg_scribble_hint = 8493;
        public static final int mtrl_badge_numberless_content_description = 8494;
        public static final int mtrl_chip_close_icon_content_description = 8495;
        public static final int mtrl_exceed_max_badge_number_content_description = 8496;
        public static final int mtrl_exceed_max_badge_number_suffix = 8497;
        public static final int mtrl_picker_a11y_next_month = 8498;
        public static final int mtrl_picker_a11y_prev_month = 8499;
        public static final int mtrl_picker_announce_current_selection = 8500;
        public static final int mtrl_picker_cancel = 8501;
        public static final int mtrl_picker_confirm = 8502;
        public static final int mtrl_picker_date_header_selected = 8503;
        public static final int mtrl_picker_date_header_title = 8504;
        public static final int mtrl_picker_date_header_unselected = 8505;
        public static final int mtrl_picker_day_of_week_column_header = 8506;
        public static final int mtrl_picker_invalid_format = 8507;
        public static final int mtrl_picker_invalid_format_example = 8508;
        public static final int mtrl_picker_invalid_format_use = 8509;
        public static final int mtrl_picker_invalid_range = 8510;
        public static final int mtrl_picker_navigate_to_year_description = 8511;
        public static final int mtrl_picker_out_of_range = 8512;
        public static final int mtrl_picker_range_header_only_end_selected = 8513;
        public static final int mtrl_picker_range_header_only_start_selected = 8514;
        public static final int mtrl_picker_range_header_selected = 8515;
        public static final int mtrl_picker_range_header_title = 8516;
        public static final int mtrl_picker_range_header_unselected = 8517;
        public static final int mtrl_picker_save = 8518;
        public static final int mtrl_picker_text_input_date_hint = 8519;
        public static final int mtrl_picker_text_input_date_range_end_hint = 8520;
        public static final int mtrl_picker_text_input_date_range_start_hint = 8521;
        public static final int mtrl_picker_text_input_day_abbr = 8522;
        public static final int mtrl_picker_text_input_month_abbr = 8523;
        public static final int mtrl_picker_text_input_year_abbr = 8524;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 8525;
        public static final int mtrl_picker_toggle_to_day_selection = 8526;
        public static final int mtrl_picker_toggle_to_text_input_mode = 8527;
        public static final int mtrl_picker_toggle_to_year_selection = 8528;
        public static final int mutual_dict_auto_switch_page_receiver_action = 8529;
        public static final int mutual_dict_search_word_action = 8530;
        public static final int my_notes = 8531;
        public static final int my_study_info = 8532;
        public static final int name = 8533;
        public static final int need_update_app = 8534;
        public static final int network_error = 8535;
        public static final int no_badge = 8536;
        public static final int no_badge_hint = 8537;
        public static final int no_detail_study_info = 8538;
        public static final int no_opponent_now = 8539;
        public static final int no_permission_hint = 8540;
        public static final int not_for_now = 8541;
        public static final int not_yet_load_game = 8542;
        public static final int open_book = 8543;
        public static final int overcome_failed = 8544;
        public static final int overcome_record = 8545;
        public static final int overcome_success = 8546;
        public static final int password_toggle_content_description = 8547;
        public static final int past_120_days = 8548;
        public static final int past_30_days = 8549;
        public static final int past_7_days = 8550;
        public static final int path_password_eye = 8551;
        public static final int path_password_eye_mask_strike_through = 8552;
        public static final int path_password_eye_mask_visible = 8553;
        public static final int path_password_strike_through = 8554;
        public static final int permission_cancel = 8555;
        public static final int permission_message_permission_failed = 8556;
        public static final int permission_message_permission_rationale = 8557;
        public static final int permission_resume = 8558;
        public static final int permission_setting = 8559;
        public static final int permission_title_permission_failed = 8560;
        public static final int permission_title_permission_rationale = 8561;
        /**
         * The pickerview_ strings take 8562–8569.
         */
        public static final int pickerview_cancel = 8562;
        public static final int pickerview_day = 8563;
        public static final int pickerview_hours = 8564;
        public static final int pickerview_minutes = 8565;
        public static final int pickerview_month = 8566;
        public static final int pickerview_seconds = 8567;
        public static final int pickerview_submit = 8568;
        public static final int pickerview_year = 8569;
        public static final int pk_match_reconnect = 8570;
        public static final int please_check_network = 8571;
        public static final int practice_homework = 8572;
        public static final int qt_blank = 8573;
        public static final int qt_blank_num = 8574;
        public static final int qt_exhibition_list_tv = 8575;
        public static final int qt_exhibition_tv = 8576;
        public static final int qt_listening_tip = 8577;
        public static final int qt_right = 8578;
        public static final int qt_right_num = 8579;
        public static final int qt_un_correct = 8580;
        public static final int qt_un_correct_num = 8581;
        public static final int qt_wrong = 8582;
        public static final int qt_wrong_num = 8583;
        public static final int range_control_by_teacher = 8584;
        public static final int range_control_hint_for_classic_chinese = 8585;
        public static final int range_control_hint_for_words = 8586;
        public static final int range_control_hint_normal = 8587;
        public static final int rank = 8588;
        public static final int ranking = 8589;
        public static final int re_appeal = 8590;
        public static final int reason_description = 8591;
        public static final int reason_description_hint = 8592;
        public static final int record_again = 8593;
        public static final int record_and_read = 8594;
        /**
         * The recycler_swipe_ strings take 8595–8599.
         */
        public static final int recycler_swipe_click_load_more = 8595;
        public static final int recycler_swipe_data_empty = 8596;
        public static final int recycler_swipe_load_error = 8597;
        public static final int recycler_swipe_load_more_message = 8598;
        public static final int recycler_swipe_more_not = 8599;
        public static final int red_pack_overdue = 8600;
        public static final int referee_area = 8601;
        public static final int referee_exit_alert = 8602;
        public static final int referee_specific_rule = 8603;
        public static final int reference_book = 8604;
        public static final int report_type = 8605;
        public static final int return_book_desk = 8606;
        public static final int rewrite = 8607;
        public static final int right_num = 8608;
        public static final int round = 8609;
        public static final int scene = 8610;
        public static final int scene_state = 8611;
        public static final int scope = 8612;
        public static final int score = 8613;
        public static final int search_menu_title = 8614;
        public static final int select_badge = 8615;
        public static final int select_conditions = 8616;
        public static final int select_micro_lecture = 8617;
        public static final int select_portraits = 8618;
        public static final int signature = 8619;
        public static final int skip_judge_question = 8620;
        public static final int slide_to_set_text_size = 8621;
        public static final int specific_judge_rules = 8622;
        public static final int spell_book_version = 8623;
        public static final int spell_step_one = 8624;
        public static final int spell_step_one_choose_assign = 8625;
        public static final int spell_step_one_choose_assign_click = 8626;
        public static final int spell_step_one_choose_assign_empty = 8627;
        public static final int spell_step_two = 8628;
        public static final int spell_step_two_choose_mode = 8629;
        public static final int spell_step_two_exercise_mode = 8630;
        public static final int spell_step_two_exercise_mode_desc = 8631;
        public static final int spell_step_two_learn_mode = 8632;
        public static final int spell_step_two_learn_mode_desc = 8633;
        public static final int spell_subject = 8634;
        public static final int spell_term = 8635;
        public static final int spell_time = 8636;
        public static final int spell_word_do_next_topic = 8637;
        public static final int spell_word_unknown_do = 8638;
        public static final int spelling_txt_question_type = 8639;
        public static final int spelling_txt_result = 8640;
        public static final int spelling_txt_sequence_number = 8641;
        public static final int spelling_txt_word_name = 8642;
        /**
         * The srl_ strings fill 8643–8659: footer names at 8645–8651 and header names at
         * 8652–8659.
         */
        public static final int srl_component_falsify = 8643;
        public static final int srl_content_empty = 8644;
        public static final int srl_footer_failed = 8645;
        public static final int srl_footer_finish = 8646;
        public static final int srl_footer_loading = 8647;
        public static final int srl_footer_nothing = 8648;
        public static final int srl_footer_pulling = 8649;
        public static final int srl_footer_refreshing = 8650;
        public static final int srl_footer_release = 8651;
        public static final int srl_header_failed = 8652;
        public static final int srl_header_finish = 8653;
        public static final int srl_header_loading = 8654;
        public static final int srl_header_pulling = 8655;
        public static final int srl_header_refreshing = 8656;
        public static final int srl_header_release = 8657;
        public static final int srl_header_secondary = 8658;
        public static final int srl_header_update = 8659;
        public static final int start_judge = 8660;
        public static final int status_bar_notification_info_overflow = 8661;
        public static final int str_btn_cancel = 8662;
        public static final int str_btn_ok = 8663;
        public static final int str_tv_exit_title = 8664;
        public static final int str_tv_exit_toast_content = 8665;
        public static final int stu_reply_img_desc = 8666;
        public static final int suitable_for_practice = 8667;
        public static final int supplement_do_work = 8668;
        public static final int task_goal = 8669;
        public static final int task_rules = 8670;
        public static final int teacher_notes = 8671;
        public static final int test_paper = 8672;
        public static final int text_i_know = 8673;
        public static final int text_subscription_remind = 8674;
        public static final int thanks_for_comment = 8675;
        public static final int the_latest_5_exams = 8676;
        public static final int tip_have_no_problems = 8677;
        public static final int total_average_accuracy = 8678;
        public static final int total_finish_game_count = 8679;
        public static final int total_week_count = 8680;
        public static final int trust_alert_msg = 8681;
        public static final int try_easier_questions = 8682;
        public static final int try_harder_questions = 8683;
        public static final int try_other_questions = 8684;
        public static final int un_praise_self = 8685;
        public static final int use_limit_ok_I_know = 8686;
        public static final int use_time = 8687;
        public static final int used_before_30_days = 8688;
        public static final int versionCode = 8689;
        public static final int wait_for_judge = 8690;
        public static final int weak_knowledge_spot_training = 8691;
        public static final int week_ancient_title = 8692;
        public static final int week_total_count = 8693;
        public static final int week_total_count_desc = 8694;
        public static final int words_training_below_average = 8695;
        public static final int words_training_hand_in_time = 8696;
        public static final int words_training_homework_range = 8697;
        public static final int words_training_meaning = 8698;
        public static final int words_training_operation = 8699;
        public static final int words_training_proficiency = 8700;
        public static final int words_training_proficiency_avg = 8701;
        public static final int words_training_question_count = 8702;
        public static final int words_training_rise_progress = 8703;
        public static final int words_training_task_status = 8704;
        public static final int words_training_wrong_often = 8705;
        public static final int wrong_question_book = 8706;
        public static final int wrong_question_redo = 8707;
        public static final int wrong_time = 8708;
        public static final int xhcore_apm = 8709;
  }

  /**
   * Holds the lowest values in R2, 84 entries rising by one per line from 84 to 168.
   * attr.actionBarDivider is 84, while styleable AppCompatTheme_actionBarDivider is 9649, so the
   * two classes are never interchangeable.
   */
  public static final class attr {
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
    /**
     * attr.alpha is 130. The styleable entries ColorStateListItem_alpha (10106) and
     * ColorStateListItem_android_alpha (10105) are different numbers.
     */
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
    /**
     * attr.background is 152, unrelated to styleable names such as ActionBar_background (9538) or
     * AppBarLayout_android_background (9597).
     */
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
    /**
     * bar_gravity (167) and bar_height (168) are the last attr values.
     * PlayerControlView_bar_height in styleable is 11100.
     */
    public static final int bar_gravity= 167;
    public static final int bar_height= 168;
  }

  /**
   * Holds five constants, 1538–1542, in listed order.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs= 1538;
    public static final int abc_config_actionMenuItemAllCaps= 1539;
    /**
     * These two are 1540 and 1541. The styleable dqt_CirclePageIndicator_dqt_centered (11682) and
     * dqt_snap (11686) are different constants.
     */
    public static final int dqt_default_circle_indicator_centered= 1540;
    public static final int dqt_default_circle_indicator_snap= 1541;
    public static final int mtrl_btn_textappearance_all_caps= 1542;
  }

  /**
   * Holds 332 entries, one per line, rising from 1870 to 2201 in listed order.
   */
  public static final class color {
    public static final int color_transparent= 1870;
    public static final int color_type_help= 1871;
    public static final int color_type_info= 1872;
    public static final int color_type_success= 1873;
    public static final int color_type_warning= 1874;
    public static final int color_type_wrong= 1875;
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

    /**
     * Blank lines separate the entries from here on, but the values continue without a break: 1917
     * here follows 1916 above.
     */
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
     * The dqt_ names run from 1927 to 1965 in listed order. A name such as dqt_color_006fff simply
     * holds 1931, its place in that run.
     */
    public static final int dqt_000000_10= 1927;

    public static final int dqt_color_000000= 1928;

    public static final int dqt_color_000000_60= 1929;

    public static final int dqt_color_000000_61= 1930;

    public static final int dqt_color_006fff= 1931;

    public static final int dqt_color_00733b= 1932;

    public static final int dqt_color_1749b3= 1933;

    public static final int dqt_color_333333= 1934;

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

    /**
     * The libcommon_ colors take 1986–2000.
     */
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

    /**
     * The material_ colors run 2003–2036, and the mtrl_ colors follow at 2037–2087.
     */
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

    /**
     * The pickerview_ colors run 2091–2099. pickerview_wheelview_textcolor_center here is 2097,
     * while styleable pickerview_wheelview_textColorCenter is 11758.
     */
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

    /**
     * The qt_ names run from 2111 to 2164 in listed order.
     */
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

    /**
     * The recycler_swipe_ colors take 2166–2169.
     */
    public static final int recycler_swipe_color_loading_color1= 2166;

    public static final int recycler_swipe_color_loading_color2= 2167;

    public static final int recycler_swipe_color_loading_color3= 2168;

    public static final int recycler_swipe_color_text_gray= 2169;

    public static final int red= 2170;

    public static final int refresh_color_scheme_resources= 2171;

    public static final int rippelColor= 2172;

    public static final int ripple_material_dark= 2173;

    public static final int ripple_material_light= 2174;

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
     * white closes the class at 2201. transparent (2200), color_transparent (1870) and
     * libcommon_color_transparent (1992) are three separate constants.
     */
    public static final int white= 2201;
  }
}
