package com.xh.questiontype.other;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * A SpannableStringBuilder whose appends chain with its own type.
 */
public class QTSpannableStringBuilder extends SpannableStringBuilder {

    public QTSpannableStringBuilder() {
        super();
    }

    /**
     * Starts with the text styled with the span.
     */
    public QTSpannableStringBuilder(CharSequence text, Object what) {
        super();
        append(text, what, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public QTSpannableStringBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    @Override
    public QTSpannableStringBuilder append(CharSequence text, Object what, int flags) {
        super.append(text, what, flags);
        return this;
    }

    /**
     * Appends the text styled with the span.
     */
    public QTSpannableStringBuilder append(CharSequence text, Object what) {
        return append(text, what, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
