/*
 * Fills the fragment's five bound view fields from a root View and clears them again on unbind.
 * The constructor stores the target and sets each field. Unbind can succeed only once per binding.
 */
package com.xh.abrustu.chinesebasics.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class ChineseBasicsCatalogFragment_ViewBinding implements Unbinder {
    private ChineseBasicsCatalogFragment target;

    public ChineseBasicsCatalogFragment_ViewBinding(ChineseBasicsCatalogFragment target, View source) {
        AppMethodBeat.i(742);
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted string names the field in that error.
        target.mRvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'mRvCatalog'", RecyclerView.class);
        target.layoutTeacherHint = Utils.findRequiredViewAsType(source, R.id.layout_teacher_hint, "field 'layoutTeacherHint'", LinearLayout.class);
        target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tvOption1'", TextView.class);
        target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'tvOption2'", TextView.class);
        target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'tvOption3'", TextView.class);
        AppMethodBeat.o(742);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(745);
        ChineseBasicsCatalogFragment target = this.target;
        if (target == null) {
            // A second unbind throws; the trace exit is recorded before the throw so the entry and
            // exit calls stay paired.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(745);
            throw illegalStateException;
        }
        // Cleared before the fields, so any later call finds the binding already cleared.
        this.target = null;

        target.mRvCatalog = null;
        target.layoutTeacherHint = null;
        target.tvOption1 = null;
        target.tvOption2 = null;
        target.tvOption3 = null;
        AppMethodBeat.o(745);
    }
}
