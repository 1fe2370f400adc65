/*
 * Binds the four view fields of the date selector dialog by finding each required view in the
 * given root and casting it, and clears them again on unbind. Each method is bracketed by
 * AppMethodBeat enter and exit calls that share one id, and unbind issues the exit before it
 * throws.
 */
package com.xh.abrustu.homepage.conditionselect;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class CommonDateSelectorDialogFragment_ViewBinding implements Unbinder {
    private CommonDateSelectorDialogFragment target;

    public CommonDateSelectorDialogFragment_ViewBinding(CommonDateSelectorDialogFragment target, View source) {
        AppMethodBeat.i(3344);
        this.target = target;

        // Throws an exception naming the field if the id is absent or the view has another type.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
        target.leftText = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.leftText, "field 'leftText'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.rightText, "field 'rightText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.titleText, "field 'titleText'", TextView.class);
        AppMethodBeat.o(3344);
    }

    @Override public void unbind() {
        AppMethodBeat.i(3345);
        CommonDateSelectorDialogFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(3345);
            throw illegalStateException;
        }
        this.target = null;

        target.contentView = null;
        target.leftText = null;
        target.rightText = null;
        target.titleText = null;
        AppMethodBeat.o(3345);
    }
}
