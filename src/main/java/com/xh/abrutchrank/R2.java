package com.xh.abrutchrank;

/**
 * Every field here is a static final int with a constant initializer, so javac copies the value
 * into each class that reads it rather than looking it up at run time. If a value changes, every
 * reader must be recompiled, or it keeps the old number. The class is final and holds only
 * constants.
 */
public final class R2 {

    /**
     * Readers name these as R2.styleable.Name, so renaming this nested class or moving a field out
     * of it breaks every such reference. Each name is a group prefix, then an underscore, then an
     * attribute name.
     */
    public static final class styleable {

        /**
         * FlexboxLayout takes 8743 through 8753, consecutive in declaration order. The next value
         * used in this file is 8764, so 8754 through 8763 appear nowhere here.
         */
        public static final int FlexboxLayout_alignItems = 8743;

        public static final int FlexboxLayout_dividerDrawable = 8744;

        public static final int FlexboxLayout_dividerDrawableHorizontal = 8745;

        public static final int FlexboxLayout_dividerDrawableVertical = 8746;

        public static final int FlexboxLayout_flexDirection = 8747;

        public static final int FlexboxLayout_flexWrap = 8748;

        public static final int FlexboxLayout_justifyContent = 8749;

        public static final int FlexboxLayout_maxLine = 8750;

        public static final int FlexboxLayout_showDivider = 8751;

        public static final int FlexboxLayout_showDividerHorizontal = 8752;

        public static final int FlexboxLayout_showDividerVertical = 8753;

        /**
         * This is declared first in the FloatingActionButton group, yet its value 8781 is the
         * highest in that group. Values do not follow declaration order, so reordering lines
         * changes nothing. A new constant must be checked against every value in the file, not
         * just against its neighbours.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 8781;

        /**
         * The rest of FloatingActionButton runs 8764 through 8780 with no gaps. 8781 above then
         * closes the range.
         */
        public static final int FloatingActionButton_android_enabled = 8764;

        public static final int FloatingActionButton_backgroundTint = 8765;

        public static final int FloatingActionButton_backgroundTintMode = 8766;

        public static final int FloatingActionButton_borderWidth = 8767;

        public static final int FloatingActionButton_elevation = 8768;

        public static final int FloatingActionButton_ensureMinTouchTargetSize = 8769;

        public static final int FloatingActionButton_fabCustomSize = 8770;

        public static final int FloatingActionButton_fabSize = 8771;

        public static final int FloatingActionButton_hideMotionSpec = 8772;

        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 8773;

        public static final int FloatingActionButton_maxImageSize = 8774;

        public static final int FloatingActionButton_pressedTranslationZ = 8775;

        public static final int FloatingActionButton_rippleColor = 8776;

        public static final int FloatingActionButton_shapeAppearance = 8777;

        public static final int FloatingActionButton_shapeAppearanceOverlay = 8778;

        public static final int FloatingActionButton_showMotionSpec = 8779;

        public static final int FloatingActionButton_useCompatPadding = 8780;

        /**
         * FlowLayout starts at 8782, directly after the 8781 used above.
         */
        public static final int FlowLayout_itemSpacing = 8782;

        public static final int FlowLayout_lineSpacing = 8783;

        public static final int FontFamily_fontProviderAuthority = 8784;

        public static final int FontFamily_fontProviderCerts = 8785;

        public static final int FontFamily_fontProviderFetchStrategy = 8786;

        public static final int FontFamily_fontProviderFetchTimeout = 8787;

        public static final int FontFamily_fontProviderPackage = 8788;

        public static final int FontFamily_fontProviderQuery = 8789;

        public static final int FontFamily_fontProviderSystemFontFamily = 8790;

        /**
         * FontFamilyFont has both android_-prefixed and unprefixed names built on the same
         * attribute words. Each carries its own value, for example android_fontStyle is 8792 and
         * fontStyle is 8797. They are separate constants, not aliases, and swapping one for the
         * other selects a different slot.
         */
        public static final int FontFamilyFont_android_font = 8791;

        public static final int FontFamilyFont_android_fontStyle = 8792;

        public static final int FontFamilyFont_android_fontVariationSettings = 8793;

        public static final int FontFamilyFont_android_fontWeight = 8794;

        public static final int FontFamilyFont_android_ttcIndex = 8795;

        public static final int FontFamilyFont_font = 8796;

        public static final int FontFamilyFont_fontStyle = 8797;

