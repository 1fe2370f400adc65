/*
 * Takes a snapshot of the visible part of another view into a reused ARGB_8888 bitmap and shows it
 * as this image. switchBuffer() captures the snapshot and switchCanvas() clears it. Calls can
 * alternate between a static image and the live view underneath.
 */
package com.xh.player.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CanvasBufferLayer extends AppCompatImageView {
    Bitmap bufferBitmap;
    public CanvasBufferLayer(Context context) {
        super(context);
    }

    public CanvasBufferLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanvasBufferLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void switchBuffer(View backCanvas){
        int width = backCanvas.getWidth();
        int height = backCanvas.getHeight();
        if(width == 0 || height == 0){
            return;
        }
        Rect scrollViewVisibleRect = new Rect();
        // getLocalVisibleRect returns false when the view is fully off-screen; no snapshot is
        // taken then, and the old image stays.
        if(!backCanvas.getLocalVisibleRect(scrollViewVisibleRect) || scrollViewVisibleRect.isEmpty()){
            return;
        }

        // A new bitmap is allocated only when the visible size changes; otherwise it is erased and
        // reused.
        if(bufferBitmap == null || (bufferBitmap.getWidth() != scrollViewVisibleRect.width() ||
                bufferBitmap.getHeight() != scrollViewVisibleRect.height())){
            bufferBitmap = Bitmap.createBitmap(scrollViewVisibleRect.width(),scrollViewVisibleRect.height(),Bitmap.Config.ARGB_8888);
        }

        bufferBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bufferBitmap);
        // Shifts the drawing up by the visible top, so that top row lands at y=0. For example,
        // with top 300 and height 500, rows 300 to 799 fill the bitmap. The left edge is not
        // shifted.
        canvas.translate(0, -scrollViewVisibleRect.top);
        backCanvas.draw(canvas);
        setImageBitmap(bufferBitmap);
    }

    public void switchCanvas(){
        setImageBitmap(null);
    }
}
