/*
 * Float and double helpers for comparing with a tolerance and for hashing. isNear is true when the
 * difference is within the larger of an absolute epsilon and a relative one scaled by the larger
 * magnitude. For example, abs 0.001 and rel 0.01 make 100 and 100.5 near, since 0.5 is at most
 * 1.005. The two-argument forms use one machine epsilon absolute and two relative.
 */
package com.myscript.util;

import com.tencent.matrix.trace.core.AppMethodBeat;

public final class Numbers {
    /**
     * Gap between 1 and the next representable value, for float and for double.
     */
    public static final float FLT_EPSILON = Math.ulp(1.0f); // 1.19e-07
    public static final double DBL_EPSILON = Math.ulp(1.0); // 2.22e-16
    
    private Numbers() {}
    
    public static boolean isNear(float a, float b, float abs_eps, float rel_eps) {
        AppMethodBeat.i(80396);
        // Near zero the absolute bound applies; for large values the relative bound grows with the
        // magnitude.
        boolean near = Math.abs(a - b) <= Math.max(abs_eps, rel_eps * Math.max(Math.abs(a), Math.abs(b)));
        AppMethodBeat.o(80396);
        return near;
    }
    public static boolean isNear(float a, float b) {
        AppMethodBeat.i(80398);
        boolean near = isNear(a, b, Numbers.FLT_EPSILON, 2.0f * Numbers.FLT_EPSILON);
        AppMethodBeat.o(80398);
        return near;
    }
    public static boolean isNear(double a, double b, double abs_eps, double rel_eps) {
        AppMethodBeat.i(80405);
        boolean near = Math.abs(a - b) <= Math.max(abs_eps, rel_eps * Math.max(Math.abs(a), Math.abs(b)));
        AppMethodBeat.o(80405);
        return near;
    }
    public static boolean isNear(double a, double b) {
        AppMethodBeat.i(80407);
        boolean near = isNear(a, b, Numbers.DBL_EPSILON, 2.0*Numbers.DBL_EPSILON);
        AppMethodBeat.o(80407);
        return near;
    }
    public static int hashCode(float v) {
        AppMethodBeat.i(80409);
        // Float and Double hashCode use the raw bit patterns, so all NaNs hash alike while 0.0 and
        // -0.0 differ.
        int hashCode = Float.valueOf(v).hashCode();
        AppMethodBeat.o(80409);
        return hashCode;
    }
    public static int hashCode(double v) {
        AppMethodBeat.i(80411);
        int hashCode = Double.valueOf(v).hashCode();
        AppMethodBeat.o(80411);
        return hashCode;
    }
}
