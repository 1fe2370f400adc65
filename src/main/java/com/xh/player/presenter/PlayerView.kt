/*
 * Hosts a course player as a stack of containers inflated from layout_cwp_player (resource,
 * handwriting, explain layer, cover, image, buffer) and exposes internal methods that
 * PlayerPresenter and PlayerController call to load PPT pages in a WebView or PDF files, replay
 * pen actions, and scroll or scale the canvas. Handwriting calls are routed by
 * presenter.getHandWritingType(): type 1 goes to MineHandWriteView, types 2 and 3 go to the
 * IHandWritingView, and while explainLayerAction is 1 most pen calls go to the explain layer
 * instead. initCourse first tears down the previous course's views through resetCanvas and then
 * lets the presenter rebuild them. Work queued before attachment, and anything passed to post,
 * runs through the view's own Handler, whose pending tasks are dropped on detach. Large images are
 * cached per path as ScaleImageView instances and recycled on reset and on detach.
 */
package com.xh.player.presenter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alexvasilkov.gestures.GestureController
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.ScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.player.R
import com.xh.player.action.ActionMotionEventConverter
import com.xh.player.action.base.BaseAction
import com.xh.player.action.base.BasePenAction
import com.xh.player.audio.PlayerManagerFactory
import com.xh.player.base.IHandWritingView
import com.xh.player.base.IPlayStatusChangeListener
import com.xh.player.base.IPlayerOnRenderingListener
import com.xh.player.base.IPlayerPrepareListener
import com.xh.player.base.IPlayerProgressChangeListener
import com.xh.player.constant.PenStatus
import com.xh.player.cover.model.CoverBlock
import com.xh.player.cover.widget.CoverBlockView
import com.xh.player.ppt.PowerPointJsInterface
import com.xh.player.util.TimeHelper
import com.xh.player.widget.CanvasBufferLayer
import com.xh.player.widget.CwpContainerFrameLayout
import com.xh.player.widget.DrawableScrollView
import com.xh.player.widget.ImageContainerFrameLayout
import com.xh.player.widget.MineHandWriteView
import com.xh.player.widget.PdfHandWritingViewWrapper
import com.xh.player.widget.PowerPointHandWritingViewWrapper
import com.xh.player.widget.RecordPDFView
import com.xh.player.widget.RecordPdfListener
import com.xh.player.widget.ScaleImageView
import com.xh.player.widget.ThreadProcessDialog
import com.xh.player.widget.UnTouchableWebView
import com.xh.player.widget.XhGestureFrameLayout
import com.xh.player.widget.ZalneRexHandWritingViewExplainWrapper
import com.xh.view.ToastUtil

import java.io.File

/**
 * All three constructors end in initView, so every instance has its containers, presenter and
 * controller in place before any other method can run.
 */
class PlayerView : FrameLayout {

    /**
     * Set by initPdfView and set back to null by resetCanvas; the PDF-only methods dereference it
     * with !!, so they need initPdfView to have run for the current course.
     */
    private var pdfView: RecordPDFView? = null
    private var drawableScrollView: DrawableScrollView? = null
    private var coverBlockView: CoverBlockView? = null
    /**
     * Holds either a PowerPointHandWritingViewWrapper (initHandWritingView) or a
     * PdfHandWritingViewWrapper (initPdfHandWritingView); the two UnCheck helpers cast it to one
     * of these and throw ClassCastException when the other kind is installed.
     */
    private var handWritingView: IHandWritingView? = null
    /**
     * Only the handwriting type 1 paths use this view, and they dereference it with !!.
     */
    private var mineHandWriteView: MineHandWriteView? = null
    /**
     * Created by initExplainHandView; resetCanvas does not null it, explainRest only resets its
     * content.
     */
    private var explainHandWritingView: ZalneRexHandWritingViewExplainWrapper? = null // 拓展图层跟草稿图层一样有涂鸦效果
    /**
     * Shows a captured image of frameLayoutMain while the screen switches; see
     * showCanvasScreenShot.
     */
    private var bufferLayer: CanvasBufferLayer? = null
    /**
     * Assigned in initView before initVideoManager, the first call that reaches the presenter.
     */
    private lateinit var presenter: PlayerPresenter
    /**Web容器 */
    private var webView: UnTouchableWebView? = null
    /**主要的画布 */
    private var frameLayoutMain: CwpContainerFrameLayout? = null
    /**资源容器 */
    private var resourceLayoutContainer: ViewGroup? = null
    /**手写容器 */
    private var handWritingViewContainer: ViewGroup? = null
    /**解释图层手绘容器 */
    private var explainHandWritingViewContainer: ViewGroup? = null
    /**遮罩容器 */
    private var coverContainer: ViewGroup? = null
    /**
     * Shows the sign-in or sign-out time text; only SIGN_IN and SIGN_OUT sub-course types make it
     * visible.
     */
    private var signTimerContainer: TextView? = null
    private var contentContainer: ViewGroup? = null
    /**
     * Receives the zoom switch and gesture listener from setEnableZoom and setOnGestureListener.
     */
    private var xhGestureFrameLayout: XhGestureFrameLayout? = null
    /**
     * Holds background pictures, inserted images, video frames and large-image views; inserted
     * images carry floatViewAbsolutePathTagKey tags that removeMainChild and onImageLoaded use to
     * find them again.
     */
    private var imageContainer: ImageContainerFrameLayout? = null
    /**
     * Sized by the onScale* methods; addCanvasToViewTree inserts frameLayoutMain into it.
     */
    private var courseCanvasContainer: FrameLayout? = null
    // 为 1 时在拓展图层绘制
    private var explainLayerAction: Int = 0
    // 是否隐藏笔的标记
    private var hidePenMark = false
    /**
     * Its showing state is what isRendering reports.
     */
    private var threadProcessDialog: ThreadProcessDialog? = null
    // 延迟到 onAttachedToWindow 执行的任务
    private val runnableQueue: MutableList<Runnable> = arrayListOf()
    /**
     * Handler() with no Looper argument binds to the looper of the constructing thread; post is
     * overridden to use it, and onDetachedFromWindow removes all of its pending callbacks.
     */
    private val playerHandler = Handler()
    // 缓存大图控件, 用于大图
    private val cacheScaleImageMap: HashMap<String, ScaleImageView> = object : HashMap<String, ScaleImageView>() {}
    /**
     * Created once in initView; the private setter keeps callers to read-only access.
     */
    var playerController: IPlayerController? = null
        private set

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Hands the current pdfView to the PDF handwriting wrapper; needs initPdfHandWritingView to
     * have installed a PdfHandWritingViewWrapper, otherwise the cast throws.
     */
    internal fun bindPdfHandWritingViewHelper() {
        pdfHandWritingViewUnCheck().binderPdfView(this.pdfView)
    }

    /**
     * Passes the note directory to the PDF wrapper, with the same precondition as
     * bindPdfHandWritingViewHelper.
     */
    internal fun putNoteData(path: String?) {
        pdfHandWritingViewUnCheck().setNoteDirPath(path)
    }

