/*
 * Holds several hundred fixed int constants, sorted into the nested static classes styleable,
 * style, dimen, color, anim, array, attr and id, which callers reach by qualified names such as
 * R2.id.tab1. There are no methods, no constructor bodies and no mutable fields, so no state is
 * shared and no call order is required; the values themselves are the whole contract. Each field
 * is static final and set from an int literal, which makes it a compile-time constant: javac
 * copies the number into every class that reads it, and the field can serve as a switch case label
 * or an annotation element value. The nested classes use value ranges that do not overlap: anim 1
 * to 86, array 87 to 91, attr 1172 to 1543, color 1555 to 1889, dimen 2474 to 3562, style 6931 to
 * 7506, styleable 8743 to 10118 and id 30000 to 30059.
 */
package com.xh.abrutchrank;

/**
 * Declared final, so no subclass can add to or shadow these constants. Every nested class is
 * static, so a value is read as R2.color.black without creating an object. Reading a constant
 * variable like these does not trigger initialization of the class that holds it, and the number
 * is fixed into the caller at compile time. A renumbering here therefore reaches a caller only
 * when that caller is compiled again, and an older build keeps the old number.
 */
public final class R2 {

    /**
     * Holds the largest group, from 8743 on FlexboxLayout_alignItems up to 10118 on
     * recycler_swipe_SwipeMenuLayout_rightViewId. Each name is a prefix, an underscore and a
     * suffix, and fields that share a prefix mostly sit together with consecutive values. Where a
     * prefix is split across the class, as RippleBackground and TextInputLayout are, the later
     * part carries on from the number where the earlier part stopped. A switch over these values
     * compiles only while every case label in it is distinct.
     */
    public static final class styleable {

        /**
         * Eleven fields run from 8743 to 8753, one step per line in the order shown, so
         * FlexboxLayout_showDividerVertical is 8743 + 10. The next field in the source starts a
         * new prefix at 8781, and the next value in sequence after 8753 appears only at 8764.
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
         * This first FloatingActionButton field sits at the top of its run in the source but
         * carries 8781, one above FloatingActionButton_useCompatPadding at 8780. The other
         * seventeen fields run from 8764 to 8780 in declaration order. Code that scans these by
         * value must not assume that the first one declared holds the smallest number.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 8781;

        /**
         * The android_-prefixed suffix takes the lowest value of this run, 8764, and the
         * unprefixed suffixes follow in ASCII order, from backgroundTint at 8765 to
         * useCompatPadding at 8780.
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
         * Two fields, 8782 and 8783, carry on from the 8781 given to
         * FloatingActionButton_Behavior_Layout_behavior_autoHide above.
         */
        public static final int FlowLayout_itemSpacing = 8782;

        public static final int FlowLayout_lineSpacing = 8783;

        /**
         * Seven fields run from 8784 to 8790. Every suffix begins with fontProvider, and their
         * order by value matches the ASCII order of what follows that prefix: Authority, Certs,
         * FetchStrategy, FetchTimeout, Package, Query, SystemFontFamily.
         */
        public static final int FontFamily_fontProviderAuthority = 8784;

        public static final int FontFamily_fontProviderCerts = 8785;

        public static final int FontFamily_fontProviderFetchStrategy = 8786;

        public static final int FontFamily_fontProviderFetchTimeout = 8787;

        public static final int FontFamily_fontProviderPackage = 8788;

        public static final int FontFamily_fontProviderQuery = 8789;

        public static final int FontFamily_fontProviderSystemFontFamily = 8790;

        /**
         * Ten fields run from 8791 to 8800 in two halves: five android_-prefixed names from 8791
         * to 8795, then the same five suffixes without the prefix from 8796 to 8800. Each
         * unprefixed field is five above its twin, so FontFamilyFont_android_fontWeight is 8794
         * and FontFamilyFont_fontWeight is 8799. The twins are separate constants, and code that
         * tests for one does not match the other.
         */
        public static final int FontFamilyFont_android_font = 8791;

        public static final int FontFamilyFont_android_fontStyle = 8792;

        public static final int FontFamilyFont_android_fontVariationSettings = 8793;

        public static final int FontFamilyFont_android_fontWeight = 8794;

        public static final int FontFamilyFont_android_ttcIndex = 8795;

        /**
         * The unprefixed half starts here. FontFamilyFont_font = 8796 is
         * FontFamilyFont_android_font = 8791 plus 5, and the same offset holds for fontStyle,
         * fontVariationSettings, fontWeight and ttcIndex.
         */
        public static final int FontFamilyFont_font = 8796;

        public static final int FontFamilyFont_fontStyle = 8797;

        public static final int FontFamilyFont_fontVariationSettings = 8798;

        public static final int FontFamilyFont_fontWeight = 8799;

        public static final int FontFamilyFont_ttcIndex = 8800;

        /**
         * Five fields run from 8801 to 8805. The suffix typefaceMode also names attr.typefaceMode,
         * whose value is 0x5b0 (1456); the two constants are unrelated numbers in different
         * classes.
         */
        public static final int FontTextView_defaultSize = 8801;

        public static final int FontTextView_selectSize = 8802;

        public static final int FontTextView_typefaceMode = 8803;

        public static final int FontTextView_underLineColor = 8804;

        public static final int FontTextView_underLineHeight = 8805;

        /**
         * Three fields run from 8806 to 8808. The two android_ suffixes come first, followed by
         * foregroundInsidePadding at 8808.
         */
        public static final int ForegroundLinearLayout_android_foreground = 8806;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 8807;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 8808;

        /**
         * Fragment takes 8809 to 8811. FragmentContainerView, right below, reuses the suffixes
         * android_name and android_tag at 8812 and 8813, so Fragment_android_name (8810) and
         * FragmentContainerView_android_name (8812) are different constants despite the shared
         * suffix.
         */
        public static final int Fragment_android_id = 8809;

        public static final int Fragment_android_name = 8810;

        public static final int Fragment_android_tag = 8811;

        /**
         * Only two fields, 8812 and 8813, directly after Fragment_android_tag at 8811.
         */
        public static final int FragmentContainerView_android_name = 8812;

        public static final int FragmentContainerView_android_tag = 8813;

        /**
         * There are 22 fields from 8814 to 8835. The same 22 gest_ suffixes repeat in the same
         * order under GestureImageView and GestureView, each block 22 higher than the one before,
         * so gest_animationDuration is 8814, 8836 and 8858 in the three blocks.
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

        /**
         * gest_maxZoom (8825) comes just before gest_minZoom (8826) because the values follow the
         * ASCII order of the suffixes, and "max" sorts before "min".
         */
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
         * The second copy of the 22 gest_ suffixes runs from 8836 to 8857. gest_zoomEnabled is
         * 8857 here and 8835 in the GestureFrameLayout block, a difference of 22. The fixed offset
         * holds only while each of the three blocks keeps the same suffixes in the same order;
         * adding a suffix to one block alone breaks it for every field after that point.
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
         * The third and last copy of the gest_ suffixes runs from 8858 to 8879. GradientColor
         * continues at 8880 right after it.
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
         * Twelve fields run from 8880 to 8891, and every one has the android_ prefix. Values
         * follow the ASCII order of the suffix, so centerColor (8880) precedes centerX (8881)
         * because uppercase C sorts before X.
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

        /**
         * Two fields, android_color at 8892 and android_offset at 8893.
         */
        public static final int GradientColorItem_android_color = 8892;

        public static final int GradientColorItem_android_offset = 8893;

        /**
         * Three fields run from 8894 to 8896, each with an is_ suffix in ASCII order: is_async,
         * is_can_scale, is_local_mode.
         */
        public static final int HandWritingView_is_async = 8894;

        public static final int HandWritingView_is_can_scale = 8895;

        public static final int HandWritingView_is_local_mode = 8896;

        /**
         * Nine fields run from 8897 to 8905, from altSrc to warmth in ASCII order. The suffix
         * warmth also names attr.warmth at 0x5cf, a different value.
         */
        public static final int ImageFilterView_altSrc = 8897;

        public static final int ImageFilterView_brightness = 8898;

        public static final int ImageFilterView_contrast = 8899;

        public static final int ImageFilterView_crossfade = 8900;

        public static final int ImageFilterView_overlay = 8901;

        public static final int ImageFilterView_round = 8902;

        public static final int ImageFilterView_roundPercent = 8903;

        public static final int ImageFilterView_saturation = 8904;

        public static final int ImageFilterView_warmth = 8905;

        /**
         * Seven fields run from 8906 to 8912, all with the vpi_ suffix prefix. attr holds seven
         * fields named after these suffixes, from 0x5c8 to 0x5ce (1480 to 1486), and nothing in
         * the code links the two sets.
         */
        public static final int IndicatorView_vpi_orientation = 8906;

        public static final int IndicatorView_vpi_rtl = 8907;

        public static final int IndicatorView_vpi_slide_mode = 8908;

        public static final int IndicatorView_vpi_slider_checked_color = 8909;

        public static final int IndicatorView_vpi_slider_normal_color = 8910;

        public static final int IndicatorView_vpi_slider_radius = 8911;

        public static final int IndicatorView_vpi_style = 8912;

        /**
         * Three fields run from 8913 to 8915: bottom, left and right, in that ASCII order.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 8913;

        public static final int Insets_paddingLeftSystemWindowInsets = 8914;

        public static final int Insets_paddingRightSystemWindowInsets = 8915;

        /**
         * There are 18 fields from 8916 to 8933. The twelve android_ suffixes take 8916 to 8927,
         * and the six unprefixed ones take 8928 to 8933, starting with curveFit.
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

        /**
         * The unprefixed half of KeyAttribute starts here at 8928. The same suffix curveFit
         * appears again under KeyCycle (8944), KeyPosition (8954) and KeyTimeCycle (8976), and
         * each of those is its own constant.
         */
        public static final int KeyAttribute_curveFit = 8928;

        public static final int KeyAttribute_framePosition = 8929;

        public static final int KeyAttribute_motionProgress = 8930;

        public static final int KeyAttribute_motionTarget = 8931;

        public static final int KeyAttribute_transitionEasing = 8932;

        public static final int KeyAttribute_transitionPathRotate = 8933;

        /**
         * There are 20 fields from 8934 to 8953, ten android_ fields from 8934 to 8943 and then
         * ten unprefixed ones from 8944 to 8953. The last four are the wave suffixes: waveOffset,
         * wavePeriod, waveShape and waveVariesBy.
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

        /**
         * Twelve fields run from 8954 to 8965. None carries the android_ prefix, so the run opens
         * with curveFit rather than an android_ field.
         */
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

        /**
         * There are 20 fields from 8966 to 8985, again ten android_ fields (8966 to 8975) before
         * ten unprefixed ones. Shared suffixes land 32 above their KeyCycle twins, for example
         * KeyCycle_curveFit 8944 and KeyTimeCycle_curveFit 8976. That offset holds only for
         * suffixes at the same position in both runs.
         */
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

        /**
         * waveDecay (8982) sits before waveOffset (8983) because "waveD" sorts before "waveO";
         * KeyCycle has no waveDecay, which is why its wave fields fall at different positions from
         * these.
         */
        public static final int KeyTimeCycle_waveDecay = 8982;

        public static final int KeyTimeCycle_waveOffset = 8983;

        public static final int KeyTimeCycle_wavePeriod = 8984;

        public static final int KeyTimeCycle_waveShape = 8985;

        /**
         * Ten fields run from 8986 to 8995. motion_postLayoutCollision and
         * motion_triggerOnCollision (8988 and 8989) come after motionTarget (8987) because the
         * underscore sorts after uppercase T.
         */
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
         * In these nine android_ fields the declaration order differs from the value order. Sorted
         * by value they are layout_height 8996, marginBottom 8997, marginEnd 8998, marginLeft
         * 8999, marginRight 9000, marginStart 9001, marginTop 9002, layout_width 9003 and
         * orientation 9004. Code that walks these fields by number must not rely on the line order
         * shown here.
         */
        public static final int Layout_android_orientation = 9004;

        /**
         * layout_width is 9003, the last layout_ value, though it is declared second;
         * layout_height, declared next, holds 8996, the lowest of the nine.
         */
        public static final int Layout_android_layout_width = 9003;

        public static final int Layout_android_layout_height = 8996;

        public static final int Layout_android_layout_marginLeft = 8999;

        public static final int Layout_android_layout_marginTop = 9002;

        public static final int Layout_android_layout_marginRight = 9000;

        public static final int Layout_android_layout_marginBottom = 8997;

        public static final int Layout_android_layout_marginStart = 9001;

        public static final int Layout_android_layout_marginEnd = 8998;

        /**
         * The unprefixed Layout fields pick up at 9005 and climb by one per line to
         * Layout_minWidth at 9063, 59 fields in all.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 9005;

        public static final int Layout_barrierDirection = 9006;

        public static final int Layout_barrierMargin = 9007;

        public static final int Layout_chainUseRtl = 9008;

        /**
         * constraint_referenced_ids (9009) and constraint_referenced_tags (9010) come before every
         * layout_ field because "c" sorts before "l".
         */
        public static final int Layout_constraint_referenced_ids = 9009;

        public static final int Layout_constraint_referenced_tags = 9010;

        public static final int Layout_layout_constrainedHeight = 9011;

        public static final int Layout_layout_constrainedWidth = 9012;

        /**
         * The layout_constraint fields run from 9013 to 9051. Within them the order follows the
         * full suffix: Baseline, Bottom, Circle, DimensionRatio, End, Guide, Height, Horizontal,
         * Left, Right, Start, Top, Vertical, Width.
         */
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

        /**
         * Six goneMargin fields run from 9054 to 9059 in ASCII order of the side: Bottom, End,
         * Left, Right, Start, Top.
         */
        public static final int Layout_layout_goneMarginBottom = 9054;

        public static final int Layout_layout_goneMarginEnd = 9055;

        public static final int Layout_layout_goneMarginLeft = 9056;

        public static final int Layout_layout_goneMarginRight = 9057;

        public static final int Layout_layout_goneMarginStart = 9058;

        public static final int Layout_layout_goneMarginTop = 9059;

        /**
         * The last four Layout fields run from 9060 to 9063: maxHeight, maxWidth, minHeight,
         * minWidth.
         */
        public static final int Layout_maxHeight = 9060;

        public static final int Layout_maxWidth = 9061;

        public static final int Layout_minHeight = 9062;

        public static final int Layout_minWidth = 9063;

        /**
         * There are 25 fields from 9064 to 9088, each with a tl_ suffix. attr has 25 tl_ fields
         * with the same suffixes in the same order, from 0x578 (1400) to 0x590 (1424), so within
         * this pair the styleable value is always the attr value plus 7664. Nothing in the code
         * ties the two lists together, and renumbering one leaves the other unchanged.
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

        /**
         * tl_textsize (9085) follows tl_textUnselectColor (9084) because lowercase s sorts after
         * uppercase U, even though both begin "tl_text".
         */
        public static final int LibSimpleTabLayout_tl_textsize = 9085;

        public static final int LibSimpleTabLayout_tl_underline_color = 9086;

        public static final int LibSimpleTabLayout_tl_underline_gravity = 9087;

        public static final int LibSimpleTabLayout_tl_underline_height = 9088;

        /**
         * LibViewPager and LinearConstraintLayout each hold a single field, 9089 and 9090, between
         * LibSimpleTabLayout and LinearLayoutCompat.
         */
        public static final int LibViewPager_lb_scroll = 9089;

        public static final int LinearConstraintLayout_android_orientation = 9090;

        /**
         * The five android_ fields are declared with orientation (9094) and weightSum (9095)
         * first, but their lowest values belong to baselineAligned (9091),
         * baselineAlignedChildIndex (9092) and gravity (9093), declared after them. The unprefixed
         * LinearLayoutCompat fields lower down take 9096 to 9099, and the
         * LinearLayoutCompat_Layout fields take 9100 to 9103.
         */
        public static final int LinearLayoutCompat_android_orientation = 9094;

        public static final int LinearLayoutCompat_android_weightSum = 9095;

        public static final int LinearLayoutCompat_android_baselineAligned = 9091;

        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 9092;

        public static final int LinearLayoutCompat_android_gravity = 9093;

        /**
         * These four LinearLayoutCompat_Layout fields hold 9100 to 9103, above the 9096 to 9099
         * given to the plain LinearLayoutCompat fields declared after them.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 9100;

        public static final int LinearLayoutCompat_Layout_android_layout_height = 9101;

        public static final int LinearLayoutCompat_Layout_android_layout_weight = 9102;

        public static final int LinearLayoutCompat_Layout_android_layout_width = 9103;

    /**
     * This field and those that follow are indented differently, but they are still members of
     * styleable, whose closing brace comes after recycler_swipe_SwipeMenuLayout_rightViewId. Their
     * values run on from the LinearLayoutCompat android_ fields, at 9096 to 9099.
     */
    public static final int LinearLayoutCompat_divider = 9096;

    public static final int LinearLayoutCompat_dividerPadding = 9097;

    public static final int LinearLayoutCompat_measureWithLargestChild = 9098;

    public static final int LinearLayoutCompat_showDividers = 9099;

    /**
     * The indentation change has no effect on membership; everything from here to the closing
     * brace is still styleable. These two fields hold 9104 and 9105.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 9104;

    public static final int LinearProgressIndicator_indicatorDirectionLinear = 9105;

    /**
     * Two fields, 9106 and 9107, take the dropDown horizontal and vertical offsets in that ASCII
     * order.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9106;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 9107;

    /**
     * These five MaterialAlertDialogTheme fields hold 9112 to 9116 but are declared before the
     * MaterialAlertDialog fields, which hold 9108 to 9111. Here the shorter prefix takes the lower
     * numbers.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9112;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9113;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 9114;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 9115;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 9116;

    /**
     * Four fields run from 9108 to 9111, one per inset side in ASCII order: Bottom, End, Start,
     * Top.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 9108;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 9109;

    public static final int MaterialAlertDialog_backgroundInsetStart = 9110;

    public static final int MaterialAlertDialog_backgroundInsetTop = 9111;

    /**
     * A single field at 9117 sits between the MaterialAlertDialogTheme run, which ends at 9116,
     * and MaterialButton, which starts at 9118.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 9117;

    /**
     * Three fields hold 9139 to 9141 and are declared before MaterialButton, whose 21 fields hold
     * 9118 to 9138. The value order puts the shorter prefix MaterialButton first.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 9139;

    public static final int MaterialButtonToggleGroup_selectionRequired = 9140;

    public static final int MaterialButtonToggleGroup_singleSelection = 9141;

    /**
     * There are 21 fields from 9118 to 9138. The six android_ suffixes take 9118 to 9123, and the
     * unprefixed ones follow from backgroundTint at 9124 to strokeWidth at 9138.
     */
    public static final int MaterialButton_android_background = 9118;

    public static final int MaterialButton_android_checkable = 9119;

    public static final int MaterialButton_android_insetBottom = 9120;

    public static final int MaterialButton_android_insetLeft = 9121;

    public static final int MaterialButton_android_insetRight = 9122;

    public static final int MaterialButton_android_insetTop = 9123;

    public static final int MaterialButton_backgroundTint = 9124;

    public static final int MaterialButton_backgroundTintMode = 9125;

    public static final int MaterialButton_cornerRadius = 9126;

    public static final int MaterialButton_elevation = 9127;

    public static final int MaterialButton_icon = 9128;

    public static final int MaterialButton_iconGravity = 9129;

    public static final int MaterialButton_iconPadding = 9130;

    public static final int MaterialButton_iconSize = 9131;

    public static final int MaterialButton_iconTint = 9132;

    public static final int MaterialButton_iconTintMode = 9133;

    public static final int MaterialButton_rippleColor = 9134;

    public static final int MaterialButton_shapeAppearance = 9135;

    public static final int MaterialButton_shapeAppearanceOverlay = 9136;

    public static final int MaterialButton_strokeColor = 9137;

    public static final int MaterialButton_strokeWidth = 9138;

    /**
     * Ten fields run from 9152 to 9161, declared before the MaterialCalendar fields, which hold
     * the lower values 9142 to 9151. The four android_inset fields come first here, from 9152 to
     * 9155.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 9152;

    public static final int MaterialCalendarItem_android_insetLeft = 9153;

    public static final int MaterialCalendarItem_android_insetRight = 9154;

    public static final int MaterialCalendarItem_android_insetTop = 9155;

    public static final int MaterialCalendarItem_itemFillColor = 9156;

    public static final int MaterialCalendarItem_itemShapeAppearance = 9157;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 9158;

    public static final int MaterialCalendarItem_itemStrokeColor = 9159;

    public static final int MaterialCalendarItem_itemStrokeWidth = 9160;

    public static final int MaterialCalendarItem_itemTextColor = 9161;

    /**
     * Ten fields run from 9142 to 9151, starting with android_windowFullscreen. The day styles
     * take 9143 to 9146, and the year styles close the run at 9149 to 9151.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 9142;

    public static final int MaterialCalendar_dayInvalidStyle = 9143;

    public static final int MaterialCalendar_daySelectedStyle = 9144;

    public static final int MaterialCalendar_dayStyle = 9145;

    public static final int MaterialCalendar_dayTodayStyle = 9146;

    public static final int MaterialCalendar_nestedScrollable = 9147;

    public static final int MaterialCalendar_rangeFillColor = 9148;

    public static final int MaterialCalendar_yearSelectedStyle = 9149;

    public static final int MaterialCalendar_yearStyle = 9150;

    public static final int MaterialCalendar_yearTodayStyle = 9151;

    /**
     * Twelve fields run from 9162 to 9173. android_checkable comes first at 9162 because the
     * android_ prefix sorts before the unprefixed suffixes such as cardForegroundColor.
     */
    public static final int MaterialCardView_android_checkable = 9162;

