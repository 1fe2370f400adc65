/*
 * Declares the view operations a replay dispatcher needs: scrolling and zooming the canvas and the
 * PDF, drawing pen marks and strokes, adding and removing picture and video children, undoing,
 * redoing and clearing handwriting, loading PowerPoint pages and running script in them, and
 * setting the blackboard colour and background. Context, resources and post(Runnable) also come
 * through it, so a caller can reach Android resources and queue work without holding the view.
 */
package com.xh.player.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.xh.player.action.base.BasePenAction;

/** What the action dispatcher does to the player's views while a lecture is replayed. */
public interface IActionExecutor {
    /**
     * Scroll position in whole pixels, unlike the float offsets that actionPdfViewScroll takes.
     */
    void actionScrollView(int scrollX, int scrollY);

    void drawPenMark(int axisX, int axisY);

    void drawAction(BasePenAction pptPenAction);

    /**
     * Takes an already decoded bitmap along with both paths; addLargeImageViewToMain takes only
     * the layout and the paths.
     */
    void addImageViewToMain(FrameLayout.LayoutParams imageLayoutParams, String relativePath, String insertPath, Bitmap localBitmap);

    void addLargeImageViewToMain(FrameLayout.LayoutParams imageLayoutParams, String relativePath, String insertPath);

    void removeMainChild(String deletePath);

    void addVideoViewToMain(FrameLayout.LayoutParams videoLayoutParams, Bitmap bitmap);

    Resources getResources();

    void onActionEventSwitch(int status);

    void dispatchGeometryViewAction(String stokes);

    /**
     * A zoom factor and the point it grows from; actionPdfZoom takes the same three values for the
     * PDF view.
     */
    void actionCanvasZoom(float zoom, float pointX, float pointY);

    void dispatchAreaAction(RectF rectF, int actionType, float offsetX, float offsetY);

    void handWritingViewRecovery();

    void handWritingViewRevoke();

    void clearHandWritingView();

    void onDispatchPowerPointAction(String jsCode);

    void actionPdfZoom(float zoom, float pointX, float pointY);

    void putNoteData(String noteDir);

    void actionPdfViewScroll(float currentOffsetX, float currentOffsetY);

    Context getContext();

    void post(Runnable runnable);

    void clearBlackBoard();

    void loadPowerPoint(String powerPointUrl);

    String getCurrentPowerPointWebViewUrl();

    void layoutBgPictureView(FrameLayout.LayoutParams layoutParams, Bitmap bitmap);

    void setBlackBoardColor(int color);

    void onActionCanvasMatrix(float scale, float x, float y);

    void switchDraftLayer(int layerAction);

    void switchExplainLayer(int layerAction);

    void dispatchPowerPointStrokeAction(String strokes);

    void switchHandWritingParam(int handwritingWidth, int handwritingHeight, int sourceImageWidth, int sourceImageHeight);

    void switchPPtDraftHandWritingParam(int handwritingWidth, int handwritingHeight);
}
