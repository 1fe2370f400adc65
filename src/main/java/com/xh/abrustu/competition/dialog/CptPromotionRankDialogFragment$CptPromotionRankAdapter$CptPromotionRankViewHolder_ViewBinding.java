/*
 * Binds the rank row holder's six view fields to views in its item layout and clears them on
 * unbind. The constructor looks up each view by id in the source view and keeps the holder as
 * target. unbind nulls the target first, so a second call finds it missing and throws instead of
 * clearing again.
 */
package com.xh.abrustu.competition.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class CptPromotionRankDialogFragment$CptPromotionRankAdapter$CptPromotionRankViewHolder_ViewBinding implements Unbinder {
  private CptPromotionRankDialogFragment.CptPromotionRankAdapter.CptPromotionRankViewHolder target;

  public CptPromotionRankDialogFragment$CptPromotionRankAdapter$CptPromotionRankViewHolder_ViewBinding(
      CptPromotionRankDialogFragment.CptPromotionRankAdapter.CptPromotionRankViewHolder target,
      View source) {
    AppMethodBeat.i(1210);

    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type.
    target.numberText = Utils.findRequiredViewAsType(source, R.id.numberText, "field 'numberText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.schoolText = Utils.findRequiredViewAsType(source, R.id.schoolText, "field 'schoolText'", TextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.scoreText, "field 'scoreText'", TextView.class);
    // The spacers are kept as plain View with no type cast, because the holder only toggles their
    // visibility.
    target.headerSpace = Utils.findRequiredView(source, R.id.headerSpace, "field 'headerSpace'");
    target.footerSpace = Utils.findRequiredView(source, R.id.footerSpace, "field 'footerSpace'");

    AppMethodBeat.o(1210);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1211);
    CptPromotionRankDialogFragment.CptPromotionRankAdapter.CptPromotionRankViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // The trace exit call runs before the throw, so each path out of unbind closes the matching
      // entry call.
      AppMethodBeat.o(1211);
      throw exception;
    }
    this.target = null;

    target.numberText = null;
    target.nameText = null;
    target.schoolText = null;
    target.scoreText = null;
    target.headerSpace = null;
    target.footerSpace = null;

    AppMethodBeat.o(1211);
  }
}
