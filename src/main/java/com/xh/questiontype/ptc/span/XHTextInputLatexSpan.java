/*
 * Renders a LaTeX answer as a bitmap inside a line of text. The bitmap sits in a fixed-width box
 * that lies entirely above the baseline, and the span acts as an input slot through the shared
 * input-span interface. The constructor or setText builds the bitmap, and getSize reserves the
 * width and height and creates the bounds. draw then moves those bounds to the span's on-screen
 * position, which containIn later hit-tests. Focus toggles a blinking cursor drawn after the
 * bitmap, and deleting clears the whole formula rather than one character.
 */
package com.xh.questiontype.ptc.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.daltezo.text.drawable.CursorDrawable;
import com.daltezo.text.listener.InputTextViewCallback;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.core.XHInputSpanListener;
import com.xh.questiontype.utils.BitmapUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.DensityUtil;

/**
 * 文本输入框 latex 动态图片
 */
public class XHTextInputLatexSpan extends ReplacementSpan implements XHInputSpanListener {

    /**
     * 下划线颜色
     */
    private int mUnderLineColor = QTConstants.PenColor.BLUE;

    /**
     * 下划线粗细
     */
    private int mUnderLineStrokeWidth = DensityUtil.dp2px(2);
    /**
     * latex编辑框的宽
     */
    private int mWidth;
    /**
     * latex编辑框的高
     */
    private int mHeight;
    /**
     * Text size and colour are passed to the LaTeX renderer each time setText rebuilds the bitmap.
     */
    private float mLatexSpSize;
    private int mLatexTextColor;
    /**
     * 光标资源文件
     */
    private CursorDrawable mCursorDrawable = new CursorDrawable(QTConstants.PenColor.BLUE);
    /**
     * 此编辑框的区域
     */
    private RectF mBounds;

    /**
     * Set by setFocus; while true, draw paints the cursor after the formula bitmap.
     */
    private boolean mIsFocus;

    /**
     * 下划线
     */
    private boolean mIsShowUnderLine;
    /**
     * 标注该输入框在文本中的位置索引值，用来表示该输入框在文本中的位置，从 0 开始
     */
    private int mIndex = -1;

    /**
     * 是否能点击获取焦点
     */
    private boolean mCanClick;
    /**
     * The normalised LaTeX source and the bitmap rendered from it; delChar sets both to null.
     */
    private String mLatex;
    private Bitmap mLatexBitmap;

    /**
     * 默认的测试图片
     */
    private Bitmap mAnswerBitmap;

    /**
     * mWidth is clamped by setWidth and mHeight is taken from the default bitmap's height. That
     * bitmap is kept as the size ceiling that later setText calls shrink formulas to.
     */
    public XHTextInputLatexSpan(int initWidth, Bitmap defaultBitmap, int latexTextColor, float latexSpSize) {
        setWidth(initWidth);
        mAnswerBitmap = defaultBitmap;
        mHeight = defaultBitmap.getHeight();
        mLatexTextColor = latexTextColor;
        mLatexSpSize = latexSpSize;
    }

    /**
     * No default bitmap is stored here, so setText does no scaling and the box takes the rendered
     * formula's size; with empty latex the width and height stay 0.
     */
    public XHTextInputLatexSpan(String latex, int latexTextColor, float latexSpSize) {
        mLatexTextColor = latexTextColor;
        mLatexSpSize = latexSpSize;
        setText(latex);
        if (mLatexBitmap != null) {
            setWidth(mLatexBitmap.getWidth());
            mHeight = mLatexBitmap.getHeight();
        }
    }

    /**
     * Negative widths are ignored and the previous width is kept; larger values are capped at 740
     * converted by TextViewAdaptationUtil, so an oversized request becomes that cap.
     */
    public void setWidth(int width){
        if (width < 0){
            return;
        }
        float maxWidth = TextViewAdaptationUtil.dpSpToPxForcePrecision(740f);
        if (width > maxWidth){
            width = (int)maxWidth;
            mWidth = width;
        } else {
            mWidth = width;
        }
    }

    public void setUnderLineColor(int underLineColor) {
        this.mUnderLineColor = underLineColor;
    }

    public boolean isShowUnderLine() {
        return mIsShowUnderLine;
    }

