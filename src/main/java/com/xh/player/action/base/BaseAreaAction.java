/*
 * Plain data holder with no validation: actionType is stored exactly as given, and offsetX and
 * offsetY stay 0 unless they are set.
 */
package com.xh.player.action.base;

import android.graphics.RectF;

/** An area selected to be cleared (2), copied (3) or moved (4) by an offset. */
public class BaseAreaAction extends BaseAction {

    /**
     * The setter keeps a reference to the RectF, so later changes to the passed object show
     * through here.
     */
    private RectF rectF;
    private int actionType;
    private float offsetX;
    private float offsetY;

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
