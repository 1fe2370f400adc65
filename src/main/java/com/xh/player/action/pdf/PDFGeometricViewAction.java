package com.xh.player.action.pdf;

import com.xh.player.action.base.BasePenAction;

/** A geometric shape drawn on a PDF page; geoStroke holds its stroke. */
public class PDFGeometricViewAction extends BasePenAction {

    private String geoStroke;

    private int pageIndex;

    public String getGeoStroke() {
        return geoStroke;
    }

    public void setGeoStroke(String geoStroke) {
        this.geoStroke = geoStroke;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
