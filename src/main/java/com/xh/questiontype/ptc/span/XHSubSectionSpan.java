/*
 * Clickable text span for a subsection, colored and enabled from a shared SectionClickHolder. The
 * holder's color is read at construction and again in updateSectionColor, so callers change the
 * holder first and then call that method. A click counts only while the holder's isCanChange is
 * set. It goes to the handler's stem click listener, which receives this span itself.
 */
package com.xh.questiontype.ptc.span;

import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.daltezo.text.listener.OnSpanTouchListener;
import com.daltezo.text.span.TextSpan;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.holder.SectionClickHolder;
import com.xh.questiontype.ptc.xhtag.XHTagHandler;

/**
 * 可点击的小节span
 */
public class XHSubSectionSpan<T extends XHTagHandler> extends TextSpan implements OnSpanTouchListener {

    private SectionClickHolder mSectionHolder;
    private T mT;

    public XHSubSectionSpan(float textSize, SectionClickHolder sectionHolder, T handler) {
        // The holder must be non-null, because its color is read at once.
        super(textSize, sectionHolder.color);
        mSectionHolder = sectionHolder;
        mT = handler;
    }

    public SectionClickHolder getSectionHolder() {
        return mSectionHolder;
    }

    /**
     * 更新Color
     */
    public void updateSectionColor() {
        AppMethodBeat.i(123200);
        setColor(mSectionHolder.color);
        AppMethodBeat.o(123200);
    }

    @Override
    public boolean containIn(float x, float y) {
        // Every point counts as inside, so any hit on this span's text is treated as a click.
        return true;
    }

    @Override
    public boolean isCanClick() {
        return mSectionHolder.isCanChange;
    }

    @Override
    public void onClick(TextView v, float x, float y) {
        AppMethodBeat.i(123209);
        // A null handler is treated the same as a missing listener.
        IStemSpanClickListener listener = mT == null ? null : mT.getStemSpanClickListener();
        if (listener != null) {
            listener.onSubSectionClick(this);
        }
        AppMethodBeat.o(123209);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        return false;
    }
}
