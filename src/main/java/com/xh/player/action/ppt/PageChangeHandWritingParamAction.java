/*
 * Holds the handwriting-pad parameters captured when a PPT document page changes: page index, pad
 * width and height, and source image width and height. The values are filled in through the
 * setters, and serialize writes them as one comma-separated line after the action value and time.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseAction;

/**
 * PPT文档手写板页面切换时参数记录
 * 时间 页索引 宽 高 原来宽 原来高
 */
public class PageChangeHandWritingParamAction extends BaseAction{

    private int pageIndex;

    /**
     * Width of the handwriting pad when the page changed; it is written third, after time and page
     * index.
     */
    private int handwritingWidth;

    private int handwritingHeight;

    /**
     * Source image size is kept separately from the pad size, so both pairs reach the serialized
     * line.
     */
    private int sourceImageWidth;

    private int sourceImageHeight;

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

    public int getSourceImageWidth() {
        return sourceImageWidth;
    }

    public void setSourceImageWidth(int sourceImageWidth) {
        this.sourceImageWidth = sourceImageWidth;
    }

    public int getSourceImageHeight() {
        return sourceImageHeight;
    }

    public void setSourceImageHeight(int sourceImageHeight) {
        this.sourceImageHeight = sourceImageHeight;
    }

    @Override
    public void serialize(StringBuilder playWriter) {
        // Nothing from the base class is written first, so the buffer receives only this line. Its
        // order is action value, time, page index, pad width, pad height, source width, source
        // height, with a trailing comma.
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(this.getPageIndex()).append(",")
                .append(this.getHandwritingWidth()).append(",")
                .append(this.getHandwritingHeight()).append(",")
                .append(this.getSourceImageWidth()).append(",")
                .append(this.getSourceImageHeight()).append(",")
                .append("\n");
    }
}
