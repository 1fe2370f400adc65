/*
 * Binds BookCatalogueActivity's head layout, list, teacher hint row and two summary texts from its
 * view tree, with no click handling. unbind clears those fields again, and a second call throws.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class BookCatalogueActivity_ViewBinding implements Unbinder {
    private BookCatalogueActivity target;

    @UiThread
    public BookCatalogueActivity_ViewBinding(BookCatalogueActivity target) {
        // Uses the window's decor view as the lookup root for all five ids.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(2731);
        AppMethodBeat.o(2731);
    }

    @UiThread
    public BookCatalogueActivity_ViewBinding(BookCatalogueActivity target, View source) {
        AppMethodBeat.i(2735);
        this.target = target;

        // Each lookup fails straight away if the id is absent or the view is not of the given
        // type. Two ids come from the com.xh.abrutchrank R class and the rest from com.xh.abrustu.
        target.mLayoutHeadView = Utils.findRequiredViewAsType(source, R.id.layout_head_view, "field 'mLayoutHeadView'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.layoutTeacherHint = Utils.findRequiredViewAsType(source, R.id.layout_teacher_hint, "field 'layoutTeacherHint'", LinearLayout.class);
        target.tvPracticeCount = Utils.findRequiredViewAsType(source, R.id.tv_practice_count, "field 'tvPracticeCount'", TextView.class);
        target.tvAccuracy = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
        AppMethodBeat.o(2735);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(2737);
        BookCatalogueActivity target = this.target;
        // A repeat unbind throws, and AppMethodBeat.o is called first so the trace entry still
        // closes on that path.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(2737);
            throw localIllegalStateException;
        }
        this.target = null;

        // Only the five activity fields are cleared, since no listeners were set in the
        // constructor.
        target.mLayoutHeadView = null;
        target.mRecyclerView = null;
        target.layoutTeacherHint = null;
        target.tvPracticeCount = null;
        target.tvAccuracy = null;
        AppMethodBeat.o(2737);
    }
}
