package com.pelnotor.xh_handwriting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The bitmap that finished strokes are drawn into. Its top-left stands at (baseHorizontal,
 * baseVertical) in stroke coordinates, so a scrolled page draws with the same coordinates.
 */
public class HandWritingCanvas {
    private final int mWidth;
    private final int mHeight;
    private final int mBaseHorizontal;
    private final int mBaseVertical;
    private Bitmap mBitmap;
    private Canvas mCanvas;

    public HandWritingCanvas(int width, int height) {
        this(width, height, 0, 0);
    }

    public HandWritingCanvas(int width, int height, int baseHorizontal, int baseVertical) {
        mWidth = Math.max(1, width);
        mHeight = Math.max(1, height);
        mBaseHorizontal = baseHorizontal;
        mBaseVertical = baseVertical;
    }

    private Canvas getCanvas() {
        if (mCanvas == null) {
            mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            mCanvas.translate(-mBaseHorizontal, -mBaseVertical);
        }
        return mCanvas;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getBaseHorizontal() {
        return mBaseHorizontal;
    }

    public int getBaseVertical() {
        return mBaseVertical;
    }

    /**
     * The strokes drawn so far; made on first use.
     */
    public Bitmap getBitmap() {
        getCanvas();
        return mBitmap;
    }

    public void drawPath(Path path, Paint paint) {
        getCanvas().drawPath(path, paint);
    }

    public void drawPathAndRotate(Path path, Paint paint, float px, float py, float rotation) {
        Canvas canvas = getCanvas();
        canvas.save();
        canvas.rotate(rotation, px, py);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        getCanvas().drawLine(startX, startY, stopX, stopY, paint);
    }

    public void drawPoint(float x, float y, Paint paint) {
        getCanvas().drawPoint(x, y, paint);
    }

    /**
     * Erases what the filled path covers; the paint is a rubber paint (CLEAR mode).
     */
    public void deletePath(Path path, Paint paint) {
        getCanvas().drawPath(path, paint);
    }

    /**
     * Draws the path again, only inside deleteRectF: repaints what an erase there took from a stroke
     * that stays.
     */
    public void reDrawDeletePath(Path path, Paint paint, RectF deleteRectF) {
        Canvas canvas = getCanvas();
        canvas.save();
        canvas.clipRect(deleteRectF);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    public void reDrawDeletePathAndRotate(Path path, Paint paint, RectF deleteRectF, float px, float py, float rotation) {
        Canvas canvas = getCanvas();
        canvas.save();
        canvas.clipRect(deleteRectF);
        canvas.rotate(rotation, px, py);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Draws the strokes onto a view's canvas, at their place in stroke coordinates.
     */
    public void drawToCanvas(Canvas canvas, Paint paint) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mBaseHorizontal, mBaseVertical, paint);
        }
    }

    public void clearCanvas() {
        if (mBitmap != null) {
            mBitmap.eraseColor(Color.TRANSPARENT);
        }
    }

    public void releaseCanvas() {
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        mBitmap = null;
        mCanvas = null;
    }
}
