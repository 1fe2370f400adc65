/*
 * Routes touch gestures to views inside its items that implement EventInterceptor, ahead of normal
 * RecyclerView handling. Interceptors are gathered into interceptorList by walking each child's
 * view tree when a child is added or the view is attached, pruned when a child is removed, and
 * dropped on detach. On each ACTION_DOWN the first interceptor that accepts captures the rest of
 * that gesture; otherwise events take the usual path.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InterceptorEventRecycleView extends RecyclerView {

    /**
     * Kept in discovery order, so the earlier interceptor wins when several accept the same down
     * event.
     */
    List<EventInterceptor> interceptorList = new ArrayList<>();

    /**
     * The interceptor that captured the current gesture, or null; it is reset only on the next
     * ACTION_DOWN, so move, up and cancel events keep going to it.
     */
    EventInterceptor eventInterceptor = null;

    public InterceptorEventRecycleView(@NonNull Context context) {
        super(context);
    }

    public InterceptorEventRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptorEventRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addInterceptor(EventInterceptor touchInterceptor) {
        if (!interceptorList.contains(touchInterceptor)) {
            interceptorList.add(touchInterceptor);
        }
    }

    public void removeInterceptor(EventInterceptor touchInterceptor) {
        interceptorList.remove(touchInterceptor);
    }

    /**
     * Depth-first walk that registers the given group and each descendant implementing
     * EventInterceptor; a view already listed is not added again.
     */
    public void findEventInterceptor(ViewGroup viewGroup) {
        if (viewGroup instanceof EventInterceptor) {
            addInterceptor((EventInterceptor) viewGroup);
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof EventInterceptor) {
                addInterceptor((EventInterceptor) view);
            }
            if (view instanceof ViewGroup) {
                findEventInterceptor((ViewGroup) view);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        // Runs each time a view becomes a child of this list, so interceptors in newly added item
        // views join the list.
        if (child instanceof ViewGroup) {
            findEventInterceptor((ViewGroup) child);
        }
        super.onViewAdded(child);
    }

    @Override
    public void onViewRemoved(View child) {
        // The child itself is checked here because removeEventInterceptor only visits its
        // descendants.
        if (child instanceof EventInterceptor) {
            removeInterceptor((EventInterceptor) child);
        }
        if (child instanceof ViewGroup) {
            removeEventInterceptor((ViewGroup) child);
        }
        super.onViewRemoved(child);
    }

    private void removeEventInterceptor(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof EventInterceptor) {
                removeInterceptor((EventInterceptor) view);
            }
            if (view instanceof ViewGroup) {
                removeEventInterceptor((ViewGroup) view);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Children kept across a detach are not added again, so onViewAdded would not register
        // them; this walk covers them.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewGroup) {
                findEventInterceptor((ViewGroup) child);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The list is emptied on detach. It is rebuilt from the children on attach.
        interceptorList.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Any earlier capture is dropped, then interceptors are asked in list order; the first to
        // return true is kept and later ones are not asked.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            eventInterceptor = null;
            for (int i = 0; i < interceptorList.size(); i++) {
                EventInterceptor interceptor = interceptorList.get(i);
                if (interceptor != null && interceptor.interceptEvent(e)) {
                    eventInterceptor = interceptor;
                    break;
                }
            }
        }
        // Once captured, the interceptor's result is returned for every event and RecyclerView
        // never sees them, even when it returns false; the captor receives the down event a second
        // time here.
        if (eventInterceptor != null) {
            return eventInterceptor.interceptEvent(e);
        }
        return super.dispatchTouchEvent(e);
    }

    /**
     * Reports whether any interceptor accepts the event, stopping at the first true, without
     * changing the current capture.
     */
    public boolean hasInterceptor(MotionEvent e) {
        for (int i = 0; i < interceptorList.size(); i++) {
            EventInterceptor interceptor = interceptorList.get(i);
            if (interceptor != null && interceptor.interceptEvent(e)) {
                return true;
            }
        }
        return false;
    }

    public interface EventInterceptor {
        boolean interceptEvent(MotionEvent event);
    }
}