        public static final int FontFamilyFont_fontVariationSettings = 8798;

        public static final int FontFamilyFont_fontWeight = 8799;

        public static final int FontFamilyFont_ttcIndex = 8800;

        public static final int FontTextView_defaultSize = 8801;

        public static final int FontTextView_selectSize = 8802;

        public static final int FontTextView_typefaceMode = 8803;

        public static final int FontTextView_underLineColor = 8804;

        public static final int FontTextView_underLineHeight = 8805;

        public static final int ForegroundLinearLayout_android_foreground = 8806;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 8807;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 8808;

        public static final int Fragment_android_id = 8809;

        public static final int Fragment_android_name = 8810;

        public static final int Fragment_android_tag = 8811;

        public static final int FragmentContainerView_android_name = 8812;

        public static final int FragmentContainerView_android_tag = 8813;

        /**
         * GestureFrameLayout, GestureImageView and GestureView share the same 22 gest_ suffixes in
         * the same order. The three groups sit 22 apart. For example, gest_animationDuration is
         * 8814 here, 8836 in GestureImageView and 8858 in GestureView. A constant from one group
         * cannot stand in for the same-named one in another.
         */
        public static final int GestureFrameLayout_gest_animationDuration = 8814;

        public static final int GestureFrameLayout_gest_boundsType = 8815;

        public static final int GestureFrameLayout_gest_disableBounds = 8816;

        public static final int GestureFrameLayout_gest_disableGestures = 8817;

        public static final int GestureFrameLayout_gest_doubleTapEnabled = 8818;

        public static final int GestureFrameLayout_gest_doubleTapZoom = 8819;

        public static final int GestureFrameLayout_gest_exitEnabled = 8820;

        public static final int GestureFrameLayout_gest_fillViewport = 8821;

        public static final int GestureFrameLayout_gest_fitMethod = 8822;

        public static final int GestureFrameLayout_gest_flingEnabled = 8823;

        public static final int GestureFrameLayout_gest_gravity = 8824;

        public static final int GestureFrameLayout_gest_maxZoom = 8825;

        public static final int GestureFrameLayout_gest_minZoom = 8826;

        public static final int GestureFrameLayout_gest_movementAreaHeight = 8827;

        public static final int GestureFrameLayout_gest_movementAreaWidth = 8828;

        public static final int GestureFrameLayout_gest_overscrollX = 8829;

        public static final int GestureFrameLayout_gest_overscrollY = 8830;

        public static final int GestureFrameLayout_gest_overzoomFactor = 8831;

        public static final int GestureFrameLayout_gest_panEnabled = 8832;

        public static final int GestureFrameLayout_gest_restrictRotation = 8833;

        public static final int GestureFrameLayout_gest_rotationEnabled = 8834;

        public static final int GestureFrameLayout_gest_zoomEnabled = 8835;

        /**
         * This group covers 8836 through 8857, the 22 values right after GestureFrameLayout's 8814
         * through 8835.
         */
        public static final int GestureImageView_gest_animationDuration = 8836;

        public static final int GestureImageView_gest_boundsType = 8837;

        public static final int GestureImageView_gest_disableBounds = 8838;

        public static final int GestureImageView_gest_disableGestures = 8839;

        public static final int GestureImageView_gest_doubleTapEnabled = 8840;

        public static final int GestureImageView_gest_doubleTapZoom = 8841;

        public static final int GestureImageView_gest_exitEnabled = 8842;

        public static final int GestureImageView_gest_fillViewport = 8843;

        public static final int GestureImageView_gest_fitMethod = 8844;

        public static final int GestureImageView_gest_flingEnabled = 8845;

        public static final int GestureImageView_gest_gravity = 8846;

        public static final int GestureImageView_gest_maxZoom = 8847;

        public static final int GestureImageView_gest_minZoom = 8848;

        public static final int GestureImageView_gest_movementAreaHeight = 8849;

        public static final int GestureImageView_gest_movementAreaWidth = 8850;

        public static final int GestureImageView_gest_overscrollX = 8851;

        public static final int GestureImageView_gest_overscrollY = 8852;

        public static final int GestureImageView_gest_overzoomFactor = 8853;

        public static final int GestureImageView_gest_panEnabled = 8854;

        public static final int GestureImageView_gest_restrictRotation = 8855;

        public static final int GestureImageView_gest_rotationEnabled = 8856;

