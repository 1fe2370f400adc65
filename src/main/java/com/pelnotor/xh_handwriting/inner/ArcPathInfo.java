/*
 * Describes an arc stroke on top of the editable-geometry path: start and sweep angles, a bounding
 * RectF, integer arc endpoints, float start/end coordinates and a link to a prev arc. Every copy
 * entry point (copy, clone, copyGeometry) funnels into copyArc, which goes through
 * GeometryEditPathInfo.copyGeometry and then PathInfo.copy, so the result keeps the ArcPathInfo
 * runtime class and gets freshly copied point lists. equals and hashCode are value-based over the
 * arc fields only, walking the prev chain recursively; inherited fields and isArcLocked take no
 * part in them.
 */
package com.pelnotor.xh_handwriting.inner;

import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class ArcPathInfo extends GeometryEditPathInfo {
    /**
     * Earlier arc in a chain; equals, hashCode and toString all recurse into it, and a copy shares
     * the same prev object because Object.clone copies the reference.
     */
    public ArcPathInfo prev;
    public float degree;
    public float startAngle;
    public float sweepAngle;
    public RectF rectF;
    public int arcStartX;
    public int arcStartY;
    public int arcStopX;
    public int arcStopY;
    public boolean isArcLocked;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    @Override
    public GeometryEditPathInfo copyGeometry() throws CloneNotSupportedException {
        AppMethodBeat.i(35963);
        ArcPathInfo a = copyArc();
        AppMethodBeat.o(35963);
        return a;
    }

    @Override
    public PathInfo copy() throws CloneNotSupportedException {
        AppMethodBeat.i(35966);
        ArcPathInfo a = copyArc();
        AppMethodBeat.o(35966);
        return a;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(35968);
        ArcPathInfo obj = copyArc();
        AppMethodBeat.o(35968);
        return obj;
    }

    /**
     * The cast holds because Object.clone, reached through PathInfo.copy, returns an object of
     * this runtime class; rectF and prev stay shared with the original, and only pointsList and
     * extraDragPoints get fresh copies.
     */
    public ArcPathInfo copyArc() throws CloneNotSupportedException {
        AppMethodBeat.i(35941);
        ArcPathInfo obj = (ArcPathInfo) super.copyGeometry();
        AppMethodBeat.o(35941);
        return obj;
    }

    @Override
    public boolean equals(Object o) {
        // Each early return closes the trace with the same id it opened with, so every exit path
        // calls AppMethodBeat.o exactly once.
        AppMethodBeat.i(35947);
        if (this == o) {
            AppMethodBeat.o(35947);
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            AppMethodBeat.o(35947);
            return false;
        }

        ArcPathInfo that = (ArcPathInfo) o;

        // Float.compare treats NaN as equal to NaN and +0.0f as different from -0.0f, unlike ==.
        if (Float.compare(that.degree, degree) != 0) {
            AppMethodBeat.o(35947);
            return false;
        }
        if (Float.compare(that.startAngle, startAngle) != 0) {
            AppMethodBeat.o(35947);
            return false;
        }
        if (Float.compare(that.sweepAngle, sweepAngle) != 0) {
            AppMethodBeat.o(35947);
            return false;
        }
        if (arcStartX != that.arcStartX) {
            AppMethodBeat.o(35947);
            return false;
        }
        if (arcStartY != that.arcStartY) {
            AppMethodBeat.o(35947);
            return false;
        }
        if (arcStopX != that.arcStopX) {
            AppMethodBeat.o(35947);
            return false;
        }
        if (arcStopY != that.arcStopY) {
            AppMethodBeat.o(35947);
            return false;
        }
        if (Float.compare(that.startX, startX) != 0) {
            AppMethodBeat.o(35947);
            return false;
        }
        if (Float.compare(that.startY, startY) != 0) {
            AppMethodBeat.o(35947);
            return false;
        }
        if (Float.compare(that.endX, endX) != 0) {
            AppMethodBeat.o(35947);
            return false;
        }
        if (Float.compare(that.endY, endY) != 0) {
            AppMethodBeat.o(35947);
            return false;
        }
        if (prev != null ? !prev.equals(that.prev) : that.prev != null) {
            AppMethodBeat.o(35947);
            return false;
        }
        // A null rectF only matches a null rectF; otherwise RectF.equals compares the four edges.
        boolean result = rectF != null ? rectF.equals(that.rectF) : that.rectF == null;
        AppMethodBeat.o(35947);
        return result;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(35953);
        int result = prev != null ? prev.hashCode() : 0;
        // A float equal to zero contributes 0, and any other value contributes its floatToIntBits;
        // -0.0f also contributes 0 because it compares equal to +0.0f. Example: with every field
        // zero or null except endY = 1.0f, the result is 1065353216, the bits of 1.0f. Int
        // overflow in the 31 * result chain simply wraps.
        result = 31 * result + (degree != +0.0f ? Float.floatToIntBits(degree) : 0);
        result = 31 * result + (startAngle != +0.0f ? Float.floatToIntBits(startAngle) : 0);
        result = 31 * result + (sweepAngle != +0.0f ? Float.floatToIntBits(sweepAngle) : 0);
        result = 31 * result + (rectF != null ? rectF.hashCode() : 0);
        result = 31 * result + arcStartX;
        result = 31 * result + arcStartY;
        result = 31 * result + arcStopX;
        result = 31 * result + arcStopY;
        result = 31 * result + (startX != +0.0f ? Float.floatToIntBits(startX) : 0);
        result = 31 * result + (startY != +0.0f ? Float.floatToIntBits(startY) : 0);
        result = 31 * result + (endX != +0.0f ? Float.floatToIntBits(endX) : 0);
        result = 31 * result + (endY != +0.0f ? Float.floatToIntBits(endY) : 0);
        AppMethodBeat.o(35953);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(35961);
        String s = "ArcPathInfo{" +
                "prev=" + prev +
                ", degree=" + degree +
                ", startAngle=" + startAngle +
                ", sweepAngle=" + sweepAngle +
                ", rectF=" + rectF +
                ", arcStartX=" + arcStartX +
                ", arcStartY=" + arcStartY +
                ", arcStopX=" + arcStopX +
                ", arcStopY=" + arcStopY +
                ", startX=" + startX +
                ", startY=" + startY +
                ", endX=" + endX +
                ", endY=" + endY +
                '}';
        AppMethodBeat.o(35961);
        return s;
    }
}
