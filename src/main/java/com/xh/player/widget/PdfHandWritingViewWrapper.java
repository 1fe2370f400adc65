/*
 * Stacks two RecordPdfHandWritingView layers, a base note layer and a draft layer, in one
 * FrameLayout and implements IHandWritingView on top of them. Stroke edits and pen settings go
 * only to the layer that handWritingView() picks, which is the draft while draftVisible is true.
 * Scale, scroll, axis unit, total height and size go to both layers so they stay aligned. Calls
 * that change strokes also set the note-changed flag on a PdfHandWritingHelperWrapper, which also
 * receives the PDFView, the note directory and page changes. Every method assumes onFinishInflate
 * has already looked up both layers.
 */
package com.xh.player.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.xh.player.R;
import com.xh.player.base.IHandWritingView;
import com.xh.player.util.PdfHandWritingHelper;
import com.xh.player.util.PdfHandWritingHelperWrapper;
import com.pelnotor.xh_handwriting.DrawType;

import java.util.HashMap;

public class PdfHandWritingViewWrapper extends FrameLayout implements IHandWritingView {

    private RecordPdfHandWritingView recordPdfHandWritingView;
    private RecordPdfHandWritingView recordPdfHandWritingViewDraft;
    /**
     * Created in onFinishInflate. binderPdfView, setNoteDirPath, clearNoteCache, onPageChange and
     * the stroke-changing calls all reach it, so they fail before inflation finishes.
     */
    private PdfHandWritingHelperWrapper pdfHandWritingHelperWrapper;
    /**
     * 草稿层是否显示，显示时手写操作作用于草稿层
     */
    private boolean draftVisible;

    /**
     * The last width (index 0) and height (index 1) given to switchHandWritingParam. Both are 0
     * until the first call.
     */
    private int[] pdfHandWidthHeight = new int[2];

    public PdfHandWritingViewWrapper(Context context) {
        super(context);
    }

    public PdfHandWritingViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDraftLayerVisible(boolean draftVisible) {
        this.draftVisible = draftVisible;
        // Only the draft layer is shown or hidden, and the base layer stays visible under it. GONE
        // also takes the draft out of layout.
        recordPdfHandWritingViewDraft.setVisibility(draftVisible ? VISIBLE : GONE);
    }

    public RecordPdfHandWritingView handWritingView() {
        // draftVisible starts false, so the base layer takes every call until
        // setDraftLayerVisible(true).
        return draftVisible ? recordPdfHandWritingViewDraft : recordPdfHandWritingView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recordPdfHandWritingView = findViewById(R.id.hand_write_view);
        // Both layers start with marks shown and drawing turned off.
        recordPdfHandWritingView.setMarkVisible(true);
        recordPdfHandWritingView.setCanDraw(false);
        recordPdfHandWritingViewDraft = findViewById(R.id.hand_write_view_draft);
        recordPdfHandWritingViewDraft.setMarkVisible(true);
        recordPdfHandWritingViewDraft.setCanDraw(false);
        // Built only after both layers are found, and given this wrapper.
        pdfHandWritingHelperWrapper = new PdfHandWritingHelperWrapper(this);
    }

    public void binderPdfView(PDFView pdfView) {
        pdfHandWritingHelperWrapper.bindPdfHandWritingViewHelper(pdfView);
    }

    public void setNoteDirPath(String noteDirPath) {
        pdfHandWritingHelperWrapper.setNoteDirPath(noteDirPath);
    }

    public void clearNoteCache() {
        pdfHandWritingHelperWrapper.clear();
    }

    @Override
    public void initPdfTotalHeight(int totalHeight) {
        recordPdfHandWritingView.initPdfTotalHeight(totalHeight);
        recordPdfHandWritingViewDraft.initPdfTotalHeight(totalHeight);
    }

    @Override
    public void switchHandWritingParam(int width, int height) {
        // The base layer's FrameLayout params are changed and then set on both layers, so the two
        // share one params object and are centered at the same size. For example, 800x600 makes
        // both layers 800 by 600 and stores {800, 600}.
        LayoutParams params = (LayoutParams) recordPdfHandWritingView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        pdfHandWidthHeight[0] = width;
        pdfHandWidthHeight[1] = height;
        params.width = width;
        params.height = height;
        recordPdfHandWritingView.setLayoutParams(params);
        recordPdfHandWritingViewDraft.setLayoutParams(params);
    }

