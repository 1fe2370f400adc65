/*
 * Input box for one Chinese character. A superscript taken from the spell JSON is drawn above a
 * background bitmap, and the entered text is centered on that bitmap. getSize must run before
 * draw, because it loads the background, computes the width, height and offsets, and creates the
 * bounds that draw then moves; until it has run, draw returns early. Either delete direction
 * empties the box.
 */
package com.xh.questiontype.ptc.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.TextView;

import com.synevia.format.utils.QTCharacterUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.core.XHInputSpanListener;
import com.xh.questiontype.utils.BitmapUtils;
import com.xh.questiontype.utils.QTNbspUtils;
import com.xh.questiontype.utils.QTSpellJsonUtils;
import com.xh.questiontype.utils.QTSpellToastUtils;

public class XHTextChineseCharacterSpan extends XHTextBaseSpellSpan implements XHInputSpanListener {


    private String mSup;
    private int mSupWidth;
    private int mFontHeight;
    private int mHeightOffset;
    private int mSupOffsetX;
    private int mCCWidth;
    private int mCCHeight;


    public XHTextChineseCharacterSpan(String spellStr) {
        super(spellStr);
        AppMethodBeat.i(123284);
        mSup = QTSpellJsonUtils.getSup(spellStr);
        // The superscript width is measured once, from its content, and rounded to whole pixels.
        mSupWidth = Math.round(QTNbspUtils.getWidthByContent(mSup));
        AppMethodBeat.o(123284);
    }

    private void resetText() {
        AppMethodBeat.i(123287);
        mText.delete(0, mText.length());
        AppMethodBeat.o(123287);
    }

    /**
     * Returns true only when text was stored. Empty input returns false without touching the
     * buffer. If getFirstChines leaves nothing, the old text also stays in place, and the error
     * toast is shown only when asked for.
     */
    private boolean addCCText(String str, boolean isShowErrorToast) {
        AppMethodBeat.i(123288);
        boolean isHasContent = false;
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(123288);
            return isHasContent;
        }
        str = QTCharacterUtils.getFirstChines(str);
        if (TextUtils.isEmpty(str)) {
            if (isShowErrorToast) {
                QTSpellToastUtils.showErrorChineseCharacterToast();
            }
        } else {
            if (mText.length() == 0) {
                mText.append(str);
                isHasContent = true;
            } else {
                mText.replace(0, mText.length(), str);
                isHasContent = true;
            }
        }
        AppMethodBeat.o(123288);
        return isHasContent;
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        AppMethodBeat.i(123293);
        // Loads the background lazily, because the width below and draw both need it.
        if (mSpellBg == null) {
            resetSpellBg();
        }
        // fm is null when only the width is wanted, so height, bounds and line metrics are updated
        // only on a measuring pass.
        if (fm != null) {
            final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            mFontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            final int width = mSpellBg.getWidth();
            int dstHeight = mFontHeight + mSpellBg.getHeight();
            mCCHeight = dstHeight;

            mBounds = new RectF(0, 0, width, dstHeight);
            mHeightOffset = mSpellBg.getHeight() / 4;
            // Raises the line so the ascent covers the font height plus three quarters of the
            // background, with nothing below the baseline. For example, a font height of 40 and a
            // background height of 80 give an offset of 20 and an ascent of -100.
            fm.top = fm.ascent = -(mFontHeight + mHeightOffset * 3);
            fm.descent = 0;
            fm.bottom = 0;
        }
        // The box is as wide as the wider of the superscript and the background, with the
        // superscript centered. A superscript of 30 and a background of 80 give a width of 80 and
        // an offset of 25.
        mCCWidth = Math.max(mSupWidth, mSpellBg.getWidth());
        mSupOffsetX = (mCCWidth - mSupWidth) / 2;
        AppMethodBeat.o(123293);
        return mCCWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        AppMethodBeat.i(123299);
        if (mSpellBg == null || mBounds == null) {
            AppMethodBeat.o(123299);
            return;
        }
        final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Moves the bounds to the drawn position for hit testing. They run from the baseline minus
        // (total height minus offset) to the baseline plus offset, so they span the full
        // mCCHeight.
        mBounds.set(x, y - (mCCHeight - mHeightOffset), x + mCCWidth, y + mHeightOffset);
        canvas.save();
        canvas.translate(x, top);
        canvas.drawText(mSup, mSupOffsetX, Math.abs(fontMetricsInt.ascent), paint);
        final int bgX = (mCCWidth - mSpellBg.getWidth()) / 2;
        canvas.drawBitmap(mSpellBg, bgX, mFontHeight, paint);

        if (mProofreadResultBitmap != null) {
            // Pins the result mark to the bottom-right corner of the background.
            int resultX = bgX + mSpellBg.getWidth() - mProofreadResultBitmap.getWidth();
            int resultY = mCCHeight - mProofreadResultBitmap.getHeight();
            canvas.drawBitmap(mProofreadResultBitmap, resultX, resultY, paint);
        }

        if (!TextUtils.isEmpty(mText)) {
            // The paint color is not restored afterwards.
            paint.setColor(mTextColor);
            String inputText = mText.toString();
            float textWidth = paint.measureText(inputText);
            float textX = (mCCWidth - textWidth) / 2;
            Rect rect = new Rect();
            paint.getTextBounds(inputText, 0, mText.length(), rect);
            // Centers the glyph bounds vertically on the background. With a font height of 40, a
            // background of 80 and a glyph height of 30, the baseline lands at 40 + 40 + 15 = 95.
            float textY = mFontHeight + mSpellBg.getHeight() / 2 + rect.height() / 2;
            canvas.drawText(inputText, textX, textY, paint);
        }
        canvas.restore();
        AppMethodBeat.o(123299);
    }

    @Override
    public void resetSpellBg() {
        AppMethodBeat.i(123302);
        if (mIsFocus) {
            mSpellBg = BitmapUtils.createBitmap(R.mipmap.qt_ic_chinese_character_selected_small);
        } else {
            mSpellBg = BitmapUtils.createBitmap(R.mipmap.qt_ic_chinese_character_default_small);
        }
        AppMethodBeat.o(123302);
    }

    @Override
    public boolean commitText(TextView v, String input) {
        AppMethodBeat.i(123306);
        // Commit passes true, so rejected input shows the error toast; composing input is rejected
        // silently.
        boolean commitText = addCCText(input, true);
        AppMethodBeat.o(123306);
        return commitText;
    }

    @Override
    public boolean setComposingText(TextView v, String input) {
        AppMethodBeat.i(123309);
        boolean isHasContent = addCCText(input, false);
        AppMethodBeat.o(123309);
        return isHasContent;
    }

    @Override
    public void delChar() {
        AppMethodBeat.i(123311);
        resetText();
        AppMethodBeat.o(123311);
    }

    @Override
    public void forwardDelChar() {
        AppMethodBeat.i(123314);
        resetText();
        AppMethodBeat.o(123314);
    }
}
