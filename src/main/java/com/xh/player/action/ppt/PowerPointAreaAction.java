/*
 * Records an area operation in the PPT player, including the page's scroll position and page
 * index, and writes it as one comma-separated line. It declares its own rectF, actionType, offsetX
 * and offsetY fields and overrides the inherited getters and setters to use them. Calls through
 * these accessors therefore read and write this class's fields.
 */
package com.xh.player.action.ppt;

import android.graphics.RectF;

import com.xh.player.action.base.BaseAreaAction;

/**
 * PPT播放器 面域操作记录
 */
public class PowerPointAreaAction extends BaseAreaAction implements PowerPointAction{

    /**
     * Scroll offset of the page when the area was recorded; it is written after offsetY in
     * serialize.
     */
    private int scrollX,scrollY;

    private RectF rectF;

    private int actionType;

    private float offsetX, offsetY;

    /**
     * Page index reached through the PowerPointAction methods and written as the last field.
     */
    private int pptIndex;

    public int getScrollX() {
        return scrollX;
    }

    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    @Override
    public RectF getRectF() {
        return rectF;
    }

    @Override
    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    @Override
    public int getActionType() {
        return actionType;
    }

    @Override
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public float getOffsetX() {
        return offsetX;
    }

    @Override
    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    @Override
    public float getOffsetY() {
        return offsetY;
    }

    @Override
    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    // 区域,时间,startX,startY,endX,endY,offsetX,offsetY,scrollX,scrollY,页索引,
    @Override
    public void serialize(StringBuilder playWriter) {
        super.serialize(playWriter);
        // Offsets and scroll are read straight from this class's fields. The rect comes from
        // getRectF, which returns this class's rectF, so rectF must be set before serialize is
        // called or reading its left throws. Order is action value, time, left, top, right,
        // bottom, offsetX, offsetY, scrollX, scrollY, page index.
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(getRectF().left).append(",")
                .append(getRectF().top).append(",")
                .append(getRectF().right).append(",")
                .append(getRectF().bottom).append(",")
                .append(this.offsetX).append(",")
                .append(this.offsetY).append(",")
                .append(this.scrollX).append(",")
                .append(this.scrollY).append(",")
                .append(this.getPptIndex()).append(",")
                .append("\n");
    }

    @Override
    public int getPptIndex() {
        return pptIndex;
    }

    @Override
    public void setPptIndex(int pptIndex) {
        this.pptIndex = pptIndex;
    }
}