    /**
     * Inflates the root layout attached to this view and then looks up each container;
     * setScrollEnable runs last because it dereferences drawableScrollView, which must already be
     * found.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_cwp_player, this, true)
        frameLayoutMain = findViewById(R.id.frame_layout_main)
        handWritingViewContainer = findViewById(R.id.hand_write_view_container)
        explainHandWritingViewContainer = findViewById(R.id.explain_hand_write_view_container)
        resourceLayoutContainer = findViewById(R.id.resource_container)
        coverContainer = findViewById(R.id.cover_container)
        signTimerContainer = findViewById(R.id.sign_timer_container)
        presenter = PlayerPresenter(this)
        contentContainer = findViewById(R.id.container)
        xhGestureFrameLayout = findViewById(R.id.xhGestureFrameLayout)
        imageContainer = findViewById(R.id.layout_image_container)
        courseCanvasContainer = findViewById(R.id.course_canvas_container)
        bufferLayer = findViewById(R.id.buffer_layer)
        drawableScrollView = findViewById(R.id.drawable_scroll_view)
        playerController = PlayerController(this)
        presenter.initVideoManager(imageContainer)
        // The context must be an Activity; the cast throws ClassCastException otherwise.
        threadProcessDialog = ThreadProcessDialog((context as Activity))
        // Passing false here calls requestInterceptTouchEvent(true) on the scroll view.
        setScrollEnable(false)
    }

    /**
     * 初始化网页容器
     */
    internal fun initPPTWebView() {
        // Inflates into resourceLayoutContainer, which resetCanvas empties, so this has to run
        // again for each PPT course.
        LayoutInflater.from(context).inflate(R.layout.layout_ppt_web_view, resourceLayoutContainer)
        webView = findViewById(R.id.web_view)
    }

    /**
     * 初始化PDF播放容器
     */
    internal fun initPdfView() {
        LayoutInflater.from(context).inflate(R.layout.layout_pdf_view, resourceLayoutContainer)
        // Looked up inside the resource container that the PDF layout was just inflated into.
        pdfView = resourceLayoutContainer!!.findViewById(R.id.pdf_view)
        /**添加CoverBlockView 遮罩容器,其和PDF加载过程相关联 */
        LayoutInflater.from(context)
                .inflate(R.layout.layout_cover_block_view, coverContainer)
        coverBlockView = coverContainer!!.findViewById(R.id.cover_block_view)
        coverBlockView?.setCoverStripeVisible(true)
        coverBlockView?.setTipVisible(false)
        coverBlockView?.setLineVisibleBetweenOpened(false)
    }

    /**
     * 初始化手写画布容器
     */
    internal fun initHandWritingView() {
        LayoutInflater.from(context).inflate(R.layout.layout_zalnerex_handwritingview, handWritingViewContainer)
        // findViewById returns the first view in this hierarchy with that id; the wrapper is
        // stored under the interface type.
        handWritingView = findViewById<PowerPointHandWritingViewWrapper>(R.id.hand_write_view_zalnerex)
        // Applies the value recorded earlier by setHidePenMark, so the order of the two calls does
        // not matter.
        handWritingView?.setHidePenMark(hidePenMark)
    }

    internal fun initMineHandWritingView() {
        // Used for handwriting type 1; without this call mineHandWriteView stays null and the type
        // 1 paths throw.
        LayoutInflater.from(context).inflate(R.layout.layout_mine_handwritingview, handWritingViewContainer)
        mineHandWriteView = findViewById(R.id.hand_write_view_mine)
    }

    /**
     * PDF 手写笔记
     */
    internal fun initPdfHandWritingView() {
        LayoutInflater.from(context).inflate(R.layout.layout_pdf_handwritingview, handWritingViewContainer)
        val handWritingViewWrapper: PdfHandWritingViewWrapper = findViewById(R.id.micro_record_handwriting_view)
        // The wrapper gets true only when the sub-course type is LARGE_IMAGE.
        handWritingViewWrapper.setPivotInfo("LARGE_IMAGE" == presenter.getSubCourseType())
        handWritingView = handWritingViewWrapper
        handWritingView?.setHidePenMark(hidePenMark)
    }

    /**
     * The flag is stored first so views inflated later pick it up; only types 2 and 3 push it to
     * the current view, since the type 1 view gets no such call here.
     */
    internal fun setHidePenMark(hideMark: Boolean) {
        this.hidePenMark = hideMark
        when (presenter.getHandWritingType()) {
            2,3 -> handWritingView?.setHidePenMark(hideMark)
            else -> {}
        }
    }

    /**
     * 初始化课件的播放容器
     */
    internal fun initCourse(coursePath: String?, resourcePath: String?) {
        // The runnable resets the previous canvas before the presenter builds the new course;
        // coursePath must be non-null when it runs, or the !! throws inside the posted task.
        val runnable = Runnable {
            resetCanvas()
            presenter.initCourse(coursePath!!, resourcePath)
        }
        // When attached it is still posted rather than run inline, so initCourse always returns
        // before the course is built; before attachment it waits in runnableQueue.
        if (this.isAttachedToWindow) {
            post(runnable)
        } else {
            runnableQueue.add(runnable)
        }
    }

    /**
     * Routes every post through playerHandler, including posts made before attachment, so
     * onDetachedFromWindow can drop them all with removeCallbacksAndMessages.
     */
    override fun post(action: Runnable): Boolean {
        return playerHandler.post(action)
    }

    /**
     * Only valid while a PowerPointHandWritingViewWrapper is installed.
     */
    internal fun getHandWritingStroke(): String {
        return handWritingViewUnCheck().strokes
    }

    /**
     * Order matters: large images are recycled before the cache is cleared, and handwriting is
     * reset by type while the views still exist, because after the containers are emptied and the
     * references nulled the !! calls below would throw.
     */
    private fun resetCanvas() {
        presenter.resetParams()
        recycleScaleImage()
        cacheScaleImageMap.clear()
        drawableScrollView!!.resetImitate()
        imageContainer!!.removeBgPictures()
        imageContainer!!.removeAllViews()
        explainRest()
        when (presenter.getHandWritingType()) {
            1 -> {
                mineHandWriteView!!.clearCanvas()
            }
            2 -> {
                handWritingView!!.reset()
            }
            3 -> {
                handWritingView!!.reset()
                pdfHandWritingViewUnCheck().clearNoteCache()
            }
        }
        // The page is replaced with about:blank before hiding, and each loadUrl here is paired
        // with the analytics helper call.
        if (webView != null) {
            webView!!.loadUrl("about:blank")
            SensorsDataAutoTrackHelper.loadUrl2(webView, "about:blank")
            webView!!.visibility = View.GONE
        }
        // After this the resource and handwriting containers are empty and the init* methods must
        // run again; the explain and cover containers are not emptied here.
        resourceLayoutContainer!!.removeAllViews()
        handWritingViewContainer!!.removeAllViews()
        webView = null
        handWritingView = null
        mineHandWriteView = null
        pdfView = null
    }

    /**
     * This and the next three setters only forward listeners to the presenter; this view keeps no
     * copy.
     */
    internal fun setPlayerPrepareCallBack(callBack: IPlayerPrepareListener?) {
        presenter.setCallBack(callBack)
    }

    internal fun setPlayerProgressChangeCallBack(changeCallBack: IPlayerProgressChangeListener?) {
        presenter.setProgressChangeCallBack(changeCallBack)
    }

    internal fun setPlayerOnRenderingListener(playerOnRenderingListener: IPlayerOnRenderingListener?) {
        presenter.setPlayerOnRenderingListener(playerOnRenderingListener)
    }

    internal fun setPlayStatusChangeListener(playStatusChangeListener: IPlayStatusChangeListener?) {
        presenter.setPlayStatusChangeListener(playStatusChangeListener)
    }

