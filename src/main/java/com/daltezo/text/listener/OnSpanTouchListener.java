package com.daltezo.text.listener;

import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A span that takes touches and clicks from {@link com.daltezo.text.core.PowerTextMovementMethod}.
 */
public interface OnSpanTouchListener {

    boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event);

    boolean isCanClick();

    /**
     * @param x the touch point, in the coordinates of the widget
     */
    boolean containIn(float x, float y);

    void onClick(TextView widget, float x, float y);
}
