/*
 * Binds the three row views of a CollectListAdapter holder from its inflated layout and releases
 * them again. The constructor fills the holder's fields and unbind nulls them, and unbind may run
 * only once per binding.
 */
package com.xh.abrustu.wrongquestion.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CollectListAdapter$ListViewHolder_ViewBinding implements Unbinder {
    private CollectListAdapter.ListViewHolder target;

    /**
     * Each lookup throws if its id is missing from the layout or the view has another type, so the
     * layout must contain all three views.
     */
    public CollectListAdapter$ListViewHolder_ViewBinding(CollectListAdapter.ListViewHolder target, View source) {
        AppMethodBeat.i(4567);
        this.target = target;

        target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
        target.sortNum = Utils.findRequiredViewAsType(source, R.id.sortNum, "field 'sortNum'", TextView.class);
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
        AppMethodBeat.o(4567);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(4568);
        CollectListAdapter.ListViewHolder target = this.target;
        // A second unbind call finds target already null and throws; AppMethodBeat.o runs before
        // the throw so the trace exit stays paired with its entry.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(4568);
            throw illegalStateException;
        }
        this.target = null;

        target.contentText = null;
        target.sortNum = null;
        target.radioButton = null;
        AppMethodBeat.o(4568);
    }
}
