/*
 * Adapts the player's action interface onto a PlayerView, so drawing, scrolling, zoom, document,
 * handwriting and layer commands all end up on that one view. Each override delegates to the view
 * given to the constructor, which is the only target. The class keeps no state of its own. Callers
 * also reach the view's Context, Resources and message queue through it.
 */
package com.xh.player.presenter

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.RectF
import android.widget.FrameLayout

import com.xh.player.action.base.BasePenAction

/**
 * 动作指令执行器实现类
 */
class ActionExecutorImpl(private val playerView: PlayerView) : IActionExecutor {

    // 画笔画面同步相关
    override fun actionScrollView(scrollX: Int, scrollY: Int) {
        // Scroll offsets pass through unchanged, with no scaling or clamping at this level.
        playerView.actionScrollView(scrollX, scrollY)
    }

    override fun drawPenMark(axisX: Int, axisY: Int) {
        playerView.drawPenMark(axisX, axisY)
    }

    override fun drawAction(pptPenAction: BasePenAction) {
        playerView.drawAction(pptPenAction)
    }

    // 白板、文档相关
    override fun addImageViewToMain(imageLayoutParams: FrameLayout.LayoutParams, relativePath: String, insertPath: String, localBitmap: Bitmap?) {
        // A null localBitmap is passed on as is; nothing is loaded from relativePath or insertPath
        // here, since the view receives both paths directly.
        playerView.addImageViewToMain(imageLayoutParams, relativePath, insertPath, localBitmap)
    }

    override fun addLargeImageViewToMain(imageLayoutParams: FrameLayout.LayoutParams, relativePath: String, insertPath: String) {
        playerView.addLargeImageViewToMain(imageLayoutParams, relativePath, insertPath)
    }

    override fun removeMainChild(deletePath: String) {
        // deletePath is handed over as the key for the child to remove; the matching against
        // existing children happens in the view.
        playerView.removeMainChild(deletePath)
    }

    override fun addVideoViewToMain(videoLayoutParams: FrameLayout.LayoutParams, bitmap: Bitmap) {
        playerView.addVideoViewToMain(videoLayoutParams, bitmap)
    }

    override fun getResources(): Resources {
        // Resources and Context both come from the wrapped view, so they follow that view's
        // lifetime and configuration rather than any separate owner.
        return playerView.resources
    }

    override fun onActionEventSwitch(status: Int) {
        playerView.onActionEventSwitch(status)
    }

    // 几何添加
    override fun dispatchGeometryViewAction(stokes: String) {
        playerView.dispatchGeometryViewAction(stokes)
    }

    // 白板画布缩放
    override fun actionCanvasZoom(zoom: Float, pointX: Float, pointY: Float) {
        playerView.actionCanvasZoom(zoom, pointX, pointY)
    }

    // 区域添加
    override fun dispatchAreaAction(rectF: RectF, actionType: Int, offsetX: Float, offsetY: Float) {
        playerView.dispatchAreaAction(rectF, actionType, offsetX, offsetY)
    }

    // 手写
    override fun handWritingViewRecovery() {
        playerView.handWritingViewRecovery()
    }

    override fun handWritingViewRevoke() {
        playerView.handWritingViewRevoke()
    }

    override fun clearHandWritingView() {
        playerView.clearHandWritingView()
    }

    override fun onDispatchPowerPointAction(jsCode: String) {
        playerView.onDispatchPowerPointAction(jsCode)
    }

    override fun actionPdfZoom(zoom: Float, pointX: Float, pointY: Float) {
        playerView.actionPdfZoom(zoom, pointX, pointY)
    }

    override fun putNoteData(noteDir: String) {
        playerView.putNoteData(noteDir)
    }

    override fun actionPdfViewScroll(currentOffsetX: Float, currentOffsetY: Float) {
        playerView.actionPdfViewScroll(currentOffsetX, currentOffsetY)
    }

    override fun getContext(): Context {
        return playerView.context
    }

    override fun post(runnable: Runnable) {
        // View.post queues the runnable on the view's UI-thread message queue, so callers on other
        // threads can use this to touch the view hierarchy later.
        playerView.post(runnable)
    }

    override fun clearBlackBoard() {
        playerView.clearBlackBoard()
    }

    override fun loadPowerPoint(powerPointUrl: String) {
        playerView.loadPowerPoint(powerPointUrl)
    }

    override fun getCurrentPowerPointWebViewUrl(): String? {
        // May return null; the value comes straight from the view with no default substituted.
        return playerView.getCurrentPowerPointWebViewUrl()
    }

    override fun layoutBgPictureView(layoutParams: FrameLayout.LayoutParams, bitmap: Bitmap) {
        playerView.layoutBgPictureView(layoutParams, bitmap)
    }

    override fun setBlackBoardColor(color: Int) {
        // The color is applied to the view's own background through View.setBackgroundColor, not
        // through a dedicated blackboard method.
        playerView.setBackgroundColor(color)
    }

    override fun onActionCanvasMatrix(scale: Float, x: Float, y: Float) {
        // Forwards to actionMatrix with scale first, then the x and y values, in the same order
        // they arrive.
        playerView.actionMatrix(scale, x, y)
    }

    override fun switchDraftLayer(layerAction: Int) {
        playerView.switchDraftLayer(layerAction)
    }

    override fun switchExplainLayer(layerAction: Int) {
        playerView.switchExplainLayer(layerAction)
    }

    override fun dispatchPowerPointStrokeAction(strokes: String) {
        playerView.dispatchPowerPointStrokeAction(strokes)
    }

    override fun switchHandWritingParam(handwritingWidth: Int, handwritingHeight: Int, sourceImageWidth: Int, sourceImageHeight: Int) {
        // Forwards to switchHandWritingOffset with all four sizes in the same order: handwriting
        // width and height first, then source image width and height.
        playerView.switchHandWritingOffset(handwritingWidth, handwritingHeight, sourceImageWidth, sourceImageHeight)
    }

    override fun switchPPtDraftHandWritingParam(handwritingWidth: Int, handwritingHeight: Int) {
        playerView.switchPPtDraftHandWritingParam(handwritingWidth, handwritingHeight)
    }
}
