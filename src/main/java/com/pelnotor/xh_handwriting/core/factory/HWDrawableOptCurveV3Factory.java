/*
 * Supplies HWCurveDrawableOptV3 as the curve drawable through the initCurveHWDrawable hook, while
 * keeping the per-DrawType instance caching inherited from HWDrawableSingletonFactory.
 */
package com.pelnotor.xh_handwriting.core.factory;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.core.drawable.HWAbsBaseDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWCurveDrawableOptV3;
import com.pelnotor.xh_handwriting.core.drawable.HWDrawableConfig;

/**
 * 使用V3版本的HWCurveDrawableOpt
 * @see HWCurveDrawableOptV3
 */
public class HWDrawableOptCurveV3Factory extends HWDrawableSingletonFactory {

    @Override
    protected <H extends HWAbsBaseDrawable> H initCurveHWDrawable(DrawType drawType, HWDrawableConfig drawableConfig) {
        // The cast to H is unchecked, so a caller expecting a type that HWCurveDrawableOptV3 does
        // not satisfy fails with ClassCastException at the call site.
        return (H) new HWCurveDrawableOptV3(drawType, drawableConfig);
    }
}
