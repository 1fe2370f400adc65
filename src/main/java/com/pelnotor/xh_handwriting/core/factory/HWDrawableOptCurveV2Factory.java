/*
 * Builds drawables like its parent HWDrawableSingletonFactory, except that it replaces the curve
 * builder so requests routed to initCurveHWDrawable produce HWCurveDrawableOptV2. Every other
 * builder and the type dispatch are inherited unchanged.
 */
package com.pelnotor.xh_handwriting.core.factory;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.core.drawable.HWAbsBaseDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWCurveDrawableOptV2;
import com.pelnotor.xh_handwriting.core.drawable.HWDrawableConfig;

/**
 * Appoint use {@link com.pelnotor.xh_handwriting.core.drawable.HWCurveDrawableOptV2}
 * to initialize drawable object.
 */

public class HWDrawableOptCurveV2Factory extends HWDrawableSingletonFactory {

    /**
     * Creates a new instance per call, bracketed by tracing calls that share one id. The unchecked
     * cast leaves type checking to the caller's assignment.
     */
    @Override
    protected <H extends HWAbsBaseDrawable> H initCurveHWDrawable(DrawType drawType, HWDrawableConfig config) {
        AppMethodBeat.i(33898);
        HWCurveDrawableOptV2 drawable = new HWCurveDrawableOptV2(drawType, config);
        AppMethodBeat.o(33898);
        return (H) drawable;
    }
}