    public static final int MaterialCardView_cardForegroundColor = 9163;

    public static final int MaterialCardView_checkedIcon = 9164;

    public static final int MaterialCardView_checkedIconMargin = 9165;

    public static final int MaterialCardView_checkedIconSize = 9166;

    public static final int MaterialCardView_checkedIconTint = 9167;

    public static final int MaterialCardView_rippleColor = 9168;

    public static final int MaterialCardView_shapeAppearance = 9169;

    public static final int MaterialCardView_shapeAppearanceOverlay = 9170;

    public static final int MaterialCardView_state_dragged = 9171;

    public static final int MaterialCardView_strokeColor = 9172;

    public static final int MaterialCardView_strokeWidth = 9173;

    /**
     * Two fields, 9174 and 9175. MaterialRadioButton uses the same two suffixes at 9186 and 9187,
     * and SwitchMaterial_useMaterialThemeColors is 9698, so each view prefix has its own constant.
     */
    public static final int MaterialCheckBox_buttonTint = 9174;

    public static final int MaterialCheckBox_useMaterialThemeColors = 9175;

    /**
     * Ten fields run from 9176 to 9185 as five mh suffixes followed by five srl suffixes that end
     * the same way. Each srl field is five above its mh twin, for example mhPrimaryColor 9176 and
     * srlPrimaryColor 9181. Both are distinct from SmartRefreshLayout_srlPrimaryColor at 9570 and
     * from attr.srlPrimaryColor at 0x4da (1242).
     */
    public static final int MaterialHeader_mhPrimaryColor = 9176;

    public static final int MaterialHeader_mhScrollableWhenRefreshing = 9177;

    public static final int MaterialHeader_mhShadowColor = 9178;

    public static final int MaterialHeader_mhShadowRadius = 9179;

    public static final int MaterialHeader_mhShowBezierWave = 9180;

    public static final int MaterialHeader_srlPrimaryColor = 9181;

    public static final int MaterialHeader_srlScrollableWhenRefreshing = 9182;

    public static final int MaterialHeader_srlShadowColor = 9183;

    public static final int MaterialHeader_srlShadowRadius = 9184;

    public static final int MaterialHeader_srlShowBezierWave = 9185;

    /**
     * Two fields, 9186 and 9187, repeat the suffixes of MaterialCheckBox with values twelve higher
     * (9174 + 12 = 9186).
     */
    public static final int MaterialRadioButton_buttonTint = 9186;

    public static final int MaterialRadioButton_useMaterialThemeColors = 9187;

    /**
     * Two fields, 9188 and 9189, use the shapeAppearance and shapeAppearanceOverlay suffixes; the
     * same pair appears under several other prefixes, each with its own numbers.
     */
    public static final int MaterialShape_shapeAppearance = 9188;

    public static final int MaterialShape_shapeAppearanceOverlay = 9189;

    /**
     * MaterialTextAppearance takes 9190 to 9192, and MaterialTextView right below takes 9193 to
     * 9195. Both hold an android_lineHeight and a plain lineHeight field, so four distinct
     * constants carry that suffix.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 9190;

    public static final int MaterialTextAppearance_android_lineHeight = 9191;

    public static final int MaterialTextAppearance_lineHeight = 9192;

    public static final int MaterialTextView_android_lineHeight = 9193;

    public static final int MaterialTextView_android_textAppearance = 9194;

    public static final int MaterialTextView_lineHeight = 9195;

    /**
     * MaterialTimePicker takes 9196 and 9197, and MaterialToolbar takes the single value 9198.
     */
    public static final int MaterialTimePicker_clockIcon = 9196;

    public static final int MaterialTimePicker_keyboardIcon = 9197;

    public static final int MaterialToolbar_navigationIconTint = 9198;

    /**
     * Three one-field prefixes take 9199, 9200 and 9201. MaxHeightLinearLayout_maxHeight and
     * MaxHeightRecyclerView_maxHeight share a suffix yet differ by 2, with
     * MaxHeightListView_maxLVHeight between them.
     */
    public static final int MaxHeightLinearLayout_maxHeight = 9199;

    public static final int MaxHeightListView_maxLVHeight = 9200;

    public static final int MaxHeightRecyclerView_maxHeight = 9201;

    /**
     * Six fields run from 9202 to 9207, and every one has the android_ prefix.
     */
    public static final int MenuGroup_android_checkableBehavior = 9202;

    public static final int MenuGroup_android_enabled = 9203;

    public static final int MenuGroup_android_id = 9204;

    public static final int MenuGroup_android_menuCategory = 9205;

    public static final int MenuGroup_android_orderInCategory = 9206;

    public static final int MenuGroup_android_visible = 9207;

    /**
     * There are 23 fields from 9208 to 9230. Here android_ fields are interleaved with unprefixed
     * ones by ASCII order of the whole suffix: alphabeticModifiers (9211) comes before
     * android_alphabeticShortcut (9212) because "al" sorts before "an". The run therefore is not
     * split into an android_ half and a plain half.
     */
    public static final int MenuItem_actionLayout = 9208;

    public static final int MenuItem_actionProviderClass = 9209;

    public static final int MenuItem_actionViewClass = 9210;

    public static final int MenuItem_alphabeticModifiers = 9211;

    public static final int MenuItem_android_alphabeticShortcut = 9212;

    public static final int MenuItem_android_checkable = 9213;

    public static final int MenuItem_android_checked = 9214;

    public static final int MenuItem_android_enabled = 9215;

    public static final int MenuItem_android_icon = 9216;

    public static final int MenuItem_android_id = 9217;

    public static final int MenuItem_android_menuCategory = 9218;

    public static final int MenuItem_android_numericShortcut = 9219;

    public static final int MenuItem_android_onClick = 9220;

    public static final int MenuItem_android_orderInCategory = 9221;

    public static final int MenuItem_android_title = 9222;

    public static final int MenuItem_android_titleCondensed = 9223;

    public static final int MenuItem_android_visible = 9224;

    /**
     * After the last android_ field at 9224, the unprefixed suffixes resume with
     * contentDescription at 9225 and run to tooltipText at 9230.
     */
    public static final int MenuItem_contentDescription = 9225;

    public static final int MenuItem_iconTint = 9226;

    public static final int MenuItem_iconTintMode = 9227;

    public static final int MenuItem_numericModifiers = 9228;

    public static final int MenuItem_showAsAction = 9229;

    public static final int MenuItem_tooltipText = 9230;

    /**
     * Nine fields run from 9231 to 9239. The seven android_ suffixes come first, and
     * preserveIconSpacing and subMenuArrow follow at 9238 and 9239.
     */
    public static final int MenuView_android_headerBackground = 9231;

    public static final int MenuView_android_horizontalDivider = 9232;

    public static final int MenuView_android_itemBackground = 9233;

    public static final int MenuView_android_itemIconDisabledAlpha = 9234;

    public static final int MenuView_android_itemTextAppearance = 9235;

    public static final int MenuView_android_verticalDivider = 9236;

    public static final int MenuView_android_windowAnimationStyle = 9237;

    public static final int MenuView_preserveIconSpacing = 9238;

    public static final int MenuView_subMenuArrow = 9239;

    /**
     * Six fields run from 9240 to 9245, all with mock_ suffixes in ASCII order.
     */
    public static final int MockView_mock_diagonalsColor = 9240;

    public static final int MockView_mock_label = 9241;

    public static final int MockView_mock_labelBackgroundColor = 9242;

    public static final int MockView_mock_labelColor = 9243;

    public static final int MockView_mock_showDiagonals = 9244;

    public static final int MockView_mock_showLabel = 9245;

    /**
     * The Motion family spans 9246 to 9264, but the source declares MotionHelper (9252, 9253),
     * MotionLayout (9254 to 9259), MotionScene (9260, 9261) and MotionTelltales (9262 to 9264)
     * before Motion_, which holds the lowest values, 9246 to 9251.
     */
    public static final int MotionHelper_onHide = 9252;

    public static final int MotionHelper_onShow = 9253;

    /**
     * Six fields run from 9254 to 9259. MotionLayout_motionProgress (9258) is a separate constant
     * from KeyAttribute_motionProgress (8930) and the other motionProgress fields.
     */
    public static final int MotionLayout_applyMotionScene = 9254;

    public static final int MotionLayout_currentState = 9255;

    public static final int MotionLayout_layoutDescription = 9256;

    public static final int MotionLayout_motionDebug = 9257;

    public static final int MotionLayout_motionProgress = 9258;

    public static final int MotionLayout_showPaths = 9259;

    /**
     * MotionScene holds 9260 and 9261, and MotionTelltales continues with 9262 to 9264.
     */
    public static final int MotionScene_defaultDuration = 9260;

    public static final int MotionScene_layoutDuringTransition = 9261;

    public static final int MotionTelltales_telltales_tailColor = 9262;

    public static final int MotionTelltales_telltales_tailScale = 9263;

    public static final int MotionTelltales_telltales_velocityMode = 9264;

    /**
     * These six Motion_ fields hold 9246 to 9251, the lowest numbers of the Motion family, though
     * they are declared after it.
     */
    public static final int Motion_animate_relativeTo = 9246;

    public static final int Motion_drawPath = 9247;

    public static final int Motion_motionPathRotate = 9248;

    public static final int Motion_motionStagger = 9249;

    public static final int Motion_pathMotionArc = 9250;

    public static final int Motion_transitionEasing = 9251;

    /**
     * Four fields run from 9265 to 9268, all with my_ suffixes.
     */
    public static final int MyTextView_my_gravity = 9265;

    public static final int MyTextView_my_text = 9266;

    public static final int MyTextView_my_textColor = 9267;

    public static final int MyTextView_my_textSize = 9268;

    /**
     * There are 23 fields from 9269 to 9291. The three android_ suffixes take 9269 to 9271, and
     * the item suffixes run from itemBackground at 9274 to itemTextColor at 9288.
     */
    public static final int NavigationView_android_background = 9269;

    public static final int NavigationView_android_fitsSystemWindows = 9270;

    public static final int NavigationView_android_maxWidth = 9271;

    public static final int NavigationView_elevation = 9272;

    public static final int NavigationView_headerLayout = 9273;

    public static final int NavigationView_itemBackground = 9274;

    public static final int NavigationView_itemHorizontalPadding = 9275;

    public static final int NavigationView_itemIconPadding = 9276;

    public static final int NavigationView_itemIconSize = 9277;

    public static final int NavigationView_itemIconTint = 9278;

    public static final int NavigationView_itemMaxLines = 9279;

    public static final int NavigationView_itemShapeAppearance = 9280;

    public static final int NavigationView_itemShapeAppearanceOverlay = 9281;

    public static final int NavigationView_itemShapeFillColor = 9282;

    /**
     * The four itemShapeInset fields take 9283 to 9286 in the order Bottom, End, Start, Top.
     */
    public static final int NavigationView_itemShapeInsetBottom = 9283;

    public static final int NavigationView_itemShapeInsetEnd = 9284;

    public static final int NavigationView_itemShapeInsetStart = 9285;

    public static final int NavigationView_itemShapeInsetTop = 9286;

    public static final int NavigationView_itemTextAppearance = 9287;

    public static final int NavigationView_itemTextColor = 9288;

    public static final int NavigationView_menu = 9289;

    public static final int NavigationView_shapeAppearance = 9290;

    public static final int NavigationView_shapeAppearanceOverlay = 9291;

    /**
     * Twelve fields run from 9292 to 9303. The four corner-specific radius fields and
     * corner_radius interleave by ASCII order: corner_bottom_left_radius 9294,
     * corner_bottom_right_radius 9295, corner_radius 9296, corner_top_left_radius 9297.
     */
    public static final int NiceImageView_border_color = 9292;

    public static final int NiceImageView_border_width = 9293;

    public static final int NiceImageView_corner_bottom_left_radius = 9294;

    public static final int NiceImageView_corner_bottom_right_radius = 9295;

    public static final int NiceImageView_corner_radius = 9296;

    public static final int NiceImageView_corner_top_left_radius = 9297;

    public static final int NiceImageView_corner_top_right_radius = 9298;

    public static final int NiceImageView_inner_border_color = 9299;

    public static final int NiceImageView_inner_border_width = 9300;

    public static final int NiceImageView_is_circle = 9301;

    public static final int NiceImageView_is_cover_src = 9302;

    public static final int NiceImageView_mask_color = 9303;

    /**
     * OnClick holds 9304 and 9305, and OnSwipe follows with twelve fields from 9306 to 9317.
     */
    public static final int OnClick_clickAction = 9304;

    public static final int OnClick_targetId = 9305;

    public static final int OnSwipe_dragDirection = 9306;

    public static final int OnSwipe_dragScale = 9307;

    public static final int OnSwipe_dragThreshold = 9308;

    public static final int OnSwipe_limitBoundsTo = 9309;

    public static final int OnSwipe_maxAcceleration = 9310;

    public static final int OnSwipe_maxVelocity = 9311;

    public static final int OnSwipe_moveWhenScrollAtTop = 9312;

    public static final int OnSwipe_nestedScrollFlags = 9313;

    public static final int OnSwipe_onTouchUp = 9314;

    public static final int OnSwipe_touchAnchorId = 9315;

    public static final int OnSwipe_touchAnchorSide = 9316;

    public static final int OnSwipe_touchRegionId = 9317;

    /**
     * Three fields run from 9318 to 9320. The next prefix, PagerIndicator, differs by one letter
     * but is a separate run from 9321.
     */
    public static final int PageIndicator_leftMargin = 9318;

    public static final int PageIndicator_normal_indicator = 9319;

    public static final int PageIndicator_selected_indicator = 9320;

    /**
     * There are 18 fields from 9321 to 9338, all with psts suffixes. pstsIndicatorWidth (9325) and
     * pstsIndicatorWidthp (9326) are distinct names one step apart, and pstsIndicatorinnerColor
     * (9327) follows them because lowercase i sorts after W.
     */
    public static final int PagerIndicator_pstsDividerColor = 9321;

    public static final int PagerIndicator_pstsDividerPadding = 9322;

    public static final int PagerIndicator_pstsIndicatorColor = 9323;

    public static final int PagerIndicator_pstsIndicatorHeight = 9324;

    public static final int PagerIndicator_pstsIndicatorWidth = 9325;

    public static final int PagerIndicator_pstsIndicatorWidthp = 9326;

    public static final int PagerIndicator_pstsIndicatorinnerColor = 9327;

    public static final int PagerIndicator_pstsScrollOffset = 9328;

    public static final int PagerIndicator_pstsShouldExpand = 9329;

    public static final int PagerIndicator_pstsTabBackground = 9330;

    public static final int PagerIndicator_pstsTabPaddingLeftRight = 9331;

    public static final int PagerIndicator_pstsTextAllCaps = 9332;

    public static final int PagerIndicator_pstsTextDefaultColor = 9333;

    public static final int PagerIndicator_pstsTextDefaultSize = 9334;

    public static final int PagerIndicator_pstsTextSelectColor = 9335;

    public static final int PagerIndicator_pstsTextSelectSize = 9336;

    public static final int PagerIndicator_pstsUnderlineColor = 9337;

    public static final int PagerIndicator_pstsUnderlineHeight = 9338;

    /**
     * PerfectCountView holds 9339 and 9340, and PkMatchingView holds the single value 9341.
     */
    public static final int PerfectCountView_perfectCount = 9339;

    public static final int PerfectCountView_perfectMode = 9340;

    public static final int PkMatchingView_innerRadius = 9341;

    /**
     * There are 25 fields from 9342 to 9366. PlayerView, StyledPlayerControlView and
     * StyledPlayerView reuse many of these suffixes at other values; ad_marker_color, for example,
     * is 9342 here, 9367 under PlayerView, 9601 under StyledPlayerControlView and 9629 under
     * StyledPlayerView.
     */
    public static final int PlayerControlView_ad_marker_color = 9342;

    public static final int PlayerControlView_ad_marker_width = 9343;

    public static final int PlayerControlView_bar_gravity = 9344;

    public static final int PlayerControlView_bar_height = 9345;

    public static final int PlayerControlView_buffered_color = 9346;

    public static final int PlayerControlView_controller_layout_id = 9347;

    public static final int PlayerControlView_fastforward_increment = 9348;

    public static final int PlayerControlView_played_ad_marker_color = 9349;

    public static final int PlayerControlView_played_color = 9350;

    public static final int PlayerControlView_repeat_toggle_modes = 9351;

    public static final int PlayerControlView_rewind_increment = 9352;

    public static final int PlayerControlView_scrubber_color = 9353;

    public static final int PlayerControlView_scrubber_disabled_size = 9354;

    public static final int PlayerControlView_scrubber_dragged_size = 9355;

    public static final int PlayerControlView_scrubber_drawable = 9356;

    public static final int PlayerControlView_scrubber_enabled_size = 9357;

    /**
     * The five show_ button fields take 9358 to 9362 in ASCII order: fastforward, next, previous,
     * rewind, shuffle.
     */
    public static final int PlayerControlView_show_fastforward_button = 9358;

    public static final int PlayerControlView_show_next_button = 9359;

    public static final int PlayerControlView_show_previous_button = 9360;

    public static final int PlayerControlView_show_rewind_button = 9361;

    public static final int PlayerControlView_show_shuffle_button = 9362;

    public static final int PlayerControlView_show_timeout = 9363;

    public static final int PlayerControlView_time_bar_min_update_interval = 9364;

    public static final int PlayerControlView_touch_target_height = 9365;

    public static final int PlayerControlView_unplayed_color = 9366;

    /**
     * There are 33 fields from 9367 to 9399. The offset to PlayerControlView is 25 for the first
     * suffix but does not hold throughout, because the two runs contain different sets of
     * suffixes; bar_height is 9345 there and 9370 here, while show_timeout is 9363 there and 9391
     * here.
     */
    public static final int PlayerView_ad_marker_color = 9367;

    public static final int PlayerView_ad_marker_width = 9368;

    public static final int PlayerView_auto_show = 9369;

    public static final int PlayerView_bar_height = 9370;

    public static final int PlayerView_buffered_color = 9371;

    public static final int PlayerView_controller_layout_id = 9372;

    public static final int PlayerView_default_artwork = 9373;

    public static final int PlayerView_fastforward_increment = 9374;

    public static final int PlayerView_hide_during_ads = 9375;

    public static final int PlayerView_hide_on_touch = 9376;

    public static final int PlayerView_keep_content_on_player_reset = 9377;

    public static final int PlayerView_played_ad_marker_color = 9378;

    public static final int PlayerView_played_color = 9379;

    public static final int PlayerView_player_layout_id = 9380;

    public static final int PlayerView_repeat_toggle_modes = 9381;

    public static final int PlayerView_resize_mode = 9382;

    public static final int PlayerView_rewind_increment = 9383;

    public static final int PlayerView_scrubber_color = 9384;

    public static final int PlayerView_scrubber_disabled_size = 9385;

    public static final int PlayerView_scrubber_dragged_size = 9386;

    public static final int PlayerView_scrubber_drawable = 9387;

    public static final int PlayerView_scrubber_enabled_size = 9388;

    public static final int PlayerView_show_buffering = 9389;

    public static final int PlayerView_show_shuffle_button = 9390;

    public static final int PlayerView_show_timeout = 9391;

    public static final int PlayerView_shutter_background_color = 9392;

    public static final int PlayerView_surface_type = 9393;

    public static final int PlayerView_time_bar_min_update_interval = 9394;

    public static final int PlayerView_touch_target_height = 9395;

    public static final int PlayerView_unplayed_color = 9396;

    public static final int PlayerView_use_artwork = 9397;

    public static final int PlayerView_use_controller = 9398;

    public static final int PlayerView_use_sensor_rotation = 9399;

    /**
     * PopupWindow holds 9400 to 9402, and PopupWindowBackgroundState_state_above_anchor follows at
     * 9403.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 9400;

    public static final int PopupWindow_android_popupBackground = 9401;

    public static final int PopupWindow_overlapAnchor = 9402;

    public static final int PopupWindowBackgroundState_state_above_anchor = 9403;

    /**
     * ProcessView holds 9404 and 9405, and PropertySet follows with five fields from 9406 to 9410.
     */
    public static final int ProcessView_processBarColor = 9404;

    public static final int ProcessView_processBarSize = 9405;

    public static final int PropertySet_android_alpha = 9406;

    public static final int PropertySet_android_visibility = 9407;

    public static final int PropertySet_layout_constraintTag = 9408;

    public static final int PropertySet_motionProgress = 9409;

    public static final int PropertySet_visibilityMode = 9410;

    /**
     * Three one-field prefixes starting with QT take 9411, 9412 and 9413. QTHWBgLinearLayout comes
     * before QTHandWritingBgFrameLayout because uppercase W sorts before lowercase a.
     */
    public static final int QTHWBgLinearLayout_qt_hw_bg_type = 9411;

