// Stand-in for BubbleView's BubbleTextView (com.cpiz.android:bubbleview, not served): a TextView on
// a rounded bubble of the fill colour, with an arrow on the side given by its popup.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float arrowSize;
    private float cornerRadius;
    private BubbleStyle.ArrowDirection direction = BubbleStyle.ArrowDirection.None;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    /**
     * Bubble attributes in attrs are ignored here, unlike BubbleView, which reads fill, corners
     * and arrow from XML.
     */
    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 8 * density;
        cornerRadius = 6 * density;
        paint.setColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        int pad = (int) arrowSize;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    void setArrowDirection(BubbleStyle.ArrowDirection direction) {
        this.direction = direction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean up = direction == BubbleStyle.ArrowDirection.Up;
        boolean down = direction == BubbleStyle.ArrowDirection.Down;
        rect.set(0, up ? arrowSize : 0, getWidth(), getHeight() - (down ? arrowSize : 0));
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Left and Right draw no arrow in this stub, and an up or down arrow always sits at the
        // horizontal centre; BubbleView draws all four sides.
        if (up || down) {
            float x = getWidth() / 2f;
            float base = up ? arrowSize : getHeight() - arrowSize;
            path.moveTo(x - arrowSize, base);
            path.lineTo(x, up ? 0 : getHeight());
            path.lineTo(x + arrowSize, base);
            path.close();
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
