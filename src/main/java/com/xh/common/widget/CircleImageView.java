/*
 * Draws an image view's bitmap clipped to a circle, with an optional ring border. When the
 * drawable is a BitmapDrawable, onDraw stretches the bitmap to the view size and paints a filled
 * circle into a cached offscreen bitmap. It then draws the image over that circle with SRC_IN so
 * only the disc survives, adds the border, and copies the result to the real canvas. The paint,
 * the offscreen bitmap and its canvas are shared across every draw, so each draw first erases the
 * bitmap and resets the transfer mode.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

/**
 * 自定义圆形头像控件
 */

public class CircleImageView extends ImageView {
    static final String TAG = "CircleImageView";
    /**
     * Shared by the fill, image and border passes, so style, xfermode, colour and stroke width
     * carry over between them and between draws.
     */
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Canvas bitmapCanvas;// 新建一个画布
    Bitmap canvasBitmap;// 把图像画在这个图片上
    /**
     * SRC_IN keeps source pixels only where the destination already has alpha, which here is the
     * filled circle.
     */
    PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    /**
     * Clears no flags (0) and adds anti-alias, bitmap filtering and dither to every draw on the
     * offscreen canvas.
     */
    PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    /**
     * Zero width or zero colour means no border is drawn.
     */
    float borderWidth = 0;
    int borderColor = 0;

    /**
     * Built from code with no attributes, so the border stays off.
     */
    public CircleImageView(Context context) {
        super(context);
        AppMethodBeat.i(147988);
        initPaint();
        AppMethodBeat.o(147988);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(147989);
        initPaint();
        initAttrs(attrs);
        AppMethodBeat.o(147989);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(147990);
        initPaint();
        initAttrs(attrs);
        AppMethodBeat.o(147990);
    }

    private void initAttrs(AttributeSet attrs) {
        AppMethodBeat.i(147991);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        // getDimension returns pixels, already converted from dp or sp.
        borderWidth = a.getDimension(R.styleable.CircleImageView_circleBorderWidth, 0);
        borderColor = a.getColor(R.styleable.CircleImageView_circleBorderColor,0);
        a.recycle();
        AppMethodBeat.o(147991);
    }

    private void initPaint() {
        AppMethodBeat.i(147992);
        paint.setAntiAlias(true);// 设置画笔的抗锯齿效果。
        paint.setDither(true);
        paint.setFilterBitmap(true);
        AppMethodBeat.o(147992);
    }

    private void  initBitmapCanvas(){
        AppMethodBeat.i(147993);
        // Reallocate only when there is no bitmap yet or the view size changed. drawCircle has
        // already checked that both sides are above zero, so createBitmap gets a valid size.
        if (canvasBitmap== null || canvasBitmap.getWidth() != getWidth() || canvasBitmap.getHeight() != getHeight()) {
            bitmapCanvas = new Canvas();
            canvasBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas.setDrawFilter(paintFlagsDrawFilter);
            bitmapCanvas.setBitmap(canvasBitmap);
        }
        // 重置画布
        canvasBitmap.eraseColor(Color.TRANSPARENT);
        AppMethodBeat.o(147993);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(147994);
        // A null drawable also fails instanceof, so it falls back to normal ImageView drawing.
        if (!(getDrawable() instanceof BitmapDrawable)) {
            super.onDraw(canvas);
            AppMethodBeat.o(147994);
            return;
        }
        Bitmap originBitmap = ((BitmapDrawable)getDrawable()).getBitmap();
        Bitmap circleBitmap = drawCircle(originBitmap);
        if (circleBitmap != null) {
            // The offscreen bitmap is exactly view-sized, so it is drawn at the view origin.
            canvas.drawBitmap(circleBitmap, 0, 0, paint);
        }
        AppMethodBeat.o(147994);
    }

    private Bitmap drawCircle(Bitmap bitmap) {
        AppMethodBeat.i(147995);
        // 取控件宽高中较小的作为直径
        int width = getWidth() > getHeight() ? getHeight() : getWidth();
        // A view that is not laid out yet (0 by 0) draws nothing, because createBitmap would
        // reject a zero size.
        if (width <= 0 ){
            AppMethodBeat.o(147995);
            return null;
        }

        bitmap = needScaleCheck(bitmap);

        initBitmapCanvas();

        // 计算画多大的圈
        float border = paint.getStrokeWidth() / 2;
        // Integer division happens before the float conversion. For a 200 by 120 view, width is
        // 120, radius is 60 and the centre is (100, 60).
        float radius = width / 2 ;
        float centerX = getWidth()/2;
        float centerY = getHeight()/2;

        // 先画一个圆形
        paint.setStyle(Paint.Style.FILL);
        bitmapCanvas.drawCircle(centerX, centerY, radius - border, paint);

        // 设置SRC_IN模式，只保留圆形区域内的图片
        paint.setXfermode(porterDuffXfermode);

        // 将图片画到画布上
        bitmapCanvas.drawBitmap(bitmap, 0, 0, paint);
        // 清空PorterDuffXfermode
        paint.setXfermode(null);
        drawCircleBorder(radius, centerX, centerY);
        AppMethodBeat.o(147995);
        return canvasBitmap;
    }

    /**
     * 防止图片和控件的显示尺寸不同，不同时候做拉伸处理
     * @param originBitmap 输入图片
     * @return 与控件尺寸一致的图片
     */
    private Bitmap needScaleCheck(Bitmap originBitmap) {
        AppMethodBeat.i(147996);
        Bitmap bitmap = originBitmap;
        // 处理bitmap尺寸
        if (originBitmap.getWidth() != getWidth() || originBitmap.getHeight() != getHeight() ){
            // 将原始图片缩放到和控件一样的尺寸
            Matrix matrix = new Matrix();
            // The axes scale separately, so aspect ratio is not kept. For example, 400 by 300 into
            // 200 by 100 gives x 0.5 and y about 0.333.
            matrix.postScale(getWidth()/ (float)originBitmap.getWidth(), getHeight()/ (float)originBitmap.getHeight());

            bitmap = Bitmap.createBitmap(originBitmap, 0,  0, originBitmap.getWidth(), originBitmap.getHeight(), matrix,true);
            // Replacing the drawable with the view-sized bitmap lets the next onDraw match the
            // view size and skip this scaling.
            setImageBitmap(bitmap);
        }
        AppMethodBeat.o(147996);
        return bitmap;
    }



    private void drawCircleBorder(float radius, float centerX, float centerY) {
        AppMethodBeat.i(147997);
        // A colour of 0 is fully transparent, so the ring would be invisible anyway.
        if (borderWidth == 0 || borderColor == 0){
            AppMethodBeat.o(147997);
            return;
        }

        // 设置边线宽度
        paint.setStrokeWidth(borderWidth);
        float border = paint.getStrokeWidth() / 2;

        paint.setColor(borderColor);
        // 设置边框
        paint.setStyle(Paint.Style.STROKE);

        // A stroke is centred on its path, so pulling the path in by half the width keeps the
        // outer edge on the radius. With radius 60 and width 4, the path is at 58 and the stroke
        // spans 56 to 60.
        bitmapCanvas.drawCircle(centerX, centerY, radius - border, paint);
        AppMethodBeat.o(147997);
    }
}
