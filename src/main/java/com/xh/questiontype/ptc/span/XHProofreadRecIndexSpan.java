/*
 * Image span for a proofreading sequence number. A click first tells the tag handler to load the
 * button for this index, then passes the index to the stem click listener if one is set. The
 * drawable depends on the handler's state. A still-unproofread index gets the undone image, any
 * other index gets a finished image carrying the index, and the selected image is drawn on
 * request. All three are sized by the handler's image scale.
 */
package com.xh.questiontype.ptc.span;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.ptc.xhtag.XHTagAnswer;
import com.xh.questiontype.utils.BitmapUtils;

/**
 * 校对序号
 */
public class XHProofreadRecIndexSpan<T extends XHTagAnswer> extends
        XHAlignCenterImageSpan<T> {

    public XHProofreadRecIndexSpan(int index, T t) {
        // Always passes true as the second super argument, where the other index spans take it as
        // a constructor parameter.
        super(index, true, t);
    }

    @Override
    public void onClick(TextView v, float x, float y) {
        AppMethodBeat.i(123148);
        // The handler is notified before the listener, and it is notified even when no listener is
        // set.
        tagHandler.onLoadRecIndexBtn(getIndex());
        IStemSpanClickListener listener = getStemSpanClickListener();
        if (listener != null) {
            listener.onProofreadRecClick(getIndex());
        }
        AppMethodBeat.o(123148);
    }

    @Override
    public void updateDefaultDrawable() {
        AppMethodBeat.i(123151);
        int index = getIndex();
        final float imgScale = tagHandler.getImgScale();
        if (tagHandler.isUnProofread(index)) {
            Drawable drawable = BitmapUtils.createRecIndexUndoDrawable(imgScale, imgScale);
            setDrawable(drawable);
        } else {
            Drawable drawable = BitmapUtils.createRecIndexFinishedDrawable(index, imgScale, imgScale);
            setDrawable(drawable);
        }
        AppMethodBeat.o(123151);
    }

    @Override
    public void updateSelectedDrawable() {
        AppMethodBeat.i(123152);
        final float imgScale = tagHandler.getImgScale();
        Drawable drawable = BitmapUtils.createRecIndexSelectedDrawable(getIndex(), imgScale, imgScale);
        setDrawable(drawable);
        AppMethodBeat.o(123152);
    }
}
