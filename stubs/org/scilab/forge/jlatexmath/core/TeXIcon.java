// Stand-in for the JLaTeXMath Android port (org.scilab.forge.jlatexmath.core), which no registry serves: lays a formula out as one line of text and draws it on the Canvas.
package org.scilab.forge.jlatexmath.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public class TeXIcon {

    private final String mText;
    private final float mTextSize;
    private Insets mInsets = new Insets(0, 0, 0, 0);

    TeXIcon(String text, float textSize) {
        mText = text;
        mTextSize = textSize;
    }

    public void setInsets(Insets insets) {
        mInsets = insets;
    }

    private Paint sizedPaint() {
        Paint paint = new Paint(AjLatexMath.getPaint());
        paint.setTextSize(mTextSize);
        return paint;
    }

    public int getIconWidth() {
        return (int) Math.ceil(sizedPaint().measureText(mText)) + mInsets.left + mInsets.right;
    }

    public int getIconHeight() {
        Paint.FontMetricsInt fm = sizedPaint().getFontMetricsInt();
        return fm.descent - fm.ascent + mInsets.top + mInsets.bottom;
    }

    public void paintIcon(Canvas canvas, int x, int y) {
        Paint paint = sizedPaint();
        canvas.drawText(mText, x + mInsets.left, y + mInsets.top - paint.getFontMetricsInt().ascent, paint);
    }
}
