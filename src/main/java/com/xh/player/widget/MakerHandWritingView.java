/*
 * Extends the library handwriting view with three things: a pen or rubber cursor, temporary
 * strokes for a transparent "no-path" pen, and a single aggregate listener. The cursor bitmap is
 * drawn over all children after dispatchDraw. No-path strokes are kept as local Paths, drawn in
 * onDraw, and removed one by one after PATH_CLEAR_DELAY. dispatchTouchEvent checks touchEnable and
 * the pen-button filter before the superclass, then records the cursor position and whether the
 * finger lifted. Listeners passed to the overridden setters are collected into one
 * RecordHandWritingListener, and the superclass only ever holds that aggregate; all delayed work
 * runs on the view's own Handler.
 */
package com.xh.player.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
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
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.player.R;
import com.xh.player.base.IHandWritingDrawTypeListener;
import com.xh.player.base.IHandWritingViewChangeListener;
import com.xh.player.util.ColorUtil;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.HandWritingCoreView;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.MotionEventCallback;

import java.util.ArrayList;
import java.util.List;

public class MakerHandWritingView extends HandWritingView implements ViewGroup.OnHierarchyChangeListener {
    private static final String TAG = "MakerHandWritingView";

    public static final int RUBBER_SIZE = 20;

    /**
     * 单个无痕迹笔的痕迹清除时间，单位毫秒
     */
    public static final int PATH_CLEAR_DELAY = 1000;

    /**
     * Base axis unit in pixels. The field initialiser multiplies it by the adaptation ratio, and
     * setStrokesScaleOffset multiplies it by the stroke scale.
     */
    private static final float AXIS_UNIT = 50F;

    /**
     * Masked action value that dispatchTouchEvent compares against; matching events are dropped
     * only while interceptPenButton is true.
     */
    private static final int ACTION_MASK_PEN_BUTTON_DOWN = 211;

    /**
     * Upper bound for setStrokesScaleOffset; larger values are logged and clamped to this.
     */
    private static final int MAX_STROKE_SCALE = 10;

    /**
     * Shared by the cursor bitmaps and the no-path strokes; init makes it a 2dp, anti-aliased,
     * round-capped blue stroke.
     */
    private final Paint paint = new Paint();

    private Bitmap penBitmap;
    private Bitmap bitmapRubber;
    private boolean markVisible = true;

    /**
     * penColor and geoPenColor cache the last visible colour so setPenColor can skip repeat calls.
     */
    private int penColor;
    private int geoPenColor;

    /**
     * 用来保存光标的位置
     */
    private final WritingEvent currentEvent = new WritingEvent();

    /**
     * 判断当前拖动时是否是无色笔，默认为正常笔
     */
    private boolean isNoPathPen = false;

    /**
     * 保存总的无色笔画笔迹
     */
    private final List<Path> pathList = new ArrayList<>();

    /**
     * 画笔信息，用来保存当前无色笔画笔记录
     */
    private Path noColorPath;

    private float lastX;
    private float lastY;

    /**
     * 手指抬起标志
     */
    private boolean onActionUp = false;

    private boolean hidePenMark = false;

    /**
     * 记录无色笔笔迹坐标
     */
    private Path onDrawPath;

    /**
     * Stroke scale, kept positive by setStrokesScaleOffset (non-positive input becomes 1). It is
     * applied to no-path coordinates and to drawPenMark(int, int).
     */
    private float scale = 1F;

    /**
     * Created on the constructing thread's Looper and returned by getHandler, so delayed posts
     * work even before the view is attached.
     */
    private final Handler handler = new Handler();

    private float paintSizeThreshold = 2F;

    /**
     * Starts false, so every touch is rejected until setTouchEnable(true) is called.
     */
    private boolean touchEnable = false;

    private IHandWritingViewChangeListener viewChangeListener;

    private IHandWritingDrawTypeListener drawTypeListener;

    protected RecordHandWritingListener handWritingListener = new RecordHandWritingListener();

    /** 是否使用完整的橡皮图片 */
    private boolean useOriginRubber = false;

    /**
     * Replaced only by positive values passed to setAxisUnit.
     */
    private int axisUnit = (int) (AXIS_UNIT * TextViewAdaptationUtil.getAdaptationRadio());

    /**
     * 是否拦截笔上的按键
     */
    private boolean interceptPenButton;

    /**
     * 原始的橡皮
     */
    private Bitmap originRubber;

    protected boolean isHidePenMark() {
        return hidePenMark;
    }

    protected boolean isOnActionUp() {
        return onActionUp;
    }

