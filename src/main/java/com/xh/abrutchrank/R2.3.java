package com.xh.abrutchrank;

/**
 * Holds nothing but nested constant tables. Every field is a static final int set from a literal,
 * so it is a compile-time constant. The compiler copies its value into each class that reads it.
 * Changing a number here therefore has no effect on callers until those callers are recompiled
 * too.
 */
public final class R2 {

    /**
     * Every value in this table is distinct. Together they cover 9457 through 9795 with no gaps:
     * 339 constants, split into two textual runs of 222 (9574 to 9795) and 117 (9457 to 9573).
     * Being constant expressions, they can serve as case labels and annotation arguments. Two
     * fields sharing a value would make a switch over both fail to compile, so a new entry needs a
     * number not already taken.
     */
    public static final class styleable {
        /**
         * The file does not list values in ascending order. This first run starts at 9574,
         * directly after the 9573 that closes the later run. Sorted by value, the later run
         * belongs in front of this one. A search for the lowest or highest value must scan both
         * runs.
         */
        public static final int Snackbar_snackbarButtonStyle = 9574;

        public static final int Snackbar_snackbarStyle = 9575;

        public static final int Snackbar_snackbarTextViewStyle = 9576;

        /**
         * SnackbarLayout follows Snackbar and continues its numbering, 9577 after 9576. Across the
         * table, values rise with prefix name: Snackbar, SnackbarLayout, SpellEdit, Spinner, and
         * so on. Within a prefix they also rise with the part after the underscore.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 9577;

        public static final int SnackbarLayout_android_maxWidth = 9578;

        public static final int SnackbarLayout_animationMode = 9579;

        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 9580;

        public static final int SnackbarLayout_backgroundTint = 9581;

        public static final int SnackbarLayout_backgroundTintMode = 9582;

        public static final int SnackbarLayout_elevation = 9583;

        public static final int SnackbarLayout_maxActionInlineWidth = 9584;

        public static final int SpellEdit_se_input_type = 9585;

        public static final int Spinner_android_dropDownWidth = 9586;

        public static final int Spinner_android_entries = 9587;

        public static final int Spinner_android_popupBackground = 9588;

        public static final int Spinner_android_prompt = 9589;

        public static final int Spinner_popupTheme = 9590;

        /**
         * State, StateListDrawable, StateListDrawableItem and StateSet are four separate prefixes
         * numbered back to back, 9591 to 9600. A shared leading word does not mean a shared range.
         */
        public static final int State_android_id = 9591;

        public static final int State_constraints = 9592;

        /**
         * StateListDrawable_ sorts ahead of StateListDrawableItem_ even though the underscore is a
         * higher character code than a capital letter. The order compares the prefix as a whole
         * before the attribute part.
         */
        public static final int StateListDrawable_android_constantSize = 9593;

        public static final int StateListDrawable_android_dither = 9594;

        public static final int StateListDrawable_android_enterFadeDuration = 9595;

        public static final int StateListDrawable_android_exitFadeDuration = 9596;

        public static final int StateListDrawable_android_variablePadding = 9597;

        public static final int StateListDrawable_android_visible = 9598;

        public static final int StateListDrawableItem_android_drawable = 9599;

        public static final int StateSet_defaultState = 9600;

        /**
         * StyledPlayerControlView and StyledPlayerView reuse many of the same attribute suffixes
         * but with different numbers. ad_marker_color is 9601 here and 9629 under
         * StyledPlayerView, a gap of 28 that holds for every pair. Swapping a prefix in a
         * reference silently selects the other table's entry.
         */
        public static final int StyledPlayerControlView_ad_marker_color = 9601;

        public static final int StyledPlayerControlView_ad_marker_width = 9602;

        public static final int StyledPlayerControlView_animation_enabled = 9603;

        public static final int StyledPlayerControlView_bar_gravity = 9604;

        public static final int StyledPlayerControlView_bar_height = 9605;

        public static final int StyledPlayerControlView_buffered_color = 9606;

