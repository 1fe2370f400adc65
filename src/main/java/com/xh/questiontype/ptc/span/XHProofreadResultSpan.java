/*
 * Image span that keeps a one-byte proofreading result and draws the matching result image. A
 * click hands the current result and index to the stem click listener, then redraws with the byte
 * the listener returns, so the listener decides the next state. With no listener, a click changes
 * nothing.
 */
package com.xh.questiontype.ptc.span;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.ptc.xhtag.XHTagHandler;
import com.xh.questiontype.utils.BitmapUtils;

/**
 * 校对结果图样
 */
public class XHProofreadResultSpan<T extends XHTagHandler> extends XHAlignCenterImageSpan<T> {

    /**
     * Defaults to 0 until set through the setter or updateProofreadResultDrawable.
     */
    private byte mProofreadResult;

    public XHProofreadResultSpan(int index, boolean isCat, T t) {
        super(index, isCat, t);
    }

    public byte getProofreadResult() {
        return mProofreadResult;
    }

    public void setProofreadResult(byte proofreadResult) {
        mProofreadResult = proofreadResult;
    }

    @Override
    public void onClick(TextView v, float x, float y) {
        AppMethodBeat.i(123172);
        IStemSpanClickListener listener = getStemSpanClickListener();
        if (listener != null) {
            byte result = listener.onProofreadResultClick(mProofreadResult, getIndex());
            updateProofreadResultDrawable(result);
        }
        AppMethodBeat.o(123172);
    }

    public void updateProofreadResultDrawable(byte proofreadResult) {
        AppMethodBeat.i(123175);
        final float imgScale = tagHandler.getImgScale();
        // The byte is stored before drawing so that the next click passes the new value on.
        setProofreadResult(proofreadResult);
        Drawable drawable = BitmapUtils.createStemProofreadResultDrawable(proofreadResult, imgScale, imgScale);
        setDrawable(drawable);
        AppMethodBeat.o(123175);
    }
}
