/*
 * One sampled point of a stroke, with an optional pressure and an index; copy is a plain
 * Object.clone, which gives a full copy because every field is primitive.
 */
package com.pelnotor.xh_handwriting.inner;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;

public class PointInfo implements Cloneable, Serializable {
    public float x;
    public float y;
    public float pressure;
    /**
     * Stays -1 unless the constructor that takes an index is used.
     */
    public int index = -1;
    private static final long serialVersionUID = -8902418516359332225L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(36402);
        PointInfo p = copy();
        AppMethodBeat.o(36402);
        return p;
    }

    public PointInfo() {
    }

    public PointInfo(float x, float y) {
        AppMethodBeat.i(36389);
        // Only this constructor rounds to two decimals: 3.14159 becomes 314.159, rounds to 314,
        // then becomes 3.14.
        this.x = Math.round(x * 100.0f) / 100.0f;
        this.y = Math.round(y * 100.0f) / 100.0f;
        AppMethodBeat.o(36389);
    }

    public PointInfo(float x, float y, float pressure) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
    }

    public PointInfo(float x, float y, int index) {
        this.x = x;
        this.y = y;
        this.index = index;
    }

    public void update(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Delegates with a fixed tolerance of 0.5 on each axis.
     */
    public boolean isEquals(float x, float y) {
        AppMethodBeat.i(36394);
        boolean b = isEquals(x, y, 0.5f);
        AppMethodBeat.o(36394);
        return b;
    }

    public boolean isEquals(float x, float y, float threshold) {
        AppMethodBeat.i(36398);
        // Tests a square box, not a distance, with inclusive bounds: against a point at (10, 10),
        // (10.5, 9.6) matches at threshold 0.5, while (10.6, 10) does not.
        boolean b = Math.abs(this.x - x) <= threshold && Math.abs(this.y - y) <= threshold;
        AppMethodBeat.o(36398);
        return b;
    }

    public float velocityFrom(PointInfo pointInfo) {
        return 4;
    }

    public PointInfo copy() throws CloneNotSupportedException {
        AppMethodBeat.i(36400);
        PointInfo p = (PointInfo) super.clone();
        AppMethodBeat.o(36400);
        return p;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(36401);
        String s = "PointInfo{" +
                "x=" + x +
                ", y=" + y +
                ", pressure=" + pressure +
                ", index=" + index +
                '}';
        AppMethodBeat.o(36401);
        return s;
    }
}