        public static final int StyledPlayerControlView_controller_layout_id = 9607;

        public static final int StyledPlayerControlView_fastforward_increment = 9608;

        public static final int StyledPlayerControlView_played_ad_marker_color = 9609;

        public static final int StyledPlayerControlView_played_color = 9610;

        public static final int StyledPlayerControlView_repeat_toggle_modes = 9611;

        public static final int StyledPlayerControlView_rewind_increment = 9612;

        public static final int StyledPlayerControlView_scrubber_color = 9613;

        public static final int StyledPlayerControlView_scrubber_disabled_size = 9614;

        public static final int StyledPlayerControlView_scrubber_dragged_size = 9615;

        public static final int StyledPlayerControlView_scrubber_drawable = 9616;

        public static final int StyledPlayerControlView_scrubber_enabled_size = 9617;

        public static final int StyledPlayerControlView_show_fastforward_button = 9618;

        public static final int StyledPlayerControlView_show_next_button = 9619;

        public static final int StyledPlayerControlView_show_previous_button = 9620;

        public static final int StyledPlayerControlView_show_rewind_button = 9621;

        public static final int StyledPlayerControlView_show_shuffle_button = 9622;

        public static final int StyledPlayerControlView_show_subtitle_button = 9623;

        public static final int StyledPlayerControlView_show_timeout = 9624;

        public static final int StyledPlayerControlView_show_vr_button = 9625;

        public static final int StyledPlayerControlView_time_bar_min_update_interval = 9626;

        public static final int StyledPlayerControlView_touch_target_height = 9627;

        public static final int StyledPlayerControlView_unplayed_color = 9628;

        /**
         * StyledPlayerView runs from 9629 to 9665, 37 entries. It also carries entries absent from
         * StyledPlayerControlView, such as auto_show and use_controller. So a suffix under one
         * prefix is not guaranteed to exist under the other.
         */
        public static final int StyledPlayerView_ad_marker_color = 9629;

        public static final int StyledPlayerView_ad_marker_width = 9630;

        public static final int StyledPlayerView_animation_enabled = 9631;

        public static final int StyledPlayerView_auto_show = 9632;

        public static final int StyledPlayerView_bar_gravity = 9633;

        public static final int StyledPlayerView_bar_height = 9634;

        public static final int StyledPlayerView_buffered_color = 9635;

        public static final int StyledPlayerView_controller_layout_id = 9636;

        public static final int StyledPlayerView_default_artwork = 9637;

        public static final int StyledPlayerView_fastforward_increment = 9638;

        public static final int StyledPlayerView_hide_during_ads = 9639;

        public static final int StyledPlayerView_hide_on_touch = 9640;

        public static final int StyledPlayerView_keep_content_on_player_reset = 9641;

        public static final int StyledPlayerView_played_ad_marker_color = 9642;

        public static final int StyledPlayerView_played_color = 9643;

        public static final int StyledPlayerView_player_layout_id = 9644;

        public static final int StyledPlayerView_repeat_toggle_modes = 9645;

        public static final int StyledPlayerView_resize_mode = 9646;

        public static final int StyledPlayerView_rewind_increment = 9647;

        public static final int StyledPlayerView_scrubber_color = 9648;

        public static final int StyledPlayerView_scrubber_disabled_size = 9649;

        public static final int StyledPlayerView_scrubber_dragged_size = 9650;

        public static final int StyledPlayerView_scrubber_drawable = 9651;

        public static final int StyledPlayerView_scrubber_enabled_size = 9652;

        public static final int StyledPlayerView_show_buffering = 9653;

        public static final int StyledPlayerView_show_shuffle_button = 9654;

        public static final int StyledPlayerView_show_subtitle_button = 9655;

        public static final int StyledPlayerView_show_timeout = 9656;

        public static final int StyledPlayerView_show_vr_button = 9657;

        public static final int StyledPlayerView_shutter_background_color = 9658;

        public static final int StyledPlayerView_surface_type = 9659;

        public static final int StyledPlayerView_time_bar_min_update_interval = 9660;

