/*
 * Wires the delete dialog's views. The confirm view is stored in confirmText and also given a
 * listener that calls onOkClick, while the cancel view only gets a listener that calls
 * onCancelClick. Both listeners are DebouncingOnClickListener, which drops a click that arrives
 * before the reset posted by the previous click has run. unbind nulls the field, removes both
 * listeners and drops the held views, throwing if it is called twice.
 */
package com.xh.abrustu.homepage.conditionselect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class DeleteClassifyDialogFragment_ViewBinding implements Unbinder {
    private DeleteClassifyDialogFragment target;

    /**
     * Both views are held only so that unbind can remove their listeners.
     */
    private View view7f0a0139;

    private View view7f0a00f5;

    public DeleteClassifyDialogFragment_ViewBinding(final DeleteClassifyDialogFragment target, View source) {
        AppMethodBeat.i(3411);
        this.target = target;

        // Looked up once and then cast separately, because the same view serves both the field and
        // the click binding.
        View confirmView = Utils.findRequiredView(source, R.id.confirmText, "field 'confirmText' and method 'onOkClick'");
        target.confirmText = Utils.castView(confirmView, R.id.confirmText, "field 'confirmText'", TextView.class);
        view7f0a0139 = confirmView;
        view7f0a0139.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                AppMethodBeat.i(3410);
                target.onOkClick(view);
                AppMethodBeat.o(3410);
            }
        });
        view7f0a00f5 = Utils.findRequiredView(source, R.id.cancelText, "method 'onCancelClick'");
        view7f0a00f5.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                AppMethodBeat.i(3346);
                target.onCancelClick(view);
                AppMethodBeat.o(3346);
            }
        });
        AppMethodBeat.o(3411);
    }

    @Override public void unbind() {
        AppMethodBeat.i(3412);
        DeleteClassifyDialogFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(3412);
            throw illegalStateException;
        }
        this.target = null;

        target.confirmText = null;

        // Removing the listeners stops later clicks from reaching the unbound dialog.
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
        view7f0a00f5.setOnClickListener(null);
        view7f0a00f5 = null;
        AppMethodBeat.o(3412);
    }
}
