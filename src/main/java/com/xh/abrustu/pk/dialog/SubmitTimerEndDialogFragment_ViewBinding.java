/*
 * Binds the four views of SubmitTimerEndDialogFragment and releases them again. The constructor
 * finds each view by id in source and writes it straight into the fragment's package-private
 * fields. Butter Knife's findRequired helpers throw if an id is absent or has the wrong type.
 * unbind sets those fields back to null and can succeed only once per binding.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class SubmitTimerEndDialogFragment_ViewBinding implements Unbinder {
    private SubmitTimerEndDialogFragment target;

    public SubmitTimerEndDialogFragment_ViewBinding(SubmitTimerEndDialogFragment target, View source) {
        AppMethodBeat.i(1336);
        this.target = target;

        target.pkNumberImage = Utils.findRequiredViewAsType(source, R.id.pkNumberImage, "field 'pkNumberImage'", ImageView.class);
        target.lookGameText = Utils.findRequiredViewAsType(source, R.id.lookGameText, "field 'lookGameText'", TextView.class);
        target.tipContent = Utils.findRequiredViewAsType(source, R.id.tipContent, "field 'tipContent'", TextView.class);
        // timeLayout is only used as a plain View, so no type check is needed.
        target.timeLayout = Utils.findRequiredView(source, R.id.timeLayout, "field 'timeLayout'");
        AppMethodBeat.o(1336);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1337);
        SubmitTimerEndDialogFragment target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before throwing, so every entry still has a matching
            // exit.
            AppMethodBeat.o(1337);
            throw exception;
        }
        // target is cleared before the fields, so a second unbind call fails fast with "Bindings
        // already cleared."
        this.target = null;

        target.pkNumberImage = null;
        target.lookGameText = null;
        target.tipContent = null;
        target.timeLayout = null;
        AppMethodBeat.o(1337);
    }
}
