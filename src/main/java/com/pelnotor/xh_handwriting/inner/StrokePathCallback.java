package com.pelnotor.xh_handwriting.inner;

/**
 * The per-path part of a stroke string, reported by StrokeTools in the order
 * drawType, colour, points, range, threshold, stroke type.
 */
public interface StrokePathCallback extends StrokePointCallback {
    void onStartParseStrokePath(int index, String pathStr);

    void onStrokePathDrawType(int index, int drawType);

    void onStrokePathColor(int index, int color);

    void onStrokePathRange(int index, float left, float top, float right, float bottom);

    void onStrokePathPaintSizeThreshold(int index, float paintSizeThreshold);

    void onStrokePathStrokeType(int index, int strokeType);

    void onEndParseStrokePath(int index, String pathStr);
}