    public void setShowUnderLine(boolean showUnderLine) {
        this.mIsShowUnderLine = showUnderLine;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    public boolean setText(String latex) {
        if (TextUtils.isEmpty(latex)) {
            return false;
        }
        // Any \dfrac is rewritten to \frac before rendering; an empty string returns false and
        // leaves the previous formula untouched.
        mLatex = latex.replace("\\dfrac", "\\frac");
        mLatexBitmap = BitmapUtils.latexInput2Bitmap(mLatex, mLatexTextColor, 0, mLatexSpSize);
        // When a default bitmap exists, its size limits the rendered formula, and a ratio below 1
        // means the formula is larger in that dimension. For example, a 200x50 default and a
        // 400x40 formula give widthRatio 0.5 and heightRatio 1.25, so only the width branch
        // scales, by 0.5.
        if (mAnswerBitmap != null) {
            float widthRatio = mAnswerBitmap.getWidth() * 1f / mLatexBitmap.getWidth();
            float heightRatio = mAnswerBitmap.getHeight() * 1f / mLatexBitmap.getHeight();
            if (widthRatio < 1f) { // 需要缩放宽度
                if (heightRatio < 1f) { // 需要缩放高度
                    // 合并状态
                    mLatexBitmap = BitmapUtils.scaleBitmap(mLatexBitmap, widthRatio, heightRatio);
                } else if (heightRatio > 1f) {
                    // 缩放宽度
                    mLatexBitmap = BitmapUtils.scaleBitmap(mLatexBitmap, widthRatio);
                }
            } else { // 缩放高度
                // Width already fits, so only an oversized height triggers scaling by heightRatio.
                if (heightRatio < 1f) {
                    mLatexBitmap = BitmapUtils.scaleBitmap(mLatexBitmap, heightRatio);
                }
            }
        }
        // The box size (mWidth, mHeight) is not changed here; only the bitmap drawn inside it is.
        return true;
    }

    public void setCanClick(boolean canClick) {
        mCanClick = canClick;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Bounds are recreated on each measuring pass, and draw does nothing until then. Setting
        // ascent and top to minus the height with zero descent makes the line reserve, say, 60 px
        // above the baseline for a 60 px box.
        if (fm != null){
            mBounds = new RectF(0f, 0f, mWidth, mHeight);
            // 整个区域位于基线之上
            fm.ascent = fm.top = -(int)mBounds.bottom;
            fm.descent = fm.bottom = 0;
        }
        return mWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        if (mBounds == null){
            return;
        }

        // The passed paint keeps the underline colour and stroke width after this call.
        paint.setColor(mUnderLineColor);
        paint.setStrokeWidth(mUnderLineStrokeWidth);

        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // Bounds run from mHeight above the baseline down to the font's bottom, so the underline
        // sits below the text baseline; containIn relies on these drawn coordinates.
        mBounds.set(x, y - mHeight, x + mBounds.width(), y + metricsInt.bottom);
        canvas.save();
        // Clipping keeps the bitmap and cursor from painting outside the box.
        canvas.clipRect(mBounds);

        if (mIsShowUnderLine){
            canvas.drawLine(mBounds.left, mBounds.bottom, mBounds.right, mBounds.bottom, paint);
        }
        // 绘制文字
        canvas.translate(x, 0);
        if (mLatexBitmap != null){
            // The bitmap is bottom-aligned in the box: with mHeight 60 and a 40 px bitmap it is
            // drawn 20 px below the box top and ends on the baseline.
            int offsetHeight = mHeight - mLatexBitmap.getHeight();
            canvas.drawBitmap(mLatexBitmap, 0f, mBounds.top + offsetHeight, paint);
        }
        if (mIsFocus) {
            // The cursor is placed after the formula's width, offset down from the line top by the
            // box height minus the font height.
            int baseline = top + (mHeight - (metricsInt.bottom - metricsInt.top));
            canvas.translate(mLatexBitmap == null ? 0 : mLatexBitmap.getWidth(), baseline);
            mCursorDrawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // The cursor needs the TextView as its callback to redraw while blinking, so it is
        // attached on the first press; returning false leaves the event unhandled.
        if (action == MotionEvent.ACTION_DOWN && mCursorDrawable.getCallback() == null){ // 延迟设置光标的回调
            mCursorDrawable.setCallback(textView);
        }
        return false;
    }

    @Override
    public boolean containIn(float x, float y) {
        return mBounds.contains(x, y);
    }

    @Override
    public void setFocus(boolean isFocus, float lastX) {
        // lastX is not used here.
        mIsFocus = isFocus;
        // 更新光标闪烁状态
        mCursorDrawable.setStatus(isFocus);
    }

    @Override
    public void finishComposingText() {

    }

    @Override
    public boolean commitText(TextView textView, String text) {
        // Committed text replaces the whole formula instead of being appended.
        return setText(text);
    }

    @Override
    public synchronized boolean setComposingText(TextView textView, String text) {
        // Composing input is refused; only committed text changes the formula.
        return false;
    }

    @Override
    public boolean isCanClick() {
        return mCanClick;
    }

    @Override
    public void onClick(TextView view, float x, float y) {
        // Focus change is delegated to the view only when it implements InputTextViewCallback;
        // otherwise the click has no effect.
        if (view instanceof InputTextViewCallback) {
            ((InputTextViewCallback) view).updateFocus(this, x, y);
        }
    }

    @Override
    public int getContentType() {
        return 7;
    }

    @Override
    public void dpadLeft() {

    }

    @Override
    public void dpadRight() {

    }

    @Override
    public int getKeyboardType() {
        return -1;
    }

    @Override
    public void delChar() {
        // Deletion clears the entire formula, but mWidth and mHeight are kept, so the empty box
        // keeps its size.
        mLatex = null;
        mLatexBitmap = null;
    }

    @Override
    public void forwardDelChar() {
        delChar();
    }

    @Override
    public String getText() {
        // Returns an empty string instead of null after delChar or before any formula is set.
        return TextUtils.isEmpty(mLatex) ? "" : mLatex;
    }

    @Override
    public int getLimitLength() { // latex 无限制
        return -1;
    }
}
