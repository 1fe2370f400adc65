/*
 * Binds the five child views of CptHeaderViewStyle2 by id to its public fields and releases them
 * in unbind. The binding holds a reference to the header until unbind runs.
 */
package com.xh.abrustu.competition.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CptHeaderViewStyle2_ViewBinding implements Unbinder {

    private CptHeaderViewStyle2 target;

    /**
     * The header is its own root view, so it is used as both the target and the lookup source.
     */
    public CptHeaderViewStyle2_ViewBinding(CptHeaderViewStyle2 target) {
        this(target, target);
    }

    public CptHeaderViewStyle2_ViewBinding(CptHeaderViewStyle2 target, View source) {
        AppMethodBeat.i(1052);
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is not
        // of the requested class, for example a normalLayout that is not a ViewGroup.
        target.rightNumberText = Utils.findRequiredViewAsType(source, R.id.rightNumberText, "field 'rightNumberText'", TextView.class);
        target.surplusNumberText = Utils.findRequiredViewAsType(source, R.id.surplusNumberText, "field 'surplusNumberText'", TextView.class);
        target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normalLayout, "field 'normalLayout'", ViewGroup.class);
        target.plusTimeLayout = Utils.findRequiredViewAsType(source, R.id.plusTimeLayout, "field 'plusTimeLayout'", ViewGroup.class);
        target.plusDescView = Utils.findRequiredViewAsType(source, R.id.plusDescView, "field 'plusDescView'", ImageView.class);
        AppMethodBeat.o(1052);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1054);
        CptHeaderViewStyle2 target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1054);
            throw illegalStateException;
        }
        this.target = null;

        // After this, the update methods of the header would hit null fields.
        target.rightNumberText = null;
        target.surplusNumberText = null;
        target.normalLayout = null;
        target.plusTimeLayout = null;
        target.plusDescView = null;
        AppMethodBeat.o(1054);
    }
}
