/*
 * Wraps a gesture-handling frame layout so that zooming can be switched off and pen input always
 * reaches the child views. onInterceptTouchEvent declines to intercept for a stylus, when zoom is
 * off, or for multi-touch on devices flagged by HandWritingViewHelper, and otherwise lets
 * GestureFrameLayout decide. The isEnableZoom flag is shared by both overrides.
 */
package com.xh.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

public class XhGestureFrameLayout extends GestureFrameLayout {

    private static final String TAG;
    /**
     * Starts true. When false, the layout never intercepts, and it ignores children's disallow
     * requests.
     */
    private boolean isEnableZoom = true;

    static {
        AppMethodBeat.i(119797);
        TAG = XhGestureFrameLayout.class.getSimpleName();
        AppMethodBeat.o(119797);
    }

    public XhGestureFrameLayout(Context context) {
        super(context);
    }

    public XhGestureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XhGestureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableZoom(boolean enableZoom) {
        isEnableZoom = enableZoom;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        AppMethodBeat.i(119793);
        // When zoom is off, the request is not passed to the superclass at all.
        if (!isEnableZoom) {
            AppMethodBeat.o(119793);
            return;
        }
        // Any exception from the superclass is discarded, so the request never throws back to the
        // child that made it.
        try {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        } catch (Exception e) {
        }
        AppMethodBeat.o(119793);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        AppMethodBeat.i(119796);
        // Only pointer index 0 is checked. A gesture whose first pointer is a pen is never
        // intercepted, so it reaches the handwriting children.
        if (e.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
            AppMethodBeat.o(119796);
            return false;
        }
        if (!isEnableZoom) {
            AppMethodBeat.o(119796);
            return false;
        }
        // On flagged devices, touches with two or more pointers go to the children instead of
        // starting a pinch zoom.
        if (HandWritingViewHelper.isSpecialDevice() && e.getPointerCount() >= 2) {
            AppMethodBeat.o(119796);
            return false;
        }
        // In all other cases the superclass decides whether to take the event for pan or zoom.
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(e);
        AppMethodBeat.o(119796);
        return onInterceptTouchEvent;

    }
}
