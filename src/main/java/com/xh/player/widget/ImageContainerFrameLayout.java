/*
 * Holds background ImageViews and other child views in a FrameLayout, and scales everything it
 * draws by one factor. addBgImageView adds a child and also records it in a list, so
 * removeBgPictures can later remove exactly those views. removeAfterImageView does not use that
 * list; it finds children by their "AfterImageView" tag. setCanvasScale stores the factor and
 * requests a redraw, and dispatchDraw applies it to the canvas before the children draw.
 */
package com.xh.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ImageContainerFrameLayout extends FrameLayout {


    public static String TAG = "ImageContainerFrameLayout";

    /**
     * Holds only the views added through addBgImageView. Views added directly with addView are not
     * tracked here, so removeBgPictures leaves them in place.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();

    private float canvasScale = 1f;

    public ImageContainerFrameLayout(Context context) {
        super(context);
        AppMethodBeat.i(115712);
        AppMethodBeat.o(115712);
    }

    public ImageContainerFrameLayout(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        AppMethodBeat.i(115714);
        AppMethodBeat.o(115714);
    }

    public ImageContainerFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        AppMethodBeat.i(115715);
        AppMethodBeat.o(115715);
    }

    /**
     * A repeat of the current factor, or any factor of zero or below, is ignored. Only a real
     * change to a positive value stores the factor and triggers invalidate.
     */
    public void setCanvasScale(float scale) {
        AppMethodBeat.i(115717);
        if (canvasScale == scale) {
            AppMethodBeat.o(115717);
            return;
        }
        if (scale <= 0) {
            AppMethodBeat.o(115717);
            return;
        }
        canvasScale = scale;
        invalidate();
        AppMethodBeat.o(115717);
    }

    public void addBgImageView(ImageView imageView) {
        AppMethodBeat.i(115719);
        addView(imageView);
        mImageViewList.add(imageView);
        AppMethodBeat.o(115719);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(115720);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppMethodBeat.o(115720);
    }

    public void removeBgPictures() {
        AppMethodBeat.i(115721);
        for (ImageView imageView : mImageViewList) {
            removeView(imageView);
        }
        mImageViewList.clear();
        AppMethodBeat.o(115721);
    }



    /**
     * Matching children are collected first and removed in a second loop. Removing them inside the
     * index loop would shift later children down and skip the child after each removal. This local
     * list is separate from the mImageViewList field.
     */
    public void removeAfterImageView() {
        AppMethodBeat.i(115726);
        List<View> mImageViewList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i ++) {
            View view = getChildAt(i);
            if ("AfterImageView".equals(view.getTag())) {
                mImageViewList.add(view);
            }
        }
        for (int i = 0; i < mImageViewList.size(); i ++) {
            removeView(mImageViewList.get(i));
        }
        mImageViewList.clear();
        AppMethodBeat.o(115726);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        AppMethodBeat.i(115729);
        // canvas.scale without a pivot scales about the top-left corner. With a factor of 0.5, a
        // child at x=200 is drawn at x=100.
        if (canvasScale != 1f) {
            canvas.scale(canvasScale, canvasScale);
        }
        super.dispatchDraw(canvas);
        AppMethodBeat.o(115729);
    }
}
