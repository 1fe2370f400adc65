/*
 * Records an area operation on a PDF page and writes it as one comma-separated line for playback.
 * It adds a page index to the area data it inherits.
 */
package com.xh.player.action.pdf;

import com.xh.player.action.base.BaseAreaAction;

/**
 * Pdf面域操作记录
 */

public class PDFAreaAction extends BaseAreaAction {

    private int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    // 区域,时间,startX,startY,endX,endY,offsetX,offsetY,页索引,
    @Override
    public void serialize(StringBuilder playWriter) {
        super.serialize(playWriter);
        // Field order is action value, time, rect left, top, right, bottom, offsetX, offsetY, page
        // index. Each field is followed by a comma, so the line ends with a trailing comma before
        // the newline.
        playWriter.append(getAction().getValue()).append(",")
                .append(getTime()).append(",")
                .append(getRectF().left).append(",")
                .append(getRectF().top).append(",")
                .append(getRectF().right).append(",")
                .append(getRectF().bottom).append(",")
                .append(getOffsetX()).append(",")
                .append(getOffsetY()).append(",")
                .append(getPageIndex()).append(",")
                .append("\n");
    }
}
