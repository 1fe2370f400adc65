/*
 * Records one slide's canvas transform as a zoom factor and an x/y translation, together with the
 * slide index.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseAction;

/** Sets the zoom and translation of one slide's canvas. */
public class PageCanvasMatrixAction extends BaseAction {

    /**
     * The zoom is 0 until set, so an action read back without a zoom value holds 0 rather than 1.
     */
    private float zoom;

    private float x;

    private float y;

    private int pageIndex;

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
