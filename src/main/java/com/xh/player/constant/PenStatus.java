package com.xh.player.constant;

import com.pelnotor.xh_handwriting.DrawType;

/** The pen status a recorded pen action carries: 2 pen, 7 rubber, 10 line, 11 and up the shapes. */
public final class PenStatus {
    public static final int PEN = 2;
    public static final int RUBBER = 7;
    public static final int LINE = 10;

    private PenStatus() {
    }

    /** The draw type of a pen status; the shapes follow the line in the draw types' order. */
    public static DrawType convertToolTypeToDrawType(int status) {
        if (status >= LINE) {
            return DrawType.toDrawType(DrawType.LINE.getCode() + status - LINE);
        }
        return DrawType.CURVE;
    }
}
