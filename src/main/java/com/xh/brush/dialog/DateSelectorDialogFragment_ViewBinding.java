/*
 * Connects the date selector fragment to its layout. The constructor looks up the list and the two
 * text views by id in the given root view and stores them in the fragment's fields, and unbind
 * sets those fields back to null. The binding keeps its target until unbind, which may run only
 * once.
 */
package com.xh.brush.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;

public class DateSelectorDialogFragment_ViewBinding implements Unbinder {
    private DateSelectorDialogFragment target;

    public DateSelectorDialogFragment_ViewBinding(DateSelectorDialogFragment target, View source) {
        AppMethodBeat.i(40902);
        this.target = target;
        // findRequiredViewAsType fails when a view is missing or is of another type, and it names
        // the field in its message.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
        target.leftText = Utils.findRequiredViewAsType(source, R.id.leftText, "field 'leftText'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
        AppMethodBeat.o(40902);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(40907);
        DateSelectorDialogFragment target = this.target;
        // A second unbind finds target null and throws, because the cleared reference is the only
        // record that unbind already ran.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(40907);
            throw illegalStateException;
        }
        this.target = null;

        target.contentView = null;
        target.leftText = null;
        target.rightText = null;
        AppMethodBeat.o(40907);
    }
}
