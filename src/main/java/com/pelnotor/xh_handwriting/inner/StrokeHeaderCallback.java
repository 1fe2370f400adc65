/*
 * Lets a parser hand each header value of a stroke string to a listener as it is read.
 */
package com.pelnotor.xh_handwriting.inner;

/**
 * The header of a stroke string: "width,height,strokeWidth,strokeHeight&version@threshold@density".
 */
public interface StrokeHeaderCallback {
    void onStrokeVersion(String version);

    void onHeaderStrokePaintSizeThreshold(float paintSizeThreshold);

    void onStrokeDensity(float density);

    void onStrokeRange(float width, float height, float strokeWidth, float strokeHeight);
}
