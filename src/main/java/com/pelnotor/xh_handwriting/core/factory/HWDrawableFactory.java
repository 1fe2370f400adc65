/*
 * Builds a new drawable for each request by pairing every builder of the abstract factory with a
 * concrete drawable class, constructed from the drawType and config it receives. Several builders
 * reuse a class: DASH and the default branch both build HWCurveDrawable, and the line and arc
 * builders each serve two DrawType values through the shared cases of initHWDrawable. Every
 * constructor call is bracketed by AppMethodBeat.i and AppMethodBeat.o from Tencent Matrix method
 * tracing, with the same id on both calls and a different id in each method. The object is
 * returned through an unchecked cast to H, so the caller's expected subtype must match the class
 * built here.
 */
package com.pelnotor.xh_handwriting.core.factory;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.core.drawable.HWAbsBaseDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWArcDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWArrowDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWCircleDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWCircleInclusiveCenterDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWConeDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWCoordinateDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWCubeDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWCurveDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWCylinderDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWDrawableConfig;
import com.pelnotor.xh_handwriting.core.drawable.HWLineDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWMarkerCurveDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWNumberAxisDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWOvalDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWParallelogramDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWRectangleDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWRectangularPyramidDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWRhombusDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWSphereDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWTrapeziumDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWTriangleDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWTriangularPyramidDrawable;

/**
 * @Desc: Default drawable factory to create drawable.
 */
public class HWDrawableFactory extends AbsHWDrawableFactory {

    @Override
    protected <H extends HWAbsBaseDrawable> H initCurveHWDrawable(DrawType drawType, HWDrawableConfig config) {
        // Entry marker for Matrix tracing. Its id must equal the one passed to AppMethodBeat.o
        // below, which runs only when the constructor returns normally; when copying this pattern,
        // give the new method an id of its own.
        AppMethodBeat.i(33833);
        HWCurveDrawable drawable = new HWCurveDrawable(drawType, config);
        AppMethodBeat.o(33833);
        // The cast is unchecked, so nothing is verified here. A caller that assigns the result to
        // a type HWCurveDrawable does not extend gets a ClassCastException at that assignment.
        return (H) drawable;
    }

    /**
     * DASH is built with the same HWCurveDrawable class as CURVE; the DASH drawType passed to the
     * constructor is what distinguishes it.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initDashHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33835);
        HWCurveDrawable drawable = new HWCurveDrawable(drawType, config);
        AppMethodBeat.o(33835);
        return (H) drawable;
    }

    /**
     * Serves both LINE and DASHLINE, since initHWDrawable routes both here, and HWLineDrawable
     * receives whichever of the two was requested.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initLineHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33836);
        HWLineDrawable drawable = new HWLineDrawable(drawType, config);
        AppMethodBeat.o(33836);
        return (H) drawable;

    }

    /**
     * Each remaining builder follows the same pattern: trace entry, construct the shape's own
     * class from drawType and config, trace exit, then cast. A new instance is created per call,
     * so no drawable is shared between requests.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initArrowHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33838);
        HWArrowDrawable drawable = new HWArrowDrawable(drawType, config);
        AppMethodBeat.o(33838);
        return (H) drawable;
    }

    /**
     * MARKER_CURVE gets its own class rather than sharing HWCurveDrawable with CURVE and DASH.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initMarkerCurveHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33840);
        HWMarkerCurveDrawable drawable = new HWMarkerCurveDrawable(drawType, config);
        AppMethodBeat.o(33840);
        return (H) drawable;
    }

    /**
     * The flat polygon builders (triangle, trapezium, rectangle, parallelogram, rhombus) each map
     * one DrawType to one class, so changing how one is built affects no other type.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initTriangleHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33841);
        HWTriangleDrawable drawable = new HWTriangleDrawable(drawType, config);
        AppMethodBeat.o(33841);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initTrapeziumHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33843);
        HWTrapeziumDrawable drawable = new HWTrapeziumDrawable(drawType, config);
        AppMethodBeat.o(33843);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initRectangleHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33845);
        HWRectangleDrawable drawable = new HWRectangleDrawable(drawType, config);
        AppMethodBeat.o(33845);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initParallelogramHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33848);
        HWParallelogramDrawable drawable = new HWParallelogramDrawable(drawType, config);
        AppMethodBeat.o(33848);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initRhombusHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33850);
        HWRhombusDrawable drawable = new HWRhombusDrawable(drawType, config);
        AppMethodBeat.o(33850);
        return (H) drawable;
    }

    /**
     * OVAL, CIRCLE and CIRCLE_INCLUSIVE_CENTER each get their own class, and none of them falls
     * back to another.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initOvalHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33853);
        HWOvalDrawable drawable = new HWOvalDrawable(drawType, config);
        AppMethodBeat.o(33853);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initCircleHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33855);
        HWCircleDrawable drawable = new HWCircleDrawable(drawType, config);
        AppMethodBeat.o(33855);
        return (H) drawable;
    }

    /**
     * CIRCLE_INCLUSIVE_CENTER has a class separate from CIRCLE and is built here rather than in
     * initCircleHWDrawable.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initCircleInclusiveCenterHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33857);
        HWCircleInclusiveCenterDrawable drawable = new HWCircleInclusiveCenterDrawable(drawType, config);
        AppMethodBeat.o(33857);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initCoordinateHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33859);
        HWCoordinateDrawable drawable = new HWCoordinateDrawable(drawType, config);
        AppMethodBeat.o(33859);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initNumberAxisHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33862);
        HWNumberAxisDrawable drawable = new HWNumberAxisDrawable(drawType, config);
        AppMethodBeat.o(33862);
        return (H) drawable;
    }

    /**
     * Receives both ARC and ARC2 from initHWDrawable, so HWArcDrawable gets either drawType value.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initArcHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33864);
        HWArcDrawable drawable = new HWArcDrawable(drawType, config);
        AppMethodBeat.o(33864);
        return (H) drawable;
    }

    /**
     * Fallback for every DrawType without a dedicated case. Such types are drawn as an
     * HWCurveDrawable carrying their own drawType, so a new type renders through the curve class
     * until it gets its own builder.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initDefaultHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33866);
        HWCurveDrawable drawable = new HWCurveDrawable(drawType, config);
        AppMethodBeat.o(33866);
        return (H) drawable;

    }

    /**
     * The solid shapes from here down (cube, cylinder, cone, the two pyramids, sphere) each map
     * one-to-one to their own class.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initCubeHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33869);
        HWCubeDrawable drawable = new HWCubeDrawable(drawType, config);
        AppMethodBeat.o(33869);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initCylinderHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33871);
        HWCylinderDrawable drawable = new HWCylinderDrawable(drawType, config);
        AppMethodBeat.o(33871);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initConeHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33873);
        HWConeDrawable drawable = new HWConeDrawable(drawType, config);
        AppMethodBeat.o(33873);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initTriangularPyramidHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33875);
        HWTriangularPyramidDrawable drawable = new HWTriangularPyramidDrawable(drawType, config);
        AppMethodBeat.o(33875);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initRectangularPyramidHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33879);
        HWRectangularPyramidDrawable drawable = new HWRectangularPyramidDrawable(drawType, config);
        AppMethodBeat.o(33879);
        return (H) drawable;
    }

    @Override
    protected <H extends HWAbsBaseDrawable> H initSphereHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33880);
        HWSphereDrawable drawable = new HWSphereDrawable(drawType, config);
        AppMethodBeat.o(33880);
        return (H) drawable;
    }
}
