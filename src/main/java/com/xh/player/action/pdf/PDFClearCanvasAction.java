/*
 * Adds to the base clear-canvas action the index of the PDF page to clear; pageIndex is 0 until
 * set.
 */
package com.xh.player.action.pdf;

import com.xh.player.action.base.BaseClearCanvasAction;

/** Clears the hand-writing of one PDF page. */
public class PDFClearCanvasAction extends BaseClearCanvasAction {

    private int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
