package com.xh.player.base;

/** Told when the lecture canvas starts and stops re-rendering (after a seek or on start). */
public interface IPlayerOnRenderingListener {
    void onStartRending();

    void onStopRending();
}
