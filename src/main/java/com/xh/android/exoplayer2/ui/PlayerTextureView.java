/*
 * Hosts a single TextureView inside a FrameLayout. When drawn onto a software canvas, it paints a
 * snapshot of the texture's current frame instead of doing the normal child drawing. Every
 * constructor builds the child through initTextureView, so getChildAt(0) finds it later. draw asks
 * getFrameShotBitmap for the snapshot, which reuses one cached Bitmap across frames, and the two
 * getBitmap helpers forward to the child TextureView.
 */
package com.xh.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.AppMethodBeat;

import javax.annotation.Nullable;

/**
 * 自定义 TextureView 为了兼容性能，软件渲染的时候，draw 方法调用{@link TextureView#getBitmap()} 获取实时数据
 */
public class PlayerTextureView extends FrameLayout {

    /**
     * Cached snapshot shared between draw calls; it is null until the first successful capture,
     * and stays null after a failed one, so the next draw retries.
     */
    @Nullable
    private Bitmap frameShotBitmap = null;

    public PlayerTextureView(Context context) {
        super(context);
        AppMethodBeat.i(87799);
        initTextureView(context);
        AppMethodBeat.o(87799);
    }

    public PlayerTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(87802);
        initTextureView(context);
        AppMethodBeat.o(87802);
    }

    public PlayerTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(87804);
        initTextureView(context);
        AppMethodBeat.o(87804);
    }

    private void initTextureView(Context context) {
        AppMethodBeat.i(87806);
        TextureView textureView = new TextureView(context);
        MarginLayoutParams params = generateDefaultLayoutParams();
        params.width = MarginLayoutParams.MATCH_PARENT;
        params.height = MarginLayoutParams.MATCH_PARENT;
        addView(textureView);
        AppMethodBeat.o(87806);
    }


    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(87810);
        // A TextureView only renders in a hardware-accelerated window, so on a software canvas the
        // snapshot is drawn at the top-left corner and super.draw is skipped; with no snapshot,
        // nothing is drawn for that frame.
        if (!canvas.isHardwareAccelerated()){
            Bitmap bitmap = getFrameShotBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, new Paint());
            }
            // The trace exit call is repeated before the early return so every enter call stays
            // paired with an exit call.
            AppMethodBeat.o(87810);
            return;
        }
        super.draw(canvas);
        AppMethodBeat.o(87810);
    }

    /**
     * 离线下方法调用流程如下
     * 1.初始化的时候，frameShotBitmap为 NULL 此时调用{#getBitmap}
     * 2.再次调用的时候，此时 frameShotBitmap 为{#draw}中创建的 Bitmap,宽高应和该View一致。
     * 3.若该VIEW的宽高改变，则重新调用{@link TextureView#getBitmap()}创建新的 Bitmap,以保证宽高一致
     * @return 离线下该VIEW的画面。
     */
    private Bitmap getFrameShotBitmap() {
        AppMethodBeat.i(87817);
        // Reuse needs the cached size to match this container's width and height; e.g. a cached
        // 1080x608 bitmap is refilled in place while the view stays 1080x608, but after a resize
        // to 720x405 a new bitmap is taken from the texture.
        if (frameShotBitmap == null
                || frameShotBitmap.getWidth() != getWidth()
                ||frameShotBitmap.getHeight() != getHeight()){
            frameShotBitmap = getBitmap();
        }else {
            frameShotBitmap.eraseColor(Color.TRANSPARENT);//清除 Bitmap上一次的数据
            getBitmap(frameShotBitmap);
        }
        // TextureView.getBitmap() returns null while its surface texture is not yet available, so
        // a null here is logged and passed on to draw.
        if (frameShotBitmap == null){
            Log.e("PlayerTextureView","视频播放控件截图失败");
        }
        Bitmap result = frameShotBitmap;
        AppMethodBeat.o(87817);
        return result;
    }

    /**
     * @return 获取 TextureView
     */
    private TextureView getTextTureView(){
        AppMethodBeat.i(87818);
        // Relies on the TextureView being the first child, as added in initTextureView; putting
        // another view at index 0 would make this cast fail.
        TextureView textureView = (TextureView) getChildAt(0);
        AppMethodBeat.o(87818);
        return textureView;
    }

    /**
     * 获取 TextureView 快照，写入传入的 Bitmap
     * @param output（out） Bitmap
     */
    private void getBitmap(Bitmap output){
        AppMethodBeat.i(87821);
        getTextTureView().getBitmap(output);
        AppMethodBeat.o(87821);
    }

    /**
     * 获取 TextureView 快照
     * @return Bitmap
     */
    private Bitmap getBitmap(){
        AppMethodBeat.i(87822);
        Bitmap bitmap = getTextTureView().getBitmap();
        AppMethodBeat.o(87822);
        return bitmap;
    }



    /**
     * 设置 TextureViewListener
     */
    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        AppMethodBeat.i(87824);
        getTextTureView().setSurfaceTextureListener(listener);
        AppMethodBeat.o(87824);
    }
}
