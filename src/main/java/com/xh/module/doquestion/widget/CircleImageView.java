/*
 * An image view that draws its picture as a centre-cropped circle, with an optional fill colour
 * behind it and a border ring on top. Every image setter turns its input into mBitmap and calls
 * setup. Once the view is ready and has a size, setup builds the shader, the paints, the radii and
 * the drawable rectangle. updateShaderMatrix then scales and centres the bitmap in that rectangle,
 * and onDraw paints concentric circles at the view's centre. mReady and mSetupPending defer any
 * setup requested before init has run.
 */
package com.xh.module.doquestion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.R;

public class CircleImageView extends AppCompatImageView {

    /**
     * This is the only scale type allowed: getScaleType always reports it, and setScaleType
     * rejects any other value.
     */
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * Side length for the bitmap made from a ColorDrawable, since a plain colour needs no more
     * than a tiny tile to fill the shader.
     */
    private static final int COLORDRAWABLE_DIMENSION = 2;

    private static final int DEFAULT_BORDER_WIDTH = 0;
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    private static final int DEFAULT_FILL_COLOR = Color.TRANSPARENT;
    private static final boolean DEFAULT_BORDER_OVERLAY = false;

    private final RectF mDrawableRect = new RectF();
    private final RectF mBorderRect = new RectF();

    private final Matrix mShaderMatrix = new Matrix();
    private final Paint mBitmapPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final Paint mFillPaint = new Paint();

    private int mBorderColor = DEFAULT_BORDER_COLOR;
    private int mBorderWidth = DEFAULT_BORDER_WIDTH;
    private int mFillColor = DEFAULT_FILL_COLOR;

    private Bitmap mBitmap;
    private BitmapShader mBitmapShader;
    private int mBitmapWidth;
    private int mBitmapHeight;

    private boolean mBorderOverlay;

    private float mDrawableRadius;
    private float mBorderRadius;

    private ColorFilter mColorFilter;

    /**
     * mReady is false until init runs. Because Java runs field initialisers after the superclass
     * constructor, any setup call made inside that constructor only sets mSetupPending, and init
     * replays it.
     */
    private boolean mReady;
    private boolean mSetupPending;