    // 判断是否在渲染中
    internal fun isInRending(): Boolean {
        // Asks the presenter; isRendering instead reports whether the progress dialog is showing.
        return presenter.isInRending()
    }

    internal fun setPptAllWaysFullScreen(allWaysFullScreen: Boolean) {
        this.presenter.setPptAllWaysFullScreen(allWaysFullScreen)
    }

    // 显示渲染过程
    internal fun showRenderingProgressBar() {
        // Returns early when the dialog is already showing, so repeated calls make no second show
        // call.
        threadProcessDialog?.let {
            if (it.isShowing) return
            it.show()
        }

    }

    // 隐藏渲染过程
    internal fun hideRenderingProgressBar() {
        // Loads PDF pages before the dialog is hidden; both calls are skipped silently when no PDF
        // view or dialog exists.
        pdfView?.loadPages()
        threadProcessDialog?.hide()
    }

    // 准备切屏
    internal fun showCanvasScreenShot() {
        // The buffer captures frameLayoutMain and then covers it while handwriting is hidden and
        // scrolling frozen; hideCanvasScreenShot reverses each step, so the two calls must be
        // paired.
        bufferLayer!!.switchBuffer(frameLayoutMain as View?)
        bufferLayer!!.visibility = View.VISIBLE
        handWritingViewContainer!!.visibility = View.INVISIBLE
        drawableScrollView!!.setFreezeScroll(true)
    }

    // 结束切屏
    internal fun hideCanvasScreenShot() {
        // Handwriting is made visible before the buffer is hidden and switched back to the live
        // canvas.
        handWritingViewContainer!!.visibility = View.VISIBLE
        bufferLayer!!.visibility = View.INVISIBLE
        bufferLayer!!.switchCanvas()
        drawableScrollView!!.setFreezeScroll(false)
    }

    // 设置是否可以滑动
    internal fun setScrollEnable(scrollEnable: Boolean) {
        // The flag is negated, so setScrollEnable(false) calls requestInterceptTouchEvent(true).
        drawableScrollView!!.requestInterceptTouchEvent(!scrollEnable)
    }

    // 还原几何图形
    internal fun dispatchGeometryViewAction(base64: String?) {
        // The explain layer wins while explainLayerAction is 1; otherwise types 2 and 3 go to
        // handWritingView and any other type, including 1, is ignored. Most pen methods below
        // route the same way.
        if (explainLayerAction == 1) {
            explainHandWritingView?.restoreToGeometryOnly(base64)
            return
        }
        when (presenter.getHandWritingType()) {
            2 -> {
                handWritingView!!.restoreToGeometryOnly(base64)
            }
            3 -> {
                handWritingView!!.restoreToGeometryOnly(base64)
            }
        }
    }

    // 还原PPT笔迹
    internal fun dispatchPowerPointStrokeAction(base64: String?) {
        // Routed like dispatchGeometryViewAction: explain layer first, then types 2 and 3.
        if (explainLayerAction == 1) {
            explainHandWritingView?.restoreToImage(base64)
            return
        }
        when (presenter.getHandWritingType()) {
            2 -> {
                handWritingView!!.restoreToImage(base64)
            }
            3 -> {
                handWritingView!!.restoreToImage(base64)
            }
        }
    }

    // 根据历史记录还原笔迹
    internal fun restoreHandWritingStroke(base64: String) {
        // Skips both the explain layer and the type check, and does nothing when no handwriting
        // view is installed.
        handWritingView?.restoreToImage(base64)
    }

    // 缩放微课手写画布
    internal fun onScaleMineHandWritingViewCanvas(courseCanvasWidth: Int, courseCanvasHeight: Int,
                                                  canvasWidth: Int, canvasHeight: Int, scale: Float) {
        // Both outer containers take the on-screen canvas size, while the mine view gets the
        // original course size and the scale as separate values.
        courseCanvasContainer!!.layoutParams.width = canvasWidth
        courseCanvasContainer!!.layoutParams.height = canvasHeight
        frameLayoutMain!!.layoutParams.width = canvasWidth
        frameLayoutMain!!.layoutParams.height = canvasHeight
        mineHandWriteView?.setCanvasScale(scale)
        mineHandWriteView?.setCourseInfo(courseCanvasWidth, courseCanvasHeight)
        imageContainer!!.setCanvasScale(scale)
        drawableScrollView!!.setCanvasScale(scale)
    }

    /**
     * Leaves frameLayoutMain unchanged, and for LARGE_IMAGE skips scaling imageContainer because
     * actionMatrix scales the ScaleImageView itself.
     */
    internal fun onScaleMicroRecordHandWritingViewCanvas(canvasWidth: Int, canvasHeight: Int, scale: Float) {
        courseCanvasContainer!!.layoutParams.width = canvasWidth
        courseCanvasContainer!!.layoutParams.height = canvasHeight
        drawableScrollView!!.setCanvasScale(scale)
        if ("LARGE_IMAGE" != presenter.getSubCourseType()) {
            imageContainer!!.setCanvasScale(scale)
        }
        handWritingView?.setStrokesScaleOffset(scale)
    }

    /**
     * The cover view takes the same size as pdfView so the blocks line up with the pages;
     * initPdfView creates both together. The explain container is resized whether or not a PDF
     * exists.
     */
    internal fun updatePdfViewSize(canvasWidth: Int, canvasHeight: Int) {
        if (pdfView != null) {
            pdfView!!.layoutParams.width = canvasWidth
            pdfView!!.layoutParams.height = canvasHeight
            coverBlockView!!.layoutParams.width = canvasWidth
            coverBlockView!!.layoutParams.height = canvasHeight
        }
        explainHandWritingViewContainer!!.layoutParams.height = canvasHeight
        explainHandWritingViewContainer!!.layoutParams.width = canvasWidth
    }

    // 缩放画布
    internal fun onScaleHandWritingViewCanvas(canvasWidth: Int, canvasHeight: Int, scale: Float) {
        // Like the micro-record variant, but also sizes frameLayoutMain and always scales
        // imageContainer.
        courseCanvasContainer!!.layoutParams.width = canvasWidth
        courseCanvasContainer!!.layoutParams.height = canvasHeight
        frameLayoutMain!!.layoutParams.width = canvasWidth
        frameLayoutMain!!.layoutParams.height = canvasHeight
        drawableScrollView!!.setCanvasScale(scale)
        imageContainer!!.setCanvasScale(scale)
        handWritingView?.setStrokesScaleOffset(scale)
    }

    internal fun switchPPtDraftHandWritingParam(handwritingWidth: Int, handwritingHeight: Int) {
        // Only the height is converted: canvas scale 1.5 and handwriting height 800 give courseH
        // 1200, which is passed with width 0.
        val courseH = (drawableScrollView!!.getCanvasScale() * handwritingHeight).toInt()
        Log.e("PlayerPresenter", "ppt稿纸原手写高: $handwritingHeight" + " 计算后高度： " + courseH)
        handWritingView?.switchHandWritingParam(0, courseH)
    }

    /**
     *  根据大图的配置重新调整手写参数
     */
    private fun switchHandWritingParam(handwritingWidth: Int, handwritingHeight: Int) {
        // Private step used by switchHandWritingOffset after it fits the handwriting size to the
        // image container.
        Log.e("PlayerPresenter", "大图手写宽高改变: $handwritingWidth $handwritingHeight" )
        handWritingView?.switchHandWritingParam(handwritingWidth, handwritingHeight)
    }