        public static final int GestureImageView_gest_zoomEnabled = 8857;

        /**
         * This group covers 8858 through 8879, the third block of 22 with the same suffixes.
         */
        public static final int GestureView_gest_animationDuration = 8858;

        public static final int GestureView_gest_boundsType = 8859;

        public static final int GestureView_gest_disableBounds = 8860;

        public static final int GestureView_gest_disableGestures = 8861;

        public static final int GestureView_gest_doubleTapEnabled = 8862;

        public static final int GestureView_gest_doubleTapZoom = 8863;

        public static final int GestureView_gest_exitEnabled = 8864;

        public static final int GestureView_gest_fillViewport = 8865;

        public static final int GestureView_gest_fitMethod = 8866;

        public static final int GestureView_gest_flingEnabled = 8867;

        public static final int GestureView_gest_gravity = 8868;

        public static final int GestureView_gest_maxZoom = 8869;

        public static final int GestureView_gest_minZoom = 8870;

        public static final int GestureView_gest_movementAreaHeight = 8871;

        public static final int GestureView_gest_movementAreaWidth = 8872;

        public static final int GestureView_gest_overscrollX = 8873;

        public static final int GestureView_gest_overscrollY = 8874;

        public static final int GestureView_gest_overzoomFactor = 8875;

        public static final int GestureView_gest_panEnabled = 8876;

        public static final int GestureView_gest_restrictRotation = 8877;

        public static final int GestureView_gest_rotationEnabled = 8878;

        public static final int GestureView_gest_zoomEnabled = 8879;

        /**
         * GradientColor runs 8880 through 8891, and GradientColorItem continues at 8892. The
         * shared word in the two prefixes does not make the two groups share values.
         */
        public static final int GradientColor_android_centerColor = 8880;

        public static final int GradientColor_android_centerX = 8881;

        public static final int GradientColor_android_centerY = 8882;

        public static final int GradientColor_android_endColor = 8883;

        public static final int GradientColor_android_endX = 8884;

        public static final int GradientColor_android_endY = 8885;

        public static final int GradientColor_android_gradientRadius = 8886;

        public static final int GradientColor_android_startColor = 8887;

        public static final int GradientColor_android_startX = 8888;

        public static final int GradientColor_android_startY = 8889;

        public static final int GradientColor_android_tileMode = 8890;

        public static final int GradientColor_android_type = 8891;

        public static final int GradientColorItem_android_color = 8892;

        public static final int GradientColorItem_android_offset = 8893;

        public static final int HandWritingView_is_async = 8894;

        public static final int HandWritingView_is_can_scale = 8895;

        public static final int HandWritingView_is_local_mode = 8896;

        public static final int ImageFilterView_altSrc = 8897;

        public static final int ImageFilterView_brightness = 8898;

        public static final int ImageFilterView_contrast = 8899;

        public static final int ImageFilterView_crossfade = 8900;

        public static final int ImageFilterView_overlay = 8901;

        public static final int ImageFilterView_round = 8902;

        public static final int ImageFilterView_roundPercent = 8903;

        public static final int ImageFilterView_saturation = 8904;

        public static final int ImageFilterView_warmth = 8905;

        public static final int IndicatorView_vpi_orientation = 8906;

        public static final int IndicatorView_vpi_rtl = 8907;

        public static final int IndicatorView_vpi_slide_mode = 8908;

        public static final int IndicatorView_vpi_slider_checked_color = 8909;

        public static final int IndicatorView_vpi_slider_normal_color = 8910;

        public static final int IndicatorView_vpi_slider_radius = 8911;

        public static final int IndicatorView_vpi_style = 8912;

        public static final int Insets_paddingBottomSystemWindowInsets = 8913;

        public static final int Insets_paddingLeftSystemWindowInsets = 8914;

        public static final int Insets_paddingRightSystemWindowInsets = 8915;

        /**
         * KeyAttribute, KeyCycle and KeyTimeCycle repeat several attribute names, such as
         * android_alpha at 8916, 8934 and 8966. These are three unrelated slots.
         */
        public static final int KeyAttribute_android_alpha = 8916;

        public static final int KeyAttribute_android_elevation = 8917;

        public static final int KeyAttribute_android_rotation = 8918;

        public static final int KeyAttribute_android_rotationX = 8919;

        public static final int KeyAttribute_android_rotationY = 8920;

        public static final int KeyAttribute_android_scaleX = 8921;

