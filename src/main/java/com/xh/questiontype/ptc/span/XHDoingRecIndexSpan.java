/*
 * Index image span used while answering. Its default drawable shows either an unanswered state or
 * a finished state for its index, depending on whether the student reply is empty. A click loads
 * the index in the answer handler and then notifies the stem listener.
 */
package com.xh.questiontype.ptc.span;

import android.widget.TextView;

import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.ptc.xhtag.XHTagAnswer;
import com.xh.questiontype.utils.BitmapUtils;

/**
 * The handler must be non-null, because every override here dereferences it directly.
 */
public class XHDoingRecIndexSpan<T extends XHTagAnswer> extends XHAlignCenterImageSpan<T> {

    public XHDoingRecIndexSpan(int mIndex, T xhTagAnswer) {
        super(mIndex, true, xhTagAnswer);
    }

    @Override
    public void updateDefaultDrawable() {
        int recIndex = getIndex();
        float imgScale = tagHandler.getImgScale();
        // An empty reply at this index gives the unanswered image. Otherwise the finished image is
        // drawn with the index number.
        if (tagHandler.isStuReplyEmpty(recIndex)) {
            setDrawable(BitmapUtils.createRecIndexUndoDrawable(imgScale, imgScale));
        } else {
            setDrawable(BitmapUtils.createRecIndexFinishedDrawable(recIndex, imgScale, imgScale));
        }
    }

    @Override
    public void updateSelectedDrawable() {
        float imgScale = tagHandler.getImgScale();
        setDrawable(BitmapUtils.createRecIndexSelectedDrawable(getIndex(), imgScale, imgScale));
    }

    @Override
    public void onClick(TextView host, float x, float y) {
        // The handler is told first, then the listener gets onDoingRecClick with the same index.
        tagHandler.onLoadRecIndexBtn(getIndex());
        IStemSpanClickListener stemSpanClickListener = getStemSpanClickListener();
        if (stemSpanClickListener != null) {
            stemSpanClickListener.onDoingRecClick(getIndex());
        }
    }


}
