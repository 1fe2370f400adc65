/*
 * Draws ruled guide lines behind the children of a FrameLayout: evenly spaced horizontal rules for
 * the reply type, or a square grid for the revise type, chosen by the qt_hand_writing_bg_type
 * attribute. The constructor fixes the line spacing, the end padding and the stroke paint once.
 * onLayout caches the size, and onDraw passes control to one of two drawing routines that read
 * these shared fields. Nothing is drawn until a layout has stored a non-zero width and height.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xh.questiontype.R;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.DensityUtil;

public class QTHandWritingBgFrameLayout extends FrameLayout {

    private static final String TAG = "QTHandWritingFrameLayout";

    /**
     * These are compared with the integer read from qt_hand_writing_bg_type; any other value
     * leaves the spacing at 0, so nothing is drawn.
     */
    private static final int REPLY_BG_TYPE = 0; // 作答的背景
    private static final int REVISE_BG_TYPE = 1; // 批改的背景
    private int mCurBgType;

    private Paint mHWPaint;
    private int mHWPadding = 0;
    private int mHWLineSpacing = 0;
    private int mHWWidth;
    private int mHWHeight;

    public QTHandWritingBgFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public QTHandWritingBgFrameLayout(@NonNull Context context,
                                      @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QTHandWritingBgFrameLayout(@NonNull Context context,
                                      @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default, so without this the guide lines would never appear.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QTHandWritingBgFrameLayout);
        // Falls back to the reply type when the attribute is absent.
        mCurBgType = a.getInt(R.styleable.QTHandWritingBgFrameLayout_qt_hand_writing_bg_type, REPLY_BG_TYPE);
        a.recycle();

        // Chooses whether the sizes are scaled by getAdaptationRadio() or converted from dp by
        // DensityUtil; the base values (56 and 6, or 48) are the same in both branches.
        boolean isNewVersionNote = TextViewAdaptationUtil.isNoteCreatedNewVersion();

        switch (mCurBgType) {
            case REPLY_BG_TYPE:
                if (isNewVersionNote) {
                    // mHWPadding: 横线两端留出的边距
                    // mHWLineSpacing: 横线间距
                    mHWLineSpacing = (int) (56f * TextViewAdaptationUtil.getAdaptationRadio());;
                    mHWPadding = (int) (6f * TextViewAdaptationUtil.getAdaptationRadio());
                } else {
                    mHWLineSpacing = DensityUtil.dp2px(56f);
                    mHWPadding = DensityUtil.dp2px(6f);
                }
                break;
            // The revise grid sets no padding, so mHWPadding stays 0 and its lines run from edge
            // to edge.
            case REVISE_BG_TYPE:
                if (isNewVersionNote) {
                    mHWLineSpacing = (int) (48f * TextViewAdaptationUtil.getAdaptationRadio());;
                } else {
                    mHWLineSpacing = DensityUtil.dp2px(48f);
                }
                break;
            default:
                break;
        }

        int strokeWidth = getResources().getDimensionPixelSize(R.dimen.qt_handwriting_bg_stroke_width);

        mHWPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mHWPaint.setStyle(Paint.Style.STROKE);
        mHWPaint.setStrokeWidth(strokeWidth);
        mHWPaint.setColor(getResources().getColor(R.color.hand_writing_bg_paint_color));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is refreshed only when the bounds change; before the first layout both values
        // stay 0 and onDraw returns early.
        if (changed) {
            mHWWidth = getWidth();
            mHWHeight = getHeight();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mHWWidth == 0
                || mHWHeight == 0) {
            return;
        }

        // Any type other than reply is logged as REVISE_BG_TYPE.
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "mHWWidth = ["+ mHWWidth +"], mHWHeight = ["+ mHWHeight +"]," +
                    " mCurBgType = ["+ (mCurBgType == REPLY_BG_TYPE ? "REPLY_BG_TYPE" : "REVISE_BG_TYPE") +"]");
        }

        switch (mCurBgType) {
            case REPLY_BG_TYPE: onDrawReplyBg(canvas);break;
            case REVISE_BG_TYPE: onDrawReviseBg(canvas);break;
            default: break;
        }
    }

    private void onDrawReplyBg(Canvas canvas) {
        if (mHWLineSpacing <= 0) {
            return;
        }

        // Integer division counts the full spacings that fit. For example, height 300 and spacing
        // 56 give 5 rules at y = 56, 112, 168, 224 and 280, with no rule on the top edge.
        int rowEnd = mHWHeight / mHWLineSpacing;

        for (int i = 1; i <= rowEnd; i++) {
            int y = i * mHWLineSpacing;
            canvas.drawLine(mHWPadding, y, mHWWidth-mHWPadding, y, mHWPaint);
        }
    }

    private void onDrawReviseBg(Canvas canvas) {
        if (mHWLineSpacing <= 0) {
            return;
        }

        // Columns and rows use the same spacing, so the cells are square. For example, width 200
        // and spacing 48 give vertical lines at x = 48, 96, 144 and 192.
        int columnEnd = mHWWidth / mHWLineSpacing;
        int rowEnd = mHWHeight / mHWLineSpacing;

        int maxColumnLineHeight = mHWHeight - mHWPadding;
        for (int i = 1; i <= columnEnd; i++) {
            int x = i * mHWLineSpacing;
            canvas.drawLine(x, mHWPadding, x, maxColumnLineHeight, mHWPaint);
        }

        int maxRowLineLength = mHWWidth - mHWPadding;
        for (int i = 1; i <= rowEnd; i++) {
            int y = i * mHWLineSpacing;
            canvas.drawLine(mHWPadding, y, maxRowLineLength, y, mHWPaint);
        }

    }
}
