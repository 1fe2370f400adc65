package com.xh.common;

/**
 * Holds int constants only, with no state or behaviour. Every field is static final with a literal
 * value, so each is a compile-time constant. Java copies such values into the classes that read
 * them. If a value here changes, every class that uses it must be recompiled, or it keeps the old
 * number.
 */
public final class R2 {
  /**
   * Each name is the group name, an underscore, then the attribute name. Because the values are
   * constant expressions, they can serve as switch case labels and annotation arguments. Two
   * fields used as cases in the same switch must differ, or that switch fails to compile with a
   * duplicate label.
   */
  public static final class styleable {
    /**
     * Declaration order does not follow numeric order. These FontFamilyFont entries start at 8695,
     * but the FontFamily entries declared below start lower, at 8685. Code should never assume a
     * field's value rises with its position in this class.
     */
    public static final int FontFamilyFont_android_fontWeight=8695;
    public static final int FontFamilyFont_android_ttcIndex=8696;
    public static final int FontFamilyFont_font=8697;
    public static final int FontFamilyFont_fontStyle=8698;
    public static final int FontFamilyFont_fontVariationSettings=8699;
    public static final int FontFamilyFont_fontWeight=8700;
    public static final int FontFamilyFont_ttcIndex=8701;
    /**
     * This run, 8685 to 8691, sits below the group declared above it. The values 8692 to 8694
     * belong to no field in this class, so nothing here maps back to them.
     */
    public static final int FontFamily_fontProviderAuthority=8685;
    public static final int FontFamily_fontProviderCerts=8686;
    public static final int FontFamily_fontProviderFetchStrategy=8687;
    public static final int FontFamily_fontProviderFetchTimeout=8688;
    public static final int FontFamily_fontProviderPackage=8689;
    public static final int FontFamily_fontProviderQuery=8690;
    public static final int FontFamily_fontProviderSystemFontFamily=8691;
    /**
     * These five FontTextView values are consecutive, 8702 to 8706, and follow on from
     * FontFamilyFont_ttcIndex at 8701.
     */
    public static final int FontTextView_defaultSize=8702;
    public static final int FontTextView_selectSize=8703;
    public static final int FontTextView_typefaceMode=8704;
    public static final int FontTextView_underLineColor=8705;
    public static final int FontTextView_underLineHeight=8706;
    public static final int ForegroundLinearLayout_android_foreground=8707;
    public static final int ForegroundLinearLayout_android_foregroundGravity=8708;
    public static final int ForegroundLinearLayout_foregroundInsidePadding=8709;
    /**
     * Fragment_android_name is 8711 and FragmentContainerView_android_name is 8714. Attributes
     * with the same name in different groups get different constants. Reading one group's
     * attribute with another group's constant picks up the wrong entry.
     */
    public static final int Fragment_android_id=8710;
    public static final int Fragment_android_name=8711;
    public static final int Fragment_android_tag=8712;
    public static final int FragmentContainerView_android_name=8713;
    public static final int FragmentContainerView_android_tag=8714;
    /**
     * Three groups follow with the same 22 attribute names, one run each: GestureFrameLayout
     * starts at 8715, GestureImageView at 8737 and GestureView at 8759. The runs step by 22 only
     * because each group has 22 entries in the same order. For example, gest_zoomEnabled is 8736,
     * 8758 and 8780. Use the group's own field rather than adding 22 to another group's value,
     * since that spacing depends on the current layout.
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
     * This group repeats the attribute names of GestureFrameLayout, but every value is 22 higher.
     * For example, gest_animationDuration is 8737 here and 8715 there.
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
     * This is the third copy of the gesture attribute set, ending at 8780. GradientColor continues
     * directly at 8781.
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
     * GradientColor and GradientColorItem are separate groups. Their android_color and
     * android_offset entries, 8793 and 8794, follow straight after GradientColor_android_type at
     * 8792.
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
    public static final int HandWritingView_is_async=8795;
    public static final int HandWritingView_is_can_scale=8796;
    public static final int HandWritingView_is_local_mode=8797;
    public static final int ImageFilterView_altSrc=8798;
    public static final int ImageFilterView_brightness=8799;
    public static final int ImageFilterView_contrast=8800;
    public static final int ImageFilterView_crossfade=8801;
    public static final int ImageFilterView_overlay=8802;
    public static final int ImageFilterView_round=8803;
    public static final int ImageFilterView_roundPercent=8804;
    public static final int ImageFilterView_saturation=8805;
    public static final int ImageFilterView_warmth=8806;
    public static final int IndicatorView_vpi_orientation=8807;
    public static final int IndicatorView_vpi_rtl=8808;
    public static final int IndicatorView_vpi_slide_mode=8809;
    public static final int IndicatorView_vpi_slider_checked_color=8810;
    public static final int IndicatorView_vpi_slider_normal_color=8811;
    public static final int IndicatorView_vpi_slider_radius=8812;
    public static final int IndicatorView_vpi_style=8813;
    public static final int Insets_paddingBottomSystemWindowInsets=8814;
    public static final int Insets_paddingLeftSystemWindowInsets=8815;
    public static final int Insets_paddingRightSystemWindowInsets=8816;
    /**
     * KeyAttribute, KeyCycle and KeyTimeCycle share many attribute names, such as android_alpha at
     * 8817, 8835 and 8867. Their sets differ, so their spacing is not uniform. KeyAttribute has
     * transformPivotX and transformPivotY, which the other two lack. KeyCycle has waveVariesBy,
     * and KeyTimeCycle has waveDecay instead.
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
     * KeyCycle has 20 entries, 8835 to 8854. Ten of them are android_ attributes, then come the
     * motion and wave attributes.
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
     * KeyTimeCycle has 20 entries, 8867 to 8886. It ends with waveShape at 8886 instead of
     * KeyCycle's waveVariesBy.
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
     * This Layout group and the LinearLayoutCompat_Layout group further down both have
     * android_layout_height and android_layout_width. Their values differ: height is 8897 here and
     * 9002 there. Each group's constant applies only to that group.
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
     * LibSimpleTabLayout takes 25 consecutive values, 8965 to 8989. The attribute names carry a
     * tl_ prefix after the group name.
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
    public static final int LibViewPager_lb_scroll=8990;
    /**
     * LinearConstraintLayout has a single entry, 8991. LinearLayoutCompat_android_orientation at
     * 8995 and Layout_android_orientation at 8905 are separate constants for the same attribute
     * name.
     */
    public static final int LinearConstraintLayout_android_orientation=8991;
    public static final int LinearLayoutCompat_android_baselineAligned=8992;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex=8993;
    public static final int LinearLayoutCompat_android_gravity=8994;
    public static final int LinearLayoutCompat_android_orientation=8995;
    public static final int LinearLayoutCompat_android_weightSum=8996;
    public static final int LinearLayoutCompat_divider=8997;
    public static final int LinearLayoutCompat_dividerPadding=8998;
    public static final int LinearLayoutCompat_measureWithLargestChild=8999;
    public static final int LinearLayoutCompat_showDividers=9000;
    /**
     * LinearLayoutCompat_Layout is its own group and continues straight on from
     * LinearLayoutCompat_showDividers at 9000. Its four entries run from 9001 to 9004.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity=9001;
    public static final int LinearLayoutCompat_Layout_android_layout_height=9002;
    public static final int LinearLayoutCompat_Layout_android_layout_weight=9003;
    public static final int LinearLayoutCompat_Layout_android_layout_width=9004;
    public static final int LinearProgressIndicator_indeterminateAnimationType=9005;
    public static final int LinearProgressIndicator_indicatorDirectionLinear=9006;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset=9007;
    public static final int ListPopupWindow_android_dropDownVerticalOffset=9008;
    /**
     * MaterialAlertDialog and MaterialAlertDialogTheme are separate groups with adjacent runs:
     * 9009 to 9012, then 9013 to 9017.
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
    public static final int MaterialAutoCompleteTextView_android_inputType=9018;
    /**
     * MaterialButton has 21 entries, 9019 to 9039. The android_ inset attributes come first, then
     * the library attributes in name order.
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
     * MaterialButtonToggleGroup ends at 9042. The next field declared,
     * MaterialCalendarItem_android_insetBottom, is 9053. The values 9043 to 9052 belong to no
     * field in this class.
     */
    public static final int MaterialButtonToggleGroup_checkedButton=9040;
    public static final int MaterialButtonToggleGroup_selectionRequired=9041;
    public static final int MaterialButtonToggleGroup_singleSelection=9042;
    /**
     * MaterialCalendarItem_android_insetBottom and MaterialButton_android_insetBottom are
     * different constants, 9053 and 9021. Attributes with the same name in these two groups cannot
     * be swapped for one another.
     */
    public static final int MaterialCalendarItem_android_insetBottom=9053;
    public static final int MaterialCalendarItem_android_insetLeft=9054;
  }
}
