/*
 * Joins the action and audio-status provider interfaces with what a lecture player exposes: course
 * geometry and type values, the current status and preview point, and commands to load the course
 * data, play, pause, seek, set volume and speed, and onDestroy.
 */
package com.xh.player.model

import com.xh.player.action.base.BaseAction
import com.xh.player.cover.model.CoverBlock
import com.xh.player.presenter.IActionModelProvider
import com.xh.player.presenter.IAudioPlayerStatusProvider

/** A lecture opened from its unpacked course folder, with the audio that drives its replay. */
interface IPlayerModel : IActionModelProvider, IAudioPlayerStatusProvider {
    /**
     * Status values follow IPlayStatusChangeListener (-1 idle, 0 playing, 1 paused); equalsStatus
     * tests against them.
     */
    var currentStatus: Int
    val duration: Int
    var previewTimePoint: Int
    val isInitError: Boolean
    val courseWidthHeight: IntArray
    val axisUnit: Int
    val courseType: String
    val subCourseType: String
    val handWiringViewType: Int
    val powerPointCanvasHeight: Int
    val pDFCoverBlockList: List<CoverBlock>?
    val courseFullHeight: Int
    val isMicroRecord: Boolean
    val defaultStrokePath: String

    fun setPdfResourcePath(pdfResourcePath: String?)
    fun getPdfResourcePath(): String
    fun shouldCachePointEnable(): Boolean
    fun seekTo(progress: Int)
    fun initCwpData()
    fun equalsStatus(status: Int): Boolean
    fun startPlayer()
    fun pausePlayer()
    fun onDestroy()
    fun setVolume(volume: Float)
    fun setPlayerSpeed(speed: Float)
    fun getAudioAmplitudeFile(): String
    fun cachePointMapGetAndRemove(action: BaseAction): Int?
}