    internal fun switchHandWritingOffset(handwritingWidth: Int, handwritingHeight: Int,
                                         sourceImageWidth: Int, sourceImageHeight: Int) {
        // Only LARGE_IMAGE courses are adjusted; every other type returns at once.
        if ("LARGE_IMAGE" != presenter.getSubCourseType()) return
        // Float division: a handwritingHeight of 0 gives Infinity, which toInt turns into
        // Int.MAX_VALUE so the container width wins, or NaN when both are 0, which toInt turns
        // into 0.
        val ratio = handwritingWidth * 1f / handwritingHeight.toFloat()
        Log.e("PlayerPresenter", "原课件手写以及原图宽高参数 " +
                "handwritingWidth=$handwritingWidth,handwritingHeight=$handwritingHeight, 宽高比：$ratio " +
                " sourceImageWidth=$sourceImageWidth,sourceImageHeight=$sourceImageHeight")
        // 手写高度取图片容器的高度,宽度按原手写宽高比计算且不超过容器宽度
        val adapterWidth = imageContainer!!.width.coerceAtMost((imageContainer!!.height * ratio).toInt())
        // Example: handwriting 1000x500 gives ratio 2.0; a 1800x800 container gives min(1800,
        // 800*2.0=1600) = 1600, so handwriting becomes 1600x800.
        val realHandwritingWidth = adapterWidth
        val realHandwritingHeight = imageContainer!!.height
        Log.e("PlayerPresenter", "适配后图片容器宽高:${imageContainer!!.width}, ${imageContainer!!.height} " +
                "计算后手写实际宽高: $adapterWidth , $realHandwritingHeight")
        switchHandWritingParam(realHandwritingWidth, realHandwritingHeight)
        // Only the first child is checked, so the large image must be at index 0; anything else is
        // only logged.
        val child = imageContainer!!.getChildAt(0)
        if (child != null && child is ScaleImageView) {
            child.resetScale(adapterWidth, sourceImageWidth)
        } else {
            Log.e("PlayerPresenter", "木有拿到大图控件")
        }
    }

    // 添加背景图
    internal fun layoutBgPictureView(layoutParams: FrameLayout.LayoutParams?, bitmap: Bitmap?) {
        // Added through addBgImageView; removeAllBgPictures and resetCanvas drop these with
        // removeBgPictures.
        val bgImageView = ImageView(context)
        bgImageView.setImageBitmap(bitmap)
        bgImageView.layoutParams = layoutParams
        imageContainer!!.addBgImageView(bgImageView)
    }

    internal fun setBlackBoardColor(color: Int) {
        // Colors the content container behind all layers; initSubCourseType uses it for
        // BLACK_BOARD.
        contentContainer!!.setBackgroundColor(color)
    }

    /**
     * Clears content but keeps the views, unlike resetCanvas. For type 3 outside LARGE_IMAGE it
     * also clears the PDF notes and calls resetPDFView, which dereferences pdfView with !!.
     * removeAfterImageView runs last for every type.
     */
    internal fun clearBlackBoard() {
        drawableScrollView!!.resetImitate()
        explainRest()
        when (presenter.getHandWritingType()) {
            1 -> {
                mineHandWriteView!!.clearCanvas()
            }
            2 -> {
                handWritingView!!.reset()
            }
            3 -> {
                handWritingView!!.reset()
                if ("LARGE_IMAGE" != presenter.getSubCourseType())  {
                    pdfHandWritingViewUnCheck().clearNoteCache()
                    resetPDFView()
                }
            }
        }
        imageContainer!!.removeAfterImageView()
    }

    internal fun clearHandWritingView() {
        if (explainLayerAction == 1) {
            explainHandWritingView?.clearCurrentHandWritingView()
            return
        }
        // Has no type check, so it needs handWritingView to be installed whenever the explain
        // layer is off.
        handWritingView!!.clearCurrentHandWritingView()
    }

    // 滚动画布
    internal fun actionScrollView(scrollX: Int, scrollY: Int) {
        // Passes the absolute scroll position straight to the scroll view.
        drawableScrollView!!.handlerScroll(scrollX, scrollY)
    }

    // 处理PDF的滚动事件
    internal fun actionPdfViewScroll(xOffset: Float, yOffset: Float) {
        // Offsets are fractions of the PDF view size: width 1080 and xOffset -0.5 give -540. While
        // rendering the move skips drawing and only refreshes pages; otherwise a normal move is
        // followed by a delayed page load.
        val positionX = pdfView!!.width * xOffset
        val positionY = pdfView!!.height * yOffset
        if (presenter.isInRending()) { // 正在渲染的情况下,被动滚动不允许刷新手写
            pdfView!!.moveToWithNoDraw(positionX, positionY, true)
            pdfView!!.loadPageChange()
        } else {
            pdfView!!.moveTo(positionX, positionY)
            pdfView!!.loadPageByOffsetDelay()
        }
    }

    // 处理PDF的缩放事件
    internal fun actionPdfZoom(zoom: Float, pointX: Float, pointY: Float) {
        // The pivot is also fractional: pointX 0.5 on a 1080-wide view zooms around x 540.
        val positionX = pdfView!!.width * pointX
        val positionY = pdfView!!.height * pointY
        pdfView!!.zoomCenteredTo(zoom, PointF(positionX, positionY))
    }

    // 处理画布的矩阵事件
    internal fun actionMatrix(scale: Float, x: Float, y: Float) {
        // Branches on course type. For LARGE_IMAGE, a request that arrives before the
        // ScaleImageView has an initialCenter is stored in largeImage* for onImageLoaded to
        // replay; once it is ready the stash is zeroed and the scale is relative to initialScale,
        // so 0.5 and 2 give 1.0.
        if ("LARGE_IMAGE" == presenter.getSubCourseType()) {
            // In LARGE_IMAGE courses the handwriting view must be a PdfHandWritingViewWrapper,
            // otherwise this cast throws.
            val handWritingViewZalneRexWrapper = handWritingView as PdfHandWritingViewWrapper
            val container = imageContainer
            if (container != null) {
                val rootView = container.getChildAt(0)
                if (rootView != null && rootView is ScaleImageView) {
                    // A stored scale of 0 means nothing is pending, because onImageLoaded checks
                    // for it; a request with scale exactly 0 is therefore never replayed.
                    if (rootView.initialCenter == null) {
                        Log.e("PlayerPresenter", "scaleImageView.initialScaleState == null")
                        largeImageScale = scale
                        largeImageX = x
                        largeImageY = y
                    } else {
                        largeImageScale = 0f
                        largeImageX = 0f
                        largeImageY = 0f
                    }
                    if (rootView.initialCenter != null) {
                        val newScale = rootView.initialScale * scale
                        rootView.setScaleAndCenter(newScale, PointF(x, y))
                        // 同步手写层的缩放和滚动
                        val updateScaleScrollCoord =
                                rootView.calculateHandWritingScaleState(newScale, x, y) ?: return
                        // The result is used as scale at index 0 and scroll x and y at indices 1
                        // and 2, which are truncated to ints; a null result returns before the
                        // handwriting is touched.
                        handWritingViewZalneRexWrapper.onScale(updateScaleScrollCoord[0])
                        handWritingViewZalneRexWrapper.scroll(updateScaleScrollCoord[1].toInt(),
                                updateScaleScrollCoord[2].toInt())
                    }
                } else {
                    Log.e("PlayerPresenter", "actionMatrix 大图还木有加载进来")
                }
            }

        } else if ("PPT" == presenter.getCourseType()) { // 播放ppt属性的课件
            // While the PPT draft is visible, x and y become draft scroll in pixels and the scale
            // is ignored; otherwise the canvas matrix is updated.
            if (handWritingView!!.isDraftVisible()) {
                val handWritingViewZalneRexWrapper = handWritingView as PowerPointHandWritingViewWrapper
                handWritingViewZalneRexWrapper.scrollDraft(drawableScrollView!!.width * x,
                        drawableScrollView!!.height * y)
                return
            }
            drawableScrollView!!.updateMatrix(scale, drawableScrollView!!.width * x,
                    drawableScrollView!!.height * y)

        } else { // 其他课件直接更新画布矩阵
            // x and y are fractions of the scroll view size, scaled to pixels like the PPT branch.
            drawableScrollView!!.updateMatrix(scale, drawableScrollView!!.width * x,
                    drawableScrollView!!.height * y)
        }
    }

