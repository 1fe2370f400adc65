/*
 * Finds eight child views of a subject item layout by id, assigns them to a HomePageViewHolder's
 * fields, and clears those fields again in unbind. The constructor keeps the holder in target, and
 * unbind sets target to null first, so a second unbind call fails instead of running twice.
 */
package com.xh.abrustu.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.BabushkaText;
import com.xh.common.widget.FontTextView;

/**
 * 首页
 */
public class SubjectPageListAdapter$HomePageViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null here to detect a
     * repeated call.
     */
    private SubjectPageListAdapter.HomePageViewHolder target;

    public SubjectPageListAdapter$HomePageViewHolder_ViewBinding(SubjectPageListAdapter.HomePageViewHolder target, View source) {
        AppMethodBeat.i(2397);

        this.target = target;

        // Each lookup throws if the id is not in source or the view is not of the given class; the
        // quoted field name is used in that error message.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", ImageView.class);
        target.txtHomework = Utils.findRequiredViewAsType(source, R.id.txt_homework, "field 'txtHomework'", FontTextView.class);
        target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
        // The recyclerView id comes from the common module's R, not from this app's R like the
        // other ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.xh.common.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", BabushkaText.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        // Kept as a plain View with no type check, because it is only shown or hidden.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");

        AppMethodBeat.o(2397);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(2398);

        SubjectPageListAdapter.HomePageViewHolder target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before throwing, so the entry recorded above still gets a
            // matching exit.
            AppMethodBeat.o(2398);
            throw e;
        }
        // Cleared before the fields, so any later unbind hits the null check above.
        this.target = null;

        target.layoutRoot = null;
        target.ivSubject = null;
        target.txtHomework = null;
        target.txtTotal = null;
        target.recyclerView = null;
        target.text = null;
        target.llParent = null;
        target.view = null;

        AppMethodBeat.o(2398);
    }
}