    public static final int QTHandWritingBgFrameLayout_qt_hand_writing_bg_type = 9412;

    public static final int QTQuestionView_qt_question_scene = 9413;

    /**
     * There are 21 fields from 9414 to 9434. The center_text suffixes come first, then layer_,
     * max_value, radar_, rotation_enable, the vertex_ suffixes from 9425 to 9433, and web_mode
     * last at 9434.
     */
    public static final int RadarView_center_text = 9414;

    public static final int RadarView_center_text_color = 9415;

    public static final int RadarView_center_text_size = 9416;

    public static final int RadarView_layer_line_color = 9417;

    public static final int RadarView_layer_line_width = 9418;

    public static final int RadarView_max_value = 9419;

    public static final int RadarView_radar_layer = 9420;

    public static final int RadarView_radar_line_color = 9421;

    public static final int RadarView_radar_line_enable = 9422;

    public static final int RadarView_radar_line_width = 9423;

    public static final int RadarView_rotation_enable = 9424;

    public static final int RadarView_vertex_icon_margin = 9425;

    public static final int RadarView_vertex_icon_position = 9426;

    public static final int RadarView_vertex_icon_size = 9427;

    public static final int RadarView_vertex_line_color = 9428;

    public static final int RadarView_vertex_line_width = 9429;

    public static final int RadarView_vertex_text = 9430;

    public static final int RadarView_vertex_text_color = 9431;

    public static final int RadarView_vertex_text_offset = 9432;

    public static final int RadarView_vertex_text_size = 9433;

    public static final int RadarView_web_mode = 9434;

    /**
     * Single fields take 9435 (RadialViewGroup), then RangeSlider holds 9436 and 9437 and
     * RecycleListView holds 9438 and 9439.
     */
    public static final int RadialViewGroup_materialCircleRadius = 9435;

    public static final int RangeSlider_minSeparation = 9436;

    public static final int RangeSlider_values = 9437;

    public static final int RecycleListView_paddingBottomNoButtons = 9438;

    public static final int RecycleListView_paddingTopNoTitle = 9439;

    /**
     * Twelve fields run from 9440 to 9451. The three android_ suffixes take 9440 to 9442, and the
     * four fastScroll drawable fields take 9444 to 9447.
     */
    public static final int RecyclerView_android_clipToPadding = 9440;

    public static final int RecyclerView_android_descendantFocusability = 9441;

    public static final int RecyclerView_android_orientation = 9442;

    public static final int RecyclerView_fastScrollEnabled = 9443;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9444;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 9445;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 9446;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 9447;

    public static final int RecyclerView_layoutManager = 9448;

    public static final int RecyclerView_reverseLayout = 9449;

    public static final int RecyclerView_spanCount = 9450;

    public static final int RecyclerView_stackFromEnd = 9451;

    /**
     * Only five RippleBackground fields, 9452 to 9456, are declared here. The remaining two,
     * rb_strokeWidth and rb_type, appear much further down at 9457 and 9458, so this prefix is
     * split in the source while its numbers stay consecutive.
     */
    public static final int RippleBackground_rb_color = 9452;

    public static final int RippleBackground_rb_duration = 9453;

    public static final int RippleBackground_rb_radius = 9454;

    public static final int RippleBackground_rb_rippleAmount = 9455;

    public static final int RippleBackground_rb_scale = 9456;

        /**
         * The source jumps from 9456 to 9574 at this point. The 117 values from 9457 to 9573 are
         * assigned further down, from RippleBackground_rb_strokeWidth through
         * SmartRefreshLayout_Layout_layout_srlSpinnerStyle, so a reader scanning for a number in
         * this range has to look past TextInputLayout.
         */
        public static final int Snackbar_snackbarButtonStyle = 9574;

        public static final int Snackbar_snackbarStyle = 9575;

        public static final int Snackbar_snackbarTextViewStyle = 9576;

        /**
         * Eight fields run from 9577 to 9584, continuing directly from the three Snackbar fields
         * at 9574 to 9576.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 9577;

        public static final int SnackbarLayout_android_maxWidth = 9578;

        public static final int SnackbarLayout_animationMode = 9579;

        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 9580;

        public static final int SnackbarLayout_backgroundTint = 9581;

        public static final int SnackbarLayout_backgroundTintMode = 9582;

        public static final int SnackbarLayout_elevation = 9583;

        public static final int SnackbarLayout_maxActionInlineWidth = 9584;

        /**
         * SpellEdit holds the single value 9585. Spinner follows with five fields from 9586 to
         * 9590: four android_ suffixes, then popupTheme.
         */
        public static final int SpellEdit_se_input_type = 9585;

        public static final int Spinner_android_dropDownWidth = 9586;

        public static final int Spinner_android_entries = 9587;

        public static final int Spinner_android_popupBackground = 9588;

        public static final int Spinner_android_prompt = 9589;

        public static final int Spinner_popupTheme = 9590;

        /**
         * State holds 9591 and 9592, and StateListDrawable follows with six android_ fields from
         * 9593 to 9598.
         */
        public static final int State_android_id = 9591;

        public static final int State_constraints = 9592;

        public static final int StateListDrawable_android_constantSize = 9593;

        public static final int StateListDrawable_android_dither = 9594;

        public static final int StateListDrawable_android_enterFadeDuration = 9595;

        public static final int StateListDrawable_android_exitFadeDuration = 9596;

        public static final int StateListDrawable_android_variablePadding = 9597;

        public static final int StateListDrawable_android_visible = 9598;

        /**
         * StateListDrawableItem holds 9599, and StateSet_defaultState holds 9600, which closes out
         * the State prefixes.
         */
        public static final int StateListDrawableItem_android_drawable = 9599;

        public static final int StateSet_defaultState = 9600;

        /**
         * There are 28 fields from 9601 to 9628. Compared with PlayerControlView, this run adds
         * animation_enabled (9603), show_subtitle_button (9623) and show_vr_button (9625), so
         * shared suffixes do not sit at a fixed distance from their PlayerControlView twins.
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
         * There are 37 fields from 9629 to 9665, the largest of the player runs.
         * use_sensor_rotation is last at 9665, and its PlayerView twin is 9399.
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
         * Six fields run from 9666 to 9671. The suffixes panEnabled and zoomEnabled also appear in
         * the gest_ runs with a gest_ prefix, and attr.zoomEnabled is 0x607 (1543), all different
         * constants.
         */
        public static final int SubsamplingScaleImageView_assetName = 9666;

        public static final int SubsamplingScaleImageView_panEnabled = 9667;

        public static final int SubsamplingScaleImageView_quickScaleEnabled = 9668;

        public static final int SubsamplingScaleImageView_src = 9669;

        public static final int SubsamplingScaleImageView_tileBackgroundColor = 9670;

        public static final int SubsamplingScaleImageView_zoomEnabled = 9671;

        /**
         * Six fields run from 9672 to 9677. The four delete_ fields come first, then ic_delete and
         * limitInputLength.
         */
        public static final int SuperEditText_delete_height = 9672;

        public static final int SuperEditText_delete_width = 9673;

        public static final int SuperEditText_delete_x = 9674;

        public static final int SuperEditText_delete_y = 9675;

        public static final int SuperEditText_ic_delete = 9676;

        public static final int SuperEditText_limitInputLength = 9677;

        /**
         * Six fields run from 9678 to 9683. libcommon_MySwipeMenuLayout (10098 to 10100) and
         * recycler_swipe_SwipeMenuLayout (10116 to 10118) are separate prefixes with their own
         * numbers, despite the similar names.
         */
        public static final int SwipeMenuLayout_collapseDuration = 9678;

        public static final int SwipeMenuLayout_collapseRatio = 9679;

        public static final int SwipeMenuLayout_enableParentLongClick = 9680;

        public static final int SwipeMenuLayout_expandDuration = 9681;

        public static final int SwipeMenuLayout_expandRatio = 9682;

        public static final int SwipeMenuLayout_isLeftMenu = 9683;

        /**
         * Fourteen fields run from 9684 to 9697. The three android_ fields take 9684 to 9686, and
         * the thumb and track tint pairs take 9693 to 9694 and 9696 to 9697.
         */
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

        /**
         * SwitchMaterial holds 9698, and TabItem follows with three android_ fields from 9699 to
         * 9701.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 9698;

        public static final int TabItem_android_icon = 9699;

        public static final int TabItem_android_layout = 9700;

        public static final int TabItem_android_text = 9701;

        /**
         * There are 26 fields from 9702 to 9727. attr holds tab fields with the same suffixes plus
         * one extra, tabStyle (0x52c), so the distance between a TabLayout field and its attr twin
         * shifts at that point: tabRippleColor is 9723 against 0x52a (1322), a gap of 8401, while
         * tabTextAppearance is 9725 against 0x52d (1325), a gap of 8400.
         */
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
         * Sixteen fields run from 9728 to 9743. The twelve android_ suffixes take 9728 to 9739,
         * and the four unprefixed ones, from fontFamily to textLocale, take 9740 to 9743.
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

        /**
         * A single field at 9744 comes just before TextInputLayout begins at 9745.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 9744;

        /**
         * The TextInputLayout prefix has 63 fields from 9745 to 9807, split in the source: the 51
         * declared here run up to prefixText at 9795, and the other twelve, from
         * prefixTextAppearance at 9796 to suffixTextColor at 9807, appear further down after the
         * SmartRefreshLayout fields.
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

        /**
         * The endIcon fields take 9765 to 9770, and the matching startIcon fields appear in the
         * later part of this prefix at 9800 to 9804.
         */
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

        /**
         * The five passwordToggle fields take 9787 to 9791, followed by the three placeholder
         * fields at 9792 to 9794 and prefixText at 9795, the last value before the split.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 9787;

        public static final int TextInputLayout_passwordToggleDrawable = 9788;

        public static final int TextInputLayout_passwordToggleEnabled = 9789;

        public static final int TextInputLayout_passwordToggleTint = 9790;

        public static final int TextInputLayout_passwordToggleTintMode = 9791;

        public static final int TextInputLayout_placeholderText = 9792;

        public static final int TextInputLayout_placeholderTextAppearance = 9793;

        public static final int TextInputLayout_placeholderTextColor = 9794;

        public static final int TextInputLayout_prefixText = 9795;

        /**
         * These two fields finish RippleBackground at 9457 and 9458, continuing from rb_scale at
         * 9456 far above. From here to SmartRefreshLayout_Layout the values rise without gaps up
         * to 9573.
         */
        public static final int RippleBackground_rb_strokeWidth = 9457;
        public static final int RippleBackground_rb_type = 9458;

        /**
         * Four fields run from 9459 to 9462. stroke (9461) comes before stroke_color (9462)
         * because the shorter name sorts first.
         */
        public static final int RoundRectProgressbar_progress_reached_color = 9459;
        public static final int RoundRectProgressbar_progress_unreached_color = 9460;
        public static final int RoundRectProgressbar_stroke = 9461;
        public static final int RoundRectProgressbar_stroke_color = 9462;

        /**
         * ScrimInsetsFrameLayout holds 9463. ScrollBar follows with four fields from 9464 to 9467,
         * and ScrollingViewBehavior_Layout holds 9468.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 9463;

        public static final int ScrollBar_sb_handlerColor = 9464;
        public static final int ScrollBar_sb_horizontal = 9465;
        public static final int ScrollBar_sb_indicatorColor = 9466;
        public static final int ScrollBar_sb_indicatorTextColor = 9467;

        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9468;

        /**
         * Seventeen fields run from 9469 to 9485. The four android_ suffixes take 9469 to 9472,
         * and the icon and layout suffixes follow in ASCII order, ending with voiceIcon at 9485.
         */
        public static final int SearchView_android_focusable = 9469;
        public static final int SearchView_android_imeOptions = 9470;
        public static final int SearchView_android_inputType = 9471;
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

        /**
         * Six fields run from 9486 to 9491. Their suffixes also name attr fields, such as
         * attr.thumb at 0x559 and attr.totalCount at 0x599, which are unrelated numbers.
         */
        public static final int SetTextSizeView_circleColor = 9486;
        public static final int SetTextSizeView_circleRadius = 9487;
        public static final int SetTextSizeView_lineColor = 9488;
        public static final int SetTextSizeView_lineWidth = 9489;
        public static final int SetTextSizeView_thumb = 9490;
        public static final int SetTextSizeView_totalCount = 9491;

        /**
         * Ten fields run from 9492 to 9501. The five cornerFamily fields take 9492 to 9496 and the
         * five cornerSize fields take 9497 to 9501, each group ordered as plain, BottomLeft,
         * BottomRight, TopLeft, TopRight.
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

        /**
         * Eleven fields run from 9502 to 9512. The seven contentPadding fields take 9502 to 9508,
         * then the shape and stroke fields.
         */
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

        /**
         * There are 22 fields from 9513 to 9534. The five android_ suffixes take 9513 to 9517, and
         * the rest, from haloColor to trackHeight, take 9518 to 9534.
         */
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
         * There are 37 fields from 9535 to 9571. The two android_ suffixes take 9535 and 9536, and
         * the srl suffixes follow in ASCII order from srlAccentColor at 9537 to srlReboundDuration
         * at 9571.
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
        /**
         * Footer and header fields appear in mirrored groups: srlFooterHeight through
         * srlFooterTriggerRate take 9560 to 9564, and srlHeaderHeight through srlHeaderTriggerRate
         * take 9565 to 9569.
         */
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
         * SmartRefreshLayout_Layout holds 9572 and 9573, the last of the 117 values that the
         * Snackbar run skipped over.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 9572;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 9573;

