package com.pelnotor.xh_handwriting;

/**
 * What a pen stroke draws. The code is what stroke strings store for each path.
 */
public enum DrawType {
    CURVE(0),
    DASH(1),
    LINE(2),
    DASHLINE(3),
    ARROW(4),
    MARKER_CURVE(5),
    TRIANGLE(6),
    TRAPEZIUM(7),
    RECTANGLE(8),
    OVAL(9),
    CIRCLE(10),
    CIRCLE_INCLUSIVE_CENTER(11),
    COORDINATE(12),
    NUMBER_AXIS(13),
    ARC(14),
    ARC2(15),
    PARALLELOGRAM(16),
    RHOMBUS(17),
    CUBE(18),
    CYLINDER(19),
    CONE(20),
    TRIANGULAR_PYRAMID(21),
    RECTANGULAR_PYRAMID(22),
    SPHERE(23);

    private final int code;

    DrawType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * An unknown code is drawn as a curve.
     */
    public static DrawType toDrawType(int code) {
        for (DrawType drawType : values()) {
            if (drawType.code == code) {
                return drawType;
            }
        }
        return CURVE;
    }

    public static boolean isDefDrawType(int code, DrawType drawType) {
        return drawType != null && drawType.code == code;
    }

    /**
     * Shapes that are placed by dragging and then edited with handles; pen strokes and straight
     * lines are not.
     */
    public static boolean isGeometryType(DrawType drawType) {
        if (drawType == null) {
            return false;
        }
        switch (drawType) {
            case CURVE:
            case DASH:
            case MARKER_CURVE:
            case LINE:
            case DASHLINE:
            case ARROW:
                return false;
            default:
                return true;
        }
    }
}
