package com.xh.module.doquestion.question.view.qtstem;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.xh.module.doquestion.R;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.util.DensityUtil;

public class HandWritingBgFrameLayout extends FrameLayout {

    private static final String TAG = "HandWritingBgFrameLayout";

    private final Paint mHWPaint;
    private final Paint mLastHWPaint;

    /**
     * Set only for the two known types; any other type leaves it 0, and both drawing routines then
     * draw nothing.
     */
    private int mHWLineSpacing;
    /**
     * Always 0, so every horizontal line spans the full width.
     */
    private final int mHWPadding = 0;

    private int mHWWidth;
    private int mHWHeight;

    /**
     * When false, the last reply line uses mLastHWPaint instead of the normal paint.
     */
    private boolean hasLastLine = true;

    private static final int REPLY_BG_TYPE = 0;
    private static final int REVISE_BG_TYPE = 1;
    /**
     * Fixed at construction; it decides both the spacing and which routine onDraw runs.
     */
    private final int mCurBgType;

    public HandWritingBgFrameLayout(Context context) {
        this(context, null);
    }

    public HandWritingBgFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandWritingBgFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default, and the lines would never appear without this.
        setWillNotDraw(false);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QTHandWritingBgFrameLayout);
        // A missing attribute falls back to the reply type.
        mCurBgType = typedArray.getInt(R.styleable.QTHandWritingBgFrameLayout_qt_hand_writing_bg_type, REPLY_BG_TYPE);
        typedArray.recycle();

        switch (mCurBgType) {
            case REPLY_BG_TYPE:
                mHWLineSpacing = DensityUtil.dp2px(56);
                break;
            case REVISE_BG_TYPE:
                mHWLineSpacing = DensityUtil.dp2px(48);
                break;
            default:
                break;
        }

        Resources resources = getResources();
        int nStrokeWidth = resources.getDimensionPixelSize(R.dimen.qt_handwriting_bg_stroke_width);

        // Lines use the stroke width from a dimension resource and a light gray color resource.
        mHWPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        mHWPaint.setStyle(Paint.Style.STROKE);
        mHWPaint.setStrokeWidth(nStrokeWidth);
        mHWPaint.setColor(getResources().getColor(R.color.dqt_qt_color_f0f0f0));

        // Stroke width 0 is Android's hairline mode, a one-pixel line, here in white.
        mLastHWPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        mLastHWPaint.setStyle(Paint.Style.STROKE);
        mLastHWPaint.setStrokeWidth(0);
        mLastHWPaint.setColor(getResources().getColor(R.color.color_white));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is cached only when the bounds change; before the first layout it stays 0 and
        // onDraw returns early.
        if (changed) {
            this.mHWWidth = getWidth();
            this.mHWHeight = getHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // View draws onDraw before its children, so these lines stay behind the child views.
        super.onDraw(canvas);
        if (mHWWidth == 0 || mHWHeight == 0) {
            return;
        }
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "mHWWidth = [" + mHWWidth + "], mHWHeight = [" + mHWHeight +
                    "], mCurBgType = [" + (mCurBgType == REPLY_BG_TYPE ? "REPLY_BG_TYPE" : "REVISE_BG_TYPE") + "]");
        }

        // An unrecognised type draws no background.
        switch (mCurBgType) {
            case REPLY_BG_TYPE:
                onDrawReplyBg(canvas);
                break;
            case REVISE_BG_TYPE:
                onDrawReviseBg(canvas);
                break;
            default:
                break;
        }
    }

    private void onDrawReplyBg(Canvas canvas) {
        if (mHWLineSpacing <= 0) {
            return;
        }

        int top = 0;
        // Integer division, e.g. height 600 with spacing 168 gives 3 lines at y 168, 336 and 504.
        int lineCount = mHWHeight / mHWLineSpacing;
        for (int i = 1; i <= lineCount; i++) {
            int y = top + mHWLineSpacing * i;
            final float strokeWidth = mHWPaint.getStrokeWidth();
            final float strokeWidthHave = strokeWidth;
            // Each line is raised by one stroke width, e.g. 168 becomes 166 with a 2px stroke.
            float halfPitch = y - strokeWidthHave;
            int left = 0;

            // Only the final line is affected, and only when hasLastLine is false.
            if (i == lineCount && !hasLastLine) {
                canvas.drawLine(
                        left, halfPitch,
                        mHWWidth - mHWPadding, halfPitch,
                        mLastHWPaint);
            } else {
                canvas.drawLine(
                        left, halfPitch,
                        mHWWidth - mHWPadding, halfPitch,
                        mHWPaint);
            }
        }
    }

    private void onDrawReviseBg(Canvas canvas) {
        if (mHWLineSpacing <= 0) {
            return;
        }

        // rowCount here counts vertical lines along the width and columnCount horizontal lines
        // along the height; e.g. width 500 with spacing 144 gives vertical lines at x 144, 288 and
        // 432.
        int rowCount = mHWWidth / mHWLineSpacing;
        int columnCount = mHWHeight / mHWLineSpacing;
        int start = 0;

        // Vertical lines run the full height from the top edge.
        float y = start + mHWHeight;
        for (int i = 1; i <= rowCount; i++) {
            float x = start + mHWLineSpacing * i;
            canvas.drawLine(x, start, x, y, mHWPaint);
        }

        // Horizontal lines run the full width from the left edge.
        float x = start + mHWWidth;
        for (int i = 1; i <= columnCount; i++) {
            y = start + mHWLineSpacing * i;
            canvas.drawLine(start, y, x, y, mHWPaint);
        }
    }

    /**
     * This does not invalidate the view, so the change shows on the next draw.
     */
    public void setHasLastLine(boolean hasLastLine) {
        this.hasLastLine = hasLastLine;
    }
}
