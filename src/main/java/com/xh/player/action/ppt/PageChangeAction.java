/*
 * Records the slide index to turn to; the index is 0 until set.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseAction;

/** Turns to a slide. */
public class PageChangeAction extends BaseAction {

    private int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
