package com.pelnotor.xh_handwriting;

import com.pelnotor.xh_handwriting.core.factory.AbsHWDrawableFactory;
import com.pelnotor.xh_handwriting.core.factory.HWDrawableFactory;

/**
 * Settings of one handwriting surface: the factory that makes the drawable for each draw type.
 */
public class HWConfig {
    private AbsHWDrawableFactory mHWDrawableFactory;

    public HWConfig() {
        this(null);
    }

    public HWConfig(AbsHWDrawableFactory drawableFactory) {
        setHWDrawableFactory(drawableFactory);
    }

    public AbsHWDrawableFactory getHWDrawableFactory() {
        return mHWDrawableFactory;
    }

    /**
     * Null restores the default factory.
     */
    public void setHWDrawableFactory(AbsHWDrawableFactory drawableFactory) {
        mHWDrawableFactory = drawableFactory == null ? new HWDrawableFactory() : drawableFactory;
    }
}