        public static final int KeyAttribute_android_scaleY = 8922;

        public static final int KeyAttribute_android_transformPivotX = 8923;

        public static final int KeyAttribute_android_transformPivotY = 8924;

        public static final int KeyAttribute_android_translationX = 8925;

        public static final int KeyAttribute_android_translationY = 8926;

        public static final int KeyAttribute_android_translationZ = 8927;

        public static final int KeyAttribute_curveFit = 8928;

        public static final int KeyAttribute_framePosition = 8929;

        public static final int KeyAttribute_motionProgress = 8930;

        public static final int KeyAttribute_motionTarget = 8931;

        public static final int KeyAttribute_transitionEasing = 8932;

        public static final int KeyAttribute_transitionPathRotate = 8933;

        /**
         * KeyCycle has waveVariesBy, which KeyTimeCycle lacks. KeyTimeCycle has waveDecay, which
         * KeyCycle lacks. So the two groups are not a fixed offset apart, and one value cannot be
         * derived from the other by adding a constant.
         */
        public static final int KeyCycle_android_alpha = 8934;

        public static final int KeyCycle_android_elevation = 8935;

        public static final int KeyCycle_android_rotation = 8936;

        public static final int KeyCycle_android_rotationX = 8937;

        public static final int KeyCycle_android_rotationY = 8938;

        public static final int KeyCycle_android_scaleX = 8939;

        public static final int KeyCycle_android_scaleY = 8940;

        public static final int KeyCycle_android_translationX = 8941;

        public static final int KeyCycle_android_translationY = 8942;

        public static final int KeyCycle_android_translationZ = 8943;

        public static final int KeyCycle_curveFit = 8944;

        public static final int KeyCycle_framePosition = 8945;

        public static final int KeyCycle_motionProgress = 8946;

        public static final int KeyCycle_motionTarget = 8947;

        public static final int KeyCycle_transitionEasing = 8948;

        public static final int KeyCycle_transitionPathRotate = 8949;

        public static final int KeyCycle_waveOffset = 8950;

        public static final int KeyCycle_wavePeriod = 8951;

        public static final int KeyCycle_waveShape = 8952;

        public static final int KeyCycle_waveVariesBy = 8953;

        public static final int KeyPosition_curveFit = 8954;

        public static final int KeyPosition_drawPath = 8955;

        public static final int KeyPosition_framePosition = 8956;

        public static final int KeyPosition_keyPositionType = 8957;

        public static final int KeyPosition_motionTarget = 8958;

        public static final int KeyPosition_pathMotionArc = 8959;

        public static final int KeyPosition_percentHeight = 8960;

        public static final int KeyPosition_percentWidth = 8961;

        public static final int KeyPosition_percentX = 8962;

        public static final int KeyPosition_percentY = 8963;

        public static final int KeyPosition_sizePercent = 8964;

        public static final int KeyPosition_transitionEasing = 8965;

        public static final int KeyTimeCycle_android_alpha = 8966;

        public static final int KeyTimeCycle_android_elevation = 8967;

        public static final int KeyTimeCycle_android_rotation = 8968;

        public static final int KeyTimeCycle_android_rotationX = 8969;

        public static final int KeyTimeCycle_android_rotationY = 8970;

        public static final int KeyTimeCycle_android_scaleX = 8971;

        public static final int KeyTimeCycle_android_scaleY = 8972;

        public static final int KeyTimeCycle_android_translationX = 8973;

        public static final int KeyTimeCycle_android_translationY = 8974;

        public static final int KeyTimeCycle_android_translationZ = 8975;

        public static final int KeyTimeCycle_curveFit = 8976;

        public static final int KeyTimeCycle_framePosition = 8977;

        public static final int KeyTimeCycle_motionProgress = 8978;

        public static final int KeyTimeCycle_motionTarget = 8979;

        public static final int KeyTimeCycle_transitionEasing = 8980;

        public static final int KeyTimeCycle_transitionPathRotate = 8981;

        public static final int KeyTimeCycle_waveDecay = 8982;

        public static final int KeyTimeCycle_waveOffset = 8983;

        public static final int KeyTimeCycle_wavePeriod = 8984;

        public static final int KeyTimeCycle_waveShape = 8985;

        public static final int KeyTrigger_framePosition = 8986;

        public static final int KeyTrigger_motionTarget = 8987;

        public static final int KeyTrigger_motion_postLayoutCollision = 8988;

