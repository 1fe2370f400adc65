/*
 * Holds two MakerHandWritingView layers, a base layer and a draft layer, and implements
 * IHandWritingView by sending most calls to whichever one is active. handWritingView() picks the
 * draft while draftVisible is true and the base layer otherwise, so setDraftLayerVisible decides
 * where strokes, undo, redo, restores and pen settings go. Pen-mark hiding, stroke scale offset,
 * axis unit and clear go to both layers. No change flag is kept, initPdfTotalHeight does nothing,
 * and only the draft layer is ever scrolled or resized.
 */
package com.xh.player.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.xh.player.R;
import com.xh.player.base.IHandWritingView;
import com.pelnotor.xh_handwriting.DrawType;

public class PowerPointHandWritingViewWrapper extends FrameLayout implements IHandWritingView {

    /**
     * Looked up by id in onFinishInflate and null before that, as is the draft layer below. Every
     * method here needs both layers.
     */
    private MakerHandWritingView handWritingView;

    private MakerHandWritingView handWritingViewDraft;

    /**
     * 草稿层是否显示，显示时手写操作作用于草稿层
     */
    private boolean draftVisible;

    public PowerPointHandWritingViewWrapper(Context context) {
        super(context);
    }

    public PowerPointHandWritingViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        handWritingView = findViewById(R.id.hand_write_view);
        handWritingViewDraft = findViewById(R.id.hand_write_view_draft);
    }

    private MakerHandWritingView handWritingView() {
        // Private, and draftVisible starts false, so the base layer is active until the draft is
        // shown.
        return draftVisible ? handWritingViewDraft : handWritingView;
    }

    @Override
    public void setDraftLayerVisible(boolean draftVisible) {
        this.draftVisible = draftVisible;
        // The base layer stays visible beneath. GONE also takes the draft out of layout.
        handWritingViewDraft.setVisibility(draftVisible ? VISIBLE : GONE);
    }

    @Override
    public void setHidePenMark(boolean enable) {
        handWritingView.setHidePenMark(enable);
        handWritingViewDraft.setHidePenMark(enable);
    }

    @Override
    public void clearCurrentHandWritingView() {
        // Clears only the active layer, while clear() empties both.
        handWritingView().clear();
    }

    @Override
    public void clear() {
        handWritingView.clear();
        handWritingViewDraft.clear();
    }

    @Override
    public void restoreToGeometryOnly(String GeometryOpsJson) {
        handWritingView().restoreToGeometryOnly(GeometryOpsJson);
    }

    @Override
    public void restoreToImage(String imageNoteOfJson) {
        handWritingView().restoreToImage(imageNoteOfJson);
    }

    @Override
    public void setStrokesScaleOffset(float strokesScaleOffset) {
        handWritingView.setStrokesScaleOffset(strokesScaleOffset);
        handWritingViewDraft.setStrokesScaleOffset(strokesScaleOffset);
    }

    @Override
    public void restoreActionType(RectF importRectF, int actionType, float oldRatio, float newRatio) {
        // Restores, undo and redo all act on the active layer alone, so the other layer keeps its
        // history.
        handWritingView().restoreActionType(importRectF, actionType, oldRatio, newRatio);
    }

    @Override
    public void backward() {
        handWritingView().backward();
    }

    @Override
    public void forward() {
        handWritingView().forward();
    }

    @Override
    public void drawPenMark(int color, int size) {
        handWritingView().drawPenMark(color, size);
    }

    @Override
    public void setPenColor(int penColor) {
        handWritingView().setPenColor(penColor);
    }

    @Override
    public void onScrollStop() {
    }

    @Override
    public void pourIntoTouchEvent(MotionEvent event, boolean needInvalidate) {
        handWritingView().pourIntoTouchEvent(event, needInvalidate);
    }

    @Override
    public void setToRubber() {
        handWritingView().setToRubber();
    }

    @Override
    public void setToWriting() {
        handWritingView().setToWriting();
    }

    @Override
    public void setDrawType(DrawType noteType) {
        handWritingView().setDrawType(noteType);
    }

    @Override
    public void setPaintSizeThreshold(float paintSizeThreshold) {
        handWritingView().setPaintSizeThreshold(paintSizeThreshold);
    }

    @Override
    public void updateRubberSize(int size) {
        handWritingView().updateRubberSize(size);
    }

    @Override
    public float getStrokeScale() {
        return handWritingView().getStrokeScale();
    }

    @Override
    public void reset() {
        // Both layers are emptied first, and then the draft is hidden so later calls go to the
        // base layer.
        clear();
        setDraftLayerVisible(false);
    }

    @Override
    public boolean isDraftVisible() {
        return draftVisible;
    }

    @Override
    public int[] getPdfHandWidthAndHeight() {
        // This wrapper keeps no width or height, so callers get null here rather than an array.
        return null;
    }

    @Override
    public void setAxisUnit(int axisUnit) {
        handWritingView.setAxisUnit(axisUnit);
        handWritingViewDraft.setAxisUnit(axisUnit);
    }

    @Override
    public void initPdfTotalHeight(int totalHeight) {

    }

    public void scrollDraft(float x, float y) {
        // x is not used. y is cast to int, which drops the fraction toward zero: 12.7 scrolls to
        // 12 and -3.9 to -3. Only the draft layer moves.
        handWritingViewDraft.scrollTo(0, (int) y);
    }

    public String getStrokes() {
        // The result comes from the draft while it is visible and from the base layer otherwise.
        return handWritingView().getStrokes();
    }

    @Override
    public void switchHandWritingParam(int width, int height) {
        // width is not used. Only the draft layer's height changes, and the base layer keeps its
        // layout.
        LayoutParams params = (LayoutParams) handWritingViewDraft.getLayoutParams();
        params.height = height;
        handWritingViewDraft.setLayoutParams(params);
    }
}
