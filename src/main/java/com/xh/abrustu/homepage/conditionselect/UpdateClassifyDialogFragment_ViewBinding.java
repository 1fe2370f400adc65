/*
 * Fills in the dialog's view fields and click handlers when constructed, and undoes both in
 * unbind. The constructor takes titleText, contentText and confirmText from the inflated source
 * view, failing if any is missing. It routes clicks on confirmText and cancelText to onOkClick and
 * onCancelClick through ButterKnife's debouncing listeners. The two clicked views are kept in
 * fields so unbind can detach their listeners. Each AppMethodBeat.i call is matched by an o call
 * with the same argument on every exit path.
 */
package com.xh.abrustu.homepage.conditionselect;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class UpdateClassifyDialogFragment_ViewBinding implements Unbinder {
    private UpdateClassifyDialogFragment target;

    /**
     * Held only so unbind can remove the click listener set on this view.
     */
    private View view2131362105;
    private View view2131362037;

    public UpdateClassifyDialogFragment_ViewBinding(final UpdateClassifyDialogFragment target, View source) {
        AppMethodBeat.i(3385);
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", EditText.class);
        // confirmText is looked up once and serves as both the bound field and the click target.
        view = Utils.findRequiredView(source, R.id.confirmText, "field 'confirmText' and method 'onOkClick'");
        target.confirmText = Utils.castView(view, R.id.confirmText, "field 'confirmText'", TextView.class);
        view2131362105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(3383);
                target.onOkClick(p0);
                AppMethodBeat.o(3383);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelText, "method 'onCancelClick'");
        view2131362037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(3384);
                target.onCancelClick(p0);
                AppMethodBeat.o(3384);
            }
        });
        AppMethodBeat.o(3385);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(3386);
        UpdateClassifyDialogFragment target = this.target;
        // A second unbind throws. The o call runs before the throw so the pair stays matched.
        if (target == null) {
            IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(3386);
            throw ise;
        }

        // The target is cleared first, so any later call fails the check above.
        this.target = null;

        target.titleText = null;
        target.contentText = null;
        target.confirmText = null;

        view2131362105.setOnClickListener(null);
        view2131362105 = null;
        view2131362037.setOnClickListener(null);
        view2131362037 = null;
        AppMethodBeat.o(3386);
    }
}
