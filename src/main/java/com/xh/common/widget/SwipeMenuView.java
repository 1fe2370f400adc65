/*
 * A row whose first child is the content and whose other children are laid out to its right,
 * beyond the view's width; the view scrolls horizontally between 0 and menuWidth to reveal them.
 * onMeasure sizes the row from the content and sums the menu widths; touch handling drags the
 * scroll, then on release snaps fully open or closed. Horizontal drags of more than 10px are
 * intercepted, so shorter touches still reach the children.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are menu buttons hidden
 * on its right; swiping left reveals them, swiping right or tapping hides them again. Swiping
 * can be switched off.
 */
public class SwipeMenuView extends ViewGroup {

    private boolean swipeEnable = true;
    /**
     * Last pointer x, updated on each move so each scroll step is relative.
     */
    private float downX;
    /**
     * x at the down event, kept for telling a tap from a drag.
     */
    private float startX;
    private int menuWidth;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuViewEnable(boolean enable) {
        swipeEnable = enable;
        if (!enable) {
            // Turning swiping off also closes the menu.
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                // Menu children are measured with an unspecified width, so each takes its natural
                // width.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                menuWidth += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Only the content sets the width; the menu stays outside the measured bounds and shows
        // only by scrolling.
        int width = getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content takes the full width of the view and the menu children follow it.
            int w = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(x, 0, x + w, child.getMeasuredHeight());
            x += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            startX = downX;
        }
        // Once a move passes 10px from the down point, later events go to onTouchEvent; downX is
        // still the down point, so the first scroll covers the whole distance moved.
        return swipeEnable && ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startX = downX;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Scrolls by the finger's movement, clamped to 0..menuWidth. Example: scroll 0,
                // downX 200, new x 150 gives scroll 50.
                scrollTo((int) Math.max(0, Math.min(menuWidth, getScrollX() + downX - ev.getX())), 0);
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // It is a tap only when the finger lifted within 10px of where it went down.
                boolean tap = ev.getAction() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - startX) <= 10;
                // A tap on a closed row is a click; a tap on an open row falls through and closes
                // it.
                if (tap && getScrollX() == 0) {
                    performClick();
                    return true;
                }
                // After a drag, passing half the menu opens it fully, otherwise it closes: with
                // menuWidth 160, scroll 90 snaps to 160 and scroll 70 to 0.
                scrollTo(!tap && getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
