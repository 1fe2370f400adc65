/*
 * A scrollable handwriting view that adds a pen or rubber cursor drawn over its children, a "no
 * path" pen whose strokes fade out, and forwarding of draw-type, colour and size changes to
 * listeners. Touch input goes either to the base handwriting view through pourIntoTouchEvent or to
 * drawNoPathPen, which builds short-lived paths in pathList. The cursor position lives in
 * currentEvent and is drawn in dispatchDraw, while live and finished transient paths are drawn in
 * onDraw, shifted by the scroll offset. The delayed runnables run on a Handler owned by the view,
 * and onDetachedFromWindow drops everything pending on it.
 */
package com.xh.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.xh.player.R;
import com.xh.player.base.IHandWritingDrawTypeListener;
import com.xh.player.util.ColorUtil;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.MotionEventCallback;
import com.pelnotor.xh_handwriting.ScrollHandWritingView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class RecordPdfHandWritingView extends ScrollHandWritingView implements ViewGroup.OnHierarchyChangeListener {

    /**
     * Base axis spacing in pixels; the field below multiplies it by the screen adaptation ratio,
     * and setStrokesScaleOffset multiplies it by the stroke scale.
     */
    private static final float AXIS_UNIT = 50;

    private static final String TAG = "MakerHandWritingView";
    /**
     * dispatchTouchEvent rejects events with this masked action while interceptPenButton is true.
     */
    private static final int ACTION_MASK_PEN_BUTTON_DOWN = 211;

    /**
     * A composite listener: the setter overrides below add the caller's callback into it, and the
     * base view is always given this object.
     */
    protected RecordHandWritingListener handWritingListener = new RecordHandWritingListener();

    /**
     * The bitmap last given to setRubberBitmap; its width is read as the current rubber size.
     */
    private Bitmap originRubber;
    private Bitmap bitmapRubber;
    private Bitmap penBitmap;
    /**
     * The stroke scale; setStrokesScaleOffset replaces zero or negative values with 1.
     */
    private float scale = (float) 1;
    private float paintSizeThreshold = 2;
    /**
     * True when the last handled event was ACTION_UP, which hides the cursor.
     */
    private boolean onActionUp = false;
    /**
     * 操作笔动作水印
     */
    private boolean hidePenMark = false;

    private float lastX;
    private float lastY;
    private boolean isNoPathPen = false;
    /**
     * Finished transient strokes, oldest first; removePathRunnable takes them from index 0.
     */
    private final List<NoPath> pathList = new ArrayList<>();
    /**
     * Start point of the current stroke in scaled coordinates, used to anchor LINE strokes.
     */
    float downX, downY;//起点
    public static final int PATH_CLEAR_DELAY = 1000;

    /**
     * The transient stroke in progress; it is null between an UP or CANCEL and the next DOWN.
     */
    private NoPath noColorPath;

    /**
     * For example, an adaptation ratio of 1.2 gives 50 * 1.2 = 60 pixels.
     */
    private int axisUnit = (int) (AXIS_UNIT * TextViewAdaptationUtil.getAdaptationRadio());

    /**
     * Used for both transient paths and cursor bitmaps.
     */
    private final Paint paint = new Paint();

    private boolean markVisible = false;

    private IHandWritingViewChangeListener viewChangeListener;
    private IHandWritingDrawTypeListener drawTypeListener;

    public RecordPdfHandWritingView(Context context) {
        super(context);
        init();
    }

    /**
     * The flag alone is not enough: the draw type must also be CURVE or LINE, and the rubber must
     * be off.
     */
    public boolean isNoPathPen() {
        DrawType drawType = getDrawType();
        return (drawType == DrawType.CURVE || drawType == DrawType.LINE)
                && isNoPathPen && !isRubber();
    }

    public void setNoPathPen(boolean isNoPathPen) {
        this.isNoPathPen = isNoPathPen;
    }

    /**
     * The path drawLiveList draws every frame; it matches noColorPath while a stroke is live.
     */
    private NoPath onDrawPath;

    public RecordPdfHandWritingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordPdfHandWritingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected boolean isOnActionUp() {
        return onActionUp;
    }

    protected void setOnActionUp(boolean onActionUp) {
        this.onActionUp = onActionUp;
    }

    /**
     * 操作笔动作水印
     */
    public void setHidePenMark(boolean hidePenMark) {
        this.hidePenMark = hidePenMark;
        invalidate();
    }

    @Override
    public void setAxisUnit(int axisUnit) {
        super.setAxisUnit(axisUnit);
        if (axisUnit > 0) {
            this.axisUnit = axisUnit;
        }
    }

    public int getAxisUnit() {
        return axisUnit;
    }


    public float getPaintSizeThreshold() {
        return paintSizeThreshold;
    }


    /**
     * Listeners collected so far are copied into the new listener before the swap, so earlier
     * registrations survive. Afterwards the current colour, size threshold and draw type are
     * pushed so the new listener starts in sync.
     */
    public void setHandWritingListener(RecordHandWritingListener handWritingListener) {
        handWritingListener.copyListenersFrom(this.handWritingListener);
        this.handWritingListener = handWritingListener;
        setMotionEventCallback(handWritingListener);
        setGeometryViewListener(handWritingListener);
        setViewChangeListener(handWritingListener);
        setAreaOperationListener(handWritingListener);
        handWritingListener.bindHandWritingView(this);
        this.handWritingListener = handWritingListener;

        this.handWritingListener.onPenColorChange(getPenColor());
        this.handWritingListener.onPaintSizeThresholdChange(getPaintSizeThreshold());
        this.handWritingListener.onDrawTypeChange(getDrawType());
    }

    public void setMarkVisible(boolean markVisible) {
        this.markVisible = markVisible;
        invalidate();
    }

    public boolean isMarkVisible() {
        return markVisible;
    }

    protected void setViewChangeListener(IHandWritingViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    public void setDrawTypeListener(IHandWritingDrawTypeListener listener) {
        this.drawTypeListener = listener;

    }

    /**
     * Callbacks pile up in handWritingListener instead of replacing each other, and the base view
     * only ever sees handWritingListener.
     */
    @Override
    public void setMotionEventCallback(MotionEventCallback motionEventCallback) {
        this.handWritingListener.addMotionEventCallback(motionEventCallback);
        super.setMotionEventCallback(this.handWritingListener);
    }

    @Override
    public void setGeometryViewListener(HandWritingView.IGeometryViewListener geometryViewListener) {
        this.handWritingListener.addGeometryViewListener(geometryViewListener);
        super.setGeometryViewListener(this.handWritingListener);
    }

    @Override
    public void setAreaOperationListener(HandWritingView.IAreaActionListener areaOperationCallback) {
        this.handWritingListener.addAreaActionListener(areaOperationCallback);
        super.setAreaOperationListener(this.handWritingListener);
    }

    @Override
    public void setPenColor(int penColor) {
        setGeometryPaintColor(penColor);
        super.setPenColor(penColor);
        this.handWritingListener.onPenColorChange(penColor);
    }

    @Override
    public void setPaintSizeThreshold(float paintSizeThreshold) {
        super.setPaintSizeThreshold(paintSizeThreshold);
        this.paintSizeThreshold = paintSizeThreshold;
        this.handWritingListener.onPaintSizeThresholdChange(paintSizeThreshold);
    }

    @Override
    public void setWillNotDraw(boolean willNotDraw) {
        super.setWillNotDraw(false);
    }

    @Override
    public boolean postDelayed(Runnable action, long delayMillis) {
        return getHandler().postDelayed(action, delayMillis);
    }

    @Override
    public boolean pourIntoTouchEvent(MotionEvent motionEvent) {
        // Unlike recordPenMarkPosition, this stores the position multiplied by scale rather than
        // offset by the scroll.
        onActionUp = motionEvent.getActionMasked() == MotionEvent.ACTION_UP;
        recordPenMarkPositionForRestore(motionEvent);
        return super.pourIntoTouchEvent(motionEvent);
    }

    private void init() {
        // originRubber is still null here, so a rubber bitmap is always built. useOriginRubber is
        // still false, so it is a blank ALPHA_8 square.
        updateRubberSize(getResources().getDimensionPixelSize(R.dimen.hw_rubber_diameter));
        penBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pen);
        bitmapRubber = BitmapFactory.decodeResource(getResources(), R.drawable.ip_rubber);
        paint.setAntiAlias(true);
        paint.setColor(ColorUtil.BLUE);
        paint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.dp_2));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        setWillNotDraw(false);
        // Child add and remove events then reach checkHasGeometry.
        setOnHierarchyChangeListener(this);
    }
    private boolean useOriginRubber = false;

    /**
     * 是否使用原始橡皮bitmap. true: 用原始橡皮擦, false: 橡皮擦bitmap全透明
     */
    public boolean isUseOriginRubber() {
        return useOriginRubber;
    }

    /**
     * When true, the shape is rebuilt at the current rubber width. When false, the existing rubber
     * bitmap is wiped to transparent in place.
     */
    public void setUseOriginRubber(boolean originRubber) {
        useOriginRubber = originRubber;
        if (useOriginRubber) {
            setRubberBitmap(getOriginRubberBitmap(this.originRubber.getWidth()));
        } else {
            this.originRubber.eraseColor(Color.TRANSPARENT);
        }
    }

    /**
     * Renders the hw_rubber_shape drawable into a square ARGB_4444 bitmap that is rubberSize
     * pixels on a side.
     */
    private Bitmap getOriginRubberBitmap(int rubberSize) {
        //原始橡皮擦图片
        Drawable drawable = getResources().getDrawable(R.drawable.hw_rubber_shape);
        Bitmap bitmap = Bitmap.createBitmap(rubberSize, rubberSize, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, rubberSize, rubberSize);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns at once if the size is unchanged. Otherwise it builds a shape bitmap or a blank
     * ALPHA_8 bitmap, and setRubberBitmap stores it in originRubber.
     */
    public void updateRubberSize(int rubberSize) {

        if (originRubber != null && rubberSize == this.originRubber.getWidth()) {
            return;
        }
        final Bitmap bitmap;
        if (useOriginRubber) {
            bitmap = getOriginRubberBitmap(rubberSize);
        } else {
            bitmap = Bitmap.createBitmap(rubberSize, rubberSize, Bitmap.Config.ALPHA_8);
        }
        setRubberBitmap(bitmap);
    }

    public int getRubberSize() {
        return originRubber.getWidth();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the cursor sits above them.
        super.dispatchDraw(canvas);
        drawPenMark(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getOffsetX(), getOffsetY());
        drawNoPathList(canvas);
        canvas.restore();
    }

    @Override
    public void setStrokesScaleOffset(float strokesScaleOffset) {
        scale = strokesScaleOffset > 0 ? strokesScaleOffset : 1;
        super.setStrokesScaleOffset(strokesScaleOffset);
        setAxisUnit((int) (Math.round(AXIS_UNIT * strokesScaleOffset * 100) / (float) 100));
    }

    public float getStrokeScale() {
        return scale;
    }

    /** Follows the zoom of the page under it: the strokes are drawn at the page's scale. */
    public void onScale(float scale) {
        setStrokesScaleOffset(scale);
        invalidate();
    }

    /**
     * Cursor position; -1000 on either axis means "no position" and suppresses drawing.
     */
    static class WritingEvent {
        static final int DEFAULT_X = -1000;
        static final int DEFAULT_Y = -1000;

        private int x = DEFAULT_X;
        private int y = DEFAULT_Y;
    }

    private final WritingEvent currentEvent = new WritingEvent();

    private void resetPenMark() {
        currentEvent.x = WritingEvent.DEFAULT_X;
        currentEvent.y = WritingEvent.DEFAULT_Y;
        invalidate();
    }

    /**
     * Scales the coordinates, so x = 100 at scale 2 is stored as 200.
     */
    public void drawPenMark(int x, int y) {
        currentEvent.x = (int) (x * scale);
        currentEvent.y = (int) (y * scale);
        invalidate();
    }

    protected void recordPenMarkPositionForRestore(MotionEvent event) {
        currentEvent.x = (int) (event.getX() * scale);
        currentEvent.y = (int) (event.getY() * scale);
        invalidate();
    }

    /**
     * Subtracts the scroll offset; drawPenMark translates by the same offset, so the cursor lands
     * back on the touch point.
     */
    protected void recordPenMarkPosition(MotionEvent event) {
        currentEvent.x = (int) event.getX() - getOffsetX();
        currentEvent.y = (int) event.getY() - getOffsetY();
        invalidate();
    }

    private boolean interceptPenButton;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Intercepted events return false before the base view sees them. Only consumed events
        // update onActionUp and the cursor.
        if (interceptPenButton && ev.getActionMasked() == ACTION_MASK_PEN_BUTTON_DOWN) {
            return false;
        }
        boolean result = super.dispatchTouchEvent(ev);
        if (result) {
            onActionUp = ev.getActionMasked() == MotionEvent.ACTION_UP;
            recordPenMarkPosition(ev);
        }
        return result;
    }

    public boolean isHidePenMark() {
        return hidePenMark;
    }

    /**
     * The cursor is hidden when hidePenMark is set or the pen has lifted. Otherwise it shows if
     * markVisible is set, and the rubber cursor shows even when markVisible is false.
     */
    protected boolean penMarkVisible() {
        //操作笔动作水印
        if (isHidePenMark()) {
            return false;
        }

        if (onActionUp) {
            return false;
        }

        boolean rubber = isRubber();
        return markVisible || rubber;
    }

    protected void drawPenMark(Canvas canvas) {
        if (!penMarkVisible()) {
            return;
        }

        boolean rubber = isRubber();
        int x = currentEvent.x;
        int y = currentEvent.y;
        if (x == WritingEvent.DEFAULT_X || y == WritingEvent.DEFAULT_Y) {
            return;
        }
        canvas.save();
        canvas.translate(getOffsetX(), getOffsetY());
        final Bitmap bitmap = rubber ? bitmapRubber : penBitmap;
        // The rubber image is centred on the point; the pen image's top-left corner sits on it.
        if (rubber) {
            x -= bitmap.getWidth() / 2;
            y -= bitmap.getHeight() / 2;
        }
        canvas.drawBitmap(bitmap, x, y, paint);
        canvas.restore();
    }

    /**
     * Also drops transient paths and the cursor. A removal still pending finds an empty list and
     * does nothing.
     */
    @Override
    public void clear() {
        super.clear();
        //橡皮和浮层工具全部清空
        pathList.clear();
        onDrawPath = null;
        resetPenMark();
    }

    /**
     * Only this path notifies handWritingListener; calling clear alone stays silent.
     */
    public void userClear() {
        clear();
        handWritingListener.onClear();
    }

    @Override
    public void setToRubber() {
        // Returning early keeps repeat calls from notifying listeners twice.
        if (isRubber()) {
            return;
        }
        super.setToRubber();
        if (viewChangeListener != null) {
            viewChangeListener.onDrawTypeChange(getDrawType());
        }
        if (drawTypeListener != null) {
            drawTypeListener.onDrawTypeChange(getDrawType());
        }
        handWritingListener.setToRubber();
    }

    @Override
    public void restoreActionType(RectF pageRect, int actionType, float scale, float rotationDegrees) {
        setActionType(actionType);
        // Super gets its own copy of the rect, so changes made there do not reach the caller's
        // object.
        super.restoreActionType(new RectF(pageRect), actionType, scale, rotationDegrees);
    }


    @Override
    public void setToWriting() {
        // Unlike setToRubber, this has no early return and notifies on every call.
        super.setToWriting();
        if (viewChangeListener != null) {
            viewChangeListener.onDrawTypeChange(getDrawType());
        }
        if (drawTypeListener != null) {
            drawTypeListener.onDrawTypeChange(getDrawType());
        }
    }

    @Override
    public boolean setDrawType(DrawType type) {
        // Re-selecting the current type returns false without calling super. Listeners hear only
        // about changes that super reports as applied.
        if (type == getDrawType()) {
            return false;
        }
        final boolean result = super.setDrawType(type);
        if (result) {
            if (viewChangeListener != null) {
                viewChangeListener.onDrawTypeChange(type);
            }
        }
        if (result) {
            if (drawTypeListener != null) {
                drawTypeListener.onDrawTypeChange(getDrawType());
            }
        }
        return result;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        checkHasGeometry();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        checkHasGeometry();
    }

    private void checkHasGeometry() {
        final boolean editable = isEditable();
        if (viewChangeListener != null) {
            viewChangeListener.onGeometryViewChange(editable);
        }
    }

    @Override
    public void restoreToGeometryOnly(String strokeToGeometryOnly) {
        super.restoreToGeometryOnly(strokeToGeometryOnly);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Handler handler = getHandler();
        if (handler != null) {
            // Cancels pending path removals and redraws. onAttachedToWindow schedules a full clear
            // if strokes remain.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Created during construction with the no-argument constructor, so it binds to that thread's
     * Looper.
     */
    private final Handler handler = new Handler();

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Coordinates are truncated before scaling: x = 10.7 at scale 1.5 gives 10 * 1.5 = 15.0. Moves
     * and ups without a prior DOWN are ignored but still update lastX and lastY. The method always
     * returns true, consuming the event.
     */
    protected boolean drawNoPathPen(MotionEvent event) {
        float activeX = (int) event.getX() * scale;
        float activeY = (int) event.getY() * scale;
        int actionMask = event.getActionMasked();
        switch (actionMask) {
            case MotionEvent.ACTION_DOWN:
                noColorPath = new NoPath();
                noColorPath.moveTo(activeX, activeY);
                downX = activeX;
                downY = activeY;
                onDrawPath = noColorPath;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                if (noColorPath == null) {
                    break;
                }
                onDrawPath = noColorPath;
                if (getDrawType() == DrawType.LINE) {
                    // Overwriting the previous end with the down point before each lineTo leaves
                    // one straight segment from the down point to the current point.
                    noColorPath.setLastPoint(downX, downY);
                    noColorPath.lineTo(activeX, activeY);
                } else {
                    // The previous point becomes the control point and the midpoint becomes the
                    // end. For example, a last point of (0,0) and a current point of (10,4) give
                    // an end of (5,2), which smooths the curve.
                    noColorPath.quadTo(lastX, lastY, (activeX + lastX) / 2, (activeY + lastY) / 2);
                }
                if (actionMask == MotionEvent.ACTION_UP || actionMask == MotionEvent.ACTION_CANCEL) {
                    // The finished stroke joins pathList, and removal of the oldest stroke is
                    // scheduled one second later.
                    pathList.add(noColorPath);
                    postDelayed(removePathRunnable, PATH_CLEAR_DELAY);
                    noColorPath = null;
                    onDrawPath = null;
                }
                break;

        }
        lastX = activeX;
        lastY = activeY;
        invalidate();
        return true;
    }

    //********************************橡皮和浮层工具冲刷************************************

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //橡皮和浮层工具全部清空
        if (!pathList.isEmpty()) {
            // Delayed so strokes left over from before detaching stay visible for a moment.
            postDelayed(delayClearRunnable, PATH_CLEAR_DELAY);
        }
    }

    @Override
    public void setRubberBitmap(Bitmap originRubber) {
        this.originRubber = originRubber;
        super.setRubberBitmap(originRubber);
    }

    /**
     * Clears all strokes at once, unlike removePathRunnable.
     */
    private final Runnable delayClearRunnable = () -> {
        pathList.clear();
        invalidate();
    };

    /**
     * Each finished stroke posts one of these, so strokes leave oldest first, about a second
     * apart.
     */
    private final Runnable removePathRunnable = () -> {
        if (!pathList.isEmpty()) {
            pathList.remove(0);
            invalidate();
        }
    };

    private void drawNoPathList(Canvas canvas) {
        // Any pending redraw is cancelled and, while a stroke is live, posted again. The last
        // frame is therefore followed one second later by a redraw that can drop onDrawPath.
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(delayInvalidateRunnable);
        }
        if (onDrawPath != null) { //每次滑动绘制
            canvas.drawPath(onDrawPath, paint);
            postDelayed(delayInvalidateRunnable, PATH_CLEAR_DELAY);
        }
        for (int i = 0; i < pathList.size(); i++) {
            canvas.drawPath(pathList.get(i), paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean pourIntoTouchEvent(MotionEvent event, boolean isNoPathPen) {
        this.isNoPathPen = isNoPathPen;
        if (isNoPathPen) {
            return drawNoPathPen(event);
        } else {
            return pourIntoTouchEvent(event);
        }
    }

    @Override
    public void scroll(int offsetX, int offsetY) {
        // Both the cursor and the transient paths are drawn relative to the scroll offset, so they
        // must be redrawn.
        super.scroll(offsetX, offsetY);
        invalidate();
    }

    /**
     * Path type used for the transient strokes.
     */
    static final class NoPath extends Path {
        int color;
    }

    public boolean isInterceptPenButton() {
        return interceptPenButton;
    }

    public void setInterceptPenButton(boolean interceptPenButton) {
        this.interceptPenButton = interceptPenButton;
    }

    private final Runnable delayInvalidateRunnable = new Runnable() {
        @Override
        public void run() {
            // Only once no finished strokes remain is the live path dropped.
            if (pathList.isEmpty()) {
                onDrawPath = null;
            }
            invalidate();
        }
    };

    /**
     * checkHasGeometry fills the boolean with isEditable(); drawing-type changes arrive from
     * setToRubber, setToWriting and setDrawType.
     */
    public interface IHandWritingViewChangeListener {
        //几何图形视图变化的回调
        void onGeometryViewChange(boolean isEmpty);

        //绘制类型变化的回调
        void onDrawTypeChange(DrawType drawType);

    }
}
