/*
 * Binds the arrow, name and question-count views of a catalogue row into QuestionBrowseHolder, and
 * clears them once on unbind. A second unbind throws IllegalStateException.
 */
package com.xh.abrustu.exam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CatalogueBrowseAdapter$QuestionBrowseHolder_ViewBinding implements Unbinder {
    private CatalogueBrowseAdapter.QuestionBrowseHolder target;

    public CatalogueBrowseAdapter$QuestionBrowseHolder_ViewBinding(CatalogueBrowseAdapter.QuestionBrowseHolder target, View source) {
        AppMethodBeat.i(1865);
        this.target = target;

        // Each lookup requires the id to be present in the row and of the stated view type. The
        // quoted field name names the field in the failure message.
        target.mItemArrow = Utils.findRequiredViewAsType(source, R.id.item_arrow, "field 'mItemArrow'", ImageView.class);
        target.mItemCatalogueName = Utils.findRequiredViewAsType(source, R.id.item_catalogue_name, "field 'mItemCatalogueName'", TextView.class);
        target.mQuestionCount = Utils.findRequiredViewAsType(source, R.id.item_catalogue_question_count, "field 'mQuestionCount'", TextView.class);
        AppMethodBeat.o(1865);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1866);
        CatalogueBrowseAdapter.QuestionBrowseHolder target = this.target;
        // The trace end is recorded before throwing so that each i call still has its matching o.
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1866);
            throw ex;
        }
        this.target = null;

        target.mItemArrow = null;
        target.mItemCatalogueName = null;
        target.mQuestionCount = null;
        AppMethodBeat.o(1866);
    }
}