    public boolean isUseOriginRubber() {
        return useOriginRubber;
    }

    /**
     * true redraws the rubber as the shape drawable at the current rubber width. false clears the
     * current rubber bitmap to transparent in place and keeps its size. originRubber is non-null
     * here because init calls updateRubberSize first.
     */
    public void setUseOriginRubber(boolean useOriginRubber) {
        this.useOriginRubber = useOriginRubber;
        if (useOriginRubber) {
            setRubberBitmap(getOriginRubberBitmap(originRubber.getWidth()));
        } else {
            originRubber.eraseColor(Color.TRANSPARENT);
        }
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    /**
     * Cursor position in view pixels. The -1000 sentinel on either axis means "no position", and
     * drawPenMark then draws nothing.
     */
    static class WritingEvent {
        private int x = DEFAULT_X;
        private int y = DEFAULT_Y;
        static final int DEFAULT_X = -1000;
        static final int DEFAULT_Y = -1000;
    }

    public float getPaintSizeThreshold() {
        return paintSizeThreshold;
    }

    /**
     * Copies callbacks from the old aggregate into the new one, so listeners registered earlier
     * keep firing. It then routes the new one through the overriding setters so the superclass
     * points at it. Finally it pushes the current colour, size threshold and draw type so the
     * listener starts in sync.
     */
    public void setHandWritingListener(RecordHandWritingListener handWritingListener) {
        handWritingListener.copyListenersFrom(this.handWritingListener);
        this.handWritingListener = handWritingListener;
        setMotionEventCallback(this.handWritingListener);
        setGeometryViewListener(this.handWritingListener);
        setViewChangeListener(this.handWritingListener);
        setAreaOperationListener(this.handWritingListener);
        handWritingListener.bindHandWritingView(this);
        this.handWritingListener = handWritingListener;

        handWritingListener.onPenColorChange(getPenColor());
        handWritingListener.onPaintSizeThresholdChange(getPaintSizeThreshold());
        handWritingListener.onDrawTypeChange(getDrawType());
    }

    @Override
    public void setAreaOperationListener(IAreaActionListener l) {
        handWritingListener.addAreaActionListener(l);
        super.setAreaOperationListener(handWritingListener);
    }

    @Override
    public void setGeometryViewListener(IGeometryViewListener l) {
        handWritingListener.addGeometryViewListener(l);
        super.setGeometryViewListener(handWritingListener);
    }

    @Override
    public void setPaintSizeThreshold(float paintSizeThreshold) {
        super.setPaintSizeThreshold(paintSizeThreshold);
        this.paintSizeThreshold = paintSizeThreshold;
        handWritingListener.onPaintSizeThresholdChange(paintSizeThreshold);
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

    public void setHidePenMark(boolean hidePenMark) {
        this.hidePenMark = hidePenMark;
        invalidate();
    }

    public MakerHandWritingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MakerHandWritingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setViewChangeListener(IHandWritingViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }

    public void setDrawTypeListener(IHandWritingDrawTypeListener drawTypeListener) {
        this.drawTypeListener = drawTypeListener;
    }

    @Override
    public void setMotionEventCallback(MotionEventCallback callback) {
        handWritingListener.addMotionEventCallback(callback);
        super.setMotionEventCallback(handWritingListener);
    }

    @Override
    public void setPenColor(int penColor) {
        isNoPathPen = (penColor == Color.TRANSPARENT);
        if (isNoPathPen) {
            return;
        }

        if (penColor == this.penColor && penColor == geoPenColor) {
            return;
        }

        handWritingListener.onPenColorChange(penColor);
        setGeometryPaintColor(penColor);
        super.setPenColor(penColor);
        this.penColor = penColor;
        geoPenColor = penColor;
    }

    @Override
    protected HandWritingCoreView initCore(Context context, AttributeSet attrs, int width, int height) {
        HandWritingCoreView core;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HandWritingView);
            boolean isLocalMode = typedArray.getBoolean(R.styleable.HandWritingView_is_local_mode, HWGlobalConfig.isDefLocalMode());
            boolean isAsync = typedArray.getBoolean(R.styleable.HandWritingView_is_async, HWGlobalConfig.isDefAsync());

            typedArray.recycle();
            core = new MakerHandWritingCoreView(context, isLocalMode, isAsync);
        } else {
            core = new MakerHandWritingCoreView(context, width, height);
        }
        core.setEditableListener(this);
        addView(core, new FrameLayout.LayoutParams(width, height));
        return core;
    }

