/*
 * Binds and releases the tag text view for a row holder of the complain dialog's tag list. The
 * constructor finds the required view in the row and stores it on the holder, and unbind clears it
 * exactly once.
 */
package com.xh.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class ComplainDialog$TagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ComplainDialog.TagAdapter.ViewHolder target;

    public ComplainDialog$TagAdapter$ViewHolder_ViewBinding(ComplainDialog.TagAdapter.ViewHolder target, View source) {
        AppMethodBeat.i(141722);
        this.target = target;

        target.tagText = Utils.findRequiredViewAsType(source, R.id.tagText, "field 'tagText'", TextView.class);
        AppMethodBeat.o(141722);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(141724);
        ComplainDialog.TagAdapter.ViewHolder target = this.target;
        // A second unbind finds target null and throws. The closing o call runs before the throw
        // so it stays paired with the opening i.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(141724);
            throw illegalStateException;
        }
        this.target = null;

        target.tagText = null;
        AppMethodBeat.o(141724);
    }
}
