/*
 * Shows a drawable that first fits the view and can then be zoomed by pinching and moved by
 * dragging. Three matrices hold the state: baseMatrix fits the drawable into the view, and
 * suppMatrix holds the user's zoom and pan. drawMatrix is their product, which is handed to the
 * image view. Every change to the drawable, the view size or the gesture state ends in
 * applyMatrix, which rebuilds drawMatrix.
 */
package com.xh.module.doquestion.modules.image.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放、拖动的图片控件：图片先居中适配控件大小，再按 scale 缩放（双指缩放、单指拖动，单击触发点击监听）。
 */
public class PhotoView extends AppCompatImageView {

    private static final float DEFAULT_MAX_SCALE = 3.0f;

    /**
     * Fit transform only: it is recomputed when the drawable or frame changes and is never touched
     * by gestures.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User transform made of uniform scales and translations, which getScale reads; it is reset on
     * a new drawable and by setScale.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * A floor of 1.0 stops the image from shrinking below its fitted size.
     */
    private float minScale = 1.0f;
    private float maxScale = DEFAULT_MAX_SCALE;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The image view applies the image matrix only with the MATRIX scale type, so
        // setImageMatrix would have no effect without this.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: current scale 2.5, maxScale 3 and a gesture factor of 1.5 give 3.75,
                // which is clamped to 3. The matrix is then scaled by 3 / 2.5 = 1.2 about the
                // focus point.
                float target = clamp(getScale() * detector.getScaleFactor());
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the last position minus the new one, so they are
                // negated to move the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /**
     * 当前缩放（相对于适配控件后的大小）
     */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // This works because suppMatrix only ever gets uniform scales and translations, so its x
        // scale equals the zoom.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 以控件中心缩放到 scale（限制在最小、最大缩放之间）
     */
    public void setScale(float scale) {
        float target = clamp(scale);
        // Resetting first drops any pan, so the result is a pure zoom about the view centre.
        suppMatrix.reset();
        suppMatrix.postScale(target, target, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
        // Keeps minScale at or below maxScale; the current zoom is not re-clamped to the new
        // range.
        if (maxScale < minScale) {
            maxScale = minScale;
        }
    }

    private float clamp(float scale) {
        return Math.max(minScale, Math.min(maxScale, scale));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Field initialisers run after the superclass constructor, which can already set a
        // drawable; at that moment the matrices are still null, so nothing more is done.
        if (suppMatrix == null) {
            return;
        }
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of position or size rebuilds the fit, because the fit depends on the
        // view's width and height.
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // With no drawable or a zero size the fit stays the identity, and the image is drawn
        // unscaled from the top-left.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the user transform after the fit, so zoom focus points and pan
        // distances work in view coordinates.
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While a pinch is running the scroll detector is skipped, so moving two fingers zooms
        // without also panning.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true keeps all later events of the gesture coming to this view.
        return true;
    }
}
