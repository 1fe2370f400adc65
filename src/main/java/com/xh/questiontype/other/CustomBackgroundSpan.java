package com.xh.questiontype.other;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 通过重写ReplacementSpan的getSize和draw函数，为文字绘制圆角背景
 */
public class CustomBackgroundSpan extends ReplacementSpan {

    /**
     * Set by getSize and read by draw, so draw relies on getSize having measured the same text
     * first.
     */
    private int mSize;
    private int mRadius = 4;
    private int mPaddingLR = 2;
    private int mPaddingTB = 2;

    private int mBackgroundColor;
    private int mTextColor = Color.WHITE;

    /**
     * Both constructors replace the default radius of 4.
     */
    public CustomBackgroundSpan(int backgroundColor, int radius) {
        mBackgroundColor = backgroundColor;
        mRadius = radius;
    }

    public CustomBackgroundSpan(int backgroundColor, int textColor, int radius) {
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;
        mRadius = radius;
    }

    /**
     * 返回当前span占据的宽度
     *
     * @param paint  画笔，用于测量文字
     * @param text   当前要绘制的字符串
     * @param start  当前要绘制字符串的起始位置
     * @param end    当前要绘制字符串结束的位置
     * @param fm     字体度量
     * @return span的宽度
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        AppMethodBeat.i(122785);
        // The extra width is mPaddingLR times mRadius. For example, 40 px of text with padding 2
        // and radius 4 gives 48.
        mSize = (int) (paint.measureText(text, start, end) + (mPaddingLR * mRadius));
        AppMethodBeat.o(122785);
        return mSize;
    }

    /**
     * 绘制函数
     *
     * @param canvas 画布，我们画背景
     * @param text   当前要绘制的字符串，用与绘制文字
     * @param start  字符串的起始位置
     * @param end    字符串的结束位置
     * @param x      当前span的x坐标
     * @param top    当前span的top坐标
     * @param y      当前span的y坐标
     * @param bottom 当前span的bottom坐标
     * @param paint  画笔，用于绘制
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        AppMethodBeat.i(122789);
        paint.setColor(mBackgroundColor);
        paint.setAntiAlias(true);
        // The background runs from the font ascent to the descent, extended down by mPaddingTB.
        RectF rect = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent() + mPaddingTB);//ascent:基线之上至字应该达到最高处的距离,descent:基线之下字母不触及的最低处的距离
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);//绘制圆角矩形背景
        paint.setColor(mTextColor);
        // Shifts the text by half the extra width, (4*2)>>1 = 4, to centre it. It also lowers the
        // baseline by half of mPaddingTB. The text is drawn in mTextColor, white by default.
        canvas.drawText(text, start, end, x + (mRadius * mPaddingLR >> 1), y + mPaddingTB / 2, paint);
        AppMethodBeat.o(122789);
    }

    public int getPaddingLR() {
        return mPaddingLR;
    }

    public void setPaddingLR(int paddingLR) {
        this.mPaddingLR = paddingLR;
    }

    public int getPaddingTB() {
        return mPaddingTB;
    }

    public void setPaddingTB(int paddingTB) {
        this.mPaddingTB = paddingTB;
    }
}
