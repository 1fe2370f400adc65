/*
 * Declares what a drawable for editable shapes supplies, all working on one GeometryEditPathInfo:
 * checking and recording a shape from its bounding box, making its handles, drawing it, and
 * updating it when a handle is dragged or the whole shape is moved, scaled or rotated.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.pelnotor.xh_handwriting.inner.DragPoint;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;

import java.util.List;

/**
 * A drawable whose shapes are placed by a drag and then edited (moved, scaled, rotated, handles).
 */
public interface HWEditDrawable {
    boolean isGeometryEditInvalid(float left, float top, float right, float bottom);

    void recordGeometryPathInfo(int color, GeometryEditPathInfo geometryEditPathInfo, float left, float top, float right, float bottom);

    /**
     * Each DragPoint pairs a handle ImageView with the PointInfo it moves and an isExtra flag.
     */
    List<DragPoint> initAddEditDragPointView(GeometryEditPathInfo geometryEditPathInfo, ViewGroup parent);

    void drawEditPathInfo(Canvas canvas, GeometryEditPathInfo geometryEditPathInfo, Paint paint);

    /**
     * The isExtra flag matches the one stored in the dragged handle's DragPoint.
     */
    boolean updateEditDragPoint(GeometryEditPathInfo pathInfo, PointInfo dragPointInfo, float dx, float dy, boolean isExtra);

    void updateEditPathInfo(GeometryEditPathInfo pathInfo, float dx, float dy, float left, float top, float right, float bottom);

    boolean scaleEditPathInfo(GeometryEditPathInfo geometryEditPathInfo, float dx, float dy);

    boolean rotateEditPathInfo(GeometryEditPathInfo pathInfo, float rotateAngle);
}
