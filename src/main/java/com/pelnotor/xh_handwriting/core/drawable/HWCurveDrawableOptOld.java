/*
 * Replaces the curve geometry with a DrawingStrokes pen. Down creates a fresh DrawingStrokes
 * capped by baseWidth and bound to the config's HandWritingCanvas, while move and up pass it only
 * the current point (x2, y2) and, on move, the pressure. The canvas and deletedRectF arguments are
 * ignored, so output goes through the HandWritingCanvas. Move and up must follow a down on the
 * same instance, because mDrawing is only created there.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.pen.DrawingStrokes;

public class HWCurveDrawableOptOld extends HWCurveDrawable {

    private DrawingStrokes mDrawing;

    public HWCurveDrawableOptOld(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    @Override
    protected void drawDownInner(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth) {
        AppMethodBeat.i(30882);
        // A new instance per stroke, so no pen state carries over between strokes.
        mDrawing = new DrawingStrokes();
        mDrawing.setMaxWidthThreshold(baseWidth);
        mDrawing.setDrawCanvas(null);
        resetPaintColorAlpha(paint);
        mDrawing.setHwCanvas(mConfig.getHandWritingCanvas(), paint);
        mDrawing.touchDown(x2, y2);
        AppMethodBeat.o(30882);
    }

    @Override
    protected void drawMoveInner(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth, RectF deletedRectF) {
        AppMethodBeat.i(30885);
        mDrawing.touchMove(x2, y2, pressure);
        AppMethodBeat.o(30885);
    }

    @Override
    protected void drawUpInner(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth, RectF deletedRectF) {
        AppMethodBeat.i(30888);
        mDrawing.touchUp(x2, y2);
        AppMethodBeat.o(30888);
    }
}
