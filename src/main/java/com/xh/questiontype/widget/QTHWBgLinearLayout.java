/*
 * LinearLayout that paints a ruled background behind its children. The reply type draws horizontal
 * lines, and the revise type draws a square grid. The type comes from the qt_hw_bg_type XML
 * attribute, default reply. Line spacing and padding are computed once in the constructor, from
 * the adaptation ratio or from dp. onLayout caches the size, and onDraw draws the pattern that
 * matches the type.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.xh.questiontype.R;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.DensityUtil;

public class QTHWBgLinearLayout extends LinearLayout {

    private static final String TAG = "QTHWBgLinearLayout";

    /**
     * 回答区手写区背景
     */
    private static final int REPLY_BG_TYPE = 0;
    /**
     * 批改区手写区背景
     */
    private static final int REVISE_BG_TYPE = 1;

    private final Paint mHWPaint;

    /**
     * Fixed at construction. Any value other than 0 or 1 leaves the spacing at 0, and onDraw then
     * draws nothing.
     */
    private final int mCurBgType;
    private int mHWLineSpacing;
    /**
     * Assigned only for the reply type; the revise type keeps 0, so its grid lines run to the
     * view's edges.
     */
    private int mHWPadding;
    private int mHWWidth;
    private int mHWHeight;

    public QTHWBgLinearLayout(Context context) {
        this(context, null);
    }

    public QTHWBgLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QTHWBgLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; without this call the lines are never painted.
        setWillNotDraw(false);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.QTHWBgLinearLayout);
        mCurBgType = mTypedArray.getInt(R.styleable.QTHWBgLinearLayout_qt_hw_bg_type, REPLY_BG_TYPE);
        mTypedArray.recycle();

        boolean isNewVersion = TextViewAdaptationUtil.isNoteCreatedNewVersion();

        switch (mCurBgType) {
            case REPLY_BG_TYPE:
                if (isNewVersion) {
                    // 新版56dp单位
                    mHWLineSpacing = (int) (56.f * TextViewAdaptationUtil.getAdaptationRadio());
                    mHWPadding = (int) (6.f * TextViewAdaptationUtil.getAdaptationRadio());
                } else {
                    mHWLineSpacing = DensityUtil.dp2px(56.f);
                    mHWPadding = DensityUtil.dp2px(6.f);
                }
                break;
            // No padding is set in this branch.
            case REVISE_BG_TYPE: {
                if (isNewVersion) {
                    // 新版48dp单位
                    mHWLineSpacing = (int) (48.f * TextViewAdaptationUtil.getAdaptationRadio());
                } else {
                    mHWLineSpacing = DensityUtil.dp2px(48.f);
                }
            }
        }

        int mStrokeWidth = getResources().getDimensionPixelSize(R.dimen.qt_handwriting_bg_stroke_width);

        mHWPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mHWPaint.setStyle(Paint.Style.STROKE);
        mHWPaint.setStrokeWidth(mStrokeWidth);
        mHWPaint.setColor(getResources().getColor(R.color.hand_writing_bg_paint_color));

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The size changes only when the bounds change and stays 0 before the first layout, so
        // onDraw returns early until then.
        if (changed) {
            mHWWidth = getWidth();
            mHWHeight = getHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // View.draw calls onDraw before dispatching to the children, so the lines end up beneath
        // the child views.
        super.onDraw(canvas);

        if (mHWWidth == 0 || mHWHeight == 0) {
            return;
        }

        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "mHWWidth = [" + mHWWidth + "], " +
                    "mHWHeight = [" + mHWHeight + "], " +
                    "mCurBgType = [" + (mCurBgType == REPLY_BG_TYPE ? "REPLY_BG_TYPE" : "REVISE_BG_TYPE") + "]");
        }

        switch (mCurBgType) {
            case REPLY_BG_TYPE:
                onDrawReplyBg(canvas);
                break;
            case REVISE_BG_TYPE:
                onDrawReviseBg(canvas);
                break;
        }
    }

    /**
     * 根据行间距绘制回答输入区背景
     *
     * @param canvas {@link Canvas}
     */
    private void onDrawReplyBg(Canvas canvas) {
        if (mHWLineSpacing <= 0) {
            return;
        }
        // Integer division drops any partial row. With height 300 and spacing 56 there are 5
        // lines, at y 56 to 280; the 20 px left over gets no line.
        int mRowCount = mHWHeight / mHWLineSpacing;
        for (int rowIndex = 1; rowIndex <= mRowCount; rowIndex++) {
            canvas.drawLine(mHWPadding,
                    rowIndex * mHWLineSpacing,
                    mHWWidth - mHWPadding,
                    rowIndex * mHWLineSpacing,
                    mHWPaint);
        }
    }

    /**
     * 根据行间距列间距绘制批改输入区背景
     *
     * @param canvas {@link Canvas}
     */
    private void onDrawReviseBg(Canvas canvas) {
        if (mHWLineSpacing <= 0) {
            return;
        }
        // With width 200, height 100 and spacing 48, there are 4 columns at x 48, 96, 144 and 192,
        // and 2 rows at y 48 and 96.
        int mColumnCount = mHWWidth / mHWLineSpacing;
        int mRowCount = mHWHeight / mHWLineSpacing;
        // Vertical lines run from mHWPadding down to the height minus mHWPadding; with the revise
        // type's zero padding they span the full height.
        int mPaintHeight = mHWHeight - mHWPadding;

        for (int columnIndex = 1; columnIndex <= mColumnCount; columnIndex++) {
            canvas.drawLine(columnIndex * mHWLineSpacing,
                    mHWPadding,
                    columnIndex * mHWLineSpacing,
                    mPaintHeight,
                    mHWPaint);
        }

        int mPaintWidth = mHWWidth - mHWPadding;

        for (int rowIndex = 1; rowIndex <= mRowCount; rowIndex++) {
            canvas.drawLine(mHWPadding,
                    rowIndex * mHWLineSpacing,
                    mPaintWidth,
                    rowIndex * mHWLineSpacing,
                    mHWPaint);
        }
    }
}
