/*
 * Turns pen input into committed paths and keeps them drawn on an off-screen HandWritingCanvas
 * that onDraw copies to the screen. Touch events go through pourIntoTouchEvent to the down, move
 * and up handlers. These erase, drag out a shape, move a pending shape, or build a freehand
 * PathInfo point by point with the drawable of the current type. Every committed path goes through
 * addPathInfo or a stroke-string or list load into mPathsList and, for user actions, onto an undo
 * stack of Action entries. Undo, redo, erase and area actions change mPathsList and then repaint
 * the whole canvas from it. A pending edited shape is saved before a type change, a rubber toggle,
 * an undo or an area action, so it is never left floating across them.
 */
package com.pelnotor.xh_handwriting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnotor.xh_handwriting.core.drawable.HWAbsBaseDrawable;
import com.pelnotor.xh_handwriting.core.drawable.HWDrawableConfig;
import com.pelnotor.xh_handwriting.core.drawable.HWEditDrawable;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.inner.StrokeCallback;
import com.pelnotor.xh_handwriting.inner.StrokeTools;
import com.pelnotor.xh_handwriting.utils.ConfigureHelper;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing surface of a HandWritingView. Touch input becomes paths (PathInfo) drawn by the
 * drawable of the current draw type into a HandWritingCanvas; paths are erased, undone, redone,
 * cleared, written as a stroke string and read back from one.
 */
public class HandWritingCoreView extends View implements HWDrawableConfig {

    /** Action chain entries: a path added, a path erased. */
    public static final int ACTION_ADD = 0;
    /**
     * Stored in Action.type; applyAction treats every type other than ACTION_ADD as a delete.
     */
    public static final int ACTION_DELETE = 1;

    /** Area actions (restoreActionType): clear, copy, move the paths inside a rectangle. */
    public static final int AREA_CLEAR = 2;
    public static final int AREA_COPY = 3;
    public static final int AREA_MOVE = 4;

    /**
     * Told when the shape being edited is saved as a path.
     */
    public interface IEditableListener {
        /**
         * Called only after the shape has been put into mPathsList and onto the undo stack, so
         * getStrokes already includes it.
         */
        void onGeometrySaved();
    }

    /**
     * Supplies the drawable factory that obtainDrawable asks for the drawable of each draw type.
     */
    protected final HWConfig mHWConfig = new HWConfig();
    /**
     * Converts coordinates and sizes between local pixels and stroke-string units, and holds the
     * density written into and read from strings.
     */
    protected final ConfigureHelper mHelper = new ConfigureHelper();
    /**
     * Null until obtainHandWritingCanvas or a size change creates it; release sets it back to
     * null.
     */
    protected HandWritingCanvas mHandWritingCanvas;
    /**
     * Committed paths in drawing order: reDrawStrokes paints them front to back, so later paths
     * cover earlier ones, and eraseAt scans from the end to hit the topmost first.
     */
    protected final List<PathInfo> mPathsList = new ArrayList<>();
    protected DrawType mDrawType = DrawType.CURVE;
    /**
     * Canvas size in pixels; zero until a size is known.
     */
    protected int mWidth;
    protected int mHeight;
    /**
     * Farthest right and bottom edges reported by drawables or read from strings; they only grow
     * until clear resets them to zero.
     */
    protected int mStrokeWidth;
    protected int mStrokeHeight;
    /** Delay before erased strokes are sampled again; the scrolling surfaces use none. */
    protected int mDelSamplingDelay = 16;

    /**
     * Undo stack. mRedoActions is the redo stack, and any new add, erase or area action empties
     * it.
     */
    private final List<Action> mActions = new ArrayList<>();
    private final List<Action> mRedoActions = new ArrayList<>();
    /**
     * Base paint handed to PaintUtils.getPathPaintFromPathInfo for every path, preview and pending
     * shape.
     */
    private final Paint mPaint = PaintUtils.getNewPathPaint();
    /**
     * Filters the canvas bitmap when onDraw copies it to the screen.
     */
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private IEditableListener mEditableListener;
    private int mPenColor = Color.BLACK;
    private int mGeometryPenColor = Color.BLACK;
    /**
     * Copied into each new path, so a change affects only paths started afterwards.
     */
    private float mPaintSizeThreshold = HWGlobalConfig.DEF_STROKE_WIDTH;
    /**
     * Range passed to each drawable's doDelete to decide whether the eraser segment hits a path.
     */
    private float mRubberSize = HWGlobalConfig.DEL_RANGE_OFFSET;
    private int mAxisUnit;
    private boolean mRubber;
    private boolean mCanDraw = true;
    /**
     * Set by every add, erase, undo, redo and area action; cleared by clear and by
     * restoreToImage(String).
     */
    private boolean mStrokeChange;

    // the stroke being written
    private PathInfo mCurPathInfo;
    private HWAbsBaseDrawable mCurDrawable;
    /**
     * The two previous points of the freehand stroke, X0 being the older; -1 means there is no
     * such point yet, as on the first down.
     */
    private float mX0 = -1, mY0 = -1, mX1 = -1, mY1 = -1;
    /**
     * Down and last positions in stroke coordinates; a dragged shape spans from the down point to
     * the last point, and a cancel ends the stroke at the last point.
     */
    private float mDownX, mDownY, mLastX, mLastY;
    // the shape being dragged out, then edited until it is saved
    private GeometryEditPathInfo mEditPathInfo;
    /**
     * mDraggingShape lasts from down to up while a shape is being dragged out; mMovingEdit lasts
     * from a down inside the pending shape until up.
     */
    private boolean mDraggingShape;
    private boolean mMovingEdit;

