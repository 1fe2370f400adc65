package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseVideoAction;

/** Starts a placed video at progress (ms). */
public class VideoStartAction extends BaseVideoAction {

    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
