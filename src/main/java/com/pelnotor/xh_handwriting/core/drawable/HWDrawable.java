package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.pelnotor.xh_handwriting.inner.PathInfo;

/**
 * Draws, erases and hit-tests the stored paths of one draw type.
 */
public interface HWDrawable {
    void drawPathInfo(Canvas canvas, PathInfo pathInfo, Paint paint, float offsetX, float offsetY);

    /**
     * Draws the shape while it is being dragged from (startX, startY) to (endX, endY).
     */
    void onDraw(Canvas canvas, PathInfo pathInfo, Paint paint, float startX, float startY, float endX, float endY);

    boolean reDrawDeletePath(PathInfo pathInfo, RectF deleteRectF);

    void deletePathInfo(PathInfo pathInfo);

    boolean doDelete(PathInfo pathInfo, float startX, float startY, float x, float y, float paintSizeThreshold);

    void fillPath(Path path, PathInfo pathInfo);
}
