/*
 * A ScrollView that reports to a listener whether each event it sees comes from a stylus or a
 * finger. It never intercepts stylus events, so pen strokes go to child views instead of starting
 * a scroll. The tool type is read from pointer 0 only, and onLayout adds nothing beyond debug
 * logging.
 */
package com.pelnotor.xh_handwriting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;

@Deprecated
public class ZuotiHandScrollView extends ScrollView {
    private static final String TAG = "ZuotiHandScrollView";
    public static final int TAG_TOUCH = 0;
    public static final int TAG_PEN = 1;

    /**
     * May be null; the view then still decides interception but notifies no one.
     */
    private HandScrollViewCallback callback;


    /**
     * 用于与应用层的交互，通知当前触摸的类型
     */
    public interface HandScrollViewCallback {
        void back(int tag, Object obj);
    }

    /**
     * @return HandScrollViewCallback
     * @state 获取HandScrollViewCallback
     */
    public HandScrollViewCallback getCallback() {
        return callback;
    }

    /**
     * @param callback 调用者需要实现的参数
     * @state 设置HandScrollViewCallback
     */
    public void setCallback(HandScrollViewCallback callback) {
        this.callback = callback;
    }


    public ZuotiHandScrollView(Context context) {
        super(context);
    }

    public ZuotiHandScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZuotiHandScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(28547);

        // Only pointer 0 is checked, so a second pointer's tool type does not affect the decision.
        if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
            if (HandWritingViewHelper.DEBUG) {
                HWLogUtils.i(TAG, "onInterceptTouchEvent() >>> toolType == TOOL_TYPE_STYLUS");
            }
            if (callback != null) {
                // Called for every intercepted event of the gesture, not once per gesture; obj is
                // always null.
                callback.back(TAG_PEN, null);
            }
            AppMethodBeat.o(28547);
            // Returning false leaves the event to the child, so stylus input never starts a
            // scroll.
            return false;
        } else {
            if (callback != null) {
                callback.back(TAG_TOUCH, null);
            }
            // Finger input keeps ScrollView's own interception, so dragging still scrolls.
            boolean intercepted = super.onInterceptTouchEvent(ev);
            AppMethodBeat.o(28547);
            return intercepted;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        AppMethodBeat.i(28552);
        super.onLayout(changed, l, t, r, b);
        if (HandWritingViewHelper.DEBUG) {
            HWLogUtils.i(TAG, "changed = [" + changed + "], l = [" + l + "], t = [" + t + "], r = [" + r + "], b = [" + b + "]");
        }
        AppMethodBeat.o(28552);
    }
}
