/*
 * A FrameLayout that reports every touch event it handles to a callback and still keeps the
 * default touch handling. It also turns an unbounded measure into an exact one when fixed sizes
 * are set in its layout params, so its measured width and height do not come out as zero.
 */
package com.xh.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CwpContainerFrameLayout extends FrameLayout {
    public static String TAG = "CwpContainerFrameLayout";
    private ActionCallBack actionCallBack;

    public CwpContainerFrameLayout(Context context) {
        super(context);
    }

    public CwpContainerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CwpContainerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //防止获取宽高为0
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Only positive sizes are forced. If the parent passes UNSPECIFIED and the width is 400,
        // the spec becomes EXACTLY 400. MATCH_PARENT and WRAP_CONTENT are negative constants, so
        // they leave the spec unchanged.
        if(layoutParams != null){
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            if(mode == MeasureSpec.UNSPECIFIED && layoutParams.width > 0){
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(layoutParams.width,MeasureSpec.EXACTLY);
            }
            mode = MeasureSpec.getMode(heightMeasureSpec);
            if(mode == MeasureSpec.UNSPECIFIED && layoutParams.height > 0){
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(layoutParams.height,MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(this.actionCallBack != null){
            // The callback fires for every event that reaches onTouchEvent, including each move
            // and up, not once per tap. The result still comes from the default handling.
            this.actionCallBack.switchControlPanel();
        }
        return super.onTouchEvent(event);
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    public interface ActionCallBack{
        void switchControlPanel();
    }
}
