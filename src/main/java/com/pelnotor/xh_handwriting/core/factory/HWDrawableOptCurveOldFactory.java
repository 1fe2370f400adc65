/*
 * Builds drawables like its parent HWDrawableSingletonFactory, except that it replaces the curve
 * builder so requests routed to initCurveHWDrawable produce HWCurveDrawableOptOld. Every other
 * builder and the type dispatch are inherited unchanged.
 */
package com.pelnotor.xh_handwriting.core.factory;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.core.drawable.HWAbsBaseDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWCurveDrawableOptOld;
import com.pelnotor.xh_handwriting.core.drawable.HWDrawableConfig;

/**
 * Appoint use {@link com.pelnotor.xh_handwriting.core.drawable.HWCurveDrawableOptOld}
 * to initialize drawable object.
 */
public class HWDrawableOptCurveOldFactory extends HWDrawableSingletonFactory {

    /**
     * Creates a new instance per call, bracketed by tracing calls that share one id. The unchecked
     * cast leaves type checking to the caller's assignment.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initCurveHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33887);
        HWCurveDrawableOptOld drawable = new HWCurveDrawableOptOld(drawType, config);
        AppMethodBeat.o(33887);
        return (H) drawable;
    }
}