    public void bindPdfHandWritingViewHelper(PDFView pdfView, HashMap<View, PdfHandWritingHelper> helperHashMap) {
        // Each layer gets its own helper, keyed by its view. The draft helper is built with an
        // extra true argument, and calling again replaces both entries.
        helperHashMap.put(recordPdfHandWritingView, new PdfHandWritingHelper(pdfView, recordPdfHandWritingView));
        helperHashMap.put(recordPdfHandWritingViewDraft, new PdfHandWritingHelper(pdfView, recordPdfHandWritingViewDraft, true));
    }

    @Override
    public void setHidePenMark(boolean enable) {
        recordPdfHandWritingView.setHidePenMark(enable);
        recordPdfHandWritingViewDraft.setHidePenMark(enable);
    }

    @Override
    public void clearCurrentHandWritingView() {
        // Clears only the active layer and marks the note changed. clear() wipes both layers but
        // sets no flag.
        handWritingView().clear();
        pdfHandWritingHelperWrapper.setNoteHasChange(true);
    }

    @Override
    public void clear() {
        recordPdfHandWritingView.clear();
        recordPdfHandWritingViewDraft.clear();
    }

    @Override
    public void restoreToGeometryOnly(String GeometryOpsJson) {
        handWritingView().restoreToGeometryOnly(GeometryOpsJson);
        pdfHandWritingHelperWrapper.setNoteHasChange(true);
    }

    @Override
    public void restoreToImage(String imageNoteOfJson) {
    }

    @Override
    public void setStrokesScaleOffset(float strokesScaleOffset) {
        recordPdfHandWritingView.setStrokesScaleOffset(strokesScaleOffset);
        recordPdfHandWritingViewDraft.setStrokesScaleOffset(strokesScaleOffset);
    }

    @Override
    public void restoreActionType(RectF importRectF, int actionType, float oldRatio, float newRatio) {
        handWritingView().restoreActionType(importRectF, actionType, oldRatio, newRatio);
        pdfHandWritingHelperWrapper.setNoteHasChange(true);
    }

    @Override
    public void backward() {
        handWritingView().backward();
        pdfHandWritingHelperWrapper.setNoteHasChange(true);
    }

    @Override
    public void forward() {
        handWritingView().forward();
        pdfHandWritingHelperWrapper.setNoteHasChange(true);
    }

    @Override
    public void drawPenMark(int color, int size) {
        // Pen and tool settings from here on reach only the active layer and do not mark the note
        // changed.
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
        // The note is marked changed for every event passed in, whether or not it draws.
        handWritingView().pourIntoTouchEvent(event, needInvalidate);
        pdfHandWritingHelperWrapper.setNoteHasChange(true);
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
        // Clearing before hiding the draft leaves both layers empty with the base layer active. No
        // change flag is set.
        clear();
        setDraftLayerVisible(false);
    }

    @Override
    public boolean isDraftVisible() {
        return draftVisible;
    }

    @Override
    public int[] getPdfHandWidthAndHeight() {
        // Returns the field itself, so a caller that keeps it sees later sizes and can overwrite
        // the stored values.
        return pdfHandWidthHeight;
    }

    @Override
    public void setAxisUnit(int axisUnit) {
        recordPdfHandWritingView.setAxisUnit(axisUnit);
        recordPdfHandWritingViewDraft.setAxisUnit(axisUnit);
    }

    /**
     * Scale and scroll reach the hidden draft layer too, so it lines up with the document when it
     * is shown.
     */
    public void onScale(float scale) {
        recordPdfHandWritingView.onScale(scale);
        recordPdfHandWritingViewDraft.onScale(scale);
    }

    public void scroll(int scroll, int oldScroll) {
        recordPdfHandWritingView.scroll(scroll, oldScroll);
        recordPdfHandWritingViewDraft.scroll(scroll, oldScroll);
    }

    public void onPageChange(int page, boolean pageChange) {
        // Page changes go only to the helper wrapper, not to the layers.
        pdfHandWritingHelperWrapper.onPageChange(page, pageChange);
    }

    public void setPivotInfo(boolean scroll) {
        // Outside scroll mode, both pivots move to the top-left so scaling is anchored at (0, 0).
        // In scroll mode the pivots are left as they are.
        if (!scroll) {
            recordPdfHandWritingView.setPivotX(0);
            recordPdfHandWritingView.setPivotY(0);
            recordPdfHandWritingViewDraft.setPivotX(0);
            recordPdfHandWritingViewDraft.setPivotY(0);
        }
        // Course type is 1 in scroll mode and 0 otherwise, the same for both layers.
        recordPdfHandWritingView.setCourseType(scroll ? 1 : 0);
        recordPdfHandWritingViewDraft.setCourseType(scroll ? 1 : 0);
    }
}
