package com.pelnotor.xh_handwriting;

import com.pelnotor.xh_handwriting.core.factory.HWDrawableFactory;

/**
 * Drawable factory of the scrolling surfaces (page notes, lecture recording). Scrolling is done by
 * the views' offsets, so it builds the same drawables as the default factory.
 */
public class HWDrawableScrollFactory extends HWDrawableFactory {
}
