/*
 * Index image span for correction mode. Its drawables show the number of wrong answers at its
 * index, and it redraws only when selection is enabled and the handler is an XHTagAnswer. A click
 * first tells the answer handler to load that index, then notifies the stem listener.
 */
package com.xh.questiontype.ptc.span;

import android.widget.TextView;

import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.ptc.xhtag.XHTagAnswer;
import com.xh.questiontype.ptc.xhtag.XHTagHandler;
import com.xh.questiontype.utils.BitmapUtils;

public class XHCorrectRecIndexSpan<T extends XHTagHandler> extends XHAlignCenterImageSpan<T> {

    private boolean mCanSelected;

    public XHCorrectRecIndexSpan(int index, boolean canSelected, T tagHandler) {
        // Always centred.
        super(index, true, tagHandler);
        this.mCanSelected = canSelected;
    }

    @Override
    public void updateDefaultDrawable() {
        // The same scale is used for both axes, and the wrong count for this index is what the
        // drawable shows.
        if (mCanSelected && tagHandler instanceof XHTagAnswer){
            float imgScale = ((XHTagAnswer) tagHandler).getImgScale();
            setDrawable(BitmapUtils.createCorrectRecIndexFinishedDrawable(tagHandler.getWrongAnswerCount(getIndex()), imgScale, imgScale));
        }
    }

    @Override
    public void updateSelectedDrawable() {
        if (mCanSelected && tagHandler instanceof XHTagAnswer){
            float imgScale = ((XHTagAnswer) tagHandler).getImgScale();
            setDrawable(BitmapUtils.createCorrectRecIndexSelectedDrawable(tagHandler.getWrongAnswerCount(getIndex()), imgScale, imgScale));
        }
    }

    @Override
    public void onClick(TextView host, float x, float y) {
        // The handler is told to load this index only when selection is enabled and it is an
        // answer handler.
        if (mCanSelected && tagHandler instanceof XHTagAnswer) {
            ((XHTagAnswer<?>) tagHandler).onLoadRecIndexBtn(getIndex());
        }
        // The listener is notified even when selection is disabled.
        IStemSpanClickListener stemSpanClickListener = getStemSpanClickListener();
        if (stemSpanClickListener != null) {
            stemSpanClickListener.onCorrectRecClick(getIndex());
        }
    }
}
