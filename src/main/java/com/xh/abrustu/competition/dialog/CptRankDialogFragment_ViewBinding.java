/*
 * Binds the rank dialog's five header text fields and routes clicks on the close and ok images to
 * the fragment's onClick; unbind reverses all of it. The two clickable views are kept in fields
 * only so unbind can detach their listeners, and a second unbind throws because target is already
 * cleared.
 */
package com.xh.abrustu.competition.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CptRankDialogFragment_ViewBinding implements Unbinder {
    private CptRankDialogFragment target;
    /**
     * Held so unbind can remove the close image's listener.
     */
    private View view7f0a012e;
    /**
     * Same role for the ok image.
     */
    private View view7f0a056e;

    public CptRankDialogFragment_ViewBinding(CptRankDialogFragment target, View source) {
        AppMethodBeat.i(1226);
        this.target = target;
        View view;
        target.matchTitleText = Utils.findRequiredViewAsType(source, R.id.matchTitleText, "field 'matchTitleText'", TextView.class);
        target.matchDescText = Utils.findRequiredViewAsType(source, R.id.matchDescText, "field 'matchDescText'", TextView.class);
        target.studentRankText = Utils.findRequiredViewAsType(source, R.id.studentRankText, "field 'studentRankText'", TextView.class);
        target.studentScoreText = Utils.findRequiredViewAsType(source, R.id.studentScoreText, "field 'studentScoreText'", TextView.class);
        target.studentQuestionCountText = Utils.findRequiredViewAsType(source, R.id.studentQuestionCountText, "field 'studentQuestionCountText'", TextView.class);
        // The lookup fails at once if the layout lacks this id, naming onClick in the error.
        view = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.closeImage, "method 'onClick'");
        this.view7f0a012e = view;
        // The debouncing listener drops repeat taps arriving in quick succession, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(1229);
                target.onClick(p0);
                AppMethodBeat.o(1229);
            }
        });
        view = Utils.findRequiredView(source, R.id.okImage, "method 'onClick'");
        this.view7f0a056e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(1224);
                target.onClick(p0);
                AppMethodBeat.o(1224);
            }
        });
        AppMethodBeat.o(1226);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1228);
        CptRankDialogFragment target = this.target;
        // The trace exit is recorded before throwing so entry and exit markers stay paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1228);
            throw illegalStateException;
        }
        this.target = null;
        target.matchTitleText = null;
        target.matchDescText = null;
        target.studentRankText = null;
        target.studentScoreText = null;
        target.studentQuestionCountText = null;
        // Listeners are removed before the view references are dropped, so the detached views no
        // longer point back to the fragment.
        this.view7f0a012e.setOnClickListener(null);
        this.view7f0a012e = null;
        this.view7f0a056e.setOnClickListener(null);
        this.view7f0a056e = null;
        AppMethodBeat.o(1228);
    }
}