        /**
         * The second part of TextInputLayout resumes at 9796, one above prefixText at 9795, and
         * runs to suffixTextColor at 9807.
         */
        public static final int TextInputLayout_prefixTextAppearance = 9796;
        public static final int TextInputLayout_prefixTextColor = 9797;
        public static final int TextInputLayout_shapeAppearance = 9798;
        public static final int TextInputLayout_shapeAppearanceOverlay = 9799;
        public static final int TextInputLayout_startIconCheckable = 9800;
        public static final int TextInputLayout_startIconContentDescription = 9801;
        public static final int TextInputLayout_startIconDrawable = 9802;
        public static final int TextInputLayout_startIconTint = 9803;
        public static final int TextInputLayout_startIconTintMode = 9804;
        public static final int TextInputLayout_suffixText = 9805;
        public static final int TextInputLayout_suffixTextAppearance = 9806;
        public static final int TextInputLayout_suffixTextColor = 9807;
        /**
         * TextInputView holds 9808 and 9809. Its is_ellipsis suffix also appears as
         * XHTextEditView_is_ellipsis at 10013, a separate constant.
         */
        public static final int TextInputView_is_editable = 9808;
        public static final int TextInputView_is_ellipsis = 9809;
        /**
         * These three ThemeEnforcement fields hold 9920 to 9922 and are declared before the Theme_
         * run, whose 110 fields hold the lower values 9810 to 9919.
         */
        public static final int ThemeEnforcement_android_textAppearance = 9920;
        public static final int ThemeEnforcement_enforceMaterialTheme = 9921;
        public static final int ThemeEnforcement_enforceTextAppearance = 9922;
        /**
         * There are 110 fields from 9810 to 9919. Their order follows the ASCII order of the
         * suffix, so the actionBar suffixes come first and the two android_ suffixes sit among
         * them at 9845 and 9846, between alertDialogTheme and autoCompleteTextViewStyle.
         */
        public static final int Theme_actionBarDivider = 9810;
        public static final int Theme_actionBarItemBackground = 9811;
        public static final int Theme_actionBarPopupTheme = 9812;
        public static final int Theme_actionBarSize = 9813;
        public static final int Theme_actionBarSplitStyle = 9814;
        public static final int Theme_actionBarStyle = 9815;
        public static final int Theme_actionBarTabBarStyle = 9816;
        public static final int Theme_actionBarTabStyle = 9817;
        public static final int Theme_actionBarTabTextStyle = 9818;
        public static final int Theme_actionBarTheme = 9819;
        public static final int Theme_actionBarWidgetTheme = 9820;
        public static final int Theme_actionButtonStyle = 9821;
        public static final int Theme_actionDropDownStyle = 9822;
        public static final int Theme_actionMenuTextAppearance = 9823;
        public static final int Theme_actionMenuTextColor = 9824;
        public static final int Theme_actionModeBackground = 9825;
        public static final int Theme_actionModeCloseButtonStyle = 9826;
        public static final int Theme_actionModeCloseDrawable = 9827;
        public static final int Theme_actionModeCopyDrawable = 9828;
        public static final int Theme_actionModeCutDrawable = 9829;
        public static final int Theme_actionModeFindDrawable = 9830;
        public static final int Theme_actionModePasteDrawable = 9831;
        public static final int Theme_actionModePopupWindowStyle = 9832;
        public static final int Theme_actionModeSelectAllDrawable = 9833;
        public static final int Theme_actionModeShareDrawable = 9834;
        public static final int Theme_actionModeSplitBackground = 9835;
        public static final int Theme_actionModeStyle = 9836;
        public static final int Theme_actionModeWebSearchDrawable = 9837;
        public static final int Theme_actionOverflowButtonStyle = 9838;
        public static final int Theme_actionOverflowMenuStyle = 9839;
        public static final int Theme_activityChooserViewStyle = 9840;
        public static final int Theme_alertDialogButtonGroupStyle = 9841;
        public static final int Theme_alertDialogCenterButtons = 9842;
        public static final int Theme_alertDialogStyle = 9843;
        public static final int Theme_alertDialogTheme = 9844;
        public static final int Theme_android_windowAnimationStyle = 9845;
        public static final int Theme_android_windowIsFloating = 9846;
        public static final int Theme_autoCompleteTextViewStyle = 9847;
        public static final int Theme_borderlessButtonStyle = 9848;
        public static final int Theme_buttonBarButtonStyle = 9849;
        public static final int Theme_buttonBarNegativeButtonStyle = 9850;
        public static final int Theme_buttonBarNeutralButtonStyle = 9851;
        public static final int Theme_buttonBarPositiveButtonStyle = 9852;
        public static final int Theme_buttonBarStyle = 9853;
        public static final int Theme_buttonStyle = 9854;
        public static final int Theme_buttonStyleSmall = 9855;
        public static final int Theme_checkboxStyle = 9856;
        public static final int Theme_checkedTextViewStyle = 9857;
        /**
         * The color suffixes run from colorAccent at 9858 to colorSwitchThumbNormal at 9865.
         */
        public static final int Theme_colorAccent = 9858;
        public static final int Theme_colorButtonNormal = 9859;
        public static final int Theme_colorControlActivated = 9860;
        public static final int Theme_colorControlHighlight = 9861;
        public static final int Theme_colorControlNormal = 9862;
        public static final int Theme_colorPrimary = 9863;
        public static final int Theme_colorPrimaryDark = 9864;
        public static final int Theme_colorSwitchThumbNormal = 9865;
        public static final int Theme_controlBackground = 9866;
        public static final int Theme_dialogPreferredPadding = 9867;
        public static final int Theme_dialogTheme = 9868;
        public static final int Theme_dividerHorizontal = 9869;
        public static final int Theme_dividerVertical = 9870;
        public static final int Theme_dropDownListViewStyle = 9871;
        public static final int Theme_dropdownListPreferredItemHeight = 9872;
        public static final int Theme_editTextBackground = 9873;
        public static final int Theme_editTextColor = 9874;
        public static final int Theme_editTextStyle = 9875;
        public static final int Theme_homeAsUpIndicator = 9876;
        public static final int Theme_imageButtonStyle = 9877;
        public static final int Theme_listChoiceBackgroundIndicator = 9878;
        public static final int Theme_listDividerAlertDialog = 9879;
        public static final int Theme_listPopupWindowStyle = 9880;
        public static final int Theme_listPreferredItemHeight = 9881;
        public static final int Theme_listPreferredItemHeightLarge = 9882;
        public static final int Theme_listPreferredItemHeightSmall = 9883;
        public static final int Theme_listPreferredItemPaddingLeft = 9884;
        public static final int Theme_listPreferredItemPaddingRight = 9885;
        public static final int Theme_panelBackground = 9886;
        public static final int Theme_panelMenuListTheme = 9887;
        public static final int Theme_panelMenuListWidth = 9888;
        public static final int Theme_popupMenuStyle = 9889;
        public static final int Theme_popupWindowStyle = 9890;
        public static final int Theme_radioButtonStyle = 9891;
        public static final int Theme_ratingBarStyle = 9892;
        public static final int Theme_searchViewStyle = 9893;
        public static final int Theme_seekBarStyle = 9894;
        public static final int Theme_selectableItemBackground = 9895;
        public static final int Theme_selectableItemBackgroundBorderless = 9896;
        public static final int Theme_spinnerDropDownItemStyle = 9897;
        public static final int Theme_spinnerStyle = 9898;
        public static final int Theme_switchStyle = 9899;
        public static final int Theme_textAppearanceLargePopupMenu = 9900;
        public static final int Theme_textAppearanceListItem = 9901;
        public static final int Theme_textAppearanceListItemSmall = 9902;
        public static final int Theme_textAppearanceSearchResultSubtitle = 9903;
        public static final int Theme_textAppearanceSearchResultTitle = 9904;
        public static final int Theme_textAppearanceSmallPopupMenu = 9905;
        public static final int Theme_textColorAlertDialogListItem = 9906;
        public static final int Theme_textColorSearchUrl = 9907;
        public static final int Theme_toolbarNavigationButtonStyle = 9908;
        public static final int Theme_toolbarStyle = 9909;
        /**
         * The window suffixes close the Theme_ run, from windowActionBar at 9910 to windowNoTitle
         * at 9919.
         */
        public static final int Theme_windowActionBar = 9910;
        public static final int Theme_windowActionBarOverlay = 9911;
        public static final int Theme_windowActionModeOverlay = 9912;
        public static final int Theme_windowFixedHeightMajor = 9913;
        public static final int Theme_windowFixedHeightMinor = 9914;
        public static final int Theme_windowFixedWidthMajor = 9915;
        public static final int Theme_windowFixedWidthMinor = 9916;
        public static final int Theme_windowMinWidthMajor = 9917;
        public static final int Theme_windowMinWidthMinor = 9918;
        public static final int Theme_windowNoTitle = 9919;
        /**
         * Thirty fields run from 9923 to 9952, from android_gravity to titleTextColor. titleMargin
         * (9945) sorts before titleMarginBottom (9946), and titleMargins (9950) comes after
         * titleMarginTop (9949).
         */
        public static final int Toolbar_android_gravity = 9923;
        public static final int Toolbar_android_minHeight = 9924;
        public static final int Toolbar_buttonGravity = 9925;
        public static final int Toolbar_collapseContentDescription = 9926;
        public static final int Toolbar_collapseIcon = 9927;
        public static final int Toolbar_contentInsetEnd = 9928;
        public static final int Toolbar_contentInsetEndWithActions = 9929;
        public static final int Toolbar_contentInsetLeft = 9930;
        public static final int Toolbar_contentInsetRight = 9931;
        public static final int Toolbar_contentInsetStart = 9932;
        public static final int Toolbar_contentInsetStartWithNavigation = 9933;
        public static final int Toolbar_logo = 9934;
        public static final int Toolbar_logoDescription = 9935;
        public static final int Toolbar_maxButtonHeight = 9936;
        public static final int Toolbar_menu = 9937;
        public static final int Toolbar_navigationContentDescription = 9938;
        public static final int Toolbar_navigationIcon = 9939;
        public static final int Toolbar_popupTheme = 9940;
        public static final int Toolbar_subtitle = 9941;
        public static final int Toolbar_subtitleTextAppearance = 9942;
        public static final int Toolbar_subtitleTextColor = 9943;
        public static final int Toolbar_title = 9944;
        public static final int Toolbar_titleMargin = 9945;
        public static final int Toolbar_titleMarginBottom = 9946;
        public static final int Toolbar_titleMarginEnd = 9947;
        public static final int Toolbar_titleMarginStart = 9948;
        public static final int Toolbar_titleMarginTop = 9949;
        public static final int Toolbar_titleMargins = 9950;
        public static final int Toolbar_titleTextAppearance = 9951;
        public static final int Toolbar_titleTextColor = 9952;
        /**
         * Tooltip holds seven fields from 9953 to 9959; six are android_ suffixes and
         * backgroundTint closes the run.
         */
        public static final int Tooltip_android_layout_margin = 9953;
        public static final int Tooltip_android_minHeight = 9954;
        public static final int Tooltip_android_minWidth = 9955;
        public static final int Tooltip_android_padding = 9956;
        public static final int Tooltip_android_text = 9957;
        public static final int Tooltip_android_textAppearance = 9958;
        public static final int Tooltip_backgroundTint = 9959;
        /**
         * Eleven fields run from 9960 to 9970, and every one has the android_ prefix.
         */
        public static final int Transform_android_elevation = 9960;
        public static final int Transform_android_rotation = 9961;
        public static final int Transform_android_rotationX = 9962;
        public static final int Transform_android_rotationY = 9963;
        public static final int Transform_android_scaleX = 9964;
        public static final int Transform_android_scaleY = 9965;
        public static final int Transform_android_transformPivotX = 9966;
        public static final int Transform_android_transformPivotY = 9967;
        public static final int Transform_android_translationX = 9968;
        public static final int Transform_android_translationY = 9969;
        public static final int Transform_android_translationZ = 9970;
        /**
         * Eleven fields run from 9971 to 9981, starting with android_id at 9971 and ending with
         * transitionFlags at 9981.
         */
        public static final int Transition_android_id = 9971;
        public static final int Transition_autoTransition = 9972;
        public static final int Transition_constraintSetEnd = 9973;
        public static final int Transition_constraintSetStart = 9974;
        public static final int Transition_duration = 9975;
        public static final int Transition_layoutDuringTransition = 9976;
        public static final int Transition_motionInterpolator = 9977;
        public static final int Transition_pathMotionArc = 9978;
        public static final int Transition_staggered = 9979;
        public static final int Transition_transitionDisable = 9980;
        public static final int Transition_transitionFlags = 9981;
        /**
         * Ten fields run from 9982 to 9991. srlFloorRage (9986) and srlFloorRate (9987) are
         * distinct names one step apart, and the same holds for srlMaxRage and srlMaxRate and for
         * srlRefreshRage and srlRefreshRate.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 9982;
        public static final int TwoLevelHeader_srlEnableRefresh = 9983;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 9984;
        public static final int TwoLevelHeader_srlFloorDuration = 9985;
        public static final int TwoLevelHeader_srlFloorRage = 9986;
        public static final int TwoLevelHeader_srlFloorRate = 9987;
        public static final int TwoLevelHeader_srlMaxRage = 9988;
        public static final int TwoLevelHeader_srlMaxRate = 9989;
        public static final int TwoLevelHeader_srlRefreshRage = 9990;
        public static final int TwoLevelHeader_srlRefreshRate = 9991;
        /**
         * Variant holds five fields from 9992 to 9996, and VerticalSeekBar holds 9997.
         */
        public static final int Variant_constraints = 9992;
        public static final int Variant_region_heightLessThan = 9993;
        public static final int Variant_region_heightMoreThan = 9994;
        public static final int Variant_region_widthLessThan = 9995;
        public static final int Variant_region_widthMoreThan = 9996;
        public static final int VerticalSeekBar_seekBarRotation = 9997;
        /**
         * ViewBackgroundHelper (10003 to 10005), ViewPager2 (10006) and ViewStubCompat (10007 to
         * 10009) are declared before View_, which holds the lower values 9998 to 10002. Code that
         * expects these prefixes in numeric order by source position would misread this block.
         */
        public static final int ViewBackgroundHelper_android_background = 10003;
        public static final int ViewBackgroundHelper_backgroundTint = 10004;
        public static final int ViewBackgroundHelper_backgroundTintMode = 10005;
        public static final int ViewPager2_android_orientation = 10006;
        public static final int ViewStubCompat_android_id = 10007;
        public static final int ViewStubCompat_android_inflatedId = 10008;
        public static final int ViewStubCompat_android_layout = 10009;
        /**
         * These five View_ fields hold 9998 to 10002, directly after
         * VerticalSeekBar_seekBarRotation at 9997. View_theme is 10002, separate from attr.theme
         * at 0x556 (1366).
         */
        public static final int View_android_focusable = 9998;
        public static final int View_android_theme = 9999;
        public static final int View_paddingEnd = 10000;
        public static final int View_paddingStart = 10001;
        public static final int View_theme = 10002;
        /**
         * WordsDetailView holds three fields from 10010 to 10012, and XHTextEditView_is_ellipsis
         * holds 10013.
         */
        public static final int WordsDetailView_showMode = 10010;
        public static final int WordsDetailView_wordDetailColor = 10011;
        public static final int WordsDetailView_wordDetailSize = 10012;
        public static final int XHTextEditView_is_ellipsis = 10013;
        /**
         * Eleven fields run from 10014 to 10024. XhExoVideoPlayer follows at 10025; it comes after
         * XHWaveView because uppercase H sorts before lowercase h.
         */
        public static final int XHWaveView_animatorEnable = 10014;
        public static final int XHWaveView_behideColor = 10015;
        public static final int XHWaveView_borderColor = 10016;
        public static final int XHWaveView_borderWidthSize = 10017;
        public static final int XHWaveView_frontColor = 10018;
        public static final int XHWaveView_max = 10019;
        public static final int XHWaveView_progress = 10020;
        public static final int XHWaveView_shapeType = 10021;
        public static final int XHWaveView_strong = 10022;
        public static final int XHWaveView_textColor = 10023;
        public static final int XHWaveView_textHidden = 10024;
        public static final int XhExoVideoPlayer_use_ui = 10025;
        /**
         * ZoomLayout holds four fields from 10026 to 10029, the last of the prefixes that begin
         * with an uppercase letter.
         */
        public static final int ZoomLayout_disable_gesture = 10026;
        public static final int ZoomLayout_double_click_zoom = 10027;
        public static final int ZoomLayout_max_zoom = 10028;
        public static final int ZoomLayout_min_zoom = 10029;
        /**
         * From here on every prefix begins with a lowercase letter, and these take the highest
         * values, 10030 to 10118, since lowercase letters sort after all uppercase ones.
         */
        public static final int brush_ShadowLayout_brush_shadowColor = 10030;
        /**
         * dqt_CircleImageView holds four fields from 10031 to 10034, and dqt_CirclePageIndicator
         * follows with nine fields from 10035 to 10043.
         */
        public static final int dqt_CircleImageView_dqt_civ_border_color = 10031;
        public static final int dqt_CircleImageView_dqt_civ_border_overlay = 10032;
        public static final int dqt_CircleImageView_dqt_civ_border_width = 10033;
        public static final int dqt_CircleImageView_dqt_civ_fill_color = 10034;
        public static final int dqt_CirclePageIndicator_android_background = 10035;
        public static final int dqt_CirclePageIndicator_android_orientation = 10036;
        public static final int dqt_CirclePageIndicator_dqt_centered = 10037;
        public static final int dqt_CirclePageIndicator_dqt_fillColor = 10038;
        public static final int dqt_CirclePageIndicator_dqt_pageColor = 10039;
        public static final int dqt_CirclePageIndicator_dqt_radius = 10040;
        public static final int dqt_CirclePageIndicator_dqt_snap = 10041;
        public static final int dqt_CirclePageIndicator_dqt_strokeColor = 10042;
        public static final int dqt_CirclePageIndicator_dqt_strokeWidth = 10043;
        /**
         * Seven fields run from 10044 to 10050. dqt_strokeWidth appears here at 10049 and under
         * dqt_CirclePageIndicator at 10043.
         */
        public static final int dqt_LinePageIndicator_android_background = 10044;
        public static final int dqt_LinePageIndicator_dqt_centered = 10045;
        public static final int dqt_LinePageIndicator_dqt_gapWidth = 10046;
        public static final int dqt_LinePageIndicator_dqt_lineWidth = 10047;
        public static final int dqt_LinePageIndicator_dqt_selectedColor = 10048;
        public static final int dqt_LinePageIndicator_dqt_strokeWidth = 10049;
        public static final int dqt_LinePageIndicator_dqt_unselectedColor = 10050;
        /**
         * Eighteen fields run from 10051 to 10068, all with dqt_hl_ suffixes. The four per-corner
         * radius fields sit in ASCII order after the plain cornerRadius at 10052, ending with
         * dqt_hl_cornerRadius_rigthTop at 10056.
         */
        public static final int dqt_ShadowLayout_dqt_hl_bottomShow = 10051;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius = 10052;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_leftBottom = 10053;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_leftTop = 10054;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_rightBottom = 10055;
        public static final int dqt_ShadowLayout_dqt_hl_cornerRadius_rigthTop = 10056;
        public static final int dqt_ShadowLayout_dqt_hl_dx = 10057;
        public static final int dqt_ShadowLayout_dqt_hl_dy = 10058;
        public static final int dqt_ShadowLayout_dqt_hl_isShowShadow = 10059;
        public static final int dqt_ShadowLayout_dqt_hl_isSym = 10060;
        public static final int dqt_ShadowLayout_dqt_hl_leftShow = 10061;
        public static final int dqt_ShadowLayout_dqt_hl_rightShow = 10062;
        public static final int dqt_ShadowLayout_dqt_hl_selectorMode = 10063;
        public static final int dqt_ShadowLayout_dqt_hl_shadowBackColor = 10064;
        public static final int dqt_ShadowLayout_dqt_hl_shadowBackColorClicked = 10065;
        public static final int dqt_ShadowLayout_dqt_hl_shadowColor = 10066;
        public static final int dqt_ShadowLayout_dqt_hl_shadowLimit = 10067;
        public static final int dqt_ShadowLayout_dqt_hl_topShow = 10068;
        /**
         * dqt_TakeLiftRecyclerView holds three fields from 10069 to 10071.
         */
        public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftHeightScale = 10069;
        public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftWidth = 10070;
        public static final int dqt_TakeLiftRecyclerView_dqt_maxLiftWidthScale = 10071;
        /**
         * Fifteen fields run from 10072 to 10086. The three android_ suffixes take 10072 to 10074,
         * and the dqt_ suffixes follow, with the five footer fields at 10076 to 10081.
         */
        public static final int dqt_TitlePageIndicator_android_background = 10072;
        public static final int dqt_TitlePageIndicator_android_textColor = 10073;
        public static final int dqt_TitlePageIndicator_android_textSize = 10074;
        public static final int dqt_TitlePageIndicator_dqt_clipPadding = 10075;
        public static final int dqt_TitlePageIndicator_dqt_footerColor = 10076;
        public static final int dqt_TitlePageIndicator_dqt_footerIndicatorHeight = 10077;
        public static final int dqt_TitlePageIndicator_dqt_footerIndicatorStyle = 10078;
        public static final int dqt_TitlePageIndicator_dqt_footerIndicatorUnderlinePadding = 10079;
        public static final int dqt_TitlePageIndicator_dqt_footerLineHeight = 10080;
        public static final int dqt_TitlePageIndicator_dqt_footerPadding = 10081;
        public static final int dqt_TitlePageIndicator_dqt_linePosition = 10082;
        public static final int dqt_TitlePageIndicator_dqt_selectedBold = 10083;
        public static final int dqt_TitlePageIndicator_dqt_selectedColor = 10084;
        public static final int dqt_TitlePageIndicator_dqt_titlePadding = 10085;
        public static final int dqt_TitlePageIndicator_dqt_topPadding = 10086;
        /**
         * dqt_UnderlinePageIndicator holds five fields from 10087 to 10091, and
         * dqt_ViewPagerIndicator holds six style fields from 10092 to 10097.
         */
        public static final int dqt_UnderlinePageIndicator_android_background = 10087;
        public static final int dqt_UnderlinePageIndicator_dqt_fadeDelay = 10088;
        public static final int dqt_UnderlinePageIndicator_dqt_fadeLength = 10089;
        public static final int dqt_UnderlinePageIndicator_dqt_fades = 10090;
        public static final int dqt_UnderlinePageIndicator_dqt_selectedColor = 10091;
        public static final int dqt_ViewPagerIndicator_dqt_vpiCirclePageIndicatorStyle = 10092;
        public static final int dqt_ViewPagerIndicator_dqt_vpiIconPageIndicatorStyle = 10093;
        public static final int dqt_ViewPagerIndicator_dqt_vpiLinePageIndicatorStyle = 10094;
        public static final int dqt_ViewPagerIndicator_dqt_vpiTabPageIndicatorStyle = 10095;
        public static final int dqt_ViewPagerIndicator_dqt_vpiTitlePageIndicatorStyle = 10096;
        public static final int dqt_ViewPagerIndicator_dqt_vpiUnderlinePageIndicatorStyle = 10097;
        /**
         * The libcommon_ prefixes hold eleven fields from 10098 to 10108: MySwipeMenuLayout 3,
         * RadiusCardView 4, SizeView 2 and TopRadiusLinearLayout 2.
         */
        public static final int libcommon_MySwipeMenuLayout_ios = 10098;
        public static final int libcommon_MySwipeMenuLayout_leftSwipe = 10099;
        public static final int libcommon_MySwipeMenuLayout_swipeEnable = 10100;
        public static final int libcommon_RadiusCardView_rcv_bottomLeftRadiu = 10101;
        public static final int libcommon_RadiusCardView_rcv_bottomRightRadiu = 10102;
        public static final int libcommon_RadiusCardView_rcv_topLeftRadiu = 10103;
        public static final int libcommon_RadiusCardView_rcv_topRightRadiu = 10104;
        public static final int libcommon_SizeView_maxHeight = 10105;
        public static final int libcommon_SizeView_maxWidth = 10106;
        public static final int libcommon_TopRadiusLinearLayout_bottomRadius = 10107;
        public static final int libcommon_TopRadiusLinearLayout_topRadius = 10108;
        /**
         * Seven fields run from 10109 to 10115. attr holds seven fields with the same wheelview_
         * names from 0x5e0 (1504) to 0x5e6 (1510), so each styleable value here is its attr twin
         * plus 8605, an arithmetic coincidence of the numbering that no code in this class relies
         * on.
         */
        public static final int pickerview_wheelview_dividerColor = 10109;
        public static final int pickerview_wheelview_dividerWidth = 10110;
        public static final int pickerview_wheelview_gravity = 10111;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 10112;
        public static final int pickerview_wheelview_textColorCenter = 10113;
        public static final int pickerview_wheelview_textColorOut = 10114;
        public static final int pickerview_wheelview_textSize = 10115;
        /**
         * These three fields, 10116 to 10118, hold the highest values in styleable.
         */
        public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 10116;
        public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 10117;
        public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 10118;
  }
    /**
     * Holds style constants from 6931 to 7506. The first sixteen, from AlertDialog_AppCompat to
     * AppTheme_Transparent, run from 6931 to 6946; the numbering then jumps to 7230 and rises
     * without gaps to 7506 from MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked
     * onward.
     */
    public static final class style {
        /**
         * The sixteen fields from 6931 to 6946 keep ASCII name order: AlertDialog_AppCompat comes
         * before AndroidThemeColorAccentYellow because "Al" sorts before "An", and
         * AnimationArrowUp (6938) sorts before Animation_AppCompat_Dialog (6939) because uppercase
         * letters sort before the underscore.
         */
        public static final int AlertDialog_AppCompat = 6931;
        public static final int AlertDialog_AppCompat_Light = 6932;
        public static final int AndroidThemeColorAccentYellow = 6933;
        public static final int AnimationArrowDown = 6934;
        public static final int AnimationArrowLeft = 6935;
        public static final int AnimationArrowNone = 6936;
        public static final int AnimationArrowRight = 6937;
        public static final int AnimationArrowUp = 6938;
        public static final int Animation_AppCompat_Dialog = 6939;
        public static final int Animation_AppCompat_DropDownUp = 6940;
        public static final int Animation_AppCompat_Tooltip = 6941;
        public static final int Animation_Design_BottomSheetDialog = 6942;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 6943;
        public static final int AppCompatAlertDialogStyle = 6944;
        public static final int AppTheme = 6945;
        public static final int AppTheme_Transparent = 6946;

