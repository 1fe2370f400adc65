package com.xh.player.base;

/** Told when a lecture starts loading and when it is ready to play. */
public interface IPlayerPrepareListener {
    void onPrepareStart();

    void onPrepareComplete();
}
