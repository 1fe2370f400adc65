/*
 * Represents freehand curves among the geometry types. It records no points (returns null), draws
 * nothing and reports isGeometry as false, so callers can tell it apart from real shapes.
 */
package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.Canvas;

import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;

import java.util.List;

/**
 * 曲线（不作为几何图形绘制）
 */
class DrawCurve extends BaseGeometry {


    @Override
    public List<PointInfo> recordGeometry(float... edges) {
        return null;
    }

    @Override
    public void drawGeometry(Canvas canvas, float startX, float startY, float endX, float endY) {

    }

    @Override
    public void drawGeometryByPathInfo(Canvas canvas, PathInfo pathInfo, float offsetLeft, float offsetTop) {

    }

    @Override
    public boolean isGeometry() {
        return false;
    }
}