    /**
     * The numbering restarts here at 7230 and rises by one per field to 7506, except for one field
     * noted further down. The fields in this block are indented less, but they are still members
     * of style.
     */
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=7230;
    public static final int NetDialog=7231;
    public static final int PKTabLayoutTextStyle=7232;
    /**
     * Eighteen Platform_ fields run from 7233 to 7250. The V11, V14, V21 and V25 names sort after
     * ThemeOverlay because V sorts after T.
     */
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
     * PlayerTheme holds 7251 and PopupWindowAnimation 7252, between the Platform_ run and the
     * RtlOverlay run.
     */
    public static final int PlayerTheme=7251;
    public static final int PopupWindowAnimation=7252;
    /**
     * Sixteen RtlOverlay_ fields run from 7253 to 7268, and the two RtlUnderlay_ fields follow at
     * 7269 and 7270.
     */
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
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=7263;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=7264;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=7265;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=7266;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=7267;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=7268;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=7269;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=7270;
    /**
     * Fifteen ShapeAppearanceOverlay fields from 7271 to 7285 are numbered before the six
     * ShapeAppearance_MaterialComponents fields from 7286 to 7291, because the uppercase O that
     * follows "ShapeAppearance" sorts before the underscore.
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
    /**
     * SmartRefreshStyle holds 7292 and TabLayoutTextStyle 7293; PKTabLayoutTextStyle, a different
     * constant, holds 7232 higher up.
     */
    public static final int SmartRefreshStyle=7292;
    public static final int TabLayoutTextStyle=7293;
    /**
     * Six Test fields without an underscore take 7294 to 7299, followed in value by the five Test_
     * fields at 7300 to 7304.
     */
    public static final int TestStyleWithLineHeight=7294;
    public static final int TestStyleWithLineHeightAppearance=7295;
    public static final int TestStyleWithThemeLineHeightAttribute=7296;
    public static final int TestStyleWithoutLineHeight=7297;
    public static final int TestThemeWithLineHeight=7298;
    public static final int TestThemeWithLineHeightDisabled=7299;
    /**
     * TextAppearance_AppCompat is declared before the Test_ fields but holds 7305, one above
     * Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected at 7304, because "Test" sorts
     * before "Text". It is the only field in this block whose line position does not match its
     * value order.
     */
    public static final int TextAppearance_AppCompat=7305;
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=7300;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar=7301;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar=7302;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=7303;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=7304;
    /**
     * From here TextAppearance_AppCompat_ fields rise by one per line from 7306 (Body1) to 7362
     * (Widget_TextView_SpinnerItem), 57 fields.
     */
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
     * Ten TextAppearance_Compat_Notification fields run from 7363 to 7372, after the AppCompat_
     * ones because "AppCompat" sorts before "Compat".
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
    /**
     * Eleven TextAppearance_Design_ fields run from 7373 to 7383, from CollapsingToolbar_Expanded
     * to Tab.
     */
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
    /**
     * Seventeen TextAppearance_MaterialComponents_ fields run from 7384 to 7400. Headline1 through
     * Headline6 take 7390 to 7395.
     */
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
    /**
     * Five TextAppearance_StatusBar_EventContent fields run from 7401 to 7405, and three
     * TextAppearance_Widget_ fields run from 7406 to 7408.
     */
    public static final int TextAppearance_StatusBar_EventContent=7401;
    public static final int TextAppearance_StatusBar_EventContent_Info=7402;
    public static final int TextAppearance_StatusBar_EventContent_Line2=7403;
    public static final int TextAppearance_StatusBar_EventContent_Time=7404;
    public static final int TextAppearance_StatusBar_EventContent_Title=7405;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=7406;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=7407;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=7408;
    /**
     * ThemeOverlayColorAccentRed holds 7409, just before the ThemeOverlay_ fields, because
     * uppercase C sorts before the underscore.
     */
    public static final int ThemeOverlayColorAccentRed=7409;
    /**
     * Forty-nine ThemeOverlay_ fields run from 7410 to 7458, and all of them are numbered below
     * the Theme_ fields because uppercase O sorts before the underscore.
     */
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
    /**
     * The MaterialAlertDialog overlays run from 7441 to 7447, with the Picker_Date variants taking
     * 7443 to 7447.
     */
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
     * Forty-eight Theme_ fields close the class, running from Theme_AppCompat at 7459 to
     * Theme_MaterialComponents_DayNight_NoActionBar_Bridge at 7506.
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
     * Bridge variants sit right after the name they extend, for example
     * Theme_MaterialComponents_DayNight_Dialog_Alert at 7498 and
     * Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge at 7499.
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
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=7506;
  }
    /**
     * Holds dimen constants from 2474 to 3562. Most runs follow the ASCII order of the names, so
     * numeric suffixes sort as text rather than as numbers. The first three dqt fields are
     * declared out of value order, and the numbering jumps from 3020 on hw_dp_10 to 3406 on
     * qt_dp_88.
     */
    public static final class dimen {

        /**
         * dqt_dp2_5 is declared first but holds 2959, after dqt_default_circle_indicator_radius
         * (2957) and dqt_default_circle_indicator_stroke_width (2958) declared below it, because
         * "dqt_de" sorts before "dqt_dp".
         */
        public static final int dqt_dp2_5 = 2959;


        public static final int dqt_default_circle_indicator_radius = 2957;
        public static final int dqt_default_circle_indicator_stroke_width = 2958;
        /**
         * Here 483 dp_ fields run from 2474 to 2956 in ASCII name order. The digits after dp_ sort
         * as text, so dp_29 (2524) falls between dp_288 (2523) and dp_290 (2525). A search for one
         * of these by the number in its name has to follow string order, not numeric order.
         */
        public static final int dp_208 = 2474;
        public static final int dp_21 = 2475;
        public static final int dp_210 = 2476;
        public static final int dp_212 = 2477;
        public static final int dp_214 = 2478;
        public static final int dp_216 = 2479;
        public static final int dp_218 = 2480;
        /**
         * dp_22 (2481) follows dp_218 (2480) and precedes dp_220 (2482), the same text ordering
         * that places each two-digit name ahead of the three-digit names sharing its first two
         * digits.
         */
        public static final int dp_22 = 2481;
        public static final int dp_220 = 2482;
        public static final int dp_222 = 2483;
        public static final int dp_224 = 2484;
        public static final int dp_226 = 2485;
        public static final int dp_228 = 2486;
        public static final int dp_23 = 2487;
        public static final int dp_230 = 2488;
        public static final int dp_232 = 2489;
        public static final int dp_234 = 2490;
        public static final int dp_236 = 2491;
        public static final int dp_238 = 2492;
        public static final int dp_24 = 2493;
        public static final int dp_240 = 2494;
        public static final int dp_242 = 2495;
        public static final int dp_244 = 2496;
        public static final int dp_246 = 2497;
        public static final int dp_248 = 2498;
        public static final int dp_25 = 2499;
        public static final int dp_250 = 2500;
        public static final int dp_252 = 2501;
        public static final int dp_254 = 2502;
        public static final int dp_256 = 2503;
        public static final int dp_258 = 2504;
        public static final int dp_26 = 2505;
        public static final int dp_260 = 2506;
        public static final int dp_262 = 2507;
        public static final int dp_264 = 2508;
        public static final int dp_266 = 2509;
        public static final int dp_268 = 2510;
        public static final int dp_27 = 2511;
        public static final int dp_270 = 2512;
        public static final int dp_271 = 2513;
        public static final int dp_272 = 2514;
        public static final int dp_274 = 2515;
        public static final int dp_276 = 2516;
        public static final int dp_278 = 2517;
        public static final int dp_28 = 2518;
        public static final int dp_280 = 2519;
        public static final int dp_282 = 2520;
        public static final int dp_284 = 2521;
        public static final int dp_286 = 2522;
        public static final int dp_288 = 2523;
        public static final int dp_29 = 2524;
        public static final int dp_290 = 2525;
        public static final int dp_292 = 2526;
        public static final int dp_294 = 2527;
        public static final int dp_296 = 2528;
        public static final int dp_298 = 2529;
        /**
         * dp_3 (2530) follows dp_298 (2529) and is followed by dp_30 (2531) and dp_300 (2532), so
         * the single-digit name opens the block of names that start with 3.
         */
        public static final int dp_3 = 2530;
        public static final int dp_30 = 2531;
        public static final int dp_300 = 2532;
        public static final int dp_302 = 2533;
        public static final int dp_304 = 2534;
        public static final int dp_306 = 2535;
        public static final int dp_308 = 2536;
        public static final int dp_31 = 2537;
        public static final int dp_310 = 2538;
        public static final int dp_312 = 2539;
        public static final int dp_314 = 2540;
        public static final int dp_316 = 2541;
        public static final int dp_318 = 2542;
        public static final int dp_32 = 2543;
        public static final int dp_320 = 2544;
        public static final int dp_322 = 2545;
        public static final int dp_324 = 2546;
        public static final int dp_326 = 2547;
        public static final int dp_328 = 2548;
        public static final int dp_33 = 2549;
        public static final int dp_330 = 2550;
        public static final int dp_332 = 2551;
        public static final int dp_334 = 2552;
        public static final int dp_336 = 2553;
        public static final int dp_338 = 2554;
        public static final int dp_34 = 2555;
        public static final int dp_340 = 2556;
        public static final int dp_342 = 2557;
        public static final int dp_344 = 2558;
        public static final int dp_346 = 2559;
        public static final int dp_348 = 2560;
        public static final int dp_35 = 2561;
        public static final int dp_350 = 2562;
        public static final int dp_352 = 2563;
        public static final int dp_354 = 2564;
        public static final int dp_356 = 2565;
        public static final int dp_358 = 2566;
        public static final int dp_36 = 2567;
        public static final int dp_360 = 2568;
        public static final int dp_362 = 2569;
        public static final int dp_364 = 2570;
        public static final int dp_366 = 2571;
        public static final int dp_368 = 2572;
        public static final int dp_37 = 2573;
        public static final int dp_370 = 2574;
        public static final int dp_372 = 2575;
        public static final int dp_374 = 2576;
        public static final int dp_376 = 2577;
        public static final int dp_378 = 2578;
        public static final int dp_38 = 2579;
        public static final int dp_380 = 2580;
        public static final int dp_382 = 2581;
        public static final int dp_384 = 2582;
        public static final int dp_386 = 2583;
        public static final int dp_388 = 2584;
        public static final int dp_39 = 2585;
        public static final int dp_390 = 2586;
        public static final int dp_392 = 2587;
        public static final int dp_394 = 2588;
        public static final int dp_396 = 2589;
        public static final int dp_398 = 2590;
        /**
         * dp_4 is 2591 and dp_5 is 2652, and the 60 values between them belong to dp_40 through
         * dp_498 in text order.
         */
        public static final int dp_4 = 2591;
        public static final int dp_40 = 2592;
        public static final int dp_400 = 2593;
        public static final int dp_402 = 2594;
        public static final int dp_404 = 2595;
        public static final int dp_406 = 2596;
        public static final int dp_408 = 2597;
        public static final int dp_41 = 2598;
        public static final int dp_410 = 2599;
        public static final int dp_412 = 2600;
        public static final int dp_414 = 2601;
        public static final int dp_416 = 2602;
        public static final int dp_418 = 2603;
        public static final int dp_42 = 2604;
        public static final int dp_420 = 2605;
        public static final int dp_422 = 2606;
        public static final int dp_424 = 2607;
        public static final int dp_426 = 2608;
        public static final int dp_428 = 2609;
        public static final int dp_43 = 2610;
        public static final int dp_430 = 2611;
        public static final int dp_432 = 2612;
        public static final int dp_434 = 2613;
        public static final int dp_436 = 2614;
        public static final int dp_438 = 2615;
        public static final int dp_44 = 2616;
        public static final int dp_440 = 2617;
        public static final int dp_442 = 2618;
        public static final int dp_444 = 2619;
        public static final int dp_446 = 2620;
        public static final int dp_448 = 2621;
        public static final int dp_45 = 2622;
        public static final int dp_450 = 2623;
        public static final int dp_452 = 2624;
        public static final int dp_454 = 2625;
        public static final int dp_456 = 2626;
        public static final int dp_458 = 2627;
        public static final int dp_46 = 2628;
        public static final int dp_460 = 2629;
        public static final int dp_462 = 2630;
        public static final int dp_464 = 2631;
        public static final int dp_466 = 2632;
        public static final int dp_468 = 2633;
        public static final int dp_47 = 2634;
        public static final int dp_470 = 2635;
        public static final int dp_472 = 2636;
        public static final int dp_474 = 2637;
        public static final int dp_476 = 2638;
        public static final int dp_478 = 2639;
        public static final int dp_48 = 2640;
        public static final int dp_480 = 2641;
        public static final int dp_482 = 2642;
        public static final int dp_484 = 2643;
        public static final int dp_486 = 2644;
        public static final int dp_488 = 2645;
        public static final int dp_49 = 2646;
        public static final int dp_490 = 2647;
        public static final int dp_492 = 2648;
        public static final int dp_494 = 2649;
        public static final int dp_496 = 2650;
        public static final int dp_498 = 2651;
        /**
         * dp_5 is 2652, one above dp_498 at 2651; dp_50 and dp_500 follow at 2653 and 2654.
         */
        public static final int dp_5 = 2652;
        public static final int dp_50 = 2653;
        public static final int dp_500 = 2654;
        public static final int dp_502 = 2655;
        public static final int dp_504 = 2656;
        public static final int dp_506 = 2657;
        public static final int dp_508 = 2658;
        public static final int dp_51 = 2659;
        public static final int dp_510 = 2660;
        public static final int dp_512 = 2661;
        public static final int dp_514 = 2662;
        public static final int dp_516 = 2663;
        public static final int dp_518 = 2664;
        public static final int dp_52 = 2665;
        public static final int dp_520 = 2666;
        public static final int dp_522 = 2667;
        public static final int dp_524 = 2668;
        public static final int dp_526 = 2669;
        public static final int dp_528 = 2670;
        public static final int dp_53 = 2671;
        public static final int dp_530 = 2672;
        public static final int dp_532 = 2673;
        public static final int dp_534 = 2674;
        public static final int dp_536 = 2675;
        public static final int dp_538 = 2676;
        public static final int dp_54 = 2677;
        public static final int dp_540 = 2678;
        public static final int dp_542 = 2679;
        public static final int dp_544 = 2680;
        public static final int dp_546 = 2681;
        public static final int dp_548 = 2682;
        public static final int dp_55 = 2683;
        public static final int dp_550 = 2684;
        public static final int dp_552 = 2685;
        public static final int dp_554 = 2686;
        public static final int dp_556 = 2687;
        public static final int dp_558 = 2688;
        public static final int dp_56 = 2689;
        public static final int dp_560 = 2690;
        public static final int dp_562 = 2691;
        public static final int dp_564 = 2692;
        public static final int dp_566 = 2693;
        public static final int dp_568 = 2694;
        public static final int dp_57 = 2695;
        public static final int dp_570 = 2696;
        public static final int dp_572 = 2697;
        public static final int dp_574 = 2698;
        public static final int dp_576 = 2699;
        public static final int dp_578 = 2700;
        public static final int dp_58 = 2701;
        public static final int dp_580 = 2702;
        public static final int dp_582 = 2703;
        public static final int dp_584 = 2704;
        public static final int dp_586 = 2705;
        public static final int dp_588 = 2706;
        public static final int dp_59 = 2707;
        public static final int dp_590 = 2708;
        public static final int dp_592 = 2709;
        public static final int dp_594 = 2710;
        public static final int dp_596 = 2711;
        public static final int dp_598 = 2712;
        /**
         * dp_6 (2713) opens the names starting with 6, and dp_7 opens the names starting with 7 at
         * 2774, 61 steps later.
         */
        public static final int dp_6 = 2713;
        public static final int dp_60 = 2714;
        public static final int dp_600 = 2715;
        public static final int dp_602 = 2716;
        public static final int dp_604 = 2717;
        public static final int dp_606 = 2718;
        public static final int dp_608 = 2719;
        public static final int dp_61 = 2720;
        public static final int dp_610 = 2721;
        public static final int dp_612 = 2722;
        public static final int dp_614 = 2723;
        public static final int dp_616 = 2724;
        public static final int dp_618 = 2725;
        public static final int dp_62 = 2726;
        public static final int dp_620 = 2727;
        public static final int dp_622 = 2728;
        public static final int dp_624 = 2729;
        public static final int dp_626 = 2730;
        public static final int dp_628 = 2731;
        public static final int dp_63 = 2732;
        public static final int dp_630 = 2733;
        public static final int dp_632 = 2734;
        public static final int dp_634 = 2735;
        public static final int dp_636 = 2736;
        public static final int dp_638 = 2737;
        public static final int dp_64 = 2738;
        public static final int dp_640 = 2739;
        public static final int dp_642 = 2740;
        public static final int dp_644 = 2741;
        public static final int dp_646 = 2742;
        public static final int dp_648 = 2743;
        public static final int dp_65 = 2744;
        public static final int dp_650 = 2745;
        public static final int dp_652 = 2746;
        public static final int dp_654 = 2747;
        public static final int dp_656 = 2748;
        public static final int dp_658 = 2749;
        public static final int dp_66 = 2750;
        public static final int dp_660 = 2751;
        public static final int dp_662 = 2752;
        public static final int dp_664 = 2753;
        public static final int dp_666 = 2754;
        public static final int dp_668 = 2755;
        public static final int dp_67 = 2756;
        public static final int dp_670 = 2757;
        public static final int dp_672 = 2758;
        public static final int dp_674 = 2759;
        public static final int dp_676 = 2760;
        public static final int dp_678 = 2761;
        public static final int dp_68 = 2762;
        public static final int dp_680 = 2763;
        public static final int dp_682 = 2764;
        public static final int dp_684 = 2765;
        public static final int dp_686 = 2766;
        public static final int dp_688 = 2767;
        public static final int dp_69 = 2768;
        public static final int dp_690 = 2769;
        public static final int dp_692 = 2770;
        public static final int dp_694 = 2771;
        public static final int dp_696 = 2772;
        public static final int dp_698 = 2773;
        /**
         * dp_7 is 2774 and dp_70 is 2775; dp_8, further down, is 2835.
         */
        public static final int dp_7 = 2774;
        public static final int dp_70 = 2775;
        public static final int dp_700 = 2776;
        public static final int dp_702 = 2777;
        public static final int dp_704 = 2778;
        public static final int dp_706 = 2779;
        public static final int dp_708 = 2780;
        public static final int dp_71 = 2781;
        public static final int dp_710 = 2782;
        public static final int dp_712 = 2783;
        public static final int dp_714 = 2784;
        public static final int dp_716 = 2785;
        public static final int dp_718 = 2786;
        public static final int dp_72 = 2787;
        public static final int dp_720 = 2788;
        public static final int dp_722 = 2789;
        public static final int dp_724 = 2790;
        public static final int dp_726 = 2791;
        public static final int dp_728 = 2792;
        public static final int dp_73 = 2793;
        public static final int dp_730 = 2794;
        public static final int dp_732 = 2795;
        public static final int dp_734 = 2796;
        public static final int dp_736 = 2797;
        public static final int dp_738 = 2798;
        public static final int dp_74 = 2799;
        public static final int dp_740 = 2800;
        public static final int dp_742 = 2801;
        public static final int dp_744 = 2802;
        public static final int dp_746 = 2803;
        public static final int dp_748 = 2804;
        public static final int dp_75 = 2805;
        public static final int dp_750 = 2806;
        public static final int dp_752 = 2807;
        public static final int dp_754 = 2808;
        public static final int dp_756 = 2809;
        public static final int dp_758 = 2810;
        public static final int dp_76 = 2811;
        public static final int dp_760 = 2812;
        public static final int dp_762 = 2813;
        public static final int dp_764 = 2814;
        public static final int dp_766 = 2815;
        public static final int dp_768 = 2816;
        public static final int dp_77 = 2817;
        public static final int dp_770 = 2818;
        public static final int dp_772 = 2819;
        public static final int dp_774 = 2820;
        public static final int dp_776 = 2821;
        public static final int dp_778 = 2822;
        public static final int dp_78 = 2823;
        public static final int dp_780 = 2824;
        public static final int dp_782 = 2825;
        public static final int dp_784 = 2826;
        public static final int dp_786 = 2827;
        public static final int dp_788 = 2828;
        public static final int dp_79 = 2829;
        public static final int dp_790 = 2830;
        public static final int dp_792 = 2831;
        public static final int dp_794 = 2832;
        public static final int dp_796 = 2833;
        public static final int dp_798 = 2834;
        /**
         * dp_8 is 2835, and dp_9 is 2896, again 61 steps apart.
         */
        public static final int dp_8 = 2835;
        public static final int dp_80 = 2836;
        public static final int dp_800 = 2837;
        public static final int dp_802 = 2838;
        public static final int dp_804 = 2839;
        public static final int dp_806 = 2840;
        public static final int dp_808 = 2841;
        public static final int dp_81 = 2842;
        public static final int dp_810 = 2843;
        public static final int dp_812 = 2844;
        public static final int dp_814 = 2845;
        public static final int dp_816 = 2846;
        public static final int dp_818 = 2847;
        public static final int dp_82 = 2848;
        public static final int dp_820 = 2849;
        public static final int dp_822 = 2850;
        public static final int dp_824 = 2851;
        public static final int dp_826 = 2852;
        public static final int dp_828 = 2853;
        public static final int dp_83 = 2854;
        public static final int dp_830 = 2855;
        public static final int dp_832 = 2856;
        public static final int dp_834 = 2857;
        public static final int dp_836 = 2858;
        public static final int dp_838 = 2859;
        public static final int dp_84 = 2860;
        public static final int dp_840 = 2861;
        public static final int dp_842 = 2862;
        public static final int dp_844 = 2863;
        public static final int dp_846 = 2864;
        public static final int dp_848 = 2865;
        public static final int dp_85 = 2866;
        public static final int dp_850 = 2867;
        public static final int dp_852 = 2868;
        public static final int dp_854 = 2869;
        public static final int dp_856 = 2870;
        public static final int dp_858 = 2871;
        public static final int dp_86 = 2872;
        public static final int dp_860 = 2873;
        public static final int dp_862 = 2874;
        public static final int dp_864 = 2875;
        public static final int dp_866 = 2876;
        public static final int dp_868 = 2877;
        public static final int dp_87 = 2878;
        public static final int dp_870 = 2879;
        public static final int dp_872 = 2880;
        public static final int dp_874 = 2881;
        public static final int dp_876 = 2882;
        public static final int dp_878 = 2883;
        public static final int dp_88 = 2884;
        public static final int dp_880 = 2885;
        public static final int dp_882 = 2886;
        public static final int dp_884 = 2887;
        public static final int dp_886 = 2888;
        public static final int dp_888 = 2889;
        public static final int dp_89 = 2890;
        public static final int dp_890 = 2891;
        public static final int dp_892 = 2892;
        public static final int dp_894 = 2893;
        public static final int dp_896 = 2894;
        public static final int dp_898 = 2895;
        /**
         * dp_9 is 2896, and the dp_ run ends at dp_998 with 2956, which is followed by the dqt
         * fields at 2957 because "dp_" sorts before "dqt".
         */
        public static final int dp_9 = 2896;
        public static final int dp_90 = 2897;
        public static final int dp_900 = 2898;
        public static final int dp_902 = 2899;
        public static final int dp_904 = 2900;
        public static final int dp_906 = 2901;
        public static final int dp_908 = 2902;
        public static final int dp_91 = 2903;
        public static final int dp_910 = 2904;
        public static final int dp_912 = 2905;
        public static final int dp_914 = 2906;
        public static final int dp_916 = 2907;
        public static final int dp_918 = 2908;
        public static final int dp_92 = 2909;
        public static final int dp_920 = 2910;
        public static final int dp_922 = 2911;
        public static final int dp_924 = 2912;
        public static final int dp_926 = 2913;
        public static final int dp_928 = 2914;
        public static final int dp_93 = 2915;
        public static final int dp_930 = 2916;
        public static final int dp_932 = 2917;
        public static final int dp_934 = 2918;
        public static final int dp_936 = 2919;
        public static final int dp_938 = 2920;
        public static final int dp_94 = 2921;
        public static final int dp_940 = 2922;
        public static final int dp_942 = 2923;
        public static final int dp_944 = 2924;
        public static final int dp_946 = 2925;
        public static final int dp_948 = 2926;
        public static final int dp_95 = 2927;
        public static final int dp_950 = 2928;
        public static final int dp_952 = 2929;
        public static final int dp_954 = 2930;
        public static final int dp_956 = 2931;
        public static final int dp_958 = 2932;
        public static final int dp_96 = 2933;
        public static final int dp_960 = 2934;
        public static final int dp_962 = 2935;
        public static final int dp_964 = 2936;
        public static final int dp_966 = 2937;
        public static final int dp_968 = 2938;
        public static final int dp_97 = 2939;
        public static final int dp_970 = 2940;
        public static final int dp_972 = 2941;
        public static final int dp_974 = 2942;
        public static final int dp_976 = 2943;
        public static final int dp_978 = 2944;
        public static final int dp_98 = 2945;
        public static final int dp_980 = 2946;
        public static final int dp_982 = 2947;
        public static final int dp_984 = 2948;
        public static final int dp_986 = 2949;
        public static final int dp_988 = 2950;
        public static final int dp_99 = 2951;
        public static final int dp_990 = 2952;
        public static final int dp_992 = 2953;
        public static final int dp_994 = 2954;
        public static final int dp_996 = 2955;
        public static final int dp_998 = 2956;
        /**
         * Thirty-five exo_ fields run from 2960 to 2994, picking up right after dqt_dp2_5 at 2959.
         */
        public static final int exo_error_message_height = 2960;
        public static final int exo_error_message_margin_bottom = 2961;
        public static final int exo_error_message_text_padding_horizontal = 2962;
        public static final int exo_error_message_text_padding_vertical = 2963;
        public static final int exo_error_message_text_size = 2964;
        public static final int exo_icon_horizontal_margin = 2965;
        public static final int exo_icon_padding = 2966;
        public static final int exo_icon_padding_bottom = 2967;
        public static final int exo_icon_size = 2968;
        public static final int exo_icon_text_size = 2969;
        public static final int exo_media_button_height = 2970;
        public static final int exo_media_button_width = 2971;
        public static final int exo_setting_width = 2972;
        public static final int exo_settings_height = 2973;
        public static final int exo_settings_icon_size = 2974;
        public static final int exo_settings_main_text_size = 2975;
        public static final int exo_settings_offset = 2976;
        public static final int exo_settings_sub_text_size = 2977;
        public static final int exo_settings_text_height = 2978;
        public static final int exo_small_icon_height = 2979;
        public static final int exo_small_icon_horizontal_margin = 2980;
        public static final int exo_small_icon_padding_horizontal = 2981;
        public static final int exo_small_icon_padding_vertical = 2982;
        public static final int exo_small_icon_width = 2983;
        /**
         * The styled fields run from 2984 (exo_styled_bottom_bar_height) to 2994
         * (exo_styled_progress_touch_target_height).
         */
        public static final int exo_styled_bottom_bar_height = 2984;
        public static final int exo_styled_bottom_bar_margin_top = 2985;
        public static final int exo_styled_bottom_bar_time_padding = 2986;
        public static final int exo_styled_controls_padding = 2987;
        public static final int exo_styled_minimal_controls_margin_bottom = 2988;
        public static final int exo_styled_progress_bar_height = 2989;
        public static final int exo_styled_progress_dragged_thumb_size = 2990;
        public static final int exo_styled_progress_enabled_thumb_size = 2991;
        public static final int exo_styled_progress_layout_height = 2992;
        public static final int exo_styled_progress_margin_bottom = 2993;
        public static final int exo_styled_progress_touch_target_height = 2994;
        /**
         * fastscroll_ holds three fields from 2995 to 2997, and the fourteen head_ fields follow
         * from 2998 to 3011.
         */
        public static final int fastscroll_default_thickness = 2995;
        public static final int fastscroll_margin = 2996;
        public static final int fastscroll_minimum_range = 2997;
        public static final int head_center_title_size = 2998;
        public static final int head_height = 2999;
        public static final int head_height_new = 3000;
        public static final int head_left_img_height = 3001;
        public static final int head_left_img_width = 3002;
        public static final int head_left_msg_img_padding = 3003;
        public static final int head_left_padding = 3004;
        public static final int head_left_red_point_height = 3005;
        public static final int head_left_red_point_text_size = 3006;
        public static final int head_left_red_point_width = 3007;
        public static final int head_left_text_size = 3008;
        public static final int head_right_padding = 3009;
        public static final int head_right_text_size = 3010;
        public static final int head_split_height = 3011;
        /**
         * Three highlight_alpha fields take 3012 to 3014 and four hint_ fields take 3015 to 3018;
         * hw_arc_prev_offset and hw_dp_10 then end the first stretch at 3019 and 3020.
         */
        public static final int highlight_alpha_material_colored = 3012;
        public static final int highlight_alpha_material_dark = 3013;
        public static final int highlight_alpha_material_light = 3014;
        public static final int hint_alpha_material_dark = 3015;
        public static final int hint_alpha_material_light = 3016;
        public static final int hint_pressed_alpha_material_dark = 3017;
        public static final int hint_pressed_alpha_material_light = 3018;
        public static final int hw_arc_prev_offset = 3019;
        public static final int hw_dp_10 = 3020;

