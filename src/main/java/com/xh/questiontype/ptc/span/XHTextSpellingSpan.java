/*
 * Draws a pinyin input slot: a background image with the typed pinyin centred on it, and a fixed
 * label from the spell JSON written on the baseline beneath. Input is lowercased and accepted only
 * when it passes the tone check, while deletion removes one character at either end. getSize
 * lazily loads the background and reserves its height plus one font height above the baseline.
 * draw then repositions the inherited bounds and paints the background, optional proofreading
 * mark, label and pinyin in that order.
 */
package com.xh.questiontype.ptc.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.TextView;

import com.daltezo.text.utils.SizeUtils;
import com.synevia.format.utils.QTCharacterUtils;
import com.xh.questiontype.R;
import com.xh.questiontype.core.XHInputSpanListener;
import com.xh.questiontype.utils.BitmapUtils;
import com.xh.questiontype.utils.QTNbspUtils;
import com.xh.questiontype.utils.QTSpellJsonUtils;
import com.xh.questiontype.utils.QTSpellToastUtils;

/**
 * 文本拼音输入效果
 *
 **/

public class XHTextSpellingSpan extends XHTextBaseSpellSpan implements XHInputSpanListener {
    /**
     * 拼音高度，计算完缓存起来
     */
    private int mSpellingHeight;
    /**
     * 字号高度，绘制基线位置使用
     */
    private int mFontHeight;
    /**
     * 拼音下方显示的文字
     */
    private String mSub;
    /**
     * mSub 的宽度
     */
    private int mSubWidth;
    /**
     * mSub 水平居中的偏移量
     */
    private int mSubOffsetX;

    /**
     * 拼音和文字的默认间距
     */
    private int mBaselineOffset = SizeUtils.INSTANCE.getDimensionPixelSize(R.dimen.qt_text_spelling_baseline_offset);

    /**
     * The label and its measured width are read once from the JSON; the horizontal offset is
     * computed later, once the background size is known.
     */
    public XHTextSpellingSpan(String spellJson) {
        super(spellJson);
        // 获取拼音下方的文字
        mSub = QTSpellJsonUtils.getSub(spellJson);
        // 缓存其宽度，用于居中绘制
        mSubWidth = Math.round(QTNbspUtils.getWidthByContent(mSub));

    }

    /**
     * 删除
     */
    @Override
    public void delChar() {
        // getOffsetBefore steps back one whole character, so a surrogate pair is removed together;
        // on empty text it returns 0, which fails the bound check, so nothing is deleted.
        int newIndex = TextUtils.getOffsetBefore(mText, mText.length());
        if (newIndex >= 0 && newIndex < mText.length()) {
            mText.delete(newIndex, mText.length());
        }
    }

    @Override
    public void forwardDelChar() {
        // Removes the first character; on empty text the offset is 0 and delete(0, 0) changes
        // nothing.
        int newIndex = TextUtils.getOffsetAfter(mText, 0);
        if (newIndex <= mText.length()) {
            mText.delete(0, newIndex);
        }
    }

    @Override
    public boolean commitText(TextView textView, String letter) {
        if (TextUtils.isEmpty(letter)) {
            return false;
        }
        letter = letter.toLowerCase();
        // Rejected input shows an error toast and leaves mText unchanged; accepted input is
        // appended at the end.
        if (QTCharacterUtils.isTone(letter)) {
            mText.insert(mText.length(), letter);
            return true;
        } else {
            QTSpellToastUtils.showErrorSpellingToast();
            return false;
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // mSubOffsetX is computed only here, from the first background; for a 100 px background
        // and a 40 px label it is 30. Later resetSpellBg calls do not recompute it.
        if (mSpellBg == null) { // 首次测量时创建背景图
            resetSpellBg();

            mSubOffsetX = (mSpellBg.getWidth() - mSubWidth) / 2;
        }


        if (fm != null) {

            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            mFontHeight = metricsInt.bottom - metricsInt.top;

            int itemWidth = mSpellBg.getWidth();
            // Height is the background plus one font line for the label, all placed above the
            // baseline.
            mSpellingHeight = mSpellBg.getHeight() + mFontHeight;
            mBounds = new RectF(0f, 0f, itemWidth, mSpellingHeight);
            // 整个区域位于基线之上
            fm.ascent = fm.top = -(int)mBounds.bottom;
            fm.descent = fm.bottom = 0;
        }
        return mSpellBg.getWidth();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        if (mSpellBg == null || mBounds == null){
            return;
        }
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        mBounds.set(x, y - mSpellingHeight, x + mBounds.width(), y + metricsInt.bottom);
        canvas.save();
        // Drawing is shifted to the span's origin at the line top, so the background and mark use
        // local coordinates.
        canvas.translate(x, top);

        canvas.drawBitmap(mSpellBg, 0f, 0f, paint);
        if (mProofreadResultBitmap != null) { // 绘制对错图片
            // The proofreading mark is aligned to the background's bottom-right corner.
            int translateX = mSpellBg.getWidth() - mProofreadResultBitmap.getWidth();
            int translateY = mSpellBg.getHeight() - mProofreadResultBitmap.getHeight();
            canvas.drawBitmap(mProofreadResultBitmap, translateX, translateY, paint);
        }

        canvas.restore();

        // 绘制拼音下方的文字
        canvas.drawText(mSub, x + mSubOffsetX, y, paint);
        // The label above was drawn after restore in line coordinates, on the baseline, in
        // whatever colour the paint already had; only the pinyin switches to mTextColor.
        if (!TextUtils.isEmpty(mText)) {
            paint.setColor(mTextColor);
            // 绘制已输入的拼音
            String spellText = mText.toString();
            // Pinyin is centred over the background using the current paint's measured width, and
            // its baseline is lifted one font height plus mBaselineOffset above the label.
            float currentSpellTextOffsetX = (mSpellBg.getWidth() - paint.measureText(spellText)) / 2f;
            canvas.drawText(spellText, x + currentSpellTextOffsetX,
                    y - mFontHeight - mBaselineOffset, paint);
        }
    }

    @Override
    public void resetSpellBg() {
        // Picks the selected or default background by focus; getSize loads one only when none is
        // set, so swapping images needs a call here.
        if (mIsFocus) { // 小尺寸拼音背景图
            mSpellBg = BitmapUtils.createBitmap(R.mipmap.qt_ic_spelling_selected_small);
        } else {
            mSpellBg = BitmapUtils.createBitmap(R.mipmap.qt_ic_spelling_default_small);
        }
    }

    @Override
    public int getLimitLength() {
        return 7;
    }
}
