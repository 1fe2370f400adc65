/*
 * An image button that can be dragged after a long press. During a drag it follows the finger
 * inside its parent's bounds, and on release it glides to the parent's right edge. The touch
 * listener and the long-click listener share the isDrag flag: the long click sets it, and move and
 * up events act only while it is true.
 */
package com.xh.response.libcommon.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class DragFloatActionButton extends AppCompatImageView {
    /**
     * lastX and lastY hold the previous raw screen coordinates of the finger, so each move applies
     * only the change since the last event.
     */
    private int lastX, lastY;
    private boolean isDrag;
    /**
     * Parent size is cached on each ACTION_DOWN and reused as the clamping bounds and the snap
     * target.
     */
    private int parentHeight;
    private int parentWidth;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(8668);
        bindDrag();
        AppMethodBeat.o(8668);
    }

    private void onStartDrag() {

    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindDrag() {
        AppMethodBeat.i(8669);
        setOnTouchListener((view, motionEvent) -> {

            AppMethodBeat.i(8695);
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();

            // The listener returns isDrag, so it does not consume touches before a drag. That lets
            // the view's own handling see the press and fire the long click that starts a drag.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    lastX = rawX;
                    lastY = rawY;
                    if (getParent() != null) {
                        final ViewGroup viewGroup = (ViewGroup) getParent();
                        parentHeight = viewGroup.getHeight();
                        parentWidth = viewGroup.getWidth();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isDrag) { // 判断是否处于拖动状态
                        int dx = rawX - lastX;
                        int dy = rawY - lastY;
                        float x = getX() + dx;
                        float y = getY() + dy;
                        // Clamps within the parent. For example, parent width 1080, view width 120
                        // and x 1000 give x = 960.
                        if (x < 0) {
                            x = 0;
                        } else if (x > parentWidth - getWidth()) {
                            x = parentWidth - getWidth();
                        }
                        if (y < 0) {
                            y = 0;
                        } else if (y + getHeight() > parentHeight) {
                            y = parentHeight - getHeight();
                        }
                        onDrag(x, y);
                        lastX = rawX;
                        lastY = rawY;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isDrag) {
                        // Gives the parent back its ability to intercept touches, which startDrag
                        // turned off.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        isDrag = false;
                        onStop(rawX, parentWidth);
                    }
                    break;
            }
            AppMethodBeat.o(8695);
            return isDrag;

        });

        setOnLongClickListener(view -> {
            AppMethodBeat.i(8685);
            startDrag();
            AppMethodBeat.o(8685);
            // Returning true consumes the long press.
            return true;
        });
        AppMethodBeat.o(8669);
    }

    private void startDrag() {
        AppMethodBeat.i(8671);
        isDrag = true;
        // Stops parent containers from intercepting the following move events while dragging.
        getParent().requestDisallowInterceptTouchEvent(true);
        onStartDrag();
        AppMethodBeat.o(8671);
    }

    private void onDrag(float x, float y) {
        AppMethodBeat.i(8673);
        setX(x);
        setY(y);
        AppMethodBeat.o(8673);
    }

    private void onStop(int x, int screenWidth) {
        AppMethodBeat.i(8678);
        animate().setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .xBy(screenWidth - getWidth() - getX())
                .start();
        AppMethodBeat.o(8678);
    }

    private boolean isNotDrag() {
        // 是否未拖动且停靠在左/右边缘
        AppMethodBeat.i(8681);
        boolean notDrag = !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
        AppMethodBeat.o(8681);
        return notDrag;
    }

    /**
     * 隐藏至右边
     */

    private void moveHide(int direction) {
        AppMethodBeat.i(8683);
        animate().setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .xBy(parentWidth - getWidth() - getX())
                .start();
        AppMethodBeat.o(8683);
    }


}
