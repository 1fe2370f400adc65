package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A PDF view whose position the lecture player sets from recorded offsets: it can move without
 * redrawing and load the page an offset falls on, at once or on the next frame. It sits in the
 * viewer's package to reach its page loading.
 */
public class DelegatePDFView extends PDFView {
    private boolean noDraw;
    private final Runnable loadPageByOffsetRunnable = this::loadPageChange;

    public DelegatePDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    /** Moves to the offsets like moveTo, without redrawing. */
    public void moveToWithNoDraw(float offsetX, float offsetY, boolean moveHandle) {
        noDraw = true;
        try {
            moveTo(offsetX, offsetY, moveHandle);
        } finally {
            noDraw = false;
        }
    }

    /** Loads the page the current offset falls on. */
    public void loadPageChange() {
        if (pdfFile == null || isRecycled()) {
            return;
        }
        loadPageByOffset();
    }

    /** Loads the page of the current offset once the pending layout and drawing are done. */
    public void loadPageByOffsetDelay() {
        removeCallbacks(loadPageByOffsetRunnable);
        post(loadPageByOffsetRunnable);
    }

    @Override
    public void invalidate() {
        if (!noDraw) {
            super.invalidate();
        }
    }
}
