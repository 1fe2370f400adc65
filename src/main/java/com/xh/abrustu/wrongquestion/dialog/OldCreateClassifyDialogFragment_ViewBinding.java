/*
 * Binds the dialog's views into the fragment's fields and routes clicks on the confirm and cancel
 * buttons to onOkClick and onCancelClick. unbind undoes all of this. Every method body is wrapped
 * in AppMethodBeat.i and AppMethodBeat.o calls, which mark method entry and exit for Matrix
 * tracing.
 */
package com.xh.abrustu.wrongquestion.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class OldCreateClassifyDialogFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private OldCreateClassifyDialogFragment target;

    /**
     * Kept so unbind can detach the click listeners from these views.
     */
    private View confirmTextView;
    private View cancelTextView;

    public OldCreateClassifyDialogFragment_ViewBinding(OldCreateClassifyDialogFragment target, View source) {
        AppMethodBeat.i(4570);
        this.target = target;

        // findRequiredView fails if the id is absent from the layout, and its message names the
        // field or method involved.
        target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.confirmText, "field 'confirmText' and method 'onOkClick'");
        target.confirmText = Utils.castView(view, R.id.confirmText, "field 'confirmText'", TextView.class);
        confirmTextView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap cannot start
        // two create requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(4645);
                target.onOkClick(p0);
                AppMethodBeat.o(4645);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelText, "method 'onCancelClick'");
        cancelTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(4646);
                target.onCancelClick(p0);
                AppMethodBeat.o(4646);
            }
        });
        AppMethodBeat.o(4570);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(4572);
        OldCreateClassifyDialogFragment target = this.target;
        // A second unbind throws; AppMethodBeat.o runs before the throw so the trace pair still
        // closes.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(4572);
            throw localIllegalStateException;
        } else {
            this.target = null;

        target.contentText = null;
        target.confirmText = null;

        // Clearing the listeners stops the views from keeping the fragment reachable after unbind.
        confirmTextView.setOnClickListener(null);
        confirmTextView = null;
        cancelTextView.setOnClickListener(null);
        cancelTextView = null;
            AppMethodBeat.o(4572);
        }
    }
}
