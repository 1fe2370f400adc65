/*
 * Holds the handwriting-pad width and height captured on a page change. It serializes them as one
 * line of action value, time, page index, width and height.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseAction;

/**
 * PPT音视频手写板页面切换时参数记录
 * 时间 页索引 宽 高
 */
public class PowerPointDraftHandWritingParamAction extends BaseAction implements PowerPointAction{

    private int pageIndex;

    private int handwritingWidth;

    private int handwritingHeight;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getHandwritingWidth() {
        return handwritingWidth;
    }

    public void setHandwritingWidth(int handwritingWidth) {
        this.handwritingWidth = handwritingWidth;
    }

    public int getHandwritingHeight() {
        return handwritingHeight;
    }

    public void setHandwritingHeight(int handwritingHeight) {
        this.handwritingHeight = handwritingHeight;
    }

    /**
     * The PowerPointAction page index and getPageIndex share the single pageIndex field, so
     * setting either one changes what both return.
     */
    @Override
    public int getPptIndex() {
        return this.pageIndex;
    }

    @Override
    public void setPptIndex(int pptIndex) {
        this.pageIndex = pptIndex;
    }

    @Override
    public void serialize(StringBuilder playWriter) {
        // Base serialize is not invoked first, so only this line is appended: action value, time,
        // page index, width, height and a trailing comma.
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(this.getPageIndex()).append(",")
                .append(this.getHandwritingWidth()).append(",")
                .append(this.getHandwritingHeight()).append(",")
                .append("\n");
    }
}
