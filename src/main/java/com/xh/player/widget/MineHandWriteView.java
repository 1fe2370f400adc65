/*
 * Draws stylus input onto an off-screen HandWritingCanvas and shows the pen or eraser icon at the
 * latest point. onTouchEvent maps pen events from recognised devices to mouse-action strings and
 * passes them to ActionEventCall. The BasePenAction it returns goes to drawPenAction, which sets
 * the tool and colour and then calls touchStart, touchMove or touchUp. Those methods build a Path
 * from shared point fields and commit it to the canvas when the stroke ends. onDraw then draws the
 * icon, the stored strokes and the stroke still in progress.
 */
package com.xh.player.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.HandWritingCanvas;
import com.xh.player.R;
import com.xh.player.action.base.BasePenAction;
import com.xh.player.model.MouseAction;
import com.xh.player.util.ColorUtil;

public class MineHandWriteView extends View {

    private static final String TAG = "MineHandWriteView";

    /**
     * Turns raw view coordinates and an action string into the BasePenAction that is drawn. The
     * returned action decides the tool status and the pen colour. onTouchEvent calls it without a
     * null check, so it must be set before pen input arrives.
     */
    public interface ActionEventCall {

        BasePenAction onActionEvent(float x, float y, String action);
    }

    ActionEventCall actionEventCall;


    /**
     * Off-screen target where finished strokes accumulate. loadBitmap replaces it with an empty
     * one whenever the size changes.
     */
    private HandWritingCanvas handWritingCanvas;

    private Bitmap bitmapPen;
    private Bitmap bitmapRubber;

    // 2 = pen, 7 = rubber, 10 = straight line
    private int penStatus = 2;

    /**
     * Last size given to loadBitmap. The initial 1280x800 differs from the 1x1 that initPaint
     * requests, so that first call always creates a canvas.
     */
    private int mMyW = 1280;

    private int mMyH = 800;

    /**
     * firstX/firstY mark where the stroke began and serve as the anchor for straight lines and the
     * dirty rectangle. lastX/lastY hold the latest move point, used for the line preview. mX/mY
     * hold the previous point, used as the curve control point and as the icon position.
     */
    float firstX;
    float firstY;
    float lastX;
    float lastY;
    float mX;
    float mY;

    private Paint bitmapPaint;
    private Paint rubberPaint;
    private Paint penPaint;

    private Path path;

    private MouseAction mMouseAction;

    private int penStrokeWidth = 2;

    private int rubberStrokeWidth = 30;

    private int penColor = ColorUtil.BLUE;

    /**
     * Padding added around the dirty rectangle. It is half the current tool's width in integer
     * division: 1 for the pen and 15 for the rubber.
     */
    private int invalidateStrokeWidth;

    private boolean writeEnable;

    /**
     * isDeviceSupport tests whether the device name occurs inside this string. An exact
     * "wacom_pen" or "sec_e-pen" matches, but so would any fragment of the string.
     */
    public static final String PENSEC = "sec_e-pen,wacom_pen";

    private int recordStatus;

    /**
     * Bounding box of the stroke's first point and the current point. It is reused for every
     * invalidate to avoid allocation.
     */
    private final RectF dirtyRect = new RectF();


    public MineHandWriteView(Context context) {
        super(context);
        AppMethodBeat.i(116276);
        initPaint();
        AppMethodBeat.o(116276);
    }


