/*
 * Builds drawables like its parent HWDrawableSingletonFactory, except that it replaces the curve
 * builder so requests routed to initCurveHWDrawable produce HWCurveDrawableOptV1. Every other
 * builder and the type dispatch are inherited unchanged.
 */
package com.pelnotor.xh_handwriting.core.factory;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.core.drawable.HWAbsBaseDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWCurveDrawableOptV1;
import com.pelnotor.xh_handwriting.core.drawable.HWDrawableConfig;

/**
 * Appoint use {@link com.pelnotor.xh_handwriting.core.drawable.HWCurveDrawableOptV1}
 * to initialize drawable object.
 */
public class HWDrawableOptCurveV1Factory extends HWDrawableSingletonFactory {

    /**
     * Creates a new instance per call, bracketed by tracing calls that share one id. The unchecked
     * cast leaves type checking to the caller's assignment.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initCurveHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33894);
        HWCurveDrawableOptV1 drawable = new HWCurveDrawableOptV1(drawType, config);
        AppMethodBeat.o(33894);
        return (H) drawable;
    }
}
