/*
 * Wires the rank-row view holder to its item layout: the constructor looks up seven views by id in
 * the inflated row and stores them in the holder's fields, and unbind releases them. Each lookup
 * requires the view to exist with the expected type, so a layout missing any of these ids fails at
 * construction rather than on first use.
 */
package com.xh.abrustu.competition.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CptRankDialogFragment$CptPromotionRankAdapter$CptPromotionRankViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as released.
     */
    private CptRankDialogFragment.CptPromotionRankAdapter.CptPromotionRankViewHolder target;

    public CptRankDialogFragment$CptPromotionRankAdapter$CptPromotionRankViewHolder_ViewBinding(CptRankDialogFragment.CptPromotionRankAdapter.CptPromotionRankViewHolder target, View source) {
        AppMethodBeat.i(1220);
        this.target = target;
        target.numberText = Utils.findRequiredViewAsType(source, R.id.numberText, "field 'numberText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
        target.schoolText = Utils.findRequiredViewAsType(source, R.id.schoolText, "field 'schoolText'", TextView.class);
        target.scoreText = Utils.findRequiredViewAsType(source, R.id.scoreText, "field 'scoreText'", TextView.class);
        target.questionCountText = Utils.findRequiredViewAsType(source, R.id.questionCountText, "field 'questionCountText'", TextView.class);
        // headerSpace and footerSpace are fetched as plain View because the holder only toggles
        // their visibility.
        target.headerSpace = Utils.findRequiredView(source, R.id.headerSpace, "field 'headerSpace'");
        target.footerSpace = Utils.findRequiredView(source, R.id.footerSpace, "field 'footerSpace'");
        AppMethodBeat.o(1220);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1221);
        CptRankDialogFragment.CptPromotionRankAdapter.CptPromotionRankViewHolder target = this.target;
        // A second unbind finds target already null and throws; the trace exit is recorded first
        // so every entry marker keeps its matching exit.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1221);
            throw illegalStateException;
        }
        this.target = null;
        target.numberText = null;
        target.nameText = null;
        target.schoolText = null;
        target.scoreText = null;
        target.questionCountText = null;
        target.headerSpace = null;
        target.footerSpace = null;
        AppMethodBeat.o(1221);
    }
}