    // 画布缩放
    internal fun actionCanvasZoom(zoom: Float, pointX: Float, pointY: Float) {
        // The pivot is fractional like actionPdfZoom, but applied to the scroll view size.
        drawableScrollView!!.setScale(zoom, drawableScrollView!!.width * pointX,
                drawableScrollView!!.height * pointY)
    }

    // 刷新区域
    internal fun dispatchAreaAction(rectF: RectF?, actionType: Int, beforeVisible: Float, beforeVisibleY: Float) {
        // Routed like the other pen methods; the rectangle and visibility values are passed
        // unchanged.
        if (explainLayerAction == 1) {
            explainHandWritingView?.restoreActionType(rectF, actionType, beforeVisible, beforeVisibleY)
            return
        }
        when (presenter.getHandWritingType()) {
            2 -> {
                handWritingView!!.restoreActionType(rectF, actionType, beforeVisible, beforeVisibleY)
            }
            3 -> {
                handWritingView!!.restoreActionType(rectF, actionType, beforeVisible, beforeVisibleY)
            }
        }
    }

    // 撤销手写
    internal fun handWritingViewRevoke() {
        // Undo uses the same routing; types other than 2 and 3 are ignored.
        if (explainLayerAction == 1) {
            explainHandWritingView?.backward()
            return
        }
        when (presenter.getHandWritingType()) {
            2 -> {
                handWritingView!!.backward()
            }
            3 -> {
                handWritingView!!.backward()
            }
        }
    }

    // 重做手写
    internal fun handWritingViewRecovery() {
        // Like undo, redo goes to the explain layer while it is active.
        if (explainLayerAction == 1) {
            explainHandWritingView?.forward()
            return
        }
        when (presenter.getHandWritingType()) {
            2 -> {
                handWritingView!!.forward()
            }
            3 -> {
                handWritingView!!.forward()
            }
        }
    }

    // 演示笔
    internal fun drawPenMark(x: Int, y: Int) {
        // Routed like the other pen methods; the integer position is passed unchanged.
        if (explainLayerAction == 1) {
            explainHandWritingView?.drawPenMark(x, y)
            return
        }
        when (presenter.getHandWritingType()) {
            2 -> {
                handWritingView!!.drawPenMark(x, y)
            }
            3 -> {
                handWritingView!!.drawPenMark(x, y)
            }
        }
    }

    // 重置上一次的鼠标事件
    internal fun mineHandWritingViewResetMouseAction() {
        // Type 1 only; throws if the mine view was never initialized.
        mineHandWriteView!!.resetMouseAction()
    }

    // 执行MineHandWriteView的画笔事件
    private fun mineHandWritingViewDrawPenAction(action: BasePenAction) {
        mineHandWriteView!!.drawPenAction(action)
    }

    // 设置画笔颜色
    internal fun setPenColor(color: Int) {
        // Color changes follow the same routing, so the explain layer and the main layer keep
        // separate colors.
        if (explainLayerAction == 1) {
            explainHandWritingView?.setPenColor(color)
            return
        }
        when (presenter.getHandWritingType()) {
            2 -> {
                handWritingView!!.setPenColor(color)
            }
            3 -> {
                handWritingView!!.setPenColor(color)
            }
        }
    }

    // 注入一个触摸事件
    internal fun pourIntoTouchEvent(event: MotionEvent?, invalidate: Boolean) {
        // drawAction is the caller that supplies events built by ActionMotionEventConverter, with
        // invalidate set from isNoPathAction.
        if (explainLayerAction == 1) {
            explainHandWritingView?.pourIntoTouchEvent(event, invalidate)
            return
        }
        when (presenter.getHandWritingType()) {
            2 -> {
                handWritingView!!.pourIntoTouchEvent(event, invalidate)
            }
            3 -> {
                handWritingView!!.pourIntoTouchEvent(event, invalidate)
            }
        }
    }

    /**
     * Queued runnables are posted in insertion order and then the queue is cleared; because they
     * are posted, they run after attachment completes, and a detach before then drops them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        for (runnable in runnableQueue) {
            post(runnable)
        }
        runnableQueue.clear()
    }

    /**
     * Only types 2 and 3 react. Every status other than 7 is converted by
     * PenStatus.convertToolTypeToDrawType, and the view is switched to writing before the draw
     * type is set.
     */
    internal fun onActionEventSwitch(type: Int) {
        if (presenter.getHandWritingType() == 2 || presenter.getHandWritingType() == 3) {
            if (7 == type) {  // 如果是橡皮擦的话
                if (explainLayerAction == 1) {
                    explainHandWritingView?.setToRubber()
                    return
                }
                handWritingView!!.setToRubber()
            } else {
                val drawType = PenStatus.convertToolTypeToDrawType(type)
                if (explainLayerAction == 1) {
                    explainHandWritingView?.setToWriting()
                    explainHandWritingView?.setDrawType(drawType)
                    return
                }
                handWritingView!!.setToWriting()
                handWritingView!!.setDrawType(drawType)
            }
        }
    }

    // 开始播放音频
    internal fun startPlayer(progress: Int) {
        // This and the playback methods below only forward to the presenter.
        presenter.startPlayer(progress)
    }

    // 播放音频
    internal fun resumePlayer() {
        presenter.resumePlayer()
    }

    // 暂停音频
    internal fun pausePlayer() {
        presenter.pausePlayer()
    }

    internal fun pausePlayer(progress: Int) {
        presenter.pausePlayer(progress)
    }

    // 获得音频时长
    internal fun getDuration(): Int {
        return presenter.getDuration()
    }

    // 设置音频倍速
    internal fun setPlayerSpeed(speed: Float) {
        presenter.setPlayerSpeed(speed)
    }

    // 删除图片事件
    internal fun removeMainChild(imageFileName: String) {
        // Matching views are collected first and removed afterwards, because removing by index
        // while looping would shift the indices. Children without a String under
        // floatViewAbsolutePathTagKey never match.
        val deleCache = ArrayList<View>()
        for (x in 0 until imageContainer!!.childCount) {
            val imageView = imageContainer!!.getChildAt(x)
            val fileName = imageView.getTag(R.id.floatViewAbsolutePathTagKey) as? String
            if (fileName == imageFileName) {
                deleCache.add(imageView)
            }
        }
        for (i in deleCache.indices) {
            imageContainer!!.removeView(deleCache[i])
        }
    }

