/*
 * Binds PkLostMatchDialogFragment's view fields from an inflated layout and routes clicks on its
 * cancel and confirm views to its onViewClicked. The constructor looks up each id and assigns it
 * to the fragment. unbind reverses this: it nulls the fields and detaches the click listeners, and
 * it may be called only once.
 */
package com.xh.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class PkLostMatchDialogFragment_ViewBinding implements Unbinder {
  private PkLostMatchDialogFragment target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View cancelView;
  private View confirmView;

  public PkLostMatchDialogFragment_ViewBinding(final PkLostMatchDialogFragment target, View source) {
    AppMethodBeat.i(132858);
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so the
    // layout must contain every bound id.
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(148176);
        target.onViewClicked(p0);
        AppMethodBeat.o(148176);
      }
    });

    // The same local variable is reused, so the confirm view is captured into confirmView before
    // view is reassigned.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(144650);
        target.onViewClicked(p0);
        AppMethodBeat.o(144650);
      }
    });

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.tvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'tvTipText'", TextView.class);

    AppMethodBeat.o(132858);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(132862);
    PkLostMatchDialogFragment target = this.target;
    // A second unbind finds target already null and throws. The trace exit is recorded before the
    // throw so the enter and exit markers stay paired.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(132862);
       throw illegalStateException;
    }
    this.target = null;

    target.tvContext = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.spaceView = null;
    target.tvTipText = null;

    // Clearing the listeners breaks the reference from the views back to the fragment through the
    // anonymous classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    AppMethodBeat.o(132862);
  }
}