        public static final int KeyTrigger_motion_triggerOnCollision = 8989;

        public static final int KeyTrigger_onCross = 8990;

        public static final int KeyTrigger_onNegativeCross = 8991;

        public static final int KeyTrigger_onPositiveCross = 8992;

        public static final int KeyTrigger_triggerId = 8993;

        public static final int KeyTrigger_triggerReceiver = 8994;

        public static final int KeyTrigger_triggerSlack = 8995;

        /**
         * The Layout android_ constants are declared out of numeric order. layout_height is the
         * lowest at 8996 and orientation the highest at 9004, and together they fill 8996 through
         * 9004 exactly once each.
         */
        public static final int Layout_android_orientation = 9004;

        public static final int Layout_android_layout_width = 9003;

        public static final int Layout_android_layout_height = 8996;

        public static final int Layout_android_layout_marginLeft = 8999;

        public static final int Layout_android_layout_marginTop = 9002;

        public static final int Layout_android_layout_marginRight = 9000;

        public static final int Layout_android_layout_marginBottom = 8997;

        public static final int Layout_android_layout_marginStart = 9001;

        public static final int Layout_android_layout_marginEnd = 8998;

        /**
         * The remaining Layout constants continue consecutively from 9005 up to 9063 at minWidth,
         * right after the 9004 above.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 9005;

        public static final int Layout_barrierDirection = 9006;

        public static final int Layout_barrierMargin = 9007;

        public static final int Layout_chainUseRtl = 9008;

        public static final int Layout_constraint_referenced_ids = 9009;

        public static final int Layout_constraint_referenced_tags = 9010;

        public static final int Layout_layout_constrainedHeight = 9011;

        public static final int Layout_layout_constrainedWidth = 9012;

        public static final int Layout_layout_constraintBaseline_creator = 9013;

        public static final int Layout_layout_constraintBaseline_toBaselineOf = 9014;

        public static final int Layout_layout_constraintBottom_creator = 9015;

        public static final int Layout_layout_constraintBottom_toBottomOf = 9016;

        public static final int Layout_layout_constraintBottom_toTopOf = 9017;

        public static final int Layout_layout_constraintCircle = 9018;

        public static final int Layout_layout_constraintCircleAngle = 9019;

        public static final int Layout_layout_constraintCircleRadius = 9020;

        public static final int Layout_layout_constraintDimensionRatio = 9021;

        public static final int Layout_layout_constraintEnd_toEndOf = 9022;

        public static final int Layout_layout_constraintEnd_toStartOf = 9023;

        public static final int Layout_layout_constraintGuide_begin = 9024;

        public static final int Layout_layout_constraintGuide_end = 9025;

        public static final int Layout_layout_constraintGuide_percent = 9026;

        public static final int Layout_layout_constraintHeight_default = 9027;

        public static final int Layout_layout_constraintHeight_max = 9028;

        public static final int Layout_layout_constraintHeight_min = 9029;

        public static final int Layout_layout_constraintHeight_percent = 9030;

        public static final int Layout_layout_constraintHorizontal_bias = 9031;

        public static final int Layout_layout_constraintHorizontal_chainStyle = 9032;

        public static final int Layout_layout_constraintHorizontal_weight = 9033;

        public static final int Layout_layout_constraintLeft_creator = 9034;

        public static final int Layout_layout_constraintLeft_toLeftOf = 9035;

        public static final int Layout_layout_constraintLeft_toRightOf = 9036;

        public static final int Layout_layout_constraintRight_creator = 9037;

        public static final int Layout_layout_constraintRight_toLeftOf = 9038;

        public static final int Layout_layout_constraintRight_toRightOf = 9039;

        public static final int Layout_layout_constraintStart_toEndOf = 9040;

        public static final int Layout_layout_constraintStart_toStartOf = 9041;

        public static final int Layout_layout_constraintTop_creator = 9042;

        public static final int Layout_layout_constraintTop_toBottomOf = 9043;

        public static final int Layout_layout_constraintTop_toTopOf = 9044;

        public static final int Layout_layout_constraintVertical_bias = 9045;

        public static final int Layout_layout_constraintVertical_chainStyle = 9046;

        public static final int Layout_layout_constraintVertical_weight = 9047;

        public static final int Layout_layout_constraintWidth_default = 9048;

        public static final int Layout_layout_constraintWidth_max = 9049;

        public static final int Layout_layout_constraintWidth_min = 9050;

        public static final int Layout_layout_constraintWidth_percent = 9051;

        public static final int Layout_layout_editor_absoluteX = 9052;

        public static final int Layout_layout_editor_absoluteY = 9053;

        public static final int Layout_layout_goneMarginBottom = 9054;

        public static final int Layout_layout_goneMarginEnd = 9055;

        public static final int Layout_layout_goneMarginLeft = 9056;

        public static final int Layout_layout_goneMarginRight = 9057;

        public static final int Layout_layout_goneMarginStart = 9058;

        public static final int Layout_layout_goneMarginTop = 9059;

        public static final int Layout_maxHeight = 9060;

        public static final int Layout_maxWidth = 9061;

        public static final int Layout_minHeight = 9062;

        public static final int Layout_minWidth = 9063;

        /**
         * LibSimpleTabLayout takes 9064 through 9088 in declaration order, 25 consecutive values.
         */
        public static final int LibSimpleTabLayout_tl_divider_color = 9064;

