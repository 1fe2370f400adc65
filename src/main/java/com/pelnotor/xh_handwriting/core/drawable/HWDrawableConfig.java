package com.pelnotor.xh_handwriting.core.drawable;

import com.pelnotor.xh_handwriting.HandWritingCanvas;

/**
 * What a drawable needs from the surface it draws on.
 */
public interface HWDrawableConfig {
    void updateRange(float rangeLeft, float rangeTop, float rangeRight, float rangeBottom);

    int getAxisUnit();

    HandWritingCanvas getHandWritingCanvas();

    int getLeftLimit();

    int getTopLimit();

    int getRightLimit();

    int getBottomLimit();
}
