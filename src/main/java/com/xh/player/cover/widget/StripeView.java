package com.xh.player.cover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Diagonal grey stripes drawn over a cover block. */
public class StripeView extends View {

    private static final int STRIPE_GAP = 24;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StripeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#33999999"));
        paint.setStrokeWidth(STRIPE_GAP / 3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Starting at -height lets lines run in from the left edge and cover the lower-left
        // corner: with height 48 the first line goes from (-48,48) to (0,0), the next from
        // (-24,48) to (24,0).
        for (int x = -height; x < width; x += STRIPE_GAP) {
            canvas.drawLine(x, height, x + height, 0, paint);
        }
    }
}
