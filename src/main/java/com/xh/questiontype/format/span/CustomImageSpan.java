/*
 * An ImageSpan that offers a third vertical alignment, centred on the text, besides bottom and
 * baseline. The constructors only forward to ImageSpan, and all behaviour lives in two methods.
 * getSize returns the drawable's right bound as the span width and, when asked, rewrites the
 * line's font metrics around the image. draw picks a vertical offset from mVerticalAlignment and
 * paints the drawable there.
 */
package com.xh.questiontype.format.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 对齐方式改为居中对齐
 */
public class CustomImageSpan extends ImageSpan {
    /**
     * Pass 2 as verticalAlignment to take the centring branch in draw; any value other than this
     * or ALIGN_BASELINE leaves the image bottom-aligned.
     */
    public static final int ALIGN_FONT_CENTER = 2;

    public CustomImageSpan(Drawable b) {
        super(b);
    }

    public CustomImageSpan(final Context context, final Bitmap b) {
        super(context, b);
    }

    public CustomImageSpan(final Context context, final Bitmap b,
                           final int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public CustomImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }
    public CustomImageSpan(Drawable image, String source) {
        super(image, source);
    }

    public CustomImageSpan(Drawable image, String source, int verticalAlignment) {
        super(image, source, verticalAlignment);
    }

    public CustomImageSpan(Context context, final int resourceId) {
        super(context, resourceId);
    }

    public CustomImageSpan(Context context, final int resourceId,
                           final int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        AppMethodBeat.i(119657);
        Drawable b = getDrawable();
        // The save/restore pair keeps the translate below from shifting later drawing on the same
        // canvas.
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The default offset puts the drawable's bottom on the line bottom; the branches below
        // adjust or replace it.
        int transY = bottom - b.getBounds().bottom;
        // For centring, take baseline y=100, ascent -30 and descent 8: the text band is 70..108
        // with middle 89, and a drawable with bounds bottom 20 gets transY 89-10=79, spanning
        // 79..99. This treats bounds.bottom as the height.
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // align text at baseline
            transY -= fm.descent;
        } else if (mVerticalAlignment == ALIGN_FONT_CENTER) {
            // center the drawable between the font's ascent and descent
            transY = (y + fm.descent + (y + fm.ascent)) / 2 - b.getBounds().bottom / 2;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
        AppMethodBeat.o(119657);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        AppMethodBeat.i(119661);
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // fm is null when only the width is wanted; then the line metrics are left untouched.
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.bottom - pfm.top;
            int drHeight = rect.bottom - rect.top;
            // With font top -40 and bottom 10 the height is 50, so centerY is 12; a 30-high
            // drawable gives halfDrHeight 15, so ascent and top become -27 and descent and bottom
            // become 3. That reserves exactly 30 pixels, shifted 12 above the baseline.
            int centerY = fontHeight / 4;
            int halfDrHeight = drHeight / 2;

            fm.top = -(halfDrHeight + centerY);
            fm.ascent = -(halfDrHeight + centerY);
            fm.bottom = halfDrHeight - centerY;
            fm.descent = halfDrHeight - centerY;
        }

        // The width is the right bound, which equals the drawable's width only when its left bound
        // is 0.
        int right = rect.right;
        AppMethodBeat.o(119661);
        return right;
    }

}