        public static final int StyledPlayerView_touch_target_height = 9661;

        public static final int StyledPlayerView_unplayed_color = 9662;

        public static final int StyledPlayerView_use_artwork = 9663;

        public static final int StyledPlayerView_use_controller = 9664;

        public static final int StyledPlayerView_use_sensor_rotation = 9665;

        /**
         * SubsamplingScaleImageView_src and the other entries of this prefix occupy 9666 to 9671.
         * Numbering then carries on unbroken into SuperEditText at 9672.
         */
        public static final int SubsamplingScaleImageView_assetName = 9666;

        public static final int SubsamplingScaleImageView_panEnabled = 9667;

        public static final int SubsamplingScaleImageView_quickScaleEnabled = 9668;

        public static final int SubsamplingScaleImageView_src = 9669;

        public static final int SubsamplingScaleImageView_tileBackgroundColor = 9670;

        public static final int SubsamplingScaleImageView_zoomEnabled = 9671;

        public static final int SuperEditText_delete_height = 9672;

        public static final int SuperEditText_delete_width = 9673;

        public static final int SuperEditText_delete_x = 9674;

        public static final int SuperEditText_delete_y = 9675;

        public static final int SuperEditText_ic_delete = 9676;

        public static final int SuperEditText_limitInputLength = 9677;

        public static final int SwipeMenuLayout_collapseDuration = 9678;

        public static final int SwipeMenuLayout_collapseRatio = 9679;

        public static final int SwipeMenuLayout_enableParentLongClick = 9680;

        public static final int SwipeMenuLayout_expandDuration = 9681;

        public static final int SwipeMenuLayout_expandRatio = 9682;

        public static final int SwipeMenuLayout_isLeftMenu = 9683;

        public static final int SwitchCompat_android_textOff = 9684;

        public static final int SwitchCompat_android_textOn = 9685;

        public static final int SwitchCompat_android_thumb = 9686;

        public static final int SwitchCompat_showText = 9687;

        public static final int SwitchCompat_splitTrack = 9688;

        public static final int SwitchCompat_switchMinWidth = 9689;

        public static final int SwitchCompat_switchPadding = 9690;

        public static final int SwitchCompat_switchTextAppearance = 9691;

        public static final int SwitchCompat_thumbTextPadding = 9692;

        public static final int SwitchCompat_thumbTint = 9693;

        public static final int SwitchCompat_thumbTintMode = 9694;

        public static final int SwitchCompat_track = 9695;

        public static final int SwitchCompat_trackTint = 9696;

        public static final int SwitchCompat_trackTintMode = 9697;

        public static final int SwitchMaterial_useMaterialThemeColors = 9698;

        public static final int TabItem_android_icon = 9699;

        public static final int TabItem_android_layout = 9700;

        public static final int TabItem_android_text = 9701;

        public static final int TabLayout_tabBackground = 9702;

        public static final int TabLayout_tabContentStart = 9703;

        public static final int TabLayout_tabGravity = 9704;

        public static final int TabLayout_tabIconTint = 9705;

        public static final int TabLayout_tabIconTintMode = 9706;

        public static final int TabLayout_tabIndicator = 9707;

        public static final int TabLayout_tabIndicatorAnimationDuration = 9708;

        public static final int TabLayout_tabIndicatorAnimationMode = 9709;

        public static final int TabLayout_tabIndicatorColor = 9710;

        public static final int TabLayout_tabIndicatorFullWidth = 9711;

        public static final int TabLayout_tabIndicatorGravity = 9712;

        public static final int TabLayout_tabIndicatorHeight = 9713;

        public static final int TabLayout_tabInlineLabel = 9714;

        public static final int TabLayout_tabMaxWidth = 9715;

        public static final int TabLayout_tabMinWidth = 9716;

        public static final int TabLayout_tabMode = 9717;

        public static final int TabLayout_tabPadding = 9718;

        public static final int TabLayout_tabPaddingBottom = 9719;