    @Override
    public void setWillNotDraw(boolean willNotDraw) {
        // 始终允许绘制，保证当前类的onDraw会执行
        super.setWillNotDraw(false);
    }

    /**
     * True only for CURVE or LINE draw types with the transparent flag set and the rubber not
     * active.
     */
    public boolean isNoPathPen() {
        DrawType drawType = getDrawType();
        return ((drawType == DrawType.CURVE || drawType == DrawType.LINE) && isNoPathPen && !isRubber());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!touchEnable) {
            return false;
        }

        // 需要拦截笔上的按键时，丢弃按键按下事件
        if (interceptPenButton && ev.getActionMasked() == ACTION_MASK_PEN_BUTTON_DOWN) {
            return false;
        }
        boolean onTouchEvent = super.dispatchTouchEvent(ev);
        if (onTouchEvent) {
            // 更新是否是actionUp
            updateIsActionUp(ev);

            // 绘制笔光标
            recordPenMarkPosition(ev);
        }
        return onTouchEvent;
    }

    /**
     * Only ACTION_UP sets the flag. Any other action, ACTION_CANCEL included, clears it, so the
     * cursor stays visible after a cancel.
     */
    protected void updateIsActionUp(MotionEvent ev) {
        onActionUp = ev.getActionMasked() == MotionEvent.ACTION_UP;
    }

    protected void recordPenMarkPosition(MotionEvent ev) {
        currentEvent.x = (int) ev.getX();
        currentEvent.y = (int) ev.getY();
        invalidate();
    }

    /**
     * Start point of the current no-path gesture; LINE mode anchors every segment to it.
     */
    float downX;
    float downY;

    /**
     * Coordinates are truncated before scaling, e.g. x 10.7 at scale 2 gives 20. ACTION_DOWN
     * starts a new Path. In LINE mode, setLastPoint moves the end point back to the down point
     * before each lineTo, so what shows is a straight segment from the down point to the latest
     * point. CURVE mode adds a quadratic through the previous point ending at the midpoint, which
     * smooths the stroke. Events before any ACTION_DOWN are ignored, and the method always reports
     * the event as handled.
     */
    protected boolean drawNoPathPen(MotionEvent ev) {
        float x = (int) ev.getX() * scale;
        float y = (int) ev.getY() * scale;

        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                noColorPath = new Path();
                noColorPath.moveTo(x, y);
                downX = x;
                downY = y;
                onDrawPath = noColorPath;
                break;

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (noColorPath == null) {
                    break;
                }
                onDrawPath = noColorPath;
                if (getDrawType() == DrawType.LINE) {
                    noColorPath.setLastPoint(downX, downY);
                    noColorPath.lineTo(x, y);
                } else {
                    noColorPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Each finished stroke queues exactly one removal post, and each post drops
                    // the oldest stroke, so strokes fade in the order they were drawn.
                    pathList.add(noColorPath);

                    // 延时移除该笔迹
                    getHandler().postDelayed(removePathRunnable, PATH_CLEAR_DELAY);

                    noColorPath = null;
                    onDrawPath = null;
                }
                break;
            default:
                break;
        }

        // Updated on every event, ACTION_DOWN included, so the first quad uses the down point as
        // its control point.
        lastX = x;
        lastY = y;

        invalidate();
        return true;
    }

    public float getStrokeScale() {
        return scale;
    }

    /**
     * 设置笔触缩放比，同时按比例更新视图的单位刻度
     */
    @Override
    public void setStrokesScaleOffset(float strokesScaleOffset) {
        // The raw offset, not the fallback scale, goes to the superclass and to the axis
        // computation.
        if (strokesScaleOffset > MAX_STROKE_SCALE) {
            Log.e(TAG, "setStrokesScaleOffset 超过最大的缩放值:" + strokesScaleOffset);
            strokesScaleOffset = MAX_STROKE_SCALE;
        }
        scale = strokesScaleOffset > 0 ? strokesScaleOffset : 1F;
        super.setStrokesScaleOffset(strokesScaleOffset);

        // 控制视图的单位刻度
        int newAxisUnit = (int) (Math.round(strokesScaleOffset * AXIS_UNIT * 100) / 100F);
        // E.g. offset 1.25: round(1.25 × 50 × 100) = 6250, /100 = 62.5, truncated to 62. Unlike
        // the initial value, no adaptation ratio is applied here.
        setAxisUnit(newAxisUnit);
    }

    /**
     * Skips work when the width already matches. Otherwise it builds either the rubber shape or a
     * blank ALPHA_8 square, and setRubberBitmap records it so getRubberSize reads its width.
     */
    public void updateRubberSize(int rubberSize) {
        if (originRubber != null && rubberSize == originRubber.getWidth()) {
            return;
        }

        Bitmap rubberBitmap;
        if (useOriginRubber) {
            rubberBitmap = getOriginRubberBitmap(rubberSize);
        } else {
            rubberBitmap = Bitmap.createBitmap(rubberSize, rubberSize, Bitmap.Config.ALPHA_8);
        }
        setRubberBitmap(rubberBitmap);
    }

    public int getRubberSize() {
        return originRubber.getWidth();
    }

    public void setNoPathPen(boolean noPathPen) {
        isNoPathPen = noPathPen;
    }

    /**
     * No-path events are drawn locally and never reach the superclass, so they leave no stroke in
     * the core.
     */
    public boolean pourIntoTouchEvent(MotionEvent ev, boolean isNoPathPen) {
        this.isNoPathPen = isNoPathPen;
        updateIsActionUp(ev);

        if (isNoPathPen) {
            return drawNoPathPen(ev);
        }

        return super.pourIntoTouchEvent(ev);
    }

    /**
     * Truncates the result, e.g. 2dp at density 2.75 gives 5.5, which becomes 5.
     */
    public static int dpToPx(float dp, Resources res) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    /**
     * The rubber is created first so originRubber exists before setUseOriginRubber or
     * getRubberSize can run. The hierarchy listener is registered last.
     */
    private void init() {
        updateRubberSize(getResources().getDimensionPixelSize(R.dimen.hw_rubber_diameter));

        penBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pen);
        bitmapRubber = BitmapFactory.decodeResource(getResources(), R.drawable.ip_rubber);

        paint.setAntiAlias(true);
        paint.setColor(ColorUtil.BLUE);
        paint.setStrokeWidth(dpToPx(2, getResources()));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFilterBitmap(true);

        setWillNotDraw(false);

        setOnHierarchyChangeListener(this);
    }

    @Override
    public void setRubberBitmap(Bitmap rubberBitmap) {
        // Keeps the reference so the rubber size can be read back from its width.
        originRubber = rubberBitmap;
        super.setRubberBitmap(rubberBitmap);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawPenMark(canvas);
    }

    /**
     * Removes the oldest finished stroke; on an empty list it does nothing.
     */
    private final Runnable removePathRunnable = () -> {
        if (!pathList.isEmpty()) {
            pathList.remove(0);
            invalidate();
        }
    };

    /**
     * No-path strokes are painted before super.onDraw, and children are drawn later in
     * dispatchDraw, so both appear above them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 将不写到画布上的笔画先画上去
        drawNoPathList(canvas);

        super.onDraw(canvas);
    }

    private void resetPenMark() {
        currentEvent.x = WritingEvent.DEFAULT_X;
        currentEvent.y = WritingEvent.DEFAULT_Y;
        invalidate();
    }

    /**
     * hidePenMark wins over everything, then a lifted finger. After those checks the rubber cursor
     * shows even when markVisible is false.
     */
    protected boolean penMarkVisible() {
        // 如果需要隐藏笔光标
        if (hidePenMark) {
            return false;
        }
        // 松开手指，不管是否隐藏都不显示
        if (onActionUp) {
            return false;
        }

        // 如果是橡皮擦，或者是标记允许显示的情况下，都可以显示
        boolean rubber = isRubber();
        return markVisible || rubber;
    }

    /**
     * The pen bitmap's top-left sits at the touch point, while the rubber is centred on it. E.g. a
     * 40px rubber at (100,100) is drawn at (80,80).
     */
    private void drawPenMark(Canvas canvas) {
        if (!penMarkVisible()) {
            return;
        }

        int x = currentEvent.x;
        int y = currentEvent.y;

        boolean rubber = isRubber();
        if (x == WritingEvent.DEFAULT_X || y == WritingEvent.DEFAULT_Y) {
            return;
        }

        Bitmap bitmap = rubber ? bitmapRubber : penBitmap;

        if (x == WritingEvent.DEFAULT_X) {
            x = canvas.getWidth() / 2;
        }

        if (y == WritingEvent.DEFAULT_Y) {
            y = getResources().getDisplayMetrics().heightPixels / 2;
        }

        if (rubber) {
            x -= (bitmap.getWidth() / 2);
            y -= (bitmap.getHeight() / 2);
        }

        canvas.drawBitmap(bitmap, x, y, paint);
    }

    /**
     * Runs one second after the last draw of a live stroke. It drops onDrawPath only when no
     * finished strokes remain, then redraws.
     */
    private final Runnable delayInvalidateRunnable = new Runnable() {
        @Override
        public void run() {
            if (pathList.isEmpty()) {
                onDrawPath = null;
            }
            invalidate();
        }
    };

    /**
     * Each draw cancels the pending delayInvalidateRunnable and reposts it while a live stroke
     * exists, so it fires only once drawing has been idle for PATH_CLEAR_DELAY. Finished strokes
     * are then drawn oldest first with the same paint.
     */
    private void drawNoPathList(Canvas canvas) {
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(delayInvalidateRunnable);
        }

        if (onDrawPath != null) {
            canvas.drawPath(onDrawPath, paint);
            getHandler().postDelayed(delayInvalidateRunnable, PATH_CLEAR_DELAY);
        }

        for (int i = 0; i < pathList.size(); i++) {
            Path path = pathList.get(i);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * 这个清除并不会抛出onClear回调
     */
    @Override
    public void clear() {
        // Also drops all local no-path strokes and hides the cursor. Removal posts still queued
        // find an empty list and do nothing.
        super.clear();
        pathList.clear();
        onDrawPath = null;
        resetPenMark();
    }

    /**
     * Same as clear, but notifies the aggregate listener through onClear.
     */
    public void userClear() {
        clear();
        handWritingListener.onClear();
    }

    /**
     * Places the cursor from code instead of touch, applying the stroke scale, e.g. (50,20) at
     * scale 2 becomes (100,40).
     */
    public void drawPenMark(int x, int y) {
        currentEvent.x = (int) (x * scale);
        currentEvent.y = (int) (y * scale);
        invalidate();
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        checkHasGeometry();
    }

    private void checkHasGeometry() {
        boolean hasGeometryData = isEditable();
        if (viewChangeListener != null) {
            viewChangeListener.onGeometryViewChange(hasGeometryData);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        checkHasGeometry();
    }

    /**
     * Redraws only when the value actually changes.
     */
    public void setMarkVisible(boolean markVisible) {
        if (markVisible == this.markVisible) {
            return;
        }
        this.markVisible = markVisible;

        invalidate();
    }

    protected boolean isMarkVisible() {
        return markVisible;
    }

    @Override
    public void setToRubber() {
        super.setToRubber();
        if (viewChangeListener != null) {
            viewChangeListener.onDrawTypeChange(getDrawType());
        }
        if (drawTypeListener != null) {
            drawTypeListener.onDrawTypeChange(getDrawType());
        }
        if (handWritingListener != null) {
            handWritingListener.setToRubber();
        }
    }

    @Override
    public void restoreActionType(RectF scaleRect, int actionType, float left, float top) {
        setActionType(actionType);
        super.restoreActionType(new RectF(scaleRect), actionType, left, top);
    }

    @Override
    public void setToWriting() {
        super.setToWriting();
        if (viewChangeListener != null) {
            viewChangeListener.onDrawTypeChange(getDrawType());
        }
        if (drawTypeListener != null) {
            drawTypeListener.onDrawTypeChange(getDrawType());
        }
        if (handWritingListener != null) {
            handWritingListener.onDrawTypeChange(getDrawType());
        }
    }

    @Override
    public boolean setDrawType(DrawType drawType) {
        if (drawType == getDrawType()) {
            return false;
        }

        boolean drawTypeChange = super.setDrawType(drawType);
        if (drawTypeChange && viewChangeListener != null) {
            viewChangeListener.onDrawTypeChange(drawType);
        }
        if (drawTypeChange && drawTypeListener != null) {
            drawTypeListener.onDrawTypeChange(getDrawType());
        }
        if (handWritingListener != null) {
            handWritingListener.onDrawTypeChange(drawType);
        }
        return drawTypeChange;
    }

    @Override
    public void restoreToGeometryOnly(String controlFileData) {
        setActionType(0);
        super.restoreToGeometryOnly(controlFileData);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!pathList.isEmpty()) {
            getHandler().postDelayed(delayClearRunnable, PATH_CLEAR_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private final Runnable delayClearRunnable = () -> {
        pathList.clear();
        invalidate();
    };

    public boolean isInterceptPenButton() {
        return interceptPenButton;
    }

    public void setInterceptPenButton(boolean interceptPenButton) {
        this.interceptPenButton = interceptPenButton;
    }

    /**
     * Renders the rubber shape drawable into a new size×size ARGB_4444 bitmap.
     */
    private Bitmap getOriginRubberBitmap(int size) {
        Drawable drawable = getResources().getDrawable(R.drawable.hw_rubber_shape);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return bitmap;
    }

}
