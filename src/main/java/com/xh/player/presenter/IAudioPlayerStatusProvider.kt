package com.xh.player.presenter

/** The state of the lecture audio that embedded media follow. */
interface IAudioPlayerStatusProvider {
    val isPlaying: Boolean

    fun getPlayerSpeed(): Float
}
