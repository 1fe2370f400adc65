package com.xh.player.base;

/** Told of the playing position (ms) and of the end of the lecture. */
public interface IPlayerProgressChangeListener {
    void onProgressChange(int progress);

    void onPlayComplete();
}
