/*
 * Draws a horizontal bar with a balloon bitmap riding on its fill edge and an optional caption
 * under that edge. The constructor reads two colors from styled attributes, decodes two balloon
 * bitmaps and derives the bar's top offset and side insets from the first bitmap's size, and
 * onMeasure sizes a wrap-content height to fit it. Each onDraw recomputes the edge from getMax()
 * and getProgress(), so the chained setters for caption and color mode only store values that the
 * next redraw picks up.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.xh.common.R;

public class BalloonProgressbar extends ProgressBar {
    public static final String TAG = "Progressbar";
    private final int DEFAULT_HEIGHT = 10;
    public static final String DEFAULT_BACKGROUND_COLOR = "#fff3e1";
    public static final String DEFAULT_PROGRESS_COLOR = "#ffca61";
    public static final String DEFAULT_CHANGE_COLOR = "#FF8C52";
    /**
     * Thickness in pixels of the bar, drawn from paddingTop down to paddingTop + heightProgress.
     */
    private int heightProgress = DEFAULT_HEIGHT;
    /**
     * nextProgress is recomputed on every draw; paddingTop starts at DEFAULT_HEIGHT but the
     * constructor replaces it with the balloon bitmap height.
     */
    private int nextProgress, paddingTop = DEFAULT_HEIGHT;
    /**
     * Insets of half the balloon width, separate from the view's own padding, so the bar's ends
     * line up with where a balloon centered on them can be drawn.
     */
    private int paddingLeft, paddingRight;
    public int progressBgColor, currentProgressColor, changeProgressColor;
    private Paint foregroundPaint, backgroundPaint, txtPaint;
    private Bitmap bitmap, bitmap2;
    private String txt;
    private RectF fullSizeProgressbarRectf, progressRectf;
    private Path path;

    /**
     * When true, onDraw swaps the fill and caption colors for changeProgressColor for that draw
     * only and draws the second bitmap.
     */
    private boolean isChangeColor = false;

    public BalloonProgressbar(Context context) {
        this(context, null);
    }

    public BalloonProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalloonProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the unreached and reached colors come from XML; changeProgressColor is always the
        // fixed default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundRectProgressbar);
        progressBgColor = typedArray.getColor(R.styleable.RoundRectProgressbar_progress_unreached_color, Color.parseColor(DEFAULT_BACKGROUND_COLOR));
        currentProgressColor = typedArray.getColor(R.styleable.RoundRectProgressbar_progress_reached_color, Color.parseColor(DEFAULT_PROGRESS_COLOR));
        typedArray.recycle();
        changeProgressColor = Color.parseColor(DEFAULT_CHANGE_COLOR);
        // Must run after the colors are read, because it copies them into the paints:
        // foregroundPaint gets the unreached color and backgroundPaint the reached one.
        initPaint();

        fullSizeProgressbarRectf = new RectF();
        progressRectf = new RectF();
        path = new Path();
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_balloon_blue);
        bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_balloon_orange);

        // The bar sits directly under the balloon: its top is the bitmap height and the balloon is
        // drawn from y = 0.
        paddingTop = bitmap.getHeight();
        paddingLeft = paddingRight = bitmap.getWidth() / 2;
    }

    private void initPaint() {
        foregroundPaint = new Paint();
        foregroundPaint.setColor(progressBgColor);
        foregroundPaint.setAntiAlias(true);
        foregroundPaint.setStyle(Paint.Style.FILL);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(currentProgressColor);
        backgroundPaint.setAntiAlias(true);

        txtPaint = new Paint();
        txtPaint.setColor(currentProgressColor);
        txtPaint.setTextSize(18.0f);
        txtPaint.setAntiAlias(true);
        txtPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // A wrap-content height becomes an exact height of twice the balloon height, e.g. 120 px
        // for a 60-px bitmap; other modes pass through unchanged.
        super.onMeasure(widthMeasureSpec, heightMode == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(bitmap.getHeight() * 2, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Width without the view's padding; the canvas is shifted by the left padding so drawing
        // coordinates start at 0.
        int progressbarWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        canvas.save();
        canvas.translate(getPaddingLeft(), 0);

        // Full track between the insets, painted in the unreached color.
        fullSizeProgressbarRectf.set(paddingLeft, paddingTop,
                progressbarWidth - paddingRight, paddingTop + heightProgress);
        canvas.drawRect(fullSizeProgressbarRectf, foregroundPaint);


        // The edge is proportional to the remaining amount max - progress: with max 100, progress
        // 25 and width 400, the edge is 75 * 400 / 100 = 300.
        nextProgress = (int) ((getMax() - getProgress()) * progressbarWidth * 1.0f / getMax());

        path.reset();
        // Keeps the balloon centered on the edge inside the bar; with a 60-px bitmap and width 400
        // the edge is held between 30 and 370.
        if (nextProgress < bitmap.getWidth() / 2) {
            nextProgress = bitmap.getWidth() / 2;
        } else if (nextProgress > progressbarWidth - bitmap.getWidth() / 2) {
            nextProgress = progressbarWidth - bitmap.getWidth() / 2;
        }

        progressRectf.set(paddingLeft, paddingTop, nextProgress, paddingTop + heightProgress);
        path.addRect(progressRectf, Path.Direction.CW);
        // The stored color is kept so the change color affects only this draw and is put back
        // after drawPath.
        int fillColor = backgroundPaint.getColor();
        if (isChangeColor) {
            backgroundPaint.setColor(changeProgressColor);
        }
        canvas.drawPath(path, backgroundPaint);
        backgroundPaint.setColor(fillColor);

        int textColor = txtPaint.getColor();
        if (isChangeColor) {
            txtPaint.setColor(changeProgressColor);
        }
        // A null or empty caption is replaced with "" so measureText and drawText always get a
        // string.
        if (TextUtils.isEmpty(txt)) {
            txt = "";
        }
        // Half the caption width, because the text is center-aligned on x.
        float textWidth = txtPaint.measureText(txt) / 2;
        float x = nextProgress;
        // Pulls the caption in at the right end: width 400, edge 370, half-width 40 gives x = 360,
        // so the text ends at the bar's right edge.
        if (progressbarWidth - x <= textWidth) {
            x = progressbarWidth - textWidth;
        }

        // Baseline sits one font spacing below the bottom of the bar.
        canvas.drawText(txt, x, paddingTop + heightProgress + txtPaint.getFontSpacing(), txtPaint);
        txtPaint.setColor(textColor);
        if (isChangeColor) {
            // Both bitmaps are centered on the edge using the first bitmap's half width, with
            // their top at y = 0.
            canvas.drawBitmap(bitmap2, nextProgress - bitmap.getWidth() / 2, 0, foregroundPaint);
        } else {
            canvas.drawBitmap(bitmap, nextProgress - bitmap.getWidth() / 2, 0, foregroundPaint);
        }
        canvas.restore();
    }

    public BalloonProgressbar setTxt(String txt) {
        this.txt = txt;
        return this;
    }

    /**
     * Overrides the paint colors with color resources, replacing the XML colors; change-color mode
     * still swaps colors over them while drawing.
     */
    public void resetPaintColor() {
        if (backgroundPaint == null || foregroundPaint == null || txtPaint == null) {
            return;
        }
        foregroundPaint.setColor(getResources().getColor(R.color.color_f1f1f1));
        backgroundPaint.setColor(getResources().getColor(R.color.colorPrimary));
        txtPaint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Takes effect on the next onDraw.
     */
    public BalloonProgressbar setChangeColor(boolean change) {
        isChangeColor = change;
        return this;
    }
}
