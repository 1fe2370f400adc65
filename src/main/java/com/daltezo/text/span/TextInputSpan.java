/*
 * Draws a fixed-width, single-line text input box inside a TextView as a replacement span, with an
 * underline, horizontally scrolled text, an underline under composing input and a cursor. The text
 * lives in mText, the caret in mCursorPosition, and an active composition runs from
 * mComposingStartPosition up to the caret. Each editing callback changes the buffer, re-measures
 * the width before the caret and the width of the whole text, then moves mScrollX so the caret
 * stays in view. Measuring borrows the Paint passed to the first draw call, so every width is 0
 * until the span has been drawn once. Horizontal drags scroll the content, and while they do the
 * span asks the nearest ViewPager ancestor not to steal the gesture.
 */
package com.daltezo.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltezo.text.drawable.CursorDrawable;
import com.daltezo.text.listener.InputSpanListener;
import com.daltezo.text.listener.InputTextViewCallback;
import com.daltezo.text.utils.PTCLogUtils;
import com.daltezo.text.utils.SizeUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 输入框
 */

public class TextInputSpan extends ReplacementSpan implements InputSpanListener {

    /**
     * Log tag, used when measureContentWidth finds a composition start past the caret.
     */
    private static final String TAG;

    static {
        // On every exit path each method calls AppMethodBeat.o with the same id it passed to
        // AppMethodBeat.i, so every early return below closes its pair first.
        AppMethodBeat.i(75248);
        TAG = TextInputSpan.class.getSimpleName();
        AppMethodBeat.o(75248);
    }

    /**
     * Drawn at the caret only while focused; its callback is set to the widget on the first
     * ACTION_DOWN.
     */
    private CursorDrawable mCursorDrawable;
    /**
     * Width of mText from 0 to the caret, which is the caret's x in content coordinates.
     */
    private float mCursorContentWidth;
    /**
     * Width of all of mText; measureContentWidth builds it as the caret width plus the width after
     * the caret.
     */
    private float mContentWidth;

    /**
     * Box width that getSize reports, so the span never grows with its text.
     */
    private float mWidth;

    /**
     * Paint borrowed from the first draw; while it is null every measurement returns 0.
     */
    private Paint mPaint;

    /**
     * Box rectangle in widget coordinates from the last draw, used for hit tests and for turning a
     * tap x into a content x.
     */
    private RectF mBounds = new RectF();

    private int mTextAreaColor;

    /**
     * Caret width when the current composition began, where its underline starts.
     */
    private float mComposingStartWidth;
    /**
     * -1 means no composition is active.
     */
    private int mComposingStartPosition = -1;

    private float mStrokeWidth = SizeUtils.INSTANCE.dp2px(2f);

    private boolean mIsFocus;
    /**
     * First ViewPager ancestor found while dragging, cached for later drags.
     */
    private ViewPager mParentViewPager;

    // 手指落下位置
    private float mTouchDown = -1f;
    // 上一次手指移动位置
    private float mLastPoint = -1f;
    // 判断是否可以拖动 Toucher slop, 当超过这个值时就认为是拖动
    private int mTouchSlop;

    /**
     * Edit buffer; mCursorPosition indexes into it, from 0 to its length.
     */
    private StringBuilder mText = new StringBuilder();

    /**
     * 目前支持根据字符数量来得限制
     */
    private int mLimitLength = -1;

    private int mCursorPosition;
    /**
     * Content offset shifted left when drawing; 0 shows the text from its start.
     */
    private float mScrollX = 0f;

    private boolean mCanClick;

    /**
     * @param color   游标颜色
     * @param areaWidth 输入框宽度
     */
    public TextInputSpan(int color, int textAreaColor, float areaWidth) {
        // A negative areaWidth returns before any field is set, leaving mCursorDrawable null and
        // mWidth 0.
        AppMethodBeat.i(75142);
        if (areaWidth < 0) {
            AppMethodBeat.o(75142);
            return;
        }
        mCursorDrawable = new CursorDrawable(color);
        mTextAreaColor = textAreaColor;
        mWidth = SizeUtils.INSTANCE.oddIntToUpperEven(areaWidth);
        AppMethodBeat.o(75142);
    }

    public void setTextAreaColor(int color) {
        mTextAreaColor = color;
    }

    public void setLimitLength(int limitLength) {
        mLimitLength = limitLength;
    }

