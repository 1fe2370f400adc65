/*
 * Connects a MatchAwardDialogFragment to its inflated views: the constructor looks up four views
 * by id into the fragment's fields and routes clicks on the red packet view to onViewClicked.
 * unbind reverses every step and can succeed only once.
 */
package com.xh.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class MatchAwardDialogFragment_ViewBinding implements Unbinder {
  private MatchAwardDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View ivRedPackageView;

  public MatchAwardDialogFragment_ViewBinding(final MatchAwardDialogFragment target, View source) {
    AppMethodBeat.i(132779);
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has a different type,
    // so a broken layout shows up as soon as the views are bound.
    target.tvAwardName = Utils.findRequiredViewAsType(source, R.id.tv_award_name, "field 'tvAwardName'", TextView.class);
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.ivRedPacketHand = Utils.findRequiredViewAsType(source, R.id.iv_red_packet_hand, "field 'ivRedPacketHand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_red_package, "method 'onViewClicked'");
    ivRedPackageView = view;
    // The debouncing listener ignores taps that arrive while an earlier tap is still being
    // handled, so a double tap cannot dismiss the dialog and call the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(143632);
        target.onViewClicked(p0);
        AppMethodBeat.o(143632);
      }
    });
    AppMethodBeat.o(132779);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(132782);
    MatchAwardDialogFragment target = this.target;
    // A second call finds target already null and throws, so a double unbind is reported rather
    // than silently ignored.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(132782);
      throw e;
    }
    this.target = null;

    target.tvAwardName = null;
    target.tvMatchName = null;
    target.ivRank = null;
    target.ivRedPacketHand = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    ivRedPackageView.setOnClickListener(null);
    ivRedPackageView = null;
    AppMethodBeat.o(132782);
  }
}