    /**
     * The numbering jumps from 3020 to 3406 at this point, and the fields in this block are
     * indented less but still belong to dimen. The seven qt_dp_ fields run from 3406 to 3412.
     */
    public static final int qt_dp_88=3406;
    public static final int qt_dp_90=3407;
    public static final int qt_dp_92=3408;
    public static final int qt_dp_93=3409;
    public static final int qt_dp_95=3410;
    public static final int qt_dp_96=3411;
    public static final int qt_dp_98=3412;
    /**
     * Four handwriting fields take 3413 to 3416; qt_revise_handwriting_bg_line_spacing comes last
     * because "qt_r" sorts after "qt_h".
     */
    public static final int qt_handwriting_bg_line_spacing=3413;
    public static final int qt_handwriting_bg_padding=3414;
    public static final int qt_handwriting_bg_stroke_width=3415;
    public static final int qt_revise_handwriting_bg_line_spacing=3416;
    /**
     * Twenty-one qt_sp_ fields run from 3417 to 3437 in text order, so qt_sp_8 comes last at 3437,
     * after qt_sp_64 at 3436.
     */
    public static final int qt_sp_10=3417;
    public static final int qt_sp_12=3418;
    public static final int qt_sp_13=3419;
    public static final int qt_sp_14=3420;
    public static final int qt_sp_15=3421;
    public static final int qt_sp_16=3422;
    public static final int qt_sp_17=3423;
    public static final int qt_sp_18=3424;
    public static final int qt_sp_19=3425;
    public static final int qt_sp_20=3426;
    public static final int qt_sp_22=3427;
    public static final int qt_sp_24=3428;
    public static final int qt_sp_26=3429;
    public static final int qt_sp_28=3430;
    public static final int qt_sp_30=3431;
    public static final int qt_sp_32=3432;
    public static final int qt_sp_40=3433;
    public static final int qt_sp_42=3434;
    public static final int qt_sp_50=3435;
    public static final int qt_sp_64=3436;
    public static final int qt_sp_8=3437;
    /**
     * qt_text_size, qt_text_spelling_baseline_offset and qt_write_head_height take 3438 to 3440,
     * followed by radius at 3441 and the two ripple fields at 3442 and 3443.
     */
    public static final int qt_text_size=3438;
    public static final int qt_text_spelling_baseline_offset=3439;
    public static final int qt_write_head_height=3440;
    public static final int radius=3441;
    public static final int rippleRadius=3442;
    public static final int rippleStrokeWidth=3443;
    /**
     * 101 sp_ fields run from 3444 to 3544 in text order. sp_1, sp_10 and sp_100 take 3444 to 3446
     * before sp_11 at 3447, and sp_160 (3453) falls between sp_16 and sp_17.
     */
    public static final int sp_1=3444;
    public static final int sp_10=3445;
    public static final int sp_100=3446;
    public static final int sp_11=3447;
    public static final int sp_12=3448;
    public static final int sp_13=3449;
    public static final int sp_14=3450;
    public static final int sp_15=3451;
    public static final int sp_16=3452;
    public static final int sp_160=3453;
    public static final int sp_17=3454;
    public static final int sp_18=3455;
    public static final int sp_19=3456;
    /**
     * sp_2 (3457) comes after sp_19 (3456), and the names starting with 2 then run up to sp_29 at
     * 3467.
     */
    public static final int sp_2=3457;
    public static final int sp_20=3458;
    public static final int sp_21=3459;
    public static final int sp_22=3460;
    public static final int sp_23=3461;
    public static final int sp_24=3462;
    public static final int sp_25=3463;
    public static final int sp_26=3464;
    public static final int sp_27=3465;
    public static final int sp_28=3466;
    public static final int sp_29=3467;
    public static final int sp_3=3468;
    public static final int sp_30=3469;
    public static final int sp_31=3470;
    public static final int sp_32=3471;
    public static final int sp_33=3472;
    public static final int sp_34=3473;
    public static final int sp_35=3474;
    public static final int sp_36=3475;
    public static final int sp_37=3476;
    public static final int sp_38=3477;
    public static final int sp_39=3478;
    public static final int sp_4=3479;
    public static final int sp_40=3480;
    public static final int sp_41=3481;
    public static final int sp_42=3482;
    public static final int sp_43=3483;
    public static final int sp_44=3484;
    public static final int sp_45=3485;
    public static final int sp_46=3486;
    public static final int sp_47=3487;
    public static final int sp_48=3488;
    public static final int sp_49=3489;
    public static final int sp_5=3490;
    public static final int sp_50=3491;
    public static final int sp_51=3492;
    public static final int sp_52=3493;
    public static final int sp_53=3494;
    public static final int sp_54=3495;
    public static final int sp_55=3496;
    public static final int sp_56=3497;
    public static final int sp_57=3498;
    public static final int sp_58=3499;
    public static final int sp_59=3500;
    /**
     * sp_6 is 3501 and sp_60 is 3502; the single-digit names sp_7, sp_8 and sp_9 sit at 3512, 3523
     * and 3534.
     */
    public static final int sp_6=3501;
    public static final int sp_60=3502;
    public static final int sp_61=3503;
    public static final int sp_62=3504;
    public static final int sp_63=3505;
    public static final int sp_64=3506;
    public static final int sp_65=3507;
    public static final int sp_66=3508;
    public static final int sp_67=3509;
    public static final int sp_68=3510;
    public static final int sp_69=3511;
    public static final int sp_7=3512;
    public static final int sp_70=3513;
    public static final int sp_71=3514;
    public static final int sp_72=3515;
    public static final int sp_73=3516;
    public static final int sp_74=3517;
    public static final int sp_75=3518;
    public static final int sp_76=3519;
    public static final int sp_77=3520;
    public static final int sp_78=3521;
    public static final int sp_79=3522;
    public static final int sp_8=3523;
    public static final int sp_80=3524;
    public static final int sp_81=3525;
    public static final int sp_82=3526;
    public static final int sp_83=3527;
    public static final int sp_84=3528;
    public static final int sp_85=3529;
    public static final int sp_86=3530;
    public static final int sp_87=3531;
    public static final int sp_88=3532;
    public static final int sp_89=3533;
    public static final int sp_9=3534;
    public static final int sp_90=3535;
    public static final int sp_91=3536;
    public static final int sp_92=3537;
    public static final int sp_93=3538;
    public static final int sp_94=3539;
    public static final int sp_95=3540;
    public static final int sp_96=3541;
    public static final int sp_97=3542;
    public static final int sp_98=3543;
    public static final int sp_99=3544;
    /**
     * The last twenty fields run from 3545 to 3562 in ASCII order, from stem_proofread_img_width
     * to tooltip_y_offset_touch.
     */
    public static final int stem_proofread_img_width=3545;
    public static final int subtitle_corner_radius=3546;
    public static final int subtitle_outline_width=3547;
    public static final int subtitle_shadow_offset=3548;
    public static final int subtitle_shadow_radius=3549;
    /**
     * The four test_ fields take 3550 to 3553; test_mtrl_calendar_day_cornerSize (3551) falls
     * between test_dp and test_px.
     */
    public static final int test_dp=3550;
    public static final int test_mtrl_calendar_day_cornerSize=3551;
    public static final int test_px=3552;
    public static final int test_sp=3553;
    public static final int text_area_min_width=3554;
    /**
     * Eight tooltip_ fields close dimen, from 3555 to 3562.
     */
    public static final int tooltip_corner_radius=3555;
    public static final int tooltip_horizontal_padding=3556;
    public static final int tooltip_margin=3557;
    public static final int tooltip_precise_anchor_extra_offset=3558;
    public static final int tooltip_precise_anchor_threshold=3559;
    public static final int tooltip_vertical_padding=3560;
    public static final int tooltip_y_offset_non_touch=3561;
    public static final int tooltip_y_offset_touch=3562;
  }
  /**
   * Holds 335 color constants from 1555 to 1889, rising by one per line in declaration order and
   * following ASCII name order throughout. Because Java names are case-sensitive, several pairs
   * differ only by letter case and are still separate constants, each with its own number.
   */
  public static final class color {
    /**
     * Twenty-seven abc_ fields run from 1555 to 1581. The tint fields take 1575 to 1581.
     */
    public static final int abc_background_cache_hint_selector_material_dark=1555;
    public static final int abc_background_cache_hint_selector_material_light=1556;
    public static final int abc_btn_colored_borderless_text_material=1557;
    public static final int abc_btn_colored_text_material=1558;
    public static final int abc_color_highlight_material=1559;
    public static final int abc_decor_view_status_guard=1560;
    public static final int abc_decor_view_status_guard_light=1561;
    public static final int abc_hint_foreground_material_dark=1562;
    public static final int abc_hint_foreground_material_light=1563;
    public static final int abc_input_method_navigation_guard=1564;
    public static final int abc_primary_text_disable_only_material_dark=1565;
    public static final int abc_primary_text_disable_only_material_light=1566;
    public static final int abc_primary_text_material_dark=1567;
    public static final int abc_primary_text_material_light=1568;
    public static final int abc_search_url_text=1569;
    public static final int abc_search_url_text_normal=1570;
    public static final int abc_search_url_text_pressed=1571;
    public static final int abc_search_url_text_selected=1572;
    public static final int abc_secondary_text_material_dark=1573;
    public static final int abc_secondary_text_material_light=1574;
    public static final int abc_tint_btn_checkable=1575;
    public static final int abc_tint_default=1576;
    public static final int abc_tint_edittext=1577;
    public static final int abc_tint_seek_thumb=1578;
    public static final int abc_tint_spinner=1579;
    public static final int abc_tint_switch_thumb=1580;
    public static final int abc_tint_switch_track=1581;
    /**
     * accent_, androidx_core_, arc_prev_color, background_ and black run from 1582 to 1591, ahead
     * of the bright_ fields.
     */
    public static final int accent_material_dark=1582;
    public static final int accent_material_light=1583;
    public static final int androidx_core_ripple_material_light=1584;
    public static final int androidx_core_secondary_text_default_material_light=1585;
    public static final int arc_prev_color=1586;
    public static final int background_floating_material_dark=1587;
    public static final int background_floating_material_light=1588;
    public static final int background_material_dark=1589;
    public static final int background_material_light=1590;
    public static final int black=1591;
    public static final int bright_foreground_disabled_material_dark=1592;
    public static final int bright_foreground_disabled_material_light=1593;
    public static final int bright_foreground_inverse_material_dark=1594;
    public static final int bright_foreground_inverse_material_light=1595;
    public static final int bright_foreground_material_dark=1596;
    public static final int bright_foreground_material_light=1597;
    /**
     * Twenty-one brush_ fields run from 1598 to 1618. The color_ names inside this prefix follow
     * text order with uppercase first, so brush_color_BABABA (1608) comes before
     * brush_color_f1f6ff (1610), and brush_coloreeeeee (1613) follows them.
     */
    public static final int brush_black=1598;
    public static final int brush_colorAccent=1599;
    public static final int brush_colorPrimary=1600;
    public static final int brush_colorPrimaryDark=1601;
    public static final int brush_color_333333=1602;
    public static final int brush_color_474747=1603;
    public static final int brush_color_4ABF50=1604;
    public static final int brush_color_666666=1605;
    public static final int brush_color_6E9FF9=1606;
    public static final int brush_color_999999=1607;
    public static final int brush_color_BABABA=1608;
    public static final int brush_color_C3D7FA=1609;
    public static final int brush_color_f1f6ff=1610;
    public static final int brush_color_f2f2f2=1611;
    public static final int brush_color_f7f7f7=1612;
    public static final int brush_coloreeeeee=1613;
    public static final int brush_shadow_view_default_shadow_color=1614;
    public static final int brush_shadow_view_foreground_color_dark=1615;
    public static final int brush_shadow_view_foreground_color_light=1616;
    public static final int brush_test=1617;
    public static final int brush_white=1618;
    public static final int button_material_dark=1619;
    public static final int button_material_light=1620;
    public static final int cardview_dark_background=1621;
    public static final int cardview_light_background=1622;
    public static final int cardview_shadow_end_color=1623;
    public static final int cardview_shadow_start_color=1624;
    public static final int check_back=1625;
    public static final int checkbox_themeable_attribute_color=1626;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark take 1627 to 1629, ahead of the color_ fields
     * because uppercase A and P sort before the underscore.
     */
    public static final int colorAccent=1627;
    public static final int colorPrimary=1628;
    public static final int colorPrimaryDark=1629;
    /**
     * The color_ fields start here at 1630. Digits sort first, then uppercase letters, then
     * lowercase, so the values here rise through names that start with digits before reaching the
     * uppercase block at 1739.
     */
    public static final int color_00AAFF=1630;
    public static final int color_00c2f0=1631;
    public static final int color_00ecc6=1632;
    public static final int color_01c909=1633;
    public static final int color_0F86E5=1634;
    public static final int color_0a000000=1635;
    public static final int color_0bb7e0=1636;
    public static final int color_0d000000=1637;
    public static final int color_0d0008=1638;
    public static final int color_0f000000=1639;
    public static final int color_111111=1640;
    public static final int color_1369bf=1641;
    public static final int color_151515=1642;
    public static final int color_1890FF=1643;
    public static final int color_193587=1644;
    public static final int color_1a000000=1645;
    /**
     * color_1a668BFF (1646) and color_1a668bff (1647) differ only in letter case; they are two
     * separate constants, and the uppercase one comes first.
     */
    public static final int color_1a668BFF=1646;
    public static final int color_1a668bff=1647;
    public static final int color_1f000000=1648;
    public static final int color_22a863=1649;
    public static final int color_23272B=1650;
    public static final int color_232E55=1651;
    public static final int color_24000000=1652;
    public static final int color_29000000=1653;
    public static final int color_2a2a2a=1654;
    public static final int color_2f3877=1655;
    public static final int color_303D6C=1656;
    public static final int color_313851=1657;
    public static final int color_322b64=1658;
    public static final int color_32365d=1659;
    public static final int color_333333=1660;
    /**
     * color_33668BFF (1661) and color_33668bff (1662) form another pair that differs only by case,
     * again with the uppercase spelling one step lower.
     */
    public static final int color_33668BFF=1661;
    public static final int color_33668bff=1662;
    public static final int color_33ffffff=1663;
    public static final int color_353c58=1664;
    public static final int color_3952A6=1665;
    public static final int color_3adf1b=1666;
    public static final int color_3b4695=1667;
    public static final int color_3bffffff=1668;
    public static final int color_3f80ea=1669;
    public static final int color_40000000=1670;
    public static final int color_424C57=1671;
    public static final int color_43b2ef=1672;
    public static final int color_444444=1673;
    public static final int color_474747=1674;
    public static final int color_47D1A0=1675;
    public static final int color_47ffffff=1676;
    public static final int color_484a5a=1677;
    public static final int color_4893b0=1678;
    public static final int color_496496=1679;
    public static final int color_49a8ff=1680;
    /**
     * color_4D333333 (1681) is numbered before color_4a3006 (1682) because uppercase D sorts
     * before lowercase a.
     */
    public static final int color_4D333333=1681;
    public static final int color_4a3006=1682;
    public static final int color_4a4a4a=1683;
    public static final int color_4b57af=1684;
    public static final int color_4d000000=1685;
    public static final int color_4d4893B0=1686;
    public static final int color_4fc274=1687;
    public static final int color_5190FF=1688;
    public static final int color_535567=1689;
    public static final int color_54ffffff=1690;
    public static final int color_555555=1691;
    public static final int color_57000000=1692;
    public static final int color_58c35e=1693;
    public static final int color_5a8948=1694;
    public static final int color_5ab948=1695;
    public static final int color_5acc5a=1696;
    public static final int color_616e9c=1697;
    public static final int color_6181e2=1698;
    public static final int color_627383=1699;
    public static final int color_64e4c7=1700;
    public static final int color_6560f6=1701;
    public static final int color_66000000=1702;
    public static final int color_666666=1703;
    public static final int color_6684f0=1704;
    public static final int color_668bff=1705;
    public static final int color_689af7=1706;
    public static final int color_69ffffff=1707;
    public static final int color_6c9fff=1708;
    public static final int color_6ca1ff=1709;
    public static final int color_728499=1710;
    public static final int color_72869B=1711;
    public static final int color_739151=1712;
    public static final int color_75ffffff=1713;
    public static final int color_777777=1714;
    public static final int color_79A9FF=1715;
    public static final int color_79ffffff=1716;
    public static final int color_7bffffff=1717;
    public static final int color_7fffe2=1718;
    public static final int color_85c43d=1719;
    public static final int color_888888=1720;
    public static final int color_8CF7DF=1721;
    public static final int color_8a9cbf=1722;
    public static final int color_8ccf3f=1723;
    public static final int color_8f000000=1724;
    public static final int color_8f8f8f=1725;
    public static final int color_91F896=1726;
    public static final int color_92ffffff=1727;
    public static final int color_93b1e8=1728;
    public static final int color_949494=1729;
    public static final int color_951b1b=1730;
    public static final int color_969696=1731;
    public static final int color_979797=1732;
    public static final int color_989898=1733;
    public static final int color_9908f9ff=1734;
    public static final int color_999999=1735;
    public static final int color_9babc9=1736;
    public static final int color_9d9d9d=1737;
    public static final int color_9da3ca=1738;
    /**
     * Eight names whose first letter after color_ is uppercase take 1739 to 1746, from
     * color_BBE1FF to color_FF8686, between color_9da3ca (1738) and color_a23640 (1747).
     */
    public static final int color_BBE1FF=1739;
    /**
     * color_C8C8C8 (1740) and color_c8c8c8 (1770) are another case-only pair, 30 values apart.
     */
    public static final int color_C8C8C8=1740;
    public static final int color_E04E40=1741;
    /**
     * color_F05B5B (1742) has a lowercase twin, color_f05b5b, at 1802; in the same way
     * color_F2F2F2 (1744) pairs with color_f2f2f2 (1808) and color_F5222D (1745) with color_f5222d
     * (1812). A reference written in the wrong case names the other constant.
     */
    public static final int color_F05B5B=1742;
    public static final int color_F23D3D=1743;
    public static final int color_F2F2F2=1744;
    public static final int color_F5222D=1745;
    public static final int color_FF8686=1746;
    public static final int color_a23640=1747;
    public static final int color_a6333333=1748;
    public static final int color_a6ffffff=1749;
    public static final int color_a8a8a8=1750;
    public static final int color_a8ffffff=1751;
    public static final int color_a98a58=1752;
    public static final int color_aaaaaa=1753;
    public static final int color_b07276=1754;
    public static final int color_b0b8c6=1755;
    public static final int color_b1b1b1=1756;
    public static final int color_b32452=1757;
    public static final int color_b3b3b3=1758;
    public static final int color_b98c47=1759;
    public static final int color_bfbfbf=1760;
    /**
     * Word-style names sit among the others by text order: color_bg (1761) falls between
     * color_bfbfbf (1760) and color_black (1762).
     */
    public static final int color_bg=1761;
    public static final int color_black=1762;
    public static final int color_blue_ability_end_color=1763;
    public static final int color_blue_ability_start_color=1764;
    public static final int color_book_tab_indicator=1765;
    public static final int color_book_tab_text_unselected=1766;
    public static final int color_c2c2c2=1767;
    public static final int color_c3c3c3=1768;
    public static final int color_c56f7a=1769;
    public static final int color_c8c8c8=1770;
    public static final int color_cc000000=1771;
    public static final int color_cccccc=1772;
    public static final int color_ccffffff=1773;
    public static final int color_compain_btn=1774;
    public static final int color_d0021b=1775;
    public static final int color_d3dff4=1776;
    public static final int color_d4daf1=1777;
    public static final int color_d6e6ff=1778;
    public static final int color_d8d8d8=1779;
    public static final int color_da4e4d=1780;
    public static final int color_dcdcdc=1781;
    public static final int color_dcfffd=1782;
    public static final int color_dddddd=1783;
    public static final int color_ddedff=1784;
    public static final int color_dialog_content=1785;
    public static final int color_dialog_gray=1786;
    public static final int color_e555d0=1787;
    public static final int color_e5a43b=1788;
    public static final int color_e5e5e5=1789;
    public static final int color_e7e7e7=1790;
    public static final int color_e9e9e9=1791;
    public static final int color_e9f0fc=1792;
    public static final int color_eaeaea=1793;
    public static final int color_ec4257=1794;
    public static final int color_ecf4ff=1795;
    public static final int color_edf3ff=1796;
    public static final int color_ee8282=1797;
    public static final int color_eeeeee=1798;
    public static final int color_efefef=1799;
    /**
     * color_exam_question_more_add (1800) and color_exittext (1801) come before color_f05b5b
     * (1802) because e sorts before f.
     */
    public static final int color_exam_question_more_add=1800;
    public static final int color_exittext=1801;
    public static final int color_f05b5b=1802;
    public static final int color_f08484=1803;
    public static final int color_f0f0f0=1804;
    public static final int color_f1f1f1=1805;
    public static final int color_f25e5e=1806;
    public static final int color_f2e6e8=1807;
    public static final int color_f2f2f2=1808;
    public static final int color_f37272=1809;
    public static final int color_f3f7ff=1810;
    public static final int color_f4f4f4=1811;
    public static final int color_f5222d=1812;
    public static final int color_f57e64=1813;
    public static final int color_f5a623=1814;
    public static final int color_f5f5f5=1815;
    public static final int color_f6ebeb=1816;
    public static final int color_f75555=1817;
    public static final int color_f7f7f7=1818;
    public static final int color_f8ba4e=1819;
    public static final int color_f8e71c=1820;
    public static final int color_f8f8f8=1821;
    public static final int color_f9f9fb=1822;
    public static final int color_fe9d19=1823;
    public static final int color_fef15a=1824;
    public static final int color_ff0000=1825;
    public static final int color_ff4c78=1826;
    public static final int color_ff4d6a=1827;
    public static final int color_ff5300=1828;
    public static final int color_ff952c=1829;
    public static final int color_ff9e00=1830;
    public static final int color_ffa003=1831;
    public static final int color_ffab00=1832;
    public static final int color_ffb02d=1833;
    public static final int color_ffb700=1834;
    public static final int color_ffb800=1835;
    public static final int color_ffba4a=1836;
    public static final int color_ffca61=1837;
    public static final int color_ffcd00=1838;
    public static final int color_fff13c=1839;
    public static final int color_fff322=1840;
    public static final int color_fff358=1841;
    public static final int color_fff3e1=1842;
    public static final int color_fff5e8=1843;
    public static final int color_fff8ee=1844;
    public static final int color_fffbca=1845;
    public static final int color_ffffff=1846;
    /**
     * From color_flex_tag (1847) to color_xhview_positive (1871), the remaining color_ names are
     * words rather than digit strings.
     */
    public static final int color_flex_tag=1847;
    public static final int color_gray2blue=1848;
    public static final int color_green2=1849;
    public static final int color_green3=1850;
    public static final int color_main_bottom_tab_select=1851;
    public static final int color_main_bottom_tab_unselect=1852;
    public static final int color_menu_pop_item=1853;
    public static final int color_orange=1854;
    public static final int color_rose_red=1855;
    public static final int color_scroll_bar=1856;
    public static final int color_split=1857;
    public static final int color_swipe_refresh=1858;
    public static final int color_title_bg=1859;
    public static final int color_title_pressed=1860;
    public static final int color_transparent=1861;
    public static final int color_type_help=1862;
    public static final int color_type_info=1863;
    public static final int color_type_success=1864;
    public static final int color_type_warning=1865;
    public static final int color_type_wrong=1866;
    public static final int color_white=1867;
    public static final int color_white_pressed=1868;
    public static final int color_white_translucency=1869;
    public static final int color_wrong_book_tag=1870;
    public static final int color_xhview_positive=1871;
    /**
     * control_selector_blue and control_selector_gray take 1872 and 1873, and ct_ripple_bg and
     * dark_text take 1874 and 1875.
     */
    public static final int control_selector_blue=1872;
    public static final int control_selector_gray=1873;
    public static final int ct_ripple_bg=1874;
    public static final int dark_text=1875;
    /**
     * Fourteen design_ fields close color, from 1876 to 1889.
     */
    public static final int design_bottom_navigation_shadow_color=1876;
    public static final int design_box_stroke_color=1877;
    public static final int design_dark_default_color_background=1878;
    public static final int design_dark_default_color_error=1879;
    public static final int design_dark_default_color_on_background=1880;
    public static final int design_dark_default_color_on_error=1881;
    public static final int design_dark_default_color_on_primary=1882;
    public static final int design_dark_default_color_on_secondary=1883;
    public static final int design_dark_default_color_on_surface=1884;
    public static final int design_dark_default_color_primary=1885;
    public static final int design_dark_default_color_primary_dark=1886;
    public static final int design_dark_default_color_primary_variant=1887;
    public static final int design_dark_default_color_secondary=1888;
    public static final int design_dark_default_color_secondary_variant=1889;
  }

