/*
 * Records one pen sample on a PDF page and serializes it as a comma-separated line; the only data
 * it adds to the inherited pen data is the page index.
 */
package com.xh.player.action.pdf;

import com.xh.player.action.base.BasePenAction;

public class PDFPenAction extends BasePenAction{

    private int pageIndex;


    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void serialize(StringBuilder playWriter) {
        super.serialize(playWriter);
        // Order is action value, x, y, status, time, pen size, color, pressure, rubber size, page
        // index. A reader must split on commas in exactly this order, and the trailing comma
        // leaves an empty last field.
        playWriter.append(getAction().getValue()).append(",")
                .append(getAxisX()).append(",")
                .append(getAxisY()).append(",")
                .append(getStatus()).append(",")
                .append(getTime()).append(",")
                .append(getPenSize()).append(",")
                .append(getPenColor()).append(",")
                .append(getPressure()).append(",")
                .append(getRubberSize()).append(",")
                .append(getPageIndex()).append(",")
                .append("\n");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
