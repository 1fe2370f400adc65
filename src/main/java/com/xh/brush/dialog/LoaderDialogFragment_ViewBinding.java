/*
 * Binds the loader fragment's BrushLoaderLayout field from the inflated root view and clears it on
 * unbind. A second unbind throws IllegalStateException because the stored target is already null.
 */
package com.xh.brush.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;
import com.xh.brush.view.BrushLoaderLayout;

public class LoaderDialogFragment_ViewBinding implements Unbinder {
    private LoaderDialogFragment target;

    public LoaderDialogFragment_ViewBinding(LoaderDialogFragment target, View source) {
        AppMethodBeat.i(40936);
        this.target = target;
        // The root must contain a view with id loaderLayout of type BrushLoaderLayout; otherwise
        // the lookup fails.
        target.loaderLayout = Utils.findRequiredViewAsType(source, R.id.loaderLayout, "field 'loaderLayout'", BrushLoaderLayout.class);
        AppMethodBeat.o(40936);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(40937);
        LoaderDialogFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(40937);
            throw illegalStateException;
        }
        // The target is cleared before the field, so any repeat call hits the null check above.
        this.target = null;

        target.loaderLayout = null;
        AppMethodBeat.o(40937);
    }
}