        public static final int TabLayout_tabPaddingEnd = 9720;

        public static final int TabLayout_tabPaddingStart = 9721;

        public static final int TabLayout_tabPaddingTop = 9722;

        public static final int TabLayout_tabRippleColor = 9723;

        public static final int TabLayout_tabSelectedTextColor = 9724;

        public static final int TabLayout_tabTextAppearance = 9725;

        public static final int TabLayout_tabTextColor = 9726;

        public static final int TabLayout_tabUnboundedRipple = 9727;

        /**
         * TextAppearance_android_fontFamily (9728) and TextAppearance_fontFamily (9740) are
         * different constants. The android_ infix is part of the name, and entries with it sort
         * ahead of those without.
         */
        public static final int TextAppearance_android_fontFamily = 9728;

        public static final int TextAppearance_android_shadowColor = 9729;

        public static final int TextAppearance_android_shadowDx = 9730;

        public static final int TextAppearance_android_shadowDy = 9731;

        public static final int TextAppearance_android_shadowRadius = 9732;

        public static final int TextAppearance_android_textColor = 9733;

        public static final int TextAppearance_android_textColorHint = 9734;

        public static final int TextAppearance_android_textColorLink = 9735;

        public static final int TextAppearance_android_textFontWeight = 9736;

        public static final int TextAppearance_android_textSize = 9737;

        public static final int TextAppearance_android_textStyle = 9738;

        public static final int TextAppearance_android_typeface = 9739;

        public static final int TextAppearance_fontFamily = 9740;

        public static final int TextAppearance_fontVariationSettings = 9741;

        public static final int TextAppearance_textAllCaps = 9742;

        public static final int TextAppearance_textLocale = 9743;

        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 9744;

        /**
         * TextInputLayout_android_enabled and Slider_android_enabled share a suffix but carry 9745
         * and 9513. The value depends on the full name, never on the suffix alone.
         */
        public static final int TextInputLayout_android_enabled = 9745;

        public static final int TextInputLayout_android_hint = 9746;

        public static final int TextInputLayout_android_textColorHint = 9747;

        public static final int TextInputLayout_boxBackgroundColor = 9748;

        public static final int TextInputLayout_boxBackgroundMode = 9749;

        public static final int TextInputLayout_boxCollapsedPaddingTop = 9750;

        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 9751;

        public static final int TextInputLayout_boxCornerRadiusBottomStart = 9752;

        public static final int TextInputLayout_boxCornerRadiusTopEnd = 9753;

        public static final int TextInputLayout_boxCornerRadiusTopStart = 9754;

        public static final int TextInputLayout_boxStrokeColor = 9755;

        public static final int TextInputLayout_boxStrokeErrorColor = 9756;

        public static final int TextInputLayout_boxStrokeWidth = 9757;

        public static final int TextInputLayout_boxStrokeWidthFocused = 9758;

        public static final int TextInputLayout_counterEnabled = 9759;

        public static final int TextInputLayout_counterMaxLength = 9760;

        public static final int TextInputLayout_counterOverflowTextAppearance = 9761;

        public static final int TextInputLayout_counterOverflowTextColor = 9762;

        public static final int TextInputLayout_counterTextAppearance = 9763;

        public static final int TextInputLayout_counterTextColor = 9764;

        public static final int TextInputLayout_endIconCheckable = 9765;

        public static final int TextInputLayout_endIconContentDescription = 9766;

        public static final int TextInputLayout_endIconDrawable = 9767;

        public static final int TextInputLayout_endIconMode = 9768;

        public static final int TextInputLayout_endIconTint = 9769;

        public static final int TextInputLayout_endIconTintMode = 9770;

        public static final int TextInputLayout_errorContentDescription = 9771;

        public static final int TextInputLayout_errorEnabled = 9772;

        public static final int TextInputLayout_errorIconDrawable = 9773;

        public static final int TextInputLayout_errorIconTint = 9774;

        public static final int TextInputLayout_errorIconTintMode = 9775;

        public static final int TextInputLayout_errorTextAppearance = 9776;

