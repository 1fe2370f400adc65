package com.pelnotor.xh_handwriting.utils;

import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class Utils {
    private Utils() {
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }

    /**
     * True when the list is missing or holds fewer than size items.
     */
    public static boolean isListNotSize(List<?> list, int size) {
        return list == null || list.size() < size;
    }

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isFloatArrayEmpty(float[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Copies the list through serialization; returns null when that fails.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        if (!(src instanceof Serializable)) {
            return null;
        }
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
            return (List<T>) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Whether rect overlaps the box left, top, right, bottom (edges touching count).
     */
    public static boolean intersects(RectF rect, float left, float top, float right, float bottom) {
        if (rect == null) {
            return false;
        }
        return rect.left <= right && left <= rect.right && rect.top <= bottom && top <= rect.bottom;
    }

    /**
     * Centroid of the triangle, as {x, y}.
     */
    public static float[] getTriangleCenterXY(float x1, float y1, float x2, float y2, float x3, float y3) {
        return new float[]{(x1 + x2 + x3) / 3f, (y1 + y2 + y3) / 3f};
    }

    /**
     * Whether (x, y) lies left of the line from (x1, y1) to (x2, y2), in screen coordinates.
     */
    public static boolean isPointAtLineLeft(float x1, float y1, float x2, float y2, float x, float y) {
        return (x2 - x1) * (y - y1) - (y2 - y1) * (x - x1) < 0;
    }

    /**
     * Whether (x, y) lies inside or on the triangle (x1, y1), (x2, y2), (x3, y3).
     */
    public static boolean isPointInTriangle(float x1, float y1, float x2, float y2, float x3, float y3, float x, float y) {
        float d1 = cross(x, y, x1, y1, x2, y2);
        float d2 = cross(x, y, x2, y2, x3, y3);
        float d3 = cross(x, y, x3, y3, x1, y1);
        boolean hasNeg = d1 < 0 || d2 < 0 || d3 < 0;
        boolean hasPos = d1 > 0 || d2 > 0 || d3 > 0;
        return !(hasNeg && hasPos);
    }

    private static float cross(float px, float py, float ax, float ay, float bx, float by) {
        return (px - bx) * (ay - by) - (ax - bx) * (py - by);
    }
}