    // 添加图片到主画布
    internal fun addImageViewToMain(params: FrameLayout.LayoutParams?, relativePath: String?, path: String?, bitmap: Bitmap?) {
        // A null bitmap adds nothing. The view gets three tags: the plain "AfterImageView" tag,
        // the relative path and the absolute path that removeMainChild matches on.
        if (bitmap == null) {
            return
        }
        val germanImg = ImageView(context)
        germanImg.id = R.id.floatViewChild
        germanImg.layoutParams = params
        // 设置图片充满整个ImageView
        germanImg.scaleType = ImageView.ScaleType.FIT_XY
        germanImg.setImageBitmap(bitmap)
        germanImg.tag = "AfterImageView"
        germanImg.setTag(R.id.floatViewTagKey, relativePath)
        germanImg.setTag(R.id.floatViewAbsolutePathTagKey, path)
        imageContainer!!.addView(germanImg)
    }

    /**
     * A null path adds nothing. On a cache hit the same ScaleImageView instance is reused, and its
     * id, layout and tags are applied again below.
     */
    internal fun addLargeImageViewToMain(params: FrameLayout.LayoutParams?, relativePath: String?, path: String?) {
        if (path == null) {
            return
        }
        val germanImg: ScaleImageView?
        // 大图控件按路径缓存复用
        if (cacheScaleImageMap.containsKey(path)) {
            germanImg = cacheScaleImageMap[path]
            Log.e("PlayerPresenter", "缓存拿大图 path:$path imageWidth:${germanImg?.getSWidth()}")
        } else {
            germanImg = ScaleImageView(context)
            // The container width is passed along with the path when the image is first set.
            germanImg.setImage(path, imageContainer!!.width)
            // After loading, the stored matrix request is replayed only when a view with this path
            // is still in the container and a non-zero scale is pending; the callback arguments
            // are ignored.
            germanImg.onImageLoaded = { _, _ ->
                // 大图加载完毕后,主动执行一次缓存的矩阵变换
                val childCount = imageContainer!!.childCount
                for (i in 0 until childCount) {
                    val view = imageContainer!!.getChildAt(i)
                    val imagePath = view.getTag(R.id.floatViewAbsolutePathTagKey) as? String
                    if (imagePath == path && !(largeImageScale == 0f)) {
                        Log.e("PlayerPresenter", "大图加载完，主动滑动一下 path: $path")
                        actionMatrix(largeImageScale, largeImageX, largeImageY)
                        // Stops at the first match, since actionMatrix only acts on child 0
                        // anyway.
                        break
                    }
                }
            }
            // Cached before being added, so a later call with the same path takes the cache
            // branch.
            cacheScaleImageMap[path] = germanImg
        }
        germanImg!!.id = R.id.floatViewChild
        // Large images always fill the container.
        germanImg.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        germanImg.tag = "AfterImageView"
        germanImg.setTag(R.id.floatViewTagKey, relativePath)
        germanImg.setTag(R.id.floatViewAbsolutePathTagKey, path)
        imageContainer!!.addView(germanImg)
    }



    // 添加视频图片到主界面布局中
    internal fun addVideoViewToMain(params: ViewGroup.LayoutParams?, bitmap: Bitmap?) {
        // These views get no path tags, so removeMainChild never matches them.
        val bgImageView = ImageView(context)
        bgImageView.id = R.id.floatVideoViewChild
        bgImageView.layoutParams = params
        bgImageView.setImageBitmap(bitmap)
        imageContainer!!.addView(bgImageView)
    }

    // 移除背景图事件
    internal fun removeAllBgPictures() {
        // Drops only the pictures added through addBgImageView.
        imageContainer!!.removeBgPictures()
    }

    /**
     * 初始化WebView的属性
     */
    internal fun onInitPowerPointWebView() {
        // Needs initPPTWebView first; makes the view visible again, since resetCanvas hides it,
        // and lets the presenter configure its settings.
        webView!!.visibility = View.VISIBLE
        val webSettings = webView!!.settings
        presenter.initPowerPointWebView(webSettings)
    }

    /**
     * 更新手写窗的坐标单位
     */
    internal fun updateAxisUnit(axisUnit: Int) {
        // A zero unit returns early, so it never reaches the handwriting view.
        if (axisUnit == 0) return
        handWritingView?.setAxisUnit(axisUnit)
    }

    internal fun onBindWebView(webViewClient: WebViewClient?, webChromeClient: WebChromeClient?) {
        // Does nothing when no web view has been inflated.
        webView?.let {
            it.webViewClient = webViewClient
            it.webChromeClient = webChromeClient
        }
    }

    /**
     * 加载遮罩展示的数据
     */
    internal fun loadCoverBlockList(coverBlocks: List<CoverBlock>?) {
        // Returns without posting anything when no cover view exists; sliding is turned off at
        // once while loading the list and the reset are posted to playerHandler.
        if (coverBlockView == null) return
        coverBlockView!!.setSlideEnable(false)
        post {
            coverBlockView!!.loadList(coverBlocks)
            coverBlockView!!.reset()
        }
    }

    // PPT 的手写画布
    private fun handWritingViewUnCheck(): PowerPointHandWritingViewWrapper {
        return handWritingView as PowerPointHandWritingViewWrapper
    }

    // 因为PPT和PDF 都往IHandWritingView 层塞数据,故需要判断不同业务走不同逻辑
    private fun pdfHandWritingViewUnCheck(): PdfHandWritingViewWrapper {
        // Throws ClassCastException while a PPT wrapper is installed; this is the PDF counterpart
        // of handWritingViewUnCheck.
        return handWritingView as PdfHandWritingViewWrapper
    }

