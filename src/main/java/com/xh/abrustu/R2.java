package com.xh.abrustu;

/**
 * Holds only int constants with literal initializers, so each one is a compile-time constant. The
 * compiler copies the value into every class that reads it, so a changed value reaches those
 * classes only after they are recompiled. The same property lets these names serve as switch case
 * labels and annotation arguments, where a non-constant field would not compile. The class is
 * final and declares no constructor, so Java supplies a public no-argument one, but nothing here
 * needs an instance.
 */
public final class R2 {
    /**
     * The values in this class run from 9538 to 9856, which is 319 values for 319 constants, with
     * no gaps and no repeats. Any new constant given a value inside that range duplicates an
     * existing one. Two equal values used as case labels in one switch fail to compile, and
     * elsewhere the two names become indistinguishable at run time.
     */
    public static final class styleable {
        /**
         * This constant is declared ahead of the ActionBar block but holds 9567, the value right
         * after ActionBar_titleTextStyle at 9566. The ActionBar block itself spans 9538 to 9566,
         * which is 29 values. A prefix search for ActionBar_ does not match this ActionBarLayout_
         * name.
         */
        public static final int ActionBarLayout_android_layout_gravity = 9567;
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
        public static final int ActionMenuItemView_android_minWidth = 9568;
        public static final int ActionMode_background = 9569;
        public static final int ActionMode_backgroundSplit = 9570;
        public static final int ActionMode_closeItemLayout = 9571;
        public static final int ActionMode_height = 9572;
        public static final int ActionMode_subtitleTextStyle = 9573;
        public static final int ActionMode_titleTextStyle = 9574;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9575;
        public static final int ActivityChooserView_initialActivityCount = 9576;
        public static final int AlertDialog_android_layout = 9577;
        public static final int AlertDialog_buttonIconDimen = 9578;
        public static final int AlertDialog_buttonPanelSideLayout = 9579;
        public static final int AlertDialog_listItemLayout = 9580;
        public static final int AlertDialog_listLayout = 9581;
        public static final int AlertDialog_multiChoiceItemLayout = 9582;
        public static final int AlertDialog_showTitle = 9583;
        public static final int AlertDialog_singleChoiceItemLayout = 9584;
        public static final int AnimatedStateListDrawableCompat_android_dither = 9585;
        public static final int AnimatedStateListDrawableCompat_android_visible = 9586;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9587;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 9588;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9589;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9590;
        public static final int AnimatedStateListDrawableItem_android_id = 9591;
        public static final int AnimatedStateListDrawableItem_android_drawable = 9592;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 9593;
        /**
         * Here fromId is 9595 and toId on the next line is 9594, so value order is the reverse of
         * declaration order. Code that pairs or sorts these two must go by value, not by their
         * position in the file.
         */
        public static final int AnimatedStateListDrawableTransition_android_fromId = 9595;
        public static final int AnimatedStateListDrawableTransition_android_toId = 9594;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 9596;
        public static final int AppBarLayout_android_background = 9597;
        public static final int AppBarLayout_liftOnScroll = 9602;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 9603;
        /**
         * The four constants from here through AppBarLayout_expanded fill 9598 to 9601, below the
         * 9602 and 9603 declared just above them. Renumbering by declaration order would give
         * liftOnScroll 9598 and change values that readers have already inlined.
         */
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 9598;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 9599;
        public static final int AppBarLayout_elevation = 9600;
        public static final int AppBarLayout_expanded = 9601;
        public static final int AppBarLayout_statusBarForeground = 9604;
        /**
         * AppBarLayoutStates continues straight on from AppBarLayout at 9605, with no numeric gap
         * between the groups. Only the name prefix separates them. AppBarLayoutStates_ names do
         * not start with AppBarLayout_, but the AppBarLayout_Layout_ names below do, so a search
         * for AppBarLayout_ finds that group and misses this one.
         */
        public static final int AppBarLayoutStates_state_collapsed = 9605;
        public static final int AppBarLayoutStates_state_collapsible = 9606;
        public static final int AppBarLayoutStates_state_liftable = 9607;
        public static final int AppBarLayoutStates_state_lifted = 9608;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 9609;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9610;
        public static final int AppCompatImageView_android_src = 9611;
        public static final int AppCompatImageView_srcCompat = 9612;
        public static final int AppCompatImageView_tint = 9613;
        public static final int AppCompatImageView_tintMode = 9614;
        public static final int AppCompatSeekBar_android_thumb = 9615;
        public static final int AppCompatSeekBar_tickMark = 9616;
        public static final int AppCompatSeekBar_tickMarkTint = 9617;
        public static final int AppCompatSeekBar_tickMarkTintMode = 9618;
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
         * drawableTopCompat holds 9639, while the two drawableTint lines below it hold 9637 and
         * 9638. Within the AppCompatTextView run of 9626 to 9646, declaration order does not
         * follow the values.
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
         * The AppCompatTheme run covers 9647 to 9773, which is 127 consecutive values. It is the
         * largest group in this class, so values after it are offset by that whole span.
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
         * This is a group of a single constant, 9774, between AppCompatTheme and Badge. Adding a
         * second attribute here would need a value that no neighbour already holds.
         */
        public static final int AspectRatioFrameLayout_resize_mode = 9774;
        public static final int Badge_backgroundColor = 9775;
        public static final int Badge_badgeGravity = 9776;
        public static final int Badge_badgeTextColor = 9777;
        public static final int Badge_horizontalOffset = 9778;
        public static final int Badge_maxCharacterCount = 9779;
        public static final int Badge_number = 9780;
        public static final int Badge_verticalOffset = 9781;
        public static final int BallPulseFooter_srlAnimatingColor = 9782;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 9783;
        public static final int BallPulseFooter_srlNormalColor = 9784;
        public static final int BaseProgressIndicator_android_indeterminate = 9785;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 9786;
        public static final int BaseProgressIndicator_indicatorColor = 9787;
        public static final int BaseProgressIndicator_minHideDelay = 9788;
        public static final int BaseProgressIndicator_showAnimationBehavior = 9789;
        public static final int BaseProgressIndicator_showDelay = 9790;
        public static final int BaseProgressIndicator_trackColor = 9791;
        public static final int BaseProgressIndicator_trackCornerRadius = 9792;
        public static final int BaseProgressIndicator_trackThickness = 9793;
        /**
         * This is another single-constant group, 9794. It sits between BaseProgressIndicator,
         * which ends at 9793, and BezierRadarHeader, which starts at 9795.
         */
        public static final int BaseRecycleView_maxWeight = 9794;
        public static final int BezierRadarHeader_srlAccentColor = 9795;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 9796;
        public static final int BezierRadarHeader_srlPrimaryColor = 9797;
        public static final int BitmapCopyView_bitmapCell = 9798;
        public static final int BitmapCopyView_cornerRadius = 9799;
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
         * The BottomSheetBehavior_Layout_ names run 9823 to 9835, which is 13 values. Their
         * android_elevation entry is the lowest of the group even though other groups place
         * android_ names in the middle, so the android_ infix says nothing about position.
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
        public static final int BrushProcessView_brush_processBarColor = 9836;
        public static final int BrushProcessView_brush_processBarSize = 9837;
        /**
         * This constant is declared first in its group but numbered 9855, one past the last
         * BrushShadowLayout value of 9854. The seventeen plain BrushShadowLayout constants take
         * 9838 to 9854. The BrushShadowLayout_ prefix also matches this BrushShadowLayout_Layout_
         * name, so filtering by prefix pulls in all eighteen.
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
         * At 9856, this is the highest value in the class. A constant added after it without
         * overlapping anything takes 9857 or above.
         */
        public static final int BubbleStyle_bb_arrowDirection = 9856;
    }
}
