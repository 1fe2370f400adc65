/*
 * Binds EmptyView's emptyText field to the view with that id, and clears it again on unbind. The
 * lookup is required, so binding fails if the layout has no such view.
 */
package com.xh.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class EmptyView_ViewBinding implements Unbinder {

    private EmptyView target;

    public EmptyView_ViewBinding(EmptyView target) {
        // With no separate source view given, the lookup runs in the target's own view tree.
        this(target, target);
    }

    public EmptyView_ViewBinding(EmptyView target, View source) {
        AppMethodBeat.i(141589);
        this.target = target;
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
        AppMethodBeat.o(141589);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(141591);
        EmptyView target = this.target;
        // The binding can be cleared only once; a second unbind throws.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(141591);
            throw localIllegalStateException;
        } else {
            this.target = null;
            target.emptyText = null;
            AppMethodBeat.o(141591);
        }
    }
}
