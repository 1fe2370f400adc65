/*
 * Butter Knife binding that fills the three view fields of a MineCellView by id and later clears
 * them, with method-tracing calls around both steps.
 */
package com.xh.abrustu.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class MineCellView_ViewBinding implements Unbinder {
    private MineCellView target;

    public MineCellView_ViewBinding(MineCellView target) {
        // The view itself is the source, so the ids are looked up among its own inflated children.
        this(target, target);
    }

    public MineCellView_ViewBinding(MineCellView target, View source) {
        AppMethodBeat.i(485);
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type, and the
        // quoted text names the field in that error.
        target.cellImage = Utils.findRequiredViewAsType(source, R.id.cellImage, "field 'cellImage'", ImageView.class);
        target.cellTitle = Utils.findRequiredViewAsType(source, R.id.cellTitle, "field 'cellTitle'", TextView.class);
        target.cellDescription = Utils.findRequiredViewAsType(source, R.id.cellDescription, "field 'cellDescription'", TextView.class);
        AppMethodBeat.o(485);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(486);
        MineCellView target = this.target;
        // A second unbind finds target already null and throws, and the tracing exit is still
        // recorded before the throw so entry and exit stay paired.
        if (target == null) {
            IllegalStateException obj = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(486);
            throw obj;
        }
        this.target = null;

        target.cellImage = null;
        target.cellTitle = null;
        target.cellDescription = null;
        AppMethodBeat.o(486);
    }
}
