/*
 * Records a PDF scroll as the target page together with the view's offsets at that moment, stored
 * as floats.
 */
package com.xh.player.action.pdf;

import com.xh.player.action.base.BaseAction;

/** Scrolls the PDF to a page and offset. */
public class PDFScrollAction extends BaseAction {

    /**
     * The page and the offsets are separate fields, so replay can restore both the page and the
     * exact position within it; all three are 0 until set.
     */
    private int page;

    private float currentOffsetX;

    private float currentOffsetY;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public float getCurrentOffsetX() {
        return currentOffsetX;
    }

    public void setCurrentOffsetX(float currentOffsetX) {
        this.currentOffsetX = currentOffsetX;
    }

    public float getCurrentOffsetY() {
        return currentOffsetY;
    }

    public void setCurrentOffsetY(float currentOffsetY) {
        this.currentOffsetY = currentOffsetY;
    }
}
