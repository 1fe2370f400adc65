/*
 * A text view that draws a translucent circle centred on itself while pressed, and shrinks its own
 * text until it fits a fixed width. Pressing triggers a redraw through dispatchSetPressed, and
 * onDraw adds the circle over the normal text. The circle colour comes from setDeepColor; until
 * that is called, topPaint keeps Paint's default colour. Each setText call measures the new text
 * and reduces the size in 2px steps until it fits.
 */
package com.xh.module.doquestion.modules.liftview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.xh.module.doquestion.R;

public class ClickTextView extends AppCompatTextView {

    private boolean isDeepColor = false;       // 白色或黑色
    /**
     * Field initializers run after the superclass constructor, so getContext() is already usable
     * here.
     */
    private float radius = getContext().getResources().getDimension(R.dimen.dp_20);              // 按压态圆的半径
    private int originColorId = 0;
    private Paint circlePaint;                 // 画笔
    private Paint topPaint;
    private int deepPressColor = Color.parseColor("#19000000");
    private int noDeepPressColor = Color.parseColor("#19FFFFFF");

    private String currentText = "";

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * The value goes straight into Paint.setColor, so it is treated as a colour int.
     */
    public void setOriginColorId(int originColorId) {
        this.originColorId = originColorId;
        circlePaint.setColor(originColorId);
    }

    private void initPaint() {
        circlePaint = new Paint();
        circlePaint.setColor(originColorId);
        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setDeepColor(boolean deepColor) {
        isDeepColor = deepColor;
        // Both press colours share the same low alpha and differ only in being dark or light.
        if (isDeepColor) {
            topPaint.setColor(deepPressColor);
        } else {
            topPaint.setColor(noDeepPressColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            // Shifting right by one halves the size, so a 100x60 view gets a circle centred at
            // (50,30).
            canvas.drawCircle(this.getWidth() >> 1, this.getHeight() >> 1, radius, topPaint);
        }
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        // Without this redraw, onDraw would not run again and the press circle would not appear or
        // clear.
        invalidate();
    }

    private float width = 0;
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Zero means the limit has not been loaded yet, so the 28dp width is read once and then
        // reused.
        if (0 == width) {
            width = getContext().getResources().getDimension(R.dimen.dp_28);
        }

        // Empty text has nothing to measure.
        if (null == text || text.length() < 1) {
            return;
        }
        setTextSizeAuto(text);

    }

    // 文字宽度超出时逐步缩小字号
    private void setTextSizeAuto(final CharSequence text) {
        // Each pass removes 2px and measures again. Text 40px wide at size 20 against a 30px limit
        // goes 20→18→16… until it fits. The size is never raised again for shorter text.
        if (getPaint().measureText(text, 0, text.length()) > width) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 2);
            setTextSizeAuto(text);
        }
    }
}