    public MineHandWriteView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppMethodBeat.i(116301);
        initPaint();
        AppMethodBeat.o(116301);
    }

    public MineHandWriteView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        AppMethodBeat.i(116305);
        initPaint();
        AppMethodBeat.o(116305);
    }

    public void setCourseInfo(int width, int height) {
        AppMethodBeat.i(116277);
        loadBitmap(width, height);
        AppMethodBeat.o(116277);
    }

    /**
     * Same rule as in the container layout: a factor that is unchanged, or zero or below, is
     * ignored.
     */
    public void setCanvasScale(float scale) {
        AppMethodBeat.i(116282);
        if (canvasScale == scale) {
            AppMethodBeat.o(116282);
            return;
        }
        if (scale <= 0) {
            AppMethodBeat.o(116282);
            return;
        }
        canvasScale = scale;
        invalidate();
        AppMethodBeat.o(116282);
    }

    private float canvasScale = 1f;

    private void initPaint() {
        AppMethodBeat.i(116293);
        // Creates a placeholder canvas so that handWritingCanvas is never null before
        // setCourseInfo supplies the real size.
        loadBitmap(1, 1);
        path = new Path();

        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        rubberPaint = new Paint();
        rubberPaint.setAntiAlias(true);
        rubberPaint.setDither(true);

        rubberPaint.setStyle(Paint.Style.STROKE);
        rubberPaint.setStrokeJoin(Paint.Join.ROUND);
        rubberPaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR turns the pixels under the rubber stroke transparent in the handwriting canvas,
        // which is how erasing works.
        rubberPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        rubberPaint.setStrokeWidth(rubberStrokeWidth);

        penPaint = new Paint();

        penPaint.setAntiAlias(true);
        penPaint.setDither(true);
        penPaint.setColor(penColor);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        penPaint.setStrokeWidth(penStrokeWidth);

        bitmapPen = BitmapFactory.decodeResource(getResources(), R.drawable.pen);
        bitmapRubber = BitmapFactory.decodeResource(getResources(), R.drawable.ip_rubber);
        AppMethodBeat.o(116293);
    }


    /**
     * Lets a parent be told whether to stop intercepting touches. needIntercept sets this to true
     * for each event from a supported device, and ACTION_UP sets it back to false.
     */
    public interface InterceptTouchHelper {
        void setDisallowInterceptTouchEvent(boolean disallowInterceptTouchEvent);
    }

    private InterceptTouchHelper interceptTouchHelper;

    public void setInterceptTouchHelper(InterceptTouchHelper interceptTouchHelper) {
        this.interceptTouchHelper = interceptTouchHelper;
    }

    public void setPenStatus(int penStatus) {
        this.penStatus = penStatus;
    }

    public void resetMouseAction() {
        mMouseAction = null;
    }

    public void setActionEventCall(ActionEventCall actionEventCall) {
        this.actionEventCall = actionEventCall;
    }

    /**
     * A new size discards all committed strokes. Calling again with the same size keeps them.
     */
    public void loadBitmap(int w, int h) {
        AppMethodBeat.i(116311);
        if (mMyW == w && mMyH == h) {
            AppMethodBeat.o(116311);
            return;
        }
        mMyW = w;
        mMyH = h;
        handWritingCanvas = new HandWritingCanvas(w, h);
        AppMethodBeat.o(116311);
    }


    /**
     * mX/mY are not reset here, so the icon stays at the last touch point after clearing.
     */
    public void clearCanvas() {
        AppMethodBeat.i(116317);
        HandWritingCanvas myBitmapCanvas = handWritingCanvas;
        myBitmapCanvas.clearCanvas();
        Path temPath;
        if ((temPath = path) != null) {
            temPath.reset();
        }
        firstX = 0;
        firstY = 0;
        lastX = 0;
        lastY = 0;
        invalidate();
        AppMethodBeat.o(116317);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(116326);
        if (!writeEnable) {
            boolean onTouchEvent = super.onTouchEvent(event);
            AppMethodBeat.o(116326);
            return onTouchEvent;
        }
        if (isDeviceSupport(event)) {

            // This runs before the switch, so on ACTION_UP the flag is first set to true and then
            // to false inside the switch; false is what remains.
            needIntercept(event);

            boolean needDismiss = false;

            float x = event.getX();
            float y = event.getY();
            String myAction = null;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    myAction = MouseAction.LBUTTONDOWN.getValue();
                    break;

                case MotionEvent.ACTION_MOVE:
                    myAction = MouseAction.MOUSEMOVE.getValue();
                    break;

                case MotionEvent.ACTION_UP:
                    myAction = MouseAction.LBUTTONUP.getValue();
                    if (interceptTouchHelper != null) {
                        interceptTouchHelper.setDisallowInterceptTouchEvent(false);
                    }
                    break;

                // Other actions, such as cancel, are consumed without reaching the callback.
                // Returning true keeps the later move and up events coming to this view.
                default:
                    needDismiss = true;
            }

            if (needDismiss) {
                AppMethodBeat.o(116326);
                return true;
            }

            BasePenAction baseAction = actionEventCall.onActionEvent(x, y, myAction);
            drawPenAction(baseAction);

            AppMethodBeat.o(116326);
            return true;
        }
        boolean onTouchEvent = super.onTouchEvent(event);
        AppMethodBeat.o(116326);
        return onTouchEvent;
    }


    public void drawPenAction(BasePenAction penAction) {

        AppMethodBeat.i(116333);

        // The action's status and colour are applied before dispatch, because touchStart,
        // touchMove and touchUp all branch on penStatus.
        mMouseAction = penAction.getAction();
        setPenParams(penAction);

        float currentX = penAction.getAxisX();
        float currentY = penAction.getAxisY();

        switch (mMouseAction) {
            // Down only records the start point and moves the path, so it returns without
            // invalidating; the first repaint comes with the first move.
            case LBUTTONDOWN: {
                touchStart(currentX, currentY);
                AppMethodBeat.o(116333);
                return;
            }
            case MOUSEMOVE: {
                touchMove(currentX, currentY);
                resetDirtyRect(currentX, currentY);
                break;
            }
            case LBUTTONUP: {
                touchUp(currentX, currentY);
                resetDirtyRect(currentX, currentY);
                break;
            }
            default:
                break;
        }
        // The area repainted is the padded box between the stroke start and the current point. For
        // example, with first point (100,100), current point (40,160) and pen padding 1, the call
        // is invalidate(39,99,101,161).
        invalidate(
                (int) (dirtyRect.left - invalidateStrokeWidth),
                (int) (dirtyRect.top - invalidateStrokeWidth),
                (int) (dirtyRect.right + invalidateStrokeWidth),
                (int) (dirtyRect.bottom + invalidateStrokeWidth));
        AppMethodBeat.o(116333);
    }

    private void resetDirtyRect(float currentX, float currentY) {
        AppMethodBeat.i(116337);
        dirtyRect.left = Math.min(firstX, currentX);
        dirtyRect.right = Math.max(firstX, currentX);
        dirtyRect.top = Math.min(firstY, currentY);
        dirtyRect.bottom = Math.max(firstY, currentY);
        AppMethodBeat.o(116337);
    }

    /**
     * The action's status replaces penStatus. A non-rubber action also sets the pen colour, while
     * a rubber action keeps the last pen colour.
     */
    private void setPenParams(BasePenAction penAction) {
        AppMethodBeat.i(116344);
        setPenStatus(penAction.getStatus());

        //橡皮
        if (penStatus != 7) {
            penColor = penAction.getPenColor();
            penPaint.setColor(penColor);
            invalidateStrokeWidth = penStrokeWidth / 2;


        } else {
            invalidateStrokeWidth = rubberStrokeWidth / 2;
        }
        AppMethodBeat.o(116344);
    }


    private boolean isDeviceSupport(MotionEvent event) {
        AppMethodBeat.i(116346);
        InputDevice device = event.getDevice();

        String name = device.getName();


        boolean contains = PENSEC.contains(name);
        AppMethodBeat.o(116346);
        return contains;
    }

    /**
     * Resets and restarts the path only for statuses 2, 7 and 10; other statuses keep the existing
     * path. mX/mY update for every status.
     */
    private void touchStart(float x, float y) {
        AppMethodBeat.i(116356);
        firstX = x;
        firstY = y;
        switch (penStatus) {
            //现在画笔
            case 2:
            //橡皮
            case 7:
            //直线
            case 10: {
                path.reset();
                path.moveTo(x, y);
                break;

            }
            default:
                break;
        }
        mX = x;
        mY = y;
        AppMethodBeat.o(116356);
    }


    private void touchMove(float x, float y) {

        AppMethodBeat.i(116365);
        lastX = x;
        lastY = y;

        switch (penStatus) {
            //现在画笔
            case 2:
            //橡皮
            case 7: {
                // Each segment uses the previous point as the control point and ends at the
                // midpoint between it and the new point, which smooths the curve. For example,
                // from (10,10) to (20,30) the segment ends at (15,20) with control point (10,10).
                // A straight line adds nothing to the path and only updates lastX/lastY.
                path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                break;
            }
            default:
                break;
        }
        mX = x;
        mY = y;
        AppMethodBeat.o(116365);
    }


    private void touchUp(float x, float y) {
        AppMethodBeat.i(116374);
        switch (penStatus) {
            //现在画笔
            case 2: {
                // The committed path ends at the last midpoint; the up coordinates themselves are
                // not added to it.
                handWritingCanvas.drawPath(path, penPaint);

                //path重置
                path.reset();
                break;
            }
            //橡皮
            case 7: {
                handWritingCanvas.drawPath(path, rubberPaint);

                path.reset();
                break;
            }
            //直线
            case 10: {

                // The line is committed from the stroke start to the up point, and the path is not
                // touched.
                handWritingCanvas.drawLine(firstX, firstY, x, y, penPaint);
                break;
            }
            default:
                break;
        }
        AppMethodBeat.o(116374);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(116387);
        super.onDraw(canvas);
        if (canvasScale != 1f) {
            canvas.scale(canvasScale, canvasScale);
        }

        // The icon is drawn first, so the stored and live strokes paint over it.
        drawActionIcon(canvas);


        handWritingCanvas.drawToCanvas(canvas, bitmapPaint);

        switch (penStatus) {

            //现在画笔
            case 2: {
                penPaint.setColor(penColor);
                canvas.drawPath(path, penPaint);
                break;
            }
            //橡皮
            case 7: {
                rubberPaint.setColor(Color.TRANSPARENT);
                // During erasing, the path is applied straight to the stored canvas on every
                // frame, so erased areas vanish while the eraser drags, not only at up.
                handWritingCanvas.drawPath(path, rubberPaint);
                break;
            }
            //直线
            case 10: {
                penPaint.setColor(penColor);
                canvas.drawLine(firstX, firstY, lastX, lastY, penPaint);
                break;
            }
            default:
                break;
        }
        AppMethodBeat.o(116387);

    }

    private void drawActionIcon(Canvas canvas) {
        AppMethodBeat.i(116397);
        Bitmap bitmapIcon;
        //橡皮
        if (penStatus == 7) {
            bitmapIcon = bitmapRubber;
        } else {
            bitmapIcon = bitmapPen;
        }

        // icon position is kept local so repeated draws do not shift the touch point
        float iconX = mX == 0 ? getWidth() / 2 : mX;
        // A coordinate of exactly 0 counts as "no touch yet" and falls back to the view centre, so
        // a real touch at x=0 also centres the icon.
        float iconY = mY == 0 ? getHeight() / 2 : mY;
        // The pen icon's top-left corner sits at the touch point, while the rubber is centred on
        // it. For example, a 40x40 rubber at (100,100) is drawn at (80,80).
        if (penStatus == 7) {
            iconX -= bitmapIcon.getWidth() / 2;
            iconY -= bitmapIcon.getHeight() / 2;
        }
        canvas.drawBitmap(bitmapIcon, iconX, iconY, bitmapPaint);
        AppMethodBeat.o(116397);
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        AppMethodBeat.i(116400);
        // Skips the relayout when params are already stored, carry no margins, and the requested
        // size equals the current laid-out size, not the previous params.
        if (getLayoutParams() != null && !(params instanceof ViewGroup.MarginLayoutParams)
                && params.height == getHeight() && params.width == getWidth()) {
            AppMethodBeat.o(116400);
            return;
        }
        // In every other case, super stores the params and requests a new layout.
        super.setLayoutParams(params);
        AppMethodBeat.o(116400);
    }

    private void needIntercept(MotionEvent event) {
        AppMethodBeat.i(116405);
        if (interceptTouchHelper != null) {
            // When called from onTouchEvent, only supported devices get here, so the value passed
            // is true.
            boolean isSupport = this.isDeviceSupport(event);
            interceptTouchHelper.setDisallowInterceptTouchEvent(isSupport);
        }

        AppMethodBeat.o(116405);
    }


}
