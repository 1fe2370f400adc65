/*
 * Copies views found by id in a row's root view into the fields of an ExamPaperListViewHolder, and
 * clears those fields again on unbind. The constructor fills all six fields and keeps the holder.
 * unbind() releases that holder once and nulls every field; a second call throws
 * IllegalStateException.
 */
package com.xh.abrustu.exam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

/**
 * Binds the six row views of ExamPaperListViewHolder by id. Each view must exist in the layout
 * with the declared type, or findRequiredViewAsType throws.
 */
public class ExamPaperListAdapter$ExamPaperListViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind(); null afterwards marks the bindings as cleared, which
     * the check in unbind() relies on.
     */
    private ExamPaperListAdapter.ExamPaperListViewHolder target;
    public ExamPaperListAdapter$ExamPaperListViewHolder_ViewBinding(ExamPaperListAdapter.ExamPaperListViewHolder target, View source) {
        // AppMethodBeat.i and o calls with matching ids bracket each method for tracing. Every
        // exit path calls o before leaving, including the throw in unbind().
        AppMethodBeat.i(1885);
        this.target = target;
        target.nodeNameText = Utils.findRequiredViewAsType(source, R.id.nodeNameText, "field 'nodeNameText'", TextView.class);
        target.errorRateText = Utils.findRequiredViewAsType(source, R.id.errorRateText, "field 'errorRateText'", TextView.class);
        target.avgMasteryText = Utils.findRequiredViewAsType(source, R.id.avgMasteryText, "field 'avgMasteryText'", TextView.class);
        target.gongKeIcon = Utils.findRequiredViewAsType(source, R.id.gongKeIcon, "field 'gongKeIcon'", ImageView.class);
        target.gongKeText = Utils.findRequiredViewAsType(source, R.id.gongKeText, "field 'gongKeText'", TextView.class);
        target.gongKeWord = Utils.findRequiredViewAsType(source, R.id.gongKeWord, "field 'gongKeWord'", TextView.class);
        AppMethodBeat.o(1885);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1888);
        ExamPaperListAdapter.ExamPaperListViewHolder target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1888);
            throw exception;
        }
        // Cleared before the fields, so any later unbind() call sees null and throws instead of
        // treating the bindings as live.
        this.target = null;

        target.nodeNameText = null;
        target.errorRateText = null;
        target.avgMasteryText = null;
        target.gongKeIcon = null;
        target.gongKeText = null;
        target.gongKeWord = null;
        AppMethodBeat.o(1888);
    }
}
