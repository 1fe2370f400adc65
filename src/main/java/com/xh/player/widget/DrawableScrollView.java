/*
 * A ZoomLayout that draws its children through a scale-and-translate matrix and maps requested
 * scroll offsets by canvasScale. It remembers the last requested scroll and applies it again after
 * a layout change or when scrolling is unfrozen; while frozen, scrollTo calls are dropped.
 * Over-scroll positions are passed to an optional recorder. Two flags control touches: one stops
 * interception, and the other consumes events and blocks scrollBy.
 */
package com.xh.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DrawableScrollView extends ZoomLayout implements MineHandWriteView.InterceptTouchHelper {
    private static final String TAG = "DrawableScrollView";
    //canvas 比例
    private float canvasScale = 1f;
    private final Matrix matrix = new Matrix();

    /**
     * Only lastScrollY starts at -1, which means no pending scroll; lastScrollX starts at 0.
     */
    private int lastScrollX,lastScrollY = -1;

    public interface IScrollRecorder{
        void onScrollChange(int scrollX, int scrollY);
    }

    public DrawableScrollView(Context context) {
        super(context);
    }

    public DrawableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void resetMatrix(){
        matrix.reset();
        invalidate();
    }

    @Override
    public void resetImitate() {
        resetMatrix();
        super.resetImitate();
    }

    /**
     * Scale is applied first, then translation, so a point maps to (x*scale+dx, y*scale+dy); with
     * scale 2 and dx 10, x=5 maps to 20. Unlike resetMatrix, this does not invalidate the view.
     */
    public void updateMatrix(float scale,float dx,float dy){
        matrix.reset();
        matrix.postScale(scale,scale);
        matrix.postTranslate(dx,dy);
    }

    public float getCanvasScale() {
        return canvasScale;
    }

    public void setCanvasScale(float canvasScale) {
        // Repeated values and values that are zero or negative are ignored, so handlerScroll never
        // multiplies by them.
        if(this.canvasScale == canvasScale)
            return;
        if(canvasScale <= 0)
            return;
        this.canvasScale = canvasScale;
        invalidate();
    }

    public void setScrollRecorder(IScrollRecorder scrollRecorder){
        this.scrollRecorder = scrollRecorder;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // The position is read with getScrollX and getScrollY after the super call returns.
        if(this.scrollRecorder != null){
            onScrollChangeRunnable.run();
        }
    }

    IScrollRecorder scrollRecorder;
    private Runnable onScrollChangeRunnable = new Runnable() {
        @Override
        public void run() {
            scrollRecorder.onScrollChange(getScrollX(),getScrollY());
        }
    };

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The matrix affects only the children drawn here, and the save/restore pair keeps it from
        // leaking into later drawing.
        canvas.concat(matrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public void handlerScroll(int scrollX,int scrollY){
        // For example, scrollY 100 with canvasScale 1.5 becomes 150; the int cast truncates the
        // fraction.
        scrollX = (int) (scrollX * canvasScale);
        scrollY = (int) (scrollY * canvasScale);
        lastScrollX = scrollX;
        lastScrollY = scrollY;
        scrollTo(scrollX, scrollY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(changed){
            // After a layout change moves the offset away from the last request, that request is
            // applied again.
            if(lastScrollY != getScrollY() || lastScrollX != getScrollX()){
                scrollTo(lastScrollX, lastScrollY);
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if(x == getScrollX() && y == getScrollY())
            return;
        // -1 marks no pending scroll, so any call with y of -1 is ignored.
        if(y == -1)
            return;
        // While frozen, the request is dropped, but handlerScroll has already stored it, so
        // checkNeedReScroll can apply it when unfrozen.
        if(isFreezeScroll())
            return;
        super.scrollTo(x, y);
    }

    private boolean freezeScroll = false;

    public void setFreezeScroll(boolean freezeScroll) {
        this.freezeScroll = freezeScroll;
        if(!freezeScroll){
            checkNeedReScroll();
        }
    }

    public boolean isFreezeScroll() {
        return freezeScroll;
    }

    private void checkNeedReScroll() {
        // Only the stored Y is applied again and the current X is kept; the stored Y is then
        // cleared back to -1.
        if(lastScrollY != -1){
            scrollTo(getScrollX(),lastScrollY);
            lastScrollY = -1;
        }
    }

    boolean disallowInterceptTouchEvent;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the disallow flag is set, interception is refused before super is asked.
        return !disallowInterceptTouchEvent && super.onInterceptTouchEvent(ev);
    }
    @Override
    public void setDisallowInterceptTouchEvent(boolean disallowInterceptTouchEvent) {
        this.disallowInterceptTouchEvent = disallowInterceptTouchEvent;
    }
    boolean isInterceptTouchEvent;
    public void requestInterceptTouchEvent(boolean isInterceptTouchEvent) {
        this.isInterceptTouchEvent = isInterceptTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the flag is set, every event is reported as consumed, and neither the children nor
        // this view's own handling see it.
        return isInterceptTouchEvent || super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    public void scrollBy(int x, int y) {
        // While touch interception is requested, relative scrolling is ignored.
        if(!isInterceptTouchEvent){
            super.scrollBy(x, y);
        }
    }

}
