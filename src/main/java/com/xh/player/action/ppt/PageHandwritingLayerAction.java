/*
 * Adds the index of the slide whose draft layer the inherited layerAction code applies to; it is 0
 * until set.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.HandWritingLayerAction;

/** Switches the draft layer of one slide. */
public class PageHandwritingLayerAction extends HandWritingLayerAction {

    private int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
