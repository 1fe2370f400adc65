// Stand-in for BubbleView's BubbleLinearLayout (com.cpiz.android:bubbleview, not served): a
// LinearLayout drawn as a rounded bubble in the fill colour, with a small arrow on the side that
// faces the view it points to.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BubbleLinearLayout extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float arrowSize;
    private final float cornerRadius;
    private View arrowTo;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Bubble attributes in attrs are ignored in this stub, which fixes the arrow at 8dp and the
     * corners at 6dp; BubbleView reads these from its XML attributes.
     */
    public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 8 * density;
        cornerRadius = 6 * density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        int pad = (int) arrowSize;
        setPadding(getPaddingLeft(), getPaddingTop() + pad, getPaddingRight(), getPaddingBottom() + pad);
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setArrowTo(View view) {
        arrowTo = view;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, arrowSize, getWidth(), getHeight() - arrowSize);
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        if (arrowTo != null) {
            int[] mine = new int[2];
            int[] target = new int[2];
            getLocationOnScreen(mine);
            arrowTo.getLocationOnScreen(target);
            float x = Math.max(cornerRadius + arrowSize, Math.min(getWidth() - cornerRadius - arrowSize,
                    target[0] + arrowTo.getWidth() / 2f - mine[0]));
            // The arrow here only ever points up or down, chosen by which half the target's centre
            // lies in; BubbleView can also put it on the left or right side.
            boolean up = target[1] + arrowTo.getHeight() / 2f < mine[1] + getHeight() / 2f;
            float base = up ? arrowSize : getHeight() - arrowSize;
            float tip = up ? 0 : getHeight();
            path.moveTo(x - arrowSize, base);
            path.lineTo(x, tip);
            path.lineTo(x + arrowSize, base);
            path.close();
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
