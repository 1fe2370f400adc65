/*
 * Binds six views of PkVerifyDialogFragment to the layout. tvCancel and tvConfirm each get a
 * debouncing click listener that forwards to onViewClicked; the other four are plain lookups. The
 * two button views are also kept in fields, so unbind can detach their listeners after clearing
 * all six fragment fields. Ids come from more than one R class, and each must exist in the
 * inflated layout or binding throws.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class PkVerifyDialogFragment_ViewBinding implements Unbinder {
  private PkVerifyDialogFragment target;

  /**
   * Same view as tvCancel, kept only so unbind can remove its listener.
   */
  private View view2131364060;

  /**
   * Same view as tvConfirm, kept for the same purpose.
   */
  private View view2131364089;

  public PkVerifyDialogFragment_ViewBinding(PkVerifyDialogFragment target, View source) {
    AppMethodBeat.i(1328);
    this.target = target;

    // The local view is reused for both buttons; each button's listener is set before the variable
    // is reassigned.
    View view;
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    view = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, com.xh.abrutchrank.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131364060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1324);
        target.onViewClicked(p0);
        AppMethodBeat.o(1324);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, com.xh.abrutchrank.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131364089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(1327);
        target.onViewClicked(p0);
        AppMethodBeat.o(1327);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.xh.brush.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // No type cast is needed because the fragment holds spaceView as a plain View.
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    AppMethodBeat.o(1328);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1330);
    PkVerifyDialogFragment target = this.target;
    // A repeated unbind throws here, before any field or listener is touched.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1330);
      throw exception;
    }
    this.target = null;

    target.tvContext = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.spaceView = null;

    view2131364060.setOnClickListener(null);
    view2131364060 = null;
    view2131364089.setOnClickListener(null);
    view2131364089 = null;

    AppMethodBeat.o(1330);
  }
}
