/*
 * Drives course playback for PPT, PDF and other whiteboard courses: initCourse builds a
 * PlayerModel, wires it into an ActionDispatcher and prepares the board, after which play, pause
 * and resize requests all go through seekTo. seekTo records the wanted status and progress,
 * re-renders the canvas up to that point through seekToIndicator, and re-checks the request when
 * rendering ends, so requests made mid-render are not lost. During playback the audio player
 * reports progress, which is posted to a Handler that replays the actions due at that time. Pen
 * strokes are snapshotted into an ordered cache as actions execute, so a later seek can restore a
 * snapshot.
 */
package com.xh.player.presenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.xh.player.action.base.BaseAction
import com.xh.player.audio.IPlayerManager
import com.xh.player.audio.PlayerManagerFactory
import com.xh.player.base.IPlayStatusChangeListener
import com.xh.player.base.IPlayerOnRenderingListener
import com.xh.player.base.IPlayerPrepareListener
import com.xh.player.base.IPlayerProgressChangeListener
import com.xh.player.model.IPlayerModel
import com.xh.player.model.MouseAction
import com.xh.player.model.PlayerModel
import com.xh.player.ppt.PowerPointJsInterface
import com.xh.player.ppt.PowerPointWebChromeClient
import com.xh.player.ppt.PowerPointWebViewClient
import com.xh.player.ppt.RenderCall
import com.xh.player.util.FileUtils
import com.xh.player.util.VideoPlayerManager
import com.xh.player.widget.XhExoVideoPlayer
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList

