/*
 * Binds the dialog's four view fields by looking each id up in the source view, and clears them
 * again on unbind. findRequiredViewAsType fails when a view is missing or has the wrong type.
 * unbind can run only once; a second call throws.
 */
package com.xh.abrustu.competition.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CptAlertDialogFragment_ViewBinding implements Unbinder {
    private CptAlertDialogFragment target;

    public CptAlertDialogFragment_ViewBinding(CptAlertDialogFragment target, View source) {
        AppMethodBeat.i(1277);
        this.target = target;

        target.enterImage = Utils.findRequiredViewAsType(source, R.id.enterImage, "field 'enterImage'", ImageView.class);
        // The id for closeImage comes from a different R class than the other three, matching the
        // annotation on that field.
        target.closeImage = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.closeImage, "field 'closeImage'", ImageView.class);
        target.cptNameText = Utils.findRequiredViewAsType(source, R.id.cptNameText, "field 'cptNameText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
        AppMethodBeat.o(1277);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1278);
        CptAlertDialogFragment target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1278);
            throw exception;
        }
        // Clearing target before the fields makes any later unbind hit the already-cleared check.
        this.target = null;

        // Nulling the fields lets the dialog's timer callbacks see timeText as null and skip their
        // updates.
        target.enterImage = null;
        target.closeImage = null;
        target.cptNameText = null;
        target.timeText = null;
        AppMethodBeat.o(1278);
    }
}
