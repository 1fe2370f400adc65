package com.xh.player.action.ppt;

/** An action that belongs to one slide of a PowerPoint lecture. */
public interface PowerPointAction {

    int getPptIndex();

    void setPptIndex(int pptIndex);
}
