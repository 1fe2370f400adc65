package com.xh.player;

/** A view told whether touches stand in for the pen (a finger drawing as the pen does). */
public interface IFakePenEvent {

    void onFakePenChange(boolean fakePen);
}
