/*
 * Debug drawing helper: it fills parentRectF in light gray, then draws red baseline, green height
 * and blue text-bottom lines. Each line starts at left and spans parentRectF's width, not its left
 * edge. The paint is left blue afterwards.
 */
package com.xh.questiontype.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class TextSpanUtils {

    /**
     * 绘制文本范围背景及基线、高度、底部参考线
     */
    public static void drawRange(Canvas canvas, Paint paint, RectF parentRectF,
                                 float left, int baseLine, int height, int textBottom) {
        float drawWidth = parentRectF.width();
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(parentRectF, paint);
        paint.setColor(Color.RED);
        canvas.drawLine(left, baseLine, left + drawWidth, baseLine, paint);
        paint.setColor(Color.GREEN);
        canvas.drawLine(left, height, left + drawWidth, height, paint);
        paint.setColor(Color.BLUE);
        canvas.drawLine(left, textBottom, left + drawWidth, textBottom, paint);
    }
}