    /**
     * Holds 86 anim constants written as hex literals from 0x1 to 0x56 (1 to 86), rising by one
     * per line. Hex notation does not change the values; 0x10 on brush_dialog_push_out is the
     * decimal 16.
     */
    public static final class anim {
        public static final int abc_fade_in = 0x1;
        public static final int abc_fade_out = 0x2;
        public static final int abc_grow_fade_in_from_bottom = 0x3;
        public static final int abc_popup_enter = 0x4;
        public static final int abc_popup_exit = 0x5;
        public static final int abc_shrink_fade_out_from_bottom = 0x6;
        public static final int abc_slide_in_bottom = 0x7;
        public static final int abc_slide_in_top = 0x8;
        public static final int abc_slide_out_bottom = 0x9;
        public static final int abc_slide_out_top = 0xa;
        public static final int abc_tooltip_enter = 0xb;
        public static final int abc_tooltip_exit = 0xc;
        /**
         * bottom_anim_enter and bottom_anim_exit take 0xd and 0xe (13 and 14), right after the
         * twelve abc_ fields at 0x1 to 0xc.
         */
        public static final int bottom_anim_enter = 0xd;
        public static final int bottom_anim_exit = 0xe;
        public static final int brush_dialog_push_in = 0xf;
        public static final int brush_dialog_push_out = 0x10;
        /**
         * Twelve btn_ fields run from 0x11 to 0x1c (17 to 28), the checkbox ones first and the
         * radio ones at 0x17 to 0x1c.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x11;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x12;
        public static final int btn_checkbox_to_checked_icon_null_animation = 0x13;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x14;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x15;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x16;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x17;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x18;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x19;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x1a;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x1b;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x1c;
        public static final int design_bottom_sheet_slide_in = 0x1d;
        public static final int design_bottom_sheet_slide_out = 0x1e;
        public static final int design_snackbar_in = 0x1f;
        public static final int design_snackbar_out = 0x20;
        /**
         * Six dialog_ fields take 0x21 to 0x26 (33 to 38); dialog_push_in_alpha (0x24) sits
         * between dialog_push_in and dialog_push_out because the longer name sorts right after its
         * prefix.
         */
        public static final int dialog_in_from_up = 0x21;
        public static final int dialog_out_to_up = 0x22;
        public static final int dialog_push_in = 0x23;
        public static final int dialog_push_in_alpha = 0x24;
        public static final int dialog_push_out = 0x25;
        public static final int dialog_push_out_alpha = 0x26;
        /**
         * Six dqt_ fields take 0x27 to 0x2c (39 to 44), followed by enter_anim and exit_anim at
         * 0x2d and 0x2e.
         */
        public static final int dqt_enter_anim = 0x27;
        public static final int dqt_exit_anim = 0x28;
        public static final int dqt_img_enter_anim = 0x29;
        public static final int dqt_img_exit_anim = 0x2a;
        public static final int dqt_zoom_enter = 0x2b;
        public static final int dqt_zoom_exit = 0x2c;
        public static final int enter_anim = 0x2d;
        public static final int exit_anim = 0x2e;
        /**
         * Seven fragment_ fields run from 0x2f to 0x35 (47 to 53).
         */
        public static final int fragment_close_enter = 0x2f;
        public static final int fragment_close_exit = 0x30;
        public static final int fragment_fade_enter = 0x31;
        public static final int fragment_fade_exit = 0x32;
        public static final int fragment_fast_out_extra_slow_in = 0x33;
        public static final int fragment_open_enter = 0x34;
        public static final int fragment_open_exit = 0x35;
        /**
         * Ten libcommon_ fields run from 0x36 to 0x3f (54 to 63), alternating hide and show, each
         * in middle and operation variants.
         */
        public static final int libcommon_bottom_in = 0x36;
        public static final int libcommon_bottom_out = 0x37;
        public static final int libcommon_pop_hide_middle_anim_down = 0x38;
        public static final int libcommon_pop_hide_middle_anim_up = 0x39;
        public static final int libcommon_pop_hide_operation_anim_down = 0x3a;
        public static final int libcommon_pop_hide_operation_anim_up = 0x3b;
        public static final int libcommon_pop_show_middle_anim_down = 0x3c;
        public static final int libcommon_pop_show_middle_anim_up = 0x3d;
        public static final int libcommon_pop_show_operation_anim_down = 0x3e;
        public static final int libcommon_pop_show_operation_anim_up = 0x3f;
        /**
         * Three mtrl_ fields take 0x40 to 0x42 (64 to 66), and four pickerview_ fields take 0x43
         * to 0x46 (67 to 70).
         */
        public static final int mtrl_bottom_sheet_slide_in = 0x40;
        public static final int mtrl_bottom_sheet_slide_out = 0x41;
        public static final int mtrl_card_lowers_interpolator = 0x42;
        public static final int pickerview_dialog_scale_in = 0x43;
        public static final int pickerview_dialog_scale_out = 0x44;
        public static final int pickerview_slide_in_bottom = 0x45;
        public static final int pickerview_slide_out_bottom = 0x46;
        /**
         * Twelve pop_ fields run from 0x47 to 0x52 (71 to 82). pophidden_anim and popshow_anim
         * follow at 0x53 and 0x54 because the underscore in "pop_" sorts before lowercase letters.
         */
        public static final int pop_add_hide = 0x47;
        public static final int pop_add_show = 0x48;
        public static final int pop_hide_center = 0x49;
        public static final int pop_hide_down = 0x4a;
        public static final int pop_hide_left = 0x4b;
        public static final int pop_hide_right = 0x4c;
        public static final int pop_hide_up = 0x4d;
        public static final int pop_show_center = 0x4e;
        public static final int pop_show_down = 0x4f;
        public static final int pop_show_left = 0x50;
        public static final int pop_show_right = 0x51;
        public static final int pop_show_up = 0x52;
        public static final int pophidden_anim = 0x53;
        public static final int popshow_anim = 0x54;
        /**
         * tooltip_enter and tooltip_exit take 0x55 and 0x56 (85 and 86), the highest anim values.
         */
        public static final int tooltip_enter = 0x55;
        public static final int tooltip_exit = 0x56;
  }

    /**
     * Holds five array constants from 0x57 to 0x5b (87 to 91). The numbering carries straight on
     * from anim's last value, 0x56, so no anim and array value are the same and both kinds can
     * share one switch.
     */
    public static final class array {
        public static final int array_range = 0x57;
        public static final int array_type = 0x58;
        public static final int exo_playback_speeds = 0x59;
        public static final int exo_speed_multiplied_by_100 = 0x5a;
        public static final int home_page_wrong_topic_tabs = 0x5b;
  }

