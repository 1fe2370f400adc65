/*
 * Maps a DrawType to the drawable object that will render it. initHWDrawable switches on the type
 * and hands both the type and the config to one protected builder per shape family, and concrete
 * factories implement those builders. The dispatch is fixed here while subclasses choose which
 * classes to build, so a subclass can replace a single family by overriding one builder. The
 * return type H is inferred from the caller's target, so the caller decides which drawable subtype
 * it expects and the builder's result has to match it.
 */
package com.pelnotor.xh_handwriting.core.factory;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.core.drawable.HWAbsBaseDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWDrawableConfig;

/**
 * @Desc: Abstract Factory of drawable
 *
 */
public abstract class AbsHWDrawableFactory {

    /**
     * Returns whatever the matching builder returns, with no caching or null check of its own. A
     * null drawType makes the enum switch throw NullPointerException before any builder runs.
     * Because H comes from the assignment at the call site, a caller expecting a different subtype
     * than the builder produced gets a ClassCastException there, not here. Example:
     * initHWDrawable(DrawType.DASHLINE, config) falls into the shared LINE case and calls
     * initLineHWDrawable with DASHLINE still as the type.
     */
    public <H extends HWAbsBaseDrawable> H initHWDrawable(DrawType drawType, HWDrawableConfig config) {
        switch (drawType) {
            case CURVE: {
                return initCurveHWDrawable(drawType, config);
            }
            case DASH: {
                return initDashHWDrawable(drawType, config);
            }
            // LINE and DASHLINE share one builder, and the drawType passed through is the only
            // thing that lets the built object tell the two apart.
            case LINE:
            case DASHLINE: {
                return initLineHWDrawable(drawType, config);
            }
            case ARROW: {
                return initArrowHWDrawable(drawType, config);
            }
            case MARKER_CURVE: {
                return initMarkerCurveHWDrawable(drawType, config);
            }
            case TRIANGLE: {
                return initTriangleHWDrawable(drawType, config);
            }
            case TRAPEZIUM: {
                return initTrapeziumHWDrawable(drawType, config);
            }
            case RECTANGLE: {
                return initRectangleHWDrawable(drawType, config);
            }
            case OVAL: {
                return initOvalHWDrawable(drawType, config);
            }
            case CIRCLE: {
                return initCircleHWDrawable(drawType, config);
            }
            case CIRCLE_INCLUSIVE_CENTER: {
                return initCircleInclusiveCenterHWDrawable(drawType, config);
            }
            case COORDINATE: {
                return initCoordinateHWDrawable(drawType, config);
            }
            case NUMBER_AXIS: {
                return initNumberAxisHWDrawable(drawType, config);
            }
            // ARC and ARC2 likewise share initArcHWDrawable and differ only by the drawType they
            // carry.
            case ARC:
            case ARC2: {
                return initArcHWDrawable(drawType, config);
            }
            case PARALLELOGRAM: {
                return initParallelogramHWDrawable(drawType, config);
            }
            case RHOMBUS: {
                return initRhombusHWDrawable(drawType, config);
            }
            case CUBE: {
                return initCubeHWDrawable(drawType, config);
            }
            case CYLINDER: {
                return initCylinderHWDrawable(drawType, config);
            }
            case CONE: {
                return initConeHWDrawable(drawType, config);
            }
            case TRIANGULAR_PYRAMID: {
                return initTriangularPyramidHWDrawable(drawType, config);
            }
            case RECTANGULAR_PYRAMID: {
                return initRectangularPyramidHWDrawable(drawType, config);
            }
            case SPHERE: {
                return initSphereHWDrawable(drawType, config);
            }
            // Any DrawType constant without its own case lands here instead of failing. Adding a
            // constant to DrawType therefore never breaks this method, but that constant uses the
            // default builder until a case is added for it.
            default: {
                return initDefaultHWDrawable(drawType, config);
            }
        }
    }

    /**
     * Each builder receives the same drawType and config that initHWDrawable got, so an
     * implementation may reuse one class for several types. All builders are abstract, so a
     * concrete factory must supply every one of them.
     */
    protected abstract <H extends HWAbsBaseDrawable> H initCurveHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initDashHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initLineHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initArrowHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initMarkerCurveHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initTriangleHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initTrapeziumHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initRectangleHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initParallelogramHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initRhombusHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initOvalHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initCircleHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initCircleInclusiveCenterHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initCoordinateHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initNumberAxisHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initArcHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initCubeHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initCylinderHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initConeHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initTriangularPyramidHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initRectangularPyramidHWDrawable(DrawType drawType, HWDrawableConfig config);

    protected abstract <H extends HWAbsBaseDrawable> H initSphereHWDrawable(DrawType drawType, HWDrawableConfig config);

    /**
     * Reached only through the default branch of initHWDrawable, for types with no dedicated
     * builder.
     */
    protected abstract <H extends HWAbsBaseDrawable> H initDefaultHWDrawable(DrawType drawType, HWDrawableConfig config);
}
