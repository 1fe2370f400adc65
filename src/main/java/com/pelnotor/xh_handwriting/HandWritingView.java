package com.pelnotor.xh_handwriting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelnotor.xh_handwriting.inner.StrokeTools;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;

/**
 * A pad to write and draw on with the pen: answer areas, draft pads, notes, signatures. It holds a
 * HandWritingCoreView that does the drawing; this view adds the listeners, the pen/rubber switch
 * and the stroke string in and out.
 */
public class HandWritingView extends FrameLayout implements HandWritingCoreView.IEditableListener, ViewGroup.OnHierarchyChangeListener {

    /** setActionType values: write with the pen, erase. */
    public static final int ACTION_WRITE = 0;
    public static final int ACTION_RUBBER = 1;

    /**
     * Told when a shape is saved or dropped.
     */
    public interface IGeometryViewListener {
        void onSaveGeometry(HandWritingView view);

        void onCancelGeometry(HandWritingView view);
    }

    /**
     * Told when an area operation (restoreActionType: clear, copy, move) is saved, through onSave.
     * The view applies one at once, so it has none to cancel.
     */
    public interface IAreaActionListener {
        void onSave(RectF rect, int actionType, float offsetX, float offsetY);

        void onCancel(int actionType);
    }

    protected HandWritingCoreView mHandWritingCoreView;
    private MotionEventCallback mMotionEventCallback;
    private IGeometryViewListener mGeometryViewListener;
    private IAreaActionListener mAreaOperationListener;
    private View mActionDownView;

    public HandWritingView(Context context) {
        this(context, null);
    }

    public HandWritingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandWritingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public HandWritingView(Context context, int layoutWidth, int layoutHeight) {
        super(context);
        init(context, null, layoutWidth, layoutHeight);
    }

    private void init(Context context, AttributeSet attrs, int layoutWidth, int layoutHeight) {
        setWillNotDraw(false);
        mHandWritingCoreView = initCore(context, attrs, layoutWidth, layoutHeight);
        setOnHierarchyChangeListener(this);
    }