    /**
     * Holds 372 attr constants in hex from 0x494 (1172) to 0x607 (1543), rising by one per line.
     * Many names here are the suffixes of styleable fields, but the numbers in the two classes are
     * unrelated, and each pair of matching names has to be updated separately.
     */
    public static final class attr {
        /**
         * show_vr_button opens the class at 0x494 (1172). StyledPlayerControlView_show_vr_button
         * and StyledPlayerView_show_vr_button in styleable are 9625 and 9657.
         */
        public static final int show_vr_button = 0x494;
        public static final int shrinkMotionSpec = 0x495;
        public static final int shutter_background_color = 0x496;
        public static final int singleChoiceItemLayout = 0x497;
        public static final int singleLine = 0x498;
        public static final int singleSelection = 0x499;
        public static final int sizePercent = 0x49a;
        public static final int sliderStyle = 0x49b;
        /**
         * snackbarButtonStyle is 0x49c (1180), while Snackbar_snackbarButtonStyle in styleable is
         * 9574.
         */
        public static final int snackbarButtonStyle = 0x49c;
        public static final int snackbarStyle = 0x49d;
        public static final int snackbarTextViewStyle = 0x49e;
        public static final int spanCount = 0x49f;
        public static final int spinBars = 0x4a0;
        public static final int spinnerDropDownItemStyle = 0x4a1;
        public static final int spinnerStyle = 0x4a2;
        public static final int splitTrack = 0x4a3;
        public static final int src = 0x4a4;
        public static final int srcCompat = 0x4a5;
        /**
         * Seventy-three srl fields run from 0x4a6 (1190) to 0x4ee (1262). Some of them, such as
         * srlDrawableArrow and srlTextFailed, have no styleable field of the same suffix among the
         * SmartRefreshLayout, MaterialHeader and TwoLevelHeader entries.
         */
        public static final int srlAccentColor = 0x4a6;
        public static final int srlAnimatingColor = 0x4a7;
        public static final int srlClassicsSpinnerStyle = 0x4a8;
        public static final int srlDisableContentWhenLoading = 0x4a9;
        public static final int srlDisableContentWhenRefresh = 0x4aa;
        public static final int srlDragRate = 0x4ab;
        public static final int srlDrawableArrow = 0x4ac;
        public static final int srlDrawableArrowSize = 0x4ad;
        public static final int srlDrawableMarginRight = 0x4ae;
        public static final int srlDrawableProgress = 0x4af;
        public static final int srlDrawableProgressSize = 0x4b0;
        public static final int srlDrawableSize = 0x4b1;
        public static final int srlEnableAutoLoadMore = 0x4b2;
        public static final int srlEnableClipFooterWhenFixedBehind = 0x4b3;
        public static final int srlEnableClipHeaderWhenFixedBehind = 0x4b4;
        public static final int srlEnableFooterFollowWhenLoadFinished = 0x4b5;
        public static final int srlEnableFooterFollowWhenNoMoreData = 0x4b6;
        public static final int srlEnableFooterTranslationContent = 0x4b7;
        public static final int srlEnableHeaderTranslationContent = 0x4b8;
        public static final int srlEnableHorizontalDrag = 0x4b9;
        public static final int srlEnableLastTime = 0x4ba;
        public static final int srlEnableLoadMore = 0x4bb;
        public static final int srlEnableLoadMoreWhenContentNotFull = 0x4bc;
        public static final int srlEnableNestedScrolling = 0x4bd;
        public static final int srlEnableOverScrollBounce = 0x4be;
        public static final int srlEnableOverScrollDrag = 0x4bf;
        public static final int srlEnablePreviewInEditMode = 0x4c0;
        public static final int srlEnablePullToCloseTwoLevel = 0x4c1;
        public static final int srlEnablePureScrollMode = 0x4c2;
        public static final int srlEnableRefresh = 0x4c3;
        public static final int srlEnableScrollContentWhenLoaded = 0x4c4;
        public static final int srlEnableScrollContentWhenRefreshed = 0x4c5;
        public static final int srlEnableTwoLevel = 0x4c6;
        public static final int srlFinishDuration = 0x4c7;
        public static final int srlFixedFooterViewId = 0x4c8;
        public static final int srlFixedHeaderViewId = 0x4c9;
        public static final int srlFloorDuration = 0x4ca;
        /**
         * srlFloorRage (0x4cb) and srlFloorRate (0x4cc) are different constants one step apart,
         * the same pattern as in TwoLevelHeader.
         */
        public static final int srlFloorRage = 0x4cb;
        public static final int srlFloorRate = 0x4cc;
        public static final int srlFooterHeight = 0x4cd;
        public static final int srlFooterInsetStart = 0x4ce;
        public static final int srlFooterMaxDragRate = 0x4cf;
        public static final int srlFooterTranslationViewId = 0x4d0;
        public static final int srlFooterTriggerRate = 0x4d1;
        public static final int srlHeaderHeight = 0x4d2;
        public static final int srlHeaderInsetStart = 0x4d3;
        public static final int srlHeaderMaxDragRate = 0x4d4;
        public static final int srlHeaderTranslationViewId = 0x4d5;
        public static final int srlHeaderTriggerRate = 0x4d6;
        public static final int srlMaxRage = 0x4d7;
        public static final int srlMaxRate = 0x4d8;
        public static final int srlNormalColor = 0x4d9;
        public static final int srlPrimaryColor = 0x4da;
        public static final int srlReboundDuration = 0x4db;
        public static final int srlRefreshRage = 0x4dc;
        public static final int srlRefreshRate = 0x4dd;
        public static final int srlScrollableWhenRefreshing = 0x4de;
        public static final int srlShadowColor = 0x4df;
        public static final int srlShadowRadius = 0x4e0;
        public static final int srlShowBezierWave = 0x4e1;
        public static final int srlStyle = 0x4e2;
        public static final int srlTextFailed = 0x4e3;
        public static final int srlTextFinish = 0x4e4;
        public static final int srlTextLoading = 0x4e5;
        public static final int srlTextNothing = 0x4e6;
        public static final int srlTextPulling = 0x4e7;
        public static final int srlTextRefreshing = 0x4e8;
        public static final int srlTextRelease = 0x4e9;
        public static final int srlTextSecondary = 0x4ea;
        public static final int srlTextSizeTime = 0x4eb;
        public static final int srlTextSizeTitle = 0x4ec;
        public static final int srlTextTimeMarginTop = 0x4ed;
        public static final int srlTextUpdate = 0x4ee;
        public static final int stackFromEnd = 0x4ef;
        public static final int staggered = 0x4f0;
        public static final int startIconCheckable = 0x4f1;
        public static final int startIconContentDescription = 0x4f2;
        public static final int startIconDrawable = 0x4f3;
        public static final int startIconTint = 0x4f4;
        public static final int startIconTintMode = 0x4f5;
        public static final int state_above_anchor = 0x4f6;
        public static final int state_collapsed = 0x4f7;
        public static final int state_collapsible = 0x4f8;
        public static final int state_dragged = 0x4f9;
        public static final int state_liftable = 0x4fa;
        public static final int state_lifted = 0x4fb;
        public static final int statusBarBackground = 0x4fc;
        public static final int statusBarForeground = 0x4fd;
        public static final int statusBarScrim = 0x4fe;
        public static final int stroke = 0x4ff;
        public static final int strokeColor = 0x500;
        public static final int strokeWidth = 0x501;
        public static final int stroke_color = 0x502;
        public static final int strong = 0x503;
        /**
         * This int field is named style, like the nested class R2.style. The two do not clash:
         * R2.style names the class, R2.attr.style names this field, and inside attr the bare name
         * style used as a value means this field.
         */
        public static final int style = 0x504;
        public static final int subMenuArrow = 0x505;
        public static final int submitBackground = 0x506;
        public static final int subtitle = 0x507;
        public static final int subtitleTextAppearance = 0x508;
        public static final int subtitleTextColor = 0x509;
        public static final int subtitleTextStyle = 0x50a;
        public static final int suffixText = 0x50b;
        public static final int suffixTextAppearance = 0x50c;
        public static final int suffixTextColor = 0x50d;
        public static final int suggestionRowLayout = 0x50e;
        public static final int surface_type = 0x50f;
        public static final int swipeEnable = 0x510;
        public static final int switchMinWidth = 0x511;
        public static final int switchPadding = 0x512;
        public static final int switchStyle = 0x513;
        public static final int switchTextAppearance = 0x514;
        /**
         * The tab fields run from 0x515 (1301) to 0x52f (1327) and include tabStyle at 0x52c, a
         * suffix that TabLayout in styleable does not use. That extra entry changes the distance
         * to the TabLayout fields from 8401 before it to 8400 after it.
         */
        public static final int tabBackground = 0x515;
        public static final int tabContentStart = 0x516;
        public static final int tabGravity = 0x517;
        public static final int tabIconTint = 0x518;
        public static final int tabIconTintMode = 0x519;
        public static final int tabIndicator = 0x51a;
        public static final int tabIndicatorAnimationDuration = 0x51b;
        public static final int tabIndicatorAnimationMode = 0x51c;
        public static final int tabIndicatorColor = 0x51d;
        public static final int tabIndicatorFullWidth = 0x51e;
        public static final int tabIndicatorGravity = 0x51f;
        public static final int tabIndicatorHeight = 0x520;
        public static final int tabInlineLabel = 0x521;
        public static final int tabMaxWidth = 0x522;
        public static final int tabMinWidth = 0x523;
        public static final int tabMode = 0x524;
        public static final int tabPadding = 0x525;
        public static final int tabPaddingBottom = 0x526;
        public static final int tabPaddingEnd = 0x527;
        public static final int tabPaddingStart = 0x528;
        public static final int tabPaddingTop = 0x529;
        public static final int tabRippleColor = 0x52a;
        public static final int tabSelectedTextColor = 0x52b;
        public static final int tabStyle = 0x52c;
        public static final int tabTextAppearance = 0x52d;
        public static final int tabTextColor = 0x52e;
        public static final int tabUnboundedRipple = 0x52f;
        public static final int tag_gravity = 0x530;
        public static final int targetId = 0x531;
        public static final int telltales_tailColor = 0x532;
        public static final int telltales_tailScale = 0x533;
        public static final int telltales_velocityMode = 0x534;
        /**
         * textAllCaps is 0x535 (1333); TextAppearance_textAllCaps in styleable is 9742.
         */
        public static final int textAllCaps = 0x535;
        public static final int textAppearanceBody1 = 0x536;
        public static final int textAppearanceBody2 = 0x537;
        public static final int textAppearanceButton = 0x538;
        public static final int textAppearanceCaption = 0x539;
        public static final int textAppearanceHeadline1 = 0x53a;
        public static final int textAppearanceHeadline2 = 0x53b;
        public static final int textAppearanceHeadline3 = 0x53c;
        public static final int textAppearanceHeadline4 = 0x53d;
        public static final int textAppearanceHeadline5 = 0x53e;
        public static final int textAppearanceHeadline6 = 0x53f;
        public static final int textAppearanceLargePopupMenu = 0x540;
        public static final int textAppearanceLineHeightEnabled = 0x541;
        public static final int textAppearanceListItem = 0x542;
        public static final int textAppearanceListItemSecondary = 0x543;
        public static final int textAppearanceListItemSmall = 0x544;
        public static final int textAppearanceOverline = 0x545;
        public static final int textAppearancePopupMenuHeader = 0x546;
        public static final int textAppearanceSearchResultSubtitle = 0x547;
        public static final int textAppearanceSearchResultTitle = 0x548;
        public static final int textAppearanceSmallPopupMenu = 0x549;
        public static final int textAppearanceSubtitle1 = 0x54a;
        public static final int textAppearanceSubtitle2 = 0x54b;
        public static final int textColor = 0x54c;
        public static final int textColorAlertDialogListItem = 0x54d;
        public static final int textColorError = 0x54e;
        public static final int textColorSearchUrl = 0x54f;
        public static final int textEndPadding = 0x550;
        public static final int textHidden = 0x551;
        public static final int textInputLayoutFocusedRectEnabled = 0x552;
        public static final int textInputStyle = 0x553;
        public static final int textLocale = 0x554;
        public static final int textStartPadding = 0x555;
        /**
         * theme is 0x556 (1366), while View_theme in styleable is 10002.
         */
        public static final int theme = 0x556;
        public static final int themeLineHeight = 0x557;
        public static final int thickness = 0x558;
        public static final int thumb = 0x559;
        public static final int thumbColor = 0x55a;
        public static final int thumbElevation = 0x55b;
        public static final int thumbRadius = 0x55c;
        public static final int thumbStrokeColor = 0x55d;
        public static final int thumbStrokeWidth = 0x55e;
        public static final int thumbTextPadding = 0x55f;
        public static final int thumbTint = 0x560;
        public static final int thumbTintMode = 0x561;
        public static final int tickColor = 0x562;
        public static final int tickColorActive = 0x563;
        public static final int tickColorInactive = 0x564;
        public static final int tickMark = 0x565;
        public static final int tickMarkTint = 0x566;
        public static final int tickMarkTintMode = 0x567;
        public static final int tickVisible = 0x568;
        public static final int tileBackgroundColor = 0x569;
        public static final int time_bar_min_update_interval = 0x56a;
        public static final int tint = 0x56b;
        public static final int tintMode = 0x56c;
        public static final int title = 0x56d;
        public static final int titleEnabled = 0x56e;
        public static final int titleMargin = 0x56f;
        public static final int titleMarginBottom = 0x570;
        public static final int titleMarginEnd = 0x571;
        public static final int titleMarginStart = 0x572;
        public static final int titleMarginTop = 0x573;
        public static final int titleMargins = 0x574;
        public static final int titleTextAppearance = 0x575;
        public static final int titleTextColor = 0x576;
        public static final int titleTextStyle = 0x577;
        /**
         * Twenty-five tl_ fields run from 0x578 (1400) to 0x590 (1424), with the same suffixes in
         * the same order as the LibSimpleTabLayout fields in styleable.
         */
        public static final int tl_divider_color = 0x578;
        public static final int tl_divider_padding = 0x579;
        public static final int tl_divider_width = 0x57a;
        public static final int tl_indicator_color = 0x57b;
        public static final int tl_indicator_corner_radius = 0x57c;
        public static final int tl_indicator_gravity = 0x57d;
        public static final int tl_indicator_height = 0x57e;
        public static final int tl_indicator_margin_bottom = 0x57f;
        public static final int tl_indicator_margin_left = 0x580;
        public static final int tl_indicator_margin_right = 0x581;
        public static final int tl_indicator_margin_top = 0x582;
        public static final int tl_indicator_style = 0x583;
        public static final int tl_indicator_width = 0x584;
        public static final int tl_indicator_width_equal_title = 0x585;
        public static final int tl_tab_padding = 0x586;
        public static final int tl_tab_space_equal = 0x587;
        public static final int tl_tab_width = 0x588;
        public static final int tl_textAllCaps = 0x589;
        public static final int tl_textBold = 0x58a;
        public static final int tl_textSelectColor = 0x58b;
        public static final int tl_textUnselectColor = 0x58c;
        public static final int tl_textsize = 0x58d;
        public static final int tl_underline_color = 0x58e;
        public static final int tl_underline_gravity = 0x58f;
        public static final int tl_underline_height = 0x590;
        public static final int toolbarId = 0x591;
        public static final int toolbarNavigationButtonStyle = 0x592;
        public static final int toolbarStyle = 0x593;
        public static final int tooltipForegroundColor = 0x594;
        public static final int tooltipFrameBackground = 0x595;
        public static final int tooltipStyle = 0x596;
        public static final int tooltipText = 0x597;
        public static final int topRadius = 0x598;
        public static final int totalCount = 0x599;
        public static final int touchAnchorId = 0x59a;
        public static final int touchAnchorSide = 0x59b;
        public static final int touchRegionId = 0x59c;
        public static final int touch_target_height = 0x59d;
        public static final int track = 0x59e;
        public static final int trackColor = 0x59f;
        public static final int trackColorActive = 0x5a0;
        public static final int trackColorInactive = 0x5a1;
        public static final int trackCornerRadius = 0x5a2;
        public static final int trackHeight = 0x5a3;
        public static final int trackThickness = 0x5a4;
        public static final int trackTint = 0x5a5;
        public static final int trackTintMode = 0x5a6;
        public static final int transitionDisable = 0x5a7;
        public static final int transitionEasing = 0x5a8;
        public static final int transitionFlags = 0x5a9;
        public static final int transitionPathRotate = 0x5aa;
        public static final int transitionShapeAppearance = 0x5ab;
        public static final int triggerId = 0x5ac;
        public static final int triggerReceiver = 0x5ad;
        public static final int triggerSlack = 0x5ae;
        public static final int ttcIndex = 0x5af;
        /**
         * typefaceMode is 0x5b0 (1456), while FontTextView_typefaceMode in styleable is 8803.
         */
        public static final int typefaceMode = 0x5b0;
        public static final int underLineColor = 0x5b1;
        public static final int underLineHeight = 0x5b2;
        public static final int unplayed_color = 0x5b3;
        public static final int useCompatPadding = 0x5b4;
        public static final int useMaterialThemeColors = 0x5b5;
        public static final int use_artwork = 0x5b6;
        public static final int use_controller = 0x5b7;
        public static final int use_sensor_rotation = 0x5b8;
        public static final int use_ui = 0x5b9;
        public static final int values = 0x5ba;
        public static final int vertex_icon_margin = 0x5bb;
        public static final int vertex_icon_position = 0x5bc;
        public static final int vertex_icon_size = 0x5bd;
        public static final int vertex_line_color = 0x5be;
        public static final int vertex_line_width = 0x5bf;
        public static final int vertex_text = 0x5c0;
        public static final int vertex_text_color = 0x5c1;
        public static final int vertex_text_offset = 0x5c2;
        public static final int vertex_text_size = 0x5c3;
        public static final int verticalOffset = 0x5c4;
        public static final int viewInflaterClass = 0x5c5;
        public static final int visibilityMode = 0x5c6;
        public static final int voiceIcon = 0x5c7;
        /**
         * Seven vpi_ fields run from 0x5c8 (1480) to 0x5ce (1486), matching the suffixes of the
         * IndicatorView fields in styleable.
         */
        public static final int vpi_orientation = 0x5c8;
        public static final int vpi_rtl = 0x5c9;
        public static final int vpi_slide_mode = 0x5ca;
        public static final int vpi_slider_checked_color = 0x5cb;
        public static final int vpi_slider_normal_color = 0x5cc;
        public static final int vpi_slider_radius = 0x5cd;
        public static final int vpi_style = 0x5ce;
        public static final int warmth = 0x5cf;
        public static final int waveDecay = 0x5d0;
        public static final int waveOffset = 0x5d1;
        public static final int wavePeriod = 0x5d2;
        public static final int waveShape = 0x5d3;
        public static final int waveVariesBy = 0x5d4;
        public static final int web_mode = 0x5d5;
        /**
         * Ten week_ fields run from 0x5d6 (1494) to 0x5df (1503). None of their names appear as
         * suffixes in styleable.
         */
        public static final int week_background = 0x5d6;
        public static final int week_bar_height = 0x5d7;
        public static final int week_bar_view = 0x5d8;
        public static final int week_line_background = 0x5d9;
        public static final int week_line_margin = 0x5da;
        public static final int week_start_with = 0x5db;
        public static final int week_text_color = 0x5dc;
        public static final int week_text_size = 0x5dd;
        public static final int week_view = 0x5de;
        public static final int week_view_scrollable = 0x5df;
        /**
         * Seven wheelview_ fields run from 0x5e0 (1504) to 0x5e6 (1510).
         */
        public static final int wheelview_dividerColor = 0x5e0;
        public static final int wheelview_dividerWidth = 0x5e1;
        public static final int wheelview_gravity = 0x5e2;
        public static final int wheelview_lineSpacingMultiplier = 0x5e3;
        public static final int wheelview_textColorCenter = 0x5e4;
        public static final int wheelview_textColorOut = 0x5e5;
        public static final int wheelview_textSize = 0x5e6;
        public static final int windowActionBar = 0x5e7;
        public static final int windowActionBarOverlay = 0x5e8;
        public static final int windowActionModeOverlay = 0x5e9;
        public static final int windowFixedHeightMajor = 0x5ea;
        public static final int windowFixedHeightMinor = 0x5eb;
        public static final int windowFixedWidthMajor = 0x5ec;
        public static final int windowFixedWidthMinor = 0x5ed;
        public static final int windowMinWidthMajor = 0x5ee;
        public static final int windowMinWidthMinor = 0x5ef;
        public static final int windowNoTitle = 0x5f0;
        public static final int wordDetailColor = 0x5f1;
        public static final int wordDetailSize = 0x5f2;
        public static final int yearSelectedStyle = 0x5f3;
        public static final int yearStyle = 0x5f4;
        public static final int yearTodayStyle = 0x5f5;
        /**
         * Seventeen year_view fields run from 0x5f6 (1526) to 0x606 (1542). year_view itself comes
         * first because the shorter name sorts before its extensions.
         */
        public static final int year_view = 0x5f6;
        public static final int year_view_background = 0x5f7;
        public static final int year_view_current_day_text_color = 0x5f8;
        public static final int year_view_day_text_color = 0x5f9;
        public static final int year_view_day_text_size = 0x5fa;
        public static final int year_view_month_height = 0x5fb;
        public static final int year_view_month_margin_bottom = 0x5fc;
        public static final int year_view_month_margin_top = 0x5fd;
        public static final int year_view_month_text_color = 0x5fe;
        public static final int year_view_month_text_size = 0x5ff;
        public static final int year_view_padding = 0x600;
        public static final int year_view_scheme_color = 0x601;
        public static final int year_view_scrollable = 0x602;
        public static final int year_view_select_text_color = 0x603;
        public static final int year_view_week_height = 0x604;
        public static final int year_view_week_text_color = 0x605;
        public static final int year_view_week_text_size = 0x606;
        /**
         * zoomEnabled closes attr at 0x607 (1543), twelve below color's lowest value, 1555.
         */
        public static final int zoomEnabled = 0x607;
  }

    /**
     * The view ids that the rank views bind with ButterKnife; the values only need to be unique
     * within this class.
     */
    public static final class id {
        /**
         * Sixty fields run from 30000 to 30059 in decimal, rising by one per line in ASCII name
         * order. These are the highest numbers in R2, well above styleable's top value of 10118.
         */
        public static final int accuracyText = 30000;
        /**
         * arrowIcon (30001) comes before arrowIcon1 to arrowIcon3 (30002 to 30004), and arrowText
         * and its three numbered names follow at 30005 to 30008.
         */
        public static final int arrowIcon = 30001;
        public static final int arrowIcon1 = 30002;
        public static final int arrowIcon2 = 30003;
        public static final int arrowIcon3 = 30004;
        public static final int arrowText = 30005;
        public static final int arrowText1 = 30006;
        public static final int arrowText2 = 30007;
        public static final int arrowText3 = 30008;
        public static final int centerView = 30009;
        /**
         * ciHuiCount (30010) comes before ciHuiCountText (30011) because the shorter name sorts
         * first.
         */
        public static final int ciHuiCount = 30010;
        public static final int ciHuiCountText = 30011;
        /**
         * countHeaderScoreLayout, countHeaderScoreLayout1 and countHeaderScoreLayout3 hold 30012,
         * 30013 and 30014, so the numeric suffix in a name does not equal its position here.
         */
        public static final int countHeaderScoreLayout = 30012;
        public static final int countHeaderScoreLayout1 = 30013;
        public static final int countHeaderScoreLayout3 = 30014;
        public static final int countText1 = 30015;
        public static final int countText2 = 30016;
        public static final int countText3 = 30017;
        /**
         * icon1 to icon3 take 30018 to 30020, and itemRoot follows at 30021.
         */
        public static final int icon1 = 30018;
        public static final int icon2 = 30019;
        public static final int icon3 = 30020;
        public static final int itemRoot = 30021;
        /**
         * jifenText (30022) precedes jifenText1 to jifenText3 (30023 to 30025).
         */
        public static final int jifenText = 30022;
        public static final int jifenText1 = 30023;
        public static final int jifenText2 = 30024;
        public static final int jifenText3 = 30025;
        public static final int nameText1 = 30026;
        public static final int nameText2 = 30027;
        public static final int nameText3 = 30028;
        public static final int noText = 30029;
        /**
         * positonText holds 30030, between noText at 30029 and rankClassName at 30031.
         */
        public static final int positonText = 30030;
        /**
         * rankClassName and its three numbered names take 30031 to 30034, then rankIcon,
         * rankLineView, rankName and rankPositionText take 30035 to 30038.
         */
        public static final int rankClassName = 30031;
        public static final int rankClassName1 = 30032;
        public static final int rankClassName2 = 30033;
        public static final int rankClassName3 = 30034;
        public static final int rankIcon = 30035;
        public static final int rankLineView = 30036;
        public static final int rankName = 30037;
        public static final int rankPositionText = 30038;
        /**
         * rankPraiseView and rankPraiseView1 to rankPraiseView3 take 30039 to 30042.
         */
        public static final int rankPraiseView = 30039;
        public static final int rankPraiseView1 = 30040;
        public static final int rankPraiseView2 = 30041;
        public static final int rankPraiseView3 = 30042;
        public static final int rootLayout = 30043;
        public static final int scoreText = 30044;
        /**
         * tab1 to tab3 take 30045 to 30047, tipText takes 30048, and title1 to title3 take 30049
         * to 30051.
         */
        public static final int tab1 = 30045;
        public static final int tab2 = 30046;
        public static final int tab3 = 30047;
        public static final int tipText = 30048;
        public static final int title1 = 30049;
        public static final int title2 = 30050;
        public static final int title3 = 30051;
        /**
         * viewGroup1 (30052) is followed by viewGroup1Header (30053) and only then viewGroup2
         * (30054), because a name sorts right after its shorter prefix.
         */
        public static final int viewGroup1 = 30052;
        public static final int viewGroup1Header = 30053;
        public static final int viewGroup2 = 30054;
        public static final int viewGroup2Header = 30055;
        public static final int viewGroup3 = 30056;
        public static final int viewGroup3Header = 30057;
        /**
         * weiShangBangIcon (30058) and zuoTiCount (30059) close the class.
         */
        public static final int weiShangBangIcon = 30058;
        public static final int zuoTiCount = 30059;
    }
}
