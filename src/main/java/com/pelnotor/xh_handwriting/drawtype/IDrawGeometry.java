package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.Canvas;

import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;

import java.util.List;

/**
 * A shape of the geometry pool: records its points and tells whether the eraser hits it.
 */
public interface IDrawGeometry {
    boolean isGeometry();

    void initGeometryConfig();

    /**
     * Draws the shape while it is dragged from (startX, startY) to (stopX, stopY).
     */
    void drawGeometry(Canvas canvas, float startX, float startY, float stopX, float stopY);

    /**
     * Draws a stored shape, shifted by offsetX, offsetY.
     */
    void drawGeometryByPathInfo(Canvas canvas, PathInfo pathInfo, float offsetX, float offsetY);

    List<PointInfo> recordGeometry(float... pointsF);

    boolean deleteGeometry(PathInfo pathInfo, float lastEraserX, float lastEraserY, float eraserX, float eraserY);
}
