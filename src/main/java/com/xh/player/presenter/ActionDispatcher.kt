/*
 * Replays a recorded course by turning each timed action from an IActionModelProvider into calls
 * on an IActionExecutor, the PowerPoint web view's script bridge and the video player manager.
 * switchActionEvent picks a handler from the action's runtime type. Most handlers first drop
 * actions whose page index differs from currentPPtIndex, then set isHasDrew so that later replay
 * passes skip them. Seeking clears isHasDrew on chosen actions and replays every undrawn action up
 * to the preview time in list order, sometimes after turning a pen stroke that has no path into a
 * down event. Several loops stop at the first action later than the target time, so the provider's
 * list is assumed to be sorted by time.
 */
package com.xh.player.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import com.xh.player.R
import com.xh.player.action.base.BaseAction
import com.xh.player.action.base.BaseCanvasZoomAction
import com.xh.player.action.base.BasePenAction
import com.xh.player.action.base.BaseStrokeAction
import com.xh.player.action.base.BaseVideoAction
import com.xh.player.action.base.HandWritingLayerAction
import com.xh.player.action.pdf.PDFAreaAction
import com.xh.player.action.pdf.PDFClearCanvasAction
import com.xh.player.action.pdf.PDFGeometricViewAction
import com.xh.player.action.pdf.PDFPenAction
import com.xh.player.action.pdf.PDFRecoveryAction
import com.xh.player.action.pdf.PDFRevokeAction
import com.xh.player.action.pdf.PDFScrollAction
import com.xh.player.action.pdf.PDFStrokesAction
import com.xh.player.action.pdf.PDFZoomAction
import com.xh.player.action.pdf.PdfPicDelAction
import com.xh.player.action.pdf.PdfPicInsertAction
import com.xh.player.action.ppt.ExplainHandwritingLayerAction
import com.xh.player.action.ppt.PageCanvasMatrixAction
import com.xh.player.action.ppt.PageChangeAction
import com.xh.player.action.ppt.PageChangeHandWritingParamAction
import com.xh.player.action.ppt.PageHandwritingLayerAction
import com.xh.player.action.ppt.PowerPointAction
import com.xh.player.action.ppt.PowerPointAreaAction
import com.xh.player.action.ppt.PowerPointClearCanvasAction
import com.xh.player.action.ppt.PowerPointDraftHandWritingParamAction
import com.xh.player.action.ppt.PowerPointEffectAction
import com.xh.player.action.ppt.PowerPointFullScreenAction
import com.xh.player.action.ppt.PowerPointMediaAction
import com.xh.player.action.ppt.PowerPointPenAction
import com.xh.player.action.ppt.PowerPointRecoveryAction
import com.xh.player.action.ppt.PowerPointRevokeAction
import com.xh.player.action.ppt.PowerPointStrokeAction
import com.xh.player.action.ppt.VideoDeleteAction
import com.xh.player.action.ppt.VideoInsertAction
import com.xh.player.action.ppt.VideoPauseAction
import com.xh.player.action.ppt.VideoStartAction
import com.xh.player.action.ppt.VideoVolumeAction
import com.xh.player.model.MouseAction
import com.xh.player.ppt.PowerPointJsInterface
import com.xh.player.ppt.RenderCall
import com.xh.player.util.ActionUtils
import com.xh.player.util.GeometryViewStroke
import com.xh.player.util.ImageUtils
import com.xh.player.util.ScreenUtils
import com.xh.player.util.UrlUtils
import com.xh.player.util.VideoPlayerManager
import com.zalnerex.cwpcommonlibrary.utils.VideoUtils
import java.io.File

/**
 * 封装了各种事件类型解析及数据分发
 *
 */
class ActionDispatcher {

    /**
     * Instance calls here register page, animation and video callbacks and build the index file
     * URL. Scripts are built through the static PowerPointJsInterface functions instead.
     */
    private val powerPointJsInterface: PowerPointJsInterface
    private val mVideoPlayerManager: VideoPlayerManager
    /**
     * The first constructor leaves this unset, so setActionProvider must run before any method
     * reads actions; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var actionProvider: IActionModelProvider
    /**
     * The video insert handler and the media handlers read this with !!, so it must be set before
     * those actions are replayed.
     */
    private var audioPlayerStatusProvider: IAudioPlayerStatusProvider? = null
    /**
     * Maps a raw video URL to a local path. Only updateVideoAction reads it; while it is empty,
     * every video action gets a null path.
     */
    private var videoUrlPathMap: Map<String, String> = HashMap()

    /**
     * Most handlers compare their action's page index with this value through pptIndexSame. It
     * changes only through updateCurrentPowerPointIndex.
     */
    var currentPPtIndex = 0// 课程当前对应的ppt页码
        private set
    /**
     * Holds the last value passed to updatePowerPointNoEffect, so it is true while animation
     * effects are switched off in the web view.
     */
    var isExecutingPowerPointAnima = false// 是否正在播放ppt动画
        private set
    /**
     * When true, full screen actions are rewritten to non-full-screen, and performFullScreen sends
     * one such action after a page load.
     */
    private var pptAllWaysFullScreen = false

    /**
     * Only the previewBeforeActions replay loop invokes this, once per replayed action. Direct
     * calls to switchActionEvent do not reach it.
     */
    var actionExecuteCallBack: IActionExecuteCallBack? = null

    private val actionExecutor: IActionExecutor
    /**
     * Set by the PowerPoint and PDF pen handlers, and only after the page check passes. It is
     * never cleared here, so repairMotionEventUp always sees the latest accepted pen action.
     */
    private var lastPPTPenAction: BasePenAction? = null

    /**
     * Leaves actionProvider and audioPlayerStatusProvider unset; the setters must supply them
     * before replay.
     */
    constructor(
        actionExecutor: IActionExecutor,
        mVideoPlayerManager: VideoPlayerManager,
        powerPointJsInterface: PowerPointJsInterface) {
        this.actionExecutor = actionExecutor
        this.mVideoPlayerManager = mVideoPlayerManager
        this.powerPointJsInterface = powerPointJsInterface
    }

    constructor(
        actionProvider: IActionModelProvider,
        actionExecutor: IActionExecutor,
        audioPlayerStatusProvider: IAudioPlayerStatusProvider?,
        mVideoPlayerManager: VideoPlayerManager,
        powerPointJsInterface: PowerPointJsInterface) {
        this.actionProvider = actionProvider
        this.actionExecutor = actionExecutor
        this.audioPlayerStatusProvider = audioPlayerStatusProvider
        this.mVideoPlayerManager = mVideoPlayerManager
        this.powerPointJsInterface = powerPointJsInterface
    }

    fun setActionProvider(actionProvider: IActionModelProvider) {
        this.actionProvider = actionProvider
    }

    fun setAudioPlayerStatusProvider(audioPlayerStatusProvider: IAudioPlayerStatusProvider?) {
        this.audioPlayerStatusProvider = audioPlayerStatusProvider
    }

    fun setVideoUrlPathMap(videoUrlPathMap: Map<String, String>) {
        this.videoUrlPathMap = videoUrlPathMap
    }

    fun setPptAllWaysFullScreen(pptAllWaysFullScreen: Boolean) {
        this.pptAllWaysFullScreen = pptAllWaysFullScreen
    }

    /**
     * Every page-gated handler uses this check. Actions that carry no page index are not routed
     * through it.
     */
    fun pptIndexSame(pptIndex: Int): Boolean {
        return currentPPtIndex == pptIndex
    }

    /**
     * Logs every page change at error level and does not redraw anything by itself.
     */
    fun updateCurrentPowerPointIndex(currentPowerPointIndex: Int) {
        Log.e("PlayerPresenter", "手写页码 index: $currentPowerPointIndex")
        currentPPtIndex = currentPowerPointIndex
    }

    /**
     * Resets only the page index and the animation flag. Action flags and lastPPTPenAction keep
     * their values.
     */
    fun reset() {
        updateCurrentPowerPointIndex(0)
        isExecutingPowerPointAnima = false
    }