    /**
     * Null or empty text is ignored, so this cannot clear the box; otherwise the caret is clamped
     * to the new length and any composition is dropped.
     */
    public void setText(String text) {
        AppMethodBeat.i(75150);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(75150);
            return;
        }
        mText.delete(0, mText.length());
        mText.append(text);
        mCursorPosition = Math.min(mCursorPosition, mText.length());
        resetComposing();
        measureContentWidth();
        // A zero offset gives scroll 0 if the caret fits, pins the caret to the right edge if it
        // is at the end, and otherwise leaves mScrollX as it was.
        updateScrollX(0);
        AppMethodBeat.o(75150);
    }

    public void setCanClick(boolean canClick) {
        mCanClick = canClick;
    }

    @Override
    public int getLimitLength() {
        return mLimitLength;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Copies the paint's font metrics so the line keeps normal text height, and returns the
        // fixed box width whatever the text is.
        AppMethodBeat.i(75166);
        if (fm != null) {
            fm.ascent = paint.getFontMetricsInt().ascent;
            fm.descent = paint.getFontMetricsInt().descent;

            fm.top = paint.getFontMetricsInt().top;
            fm.bottom = paint.getFontMetricsInt().bottom;
        }
        int size = (int) mWidth;
        AppMethodBeat.o(75166);
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        AppMethodBeat.i(75178);
        // Widths measured before this point were 0 for lack of a paint, so they are recomputed
        // once the paint is captured.
        if (mPaint == null) {
            mPaint = paint;
            mPaint.setAntiAlias(true);
            measureContentWidth();
        }

        // Sets color and stroke width on the paint passed in, and these stay set on it after
        // drawing.
        paint.setColor(mTextAreaColor);
        paint.setStrokeWidth(mStrokeWidth);

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // 区域矩形
        mBounds.set(x, y + fm.top, x + mWidth, y + fm.bottom);

        // 裁剪
        canvas.save();
        // Clipping hides any scrolled text outside the box; the save above is matched by the
        // restore at the end.
        canvas.clipRect(mBounds);

        // The underline is drawn before translating, so it stays fixed while the text scrolls.
        canvas.drawLine(
                mBounds.left, mBounds.bottom,
                mBounds.right, mBounds.bottom,
                paint);
        // From here on x = 0 is the start of the text, so text, composing underline and caret are
        // all drawn in content coordinates.
        canvas.translate(x - mScrollX, 0);

        // 绘制文字
        canvas.drawText(mText.toString(), 0, y, paint);

        //  绘制输入中
        if (mComposingStartPosition != -1) {
            // Underlines the composing range, from where composition began to the caret, on the
            // baseline.
            canvas.drawLine(
                    mComposingStartWidth,
                    y,
                    mCursorContentWidth,
                    y,
                    paint);
        }

        // 游标
        if (mIsFocus) {
            // At the text start the caret is shifted right by the offset so it stays inside the
            // clip; elsewhere it is shifted left by it. The y move puts the drawable at the line
            // top.
            float offset = mCursorDrawable.getStrokeWidthOffset();
            // 当在起始位置, 不需要去减
            canvas.translate(mCursorContentWidth != 0 ? mCursorContentWidth - offset : offset, top);
            mCursorDrawable.draw(canvas);
        }
        canvas.restore();
        AppMethodBeat.o(75178);
    }

    /**
     * Returning true marks the event as used. A release that moved less than the touch slop
     * returns false so the caller can treat it as a tap; mTouchSlop stays 0 until the first
     * ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        AppMethodBeat.i(75201);
        int action = event.getAction();
        boolean result = true;
        switch (action) {
            case MotionEvent.ACTION_UP:
                // 移动距离超过最小距离就算消耗事件, 不会改marging的位置
                if (Math.abs(event.getX() - mTouchDown) < mTouchSlop) {
                    result = false;
                }
                mTouchDown = -1f;
                mLastPoint = -1f;
                break;
            case MotionEvent.ACTION_DOWN:
                // The first press wires the caret drawable to the widget and reads the touch slop
                // from that widget's context.
                if (mCursorDrawable.getCallback() == null) {
                    mCursorDrawable.setCallback(widget);
                    ViewConfiguration configuration = ViewConfiguration.get(widget.getContext());
                    mTouchSlop = configuration.getScaledTouchSlop();
                }
                mTouchDown = event.getX();
                mLastPoint = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Text that fits inside the box (content narrower than mWidth) cannot scroll.
                if (TextUtils.isEmpty(mText) || mContentWidth < mWidth) {
                    AppMethodBeat.o(75201);
                    return false;
                }
                // mLastPoint moves only when a scroll is applied, so small moves add up until they
                // pass 4 px.
                float offset = event.getX() - mLastPoint;
                // 移动距离必须要大于 4px，才算事件所有
                if (mLastPoint >= 0 && Math.abs(offset) > 4) {
                    // offset 为负数 内容是向左边移动
                    if (offset > 0) {
                        // A rightward drag lowers mScrollX; once it is at or below 0 it is held at
                        // 0.
                        if (mScrollX <= 0) {
                            mScrollX = 0;
                        } else {
                            disallowViewPagerInterceptTouchEvent(widget.getParent(), true);
                            mScrollX -= offset;
                            mLastPoint = event.getX();
                        }
                    } else if (offset < 0) {
                        // A leftward drag raises mScrollX up to maxOffset, the distance that puts
                        // the text's end at the box's right edge. Box 200 and content 260 give 60.
                        float maxOffset = mContentWidth - mWidth;
                        if (maxOffset == 0) {
                            AppMethodBeat.o(75201);
                            return false;
                        } else if (maxOffset > 0 && mScrollX >= maxOffset) {
                            mScrollX = maxOffset;
                        } else {
                            disallowViewPagerInterceptTouchEvent(widget.getParent(), true);
                            mScrollX -= offset;
                            mLastPoint = event.getX();
                        }
                    }
                } else {
                    // Moves of 4 px or less, and moves before any press (mLastPoint is -1), are
                    // reported as not used.
                    result = false;
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(75201);
        return result;
    }

    /**
     * Walks up the parents until it finds a ViewPager, then caches it. Later calls make the
     * request on the parent passed in, and Android forwards it up to the ancestors. With no
     * ViewPager ancestor, nothing is requested.
     */
    private void disallowViewPagerInterceptTouchEvent(ViewParent parent, boolean disallowIntercept) {
        AppMethodBeat.i(75205);
        if (mParentViewPager != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
            AppMethodBeat.o(75205);
            return;
        }
        if (parent != null) {
            if (parent instanceof ViewPager) {
                mParentViewPager = (ViewPager) parent;
                parent.requestDisallowInterceptTouchEvent(disallowIntercept);
            } else {
                disallowViewPagerInterceptTouchEvent(parent.getParent(), disallowIntercept);

            }
        }
        AppMethodBeat.o(75205);
    }

    @Override
    public boolean containIn(float xFromWidget, float yFromWidget) {
        AppMethodBeat.i(75208);
        // Before the first draw mBounds is empty, and an empty RectF contains no point.
        boolean contains = mBounds.contains(xFromWidget, yFromWidget);
        AppMethodBeat.o(75208);
        return contains;
    }

    @Override
    public void setFocus(boolean focus, float xFromWidget) {
        AppMethodBeat.i(75211);
        // Focus changes always end the composition. On focus the tap x becomes a content x: box
        // left 100, scroll 30 and tap 150 give 80.
        resetComposing();
        mIsFocus = focus;
        mCursorDrawable.setStatus(mIsFocus);
        if (mIsFocus) {
            selectChar(xFromWidget - mBounds.left + mScrollX);
            // Only the caret x is refreshed; mScrollX is left as it was.
            measureCursorContentWidth();
        }
        AppMethodBeat.o(75211);
    }

    @Override
    public boolean isCanClick() {
        return mCanClick;
    }

    /**
     * 处理无焦点点击事件
     */
    @Override
    public void onClick(TextView tv, float xFromWidget, float yFromWidget) {
        AppMethodBeat.i(75214);
        // If the TextView does not implement the callback, the click does nothing.
        if (tv instanceof InputTextViewCallback) {
            ((InputTextViewCallback) tv).updateFocus(this, xFromWidget, yFromWidget);
        }
        AppMethodBeat.o(75214);
    }

    @Override
    public boolean commitText(TextView tv, String text) {
        AppMethodBeat.i(75215);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(75215);
            return false;
        }
        // A composition is replaced by the committed text; otherwise the text goes in at the
        // caret. With "ab", composition starting at 1 and the caret at 2, committing "xy" gives
        // "axy" with the caret at 3.
        if (mComposingStartPosition != -1) {
            mText.replace(mComposingStartPosition, mCursorPosition, text);
            mCursorPosition = mComposingStartPosition + text.length();
            resetComposing();
        } else {
            mText.insert(mCursorPosition, text);
            mCursorPosition += text.length();
        }
        // Before the first draw nothing is measured; the scroll step is the width of the committed
        // text.
        if (null != mPaint) {
            measureContentWidth();
            float measureTextWidth = getMeasureTextWidth(text);
            updateScrollX(measureTextWidth);
        }
        AppMethodBeat.o(75215);
        return true;
    }

    /**
     * The first call records where composition starts, and later calls replace everything from
     * there to the caret. With caret 2 in "ab", "n" gives "abn" and caret 3, then "ni" replaces
     * that range to give "abni" and caret 4.
     */
    @Override
    public synchronized boolean setComposingText(TextView tv, String text) {
        AppMethodBeat.i(75216);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(75216);
            return false;
        }
        if (mComposingStartPosition == -1) {
            mComposingStartPosition = mCursorPosition;
            mComposingStartWidth = mCursorContentWidth;
        }
        mText.replace(mComposingStartPosition, mCursorPosition, text);
        mCursorPosition = mComposingStartPosition + text.length();
        if (null != mPaint) {
            updateScrollCursorByContent();
        }
        AppMethodBeat.o(75216);
        return true;
    }

    @Override
    public void finishComposingText() {
        AppMethodBeat.i(75217);
        resetComposing();
        AppMethodBeat.o(75217);
    }

    @Override
    public void delChar() {
        AppMethodBeat.i(75219);
        // getOffsetBefore steps back one character, keeping a surrogate pair together. At caret 0
        // the deleted range is empty, and empty text changes nothing.
        int backStart = TextUtils.getOffsetBefore(mText, mCursorPosition);
        if (backStart >= 0 && backStart < mText.length()) {
            mText.delete(backStart, mCursorPosition);
            mCursorPosition = backStart;
            updateScrollCursorByContent();
        }
        AppMethodBeat.o(75219);
    }

    /**
     * 更新 scroll x，当文本变化的时候调用
     */
    private void updateScrollCursorByContent() {
        AppMethodBeat.i(75221);
        // 更新游标也需要重新绘制
        mCursorDrawable.setLongShow(true);
        float oldContentWidth = mContentWidth;
        measureContentWidth();
        float offset = mContentWidth - oldContentWidth;
        updateScrollX(offset);
        AppMethodBeat.o(75221);
    }

    /**
     * 仅仅更新 scroll x，当操作只更新光标的时候调用
     */
    private void updateScrollCursor() {
        AppMethodBeat.i(75222);
        mCursorDrawable.setLongShow(true);
        float oldCursorWidth = mCursorContentWidth;
        measureContentWidth();
        float offset = mCursorContentWidth - oldCursorWidth;
        updateScrollX(offset);
        AppMethodBeat.o(75222);
    }

    @Override
    public void forwardDelChar() {
        AppMethodBeat.i(75228);
        // At the end getOffsetAfter returns the length, so the deleted range is empty. Widths are
        // re-measured here but mScrollX is not changed.
        int forwardEnd = TextUtils.getOffsetAfter(mText, mCursorPosition);
        if (forwardEnd <= mText.length()) {
            mText.delete(mCursorPosition, forwardEnd);
            measureContentWidth();
        }
        AppMethodBeat.o(75228);
    }

    @Override
    public String getText() {
        AppMethodBeat.i(75230);
        String text = mText.toString();
        AppMethodBeat.o(75230);
        return text;
    }

    /**
     * 左移动了一个字符
     */
    @Override
    public void dpadLeft() {
        AppMethodBeat.i(75232);
        // At caret 0 the caret stays at 0 and the scroll step is 0.
        int backStart = TextUtils.getOffsetBefore(mText, mCursorPosition);
        if (backStart >= 0 && backStart < mText.length()) {
            mCursorPosition = backStart;
            updateScrollCursor();
        }
        AppMethodBeat.o(75232);
    }

    /**
     * 右移动了一个字符
     */
    @Override
    public void dpadRight() {
        AppMethodBeat.i(75233);
        // At the end the offset is the length, so the caret stays there.
        int forwardEnd = TextUtils.getOffsetAfter(mText, mCursorPosition);
        if (forwardEnd >= 0 && forwardEnd <= mText.length()) {
            mCursorPosition = forwardEnd;
            updateScrollCursor();
        }
        AppMethodBeat.o(75233);
    }

    /**
     * 移动到指定 x 位置对应的字符
     *
     * @param xFromStart x seeker position
     */
    private void selectChar(float xFromStart) {
        AppMethodBeat.i(75234);
        // Without a paint or with empty text the caret is left unchanged.
        if (null == mPaint || mText.length() <= 0) {
            AppMethodBeat.o(75234);
            return;
        }
        // The cursor goes before the first char whose midpoint is right of x, and if there is none
        // the cursor goes to the end. With 10 px chars in "abc", x 15 gives 2.
        int i = 0;
        // 找到第一宽度比点击位置大的文本
        for (; i < mText.length(); i++) {
            float beforeWidth = getMeasureTextWidth(mText, 0, i);
            float measureTextWidth = getMeasureTextWidth(mText, 0, i + 1);
            if ((beforeWidth + measureTextWidth) / 2 > xFromStart) {
                break;
            }
        }
        // A negative x, or one left of the first midpoint, gives 0.
        mCursorPosition = i;
        AppMethodBeat.o(75234);
    }

    /**
     * 在文本变化后， 更新滚动位置
     */
    private void updateScrollX(float offset) {
        // 更新是光标是否超过了区域
        if (mCursorContentWidth > mWidth) {
            // 字符长度比屏幕宽的时候
            if (mCursorContentWidth >= mContentWidth) {
                // 新增的长度是放在末尾的
                mScrollX = mCursorContentWidth - mWidth;
            } else {
                // The caret is past the box but text follows it, so the scroll moves by the
                // caller's offset. Box 200, caret x 250, content 400 and scroll 60, with a 15 px
                // insert, give 75. A caret at the end instead pins it to the right edge (caret 260
                // gives 60), and a caret within the box resets the scroll to 0.
                mScrollX += offset;
            }
        } else {
            // 光标没有超过文本宽度，滚动位置从头开始
            mScrollX = 0;
        }
    }

    /**
     * 测量 内容宽度，所有文本
     */
    private void measureContentWidth() {
        // The caret width goes first because the total width is built on it.
        AppMethodBeat.i(75239);
        // 光标宽度
        measureCursorContentWidth();
        // 在测量光标的基础上，多了游标后边的文字宽度
        float measureTextWidth = getMeasureTextWidth(mText, mCursorPosition, mText.length());
        mContentWidth = mCursorContentWidth + measureTextWidth;
        // Clearing a composition start that lies past the caret keeps the composing range, start
        // to caret, valid for replace.
        if (mComposingStartPosition > mCursorPosition) {
            PTCLogUtils.eTag(TAG, "mComposingStartPosition = [" + mComposingStartPosition + "], mCursorPosition = [" + mCursorPosition + "]");
            mComposingStartPosition = -1;
        }
        AppMethodBeat.o(75239);
    }

    /**
     * 测量光标之前文本的宽度
     */
    private void measureCursorContentWidth() {
        AppMethodBeat.i(75240);
        mCursorContentWidth = getMeasureTextWidth(mText, 0, mCursorPosition);
        AppMethodBeat.o(75240);
    }

    /**
     * Measures the whole string, from 0 to its length.
     */
    private float getMeasureTextWidth(CharSequence text) {
        AppMethodBeat.i(75241);
        float measureTextWidth = getMeasureTextWidth(text, 0, text.length());
        AppMethodBeat.o(75241);
        return measureTextWidth;
    }

    private float getMeasureTextWidth(CharSequence text, int start, int end) {
        AppMethodBeat.i(75245);
        // Null or empty text, or no paint yet, measures 0. Any exception from measureText, such as
        // one for a bad range, is printed and also gives 0.
        if (TextUtils.isEmpty(text) || null == mPaint) {
            AppMethodBeat.o(75245);
            return 0;
        }
        float measureTextWidth = 0;
        try {
            measureTextWidth = mPaint.measureText(text, start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(75245);
        return measureTextWidth;
    }

    private void resetComposing() {
        mComposingStartPosition = -1;
        mComposingStartWidth = 0;
    }
}
