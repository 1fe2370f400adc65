/*
 * Draws a blurred shadow around a rectangle inset 10dp from each edge of the frame. The shadow
 * colour comes from the brush_shadowColor attribute and is baked into the paint when initView
 * runs, so initAttributeSet must have run first.
 */
package com.xh.brush.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;
import com.xh.brush.view.base.BaseFrameLayout;

public class ShadowFrameLayout extends BaseFrameLayout {
    private int shadowColor;
    private Paint paint;
    private int margin = 10;

    public ShadowFrameLayout(Context context) {
        super(context);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initAttributeSet(AttributeSet attrs) {
        AppMethodBeat.i(45310);
        super.initAttributeSet(attrs);
        // Without attributes, shadowColor stays 0, which is fully transparent, so no shadow shows.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.brush_ShadowLayout);
            shadowColor = a.getColor(R.styleable.brush_ShadowLayout_brush_shadowColor, Color.parseColor("#22000000"));
            a.recycle();
        }
        AppMethodBeat.o(45310);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(45315);
        super.initView();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(shadowColor);
        paint.setStyle(Paint.Style.FILL);
        // The OUTER blur paints only the 10dp halo outside the shape, not the rectangle itself.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(dp2px(10), BlurMaskFilter.Blur.OUTER);
        paint.setMaskFilter(blurMaskFilter);
        AppMethodBeat.o(45315);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        AppMethodBeat.i(45320);
        super.onWindowVisibilityChanged(visibility);
        // Mask filters are not drawn under hardware acceleration, so the view renders in software
        // while visible and switches back to a hardware layer when hidden.
        if (visibility == View.VISIBLE) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        AppMethodBeat.o(45320);
    }

    public int dp2px(float dpValue) {
        AppMethodBeat.i(45323);
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        int px = (int) (dpValue * scale + 0.5f);
        AppMethodBeat.o(45323);
        return px;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(45326);
        // The 10dp inset equals the blur radius, so the halo reaches the view edges without being
        // cut off.
        canvas.drawRect(dp2px(margin),
                dp2px(margin),
                getWidth() - dp2px(margin),
                getHeight() - dp2px(margin),
                paint);
        AppMethodBeat.o(45326);
    }

    @Override
    protected int layoutId() {
        return 0;
    }
}
