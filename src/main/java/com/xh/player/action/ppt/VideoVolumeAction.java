package com.xh.player.action.ppt;

import com.xh.player.action.base.BaseVideoAction;

/** Sets the volume of a placed video. */
public class VideoVolumeAction extends BaseVideoAction {

    private float volume;

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
