package com.pelnotor.xh_handwriting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layout over which the pen writes on a HandWritingView: pen events go to that view as pen
 * input, other touches reach the children as usual.
 */
public class HandFrameLayout extends FrameLayout {
    private HandWritingView mActionDispatchView;

    public HandFrameLayout(Context context) {
        super(context);
    }

    public HandFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActionDispatchView(HandWritingView view) {
        mActionDispatchView = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mActionDispatchView != null && ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
            return mActionDispatchView.pourIntoTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