        public static final int TextInputLayout_errorTextColor = 9777;

        public static final int TextInputLayout_expandedHintEnabled = 9778;

        public static final int TextInputLayout_helperText = 9779;

        public static final int TextInputLayout_helperTextEnabled = 9780;

        public static final int TextInputLayout_helperTextTextAppearance = 9781;

        public static final int TextInputLayout_helperTextTextColor = 9782;

        public static final int TextInputLayout_hintAnimationEnabled = 9783;

        public static final int TextInputLayout_hintEnabled = 9784;

        public static final int TextInputLayout_hintTextAppearance = 9785;

        public static final int TextInputLayout_hintTextColor = 9786;

        public static final int TextInputLayout_passwordToggleContentDescription = 9787;

        public static final int TextInputLayout_passwordToggleDrawable = 9788;

        public static final int TextInputLayout_passwordToggleEnabled = 9789;

        public static final int TextInputLayout_passwordToggleTint = 9790;

        public static final int TextInputLayout_passwordToggleTintMode = 9791;

        public static final int TextInputLayout_placeholderText = 9792;

        public static final int TextInputLayout_placeholderTextAppearance = 9793;

        public static final int TextInputLayout_placeholderTextColor = 9794;

        /**
         * This is the highest value in the table, 9795. A constant numbered above it would sit
         * outside the contiguous range the other entries form.
         */
        public static final int TextInputLayout_prefixText = 9795;

        /**
         * Second run, holding the lowest values: 9457 upward to 9573. It sits after the first run
         * in the file, but its values all come before it.
         */
        public static final int RippleBackground_rb_strokeWidth = 9457;
        public static final int RippleBackground_rb_type = 9458;

        public static final int RoundRectProgressbar_progress_reached_color = 9459;
        public static final int RoundRectProgressbar_progress_unreached_color = 9460;
        public static final int RoundRectProgressbar_stroke = 9461;
        public static final int RoundRectProgressbar_stroke_color = 9462;

        public static final int ScrimInsetsFrameLayout_insetForeground = 9463;

        public static final int ScrollBar_sb_handlerColor = 9464;
        public static final int ScrollBar_sb_horizontal = 9465;
        public static final int ScrollBar_sb_indicatorColor = 9466;
        public static final int ScrollBar_sb_indicatorTextColor = 9467;

        /**
         * ScrollingViewBehavior_Layout is one prefix with an embedded underscore. It sorts after
         * ScrollBar and before SearchView, consistent with value 9468 lying between 9467 and 9469.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9468;

        public static final int SearchView_android_focusable = 9469;
        public static final int SearchView_android_imeOptions = 9470;
        public static final int SearchView_android_inputType = 9471;
        /**
         * SearchView_android_maxWidth (9471) and SnackbarLayout_android_maxWidth (9578) are
         * unrelated values for the same suffix.
         */
        public static final int SearchView_android_maxWidth = 9472;
        public static final int SearchView_closeIcon = 9473;
        public static final int SearchView_commitIcon = 9474;
        public static final int SearchView_defaultQueryHint = 9475;
        public static final int SearchView_goIcon = 9476;
        public static final int SearchView_iconifiedByDefault = 9477;
        public static final int SearchView_layout = 9478;
        public static final int SearchView_queryBackground = 9479;
        public static final int SearchView_queryHint = 9480;
        public static final int SearchView_searchHintIcon = 9481;
        public static final int SearchView_searchIcon = 9482;
        public static final int SearchView_submitBackground = 9483;
        public static final int SearchView_suggestionRowLayout = 9484;
        public static final int SearchView_voiceIcon = 9485;

        public static final int SetTextSizeView_circleColor = 9486;
        public static final int SetTextSizeView_circleRadius = 9487;
        public static final int SetTextSizeView_lineColor = 9488;
        public static final int SetTextSizeView_lineWidth = 9489;
        public static final int SetTextSizeView_thumb = 9490;
        public static final int SetTextSizeView_totalCount = 9491;

