/*
 * Contract the lecture player uses to drive a hand-writing layer during replay. Touch events come
 * in through pourIntoTouchEvent. Strokes can be restored from JSON and stepped back and forward
 * with backward and forward. Pen, rubber and draw type are switched between strokes. For PDFs, the
 * view takes the total height and reports its hand-writing width and height as an int array.
 */
package com.xh.player.base;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.pelnotor.xh_handwriting.DrawType;

/** A hand-writing layer of the lecture player (PowerPoint or PDF), driven by the replayed actions. */
public interface IHandWritingView {
    void setDraftLayerVisible(boolean draftVisible);

    boolean isDraftVisible();

    void initPdfTotalHeight(int totalHeight);

    void switchHandWritingParam(int width, int height);

    void setHidePenMark(boolean enable);

    void clearCurrentHandWritingView();

    void clear();

    void restoreToGeometryOnly(String geometryOpsJson);

    void restoreToImage(String imageNoteOfJson);

    void setStrokesScaleOffset(float strokesScaleOffset);

    void restoreActionType(RectF importRectF, int actionType, float oldRatio, float newRatio);

    void backward();

    void forward();

    void drawPenMark(int color, int size);

    void setPenColor(int penColor);

    void onScrollStop();

    void pourIntoTouchEvent(MotionEvent event, boolean needInvalidate);

    void setToRubber();

    void setToWriting();

    void setDrawType(DrawType noteType);

    void setPaintSizeThreshold(float paintSizeThreshold);

    void updateRubberSize(int size);

    float getStrokeScale();

    void reset();

    int[] getPdfHandWidthAndHeight();

    void setAxisUnit(int axisUnit);
}
