/*
 * A seek bar whose touch handling can be switched off. It starts enabled. After
 * setSeekable(false), every touch event is consumed and thrown away, so the thumb cannot be
 * dragged until seeking is turned back on.
 */
package com.xh.module.doquestion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class MySeekBar extends AppCompatSeekBar {
    private boolean canSeek = true;

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSeekable(boolean canSeek) {
        this.canSeek = canSeek;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(99489);
        if (canSeek) {
            boolean booleanValue = super.onTouchEvent(event);
            AppMethodBeat.o(99489);
            return booleanValue;
        } else {
            // Returning true without calling super marks the event as handled, so the bar ignores
            // it and the event is not passed on to parent views either.
            AppMethodBeat.o(99489);
            return true;
        }
    }
}
