package com.xh.player.base;

import com.pelnotor.xh_handwriting.DrawType;

/** Told when a hand-writing view's geometry layer opens or closes, or its draw type changes. */
public interface IHandWritingViewChangeListener {

    void onGeometryViewChange(boolean open);

    void onDrawTypeChange(DrawType drawType);
}
