package com.xh.common;

/**
 * Holds int constants only. It cannot be subclassed or given instance state. Every field is a
 * compile-time constant, so referencing classes copy the literal into their own code. A changed
 * value reaches them only when they are recompiled. For the same reason, these fields can be used
 * as switch case labels and annotation values.
 */
public final class R2 {

  /**
   * Each group prefix owns one run of consecutive values, ordered by the rest of the name. The
   * groups follow one another in the same way: Slider ends at 9435 and SmartRefreshLayout starts
   * at 9436. No two fields share a value. A duplicate would make two attributes indistinguishable
   * to any switch or array lookup keyed on them.
   */
  public static final class styleable {
    /**
     * Slider fills 9418 to 9435: eighteen names, one value each.
     */
    public static final int Slider_android_valueTo=9418, Slider_haloColor=9419,
      Slider_haloRadius=9420, Slider_labelBehavior=9421, Slider_labelStyle=9422,
      Slider_thumbColor=9423, Slider_thumbElevation=9424, Slider_thumbRadius=9425,
      Slider_thumbStrokeColor=9426, Slider_thumbStrokeWidth=9427, Slider_tickColor=9428,
      Slider_tickColorActive=9429, Slider_tickColorInactive=9430, Slider_tickVisible=9431,
      Slider_trackColor=9432, Slider_trackColorActive=9433, Slider_trackColorInactive=9434,
      Slider_trackHeight=9435;

    /**
     * This is the largest run before Theme: 37 values from 9436 to 9472. android_clipChildren and
     * android_clipToPadding come first because "android_" sorts ahead of "srl".
     */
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

    /**
     * Snackbar ends at 9477 so that SnackbarLayout can begin at 9478. Adding a Snackbar entry
     * would push every following group up by one.
     */
    public static final int Snackbar_snackbarButtonStyle=9475, Snackbar_snackbarStyle=9476,
      Snackbar_snackbarTextViewStyle=9477;

    /**
     * SnackbarLayout_android_maxWidth=9479 is listed first but numbered after
     * SnackbarLayout_actionTextColorAlpha=9478, since "actionTextColorAlpha" sorts before
     * "android_maxWidth". The group still runs through 9485 with no gaps.
     */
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

    /**
     * This group runs from 9502 to 9529. Several suffixes repeat in StyledPlayerView with
     * different values, so one group's constant must never stand in for the other's.
     */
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

    /**
     * StyledPlayerView_hide_during_ads=9540 and StyledPlayerView_hide_on_touch=9541 are declared
     * last, yet they fill the gap between fastforward_increment=9539 and
     * keep_content_on_player_reset=9542. The block covers 9530 to 9566, which is 37 names and 37
     * values. Inserting a name here means renumbering all later entries.
     */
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

    /**
     * TabLayout_tabIndicatorHeight=9614 is declared at the end but belongs between
     * tabIndicatorGravity=9613 and tabInlineLabel=9615. Without it, the range 9603 to 9628 would
     * have a hole.
     */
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

    /**
     * These fourteen values are declared out of order, but they fill 9629 to 9644 with no gaps
     * when sorted by name. For example, android_fontFamily=9629 comes before fontFamily=9641
     * because "android_" sorts first. textLocale=9644 is last. Adding a name inside this range
     * shifts every later value by one.
     */
    public static final int TextAppearance_android_textSize=9638, TextAppearance_android_typeface=9640,
      TextAppearance_android_shadowColor=9630, TextAppearance_android_shadowDx=9631,
      TextAppearance_android_shadowDy=9632, TextAppearance_android_shadowRadius=9633,
      TextAppearance_android_fontFamily=9629, TextAppearance_android_textColor=9634,
      TextAppearance_android_textStyle=9639, TextAppearance_android_textColorHint=9635,
      TextAppearance_android_textColorLink=9636, TextAppearance_textLocale=9644,
      TextAppearance_android_textFontWeight=9637, TextAppearance_textAllCaps=9643,
      TextAppearance_fontFamily=9641, TextAppearance_fontVariationSettings=9642;

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=9645;

    /**
     * This block runs unbroken from 9646 to 9708. The three android_ names take the lowest values,
     * as elsewhere.
     */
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

    /**
     * This group is declared before Theme, but its values 9821 to 9823 lie above Theme's top shown
     * value, 9766. Position in this file says nothing about relative numbers.
     */
    public static final int ThemeEnforcement_android_textAppearance=9821,
      ThemeEnforcement_enforceMaterialTheme=9822, ThemeEnforcement_enforceTextAppearance=9823;

    /**
     * Declaration order here does not match numbering. Theme_android_windowAnimationStyle=9746 and
     * Theme_android_windowIsFloating=9747 come first in the list, but they sit between
     * Theme_alertDialogTheme=9745 and Theme_autoCompleteTextViewStyle=9748. That is where their
     * names fall alphabetically. Any lookup keyed on these values must follow the numbers, not the
     * order written here.
     */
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

  }
}
