/*
 * Supplies HWCurveDrawableOptV4 as the curve drawable through the initCurveHWDrawable hook, while
 * keeping the per-DrawType instance caching inherited from HWDrawableSingletonFactory.
 */
package com.pelnotor.xh_handwriting.core.factory;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.core.drawable.HWAbsBaseDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWCurveDrawableOptV4;
import com.pelnotor.xh_handwriting.core.drawable.HWDrawableConfig;

/**
 * 使用V4版本的HWCurveDrawableOpt
 * @see HWCurveDrawableOptV4
 */
public class HWDrawableOptCurveV4Factory extends HWDrawableSingletonFactory {

    @Override
    protected <H extends HWAbsBaseDrawable> H initCurveHWDrawable(DrawType drawType, HWDrawableConfig drawableConfig) {
        // The cast to H is unchecked, so a wrongly typed caller fails at its own call site, not
        // here.
        return (H) new HWCurveDrawableOptV4(drawType, drawableConfig);
    }
}
