/*
 * Connects a MatchSuccessDialogFragment to its inflated views: it binds tvAwardName by id and
 * routes clicks on the confirm view to onViewClicked. unbind clears both and throws if called
 * twice.
 */
package com.xh.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class MatchSuccessDialogFragment_ViewBinding implements Unbinder {
  private MatchSuccessDialogFragment target;

  private View tvKnowView;

  public MatchSuccessDialogFragment_ViewBinding(final MatchSuccessDialogFragment target,
      View source) {
    AppMethodBeat.i(147479);
    this.target = target;

    View view;
    target.tvAwardName = Utils.findRequiredViewAsType(source, R.id.tv_award_name, "field 'tvAwardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    tvKnowView = view;
    // The debouncing listener ignores rapid repeated taps, so one confirm cannot dismiss the
    // dialog and fire the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(144747);
        target.onViewClicked(p0);
        AppMethodBeat.o(144747);
      }
    });
    AppMethodBeat.o(147479);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(147480);
    MatchSuccessDialogFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(147480);
      throw e;
    }
    this.target = null;

    target.tvAwardName = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
    AppMethodBeat.o(147480);
  }
}
