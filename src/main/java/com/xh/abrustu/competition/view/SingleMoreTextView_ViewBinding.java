/*
 * Fills the three bound fields of SingleMoreTextView from its layout and clears them again on
 * unbind, which may be called only once.
 */
package com.xh.abrustu.competition.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class SingleMoreTextView_ViewBinding implements Unbinder {
    private SingleMoreTextView target;


    public SingleMoreTextView_ViewBinding(SingleMoreTextView target) {
        this(target, target);
    }

    /**
     * Every lookup throws if its id is absent, and the two typed lookups also throw if the view
     * has another type.
     */
    public SingleMoreTextView_ViewBinding(SingleMoreTextView target, View source) {
        AppMethodBeat.i(1062);
        this.target = target;


        target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
        target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'arrowImage'", ImageView.class);
        target.singleMoreLayout = Utils.findRequiredView(source, R.id.singleMoreLayout, "field 'singleMoreLayout'");
        AppMethodBeat.o(1062);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1063);
        SingleMoreTextView target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1063);
            throw e;
        }
        this.target = null;

        target.nameText = null;
        target.arrowImage = null;
        target.singleMoreLayout = null;
        AppMethodBeat.o(1063);
    }
}
