/*
 * Exposes playback control over a PlayerView: course setup, start, pause, resume, speed, volume,
 * listeners and display options all delegate to the view. Before a course is loaded, initCourse
 * checks that the course directory exists and logs its entries, returning early if it is absent.
 * Speed and volume are clamped into fixed ranges before they reach the view. The class holds no
 * state besides the view.
 */
package com.xh.player.presenter

import android.util.Log

import com.alexvasilkov.gestures.GestureController
import com.xh.player.audio.PlayerManagerFactory
import com.xh.player.base.IPlayStatusChangeListener
import com.xh.player.base.IPlayerOnRenderingListener
import com.xh.player.base.IPlayerPrepareListener
import com.xh.player.base.IPlayerProgressChangeListener

import java.io.File

/**
 * @Description: 播放器控制器
 */
class PlayerController(private val playerView: PlayerView) : IPlayerController {

    /**
     * Bounds used to clamp caller input: playback speed from 1x to 2x, and a volume multiplier
     * from 1 to 10.
     */
    companion object {
        const val TAG = "PlayerController"

        private const val MIN_PLAY_SPEED = 1f
        private const val MAX_PLAY_SPEED = 2f

        private const val MAX_MULTIPLIER = 10f // 播放器最大音量
        private const val MIN_MULTIPLIER = 1f // 播放器最小音量
    }

    override fun initCourse(coursePath: String) {
        // The single-argument form forwards a null resourcePath to the two-argument overload.
        initCourse(coursePath, null)
    }

    override fun initCourse(coursePath: String, resourcePath: String?) {
        val file = File(coursePath)
        Log.e(TAG, "coursePath:$coursePath resourcePath:$resourcePath")
        // A missing path stops setup with only a log entry, so the view is never initialised and
        // the caller receives no error value.
        if (!file.exists()) {
            Log.e(TAG, "课件目录不存在!")
            return
        }
        // File.list() returns null when the path is not a readable directory; in that case only
        // the logging is skipped and initialisation still proceeds.
        file.list()?.also {
            // Builds a comma-joined listing with a trailing comma; for example, entries a and b
            // are logged as a,b,
            val sb = StringBuilder()
            for (s in it) {
                sb.append(s)
                sb.append(",")
            }
            Log.e(TAG, "courseFolders:$sb")
        }
        playerView.initCourse(coursePath, resourcePath)
    }

    override fun startPlayer() {
        // Starting without an argument begins playback from progress 0.
        startPlayer(0)
    }

    override fun startPlayer(progress: Int) {
        playerView.startPlayer(progress)
    }

    override fun pausePlayer() {
        playerView.pausePlayer()
    }

    override fun pausePlayer(progress: Int) {
        playerView.pausePlayer(progress)
    }

    override fun resumePlayer() {
        playerView.resumePlayer()
    }

    override fun setScrollEnable(scrollEnable: Boolean) {
        playerView.setScrollEnable(scrollEnable)
    }

    override fun setSpeed(speed: Float) {
        // Clamps into the range 1 to 2: 0.5 becomes 1, 1.5 stays 1.5, and 3 becomes 2 before being
        // passed to setPlayerSpeed.
        var clampedSpeed = speed
        if (clampedSpeed < MIN_PLAY_SPEED) {
            clampedSpeed = MIN_PLAY_SPEED
        }
        if (clampedSpeed > MAX_PLAY_SPEED) {
            clampedSpeed = MAX_PLAY_SPEED
        }
        playerView.setPlayerSpeed(clampedSpeed)
    }

    override fun getDuration(): Int {
        return playerView.getDuration()
    }

    override fun getCurrentStatus(): Int {
        return playerView.getCurrentStatus()
    }

    override fun setPlayerPrepareCallBack(callBack: IPlayerPrepareListener) {
        playerView.setPlayerPrepareCallBack(callBack)
    }

    override fun setPlayerProgressChangeCallBack(
        changeCallBack: IPlayerProgressChangeListener
    ) {
        playerView.setPlayerProgressChangeCallBack(changeCallBack)
    }

    override fun isInRendering(): Boolean {
        return playerView.isInRending()
    }

    override fun setPlayerOnRenderingListener(playerOnRenderingListener: IPlayerOnRenderingListener?) {
        playerView.setPlayerOnRenderingListener(playerOnRenderingListener)
    }

    override fun setPlayStatusChangeListener(
        playStatusChangeListener: IPlayStatusChangeListener
    ) {
        playerView.setPlayStatusChangeListener(playStatusChangeListener)
    }

    override fun setPptAllWaysFullScreen(allWaysFullScreen: Boolean) {
        playerView.setPptAllWaysFullScreen(allWaysFullScreen)
    }

    override fun getCourseWidthHeight(): IntArray {
        return playerView.getCourseWidthHeight()
    }

    /**
     * 设置音量播放
     *
     * @param volume 音量值
     */
    override fun setVolume(volume: Float) {
        // The volume is first clamped by limitVolume, so the view only ever receives a value
        // between 1 and 10.
        playerView.setVolume(limitVolume(volume))
    }

    /**
     * 限制音量值
     *
     * @param volume 原始音量
     * @return 正确范围内的音量
     */
    private fun limitVolume(volume: Float): Float {
        var volume = volume
        // Out-of-range values are logged and then replaced by the nearest bound: 0.2 becomes 1, 12
        // becomes 10, and 5 is returned unchanged.
        if (volume < MIN_MULTIPLIER) {
            Log.e(TAG, "设置音量越界:$volume")
            volume = MIN_MULTIPLIER
        } else if (volume > MAX_MULTIPLIER) {
            Log.e(TAG, "设置音量越界:$volume")
            volume = MAX_MULTIPLIER
        }
        return volume
    }

    override fun setHidePenMark(hidePenMark: Boolean) {
        playerView.setHidePenMark(hidePenMark)
    }

    override fun setPlayerType(type: PlayerManagerFactory.Type) {
        playerView.setPlayerType(type)
    }

    override fun getAudioAmplitudeFile(): String? {
        // May be null; the path is taken directly from the view.
        return playerView.getAudioAmplitudeFile()
    }

    override fun setVideoUrlPathMap(videoUrlPathMap: Map<String, String>) {
        playerView.setVideoUrlPathMap(videoUrlPathMap)
    }

    override fun setEnableZoom(isEnableZoom: Boolean) {
        playerView.setEnableZoom(isEnableZoom)
    }

    override fun setOnGestureListener(listener: GestureController.OnGestureListener?) {
        // A null listener is forwarded as is, and how it is handled is up to the view.
        playerView.setOnGestureListener(listener)
    }
}