    /**
     * 绑定PDF资源的播放
     */
    internal fun onBindPDFResource(pdfResourcePath: String?, onRenderingCallback: Runnable) {
        // Does nothing without a PDF view. The listener maps PDF zoom to handwriting scale:
        // initial zoom 0.8 and scale 1.6 give 2.0, which goes to both the handwriting and the
        // cover view.
        if (pdfView != null) {
            pdfView!!.isEnabled = false
            pdfView!!.setRecordPdfListener(object : RecordPdfListener() {
                override fun onZoom(scale: Float, pivot: PointF) {
                    super.onZoom(scale, pivot)
                    // 映射到画布上的缩放大小
                    val handWritingScale = scale / this.pdfView.getInitZoom()
                    pdfHandWritingViewUnCheck().onScale(handWritingScale)
                    coverBlockView!!.setCoverScale(handWritingScale)
                }
            })
            // pdfResourcePath must not be null; java.io.File throws NullPointerException for a
            // null path.
            pdfView!!.fromFile(File(pdfResourcePath))
                    .enableAnnotationRendering(false)
                    .password(null)
                    .pageFitPolicy(FitPolicy.HEIGHT)
                    // 渲染完成后所有页面页宽经过对比后,找出最大页面的页宽
                    .onRender { _ ->
                        var maxPageWidth = 0f
                        // Strict > keeps the earliest of equally wide pages: widths 600, 800, 800
                        // select page 1.
                        var maxPageWidthID = 0
                        val pageCount = pdfView!!.getPageCount()
                        for (x in 0 until pageCount) {
                            if (pdfView!!.getPageSize(x).width > maxPageWidth) {
                                maxPageWidth = pdfView!!.getPageSize(x).width // 超过当前的最大值page-width时采取赋值
                                maxPageWidthID = x // 记录最大page-width时的页编号
                            }
                        }
                        // 按最大页的宽度的进行fit
                        pdfView!!.fitToWidth(maxPageWidthID)
                        // The fitted zoom becomes both the initial and the minimum zoom, so the
                        // user cannot zoom out past the widest page fitted to width.
                        val initZoom = pdfView!!.zoom
                        pdfView!!.setInitZoom(initZoom)
                        pdfView!!.minZoom = initZoom
                        // 当前总的page高度
                        var totalHeight = 0
                        // Page heights are truncated to ints before summing: 1000.6 and 999.7 give
                        // 1999, which with initZoom 1.2 becomes 2398 for the handwriting view.
                        for (i in 0 until pdfView!!.getPageCount()) {
                            val size = pdfView!!.getPageSize(i)
                            totalHeight += size.height.toInt()
                        }
                        handWritingView?.initPdfTotalHeight((totalHeight * initZoom).toInt())
                        // Runs only after the handwriting view knows the total height.
                        onRenderingCallback.run()
                    }
                    .onPageScroll { _, _ ->
                        val initScale = pdfView!!.getZoom() / pdfView!!.getInitZoom()
                        // Offsets are divided by the zoom ratio to reach handwriting space: zoom
                        // 2.4 over initial 1.2 gives 2, so offset -1000 becomes -500, the image
                        // container scrolls to 500 and handwriting scrolls by -500.
                        val currentXOffset = pdfView!!.currentXOffset
                        val currentYOffset = pdfView!!.currentYOffset
                        val scrollX = (currentXOffset / initScale).toInt()
                        val scrollY = (currentYOffset / initScale).toInt()
                        imageContainer!!.scrollTo(-scrollX, -scrollY) // 利用负数，表示图片在容器内相对容器沿着正确方向
                        pdfHandWritingViewUnCheck().scroll(scrollX, scrollY)
                        // The cover view uses the raw offsets, since its own scale was set through
                        // setCoverScale.
                        coverBlockView!!.scrollTo(-currentXOffset.toInt(), -currentYOffset.toInt())
                    }
                    .onPageChange { page, _ ->
                        if (presenter.isMicroRecord()) {
                            // The library page index starts at 0 and the wrapper receives it
                            // starting at 1; the flag is isMicroRecord.
                            pdfHandWritingViewUnCheck().onPageChange(page + 1, true)
                        } else {
                            pdfHandWritingViewUnCheck().onPageChange(page + 1, false)
                        }
                    }
                    .enableAntialiasing(false)
                    .spacing(0) // in dp
                    // 不显示滚动条
                    .scrollHandle(object : ScrollHandle {
                        // Every method is empty and shown returns false, so no scroll handle is
                        // drawn.
                        override fun setScroll(position: Float) {}
                        override fun setupLayout(pdfView: PDFView?) {}
                        override fun destroyLayout() {}
                        override fun setPageNum(pageNum: Int) {}
                        override fun shown(): Boolean = false
                        override fun show() {}
                        override fun hide() {}
                        override fun hideDelayed() {}
                    })
                    .load()
        }
    }

    internal fun onAddJavascriptInterface(javascriptInterface: PowerPointJsInterface?, name: String?) {
        // Does nothing without a web view; the object is exposed to the page's JavaScript under
        // the given name.
        webView?.addJavascriptInterface(javascriptInterface, name)
    }

    /**
     * 返回当前的网页URL
     */
    internal fun getCurrentPowerPointWebViewUrl(): String? {
        // Returns null when the page has no URL; otherwise the URL is percent-decoded with
        // Uri.decode. Throws if the web view was never inflated.
        return webView!!.url?.let { Uri.decode(it) }
    }

    internal fun loadPowerPoint(url: String?) {
        // Each load is paired with the analytics helper call, as in resetCanvas.
        webView!!.loadUrl(url)
        SensorsDataAutoTrackHelper.loadUrl2(webView, url)
    }