    /**
     * Clears the flag on every action, so the next replay pass re-executes everything up to its
     * preview time.
     */
    fun resetBaseActions() {
        for (baseAction in actionProvider.getAllActions()) {
            baseAction.isHasDrew = false
        }
    }

    /**
     * 跟画笔数据相关的
     *
     * @param actionIndex
     */
    fun updatePenActionDrewByProgress(actionIndex: Int) {
        // Marks handwriting actions at list positions up to actionIndex as drawn and never clears
        // any flag. With actionIndex 2 in a list of five, positions 0 to 2 are checked; a negative
        // index marks nothing, and an index past the end covers the whole list.
        val allActions = actionProvider.getAllActions()
        run {
            var i = 0
            val size = allActions.size
            while (i < size) {
                val baseAction = allActions[i]
                if (i <= actionIndex) {
                    if (ActionUtils.isHandWritingAction(baseAction)) {
                        baseAction.isHasDrew = true
                    }
                }
                i++
            }
        }
    }

    /**
     * Media, effect, full screen and video actions keep their flags, so a following replay skips
     * those already marked instead of sending their scripts or video calls again.
     */
    fun resetExcludePowerPointActions() {
        for (baseAction in actionProvider.getAllActions()) {
            if (baseAction is PowerPointMediaAction ||
                baseAction is PowerPointEffectAction ||
                baseAction is PowerPointFullScreenAction ||
                baseAction is BaseVideoAction) {
                continue
            }
            baseAction.isHasDrew = false
        }
    }

    /**
     * PageChangeAction's own handler calls this and then previewBeforeActions. Resetting page
     * change actions as well would make that replay run earlier page changes again, which would
     * each start another replay.
     */
    fun resetExcludePageChangeActions() {
        for (baseAction in actionProvider.getAllActions()) {
            if (baseAction is PageChangeAction ||
                baseAction is BaseVideoAction) {
                continue
            }
            baseAction.isHasDrew = false
        }
    }