class PlayerPresenter(private val playerView: PlayerView) : View.OnTouchListener,
    IPlayerManager.PlayProgressCallBack, IActionExecuteCallBack {
    
    companion object {
        private const val TAG = "PlayerPresenter"
        /**
         * Message id the Handler uses for progress updates from the audio player; arg1 carries the
         * progress.
         */
        private const val INVALIDATE_CANVAS = 0xe9
    }
    
    /**
     * Dereferenced with !! when preparation starts and completes, so setCallBack must be called
     * before initCourse.
     */
    private var callBack: IPlayerPrepareListener? = null
    private var playerOnRenderingListener: IPlayerOnRenderingListener? = null
    private var playStatusChangeListener: IPlayStatusChangeListener? = null
    private var progressChangeCallBack: IPlayerProgressChangeListener? = null
    
    private lateinit var playerModel: IPlayerModel
    private val playerManagerFactory = PlayerManagerFactory()
    /**
     * Status wanted by the pending seek: 0 plays, 1 pauses, and any other value only ends
     * rendering.
     */
    private var requestStatus = 0
    /**
     * Progress the pending seek should reach; it is compared with playerModel.previewTimePoint to
     * detect a request that arrived mid-render.
     */
    private var requestProgress = 0
    /**
     * True from callRenderingStart until callRenderingStop; while set, seekTo returns at once and
     * Handler progress frames are dropped.
     */
    private var isInRending = false
    /**
     * Set when the canvas is resized during a render, so the running seek renders again at the new
     * size instead of finishing.
     */
    private var invalidateCanvas = false
    
    private val powerPointJsInterface = PowerPointJsInterface()
    private val mVideoPlayerManager = VideoPlayerManager()
    /**
     * False from the start of initCourse until the board's first render completes; seekTo,
     * resumePlayer, setPlayerSpeed and getDuration do nothing useful until then.
     */
    private var coursePrepared = false
    /**
     * Pen-stroke snapshots kept in ascending actionIndex order by onActionExecute; cleared on each
     * initCourse.
     */
    private val strokeCaches = ArrayList<StrokeCache>()
    
    /**
     * 处理回放时动作的分发
     */
    private val actionDispatcher:ActionDispatcher
    
    init {
        val actionExecutor: IActionExecutor = ActionExecutorImpl(playerView)
        actionDispatcher =
            ActionDispatcher(actionExecutor, mVideoPlayerManager, powerPointJsInterface)
        // Routes every executed action back to onActionExecute, which fills strokeCaches.
        actionDispatcher.actionExecuteCallBack = this
    }
    
    /**
     * Created without a Looper argument, so messages run on the thread that built the presenter;
     * the WeakReference lets a queued message outlive the presenter.
     */
    private val handler = PlayerHandler(WeakReference(this))
    
    /**
     * One saved handwriting stroke with the index and time of the action after which it was
     * captured.
     */
    class StrokeCache {
        var actionIndex = 0
        var actionTime = 0L
        
        var stroke = ""
    }
    
    /**
     * Resets the dispatcher and sets the pending request to paused at progress 0, without starting
     * a seek.
     */
    fun resetParams() {
        repairMotionEventUp()
        actionDispatcher.reset()
        requestProgress = 0
        requestStatus = 1
    }
    
    
    /**
     * ppt全程全屏
     */
    fun setPptAllWaysFullScreen(pptAllWaysFullScreen: Boolean) {
        actionDispatcher.setPptAllWaysFullScreen(pptAllWaysFullScreen)
    }
    
    fun setVideoUrlPathMap(videoUrlPathMap: Map<String, String>) {
        actionDispatcher.setVideoUrlPathMap(videoUrlPathMap)
    }
    
    fun setPlayerType(type: PlayerManagerFactory.Type) {
        playerManagerFactory.setType(type)
    }
    
    fun callOnProgressChange(progress: Int) {
        playerView.showSignTimerProgress(progress)
        progressChangeCallBack?.onProgressChange(progress)
    }
    
    /**
     * 渲染开始与结束时回调
     */
    fun setPlayerOnRenderingListener(playerOnRenderingListener: IPlayerOnRenderingListener?) {
        this.playerOnRenderingListener = playerOnRenderingListener
    }
    
    fun setPlayStatusChangeListener(playStatusChangeListener: IPlayStatusChangeListener?) {
        this.playStatusChangeListener = playStatusChangeListener
    }
    
    fun setProgressChangeCallBack(progressChangeCallBack: IPlayerProgressChangeListener?) {
        this.progressChangeCallBack = progressChangeCallBack
    }
    
    fun setCallBack(callBack: IPlayerPrepareListener?) {
        this.callBack = callBack
    }
    
    fun setVolume(volume: Float) {
        // Safe to call before initCourse; the volume is simply dropped then.
        if (this::playerModel.isInitialized) {
            playerModel.setVolume(volume)
        }
    }
    
    /**
     * Silently ignores an empty or nonexistent path; otherwise playerModel must already be set by
     * initCourse, as it must for the three getters below.
     */
    fun setResourcePath(resourcePath: String?) {
        if (TextUtils.isEmpty(resourcePath)) {
            return
        }
        if (!File(resourcePath).exists()) {
            return
        }
        playerModel.setPdfResourcePath(resourcePath)
    }
    
    fun isMicroRecord(): Boolean {
        return playerModel.isMicroRecord
    }
    
    fun getSubCourseType(): String {
        return playerModel.subCourseType
    }
    
    fun getCourseType(): String {
        return playerModel.courseType
    }
    
    /**
     * Order matters: preparation is flagged as started, the model is built and loaded, and only a
     * load that succeeds goes on to video actions and board setup, whose callback marks the course
     * prepared.
     */
    fun initCourse(coursePath: String, resourcePath: String?) {
        callPrepareStart()
        strokeCaches.clear()
        playerModel = PlayerModel(this, coursePath, playerManagerFactory)
        actionDispatcher.setActionProvider(playerModel)
        actionDispatcher.setAudioPlayerStatusProvider(playerModel)
        playerModel.setPdfResourcePath(resourcePath)
        playerModel.initCwpData()
        
        // Returning here leaves coursePrepared false, so later play, pause and seek calls do
        // nothing.
        if (playerModel.isInitError) { // 初始化失败，课件损坏
            playerView.showToast("初始化失败，课件损坏")
            Log.e(TAG, "初始化失败，课件损坏")
            return
        }
        updateVideoAction()
        
        // Runs once the board's first render is done: hides the rendering bar and reports
        // completion.
        initBlackBoard(Runnable {
            hideRenderingProgressBar()
            callPrepareComplete()
        })
    }
    
    private fun updateCoursePrepared(prepared: Boolean) {
        coursePrepared = prepared
    }
    
    private fun checkCoursePrepared(): Boolean {
        return coursePrepared
    }
    
    private fun callPrepareStart() {
        updateCoursePrepared(false)
        // Throws if no prepare listener was set.
        callBack!!.onPrepareStart()
    }
    
    private fun callPrepareComplete() {
        updateCoursePrepared(true)
        callBack!!.onPrepareComplete()
    }
    
    /**
     * PPT and PDF boards render to progress 0 before calling runnable; other course types only lay
     * out background pictures and post runnable to the view's queue.
     */
    private fun initBlackBoard(runnable: Runnable) {
        val courseType = playerModel.courseType
        if ("PPT" == courseType) { // PPT
            playerView.setBlackBoardColor(Color.TRANSPARENT) // 背景颜色
            playerView.onInitPowerPointWebView()
            showRenderProgressBar()
            seekToIndicator(runnable, 0)
        } else if ("PDF" == courseType) { // PDF
            playerView.setBlackBoardColor(Color.TRANSPARENT) // 背景颜色
            showRenderProgressBar()
            
            val pdfCoverBlockList = playerModel.pDFCoverBlockList
            playerView.loadCoverBlockList(pdfCoverBlockList)
            
            // With no usable PDF file the course is reported prepared straight away, without a
            // render to progress 0.
            if (FileUtils.invalidFile(playerModel.getPdfResourcePath())) {
                runnable.run()
            } else {
                playerView.onBindPDFResource(playerModel.getPdfResourcePath()) {
                    seekToIndicator(runnable, 0)
                }
            }
        } else {
            playerView.removeAllBgPictures()
            layoutBgPictures()
            
            playerView.post(runnable)
        }
    }
    
    private fun layoutBgPictures() {
        actionDispatcher.layoutBgPictures()
    }
    
    /**
     * Creates the course view for PPT or PDF, then the handwriting view picked by
     * handWiringViewType (1, 2 or 3); other values create no handwriting view.
     */
    fun onInitPlayer() {
        val courseType = playerModel.courseType
        if ("PPT" == courseType) { // PPT
            playerView.initPPTWebView()
        } else if ("PDF" == courseType) { // PDF
            playerView.initPdfView()
        }
        
        val handWiringViewType = playerModel.handWiringViewType
        when (handWiringViewType) {
            1 -> {
                playerView.initMineHandWritingView() // 手写板
            }
            2 -> {
                playerView.initHandWritingView() // 讲解板
            }
            3 -> {
                playerView.initPdfHandWritingView() // PDF 批注
            }
        }
        
        /**
         * 对于PDF批注课件
         * 需要绑定手写辅助，以及放入笔记数据
         */
        if ("PDF" == courseType
            && handWiringViewType == 3
        ) { // PDF
            playerView.bindPdfHandWritingViewHelper()
            val defaultStrokePath = playerModel.defaultStrokePath
            playerView.putNoteData(defaultStrokePath)
        }
    }
    
    /**
     * Returns true, consuming the touch, unless the model status is 1 or -1.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return scrollEnable()
    }
    
    private fun scrollEnable(): Boolean {
        val status = playerModel.currentStatus
        val scroll =
            status != 1 && status != -1
        return scroll
    }
    
    /**
     * 预览时，执行之前的动作
     */
    private fun previewBeforeActions(previewTimePoint: Long) {
        actionDispatcher.previewBeforeActions(previewTimePoint)
    }
    
    /**
     * 预览时，执行当前时间的动作
     */
    private fun previewCurrentTimeActions(currentProgress: Int) {
        // The model's progress is updated before rendering, so stateChange and getCurrentProgress
        // see the frame being drawn.
        playerModel.previewTimePoint = currentProgress
        if ("PPT" == playerModel.courseType) { // PPT
            renderPowerPointCourseFrame(currentProgress)
        } else {
            renderCourseFrame(currentProgress)
        }
    }
    
    private fun renderCourseFrame(currentProgress: Int) {
        actionDispatcher.renderCourseFrame(currentProgress)
    }
    
    private fun renderPowerPointCourseFrame(currentProgress: Int) {
        actionDispatcher.renderPowerPointCourseFrame(currentProgress)
    }
    
    private fun isPlaying(): Boolean {
        return getCurrentStatus() == 0
    }
    
    private fun startMediaPlayer() {
        playerModel.startPlayer()
    }
    
    /**
     * Pauses at the current model progress through the seek path, and always pauses the embedded
     * video even when no course is loaded.
     */
    fun pausePlayer() {
        if (this::playerModel.isInitialized) {
            pausePlayer(playerModel.previewTimePoint)
        }
        mVideoPlayerManager.pauseCurrentVideo()
    }
    
    /**
     * For handwriting type 1 the mouse state of the handwriting view is also reset, so a stroke
     * cut off by the pause does not stay open.
     */
    private fun pauseInner() {
        if (this::playerModel.isInitialized) {
            playerModel.pausePlayer()
            if (playerModel.handWiringViewType == 1) { // 需要重置
                playerView.mineHandWritingViewResetMouseAction() // 重置状态
            }
        }
    }
    
    /**
     * Stores the request before seekTo; if a render is running, seekTo returns and the running
     * render picks up this request.
     */
    fun pausePlayer(progress: Int) {
        requestStatus = 1
        requestProgress = progress
        seekTo(false)
    }
    
    /**
     * Ignored before preparation and while already playing (status 0).
     */
    fun resumePlayer() {
        if (!checkCoursePrepared()) {
            return
        }
        if (isPlaying()) {
            return
        }
        var currentProgress = getCurrentProgress()
        if (this::playerModel.isInitialized) {
            // Resumes from the start once the end was reached, e.g. progress 60000 with duration
            // 60000 restarts at 0.
            if (currentProgress >= playerModel.duration) {
                currentProgress = 0
            }
        }
        startPlayer(currentProgress)
    }
    
    private fun getCurrentProgress(): Int {
        return if (!this::playerModel.isInitialized) 0 else playerModel.previewTimePoint
    }
    
    fun onPlayerStatusChange(status: Int) {
        playStatusChangeListener?.onStatusChange(status)
    }
    
    /**
     * Records a play request at reStartProgress and lets seekTo render to it before starting
     * audio.
     */
    fun startPlayer(reStartProgress: Int) {
        requestStatus = 0
        requestProgress = reStartProgress
        seekTo(false)
    }
    
    /**
     * Pauses everything, marks rendering started, then either renders to requestProgress or runs
     * the finishing step at once; the finishing step plays, pauses or just stops rendering
     * according to requestStatus.
     */
    private fun seekTo(forceInvalidate: Boolean) {
        if (!checkCoursePrepared()) { // 是否准备完成
            return
        }
        // requestStatus and requestProgress are already updated by the caller, so the active
        // render applies them through stateChange.
        if (isInRending) { // 正在渲染
            return
        }
        if (isPlaying()) { // 是否正在播放
            pauseAll()
        }
        callRenderingStart()
        val runnable: Runnable = object : Runnable {
            override fun run() {
                // A request or resize that arrived during the render makes this runnable render
                // again, passing itself as the callback, until the progress matches and no redraw
                // is pending.
                if (stateChange()) {
                    setInvalidateCanvas(false) // 更新状态
                    seekToIndicator(this, requestProgress.toLong())
                    return
                }
                val previewTimePoint = playerModel.previewTimePoint
                when (requestStatus) { // 判断是否是在播放暂停状态
                    0 -> {
                        resetVideoHasPlayedStatus(previewTimePoint.toLong())
                        // The same check runs again after the video resumes, since that callback
                        // may come after further requests.
                        mVideoPlayerManager.resumeCurrentVideo {
                            if (stateChange()) {
                                setInvalidateCanvas(false) // 更新状态
                                seekToIndicator(this, requestProgress.toLong())
                                return@resumeCurrentVideo
                            }
                            // A pause requested while the video was resuming wins over starting
                            // playback.
                            if (requestStatus == 1) {
                                pauseAll()
                            } else {
                                startPowerPointMedia(previewTimePoint)
                                startMediaPlayer()
                            }
                            callRenderingStop()
                        }
                    }
                    1 -> {
                        pauseInner()
                        callRenderingStop()
                    }
                    else -> {
                        callRenderingStop()
                    }
                }
            }
        }
        // A render is skipped only when already at the requested, non-zero progress and no redraw
        // is forced; e.g. paused at 5000 and resumed at 5000 starts playing without redrawing.
        val previewTimePoint = playerModel.previewTimePoint
        if (previewTimePoint != requestProgress // 目标位置与请求位置不一致
            || previewTimePoint == 0 || forceInvalidate
        ) {
            showRenderProgressBar()
            seekToIndicator(runnable, requestProgress.toLong())
        } else {
            runnable.run()
        }
    }
    
    private fun pauseAll() {
        pauseInner()
        pausePowerPointMedia(playerModel.previewTimePoint)
        mVideoPlayerManager.pauseCurrentVideo()
    }
    
    /**
     * True when a newer progress was requested or a resize asked for a redraw.
     */
    private fun stateChange(): Boolean {
        val previewTimePoint = playerModel.previewTimePoint
        return requestProgress != previewTimePoint || needInvalidateCanvas()
    }
    
    private fun showRenderProgressBar() {
        playerView.showRenderingProgressBar()
        if ("PPT" == playerModel.courseType) { // PPT
            playerView.showCanvasScreenShot()
        }
    }
    
    private fun callRenderingStop() {
        isInRending = false
        hideRenderingProgressBar()
        playerOnRenderingListener?.onStopRending()
    }
    
    private fun hideRenderingProgressBar() {
        if ("PPT" == playerModel.courseType) { // PPT
            playerView.hideCanvasScreenShot()
        }
        playerView.hideRenderingProgressBar()
    }
    
    private fun callRenderingStart() {
        isInRending = true
        playerOnRenderingListener?.onStartRending()
    }
    
    /**
     * Moves the model to the time, closes any open pen stroke, clears the canvas including video,
     * resets base actions, then replays actions up to the time before calling runnable.
     */
    private fun seekToIndicator(runnable: Runnable, previewTimePoint: Long) {
        playerModel.seekTo(previewTimePoint.toInt())
        repairMotionEventUp()
        clearCanvas(true) // 清空画布
        resetBaseActions()
        if ("PPT" == playerModel.courseType) { // PPT模式
            // For PPT, the slide is rendered first, then the slide media are seeked, and only then
            // does runnable run.
            renderPowerPointCourse(Runnable {
                seekPowerPointMedia(previewTimePoint.toInt(), runnable)
            }, previewTimePoint) // 需要回调
        } else {
            renderCourse(runnable, previewTimePoint)
        }
    }
    
    private fun renderCourse(runnable: Runnable, previewTimePoint: Long) {
        renderCanvas(getRenderCall(runnable, previewTimePoint))
    }
    
    fun isInRending(): Boolean {
        return isInRending
    }
    
    private fun renderPowerPointCourse(runnable: Runnable, previewTimePoint: Long) {
        actionDispatcher.renderPowerPointCourse(runnable, previewTimePoint)
    }
    
    /**
     * Renders and completes in sequence, so for non-PPT courses the callback runs before
     * seekToIndicator returns.
     */
    private fun renderCanvas(renderCall: RenderCall) {
        renderCall.onRender()
        renderCall.onRenderComplete()
    }
    
    private fun getRenderCall(runnable: Runnable, previewTimePoint: Long): RenderCall {
        return object : RenderCall {
            private fun findPrevStrokeCache(previewTimePoint: Long): StrokeCache? {
                // Walks backwards and returns the last snapshot in list order whose time is at or
                // before the point; e.g. times 1000, 3000, 5000 and point 4000 give the 3000
                // entry, and a point before every entry gives null.
                for (i in strokeCaches.indices.reversed()) {
                    val strokeCache = strokeCaches[i]
                    if (strokeCache.actionTime <= previewTimePoint) {
                        return strokeCache
                    }
                }
                return null
            }
            
            private fun restoreStrokeCache() {
                Log.d(TAG, "strokeCaches.size:${strokeCaches.size}")
                val strokeCache = findPrevStrokeCache(previewTimePoint)
                if (strokeCache != null) {
                    Log.d(TAG, "strokeCache:${strokeCache.actionIndex}")
                    // Marks pen actions up to the snapshot's index as drawn, then puts the saved
                    // stroke back on the view.
                    actionDispatcher.updatePenActionDrewByProgress(strokeCache.actionIndex)
                    playerView.restoreHandWritingStroke(strokeCache.stroke)
                }
            }
            
            override fun onRender() {
                // The stroke snapshot is restored before the video and other earlier actions are
                // replayed.
                if (playerModel.shouldCachePointEnable()) {
                    restoreStrokeCache()
                }
                videoActionBeforePreview(previewTimePoint)
                previewBeforeActions(previewTimePoint) // 执行之前的动作
            }
            
            override fun onRenderComplete() {
                // Video played flags are reset for the target time before the caller's step runs.
                resetVideoHasPlayedStatus(previewTimePoint) // 重置视频播放状态
                runnable.run()
            }
        }
    }
    
    private fun clearCanvas(clearVideo: Boolean) {
        actionDispatcher.clearCanvas(clearVideo)
    }
    
    private fun resetBaseActions() {
        actionDispatcher.resetBaseActions()
    }
    
    private fun repairMotionEventUp() {
        actionDispatcher.repairMotionEventUp()
    }
    
    fun onDestroy() {
        // Removes every pending progress message and posted completion check before the model and
        // players are released.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
        }
        if (this::playerModel.isInitialized) {
            playerModel.onDestroy()
        }
        
        
        powerPointJsInterface.onDestroy()
        mVideoPlayerManager.release()
    }
    
    /**
     * Drops a progress frame when the presenter is gone, its view is detached, it is not playing,
     * or a render is running.
     */
    private class PlayerHandler(private val presenterWeakReference: WeakReference<PlayerPresenter?>?) :
        Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == INVALIDATE_CANVAS) {
                if (presenterWeakReference == null) {
                    return
                }
                val presenter = presenterWeakReference.get() ?: return
                if (!presenter.playerView.isAttachedToWindow()) {
                    return
                }
                if (!presenter.isPlaying() || presenter.isInRending) {
                    return
                }
                
                val progress = msg.arg1
                // Replays the actions due at this progress, then shows it and reports it to the
                // progress listener.
                presenter.previewCurrentTimeActions(progress)
                presenter.callOnProgressChange(progress) // 回调已经播放时间的变化
            }
        }
    }
    
    // VideoAction 预览
    private fun resetVideoHasPlayedStatus(previewTimePoint: Long) {
        actionDispatcher.resetVideoHasPlayedStatus(previewTimePoint)
    }
    
    fun getCourseWidthHeight(): IntArray {
        val courseSize = IntArray(2)
        // Returns {0, 0} before initCourse.
        return if (!this::playerModel.isInitialized) {
            courseSize
        } else playerModel.courseWidthHeight
    }
    
    fun getHandWritingType(): Int {
        // -1 before initCourse.
        return if (!this::playerModel.isInitialized) {
            -1
        } else {
            playerModel.handWiringViewType
        }
    }
    
    /**
     * 初始化课程画布
     */
    fun onInitCourseCanvasSize() {
        if (!this::playerModel.isInitialized) {
            return
        }
        // No resize while the model status is 0 (playing).
        if (playerModel.equalsStatus(0)) {
            return
        }
        val courseWidthHeight = playerModel.courseWidthHeight
        val courseWidth = courseWidthHeight[0]
        var courseHeight = courseWidthHeight[1]
        val screenWidth = playerView.getMeasuredWidth()
        val screenHeight = playerView.getMeasuredHeight()
        val widthScale = (screenWidth / courseWidth.toFloat())
        val heightScale = (screenHeight / courseHeight.toFloat())
        // Fits the course inside the view keeping aspect ratio; e.g. course 1280x720 in a
        // 1920x1200 view gives widthScale 1.5, heightScale 1.667, scale 1.5 and a 1920x1080 area.
        val scale = widthScale.coerceAtMost(heightScale)
        Log.e(
            TAG, "screenWidth:" + screenWidth + " screenHeight:" + screenHeight
                + " widthScale:" + widthScale + " heightScale:" + heightScale
        )
        val scaleWidth = (courseWidth * scale).toInt()
        val scaleHeight = (courseHeight * scale).toInt()
        Log.e(
            TAG, "scaleWidth:" + scaleWidth + " scaleHeight:" + scaleHeight
                + " scale:" + scale
        )
        val courseType = playerModel.courseType
        if ("PPT" == courseType) { // PPT
            playerView.updateContainerSize(scaleWidth, scaleHeight)
            playerView.updatePowerPointWebViewSize(scaleWidth, scaleHeight) // 画布缩放
            // From here courseHeight is the PPT canvas height, or the full course height for
            // non-PDF courses, while PDF keeps the page height.
            courseHeight = playerModel.powerPointCanvasHeight
        } else if ("PDF" == courseType) { // PDF
            playerView.updatePdfViewSize(scaleWidth, scaleHeight)
        } else {
            playerView.updateContainerSize(scaleWidth, scaleHeight)
            courseHeight = playerModel.courseFullHeight
        }
        
        playerView.initSubCourseType()
        playerView.onScaleExplainHandWritingViewCanvas(
            scale,
            (playerModel.axisUnit * scale).toInt()
        ) // 初始化配置
        
        // The canvas is only enlarged, never shrunk: at scale 0.8 it keeps the course size, at
        // scale 1.5 a full height of 2160 becomes 3240.
        val canvasWidth = if (scale > 1) scaleWidth else courseWidth
        val canvasHeight = if (scale > 1) (courseHeight * scale).toInt() else courseHeight
        
        when (playerModel.handWiringViewType) {
            1 -> {
                playerView.onScaleMineHandWritingViewCanvas(
                    courseWidth, courseHeight, // 原始的宽高
                    canvasWidth, canvasHeight, // 需要放大的宽高
                    scale
                )
            }
            2 -> {
                playerView.onScaleHandWritingViewCanvas(canvasWidth, canvasHeight, scale)
            }
            3 -> {
                // Type 3 uses the fitted area rather than the canvas size.
                playerView.onScaleMicroRecordHandWritingViewCanvas(
                    scaleWidth, scaleHeight,
                    scale
                )
            }
        }
        Log.e(
            TAG, "canvasWidth:" + canvasWidth + " canvasHeight:" + canvasHeight + " scale:" + scale
        )
        playerView.updateAxisUnit(
            (playerModel.axisUnit * scale).toInt()
        )
        
        // When idle, re-renders at the current progress with a forced redraw; during a render the
        // flag makes the running seek redraw at the new size.
        if (!isInRending) {
            requestProgress = playerModel.previewTimePoint
            seekTo(true)
        } else {
            setInvalidateCanvas(true)
        }
    }
    
    private fun setInvalidateCanvas(invalidateCanvas: Boolean) {
        this.invalidateCanvas = invalidateCanvas
    }
    
    private fun needInvalidateCanvas(): Boolean {
        if (invalidateCanvas) {
            Log.e(TAG, "invalidateCanvas")
        }
        return invalidateCanvas
    }
    
    fun getDuration(): Int {
        // 0 until the course is prepared.
        return if (!checkCoursePrepared()) {
            0
        } else playerModel.duration
    }
    
    override fun onProgressChange(progress: Int) {
        // Posts the progress as a message rather than rendering here, so the frame is drawn on the
        // Handler's thread.
        val message = handler.obtainMessage(INVALIDATE_CANVAS)
        message.arg1 = progress
        handler.sendMessage(message)
    }
    
    override fun onCourseAudioPlayCompleted() {
        handler.post(Runnable {
            val progress = getCurrentProgress()
            // A completion reported before the model's progress reaches the duration is ignored.
            if (progress < playerModel.duration) {
                 return@Runnable
            }
            mVideoPlayerManager.pauseCurrentVideo()
            // Pauses at the final progress through the seek path before telling the listener
            // playback ended.
            pausePlayer()
            progressChangeCallBack?.onPlayComplete()
        })
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    fun initPowerPointWebView(webSettings: WebSettings) {
        // Exposes powerPointJsInterface to page scripts under the name powerPointUtil.
        playerView.onAddJavascriptInterface(powerPointJsInterface, "powerPointUtil")
        webSettings.javaScriptEnabled = true
        // Text zoom 100 keeps slide text from being scaled by the system font size; zoom gestures
        // and controls are turned off.
        webSettings.textZoom = 100
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = false
        playerView.onBindWebView(
            PowerPointWebViewClient() as WebViewClient, PowerPointWebChromeClient() as WebChromeClient
        )
    }
    
    fun setPlayerSpeed(speed: Float) {
        // Ignored before preparation; the speed goes to the course audio, the embedded video and,
        // for PPT, the slide media at the current progress.
        if (!checkCoursePrepared()) {
            return
        }
        playerModel.setPlayerSpeed(speed)
        mVideoPlayerManager.setSpeed(speed)
        
        if ("PPT" == playerModel.courseType){
            actionDispatcher.setPPTMediaSpeed(speed, playerModel.previewTimePoint)
        }
    }
    
    fun getCurrentStatus(): Int {
        return playerModel.currentStatus
    }
    
    fun initVideoManager(bottomContainer: ViewGroup?) {
        mVideoPlayerManager.init(playerView.getContext(), false, null, bottomContainer)
        
        mVideoPlayerManager.setOnInteractStatusListener(object : XhExoVideoPlayer.OnInteractStatusListener {
            override fun onFullscreen(path: String) {}
            // The embedded video player is told it can neither be interacted with nor played from
            // its own controls.
            override fun canInteract(): Boolean { // 是否支持交互
                return false
            }
            
            override fun canPlay(): Boolean { // 是否支持播放
                return false
            }
        })
    }
    
    /**
     * 预览时，执行之前的视频动作
     */
    private fun videoActionBeforePreview(previewTimePoint: Long) {
        actionDispatcher.videoActionBeforePreview(previewTimePoint)
    }
    
    /**
     * 更新视频动作事件
     */
    private fun updateVideoAction() {
        actionDispatcher.updateVideoAction()
    }
    
    private fun startPowerPointMedia(previewTime: Int) {
        actionDispatcher.startPowerPointMedia(previewTime)
    }
    
    private fun pausePowerPointMedia(previewTime: Int) {
        actionDispatcher.pausePowerPointMedia(previewTime)
    }
    
    private fun seekPowerPointMedia(previewTime: Int, runnable: Runnable) {
        actionDispatcher.seekPowerPointMedia(previewTime, runnable)
    }
    
    fun getAllActions(): List<BaseAction> {
        return playerModel.getAllActions()
    }
    
    fun showToast(content: String?) {
        playerView.showToast(content)
    }
    
    fun getAudioAmplitudeFile(): String {
        return playerModel.getAudioAmplitudeFile()
    }
    
    fun onInitCwpError() {
    
    }
    
    /**
     *  `StrokeCache`目的是 回放时，画笔的数据恢复
     */
    override fun onActionExecute(action: BaseAction) {
        // Only pen-up and canvas-clear actions can produce a snapshot, and only when the model
        // still holds a cache point for that action.
        if (action.getAction() == MouseAction.LBUTTONUP || action.getAction() == MouseAction.CLEAR_CANVAS) {
            // Get-and-remove means each action yields at most one snapshot.
            val integer = playerModel.cachePointMapGetAndRemove(action)
            if (integer != null) {
                val strokeCache = StrokeCache().apply {
                    actionIndex = integer
                    actionTime = action.getTime()
                    stroke = playerView.getHandWritingStroke()
                }
                // 保存笔画数据时，首先找到可以插入的位置 确保插入后依旧是有序的
                var index = -1
                // Finds the last entry with a smaller index; e.g. indexes [2, 5, 9] and new index
                // 6 give index 1 and insertion at 2, giving [2, 5, 6, 9].
                for (i in strokeCaches.indices) {
                    if (strokeCache.actionIndex > strokeCaches[i].actionIndex) {
                        index = i
                    } else {
                        break
                    }
                }
                // An empty list or a smallest index inserts at 0; an equal index goes before the
                // existing equal entry.
                strokeCaches.add(index + 1, strokeCache)
            }
        }
    }
}
