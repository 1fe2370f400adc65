package com.pelnotor.xh_handwriting.inner;

/**
 * A stroke string's header values, with its paths kept as raw text in strokes.
 */
public class StrokeInfo {
    public int width;
    public int height;
    public int strokeWidth;
    public int strokeHeight;
    public float strokeVersion;
    public float paintSizeThreshold;
    public float strokeDensity;
    public String strokes;
}