    /**
     * One undoable step: paths added (ACTION_ADD) or removed (ACTION_DELETE); removed is set only
     * for an area move and holds the originals it took away.
     */
    private static class Action {
        final int type;
        final List<PathInfo> paths;
        final List<PathInfo> removed;

        Action(int type, List<PathInfo> paths) {
            this(type, paths, null);
        }

        Action(int type, List<PathInfo> paths, List<PathInfo> removed) {
            this.type = type;
            this.paths = paths;
            this.removed = removed;
        }
    }

    /**
     * A non-positive size is not stored, so obtainHandWritingCanvas later falls back to the
     * measured or minimum size.
     */
    public HandWritingCoreView(Context context, int width, int height) {
        this(context, null, 0, HWGlobalConfig.isDefLocalMode(), HWGlobalConfig.isDefAsync());
        setMinimumWidth(width);
        setMinimumHeight(height);
        // the canvas is made on first use: subclasses are not set up yet here
        if (width > 0 && height > 0) {
            mWidth = width;
            mHeight = height;
        }
    }

    public HandWritingCoreView(Context context, boolean isLocalMode) {
        this(context, null, 0, isLocalMode, HWGlobalConfig.isDefAsync());
    }

    public HandWritingCoreView(Context context, boolean isLocalMode, boolean isAsync) {
        this(context, null, 0, isLocalMode, isAsync);
    }

