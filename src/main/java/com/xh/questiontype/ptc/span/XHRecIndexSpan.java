/*
 * Image span for a plain sequence number. A click only forwards its index to the stem click
 * listener and does nothing when none is set; all drawing comes from the superclass.
 */
package com.xh.questiontype.ptc.span;

import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.ptc.xhtag.XHTagHandler;

/**
 * 序号
 */
public class XHRecIndexSpan<T extends XHTagHandler> extends XHAlignCenterImageSpan<T> {


    public XHRecIndexSpan(int index, boolean isCat, T t) {
        super(index, isCat, t);
    }

    @Override
    public void onClick(TextView v, float x, float y) {
        AppMethodBeat.i(123184);
        IStemSpanClickListener listener = getStemSpanClickListener();
        if (listener != null) {
            listener.onRecIndexClick(getIndex());
        }
        AppMethodBeat.o(123184);
    }
}
