/*
 * Replacement span that reserves a fixed horizontal gap of the given width and paints nothing in
 * it.
 */
package com.xh.questiontype.ptc.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class XHSpaceSpan extends ReplacementSpan {
    private int space;

    public XHSpaceSpan(int space) {
        this.space = space;
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Leaves the font metrics untouched, so the line height comes from the surrounding text.
        return space;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

    }
}