    public HandWritingCoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandWritingCoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, HWGlobalConfig.isDefLocalMode(), HWGlobalConfig.isDefAsync());
    }

    public HandWritingCoreView(Context context, AttributeSet attrs, int defStyleAttr, boolean isLocalMode, boolean isAsync) {
        super(context, attrs, defStyleAttr);
        // Scales the default unit by screen density, for example a unit of 10 at density 2.0 gives
        // 20 pixels.
        mAxisUnit = (int) (HWGlobalConfig.DEFAULT_AXIS_UNIT * mHelper.getDensity());
        // An override runs here before the subclass's own field initialisers, so it must not rely
        // on them.
        updateDelSamplingDelay();
    }

    //region size and canvas

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Ignores zero sizes and repeats of the current size, so the canvas is rebuilt only on a
        // real change.
        if (w > 0 && h > 0 && (w != mWidth || h != mHeight)) {
            updateSize(w, h);
        }
    }

    /**
     * The old bitmap is released and its content is lost, so every path is drawn again at its
     * unchanged coordinates into the new canvas.
     */
    private void updateSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        if (mHandWritingCanvas != null) {
            mHandWritingCanvas.releaseCanvas();
        }
        initCreateHWC(width, height);
        reDrawStrokes();
        invalidate();
    }

    /**
     * Overridable so a subclass can supply its own canvas.
     */
    protected void initCreateHWC(int width, int height) {
        mHandWritingCanvas = new HandWritingCanvas(width, height);
    }

    protected HandWritingCanvas obtainHandWritingCanvas() {
        if (mHandWritingCanvas == null) {
            // Falls back to the laid-out size, then to the minimum size, then to 1. For example
            // mWidth 0, getWidth 0 and minimum 300 give 300, and all zero gives 1, so the canvas
            // never has a zero size.
            int width = mWidth > 0 ? mWidth : Math.max(1, Math.max(getWidth(), getMinimumWidth()));
            int height = mHeight > 0 ? mHeight : Math.max(1, Math.max(getHeight(), getMinimumHeight()));
            mWidth = width;
            mHeight = height;
            initCreateHWC(width, height);
        }
        return mHandWritingCanvas;
    }

    protected void updateDelSamplingDelay() {
        // Resets to the base delay each time it is called.
        mDelSamplingDelay = 16;
    }

    /** Touch points are shifted by these to reach stroke coordinates. */
    protected float eventOffsetX() {
        return 0;
    }

    protected float eventOffsetY() {
        return 0;
    }

    /** Strokes are written down to this height. */
    protected float validateHeight() {
        return mHeight;
    }

    /**
     * Written into the header of each stroke string by listToStrokes.
     */
    protected float strokeVersion() {
        return StrokeVersions.DEF_STROKE_VERSION;
    }

    public int getmHeight() {
        return mHeight;
    }

    //endregion

    //region HWDrawableConfig

    @Override
    public void updateRange(float rangeLeft, float rangeTop, float rangeRight, float rangeBottom) {
        // Left and top are ignored; each edge only grows, and the float maximum is truncated, so
        // 100 and 120.7 give 120.
        mStrokeWidth = (int) Math.max(mStrokeWidth, rangeRight);
        mStrokeHeight = (int) Math.max(mStrokeHeight, rangeBottom);
    }

    @Override
    public int getAxisUnit() {
        return mAxisUnit;
    }

    public void setAxisUnit(int axisUnit) {
        // Non-positive units are ignored.
        if (axisUnit > 0) {
            mAxisUnit = axisUnit;
        }
    }

    @Override
    public HandWritingCanvas getHandWritingCanvas() {
        // Creates the canvas on demand so that drawables can draw into it before the view is laid
        // out.
        return obtainHandWritingCanvas();
    }

    @Override
    public int getLeftLimit() {
        // The limits are the view's extent shifted by the negated offsets; an X offset of 50 on a
        // 400-pixel-wide view gives left -50 and right 350.
        return (int) -eventOffsetX();
    }

    @Override
    public int getTopLimit() {
        return (int) -eventOffsetY();
    }

    @Override
    public int getRightLimit() {
        return (int) (mWidth - eventOffsetX());
    }

    @Override
    public int getBottomLimit() {
        return (int) (mHeight - eventOffsetY());
    }

    //endregion

    //region pen settings

    public void setEditableListener(IEditableListener listener) {
        mEditableListener = listener;
    }

    public int getPenColor() {
        return mPenColor;
    }

    /**
     * Only paths started later take the new colour; committed paths keep the colour stored in
     * them.
     */
    public void setPenColor(int penColor) {
        mPenColor = penColor;
    }

    public int getGeometryPenColor() {
        return mGeometryPenColor;
    }

    /**
     * Used for geometry shapes and their drag preview; straight lines and arrows take the pen
     * colour.
     */
    public void setGeometryPaintColor(int color) {
        mGeometryPenColor = color;
    }

    public float getPaintSizeThresholdInner() {
        return mPaintSizeThreshold;
    }

    public void setPaintSizeThresholdInner(float paintSizeThreshold) {
        // Non-positive values are ignored; only paths started later take the new value.
        if (paintSizeThreshold > 0) {
            mPaintSizeThreshold = paintSizeThreshold;
        }
    }

    public void setRubberSize(float rubberSize) {
        if (rubberSize > 0) {
            mRubberSize = rubberSize;
        }
    }

    public DrawType getDrawType() {
        return mDrawType;
    }

    /**
     * A pending shape is saved first. Returns false for null.
     */
    public boolean setDrawType(DrawType drawType) {
        // A null type leaves both the pending shape and the type unchanged.
        if (drawType == null) {
            return false;
        }
        onSaveEditView();
        mDrawType = drawType;
        return true;
    }

    public boolean isRubber() {
        return mRubber;
    }

    public void setRubber(boolean rubber) {
        // Saved before toggling so the pending shape is committed rather than left when erasing
        // starts.
        onSaveEditView();
        mRubber = rubber;
    }

    public boolean getCanDraw() {
        return mCanDraw;
    }

    public void setCanDraw(boolean canDraw) {
        // Blocks only onTouchEvent; events passed straight to pourIntoTouchEvent are still
        // handled.
        mCanDraw = canDraw;
    }

    public boolean isStrokeChange() {
        return mStrokeChange;
    }

    public void setStrokesScaleOffset(float strokesScaleOffset) {
        mHelper.setStrokesScaleOffset(strokesScaleOffset);
    }

    public Bitmap getBitmap() {
        // Creates the canvas first if it does not exist yet.
        return obtainHandWritingCanvas().getBitmap();
    }

    //endregion

    //region touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on a down tells Android not to send this view the rest of the gesture.
        if (!mCanDraw || !isEnabled()) {
            return false;
        }
        boolean handled = pourIntoTouchEvent(event, true);
        // Only an accepted down claims the gesture, so a down refused below validateHeight leaves
        // the parent free to scroll.
        if (handled && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // the stroke's moves stay with the pad: no scrolling or paging parent takes them
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled;
    }

    /**
     * Takes an event as pen input; isSelfTouch is false for events handed in from outside.
     */
    public boolean pourIntoTouchEvent(MotionEvent event, boolean isSelfTouch) {
        // Uses the first pointer only; other pointers' down and up events fall to the default case
        // and are ignored.
        float x = event.getX() + eventOffsetX();
        float y = event.getY() + eventOffsetY();
        float pressure = event.getPressure();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return handleActionDown(event, isSelfTouch, pressure, x, y);
            case MotionEvent.ACTION_MOVE:
                // Batched samples since the last event are fed in time order before the current
                // point, so fast strokes keep all their points.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    handleActionMove(event.getHistoricalX(i) + eventOffsetX(), event.getHistoricalY(i) + eventOffsetY(),
                            event.getHistoricalPressure(i));
                }
                handleActionMove(x, y, pressure);
                return true;
            case MotionEvent.ACTION_UP:
                handleActionUp(x, y, pressure);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel finishes the stroke at the last handled point, so a cancelled freehand
                // stroke or shape drag is still committed.
                handleActionUp(mLastX, mLastY, pressure);
                return true;
            default:
                return true;
        }
    }

    /**
     * A down inside the padded bounds of the pending shape starts moving it. A down outside saves
     * it and is then handled as new input. The height check comes after that save, so even a
     * refused down commits the pending shape.
     */
    protected boolean handleActionDown(MotionEvent event, boolean isSelfTouch, float pressure, float x, float y) {
        mDownX = mLastX = x;
        mDownY = mLastY = y;
        if (mEditPathInfo != null) {
            if (isInEditBounds(x, y)) {
                mMovingEdit = true;
                return true;
            }
            onSaveEditView();
        }
        if (y > validateHeight()) {
            return false;
        }
        if (mRubber) {
            // -1 tells eraseAt to use this point as both ends of the eraser segment.
            eraseAt(-1f, -1f, x, y);
            return true;
        }
        // Shapes create no path on down; handleActionUp builds them from the down and up points.
        if (DrawType.isGeometryType(mDrawType) || isStraightType(mDrawType)) {
            mDraggingShape = true;
            return true;
        }
        // Starts a freehand path: the first point is recorded, and touchDown gets the -1 previous
        // point plus this point twice, as there is no earlier point.
        mCurPathInfo = newPathInfo(mDrawType, mPenColor);
        mCurDrawable = obtainDrawable(mDrawType);
        addPoint(x, y, pressure);
        Paint paint = PaintUtils.getPathPaintFromPathInfo(mPaint, mCurPathInfo, false);
        mCurDrawable.touchDown(null, paint, mX0, mY0, x, y, x, y, pressure, mPaintSizeThreshold);
        mX1 = x;
        mY1 = y;
        return true;
    }

    /**
     * Only one branch runs, in this priority. After a refused down no flag is set and mCurPathInfo
     * is null, so moves only track the last point.
     */
    private void handleActionMove(float x, float y, float pressure) {
        if (mMovingEdit) {
            moveEditGeometry(x - mLastX, y - mLastY);
        } else if (mRubber) {
            eraseAt(mLastX, mLastY, x, y);
        } else if (mDraggingShape) {
            invalidate();
        } else if (mCurPathInfo != null) {
            addPoint(x, y, pressure);
            Paint paint = PaintUtils.getPathPaintFromPathInfo(mPaint, mCurPathInfo, false);
            mCurDrawable.touchMove(null, paint, mX0, mY0, mX1, mY1, x, y, pressure, mPaintSizeThreshold);
            // Slides the point window. After a down at (10,10), a move to (20,15) calls touchMove
            // with (-1,-1), (10,10) and (20,15), and then leaves X0,Y0 at (10,10) and X1,Y1 at
            // (20,15).
            mX0 = mX1;
            mY0 = mY1;
            mX1 = x;
            mY1 = y;
            invalidate();
        }
        mLastX = x;
        mLastY = y;
    }

    private void handleActionUp(float x, float y, float pressure) {
        if (mMovingEdit) {
            mMovingEdit = false;
        } else if (mDraggingShape) {
            mDraggingShape = false;
            // The shape spans from the down point to the up point.
            finishShape(mDownX, mDownY, x, y);
        } else if (mCurPathInfo != null) {
            // The final point is added and rendered before the stroke state is reset to none.
            // After that, addPathInfo commits the path and draws it fully into the canvas.
            addPoint(x, y, pressure);
            Paint paint = PaintUtils.getPathPaintFromPathInfo(mPaint, mCurPathInfo, false);
            mCurDrawable.touchUp(null, paint, mX0, mY0, mX1, mY1, x, y, pressure, mPaintSizeThreshold);
            PathInfo pathInfo = mCurPathInfo;
            mCurPathInfo = null;
            mX0 = mY0 = mX1 = mY1 = -1;
            addPathInfo(pathInfo);
        }
        mLastX = x;
        mLastY = y;
        invalidate();
    }

    /**
     * These types are committed at once as two-point paths; other geometry types go through the
     * pending-edit stage.
     */
    private static boolean isStraightType(DrawType drawType) {
        return drawType == DrawType.LINE || drawType == DrawType.DASHLINE || drawType == DrawType.ARROW;
    }

    private PathInfo newPathInfo(DrawType drawType, int color) {
        PathInfo pathInfo = new PathInfo();
        pathInfo.drawType = drawType.getCode();
        pathInfo.color = color;
        pathInfo.paintSizeThreshold = mPaintSizeThreshold;
        pathInfo.pointsList = new ArrayList<>();
        // Bounds start inverted so the first updateBounds sets them to that point; a path that
        // never gets a point keeps them inverted.
        pathInfo.left = pathInfo.top = Float.MAX_VALUE;
        pathInfo.right = pathInfo.bottom = -Float.MAX_VALUE;
        return pathInfo;
    }

    /**
     * Stored values keep one decimal place for coordinates and two for pressure, while the bounds
     * use the unrounded x and y. Each point's index is its position in the list.
     */
    private void addPoint(float x, float y, float pressure) {
        PointInfo pointInfo = new PointInfo(HandWritingCacheUtils.keepDecimalPoint1(x), HandWritingCacheUtils.keepDecimalPoint1(y),
                HandWritingCacheUtils.keepDecimalPoint(pressure, 2));
        pointInfo.index = mCurPathInfo.pointsList.size();
        mCurPathInfo.pointsList.add(pointInfo);
        updateBounds(mCurPathInfo, x, y);
    }

    private static void updateBounds(PathInfo pathInfo, float x, float y) {
        pathInfo.left = Math.min(pathInfo.left, x);
        pathInfo.top = Math.min(pathInfo.top, y);
        pathInfo.right = Math.max(pathInfo.right, x);
        pathInfo.bottom = Math.max(pathInfo.bottom, y);
    }

    protected HWAbsBaseDrawable obtainDrawable(DrawType drawType) {
        // The factory is handed this view as the drawable's config for limits, axis unit and
        // canvas.
        return mHWConfig.getHWDrawableFactory().initHWDrawable(drawType, this);
    }

    //endregion

    //region shapes

    private void finishShape(float startX, float startY, float endX, float endY) {
        HWAbsBaseDrawable drawable = obtainDrawable(mDrawType);
        if (isStraightType(mDrawType)) {
            // Drags shorter than BASE_VALID_ABS are dropped. For example, (0,0) to (3,4) has
            // length 5 and is dropped whenever that limit exceeds 5.
            if (Math.hypot(endX - startX, endY - startY) < HWGlobalConfig.BASE_VALID_ABS) {
                return;
            }
            PathInfo pathInfo = newPathInfo(mDrawType, mPenColor);
            // Straight paths store a fixed pressure of 1 at both ends.
            pathInfo.pointsList.add(new PointInfo(startX, startY, 1f));
            pathInfo.pointsList.add(new PointInfo(endX, endY, 1f));
            pathInfo.pointsList.get(1).index = 1;
            pathInfo.pointsList.get(0).index = 0;
            updateBounds(pathInfo, startX, startY);
            updateBounds(pathInfo, endX, endY);
            addPathInfo(pathInfo);
            return;
        }
        // A geometry type whose drawable cannot edit is dropped without a path.
        if (!(drawable instanceof HWEditDrawable)) {
            return;
        }
        HWEditDrawable editDrawable = (HWEditDrawable) drawable;
        // Normalises the drag rectangle, so a drag from (100,80) to (40,20) gives left 40, top 20,
        // right 100, bottom 80, while the temp fields keep the raw drag direction.
        float left = Math.min(startX, endX), top = Math.min(startY, endY);
        float right = Math.max(startX, endX), bottom = Math.max(startY, endY);
        if (editDrawable.isGeometryEditInvalid(left, top, right, bottom)) {
            return;
        }
        GeometryEditPathInfo pathInfo = new GeometryEditPathInfo();
        pathInfo.paintSizeThreshold = mPaintSizeThreshold;
        pathInfo.tempLeft = startX;
        pathInfo.tempTop = startY;
        pathInfo.tempRight = endX;
        pathInfo.tempBottom = endY;
        editDrawable.recordGeometryPathInfo(mGeometryPenColor, pathInfo, left, top, right, bottom);
        // The drawable fills in the outline points; a shape it gives no points is dropped.
        if (Utils.isListEmpty(pathInfo.pointsList)) {
            return;
        }
        // Bounds come from the generated points, since isInEditBounds and area actions test
        // against them.
        fitBounds(pathInfo);
        mEditPathInfo = pathInfo;
    }

    private static void fitBounds(PathInfo pathInfo) {
        pathInfo.left = pathInfo.top = Float.MAX_VALUE;
        pathInfo.right = pathInfo.bottom = -Float.MAX_VALUE;
        for (PointInfo pointInfo : pathInfo.pointsList) {
            updateBounds(pathInfo, pointInfo.x, pointInfo.y);
        }
    }

    private boolean isInEditBounds(float x, float y) {
        // Padded by the drag point radius so a touch just outside the outline still grabs the
        // shape.
        float pad = HWGlobalConfig.sDragPointRadius;
        return x >= mEditPathInfo.left - pad && x <= mEditPathInfo.right + pad
                && y >= mEditPathInfo.top - pad && y <= mEditPathInfo.bottom + pad;
    }

    /**
     * Each call shifts by the delta since the last handled point. For example, a drag from x 10 to
     * 15 to 22 moves the shape by 5 and then by 7, 12 in all.
     */
    private void moveEditGeometry(float dx, float dy) {
        GeometryEditPathInfo pathInfo = mEditPathInfo;
        for (PointInfo pointInfo : pathInfo.pointsList) {
            pointInfo.update(pointInfo.x + dx, pointInfo.y + dy);
        }
        if (pathInfo.extraDragPoints != null) {
            for (PointInfo pointInfo : pathInfo.extraDragPoints) {
                pointInfo.update(pointInfo.x + dx, pointInfo.y + dy);
            }
        }
        fitBounds(pathInfo);
        invalidate();
    }

    public boolean isGeometryEditable() {
        return mEditPathInfo != null;
    }

    /**
     * Saves the shape being edited as a path. Returns whether there was one.
     */
    protected boolean onSaveEditView() {
        // The field is cleared before addPathInfo, so the shape is committed only once and is no
        // longer drawn as pending.
        if (mEditPathInfo == null) {
            return false;
        }
        PathInfo pathInfo = mEditPathInfo;
        mEditPathInfo = null;
        addPathInfo(pathInfo);
        if (mEditableListener != null) {
            mEditableListener.onGeometrySaved();
        }
        return true;
    }

    protected boolean onSaveArcGeometry() {
        return onSaveEditView();
    }

    /**
     * Drops the shape being edited.
     */
    protected boolean onCancelEditView() {
        // The pending shape was never drawn into the canvas, so a redraw of the view is enough to
        // drop it.
        if (mEditPathInfo == null) {
            return false;
        }
        mEditPathInfo = null;
        invalidate();
        return true;
    }

    /**
     * The action type is ignored; any pending shape is saved.
     */
    protected void saveAction(int actionType) {
        onSaveEditView();
    }

    protected void cancelAction(int actionType) {
        onCancelEditView();
    }

    //endregion

    //region paths

    private void addPathInfo(PathInfo pathInfo) {
        drawPathInfo(null, pathInfo, null, 0, 0);
        mPathsList.add(pathInfo);
        recordActionChain(ACTION_ADD, pathInfo);
        mRedoActions.clear();
        onAddPathInfoChanged(pathInfo);
        onStrokeChanged();
        invalidate();
    }

    protected void onAddPathInfoChanged(PathInfo pathInfo) {
    }

    protected void onRemovePathInfoChanged(PathInfo pathInfo) {
    }

    private void onStrokeChanged() {
        mStrokeChange = true;
    }

    protected void recordActionChain(int actionType, PathInfo pathInfo) {
        // Each path gets its own one-element Action, so each can be undone alone.
        List<PathInfo> paths = new ArrayList<>(1);
        paths.add(pathInfo);
        mActions.add(new Action(actionType, paths));
    }

    /**
     * Draws a path onto canvas, or, with none, into the HandWritingCanvas. A null paint takes the
     * path's own colour and size.
     */
    public void drawPathInfo(Canvas canvas, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        // Paths that are null or have no points draw nothing.
        if (pathInfo == null || Utils.isListEmpty(pathInfo.pointsList)) {
            return;
        }
        if (canvas == null) {
            // With no target canvas, the drawable draws into the HandWritingCanvas, so that canvas
            // must exist first.
            obtainHandWritingCanvas();
        }
        Paint pathPaint = PaintUtils.getPathPaintFromPathInfo(paint != null ? paint : mPaint, pathInfo, false);
        obtainDrawable(DrawType.toDrawType(pathInfo.drawType)).drawPathInfo(canvas, pathInfo, pathPaint, offsetX, offsetY);
    }

    protected void drawStrokes(List<PathInfo> pathInfoList, boolean isAppend) {
        if (Utils.isListEmpty(pathInfoList)) {
            return;
        }
        for (PathInfo pathInfo : pathInfoList) {
            drawPathInfo(null, pathInfo, null, 0, 0);
            // On append each path is recorded as a separate undo step; a repaint passes false and
            // records nothing.
            if (isAppend) {
                recordActionChain(ACTION_ADD, pathInfo);
            }
        }
    }

    /**
     * The bitmap cannot un-draw a path, so every removal repaints all of mPathsList; if no canvas
     * exists yet, drawPathInfo creates one.
     */
    protected void reDrawStrokes() {
        if (mHandWritingCanvas != null) {
            mHandWritingCanvas.clearCanvas();
        }
        drawStrokes(mPathsList, false);
    }

    /**
     * Iterates backwards so removing index i does not skip the next path. Every path the segment
     * hits goes into one ACTION_DELETE for this event, and a recorded point of exactly -1 also
     * counts as no start point.
     */
    private void eraseAt(float lastX, float lastY, float x, float y) {
        List<PathInfo> erased = null;
        for (int i = mPathsList.size() - 1; i >= 0; i--) {
            PathInfo pathInfo = mPathsList.get(i);
            if (Utils.isListEmpty(pathInfo.pointsList)) {
                continue;
            }
            float startX = lastX == -1f ? x : lastX;
            float startY = lastY == -1f ? y : lastY;
            if (obtainDrawable(DrawType.toDrawType(pathInfo.drawType)).doDelete(pathInfo, startX, startY, x, y, mRubberSize)) {
                mPathsList.remove(i);
                onRemovePathInfoChanged(pathInfo);
                if (erased == null) {
                    erased = new ArrayList<>();
                }
                erased.add(pathInfo);
            }
        }
        // The canvas is repainted and the redo stack emptied only when something was erased.
        if (erased != null) {
            mActions.add(new Action(ACTION_DELETE, erased));
            mRedoActions.clear();
            reDrawStrokes();
            onStrokeChanged();
            invalidate();
        }
    }

    /**
     * Undoes the last add or erase. Returns false when there is nothing to undo.
     */
    public boolean backward() {
        // Saving pushes an ACTION_ADD, so an undo while a shape is pending removes that shape.
        onSaveEditView();
        if (mActions.isEmpty()) {
            return false;
        }
        Action action = mActions.remove(mActions.size() - 1);
        applyAction(action, true);
        mRedoActions.add(action);
        return true;
    }

    /**
     * Redoes the last undone action.
     */
    public boolean forward() {
        // Unlike backward, a pending shape is not saved first.
        if (mRedoActions.isEmpty()) {
            return false;
        }
        Action action = mRedoActions.remove(mRedoActions.size() - 1);
        applyAction(action, false);
        mActions.add(action);
        return true;
    }

    private void applyAction(Action action, boolean undo) {
        // Paths are removed when an add is undone or a delete is redone, and re-added in the other
        // two cases. Undoing an area move therefore removes the copies and restores the originals.
        changePaths(action.paths, (action.type == ACTION_ADD) == undo);
        if (action.removed != null) {
            // The originals of an area move come back on undo and go again on redo.
            changePaths(action.removed, !undo);
        }
        reDrawStrokes();
        onStrokeChanged();
        invalidate();
    }

    /**
     * Removal drops the first equal entry; re-added paths go to the end of the list, so a restored
     * path now draws above paths that were drawn after it.
     */
    private void changePaths(List<PathInfo> paths, boolean remove) {
        for (PathInfo pathInfo : paths) {
            if (remove) {
                mPathsList.remove(pathInfo);
                onRemovePathInfoChanged(pathInfo);
            } else {
                mPathsList.add(pathInfo);
                onAddPathInfoChanged(pathInfo);
            }
        }
    }

    /**
     * Clears, copies or moves (by offsetX, offsetY) the paths inside rect.
     */
    public void restoreActionType(RectF rect, int actionType, float offsetX, float offsetY) {
        onSaveEditView();
        if (rect == null) {
            return;
        }
        List<PathInfo> inside = new ArrayList<>();
        for (PathInfo pathInfo : mPathsList) {
            // Only paths whose bounds lie fully inside the rectangle are affected.
            if (rect.contains(pathInfo.left, pathInfo.top, pathInfo.right, pathInfo.bottom)) {
                inside.add(pathInfo);
            }
        }
        if (inside.isEmpty()) {
            return;
        }
        switch (actionType) {
            // Clearing records one ACTION_DELETE, so a single undo brings back every cleared path.
            case AREA_CLEAR:
                for (PathInfo pathInfo : inside) {
                    mPathsList.remove(pathInfo);
                    onRemovePathInfoChanged(pathInfo);
                }
                mActions.add(new Action(ACTION_DELETE, inside));
                break;
            case AREA_COPY:
            case AREA_MOVE:
                List<PathInfo> moved = new ArrayList<>();
                for (PathInfo pathInfo : inside) {
                    PathInfo copy = translatedCopy(pathInfo, offsetX, offsetY);
                    // A path whose copy fails is left out of moved, and a move still removes its
                    // original.
                    if (copy != null) {
                        moved.add(copy);
                    }
                }
                if (actionType == AREA_MOVE) {
                    for (PathInfo pathInfo : inside) {
                        mPathsList.remove(pathInfo);
                        onRemovePathInfoChanged(pathInfo);
                    }
                }
                for (PathInfo pathInfo : moved) {
                    mPathsList.add(pathInfo);
                    onAddPathInfoChanged(pathInfo);
                }
                // A copy records no originals, so its undo only removes the copies; a move records
                // them so undo puts them back.
                mActions.add(new Action(ACTION_ADD, moved, actionType == AREA_MOVE ? inside : null));
                break;
            default:
                // An unknown type returns before any list or stack is touched.
                return;
        }
        mRedoActions.clear();
        reDrawStrokes();
        onStrokeChanged();
        invalidate();
    }

    /**
     * Builds a new point list of copied points, so the original's points keep their positions. The
     * bounds are shifted by the same offset.
     */
    private static PathInfo translatedCopy(PathInfo pathInfo, float dx, float dy) {
        try {
            PathInfo copy = pathInfo.copy();
            List<PointInfo> points = new ArrayList<>(copy.pointsList.size());
            for (PointInfo pointInfo : copy.pointsList) {
                PointInfo moved = pointInfo.copy();
                moved.update(pointInfo.x + dx, pointInfo.y + dy);
                points.add(moved);
            }
            copy.pointsList = points;
            copy.left += dx;
            copy.right += dx;
            copy.top += dy;
            copy.bottom += dy;
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Also empties both undo stacks and resets the stroke range, but keeps the canvas bitmap
     * allocated.
     */
    public void clear() {
        mEditPathInfo = null;
        mCurPathInfo = null;
        mPathsList.clear();
        mActions.clear();
        mRedoActions.clear();
        mStrokeWidth = 0;
        mStrokeHeight = 0;
        mStrokeChange = false;
        if (mHandWritingCanvas != null) {
            mHandWritingCanvas.clearCanvas();
        }
        invalidate();
    }

    public void release() {
        // Unlike clear, drops the canvas; the next draw or getBitmap creates a new one.
        clear();
        if (mHandWritingCanvas != null) {
            mHandWritingCanvas.releaseCanvas();
            mHandWritingCanvas = null;
        }
    }

    //endregion

    //region stroke strings

    /**
     * The paths as a stroke string (see StrokeTools), or "" when there are none.
     */
    public String getStrokes() {
        return listToStrokes(mPathsList);
    }

    /**
     * Each path is written as
     * =drawType#color#x,y,p;x,y,p#left,top,right,bottom#threshold#strokeType. For example, two
     * points give "=1#c#x1,y1,p1;x2,y2,p2#l,t,r,b#s#0". Paths without points are skipped.
     */
    public String listToStrokes(List<PathInfo> pathInfoList) {
        if (Utils.isListEmpty(pathInfoList)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        float strokeRight = 0, strokeBottom = 0;
        for (PathInfo pathInfo : pathInfoList) {
            if (Utils.isListEmpty(pathInfo.pointsList)) {
                continue;
            }
            sb.append('=').append(pathInfo.drawType).append('#').append(pathInfo.color).append('#');
            for (PointInfo pointInfo : pathInfo.pointsList) {
                sb.append(mHelper.toStroke(pointInfo.x)).append(',')
                        .append(mHelper.toStroke(pointInfo.y)).append(',')
                        .append(pointInfo.pressure).append(';');
            }
            // Replaces the last point's ';' with the '#' that starts the bounds field.
            sb.setCharAt(sb.length() - 1, '#');
            sb.append(mHelper.toStroke(pathInfo.left)).append(',')
                    .append(mHelper.toStroke(pathInfo.top)).append(',')
                    .append(mHelper.toStroke(pathInfo.right)).append(',')
                    .append(mHelper.toStroke(pathInfo.bottom)).append('#')
                    .append(mHelper.toStrokeFloat(pathInfo.paintSizeThreshold)).append('#')
                    .append(pathInfo.strokeType);
            strokeRight = Math.max(strokeRight, pathInfo.right);
            strokeBottom = Math.max(strokeBottom, pathInfo.bottom);
        }
        // When every path was skipped for having no points, no header is written either.
        if (sb.length() == 0) {
            return "";
        }
        // Header sizes take the larger of the view or recorded range and the farthest path edge,
        // so content beyond the view still fits.
        return StrokeTools.wrapStrokes(Math.round(mHelper.toStroke(Math.max(mWidth, strokeRight))),
                Math.round(mHelper.toStroke(Math.max(mHeight, strokeBottom))),
                Math.round(mHelper.toStroke(Math.max(mStrokeWidth, strokeRight))),
                Math.round(mHelper.toStroke(Math.max(mStrokeHeight, strokeBottom))),
                strokeVersion(), mHelper.toStrokeFloat(mPaintSizeThreshold), mHelper.getDensity(), sb.toString());
    }

    /**
     * Replaces the paths by those of a stroke string.
     */
    public void restoreToImage(String strokes) {
        // Loading records an undo step per path, and these are discarded afterwards so the loaded
        // content cannot be undone away.
        clear();
        appendToImage(strokes);
        mActions.clear();
        mStrokeChange = false;
    }

    /**
     * Adds the paths of a stroke string to those drawn.
     */
    public void appendToImage(String strokes) {
        // Strings StrokeTools does not accept are ignored without changing the view.
        if (!StrokeTools.isStroke(strokes)) {
            return;
        }
        HWStrokeCallbackInner callback = initStrokeCallback(true);
        StrokeTools.parseStroke(strokes, callback);
        invalidate();
    }

    /**
     * The given PathInfo objects are added as they are. Each path becomes an undo step, but the
     * redo stack and the change flag are left alone.
     */
    public void appendToImage(List<PathInfo> pathInfoList) {
        if (Utils.isListEmpty(pathInfoList)) {
            return;
        }
        for (PathInfo pathInfo : pathInfoList) {
            mPathsList.add(pathInfo);
            onAddPathInfoChanged(pathInfo);
        }
        drawStrokes(pathInfoList, true);
        invalidate();
    }

    /**
     * Shows paths generated off screen (HWGenerator) as this view's paths.
     */
    public void restoreToImage(HWInfo hwInfo) {
        // With a null info the view stays cleared.
        clear();
        if (hwInfo == null) {
            return;
        }
        mStrokeWidth = hwInfo.getStrokeWidth();
        mStrokeHeight = hwInfo.getStrokeHeight();
        appendToImage(hwInfo.getPathsList());
        mActions.clear();
    }

    protected HWStrokeCallbackInner initStrokeCallback(boolean isAppend) {
        return new HWStrokeCallbackInner(isAppend);
    }

    /**
     * Reads a stroke string into this view's paths, converting stored to local coordinates.
     */
    public class HWStrokeCallbackInner extends StrokeCallback {
        protected final boolean mIsAppend;
        private PathInfo mTempPathInfo;

        public HWStrokeCallbackInner(boolean isAppend) {
            mIsAppend = isAppend;
        }

        @Override
        public void onStrokeDensity(float density) {
            // Sets the density that later toLocal and toLocalFloat calls convert with.
            mHelper.setStrokesDensity(density);
        }

        @Override
        public void onStrokeRange(float width, float height, float strokeWidth, float strokeHeight) {
            restoreStrokesRange(width, height, strokeWidth, strokeHeight);
        }

        protected void restoreStrokesRange(float hwWidth, float hwHeight, float strokeWidth, float strokeHeight) {
            // Only the stroke range is restored, converted to local units and truncated to int; it
            // only grows.
            mStrokeWidth = Math.max(mStrokeWidth, (int) mHelper.toLocalFloat(strokeWidth));
            mStrokeHeight = Math.max(mStrokeHeight, (int) mHelper.toLocalFloat(strokeHeight));
        }

        @Override
        public void onStartParseStrokePath(int index, String pathStr) {
            mTempPathInfo = new PathInfo();
            mTempPathInfo.pointsList = new ArrayList<>();
        }

        @Override
        public void onStrokePathDrawType(int index, int drawType) {
            mTempPathInfo.drawType = drawType;
        }

        @Override
        public void onStrokePathColor(int index, int color) {
            mTempPathInfo.color = color;
        }

        @Override
        public void onStrokePoint(int pathIndex, int pointIndex, float x, float y, float pressure) {
            // Coordinates are converted to local pixels; pressure is kept as stored, and each
            // point keeps its index from the string.
            PointInfo pointInfo = new PointInfo(mHelper.toLocal(x), mHelper.toLocal(y), pressure);
            pointInfo.index = pointIndex;
            mTempPathInfo.pointsList.add(pointInfo);
        }

        @Override
        public void onStrokePathRange(int index, float left, float top, float right, float bottom) {
            mTempPathInfo.left = mHelper.toLocal(left);
            mTempPathInfo.top = mHelper.toLocal(top);
            mTempPathInfo.right = mHelper.toLocal(right);
            mTempPathInfo.bottom = mHelper.toLocal(bottom);
        }

        @Override
        public void onStrokePathPaintSizeThreshold(int index, float paintSizeThreshold) {
            mTempPathInfo.paintSizeThreshold = mHelper.toLocalFloat(paintSizeThreshold);
        }

        @Override
        public void onStrokePathStrokeType(int index, int strokeType) {
            mTempPathInfo.strokeType = strokeType;
        }

        @Override
        public void onEndParseStrokePath(int index, String pathStr) {
            PathInfo pathInfo = mTempPathInfo;
            mTempPathInfo = null;
            // A path that parsed no points is dropped.
            if (pathInfo == null || pathInfo.pointsList.isEmpty()) {
                return;
            }
            // The path is committed and drawn, but the redo stack and the change flag are left
            // alone.
            mPathsList.add(pathInfo);
            onEndPathInfo(pathInfo);
            drawPathInfo(null, pathInfo, null, 0, 0);
            if (mIsAppend) {
                recordActionChain(ACTION_ADD, pathInfo);
            }
        }

        /**
         * A path read from the string has been added.
         */
        protected void onEndPathInfo(PathInfo pathInfo) {
        }
    }

    //endregion

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is drawn under the negated offset, so stroke coordinates line up with touch
        // positions.
        if (mHandWritingCanvas != null) {
            canvas.save();
            canvas.translate(-eventOffsetX(), -eventOffsetY());
            mHandWritingCanvas.drawToCanvas(canvas, mBitmapPaint);
            canvas.restore();
        }
        canvas.save();
        canvas.translate(-eventOffsetX(), -eventOffsetY());
        if (mDraggingShape) {
            // The preview path is built fresh each frame with no points; the drawable draws the
            // shape from the down point to the last point.
            PathInfo preview = newPathInfo(mDrawType, DrawType.isGeometryType(mDrawType) ? mGeometryPenColor : mPenColor);
            Paint paint = PaintUtils.getPathPaintFromPathInfo(mPaint, preview, false);
            obtainDrawable(mDrawType).onDraw(canvas, preview, paint, mDownX, mDownY, mLastX, mLastY);
        }
        // The pending shape is drawn over the bitmap every frame, since it is not in the canvas
        // until saved.
        if (mEditPathInfo != null) {
            Paint paint = PaintUtils.getPathPaintFromPathInfo(mPaint, mEditPathInfo, false);
            HWAbsBaseDrawable drawable = obtainDrawable(DrawType.toDrawType(mEditPathInfo.drawType));
            if (drawable instanceof HWEditDrawable) {
                ((HWEditDrawable) drawable).drawEditPathInfo(canvas, mEditPathInfo, paint);
            } else {
                drawable.drawPathInfo(canvas, mEditPathInfo, paint, 0, 0);
            }
        }
        canvas.restore();
    }
}
