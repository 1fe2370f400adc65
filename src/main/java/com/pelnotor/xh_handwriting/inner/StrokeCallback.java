/*
 * Lets one object be passed wherever a header or a path callback is expected, so a caller
 * subclasses it and overrides only the events it needs.
 */
package com.pelnotor.xh_handwriting.inner;

/**
 * Header and path callbacks together, each doing nothing; override what is needed.
 */
public class StrokeCallback implements StrokeHeaderCallback, StrokePathCallback {
    /**
     * Only the version arrives as text; every other header value reaches this class as a float.
     */
    @Override
    public void onStrokeVersion(String version) {
    }

    @Override
    public void onHeaderStrokePaintSizeThreshold(float paintSizeThreshold) {
    }

    @Override
    public void onStrokeDensity(float density) {
    }

    @Override
    public void onStrokeRange(float width, float height, float strokeWidth, float strokeHeight) {
    }

    @Override
    public void onStartParseStrokePath(int index, String pathStr) {
    }

    @Override
    public void onStrokePathDrawType(int index, int drawType) {
    }

    @Override
    public void onStrokePathColor(int index, int color) {
    }

    /**
     * The only point-level event, inherited through StrokePathCallback from StrokePointCallback;
     * every other method here reports a whole header or a whole path.
     */
    @Override
    public void onStrokePoint(int pathIndex, int pointIndex, float x, float y, float pressure) {
    }

    @Override
    public void onStrokePathRange(int index, float left, float top, float right, float bottom) {
    }

    @Override
    public void onStrokePathPaintSizeThreshold(int index, float paintSizeThreshold) {
    }

    @Override
    public void onStrokePathStrokeType(int index, int strokeType) {
    }

    @Override
    public void onEndParseStrokePath(int index, String pathStr) {
    }
}
