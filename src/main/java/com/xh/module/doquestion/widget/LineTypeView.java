/*
 * Draws a small preview of a stroke style in the given colour, across the full width of the view.
 * The styles are a wavy curve, a straight line, dashed forms of both, or an arrow. The setters
 * store the colour or style and call invalidate, and draw reads both values on every pass. The
 * paint and path are created on first use and then reused.
 */
package com.xh.module.doquestion.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.xhcore.common.util.DensityUtil;
import com.pelnotor.xh_handwriting.DrawType;

/**
 * 线的样式控件
 */
public class LineTypeView extends View {

    private DrawType drawType;
    private Paint paint;
    private Path path;
    private PathEffect mDashPathEffect;
    private int color;

    public LineTypeView(Context context) {
        super(context);
        AppMethodBeat.i(99456);
        init();
        AppMethodBeat.o(99456);
    }

    public LineTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(99458);
        init();
        AppMethodBeat.o(99458);
    }

    public LineTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(99459);
        init();
        AppMethodBeat.o(99459);
    }

    private void init() {
        AppMethodBeat.i(99461);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // 默认贝塞尔曲线
        drawType = DrawType.CURVE;
        // Default blue, used until setParams, setColor or setColorResource replace it.
        color = Color.parseColor("#006FFF");

        float dash1 = DensityUtil.dp2px(4);
        float dash2 = DensityUtil.dp2px(3);
        // Dashes of 4dp followed by gaps of 3dp, repeating from phase 0; the DASH and DASHLINE
        // styles share this one effect.
        mDashPathEffect = new DashPathEffect(new float[]{dash1, dash2, dash1, dash2}, 0);
        AppMethodBeat.o(99461);
    }

    public void setParams(int color, DrawType drawType) {
        AppMethodBeat.i(99464);
        this.color = color;
        this.drawType = drawType;
        invalidate();
        AppMethodBeat.o(99464);
    }

    public void setColor(int color) {
        AppMethodBeat.i(99466);
        this.color = color;
        invalidate();
        AppMethodBeat.o(99466);
    }

    public void setColorResource(int color) {
        AppMethodBeat.i(99468);
        this.color = getResources().getColor(color);
        invalidate();
        AppMethodBeat.o(99468);
    }

    public void setDrawType(DrawType drawType) {
        AppMethodBeat.i(99470);
        this.drawType = drawType;
        invalidate();
        AppMethodBeat.o(99470);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(99474);
        // The preview is painted after super.draw, so it sits on top of the background.
        super.draw(canvas);
        int w = getWidth();
        int h = getHeight();

        // initPaint runs on every pass so that a colour changed since the last frame is applied.
        initPaint();
        switch (drawType) {
            case CURVE:
                paint.setStyle(Paint.Style.STROKE);
                initPath();
                paint.setPathEffect(null);
                // Two quadratic segments form one S-wave: the first control point is above the top
                // edge and the second below the bottom. For w=100 and h=40 the wave runs (0,20) to
                // (50,20) with control (25,-10), then on to (100,20) with control (75,50). The
                // first arc's midpoint is 0.25*20+0.5*(-10)+0.25*20=5, so the wave stays inside
                // the view.
                path.moveTo(0, h / 2);
                path.quadTo(w/4, -h / 4, w / 2, h / 2);
                path.moveTo(w / 2, h / 2);
                path.quadTo(3 * w / 4, 5 * h / 4, w, h / 2);
                canvas.drawPath(path, paint);
                break;
            case LINE:
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(null);
                canvas.drawLine(0, h / 2, w, h / 2, paint);
                break;
            case DASH:
                paint.setStyle(Paint.Style.STROKE);
                initPath();
                // Same wave as CURVE, with the dash effect applied.
                paint.setPathEffect(mDashPathEffect);
                path.moveTo(0, h / 2);
                path.quadTo(w/4, -h / 4, w / 2, h / 2);
                path.moveTo(w / 2, h / 2);
                path.quadTo(3 * w / 4, 5 * h / 4, w, h / 2);
                canvas.drawPath(path, paint);
                break;
            case DASHLINE:
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(mDashPathEffect);
                canvas.drawLine(0, h / 2, w, h / 2, paint);
                break;
            // The shaft stops 2dp short of the right edge, where the head begins. The head is a
            // closed triangle whose tip is at (w, h/2), 8dp long and 6dp tall. It uses its own
            // paint, which keeps the default fill style, so the triangle is filled.
            case ARROW:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setPathEffect(null);
                initPath();
                path.moveTo(0, h / 2);
                path.lineTo(w - DensityUtil.dp2px(2), h / 2);
                canvas.drawPath(path, paint);

                path.reset();
                Paint arrowPaint = new Paint();
                arrowPaint.setAntiAlias(true);
                arrowPaint.setStrokeWidth(DensityUtil.dp2px(1));
                arrowPaint.setColor(color);
                path.moveTo(w, h / 2);
                path.lineTo(w - DensityUtil.dp2px(8), h / 2 - DensityUtil.dp2px(3));
                path.lineTo(w - DensityUtil.dp2px(8), h / 2 + DensityUtil.dp2px(3));
                path.close();
                canvas.drawPath(path, arrowPaint);
                break;

        }
        AppMethodBeat.o(99474);
    }

    /**
     * The paint is created once, with anti-aliasing and a 2dp stroke. Only its colour is refreshed
     * on later calls.
     */
    private void initPaint() {
        AppMethodBeat.i(99479);
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(DensityUtil.dp2px(2));
        }
        paint.setColor(color);
        AppMethodBeat.o(99479);
    }

    private void initPath() {
        AppMethodBeat.i(99482);
        if (path == null) {
            path = new Path();
        }
        // Reset clears the contours left from the previous frame, which would otherwise be drawn
        // again on top of the new ones.
        path.reset();
        AppMethodBeat.o(99482);
    }
}