    /**
     * Makes the core view, adds it and returns it. With attributes, local mode and async mode come
     * from the layout; without them the core is sized layoutWidth x layoutHeight.
     */
    protected HandWritingCoreView initCore(Context context, AttributeSet attrs, int layoutWidth, int layoutHeight) {
        HandWritingCoreView core;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HandWritingView);
            boolean isLocalMode = typedArray.getBoolean(R.styleable.HandWritingView_is_local_mode, HWGlobalConfig.isDefLocalMode());
            boolean isAsync = typedArray.getBoolean(R.styleable.HandWritingView_is_async, HWGlobalConfig.isDefAsync());
            typedArray.recycle();
            core = new HandWritingCoreView(context, attrs, 0, isLocalMode, isAsync);
        } else {
            core = new HandWritingCoreView(context, layoutWidth, layoutHeight);
        }
        core.setEditableListener(this);
        addView(core, new LayoutParams(layoutWidth, layoutHeight));
        return core;
    }

    //region pen

    public void setToWriting() {
        mHandWritingCoreView.setRubber(false);
    }

    public void setToRubber() {
        mHandWritingCoreView.setRubber(true);
    }

    public boolean isRubber() {
        return mHandWritingCoreView.isRubber();
    }

    /**
     * 0 writes, 1 erases; the area operations (2 to 4) come with restoreActionType.
     */
    public void setActionType(int actionType) {
        if (actionType == ACTION_WRITE) {
            setToWriting();
        } else if (actionType == ACTION_RUBBER) {
            setToRubber();
        }
    }

    public void setPenColor(int penColor) {
        mHandWritingCoreView.setPenColor(penColor);
    }

    public int getPenColor() {
        return mHandWritingCoreView.getPenColor();
    }

    public void setGeometryPaintColor(int color) {
        mHandWritingCoreView.setGeometryPaintColor(color);
    }

    public void setPaintSizeThreshold(float paintSizeThreshold) {
        mHandWritingCoreView.setPaintSizeThresholdInner(paintSizeThreshold);
    }

    /**
     * The rubber's image; its width sets the rubber size.
     */
    public void setRubberBitmap(Bitmap rubberBitmap) {
        if (rubberBitmap != null) {
            mHandWritingCoreView.setRubberSize(rubberBitmap.getWidth() / 2f);
        }
    }

    public boolean setDrawType(DrawType drawType) {
        boolean changed = mHandWritingCoreView.setDrawType(drawType);
        if (changed) {
            setToWriting();
        }
        return changed;
    }

    public DrawType getDrawType() {
        return mHandWritingCoreView.getDrawType();
    }

    public void setAxisUnit(int axisUnit) {
        mHandWritingCoreView.setAxisUnit(axisUnit);
    }

    public void setStrokesScaleOffset(float strokesScaleOffset) {
        mHandWritingCoreView.setStrokesScaleOffset(strokesScaleOffset);
    }

    //endregion

    //region drawing on / off

    public void setCanDraw(boolean canDraw) {
        mHandWritingCoreView.setCanDraw(canDraw);
    }

    public boolean getCanDraw() {
        return mHandWritingCoreView.getCanDraw();
    }

    public void openHandWrite() {
        setCanDraw(true);
    }

    public void closeHandWrite() {
        saveGeometryView();
        setCanDraw(false);
    }

    //endregion

    //region listeners

    public void setMotionEventCallback(MotionEventCallback callback) {
        mMotionEventCallback = callback;
    }

    public void setGeometryViewListener(IGeometryViewListener listener) {
        mGeometryViewListener = listener;
    }

    public void setAreaOperationListener(IAreaActionListener listener) {
        mAreaOperationListener = listener;
    }

    /**
     * On devices whose finger and pen share the screen (isSpecialDevice), a finger's touch goes to
     * this view instead of writing.
     */
    public void setActionDownView(View actionDownView) {
        mActionDownView = actionDownView;
    }

    @Override
    public void onGeometrySaved() {
        if (mGeometryViewListener != null) {
            mGeometryViewListener.onSaveGeometry(this);
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

    //endregion

    //region touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!HandWritingViewHelper.canOperate(ev)) {
            return mActionDownView != null && mActionDownView.dispatchTouchEvent(ev);
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (handled && mMotionEventCallback != null) {
            mMotionEventCallback.onTouchEvent(ev);
        }
        return handled;
    }

    /**
     * Writes with an event that came from elsewhere (a replay, another view).
     */
    public boolean pourIntoTouchEvent(MotionEvent event) {
        if (!getCanDraw()) {
            return false;
        }
        MotionEvent local = MotionEvent.obtain(event);
        local.offsetLocation(-scrollOffsetX(), -scrollOffsetY());
        boolean handled = mHandWritingCoreView.pourIntoTouchEvent(local, false);
        local.recycle();
        if (handled && mMotionEventCallback != null) {
            mMotionEventCallback.onTouchEvent(event);
        }
        return handled;
    }

    protected float scrollOffsetX() {
        return 0;
    }

    protected float scrollOffsetY() {
        return 0;
    }

    //endregion

    //region geometry

    public boolean isGeometryEditable() {
        return mHandWritingCoreView.isGeometryEditable();
    }

    public boolean isEditable() {
        return mHandWritingCoreView.isGeometryEditable();
    }

    /**
     * Saves the shape being edited and tells the geometry listener.
     */
    public void saveGeometryView() {
        mHandWritingCoreView.onSaveEditView();
    }

    /**
     * Clears (2), copies (3) or moves (4) the strokes inside rect, by offsetX, offsetY, and tells
     * the area listener.
     */
    public void restoreActionType(RectF rect, int actionType, float offsetX, float offsetY) {
        mHandWritingCoreView.restoreActionType(rect, actionType, offsetX, offsetY);
        if (mAreaOperationListener != null) {
            mAreaOperationListener.onSave(rect, actionType, offsetX, offsetY);
        }
    }

    //endregion

    //region strokes

    public String getStrokes() {
        saveGeometryView();
        return mHandWritingCoreView.getStrokes();
    }

    public boolean isStrokeChange() {
        return mHandWritingCoreView.isStrokeChange();
    }

    /**
     * Shows the strokes of a stroke string in place of the current ones.
     */
    public void restoreToImage(String strokes) {
        mHandWritingCoreView.restoreToImage(strokes);
    }

    public void restoreToImage(HWInfo hwInfo) {
        mHandWritingCoreView.restoreToImage(hwInfo);
    }

    protected void appendToImage(String strokes) {
        mHandWritingCoreView.appendToImage(strokes);
    }

    /**
     * Adds only the shapes of a stroke string.
     */
    public void restoreToGeometryOnly(String strokes) {
        if (!StrokeTools.isStroke(strokes)) {
            return;
        }
        StringBuilder paths = new StringBuilder();
        for (String path : StrokeTools.getStrokePaths(strokes).split("=")) {
            int end = path.indexOf('#');
            if (end > 0 && DrawType.isGeometryType(DrawType.toDrawType(HandWritingCacheUtils.toInt(path.substring(0, end))))) {
                paths.append('=').append(path);
            }
        }
        if (paths.length() > 0) {
            appendToImage(StrokeTools.getStrokeHeader(strokes) + paths);
        }
    }

    /**
     * Shows several stroke strings as one background (student reply, corrections) and returns the
     * height they need.
     */
    public int restoreStrokesBg(String... strokes) {
        String merged = HandWritingViewHelper.mergeStrokes(strokes);
        restoreToImage(merged);
        return HandWritingViewHelper.getHeights(merged)[0];
    }

    public void clear() {
        mHandWritingCoreView.clear();
    }

    /**
     * Undoes the last stroke, erase or area operation.
     */
    public boolean backward() {
        return mHandWritingCoreView.backward();
    }

    /**
     * Redoes what backward undid.
     */
    public boolean forward() {
        return mHandWritingCoreView.forward();
    }

    /**
     * A copy of the strokes' picture, which outlives the view's clear and release.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = mHandWritingCoreView.getBitmap();
        return bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
    }

    public int getmHeight() {
        int height = mHandWritingCoreView.getmHeight();
        return height > 0 ? height : getHeight();
    }

    public void release() {
        mHandWritingCoreView.release();
    }

    /**
     * Releases the strokes and drops the listeners, when the screen goes away.
     */
    public void destroy() {
        release();
        mMotionEventCallback = null;
        mGeometryViewListener = null;
        mAreaOperationListener = null;
        mActionDownView = null;
    }

    //endregion

    @Override
    protected void onDetachedFromWindow() {
        saveGeometryView();
        super.onDetachedFromWindow();
    }
}
