/*
 * Supplies the Android Paint objects and dash effects used to draw handwriting strokes, shapes,
 * edges and erasures. Shared static paints, styled in the static block, are either mutated and
 * handed out (the get/set/update methods) or copied into new instances the caller owns
 * (getNewEdgePaint, getNewPathPaint). getPathPaintFromPathInfo turns a PathInfo's draw type,
 * stroke type, color and size threshold into a style, width and path effect, and applies them to
 * the shared rubber or path paint. Many methods lock on the class, but a returned shared paint
 * still changes on the next call that configures it.
 */
package com.pelnotor.xh_handwriting.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.xh.xhcore.common.base.XhBaseApplication;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.R;
import com.pelnotor.xh_handwriting.inner.PathInfo;

public class PaintUtils {

    /**
     * Shared dashed stroke paint; it takes its dash from sEdgePathEffect and its color from
     * whichever caller configured it last.
     */
    private static final Paint sEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);//区域边框
    private static final Paint sSrcPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);//原笔迹画笔
    private static final Paint sRubberPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);//橡皮擦画笔
    private static final Paint sBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);//图片画笔
    private static final Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);//简单作图画笔
    /**
     * Built during field initialization, which runs before the static block below styles
     * sSrcPathPaint, so this copy carries only the constructor flags until
     * getPathPaintFromPathInfo configures it.
     */
    private static final Paint sPathPaint = getNewPathPaint();//简单画笔
    private static final PorterDuffXfermode sXFerMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    /**
     * Dashes of 4 px drawn and 8 px skipped, repeating, with a phase offset of 1.
     */
    private static final DashPathEffect sEdgePathEffect = new DashPathEffect(new float[] {4,8,4,8},1);


    /**
     * Declared volatile but only read by the debug getters, which throw before using them.
     */
    private static volatile Paint sDebugEdgePaint;//debug边框
    private static volatile Paint sDebugPaint;//debug画笔
    private static volatile DashPathEffect sDashPathEffect;
    static{
        sEdgePaint.setStrokeWidth(HWGlobalConfig.DEF_STROKE_WIDTH);
        sEdgePaint.setStyle(Paint.Style.STROKE);
        sEdgePaint.setPathEffect(sEdgePathEffect);
        sSrcPathPaint.setStyle(Paint.Style.STROKE);
        sSrcPathPaint.setColor(Color.BLUE);
        sSrcPathPaint.setStrokeWidth(HWGlobalConfig.DEF_STROKE_WIDTH);
        sSrcPathPaint.setStrokeJoin(Paint.Join.ROUND);
        sSrcPathPaint.setStrokeCap(Paint.Cap.ROUND);
        sRubberPaint.setStyle(Paint.Style.FILL);
        sRubberPaint.setStrokeJoin(Paint.Join.ROUND);
        sRubberPaint.setStrokeCap(Paint.Cap.ROUND);
        sPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Recolors the single shared edge paint in place, so the result reflects only the most recent
     * color requested.
     */
    public synchronized static Paint updateDashPaint(int color){
        sEdgePaint.setColor(color);
        return sEdgePaint;
    }

    /**
     * Same result as getGrayEdgePaint: both reset the shared edge paint to gray.
     */
    public synchronized static Paint getAreaEdgePaint() {
        return updateDashPaint(Color.GRAY);
    }

    public synchronized static Paint getGrayEdgePaint() {
        return updateDashPaint(Color.GRAY);
    }

    /**
     * checkDebug always throws IllegalAccessError, so this method and getDebugPaint never reach
     * their color or return steps.
     */
    public synchronized static Paint getDebugEdgePaint(int color){
        checkDebug();
        sDebugEdgePaint.setColor(color);
        return sDebugEdgePaint;
    }

    public synchronized static Paint getDebugPaint(int color){
        checkDebug();
        sDebugPaint.setColor(color);
        return sDebugPaint;
    }

    private static void checkDebug() {
        throw new IllegalAccessError("非DEBUG环境！");
    }

    /**
     * Copies the shared edge paint, keeping its stroke style and dash, so the caller can recolor
     * it without affecting other users.
     */
    public synchronized static Paint getNewEdgePaint(int color) {
        Paint paint = new Paint(sEdgePaint);
        paint.setColor(color);
        return paint;
    }

    public synchronized static Paint getNewEdgePaint(int color, float thickness) {
        Paint paint = new Paint(sEdgePaint);
        paint.setColor(color);
        paint.setStrokeWidth(thickness);
        return paint;
    }

    /**
     * Fresh copy of the blue, round-capped source stroke paint; each overload below builds on this
     * and adds one more setting.
     */
    public synchronized static Paint getNewPathPaint() {
        return new Paint(sSrcPathPaint);
    }

    public synchronized static Paint getNewPathPaint(int color){
        Paint paint = getNewPathPaint();
        paint.setColor(color);
        return paint;
    }

    /**
     * The size sets text size, not stroke width; the width stays the source paint's default.
     */
    public synchronized static Paint getNewPathPaint(int color, float size){
        Paint paint = getNewPathPaint(color);
        paint.setTextSize(size);
        return paint;
    }

    public synchronized static Paint getNewPathPaint(int color, Paint.Style style){
        Paint paint = getNewPathPaint(color);
        paint.setStyle(style);
        return paint;
    }

    public synchronized static Paint getNewPathPaint(int color, Paint.Style style, PathEffect pathEffect){
        Paint paint = getNewPathPaint(color, style);
        paint.setPathEffect(pathEffect);
        return paint;
    }

    public synchronized static Paint getNewPathPaint(int color, Paint.Style style, PathEffect pathEffect, float thickness){
        Paint paint = getNewPathPaint(color, style, pathEffect);
        paint.setStrokeWidth(thickness);
        return paint;
    }

    /**
     * Reconfigures and returns the shared source paint itself, not a copy.
     */
    public synchronized static Paint getPathPaint(PathEffect pathEffect, Paint.Style style, int color) {
        return setPathPaint(sSrcPathPaint, pathEffect, style, color, HWGlobalConfig.DEF_STROKE_WIDTH);
    }

    public synchronized static Paint getPathPaint(PathEffect pathEffect, Paint.Style style, int color, float thickness) {
        return setPathPaint(sSrcPathPaint, pathEffect, style, color, thickness);
    }

    public synchronized static Paint setPathPaint(Paint srcPaint, PathEffect pathEffect, Paint.Style style, int color) {
        return setPathPaint(srcPaint, pathEffect, style, color, HWGlobalConfig.DEF_STROKE_WIDTH);
    }

    /**
     * Mutates srcPaint in place and returns that same object.
     */
    public synchronized static Paint setPathPaint(Paint srcPaint, PathEffect pathEffect, Paint.Style style, int color, float thickness) {
        // Identity check skips reassigning an unchanged effect; null clears any dash.
        if (srcPaint.getPathEffect() != pathEffect) {
            srcPaint.setPathEffect(pathEffect);
        }
        srcPaint.setStyle(style);
        srcPaint.setColor(color);
        srcPaint.setStrokeWidth(thickness);
        return srcPaint;
    }

    /**
     * CLEAR transfer mode makes drawn pixels transparent, and removing the path effect keeps the
     * erase solid rather than dashed.
     */
    public synchronized static Paint getRubberPaint() {
        sRubberPaint.setXfermode(sXFerMode);
        sRubberPaint.setPathEffect(null);
        return sRubberPaint;
    }

    public synchronized static Paint getRubberPaint(Paint.Style style, int penColor, float penSize) {
        return setRubberPaint(sRubberPaint, style, penColor, penSize);
    }

    /**
     * The CLEAR mode and null effect are set on every call, so a paint previously used for drawing
     * becomes an eraser.
     */
    public synchronized static Paint setRubberPaint(Paint srcRubberPaint, Paint.Style style, int penColor, float penSize) {
        srcRubberPaint.setXfermode(sXFerMode);
        srcRubberPaint.setPathEffect(null);
        srcRubberPaint.setStyle(style);
        srcRubberPaint.setColor(penColor);
        srcRubberPaint.setStrokeWidth(penSize);
        return srcRubberPaint;
    }

    public synchronized static Paint getBitmapPaint() {
        return sBitmapPaint;
    }

    /**
     * Recolors and returns the shared fill paint without locking.
     */
    public static Paint getPaint(int color) {
        sPaint.setColor(color);
        return sPaint;
    }

    /**
     * Only the effect reference is compared, so two distinct but equal effects still trigger a
     * set.
     */
    public synchronized static void updateDash(Paint paint, PathEffect pathEffect) {
        if (paint.getPathEffect() != pathEffect) {
            paint.setPathEffect(pathEffect);
        }
    }

    public synchronized static void update(Paint paint, Paint.Style style, PathEffect pathEffect) {
        updateDash(paint, pathEffect);
        paint.setStyle(style);
    }

    /**
     * Double-checked lazy init: the volatile field plus the second null check inside the lock
     * create one instance even under concurrent first calls.
     */
    public static DashPathEffect initDashPathEffect() {
        if (null == sDashPathEffect) {
            synchronized (PaintUtils.class) {
                if (null == sDashPathEffect) {
                    Resources resources;
                    // Uses the application's resources when its context is available, otherwise
                    // falls back to Resources.getSystem().
                    if (null != XhBaseApplication.mContext) {
                        resources = XhBaseApplication.mContext.getResources();
                    } else {
                        resources = Resources.getSystem();
                    }
                    // Dash and gap lengths come from the hw_dp_5 and hw_dp_15 dimensions,
                    // converted to whole pixels for the current density.
                    sDashPathEffect = new DashPathEffect(new float[]{
                            resources.getDimensionPixelSize(R.dimen.hw_dp_5),
                            resources.getDimensionPixelSize(R.dimen.hw_dp_15),
                            resources.getDimensionPixelSize(R.dimen.hw_dp_5),
                            resources.getDimensionPixelSize(R.dimen.hw_dp_15),
                    }, 1);
                }
            }

        }
        return sDashPathEffect;
    }

    public static DashPathEffect getEdgePathEffect () {
        return sEdgePathEffect;
    }

    /**
     * A zero threshold counts as unset; for example, threshold 0 with paintSize 3 gives 3, while
     * threshold 8 gives 8.
     */
    public static float getPaintSizeThreshold(PathInfo worldPathInfo, float paintSize) {
        return worldPathInfo.paintSizeThreshold != 0 ? worldPathInfo.paintSizeThreshold : paintSize;
    }

    /**
     * 更新绘图画笔大小
     *
     * @param paintSize 绘图画笔大小
     */
    public static float updateDefPaintSize(float paintSize) {
        // Halves the input and adds the minimum pen size before passing the sum to
        // keepDecimalPoint with 2; for example, an input of 6 becomes MIN_PEN_SIZE + 3.
        paintSize = HandWritingCacheUtils.keepDecimalPoint(HWGlobalConfig.MIN_PEN_SIZE + paintSize * 0.5F,2);
        return paintSize;
    }

    /**
     * Picks the shared rubber paint or the shared path paint, so the returned paint is overwritten
     * by the next call.
     */
    public static Paint getPathPaintFromPathInfo(PathInfo worldPathInfo, boolean isRubber) {
        Paint paint = isRubber ? PaintUtils.sRubberPaint : PaintUtils.sPathPaint;
        return getPathPaintFromPathInfo(paint, worldPathInfo, isRubber);

    }

    /**
     * Defaults of stroke style, no effect and DEF_STROKE_WIDTH apply to draw types not listed
     * below.
     */
    public static Paint getPathPaintFromPathInfo(Paint paint, PathInfo worldPathInfo, boolean isRubber) {
        Paint.Style style = Paint.Style.STROKE;
        PathEffect pathEffect = null;

        float paintSizeThreshold = HWGlobalConfig.DEF_STROKE_WIDTH;
        // MARKER_CURVE takes the stored threshold as is, without the zero fallback or the scaling
        // used by line types.
        DrawType drawType = DrawType.toDrawType(worldPathInfo.drawType);
        switch (drawType) {
            case MARKER_CURVE:
                paintSizeThreshold =  worldPathInfo.paintSizeThreshold;
                break;
            // No break: dashed lines set the dash effect, then fall through to the LINE case for
            // the width calculation.
            case DASH:
            case DASHLINE:
                pathEffect = PaintUtils.initDashPathEffect();
            // Width is the stored threshold (or DEF_STROKE_WIDTH when it is zero) passed through
            // updateDefPaintSize.
            case LINE:
                paintSizeThreshold = updateDefPaintSize(PaintUtils.getPaintSizeThreshold(worldPathInfo, paintSizeThreshold));
                break;
            // Shapes keep DEF_STROKE_WIDTH and are dashed only when their strokeType asks for it.
            case RECTANGLE:
            case CYLINDER:
            case SPHERE:
            case TRAPEZIUM:
            case OVAL:
            case CIRCLE:
            case CIRCLE_INCLUSIVE_CENTER:
            case ARC2:
            case ARC:
            case PARALLELOGRAM:
            case TRIANGULAR_PYRAMID:
            case RECTANGULAR_PYRAMID:
            case TRIANGLE:
            case RHOMBUS:
            case CUBE:
            case CONE:
                pathEffect = getPathInfoEffect(worldPathInfo);//如果是虚线，则画虚线
                style = Paint.Style.STROKE;
                break;
            // Filled as well as stroked so the arrowhead is solid, with the same scaled width as
            // lines.
            case ARROW:
                style = Paint.Style.FILL_AND_STROKE;
                paintSizeThreshold = updateDefPaintSize(PaintUtils.getPaintSizeThreshold(worldPathInfo, paintSizeThreshold));
                break;
            // Axes keep the default width but use fill-and-stroke, with an optional dash from
            // strokeType.
            case COORDINATE:
            case NUMBER_AXIS:
                pathEffect = getPathInfoEffect(worldPathInfo);
                style = Paint.Style.FILL_AND_STROKE;
                break;
            default:
        }
        // The rubber branch drops pathEffect, since setRubberPaint always clears it.
        if (isRubber) {
            return setRubberPaint(paint, style, worldPathInfo.color, paintSizeThreshold);
        } else {
            return setPathPaint(paint, pathEffect, style, worldPathInfo.color, paintSizeThreshold);
        }
    }

    /**
     * Only strokeType 1 selects the shared dash effect; any other value gives a solid stroke.
     */
    private static PathEffect getPathInfoEffect(PathInfo worldPathInfo) {
        return worldPathInfo.strokeType == 1 ? initDashPathEffect() : null;
    }
}
