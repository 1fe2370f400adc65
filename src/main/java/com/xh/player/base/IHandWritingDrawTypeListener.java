package com.xh.player.base;

import com.pelnotor.xh_handwriting.DrawType;

/** Told when a hand-writing view switches what it draws (pen, rubber, shape ...). */
public interface IHandWritingDrawTypeListener {

    void onDrawTypeChange(DrawType drawType);
}