    public CircleImageView(Context context) {
        super(context);
        AppMethodBeat.i(99412);
        init();
        AppMethodBeat.o(99412);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(99415);
        // With the one-argument constructor no attributes are read, so the border width, colours
        // and overlay keep their field defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.dqt_CircleImageView, defStyleAttr, 0);
        /*
         * Checking if there is any: border_width, border_color, border_overlay and fill_color
         * defined by the user in an xml layout. If not the default values will be applied.
         */
        mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.dqt_CircleImageView_dqt_civ_border_width, DEFAULT_BORDER_WIDTH);
        mBorderColor = typedArray.getColor(R.styleable.dqt_CircleImageView_dqt_civ_border_color, DEFAULT_BORDER_COLOR);
        mBorderOverlay = typedArray.getBoolean(R.styleable.dqt_CircleImageView_dqt_civ_border_overlay, DEFAULT_BORDER_OVERLAY);
        mFillColor = typedArray.getColor(R.styleable.dqt_CircleImageView_dqt_civ_fill_color, DEFAULT_FILL_COLOR);
        typedArray.recycle();
        init();
        AppMethodBeat.o(99415);
    }

    private void init() {
        AppMethodBeat.i(99416);
        // Calls super directly because this class's own setScaleType throws for every value except
        // CENTER_CROP.
        super.setScaleType(SCALE_TYPE);
        mReady = true;
        if (mSetupPending) {
            setup();
            mSetupPending = false;
        }
        AppMethodBeat.o(99416);
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        AppMethodBeat.i(99417);
        if (scaleType != SCALE_TYPE) {
            IllegalArgumentException exception = new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
            AppMethodBeat.o(99417);
            throw exception;
        }
        AppMethodBeat.o(99417);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        AppMethodBeat.i(99418);
        // false is accepted but not passed on, and true throws, because the circle geometry
        // assumes the view keeps its own bounds.
        if (adjustViewBounds) {
            IllegalArgumentException exception = new IllegalArgumentException("adjustViewBounds not supported.");
            AppMethodBeat.o(99418);
            throw exception;
        }
        AppMethodBeat.o(99418);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(99419);
        // Without a bitmap nothing is drawn, not even the fill or the border.
        if (mBitmap == null) {
            AppMethodBeat.o(99419);
            return;
        }
        // The fill is skipped when its colour is the int 0 (transparent). It is drawn first and
        // the border last, so the border ring sits over the image edge.
        if (mFillColor != 0) {
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, mDrawableRadius, mFillPaint);
        }
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, mDrawableRadius, mBitmapPaint);
        if (mBorderWidth != 0) {
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, mBorderRadius, mBorderPaint);
        }
        AppMethodBeat.o(99419);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(99420);
        super.onSizeChanged(w, h, oldw, oldh);
        // setup depends on the view's width and height, so the geometry is rebuilt each time the
        // size changes.
        setup();
        AppMethodBeat.o(99420);
    }

    /**
     * Return the color drawn behind the circle-shaped drawable.
     *
     * @return The color drawn behind the drawable
     */
    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int fillColor) {
        AppMethodBeat.i(99421);
        if (fillColor == mFillColor) {
            AppMethodBeat.o(99421);
            return;
        }
        // Only the colour changes, so redrawing is enough and setup is not needed.
        mFillColor = fillColor;
        mFillPaint.setColor(fillColor);
        invalidate();
        AppMethodBeat.o(99421);
    }

    /**
     * Return the width of the border.
     *
     * @return The width of the border in pixels
     */
    public int getBorderWidth() {
        return mBorderWidth;
    }

    /**
     * Set the width of the border.
     *
     * @param borderWidth The width in pixels
     */
    public void setBorderWidth(int borderWidth) {
        AppMethodBeat.i(99423);
        if (borderWidth == mBorderWidth) {
            AppMethodBeat.o(99423);
            return;
        }
        // The border width feeds both radii and the inset of the drawable area, so a full setup is
        // needed rather than a redraw.
        mBorderWidth = borderWidth;
        setup();
        AppMethodBeat.o(99423);
    }

    /**
     * Set the color of the border.
     *
     * @param borderColor The color of the border
     */
    public void setBorderColor(int borderColor) {
        AppMethodBeat.i(99439);
        mBorderColor = borderColor;
        mBorderPaint.setColor(borderColor);
        invalidate();
        AppMethodBeat.o(99439);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        AppMethodBeat.i(99425);
        super.setImageBitmap(bm);
        mBitmap = bm;
        setup();
        AppMethodBeat.o(99425);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        AppMethodBeat.i(99427);
        super.setImageDrawable(drawable);
        mBitmap = getBitmapFromDrawable(drawable);
        setup();
        AppMethodBeat.o(99427);
    }

    @Override
    public void setImageResource(int resId) {
        AppMethodBeat.i(99429);
        super.setImageResource(resId);
        mBitmap = getBitmapFromDrawable(getDrawable());
        setup();
        AppMethodBeat.o(99429);
    }

    @Override
    public void setImageURI(Uri uri) {
        AppMethodBeat.i(99431);
        super.setImageURI(uri);
        // A null uri clears the bitmap, so onDraw draws nothing.
        mBitmap = (uri != null) ? getBitmapFromDrawable(getDrawable()) : null;
        setup();
        AppMethodBeat.o(99431);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        AppMethodBeat.i(99433);
        // Compares by reference. The filter is set only on the bitmap paint, so the fill and the
        // border keep their own colours.
        if (cf == mColorFilter) {
            AppMethodBeat.o(99433);
            return;
        }
        mColorFilter = cf;
        mBitmapPaint.setColorFilter(mColorFilter);
        invalidate();
        AppMethodBeat.o(99433);

    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        AppMethodBeat.i(99435);
        if (drawable == null) {
            AppMethodBeat.o(99435);
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            AppMethodBeat.o(99435);
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            // A ColorDrawable is painted onto a 2x2 tile. For any other drawable without an
            // intrinsic size, the reported size is not positive, Bitmap.createBitmap throws, and
            // the catch returns null.
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            AppMethodBeat.o(99435);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(99435);
            return null;
        }
    }

    private void setup() {
        AppMethodBeat.i(99438);
        if (!mReady) {
            mSetupPending = true;
            AppMethodBeat.o(99438);
            return;
        }

        // A view with no size yet cannot place circles, so setup returns and onSizeChanged calls
        // it again later.
        if (getWidth() == 0 && getHeight() == 0) {
            AppMethodBeat.o(99438);
            return;
        }

        if (mBitmap == null) {
            invalidate();
            AppMethodBeat.o(99438);
            return;
        }

        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setShader(mBitmapShader);

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setAntiAlias(true);
        mFillPaint.setColor(mFillColor);

        mBitmapHeight = mBitmap.getHeight();
        mBitmapWidth = mBitmap.getWidth();

        mBorderRect.set(0, 0, getWidth(), getHeight());
        // The stroke is centred on the circle's path, so the radius is taken from (size - border)
        // / 2 to keep the whole stroke inside the view. In a 100x100 view with a 4 px border the
        // radius is 48, and the stroke covers 46 to 50.
        mBorderRadius = Math.min((mBorderRect.height() - mBorderWidth) / 2, (mBorderRect.width() - mBorderWidth) / 2);

        mDrawableRect.set(mBorderRect);
        // Without overlay, the image is inset by the border width: 100x100 becomes 92x92 with a
        // radius of 46, which meets the stroke's inner edge. With overlay, the image keeps a
        // radius of 50 and the border is drawn over its rim.
        if (!mBorderOverlay) {
            mDrawableRect.inset(mBorderWidth, mBorderWidth);
        }
        mDrawableRadius = Math.min(mDrawableRect.height() / 2, mDrawableRect.width() / 2);

        // Must run after mBitmapShader and the bitmap size are set above, because it reads both.
        updateShaderMatrix();
        invalidate();
        AppMethodBeat.o(99438);
    }

    private void updateShaderMatrix() {
        AppMethodBeat.i(99440);
        float scale;
        float dx = 0;
        float dy = 0;

        // Resets to the identity so that scale and translation never accumulate across calls.
        mShaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying, which avoids division. A bitmap that is
        // relatively wider is scaled to the area's height and shifted horizontally: 200x100 into
        // 92x92 gives a scale of 0.92, a width of 184 and dx = (92 - 184) / 2 = -46, so it is
        // centre-cropped on both sides.
        if (mBitmapWidth * mDrawableRect.height() > mDrawableRect.width() * mBitmapHeight) {
            scale = mDrawableRect.height() / mBitmapHeight;
            dx = (mDrawableRect.width() - mBitmapWidth * scale) * 0.5f;
        } else {
            scale = mDrawableRect.width() / mBitmapWidth;
            dy = (mDrawableRect.height() - mBitmapHeight * scale) * 0.5f;
        }

        mShaderMatrix.setScale(scale, scale);
        // Adding 0.5 before the int cast snaps the offset to a whole pixel, and the drawable
        // rectangle's left and top move the image inside any border inset. For dx = -46 the cast
        // truncates -45.5 to -45.
        mShaderMatrix.postTranslate((int) (dx + 0.5f) + mDrawableRect.left, (int) (dy + 0.5f) + mDrawableRect.top);

        mBitmapShader.setLocalMatrix(mShaderMatrix);
        AppMethodBeat.o(99440);
    }
}