        public static final int LibSimpleTabLayout_tl_divider_padding = 9065;

        public static final int LibSimpleTabLayout_tl_divider_width = 9066;

        public static final int LibSimpleTabLayout_tl_indicator_color = 9067;

        public static final int LibSimpleTabLayout_tl_indicator_corner_radius = 9068;

        public static final int LibSimpleTabLayout_tl_indicator_gravity = 9069;

        public static final int LibSimpleTabLayout_tl_indicator_height = 9070;

        public static final int LibSimpleTabLayout_tl_indicator_margin_bottom = 9071;

        public static final int LibSimpleTabLayout_tl_indicator_margin_left = 9072;

        public static final int LibSimpleTabLayout_tl_indicator_margin_right = 9073;

        public static final int LibSimpleTabLayout_tl_indicator_margin_top = 9074;

        public static final int LibSimpleTabLayout_tl_indicator_style = 9075;

        public static final int LibSimpleTabLayout_tl_indicator_width = 9076;

        public static final int LibSimpleTabLayout_tl_indicator_width_equal_title = 9077;

        public static final int LibSimpleTabLayout_tl_tab_padding = 9078;

        public static final int LibSimpleTabLayout_tl_tab_space_equal = 9079;

        public static final int LibSimpleTabLayout_tl_tab_width = 9080;

        public static final int LibSimpleTabLayout_tl_textAllCaps = 9081;

        public static final int LibSimpleTabLayout_tl_textBold = 9082;

        public static final int LibSimpleTabLayout_tl_textSelectColor = 9083;

        public static final int LibSimpleTabLayout_tl_textUnselectColor = 9084;

        public static final int LibSimpleTabLayout_tl_textsize = 9085;

        public static final int LibSimpleTabLayout_tl_underline_color = 9086;

        public static final int LibSimpleTabLayout_tl_underline_gravity = 9087;

        public static final int LibSimpleTabLayout_tl_underline_height = 9088;

        /**
         * This group has a single constant, 9089, between LibSimpleTabLayout's 9088 and
         * LinearConstraintLayout's 9090.
         */
        public static final int LibViewPager_lb_scroll = 9089;

        /**
         * Three orientation constants exist under different prefixes: 9004 in Layout, 9090 here
         * and 9094 in LinearLayoutCompat. Each group must use its own.
         */
        public static final int LinearConstraintLayout_android_orientation = 9090;

        /**
         * LinearLayoutCompat declares orientation (9094) and weightSum (9095) first, although
         * baselineAligned at 9091 is the lowest. The group spans 9091 through 9095 with each value
         * used once.
         */
        public static final int LinearLayoutCompat_android_orientation = 9094;

        public static final int LinearLayoutCompat_android_weightSum = 9095;

        public static final int LinearLayoutCompat_android_baselineAligned = 9091;

        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 9092;

        public static final int LinearLayoutCompat_android_gravity = 9093;

        /**
         * LinearLayoutCompat_Layout starts at 9100 and runs consecutively to 9103, so 9096 through
         * 9099 appear nowhere in this file. Its android_layout_height is 9101, distinct from
         * Layout_android_layout_height at 8996.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9100;

        public static final int LinearLayoutCompat_Layout_android_layout_height = 9101;

        public static final int LinearLayoutCompat_Layout_android_layout_weight = 9102;

        public static final int LinearLayoutCompat_Layout_android_layout_width = 9103;
    }
}
