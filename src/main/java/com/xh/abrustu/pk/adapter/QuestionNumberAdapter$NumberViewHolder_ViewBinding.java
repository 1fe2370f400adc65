/*
 * Binds and releases the single number TextView of the question-number badge holder. The
 * constructor performs a required lookup of tv_number. unbind nulls it and works only once per
 * binding object.
 */
package com.xh.abrustu.pk.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class QuestionNumberAdapter$NumberViewHolder_ViewBinding implements Unbinder {
    private QuestionNumberAdapter.NumberViewHolder target;

    public QuestionNumberAdapter$NumberViewHolder_ViewBinding(QuestionNumberAdapter.NumberViewHolder target, View source) {
        AppMethodBeat.i(1739);
        this.target = target;

        // Required lookup: the badge layout must contain tv_number as a TextView, or this throws
        // with the quoted field in the message.
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);

        AppMethodBeat.o(1739);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1740);
        QuestionNumberAdapter.NumberViewHolder target = this.target;
        if (target == null) {
            IllegalStateException stateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1740);
            throw stateException;
        }
        // Cleared first, so a repeated unbind throws instead of running again.
        this.target = null;

        target.mTvNumber = null;

        AppMethodBeat.o(1740);
    }
}