        /**
         * ShapeAppearance precedes ShapeableImageView because the capital A sorts before the
         * lowercase a. That matches 9501 to 9502 at the boundary.
         */
        public static final int ShapeAppearance_cornerFamily = 9492;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 9493;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 9494;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 9495;
        public static final int ShapeAppearance_cornerFamilyTopRight = 9496;
        public static final int ShapeAppearance_cornerSize = 9497;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 9498;
        public static final int ShapeAppearance_cornerSizeBottomRight = 9499;
        public static final int ShapeAppearance_cornerSizeTopLeft = 9500;
        public static final int ShapeAppearance_cornerSizeTopRight = 9501;

        public static final int ShapeableImageView_contentPadding = 9502;
        public static final int ShapeableImageView_contentPaddingBottom = 9503;
        public static final int ShapeableImageView_contentPaddingEnd = 9504;
        public static final int ShapeableImageView_contentPaddingLeft = 9505;
        public static final int ShapeableImageView_contentPaddingRight = 9506;
        public static final int ShapeableImageView_contentPaddingStart = 9507;
        public static final int ShapeableImageView_contentPaddingTop = 9508;
        public static final int ShapeableImageView_shapeAppearance = 9509;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 9510;
        public static final int ShapeableImageView_strokeColor = 9511;
        public static final int ShapeableImageView_strokeWidth = 9512;

        public static final int Slider_android_enabled = 9513;
        public static final int Slider_android_stepSize = 9514;
        public static final int Slider_android_value = 9515;
        public static final int Slider_android_valueFrom = 9516;
        public static final int Slider_android_valueTo = 9517;
        public static final int Slider_haloColor = 9518;
        public static final int Slider_haloRadius = 9519;
        public static final int Slider_labelBehavior = 9520;
        public static final int Slider_labelStyle = 9521;
        public static final int Slider_thumbColor = 9522;
        public static final int Slider_thumbElevation = 9523;
        public static final int Slider_thumbRadius = 9524;
        public static final int Slider_thumbStrokeColor = 9525;
        public static final int Slider_thumbStrokeWidth = 9526;
        public static final int Slider_tickColor = 9527;
        public static final int Slider_tickColorActive = 9528;
        public static final int Slider_tickColorInactive = 9529;
        public static final int Slider_tickVisible = 9530;
        public static final int Slider_trackColor = 9531;
        public static final int Slider_trackColorActive = 9532;
        public static final int Slider_trackColorInactive = 9533;
        public static final int Slider_trackHeight = 9534;

        /**
         * SmartRefreshLayout holds the largest group in this run, 37 entries from 9535 to 9571.
         * Inserting a name alphabetically inside it while keeping the order would shift every
         * later number. Callers would then need recompiling for the inlined values to catch up.
         */
        public static final int SmartRefreshLayout_android_clipChildren = 9535;
        public static final int SmartRefreshLayout_android_clipToPadding = 9536;
        public static final int SmartRefreshLayout_srlAccentColor = 9537;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 9538;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 9539;
        public static final int SmartRefreshLayout_srlDragRate = 9540;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 9541;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 9542;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 9543;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 9544;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 9545;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 9546;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 9547;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 9548;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 9549;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 9550;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 9551;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 9552;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 9553;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 9554;
        public static final int SmartRefreshLayout_srlEnableRefresh = 9555;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 9556;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 9557;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 9558;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 9559;
        public static final int SmartRefreshLayout_srlFooterHeight = 9560;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 9561;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 9562;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 9563;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 9564;
        public static final int SmartRefreshLayout_srlHeaderHeight = 9565;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 9566;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 9567;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 9568;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 9569;
        public static final int SmartRefreshLayout_srlPrimaryColor = 9570;
        public static final int SmartRefreshLayout_srlReboundDuration = 9571;

        /**
         * SmartRefreshLayout_Layout is its own prefix, placed after SmartRefreshLayout_. Its 9573
         * is the value just below the 9574 that opens the first run of the file.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 9572;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 9573;
    }
}
