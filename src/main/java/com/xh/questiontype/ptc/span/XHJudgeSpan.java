/*
 * Draws a true/false pair of bitmaps side by side as one inline span and records the student's
 * choice. A touch on the left part selects "T", and a touch from the right bitmap's offset onward
 * selects "F". Each choice rebuilds both bitmaps so that only the chosen one shows its selected
 * image. The bounds change on each draw, so hit testing uses the position where the span was last
 * drawn. The handler must be non-null, because updateStatus reads its scale and subject.
 */
package com.xh.questiontype.ptc.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.TextView;

import com.daltezo.text.utils.SizeUtils;
import com.xh.questiontype.R;
import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.ptc.xhtag.XHTagAnswer;
import com.xh.questiontype.utils.BitmapUtils;

public class XHJudgeSpan<T extends XHTagAnswer> extends XHAlignCenterImageSpan<T> {

    private String mStuReply;
    private Bitmap mRightBmp;
    private Bitmap mWrongBmp;
    /**
     * Horizontal start of the wrong bitmap, equal to the right bitmap's width plus a 5dp gap.
     */
    private int mWrongBmpOffsetX;
    /**
     * Holds the span's size. It is reset to the drawn position in draw and then used by containIn.
     */
    private RectF mBounds;

    public XHJudgeSpan(int index, String stuReply, boolean canSelect, T xhTagAnswer) {
        super(index, canSelect, xhTagAnswer);
        // mStuReply is still null here, so this call always builds both bitmaps and the lines
        // below can read them.
        updateStatus(stuReply);
        int offset = SizeUtils.INSTANCE.getDimensionPixelSize(R.dimen.dp_5);
        this.mWrongBmpOffsetX = mRightBmp.getWidth() + offset;
        this.mBounds = new RectF(0.0f, 0.0f, mWrongBmpOffsetX + mWrongBmp.getWidth(), mRightBmp.getHeight());
    }

    public String getStuReply() {
        return mStuReply;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        RectF bounds = this.mBounds;
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = mRightBmp.getHeight();
            int centerY = drHeight / 2;
            int fontOffset = fontHeight / 4;
            int offset = centerY - fontOffset;
            fm.top = -(centerY + fontOffset);
            fm.bottom = offset;
            fm.ascent = -(centerY + fontOffset);
            fm.descent = offset;
        }
        return (int) bounds.width();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Uses the paint's top and bottom around the baseline y, so the drawn box can differ in
        // height from the one given in getSize.
        mBounds.set(x, y + fm.top, x + mBounds.width(), y + fm.bottom);
        canvas.drawBitmap(mRightBmp, mBounds.left, mBounds.top, paint);
        canvas.drawBitmap(mWrongBmp, mBounds.left + mWrongBmpOffsetX, mBounds.top, paint);
        canvas.restore();
    }

    //true 代表child状态发生改变
    private boolean updateStatus(String stuReply) {
        boolean change = false;
        float imgScale = tagHandler.getImgScale();
        int right = 0;
        int wrong = 0;
        int rightSelected = 0;
        int wrongSelected = 0;
        if (tagHandler.isSubjectEnglish()) {
            right = R.mipmap.qt_ic_tv_judge_right_english_default;
            wrong = R.mipmap.qt_ic_tv_judge_wrong_english_default;
            rightSelected = R.mipmap.qt_ic_tv_judge_right_english_selected;
            wrongSelected = R.mipmap.qt_ic_tv_judge_wrong_english_selected;
        } else {
            right = R.mipmap.qt_ic_tv_judge_right_default;
            wrong = R.mipmap.qt_ic_tv_judge_wrong_default;
            rightSelected = R.mipmap.qt_ic_tv_judge_right_selected;
            wrongSelected = R.mipmap.qt_ic_tv_judge_wrong_selected;
        }
        // An empty reply always rebuilds the unselected pair, even if the span was already empty.
        if (TextUtils.isEmpty(stuReply)) {
            //未作答
            mRightBmp = BitmapUtils.createBitmap(right, imgScale, imgScale);
            mWrongBmp = BitmapUtils.createBitmap(wrong, imgScale, imgScale);
            change = true;
        } else if (stuReply.equalsIgnoreCase(mStuReply)) {
            //就是操作重复了
            return false;
        } else if ("T".equalsIgnoreCase(stuReply)) {
            //选中正确
            mRightBmp = BitmapUtils.createBitmap(rightSelected, imgScale, imgScale);
            mWrongBmp = BitmapUtils.createBitmap(wrong, imgScale, imgScale);
            change = true;
        } else {
            //选中错误
            mRightBmp = BitmapUtils.createBitmap(right, imgScale, imgScale);
            mWrongBmp = BitmapUtils.createBitmap(wrongSelected, imgScale, imgScale);
            change = true;
        }
        mStuReply = stuReply;
        return change;
    }

    @Override
    public boolean containIn(float x, float y) {
        if (mBounds != null && mBounds.contains(x, y) ) {
            // The gap between the bitmaps lies before the offset, so a touch in it selects "T".
            if (x >= mBounds.left + mWrongBmpOffsetX){
                //选中了错误的
                return updateStatus("F");
            } else {
                return updateStatus("T");
            }
        }
        return false;
    }

    @Override
    public void onClick(TextView host, float x, float y) {
        IStemSpanClickListener stemSpanClickListener = getStemSpanClickListener();
        if (stemSpanClickListener != null) {
            // Reports the current reply, which containIn has already updated for this touch.
            stemSpanClickListener.onDoingJudgeClick(getIndex(), mStuReply);
        }
    }

}