    internal fun onDispatchPowerPointAction(actionJsTask: String?) {
        if (webView != null) {
            val runnable = Runnable {
                webView!!.loadUrl(actionJsTask)
                SensorsDataAutoTrackHelper.loadUrl2(webView, actionJsTask)
            }
            // WebView calls belong on the main thread, so calls from other threads are posted to
            // playerHandler; on the main thread the task runs at once, before anything already
            // posted.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                post(runnable)
            } else {
                runnable.run()
            }
        }
    }

    internal fun updatePowerPointWebViewSize(webViewWidth: Int, webViewHeight: Int) {
        if (webView == null) return
        Log.e("PlayerView", "webViewWidth:$webViewWidth webViewHeight:$webViewHeight")
        // Assumes the web view's parent gives it FrameLayout.LayoutParams; the params are set back
        // and the layout request is posted.
        val clayoutParams = webView!!.layoutParams as FrameLayout.LayoutParams
        clayoutParams.width = webViewWidth
        clayoutParams.height = webViewHeight
        webView!!.layoutParams = clayoutParams
        post {
            webView!!.requestLayout()
        }
    }

    internal fun updateContainerSize(canvasWidth: Int, canvasHeight: Int) {
        // The explain container always gets the same size as the scroll view.
        drawableScrollView!!.layoutParams.height = canvasHeight
        drawableScrollView!!.layoutParams.width = canvasWidth
        explainHandWritingViewContainer!!.layoutParams.height = canvasHeight
        explainHandWritingViewContainer!!.layoutParams.width = canvasWidth
    }

    private fun explainRest() {
        // Used by resetCanvas, clearBlackBoard and switchExplainLayer; it turns explain mode off,
        // clears the layer and hides its container.
        explainLayerAction = 0
        explainHandWritingView?.reset()
        explainHandWritingViewContainer?.visibility = View.INVISIBLE
    }

    fun onScaleExplainHandWritingViewCanvas(canvasScale: Float, axisUnit: Int) {
        // Inflates the explain layout into its container on each call, then applies scale and axis
        // unit; a zero axis unit is passed through here, unlike updateAxisUnit.
        initExplainHandView()
        explainHandWritingView?.setStrokesScaleOffset(canvasScale)
        explainHandWritingView?.setAxisUnit(axisUnit)
    }

    fun initSubCourseType() {
        // Defaults to a transparent background with the timer hidden; BLACK_BOARD switches to
        // black and both SIGN types show the timer.
        setBlackBoardColor(Color.TRANSPARENT)
        showSignTimer(false)
        when(presenter.getSubCourseType()) {
            "BLACK_BOARD" -> setBlackBoardColor(Color.BLACK)
            "SIGN_IN" -> showSignTimer(true)
            "SIGN_OUT" -> showSignTimer(true)
            else -> {
                setBlackBoardColor(Color.TRANSPARENT)
                showSignTimer(false)
            }
        }
    }

    // 拓展涂层的画布相关
    // 切换是否执行拓展层
    internal fun switchExplainLayer(layerAction: Int) {
        // Any value other than 1 goes through explainRest, which also clears the layer's content,
        // so leaving explain mode discards what was drawn there.
        explainLayerAction = layerAction
        if (layerAction == 1) {
            explainHandWritingViewContainer?.visibility = View.VISIBLE
        } else {
            this.explainRest()
        }
    }

    // 初始化拓展层画笔
    private fun initExplainHandView() {
        // findViewById returns the first view in this hierarchy with that id.
        LayoutInflater.from(context).inflate(R.layout.layout_zalnerex_handwritingview_explain, explainHandWritingViewContainer)
        explainHandWritingView = findViewById(R.id.hand_write_view_zalnerex_explain)
        explainHandWritingView?.setHidePenMark(hidePenMark)
    }

    fun showSignTimer(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden timer takes no layout space.
        signTimerContainer?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showSignTimerProgress(progress: Int) {
        // Ignored unless the sub-course type is SIGN_IN or SIGN_OUT; both branches format progress
        // with TimeHelper.second2Time and differ only in the label line above the time.
        if ("SIGN_IN" != presenter.getSubCourseType() &&
            "SIGN_OUT" != presenter.getSubCourseType()
        ) return
        signTimerContainer?.let { it ->
            var message = ""
            val second2Time = if ("SIGN_IN" == presenter.getSubCourseType()) {
                message = "签到中\n"
                TimeHelper.second2Time(progress)
            } else {
                message = "签退中\n"
                TimeHelper.second2Time(progress)
            }
            it.text = message + second2Time
        }
    }

    // 重置PDF的缩放和滚动位置
    internal fun resetPDFView() {
        // Needs a bound PDF view, otherwise the !! throws.
        pdfView!!.resetZoom()
        pdfView!!.setPositionOffset(0f)
    }

    // 处理并添加画布
    internal fun addCanvasToViewTree() {
        val view: View? = frameLayoutMain
        // Adds the canvas only once; it goes at coverContainer's index so it sits just below the
        // cover, and if the cover is not a child, -1 makes addView append it.
        if (courseCanvasContainer!!.indexOfChild(view) == -1) { // 不存在父级布局的情况下
            courseCanvasContainer!!.addView(view, courseCanvasContainer!!.indexOfChild(coverContainer as View?))
        }
    }

    override fun onDetachedFromWindow() {
        // Images are recycled before the cache is cleared, and pending handler tasks are removed
        // before the presenter is destroyed; super runs last.
        recycleScaleImage()
        cacheScaleImageMap.clear()
        imageContainer?.removeAllViews()
        resourceLayoutContainer?.removeAllViews()
        handWritingViewContainer?.removeAllViews()
        playerHandler.removeCallbacksAndMessages(null)
        presenter.onDestroy()
        webView?.destroy()
        threadProcessDialog?.destroy()
        super.onDetachedFromWindow()
    }

    // 回收大图资源
    private fun recycleScaleImage() {
        // Recycles only for LARGE_IMAGE courses; any exception is printed so the callers continue
        // their cleanup.
        try {
            if (cacheScaleImageMap.isEmpty()) return
            if ("LARGE_IMAGE" == presenter.getSubCourseType()) {
                val set = cacheScaleImageMap.entries
                for ((_, value) in set) {
                    value.recycle()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 绘制一个画笔Action
    internal fun drawAction(actionsImpl: BasePenAction) {
        // Type 1 goes straight to the mine view. For other types, pen size is skipped for rubber
        // status 7, then tool, color and rubber size are set before the event is injected, so it
        // is drawn with these settings.
        if (presenter.getHandWritingType() == 1) {
            mineHandWritingViewDrawPenAction(actionsImpl)
        } else {
            if (actionsImpl.getStatus() != 7) {
                updateHandWritingPenSize(actionsImpl.getPenSize())
            }
            onActionEventSwitch(actionsImpl.getStatus())
            setPenColor(actionsImpl.getPenColor())
            updateHandWritingViewRubberSize(actionsImpl)
            pourIntoTouchEvent(ActionMotionEventConverter.obtainMotionEvent(actionsImpl), actionsImpl.isNoPathAction())
        }
    }

    /**
     * Rubber size is the view's stroke scale times the action's size, truncated: 1.5 and 20 give
     * 30. Unlike the other routed methods, the explain layer is only used for types 2 and 3.
     */
    private fun updateHandWritingViewRubberSize(action: BasePenAction) {
        when (presenter.getHandWritingType()) {
            2 -> {
                if (explainLayerAction == 1) {
                    explainHandWritingView?.updateRubberSize((explainHandWritingView!!.getStrokeScale() * action.getRubberSize()).toInt())
                    return
                } else {
                    handWritingView!!.updateRubberSize((handWritingView!!.getStrokeScale() * action.getRubberSize()).toInt())
                }
            }
            3 -> {
                if (explainLayerAction == 1) {
                    explainHandWritingView?.updateRubberSize((explainHandWritingView!!.getStrokeScale() * action.getRubberSize()).toInt())
                    return
                } else {
                    handWritingView!!.updateRubberSize((handWritingView!!.getStrokeScale() * action.getRubberSize()).toInt())
                }
            }
        }
    }

    /**
     * Routed like the other pen methods; the size is passed as a threshold, unscaled.
     */
    private fun updateHandWritingPenSize(penSize: Float) {
        if (explainLayerAction == 1) {
            explainHandWritingView?.setPaintSizeThreshold(penSize)
            return
        }
        when (presenter.getHandWritingType()) {
            2 -> {
                handWritingView!!.setPaintSizeThreshold(penSize)
            }
            3 -> {
                handWritingView!!.setPaintSizeThreshold(penSize)
            }
        }
    }

    /**
     * This and the getters below return the presenter's values unchanged.
     */
    internal fun getCurrentStatus(): Int {
        return presenter.getCurrentStatus()
    }

    internal fun getCourseWidthHeight(): IntArray {
        return presenter.getCourseWidthHeight()
    }

    internal fun setVolume(volume: Float) {
        presenter.setVolume(volume)
    }

    internal fun setVideoUrlPathMap(videoUrlPathMap: Map<String, String>) {
        presenter.setVideoUrlPathMap(videoUrlPathMap)
    }

    internal fun setPlayerType(type: PlayerManagerFactory.Type) {
        presenter.setPlayerType(type)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The presenter recalculates the course canvas size on every size change, including the
        // first layout.
        super.onSizeChanged(w, h, oldw, oldh)
        presenter.onInitCourseCanvasSize()
    }

    internal fun getAllActions(): List<BaseAction> {
        return presenter.getAllActions()
    }

    internal fun showToast(toast: String?) {
        // Shows a long toast using this view's context.
        ToastUtil.showLong(context, toast)
    }

    internal fun getAudioAmplitudeFile(): String {
        return presenter.getAudioAmplitudeFile()
    }

    internal fun switchPdfScrollStatus(status:Boolean){}

    internal fun switchDraftLayer(layerAction: Int) {
        // Only 1 shows the draft layer; any other value hides it. Needs a handwriting view.
        handWritingView!!.setDraftLayerVisible(layerAction == 1)
    }

    /**
     * Stash for actionMatrix calls that arrive before the large image is ready; a scale of 0 means
     * nothing is pending.
     */
    private var largeImageScale = 0f
    private var largeImageX = 0f
    private var largeImageY = 0f

    internal fun setEnableZoom(isEnableZoom:Boolean) {
        // Does nothing when the gesture layout is missing.
        xhGestureFrameLayout?.setEnableZoom(isEnableZoom)
    }

    internal fun setOnGestureListener(listener: GestureController.OnGestureListener?) {
        // The listener is dropped silently when the layout or its controller is null.
        xhGestureFrameLayout?.controller?.setOnGesturesListener(listener)
    }

    fun isRendering(): Boolean {
        // True only when the dialog exists and is showing.
        return threadProcessDialog?.isShowing == true
    }

    companion object {
        private const val TAG = "PlayerView"
    }

}
