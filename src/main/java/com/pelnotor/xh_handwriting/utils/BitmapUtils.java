/*
 * Produces bitmaps in ARGB_4444. Either rasterizes a drawable resource at its intrinsic size or at
 * a given size, or draws a filled circle whose diameter is twice the radius converted from dp. The
 * rubber helpers are circles in a fixed colour, with a default radius of 10. All circles share one
 * static Paint whose colour is set on each call.
 */
package com.pelnotor.xh_handwriting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.xh.xhcore.common.util.DensityUtil;

public class BitmapUtils {

    private static final Paint sBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
    private static final int sRubberColor = Color.parseColor("#59d1a3");
    private static final int RUBBER_RADIUS_DEF = 10;

    static {
        sBitmapPaint.setStyle(Paint.Style.FILL);
    }

    public static Bitmap getBitmap(Context context, @DrawableRes int resId) {
        return getBitmap(context, resId, -1, -1);
    }

    /**
     * A width or height of -1 selects the drawable's intrinsic size; any other value is used as
     * given.
     */
    public static Bitmap getBitmap(Context context, @DrawableRes int resId, int width, int height) {
        Resources res;
        res = context.getResources();

        Drawable drawable = ResourcesCompat.getDrawable(res, resId, null);
        // A missing drawable throws NotFoundException with the resource id rather than returning
        // null.
        if (drawable == null) {
            throw new Resources.NotFoundException("资源未找到：" + resId);
        }
        if (width == -1) {
            width = drawable.getIntrinsicWidth();
        }
        if (height == -1) {
            height = drawable.getIntrinsicHeight();
        }
        // Bitmap.createBitmap rejects a width or height of 0 or less, which includes a drawable
        // that reports no intrinsic size (-1).
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bm);
        // Bounds cover the whole bitmap, so the drawable is scaled to fill it.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bm;
    }

    public static Bitmap getDefRubberBitmap() {
        return getRubberBitmap(RUBBER_RADIUS_DEF);
    }

    public static Bitmap getRubberBitmap(int radius) {
        return getCircleBitmap(radius, sRubberColor);
    }

    public static Bitmap getCircleBitmap(int radius, int color) {

        // The radius in dp is converted to pixels and doubled to give the diameter; if dp2px(10)
        // were 20, the bitmap would be 40 by 40.
        int radiusPx = DensityUtil.dp2px(radius) * 2;
        Bitmap bm = Bitmap.createBitmap(radiusPx, radiusPx, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bm);

        sBitmapPaint.setColor(color);
        // An oval inscribed in a square bitmap is a circle touching all four edges.
        canvas.drawOval(0, 0, radiusPx, radiusPx, sBitmapPaint);
        return bm;
    }
}