    /**
     * Closes an unfinished stroke. When the last accepted pen action was a move or down event, a
     * copy of it is replayed as LBUTTONUP.
     */
    fun repairMotionEventUp() {
        if (lastPPTPenAction == null) {
            return
        }
        val mouseAction = lastPPTPenAction!!.getAction()
        if (mouseAction == MouseAction.MOUSEMOVE ||
            mouseAction == MouseAction.LBUTTONDOWN ||
            mouseAction == MouseAction.PDF_PEN_MOVE ||
            mouseAction == MouseAction.PDF_PEN_DOWN) {
            try {
                // A clone keeps the recorded action unchanged in the list. The clone passes
                // through switchActionEvent, so it must pass the same page check; once accepted it
                // becomes lastPPTPenAction, and a second call sees LBUTTONUP and does nothing.
                val upAction : BasePenAction = lastPPTPenAction!!.clone() as BasePenAction
                upAction.setAction(MouseAction.LBUTTONUP)
                switchActionEvent(upAction)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets the played flag of each insert-video action to "recorded strictly before the preview
     * time". A video at 5000 with preview 8000 gets true, and one at 8000 gets false. The cast
     * assumes such actions are PowerPointPenAction.
     */
    fun resetVideoHasPlayedStatus(previewTimePoint: Long) {
        val allActions = actionProvider.getAllActions()
        for (baseAction in allActions) {
            if (baseAction.getAction() == MouseAction.WM_INSERT_STANDARDVIDEO) {
                (baseAction as PowerPointPenAction).setVideoHasPlayed(baseAction.getTime() < previewTimePoint)
            }
        }
    }

    /**
     * The branches are tested in order and the first match wins, so an action that matches several
     * listed types goes to the earliest one. Actions of an unlisted type are ignored and keep
     * isHasDrew false. Inside each branch, Kotlin's smart cast selects the private overload for
     * that static type rather than calling this method again.
     */
    fun switchActionEvent(baseAction: BaseAction) {
        if (baseAction is PowerPointPenAction) {
            switchActionEvent(baseAction)
        } else if (baseAction is PDFPenAction) {
            switchPdfScrollStatus(false)
            switchActionEvent(baseAction)
        } else if (baseAction is PowerPointClearCanvasAction) {
            switchActionEvent(baseAction)
        } else if (baseAction is PDFClearCanvasAction) {
            switchPdfScrollStatus(false)
            switchActionEvent(baseAction)
        } else if (baseAction is PowerPointAreaAction) {
            switchAction(baseAction)
        } else if (baseAction is PowerPointRevokeAction) {
            switchActionEvent(baseAction)
        } else if (baseAction is PowerPointRecoveryAction) {
            switchActionEvent(baseAction)
        } else if (baseAction is PowerPointEffectAction) {
            switchActionEvent(baseAction)
        } else if (baseAction is PowerPointFullScreenAction) {
            switchActionEvent(baseAction)
        } else if (baseAction is PowerPointMediaAction) {
            switchActionEvent(baseAction)
        } else if (baseAction is PowerPointStrokeAction) {
            switchActionEvent(baseAction)
        } else if (baseAction is BaseStrokeAction) {
            switchActionEvent(baseAction)
        } else if (baseAction is PDFStrokesAction) {
            switchPdfScrollStatus(false)
            switchActionEvent(baseAction)
        } else if (baseAction is PDFScrollAction) {
            switchAction(baseAction)
            switchPdfScrollStatus(true)
        } else if (baseAction is PDFZoomAction) {
            switchPdfScrollStatus(false)
            switchAction(baseAction)
        } else if (baseAction is PDFGeometricViewAction) {
            switchAction(baseAction)
        } else if (baseAction is PDFRevokeAction) {
            // PDF revoke and recovery are handled inline. Unlike the PowerPoint versions, they
            // have no page check.
            switchPdfScrollStatus(false)
            baseAction.isHasDrew = true
            actionExecutor.handWritingViewRevoke()
        } else if (baseAction is PDFRecoveryAction) {
            switchPdfScrollStatus(false)
            baseAction.isHasDrew = true
            actionExecutor.handWritingViewRecovery()
        } else if (baseAction is PDFAreaAction) {
            switchAction(baseAction)
        } else if (baseAction is BaseCanvasZoomAction) {
            // Canvas zoom is applied without a page check, using the recorded zoom factor and
            // focus point.
            baseAction.isHasDrew = true
            actionExecutor.actionCanvasZoom(

                baseAction.getZoom(), baseAction.getPointX(), baseAction.getPointY())
        } else if (baseAction is BaseVideoAction) {
            // BaseVideoAction is matched after the PowerPoint and PDF types, and its handler then
            // picks the concrete video subtype.
            switchActionEvent(baseAction)
        } else if (baseAction is PdfPicInsertAction) {
            switchPdfScrollStatus(false)
            switchActionEvent(baseAction)
        } else if (baseAction is PdfPicDelAction) {
            switchPdfScrollStatus(false)
            switchActionEvent(baseAction)
        } else if (baseAction is PageCanvasMatrixAction) {
            switchActionEvent(baseAction)
        } else if (baseAction is PageChangeAction) {
            switchActionEvent(baseAction)
        } else if (baseAction is PageHandwritingLayerAction) {
            switchAction(baseAction)
        } else if (baseAction is ExplainHandwritingLayerAction) {
            switchAction(baseAction)
        } else if (baseAction is HandWritingLayerAction) {
            switchAction(baseAction)
        } else if (baseAction is PageChangeHandWritingParamAction) {
            switchAction(baseAction)
        } else if (baseAction is PowerPointDraftHandWritingParamAction) {
            switchAction(baseAction)
        }
    }

    /**
     * Page-gated. It passes the encoded geometry string and its status to the shared geometry
     * dispatcher, which decodes the string.
     */
    private fun switchAction(baseAction: PDFGeometricViewAction) {
        if (!pptIndexSame(baseAction.getPageIndex())) {
            return
        }
        switchPdfScrollStatus(false)
        baseAction.isHasDrew = true
        val geoStroke = baseAction.getGeoStroke()
        dispatchGeometryViewAction(geoStroke, baseAction.getStatus())
    }

    /**
     * Page-gated area action. Unlike PowerPointAreaAction, it sends no scroll before the area
     * call.
     */
    private fun switchAction(baseAction: PDFAreaAction) {
        if (!pptIndexSame(baseAction.getPageIndex())) {
            return
        }
        switchPdfScrollStatus(false)
        baseAction.isHasDrew = true
        actionExecutor.dispatchAreaAction(
            baseAction.getRectF(), baseAction.getActionType(),
            baseAction.getOffsetX(), baseAction.getOffsetY())
    }

    /**
     * Layer switch with no page check, unlike PageHandwritingLayerAction below, which calls the
     * same executor method after a page check.
     */
    private fun switchAction(baseAction: HandWritingLayerAction) {
        baseAction.isHasDrew = true
        actionExecutor.switchDraftLayer(baseAction.getLayerAction())
    }

    /**
     * Page-gated. It forwards the handwriting size and the source image size together, so the
     * executor can relate the two.
     */
    private fun switchAction(baseAction: PageChangeHandWritingParamAction) {
        if (!pptIndexSame(baseAction.getPageIndex())) {
            return
        }
        baseAction.isHasDrew = true
        actionExecutor.switchHandWritingParam(
            baseAction.getHandwritingWidth(), baseAction.getHandwritingHeight(),
            baseAction.getSourceImageWidth(), baseAction.getSourceImageHeight())
    }

    /**
     * Not page-gated; only the handwriting width and height are forwarded.
     */
    private fun switchAction(baseAction: PowerPointDraftHandWritingParamAction) {
        baseAction.isHasDrew = true
        actionExecutor.switchPPtDraftHandWritingParam(
            baseAction.getHandwritingWidth(), baseAction.getHandwritingHeight())
    }

    private fun switchAction(baseAction: PageHandwritingLayerAction) {
        if (!pptIndexSame(baseAction.getPageIndex())) {
            return
        }
        baseAction.isHasDrew = true
        actionExecutor.switchDraftLayer(baseAction.getLayerAction())
    }

    private fun switchAction(baseAction: ExplainHandwritingLayerAction) {
        if (!pptIndexSame(baseAction.getPageIndex())) {
            return
        }
        baseAction.isHasDrew = true
        actionExecutor.switchExplainLayer(baseAction.getLayerAction())
    }

    /**
     * Records the action as the last pen action before marking it drawn, so repairMotionEventUp
     * can close its stroke. The scroll position is applied before the per-event work.
     */
    private fun switchActionEvent(pptPenAction: PowerPointPenAction) {
        if (!pptIndexSame(pptPenAction.getPptIndex())) {
            return
        }
        lastPPTPenAction = pptPenAction
        pptPenAction.isHasDrew = true
        val mouseAction = pptPenAction.getAction()
        // Static picture inserts and canvas bitmap loads skip the scroll, so they keep the current
        // scroll position.
        if (!MouseAction.equalsAction(mouseAction, MouseAction.WM_INSERT_STANDARDPICTURES_STATIC)
            && !MouseAction.equalsAction(mouseAction, MouseAction.WM_CANVASBMPLOAD_STATIC)) {
            actionExecutor.actionScrollView(pptPenAction.getScrollX(), pptPenAction.getScrollY())
        }
        when (mouseAction) {
            // Down, move and up events all draw the pen mark at the coordinates truncated to Int,
            // then pass the whole action to drawAction.
            MouseAction.MOUSEMOVE, MouseAction.LBUTTONDOWN, MouseAction.LBUTTONUP -> {
                actionExecutor.drawPenMark(
                    pptPenAction.getAxisX().toInt(), pptPenAction.getAxisY().toInt())
                actionExecutor.drawAction(pptPenAction)
            }
            // Size and margins are truncated from the recorded floats. For example, a left value
            // of 120.7 gives a leftMargin of 120.
            MouseAction.WM_INSERT_STANDARDPICTURES, MouseAction.WM_INSERT_STANDARDPICTURES_STATIC -> {
                val pictureAction = pptPenAction.getPicPath()
                val width = pptPenAction.getPicWidth().toInt()
                val height = pptPenAction.getPicHeight().toInt()
                val param = FrameLayout.LayoutParams(width, height)
                param.leftMargin = pptPenAction.getPicLeft().toInt()
                param.topMargin = pptPenAction.getPicTop().toInt()
                // For courseSubType "LARGE_IMAGE", only the path is handed over. Otherwise the
                // bitmap is decoded from the local path here, before the view is added.
                if ("LARGE_IMAGE" == actionProvider.courseSubType) {
                    actionExecutor.addLargeImageViewToMain(
                        param, pptPenAction.getRelativePath(), pictureAction)
                } else {
                    actionExecutor.addImageViewToMain(param, pptPenAction.getRelativePath(),
                        pictureAction, ImageUtils.getLocalBitmap(pictureAction))
                }
            }
            // The picture path is the removal key. It is the same path handed to the add calls
            // above.
            MouseAction.WM_DELETE_PICTURES -> {
                val picPathAction = pptPenAction.getPicPath()
                actionExecutor.removeMainChild(picPathAction)
            }
            // A placeholder view with the ic_video drawable is always added at the recorded
            // bounds, whatever the audio state.
            MouseAction.WM_INSERT_STANDARDVIDEO -> {
                val ptWidth = pptPenAction.getPicWidth().toInt()
                val ptHeight = pptPenAction.getPicHeight().toInt()
                val paramV = FrameLayout.LayoutParams(ptWidth, ptHeight)
                paramV.leftMargin = pptPenAction.getPicLeft().toInt()
                paramV.topMargin = pptPenAction.getPicTop().toInt()
                run {
                    val videoThumbnail = BitmapFactory
                        .decodeResource(actionExecutor.getResources(), R.drawable.ic_video)
                    actionExecutor.addVideoViewToMain(paramV, videoThumbnail)
                }
                // When audio is not playing, the flag is cleared again, so a later replay pass
                // handles this action once more and re-adds the placeholder.
                if (!audioPlayerStatusProvider!!.isPlaying) {
                    //音频不在播放，不处理
                    pptPenAction.isHasDrew = false
                    return
                }
                // The played flag is set only on the first pass made while audio is playing. No
                // further work follows it in this handler.
                if (pptPenAction.isVideoHasPlayed()) {
                    return
                }
                //音频在播放，并且没有执行过，执行相关操作
                pptPenAction.setVideoHasPlayed(true)
            }
            MouseAction.WM_GEOMETRIC_VIEW -> {
                // 几何图形
                dispatchGeometryViewAction(pptPenAction)
            }
            else -> {
            }
        }
    }

    /**
     * PDF pen handler: page-gated and recorded as the last pen action like the PowerPoint one, but
     * it sends no scroll and has no picture or geometry cases.
     */
    private fun switchActionEvent(basePenAction: PDFPenAction) {
        if (!pptIndexSame(basePenAction.getPageIndex())) {
            return
        }
        lastPPTPenAction = basePenAction
        basePenAction.isHasDrew = true
        actionExecutor.drawPenMark(
            basePenAction.getAxisX().toInt(), basePenAction.getAxisY().toInt())
        actionExecutor.drawAction(basePenAction)
    }

    /**
     * Clears the handwriting view only when the action belongs to the current page.
     */
    private fun switchActionEvent(action: PowerPointClearCanvasAction) {
        if (!pptIndexSame(action.getPptIndex())) {
            return
        }
        action.isHasDrew = true
        actionExecutor.clearHandWritingView()
    }

    private fun switchActionEvent(action: PDFClearCanvasAction) {
        if (!pptIndexSame(action.getPageIndex())) {
            return
        }
        action.isHasDrew = true
        actionExecutor.clearHandWritingView()
    }

    /**
     * Scrolls to the recorded position first, so the area rectangle and offsets apply to that
     * view.
     */
    private fun switchAction(action: PowerPointAreaAction) {
        if (!pptIndexSame(action.getPptIndex())) {
            return
        }
        action.isHasDrew = true
        actionExecutor.actionScrollView(action.getScrollX(), action.getScrollY())
        actionExecutor.dispatchAreaAction(
            action.getRectF(), action.getActionType(), action.getOffsetX(), action.getOffsetY())
    }

    /**
     * Page-gated undo of the last handwriting step. No other state here changes.
     */
    private fun switchActionEvent(revokeAction: PowerPointRevokeAction) {
        if (!pptIndexSame(revokeAction.getPptIndex())) {
            return
        }
        actionExecutor.handWritingViewRevoke()
        revokeAction.isHasDrew = true
    }

    private fun switchActionEvent(recoveryAction: PowerPointRecoveryAction) {
        if (!pptIndexSame(recoveryAction.getPptIndex())) {
            return
        }
        actionExecutor.handWritingViewRecovery()
        recoveryAction.isHasDrew = true
    }

    /**
     * Scrolls first, then sends the effect script built from the action's own data.
     */
    private fun switchActionEvent(action: PowerPointEffectAction) {
        if (!pptIndexSame(action.getPptIndex())) {
            return
        }
        action.isHasDrew = true
        actionExecutor.actionScrollView(action.getScrollX(), action.getScrollY())
        val scriptContent = PowerPointJsInterface.obtainPowerPointJsCode(action)
        actionExecutor.onDispatchPowerPointAction(scriptContent)
    }

    /**
     * Not page-gated. With pptAllWaysFullScreen, the recorded action itself is changed to
     * non-full-screen before its script is built, so it stays changed for later replays.
     */
    private fun switchActionEvent(action: PowerPointFullScreenAction) {
        action.isHasDrew = true
        if (pptAllWaysFullScreen) {
            action.setFullScreen(false)
        }
        val scriptContent = PowerPointJsInterface.obtainPowerPointJsCode(action)
        actionExecutor.actionScrollView(action.getScrollX(), action.getScrollY())
        actionExecutor.onDispatchPowerPointAction(scriptContent)
    }

    /**
     * Sends the media script. For a type 10001 action, it also sends a speed script using the
     * audio player's current speed.
     */
    private fun switchActionEvent(action: PowerPointMediaAction) {
        if (!pptIndexSame(action.getPptIndex())) {
            return
        }
        action.isHasDrew = true
        val scriptContent = PowerPointJsInterface.obtainPowerPointMediaActionJsCode(action)
        actionExecutor.onDispatchPowerPointAction(scriptContent)
        if (action.getType() == 10001) {
            setPPTMediaSpeed(audioPlayerStatusProvider!!.getPlayerSpeed(), action)
        }
    }

    private fun switchActionEvent(action: PageCanvasMatrixAction) {
        if (!pptIndexSame(action.getPageIndex())) {
            return
        }
        action.isHasDrew = true
        actionExecutor.onActionCanvasMatrix(action.getZoom(), action.getX(), action.getY())
    }

    /**
     * Clears the blackboard but keeps video windows, resets the other flags, switches the page and
     * replays everything up to this action's time. The action is marked first, so that nested
     * replay skips it.
     */
    private fun switchActionEvent(action: PageChangeAction) {
        action.isHasDrew = true
        clearCanvas(false)
        resetExcludePageChangeActions()
        updateCurrentPowerPointIndex(action.getPageIndex())
        previewBeforeActions(action.getTime())
    }

    /**
     * Applies the speed to every media item whose latest state up to previewTime was found.
     */
    fun setPPTMediaSpeed(speed: Float, previewTime: Int) {
        val mediaActionMap = findPowerPointMediaAction(previewTime)
        for (mediaAction in mediaActionMap.values) {
            setPPTMediaSpeed(speed, mediaAction)
        }
    }

    /**
     * Media type 1 is sent with type 10005 and any other with 10004. The speed is scaled by 1000
     * and truncated, so 1.5 becomes 1500; the last argument is the current wall-clock time.
     */
    private fun setPPTMediaSpeed(speed: Float, mediaAction: PowerPointMediaAction?) {
        if (null == mediaAction) {
            return
        }
        val type = when (mediaAction.getMediaType()) {
            1 -> 10005
            else -> 10004
        }
        val scriptContent = PowerPointJsInterface
            .obtainPowerPointMediaActionJsCode(mediaAction.getMediaType(),
                type, (speed * 1000).toInt(),
                mediaAction.getIndex(), System.currentTimeMillis())
        actionExecutor.onDispatchPowerPointAction(scriptContent)
    }

    //播放ppt音频、视频
    fun startPowerPointMedia(previewTime: Int) {
        // Gets the latest state per media item and also collects the type 10004 actions of media
        // type 1 into mediaActionList.
        val mediaActionList = ArrayList<PowerPointMediaAction>()
        val mediaActionMap = findPowerPointMediaAction(previewTime, mediaActionList)
        for (mediaAction in mediaActionMap.values) {
            if (null == mediaAction) {
                continue
            }
            if (mediaAction.getType() == 10001) {
                // The position is advanced by the time since the action. With currentTime 2000,
                // action time 10000 and previewTime 13000, the script gets 2000 + 3000 = 5000.
                val extra = (previewTime - mediaAction.getTime()).toInt()
                val startMediaScript = PowerPointJsInterface
                    .obtainPowerPointMediaActionJsCode(mediaAction.getMediaType(),
                        10001, mediaAction.getCurrentTime() + extra,
                        mediaAction.getIndex(), mediaAction.getParam())
                actionExecutor.onDispatchPowerPointAction(startMediaScript)
                setPPTMediaSpeed(audioPlayerStatusProvider!!.getPlayerSpeed(), mediaAction)
            }
        }
        // The collected scripts are sent after all start scripts, in newest-first order, because
        // the search scans backwards.
        for (action in mediaActionList) {
            val volumeScript = PowerPointJsInterface.obtainPowerPointMediaActionJsCode(action)
            actionExecutor.onDispatchPowerPointAction(volumeScript)
        }
    }

    /**
     * Sends type 10002 at the advanced position, only for items whose latest state is 10001. Items
     * in other states get nothing.
     */
    fun pausePowerPointMedia(previewTime: Int) {
        val mediaActionMap = findPowerPointMediaAction(previewTime)
        for (mediaAction in mediaActionMap.values) {
            if (null == mediaAction) {
                continue
            }
            if (mediaAction.getType() == 10001) {
                val extra = (previewTime - mediaAction.getTime()).toInt()
                val pauseMediaScript = PowerPointJsInterface
                    .obtainPowerPointMediaActionJsCode(mediaAction.getMediaType(),
                        10002, mediaAction.getCurrentTime() + extra,
                        mediaAction.getIndex(), mediaAction.getParam())
                actionExecutor.onDispatchPowerPointAction(pauseMediaScript)
            }
        }
    }

    fun seekPowerPointMedia(previewTime: Int, runnable: Runnable) {
        val powerPointMediaActionMap = findPowerPointMediaAction(previewTime)
        // With no media recorded up to previewTime, the continuation runs at once, on the caller's
        // thread.
        if (powerPointMediaActionMap.size == 0) {
            runnable.run()
            return
        }
        for (action in powerPointMediaActionMap.values) {
            if (null == action) {
                continue
            }
            // Only a 10001 state advances the position. Any other state reuses the recorded
            // currentTime unchanged.
            var extra = 0
            if (action.getType() == 10001) {
                extra = (previewTime - action.getTime()).toInt()
            }
            val startMediaScript = PowerPointJsInterface
                .obtainPowerPointMediaActionJsCode(action.getMediaType(),
                    10001, action.getCurrentTime() + extra, action.getIndex(),
                    action.getParam())
            val seekMediaScript = PowerPointJsInterface
                .obtainPowerPointMediaActionJsCode(action.getMediaType(),
                    10003, action.getCurrentTime() + extra,
                    action.getIndex(), action.getParam())
            val pauseMediaScript = PowerPointJsInterface
                .obtainPowerPointMediaActionJsCode(action.getMediaType(),
                    10002, action.getCurrentTime() + extra,
                    action.getIndex(), action.getParam())
            // Sends three scripts for the same position, in this order: 10001, then 10003, then
            // 10002.
            actionExecutor.onDispatchPowerPointAction(startMediaScript)
            actionExecutor.onDispatchPowerPointAction(seekMediaScript)
            actionExecutor.onDispatchPowerPointAction(pauseMediaScript)
            // A five-second timeout callback is registered for each item. Its runnable is posted
            // through the executor rather than run here.
            val TIME_OUT: Long = 5 * 1000
            powerPointJsInterface.setVideoActionCalBackWithTimeOut(Runnable {
                actionExecutor.post(
                    runnable)
            }, TIME_OUT)
        }
    }

    /**
     * The flag is set even when the stroke is null, so later passes skip empty strokes too.
     */
    private fun switchActionEvent(action: PowerPointStrokeAction) {
        if (!pptIndexSame(action.getPptIndex())) {
            return
        }
        action.isHasDrew = true
        if (action.getStroke() == null) {
            return
        }
        actionExecutor.dispatchPowerPointStrokeAction(action.getStroke()!!)
    }

    /**
     * Not page-gated. Null strokes are marked drawn and skipped.
     */
    private fun switchActionEvent(action: BaseStrokeAction) {
        action.isHasDrew = true
        if (action.getStroke() == null) {
            return
        }
        actionExecutor.dispatchGeometryViewAction(action.getStroke()!!)
    }

    /**
     * The note path comes from the provider; when it is null, nothing is sent, but the action
     * still counts as drawn.
     */
    private fun switchActionEvent(action: PDFStrokesAction) {
        action.isHasDrew = true
        val notePath = actionProvider.getStrokeActionNotePath(action)
        notePath?.let { actionExecutor.putNoteData(it) }
    }

    /**
     * Not page-gated; forwards the zoom factor and focus point.
     */
    private fun switchAction(baseAction: PDFZoomAction) {
        baseAction.isHasDrew = true
        actionExecutor.actionPdfZoom(

            baseAction.getZoom(), baseAction.getPointX(), baseAction.getPointY())
    }

    private fun switchAction(baseAction: PDFScrollAction) {
        baseAction.isHasDrew = true
        actionExecutor.actionPdfViewScroll(

            baseAction.getCurrentOffsetX(), baseAction.getCurrentOffsetY())
    }

    /**
     * The flag is set before the subtype dispatch, so a video action of an unlisted subtype is
     * only marked drawn.
     */
    private fun switchActionEvent(videoAction: BaseVideoAction) {
        videoAction.isHasDrew = true
        if (videoAction is VideoInsertAction) { // 视频插入事件
            switchActionEvent(videoAction)
        } else if (videoAction is VideoDeleteAction) { // 视频删除事件
            switchActionEvent(videoAction)
        } else if (videoAction is VideoPauseAction) { // 视频暂停事件
            switchActionEvent(videoAction)
        } else if (videoAction is VideoStartAction) { // 视频开始事件
            switchActionEvent(videoAction)
        } else if (videoAction is VideoVolumeAction) { // 视频音量事件
            switchActionEvent(videoAction)
        }
    }

    /**
     * Not page-gated; removes the view keyed by the picture path.
     */
    private fun switchActionEvent(baseAction: PdfPicDelAction) {
        baseAction.isHasDrew = true
        actionExecutor.removeMainChild(baseAction.getPicPath())
    }

    private fun switchActionEvent(baseAction: PdfPicInsertAction) {
        baseAction.isHasDrew = true
        val pictureAction = baseAction.getPicPath()
        val width = baseAction.getPicWidth().toInt()
        val height = baseAction.getPicHeight().toInt()
        val param = FrameLayout.LayoutParams(width, height)
        param.leftMargin = baseAction.getPicLeft().toInt()
        param.topMargin = baseAction.getPicTop().toInt()
        // Uses the text after the last separator as the relative path, so "/a/b/c.png" gives
        // "c.png". With no separator, lastIndexOf returns -1 and the whole string is kept.
        val relativePath = pictureAction.substring(
            pictureAction.lastIndexOf(File.separator) + 1)
        actionExecutor.addImageViewToMain(
            param, relativePath, pictureAction, ImageUtils.getLocalBitmap(pictureAction))
    }

    private fun switchActionEvent(action: VideoInsertAction) {
        Log.d("MVideoPlayer", "插入事件,时间：" + action.getTime())
        // A null path, as left by updateVideoAction for unmapped URLs, logs the URL and inserts
        // nothing.
        if (action.getVideoPath() == null) {
            Log.e(TAG, "视频插入事件path为空! url:" + action.getVideoUrl())
            return
        }
        var videoPath = action.getVideoPath()
        videoPath = videoPath.replace("file:///mnt/sdcard", "/storage/emulated/0")
        val bitmap = getFirstVideoFrame(videoPath)
        mVideoPlayerManager.insertVideo(
            action.getVideoUrl(), action.getX(), action.getY(), action.getWidth(),
            action.getHeight(), bitmap, action.getThumbnailPath())
    }

    /**
     * Removal, pause, start and volume are keyed by the video URL, without any page check.
     */
    private fun switchActionEvent(action: VideoDeleteAction) {
        Log.d("MVideoPlayer", "删除事件,时间：" + action.getTime())
        mVideoPlayerManager.removeVideo(action.getVideoUrl())
    }

    private fun switchActionEvent(action: VideoPauseAction) {
        Log.d("MVideoPlayer",
            "暂停事件, 进度: " + action.getProgress() + " 时间: " + action.getTime())
        mVideoPlayerManager.pauseVideo(
            action.getVideoUrl(), action.getProgress(), action.getThumbnailPath())
    }

    private fun switchActionEvent(action: VideoStartAction) {
        Log.d("MVideoPlayer",
            "播放事件, 进度: " + action.getProgress() + " 时间: " + action.getTime())
        mVideoPlayerManager.startVideo(action.getVideoUrl(), action.getProgress())
    }

    private fun switchActionEvent(action: VideoVolumeAction) {
        Log.d("MVideoPlayer",
            "音量事件, 音量: " + action.getVolume() + " 时间: " + action.getTime())
        mVideoPlayerManager.setVolume(action.getVideoUrl(), action.getVolume())
    }

    /**
     * An empty or null geometry string returns before any drawing, so no pen mark is drawn either.
     */
    private fun dispatchGeometryViewAction(pptPenAction: PowerPointPenAction) {
        val stokes = pptPenAction.getGeometricPoints()
        if (TextUtils.isEmpty(stokes)) {
            return
        }
        dispatchGeometryViewAction(stokes, pptPenAction.getStatus())
        actionExecutor.drawPenMark(
            pptPenAction.getAxisX().toInt(), pptPenAction.getAxisY().toInt())
    }

    /**
     * Decodes the string, then sends the status before the stroke, so the executor switches mode
     * before it draws.
     */
    private fun dispatchGeometryViewAction(stokes: String, status: Int) {
        val actual = GeometryViewStroke.revertConvert(stokes)
        actionExecutor.onActionEventSwitch(status)
        actionExecutor.dispatchGeometryViewAction(actual)
    }

    /**
     * 视频第一帧，超过屏幕一半时按比例缩小
     */
    fun getFirstVideoFrame(videoPath: String): Bitmap {
        // Thumbnails larger than half the screen on either side are scaled to fit half the screen.
        // On a 1920x1080 screen the limits are 960x540: a 1280x720 frame is scaled, while an
        // 800x500 frame is returned as it is. Integer division applies.
        val thumbnail = VideoUtils.getThumbnail(videoPath, -1)
        val screenWidth = ScreenUtils.getScreenWidth(actionExecutor.getContext())
        val screenHeight = ScreenUtils.getScreenHeight(actionExecutor.getContext())
        return if (thumbnail.width > screenWidth / 2 || thumbnail.height > screenHeight / 2) {
            ImageUtils.zoomBitmapWidthRatio(thumbnail, screenWidth / 2, screenHeight / 2)
        } else {
            thumbnail
        }
    }

    //PowerPoint Start
    private fun getMaxPPtIndexInTime(actions: List<BaseAction>, time: Int): Int {
        // Returns the page index of the last PowerPointAction at or before the given time, or 0 if
        // there is none. Stopping at the first later action relies on the list being sorted.
        var pptIndex = 0
        for (baseAction in actions) {
            if (baseAction.getTime() > time) {
                break
            }
            if (baseAction is PowerPointAction) {
                pptIndex = baseAction.getPptIndex()
            }
        }
        return pptIndex
    }

    fun findPowerPointMediaAction(previewTime: Int): HashMap<String, PowerPointMediaAction?> {
        return findPowerPointMediaAction(previewTime, null)
    }

    /**
     * Scans from newest to oldest and keeps one entry per key of media type and index, such as
     * "1_3". The newest 10001 or 10002 action wins. A 10003 action is recorded only as a copy, and
     * only if nothing is stored for its key yet, so later type changes never touch the recorded
     * action.
     */
    private fun findPowerPointMediaAction(
        preViewTime: Int, volumeActionList: ArrayList<PowerPointMediaAction>?): HashMap<String, PowerPointMediaAction?> {
        val powerPointMediaActions = actionProvider.getAllActions()
        val mediaActionMap = HashMap<String, PowerPointMediaAction?>()
        if (null != powerPointMediaActions && !powerPointMediaActions.isEmpty()) {
            var i = powerPointMediaActions.size - 1
            while (i >= 0) {
                val action = powerPointMediaActions[i]
                // Actions after the preview time are skipped, but the scan continues toward older
                // ones.
                if (action.getTime() > preViewTime) {
                } else if (action is PowerPointMediaAction) {
                    val key = action.getMediaType().toString() + "_" + action.getIndex()
                    val mediaAction = mediaActionMap[key]
                    when (action.getType()) {
                        // Example: play 10001 at t=1000, then 10003 at t=3000 with currentTime
                        // 40000, preview 5000. The backward scan stores a copy of the 10003 action
                        // first; the older 10001 then changes the copy's type to 10001. The result
                        // has type 10001, time 3000 and currentTime 40000.
                        10001, 10002 -> if (null == mediaAction) {
                            mediaActionMap[key] = action
                        } else {
                            // 之后记录的是seek时，沿用这次play或pause的类型
                            if (mediaAction.getType() == 10003) {
                                mediaAction.setType(action.getType())
                            }
                        }
                        10003 -> if (null == mediaAction) {
                            //如果entrySet[i]里面还没有关于该索引的mediaAction, 即play或pause, 则记录seek的操作
                            //否则跳过, 认为键值前面记录的play或pause在seek操作之后
                            val powerPointMediaAction = PowerPointMediaAction()
                            powerPointMediaAction.setType(action.getType())
                            powerPointMediaAction.setAction(action.getAction())
                            powerPointMediaAction.setPptIndex(action.getPptIndex())
                            powerPointMediaAction.setTime(action.getTime())
                            powerPointMediaAction.setCurrentTime(action.getCurrentTime())
                            powerPointMediaAction.setIndex(action.getIndex())
                            powerPointMediaAction.setMediaType(action.getMediaType())
                            mediaActionMap[key] = powerPointMediaAction
                        }
                        // Type 10004 never enters the map. Only media type 1 actions are
                        // collected, and only when a list is passed.
                        10004 -> {
                            if (action.getMediaType() == 1 && null != volumeActionList) {
                                volumeActionList.add(action)
                            }
                        }
                        else -> {
                        }
                    }
                }
                i--
            }
        }
        return mediaActionMap
    }

    /**
     * 预览之前事件
     *
     * @param previewTimePoint
     */
    fun previewBeforeActions(previewTimePoint: Long) {
        // Runs first so that stale pen actions without a path are marked drawn, and it returns the
        // index of the move event to turn into a down event, or -1.
        val skipNoPathActionIndex = skipNoPathActionsBeforePreview(previewTimePoint)

        previewBeforeActions(previewTimePoint, skipNoPathActionIndex)
    }

    /**
     * 画笔修复
     *
     * @param skipNoPathActionIndex
     */
    private fun previewBeforeActions(previewTimePoint: Long, skipNoPathActionIndex: Int) {
        // Replays each undrawn action up to the preview time in order and stops at the first later
        // one. Drawn actions are skipped without stopping the loop. The callback receives the
        // replayed action, which may be the repaired copy.
        val allRecordActionList = actionProvider.getAllActions()
        var i = 0
        val size = allRecordActionList.size
        while (i < size) {
            var baseAction = allRecordActionList[i]
            if (baseAction.isHasDrew) {
            } else if (baseAction.getTime() <= previewTimePoint) {
                if (i == skipNoPathActionIndex) {
                    baseAction = repairNoPathPenAction(baseAction)
                }
                switchActionEvent(baseAction)
                if (actionExecuteCallBack != null) {
                    actionExecuteCallBack!!.onActionExecute(baseAction)
                }
            } else {
                break// 之后的不需要删减了，直接break
            }
            i++
        }
    }

    /**
     * Only a pen action without a path changes: the original is marked drawn and a down copy is
     * returned. Any other action is returned unchanged.
     */
    private fun repairNoPathPenAction(baseAction: BaseAction): BaseAction {
        var baseAction = baseAction
        if (baseAction is BasePenAction) {
            if (baseAction.isNoPathAction()) {
                baseAction.isHasDrew = true
                baseAction = repairDown(baseAction)
            }
        }
        return baseAction
    }

    /**
     * The copy keeps its coordinates and changes only the event, to PDF_PEN_DOWN for PDF pens and
     * LBUTTONDOWN otherwise. If cloning fails, the original is returned with its event unchanged.
     */
    private fun repairDown(action: BasePenAction): BasePenAction {
        var action = action
        try {
            action = action.clone() as BasePenAction
            if (action is PDFPenAction) {
                action.setAction(MouseAction.PDF_PEN_DOWN)
            } else {
                action.setAction(MouseAction.LBUTTONDOWN)
            }
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }

        return action
    }

    /**
     * 删除预览时间之前没有path的action，保证画面的完整性
     *
     * @return 没有删除之前的过去事件，之后开始修正画笔的down事件
     */
    private fun skipNoPathActionsBeforePreview(previewTimePoint: Long): Int {
        // Undrawn pen actions without a path that are more than 1000 ms older than the preview
        // time are marked drawn. The first one that is not stops the scan, and its index is
        // returned only if it is a move. With preview 10000, an action at 8500 is skipped and one
        // at 9200 stops the scan. There is no time cutoff, but any action after the preview time
        // fails the test.
        val previewBeforeActions = actionProvider.getAllActions()
        var result = -1
        val size = previewBeforeActions.size
        var i = 0
        while (i < size) {
            val baseAction = previewBeforeActions[i]
            if (baseAction is BasePenAction) {
                if (!baseAction.isHasDrew && baseAction.isNoPathAction()) {
                    if (skipInvalidNoPathAction(baseAction, previewTimePoint)) {
                        baseAction.isHasDrew = true
                    } else {
                        result = if (baseAction.getAction() == MouseAction.MOUSEMOVE) {
                            i
                        } else {
                            -1
                        }
                        break
                    }
                }
            }
            i++
        }
        return result
    }

    /**
     * Strict comparison: an action exactly 1000 ms before the preview time is not skipped.
     */
    private fun skipInvalidNoPathAction(baseAction: BasePenAction, previewTimePoint: Long): Boolean {
        return baseAction.getTime() + 1000 < previewTimePoint
    }

    /**
     * On a page change, this sends the page script, clears the canvas, resets the non-PowerPoint
     * flags and replays with effects off. On the same page, it only replays the undrawn actions up
     * to the progress.
     */
    fun renderPowerPointCourseFrame(currentProgress: Int) {
        val pptIndex = refreshPowerPointIndex(currentProgress.toLong())
        if (!pptIndexSame(pptIndex)) {
            updateCurrentPowerPointIndex(pptIndex)
            performPowerPointAction(pptIndex)
            clearCanvas(false)
            resetExcludePowerPointActions()
            executeWidthNoPowerPointEffect(Runnable { previewBeforeActions(currentProgress.toLong()) })
        } else {
            renderCourseFrame(currentProgress)
        }
    }

    /**
     * 当前时间之前，当前页是否有未执行的Ppt相关动作
     *
     * @return
     */
    fun hasExecutePowerPointAction(time: Long): Boolean {
        for (baseAction in actionProvider.getAllActions()) {
            if (baseAction.getTime() > time) {
                return false
            }

            if (baseAction.isHasDrew) {
                continue
            }

            if (baseAction is PowerPointEffectAction) {
                if (pptIndexSame(baseAction.getPptIndex())) {
                    return true
                }
            } else if (baseAction is PowerPointFullScreenAction) {
                if (pptIndexSame(baseAction.getPptIndex())) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Effects are turned off and the restore callback is registered before the runnable runs. The
     * completion request is sent last, so the callback is already in place when the page reports
     * completion.
     */
    fun executeWidthNoPowerPointEffect(runnable: Runnable) {
        updatePowerPointNoEffect(true)
        powerPointJsInterface.registerOnAnimateCompleteCallBack {
            updatePowerPointNoEffect(
                false)
        }
        runnable.run()
        actionExecutor.onDispatchPowerPointAction(
            PowerPointJsInterface.requestCallPowerPointAnimateComplete())
    }

    /**
     * Passing -1 means no pen action is turned into a down event, and stale actions without a path
     * are not skipped here.
     */
    fun renderCourseFrame(currentProgress: Int) {
        previewBeforeActions(currentProgress.toLong(), -1)
    }

    /**
     * Clears the blackboard. Video windows are removed only when clearVideo is true.
     */
    fun clearCanvas(clearVideo: Boolean) {
        actionExecutor.clearBlackBoard()
        if (clearVideo) {
            clearAllVideoWindow()
        }
    }

    private fun clearAllVideoWindow() {
        mVideoPlayerManager.removeAll()
    }

    private fun performPowerPointAction(pptIndex: Int) {
        val scriptContent = PowerPointJsInterface.obtainPowerPointPageChangeJsCode(pptIndex)
        actionExecutor.onDispatchPowerPointAction(scriptContent)
    }

    /**
     * 刷新PowerPoint pageIndex
     */
    private fun refreshPowerPointIndex(previewTimePoint: Long): Int {
        // The preview time is narrowed to Int, so values outside Int range lose their high bits.
        return getMaxPPtIndexInTime(actionProvider.getAllActions(), previewTimePoint.toInt())
    }

    /**
     * Like previewBeforeActions, but PowerPoint media actions are only marked drawn, because media
     * is restored separately. The page script is sent once: before the first undrawn action whose
     * page matches the current one, with non-PowerPoint actions counting as page 0, or after the
     * loop if no action matched.
     */
    private fun onRenderPowerPointCourse(previewTimePoint: Long) {
        val skipNoPathActionIndex = skipNoPathActionsBeforePreview(previewTimePoint)
        val allRecordActionList = actionProvider.getAllActions()
        var pptActionPageIndex: Int
        var needInvokePowerPointPageChange = true
        var i = 0
        val size = allRecordActionList.size
        while (i < size) {
            var baseAction = allRecordActionList[i]
            if (baseAction.getTime() > previewTimePoint) {
                break
            }
            if (baseAction.isHasDrew) {
                i++
                continue
            }
            if (i == skipNoPathActionIndex) {
                baseAction = repairNoPathPenAction(baseAction)
            }
            if (baseAction is PowerPointAction) {
                pptActionPageIndex = baseAction.getPptIndex()
            } else {
                pptActionPageIndex = 0
            }

            if (needInvokePowerPointPageChange && pptIndexSame(pptActionPageIndex)) {
                performPowerPointAction(currentPPtIndex)
                needInvokePowerPointPageChange = false
            }

            if (baseAction is PowerPointMediaAction) {
                baseAction.isHasDrew = true
            } else {
                switchActionEvent(baseAction)
            }
            i++
        }
        if (needInvokePowerPointPageChange) {
            performPowerPointAction(currentPPtIndex)
        }
    }

    /**
     * 预览之前视频事件
     *
     * @param previewTimePoint
     */
    fun videoActionBeforePreview(previewTimePoint: Long) {
        // Clears the current play video, then restores insert and delete, then start and pause,
        // then volume. Each step relies on the video set left by the step before it.
        mVideoPlayerManager.setCurrentPlayVideo(null, 0)
        val allRecordActionList = actionProvider.getAllActions()
        videoInsertDeleteActionBeforePreview(allRecordActionList, previewTimePoint)
        videoStartPauseActionBeforePreview(allRecordActionList, previewTimePoint)
        setVideoVolumeBeforePreview(allRecordActionList, previewTimePoint)
    }

    /**
     * 视频插入删除
     *
     * @param allRecordActionList
     * @param previewTimePoint
     */
    private fun videoInsertDeleteActionBeforePreview(
        allRecordActionList: List<BaseAction>?, previewTimePoint: Long) {
        // Walks from the newest action back. Per URL, only the newest insert or delete is
        // executed, and older ones are only marked. A video inserted at 1000 and deleted at 4000,
        // with preview 5000, is only removed.
        if (null == allRecordActionList || allRecordActionList.isEmpty()) {
            return
        }
        val end = findCurrentIndex(allRecordActionList, previewTimePoint)
        val videoInsert = HashSet<String>()
        var i = end
        while (i >= 0) {
            val baseAction = allRecordActionList[i]
            if (baseAction is VideoInsertAction) { // 视频插入事件
                baseAction.isHasDrew = true
                if (!videoInsert.contains(baseAction.getVideoUrl())) {
                    videoInsert.add(baseAction.getVideoUrl())
                    switchActionEvent(baseAction)
                }
            } else if (baseAction is VideoDeleteAction) { // 视频删除事件
                baseAction.isHasDrew = true
                if (!videoInsert.contains(baseAction.getVideoUrl())) {
                    videoInsert.add(baseAction.getVideoUrl())
                    switchActionEvent(baseAction)
                }
            }
            i--
        }
    }

    /**
     * 视频开始暂停
     *
     * @param allRecordActionList
     * @param previewTimePoint
     */
    private fun videoStartPauseActionBeforePreview(
        allRecordActionList: List<BaseAction>?, previewTimePoint: Long) {
        if (null == allRecordActionList || allRecordActionList.isEmpty()) {
            return
        }
        // Walks newest first. PowerPoint actions on other pages are skipped without being marked.
        // For each URL, the newest start or pause is applied, and a newer delete makes older start
        // or pause actions only marked.
        val end = findCurrentIndex(allRecordActionList, previewTimePoint)
        val videoStartPause = HashSet<String>()
        var i = end
        while (i >= 0) {
            val baseAction = allRecordActionList[i]
            if (baseAction is PowerPointAction && !pptIndexSame((baseAction as PowerPointAction).getPptIndex())) {
                i--
                continue
            }
            if (baseAction is VideoStartAction) { // 视频开始事件
                baseAction.isHasDrew = true
                if (!videoStartPause.contains(baseAction.getVideoUrl())) {
                    videoStartPause.add(baseAction.getVideoUrl())
                    // With a start at 10000, progress 3000 and preview 16000, playback resumes at
                    // 16000 - 10000 + 3000 = 9000.
                    val currentTime = (previewTimePoint - baseAction.getTime()
                            + baseAction.getProgress()).toInt()
                    mVideoPlayerManager.setCurrentPlayVideo(baseAction.getVideoUrl(), currentTime)
                    Log.d("MVideoPlayer", "拖动，开始事件, 进度: " + currentTime + " 时间: " + baseAction.getTime())
                }
            } else if (baseAction is VideoPauseAction) { // 视频暂停事件
                baseAction.isHasDrew = true
                if (!videoStartPause.contains(baseAction.getVideoUrl())) {
                    videoStartPause.add(baseAction.getVideoUrl())
                    mVideoPlayerManager
                        .pauseVideo(baseAction.getVideoUrl(), baseAction.getProgress(),
                            baseAction.getThumbnailPath())
                    Log.d("MVideoPlayer", "拖动，暂停事件, 进度: " + baseAction.getProgress() + " 时间: "
                            + baseAction.getTime())
                }
            } else if (baseAction is VideoDeleteAction) { // 视频删除事件
                videoStartPause.add(baseAction.getVideoUrl())
            }
            i--
        }
    }

    /**
     * 视频音量修改
     *
     * @param allRecordActionList
     * @param previewTimePoint
     */
    private fun setVideoVolumeBeforePreview(
        allRecordActionList: List<BaseAction>?, previewTimePoint: Long) {
        if (null == allRecordActionList || allRecordActionList.isEmpty()) {
            return
        }
        // Oldest to newest, so the last volume per URL is the one that remains. These actions are
        // not marked drawn here.
        val end = findCurrentIndex(allRecordActionList, previewTimePoint)
        var i = 0
        while (i <= end) {
            val baseAction = allRecordActionList[i]
            if (baseAction is VideoVolumeAction) {
                mVideoPlayerManager.setVolume(baseAction.getVideoUrl(), baseAction.getVolume())
            }
            i++
        }
    }

    /**
     * 寻找当前时间点对应的action下标
     *
     * @param allRecordActionList
     * @param previewTimePoint
     * @return
     */
    private fun findCurrentIndex(
        allRecordActionList: List<BaseAction>, previewTimePoint: Long): Int {
        // Returns the last index with time at or before previewTimePoint. It returns -1 when
        // even the first action is later, so callers then visit no index.
        var end = -1
        var i = 0
        val size = allRecordActionList.size
        while (i < size) {
            val baseAction = allRecordActionList[i]
            if (baseAction.getTime() <= previewTimePoint) {
                end = i
            } else {
                break
            }
            i++
        }
        return end
    }

    /**
     * 根据本地路径更新视频事件的videoPath
     */
    fun updateVideoAction() {
        val thumbnailUrlPathMap = HashMap<String, String>()
        val entrySet = videoUrlPathMap.entries
        for (entry in entrySet) {
            val key = entry.key
            val value = entry.value
            thumbnailUrlPathMap[key] = if (value.startsWith("/sdcard/"))
                value.replace("/sdcard", "file:///mnt/sdcard")
            else
                value.replace("/storage/emulated/0", "file:///mnt/sdcard")
        }

        val allActions = actionProvider.getAllActions()
        for (baseAction in allActions) {
            if (baseAction is BaseVideoAction) {
                val videoAction = baseAction
                // actionUrl是action里面的地址，没有被转换成路径
                val thumbnailUrl = UrlUtils.Builder(videoAction.getVideoUrl()).build().getRawUrl()
                val url = thumbnailUrlPathMap[thumbnailUrl]
                mVideoPlayerManager.addUrlLocalPathMap(videoAction.getVideoUrl(), url)
                videoAction.setVideoPath(url)
            }
        }
    }

    /**
     * Sets the page from the preview time, then renders with effects off. When the web view shows
     * another index URL, the page-finished callback is registered before loading, so the render
     * waits for the new page; otherwise animations are reset and the render runs at once.
     */
    fun renderPowerPointCourse(runnable: Runnable, previewTimePoint: Long) {
        val pptIndex = refreshPowerPointIndex(previewTimePoint)
        updateCurrentPowerPointIndex(pptIndex)
        val runnablePptTask = Runnable {
            updatePowerPointNoEffect(true)
            renderCanvas(getPowerPointCourseRenderCall(runnable, previewTimePoint))
        }

        val indexFile = actionProvider.getPptIndexFile()
        val indexFileUrl = powerPointJsInterface.initIndexFileUrl(indexFile)

        if (indexFileUrl != actionExecutor.getCurrentPowerPointWebViewUrl()) {
            powerPointJsInterface.registerOnPageFinishedCallBack {
                performFullScreen()
                runnablePptTask.run()
            }
            actionExecutor.loadPowerPoint(indexFileUrl)
        } else {
            actionExecutor
                .onDispatchPowerPointAction(PowerPointJsInterface.obtainResetPowerPointAnimate())
            runnablePptTask.run()
        }
    }

    /**
     * Render restores video state and then the course. Completion is posted to the executor: it
     * resets all media, registers a callback that re-enables effects, resets the played flags of
     * video inserts and runs the continuation, and then requests the animation-complete signal.
     */
    private fun getPowerPointCourseRenderCall(
        runnable: Runnable, previewTimePoint: Long): RenderCall {
        return object : RenderCall {
            override fun onRender() {
                videoActionBeforePreview(previewTimePoint)
                onRenderPowerPointCourse(previewTimePoint)
            }

            override fun onRenderComplete() {
                actionExecutor.post {
                    actionExecutor.onDispatchPowerPointAction(
                        PowerPointJsInterface.obtainPowerPointResetAllMMediaJsCode())
                    val animateComplete = PowerPointJsInterface
                        .requestCallPowerPointAnimateComplete()
                    powerPointJsInterface.registerOnAnimateCompleteCallBack {
                        updatePowerPointNoEffect(false)
                        resetVideoHasPlayedStatus(previewTimePoint)
                        runnable.run()
                    }
                    actionExecutor.onDispatchPowerPointAction(animateComplete)
                }
            }
        }
    }

    /**
     * Keeps the local flag and the web view's effect setting in step; both change only here.
     */
    private fun updatePowerPointNoEffect(noEffect: Boolean) {
        isExecutingPowerPointAnima = noEffect
        actionExecutor
            .onDispatchPowerPointAction(PowerPointJsInterface.obtainPowerPointEffectJsCode(noEffect))
    }

    /**
     * Both steps run synchronously, in this order.
     */
    private fun renderCanvas(renderCall: RenderCall) {
        renderCall.onRender()
        renderCall.onRenderComplete()
    }

    /**
     * UI 操作
     */
    private fun performFullScreen() {
        // Sends a non-full-screen action that is not in the recorded list through the normal
        // handler, so its script is built the same way as for recorded ones.
        if (pptAllWaysFullScreen) {
            val fullScreenAction = PowerPointFullScreenAction()
            fullScreenAction.setFullScreen(false)
            switchActionEvent(fullScreenAction)
        }
    }
    //PowerPoint end

    fun layoutBgPictures() {
        // Each entry holds a bitmap and an IntArray of left and top. Entries with a null bitmap
        // are skipped; a null list or entry throws through !!, and a second value that is not an
        // IntArray fails the cast.
        val bgPictures = actionProvider.cwpBgPictures!!
        val size = bgPictures.size
        var i = 0
        while (i < size) {
            val pair = bgPictures[i]!!
            val backgroundBitmap = pair.first
            if (backgroundBitmap != null) {
                val backgroundBitmapPos = pair.second as IntArray
                val param = FrameLayout.LayoutParams(backgroundBitmap.width, backgroundBitmap.height)
                param.setMargins(backgroundBitmapPos[0], backgroundBitmapPos[1], 0, 0)
                actionExecutor.layoutBgPictureView(param, backgroundBitmap)
                // Only the entry at index 0 decides the blackboard colour.
                renderBlackBoardBg(i, backgroundBitmap)
            }
            i++
        }
    }

    /**
     * Uses the colour of the top-left pixel of the first background bitmap.
     */
    private fun renderBlackBoardBg(index: Int, `object`: Bitmap?) {
        if (index == 0 && null != `object`) {
            val bitmap: Bitmap = `object`
            val color = bitmap.getPixel(0, 0)
            actionExecutor.setBlackBoardColor(color)
        }
    }

    @Deprecated("PDF手写内部维护滑动状态即可")
    private fun switchPdfScrollStatus(isPdfScrolled: Boolean) {
    }

    /**
     * TAG is used only by the log for a video insert with no path.
     */
    companion object {
        private const val TAG = "ActionDispatcher"
    }
}
