/*
 * Records a full-screen switch for one slide together with an integer scroll position.
 * Implementing PowerPointAction lets code that handles slide-tagged actions read pptIndex without
 * knowing the concrete class.
 */
package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseAction;

/** Shows a slide full screen or leaves full screen. */
public class PowerPointFullScreenAction extends BaseAction implements PowerPointAction {

    private int pptIndex;

    private boolean fullScreen;

    /**
     * The scroll offsets are ints, unlike the float offsets of the PDF scroll action, and both are
     * 0 until set.
     */
    private int scrollX, scrollY;

    public int getPptIndex() {
        return pptIndex;
    }

    public void setPptIndex(int pptIndex) {
        this.pptIndex = pptIndex;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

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
}
