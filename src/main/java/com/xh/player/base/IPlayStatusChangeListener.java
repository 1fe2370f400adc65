package com.xh.player.base;

/** Told when the player's status changes (PlayerModel IDLE -1, playing 0, paused 1). */
public interface IPlayStatusChangeListener {
    void onStatusChange(int status);
}
