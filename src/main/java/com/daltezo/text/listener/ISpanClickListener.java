/*
 * Callback told when an image span in the text is clicked.
 */
package com.daltezo.text.listener;

import com.daltezo.text.span.AlignCenterImageSpan;

public interface ISpanClickListener {

    void onImageSpanClick(AlignCenterImageSpan imageSpan);
}
